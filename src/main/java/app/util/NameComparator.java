/*
 * Orders app nodes by label with the default locale's Collator, which is created once per
 * comparator. Labels must not be null, because Collator.compare throws on null.
 */
package app.util;

import model.AppNode;

import java.text.Collator;
import java.util.Comparator;

public final class NameComparator implements Comparator<AppNode> {
    public final Collator collator;

    public NameComparator() {
        collator = Collator.getInstance();
    }

    @Override
    public final int compare(final AppNode appNode1, final AppNode appNode2) {
        return collator.compare(appNode1.label, appNode2.label);
    }
}
