package quotes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/** Copies the quote shown, with its author, to the clipboard. */
public final class QuoteCopyListener implements View.OnClickListener {
    public final QuotesController controller;

    public QuoteCopyListener(QuotesController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        QuoteItem quote = controller.currentQuote();
        ClipboardManager clipboard = (ClipboardManager) controller.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("quote", quote.text + " - " + quote.author));
    }
}
