/*
 * Shared base for the app's screens. On creation it starts the mobile ads SDK and fetches the
 * Firebase Analytics instance, and it offers public actions for subclasses: opening the main
 * screen, the Play Store pages, the policy page, or a share sheet. Several actions first call
 * invalidSelection, which resets the static export and menu flags held in StringUtils so that no
 * earlier choice stays set. shareVideoWithPackage sends a video to one installed app through a
 * FileProvider URI. callbackHandler is cleared in onStop, so delayed work posted to it does not
 * run after the screen stops.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.ui.listeners.BaseInitListener;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.briravik.effectlymusicandvideoeditorwitheffects.R;
import com.briravik.effectlymusicandvideoeditorwitheffects.utils.StringUtils;

import java.io.File;

/**
 * Base activity that initializes the common objects (ads, analytics)
 * and provides shared actions such as rating, sharing and opening the policy page.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Set in onCreate, and null until that has run.
     */
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, which is the main
     * thread for an activity. Its pending posts are dropped in onStop.
     */
    public Handler callbackHandler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs each time a subclass screen is created. The shared listener receives the SDK's
        // initialization-complete callback.
        MobileAds.initialize(this, BaseInitListener.instance);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Passing null removes every pending callback and message on this handler, so nothing
        // posted earlier fires after the screen stops.
        callbackHandler.removeCallbacksAndMessages(null);
    }

    public void openMainScreen() {
        // The flags are cleared before the main screen starts, so it opens with no share or menu
        // choice pending.
        invalidSelection();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Resets every static share-target and menu flag to false. Because the flags are static, they
     * keep their values across activities until they are reset here.
     */
    public void invalidSelection() {
        StringUtils.isWhatsappExport = false;
        StringUtils.isFacebookExport = false;
        StringUtils.isInstaExport = false;
        StringUtils.isTwitterExport = false;
        StringUtils.isTelegramExport = false;
        StringUtils.isYoutubeExport = false;
        StringUtils.isPinterestExport = false;
        StringUtils.isRate = false;
        StringUtils.isShare = false;
        StringUtils.isMore = false;
    }

    public void rateAnApp() {
        // If no app can handle the store link, startActivity throws ActivityNotFoundException. The
        // catch logs it and the activity keeps running.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW
                    , Uri.parse("https://play.google.com/store/apps/details?id=com.briravik.effectlymusicandvideoeditorwitheffects"));
            startActivity(intent	);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void moreAnApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW
                    ,Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    public void shareAnApp() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(Intent.EXTRA_TEXT, "Effectly Video Editor\n"
                + "https://play.google.com/store/apps/details?id=com.briravik.effectlymusicandvideoeditorwitheffects");
        // createChooser shows the app picker each time instead of using a saved default app.
        startActivity(Intent.createChooser(i, "Share link!"));
    }

    public void openPolicyActivity(){
        // When offline, only a short toast is shown and no browser is launched.
        if (!StringUtils.isConnectingToInternet(this)){
            Toast.makeText(this, R.string.text_no_internet , Toast.LENGTH_SHORT).show();
        }else {
            startActivity(new Intent(Intent.ACTION_VIEW , Uri.parse("https://sites.google.com/view/example-studio-privacy-policy/home")));
        }
    }

    @SuppressLint("LongLogTag")
    public void shareVideoWithPackage(String packageName, String appName, String path) {
        invalidSelection();
        // If the package is not installed, a toast naming appName is shown and nothing is shared.
        boolean isAppInstall = checkAppInstall(packageName);
        if (isAppInstall) {
            File photoFile = new File(path);
            // The file is exposed through this app's own provider authority, which is the package
            // name plus ".provider". getUriForFile throws IllegalArgumentException if path lies
            // outside the provider's configured roots.
            Uri shareImageUri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider", photoFile);
            // The launch intent only serves as a check that the package has a launchable activity.
            // When it is null, nothing is sent and no message is shown.
            Intent intentShare = this.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intentShare != null) {
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // setPackage limits the chooser to share targets inside that one app.
                    share.setPackage(packageName);
                    share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    share.putExtra(Intent.EXTRA_STREAM, shareImageUri);
                    share.putExtra(Intent.EXTRA_TEXT, "Effectly Video Editor\nhttps://play.google.com/store/apps/details?id=com.briravik.effectlymusicandvideoeditorwitheffects https://play.google.com/store/apps/details?id=com.briravik.effectlymusicandvideoeditorwitheffects");
                    share.setType("video/*");
                    startActivity(Intent.createChooser(share, "Share File Using!"));
                } catch (Exception e) {
                    Log.e("Exception +++++++++++++++++++++++", "" + e);
                }
            }
        } else {
            Toast.makeText(this.getApplicationContext(), "Need to Install " + appName + " First !!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The uri argument is a package name. The method returns true when the package manager finds
     * it, and NameNotFoundException means it is not installed.
     */
    private boolean checkAppInstall(String uri) {
        PackageManager pm = this.getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
