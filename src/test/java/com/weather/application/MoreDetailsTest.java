package com.weather.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import weatherapi.WeatherApiServer;

@RunWith(RobolectricTestRunner.class)
public class MoreDetailsTest {
    private WeatherApiServer server;

    @Before
    public void startWeatherApi() throws Exception {
        server = AppHost.startWeatherApi();
    }

    @After
    public void stopWeatherApi() {
        server.stop();
    }

    @Test
    public void moreDetailsListsTheForecastRowsAndDoneAndBackReturn() throws Exception {
        Activity main = MainActivityTest.launchWithLocation(51.5, -0.12);
        main.findViewById(R.id.btn_detail).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreDetails.class.getName(), opened.getComponent().getClassName());

        Activity details = Robolectric.buildActivity(MoreDetails.class, opened).setup().get();
        RecyclerView rows = details.findViewById(R.id.details_recview);
        assertEquals(40, rows.getAdapter().getItemCount());
        AppHost.idleUntil(() -> rows.getLayoutManager().findViewByPosition(0) != null);
        View first = rows.getLayoutManager().findViewByPosition(0);
        assertEquals(MainActivity.weathers.get(0).getDayname(), rowText(first, R.id.weather_tv_day));
        assertEquals("7.0\u00B0C", rowText(first, R.id.weather_tv_temp));
        assertEquals("MODERATE RAIN", rowText(first, R.id.weather_tv_condition));
        assertEquals("1.3  /mps", rowText(first, R.id.weather_tv_airspeed));
        assertFalse(rowText(first, R.id.weather_tv_time).isEmpty());
        assertFalse(rowText(first, R.id.weather_tv_date).isEmpty());
        assertEquals(R.drawable.clouds_80, rowImage(first, R.id.weather_iv_clouds));
        assertEquals(R.drawable.moderate_rain, rowImage(first, R.id.weather_iv_rain));

        details.findViewById(R.id.btn_done).performClick();
        assertTrue(details.isFinishing());
        Activity again = Robolectric.buildActivity(MoreDetails.class, opened).setup().get();
        again.findViewById(R.id.btn_back).performClick();
        assertTrue(again.isFinishing());
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int rowImage(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
