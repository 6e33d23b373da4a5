// Part of the small working replacement of the weather client library (not served by any registry).
package com.kwabenaberko.openweathermaplib.model.common;

public class Wind {
    private double speed;

    public double getSpeed() {
        return speed;
    }
}
