/*
 * Click handler, set on the delete prompt's dimmed backdrop, that calls LauncherUtils.resetToHome.
 */
package app.notes;

import android.view.View;

import app.util.LauncherUtils;

public final class DismissClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      LauncherUtils.resetToHome();
   }
}
