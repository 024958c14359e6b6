package app.dialer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alvaria.striplauncher4.Launcher;

import java.util.ArrayList;
import java.util.List;

/** Opens the side panel (page 2 of the main pager) and one of its tabs the way a user does. */
public final class PanelTestSupport {

    private PanelTestSupport() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Swipes the main pager to the side panel, taps the tab and returns the tab's fragment view. */
    public static View openTab(Launcher launcher, int tab, Class<? extends Fragment> fragmentClass) {
        launcher.pager.setCurrentItem(2);
        idle();
        launcher.pagerController.tabStrip.getTabAt(tab).select();
        idle();
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no " + fragmentClass.getSimpleName() + " in the panel");
    }

    public static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(findAll(group.getChildAt(i), type));
            }
        }
        return found;
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }
}
