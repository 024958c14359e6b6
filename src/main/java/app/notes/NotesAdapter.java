/*
 * RecyclerView adapter that shows notes as vertical cards of title over description, opens a note
 * for editing on tap and shows a delete prompt on long press. onCreateViewHolder builds each card
 * in code, sized from the stored width, and NoteViewHolder picks its two TextViews back out by
 * child index. Binding reads the adapter's own notes list, while both click paths index
 * LauncherState.items by adapter position, so the two lists must hold the same notes in the same
 * order. The click paths reach their screen through the static noteClickTarget and
 * noteLongClickTarget, which must be set before any tap.
 */
package app.notes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import java.util.ArrayList;
import java.util.Objects;

import app.util.LauncherState;
import app.util.LauncherUtils;
import app.about.StripedPatternView;
import app.util.ColorStrings;

public final class NotesAdapter extends RecyclerView.Adapter {
   public final Context context;
   /**
    * Backing list read by getItemCount and onBindViewHolder.
    */
   public ArrayList<NoteItem> notes;
   /**
    * Static, so one target is shared by every adapter instance. NoteViewHolder.onClick casts it to
    * NoteEditController, so another implementation fails with ClassCastException and an unset one
    * fails at requireNonNull with NullPointerException.
    */
   public static NoteClickTarget noteClickTarget;
   /**
    * Shared the same way and cast to NoteLongClickHandler on long press.
    */
   public static NoteLongClickTarget noteLongClickTarget;
   public Typeface typeface;
   public final String fontFamily;
   public final int textColor;
   /**
    * Width the card margins and padding are derived from, used directly as pixels by setMargins
    * and setPadding.
    */
   public final int width;

   public NotesAdapter(Context context, ArrayList<NoteItem> notes, int width, String fontFamily, int textColor, Typeface typeface) {
      this.context = context;
      this.notes = notes;
      this.width = width;
      this.textColor = textColor;
      this.typeface = typeface;
      this.fontFamily = fontFamily;
   }

   @Override
   public final int getItemCount() {
      return this.notes.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
      NoteViewHolder holder = (NoteViewHolder) viewHolder;
      // The holder's current adapter position is used instead of index. Out-of-range values,
      // including NO_POSITION (-1), skip binding and leave the row's previous text.
      int position = holder.getAdapterPosition();
      if (this.notes != null && position >= 0 && position < this.notes.size()) {
         holder.titleView.setText(this.notes.get(position).title);
         holder.titleView.setTypeface(this.typeface);
         holder.descriptionView.setText(this.notes.get(position).description);
         holder.descriptionView.setTypeface(this.typeface);
         ViewGroup itemLayout = (ViewGroup) holder.itemView;
         StringBuilder background = ColorStrings.builder("40");
         Launcher.LauncherAccessor accessor = Launcher.accessor;
         // Runs on every bind, so each recycled card gets setRoundedBackground called again with
         // the current theme color, appended to the string from ColorStrings.builder("40").
         LauncherUtils.setRoundedBackground(itemLayout, background.append(Launcher.instance.getThemeColor()).toString(), "00000000", 0, 20);
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Example with width 1080: margin 1080*4/100 = 43, halfMargin 21 above and below, and
      // padding 1080/60 = 18 on each side.
      int margin = this.width * 4 / 100;
      int padding = this.width / 60;
      LinearLayout itemLayout = new LinearLayout(this.context);
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full-width cards whose height follows their
      // text.
      ViewGroup.MarginLayoutParams itemParams = new LinearLayout.LayoutParams(-1, -2);
      int halfMargin = margin / 2;
      itemParams.setMargins(margin, halfMargin, margin, halfMargin);
      itemLayout.setLayoutParams(itemParams);
      // 17 is Gravity.CENTER, and orientation 1 below is VERTICAL, which stacks the title over the
      // description.
      itemLayout.setGravity(17);
      itemLayout.setPadding(padding, padding, padding, padding);
      Launcher.LauncherAccessor accessor = Launcher.accessor;
      // Color.parseColor accepts #RRGGBB or #AARRGGBB, so with the "#26" alpha prefix the theme
      // color must be exactly six hex digits or this throws IllegalArgumentException.
      itemLayout.setBackgroundColor(Color.parseColor("#26" + Launcher.instance.getThemeColor()));
      itemLayout.setOrientation(1);
      TextView titleView = new TextView(this.context);
      titleView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
      LauncherUtils.setTextStyle(titleView, 18, this.textColor, this.fontFamily, this.typeface, 1);
      // The title must be added before the description, because NoteViewHolder reads them back as
      // children 0 and 1.
      itemLayout.addView(titleView);
      TextView descriptionView = new TextView(this.context);
      descriptionView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
      itemLayout.addView(descriptionView);
      LauncherUtils.setTextStyle(descriptionView, 16, this.textColor, this.fontFamily, this.typeface, 0);
      return new NotesAdapter.NoteViewHolder(itemLayout);
   }

   /**
    * Holder that registers itself as both the click and long-click listener on its own card, so
    * every row routes through the two methods below.
    */
   public final class NoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
      public TextView titleView;
      public TextView descriptionView;

      public NoteViewHolder(LinearLayout itemLayout) {
         super(itemLayout);
         this.titleView = (TextView) itemLayout.getChildAt(0);
         this.descriptionView = (TextView) itemLayout.getChildAt(1);
         itemLayout.setOnClickListener(this);
         itemLayout.setOnLongClickListener(this);
      }

      @Override
      public final void onClick(View view) {
         // Opens the tapped note for editing. It hides the list button, shows the form, prefills
         // both EditTexts through the same child-0-of-child-0 path the listeners use, and sets
         // refreshing so the next save updates rather than inserts. It also records the note id
         // where SaveNoteClickListener reads it.
         NoteEditController controller = (NoteEditController) NotesAdapter.noteClickTarget;
         int position = this.getAdapterPosition();
         Objects.requireNonNull(controller);
         NoteItem note = LauncherState.items.get(position);
         int noteId = note.id;
         String title = note.title;
         String description = note.description;
         LauncherState.components.notesLayout.getShowNotesBV().setVisibility(8);
         LauncherState.components.notesLayout.getAddNotesDialogBV().setVisibility(0);
         ((EditText) ((RelativeLayout) LauncherState.components.notesLayout.getTitleEditTextBV().getChildAt(0)).getChildAt(0)).setText(title);
         ((EditText) ((RelativeLayout) LauncherState.components.notesLayout.getDescriptionEditTextBV().getChildAt(0)).getChildAt(0)).setText(description);
         LauncherState.refreshing = true;
         controller.screen.editingNoteId = noteId;
      }

      @Override
      public final boolean onLongClick(View view) {
         // Builds a delete confirmation in code on a dimmed full-screen overlay and hands it to
         // LauncherUtils.showPage. Yes deletes through DeleteNoteClickListener, while No and taps
         // on the backdrop call resetToHome. Returning true consumes the long press so onClick
         // does not also fire.
         NoteLongClickHandler handler = (NoteLongClickHandler) NotesAdapter.noteLongClickTarget;
         int position = this.getAdapterPosition();
         Objects.requireNonNull(handler);
         int noteId = LauncherState.items.get(position).id;
         NotesScreen screen = handler.screen;
         Context context = screen.context;
         int screenWidth = screen.width;
         String title = screen.themeColor;
         Typeface typeface = screen.typeface;
         // All sizes derive from the screen width. With width 1080: unit 27, and a dialog 810 wide
         // and 810*3/4 = 607 high, since integer division drops the .5.
         int unit = screenWidth / 40;
         int dialogWidth = screenWidth * 3 / 4;
         int dialogHeight = dialogWidth * 3 / 4;
         RelativeLayout overlay = new RelativeLayout(context);
         overlay.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
         overlay.setBackgroundColor(Color.parseColor("#D9000000"));
         overlay.setOnClickListener(new DismissClickListener());
         StripedPatternView dialog = new StripedPatternView(context, dialogWidth, dialogHeight, title);
         RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
         dialog.setLayoutParams(dialogParams);
         // 13 is CENTER_IN_PARENT. The params object is shared with the view, so adding the rule
         // after setLayoutParams still applies at layout.
         dialogParams.addRule(13);
         dialog.setBackgroundColor(0);
         overlay.addView(dialog);
         RelativeLayout header = new RelativeLayout(context);
         // Header at width 1080: 810 - 8*27 = 594 wide and 607/5 = 121 high, placed at x 108 and y
         // 135. That leaves equal 108 margins on both sides.
         RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(dialogWidth - unit * 8, dialogHeight / 5);
         header.setLayoutParams(headerParams);
         header.setBackgroundColor(-16777216);
         header.setX(unit * 4);
         int headerY = unit * 5;
         header.setY(headerY);
         dialog.addView(header);
         TextView headerText = new TextView(context);
         RelativeLayout.LayoutParams headerTextParams = new RelativeLayout.LayoutParams(-2, -2);
         headerText.setLayoutParams(headerTextParams);
         headerTextParams.addRule(13);
         headerText.setText(context.getResources().getString(R.string.delete_note));
         headerText.setTextColor(-1);
         headerText.setEllipsize(TextUtils.TruncateAt.END);
         headerText.setMaxLines(1);
         headerText.setGravity(17);
         Launcher.LauncherAccessor accessor = Launcher.accessor;
         LauncherUtils.setTextStyle(headerText, 14, Launcher.instance.getFontSize(), Launcher.instance.fontColor, typeface, 1);
         header.addView(headerText);
         RelativeLayout buttonRow = new RelativeLayout(context);
         // Button row at width 1080: 810 - 270 = 540 wide and 607/7 = 86 high, centered
         // horizontally by rule 14 at y = 607*3/4 - 135/2 = 455 - 67 = 388.
         RelativeLayout.LayoutParams buttonRowParams = new RelativeLayout.LayoutParams(dialogWidth - unit * 10, dialogHeight / 7);
         buttonRow.setLayoutParams(buttonRowParams);
         buttonRowParams.addRule(14);
         buttonRow.setBackgroundColor(0);
         buttonRow.setY(dialogHeight * 3 / 4 - headerY / 2);
         dialog.addView(buttonRow);
         RelativeLayout yesButton = new RelativeLayout(context);
         // Each button is (810 - 351)/2 = 229 wide at width 1080. Pinned left by rule 9 and right
         // by rule 11 inside the 540 row, the two buttons leave an 82 gap between them.
         int buttonWidth = (dialogWidth - unit * 13) / 2;
         RelativeLayout.LayoutParams yesParams = new RelativeLayout.LayoutParams(buttonWidth, -1);
         yesButton.setLayoutParams(yesParams);
         yesParams.addRule(9);
         yesButton.setBackgroundColor(-16777216);
         buttonRow.addView(yesButton);
         LauncherUtils.setRoundedBackground(yesButton, "80" + Launcher.instance.getThemeColor(), Launcher.instance.getThemeColor(), 2, 10);
         TextView yesText = new TextView(context);
         RelativeLayout.LayoutParams yesTextParams = new RelativeLayout.LayoutParams(-2, -1);
         yesText.setLayoutParams(yesTextParams);
         yesTextParams.addRule(13);
         yesText.setText(context.getResources().getString(R.string.yes));
         yesText.setTextColor(-1);
         yesText.setEllipsize(TextUtils.TruncateAt.END);
         yesText.setMaxLines(1);
         yesText.setGravity(17);
         LauncherUtils.setTextStyle(yesText, 12, Launcher.instance.getFontSize(), Launcher.instance.fontColor, typeface, 0);
         yesButton.addView(yesText);
         // The id is captured when the prompt is built, so Yes deletes the pressed note even if
         // list positions change before it is tapped.
         yesButton.setOnClickListener(new DeleteNoteClickListener(screen, noteId));
         RelativeLayout noButton = new RelativeLayout(context);
         RelativeLayout.LayoutParams noParams = new RelativeLayout.LayoutParams(buttonWidth, -1);
         noButton.setLayoutParams(noParams);
         noParams.addRule(11);
         noButton.setBackgroundColor(-16777216);
         buttonRow.addView(noButton);
         LauncherUtils.setRoundedBackground(noButton, "80" + Launcher.instance.getThemeColor(), Launcher.instance.getThemeColor(), 2, 10);
         TextView noText = new TextView(context);
         RelativeLayout.LayoutParams noTextParams = new RelativeLayout.LayoutParams(-2, -1);
         noText.setLayoutParams(noTextParams);
         noTextParams.addRule(13);
         noText.setText(context.getResources().getString(R.string.no));
         noText.setTextColor(-1);
         noText.setEllipsize(TextUtils.TruncateAt.END);
         noText.setMaxLines(1);
         noText.setGravity(17);
         LauncherUtils.setTextStyle(noText, 12, Launcher.instance.getFontSize(), Launcher.instance.fontColor, typeface, 0);
         noButton.addView(noText);
         noButton.setOnClickListener(new CancelClickListener());
         LauncherUtils.showPage(overlay, "NOTES");
         return true;
      }
   }

   /**
    * Empty marker interfaces that only type the static targets; the holder casts them to the
    * concrete classes to reach the screen.
    */
   public interface NoteClickTarget {
   }

   public interface NoteLongClickTarget {
   }
}
