/*
 * Opens the app-binding page for the held icon: each click builds a fresh BindAppFragment, passes
 * a null selection target, and shows its view under the page tag BIND_APP.
 */
package app.search2;

import android.view.View;

import appicons.AppIconView;
import app.util.LauncherUtils;

public final class BindAppClickListener implements View.OnClickListener {
    public final AppIconView appInfo;

    public BindAppClickListener(AppIconView appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public final void onClick(View v) {
        BindAppFragment bindAppLayout = new BindAppFragment();
        View bindAppView = bindAppLayout.createBindView(appInfo, null);
        LauncherUtils.showPage(bindAppView, "BIND_APP");
    }
}
