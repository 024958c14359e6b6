package app.weather;

import static app.dialer.PanelTestSupport.click;
import static app.dialer.PanelTestSupport.findAll;
import static app.dialer.PanelTestSupport.openTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.LauncherTestSupport;
import com.alvaria.striplauncher4.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import app.dial2.WeatherGaugeView;
import app.dialer.HomePanel;
import app.dialer.SecondMenuListener;
import app.util.AppPreferences;
import forecast.ForecastView;
import weatherstub.WeatherStubServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherTabTest {
    WeatherStubServer server;
    Launcher launcher;
    View tab;
    WeatherPanel weather;

    @Before
    public void openWeather() throws Exception {
        server = new WeatherStubServer().put("Lisbon", "Snow", 3).put("Oslo", "Rain", -2);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        launcher = LauncherTestSupport.startBehindCheck();
        AppPreferences.instance.putString(R.string.pref_key__weather_url, server.url());
        AppPreferences.instance.putString(R.string.pref_key__temp_city, "Lisbon");
        AppPreferences.instance.putString(R.string.pref_key__temp_unit, "C");
        AppPreferences.instance.putString(R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM");
        tab = openTab(launcher, 1, HomePanel.SettingsFragment.class);
        for (ImageView icon : findAll(tab, ImageView.class)) {
            if (icon.hasOnClickListeners() && icon.getDrawable() != null
                    && shadowListener(icon) instanceof SecondMenuListener) {
                click(icon);
            }
        }
        weather = (WeatherPanel) launcher.currentDialog;
    }

    static Object shadowListener(View view) {
        return org.robolectric.Shadows.shadowOf(view).getOnClickListener();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    WeatherGaugeView gauge() {
        return findAll(tab, WeatherGaugeView.class).get(0);
    }

    void search(String city) {
        click(weather.refreshLayout.getChildAt(1));
        weather.cityEditText.setText(city);
        click(weather.searchButton);
    }

    @Test
    public void refreshLoadsTheSavedCityFromTheServer() {
        assertEquals("WEATHER", Launcher.screenStack.peek());
        click(weather.refreshLayout.getChildAt(0));
        assertEquals(3, AppPreferences.instance.getTempCurrent());
        assertEquals("Snow", AppPreferences.instance.getTempCondition());
        assertEquals("3°C", gauge().tempText);
        ForecastView forecast = (ForecastView) weather.contentLayout.getChildAt(0);
        assertEquals(3, forecast.current);
        assertEquals("Snow", forecast.condition);
    }

    @Test
    public void searchedCityIsConfirmedAndSaved() {
        search("oslo");
        assertEquals("Oslo", weather.cityNameView.getText().toString());
        click(findAll(weather.confirmButtonsLayout, TextView.class).get(0));
        assertEquals("Oslo", AppPreferences.instance.getTempCity());
        assertEquals(-2, AppPreferences.instance.getTempCurrent());
        assertEquals("Oslo", gauge().windText);
    }

    @Test
    public void cityTheServerDoesNotKnowIsReportedAndNotSaved() {
        search("Atlantis");
        assertEquals(launcher.getString(R.string.unableToFindCity), weather.cityNameView.getText().toString());
        assertEquals(View.VISIBLE, weather.clearButton.getVisibility());
        assertEquals("Lisbon", AppPreferences.instance.getTempCity());
    }

    @Test
    public void refreshWithoutANetworkSaysSoInASnackbarThatDismisses() {
        ConnectivityManager connectivity = (ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(weather.refreshLayout.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SnackbarContentLayout content = findAll(launcher.getWindow().getDecorView(), SnackbarContentLayout.class).get(0);
        assertTrue(content.isShown());
        assertEquals(launcher.getString(R.string.connectToInternet), content.getMessageView().getText().toString());
        assertEquals("Lisbon", AppPreferences.instance.getTempCity());
        click(content.getActionView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(content.isShown());
    }

    @Test
    public void fahrenheitIsChosenInTheUnitDialog() {
        click(weather.refreshLayout.getChildAt(0));
        click(weather.refreshLayout.getChildAt(2));
        AppCompatRadioButton fahrenheit = findAll(weather.overlayLayout, AppCompatRadioButton.class).get(1);
        click(fahrenheit);
        assertEquals("F", AppPreferences.instance.getTempUnit());
        assertEquals(launcher.getString(R.string.fahrenheit), weather.tempUnitView.getText().toString());
        assertEquals("37°F", gauge().tempText);
        assertEquals(View.GONE, weather.overlayLayout.getVisibility());
    }
}
