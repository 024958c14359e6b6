/*
 * Click handler that closes only the folder's open side panel through dismissPanel, leaving the
 * folder itself open.
 */
package app.folder;

import android.view.View;

public final class FolderCloseClickListener implements View.OnClickListener {

    public final FolderView folder;

    @Override
    public void onClick(View v) {
        folder.dismissPanel();
    }

    public FolderCloseClickListener (FolderView folder) {

        this.folder = folder;
    }
}
