/*
 * Click handler for the note form's save button. It reads both fields, rejects an empty
 * description with a toast, and otherwise writes the note through DatabaseHelper.saveNote. That
 * call updates editingNoteId when LauncherState.refreshing is set and passes -1 otherwise. After a
 * save it reloads LauncherState.items, clears and hides the form, and shows the list button if any
 * notes exist; the adapter is notified in both outcomes.
 */
package app.notes;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alvaria.striplauncher4.R;

import app.util.LauncherState;
import app.util.LauncherUtils;

public final class SaveNoteClickListener implements View.OnClickListener {
   public final RelativeLayout addNoteStartButton;
   public final RelativeLayout addNotesDialog;
   public final RelativeLayout showNotesButton;
   public final NotesScreen screen;

   public SaveNoteClickListener(NotesScreen screen, RelativeLayout addNotesDialog, RelativeLayout addNoteStartButton, RelativeLayout showNotesButton) {
      this.screen = screen;
      this.addNotesDialog = addNotesDialog;
      this.addNoteStartButton = addNoteStartButton;
      this.showNotesButton = showNotesButton;
   }

   @Override
   public final void onClick(View view) {
      // The keyboard is dismissed first, so it closes whether or not the save goes through.
      LauncherUtils.hideKeyboard();
      EditText titleEdit = (EditText) ((RelativeLayout) this.screen.titleEditContainer.getChildAt(0)).getChildAt(0);
      String title = titleEdit.getText().toString();
      EditText descriptionEdit = (EditText) ((RelativeLayout) this.screen.descriptionEditContainer.getChildAt(0)).getChildAt(0);
      String description = descriptionEdit.getText().toString();
      // Only the description is required. An empty title with description "hi" is saved as the
      // no_title string and "hi".
      if (!description.equals("")) {
         if (title.equals("")) {
            title = this.screen.context.getResources().getString(R.string.no_title);
         }

         description = description.replace("'", "'");
         if (LauncherState.refreshing) {
            this.screen.database.saveNote(this.screen.editingNoteId, title, description);
         } else {
            this.screen.database.saveNote(-1, title, description);
         }

         this.screen.database.loadNotes(LauncherState.items);
         String empty = "";
         titleEdit.setText(empty);
         descriptionEdit.setText(empty);
         this.addNotesDialog.setVisibility(8);
         // Both the form and the start button are hidden; the list button appears only when the
         // reload returned at least one note.
         this.addNoteStartButton.setVisibility(8);
         if (LauncherState.items.size() > 0) {
            this.showNotesButton.setVisibility(0);
         }
      } else {
         Context context = this.screen.context;
         // Duration 0 is Toast.LENGTH_SHORT. The form stays open with its text, so the user can
         // finish the note.
         Toast.makeText(context, context.getResources().getString(R.string.please_write), 0).show();
      }

      // Runs on both paths, including the rejected one where no data changed.
      this.screen.adapter.notifyDataSetChanged();
   }
}
