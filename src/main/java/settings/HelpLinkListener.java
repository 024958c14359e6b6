/*
 * Opens a web page when its view is tapped. The click decodes a fixed string with StringDecoder,
 * parses it as a URI and starts an ACTION_VIEW intent through the settings panel's launcher
 * activity.
 */
package settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.imageactions.StringDecoder;

public final class HelpLinkListener implements View.OnClickListener {
    
    public final SettingsPanel presenter;
    
    public HelpLinkListener(SettingsPanel view){
        presenter=view;
    }
    
    @Override
    public final void onClick(View v){
        // Any failure is caught and printed, so the tap does nothing instead of crashing the
        // settings screen. This includes a decode error or an ActivityNotFoundException when no
        // app handles the intent.
        try{
            Intent browserIntent=new Intent(Intent.ACTION_VIEW,Uri.parse(StringDecoder.decode("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M=")));
            presenter.launcher.startActivity(browserIntent);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
        
}
