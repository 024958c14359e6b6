/*
 * On any click, returns the launcher home and then sets the system bar colors from two hex
 * strings.
 */
package app.folder;

import android.view.View;

import app.util.LauncherUtils;

public final class FolderTagClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        LauncherUtils.resetToHome();
        LauncherUtils.setSystemBarColors("00000000", "02000000");
    }
}
