/*
 * Shows current weather and a five-day, three-hour forecast, either for the device's last known
 * location or for a typed city name, alongside banner and interstitial ads. onCreate first calls
 * typeCastView to bind views and build the helper, formatters and list, then starts ad loading and
 * the location permission check. A grant leads to getLocationAndWeather, whose last known location
 * feeds one current-weather request and one forecast request. Both forecast callbacks refill the
 * shared weathers list, refresh the horizontal list's adapter and call addToDash, which reads
 * slots 9, 17, 25 and 33 for the four day cards. The search box sends the same pair of requests by
 * city name, and a missing location opens a dialog leading to location settings, whose return
 * re-runs the permission check.
 */
package com.weather.application;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.kwabenaberko.openweathermaplib.implementation.OpenWeatherMapHelper;
import com.kwabenaberko.openweathermaplib.implementation.callback.CurrentWeatherCallback;
import com.kwabenaberko.openweathermaplib.implementation.callback.ThreeHourForecastCallback;
import com.kwabenaberko.openweathermaplib.model.currentweather.CurrentWeather;
import com.kwabenaberko.openweathermaplib.model.threehourforecast.ThreeHourForecast;
import com.kwabenaberko.openweathermaplib.model.threehourforecast.ThreeHourForecastWeather;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Holds every view reference and the request state as package-private fields, all assigned once by
 * typeCastView; the asynchronous weather, location and ad callbacks then write into these same
 * views.
 */
public class MainActivity extends AppCompatActivity {
    TextView temp,weatherDesc,cityCont,windSpeed,coord,today,maxTemp,minTemp,feelsLike,humidity,pressure,cloudspersen,dayone,daytwo,daythree,dayfour,tempone,temptwo,tempthree,tempfour;
    ImageView weatherImage,rainImage,loacationPin,imageone,imagetwo,imagethree,imagefour,imageSearch;
    ProgressBar weatherProgress;
    /**
     * Configured in typeCastView with the API key string resource and metric units, so
     * temperatures arrive in degrees Celsius and wind speed in metres per second.
     */
    OpenWeatherMapHelper helper;

    Button shareBtn,rateBtn,moreDetails;
    EditText searchLocation;

    RecyclerView weatherrec;
    /**
     * Wraps the same list instance as weathers, so the forecast callbacks change that list in
     * place and then call notifyDataSetChanged.
     */
    WeatherAdapter weatherAdapter;

    /**
     * Scratch reference reused by both forecast loops; after a fetch it points at the last of the
     * 40 entries.
     */
    Weather weather;
    boolean isPermission;
    LinearLayout editTextLayout;

    int LOCATION_REFRESH_TIME = 15000;

    int LOCATION_REFRESH_DISTANCE = 500;

    /**
     * Static, so one list is shared across activity instances; typeCastView replaces it with a
     * fresh empty list on every onCreate, and both the share button and addToDash index into it.
     */
    static public ArrayList<Weather> weathers;
    /**
     * Set only by the location-based current-weather request, not by a city search.
     */
    CurrentWeather gottenW;
    /**
     * Built as "name, country" by both current-weather callbacks and used as the place name in the
     * shared text; it stays null until one of them succeeds.
     */
    String cityCountryName;
    LocationManager mLocationManager;
    FusedLocationProviderClient fusedLocationClient;
    /**
     * Created in typeCastView: sdf gives the full day name for the header, and ssdf gives the
     * short day name used for each forecast slot.
     */
    SimpleDateFormat sdf,ssdf,datmonth,timeFormatter;

    AdView mAdView;



    /**
     * Null until an interstitial finishes loading, and null again after a load failure; the
     * details button checks it to decide whether to show the ad first.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before anything below, because the ad callbacks, click listeners and permission
        // flow all use the views, helper and list it assigns.
        typeCastView();


        // Ads are requested only after the SDK reports that initialization is complete; one
        // AdRequest is built there and reused for both the banner and the interstitial.
        MobileAds.initialize(MainActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);

               // The ad unit id comes from a string resource, and the loaded ad arrives
               // asynchronously in mInterstitialAd.
               InterstitialAd.load(MainActivity.this,getResources().getString(R.string.INTERSTITIAL_AD), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The mInterstitialAd reference will be null until
                                // an ad is loaded.
                                mInterstitialAd = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Clearing the reference makes the details button skip the ad and
                                // open MoreDetails directly.
                                mInterstitialAd = null;
                            }
                        });

            }
        });

        // The return value is ignored; weather loading is driven by the permission listener's
        // grant callback instead.
        checkPermissions();

        cityCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the city name toggles the search bar between shown and gone.
                if(editTextLayout.getVisibility()==View.VISIBLE){
                    editTextLayout.setVisibility(View.GONE);
                }else {
                    editTextLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        imageSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty query just closes the search bar and sends no request; a query of only
                // spaces passes this check and is sent as an empty string after trim.
                if(searchLocation.getText().toString().isEmpty()){
                    editTextLayout.setVisibility(View.GONE);
                }else {
                    // Trimmed and lowercased before being sent as the city name. The current
                    // weather and the forecast are requested separately, and whichever succeeds
                    // first, or a failed current-weather request, hides the progress bar.
                    String s = searchLocation.getText().toString().trim().toLowerCase();
                    editTextLayout.setVisibility(View.GONE);
                    weatherProgress.setVisibility(View.VISIBLE);
                    getCityweather(s);
                    getCityForcast(s);
                }
            }
        });

       shareBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Reads fixed indices up to 33 of weathers, so the list must hold at least 34
               // entries. That only holds after a forecast has loaded; until then nothing is shared.
               if (weathers.size() < 34) {
                   showMessage("No forecast to share yet.");
                   return;
               }
               Intent share = new Intent();
               share.setAction(Intent.ACTION_SEND);
               // Each line pairs a slot's short day name with its whole-degree temperature. Slots
               // 9, 17, 25 and 33 are eight three-hour steps apart, so they fall 27, 51, 75 and 99
               // hours after the fetch.
               share.putExtra(Intent.EXTRA_TEXT, "Next  *5 days Temperature* \uD83C\uDF21\uFE0F in *"+cityCountryName +"* \u26C5 \n \n" +
                       weathers.get(9).getDayname() +"     "+ weathers.get(9).getTemprature() + "\u00B0C\n\n" +
                       weathers.get(17).getDayname() +"     "+ weathers.get(17).getTemprature() + "\u00B0C\n\n" +
                       weathers.get(25).getDayname() +"     "+ weathers.get(25).getTemprature() + "\u00B0C\n\n" +
                       weathers.get(33).getDayname() +"     "+ weathers.get(33).getTemprature() + "\u00B0C\n\n"+"*see more details:*\n\uD83D\uDC49"+" https://play.google.com/store/apps/details?id="+getPackageName());
               share.setType("text/plain");

               startActivity(share);
           }
       });

        rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Targets this app's own store listing by putting its package name into the market
                // details URI.
                String appPackageName = getPackageName();
                Intent ratingIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appPackageName));
                startActivity(ratingIntent);
            }
        });

        moreDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a loaded ad, the details screen opens at once; with one, opening is
                // deferred to the callback set below.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MainActivity.this);

                    // MoreDetails is started both on dismissal and on a failed show, so the user
                    // reaches it whichever way the ad ends; the other overrides only call through
                    // to the base class.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            startActivity(new Intent(MainActivity.this, MoreDetails.class));
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            startActivity(new Intent(MainActivity.this, MoreDetails.class));
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                        }
                    });
                }else{
                    startActivity(new Intent(MainActivity.this, MoreDetails.class));

                }
            }
        });
       
    }

    

    /**
     * Binds every view, then builds the non-view state the rest of the class depends on: the
     * horizontal forecast list with its adapter, the date formatters, the weather helper and the
     * fused location client. It also assigns a new weathers list, which drops any entries the
     * static field held before.
     */
    private void typeCastView() {
        shareBtn = findViewById(R.id.btn_share);
        rateBtn = findViewById(R.id.btn_rate);
        moreDetails = findViewById(R.id.btn_detail);

        editTextLayout = findViewById(R.id.layout_setlocation);
        searchLocation = findViewById(R.id.et_location);
        imageSearch = findViewById(R.id.img_search);

        loacationPin = findViewById(R.id.location_pin);
        temp = findViewById(R.id.tv_temprature);
        weatherDesc = findViewById(R.id.tv_weatherDescription);
        cityCont = findViewById(R.id.tv_cityName);
        windSpeed = findViewById(R.id.tv_windSpeed);
        coord = findViewById(R.id.tv_coordinates);
        today = findViewById(R.id.tv_today);



        maxTemp = findViewById(R.id.sunrise);
        minTemp = findViewById(R.id.sunset);
        feelsLike = findViewById(R.id.feelslike);
        humidity = findViewById(R.id.humidity);
        pressure = findViewById(R.id.rainchance);
        cloudspersen = findViewById(R.id.cloudcover);

        weatherImage = findViewById(R.id.weather_image);
        rainImage = findViewById(R.id.rain_image);
        weatherProgress = findViewById(R.id.weather_progress);

        weatherrec = findViewById(R.id.weather_recview);

        dayone = findViewById(R.id.day_1);
        daytwo = findViewById(R.id.day_2);
        daythree = findViewById(R.id.day_3);
        dayfour = findViewById(R.id.day_4);

        imageone = findViewById(R.id.image_1);
        imagetwo = findViewById(R.id.image_2);
        imagethree = findViewById(R.id.image_3);
        imagefour = findViewById(R.id.image_4);

        tempone = findViewById(R.id.temp_1);
        temptwo = findViewById(R.id.temp_2);
        tempthree = findViewById(R.id.temp_3);
        tempfour = findViewById(R.id.temp_4);



        weatherrec.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false));
        
        weathers = new ArrayList<>();
        weatherAdapter = new WeatherAdapter(weathers);
        weatherrec.setAdapter(weatherAdapter);

        mAdView = findViewById(R.id.adView);

        //formatter
        sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        ssdf = new SimpleDateFormat("EEE");
        datmonth = new SimpleDateFormat("MMM d");
        timeFormatter = new SimpleDateFormat("h:mm a");

        helper=new OpenWeatherMapHelper(getString(R.string.OPEN_WEATHER_MAP_API_KEY));

        helper.setUnits("metric");

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
    }

    /**
     * Asks for coarse location through Dexter. On a grant it loads location and weather; on a
     * denial it shows a toast naming the permission. When a rationale would be due, the request is
     * continued straight away and no explanation is shown.
     */
    private boolean checkPermissions() {
        Dexter.withContext(this).withPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                               getLocationAndWeather();
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                                showMessage(permissionDeniedResponse.getPermissionName()+ "is neccessary to show weather.");
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                                permissionToken.continuePermissionRequest();
                            }
                        }).check();
        return isPermission;
    }

    /**
     * Returns quietly when neither fine nor coarse location is granted, so nothing is loaded.
     * Otherwise it uses the last known location rather than asking for a new fix; a null result,
     * as when no fix has been recorded, leads to the settings dialog.
     */
    private void getLocationAndWeather() {
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {

                        // Both requests start from the same fix and run independently; only the
                        // forecast one hides the progress bar.
                        if (location != null) {
                            getCurrentWeather(location);
                            get5daysWeather(location);

                        }else buildAlertMessageNoGps();
                    }
                })
                .addOnFailureListener(new OnFailureListener(){
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failed lookup only shows a toast; no dialog or retry follows.
                        Toast.makeText(getApplicationContext(), "failure", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fills the header and the detail rows from the current conditions at the given coordinates;
     * on failure only a toast appears, and the views keep whatever they showed before.
     */
    private void getCurrentWeather(Location location) {

        helper.getCurrentWeatherByGeoCoordinates(location.getLatitude(), location.getLongitude(), new CurrentWeatherCallback() {
            @Override
            public void onSuccess(CurrentWeather currentWeather) {
                gottenW =currentWeather;
                // Saved for the share text as well as shown in the city label.
                cityCountryName = currentWeather.getName() +", "+ currentWeather.getSys().getCountry();
                temp.setText(currentWeather.getMain().getTempMax()+"\u00B0c");
                weatherDesc.setText(currentWeather.getWeather().get(0).getDescription());
                cityCont.setText(currentWeather.getName()+", "+currentWeather.getSys().getCountry());
                windSpeed.setText(currentWeather.getWind().getSpeed()+" /mps");
                coord.setText(currentWeather.getCoord().getLat()+", "+currentWeather.getCoord().getLon());
                // The header's day name comes from the device clock, not from the response.
                today.setText(sdf.format(System.currentTimeMillis()));

                // The cloud cover percentage picks the main icon through selectClouds, and the
                // lowercased description picks the rain icon through selectRain; Locale.ROOT keeps
                // the lowercasing independent of device language.
                double clouds = currentWeather.getClouds().getAll();
                String currentweather = currentWeather.getWeather().get(0).getDescription().toLowerCase(Locale.ROOT);
                int cloudInt = new Clouds().selectClouds(clouds);
                int rainInt = new Clouds().selectRain(currentweather);

                weatherImage.setImageResource(cloudInt);
                rainImage.setImageResource(rainInt);

                // The views with the ids sunrise, sunset and rainchance show the max temperature,
                // the min temperature and the pressure.
                maxTemp.setText("Max Temp: " + currentWeather.getMain().getTempMax()+"\u00B0c");
                minTemp.setText("Min Temp: "+currentWeather.getMain().getTempMin()+"\u00B0c");
                feelsLike.setText("Feels like: "+currentWeather.getMain().getFeelsLike()+"\u00B0c");
                // The int casts drop the fraction, so a humidity of 81.0 shows as 81% and a
                // pressure of 1013.25 shows as 1013 hPa.
                humidity.setText("Humidity: "+(int) currentWeather.getMain().getHumidity()+"%");
                pressure.setText("Pressure: "+(int)currentWeather.getMain().getPressure()+" hPa");
                cloudspersen.setText("Clouds: "+(int)currentWeather.getClouds().getAll()+"%");

            }

            @Override
            public void onFailure(Throwable throwable) {
                showMessage("something went wrong.");
            }
        });
    }

    /**
     * Makes the same view updates as getCurrentWeather but for a typed city name, and it also
     * hides the progress bar on both success and failure.
     */
    private void getCityweather(String city) {
        helper.getCurrentWeatherByCityName(city, new CurrentWeatherCallback() {
            @Override
            public void onSuccess(CurrentWeather currentWeather) {
                cityCountryName = currentWeather.getName() +", "+ currentWeather.getSys().getCountry();
                temp.setText(currentWeather.getMain().getTempMax()+"\u00B0c");
                weatherDesc.setText(currentWeather.getWeather().get(0).getDescription());
                cityCont.setText(currentWeather.getName()+", "+currentWeather.getSys().getCountry());
                windSpeed.setText(currentWeather.getWind().getSpeed()+" /mps");
                coord.setText(currentWeather.getCoord().getLat()+", "+currentWeather.getCoord().getLon());
                today.setText(sdf.format(System.currentTimeMillis()));

                double clouds = currentWeather.getClouds().getAll();
                String currentweather = currentWeather.getWeather().get(0).getDescription();
                int cloudInt = new Clouds().selectClouds(clouds);
                int rainInt = new Clouds().selectRain(currentweather);

                weatherImage.setImageResource(cloudInt);
                rainImage.setImageResource(rainInt);
                weatherProgress.setVisibility(View.GONE);

                maxTemp.setText("Max Temp: " + currentWeather.getMain().getTempMax()+"\u00B0c");
                minTemp.setText("Min Temp: "+currentWeather.getMain().getTempMin()+"\u00B0c");
                feelsLike.setText("Feels like: "+currentWeather.getMain().getFeelsLike()+"\u00B0c");
                humidity.setText("Humidity: "+(int) currentWeather.getMain().getHumidity()+"%");
                pressure.setText("Pressure: "+(int)currentWeather.getMain().getPressure()+" hPa");
                cloudspersen.setText("Clouds: "+(int)currentWeather.getClouds().getAll()+"%");
            }

            @Override
            public void onFailure(Throwable throwable) {
                weatherProgress.setVisibility(View.GONE);
                showMessage("something went wrong.");
            }
        });
    }

    //On no gps
    private void buildAlertMessageNoGps() {
        // The dialog can't be dismissed by back or outside taps; only its two buttons close it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        // Request code 101 ties the return from location settings to
                        // onActivityResult.
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),101);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        // Choosing No just closes the dialog; no location request follows.
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the settings screen re-runs the permission check, since resultCode is
        // not inspected; a grant then tries the last known location again, and the toast marks the
        // return.
        if(requestCode==101){
            checkPermissions();
            showMessage("ON RESULT");
        }
    }

    /**
     * Fills weathers with 40 three-hour forecast slots. The list is cleared first, so a fetch made
     * again (e.g. after returning from location settings) replaces the earlier entries.
     */
    private void get5daysWeather(Location location) {
        // Requires the response list to hold at least 40 entries, because get(i) is read for every
        // i from 0 to 39.
        helper.getThreeHourForecastByGeoCoordinates(location.getLatitude(), location.getLongitude(), new ThreeHourForecastCallback() {
            @Override
            public void onSuccess(ThreeHourForecast threeHourForecast) {
                weatherProgress.setVisibility(View.GONE);
                weathers.clear();
                for (int i = 0; i < 40; ++i) {
                    weather = new Weather();
                    // Each slot's day name is the current time plus i three-hour steps of
                    // 10,800,000 ms; at i = 39 the offset is 421,200,000 ms, well inside int
                    // range. For example, fetched on Monday at 22:00, slot 9 lands 27 hours later
                    // and reads Wed.
                    weather.setDayname(ssdf.format(System.currentTimeMillis()+(i*10800000)));

                    // The cast truncates toward zero, so 21.8 becomes 21 and -0.5 becomes 0.
                    weather.setTemprature((int)threeHourForecast.getList().get(i).getMain().getTemp());
                    weather.setSkycondition(threeHourForecast.getList().get(i).getWeather().get(0).getDescription());
                    weather.setWindspeed(threeHourForecast.getList().get(i).getWind().getSpeed() +"  /mps");
                    // The cloud percentage is kept so addToDash can pick each card's icon.
                    weather.setClouds(threeHourForecast.getList().get(i).getClouds().getAll());

                    weathers.add(weather);

                }
                // Notifying once after the loop redraws the list a single time for all 40 rows.
                weatherAdapter.notifyDataSetChanged();
                addToDash(weathers);

            }

            @Override
            public void onFailure(Throwable throwable) {
                showMessage("something went wrong.");
            }
        });
    }

    /**
     * Fills the four day cards from slots 9, 17, 25 and 33, each 24 hours after the one before, so
     * the list must hold at least 34 entries. The parameter shadows the weather field.
     */
    private void addToDash(ArrayList<Weather> weather) {
        dayone.setText(weather.get(9).getDayname());
        daytwo.setText(weather.get(17).getDayname());
        daythree.setText(weather.get(25).getDayname());
        dayfour.setText(weather.get(33).getDayname());

        // The icons come from the same slots as the day names and temperatures.
        imageone.setImageResource(new Clouds().selectClouds(weather.get(9).getClouds()));
        imagetwo.setImageResource(new Clouds().selectClouds(weather.get(17).getClouds()));
        imagethree.setImageResource(new Clouds().selectClouds(weather.get(25).getClouds()));
        imagefour.setImageResource(new Clouds().selectClouds(weather.get(33).getClouds()));

        tempone.setText(weather.get(9).getTemprature()+"\u00B0C");
        temptwo.setText(weather.get(17).getTemprature()+"\u00B0C");
        tempthree.setText(weather.get(25).getTemprature()+"\u00B0C");
        tempfour.setText(weather.get(33).getTemprature()+"\u00B0C");

    }


    /**
     * Runs the same 40-slot fill as get5daysWeather but by city name. Its result replaces whatever
     * forecast the list held, so when a location fetch and a city fetch overlap, whichever
     * finishes last decides what is shown.
     */
    private void getCityForcast(String city) {
        helper.getThreeHourForecastByCityName(city, new ThreeHourForecastCallback() {
            @Override
            public void onSuccess(ThreeHourForecast threeHourForecast) {
                weatherProgress.setVisibility(View.GONE);
                weathers.clear();
                for (int i = 0; i < 40; ++i) {
                    weather = new Weather();
                    weather.setDayname(ssdf.format(System.currentTimeMillis()+(i*10800000)));
                    weather.setTemprature(threeHourForecast.getList().get(i).getMain().getTemp());
                    weather.setSkycondition(threeHourForecast.getList().get(i).getWeather().get(0).getDescription());
                    weather.setWindspeed(threeHourForecast.getList().get(i).getWind().getSpeed() +"  /mps");
                    weather.setClouds(threeHourForecast.getList().get(i).getClouds().getAll());
                    weathers.add(weather);

                }
                weatherAdapter.notifyDataSetChanged();
                addToDash(weathers);
            }

            @Override
            public void onFailure(Throwable throwable) {
                showMessage("something went wrong.");
            }
        });
    }


    /**
     * Shows a short toast tied to this activity's context; it is used for the error and status
     * messages here.
     */
    private void showMessage(String m){
        Toast.makeText(this, m, Toast.LENGTH_SHORT).show();
    }
}
