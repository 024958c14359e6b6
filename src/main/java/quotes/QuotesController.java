package quotes;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.striplauncher4.R;

import app.db.DatabaseHelper;
import app.util.AppPreferences;
import app.util.LauncherState;

/** The quotes tab: the quote shown is `prefs.getQuotesSeqNo()` of `LauncherState.widgets` (read from TAB_QUOTES). */
public final class QuotesController {
    public final Context context;
    public final AppPreferences prefs;
    public final DatabaseHelper database;

    public QuotesController(Context context, AppPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
        this.database = DatabaseHelper.instance;
    }

    public final QuoteItem currentQuote() {
        return LauncherState.widgets.get(prefs.getQuotesSeqNo());
    }

    /** Moves to the quote `step` away (wrapping round the list), stores its index and shows it. */
    public final void showQuote(int step, RelativeLayout quoteData, RelativeLayout quoteImage) {
        int count = LauncherState.widgets.size();
        if (count == 0) {
            return;
        }
        int index = ((prefs.getQuotesSeqNo() + step) % count + count) % count;
        prefs.setQuotesSeqNo(index);
        QuoteItem quote = LauncherState.widgets.get(index);
        if (quoteData.getChildAt(0) != null) {
            ((TextView) ((RelativeLayout) quoteData.getChildAt(0)).getChildAt(0)).setText(quote.text);
        }
        RelativeLayout authorName = LauncherState.components.quotesLayout.getAuthorNameBV();
        if (authorName.getChildAt(0) != null) {
            ((TextView) ((RelativeLayout) authorName.getChildAt(0)).getChildAt(0)).setText(quote.author);
        }
        if (quoteImage.getChildAt(0) != null) {
            ((ImageView) ((RelativeLayout) quoteImage.getChildAt(0)).getChildAt(0)).setImageResource(authorImage(quote.author));
        }
    }

    /** The author's picture, as QuotesFragment picks it. */
    public static int authorImage(String author) {
        switch (author == null ? "" : author.toLowerCase()) {
            case "a. p. j. abdul kalam": return R.drawable.quote_apj;
            case "william shakespeare": return R.drawable.quote_william_shakespeare;
            case "swami vivekananda": return R.drawable.quote_swami_vivekanand;
            case "abraham lincoln": return R.drawable.quote_abraham_lincoln;
            case "buddha": return R.drawable.quote_buddha;
            case "nelson mandela": return R.drawable.quote_nelson_mandela;
            case "albert einstein": return R.drawable.quote_albert_einstein;
            case "aristotle": return R.drawable.quote_aristotle;
            case "henry ford": return R.drawable.quote_henry_ford;
            case "plato": return R.drawable.quote_plato;
            case "thomas edison": return R.drawable.quote_thomas_edison;
            case "oscar wilde": return R.drawable.quote_oscar_wilde;
            case "martin luther king jr": return R.drawable.quote_martin_luther;
            case "mahatma gandhi": return R.drawable.quote_gandhi;
            case "mother teresa": return R.drawable.quote_mother_teresa;
            case "walt whitman": return R.drawable.quote_walt_whitman;
            case "stephen king": return R.drawable.quote_stephen_king;
            case "napoleon hill": return R.drawable.quote_napoleon_hill;
            case "jim rohn": return R.drawable.quote_jim_rohn;
            case "robert frost": return R.drawable.quote_robert_frost;
            case "steve jobs": return R.drawable.quote_steve_jobs;
            case "benjamin franklin": return R.drawable.quote_benjamin_franklin;
            case "bruce lee": return R.drawable.quote_bruce_lee;
            case "elon musk": return R.drawable.quote_elon_musk;
            default: return R.drawable.contacts;
        }
    }
}
