// Part of the small working replacement of the weather client library (not served by any registry).
package com.kwabenaberko.openweathermaplib.model.threehourforecast;

import java.util.List;

/**
 * The five-day forecast in three-hour slots, as the weather API's forecast answer gives it.
 */
public class ThreeHourForecast {
    private List<ThreeHourForecastWeather> list;

    public List<ThreeHourForecastWeather> getList() {
        return list;
    }
}
