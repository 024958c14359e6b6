package quotes;

import static app.dialer.PanelTestSupport.click;
import static app.dialer.PanelTestSupport.openTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.LauncherTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.db.DatabaseHelper;
import app.dialer.HomePanel;
import app.util.AppPreferences;
import app.util.LauncherState;

@RunWith(RobolectricTestRunner.class)
public class QuotesTabTest {
    Launcher launcher;
    QuotesLayout layout;

    @Before
    public void openQuotes() {
        launcher = LauncherTestSupport.startBehindCheck();
        openTab(launcher, 3, HomePanel.QuotesFragment.class);
        layout = LauncherState.components.quotesLayout;
    }

    static String text(RelativeLayout holder) {
        return ((TextView) ((RelativeLayout) holder.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void quoteFromTheTableIsShownAndNextPreviousMove() {
        int shown = AppPreferences.instance.getQuotesSeqNo();
        int count = LauncherState.widgets.size();
        android.database.Cursor rows = DatabaseHelper.instance.database.rawQuery(
                "select QUOTES_AUTHOR, QUOTES_DATA from TAB_QUOTES order by QUOTES_SEQ", null);
        assertEquals(count, rows.getCount());
        rows.moveToPosition(shown);
        assertEquals(rows.getString(0), text(layout.getAuthorNameBV()));
        assertEquals(rows.getString(1), text(layout.getQuoteDataBV()));
        rows.moveToPosition((shown + 1) % count);
        click(layout.getNextButtonBV());
        assertEquals(rows.getString(0), text(layout.getAuthorNameBV()));
        assertEquals(rows.getString(1), text(layout.getQuoteDataBV()));
        rows.close();
        assertEquals((shown + 1) % count, AppPreferences.instance.getQuotesSeqNo());
        click(layout.getPreviousButtonBV());
        click(layout.getPreviousButtonBV());
        assertEquals((shown - 1 + count) % count, AppPreferences.instance.getQuotesSeqNo());
    }

    @Test
    public void copyAndShareTakeTheQuoteWithItsAuthor() {
        QuoteItem quote = LauncherState.widgets.get(AppPreferences.instance.getQuotesSeqNo());
        click(layout.getCopyButtonBV());
        ClipboardManager clipboard = (ClipboardManager) launcher.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote.text + " - " + quote.author, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(layout.getShareButtonBV());
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(quote.text));
    }
}
