package terms;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvaria.striplauncher4.Launcher;

import app.imageactions.StringDecoder;

/** The terms dialog's terms link: opens the hidden terms URL in a browser. */
public final class OpenTermsListener implements View.OnClickListener {
    public final Launcher launcher;

    public OpenTermsListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(View view) {
        try {
            launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecoder.decode(launcher.termsUrl))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
