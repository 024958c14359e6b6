/*
 * Click handler that abandons the add/edit note form: it empties both text fields, leaves edit
 * mode and swaps the form for the start button.
 */
package app.notes;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.util.LauncherState;

public final class CancelAddNoteListener implements View.OnClickListener {
   public final RelativeLayout addNotesDialog;
   public final RelativeLayout addNoteStartButton;
   public final NotesScreen screen;

   public CancelAddNoteListener(NotesScreen screen, RelativeLayout addNotesDialog, RelativeLayout addNoteStartButton) {
      this.screen = screen;
      this.addNotesDialog = addNotesDialog;
      this.addNoteStartButton = addNoteStartButton;
   }

   @Override
   public final void onClick(View view) {
      // Each container must hold a RelativeLayout as child 0 whose child 0 is the EditText; any
      // other layout makes these casts throw ClassCastException.
      EditText titleEdit = (EditText) ((RelativeLayout) this.screen.titleEditContainer.getChildAt(0)).getChildAt(0);
      String empty = "";
      titleEdit.setText(empty);
      ((EditText) ((RelativeLayout) this.screen.descriptionEditContainer.getChildAt(0)).getChildAt(0)).setText(empty);
      // Clearing the flag makes the next save create a new note instead of updating editingNoteId.
      LauncherState.refreshing = false;
      // 8 is View.GONE and 0 is View.VISIBLE.
      this.addNotesDialog.setVisibility(8);
      this.addNoteStartButton.setVisibility(0);
   }
}
