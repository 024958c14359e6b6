/*
 * Click handler for the Yes button of the delete prompt. It removes the TAB_NOTES row with the
 * stored id if one exists, reloads the shared item list, returns home and refreshes the adapter.
 * When no notes remain it shows the start button in place of the list button.
 */
package app.notes;

import android.database.Cursor;
import android.view.View;

import app.db.DatabaseHelper;
import drawing.ArcPathHelper;
import app.util.LauncherState;
import app.util.LauncherUtils;

public final class DeleteNoteClickListener implements View.OnClickListener {
   public final int noteId;
   public final NotesScreen screen;

   public DeleteNoteClickListener(NotesScreen screen, int noteId) {
      this.screen = screen;
      this.noteId = noteId;
   }

   @Override
   public final void onClick(View view) {
      DatabaseHelper helper = this.screen.database;
      int id = this.noteId;
      String[] columns = new String[]{"NOTES_SEQ"};
      Cursor cursor = helper.database.query(true, "TAB_NOTES", columns, ArcPathHelper.concat("NOTES_SEQ=", id), null, null, null, null, null);
      cursor.moveToFirst();
      String existing = null;
      // An empty cursor is already after last, so existing stays null and no delete runs; with
      // several rows, existing ends up holding the last one.
      while (!cursor.isAfterLast()) {
         existing = cursor.getString(0);
         cursor.moveToNext();
      }

      if (existing != null) {
         // For id 7 this runs "delete from TAB_NOTES where NOTES_SEQ =7".
         helper.database.execSQL("delete from TAB_NOTES where NOTES_SEQ =" + id);
      }

      cursor.close();
      this.screen.database.loadNotes(LauncherState.items);
      LauncherUtils.resetToHome();
      // The reload above must come first, or the size check would see the list from before the
      // delete.
      if (LauncherState.items.size() == 0) {
         LauncherState.components.notesLayout.getShowNotesBV().setVisibility(8);
         LauncherState.components.notesLayout.getAddNoteStartButtonBV().setVisibility(0);
      }

      this.screen.adapter.notifyDataSetChanged();
   }
}
