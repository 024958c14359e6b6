/*
 * Shared state for the notes screen. It holds the sizing, typeface and theme color used to build
 * views, plus the database, adapter, edit containers and current edit id that the click listeners
 * read and write. Fields without an initializer stay null or zero until other code assigns them.
 */
package app.notes;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.utils.WrapContentGridLayoutManager;

import app.db.DatabaseHelper;

public final class NotesScreen {
   public WrapContentGridLayoutManager layoutManager;
   public RecyclerView notesRecycler;
   public NotesAdapter adapter;
   public Typeface typeface;
   public final Context context;
   public final int width;
   public final int height;
   public final int fontSize;
   /**
    * -1 means no note is being edited. A tap in NotesAdapter sets a real id, and
    * SaveNoteClickListener uses it only while LauncherState.refreshing is true.
    */
   public int editingNoteId = -1;
   public TextView titleView;
   /**
    * Must hold a RelativeLayout as child 0 with the EditText as that layout's child 0, because the
    * listeners cast along that path.
    */
   public RelativeLayout titleEditContainer;
   public RelativeLayout descriptionEditContainer;
   public DatabaseHelper database;
   public String themeColor;

   public NotesScreen(Context context, String themeColor, int width, int height, int fontSize, Typeface typeface) {
      this.context = context;
      this.themeColor = themeColor;
      this.width = width;
      this.height = height;
      this.fontSize = fontSize;
      this.typeface = typeface;
   }
}
