package app.dialer;

import static app.dialer.PanelTestSupport.click;
import static app.dialer.PanelTestSupport.findAll;
import static app.dialer.PanelTestSupport.openTab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.LauncherTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialerTabTest {

    static View withListener(View root, Class<?> type, String key) {
        for (View view : findAll(root, View.class)) {
            Object listener = shadowOf(view).getOnClickListener();
            if (type.isInstance(listener) && (key == null || key.equals(((DialKeyListener) listener).key))) {
                return view;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + key);
    }

    static String number() {
        return HomePanel.DialerFragment.numberField.getText().toString();
    }

    @Test
    public void keypadBuildsANumberAndTheCallKeyDialsIt() {
        Launcher launcher = LauncherTestSupport.startBehindCheck();
        View tab = openTab(launcher, 2, HomePanel.DialerFragment.class);
        for (String key : new String[]{"5", "5", "5", "0", "1", "9"}) {
            click(withListener(tab, DialKeyListener.class, key));
        }
        assertEquals("555019", number());
        View cancel = withListener(tab, BackspaceListener.class, null);
        click(cancel);
        assertEquals("55501", number());
        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(withListener(tab, CallButtonListener.class, null));
        Intent call = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:55501", call.getDataString());
        assertEquals("", number());
        click(withListener(tab, DialKeyListener.class, "7"));
        cancel.performLongClick();
        assertEquals("", number());
    }

    @Test
    public void callKeyWithoutThePermissionAsksForIt() {
        Launcher launcher = LauncherTestSupport.startBehindCheck();
        View tab = openTab(launcher, 2, HomePanel.DialerFragment.class);
        click(withListener(tab, DialKeyListener.class, "1"));
        click(withListener(tab, CallButtonListener.class, null));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("1", number());
    }
}
