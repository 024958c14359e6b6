/*
 * Save handler for the security-answer screen: an empty answer only shows a prompt toast;
 * otherwise the answer and two completion flags are written to the owner's theme preferences, the
 * keyboard is hidden, and the locked-apps list is shown.
 */
package app.applock;

import android.view.View;
import android.widget.Toast;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.util.LauncherUtils;

public final class SecurityAnswerSaveListener implements android.view.View.OnClickListener
{
    public SecurityAnswerSaveListener(SecurityAnswerScreen2 l)
    {
        owner = l;
    }
    @Override
    public final void onClick(View l)
    {
        // Only an exactly empty string is rejected; an answer made of spaces passes this check and
        // is stored as typed.
        if((owner.answerInput.getText().toString()).equals(""))
        {
            Toast.makeText(owner.launcher,owner.launcher.getResources().getString(R.string.plsProvideAnswer), Toast.LENGTH_LONG).show();
        }
        else
        {
            owner.theme.putString(R.string.pref_key__saved_security_answer,owner.answerInput.getText().toString());
            Toast.makeText(owner.launcher, owner.launcher.getResources().getString(R.string.savedSuccessfully), Toast.LENGTH_LONG).show();
            // Both flags are written only after the answer itself is stored, marking app-lock
            // setup and first-time initialization as done.
            owner.theme.putBoolean(R.string.pref_key__is_app_lock_done, true);
            owner.theme.putBoolean(R.string.pref_key__is_first_time_initialize, true);
            LauncherUtils.hideKeyboard();
            // drop the current screen from the navigation stack before showing the locked apps list
            if (Launcher.screenStack != null && !Launcher.screenStack.isEmpty()) {
                Launcher.screenStack.pop();
            }
            // Builds a new locked-apps screen and shows it under the tag
            // "SETTING_LOCKED_APP_VIEW", after the pop above has removed the current entry.
            LauncherUtils.showPage(new LockedAppsScreen().buildView(), "SETTING_LOCKED_APP_VIEW");
        }
    }
    public final SecurityAnswerScreen2 owner;
};
