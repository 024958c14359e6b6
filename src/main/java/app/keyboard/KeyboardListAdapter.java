/*
 * Lists keyboards by number. Each row shows a preview image and a label, and the label of the
 * number stored in host preferences is marked applied. Previews come from the shared IconCache
 * under the key "<number>_keyboard". On a miss the row shows a loading image and starts an
 * IconRenderTask sized to the image view. Tapping a row builds a full KeyboardDialog page for that
 * keyboard, with a hidden overlay, a large keyboard preview, its name, an apply button wired to
 * ApplyKeyboardListener, and a back button that refreshes the launcher.
 */
package app.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.about.OutlineIconView;
import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import com.alvaria.striplauncher4.customkeyboard.KeyboardFactory;
import app.util.AppPreferences;
import app.util.IconCache;
import app.util.IconRenderTask;
import app.util.LauncherUtils;

import java.util.ArrayList;

public final class KeyboardListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final int itemWidth;
    public final int itemHeight;
    public final ArrayList<Integer> keyboardNumbers;
    public final int textSize;
    public final String textColor;
    public final IconCache keyboardCache;
    public final String backgroundColor;
    public final Typeface typeface;
    public final Activity activity;
    public final AppPreferences host;

    public KeyboardListAdapter(Context context, Activity activity,
                               int itemWidth, int itemHeight,
                               ArrayList<Integer> keyboardNumbers,
                               String backgroundColor, String textColor,
                               int textSize, Typeface typeface, AppPreferences host) {
        this.activity = activity;
        this.context = context;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.keyboardNumbers = keyboardNumbers;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.textSize = textSize;
        this.typeface = typeface;
        this.host = host;
        // The cache is the shared instance, and init runs on it each time an adapter is created.
        keyboardCache = IconCache.getInstance();
        keyboardCache.init();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout linearLayout = new LinearLayout(context);
        // Rows are 35% of itemHeight and images 30%. With itemHeight 1000 that gives a 350 px row
        // and a 300 px image. itemWidth * 100 / 100 equals itemWidth.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(itemWidth * 100 / 100, itemHeight * 35 / 100));
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ImageView keyboardView = new ImageView(context);
        keyboardView.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth * 100 / 100, itemHeight * 30 / 100));
        int tempUnit10 = itemWidth / 100;
        keyboardView.setPadding(tempUnit10, tempUnit10, tempUnit10, tempUnit10);
        // KeyboardViewHolder reads child 0 as the image and child 1 as the label. Reordering these
        // additions breaks its casts.
        linearLayout.addView(keyboardView);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(linearLayoutParams);
        textView.setGravity(Gravity.LEFT);
        LauncherUtils.setTextStyle(textView, 15, textSize, textColor, typeface, 0);
        textView.setPadding(itemWidth * 2 / 100, 0, 0, 0);
        linearLayout.addView(textView);
        return new KeyboardViewHolder(linearLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String keyboardText;
        KeyboardViewHolder keyboardViewHolder = (KeyboardViewHolder) holder;
        // The holder's adapter position is used and range-checked. At −1 binding is skipped and
        // the view keeps its previous tag and content.
        int currentPosition = holder.getAdapterPosition();
        if (keyboardNumbers != null && currentPosition >= 0 && currentPosition < keyboardNumbers.size()) {
            // Keyboard 3, for example, is cached under "3_keyboard".
            String cacheKey = String.valueOf(keyboardNumbers.get(currentPosition)) + "_keyboard";
            Bitmap bitmap = keyboardCache.getBitmap(cacheKey);
            if (bitmap != null) {
                keyboardViewHolder.preview.setImageBitmap(bitmap);
            } else {
                keyboardViewHolder.preview.setImageResource(R.drawable.ic_loading);
                // The render size matches the image view's size, 300 px high with itemHeight 1000.
                IconRenderTask iconRenderTask = new IconRenderTask(this, itemWidth * 100 / 100, itemHeight * 30 / 100, context);
                iconRenderTask.execute(cacheKey);
            }

            // The applied keyboard's label adds a hyphen and the applied string after the number.
            if (host.getKeyboardNumber() == keyboardNumbers.get(currentPosition)) {
                keyboardText = context.getResources().getString(R.string.keyboard) + " " + keyboardNumbers.get(currentPosition) + "-" + context.getResources().getString(R.string.applied);
            } else {
                keyboardText = context.getResources().getString(R.string.keyboard) + " " + keyboardNumbers.get(currentPosition);
            }

            keyboardViewHolder.label.setText(keyboardText);
            // onClick reads this tag as an int, so the row must have been bound before it is
            // tapped.
            holder.itemView.setTag(R.string.TAG_KEYBOARD_NUMBER, keyboardNumbers.get(currentPosition));
        }
    }

    @Override
    public int getItemCount() {
        return keyboardNumbers.size();
    }

    public final class KeyboardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView preview;
        public TextView label;

        public KeyboardViewHolder(LinearLayout view) {
            super(view);
            preview = (ImageView) view.getChildAt(0);
            label = (TextView) view.getChildAt(1);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int tempDialogKeyboardNumber = (int) v.getTag(R.string.TAG_KEYBOARD_NUMBER);
            KeyboardDialog dialog = new KeyboardDialog();
            // init runs before any of the dialog's inherited fields are read below.
            dialog.init();
            LauncherUtils.applyLocale();
            dialog.keyboardNumber = tempDialogKeyboardNumber;
            // Registering the page as the launcher's current dialog comes before the page is
            // built.
            Launcher.instance.currentDialog = dialog;

            dialog.appliedKeyboard = dialog.theme.getKeyboardNumber();
            RelativeLayout component = new RelativeLayout(dialog.launcher);
            component.setLayoutParams(dialog.pageLayout.getLayoutParams());
            // The top padding of one row height leaves room for the header added further down.
            component.setPadding(0, dialog.rowHeight, 0, dialog.unit);
            dialog.pageLayout.addView(component);

            LinearLayout rootLayout = new LinearLayout(dialog.launcher);
            LinearLayout.LayoutParams rootLayoutParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootLayout.setLayoutParams(rootLayoutParam);
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            rootLayout.setBackgroundColor(Color.parseColor("#" + dialog.headerColor));
            component.addView(rootLayout);

            dialog.overlay = new RelativeLayout(dialog.launcher);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.overlay.setLayoutParams(layoutParams);
            dialog.overlay.setBackgroundColor(Color.parseColor("#D9000000"));
            dialog.overlay.setClickable(true);
            // The overlay is added after the content so it draws above it. It starts hidden and is
            // shown by the apply listener.
            dialog.pageLayout.addView(dialog.overlay);
            dialog.overlay.setVisibility(View.GONE);

            dialog.addHeader(dialog.launcher.getResources().getString(R.string.apply_keyboard));

            ScrollView scrollView = new ScrollView(dialog.launcher);
            scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rootLayout.addView(scrollView);

            LinearLayout contentLayout = new LinearLayout(dialog.launcher);
            contentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            scrollView.addView(contentLayout);

            RelativeLayout keyboardPreviewLayout = new RelativeLayout(dialog.launcher);
            // The black area is 35% of screen height and the keyboard drawable inside it is 30%,
            // centered. With a 2000 px screen that is 700 and 600, leaving 50 px above and below.
            keyboardPreviewLayout.setLayoutParams(new RelativeLayout.LayoutParams(dialog.screenWidth, dialog.screenHeight * 35 / 100));
            keyboardPreviewLayout.setBackgroundColor(Color.parseColor("#000000"));
            contentLayout.addView(keyboardPreviewLayout);

            int tempWidth = dialog.screenWidth;
            int tempHeight = dialog.screenHeight * 30 / 100;
            Drawable keyboard = KeyboardFactory.getKeyboard(dialog.keyboardNumber);
            RelativeLayout keyboardLayout = new RelativeLayout(dialog.launcher);
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(tempWidth, tempHeight);
            keyboardLayout.setLayoutParams(layoutParams3);
            keyboardLayout.setBackgroundColor(Color.TRANSPARENT);
            keyboardLayout.setBackground(keyboard);
            layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
            keyboardPreviewLayout.addView(keyboardLayout);

            LinearLayout itemView = new LinearLayout(dialog.launcher);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(dialog.screenWidth * 96 / 100, dialog.unit * 11));
            itemView.setOrientation(LinearLayout.HORIZONTAL);
            itemView.setGravity(Gravity.CENTER_VERTICAL);
            itemView.setBackgroundColor(Color.TRANSPARENT);
            contentLayout.addView(itemView);

            TextView colorNameText = new TextView(dialog.launcher);
            // Weight 1 lets the name take the width the apply button leaves in the row.
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            layoutParams4.setMargins(dialog.unit * 2, dialog.unit, dialog.unit, dialog.unit);
            colorNameText.setLayoutParams(layoutParams4);
            LauncherUtils.setTextStyle(colorNameText, 17, dialog.fontSizeOffset, dialog.textColor, dialog.typeface, 1);
            colorNameText.setPadding(dialog.unit, dialog.unit, dialog.unit, dialog.unit);
            colorNameText.setGravity(Gravity.CENTER_VERTICAL);
            colorNameText.setText(dialog.launcher.getResources().getString(R.string.keyboard) + " " + tempDialogKeyboardNumber);
            itemView.addView(colorNameText);

            // The apply button is a third of the screen wide and 6 units tall.
            dialog.keyboardPreview = new OutlineIconView(dialog.launcher, dialog.screenWidth / 3, dialog.unit * 6, dialog.themeColorHex);
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(dialog.screenWidth / 3, dialog.unit * 6);
            layoutParams5.setMargins(dialog.unit * 1, dialog.unit * 1, dialog.unit * 2, dialog.unit * 1);

            dialog.keyboardPreview.setLayoutParams(layoutParams5);
            dialog.keyboardPreview.setGravity(Gravity.CENTER);
            dialog.keyboardPreview.setBackgroundColor(Color.TRANSPARENT);
            dialog.keyboardPreview.setOnClickListener(new ApplyKeyboardListener(dialog, dialog.launcher));

            int tempUnit1 = dialog.unit * 1;
            // The button starts as "applied" or "apply". ApplyKeyboardListener later replaces this
            // row.
            if (dialog.appliedKeyboard == dialog.keyboardNumber) {
                dialog.addCheckRow(dialog.launcher, dialog.typeface, tempUnit1, dialog.launcher.getResources().getString(R.string.applied));
            } else {
                dialog.addCheckRow(dialog.launcher, dialog.typeface, tempUnit1, dialog.launcher.getResources().getString(R.string.apply));
            }
            // The button is added after the name, so it sits at the row's right end.
            itemView.addView(dialog.keyboardPreview);

            contentLayout.addView(dialog.createDivider());
            View.OnClickListener resetListener = new RefreshLauncherListener();
            // The back button goes to RefreshLauncherListener.
            dialog.backButton.setOnClickListener(resetListener);

            Launcher.instance.showInterstitialAd();
            LauncherUtils.showPage(dialog.pageLayout, "APPLY_KEYBOARD");
        }
    }
}
