/*
 * Shared app-wide constants, mutable static flags and small helpers used across screens. The API
 * endpoints are built from HOST_API, and the share targets pair each package name with a display
 * name. The public static fields act as global state that any class can read or change. The
 * helpers copy files, build timestamped output names under the cache directory and ask the media
 * scanner to index a saved file. They also convert dp to pixels, check connectivity and decide
 * from a counter whether an interstitial ad should be shown.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.TypedValue;

import com.google.android.gms.ads.InterstitialAd;
import com.briravik.effectlymusicandvideoeditorwitheffects.R;
import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.SplashActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class StringUtils {

    /**
     * The host.api system property overrides this default, and it is read once, when the class
     * loads.
     */
    public static String HOST_API = System.getProperty("host.api", "http://203.0.113.10:3000");

    /**
     * Both endpoints are concatenated during class initialisation, so reassigning HOST_API later
     * does not change them.
     */
    public static String STATIC_ADS_API = HOST_API + "/api/apps-banner/get-all";
    public static String ADMOB_ADS_API = HOST_API + "/api/google-ad/com.briravik.effectlymusicandvideoeditorwitheffects";

    public static String downloadPosition = "downloadPosition";
    public static String SELECTING_ONE_IMAGE = "SelectingOneImage";
    public static String CHANGING_ONE_IMAGE = "ChangingOneImage";
    public static String IMAGEARRAY_POSITION = "image_position";
    public static String SavePdfPath = "";
    public static String EFFECT = "effect";
    public static final int SPLASH_DISPLAY_LENGTH = 1000;
    public static String SAVE_DIRECTORY = "Effectly Video Editor";
    public static String EXPORT_VIDEO_PATH = "";
    public static String Package_Whatsapp = "com.whatsapp";
    public static String AppName_Whatsapp = "WhatsApp";
    public static String Package_Insta = "com.instagram.android";
    public static String AppName_Insta = "Instagram";
    public static String Package_Facebook = "com.facebook.katana";
    public static String AppName_Facebook = "FaceBook";
    public static String Package_Twitter = "com.twitter.android";
    public static String AppName_Twitter = "Twitter";
    public static String Package_Telegram = "org.telegram.messenger";
    public static String AppName_Telegram = "Telegram";
    public static String Package_Youtube = "com.google.android.youtube";
    public static String AppName_Youtube = "YouTube";
    public static String Package_Pinterest = "com.pinterest";
    public static String AppName_Pinterest = "Pinterest";
    public static final String updatepreference = "updatepref";
    public static final String adpreference = "staticAdsPref";
    public static final String mypreference = "mypref";
    public static final String update = "update";
    public static final String APP_URL = "https://play.google.com/store/apps/details?id=com.briravik.effectlymusicandvideoeditorwitheffects";
    public static final String PRIVACY_POLICY = "https://sites.google.com/view/sample-studio-privacy-policy/home";
    public static final String MORE_APPS_URL = "https://play.google.com/store/apps/developer?id=Sample+Studio";
    public static boolean isNative = false;
    public static boolean isLoad = false;
    public static boolean isSplashOpen = false;
    public static boolean isRate = false;
    public static boolean isShare = false;
    public static boolean isMore = false;
    public static boolean isEnableAds = false;
    public static boolean isWhatsappExport = false;
    public static boolean isFacebookExport = false;
    public static boolean isInstaExport = false;
    public static boolean isTwitterExport = false;
    public static boolean isTelegramExport = false;
    public static boolean isYoutubeExport = false;
    public static boolean isPinterestExport = false;
    /**
     * Divisor for the ad counter checks below. At -1 every count passes, because any int modulo -1
     * is 0, and a value of 0 would make those checks throw ArithmeticException.
     */
    public static int setCountPosition = -1;
    public static long ad_delay_time = 5000;
    public static long click_time_validation = 500;

    /**
     * These ad unit ids start empty, and nothing in this class assigns them.
     */
    public static String New_APP_ID = "";
    public static String New_Interstitial = "";
    public static String New_Banner = "";
    public static String New_Native = "";
    public static String New_OpenAd = "";
    public static String New_RewardAd = "";

    public static boolean isResume = false;

    /**
     * Both parts are compile-time constants, so this is fixed text ending with the store link on
     * its own line.
     */
    public static final String SHARE_TEXT = "Effectly Video Editor\n" + APP_URL;

    public static void copyFile(String inputPath, String outputPath) throws IOException {
        // Try-with-resources closes both streams even if the transfer fails. FileOutputStream
        // creates or truncates the target, and any IOException reaches the caller.
        try (FileInputStream inputStream = new FileInputStream(inputPath);
             FileOutputStream outputStream = new FileOutputStream(outputPath)) {
            FileChannel inChannel = inputStream.getChannel();
            FileChannel outChannel = outputStream.getChannel();
            // Copies the source from offset 0 through its full size by a channel transfer rather
            // than a read/write loop.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        }
    }

    public static String getDateString() {
        // hh is the 12-hour clock and a is the locale's AM/PM marker, so 14:05:09 gives 020509
        // plus that marker. Names are unique only to the second.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddhhmmssa", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        return dateFormat.format(cal.getTime());
    }

    public static void broadcastForFileSave(Activity activity, File f) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(f);
        scanIntent.setData(contentUri);
        // Asks the media scanner to index the file so it appears in gallery apps.
        activity.sendBroadcast(scanIntent);
    }

    public static int dpToPx(Activity mainActivity, float dp) {
        // Multiplies dp by the screen density and truncates: 10 dp at density 2.625 is 26.25,
        // which is returned as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mainActivity.getResources().getDisplayMetrics());
    }

    public static String getCacheDirectoryPath(Activity activity) {
        File directoryPath = new File(activity.getCacheDir().getAbsolutePath() + File.separator + activity.getResources().getString(R.string.root_directory));
        if (!directoryPath.exists()) {
            // mkdir creates only this last folder, inside the cache directory that getCacheDir
            // provides.
            directoryPath.mkdir();
        }
        // The trailing separator lets callers append a file name directly, as
        // getOutputCacheFileName does.
        return directoryPath.getAbsolutePath() + File.separator;
    }

    public static String getExternalDirectoryPath(Activity activity) {
        // Same pattern as getCacheDirectoryPath, but rooted at the shared external storage
        // directory and using the saved_directory name.
        File directoryPath = new File(Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.saved_directory));
        if (!directoryPath.exists()) {
            directoryPath.mkdir();
        }
        return directoryPath.getAbsolutePath() + File.separator;
    }

    public static String getOutputCacheFileName(Activity activity) {
        return StringUtils.getCacheDirectoryPath(activity) + StringUtils.getDateString() + ".mp4";
    }

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the null check turns
        // that into false.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return null != info && info.isConnected();
    }

    public static boolean isCountAds(int count) {
        return count % StringUtils.setCountPosition == 0;
    }

    public static boolean isInterstitialAds(int count) {
        InterstitialAd interstitialAd = SplashActivity.interstitialAd;
        // The short-circuit order matters: the null check guards isLoaded, and the count test runs
        // only when an ad is ready. With setCountPosition 3, counts 3 and 6 pass while 4 does not.
        return interstitialAd != null && interstitialAd.isLoaded() && count % StringUtils.setCountPosition == 0;
    }

    public static boolean isInterstitialWithoutCountAds() {
        InterstitialAd interstitialAd = SplashActivity.interstitialAd;
        // Same readiness test as isInterstitialAds but without the counter, so any loaded ad
        // passes whatever the count.
        return interstitialAd != null && interstitialAd.isLoaded();
    }

}
