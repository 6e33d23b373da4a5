/*
 * Holds one forecast entry: temperature and cloud value as doubles, plus text for sky condition,
 * day name, city and country, wind speed, coordinates and date. Values come in through the
 * eight-argument constructor or the setters and are read back through getters. WeatherAdapter uses
 * them this way when it binds a row.
 */
package com.weather.application;

public class Weather {

    /**
     * WeatherAdapter shows this number with a °C suffix.
     */
    double temprature;
    /**
     * WeatherAdapter upper-cases this for display and lower-cases it to choose the rain image.
     */
    String skycondition;
    String dayname;
    String citycontry;
    String windspeed;
    String coords;
    /**
     * WeatherAdapter passes this to Clouds.selectClouds to pick the cloud image.
     */
    double clouds;
    String todate;

    /**
     * Leaves every String null and both doubles at 0.0.
     */
    public Weather() {
    }

    /**
     * The argument order differs from the field order: todate is second, so callers pass
     * (temperature, date, sky, day, city, wind, coords, clouds).
     */
    public Weather(double temprature,String todate , String skycondition, String dayname, String citycontry, String windspeed, String coords, double clouds) {
        this.temprature = temprature;
        this.skycondition = skycondition;
        this.dayname = dayname;
        this.citycontry = citycontry;
        this.windspeed = windspeed;
        this.coords = coords;
        this.clouds = clouds;
        this.todate = todate;
    }

    public double getTemprature() {
        return temprature;
    }

    public void setTemprature(double temprature) {
        this.temprature = temprature;
    }

    public String getSkycondition() {
        return skycondition;
    }

    public void setSkycondition(String skycondition) {
        this.skycondition = skycondition;
    }

    public String getDayname() {
        return dayname;
    }

    public void setDayname(String dayname) {
        this.dayname = dayname;
    }

    public String getTodate() {
        return todate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }

    public String getCitycontry() {
        return citycontry;
    }

    public void setCitycontry(String citycontry) {
        this.citycontry = citycontry;
    }

    public String getWindspeed() {
        return windspeed;
    }

    public void setWindspeed(String windspeed) {
        this.windspeed = windspeed;
    }

    public String getCoords() {
        return coords;
    }

    public void setCoords(String coords) {
        this.coords = coords;
    }

    public double getClouds() {
        return clouds;
    }

    public void setClouds(double clouds) {
        this.clouds = clouds;
    }

}
