/*
 * Marker target holding the NotesScreen; note taps write editingNoteId through it.
 */
package app.notes;

public final class NoteEditController implements NotesAdapter.NoteClickTarget {
   public final NotesScreen screen;

   public NoteEditController(NotesScreen screen) {
      this.screen = screen;
   }
}
