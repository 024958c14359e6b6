/*
 * Orders AppItem objects by ascending icon index, computed as the difference of the two indices;
 * both arguments must be AppItem.
 */
package allapps;

import java.util.Comparator;

import appicons.AppItem;

public final class IconIndexComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        AppItem appItem = (AppItem) obj;
        AppItem appItem2 = (AppItem) obj2;
        return appItem.getIconIndex() - appItem2.getIconIndex();
    }
}
