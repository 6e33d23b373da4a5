package com.weather.application;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import weatherapi.WeatherApiServer;

/**
 * The start (not part of the test run): launches the app under Robolectric with the weather API
 * stand-in, the location permission granted and a last known location (-Dlat and -Dlon, London
 * by default), runs the main looper until the weather has loaded and prints the main screen's text.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        WeatherApiServer server = AppHost.startWeatherApi();
        AppHost.grantLocationPermission();
        AppHost.setLastKnownLocation(Double.parseDouble(System.getProperty("lat", "51.5")),
                Double.parseDouble(System.getProperty("lon", "-0.12")));
        Activity activity = AppHost.launch();
        RecyclerView forecast = activity.findViewById(R.id.weather_recview);
        AppHost.idleUntil(() -> forecast.getAdapter().getItemCount() == 40);
        print(activity.findViewById(android.R.id.content));
        server.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
