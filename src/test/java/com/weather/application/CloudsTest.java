/*
 * Checks Clouds on worked inputs: cloud percentages on each side of the rounding boundaries, and
 * descriptions that reach each branch of selectRain, including mixed ones where the order of the
 * checks decides.
 */
package com.weather.application;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CloudsTest {
    private final Clouds clouds = new Clouds();

    @Test
    public void cloudCoverGivesTheImageOfTheNearestTen() {
        assertEquals(R.drawable.clouds_0, clouds.selectClouds(0));
        // 4.9 / 10 = 0.49 rounds to step 0, while 5 / 10 = 0.5 rounds up to step 1, so this pair
        // pins the half-way rule of Math.round.
        assertEquals(R.drawable.clouds_0, clouds.selectClouds(4.9));
        assertEquals(R.drawable.clouds_10, clouds.selectClouds(5));
        assertEquals(R.drawable.clouds_50, clouds.selectClouds(54));
        assertEquals(R.drawable.clouds_80, clouds.selectClouds(75));
        // 94.9 gives 9.49, which rounds to step 9; 95 gives 9.5, which rounds up to step 10, the
        // last of the eleven images.
        assertEquals(R.drawable.clouds_90, clouds.selectClouds(94.9));
        assertEquals(R.drawable.clouds_100, clouds.selectClouds(95));
        assertEquals(R.drawable.clouds_100, clouds.selectClouds(100));
    }

    @Test
    public void descriptionGivesItsKindOfWeather() {
        // This description contains both thunder and rain, and the thunder check runs first.
        assertEquals(R.drawable.thunder, clouds.selectRain("thunderstorm with light rain"));
        assertEquals(R.drawable.light_snow, clouds.selectRain("light snow"));
        assertEquals(R.drawable.medium_snow, clouds.selectRain("snow"));
        assertEquals(R.drawable.medium_snow, clouds.selectRain("sleet"));
        assertEquals(R.drawable.heavy_rain, clouds.selectRain("heavy intensity rain"));
        assertEquals(R.drawable.heavy_rain, clouds.selectRain("extreme rain"));
        assertEquals(R.drawable.moderate_rain, clouds.selectRain("moderate rain"));
        // It has rain but none of heavy, extreme, light or drizzle, so it falls through to
        // moderate.
        assertEquals(R.drawable.moderate_rain, clouds.selectRain("shower rain"));
        assertEquals(R.drawable.light_rain, clouds.selectRain("light rain"));
        // Drizzle counts as rain, and with no heavy or extreme it also counts as light.
        assertEquals(R.drawable.light_rain, clouds.selectRain("drizzle"));
        assertEquals(R.drawable.fog, clouds.selectRain("mist"));
        assertEquals(R.drawable.fog, clouds.selectRain("fog"));
        assertEquals(R.drawable.fog, clouds.selectRain("haze"));
        assertEquals(R.drawable.no_rain, clouds.selectRain("clear sky"));
        assertEquals(R.drawable.no_rain, clouds.selectRain("broken clouds"));
    }
}
