/*
 * On click, uninstalls the stored app and returns home, unless the app is in the hidden-apps set;
 * in that case it opens a password page for the uninstall action instead.
 */
package allapps;

import android.view.View;

import java.util.HashSet;

import app.util.LauncherState;
import app.util.LauncherUtils;

import app.applock.PasswordDialog;

public final class UninstallClickListener implements View.OnClickListener {
    public final String packageName;
    public final String className;

    public UninstallClickListener(String str, String str2) {
        this.packageName = str;
        this.className = str2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str = this.packageName;
        String str2 = this.className;
        HashSet<String> hashSet = LauncherState.hiddenApps;
        // An absent or empty hidden set skips the lookup. Entries are keyed class##package, so
        // class Main in package pkg is checked as "Main##pkg".
        if (hashSet == null || hashSet.size() <= 0) {
            LauncherUtils.uninstallApp(str, str2);
            LauncherUtils.resetToHome();
        } else if (LauncherState.hiddenApps.contains(str2 + "##" + str)) {
            LauncherUtils.showPage(new PasswordDialog().createView(str, str2, "", "uninstall"), "LOCKED_SCREEN_VIEW");
        } else {
            LauncherUtils.uninstallApp(str, str2);
            LauncherUtils.resetToHome();
        }
    }
}
