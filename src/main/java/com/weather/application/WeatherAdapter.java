/*
 * Binds a list of Weather entries into RecyclerView rows, each inflated from weather_forcast_unit
 * into a ProductHolder. A row shows its entry's day, temperature, upper-cased sky condition and
 * wind speed. It also shows a time and date worked out from the current clock plus three hours per
 * row position, not from the stored date. A Clouds helper picks the cloud and rain images from the
 * cloud value and the lower-cased sky condition.
 */
package com.weather.application;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class WeatherAdapter extends RecyclerView.Adapter<WeatherAdapter.ProductHolder> {

    ArrayList<Weather> weathers;
    /**
     * Set only by the two-argument constructor. With the one-argument constructor it keeps its
     * default of 0.
     */
    int fragment;
    /**
     * This is 3 hours in ms (10,800,000 / 3,600,000 = 3), so row 4 shows now + 12 h. threeHours *
     * position is int math and stays in range only up to position 198.
     */
    int threeHours = 10800000;
    public WeatherAdapter(int fragment, ArrayList<Weather> weathers) {
        this.fragment = fragment;
        this.weathers = weathers;
    }

    public WeatherAdapter(ArrayList<Weather> weathers) {
        this.weathers = weathers;
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weather_forcast_unit,parent,false);
        return new ProductHolder(view);
    }



    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        // Both formatters use the default locale and are built again on every bind. "hh:mm a"
        // gives a 12-hour time such as "04:00 PM", and "MMM d" gives a date such as "Jan 5".
        SimpleDateFormat formatdate = new SimpleDateFormat("MMM d");
        SimpleDateFormat formattime = new SimpleDateFormat("hh:mm a");

        holder.dayname.setText(weathers.get(position).getDayname());
        holder.temprature.setText(weathers.get(position).getTemprature()+"\u00b0C");
        // A null sky condition throws here.
        holder.skycondition.setText(weathers.get(position).getSkycondition().toUpperCase(Locale.ROOT));
        holder.windspeed.setText(weathers.get(position).getWindspeed());
        // The time is worked out when the row is bound, so a row bound again later shows a newer
        // time. For example, at 10:00 AM row 2 shows 04:00 PM.
        holder.time.setText(formattime.format(System.currentTimeMillis()+( threeHours * (position))));
        // This uses the same offset as the time but reads the clock separately. Rows that pass
        // midnight show the next day: at 10:00 PM, row 1 shows 1:00 AM with tomorrow's date.
        holder.datmonth.setText(formatdate.format(System.currentTimeMillis()+( threeHours * (position))));

        double clouds = weathers.get(position).getClouds();
        String weather = weathers.get(position).getSkycondition().toLowerCase(Locale.ROOT);
        // A new Clouds is made for each bound row. It returns the drawable ids set on the two
        // images below.
        Clouds cloudschoose = new Clouds();

        int cloutimg = cloudschoose.selectClouds(clouds);
        int rainimg = cloudschoose.selectRain(weather);

        holder.cloudimg.setImageResource(cloutimg);
        holder.rainimg.setImageResource(rainimg);


    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed in, so the list must not be null.
        return weathers.size();
    }

    /**
     * Looks up each row's views once so later binds can reuse them. citycontry and coords are
     * never looked up here, so they stay null.
     */
    public class ProductHolder extends RecyclerView.ViewHolder {

        TextView temprature;
        TextView skycondition;
        TextView dayname;
        TextView citycontry;
        TextView windspeed;
        TextView coords;
        ImageView cloudimg;
        ImageView rainimg;
        TextView datmonth;
        TextView time;


        public ProductHolder(@NonNull View itemView) {
            super(itemView);

            temprature = itemView.findViewById(R.id.weather_tv_temp);
            skycondition = itemView.findViewById(R.id.weather_tv_condition);
            dayname = itemView.findViewById(R.id.weather_tv_day);
            windspeed = itemView.findViewById(R.id.weather_tv_airspeed);
            cloudimg = itemView.findViewById(R.id.weather_iv_clouds);
            rainimg = itemView.findViewById(R.id.weather_iv_rain);
            datmonth = itemView.findViewById(R.id.weather_tv_date);
            time = itemView.findViewById(R.id.weather_tv_time);

        }
    }

    /**
     * Keeps the adView found inside the item view it is given.
     */
    public class AdHolder extends RecyclerView.ViewHolder {

        AdView adView;

        public AdHolder(@NonNull View itemView) {
            super(itemView);

            adView = itemView.findViewById(R.id.adView);
        }
    }

}
