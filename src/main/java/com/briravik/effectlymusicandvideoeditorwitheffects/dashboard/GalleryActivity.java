/*
 * Lets the user pick one MP4 video from the device media store and sends its path to
 * EditorActivity, with ads placed around the list. onCreate binds the views, and init then raises
 * a persisted visit counter, loads ads and queries the videos into a three-column grid.
 * addSelectAdapterTapped stores exportVideoPath and marks that one position selected in the
 * adapter; the done button reads that path. Each @OnClick handler first passes checkValidation, a
 * shared isExecuting lock that turns away further clicks until a delayed reset.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextFormatter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.briravik.effectlymusicandvideoeditorwitheffects.EffectVideo;
import com.briravik.effectlymusicandvideoeditorwitheffects.R;
import com.briravik.effectlymusicandvideoeditorwitheffects.ad.AdmobMeditionBannerHelper;
import com.briravik.effectlymusicandvideoeditorwitheffects.ad.AdmobMeditionNativeHelper;
import com.briravik.effectlymusicandvideoeditorwitheffects.ad.StaticInterstitialHelper;
import com.briravik.effectlymusicandvideoeditorwitheffects.adapters.GalleryVideosAdapter;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.PrefManager;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.Temp;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.BannerStaticAd;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.CoinStaticAds;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.FullScreenStaticAd;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.Model_Video;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.NativeStaticAds;
import com.briravik.effectlymusicandvideoeditorwitheffects.utils.StringUtils;

import java.util.ArrayList;

@SuppressWarnings("ALL")
@SuppressLint("NonConstantResourceId")
public class GalleryActivity extends BaseActivity {

    /**
     * Built in getVideoList. The selection methods call setSelection on it, so they need that
     * query to have reached adapter creation.
     */
    public GalleryVideosAdapter obj_adapter;
    /**
     * Tap feedback for the ad images, fading from full opacity to 0.8.
     */
    public AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);

    /**
     * Visit counter: init loads it, adds one and stores it again, and loadUniversalAd passes it to
     * StringUtils.isCountAds.
     */
    public int downloadPosition = 0;
    public EffectVideo effectVideoApp;
    /**
     * Click lock that checkValidation sets and a delayed Runnable clears.
     */
    public boolean isExecuting = false;

    /**
     * Path of the selected video. An empty string means nothing is selected, and onClickNextView
     * tests this by length.
     */
    public String exportVideoPath = "";
    /**
     * Raw list of Model_Video rows that getVideoList appends to. Its size sets the length of every
     * selection flag list.
     */
    public ArrayList al_video = new ArrayList<>();

    @BindView(R.id.ll_parentView)
    public LinearLayout parentView;
    @BindView(R.id.ll_no_data_view)
    public LinearLayout noDataView;
    @BindView(R.id.rl_fullscreen_view)
    public RelativeLayout adFullView;
    @BindView(R.id.iv_ad_close)
    public ImageView adCloseView;
    @BindView(R.id.adFullImageView)
    public ImageView adFullImageView;
    /**
     * Bound from the layout, then replaced in loadBottomAds by an AdView built in code and added
     * to bottomView. onDestroy destroys that replacement.
     */
    @BindView(R.id.av_banner)
    public AdView bannerView;
    @BindView(R.id.ad_container)
    public ImageView adContainer;
    @BindView(R.id.bottom_view)
    public LinearLayout bottomView;

    @BindView(R.id.iv_back)
    public ImageView backView;
    @BindView(R.id.iv_done)
    public ImageView doneView;
    @BindView(R.id.rv_galleryVideos)
    public RecyclerView recyclerView;

    /**
     * All three coin images pick from the same coinStaticAds list on their own, so two of them can
     * show the same ad.
     */
    @BindView(R.id.iv_coins1)
    public ImageView coins1;
    @BindView(R.id.iv_coins2)
    public ImageView coins2;
    @BindView(R.id.iv_coins3)
    public ImageView coins3;
    /**
     * Random indices chosen in loadStaticAds and read again by the click handlers, so a tap opens
     * the ad that is on screen.
     */
    public int randomBannerInt, randomFullscreenInt, randomNativeInt, randomCoinInt1, randomCoinInt2, randomCoinInt3;
    /**
     * loadStaticAds points these at the shared lists in Temp instead of filling them locally.
     */
    public ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    public ArrayList<FullScreenStaticAd> fullScreenStaticAd = new ArrayList<>();
    public ArrayList<NativeStaticAds> nativeStaticAds = new ArrayList<>();
    public ArrayList<CoinStaticAds> coinStaticAds = new ArrayList<>();
    public PrefManager prefManager;
    public SharedPreferences sharedpreferences;
    public SharedPreferences updatePreferences;
    public SharedPreferences adsharedpreferences;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        // Firebase and Mobile Ads start before init requests ads. The completion callback is
        // empty, so loading does not wait for it.
        FirebaseApp.initializeApp(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Starts with the full-screen ad overlay hidden and the content showing. onBackPressed
        // swaps them back if an ad shows the overlay.
        adFullView.setVisibility(View.GONE);
        parentView.setVisibility(View.VISIBLE);
        init();
    }

    private void init() {
        sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        updatePreferences = getSharedPreferences("updatepref", Context.MODE_PRIVATE);
        adsharedpreferences = getSharedPreferences("staticAdsPref", Context.MODE_PRIVATE);
        prefManager = new PrefManager(this);
        // Worked example: a stored 4 becomes 5, which is saved and also used for this visit's
        // interstitial check.
        downloadPosition = prefManager.getInt("downloadPosition", 0);
        downloadPosition++;
        prefManager.setInt(StringUtils.downloadPosition, downloadPosition);
        // Requires the application class to be EffectVideo, or the cast throws.
        effectVideoApp = (EffectVideo) getApplication();
        // Ads load before the video list. loadStaticAds runs again on every onResume.
        loadAds();
        getVideoList();
    }

    private void loadAds() {
        loadStaticAds();
        // Static image ads always load. AdMob banner and interstitial ads load only when
        // StringUtils.isEnableAds is true.
        if (StringUtils.isEnableAds) {
            loadUniversalAd();
            loadBottomAds();
        }
    }

    private void loadBottomAds() {
        // Builds a BANNER-sized AdView with the unit id from StringUtils.
        // AdmobMeditionBannerHelper.load also receives adContainer, the static banner image.
        bannerView = new AdView(this);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(StringUtils.New_Banner);
        bottomView.addView(bannerView);
        AdmobMeditionBannerHelper.load(bannerView, adContainer);
    }

    private void loadStaticAds() {
        //Banner Ads
        try {
            if (adContainer != null) {
                bannerStaticAdView = Temp.bannerStaticAdView;
                // An empty list leaves the image and randomBannerInt as they were, and the click
                // handler then ignores taps.
                if (bannerStaticAdView.size() != 0) {
                    // Math.random() lies in [0, 1), so the truncated product is always a valid
                    // index. With 3 ads, 0.72 × 3 = 2.16 gives index 2.
                    randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
                    Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(adContainer);
                }
            }
        } catch (Exception e) {
            TextFormatter.logError(e, TextFormatter.builder("static Ads exception"), "StartActivity+++");
        }
        //Coin1 Ads
        if (coins1 != null) {
            coinStaticAds = Temp.coinStaticAdView;
            // Coins two and three load only inside this branch, so they depend on coins1 being
            // bound. Each load has its own try, so one failure does not skip the others.
            if (coinStaticAds.size() > 0) {
                try {
                    randomCoinInt1 = (int) (coinStaticAds.size() * Math.random());
                    Glide.with(this).load(coinStaticAds.get(randomCoinInt1).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(coins1);
                } catch (Exception e) {
                    TextFormatter.logError(e, TextFormatter.builder("static Ads exception"), "MainActivity+++");
                }
                //Coin2 Ads
                try {
                    randomCoinInt2 = (int) (coinStaticAds.size() * Math.random());
                    Glide.with(this).load(coinStaticAds.get(randomCoinInt2).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(coins2);
                } catch (Exception e) {
                    TextFormatter.logError(e, TextFormatter.builder("static Ads exception"), "MainActivity+++");
                }
                //Coin3 Ads
                try {
                    randomCoinInt3 = (int) (coinStaticAds.size() * Math.random());
                    Glide.with(this).load(coinStaticAds.get(randomCoinInt3).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(coins3);
                } catch (Exception e) {
                    TextFormatter.logError(e, TextFormatter.builder("static Ads exception"), "MainActivity+++");
                }
            } else {
                // INVISIBLE keeps the icons' layout space but stops them receiving taps, which the
                // coin handlers rely on since they index the list without a size check.
                coins1.setVisibility(View.INVISIBLE);
                coins2.setVisibility(View.INVISIBLE);
                coins3.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickBackView() {
        // The selection is cleared even when onBackPressed only closes the ad overlay and the
        // activity stays open.
        if (checkValidation()) {
            invalidSelection();
            removeSelectAdapterTapped();
            onBackPressed();
        }
    }

    @OnClick(R.id.iv_done)
    public void onClickNextView() {
        // Runs before the click lock, so it still happens when the tap is turned away.
        invalidSelection();
        if (checkValidation()) {
            if (exportVideoPath.length() > 0) {
                Intent intent = new Intent(this, EditorActivity.class);
                // EditorActivity receives the path under the extra key Export_video_path. The
                // selection is then cleared, so coming back shows nothing selected.
                intent.putExtra("Export_video_path", exportVideoPath);
                startActivity(intent);
                removeSelectAdapterTapped();
            } else {
                Toast.makeText(this, "please select video", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
        // The empty check comes first, so with no banner ads the click neither takes the lock nor
        // indexes the list.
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
            // Opens the store link of the coin ad chosen for this icon in loadStaticAds.
            openPlayWeb(coinStaticAds.get(randomCoinInt1).getAppStoreURL().toString());
        }
    }

    @OnClick(R.id.iv_coins2)
    public void onClickCoins2() {
        if (checkValidation()) {
            invalidSelection();
            coins2.startAnimation(buttonClick);
            openPlayWeb(coinStaticAds.get(randomCoinInt2).getAppStoreURL().toString());
        }
    }

    @OnClick(R.id.iv_coins3)
    public void onClickCoins3() {
        if (checkValidation()) {
            invalidSelection();
            coins3.startAnimation(buttonClick);
            openPlayWeb(coinStaticAds.get(randomCoinInt3).getAppStoreURL().toString());
        }
    }

    /**
     * Builds one flag per video, true only at position. Position 1 of 3 gives [false, true,
     * false]; a position out of range gives all false but still stores the path.
     */
    public void addSelectAdapterTapped(int position, String str_video_path) {
        exportVideoPath = str_video_path;
        ArrayList<Boolean> arrayList = new ArrayList<>();
        for (int i = 0; i < al_video.size(); i++) {
            arrayList.add(i == position);
        }
        this.obj_adapter.setSelection(arrayList);
    }

    /**
     * Empties the path and gives the adapter all-false flags of the current list length.
     */
    public void removeSelectAdapterTapped() {
        exportVideoPath = "";
        ArrayList<Boolean> arrayList = new ArrayList<>();
        for (int i = 0; i < al_video.size(); i++) {
            arrayList.add(false);
        }
        this.obj_adapter.setSelection(arrayList);
    }

    /**
     * Returns true at most once per StringUtils.click_time_validation milliseconds. The first call
     * takes the lock and posts its release on this thread's Looper, and any call before that
     * release returns false.
     */
    public boolean checkValidation() {
        if (isExecuting)
            return false;
        isExecuting = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isExecuting = false;
            }
        }, StringUtils.click_time_validation);
        return true;
    }

    public void getVideoList() {
        try {
            Uri videoURI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.MediaColumns._ID,
                    MediaStore.Video.Thumbnails.DATA,
            };

            // Sorts the rows newest first by date taken.
            String orderby = MediaStore.Video.Media.DATE_TAKEN + " DESC";
            @SuppressWarnings("deprecation")
            Cursor cursor = getApplicationContext().getContentResolver().query(videoURI, projection, null, null, orderby);

            // Images.Media.DATA and Video.Media.DATA both name the MediaColumns.DATA column, so
            // this gives the file path column.
            int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
            int column_id = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
            int column_thum = cursor.getColumnIndexOrThrow(MediaStore.Video.Thumbnails.DATA);

            while (cursor.moveToNext()) {
                String absolutePathOfImage = cursor.getString(column_index_data);

                Log.e("Column", absolutePathOfImage);
                Log.e("Folder", String.valueOf(cursor.getString(column_index_folder_name)));
                Log.e("column_id", cursor.getString(column_id));
                Log.e("thum", cursor.getString(column_thum));

                // Keeps only paths that contain ".mp4" anywhere. The match is case-sensitive, so a
                // name ending in .MP4 is skipped.
                if (absolutePathOfImage.contains(".mp4")) {
                    Model_Video obj_model = new Model_Video();
                    obj_model.setBoolean_selected(false);
                    obj_model.setStr_path(absolutePathOfImage);
                    obj_model.setStr_thumb(cursor.getString(column_thum));
                    al_video.add(obj_model);
                }
            }
            cursor.close();

            // Fresh all-false flags, one per kept video, so the grid starts with nothing selected.
            ArrayList<Boolean> arrayList = new ArrayList<>();
            for (int i = 0; i < al_video.size(); i++) {
                arrayList.add(false);
            }

            // An empty result shows the no-data view and hides both the done button and the grid.
            if (al_video.size() > 0) {
                noDataView.setVisibility(View.GONE);
                doneView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.VISIBLE);
                doneView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }

            obj_adapter = new GalleryVideosAdapter(this, al_video, arrayList, this);
            GridLayoutManager manager = new GridLayoutManager(GalleryActivity.this, 3);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(obj_adapter);
        } catch (Exception e) {
        }
    }


    /**
     * Three gates run in order. isCountAds must allow this visit; then, if
     * isInterstitialWithoutCountAds holds, SplashActivity's shared interstitial is shown and the
     * method stops; otherwise a static full-screen ad is shown when Temp holds any. An exception
     * in either of the first two gates is logged and ends the method, so no fallback ad is tried.
     */
    public void loadUniversalAd() {
        try {
            boolean isShow = StringUtils.isCountAds(downloadPosition);
            if (!isShow)
                return;
        } catch (Exception e) {
            TextFormatter.logError(e, TextFormatter.builder("Exceptions:"), "GalleryActivity+++ ");
            return;
        }
        try {
            if (StringUtils.isInterstitialWithoutCountAds()) {
                SplashActivity.interstitialAd.show();
                return;
            }
        } catch (Exception e) {
            TextFormatter.logError(e, TextFormatter.builder("Exceptions:"), "GalleryActivity+++ ");
            return;
        }
        try {
            if (Temp.fullScreenStaticAd.size() > 0) {
                try {
                    // The helper gets both parentView and the overlay views, which onBackPressed
                    // later switches back.
                    StaticInterstitialHelper.getInstance().load(GalleryActivity.this, parentView, adFullView, adFullImageView, adCloseView, true);
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            TextFormatter.logError(e, TextFormatter.builder("Exceptions:"), "GalleryActivity+++ ");
        }
    }

    @Override
    public void onBackPressed() {
        // While the full-screen overlay is on screen, back closes only the overlay. Otherwise it
        // finishes the activity.
        if (adFullView.isShown()) {
            parentView.setVisibility(View.VISIBLE);
            adFullView.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isNative is false while this screen is resumed and set back to true in onPause.
        StringUtils.isNative = false;
        try {
            AdmobMeditionNativeHelper.onDestroy();
        } catch (Exception e) {
        }
        // Picks static ads again on every resume, so returning here can show different banner and
        // coin images. The click handlers follow the new indices.
        loadStaticAds();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Frees the banner, then stops pending image loads. Glide refuses a destroyed activity
            // and throws, so it comes last. Errors here are only logged.
            if (bannerView != null) {
                bannerView.destroy();
            }
            AdmobMeditionNativeHelper.onDestroy();
            Glide.with(this).pauseRequests();
        } catch (Exception e) {
            TextFormatter.logError(e, TextFormatter.builder("Glide Error--:"), "MainActivity+++");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StringUtils.isNative = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void openPlayWeb(String str) {
        // With no connection it only shows a toast.
        if (!StringUtils.isConnectingToInternet(GalleryActivity.this)) {
            Toast.makeText(GalleryActivity.this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(str));
                startActivity(intent);
            } catch (Exception e) {
                TextFormatter.logError(e, TextFormatter.builder("onClickStaticAds Error--:"), "MainActivity+++");
            }
        }
    }

    public void openPlayStore() {
        // Opens this app's store page with ACTION_VIEW. Unlike openPlayWeb, it has no connectivity
        // check and no catch.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briravik.effectlymusicandvideoeditorwitheffects")));
    }
}
