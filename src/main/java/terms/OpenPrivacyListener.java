package terms;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvaria.striplauncher4.Launcher;

import app.imageactions.StringDecoder;

/** The terms dialog's privacy link: opens the hidden privacy URL in a browser. */
public final class OpenPrivacyListener implements View.OnClickListener {
    public final Launcher launcher;

    public OpenPrivacyListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(View view) {
        try {
            launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecoder.decode(launcher.privacyUrl))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
