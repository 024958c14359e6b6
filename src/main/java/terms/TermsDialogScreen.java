package terms;

import app.util.PageNavigation;

/** The first-run terms dialog (Launcher.showTermsDialog): back and home don't dismiss it, only "continue". */
public final class TermsDialogScreen implements PageNavigation {
    @Override
    public boolean hasNext() {
        return true;
    }

    @Override
    public boolean hasPrevious() {
        return true;
    }
}
