/*
 * Holds app-wide ad, interval and update settings as static fields that other classes read
 * directly. Most fields are non-final, so their values can be replaced at runtime. The counters
 * carry state across calls, such as the click count that AdapterSearchRecipe uses.
 */
package com.alrovex.resepkuekeringrenyah.caramembuatcamilan.config;

public class Pengaturan {
    public final static boolean GDPR = true;

    /**
     * These five keywords are added to every interstitial AdRequest that the search adapter
     * builds.
     */
    public static String ADMOB_HPK1 = "kue";
    public static String ADMOB_HPK2 = "pinjaman online";
    public static String ADMOB_HPK3 = "asuransi mobil";
    public static String ADMOB_HPK4 = "resep";
    public static String ADMOB_HPK5 = "kredit HP";


    public static String LINK = "https://play.google.com/store/apps/details?id=com.example.sampleapp";

    // GENERAL SETTINGS
    public static String ON_OF_JSON = "0";

    //GLOBAL
    public static String PENGATURAN_IKLAN = "1";//1 aktifkan iklan sisanya non aktifkan
    public static boolean FAN_TEST_MODE = true;
    public static String INTERTITIAL_SPLASH = "1";

    // ID ADMOB
    public static String ADMOBAPPID = "YOUR_ADMOB_APP_ID";//aplikasi

    /**
     * NATIV is the unit for AdmobNativeHolder's AdLoader, and INTER is the unit for the
     * interstitial created in AdapterSearchRecipe.ViewHolder.
     */
    public static String BANNER = "YOUR_ADMOB_BANNER_ID";
    public static String NATIV = "YOUR_ADMOB_NATIVE_ID";
    public static String INTER = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String OPENADS = "YOUR_ADMOB_APP_OPEN_ID";


    // ID FAN
    public static String FAN_BANNER_NATIVE = "YOUR_FAN_BANNER_NATIVE_ID";
    public static String FAN_INTER = "YOUR_FAN_INTERSTITIAL_ID";

    // SETTING IKLAN
    public static int INTERVAL;
    public static int INTERVALBACK = 3;
    /**
     * Incremented on each recipe card click that does not reach the interval, and reset to 0 when
     * it does.
     */
    public static int counter = 0;
    public static int counterback = 0;

    // ID INMOBI
    public static String SDKKEY_INMOBI = "1234567890qwerty0987654321qwerty12345";
    public static long INMOBI_INTER = 1476878485960L;
    public static long BANNER_INMOBI = 1473189489298L;

    // STARAPP
    public static String STARAPPID = "YOUR_STARTAPP_APP_ID";


    // SETTING PEMBARUAN
    public static int VERSI_APP = 8;
    public static int VERSI_JSON = 1;
    public static String STATUS = "0";
    public static String LINK_UPDATE = "https://www.google.com/";
    public static String DESKRIPSI_UPDATE = "Ini mah hanya contoh saja update aplikasi via json, anu diubah nyaeta penambahan foto pengembang aplikasi plus TTD na";
}
