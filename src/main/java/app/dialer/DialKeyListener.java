/*
 * Appends the dial key fixed at construction to the shared static numberField, one character
 * string per click. Only the digits 0–9, "*" and "#" are appended; any other key string leaves the
 * field unchanged.
 */
package app.dialer;

import android.view.View;

/**
 *
 * Listens for key presses and enters key strokes to the dialer
 */
public final class DialKeyListener implements View.OnClickListener {

    /**
     * The key is set once and never changes. A null key would make the string switch throw a
     * NullPointerException on click.
     */
    public final String key;

    public DialKeyListener(String dialKey) {
        key = dialKey;
    }

    @Override
    public void onClick(View v) {
        switch (key) {
            case "#":
                // A literal "#" is appended, which is the same as appending the key here.
                HomePanel.DialerFragment.numberField.append("#");
                break;

            case "*":
                HomePanel.DialerFragment.numberField.append(key);
                break;

            case "0":
                HomePanel.DialerFragment.numberField.append(key);
                break;

            case "1":
                HomePanel.DialerFragment.numberField.append(key);
                break;

            case "2":
                HomePanel.DialerFragment.numberField.append(key);
                break;

            case "3":
                HomePanel.DialerFragment.numberField.append(key);
                break;

            case "4":
                HomePanel.DialerFragment.numberField.append(key);
                break;

            case "5":
                HomePanel.DialerFragment.numberField.append(key);
                break;

            case "6":
                HomePanel.DialerFragment.numberField.append(key);
                break;

            case "7":
                HomePanel.DialerFragment.numberField.append(key);
                break;

            case "8":
                HomePanel.DialerFragment.numberField.append(key);
                break;

            case "9":
                HomePanel.DialerFragment.numberField.append(key);
                break;

            // Unlisted strings such as "+" or "10" fall through here and are ignored.
            default:
                break;
        }
    }
}
