/*
 * Runs the app's start screen: it binds a drawer-based layout, builds an exit dialog and a
 * what's-new dialog, fills the ad slots, and routes taps to the main screen, rate, share,
 * more-apps and privacy-policy actions. onCreate binds the views and calls init, which builds the
 * exit dialog before loading ads because the ad loaders write into that dialog's views. Static ads
 * come from lists in Temp, with one random index per list, and the click handlers reuse those
 * indices so that a tap opens the link of the image on screen. Most taps pass through
 * checkValidation, where a shared isExecuting flag rejects repeated taps for a short time. When
 * the device is online, GetVersionCode reads the store page off the main thread and shows the
 * what's-new dialog if that version differs from the installed one.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import app.util.TextFormatter;

import app.ui.listeners.StartButtonClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.briravik.effectlymusicandvideoeditorwitheffects.EffectVideo;
import com.briravik.effectlymusicandvideoeditorwitheffects.R;
import com.briravik.effectlymusicandvideoeditorwitheffects.ad.AdmobMeditionBannerHelper;
import com.briravik.effectlymusicandvideoeditorwitheffects.ad.AdmobMeditionNativeHelper;
import com.briravik.effectlymusicandvideoeditorwitheffects.ad.StaticInterstitialHelper;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.PrefManager;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.Temp;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.BannerStaticAd;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.CoinStaticAds;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.FullScreenStaticAd;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.NativeStaticAds;
import com.briravik.effectlymusicandvideoeditorwitheffects.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@SuppressLint("NonConstantResourceId")
public class StartActivity extends BaseActivity {
    /**
     * This is static: initWhatsNewDialog replaces it each time, onDestroy clears it, and
     * onPostExecute checks it for null before showing it.
     */
    public static Dialog whatsNewDialog;
    /**
     * Set by onPostExecute when a differing store version is found, even if the activity is
     * finishing and the dialog is not shown; nothing in this class resets it.
     */
    public static boolean isUpdating;
    /**
     * Filled from the installed package's versionName in init, and only when online; otherwise it
     * stays empty, and GetVersionCode is then not started either.
     */
    public String currentVersion = "";
    /**
     * Shared tap feedback that fades a view from full to 80% opacity; the same instance is reused
     * by most of the buttons here.
     */
    public AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    /**
     * Replaced by the list from Temp in loadStaticAds; this empty list only remains if adContainer
     * is null, so the banner click guard still finds it empty.
     */
    public ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    @BindView(R.id.animation_view)
    public LottieAnimationView animationView;
    @BindView(R.id.drawer_layout)
    public DrawerLayout dLayout;
    @BindView(R.id.iv_start)
    public ImageView iv_start;
    @BindView(R.id.bottom_view)
    public LinearLayout bottomView;
    @BindView(R.id.av_banner)
    public AdView bannerView;
    @BindView(R.id.tv_version)
    public TextView version;
    @BindView(R.id.ad_container)
    public ImageView adContainer;
    @BindView(R.id.ll_other)
    public LinearLayout otherApp;
    @BindView(R.id.ll_rate_app)
    public LinearLayout rateApp;
    @BindView(R.id.iv_rate_us)
    public ImageView iv_rate_us;
    @BindView(R.id.ll_policy)
    public LinearLayout privacyPolicy;
    @BindView(R.id.ll_share_app)
    public LinearLayout shareApp;
    @BindView(R.id.native_ad_container)
    public FrameLayout adContainerFrameLayout;
    @BindView(R.id.ll_parentView)
    public LinearLayout parentView;
    @BindView(R.id.iv_coins1)
    public ImageView coins1;
    @BindView(R.id.iv_static_top)
    public ImageView staticNativeImage;
    @BindView(R.id.rl_fullscreen_view)
    public RelativeLayout adFullView;
    @BindView(R.id.adFullImageView)
    public ImageView adFullImageView;
    @BindView(R.id.iv_ad_close)
    public ImageView adCloseView;
    @BindView(R.id.llNative_ad_container)
    public LinearLayout llNative_ad_container;
    /**
     * These views belong to the exit dialog's layout, not the activity's, so initExitDialog looks
     * them up instead of ButterKnife.
     */
    public ImageView staticNativeImage2;
    public ImageView staticImage;
    public TextView whatsNewTextView;
    public TextView versionNameTextView;

    /**
     * Chosen in loadStaticAds as (int)(size * Math.random()), which is always in 0..size-1: for a
     * size of 3 and a random value of 0.7, 3 * 0.7 = 2.1 gives index 2.
     */
    public int randomBannerInt, randomCoinInt, randomFullscreenInt, randomNativeInt;
    public PrefManager prefManager;
    public EffectVideo effectVideoApp;
    /**
     * Debounce flag for checkValidation; it stays true while a recent tap is still inside the
     * click_time_validation window.
     */
    public boolean isExecuting = false;
    public SharedPreferences sharedpreferences;
    public SharedPreferences updatePreferences;

    public Dialog exitConfirmationDialog;
    public LinearLayout nativeView2;
    public SharedPreferences adsharedpreferences;
    public ArrayList<FullScreenStaticAd> fullScreenStaticAd = new ArrayList<>();
    public ArrayList<NativeStaticAds> nativeStaticAds = new ArrayList<>();
    public ArrayList<CoinStaticAds> coinStaticAds = new ArrayList<>();
    public LinearLayout llNative_ad_container2;
    public FrameLayout adContainerFrameLayout2;
    @BindView(R.id.iv_share)
    public ImageView iv_share;
    @BindView(R.id.iv_other_app)
    public ImageView iv_other_app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Binding must follow setContentView so the @BindView fields resolve; init then relies on
        // views such as version and bottomView being set.
        ButterKnife.bind(this);
        FirebaseApp.initializeApp(this);

        // The completion callback is empty, so init goes on to request ads right away without
        // waiting for the SDK to finish initialising.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        StringUtils.isResume = true;
        init();
    }


    private void init() {
        sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        updatePreferences = getSharedPreferences("updatepref", Context.MODE_PRIVATE);
        adsharedpreferences = getSharedPreferences("staticAdsPref", Context.MODE_PRIVATE);
        prefManager = new PrefManager(this);
        effectVideoApp = (EffectVideo) getApplication();

        // Shows a fixed version string, not the installed versionName that is read further down.
        version.setText("1.0.3");
        // loadStaticAds and loadExitNativeAds write into staticNativeImage2 and
        // adContainerFrameLayout2, which are only non-null after initExitDialog has looked them
        // up.
        initExitDialog();  // Initialize the dialog first
        loadAds();  // Call loadAds() after initializing the dialog
        setNotification();
        // Built here so the dialog already exists when GetVersionCode finishes and onPostExecute
        // tries to show it.
        initWhatsNewDialog();

        if (StringUtils.isConnectingToInternet(this)) {
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                currentVersion = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }
            // fetchPlayStoreVersion runs on a background thread, and onPostExecute runs back on
            // the main thread with its result.
            new GetVersionCode().execute();
        }
    }

    /**
     * Static ads load whatever isEnableAds holds; the AdMob banner and the native ads load only
     * when it is true.
     */
    private void loadAds() {
        loadStaticAds();
        if (StringUtils.isEnableAds) {
            loadBottomAds();
            loadExitNativeAds();
        }
    }

    private void loadBottomAds() {
        // Replaces the ButterKnife-bound av_banner with an AdView built in code and added to
        // bottomView; onDestroy destroys whichever instance this field holds at that time.
        bannerView = new AdView(this);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(StringUtils.New_Banner);
        bottomView.addView(bannerView);
        AdmobMeditionBannerHelper.load(bannerView, adContainer);
    }


    /**
     * Builds the exit dialog that onBackPressed shows. It is not cancelable, so back or outside
     * taps leave it open; only Cancel, which dismisses it, or Close, which dismisses it and
     * finishes the activity, closes it.
     */
    public void initExitDialog() {
        exitConfirmationDialog = new Dialog(this);
        exitConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitConfirmationDialog.setContentView(R.layout.dialog_exit);
        exitConfirmationDialog.setCancelable(false);
        Button cancel = exitConfirmationDialog.findViewById(R.id.btn_cancel);
        Button close = exitConfirmationDialog.findViewById(R.id.btn_close);
        nativeView2 = exitConfirmationDialog.findViewById(R.id.ll_native_view);
        staticNativeImage2 = exitConfirmationDialog.findViewById(R.id.iv_static);
        adContainerFrameLayout2 = exitConfirmationDialog.findViewById(R.id.native_ad_container);
        llNative_ad_container2 = exitConfirmationDialog.findViewById(R.id.llNative_ad_container);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel.startAnimation(buttonClick);
                exitConfirmationDialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close.startAnimation(buttonClick);
                exitConfirmationDialog.dismiss();
                // The dialog is dismissed first so its window closes before the activity finishes.
                finish();
            }
        });
        staticNativeImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same randomNativeInt as the top image, because loadStaticAds loads that
                // one ad into both views; the isEmpty check keeps get() from running on an empty
                // list.
                if (!nativeStaticAds.isEmpty() && checkValidation()) {
                    staticNativeImage2.startAnimation(buttonClick);
                    openPlayWeb(nativeStaticAds.get(randomNativeInt).getAppStoreURL().toString());
                }
            }
        });
    }


    /**
     * Attempted only when online; any exception from the helper is logged, so start-up carries on.
     */
    private void loadExitNativeAds() {
        try {
            if (StringUtils.isConnectingToInternet(this)) {
                StringUtils.isNative = false;
                // The same native ad unit is requested twice: once for the exit dialog's container
                // and once for the start screen's container.
                AdmobMeditionNativeHelper.loadExitAd(this, adContainerFrameLayout2, staticNativeImage2, StringUtils.New_Native);
                AdmobMeditionNativeHelper.loadExitAd(this, adContainerFrameLayout, staticNativeImage, StringUtils.New_Native);
            }
        } catch (Exception e) {
            TextFormatter.logError(e, TextFormatter.builder(" loadExitNativeAds Error--:"), "StartActivity+++");

        }
    }


    /**
     * Called from init and again from every onResume, so each return to this screen picks fresh
     * random ads. Each block is skipped when its target view is null, and load failures are only
     * logged.
     */
    private void loadStaticAds() {
        if (adContainer != null) {
            try {
                bannerStaticAdView = Temp.bannerStaticAdView;
                // An empty list leaves the banner slot as it is; onClickBannerStaticView checks
                // for emptiness too before using randomBannerInt.
                if (bannerStaticAdView.size() != 0) {
                    randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
                    Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).
                            placeholder(R.drawable.dummy_ad_type).into(adContainer);
                }
            } catch (Exception e) {
                TextFormatter.logError(e, TextFormatter.builder("static Ads exception"), "StartActivity+++");
            }
        }

        if (staticNativeImage != null) {
            try {
                nativeStaticAds = Temp.nativeStaticAds;
                if (nativeStaticAds.size() > 0) {
                    randomNativeInt = (int) (nativeStaticAds.size() * Math.random());
                    Glide.with(this).load(nativeStaticAds.get(randomNativeInt).getBannerURL()).
                            placeholder(R.drawable.img_start_video).into(staticNativeImage);
                    // The same index goes into the exit dialog's image, so the start screen and
                    // the dialog show the same native ad.
                    Glide.with(this).load(nativeStaticAds.get(randomNativeInt).getBannerURL()).
                            placeholder(R.drawable.img_start_video).into(staticNativeImage2);
                }
            } catch (Exception e) {
                TextFormatter.logError(e, TextFormatter.builder("native Ads Exception:"), "START_ACTIVITY");
            }
        }

        if (coins1 != null) {
            coinStaticAds = Temp.coinStaticAdView;
            // With no coin ads the image is hidden with INVISIBLE, which keeps its space in the
            // layout, unlike GONE.
            if (coinStaticAds.size() > 0) {
                try {
                    randomCoinInt = (int) (coinStaticAds.size() * Math.random());
                    Glide.with(this).load(coinStaticAds.get(randomCoinInt).getBannerURL()).
                            placeholder(R.drawable.dummy_ad_type).into(coins1);
                } catch (Exception e) {
                    TextFormatter.logError(e, TextFormatter.builder("static Ads exception"), "MainActivity+++");
                }
            } else {
                coins1.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // isNative is false while this screen is resumed and set to true again in onPause.
        StringUtils.isNative = false;
        StringUtils.isSplashOpen = false;
        try {
            // The native helper's teardown runs on every resume; its exceptions are swallowed so
            // loadStaticAds still re-rolls the static ads.
            AdmobMeditionNativeHelper.onDestroy();
        } catch (Exception e) {

        }
        loadStaticAds();
    }

    @OnClick(R.id.animation_view)
    public void onClickAnimationView() {
        dLayout.closeDrawers();

        // When ads are enabled and isInterstitialWithoutCountAds allows it, SplashActivity's
        // interstitial is shown; otherwise a static full-screen ad is loaded into adFullView if
        // Temp has any. With neither, the tap only closes the drawer.
        if (checkValidation()) {
            try {
                if (StringUtils.isEnableAds && StringUtils.isInterstitialWithoutCountAds()) {
                    SplashActivity.interstitialAd.show();
                } else if (Temp.fullScreenStaticAd.size() > 0) {
                    try {
                        StaticInterstitialHelper.getInstance().load(StartActivity.this, parentView, adFullView, adFullImageView, adCloseView, dLayout, true);
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
                TextFormatter.logError(e, TextFormatter.builder("Exceptions:"), "StartActivity+++ ");
            }
        }

    }

    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
        dLayout.closeDrawers();
        // The view is looked up again by id here; it is the same view as adContainer.
        if (!bannerStaticAdView.isEmpty() && checkValidation()) {
            ImageView imageView = findViewById(R.id.ad_container);
            imageView.startAnimation(buttonClick);
            openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
        }
    }


    @OnClick(R.id.iv_coins1)
    public void onClickCoins1() {
        if (checkValidation()) {
            invalidSelection();
            coins1.startAnimation(buttonClick);
            openPlayWeb(coinStaticAds.get(randomCoinInt).getAppStoreURL().toString());
        }
    }


    @OnClick(R.id.iv_drawer)
    @SuppressLint("RtlHardcoded")
    public void onClickDrawer() {
        // Opening the drawer skips checkValidation, so it is not debounced.
        invalidSelection();
        dLayout.openDrawer(Gravity.LEFT);
    }

    @OnClick(R.id.ll_other)
    public void onClickMoreApp() {
        dLayout.closeDrawers();
        invalidSelection();
        if (checkValidation()) {
            otherApp.startAnimation(buttonClick);
            moreAnApp();
        }
    }

    /**
     * Opens the link of the ad currently loaded into this image; the guard covers the case with no
     * static native ads.
     */
    @OnClick(R.id.iv_static_top)
    public void onClickNativeStatic() {
        dLayout.closeDrawers();
        if (!nativeStaticAds.isEmpty() && checkValidation()) {
            staticNativeImage.startAnimation(buttonClick);
            openPlayWeb(nativeStaticAds.get(randomNativeInt).getAppStoreURL().toString());
        }
    }


    @OnClick(R.id.ll_policy)
    public void onClickPolicyApp() {
        dLayout.closeDrawers();
        invalidSelection();
        if (checkValidation()) {
            privacyPolicy.startAnimation(buttonClick);
            openPolicyActivity();
        }
    }

    @OnClick(R.id.ll_rate_app)
    public void onClickRateApp() {
        dLayout.closeDrawers();
        invalidSelection();
        if (checkValidation()) {
            rateApp.startAnimation(buttonClick);
            rateAnApp();
        }
    }

    @OnClick(R.id.ll_share_app)
    public void onClickShareApp() {
        invalidSelection();
        dLayout.closeDrawers();
        if (checkValidation()) {
            shareApp.startAnimation(buttonClick);
            shareAnApp();
        }
    }

    /**
     * Goes to the main screen with no ad step; only the debounce applies.
     */
    @OnClick(R.id.iv_start)
    public void onClickStartApp() {
        dLayout.closeDrawers();
        if (checkValidation()) {
            openMainScreen();
        }
    }

    @OnClick(R.id.iv_other_app)
    public void onClickStartOtherApp() {
        dLayout.closeDrawers();
        invalidSelection();
        // The flag is set before the debounce check; when no interstitial is shown, moreAnApp is
        // called here directly.
        StringUtils.isMore = true;
        if (checkValidation()) {
            iv_other_app.startAnimation(buttonClick);
            if (StringUtils.isInterstitialWithoutCountAds()) {
                SplashActivity.interstitialAd.show();
            } else {
                moreAnApp();
            }
        }
    }

    @OnClick(R.id.iv_rate_us)
    public void onClickStartRateApp() {
        dLayout.closeDrawers();
        invalidSelection();
        // Same pattern as the more-apps button: when no interstitial is shown, rateAnApp runs
        // directly.
        StringUtils.isRate = true;
        if (checkValidation()) {
            iv_rate_us.startAnimation(buttonClick);
            if (StringUtils.isInterstitialWithoutCountAds()) {
                SplashActivity.interstitialAd.show();
            } else {
                rateAnApp();
            }
        }
    }

    @OnClick(R.id.iv_share)
    public void onClickStartShareApp() {
        dLayout.closeDrawers();
        invalidSelection();
        // Same pattern again: when no interstitial is shown, shareAnApp runs directly.
        StringUtils.isShare = true;
        if (checkValidation()) {
            iv_share.startAnimation(buttonClick);
            if (StringUtils.isInterstitialWithoutCountAds()) {
                SplashActivity.interstitialAd.show();
            } else {
                shareAnApp();
            }
        }
    }

    /**
     * Debounces taps. The first call sets isExecuting, posts a reset after
     * StringUtils.click_time_validation milliseconds and returns true; calls before the reset
     * return false. With a 1000 ms window, taps at 0 ms and 400 ms return true then false, and a
     * tap at 1100 ms returns true again.
     */
    public boolean checkValidation() {
        if (!isExecuting) {
            isExecuting = true;
            // Handler() binds to the calling thread's Looper, here the main thread, so the reset
            // runs on the same thread that reads the flag.
            new Handler()
                    .postDelayed(() -> isExecuting = false, StringUtils.click_time_validation);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StringUtils.isNative = true;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is static, so without clearing it would keep this destroyed activity's dialog
        // reachable after the activity is gone.
        whatsNewDialog = null;
        try {
            // Tears down the ads, then stops pending image loads for this activity. Glide refuses
            // a destroyed activity, so it comes last; any failure is only logged.
            if (bannerView != null) {
                bannerView.destroy();
            }

            AdmobMeditionNativeHelper.onDestroy();
            Glide.with(StartActivity.this).pauseRequests();
        } catch (Exception e) {
            TextFormatter.logError(e, TextFormatter.builder("Glide Error--:"), "StartActivity+++");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Builds the dialog that onPostExecute shows when the store version differs. It is cancelable,
     * so back or outside taps close it, and its update button is handled by
     * StartButtonClickListener.
     */
    public void initWhatsNewDialog() {
        whatsNewDialog = new Dialog(StartActivity.this);
        whatsNewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        whatsNewDialog.setContentView(R.layout.dialog_new_version);
        whatsNewDialog.setCancelable(true);
        versionNameTextView = whatsNewDialog.findViewById(R.id.tv_version_name);
        whatsNewTextView = whatsNewDialog.findViewById(R.id.tv_whats_new);

        Button bt_update = whatsNewDialog.findViewById(R.id.bt_update);
        bt_update.setOnClickListener(new StartButtonClickListener(this, bt_update));
    }

    @SuppressLint("StaticFieldLeak")
    public class GetVersionCode extends AsyncTask<Void, String, String> {
        @Override
        public String doInBackground(Void... voids) {
            return fetchPlayStoreVersion();
        }

        /**
         * Fetches the store listing page with jsoup, with a 30 000 ms timeout. For each element
         * whose own text contains "Current Version", it takes the text of each sibling in turn, so
         * the result is the last sibling's text of the last match. It returns null when no such
         * element exists or the request throws IOException.
         */
        public String fetchPlayStoreVersion() {
            String newVersion = null;
            try {
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en")
                        .timeout(30000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").referrer("http://www.google.com").get();
                if (document != null) {
                    Elements whatsNewElements = document.getElementsContainingOwnText("Current Version");
                    for (Element element : whatsNewElements) {
                        if (element.siblingElements() != null) {
                            Elements siblingElements = element.siblingElements();
                            for (Element siblingElement : siblingElements) {
                                newVersion = siblingElement.text();
                            }
                        }
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return newVersion;
        }

        @Override
        public void onPostExecute(String newVersion) {
            super.onPostExecute(newVersion);
            try {
                // Shows the dialog only for a non-empty store version that differs from
                // currentVersion, ignoring case: installed 1.0.3 against store 1.0.4 shows it,
                // while 1.0.3 against 1.0.3 does not.
                if (newVersion != null && !newVersion.isEmpty() && !StartActivity.this.currentVersion.equalsIgnoreCase(newVersion) && whatsNewDialog != null) {
                    isUpdating = true;
                    // isUpdating is still set, but the dialog is not shown on a finishing
                    // activity, since its window may no longer be valid.
                    if(!isFinishing()) {
                        whatsNewDialog.show();
                    }
                }
                Log.e("StartActivity+++", "Update :: Current version " + StartActivity.this.currentVersion + "Playstore version " + newVersion);
            } catch (Exception e) {
                TextFormatter.logError(e, TextFormatter.builder("Exception:VERSION CHECKER-- "), "MainActicvity+++");
            }
        }

    }


    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; the exit dialog opens only once the drawer is closed.
        if (dLayout.isDrawerOpen(Gravity.LEFT)) {
            dLayout.closeDrawer(Gravity.LEFT);
        } else {
            exitConfirmationDialog.show();
        }
    }

    private void setNotification() {

        // [START  set channel to FCM]
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26. The app name string is used as both
            // the channel id and its visible name, at low importance; repeat calls with the same
            // id keep the existing channel.
            NotificationChannel channel = new NotificationChannel(getResources()
                    .getString(R.string.app_name), getResources().getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
        // [END set channel to FCM]

        // [START subscribe topic to FCM]
        FirebaseMessaging.getInstance()
                .subscribeToTopic("general")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // The task's result is evaluated and then discarded; nothing here depends
                        // on the subscription succeeding.
                        task.isSuccessful();
                    }
                });
    }

    /**
     * Opens this app's own store listing with an ACTION_VIEW intent.
     */
    public void openPlayStore() {
        String url = "https://play.google.com/store/apps/details?id=com.briravik.effectlymusicandvideoeditorwitheffects";
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(viewIntent);
    }

    /**
     * Opens an ad's link with ACTION_VIEW. Offline, it only shows a no-internet toast; a failure
     * to start the intent, such as no app able to handle the URL, is logged rather than thrown.
     */
    public void openPlayWeb(String url) {
        if (StringUtils.isConnectingToInternet(this)) {
            try {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                startActivity(viewIntent);
            } catch (Exception e) {
                TextFormatter.logError(e, TextFormatter.builder("onClickStaticAds Error--:"), "StartActivity+++");
            }
        } else {
            Toast.makeText(StartActivity.this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
        }
    }

}
