/*
 * Opens a web page on tap. A fixed string is decoded by StringDecoder, parsed as a URI and sent as
 * an ACTION_VIEW intent through the settings panel's launcher activity.
 */
package settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.imageactions.StringDecoder;

public final class InfoLinkListener implements View.OnClickListener {
    
    public final SettingsPanel presenter;
    
    public InfoLinkListener(SettingsPanel view){
        presenter=view;
    }
    
    @Override
    public final void onClick(View v){
        // Any exception is caught and printed, so the tap does nothing rather than crashing. This
        // includes a decode error or an ActivityNotFoundException when no app can view the URI.
        try{
            Intent browserIntent=new Intent(Intent.ACTION_VIEW,Uri.parse(StringDecoder.decode("NrD0CSC7gNTtbVRhP6+NwS38xRQr9njalDTShMV6ZB2es3/at0NJ/7O5jihbsK+Ul2qTheiQsPPYIOXjijMhWnrAk10hI+7ZfJQa0aVR9dS7GVDG5Vzq2k4pgggb3rlqndcOR6Ec5KuOjs4WRzoYuEqjlttXd53gI8zaSUF4bH4=")));
            presenter.launcher.startActivity(browserIntent);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
        
}
