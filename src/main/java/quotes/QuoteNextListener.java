package quotes;

import android.view.View;
import android.widget.RelativeLayout;

/** Shows the next quote. */
public final class QuoteNextListener implements View.OnClickListener {
    public final QuotesController controller;
    public final RelativeLayout quoteData;
    public final RelativeLayout quoteImage;
    public final RelativeLayout quoteFrame;

    public QuoteNextListener(QuotesController controller, RelativeLayout quoteData, RelativeLayout quoteImage, RelativeLayout quoteFrame) {
        this.controller = controller;
        this.quoteData = quoteData;
        this.quoteImage = quoteImage;
        this.quoteFrame = quoteFrame;
    }

    @Override
    public final void onClick(View view) {
        controller.showQuote(1, quoteData, quoteImage);
    }
}
