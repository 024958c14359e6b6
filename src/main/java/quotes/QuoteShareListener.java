package quotes;

import android.content.Intent;
import android.view.View;

/** Shares the quote shown, with its author, as plain text. */
public final class QuoteShareListener implements View.OnClickListener {
    public final QuotesController controller;

    public QuoteShareListener(QuotesController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        QuoteItem quote = controller.currentQuote();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, quote.text + " - " + quote.author);
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        controller.context.startActivity(chooser);
    }
}
