/*
 * Plain note record: an id plus the title and description each list row shows.
 */
package app.notes;

public final class NoteItem {
   public int id;
   public String title;
   public String description;
}
