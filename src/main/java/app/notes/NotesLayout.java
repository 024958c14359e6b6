/*
 * Concrete NotesLayoutBase that returns the notes screen's views from eight public fields. The
 * constructor only calls super, so every getter returns null until code assigns the matching
 * field. Listeners and NotesAdapter reach these views through
 * LauncherState.components.notesLayout.
 */
package app.notes;

import android.content.Context;
import android.widget.RelativeLayout;

public final class NotesLayout extends NotesLayoutBase {
   public RelativeLayout addNoteHeadingButton;
   public RelativeLayout addNoteStartButton;
   public RelativeLayout addNotesDialog;
   public RelativeLayout descriptionEditText;
   public RelativeLayout notesFullScreen;
   public RelativeLayout saveNoteButton;
   /**
    * Returned by getShowNotesBV. A note tap hides it, and so does deleting the last note.
    */
   public RelativeLayout showNotesButton;
   /**
    * Returned by getTitleEditTextBV. Its child 0 must be a RelativeLayout holding the EditText,
    * which NotesAdapter fills on tap.
    */
   public RelativeLayout titleEditText;

   public NotesLayout(Context context) {
      super(context);
   }

   @Override
   public RelativeLayout getAddNoteHeadingButtonBV() {
      return this.addNoteHeadingButton;
   }

   @Override
   public RelativeLayout getAddNoteStartButtonBV() {
      return this.addNoteStartButton;
   }

   @Override
   public RelativeLayout getAddNotesDialogBV() {
      return this.addNotesDialog;
   }

   @Override
   public RelativeLayout getDescriptionEditTextBV() {
      return this.descriptionEditText;
   }

   @Override
   public RelativeLayout getNotesFullScreenBV() {
      return this.notesFullScreen;
   }

   @Override
   public RelativeLayout getSaveNoteButtonBV() {
      return this.saveNoteButton;
   }

   @Override
   public RelativeLayout getShowNotesBV() {
      return this.showNotesButton;
   }

   @Override
   public RelativeLayout getTitleEditTextBV() {
      return this.titleEditText;
   }
}
