/*
 * Mutable tree node for an app entry: children holds nested nodes, and the other fields are
 * display and ordering data that callers set directly.
 */
package model;

import android.graphics.drawable.Drawable;

import java.util.List;

public final class AppNode {
    public boolean hidden;
    public int index;
    public String label;
    public String packageName;
    public String className;
    public String shortcut;
    public String tag;
    public int sortOrder;
    public Drawable icon;
    public List<AppNode> children;
    public boolean pinned;

    public AppNode(int index, String label, String packageName, String className, String shortcut, String tag,
                   List<AppNode> children) {
        this.index = index;
        this.label = label;
        this.packageName = packageName;
        this.className = className;
        this.shortcut = shortcut;
        this.tag = tag;
        this.children = children;
    }

    public AppNode() {
    }

    /**
     * Joins the class and package names with "##", so nodes with the same pair share a key; a null
     * name shows up as the text null.
     */
    public String key() {
        return className + "##" + packageName;
    }
}
