package terms;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.util.LauncherUtils;

/** The terms dialog's "continue": the terms are accepted, the dialog closes and the home page is in front. */
public final class ContinueListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Launcher launcher = Launcher.instance;
        launcher.prefs.putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        launcher.currentDialog = null;
        LauncherUtils.resetToHome();
    }
}
