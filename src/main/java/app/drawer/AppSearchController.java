/*
 * Holds the shared state of the app search: the input and its icons, the result list with its
 * adapter and holder, the active flag and the current long-press overlay. The listeners in this
 * package each keep a reference to one controller and read or change these public fields, so the
 * fields must be assigned before those listeners fire. As a PageNavigation, hasNext closes the
 * overlay and reports whether it ended an active search, while hasPrevious reports false.
 * createActionButton builds the rows used as buttons on the overlay tile.
 */
package app.drawer;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import java.util.ArrayList;

import model.AppNode;
import app.about.StripPatternView;
import app.util.LauncherUtils;
import app.util.PageNavigation;

public final class AppSearchController implements PageNavigation {
    public EditText searchInput;
    public ImageView searchIcon;
    public ImageView clearIcon;
    public SearchTextWatcher textWatcher;
    public AppGridAdapter adapter;
    public RecyclerView resultsRecycler;
    public boolean active;
    public RelativeLayout resultsHolder;
    public RelativeLayout rootLayout;
    public RelativeLayout overlay;
    /**
     * context and activity both hold the Launcher.instance read in the constructor, so a
     * controller created before that instance is set keeps null in both fields.
     */
    public final Launcher context;
    public final Launcher activity;
    /**
     * Result buffer that SearchTextWatcher clears and refills on every edit before it is copied
     * into the adapter.
     */
    public final ArrayList<AppNode> apps = new ArrayList<>();

    public AppSearchController() {
        this.context = Launcher.instance;
        this.activity = this.context;
    }

    // Closes the overlay and ends an active search; returns whether a search was ended.
    @Override
    public final boolean hasNext() {
        dismissOverlay();
        if (this.active) {
            LauncherUtils.hideKeyboard();
            this.active = false;
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPrevious() {
        return false;
    }

    public final void dismissOverlay() {
        // The overlay is removed only while it is a direct child of rootLayout; an overlay
        // attached anywhere else stays on screen, and the field keeps its reference.
        if (this.rootLayout != null) {
            View view = this.overlay;
            if (view != null) {
                ViewParent parent = view.getParent();
                ViewGroup viewGroup = this.rootLayout;
                if (parent == viewGroup) {
                    viewGroup.removeView(this.overlay);
                    this.overlay = null;
                }
            }
        }
    }

    public final LinearLayout createActionButton(Context context, Typeface customTypeface, int margin, int width, int maxActionWidth, int actionHeight, int iconDrawable, String text, String themeColor, int fontSize, String fontColor) {
        StripPatternView appRow = new StripPatternView(context, themeColor);
        appRow.setLayoutParams(new LinearLayout.LayoutParams(maxActionWidth, actionHeight));
        appRow.setOrientation(0);
        // Centres the row within the given width: with width 900 and maxActionWidth 720, the row
        // starts at x = 450 - 360 = 90.
        appRow.setX((float) ((width / 2) - (maxActionWidth / 2)));
        appRow.setGravity(16);
        appRow.setBackgroundColor(0);
        ImageView appIcon = new ImageView(context);
        // The icon is a square of actionHeight minus margin, so it fits inside the row height; the
        // label beside it takes the full row height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(actionHeight - margin, actionHeight - margin);
        layoutParams.addRule(15, -1);
        appIcon.setLayoutParams(layoutParams);
        appIcon.setImageResource(iconDrawable);
        appRow.addView(appIcon);
        appIcon.setPadding(margin, 0, 0, 0);
        appIcon.setColorFilter(ContextCompat.getColor(context, R.color.white));
        TextView underLabel = new TextView(context);
        underLabel.setLayoutParams(new RelativeLayout.LayoutParams(-1, actionHeight));
        underLabel.setText(text);
        underLabel.setGravity(19);
        underLabel.setPadding(margin, 0, 0, 0);
        LauncherUtils.setTextStyle(underLabel, 14, fontSize, fontColor, customTypeface, 1);
        appRow.addView(underLabel);
        return appRow;
    }
}
