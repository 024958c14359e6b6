/*
 * Lowers screen brightness by one step of 25 on the 0–255 scale, with a floor of 25. The new level
 * is kept in the shared owner's screenBrightness field, written to system settings and applied to
 * the owner's window. On API 23 and up, writing needs the user's write-settings grant. Without it,
 * the click only opens the system screen for granting it and changes nothing. Older releases skip
 * the check and run the same steps.
 */
package app.dialer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

public final class BrightnessDownListener implements View.OnClickListener {

    public final Context context;
    public final HomePanel owner;

    public BrightnessDownListener(HomePanel helper, Context ctx) {
        owner = helper;
        context = ctx;
    }

    @Override
    public void onClick(View v) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(context)) {
                // Brightness mode is set to manual first, so the level written below is the one in
                // force rather than an automatic level.
                Settings.System.putInt(owner.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                owner.screenBrightness = (owner.screenBrightness - 25);
                // The floor keeps the screen from going dark: 40 - 25 = 15, which is raised to 25.
                if (owner.screenBrightness < 25) {
                    owner.screenBrightness = 25;
                }
                Settings.System.putInt(owner.contentResolver, Settings.System.SCREEN_BRIGHTNESS, owner.screenBrightness);
                WindowManager.LayoutParams lp = owner.window.getAttributes();
                // The window takes brightness as a fraction of full, so level 25 becomes 25 / 255
                // ≈ 0.098.
                lp.screenBrightness = owner.screenBrightness / 255f;
                owner.window.setAttributes(lp);
                // The center view is refreshed only when one exists.
                if (owner.centerView != null) {
                    owner.centerView.refreshBrightness();
                }

            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                // The "package:" URI opens the grant screen for this app rather than the general
                // list.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
            }
        } else {
            Settings.System.putInt(owner.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            owner.screenBrightness = (owner.screenBrightness - 25);
            if (owner.screenBrightness < 25) {
                owner.screenBrightness = 25;
            }
            Settings.System.putInt(owner.contentResolver, Settings.System.SCREEN_BRIGHTNESS, owner.screenBrightness);
            WindowManager.LayoutParams lp = owner.window.getAttributes();
            lp.screenBrightness = owner.screenBrightness / 255f;
            owner.window.setAttributes(lp);
            if (owner.centerView != null) {
                owner.centerView.refreshBrightness();
            }
        }
    }
}
