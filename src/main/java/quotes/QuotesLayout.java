package quotes;

import android.content.Context;
import android.widget.RelativeLayout;

/** The quotes tab's views, built by Launcher and laid out by HomePanel.QuotesFragment. */
public final class QuotesLayout extends RelativeLayout {
    public RelativeLayout container;
    public RelativeLayout authorName;
    public RelativeLayout quoteData;
    public RelativeLayout quoteImage;
    public RelativeLayout quoteFrame;
    public RelativeLayout nextButton;
    public RelativeLayout previousButton;
    public RelativeLayout copyButton;
    public RelativeLayout shareButton;

    public QuotesLayout(Context context) {
        super(context);
    }

    public RelativeLayout getQuotesFullScreenBV() {
        return container;
    }

    public RelativeLayout getAuthorNameBV() {
        return authorName;
    }

    public RelativeLayout getQuoteDataBV() {
        return quoteData;
    }

    public RelativeLayout getAuthorImageBV() {
        return quoteImage;
    }

    public RelativeLayout getQuoteHeadingBV() {
        return quoteFrame;
    }

    public RelativeLayout getNextButtonBV() {
        return nextButton;
    }

    public RelativeLayout getPreviousButtonBV() {
        return previousButton;
    }

    public RelativeLayout getCopyButtonBV() {
        return copyButton;
    }

    public RelativeLayout getShareButtonBV() {
        return shareButton;
    }
}
