package com.weather.application;

/**
 * Picks the weather images: the cloud image from the cloud cover and the rain image from the
 * weather description.
 */
public class Clouds {

    private static final int[] CLOUD_STEPS = {R.drawable.clouds_0, R.drawable.clouds_10,
            R.drawable.clouds_20, R.drawable.clouds_30, R.drawable.clouds_40, R.drawable.clouds_50,
            R.drawable.clouds_60, R.drawable.clouds_70, R.drawable.clouds_80, R.drawable.clouds_90,
            R.drawable.clouds_100};

    /**
     * The cloud cover in percent (0 to 100) gives the cloud image of the nearest ten.
     */
    public int selectClouds(double clouds) {
        int step = (int) Math.round(clouds / 10);
        return CLOUD_STEPS[Math.max(0, Math.min(10, step))];
    }

    /**
     * The description as the weather service writes it, in lower case ("light rain", "thunderstorm",
     * "mist", ...). Thunder goes before snow and snow before rain, so mixed descriptions show the
     * strongest kind.
     */
    public int selectRain(String description) {
        if (description.contains("thunder")) {
            return R.drawable.thunder;
        }
        if (description.contains("snow") || description.contains("sleet")) {
            return description.contains("light") ? R.drawable.light_snow : R.drawable.medium_snow;
        }
        if (description.contains("rain") || description.contains("drizzle")) {
            if (description.contains("heavy") || description.contains("extreme")) {
                return R.drawable.heavy_rain;
            }
            if (description.contains("light") || description.contains("drizzle")) {
                return R.drawable.light_rain;
            }
            return R.drawable.moderate_rain;
        }
        if (description.contains("mist") || description.contains("fog") || description.contains("haze")
                || description.contains("smoke")) {
            return R.drawable.fog;
        }
        return R.drawable.no_rain;
    }
}
