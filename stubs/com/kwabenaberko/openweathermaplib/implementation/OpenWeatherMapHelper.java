// Part of the small working replacement of the weather client library (not served by any registry).
package com.kwabenaberko.openweathermaplib.implementation;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kwabenaberko.openweathermaplib.implementation.callback.CurrentWeatherCallback;
import com.kwabenaberko.openweathermaplib.implementation.callback.ThreeHourForecastCallback;
import com.kwabenaberko.openweathermaplib.model.currentweather.CurrentWeather;
import com.kwabenaberko.openweathermaplib.model.threehourforecast.ThreeHourForecast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/**
 * Asks the weather API for the current weather and the five-day three-hour forecast, by city name
 * or by coordinates, on a background thread, and answers the callbacks on the main thread. An HTTP
 * error or a failed connection goes to onFailure.
 */
public class OpenWeatherMapHelper {
    /** The system property that holds the weather API's base URL. */
    public static final String BASE_URL_PROPERTY = "openweathermap.base.url";
    private static final String DEFAULT_BASE_URL = "https://api.openweathermap.org/data/2.5/";

    private final Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final String apiKey;
    private String units;

    public OpenWeatherMapHelper(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public void getCurrentWeatherByGeoCoordinates(double latitude, double longitude, CurrentWeatherCallback callback) {
        get("weather", coordinates(latitude, longitude), CurrentWeather.class, callback::onSuccess, callback::onFailure);
    }

    public void getCurrentWeatherByCityName(String city, CurrentWeatherCallback callback) {
        get("weather", cityName(city), CurrentWeather.class, callback::onSuccess, callback::onFailure);
    }

    public void getThreeHourForecastByGeoCoordinates(double latitude, double longitude, ThreeHourForecastCallback callback) {
        get("forecast", coordinates(latitude, longitude), ThreeHourForecast.class, callback::onSuccess, callback::onFailure);
    }

    public void getThreeHourForecastByCityName(String city, ThreeHourForecastCallback callback) {
        get("forecast", cityName(city), ThreeHourForecast.class, callback::onSuccess, callback::onFailure);
    }

    private static String coordinates(double latitude, double longitude) {
        return "lat=" + latitude + "&lon=" + longitude;
    }

    private static String cityName(String city) {
        return "q=" + URLEncoder.encode(city, StandardCharsets.UTF_8);
    }

    private <T> void get(String endpoint, String query, Class<T> type, Consumer<T> onSuccess, Consumer<Throwable> onFailure) {
        // The base URL is read from the system property on every request, with the public API as
        // the fallback. The library this class imitates reads no such property and always calls
        // its fixed address.
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL) + endpoint + "?" + query
                + "&units=" + units + "&appid=" + URLEncoder.encode(apiKey, StandardCharsets.UTF_8);
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    int code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + code + " from " + endpoint);
                    }
                    try (Reader body = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                        T answer = gson.fromJson(body, type);
                        mainThread.post(() -> onSuccess.accept(answer));
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                mainThread.post(() -> onFailure.accept(e));
            }
        }).start();
    }
}
