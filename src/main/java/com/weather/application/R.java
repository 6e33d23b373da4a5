package com.weather.application;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 0x7f050021;
        public static final int primary = 0x7f050249;
        public static final int primarylight = 0x7f050252;
        public static final int primaryvariant = 0x7f050253;
        public static final int secondary = 0x7f050257;
        public static final int secondaryvariant = 0x7f05025c;
        public static final int white = 0x7f050268;

        private color() {
        }
    }

    public static final class drawable {
        public static final int clouds_0 = 0x7f070062;
        public static final int clouds_10 = 0x7f070063;
        public static final int clouds_100 = 0x7f070064;
        public static final int clouds_20 = 0x7f070065;
        public static final int clouds_30 = 0x7f070066;
        public static final int clouds_40 = 0x7f070067;
        public static final int clouds_50 = 0x7f070068;
        public static final int clouds_60 = 0x7f070069;
        public static final int clouds_70 = 0x7f07006a;
        public static final int clouds_80 = 0x7f07006b;
        public static final int clouds_90 = 0x7f07006c;
        public static final int fog = 0x7f070085;
        public static final int heavy_rain = 0x7f070088;
        public static final int ic_baseline_air_24 = 0x7f070089;
        public static final int ic_baseline_arrow_forward_24 = 0x7f07008a;
        public static final int ic_baseline_celebration_24 = 0x7f07008b;
        public static final int ic_baseline_share_24 = 0x7f07008c;
        public static final int ic_launcher_background = 0x7f07008f;
        public static final int ic_launcher_foreground = 0x7f070090;
        public static final int ic_location = 0x7f070091;
        public static final int ic_search = 0x7f070099;
        public static final int light_rain = 0x7f07009a;
        public static final int light_snow = 0x7f07009b;
        public static final int medium_snow = 0x7f0700ae;
        public static final int moderate_rain = 0x7f0700af;
        public static final int mosam_icon = 0x7f0700b0;
        public static final int no_rain = 0x7f0700bc;
        public static final int rain_10 = 0x7f0700c9;
        public static final int rain_100 = 0x7f0700ca;
        public static final int rain_20 = 0x7f0700cb;
        public static final int rain_25 = 0x7f0700cc;
        public static final int rain_30 = 0x7f0700cd;
        public static final int rain_40 = 0x7f0700ce;
        public static final int rain_50 = 0x7f0700cf;
        public static final int rain_60 = 0x7f0700d0;
        public static final int rain_70 = 0x7f0700d1;
        public static final int rain_75 = 0x7f0700d2;
        public static final int rain_80 = 0x7f0700d3;
        public static final int rain_90 = 0x7f0700d4;
        public static final int textbackground = 0x7f0700d7;
        public static final int thunder = 0x7f0700d8;
        public static final int weather23 = 0x7f0700db;
        public static final int weatherbg = 0x7f0700dc;

        private drawable() {
        }
    }

    public static final class id {
        public static final int adView = 0x7f080046;
        public static final int btn_back = 0x7f08006a;
        public static final int btn_detail = 0x7f08006b;
        public static final int btn_done = 0x7f08006c;
        public static final int btn_rate = 0x7f08006d;
        public static final int btn_share = 0x7f08006e;
        public static final int cloudcover = 0x7f08008a;
        public static final int day_1 = 0x7f08009d;
        public static final int day_2 = 0x7f08009e;
        public static final int day_3 = 0x7f08009f;
        public static final int day_4 = 0x7f0800a0;
        public static final int details_adView = 0x7f0800ac;
        public static final int details_recview = 0x7f0800ad;
        public static final int et_location = 0x7f0800cd;
        public static final int feelslike = 0x7f0800d2;
        public static final int humidity = 0x7f0800f2;
        public static final int image_1 = 0x7f0800fb;
        public static final int image_2 = 0x7f0800fc;
        public static final int image_3 = 0x7f0800fd;
        public static final int image_4 = 0x7f0800fe;
        public static final int img_search = 0x7f0800ff;
        public static final int layout_setlocation = 0x7f08010b;
        public static final int location_pin = 0x7f080115;
        public static final int rain_image = 0x7f080178;
        public static final int rainchance = 0x7f080179;
        public static final int sunrise = 0x7f0801c0;
        public static final int sunset = 0x7f0801c1;
        public static final int temp_1 = 0x7f0801d1;
        public static final int temp_2 = 0x7f0801d2;
        public static final int temp_3 = 0x7f0801d3;
        public static final int temp_4 = 0x7f0801d4;
        public static final int tv_cityName = 0x7f0801fa;
        public static final int tv_coordinates = 0x7f0801fb;
        public static final int tv_temprature = 0x7f0801fc;
        public static final int tv_today = 0x7f0801fd;
        public static final int tv_weatherDescription = 0x7f0801fe;
        public static final int tv_windSpeed = 0x7f0801ff;
        public static final int unit_adView = 0x7f080202;
        public static final int weather_image = 0x7f08020f;
        public static final int weather_iv_clouds = 0x7f080210;
        public static final int weather_iv_rain = 0x7f080211;
        public static final int weather_progress = 0x7f080212;
        public static final int weather_recview = 0x7f080213;
        public static final int weather_tv_airspeed = 0x7f080214;
        public static final int weather_tv_condition = 0x7f080215;
        public static final int weather_tv_date = 0x7f080216;
        public static final int weather_tv_day = 0x7f080217;
        public static final int weather_tv_temp = 0x7f080218;
        public static final int weather_tv_time = 0x7f080219;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 0x7f0b001c;
        public static final int activity_more_details = 0x7f0b001d;
        public static final int ad_unit = 0x7f0b001e;
        public static final int weather_forcast_unit = 0x7f0b007b;

        private layout() {
        }
    }

    public static final class string {
        public static final int API_KEY = 0x7f0d0000;
        public static final int APP_ID = 0x7f0d0001;
        public static final int BANNER_AD = 0x7f0d0002;
        public static final int INTERSTITIAL_AD = 0x7f0d0003;
        public static final int OPEN_WEATHER_MAP_API_KEY = 0x7f0d0004;
        public static final int app_name = 0x7f0d0021;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_RichWeather = 0x7f0e025f;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f100000;
        public static final int data_extraction_rules = 0x7f100001;

        private xml() {
        }
    }
}
