/*
 * Abstract RelativeLayout that declares one accessor for each notes-screen view, so code can show,
 * hide and fill those views through the base type.
 */
package app.notes;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class NotesLayoutBase extends RelativeLayout {
   public NotesLayoutBase(Context context) {
      super(context);
   }

   public abstract RelativeLayout getAddNoteHeadingButtonBV();

   public abstract RelativeLayout getAddNoteStartButtonBV();

   public abstract RelativeLayout getAddNotesDialogBV();

   public abstract RelativeLayout getDescriptionEditTextBV();

   public abstract RelativeLayout getNotesFullScreenBV();

   public abstract RelativeLayout getSaveNoteButtonBV();

   public abstract RelativeLayout getShowNotesBV();

   public abstract RelativeLayout getTitleEditTextBV();
}
