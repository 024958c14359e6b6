package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.LauncherTestSupport;
import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Issue 11: the app's snackbar is built with material's public Snackbar API and shows its text. */
@RunWith(RobolectricTestRunner.class)
public class ShowSnackbarTest {

    private static SnackbarContentLayout findContent(View view) {
        if (view instanceof SnackbarContentLayout) {
            return (SnackbarContentLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SnackbarContentLayout found = findContent(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsTheMessageWithADismissAction() {
        Launcher launcher = LauncherTestSupport.startBehindCheck();
        LauncherUtils.showSnackbar(launcher.fragmentHolder, "Connect to the internet", "FF0000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        SnackbarContentLayout content = findContent(launcher.getWindow().getDecorView());
        assertNotNull(content);
        assertTrue(content.isShown());
        assertEquals("Connect to the internet", content.getMessageView().getText().toString());
        View bar = (View) content.getParent();
        assertEquals(Color.parseColor("#BFFF0000"), ((ColorDrawable) bar.getBackground()).getColor());
        assertEquals(launcher.getString(com.alvaria.striplauncher4.R.string.dismiss), content.getActionView().getText().toString());

        content.getActionView().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(content.isShown());
    }
}
