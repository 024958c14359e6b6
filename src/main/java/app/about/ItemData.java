/*
 * Holds one item's title, index, description and two flags as public mutable fields with no logic.
 */
package app.about;

public final class ItemData {

	public String title;
	public int index;
	public String description;
	public boolean selected;
	public boolean expanded;
}
