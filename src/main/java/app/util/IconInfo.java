/*
 * Plain holder for an icon's drawable, component, title and enabled flag.
 */
package app.util;

public final class IconInfo {

    public String drawable;
    public String component;
    public String title;
    public boolean enabled;

    public IconInfo() {
    }
}
