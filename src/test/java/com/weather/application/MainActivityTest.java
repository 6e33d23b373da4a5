/*
 * Drives MainActivity and MoreDetails under Robolectric against the weather API server that
 * AppHost starts before each test and stops after it. Most tests grant the location permission and
 * set a last known location before launch. They then run the main looper until both weather
 * answers have arrived, because the weather client answers from background threads by posting to
 * the main looper. Dexter's permission screen, the GPS dialog, the share and store intents and a
 * loaded interstitial are played by hand through Robolectric shadows and a subclass of the ad. The
 * expected texts and images are those that the server's answers for London and Oslo must produce.
 */
package com.weather.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.karumi.dexter.DexterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import weatherapi.WeatherApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * These three arrays line up by index: DAYS[d], TEMPS[d] and IMAGES[d] are the views of the
     * same dashboard day.
     */
    private static final int[] DAYS = {R.id.day_1, R.id.day_2, R.id.day_3, R.id.day_4};
    private static final int[] TEMPS = {R.id.temp_1, R.id.temp_2, R.id.temp_3, R.id.temp_4};
    private static final int[] IMAGES = {R.id.image_1, R.id.image_2, R.id.image_3, R.id.image_4};

    /**
     * A new server is started for each test. Its base URL goes into a system property, and the
     * weather client reads that property on every request.
     */
    private WeatherApiServer server;

    @Before
    public void startWeatherApi() throws Exception {
        server = AppHost.startWeatherApi();
    }

    @After
    public void stopWeatherApi() {
        // JUnit runs @After even when the test has failed, so the port is released between tests.
        server.stop();
    }

    @Test
    public void launchShowsTheMainScreenAndAsksForLocationThroughDexter() throws Exception {
        Activity main = AppHost.launch();

        assertTrue(main instanceof MainActivity);
        assertTrue(main.findViewById(R.id.weather_recview) instanceof RecyclerView);
        // The theme is read from the application info, so it is the application's theme and not
        // one set on the activity.
        assertEquals(R.style.Theme_RichWeather, main.getApplicationInfo().theme);
        assertTrue(((AppCompatActivity) main).getSupportActionBar() != null);
        // answerDexter asserts that the next activity the application started is Dexter's, which
        // is how this test checks that the launch asks for the permission.
        answerDexter(PackageManager.PERMISSION_GRANTED);
    }

    @Test
    public void weatherHereShowsTheNearestCityAndItsForecast() throws Exception {
        // The expected city and the coordinates 51.51, -0.13 differ from the position given here,
        // so the dashboard must show them from the server's answer rather than from the device
        // location.
        Activity main = launchWithLocation(51.5, -0.12);

        assertEquals("London, GB", text(main, R.id.tv_cityName));
        assertEquals("11.0\u00B0c", text(main, R.id.tv_temprature));
        assertEquals("light rain", text(main, R.id.tv_weatherDescription));
        assertEquals("51.51, -0.13", text(main, R.id.tv_coordinates));
        assertEquals("Humidity: 81%", text(main, R.id.humidity));
        // clouds_80 means the current cloud cover rounds to step 8, that is, anything from 75 up
        // to just under 85.
        assertEquals(R.drawable.clouds_80, image(main, R.id.weather_image));
        assertEquals(R.drawable.light_rain, image(main, R.id.rain_image));
        // Fixes slot 9 at full cloud, so the image check for the first day below expects
        // clouds_100.
        assertEquals(100, MainActivity.weathers.get(9).getClouds(), 0);
        for (int day = 0; day < 4; day++) {
            // Day d reads forecast slot 9 + 8d. At three hours a slot, eight slots make 24 hours,
            // so the days use slots 9, 17, 25 and 33.
            Weather slot = MainActivity.weathers.get(9 + 8 * day);
            assertEquals(slot.getDayname(), text(main, DAYS[day]));
            // Day temperatures end in an upper-case C, while the current temperature above ends in
            // a lower-case c.
            assertEquals(slot.getTemprature() + "\u00B0C", text(main, TEMPS[day]));
            assertEquals(new Clouds().selectClouds(slot.getClouds()), image(main, IMAGES[day]));
        }
    }

    @Test
    public void refusedPermissionIsToldInAToast() throws Exception {
        // No permission is granted before launch, so Dexter's screen opens, and it is answered
        // with a denial.
        AppHost.launch();
        answerDexter(PackageManager.PERMISSION_DENIED);

        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION + "is neccessary to show weather.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noLocationFixOffersLocationSettingsAndChecksAgainOnReturn() throws Exception {
        // The permission is granted but no last known location is set, so the fused location
        // client answers null, and the test expects the GPS dialog.
        AppHost.grantLocationPermission();
        Activity main = AppHost.launch();
        AppHost.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your GPS seems to be disabled, do you want to enable it?",
                shadowOf(dialog).getMessage().toString());

        // The positive button is expected to start the location settings screen for a result, with
        // request code 101.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idleUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(101, settings.requestCode);

        // Coming back from settings with still no location is expected to toast "ON RESULT" and to
        // show a new dialog, distinct from the first one.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        AppHost.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        assertEquals("ON RESULT", ShadowToast.getTextOfLatestToast());
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button dismisses the second dialog, and the wait runs until it is no longer
        // showing.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idleUntil(() -> !again.isShowing());
    }

    @Test
    public void cityNameTogglesTheSearchBarAndAnEmptySearchHidesIt() throws Exception {
        AppHost.grantLocationPermission();
        Activity main = AppHost.launch();
        View bar = main.findViewById(R.id.layout_setlocation);

        // The city name toggles the search bar. It is shown, hidden, then shown again, and
        // searching with the empty field must hide it.
        main.findViewById(R.id.tv_cityName).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        main.findViewById(R.id.tv_cityName).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        main.findViewById(R.id.tv_cityName).performClick();
        main.findViewById(R.id.img_search).performClick();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void searchedCityReplacesTheWeatherAndAnUnknownCityIsToldInAToast() throws Exception {
        Activity main = launchWithLocation(51.5, -0.12);
        View progress = main.findViewById(R.id.weather_progress);

        // The query carries spaces and capitals, and the test expects it to find Oslo all the
        // same.
        search(main, "  OSLO ");
        // The looper has not run between the click and this check, so the progress view must
        // become visible synchronously on the click.
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Waits until both the current weather (the city name) and the forecast (the first slot)
        // have switched to Oslo, because the two answers arrive separately.
        AppHost.idleUntil(() -> text(main, R.id.tv_cityName).equals("Oslo, NO")
                && MainActivity.weathers.get(0).getSkycondition().equals("overcast clouds"));
        // The current description differs from the first slot's "overcast clouds", so each view is
        // checked against its own answer.
        assertEquals("light snow", text(main, R.id.tv_weatherDescription));
        assertEquals(R.drawable.light_snow, image(main, R.id.rain_image));
        assertEquals(40, ((RecyclerView) main.findViewById(R.id.weather_recview)).getAdapter().getItemCount());
        assertEquals(View.GONE, progress.getVisibility());

        // An unknown city must end in the error toast while the Oslo weather stays on screen.
        search(main, "atlantis");
        AppHost.idleUntil(() -> "something went wrong.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Oslo, NO", text(main, R.id.tv_cityName));
    }

    @Test
    public void shareSendsTheDashboardDaysAndTheStoreLinkOnceTheForecastHasLoaded() throws Exception {
        AppHost.grantLocationPermission();
        Activity loading = AppHost.launch();
        // With no location set, no forecast has loaded, and share is expected to start nothing.
        loading.findViewById(R.id.btn_share).performClick();
        assertNull(shadowOf(loading).getNextStartedActivity());

        Activity main = launchWithLocation(51.5, -0.12);

        main.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String message = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message.contains("*London, GB*"));
        for (int day = 0; day < 4; day++) {
            // Each day line is the day name, five spaces, the temperature text and a newline,
            // exactly as the dashboard shows them.
            assertTrue(message.contains(text(main, DAYS[day]) + "     " + text(main, TEMPS[day]) + "\n"));
        }
        assertTrue(message.endsWith(" https://play.google.com/store/apps/details?id=com.weather.application"));
    }

    @Test
    public void rateOpensTheStorePage() throws Exception {
        AppHost.grantLocationPermission();
        Activity main = AppHost.launch();

        // Rate is tried without any forecast, so it does not depend on loaded weather.
        main.findViewById(R.id.btn_rate).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.weather.application", rate.getDataString());
    }

    @Test
    public void moreDetailsListsTheForecastRowsAndDoneAndBackReturn() throws Exception {
        Activity main = launchWithLocation(51.5, -0.12);
        main.findViewById(R.id.btn_detail).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreDetails.class.getName(), opened.getComponent().getClassName());

        // The details screen is built from the very intent that MainActivity started, so any
        // extras in that intent reach it.
        Activity details = Robolectric.buildActivity(MoreDetails.class, opened).setup().get();
        RecyclerView rows = details.findViewById(R.id.details_recview);
        assertEquals(40, rows.getAdapter().getItemCount());
        // RecyclerView lays out rows on a later looper pass, so the test waits for row 0 before
        // reading it.
        AppHost.idleUntil(() -> rows.getLayoutManager().findViewByPosition(0) != null);
        View first = rows.getLayoutManager().findViewByPosition(0);
        assertEquals(MainActivity.weathers.get(0).getDayname(), text(first, R.id.weather_tv_day));
        // Row 0 is expected to hold slot 0 of the London forecast: 7.0°C, the condition in upper
        // case, and a wind speed of 1.3 written with two spaces before "/mps".
        assertEquals("7.0\u00B0C", text(first, R.id.weather_tv_temp));
        assertEquals("MODERATE RAIN", text(first, R.id.weather_tv_condition));
        assertEquals("1.3  /mps", text(first, R.id.weather_tv_airspeed));
        assertFalse(text(first, R.id.weather_tv_time).isEmpty());
        assertFalse(text(first, R.id.weather_tv_date).isEmpty());
        // Slot 0's cloud cover rounds to step 8, and "moderate rain" maps to moderate_rain through
        // Clouds.selectRain.
        assertEquals(R.drawable.clouds_80, image(first, R.id.weather_iv_clouds));
        assertEquals(R.drawable.moderate_rain, image(first, R.id.weather_iv_rain));

        // Here no interstitial is held, because every load fails at once, so done and back each
        // finish the screen straight away.
        details.findViewById(R.id.btn_done).performClick();
        assertTrue(details.isFinishing());
        Activity again = Robolectric.buildActivity(MoreDetails.class, opened).setup().get();
        again.findViewById(R.id.btn_back).performClick();
        assertTrue(again.isFinishing());

        Activity withAd = Robolectric.buildActivity(MoreDetails.class, opened).setup().get();
        // The private field is filled by reflection to imitate a loaded ad. Done must then show
        // the ad once without finishing. Only the ad's dismissal finishes the screen and clears
        // the field.
        LoadedInterstitial ad = new LoadedInterstitial();
        Field loaded = MoreDetails.class.getDeclaredField("mInterstitialAd");
        loaded.setAccessible(true);
        loaded.set(withAd, ad);
        withAd.findViewById(R.id.btn_done).performClick();
        assertEquals(1, ad.shown);
        assertFalse(withAd.isFinishing());
        ad.callback.onAdDismissedFullScreenContent();
        assertTrue(withAd.isFinishing());
        assertNull(loaded.get(withAd));
    }

    /** An interstitial that has loaded, as the ad service hands it over; the user closes it. */
    private static final class LoadedInterstitial extends InterstitialAd {
        /**
         * Counts calls to show. The callback is kept so the test can dismiss the ad by hand.
         */
        int shown;
        FullScreenContentCallback callback;

        @Override
        public void show(Activity activity) {
            shown++;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }
    }

    /**
     * Permission and location must be in place before the launch. The wait ends when 40 forecast
     * slots are present and the city name contains a comma, as in "London, GB".
     */
    private static Activity launchWithLocation(double latitude, double longitude) throws Exception {
        AppHost.grantLocationPermission();
        AppHost.setLastKnownLocation(latitude, longitude);
        Activity main = AppHost.launch();
        AppHost.idleUntil(() -> MainActivity.weathers.size() == 40 && text(main, R.id.tv_cityName).contains(","));
        return main;
    }

    /** Plays the system's permission screen that Dexter starts. */
    private static void answerDexter(int result) throws Exception {
        // Dexter's screen is read from the application's shadow, not the activity's, so the screen
        // is looked for among what the application started.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), asked.getComponent().getClassName());
        DexterActivity screen = Robolectric.buildActivity(DexterActivity.class, asked).setup().get();
        // Delivers the answer that the system's permission dialog would give; the wait below then
        // runs until Dexter finishes its screen.
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{result});
        AppHost.idleUntil(screen::isFinishing);
    }

    /**
     * Assumes the search bar is hidden to begin with, because the first click on the city name
     * toggles it.
     */
    private static void search(Activity main, String city) {
        main.findViewById(R.id.tv_cityName).performClick();
        ((TextView) main.findViewById(R.id.et_location)).setText(city);
        main.findViewById(R.id.img_search).performClick();
    }

    private static String text(Activity activity, int id) {
        // Searches from the decor view, so the whole window is covered and not only the content
        // view.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int image(Activity activity, int id) {
        return image(activity.getWindow().getDecorView(), id);
    }

    private static int image(View root, int id) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so images compare
        // as R.drawable ids.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
