/*
 * Builds and runs the open-folder screen. createFolderView must run first: it makes this instance
 * the current dialog, takes the icon's folder list, and builds a root that closes the folder when
 * tapped. The root holds an editable name header, a four-column grid of the folder's apps and an
 * add-apps button that opens AddAppsClickListener's page. Renaming updates the icon and saves the
 * name through saveAppName. close slides the root down and FolderAnimationListener finishes the
 * exit. The static animating flag and the optional panel decide what hasNext does.
 */
package app.folder;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import com.alvaria.striplauncher4.utils.WrapContentGridLayoutManager;

import java.util.List;

import appicons.AppIconView;
import app.db.DatabaseHelper;
import app.util.AppInfo;
import app.util.AppSetup;
import app.util.LauncherUtils;
import app.util.PageNavigation;
import model.AppNode;
import app.about.StripPatternView;

public final class FolderView implements PageNavigation {

    /**
     * The icon's folder list, passed by reference to appAdapter. FolderAppRemoveListener removes
     * from it in place, and index 0 supplies the tag used when the name is saved.
     */
    public List<AppNode> folderApps;
    public RelativeLayout root;
    /**
     * An optional overlay. dismissPanel and hasNext treat it as open only while root is its
     * parent.
     */
    public RelativeLayout panel;
    public NameEditText nameEditText;
    /**
     * Static, so every FolderView shares it. close sets it when the exit animation starts and
     * FolderAnimationListener clears it when the animation ends; hasNext skips close while it is
     * set.
     */
    public static boolean animating;
    public ImageView editIcon;
    /**
     * Set in createFolderView. FolderAppRemoveListener calls notifyDataSetChanged on it after
     * changing folderApps.
     */
    public AppFolderAdapter appAdapter;

    public final RelativeLayout createFolderView(AppIconView appIcon) {
        // Takes the launcher's current-dialog slot; AddAppsClickListener later puts its own
        // callback there.
        Launcher.instance.currentDialog = this;

        folderApps = appIcon.getFolderList();


        String folderLabel = appIcon.getAppName();
        Context context = Launcher.instance;
        LauncherUtils.setTransparentSystemBars();

        int screenWidth = Launcher.instance.screenWidth;
        int logoSize = (screenWidth / 10);
        int margin = screenWidth / 8;
        int padding = (screenWidth / 40);
        // Worked on a 1080 px screen: logoSize 108, margin 135, padding 27, innerMargin 945 * 5 /
        // 100 = 47, and itemWidth (1080 - 135 - 235) / 4 = 177. Each integer division truncates.
        int innerMargin = (((screenWidth) - (margin)) * 5) / 100;
        int[] absentApps = {12};
        int itemWidth = ((screenWidth - (margin + innerMargin * 5))) / 4;

        // also used as the height of the header row
        int addAppListMarginTop = (screenWidth - padding * 6) / 5;
        // A grid cell is 170% of item width tall and the add icon is 70% of it: 300 and 123 px at
        // itemWidth 177. addAppListMarginTop on the same screen is (1080 - 162) / 5 = 183.
        int buttonSize = (itemWidth * 170) / 100;
        int add_iconSize = (itemWidth * 70) / 100;

        root = new RelativeLayout(context);
        root.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A tap on the root that no child consumes closes the whole folder with the slide-down
        // animation.
        root.setOnClickListener(v -> {
            close();
        });

        RelativeLayout addListPage = new RelativeLayout(context);
        RelativeLayout.LayoutParams addListPageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addListPageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addListPageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addListPage.setGravity(Gravity.CENTER_HORIZONTAL);
        addListPage.setLayoutParams(addListPageParams);
        // Leaves a third of the header height at the top (61 px when the header is 183 px) and one
        // padding at the bottom.
        addListPageParams.setMargins(0, addAppListMarginTop / 3, 0, padding);
        root.addView(addListPage);

        LinearLayout actionButtonRow = new LinearLayout(context);
        RelativeLayout.LayoutParams actionButtonRowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        actionButtonRowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        actionButtonRowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        actionButtonRow.setOrientation(LinearLayout.VERTICAL);
        actionButtonRow.setGravity(Gravity.CENTER_HORIZONTAL);
        actionButtonRow.setLayoutParams(actionButtonRowParams);
        int addButtonSize = (int) (itemWidth * 1.5f);
        // The bottom margin of 1.5 item widths (265 px at 177) keeps the header and grid above the
        // add-apps button. That button is bottom-aligned in the same page and is addButtonSize
        // square.
        actionButtonRowParams.setMargins(0, 0, 0, addButtonSize);
        addListPage.addView(actionButtonRow);

        RelativeLayout headerContainer = new RelativeLayout(context);
        // The header is as wide as the grid below, screenWidth - margin, and addAppListMarginTop
        // tall.
        headerContainer.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth - margin, addAppListMarginTop));
        actionButtonRow.addView(headerContainer);

        nameEditText = new NameEditText(context);
        RelativeLayout.LayoutParams nameutilsParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, logoSize);
        nameutilsParams.addRule(RelativeLayout.ALIGN_LEFT);
        nameutilsParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        nameEditText.setLayoutParams(nameutilsParams);
        nameEditText.setText(folderLabel);
        nameEditText.setPadding(padding * 3 / 2, 0, 0, 0);
        nameEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        nameEditText.setBackgroundColor(Color.TRANSPARENT);
        nameEditText.setSingleLine(true);
        nameEditText.setMaxLines(1);
        nameEditText.setLines(1);
        nameEditText.clearFocus();
        LauncherUtils.setTextStyle(nameEditText, 24, Launcher.instance.getFontSize(), Launcher.instance.fontColor, Launcher.instance.getTypeface(), 0);
        headerContainer.addView(nameEditText);

        // The field starts not focusable. FolderTouchListener makes it focusable on touch, so a
        // tap can then focus it and run the focus listener below.
        nameEditText.setFocusable(false);

        nameEditText.hasFocus();
        nameEditText.setOnTouchListener(new FolderTouchListener());

        editIcon = new ImageView(context);
        RelativeLayout.LayoutParams editIconParams = new RelativeLayout.LayoutParams(logoSize, logoSize);
        editIconParams.setMargins(0, 0, padding * 3 / 2, 0);
        editIcon.setLayoutParams(editIconParams);
        editIcon.setImageResource(R.drawable.edit);
        editIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        editIconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The edit icon stays hidden until the field gains focus.
        editIcon.setVisibility(View.INVISIBLE);
        headerContainer.addView(editIcon);

        // The icon acts as the done button while editing. It copies the text to the folder icon,
        // ends focus, restores full-width layout with no right margin and saves the name.
        editIcon.setOnClickListener(view -> {

            appIcon.setAppName(nameEditText.getText().toString());
            nameEditText.clearFocus();
            nameEditText.setEnabled(false);
            nameEditText.setBackgroundColor(Color.TRANSPARENT);
            editIcon.setImageResource(R.drawable.edit);
            editIcon.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams nameEditParam = new RelativeLayout.LayoutParams(screenWidth, logoSize);
            nameEditParam.setMargins(0, 0, 0, 0);
            nameEditParam.addRule(RelativeLayout.ALIGN_LEFT);
            nameEditParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            nameEditText.setLayoutParams(nameEditParam);


            // Saves under the tag of the folder's first app. If folderApps is empty, get(0) throws
            // IndexOutOfBoundsException.
            saveAppName(this, folderApps.get(0), nameEditText);
            nameEditText.setFocusable(true);
            nameEditText.setFocusableInTouchMode(true);
        });

        nameEditText.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus) {

                // While editing, a right margin of two logo sizes (216 px at logoSize 108) keeps
                // the text clear of the right-aligned done icon.
                RelativeLayout.LayoutParams nameEditParam = new RelativeLayout.LayoutParams(screenWidth, logoSize);
                nameEditParam.setMargins(0, 0, logoSize * 2, 0);
                nameEditParam.addRule(RelativeLayout.ALIGN_LEFT);
                nameEditParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                nameEditText.setLayoutParams(nameEditParam);
                editIcon.setVisibility(View.VISIBLE);
                editIcon.setImageResource(R.drawable.right);
                LauncherUtils.addWord(editIcon, R.string.done);
                nameEditText.setBackgroundColor(Color.parseColor("#33FFFFFF"));
            } else {

                nameEditText.setBackgroundColor(Color.TRANSPARENT);
                editIcon.setImageResource(R.drawable.edit);
                editIcon.setVisibility(View.INVISIBLE);
                nameEditText.setEnabled(true);
            }
        });

        nameEditText.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware Enter arrives as a non-null key event, while a keyboard Done arrives as
            // actionId. Either one commits the name. Returning false lets the default editor
            // action handling still run.
            if (((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) || (actionId == EditorInfo.IME_ACTION_DONE)) {

                nameEditText.clearFocus();
                editIcon.setVisibility(View.INVISIBLE);
                editIcon.setImageResource(R.drawable.edit);
                appIcon.setAppName(nameEditText.getText().toString());


                // Uses the same first-app tag as the done-icon path, with the same empty-list
                // throw.
                final AppNode selectedApp = folderApps.get(0);
                saveAppName(this, selectedApp, nameEditText);

                nameEditText.setBackgroundColor(Color.TRANSPARENT);
            }
            return false;
        });


        RecyclerView folderAlert = new RecyclerView(context, null);
        // As wide as the header, with a height that wraps its rows.
        folderAlert.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - margin, ViewGroup.LayoutParams.WRAP_CONTENT));
        actionButtonRow.addView(folderAlert);

        LinearLayout addAppLayoutfolder = new LinearLayout(context);
        RelativeLayout.LayoutParams addAppLayoutfolderParams = new RelativeLayout.LayoutParams(addButtonSize, addButtonSize);
        addAppLayoutfolderParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addAppLayoutfolderParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addAppLayoutfolder.setLayoutParams(addAppLayoutfolderParams);
        addAppLayoutfolder.setOrientation(LinearLayout.VERTICAL);
        addAppLayoutfolder.setGravity(Gravity.CENTER);
        addListPage.addView(addAppLayoutfolder);
        // Opens the app picker for this folder icon, replacing this view as the current dialog.
        addAppLayoutfolder.setOnClickListener(new AddAppsClickListener(appIcon));

        ImageView addfolder = new ImageView(context);
        LinearLayout.LayoutParams addfolderParams = new LinearLayout.LayoutParams(add_iconSize, add_iconSize);
        addfolder.setLayoutParams(addfolderParams);
        addfolder.setImageResource(R.drawable.ic_add_circle);
        addfolder.setPadding(padding, padding, padding, padding);
        addAppLayoutfolder.addView(addfolder);

        TextView addTextView = new TextView(context);
        addTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        addTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        LauncherUtils.setTextStyle(addTextView, 14, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), 0);

        addTextView.setText(R.string.add_apps);
        addAppLayoutfolder.addView(addTextView);


        AppInfo appInfo = new AppInfo();
        appInfo.width = itemWidth;
        appInfo.height = buttonSize;
        appInfo.padding = Launcher.instance.sideMargin;
        appInfo.iconWidthPercent = 90;
        appInfo.iconHeightPercent = 90;
        appInfo.imageWidthPercent = AppSetup.getAppPreferences().getIconImageWidthPer();
        appInfo.imageHeightPercent = AppSetup.getAppPreferences().getIconImageHeightPer();
        appInfo.fontSize = Launcher.instance.getFontSize();
        appInfo.fontColor = Launcher.instance.fontColor;
        appInfo.typeface = Launcher.instance.getTypeface();
        appInfo.accentColor = Launcher.instance.fontName;
        appInfo.showLabel = true;
        appInfo.paddingTop = 0;
        appInfo.paddingBottom = 0;
        appInfo.labelStyle = 0;
        appInfo.textSizes = absentApps;
        appInfo.singleLine = true;
        appInfo.showBadge = false;


        // Passes the same folderApps list object that FolderAppRemoveListener later edits before
        // it calls notifyDataSetChanged on this adapter.
        appAdapter = new AppFolderAdapter(folderApps, appInfo, innerMargin / 2, appIcon, root, this);

        folderAlert.setAdapter(appAdapter);



        // Four spans give four columns, matching the itemWidth calculation that divides the width
        // by 4.
        final WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(context, 4);
        gridLayoutManager.setOrientation(LinearLayout.VERTICAL);
        folderAlert.setLayoutManager(gridLayoutManager);

        // Only addListPage slides up here. close later slides the whole root down.
        addListPage.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bottom_up));

        return root;
    }

    /**
     * An inner, non-static class so it can reach the enclosing nameEditText and editIcon. It can
     * only be created through a FolderView instance.
     */
    @SuppressLint("AppCompatCustomView")
    public final class NameEditText  extends EditText {

        public NameEditText (Context context) {
            super(context);
        }

        @Override
        public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
            // Back pressed while the keyboard is up ends editing like the done path but saves
            // nothing, and leaves the field disabled. Returning false lets the keyboard still
            // handle the back key.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                nameEditText.clearFocus();
                nameEditText.setBackgroundColor(Color.TRANSPARENT);
                editIcon.setImageResource(R.drawable.edit);
                editIcon.setVisibility(View.INVISIBLE);
                nameEditText.setEnabled(false);
            }
            return false;
        }
    }

    /**
     * Writes the field's current text as APP_NAME on every TAB_APP_INFO row whose FOLDER_ID equals
     * the app's tag. String.valueOf turns a null tag into the text "null".
     */
    public static void saveAppName(FolderView folderView, final AppNode selectedApp, EditText uitlsEditText) {

        String tag = selectedApp.tag;
        String name = uitlsEditText.getText().toString();
        DatabaseHelper databaseHelper = DatabaseHelper.instance;
        SQLiteDatabase database = databaseHelper.database;
        ContentValues contentValues = new ContentValues();
        contentValues.put("APP_NAME", name);
        database.update("TAB_APP_INFO", contentValues, "FOLDER_ID=?", new String[]{String.valueOf(tag)});

    }


    /**
     * Builds a horizontal, theme-colored StripPatternView holding an icon and a left-aligned
     * label. The icon is buttonHeight - padding square.
     */
    public final LinearLayout createButton(Context context, int padding, int parentWidth, int buttonWidth, int buttonHeight, int imageRes, String text) {
        String bgcolor = Launcher.instance.getThemeColor();
        StripPatternView button = new StripPatternView(context, bgcolor);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        button.setLayoutParams(buttonParams);
        button.setOrientation(LinearLayout.HORIZONTAL);
        // Centers the button inside parentWidth by its x offset. For example, parentWidth 1000 and
        // buttonWidth 600 give x = 500 - 300 = 200.
        button.setX(parentWidth / 2 - buttonWidth / 2);
        button.setGravity(Gravity.CENTER_VERTICAL);
        button.setBackgroundColor(Color.TRANSPARENT);

        ImageView buttonIcon = new ImageView(context);
        RelativeLayout.LayoutParams buttonIconParams = new RelativeLayout.LayoutParams(buttonHeight - padding, buttonHeight - padding);
        buttonIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        buttonIcon.setLayoutParams(buttonIconParams);
        buttonIcon.setImageResource(imageRes);
        button.addView(buttonIcon);
        buttonIcon.setPadding(padding, 0, 0, 0);
        buttonIcon.setColorFilter(ContextCompat.getColor(context, R.color.white));

        TextView buttonText = new TextView(context);
        RelativeLayout.LayoutParams buttonTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonHeight);
        buttonText.setLayoutParams(buttonTextParams);
        buttonText.setText(text);
        buttonText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        buttonText.setPadding(padding, 0, 0, 0);
        LauncherUtils.setTextStyle(buttonText, 14, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), 1);
        button.addView(buttonText);

        return button;
    }

    /**
     * Runs only while root exists and is visible, so calling it on a hidden root does nothing.
     * animating is set before the animation starts, which keeps hasNext from starting a second
     * close. setFillAfter keeps root at the slid-down position until FolderAnimationListener
     * resets home.
     */
    public final void close() {
        if (root != null && root.getVisibility() == View.VISIBLE) {
            animating = true;
            LauncherUtils.hideKeyboard();
            Animation bottomDown = AnimationUtils.loadAnimation(Launcher.instance, R.anim.bottom_down);
            bottomDown.setFillAfter(true);
            root.startAnimation(bottomDown);
            bottomDown.setAnimationListener(new FolderAnimationListener());
        }
    }

    @Override
    public boolean hasPrevious() {
        LauncherUtils.resetToHome();
        return false;
    }

    // Closes an open panel first; otherwise closes the folder unless it is already animating out.
    @Override
    public boolean hasNext() {
        if (root != null && panel != null && panel.getParent() == root) {
            dismissPanel();
            return true;
        }
        if (!animating) {
            close();
        }
        // Returns true in every branch, including while the exit animation is still running.
        return true;
    }

    /**
     * The parent check makes repeated calls do nothing. After removeView the panel is no longer
     * root's child, so later calls skip both the system-bar reset and the removal.
     */
    public final void dismissPanel() {
        if (root != null && panel != null && panel.getParent() == root) {

            LauncherUtils.setTransparentSystemBars();
            root.removeView(panel);
        }
    }

}
