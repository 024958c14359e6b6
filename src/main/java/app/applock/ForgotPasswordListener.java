/*
 * Click handler that hides the soft keyboard, then builds a fresh forgot-password screen and shows
 * it as a page tagged "FORGOT_PASSWORD".
 */
package app.applock;

import android.view.View;

import app.util.LauncherUtils;

public final class ForgotPasswordListener implements android.view.View.OnClickListener
{
    public ForgotPasswordListener(PasswordDialog l)
    {
        owner = l;
    }
    @Override
    public final void onClick(View l)
    {

        LauncherUtils.hideKeyboard();
        LauncherUtils.showPage( new ForgotPasswordScreen().buildView(), "FORGOT_PASSWORD");
    }
    public final PasswordDialog owner;
};
