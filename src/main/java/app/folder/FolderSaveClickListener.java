/*
 * Click listener that runs the given FolderSaveCallback's saveFolder, without the home reset that
 * its hasPrevious adds.
 */
package app.folder;

import android.view.View;

public final class FolderSaveClickListener implements View.OnClickListener{
    public final FolderSaveCallback saveAction;

    public FolderSaveClickListener(FolderSaveCallback saveAction) {
        this.saveAction = saveAction;
    }

    @Override
    public final void onClick(View view) {
        this.saveAction.saveFolder();
    }

}
