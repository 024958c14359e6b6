/*
 * Handles the weather refresh button. Online, it compares the stored time of the last weather call
 * with the moment two hours ago. If the last call is older, or its time cannot be parsed, it
 * starts a WeatherTask for the saved city and rebuilds the forecast view. Otherwise it only
 * records the refresh time and shows the progress layout for five seconds. Offline, it reports the
 * missing connection in the same way as UnitDialogClickListener.
 */
package app.weather;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.alvaria.striplauncher4.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.LauncherUtils;

public final class WeatherRefreshListener implements View.OnClickListener {
    public final WeatherPanel owner;
    public WeatherRefreshListener(WeatherPanel owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        if(LauncherUtils.isNetworkAvailable()) {
            // When no call time is stored, a fixed old default is used, so the first refresh
            // normally counts as stale.
            String previousDate = this.owner.theme.getString(R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM");
            boolean timeFlag = false;
            try {
                DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.HOUR, -2);
                Date minTime = calendar.getTime();
                // The time two hours ago is formatted and parsed back through the same pattern,
                // which drops milliseconds so both dates compare to the second. For example, at
                // 14:30:00 the cutoff is 12:30:00: a last call at 12:00:00 is earlier and sets
                // timeFlag, while one at 13:00:00 does not.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                String timeGenerated = dateFormat.format(minTime);
                Date minDate = formatter.parse(timeGenerated);
                Date lastDate = formatter.parse(previousDate);
                // Reload only when the last call is more than two hours old
                if (minDate != null && minDate.compareTo(lastDate) > 0) {
                    timeFlag = true;
                }
            } catch (ParseException e) {
                // An unreadable stored time is treated as stale, which forces a reload instead of
                // blocking one.
                e.printStackTrace();
                timeFlag = true;
            }

            if(timeFlag) {
                String city = this.owner.theme.getTempCity();
                // Passes flags true, false, the reverse of the search path in SearchClickListener.
                this.owner.new WeatherTask(true, false).execute(city);
                // The forecast view at index 0 is rebuilt right after the task is started, and
                // only if a child exists there.
                if (this.owner.contentLayout != null && this.owner.contentLayout.getChildAt(0) != null) {
                    this.owner.contentLayout.removeViewAt(0);
                    this.owner.contentLayout.addView(this.owner.createForecastView(), 0);
                }
            } else {
                Date currentTime = Calendar.getInstance().getTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                String now = dateFormat.format(currentTime);
                // Within the two-hour window no request is made, but the refresh time is still
                // updated, and searchMode stays true while the progress layout is shown.
                this.owner.theme.setLastRefreshTime(now);
                if (this.owner.weatherProgressLayout != null) {
                    this.owner.weatherProgressLayout.setVisibility(View.VISIBLE);
                }
                this.owner.searchMode = true;
                // The Handler is bound to the thread running onClick, so after five seconds the
                // runnable runs there. It hides the progress layout, clears searchMode and shows
                // the recorded time, and does nothing if the progress layout is null by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (owner.weatherProgressLayout != null) {
                            owner.weatherProgressLayout.setVisibility(View.GONE);
                            owner.searchMode = false;
                            owner.lastRefreshView.setText(now);
                        }
                    }
                }, 5000);
            }
        } else {
            String message = this.owner.launcher.getResources().getString(R.string.connectToInternet);
            // API 22 and above get a themed snackbar; older versions fall back to a short toast.
            if(Build.VERSION.SDK_INT >= 22) {
                LauncherUtils.showSnackbar(this.owner.contentLayout, message, this.owner.themeColorHex);
            } else {
                Toast.makeText(this.owner.launcher, message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
