/*
 * On each click, builds a new ForgotPasswordScreen view and shows it as a page under the key
 * FORGOT_PASSWORD.
 */
package app.applock;

import android.view.View;

import app.util.LauncherUtils;

public final class ForgotPasswordClick implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LauncherUtils.showPage(new ForgotPasswordScreen().buildView(), "FORGOT_PASSWORD");
    }
}
