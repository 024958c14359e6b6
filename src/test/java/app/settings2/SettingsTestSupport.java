package app.settings2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.LauncherTestSupport;
import com.alvaria.striplauncher4.R;

import java.util.ArrayList;

import app.util.LauncherUtils;

/** Opens the settings screen behind both hidden-string checks (showSettings' and buildView's) and taps its rows. */
public final class SettingsTestSupport {

    private SettingsTestSupport() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the Launcher behind its check, builds the settings screen up to buildView's check (which throws
     *  at the first row, as the item list is missing) and goes on behind it with the list the check would make. */
    public static SettingsPanel openSettings() {
        LauncherTestSupport.startBehindCheck();
        SettingsPanel panel = new SettingsPanel();
        try {
            panel.buildView();
            throw new AssertionError("buildView passed its check");
        } catch (NullPointerException expected) {
            // the check left the item list unmade
        }
        LauncherUtils.showPage(panel.continueBuild(new ArrayList()), "SETTING");
        idle();
        return panel;
    }

    /** Taps the row whose key is {@code key} in the first list under {@code root}. */
    public static void clickRow(View root, String key) {
        RecyclerView list = find(root, RecyclerView.class);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(Launcher.instance.screenWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Launcher.instance.screenHeight, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && key.equals(holder.itemView.getTag(R.string.TAG_CLICK))) {
                holder.itemView.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + key);
    }

    /** The page on top of the launcher's page holder, laid out at the screen's size. */
    public static View currentPage() {
        View page = Launcher.instance.fragmentHolder.getChildAt(Launcher.instance.fragmentHolder.getChildCount() - 1);
        page.measure(View.MeasureSpec.makeMeasureSpec(Launcher.instance.screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Launcher.instance.screenHeight, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, page.getMeasuredWidth(), page.getMeasuredHeight());
        return page;
    }

    public static <T extends View> T find(View root, Class<T> type) {
        ArrayList<T> all = findAll(root, type);
        return all.isEmpty() ? null : all.get(0);
    }

    public static <T extends View> ArrayList<T> findAll(View root, Class<T> type) {
        ArrayList<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, ArrayList<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The first TextView under {@code root} showing {@code text}. */
    public static TextView findText(View root, String text) {
        for (TextView view : findAll(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no text " + text);
    }
}
