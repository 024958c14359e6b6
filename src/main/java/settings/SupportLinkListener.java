/*
 * Opens a web page on tap. A fixed string is decoded by StringDecoder, parsed as a URI and
 * launched as an ACTION_VIEW intent from the settings panel's launcher activity.
 */
package settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.imageactions.StringDecoder;

public final class SupportLinkListener implements View.OnClickListener {
    
    public final SettingsPanel presenter;
    
    public SupportLinkListener(SettingsPanel view){
        presenter=view;
    }
    
    @Override
    public final void onClick(View v){
        // Any exception is caught and printed, so the tap does nothing instead of crashing. This
        // includes a decode failure or an ActivityNotFoundException when no app handles the URI.
        try{
            Intent browserIntent=new Intent(Intent.ACTION_VIEW,Uri.parse(StringDecoder.decode("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c=")));
            presenter.launcher.startActivity(browserIntent);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
        
}
