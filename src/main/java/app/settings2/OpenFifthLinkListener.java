/*
 * Opens the target of the overlay's fourth row. The constant is decoded, parsed as a Uri and
 * started through the panel's launcher in an ACTION_VIEW intent.
 */
package app.settings2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.imageactions.StringDecoder;

public final class OpenFifthLinkListener implements View.OnClickListener {
    public final SettingsPanel panel;

    public OpenFifthLinkListener(SettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {

        // Decoding, parsing and starting all sit in the try, so any exception, including no app
        // handling the Uri, is only printed.
        try {
            panel.launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringDecoder.decode("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c="))));
        } catch (Exception e) {e.printStackTrace();}

    }
}
