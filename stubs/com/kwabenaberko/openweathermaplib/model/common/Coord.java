// Part of the small working replacement of the weather client library (not served by any registry).
package com.kwabenaberko.openweathermaplib.model.common;

public class Coord {
    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
