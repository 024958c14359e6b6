/*
 * Opens the target of the overlay's first row. The constant is decoded, parsed as a Uri and
 * started through the panel's launcher in an ACTION_VIEW intent.
 */
package app.settings2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.imageactions.StringDecoder;

public final class OpenSecondLinkListener implements View.OnClickListener {
    public final SettingsPanel panel;

    public OpenSecondLinkListener(SettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {

        // Decoding, parsing and starting all sit in the try, so any exception is only printed and
        // the tap has no visible effect.
        try {
            panel.launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringDecoder.decode("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="))));
        } catch (Exception e) {e.printStackTrace();}

    }
}
