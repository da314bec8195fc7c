/*
 * Shows the exported video in a looping ExoPlayer preview and offers buttons that hand it to other
 * apps, with rewarded, interstitial, banner and static image ads placed around it. onCreate binds
 * the views and calls init. init reads the video path from the intent and fills the static ad
 * slots. It then either shows a cached rewarded ad and builds the player only after that ad
 * closes, or builds the player at once through setPlayerView, which sizes the card from the
 * video's metadata before setExoPlayer creates, prepares and starts simpleExoPlayer. onResume
 * requests audio focus and plays, onPause pauses and abandons focus, and onBackPressed releases
 * the player before returning to MainActivity, while every click handler first passes
 * checkValidation, a shared time lock that drops taps arriving too close together.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.util.TextFormatter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.firebase.FirebaseApp;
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

import java.io.File;
import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class ExportActivity extends BaseActivity {
    private static final String TAG = ExportActivity.class.getSimpleName();
    public SharedPreferences sharedpreferences;
    @BindView(R.id.pv_video_player)
    public PlayerView playerView;
    @BindView(R.id.rl_video_preview)
    public RelativeLayout videoPreviewLayout;
    @BindView(R.id.cv_player_parent)
    public CardView playerParentCardView;
    @BindView(R.id.ll_parentView)
    public LinearLayout parentView;
    @BindView(R.id.iv_home)
    public ImageView homeView;
    @BindView(R.id.bottom_view)
    public LinearLayout bottomView;
    public MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Seek target used when the player reports STATE_ENDED; nothing in this class changes it from
     * 0, so a restart after the end goes back to the beginning.
     */
    public long playbackPosition = 0;
    /**
     * Length of the video in whole seconds as returned by getDuration, or 0 when it could not be
     * read.
     */
    public long totalDuration;
    /**
     * Holds the same string as videoPath; setPlayerView and setExoPlayer read it, so init must set
     * it before either of them runs.
     */
    public String videoUrl = "";
    public EffectVideo effectVideoApp;
    public String videoPath;
    /**
     * After setPlayerView these hold the preview card's size in pixels, because the layout methods
     * overwrite the video size first stored here.
     */
    public int w, h;
    /**
     * Keep the video's own pixel size from the metadata, untouched by the layout methods.
     */
    public int o_w, o_h;
    /**
     * Set on the first STATE_READY callback and left true afterwards.
     */
    public boolean isVideoStarted = false;
    public boolean isActivityMode = false;
    public PrefManager prefManager;
    public SharedPreferences updatePreferences;
    public SharedPreferences adsharedpreferences;
    public int currentWindow = 0;
    public int size = 0;
    /**
     * In-memory copy of the persisted counter that init and every share button raise by one; the
     * ad rules in StringUtils decide from its value.
     */
    public int downloadPosition = 0;
    /**
     * One animation object shared by every tappable view, fading from full opacity to 80 percent.
     */
    public AlphaAnimation buttonClick = new AlphaAnimation(1.F, 0.8F);
    public ArrayList<Bitmap> bitmapSelected = new ArrayList<>();
    @BindView(R.id.rl_fullscreen_view)
    public RelativeLayout adFullView;
    @BindView(R.id.adFullImageView)
    public ImageView adFullImageView;
    @BindView(R.id.iv_ad_close)
    public ImageView adCloseView;
    @BindView(R.id.av_banner)
    public AdView bannerView;
    /**
     * Refers to the list held in Temp after loadStaticAds runs; randomBannerInt indexes into it.
     */
    public ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    /**
     * Index picked at random in loadStaticAds, always below the list size when the list is
     * non-empty.
     */
    public int randomBannerInt = 0;
    @BindView(R.id.ad_container)
    public ImageView adContainer;
    public ArrayList<FullScreenStaticAd> fullScreenStaticAd = new ArrayList<>();
    public int randomFullscreenInt;
    public ArrayList<NativeStaticAds> nativeStaticAds = new ArrayList<>();
    public int randomNativeInt;
    @BindView(R.id.iv_coins1)
    public ImageView coins1;
    public ArrayList<CoinStaticAds> coinStaticAds = new ArrayList<>();
    /**
     * Index into coinStaticAds picked in loadStaticAds; it stays 0 when that list is empty.
     */
    public int randomCoinInt = 0;
    /**
     * Null until setExoPlayer runs and again after onBackPressed releases it; pauseVideoPlaying
     * and playVideoPlaying return early while it is null.
     */
    public SimpleExoPlayer simpleExoPlayer;
    public TrackSelector trackSelector;
    public MediaSource mediaSource;
    /**
     * Debounce flag owned by checkValidation, true while a recent tap is still blocking new ones.
     */
    public boolean isExecuting = false;
    /**
     * Used with extractorsFactory only for a video path that is not an existing local file.
     */
    public DefaultHttpDataSourceFactory dataSourceFactory;
    public ExtractorsFactory extractorsFactory;

    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
        if (!bannerStaticAdView.isEmpty() && checkValidation()) {
            // Looks the view up by the same id the bound adContainer uses, so both refer to one
            // view.
            ImageView card = findViewById(R.id.ad_container);
            card.startAnimation(buttonClick);
            // Uses the banner picked in loadStaticAds, which only happens when the cached list is
            // non-empty; with an empty list the tap does nothing.
            openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
        }
    }

    @OnClick(R.id.iv_coins1)
    public void onClickCoins1() {
        // Opens the store link of the coin ad chosen in loadStaticAds, after the debounce lets the
        // tap through.
        if (checkValidation()) {
            invalidSelection();
            coins1.startAnimation(buttonClick);
            openPlayWeb(coinStaticAds.get(randomCoinInt).getAppStoreURL().toString());
        }
    }


    @OnClick(R.id.iv_home)
    public void onClickHomeView() {
        // Leaves through onBackPressed, so a visible full-screen ad overlay is closed first
        // instead of leaving the screen.
        if (checkValidation()) {
            ImageView card = findViewById(R.id.iv_home);
            card.startAnimation(buttonClick);
            onBackPressed();
        }
    }

    @OnClick(R.id.iv_facebook)
    public void onClickFacebook() {
        if (checkValidation()) {
            invalidSelection();
            // The export flag is set before the branch below, so it is already true whichever path
            // runs.
            StringUtils.isFacebookExport = true;
            ImageView card = findViewById(R.id.iv_facebook);
            card.startAnimation(buttonClick);
            // Each share tap raises the persisted counter: a stored 4 becomes 5, 5 is written
            // back, and 5 is the value isInterstitialAds judges.
            downloadPosition = prefManager.getInt("downloadPosition", 0);
            downloadPosition = downloadPosition + 1;
            prefManager.setInt(StringUtils.downloadPosition, downloadPosition);
            // When that rule fires, the interstitial cached in SplashActivity is shown and this
            // tap does not call shareVideoWithPackage.
            if (StringUtils.isInterstitialAds(downloadPosition)) {
                SplashActivity.interstitialAd.show();
            } else {
                shareVideoWithPackage(StringUtils.Package_Facebook, StringUtils.AppName_Facebook, videoPath);
            }
        }
    }

    @OnClick(R.id.iv_insta)
    public void onClickInstagram() {
        if (checkValidation()) {
            invalidSelection();
            // Same flow as the other share buttons: debounce, export flag, counter increase, then
            // either the interstitial or a share to this app's package.
            StringUtils.isInstaExport = true;
            ImageView card = findViewById(R.id.iv_insta);
            card.startAnimation(buttonClick);
            downloadPosition = prefManager.getInt("downloadPosition", 0);
            downloadPosition = downloadPosition + 1;
            prefManager.setInt(StringUtils.downloadPosition, downloadPosition);
            if (StringUtils.isInterstitialAds(downloadPosition)) {
                SplashActivity.interstitialAd.show();
            } else {
                shareVideoWithPackage(StringUtils.Package_Insta, StringUtils.AppName_Insta, videoPath);
            }
        }
    }

    @OnClick(R.id.iv_telegram)
    public void onClickTelegram() {
        if (checkValidation()) {
            invalidSelection();
            // Same flow as the other share buttons; only the flag, the view and the target package
            // differ.
            StringUtils.isTelegramExport = true;
            ImageView card = findViewById(R.id.iv_telegram);
            card.startAnimation(buttonClick);
            downloadPosition = prefManager.getInt("downloadPosition", 0);
            downloadPosition = downloadPosition + 1;
            prefManager.setInt(StringUtils.downloadPosition, downloadPosition);
            if (StringUtils.isInterstitialAds(downloadPosition)) {
                SplashActivity.interstitialAd.show();
            } else {
                shareVideoWithPackage(StringUtils.Package_Telegram, StringUtils.AppName_Telegram, videoPath);
            }
        }
    }

    @OnClick(R.id.iv_twitter)
    public void onClickTwitter() {
        if (checkValidation()) {
            invalidSelection();
            // Same flow as the other share buttons, with this app's package and name passed to
            // shareVideoWithPackage.
            StringUtils.isTwitterExport = true;
            ImageView card = findViewById(R.id.iv_twitter);
            card.startAnimation(buttonClick);
            downloadPosition = prefManager.getInt("downloadPosition", 0);
            downloadPosition = downloadPosition + 1;
            prefManager.setInt(StringUtils.downloadPosition, downloadPosition);
            if (StringUtils.isInterstitialAds(downloadPosition)) {
                SplashActivity.interstitialAd.show();
            } else {
                shareVideoWithPackage(StringUtils.Package_Twitter, StringUtils.AppName_Twitter, videoPath);
            }
        }
    }

    @OnClick(R.id.iv_whatsapp)
    public void onClickWhatsapp() {
        if (checkValidation()) {
            invalidSelection();
            // Same flow as the other share buttons; the counter shown here is shared by all of
            // them, so taps on any button move it.
            StringUtils.isWhatsappExport = true;
            ImageView card = findViewById(R.id.iv_whatsapp);
            card.startAnimation(buttonClick);
            downloadPosition = prefManager.getInt("downloadPosition", 0);
            downloadPosition = downloadPosition + 1;
            prefManager.setInt(StringUtils.downloadPosition, downloadPosition);
            if (StringUtils.isInterstitialAds(downloadPosition)) {
                SplashActivity.interstitialAd.show();
            } else {
                shareVideoWithPackage(StringUtils.Package_Whatsapp, StringUtils.AppName_Whatsapp, videoPath);
            }
        }
    }

    @OnClick(R.id.iv_printrest)
    public void onClickPrintrest() {
        if (checkValidation()) {
            invalidSelection();
            // Same flow as the other share buttons, using the Pinterest flag and package
            // constants.
            StringUtils.isPinterestExport = true;
            ImageView card = findViewById(R.id.iv_printrest);
            card.startAnimation(buttonClick);
            downloadPosition = prefManager.getInt("downloadPosition", 0);
            downloadPosition = downloadPosition + 1;
            prefManager.setInt(StringUtils.downloadPosition, downloadPosition);
            if (StringUtils.isInterstitialAds(downloadPosition)) {
                SplashActivity.interstitialAd.show();
            } else {
                shareVideoWithPackage(StringUtils.Package_Pinterest, StringUtils.AppName_Pinterest, videoPath);
            }
        }
    }

    @OnClick(R.id.iv_youtube)
    public void onClickYouTube() {
        if (checkValidation()) {
            invalidSelection();
            // Same flow as the other share buttons, using this button's own flag and package
            // constants.
            StringUtils.isYoutubeExport = true;
            ImageView card = findViewById(R.id.iv_youtube);
            card.startAnimation(buttonClick);
            downloadPosition = prefManager.getInt("downloadPosition", 0);
            downloadPosition = downloadPosition + 1;
            prefManager.setInt(StringUtils.downloadPosition, downloadPosition);
            if (StringUtils.isInterstitialAds(downloadPosition)) {
                SplashActivity.interstitialAd.show();
            } else {
                shareVideoWithPackage(StringUtils.Package_Youtube, StringUtils.AppName_Youtube, videoPath);
            }
        }
    }

    private void init() {
        // The path passed by the caller feeds videoUrl and is also stored in the static
        // StringUtils field.
        videoPath = getIntent().getStringExtra("Export_video_path");
        videoUrl = videoPath;
        StringUtils.EXPORT_VIDEO_PATH = videoPath;
        sharedpreferences = getSharedPreferences("mypref", MODE_PRIVATE);
        updatePreferences = getSharedPreferences("updatepref", MODE_PRIVATE);
        adsharedpreferences = getSharedPreferences("staticAdsPref", MODE_PRIVATE);
        prefManager = new PrefManager(this);
        // Opening this screen counts as one step of the same persisted counter the share buttons
        // raise.
        downloadPosition = prefManager.getInt("downloadPosition", 0);
        downloadPosition = downloadPosition + 1;
        prefManager.setInt(StringUtils.downloadPosition, downloadPosition);
        effectVideoApp = (EffectVideo) getApplication();
        // Static image ads are filled before the player is set up and regardless of the ad switch
        // below.
        loadStaticAds();
        // With ads enabled, loadRewardAd builds the player either at once or after the rewarded ad
        // closes; otherwise it is built here directly.
        if (StringUtils.isEnableAds) {
            loadAds();
        } else {
            setPlayerView();
        }
        invalidSelection();
    }

    private void loadAds() {
        // The rewarded ad goes first because its close callback is what starts the player; the
        // banner then loads underneath.
        loadRewardAd();
        loadBottomAds();
    }

    private void loadStaticAds() {
        if (adContainer != null) {
            try {
                // Takes the list object held in Temp rather than a copy, so it reflects whatever
                // Temp holds at this moment.
                bannerStaticAdView = Temp.bannerStaticAdView;
                if (bannerStaticAdView.size() != 0) {
                    // Math.random is below 1, so the cast truncates into 0 to size minus 1: with 3
                    // banners, 0.99 times 3 is 2.97 and becomes index 2.
                    randomBannerInt = (int) (Math.random() * (bannerStaticAdView.size()));
                    Glide.with(this)
                            .load(bannerStaticAdView.get(randomBannerInt).getBannerURL())
                            .placeholder(R.drawable.dummy_ad_type).into(adContainer);
                }
            } catch (Exception e) {
                TextFormatter.logError(e, TextFormatter.builder("static Ads exception"), "StartActivity+++");
            }
        }
        if (coins1 != null) {
            // Runs on every call, so each onResume draws a new coin ad as well as a new banner.
            coinStaticAds = Temp.coinStaticAdView;
            if (coinStaticAds.size() > 0) {
                try {
                    randomCoinInt = (int) (Math.random() * (coinStaticAds.size()));
                    Glide.with(this)
                            .load(coinStaticAds.get(randomCoinInt).getBannerURL())
                            .placeholder(R.drawable.dummy_ad_type).into(coins1);
                } catch (Exception e) {
                    TextFormatter.logError(e, TextFormatter.builder("static Ads exception"), "MainActivity+++");
                }
            } else {
                // INVISIBLE hides the view but keeps its space in the layout.
                coins1.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setPlayerView() {
        try {
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            // Reads the video's pixel size from the file path; a missing value comes back as null.
            metaRetriever.setDataSource(videoUrl);
            String heightofVideo = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            Log.e("MainActivity++", "MediaMetadataRetriever height +++" + heightofVideo);
            String widthofVideo = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            Log.e("MainActivity++", "MediaMetadataRetriever width +++" + widthofVideo);
            metaRetriever.release();
            // Duration is read through a second retriever that opens the path as a Uri.
            totalDuration = getDuration(this, Uri.parse(videoUrl));
            // Integer.parseInt throws on a null value, which lands in the catch below and leaves
            // the player unbuilt.
            w = Integer.parseInt(widthofVideo);
            h = Integer.parseInt(heightofVideo);
            o_w = Integer.parseInt(widthofVideo);
            o_h = Integer.parseInt(heightofVideo);
            // Width alone picks the layout: a 1080 by 1920 video takes the portrait sizing, a 480
            // by 360 one the 16:9 landscape sizing.
            if (w >= 540) {
                setPlayerInPortrait(w, h);
            } else {
                setPlayerInLandscape(w, h);
            }
            // Runs after the card is sized, so the player attaches to a card that is already laid
            // out.
            setExoPlayer();
        } catch (Exception e) {
            TextFormatter.logError(e, TextFormatter.builder("MediaMetadataRetriever exception +++"), "MainActivity++");
        }
    }

    public static long getDuration(Activity activity, Uri uri) {
        try {
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            metaRetriever.setDataSource(activity, uri);

            String time = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            metaRetriever.release();
            // Long.parseLong throws on a null value, which falls to the catch and the 0 result.
            long duration = Long.parseLong(time);

            // Integer division truncates to whole seconds: 12750 milliseconds returns 12.
            return duration / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public boolean checkValidation() {
        // A tap during the lock window is dropped and its handler does nothing.
        if (isExecuting) {
            return false;
        } else {
            // The lock is set before the handler's work runs and cleared by a delayed task after
            // StringUtils.click_time_validation milliseconds, so exactly one tap gets through per
            // window.
            isExecuting = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExecuting = false;
                }
            }, StringUtils.click_time_validation);
            return true;
        }
    }

    public void loadBottomAds() {
        // Replaces the bound AdView reference with a new view added to bottomView; onDestroy later
        // destroys this new one.
        bannerView = new AdView(this);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(StringUtils.New_Banner);
        bottomView.addView(bannerView);
        // The helper receives adContainer as well as the banner view.
        AdmobMeditionBannerHelper.load(bannerView, adContainer);
    }

    @SuppressLint("LongLogTag")
    public void loadRewardAd() {
        try {
            // Shows the rewarded ad only when SplashActivity already holds a loaded one; otherwise
            // the player is built straight away.
            if (SplashActivity.rewardedAd != null && SplashActivity.rewardedAd.isLoaded()) {
                RewardedAdCallback adCallback = new RewardedAdCallback() {
                    @Override
                    public void onRewardedAdOpened() {
                        Log.i("SplashActivity++++", "onRewardedAdOpened---");
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        Log.i("SplashActivity++++", "onRewardedAdClosed---");
                        // A fresh rewarded ad is requested for the next use as soon as this one
                        // closes.
                        SplashActivity.loadRewardedAd(ExportActivity.this);
                        // The player is built 200 milliseconds after the ad closes, so playback
                        // starts only once the ad is gone.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshPlayerView(ExportActivity.this);
                            }
                        }, 200);
                    }

                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        Log.i("SplashActivity++++", "onUserEarnedReward---");
                    }

                    @Override
                    public void onRewardedAdFailedToShow(AdError adError) {
                        Log.i("SplashActivity++++", "onRewardedAdFailedToShow---" + adError.getMessage());
                    }
                };
                SplashActivity.rewardedAd.show(ExportActivity.this, adCallback);
            } else {
                setPlayerView();
            }
        } catch (Exception e) {
            TextFormatter.logError(e, TextFormatter.builder("Exceptions:"), "ExportActivity+++: ");
            // Any exception while showing the ad still leads to the player being built.
            setPlayerView();
        }
    }

    @SuppressLint("LongLogTag")
    public void loadUniversalAd() {
        try {
            // Nothing happens unless the count rule accepts the current downloadPosition.
            if (!StringUtils.isCountAds(downloadPosition)) {
                return;
            }
            // An interstitial that passes its own rule takes priority over the static full-screen
            // ad.
            if (StringUtils.isInterstitialWithoutCountAds()) {
                SplashActivity.interstitialAd.show();
                return;
            }
            // The static full-screen ad needs at least one entry cached in Temp.
            if (Temp.fullScreenStaticAd.size() <= 0) {
                return;
            }
            // Exceptions from the helper are swallowed here, so a failed static ad leaves the
            // screen unchanged.
            try {
                StaticInterstitialHelper.getInstance().load(ExportActivity.this, parentView, adFullView, adFullImageView, adCloseView, true);
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
            TextFormatter.logError(e, TextFormatter.builder("Exceptions:"), "ExportActivity+++ ");
        }
    }



    public static void refreshPlayerView(ExportActivity exportActivity) {
        // Static entry point used by the rewarded ad's delayed task to build the player on the
        // given activity.
        exportActivity.setPlayerView();
    }

    @Override
    public void onBackPressed() {
        // While the full-screen ad overlay is showing, back only closes it and restores the main
        // content, staying on this screen.
        if (adFullView.isShown()) {
            parentView.setVisibility(View.VISIBLE);
            adFullView.setVisibility(View.GONE);
        } else {
            Temp.rotation = 0;
            pauseVideoPlaying();
            // Stops, releases and clears the player so later calls to pauseVideoPlaying and
            // playVideoPlaying return early.
            if (simpleExoPlayer != null) {
                simpleExoPlayer.setPlayWhenReady(false);
                simpleExoPlayer.stop();
                simpleExoPlayer.release();
                simpleExoPlayer = null;
            }
            Intent intent = new Intent(ExportActivity.this, MainActivity.class);
            // CLEAR_TOP returns to an existing MainActivity in the back stack, removing the
            // activities above it, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export);
        // Views must be bound before anything below touches them, including the overlay setup and
        // init.
        ButterKnife.bind(this);
        FirebaseApp.initializeApp(this);
        // Starts the Mobile Ads SDK; the completion callback does nothing.
        MobileAds.initialize(ExportActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The screen always opens with the full-screen ad overlay hidden and the main content
        // visible.
        adFullView.setVisibility(View.GONE);
        parentView.setVisibility(View.VISIBLE);
        // init runs last because it reads the bound views and may build the player.
        init();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player may already be null when onBackPressed has released it.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
        }
        mediaPlayer.release();
        try {
            if (bannerView != null) {bannerView.destroy();}
            AdmobMeditionNativeHelper.onDestroy();
            Glide.with(this).pauseRequests();
        } catch (Exception e) {
            TextFormatter.logError(e, TextFormatter.builder("Glide Error--:"), "MainActivity+++");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing shows the preview overlay, stops playback and gives up the audio focus. onResume
        // reverses all three.
        StringUtils.isNative = true;
        // Set here and not cleared anywhere in this class.
        isActivityMode = true;
        pauseVideoPlaying();
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(focusChangeListener);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Audio focus is requested on every resume, matching the abandon in onPause.
        stopOtherAppSong();
        StringUtils.isNative = false;
        // On the first resume the player may still be null while the rewarded ad is up, so this
        // call does nothing; setExoPlayer starts playback itself.
        playVideoPlaying();
        try {
            AdmobMeditionNativeHelper.onDestroy();
         } catch (Exception ignored) {
        }
        // Reloads the static ads so each return to this screen draws new random banner and coin
        // ads.
        loadStaticAds();
    }



    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }



    public void openPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briravik.effectlymusicandvideoeditorwitheffects"));
        startActivity(intent);
    }

    public void openPlayWeb(String url) {
        // The connectivity check runs first; when offline only a toast is shown and no intent is
        // sent.
        if (StringUtils.isConnectingToInternet(this)) {
            try {
                // Any exception from starting the view intent, such as no app to handle the link,
                // is logged rather than thrown.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                TextFormatter.logError(e, TextFormatter.builder("onClickStaticAds Error--:"), "MainActivity+++");
            }
        } else {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    public void pauseVideoPlaying() {
        if (simpleExoPlayer == null) {
            return;
        }
        // The preview overlay is shown whenever playback is paused and hidden again in
        // playVideoPlaying.
        videoPreviewLayout.setVisibility(View.VISIBLE);
        simpleExoPlayer.setPlayWhenReady(false);
    }

    public void playVideoPlaying() {
        if (simpleExoPlayer == null) {
            return;
        }
        videoPreviewLayout.setVisibility(View.GONE);
        simpleExoPlayer.setPlayWhenReady(true);
    }



    public void setExoPlayer() {
        try {
            // A stub meter that reports no listener and a bitrate estimate of 0 to the adaptive
            // track selection.
            BandwidthMeter bandwidthMeter = new BandwidthMeter() {
                @Override
                @Nullable
                public TransferListener getTransferListener() {
                    return null;
                }

                @Override
                public void addEventListener(Handler eventHandler, BandwidthMeter.EventListener eventListener) {
                }

                @Override
                public void removeEventListener(BandwidthMeter.EventListener eventListener) {
                }

                @Override
                public long getBitrateEstimate() {
                    return 0;
                }
            };
            TrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(bandwidthMeter);
            trackSelector =
                    new DefaultTrackSelector(videoTrackSelectionFactory);
            // If creating the player throws, the error is only logged and simpleExoPlayer keeps
            // its previous value.
            simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        } catch (Exception e) {
            Log.e("EditorActivity", TextFormatter.builder("exp_player").append(e.toString()).toString());
        }

        dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
        extractorsFactory = new DefaultExtractorsFactory();
        Uri uri = Uri.parse(videoUrl);
        File file = new File(uri.toString());
        // An existing local file is read through DefaultDataSourceFactory; any other path goes
        // through the HTTP data source factory.
        if (file.exists()) {
            mediaSource = new ExtractorMediaSource(uri, new DefaultDataSourceFactory(this, "ua"),
                    new DefaultExtractorsFactory(), null, null);
        } else {
            mediaSource = new ExtractorMediaSource(Uri.parse(videoUrl),
                    dataSourceFactory, extractorsFactory, null, null);
        }
        playerView.setPlayer(simpleExoPlayer);
        // resetPosition is true and resetState false, so playback starts at position 0.
        simpleExoPlayer.prepare(mediaSource, true, false);
        // REPEAT_MODE_ONE loops the same video for as long as the screen plays it.
        simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        simpleExoPlayer.setPlayWhenReady(true);
        // Listeners are added after prepare and play are set, so the first state changes of this
        // prepare may already be under way.
        setExoPlayerListeners();
    }

    public void setExoPlayerListeners() {
        simpleExoPlayer.addListener(new Player.EventListener() {


            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
                Log.d("ExoPlayer++", "onTimelineChanged");
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Log.d("ExoPlayer++", "onTracksChanged");
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Log.d("ExoPlayer++", "onLoadingChanged");
            }


            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.d("ExoPlayer++", "onPlayerStateChanged");
                try {
                    // The player can be released and nulled by onBackPressed while callbacks are
                    // still arriving.
                    if (simpleExoPlayer == null) {
                        return;
                    }
                    switch (playbackState) {
                        case Player.STATE_ENDED: {
                            if (simpleExoPlayer == null) {
                                break;
                            }
                            // Seeks to window 0 and position 0, then resumes, so a finished video
                            // starts again from the start.
                            simpleExoPlayer.seekTo(currentWindow, playbackPosition);
                            simpleExoPlayer.seekTo(playbackPosition);
                            simpleExoPlayer.setPlayWhenReady(true);
                            break;
                        }
                        case Player.STATE_READY: {
                            // Only the first READY state flips the flag; later ones leave it true.
                            if (!isVideoStarted) {
                                isVideoStarted = true;
                            }
                            break;
                        }
                    }
                } catch (Error e) {
                    Log.e("ERROR", e.getMessage().toString());
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Log.d("ExoPlayer++", "onRepeatModeChanged");
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Log.d("ExoPlayer++", "onShuffleModeEnabledChanged");
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.d("ExoPlayer++", "onPlayerError");
            }



            @Override
            public void onPositionDiscontinuity(int reason) {
                Log.d("ExoPlayer++", "onPositionDiscontinuity");
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Log.d("ExoPlayer++", "onPlaybackParametersChanged");
            }

            @Override
            public void onSeekProcessed() {
                Log.d("ExoPlayer++", "onSeekProcessed");
            }

        });

    }

    /**
     * Width is the screen width less 32dp and height follows 16:9: a 1080 pixel screen with dpToPx
     * returning 96 gives 984 by 553, since 984 times 9 is 8856 and 8856 divided by 16 truncates to
     * 553.
     */
    public void setPlayerInLandscape(int videoWidth, int videoHeight) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int normalWidth = displayMetrics.widthPixels - StringUtils.dpToPx(this, 32);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) playerParentCardView.getLayoutParams();
        params.width = normalWidth;
        params.height = (normalWidth * 9) / 16;
        playerParentCardView.setLayoutParams(params);
        w = params.width;
        h = params.height;
        playerParentCardView.setVisibility(View.VISIBLE);
    }

    public void setPlayerInPortrait(int videoWidth, int videoHeight) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Height is the screen height less 238dp and width follows 9:16: a 2340 pixel screen with
        // dpToPx returning 714 gives 1626 high and 914 wide, since 1626 times 9 is 14634 and 14634
        // divided by 16 truncates to 914.
        int normalHeight = displayMetrics.heightPixels - StringUtils.dpToPx(this, 238);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) playerParentCardView.getLayoutParams();
        params.width = (normalHeight * 9) / 16;
        params.height = normalHeight;
        playerParentCardView.setLayoutParams(params);
        w = params.width;
        h = params.height;
        playerParentCardView.setVisibility(View.VISIBLE);
    }

    /**
     * Focus changes act on the ExoPlayer used for the preview. Ducking drops its volume to 20
     * percent.
     */
    private AudioManager.OnAudioFocusChangeListener focusChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_GAIN:
                            // Regaining focus restores full volume after any ducking and resumes
                            // playback.
                            if (simpleExoPlayer != null) simpleExoPlayer.setVolume(1);
                            playVideoPlaying();
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS:
                            pauseVideoPlaying();
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            pauseVideoPlaying();
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            // Ducking only lowers the volume; playback keeps running.
                            if (simpleExoPlayer != null) simpleExoPlayer.setVolume(0.2f);
                            break;
                    }
                }
            };

    public void stopOtherAppSong() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The same listener object is passed to abandonAudioFocus in onPause, so both calls must
        // use this field; the result of the request is not checked.
        am.requestAudioFocus(focusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
    }
}
