/*
 * Page holding the security-answer input field and an attempt counter; going back jumps to the
 * home page instead of a previous page, and forward navigation is never offered.
 */
package app.applock;

import android.widget.EditText;

import app.about.PageBase;
import app.util.LauncherUtils;
import app.util.PageNavigation;

public final class SecurityAnswerScreen2 extends PageBase implements PageNavigation {
    @Override
    public final boolean hasPrevious()
    {
        // Resets to home as a side effect of the query, then reports that no previous page exists.
        LauncherUtils.resetToHome();
        return false;
    }

    @Override
    public final boolean hasNext()
    {
        return false;
    }

    public EditText answerInput;
    public int attempts;
}
