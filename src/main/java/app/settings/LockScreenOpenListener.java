/*
 * Checks the keyguard on click. With a secure lock it starts the system credential-confirmation
 * screen for a result; otherwise it goes home and resets all launcher settings at once. Without a
 * keyguard service nothing happens.
 */
package app.settings;

import android.app.KeyguardManager;
import android.content.Intent;
import android.view.View;

import com.alvaria.striplauncher4.Launcher;

import app.util.LauncherUtils;

public final class LockScreenOpenListener implements View.OnClickListener {

    public final NoOpListener owner;

    public LockScreenOpenListener(NoOpListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        KeyguardManager systemService = (KeyguardManager) this.owner.activity.getSystemService("keyguard");
        if (systemService != null) {
            if (systemService.isKeyguardSecure()) {
                Intent intent = systemService.createConfirmDeviceCredentialIntent("Authentication required", "password");
                // Request code 1005 is the code the activity receives back with this result.
                this.owner.activity.startActivityForResult(intent, 1005);
            } else {
                LauncherUtils.resetToHome();
                Launcher.LauncherAccessor accessor = Launcher.accessor;
                Launcher.instance.resetAllSettings();
            }
        }
    }
}
