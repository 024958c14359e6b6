/*
 * Opens the terms link by decoding the launcher's termsUrl and starting a VIEW intent. Failures in
 * decoding, parsing or launching are caught and printed.
 */
package app.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.imageactions.StringDecoder;

import com.alvaria.striplauncher4.Launcher;

public final class TermsClickListener implements View.OnClickListener {
    public final AboutPage page;

    public TermsClickListener(AboutPage page) {
        this.page = page;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        try {
            Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(StringDecoder.decode(Launcher.instance.termsUrl)));
            this.page.launcher.startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
