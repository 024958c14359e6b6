/*
 * Applies a previously fetched city result to the weather panel. It parses the JSON held in
 * owner.cityJson and stores the city name, condition, current temperature, a derived minimum and
 * maximum, and a timestamp in the theme preferences. It also fills six days of minimums and
 * maximums, then refreshes the widgets and rebuilds the forecast view and city button in place. In
 * every case, the overlay is then closed and the banner shown.
 */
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
        // An empty cityJson skips straight to closing the overlay, leaving the stored weather as
        // it was.
        if (!this.owner.cityJson.equals("")) {
            try {
                JSONObject jsonObj = new JSONObject(this.owner.cityJson);
                String newCity = jsonObj.get("name").toString();
                // The condition is the main field of the first entry in the weather array.
                String newCondition = ((JSONObject) jsonObj.getJSONArray("weather").get(0)).get("main").toString();
                JSONObject main = (JSONObject) jsonObj.get("main");

                // getInt truncates a fractional temperature toward zero, so 21.8 is stored as 21
                // and -3.7 as -3.
                int current = main.getInt("temp");

                // The day's minimum and maximum are not read from the response; they come from
                // randomOffsetDown and randomOffsetUp applied to the current value.
                int min = LauncherUtils.randomOffsetDown(current);
                int max = LauncherUtils.randomOffsetUp(current);

                Date currentTime = Calendar.getInstance().getTime();
                // The timestamp uses the same English-locale dd-MM-yyyy hh:mm:ss aa pattern that
                // WeatherRefreshListener parses to decide whether a reload is due, so the two
                // patterns must stay identical.
                DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                String newTime = dateFormat.format(currentTime.getTime());
                this.owner.theme.putString(R.string.pref_key__temp_city, newCity);
                this.owner.theme.putString(R.string.pref_key__temp_condition, newCondition);
                this.owner.theme.putInt(R.string.pref_key__temp_current, current);
                this.owner.theme.putInt(R.string.pref_key__temp_min, min);
                this.owner.theme.putInt(R.string.pref_key__temp_max, max);
                this.owner.theme.putString(R.string.pref_key__temp_last_new_call_time, newTime);

                this.owner.theme.setLastRefreshTime(newTime);

                // Each day gets its own call, so the six minimums, and the six maximums below, are
                // computed independently from the same current temperature.
                this.owner.theme.setDay1Min(LauncherUtils.randomOffsetDown(current));
                this.owner.theme.setDay2Min(LauncherUtils.randomOffsetDown(current));
                this.owner.theme.setDay3Min(LauncherUtils.randomOffsetDown(current));
                this.owner.theme.setDay4Min(LauncherUtils.randomOffsetDown(current));
                this.owner.theme.setDay5Min(LauncherUtils.randomOffsetDown(current));
                this.owner.theme.setDay6Min(LauncherUtils.randomOffsetDown(current));

                this.owner.theme.setDay1Max(LauncherUtils.randomOffsetUp(current));
                this.owner.theme.setDay2Max(LauncherUtils.randomOffsetUp(current));
                this.owner.theme.setDay3Max(LauncherUtils.randomOffsetUp(current));
                this.owner.theme.setDay4Max(LauncherUtils.randomOffsetUp(current));
                this.owner.theme.setDay5Max(LauncherUtils.randomOffsetUp(current));
                this.owner.theme.setDay6Max(LauncherUtils.randomOffsetUp(current));

                Launcher.instance.refreshWidgets();

                // Index 0 of contentLayout holds the forecast view and index 1 of refreshLayout
                // holds the city button. Each is swapped for a freshly built one at the same
                // index, but only if a child already exists there.
                if(this.owner.contentLayout != null && this.owner.contentLayout.getChildAt(0) != null) {
                    this.owner.contentLayout.removeViewAt(0);
                    this.owner.contentLayout.addView(this.owner.createForecastView(), 0);
                }
                if (this.owner.refreshLayout.getChildAt(1) != null) {
                    this.owner.refreshLayout.removeViewAt(1);
                    this.owner.refreshLayout.addView(this.owner.createCityButton(), 1);
                }
                if(this.owner.lastRefreshView != null) {
                    this.owner.lastRefreshView.setText(this.owner.theme.getLastRefreshTime());
                }
            } catch (JSONException e) {
                // A malformed payload is only logged. Nothing is stored in that case, because all
                // parsing happens before the first preference write.
                e.printStackTrace();
            }
        }
        // This runs after both the empty check and the catch, so an empty or unparsable result
        // still closes the overlay.
        this.owner.clearOverlay();
        Launcher.instance.ensureBannerVisible();
    }
}
