/*
 * Places a call to the number typed into the dialer's shared static numberField. On API 23 and up,
 * the CALL_PHONE permission is checked first. If it is missing, it is requested, and that click
 * dials nothing, so the user must press again once it is granted. An empty field shows a toast.
 * Otherwise an ACTION_CALL intent with a tel: URI is started and the field is cleared.
 */
package app.dialer;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.alvaria.striplauncher4.R;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class CallButtonListener implements View.OnClickListener {

    public final Context context;
    public final HomePanel.DialerFragment owner;

    public CallButtonListener(HomePanel.DialerFragment fragment, Context ctx) {
        owner = fragment;
        context = ctx;
    }


    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT > 22) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 23 comes back to the activity's permission-result callback.
                // requireActivity throws if the fragment is not attached.
                ActivityCompat.requestPermissions(owner.requireActivity(), new String[]{Manifest.permission.CALL_PHONE}, 23);
            } else {
                try {
                    // Only a truly empty field is refused; the text is not trimmed, so a lone
                    // space would still be dialed.
                    if (HomePanel.DialerFragment.numberField.getText().toString().equals("")) {
                        Toast.makeText(context, context.getResources().getString(R.string.enter_number),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // Uri.encode escapes '#', which would otherwise begin a URI fragment and
                        // cut the number short. For example, "*#06#" becomes "*%2306%23", while
                        // '*' and digits are left as they are.
                        Uri uri = Uri.parse("tel:" + Uri.encode(HomePanel.DialerFragment.numberField
                                .getText().toString()));
                        Intent intent = new Intent(Intent.ACTION_CALL, uri);
                        context.startActivity(intent);
                        // The field is cleared only after startActivity returns. If no activity
                        // can place the call, the exception skips this line and the number stays
                        // for another try.
                        HomePanel.DialerFragment.numberField.setText("");
                    }
                } catch (ActivityNotFoundException anfe) {
                    // nothing can place the call; ignore
                }
            }
        } else {
            // Below API 23 the call permission is not checked at run time, so dialing proceeds
            // directly.
            try {
                if (HomePanel.DialerFragment.numberField.getText().toString().equals("")) {
                    Toast.makeText(context, context.getResources().getString(R.string.enter_number),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Uri uri = Uri.parse("tel:" + Uri.encode(HomePanel.DialerFragment.numberField
                            .getText().toString()));
                    Intent intent = new Intent(Intent.ACTION_CALL, uri);
                    context.startActivity(intent);
                    HomePanel.DialerFragment.numberField.setText("");
                }
            } catch (ActivityNotFoundException anfe) {
                // nothing can place the call; ignore
            }
        }
    }
}
