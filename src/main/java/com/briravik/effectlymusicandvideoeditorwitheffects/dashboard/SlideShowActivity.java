/*
 * Lets the user pick photos from the first image folder on the device and hands their file paths
 * to PhotoFilterActivity. It shows the folder as a three-column grid, with a horizontal strip of
 * the chosen photos. onCreate binds the views, then init reads preferences, loads ads and calls
 * getAllImages, which builds both adapters. The public tap methods keep selectedImagePathList, the
 * count label and the grid highlight flags in step. Static promo images come from lists in Temp
 * and are drawn with Glide, while network banner and interstitial ads load only when
 * StringUtils.isEnableAds is set. Each click handler goes through checkValidation, which blocks
 * further taps for a short delay.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.briravik.effectlymusicandvideoeditorwitheffects.adapters.ImageSelectAdapter;
import com.briravik.effectlymusicandvideoeditorwitheffects.adapters.ImageSelectionAdapter;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.ImageFetcher;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.PhotoFilterActivity;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.PrefManager;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.Temp;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.AlbumFile;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.AlbumFolder;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.BannerStaticAd;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.CoinStaticAds;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.FullScreenStaticAd;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.NativeStaticAds;
import com.briravik.effectlymusicandvideoeditorwitheffects.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class SlideShowActivity extends BaseActivity {

    public boolean isChangingOneImage = false;
    public PrefManager prefManager;
    public SharedPreferences sharedpreferences;
    @BindView(R.id.iv_back)
    public ImageView backView;
    @BindView(R.id.ll_parentView)
    public LinearLayout parentView;
    @BindView(R.id.ad_container)
    public ImageView adContainer;
    @BindView(R.id.iv_coins1)
    public ImageView coins1;
    @BindView(R.id.iv_coins2)
    public ImageView coins2;
    @BindView(R.id.iv_coins3)
    public ImageView coins3;
    @BindView(R.id.av_banner)
    public AdView bannerView;
    @BindView(R.id.rl_fullscreen_view)
    public RelativeLayout adFullView;

    @BindView(R.id.adFullImageView)
    public ImageView adFullImageView;
    @BindView(R.id.iv_ad_close)
    public ImageView adCloseView;
    @BindView(R.id.bottom_view)
    public LinearLayout bottomView;
    /**
     * Indices into the static ad lists, chosen at random in loadStaticAds. The click handlers
     * reuse them, so a tap opens the store link of the same ad whose image is on screen.
     */
    public int randomBannerInt;
    public int randomCoinInt1;
    public int randomCoinInt2;
    public int randomCoinInt3;
    public int randomFullscreenInt;
    public int randomNativeInt;
    public ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    public ArrayList<FullScreenStaticAd> fullScreenStaticAd = new ArrayList<>();
    public ArrayList<NativeStaticAds> nativeStaticAds = new ArrayList<>();
    public ArrayList<CoinStaticAds> coinStaticAds = new ArrayList<>();
    /**
     * Set by setSelectedAdapter to mark one picked photo in the strip, and reset by
     * setDeselectAdapter. -1 in selectionImageIndex means no strip item is marked.
     */
    public boolean isUpdateImage = false;
    public int imageIndex = 0;
    public int selectionImageIndex = -1;


    public SharedPreferences updatePreferences;
    public EffectVideo effectVideoApp;
    public ArrayList<AlbumFolder> allFolderList = new ArrayList<>();
    public ArrayList<String> spinnerArray = new ArrayList<>();
    public ArrayList<AlbumFile> imagePathList = new ArrayList<>();
    /**
     * Paths in the order they were tapped. The same path can appear more than once, because
     * imageSelectAdapterTapped appends without checking.
     */
    public ArrayList<String> selectedImagePathList = new ArrayList<>();
    public ImageSelectAdapter imageSelectAdapter;
    public ImageSelectionAdapter imageSelectionAdapter;
    @BindView(R.id.rv_image_list)
    public RecyclerView imageListRecyclerView;
    @BindView(R.id.rv_image_selection)
    public RecyclerView imageSelectionRecyclerView;
    @BindView(R.id.tv_selected_image_count)
    public TextView imageCountTextView;
    @BindView(R.id.ll_select_images)
    public LinearLayout selectImagesLinearLayout;
    @BindView(R.id.ll_data_view)
    public LinearLayout dataView;
    @BindView(R.id.ll_no_data_view)
    public LinearLayout noDataView;
    @BindView(R.id.iv_done)
    public ImageView doneView;

    /**
     * Debounce flag owned by checkValidation. It is true from a granted click until the delayed
     * reset runs.
     */
    public boolean isExecuting = false;
    public int downloadPosition = 0;
    /**
     * Fades a tapped ad image from full to 80% opacity as visual feedback.
     */
    public AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    public SharedPreferences adsharedpreferences;

    @Override
    @SuppressLint("WrongThread")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slideshow);
        // Binding has to follow setContentView and come before init, because init and
        // loadStaticAds read the bound views at once.
        ButterKnife.bind(this);
        FirebaseApp.initializeApp(SlideShowActivity.this);

        // The completion listener is empty, so init runs straight away without waiting for the ads
        // SDK to finish starting.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        init();

    }

    private void init() {
        sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        updatePreferences = getSharedPreferences("updatepref", Context.MODE_PRIVATE);
        adsharedpreferences = getSharedPreferences("staticAdsPref", Context.MODE_PRIVATE);
        prefManager = new PrefManager(this);
        // Counts how many times this screen has been opened and saves the new count. For example,
        // a stored 4 becomes 5 and is written back. loadUniversalAd passes this count to
        // StringUtils.isCountAds.
        downloadPosition = prefManager.getInt("downloadPosition", 0) + 1;

        prefManager.setInt(StringUtils.downloadPosition, downloadPosition);


        effectVideoApp = (EffectVideo) getApplication();


        // The full-screen ad overlay starts hidden over a visible content view.
        // StaticInterstitialHelper receives both views and switches between them when a static
        // interstitial is shown.
        adFullView.setVisibility(View.GONE);
        parentView.setVisibility(View.VISIBLE);


        loadAds();
        getAllImages();
    }

    private void loadAds() {
        // Static promo images load even when network ads are turned off. Only the AdMob banner and
        // the interstitial depend on the flag.
        loadStaticAds();
        if (!StringUtils.isEnableAds)
            return;
        loadUniversalAd();
        loadBottomAds();
    }


    private void loadBottomAds() {
        // Replaces the bound bannerView field with a new AdView added to bottomView. This is the
        // instance that onDestroy destroys.
        bannerView = new AdView(SlideShowActivity.this);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(StringUtils.New_Banner);

        bottomView.addView(bannerView);
        AdmobMeditionBannerHelper.load(bannerView, adContainer);
    }

    @SuppressLint("LongLogTag")
    private void loadUniversalAd() {
        try {
            // Three outcomes: stop if the launch count doesn't qualify; show the interstitial
            // preloaded by SplashActivity; or fall through to a static full-screen ad, but only if
            // Temp holds at least one. An exception in this block is logged and no ad is shown.
            if (!StringUtils.isCountAds(downloadPosition)) {
                return;
            }
            if (StringUtils.isInterstitialWithoutCountAds()) {
                SplashActivity.interstitialAd.show();
                return;
            } else {
                if (Temp.fullScreenStaticAd.size() <= 0) {
                    return;
                }
            }
        } catch (Exception e) {
            TextFormatter.logError(e, TextFormatter.builder("Exceptions:"), "SlideShowActivity+++ ");
            return;
        }
        try {
            // Exceptions from the static interstitial are swallowed, so a failed ad never stops
            // the screen from opening.
            StaticInterstitialHelper.getInstance().load(SlideShowActivity.this, parentView, adFullView, adFullImageView, adCloseView, true);
        } catch (Exception e) {
        }
    }


    private void loadStaticAds() {
        if (adContainer != null) {
            try {
                // Points at the shared list in Temp rather than a copy.
                bannerStaticAdView = Temp.bannerStaticAdView;

                if (bannerStaticAdView.size() != 0) {
                    // Math.random() is in [0, 1), so the index lies between 0 and size-1. For
                    // example, size 4 and 0.73 give (int) 2.92 = 2.
                    randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
                    Glide.with(SlideShowActivity.this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(adContainer);
                }

            } catch (Exception e) {
                TextFormatter.logError(e, TextFormatter.builder("static Ads exception"), "StartActivity+++");
            }
        }
        if (coins1 != null) {
            coinStaticAds = Temp.coinStaticAdView;
            // INVISIBLE keeps the space of the three coin slots in the layout. This also keeps the
            // click handlers from being reached with an empty list.
            if (coinStaticAds.size() <= 0) {
                coins1.setVisibility(View.INVISIBLE);
                coins2.setVisibility(View.INVISIBLE);
                coins3.setVisibility(View.INVISIBLE);


            } else {
                try {
                    // Each slot draws on its own, so two or all three slots can show the same ad.
                    // Each has its own try block, so one failed load doesn't skip the others.
                    randomCoinInt1 = (int) (coinStaticAds.size() * Math.random());
                    Glide.with(SlideShowActivity.this).load(coinStaticAds.get(randomCoinInt1).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(coins1);
                } catch (Exception e) {
                    TextFormatter.logError(e, TextFormatter.builder("static Ads exception"), "MainActivity+++");
                }
                try {
                    randomCoinInt2 = (int) (coinStaticAds.size() * Math.random());
                    Glide.with(this).load(coinStaticAds.get(randomCoinInt2).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(coins2);
                } catch (Exception e) {
                    TextFormatter.logError(e, TextFormatter.builder("static Ads exception"), "MainActivity+++");
                }
                try {
                    randomCoinInt3 = (int) (coinStaticAds.size() * Math.random());
                    Glide.with(SlideShowActivity.this).load(coinStaticAds.get(randomCoinInt3).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(coins3);
                } catch (Exception e) {
                    TextFormatter.logError(e, TextFormatter.builder("static Ads exception"), "MainActivity+++");
                }
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // StringUtils.isNative is true while the screen is paused and false while it is in front.
        StringUtils.isNative = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        StringUtils.isNative = false;

        try {

            // Releases any native ad held by the helper whenever the screen returns. Failures are
            // ignored.
            AdmobMeditionNativeHelper.onDestroy();
        } catch (Exception e) {
        }
        // Runs again on every resume, so the banner and coin images are re-drawn with new random
        // picks. This includes the first resume, right after onCreate has loaded them once.
        loadStaticAds();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }


    public void getAllImages() {

        imageCountTextView.setText("Selected Images : 0");
        // Only the first folder's files fill the grid. spinnerArray collects every folder name,
        // but nothing here reads it after this. When no folder is found, setRecyclerViewLayout is
        // not called, so the grid and both adapters are never set up.
        allFolderList = new ImageFetcher().getAllImage(SlideShowActivity.this, ImageFetcher.MediaType.IMAGE);
        for (int i = 0; i < allFolderList.size(); i++) {
            spinnerArray.add(allFolderList.get(i).getName());
        }
        if (spinnerArray.size() > 0) {
            imagePathList = allFolderList.get(0).getAlbumFiles();
            setRecyclerViewLayout();
        }
    }


    /**
     * position -1 clears every pick. Any other position appends that grid photo's path and
     * highlights only that cell. With 5 photos and position 2, the flags are [false, false, true,
     * false, false].
     */
    public void imageSelectAdapterTapped(int position) {

        if (position == -1) {

            selectedImagePathList.clear();
            imageCountTextView.setText(TextFormatter.builder("Selected Images : ").append(selectedImagePathList.size()).toString());

            ArrayList<Boolean> selection = new ArrayList<>();
            for (int i = 0; i < imagePathList.size(); i++) {
                selection.add(false);
            }
            imageSelectAdapter.setSelection(selection);
        } else {
            selectedImagePathList.add(imagePathList.get(position).getPath());
            imageCountTextView.setText(TextFormatter.builder("Selected Images : ").append(selectedImagePathList.size()).toString());
            ArrayList<Boolean> selection = new ArrayList<>();
            for (int i = 0; i < imagePathList.size(); i++) {
                if (i == position)
                    selection.add(true);
                else
                    selection.add(false);
            }
            imageSelectAdapter.setSelection(selection);
        }

        imageSelectionAdapter.setImages(selectedImagePathList);
    }

    /**
     * Sets the strip's marked item, imageIndex and selectionImageIndex to the same position, then
     * redraws the strip.
     */
    public void setSelectedAdapter(int position) {
        isUpdateImage = true;
        selectionImageIndex = position;
        imageIndex = position;
        imageSelectionAdapter.selection = position;
        imageSelectionAdapter.notifyDataSetChanged();


    }

    /**
     * Clears the mark but leaves imageIndex at its last value.
     */
    public void setDeselectAdapter() {
        isUpdateImage = false;
        selectionImageIndex = -1;
        imageSelectionAdapter.selection = -1;
        imageSelectionAdapter.notifyDataSetChanged();
    }


    public void removeImageSelectAdapterTapped(int position) {


        // Removes by path, which takes out only the first matching entry. If a photo was added
        // twice, one copy stays in the strip.
        selectedImagePathList.remove(imagePathList.get(position).getPath());
        imageCountTextView.setText(TextFormatter.builder("Selected Images : ").append(selectedImagePathList.size()).toString());

        ArrayList<Boolean> selection = new ArrayList<>();
        for (int i = 0; i < imagePathList.size(); i++) {
            selection.add(false);
        }
        imageSelectAdapter.setSelection(selection);

        imageSelectionAdapter.setImages(selectedImagePathList);
    }


    public void imageSelectionAdapterTapped(int position) {
        // Uses the int overload, so this removes by strip position, not by path. For example, [a,
        // b, a] with position 2 becomes [a, b].
        selectedImagePathList.remove(position);
        imageCountTextView.setText(TextFormatter.builder("Selected Images : ").append(selectedImagePathList.size()).toString());

        ArrayList<Boolean> selection = new ArrayList<>();
        for (int i = 0; i < imagePathList.size(); i++) {
            selection.add(false);
        }
        imageSelectAdapter.setSelection(selection);

        imageSelectionAdapter.setImages(selectedImagePathList);
    }


    public void setRecyclerViewLayout() {
        // Every flag starts false, one for each grid photo, matching the list sizes that the tap
        // methods rebuild.
        imageListRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        ArrayList<Boolean> selection = new ArrayList<>();
        for (int i = 0; i < imagePathList.size(); i++) {
            selection.add(false);
        }
        // An empty folder shows the no-data view and hides the done button, so onClickNextView
        // can't be reached from an empty grid.
        if (imagePathList.size() > 0) {
            noDataView.setVisibility(View.GONE);
            doneView.setVisibility(View.VISIBLE);
            dataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
            doneView.setVisibility(View.GONE);
            dataView.setVisibility(View.GONE);
        }
        imageSelectAdapter = new ImageSelectAdapter(this, imagePathList, selection);
        imageListRecyclerView.setAdapter(imageSelectAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageSelectionRecyclerView.setLayoutManager(layoutManager);
        // The strip adapter starts without images. It is filled only through setImages from the
        // tap methods.
        imageSelectionAdapter = new ImageSelectionAdapter(this);
        imageSelectionRecyclerView.setAdapter(imageSelectionAdapter);


    }


    /**
     * Keeps selection order and any duplicates, and drops paths whose file no longer exists on
     * disk.
     */
    private ArrayList<File> getSelectedImageFiles() {

        ArrayList<File> imageFiles = new ArrayList<>();
        for (int x = 0; x < selectedImagePathList.size(); x++) {
            File file = new File(selectedImagePathList.get(x));
            if (file.exists()) {
                imageFiles.add(file);
            }
        }

        return imageFiles;
    }

    @OnClick(R.id.iv_done)
    public void onClickNextView() {
        // The debounce is used up even when the toast path returns early.
        if (checkValidation()) {
            if (selectedImagePathList.size() == 0) {
                Toast.makeText(SlideShowActivity.this, "Please select images !!", Toast.LENGTH_SHORT).show();
                return;
            }
            ArrayList<File> imageFiles = getSelectedImageFiles();
            // The paths are appended to the shared Temp.photoList before PhotoFilterActivity
            // starts. If every picked file has vanished, nothing is appended but the activity
            // still opens.
            for (int i = 0; i < imageFiles.size(); i++) {
                Temp.photoList.add(imageFiles.get(i).getAbsolutePath());
            }

            Intent home_intent = new Intent(SlideShowActivity.this, PhotoFilterActivity.class);
            startActivity(home_intent);

        }
    }

    @OnClick(R.id.iv_back)
    public void onClickBackView() {
        if (checkValidation()) {
            onBackPressed();
        }
    }


    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
        // The isEmpty test runs first, so with no banner ads a tap neither starts the debounce nor
        // indexes an empty list.
        if (!bannerStaticAdView.isEmpty() && checkValidation()) {
            adContainer.startAnimation(buttonClick);
            openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
        }
    }

    @OnClick(R.id.iv_coins1)
    public void onClickCoins1() {
        if (checkValidation()) {
            invalidSelection();
            coins1.startAnimation(buttonClick);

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

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.
        finish();
    }


    /**
     * Opens this app's own store page through an ACTION_VIEW intent.
     */
    public void openPlayStore() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briravik.effectlymusicandvideoeditorwitheffects")));
    }

    public void openPlayWeb(String url) {
        // Offline, it shows a toast and skips the intent. Online, failures such as no app able to
        // handle the URL are caught and logged.
        if(StringUtils.isConnectingToInternet(this)) {
            try {
                Intent goInter = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(goInter);
            } catch (Exception e) {
                TextFormatter.logError(e, TextFormatter.builder("onClickStaticAds Error--:"), "SlideShowActivity++");
            }
        }
        else
        {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
        }
    }




    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All three steps share one try block. Glide refuses a destroyed activity and throws, so
        // it comes last and the ad cleanup before it always runs.
        try {
            if (bannerView != null) {
                bannerView.destroy();
            }

            AdmobMeditionNativeHelper.onDestroy();

            // Pausing Glide's requests stops pending image loads into views of an activity that is
            // going away.
            Glide.with(SlideShowActivity.this).pauseRequests();

        } catch (Exception e) {
            TextFormatter.logError(e, TextFormatter.builder("Glide Error--:"), "SlideShowActivity++");
        }


    }

    // Ignores repeated clicks until the click delay has passed.
    public boolean checkValidation() {
        if (isExecuting)
            return false;
        else {
            isExecuting = true;
            // The no-argument Handler binds to the calling thread's Looper, so this must run on
            // the UI thread, as click callbacks do. For example, a second tap within
            // StringUtils.click_time_validation milliseconds of the first returns false.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExecuting = false;
                }
            }, StringUtils.click_time_validation);

            return true;
        }
    }
}
