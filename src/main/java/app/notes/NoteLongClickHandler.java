/*
 * Marker target holding the NotesScreen that long-pressed notes build their delete prompt from.
 */
package app.notes;

public final class NoteLongClickHandler implements NotesAdapter.NoteLongClickTarget {
   public final NotesScreen screen;

   public NoteLongClickHandler(NotesScreen screen) {
      this.screen = screen;
   }
}
