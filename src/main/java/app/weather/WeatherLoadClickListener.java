package app.weather;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LauncherUtils;

public final class WeatherLoadClickListener implements View.OnClickListener {
    public final WeatherPanel owner;
    public WeatherLoadClickListener(WeatherPanel owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        if (!this.owner.cityJson.equals("")) {
            try {
                JSONObject jsonObj = new JSONObject(this.owner.cityJson);
                String newCity = jsonObj.get("name").toString();
                String newCondition = ((JSONObject) jsonObj.getJSONArray("weather").get(0)).get("main").toString();
                JSONObject main = (JSONObject) jsonObj.get("main");

                int current = main.getInt("temp");

                int min = LauncherUtils.randomOffsetDown(current);
                int max = LauncherUtils.randomOffsetUp(current);

                Date currentTime = Calendar.getInstance().getTime();
                DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                String newTime = dateFormat.format(currentTime.getTime());
                this.owner.settings.putString(R.string.pref_key__temp_city, newCity);
                this.owner.settings.putString(R.string.pref_key__temp_condition, newCondition);
                this.owner.settings.putInt(R.string.pref_key__temp_current, current);
                this.owner.settings.putInt(R.string.pref_key__temp_min, min);
                this.owner.settings.putInt(R.string.pref_key__temp_max, max);
                this.owner.settings.putString(R.string.pref_key__temp_last_new_call_time, newTime);

                this.owner.settings.setLastRefreshTime(newTime);

                this.owner.settings.setForecastMin1(LauncherUtils.randomOffsetDown(current));
                this.owner.settings.setForecastMin2(LauncherUtils.randomOffsetDown(current));
                this.owner.settings.setForecastMin3(LauncherUtils.randomOffsetDown(current));
                this.owner.settings.setForecastMin4(LauncherUtils.randomOffsetDown(current));
                this.owner.settings.setForecastMin5(LauncherUtils.randomOffsetDown(current));
                this.owner.settings.setForecastMin6(LauncherUtils.randomOffsetDown(current));

                this.owner.settings.setForecastMax1(LauncherUtils.randomOffsetUp(current));
                this.owner.settings.setForecastMax2(LauncherUtils.randomOffsetUp(current));
                this.owner.settings.setForecastMax3(LauncherUtils.randomOffsetUp(current));
                this.owner.settings.setForecastMax4(LauncherUtils.randomOffsetUp(current));
                this.owner.settings.setForecastMax5(LauncherUtils.randomOffsetUp(current));
                this.owner.settings.setForecastMax6(LauncherUtils.randomOffsetUp(current));

                Launcher.instance.reloadAppData();

                if(this.owner.contentLayout != null && this.owner.contentLayout.getChildAt(0) != null) {
                    this.owner.contentLayout.removeViewAt(0);
                    this.owner.contentLayout.addView(this.owner.createForecastView(), 0);
                }
                if (this.owner.refreshLayout.getChildAt(1) != null) {
                    this.owner.refreshLayout.removeViewAt(1);
                    this.owner.refreshLayout.addView(this.owner.createCityButton(), 1);
                }
                if(this.owner.lastRefreshView != null) {
                    this.owner.lastRefreshView.setText(this.owner.settings.getLastRefreshTime());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.owner.clearOverlay();
        Launcher.instance.ensureBannerVisible();
    }
}
