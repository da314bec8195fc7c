/*
 * Runs the start-up screen: after Firebase and the Mobile Ads SDK are initialized, it fetches the
 * AdMob configuration, then the static ad lists, and finally schedules the move to the main
 * screen. The path is getData, then getAdsID, then setAdmobAdsID, then getStaticAdsView, then
 * gotoMainScreen. Any network failure or empty response falls back to ad IDs from string resources
 * or skips a step, but start-up still continues. Results go into shared static state in
 * StringUtils and Temp and into the static interstitialAd and rewardedAd fields, which other
 * screens read. onClosed runs after an interstitial closes: it reloads the ad and then carries out
 * the first pending share or export action.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.util.TextFormatter;
import app.ui.listeners.BaseInitListener;
import app.ui.listeners.SplashStartRunnable;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.briravik.effectlymusicandvideoeditorwitheffects.R;
import com.briravik.effectlymusicandvideoeditorwitheffects.ad.AdmobMeditionInterstitialHelper;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.Temp;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.AdMobAds;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.BannerStaticAd;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.CoinStaticAds;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.FullScreenStaticAd;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.NativeStaticAds;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.StaticAds;
import com.briravik.effectlymusicandvideoeditorwitheffects.utils.StringUtils;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity
    implements AdmobMeditionInterstitialHelper.onInterstitialAdListener {

  /**
   * Static so that other activities can show the ads loaded here without holding this activity.
   */
  public static InterstitialAd interstitialAd;
  public static RewardedAd rewardedAd;
  /**
   * True from the moment a rewarded load starts until either load callback fires.
   */
  public static boolean isLoading;

  public StaticAds staticAds = new StaticAds();
  public AdMobAds admobAds = new AdMobAds();

  /**
   * Filled from the static ads response and then handed to Temp by reference, so Temp and this
   * activity share the same list objects.
   */
  public ArrayList<BannerStaticAd> bannerStaticAds = new ArrayList<>();
  public ArrayList<FullScreenStaticAd> fullScreenStaticAds = new ArrayList<>();
  public ArrayList<NativeStaticAds> nativeStaticAds = new ArrayList<>();
  public ArrayList<CoinStaticAds> coinStaticAds = new ArrayList<>();


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before setContentView, because Android rejects window feature requests after
    // content has been set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Lets the window lay out past the screen's usual limits, so the splash image can extend under
    // the system bars.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    setContentView(R.layout.activity_splash);

    FirebaseApp.initializeApp(this);

    // Ads are initialized before any ad IDs are fetched, so later loads in setAdmobAdsID find the
    // SDK already started.
    MobileAds.initialize(this, BaseInitListener.instance);

    getData();
  }

  private void getData() {
      // When offline, setAdmobAdsID is never called, so this activity assigns no ad IDs and loads
      // no ads before moving on.
      if (StringUtils.isConnectingToInternet(this)) {
          getAdsID();
      } else {
          gotoMainScreen();
      }
  }

  public static void loadRewardedAd(final Context context) {
    // A fresh RewardedAd is created only when none exists or the current one has not finished
    // loading; an already loaded ad is kept for showing.
    if (rewardedAd == null || !rewardedAd.isLoaded()) {
      rewardedAd = new RewardedAd(context, StringUtils.New_RewardAd);
      isLoading = true;
      // Both callbacks reset isLoading, so it returns to false whether the load succeeds or fails.
      rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
        @Override
        public void onRewardedAdLoaded() {
          isLoading = false;
          // Ad successfully loaded.
          Log.i("SplashActivity++++", "onAdLoaded:onRewardedAdLoaded--");
        }

        @Override
        public void onRewardedAdFailedToLoad(LoadAdError adError) {
          isLoading = false;
          Log.i("SplashActivity++++", "onAdLoaded:onRewardedAdFailedToLoad---" + adError.getMessage());

        }
      });
    }
  }

  public static void showRewardedVideo(final Activity activity) {
    // If no loaded ad is available, the call does nothing and no callback fires.
    if (rewardedAd != null && rewardedAd.isLoaded()) {
      RewardedAdCallback adCallback = new RewardedAdCallback() {
        @Override
        public void onRewardedAdOpened() {
          // Ad opened.
          Log.i("SplashActivity++++", "onRewardedAdOpened---");
        }

        @Override
        public void onRewardedAdClosed() {
          // Ad closed.
          Log.i("SplashActivity++++", "onRewardedAdClosed---");
          // A rewarded ad can be shown only once, so closing it starts loading the next one right
          // away.
          loadRewardedAd(activity);
        }

        @Override
        public void onUserEarnedReward(@NonNull RewardItem reward) {
          // User earned reward.
          Log.i("SplashActivity++++", "onUserEarnedReward---");
        }

        @Override
        public void onRewardedAdFailedToShow(AdError adError) {
          // Ad failed to display
          Log.i("SplashActivity++++", "onRewardedAdFailedToShow---" + adError.getMessage());
        }
      };
      rewardedAd.show(activity, adCallback);
    }
  }

  public void getAdsID() {
    if (StringUtils.isConnectingToInternet(this)) {
      AndroidNetworking.get(StringUtils.ADMOB_ADS_API)
              .setTag(this)
              .setPriority(Priority.LOW)
              .build()
              .getAsObject(AdMobAds.class, new ParsedRequestListener<AdMobAds>() {
                @Override
                public void onResponse(final AdMobAds response) {
                  // An empty body parses to null; that case gets the same defaults as a network
                  // error.
                  if (response != null) {
                    admobAds = response;
                    StringUtils.isEnableAds = admobAds.getIsActive();
                    // The interstitial count is copied as sent; on any failure path it becomes -1
                    // instead.
                    StringUtils.setCountPosition = admobAds.getInterstitialCount();
                    // Passing true makes setAdmobAdsID read the IDs from admobAds rather than from
                    // resources.
                    setAdmobAdsID(true);
                  } else {
                    Log.e("Effectly", "getAdsID() +++ Empty response---- " );
                    StringUtils.isEnableAds = false;
                    StringUtils.setCountPosition = -1;
                    setAdmobAdsID(false);
                  }

                }

              @Override
              public void onError(ANError anError) {
                StringUtils.isEnableAds = false;
                StringUtils.setCountPosition = -1;
                // On error, ads are turned off and resource IDs are used, but setAdmobAdsID still
                // goes on to fetch the static ads.
                setAdmobAdsID(false);
                Log.e("SplashActivity+++", "Error : " + anError.getMessage());
                if (anError.getErrorCode() == 500) {
                  Log.e("SplashActivity+APICall", "Server is not responding! Sorry try again later..");
                }
                if (anError.getErrorCode() == 404) {
                  Log.e("SplashActivity+APICall", "Sorry! Page not found! Check the URL");
                }
                // Every non-200 code is logged here as well, so a 500, for example, writes two
                // error lines: the specific message and then this general one.
                if (anError.getErrorCode() != 200) {
                  Log.e("SplashActivity+APICall", TextFormatter.builder("ERROR! Response status is").append(anError.getErrorCode()).toString());
                }

              }
              });


    } else {
      // This branch is reached only when getAdsID is called without a connection; it applies the
      // same defaults as an error.
      StringUtils.isEnableAds = false;
      StringUtils.setCountPosition = -1;
      setAdmobAdsID(false);
    }
  }

  public void getStaticAdsView() {
    if (StringUtils.isConnectingToInternet(this)) {
      // Emptying the list first makes bannerStaticAds.get(i) in the loop below refer to the item
      // added in the same pass.
      bannerStaticAds.clear();
      AndroidNetworking.get(StringUtils.STATIC_ADS_API)
          .addQueryParameter("appName", "com.briravik.effectlymusicandvideoeditorwitheffects")
          .setTag(this)
          .setPriority(Priority.LOW)
          .build()
          .getAsObject(StaticAds.class, new ParsedRequestListener<StaticAds>() {
            @Override
            public void onResponse(final StaticAds response) {
                // An empty body parses to null: start-up goes on without static ads.
                if (response == null) {
                  gotoMainScreen();
                  return;
                }
                staticAds = response;
                String imageBase = response.getImageBase();
                // Temp.size records the number of banner ads in this response, for example 3 when
                // the server sends three banners.
                Temp.size = response.getBannerStaticAds().size();
                for (int i = 0; i < response.getBannerStaticAds().size(); i++) {
                  bannerStaticAds.add(staticAds.getBannerStaticAds().get(i));
                  // Each relative image name gets the shared base prepended; a base of img/ and a
                  // name of a.png give img/a.png.
                  bannerStaticAds.get(i).setBannerURL(
                          TextFormatter.builder(imageBase).append(staticAds.getBannerStaticAds().get(i).getBannerURL()).toString());
                }
                // Temp receives the same list object, not a copy, so later changes to
                // bannerStaticAds are also seen through Temp.
                Temp.bannerStaticAdView = bannerStaticAds;
                for (int i = 0; i < response.getFullScreenStaticAd().size(); i++) {
                  fullScreenStaticAds.add(staticAds.getFullScreenStaticAd().get(i));
                  fullScreenStaticAds.get(i).setBannerURL(
                          TextFormatter.builder(imageBase).append(staticAds.getFullScreenStaticAd().get(i).getBannerURL()).toString());
                }
                Temp.fullScreenStaticAd = fullScreenStaticAds;
                for (int i = 0; i < response.getCoin().size(); i++) {
                  coinStaticAds.add(staticAds.getCoin().get(i));
                  coinStaticAds.get(i).setBannerURL(
                          TextFormatter.builder(imageBase).append(staticAds.getCoin().get(i).getBannerURL()).toString());
                }
                Temp.coinStaticAdView = coinStaticAds;
                for (int i = 0; i < response.getNative().size(); i++) {
                  nativeStaticAds.add(staticAds.getNative().get(i));
                  nativeStaticAds.get(i).setBannerURL(
                          TextFormatter.builder(imageBase).append(staticAds.getNative().get(i).getBannerURL()).toString());
                }
                Temp.nativeStaticAds = nativeStaticAds;
                // The move to the main screen is scheduled only after all four lists have been
                // published to Temp.
                gotoMainScreen();
            }

            @Override
            public void onError(ANError aNError) {
              Log.e("SplashActivity+++", TextFormatter.builder("Error : ").append(aNError.getMessage()).toString());
              if (aNError.getErrorCode() == 500) {
                Log.e("SplashActivity+APICall", "Server is not responding! Sorry try again later..");
              }
              if (aNError.getErrorCode() == 404) {
                Log.e("SplashActivity+APICall", "Sorry! Page not found! Check the URL");
              }
              if (aNError.getErrorCode() != 200) {
                Log.e("SplashActivity+APICall", TextFormatter.builder("ERROR! Response status is").append(aNError.getErrorCode()).toString());
              }
              // A failed static ads request still leads to the main screen; Temp keeps whatever it
              // held before.
              gotoMainScreen();
            }
          });
      // The return stops the fall-through call below, so the online path schedules the main screen
      // only from its callbacks.
      return;
    }
    gotoMainScreen();
  }

  public void gotoMainScreen() {
    // The Handler is tied to the calling thread's looper. SplashStartRunnable runs after
    // SPLASH_DISPLAY_LENGTH ms.
    new Handler().postDelayed(new SplashStartRunnable(this), StringUtils.SPLASH_DISPLAY_LENGTH);
  }

  @SuppressLint("LongLogTag")
  public void loadUniversalAd() {
    try {
      // If load throws, the exception is logged and interstitialAd keeps its previous value.
      interstitialAd = AdmobMeditionInterstitialHelper.getInstance().load(this, this, StringUtils.New_Interstitial);
    } catch (Exception e) {
      TextFormatter.logError(e, TextFormatter.builder("Exceptions : "), "SplashActivity+++");
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // finish() is called explicitly after the default back handling.
    finish();
  }

  @Override
  public void onClosed() {
    // The next interstitial starts loading before any pending action runs, so it can be ready for
    // the next show.
    loadUniversalAd();
    // Only the first set flag is acted on, in this order: rate, share, more, and then each export
    // target; this method does not clear the flags.
    if (StringUtils.isRate) {
      rateAnApp();
      return;
    }
    if (StringUtils.isShare) {
      shareAnApp();
      return;
    }
    if (StringUtils.isMore) {
      moreAnApp();
      return;
    }
    if (StringUtils.isWhatsappExport) {
      shareVideoWithPackage(StringUtils.Package_Whatsapp, StringUtils.AppName_Whatsapp, StringUtils.EXPORT_VIDEO_PATH);
      return;
    }
    if (StringUtils.isFacebookExport) {
      shareVideoWithPackage(StringUtils.Package_Facebook, StringUtils.AppName_Facebook, StringUtils.EXPORT_VIDEO_PATH);
      return;
    }
    if (StringUtils.isInstaExport) {
      shareVideoWithPackage(StringUtils.Package_Insta, StringUtils.AppName_Insta, StringUtils.EXPORT_VIDEO_PATH);
      return;
    }
    // The remaining export targets form one else-if chain that has the same first-match rule as
    // the early returns above.
    if (StringUtils.isTwitterExport) {
      shareVideoWithPackage(StringUtils.Package_Twitter, StringUtils.AppName_Twitter, StringUtils.EXPORT_VIDEO_PATH);
    } else if (StringUtils.isTelegramExport) {
      shareVideoWithPackage(StringUtils.Package_Telegram, StringUtils.AppName_Telegram, StringUtils.EXPORT_VIDEO_PATH);
    } else if (StringUtils.isYoutubeExport) {
      shareVideoWithPackage(StringUtils.Package_Youtube, StringUtils.AppName_Youtube, StringUtils.EXPORT_VIDEO_PATH);
    } else if (StringUtils.isPinterestExport) {
      shareVideoWithPackage(StringUtils.Package_Pinterest, StringUtils.AppName_Pinterest, StringUtils.EXPORT_VIDEO_PATH);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Set on every resume; nothing in this class sets it back to false.
    StringUtils.isSplashOpen = true;
  }

  public void setAdmobAdsID(boolean isRemote) {
    try {
      // The remote IDs are used only when the configuration request returned a non-null body.
      if (isRemote) {
        StringUtils.New_APP_ID = admobAds.getAppId();
        StringUtils.New_Interstitial = admobAds.getInterstitialId();
        StringUtils.New_Banner = admobAds.getBannerId();
        StringUtils.New_Native = admobAds.getNativeId();
        StringUtils.New_OpenAd = admobAds.getAppOpenId();
        StringUtils.New_RewardAd = admobAds.getRewardedId();
      } else {
        StringUtils.New_APP_ID = getResources().getString(R.string.appId);
        StringUtils.New_Interstitial = getResources().getString(R.string.interstitialId);
        StringUtils.New_Banner = getResources().getString(R.string.bannerId);
        StringUtils.New_Native = getResources().getString(R.string.nativeId);
        StringUtils.New_OpenAd = getResources().getString(R.string.open_add_id);
        StringUtils.New_RewardAd = getResources().getString(R.string.reward_video_id);
      }
      ApplicationInfo info = getPackageManager().getApplicationInfo(
          getPackageName(),
          PackageManager.GET_META_DATA);
      // bundle and info.metaData are the same object, so the second log reads the value just
      // written.
      Bundle bundle = info.metaData;
      Log.d("Effectly", "Name Found: " + bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));
      // This writes the chosen app ID into the metadata Bundle of the ApplicationInfo returned by
      // the call above.
      info.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", StringUtils.New_APP_ID);
      Log.d("Effectly", "ReNamed Found: " + bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));
    } catch (Exception ex) {
      Log.e("Effectly", TextFormatter.builder("Failed to load Exception: ").append(ex.getMessage()).toString());
      StringUtils.New_APP_ID = getResources().getString(R.string.appId);
      StringUtils.New_Interstitial = getResources().getString(R.string.interstitialId);
      StringUtils.New_Banner = getResources().getString(R.string.bannerId);
      StringUtils.New_Native = getResources().getString(R.string.nativeId);
      StringUtils.New_OpenAd = getResources().getString(R.string.open_add_id);
      StringUtils.New_RewardAd = getResources().getString(R.string.reward_video_id);

      try {
        ApplicationInfo info = getPackageManager().getApplicationInfo(
            getPackageName(),
            PackageManager.GET_META_DATA);
        Bundle bundle = info.metaData;
        Log.d("Effectly", "Name Found: " + bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));
        info.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", StringUtils.New_APP_ID);
        Log.d("Effectly", "ReNamed Found: " + bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));
      } catch (PackageManager.NameNotFoundException e1) {
        e1.printStackTrace();
      }
    }

    // Interstitial and rewarded ads are loaded only when the remote configuration enabled them;
    // every failure path leaves isEnableAds false.
    if (StringUtils.isEnableAds) {
      loadUniversalAd();
      loadRewardedAd(this);
    }
    // This call runs on every path through setAdmobAdsID, and each branch of getStaticAdsView ends
    // in gotoMainScreen.
    getStaticAdsView();
  }
}
