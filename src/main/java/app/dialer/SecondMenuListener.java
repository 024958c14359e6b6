package app.dialer;

import android.view.View;

import app.util.LauncherUtils;

public final class SecondMenuListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        LauncherUtils.openWeather();
    }
}
