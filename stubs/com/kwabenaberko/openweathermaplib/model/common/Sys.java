// Part of the small working replacement of the weather client library (not served by any registry).
package com.kwabenaberko.openweathermaplib.model.common;

public class Sys {
    private String country;
    /** Seconds since the epoch. */
    private Long sunrise;

    public String getCountry() {
        return country;
    }

    public Long getSunrise() {
        return sunrise;
    }
}
