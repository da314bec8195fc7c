/*
 * Home screen that lists the user's saved creations, sends the user to video capture, the gallery
 * or the slideshow once storage and camera permissions are held, and fills several ad slots.
 * onCreate binds the views and hands off to init, which opens preferences, loads ads, asks for
 * permissions and scans the output directory into the list. onResume repeats the directory scan
 * and picks new static ads, so the list follows any files changed while another screen was open.
 * The click handlers share a short debounce flag. They also read the random ad indices chosen in
 * loadStaticAds and the static flags kept in StringUtils.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextFormatter;
import app.ui.listeners.BaseInitListener;
import app.ui.listeners.MainScrollToTopRunnable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.briravik.effectlymusicandvideoeditorwitheffects.EffectVideo;
import com.briravik.effectlymusicandvideoeditorwitheffects.R;
import com.briravik.effectlymusicandvideoeditorwitheffects.ad.AdmobMeditionBannerHelper;
import com.briravik.effectlymusicandvideoeditorwitheffects.ad.AdmobMeditionNativeHelper;
import com.briravik.effectlymusicandvideoeditorwitheffects.ad.StaticInterstitialHelper;
import com.briravik.effectlymusicandvideoeditorwitheffects.adapters.CreationsAdapter;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.PrefManager;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.Temp;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.BannerStaticAd;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.CoinStaticAds;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.CreationDoc;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.FullScreenStaticAd;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.NativeStaticAds;
import com.briravik.effectlymusicandvideoeditorwitheffects.utils.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {
    /**
     * Request code shared by the video capture intent and every runtime permission request on this
     * screen.
     */
    private static final int CAPTURE_CODE = 200;

    @BindView(R.id.ll_creationsView)
    public LinearLayout creationView;
    @BindView(R.id.rl_native_ads_view)
    public RelativeLayout nativeAdsView;
    @BindView(R.id.rv_creations)
    public RecyclerView creationRecyclerView;
    @BindView(R.id.av_banner)
    public AdView bannerView;
    @BindView(R.id.ad_container)
    public ImageView adContainer;
    @BindView(R.id.native_ad_container)
    public FrameLayout native_ad_container;
    @BindView(R.id.iv_static_top)
    public ImageView iv_static_top;
    @BindView(R.id.iv_coins1)
    public ImageView coins1;
    @BindView(R.id.iv_back)
    public ImageView backView;
    @BindView(R.id.bottom_view)
    public LinearLayout bottomView;
    @BindView(R.id.nsv_scrollview)
    public NestedScrollView scrollview;
    @BindView(R.id.ll_parentView)
    public LinearLayout parentView;


    public GridLayoutManager manager;
    public CreationsAdapter creationsAdapter;

    /**
     * Debounce flag owned by checkValidation: true while a click is inside its lock-out window.
     */
    public boolean isExecuting = false;

    /**
     * These start empty and loadStaticAds then points them at the lists held in Temp. Assignment
     * shares those list objects; it does not copy them.
     */
    public ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();

    public ArrayList<FullScreenStaticAd> fullScreenStaticAd = new ArrayList<>();
    public ArrayList<NativeStaticAds> nativeStaticAds = new ArrayList<>();
    public ArrayList<CoinStaticAds> coinStaticAds = new ArrayList<>();

    /**
     * Indices picked at random in loadStaticAds; the matching click handler opens the store link
     * of that same ad, so the picture shown and the link followed agree.
     */
    public int randomBannerInt;
    public int randomFullscreenInt;
    public int randomNativeInt;
    public int randomCoinInt;


    /**
     * creationsList holds the scanned files, tempRecyclerViewItems the same files with null
     * spacers inserted, and recyclerViewItems accumulates what has been shown.
     */
    public ArrayList<CreationDoc> creationsList = new ArrayList<>();
    public ArrayList<CreationDoc> tempRecyclerViewItems = new ArrayList<>();
    public ArrayList<CreationDoc> recyclerViewItems = new ArrayList<>();
    public AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);

    @BindView(R.id.rl_fullscreen_view)
    public RelativeLayout adFullView;
    @BindView(R.id.adFullImageView)
    public ImageView adFullImageView;
    @BindView(R.id.iv_ad_close)
    public ImageView adCloseView;



    public SharedPreferences sharedpreferences;
    public SharedPreferences updatePreferences;
    public SharedPreferences adsharedpreferences;
    public EffectVideo effectVideoApp;
    public PrefManager prefManager;

    @SuppressLint("Range")
    private void askForPermission() {

        // The request runs when any of storage read, storage write and camera is denied. Only when
        // all three are granted is nothing asked here.
        if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // On Android 11 and later, a runtime request that includes MANAGE_EXTERNAL_STORAGE is
            // sent only once all-files access is already granted; without it the user is sent to
            // the settings screen instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE}, CAPTURE_CODE);
                } else {
                    try {
                        // This opens the all-files-access screen for one package. onActivityResult
                        // acts only on CAPTURE_CODE, so returning from here with 2296 triggers
                        // nothing there.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse(String.format("package:com.briravik.effectlymusicandvideoeditorwitheffects", getApplicationContext().getPackageName())));
                        startActivityForResult(intent, 2296);
                    } catch (Exception e) {
                        // Fallback when the per-app settings screen cannot be started: open the
                        // general all-files-access list.
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivityForResult(intent, 2296);
                    }
                }
            } else {
                //below android 11
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, CAPTURE_CODE);
            }
        }
    }

    /**
     * Order matters: the preferences and the application object are set up before ads load and
     * before the list is built, and every view used here must already be bound by ButterKnife in
     * onCreate.
     */
    private void init() {
        sharedpreferences = getSharedPreferences("mypref", MODE_PRIVATE);
        updatePreferences = getSharedPreferences("updatepref", MODE_PRIVATE);
        adsharedpreferences = getSharedPreferences("staticAdsPref", MODE_PRIVATE);

        prefManager = new PrefManager(this);
        effectVideoApp = (EffectVideo) this.getApplication();
        loadAds();
        askForPermission();
        getCreationVideoList();
    }

    private void loadAds() {
        // Static image ads load regardless of the flag; only the network banner and the
        // full-screen ad depend on StringUtils.isEnableAds.
        loadStaticAds();
        if (StringUtils.isEnableAds) {
            loadBottomAds();
            loadUniversalAd();
        }
    }

    private void loadBottomAds() {

        // The banner is created in code and replaces the bound bannerView field, so onDestroy
        // destroys this instance rather than the one from the layout.
        AdView adView = new AdView(MainActivity.this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(StringUtils.New_Banner);
        bannerView = adView;
        bottomView.addView(adView);
        AdmobMeditionBannerHelper.load(bannerView, adContainer);
    }

    private void loadNativeAds() {
        if (StringUtils.isEnableAds) {
            try {
                if (StringUtils.isConnectingToInternet(this)) {
                    // The flag is cleared before the exit ad loads; onPause sets it true and
                    // onResume sets it false again.
                    StringUtils.isNative = false;
                    AdmobMeditionNativeHelper.loadExitAd(this, native_ad_container,
                            iv_static_top, StringUtils.New_Native);
                }
            } catch (Exception e) {
                TextFormatter.logError(e, TextFormatter.builder(" loadExitNativeAds Error--:"), "MainActivity+++");
            }
        }
    }

    private void loadStaticAds() {
        if (adContainer != null) {
            try {
                bannerStaticAdView = Temp.bannerStaticAdView;
                if (bannerStaticAdView.size() != 0) {
                    // Math.random is below 1, so the index stays in range: with 4 ads and a random
                    // value of 0.99, 4 × 0.99 = 3.96 truncates to 3. An empty list skips Glide
                    // entirely, so the slot keeps whatever its layout shows.
                    randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
                    Glide.with(this)
                            .load(bannerStaticAdView.get(randomBannerInt).getBannerURL())
                            .placeholder(R.drawable.dummy_ad_type)
                            .into(adContainer);
                }
            } catch (Exception e) {
                TextFormatter.logError(e, TextFormatter.builder("static Ads exception"), "StartActivity+++");
            }
        }
        if (iv_static_top != null) {
            try {
                nativeStaticAds = Temp.nativeStaticAds;
                if (nativeStaticAds.size() > 0) {
                    randomNativeInt = (int) (nativeStaticAds.size() * Math.random());
                    Glide.with(this)
                            .load(nativeStaticAds.get(randomNativeInt).getBannerURL())
                            .placeholder(R.drawable.img_start_video)
                            .into(iv_static_top);
                }
            } catch (Exception e) {
                TextFormatter.logError(e, TextFormatter.builder("native Ads Exception:"), "MainActivity+++");
            }
        }
        if (coins1 != null) {
            // Unlike the banner and native slots, the coin slot is made INVISIBLE when no ads
            // exist, which keeps its space in the layout.
            coinStaticAds = Temp.coinStaticAdView;
            if (coinStaticAds.size() > 0) {
                try {
                    randomCoinInt = (int) (coinStaticAds.size() * Math.random());
                    Glide.with(this)
                            .load(coinStaticAds.get(randomCoinInt).getBannerURL())
                            .placeholder(R.drawable.dummy_ad_type)
                            .into(coins1);
                } catch (Exception e) {
                    TextFormatter.logError(e, TextFormatter.builder("static Ads exception"), "MainActivity+++");
                }
            } else {
                coins1.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Builds the list screen from creationsList. It expects getCreationVideoList to have just
     * cleared and refilled the three item lists.
     */
    private void setCreationsListRecyclerView() {

        // With no creations, the native ad panel takes the list's place and a native ad is
        // requested for it.
        if (creationsList.size() == 0) {
            creationView.setVisibility(View.GONE);
            nativeAdsView.setVisibility(View.VISIBLE);
            loadNativeAds();
        } else {
            for (int i = 0; i < creationsList.size(); i++) {
                tempRecyclerViewItems.add(creationsList.get(i));
                // With recyclerViewItems empty, as it always is after getCreationVideoList clears
                // it, nextItemCount is even after every real item. Three creations therefore
                // become [c1, null, c2, null, c3, null].
                int shownItemCount = recyclerViewItems.size();
                int nextItemCount = (tempRecyclerViewItems.size() + shownItemCount + 1);
                // an empty (null) entry follows whenever the running count is odd
                if (nextItemCount % 2 == 0) {
                    tempRecyclerViewItems.add(null);
                }
            }
            // The adapter is given tempRecyclerViewItems, not recyclerViewItems, so the null
            // spacers reach the adapter and it must handle null rows.
            recyclerViewItems.addAll(tempRecyclerViewItems);
            creationView.setVisibility(View.VISIBLE);
            nativeAdsView.setVisibility(View.GONE);
            creationsAdapter = new CreationsAdapter(MainActivity.this, tempRecyclerViewItems, effectVideoApp);
            // One span plus a lookup that always returns 1 gives exactly one item per row.
            manager = new GridLayoutManager(MainActivity.this, 1);

            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    creationsAdapter.getItemViewType(position);
                    return 1;
                }
            });

            creationRecyclerView.setLayoutManager(manager);
            creationRecyclerView.setAdapter(creationsAdapter);
            creationsAdapter.notifyDataSetChanged();
        }

    }

    /**
     * True only when all three of write storage, read storage and camera are granted; one denial
     * makes every feature button ask again.
     */
    public boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int result3 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result3 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Debounce for clicks. The first call returns true and locks for
     * StringUtils.click_time_validation milliseconds; calls inside that window return false. For
     * example, two taps 50 ms apart with a 500 ms window: the first passes and the second is
     * ignored.
     */
    public boolean checkValidation() {
        if (isExecuting) {
            return false;
        }
        isExecuting = true;
        // The Handler binds to the calling thread's looper, here the main thread that delivers
        // clicks, so the reset runs on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isExecuting = false;
            }
        }, StringUtils.click_time_validation);
        return true;
    }

    @SuppressLint("SimpleDateFormat")
    public void getCreationVideoList() {
        try {
            // Clearing all three lists first lets this run on every resume without duplicating
            // entries. On first launch it runs from both init and onResume.
            creationsList.clear();
            tempRecyclerViewItems.clear();
            recyclerViewItems.clear();
            String cpath = StringUtils.getExternalDirectoryPath(MainActivity.this);
            File outputFilePath = new File(cpath);
            File filePath = new File(cpath);
            // If the directory does not exist, listFiles returns null and the loop throws. The
            // outer catch then skips setCreationsListRecyclerView, so the views keep their
            // previous state.
            for (File file : filePath.listFiles()) {
                try {
                    file.list();
                    CreationDoc creationDoc = new CreationDoc();
                    if (outputFilePath.exists()) {
                        // The name is the text after the last slash: a path ending in /clip.mp4
                        // gives clip.mp4. The size is always the fixed text 0kb, and the date uses
                        // the last-modified time formatted as day, short month and year.
                        String name = file.getAbsolutePath();
                        creationDoc.setmPath(file.getAbsolutePath());
                        String videoName = name.substring(name.lastIndexOf("/") + 1); // Get the video name
                        creationDoc.setmVideoName(videoName);
                        creationDoc.setmSize("0kb");
                        Date date = new Date(file.lastModified()); // for the video addedDate
                        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
                        creationDoc.setmAddDate(formatter.format(date));
                        creationsList.add(creationDoc);
                    }
                } catch (Exception exception) {
                    Log.e("Error: ", exception.toString());
                }
            }
            // This reverses whatever order listFiles returned; the File API itself promises no
            // particular order.
            Collections.reverse(creationsList);
            setCreationsListRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the DATA column of the first row that the media provider reports for the URI. A null
     * cursor or an empty result throws here, and the caller catches it.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    @SuppressLint("LongLogTag")
    public void loadUniversalAd() {
        try {
            if (StringUtils.isCountAds(0)) {
                if (StringUtils.isInterstitialWithoutCountAds()) {
                    SplashActivity.interstitialAd.show();
                } else {
                    if (Temp.fullScreenStaticAd.size() > 0) {
                        try {
                            StaticInterstitialHelper.getInstance().load(this,parentView,adFullView,adFullImageView,adCloseView,true);
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                }
            }
        } catch (Exception e) {
            TextFormatter.logError(e, TextFormatter.builder("Exceptions:"), "MainActivity+++ ");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture returns a result other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            // CAPTURE_CODE is the code used to start ACTION_VIDEO_CAPTURE. Permission requests
            // also use it, but their answers do not arrive in onActivityResult.
            if (requestCode == CAPTURE_CODE) {
                try {
                    // If the capture app returns no intent, data is null and the exception is
                    // caught and logged below.
                    Uri video =
                            data.getData();
                    String videoPath = getRealPathFromURI(video);
                    Intent intent = new Intent(MainActivity.this, EditorActivity.class);
                    intent.putExtra("Export_video_path", videoPath);
                    startActivity(intent);
                } catch (Exception e) {
                    TextFormatter.logError(e, TextFormatter.builder("Error--Video--capture"), "MainActivity");
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, so this screen always closes on back.
        finish();
    }


    @OnClick(R.id.iv_back)
    public void onClickBack() {
        invalidSelection();
        backView.startAnimation(buttonClick);
        onBackPressed();
    }

    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
        invalidSelection();
        // The emptiness test comes first; because && stops at a false operand, a tap with no
        // banner ads does not arm the debounce.
        if (!bannerStaticAdView.isEmpty() && checkValidation()) {
            ImageView iv_banner = findViewById(R.id.ad_container);
            iv_banner.startAnimation(buttonClick);
            openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
        }
    }

    @OnClick(R.id.ll_capture_view)
    public void onClickCapture() {
        invalidSelection();
        if (checkValidation()) {
            // The same permission branching as askForPermission. Only once all three permissions
            // are held is the video capture started, and its result returns through
            // onActivityResult with CAPTURE_CODE.
            if (!checkPermission()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE}, CAPTURE_CODE);
                    } else {
                        askForPermission();
                    }
                } else {
                    //below android 11
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, CAPTURE_CODE);
                }
            } else {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                startActivityForResult(intent, CAPTURE_CODE);
            }
        }
    }

    @OnClick(R.id.iv_coins1)
    public void onClickCoins1() {
        if (checkValidation()) {
            invalidSelection();
            coins1.startAnimation(buttonClick);
            // This reads coinStaticAds at the index picked in loadStaticAds.
            openPlayWeb(coinStaticAds.get(randomCoinInt).getAppStoreURL().toString());
        }
    }

    @OnClick(R.id.ll_gallery_view)
    public void onClickGallery() {
        invalidSelection();
        if (checkValidation()) {
            // Gallery opens only when all three permissions are held; otherwise a request or the
            // settings screen is shown, as in onClickCapture.
            if (!checkPermission()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE}, CAPTURE_CODE);
                    } else {
                        askForPermission();
                    }
                } else {
                    //below android 11
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, CAPTURE_CODE);
                }
            } else {
                startActivity(new Intent(MainActivity.this, GalleryActivity.class));
            }
        }
    }


    @OnClick(R.id.iv_static_top)
    public void onClickNativeStatic() {
        // The emptiness check guards the get below and, by coming first, keeps the debounce from
        // being armed when there are no native ads.
        if (!nativeStaticAds.isEmpty() && checkValidation()) {
            iv_static_top.startAnimation(buttonClick);
            openPlayWeb(nativeStaticAds.get(randomNativeInt).getAppStoreURL().toString());
        }
    }


    @OnClick(R.id.ll_slideShow_view)
    public void onClickSlideShow() {
        invalidSelection();
        if (checkValidation()) {
            // Slideshow follows the same permission gate as capture and gallery.
            if (!checkPermission()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE}, CAPTURE_CODE);
                    } else {
                        askForPermission();
                    }
                } else {
                    //below android 11
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, CAPTURE_CODE);
                }
            } else {
                startActivity(new Intent(MainActivity.this, SlideShowActivity.class));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before anything below touches them; init relies on bottomView,
        // adContainer and the ad overlay views.
        ButterKnife.bind(this);
        // Firebase and the Mobile Ads SDK are initialised before init starts any ad loads.
        FirebaseApp.initializeApp(this);
        MobileAds.initialize(MainActivity.this, BaseInitListener.instance);
        // Posting defers the scroll-to-top until the view has been laid out.
        scrollview.post(new MainScrollToTopRunnable(this));
        // The full-screen overlay starts hidden; the static interstitial helper receives these
        // views and the parent view from loadUniversalAd.
        adFullView.setVisibility(View.GONE);
        parentView.setVisibility(View.VISIBLE);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each cleanup step sits inside one try. Glide refuses a destroyed activity and throws, so
        // it comes last and the ad cleanup before it always runs.
        try {
            if (bannerView != null)
                bannerView.destroy();
            AdmobMeditionNativeHelper.onDestroy();
            Glide.with(this).pauseRequests();
        } catch (Exception e) {
            TextFormatter.logError(e, TextFormatter.builder("Glide Error--:"), "MainActivity+++");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // StringUtils.isNative is shared static state; it is true while this screen is paused and
        // false while it is in the foreground.
        StringUtils.isNative = true;
    }

    /**
     * The argument is not read; any call rescans the directory and rebuilds the list.
     */
    public void validateView(int i) {
        getCreationVideoList();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        StringUtils.isNative = false;
        StringUtils.isSplashOpen = false;
        try {
            // Native ad state is released on every resume. If the rescan below finds no creations,
            // setCreationsListRecyclerView then requests a fresh native ad.
            AdmobMeditionNativeHelper.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The scan runs only when view binding has produced the list view.
        if (creationRecyclerView != null) {
            getCreationVideoList();
        }
        // New random indices are picked on each resume, so the static ads shown, and the links
        // their clicks open, can change.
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


    /**
     * Without a connection the user gets a toast and nothing is opened. Otherwise the URL goes to
     * any app that handles ACTION_VIEW, and a failure such as no matching app is logged instead of
     * thrown.
     */
    public void openPlayWeb(String url) {
        if (!StringUtils.isConnectingToInternet(this)) {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            startActivity(new Intent(
                    Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e2) {
            TextFormatter.logError(e2, TextFormatter.builder("onClickStaticAds Error--:"), "MainActivity+++");
        }
    }

}
