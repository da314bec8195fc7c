/*
 * Lets the user trim, rotate and overlay brush strokes, text and emoji on one video, then encodes
 * the result and hands its path to ExportActivity. onCreate binds views and calls init, which
 * wires ads, the photo editor, colour and font pickers, the player and a strip of thumbnails. On
 * export the overlay layer is captured as a PNG and passed to EpEditor. With added overlay views,
 * createBitmapVideoEditor clips and draws into a cache file, then rotates into the final file.
 * Otherwise createVideoEditor encodes in one pass, or forwards the source path untouched when
 * nothing changed. Fields such as w, h, rotationAngle, addedViewsCount and isExecuting are shared
 * between the click handlers, the editor callbacks and the encoders.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.EditorAudioFocusListener;
import app.ui.listeners.EditorColorPickerListener;
import app.ui.listeners.EditorCompletionListener;
import app.ui.listeners.EditorFontItemClickListener;
import app.ui.listeners.BaseInitListener;
import app.ui.listeners.EditorResetRunnable;
import app.ui.listeners.EmojiHolderClickListener;
import app.ui.listeners.TextColorPickerListener;
import app.ui.listeners.VideoSeekBarListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.piaap.scaneditor.OnPhotoEditorListener;
import com.piaap.scaneditor.PhotoEditor;
import com.piaap.scaneditor.PhotoEditorView;
import com.piaap.scaneditor.TextStyleBuilder;
import com.piaap.scaneditor.ViewType;
import com.briravik.effectlymusicandvideoeditorwitheffects.R;
import com.briravik.effectlymusicandvideoeditorwitheffects.ad.AdmobMeditionBannerHelper;
import com.briravik.effectlymusicandvideoeditorwitheffects.ad.AdmobMeditionNativeHelper;
import com.briravik.effectlymusicandvideoeditorwitheffects.ad.StaticInterstitialHelper;
import com.briravik.effectlymusicandvideoeditorwitheffects.adapters.ChangeFontAdapter;
import com.briravik.effectlymusicandvideoeditorwitheffects.adapters.ColorPickerAdapter;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.EmojiListener;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.LoadImageTask;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.PrefManager;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.Properties;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.Temp;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.TextEditorDialogFragment;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.VideoPlayerState;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.VideoSliceSeekBar;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.BannerStaticAd;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.CoinStaticAds;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.FullScreenStaticAd;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.NativeStaticAds;
import com.briravik.effectlymusicandvideoeditorwitheffects.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Besides being the screen, the activity receives the photo editor's callbacks (added and removed
 * view counts, text clicks and edits), emoji clicks, loaded bitmaps, and Properties changes for
 * brush size, colour and opacity.
 */
@SuppressLint("NonConstantResourceId")
public class EditorActivity extends BaseActivity implements OnPhotoEditorListener, EmojiListener,
        LoadImageTask.Listener, Properties, MediaScannerConnection.MediaScannerConnectionClient {
    /**
     * Tag for the debug logs written by the photo editor callbacks.
     */
    private static final String TAG = EditorActivity.class.getSimpleName();
    public static Context AppContext = null;
    /**
     * Returns mm:ss with minutes not wrapped at 60: 3,725,000 ms gives 62 minutes and 3725 - 3720
     * = 5 seconds, so "62:05".
     */
    public static String formatTimeUnit(long timeInMilli) {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(timeInMilli), TimeUnit.MILLISECONDS.toSeconds(timeInMilli) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeInMilli)));
    }
    /**
     * Whole seconds, truncated, as returned by getDuration; 0 when the metadata cannot be read. It
     * feeds the thumbnail spacing and the "nothing changed" test in createVideoEditor.
     */
    public long videoDuration;
    public ArrayList<String> arrayList;
    /**
     * Milliseconds from VideoView, kept as double and cast back to long or int when displayed or
     * applied.
     */
    public double currentPosition;
    public double totalDuration;
    public VideoView videoView;
    public TextView startTimeText, endTimeText;
    public ImageView playButton;
    /**
     * Its left and right progress values are milliseconds, because the prepared listener sets its
     * maximum to the player duration; they define the trim range used for playback and export.
     */
    public VideoSliceSeekBar videoSliceSeekBar;
    public TextView leftPointerView, rightPointerView;
    public SeekBar progressSeekBar;
    public TextView durationText;
    public TextView progressTextView;
    public ImageView thumbnailOne;
    public ImageView thumbnailTwo;
    public ImageView thumbnailThree;
    public ImageView thumbnailFour;
    public ImageView thumbnailFive;
    public ImageView thumbnailSix;
    public ImageView thumbnailSeven;
    public ImageView thumbnailEight;
    public ImageView thumbnailNine;
    public ImageView thumbnailTen;
    public ImageView thumbnailEleven;
    public ImageView thumbnailTwelve;
    public ImageView thumbnailThirteen;
    public ImageView thumbnailFourteen;
    public ImageView thumbnailFifteen;
    /**
     * The fifteen strip images in display order; loadThumbnails fills one frame per slot.
     */
    public ImageView[] thumbnailViews;
    /**
     * Text and colour of the text view last clicked or edited, stored together with
     * selectedTextView.
     */
    public String roottext;
    public int rootcolorCode;
    public FrameLayout nativeAdContainer;
    public ImageView staticAdImageView;
    /**
     * Indices picked at random by loadStaticAds; the click handlers reuse them so the link opened
     * matches the image shown.
     */
    public int randomBannerInt, randomFullscreenInt, randomNativeInt, randomCoinInt;
    public View selectedTextView;
    /**
     * Fields marked BindView are filled by ButterKnife.bind in onCreate, so they are null until
     * then and init must run after binding.
     */
    @BindView(R.id.photoEditorView)
    public PhotoEditorView mPhotoEditorView;
    @BindView(R.id.emojiRecyclerView)
    public RecyclerView emojiRecyclerView;
    @BindView(R.id.ll_edit_view)
    public LinearLayout editLayout;
    @BindView(R.id.rvColors)
    public RecyclerView rvColor;
    @BindView(R.id.textcolor_recyclerview)
    public RecyclerView textColorRecyclerView;
    @BindView(R.id.gv_fontType)
    public GridView fontTypeView;
    /**
     * Its drawing cache is the overlay image that export burns into the video; it shares layout
     * params with the player card so overlay and video keep the same size.
     */
    @BindView(R.id.rl_editor_view)
    public RelativeLayout editorLayout;
    @BindView(R.id.ll_textView)
    public LinearLayout textView;
    @BindView(R.id.ll_brushView)
    public LinearLayout brushView;
    @BindView(R.id.ll_sticker_layout)
    public LinearLayout stickersView;
    @BindView(R.id.ll_trimView)
    public LinearLayout trimView;
    @BindView(R.id.ll_option_rotate)
    public LinearLayout optionRotationView;
    @BindView(R.id.ll_parentView)
    public LinearLayout parentView;
    @BindView(R.id.cv_player_parent)
    public CardView playerParentCardView;
    @BindView(R.id.video_progress)
    public LinearLayout videoProgressView;
    @BindView(R.id.bottom_view)
    public LinearLayout bottomView;
    @BindView(R.id.ll_bottom_view)
    public LinearLayout bottomLayout;
    /**
     * Full-screen static ad layer; onBackPressed closes it before anything else.
     */
    @BindView(R.id.rl_fullscreen_view)
    public RelativeLayout adFullView;
    @BindView(R.id.ad_container)
    public ImageView adContainer;
    @BindView(R.id.tv_rotation_0)
    public TextView tvRotation0;
    @BindView(R.id.tv_rotation_90)
    public TextView tvRotation90;
    @BindView(R.id.tv_rotation_180)
    public TextView tvRotation180;
    @BindView(R.id.tv_rotation_270)
    public TextView tvRotation270;
    public ChangeFontAdapter fontAdapter;
    @BindView(R.id.ll_frameView)
    public LinearLayout frameView;
    @BindView(R.id.iv_ad_close)
    public ImageView adCloseView;
    @BindView(R.id.adFullImageView)
    public ImageView adFullImageView;
    /**
     * Bound from the layout, then replaced by the new AdView that loadBottomAds creates and adds
     * to bottomView.
     */
    @BindView(R.id.av_banner)
    public AdView bannerView;
    public StaticInterstitialHelper staticInterstitialHelper;
    public Properties propertiesListener;
    /**
     * Built by initProgressDialog and not cancelable; shown while an encode runs and dismissed in
     * the success and failure callbacks.
     */
    public Dialog progressDialog;
    /**
     * The banner and native lists are replaced by the shared lists from Temp in loadStaticAds.
     */
    public ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    public ArrayList<FullScreenStaticAd> fullScreenStaticAd = new ArrayList<>();
    public ArrayList<NativeStaticAds> nativeStaticAds = new ArrayList<>();
    public ArrayList<CoinStaticAds> coinStaticAds = new ArrayList<>();
    /**
     * One of 0, 90, 180 or 270, set by the rotation buttons and reset to 0 on back press; any
     * non-zero value forces a re-encode at export.
     */
    public int rotationAngle = 0;
    /**
     * Running count of overlay views reported by the photo editor; a value above zero sends export
     * through createBitmapVideoEditor.
     */
    public int addedViewsCount = 0;
    public PhotoEditor photoEditor;
    /**
     * o_w and o_h keep the source video's pixel size; screenWidth and screenHeight are the display
     * size in pixels.
     */
    public int o_h, o_w, screenHeight, screenWidth;
    /**
     * Start as the source video size, are overwritten with the player box size by the sizing
     * methods, and again with the captured bitmap size at export, where they become the output and
     * overlay dimensions.
     */
    public int h, w;
    public AssetManager assetManager;
    public String text;
    public Typeface typeface;
    public EmojiListener emojiListener;
    public TextStyleBuilder textStyleBuilder;
    public PrefManager prefManager;
    /**
     * Launch counter persisted in preferences; StringUtils.isCountAds decides from it whether an
     * interstitial is due.
     */
    public int adCount = 0;
    /**
     * Set true in onPause and false when export starts.
     */
    public boolean isActivityMode = false;
    /**
     * The same listener instance is passed when focus is requested in onResume and abandoned in
     * onPause, so the two calls match.
     */
    private final AudioManager.OnAudioFocusChangeListener focusChangeListener = new EditorAudioFocusListener(this);
    /**
     * Press feedback that fades a view from full opacity to 0.8.
     */
    public AlphaAnimation buttonClick = new AlphaAnimation(1.0F, 0.8F);
    /**
     * Only released in onDestroy.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Collects bitmaps delivered by LoadImageTask, in arrival order.
     */
    public ArrayList<Bitmap> bitmapSelected = new ArrayList<>();
    /**
     * Drawing cache of editorLayout taken at export.
     */
    public Bitmap mSaveBitmap = null;
    /**
     * Cache file written by the first encoding pass of createBitmapVideoEditor and deleted after
     * the second pass.
     */
    public String createdVideoPath = "";
    /**
     * Path handed to ExportActivity: a new timestamped file, or the source path when no edit
     * applies.
     */
    public String final_createdVideoPath = "";
    /**
     * isExecuting is the click debounce flag shared by all tool buttons and cleared by
     * EditorResetRunnable.
     */
    public boolean isExecuting = false, isVideoCreated = false, isVideoStarted = false;
    public int size = 0;
    public int trimEndSeconds = 0;
    public int trimStartSeconds = 0;
    public VideoPlayerState playerState = new VideoPlayerState();
    /**
     * Polls playback every 50 ms to move the slice thumb and stop at the right trim handle.
     */
    private final PlaybackHandler playbackHandler = new PlaybackHandler();
    /**
     * Carries the one-second progress ticks posted by setVideoProgress; cleared in onDestroy.
     */
    private final Handler progressHandler = new Handler();
    /**
     * videoUrl and videoPath both come from the "Export_video_path" extra; videoUrl feeds the
     * player, thumbnails and encoders, while videoPath is forwarded as is when no edit applies.
     */
    public String videoUrl = "";
    public String videoPath;

    /**
     * Reads the duration metadata in milliseconds and returns whole seconds, truncated: 125,900 ms
     * gives 125. Any failure, including a missing key that makes parseLong fail, is logged and
     * yields 0.
     */
    public static long getDuration(Activity activity, Uri uri) {
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(activity, uri);
            String time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            mediaMetadataRetriever.release();
            long duration = Long.parseLong(time);
            return duration / 1000;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Order matters: the progress dialog exists before loadAds because the native and static ad
     * views live inside it, setEditorView runs before setListeners because the listeners attach to
     * photoEditor, and setPlayerView runs before loadThumbnails because it sets videoDuration.
     */
    private void init() {
        thumbnailOne = findViewById(R.id.image_one);
        thumbnailTwo = findViewById(R.id.image_two);
        thumbnailThree = findViewById(R.id.image_three);
        thumbnailFour = findViewById(R.id.image_four);
        thumbnailFive = findViewById(R.id.image_five);
        thumbnailSix = findViewById(R.id.image_six);
        thumbnailSeven = findViewById(R.id.image_seven);
        thumbnailEight = findViewById(R.id.image_eight);
        thumbnailNine = findViewById(R.id.image_nine);
        thumbnailTen = findViewById(R.id.image_ten);
        thumbnailEleven = findViewById(R.id.image_elevan);
        thumbnailTwelve = findViewById(R.id.image_twelve);
        thumbnailThirteen = findViewById(R.id.image_thirteen);
        thumbnailFourteen = findViewById(R.id.image_fourteen);
        thumbnailFifteen = findViewById(R.id.image_fifteen);
        // The full-screen ad layer stays hidden until an interstitial shows it.
        adFullView.setVisibility(View.GONE);
        parentView.setVisibility(View.VISIBLE);
        thumbnailViews = new ImageView[]{thumbnailOne,
                thumbnailTwo,
                thumbnailThree,
                thumbnailFour,
                thumbnailFive,
                thumbnailSix,
                thumbnailSeven,
                thumbnailEight,
                thumbnailNine,
                thumbnailTen,
                thumbnailEleven,
                thumbnailTwelve,
                thumbnailThirteen,
                thumbnailFourteen,
                thumbnailFifteen};
        // The extra may be null; the null check comes only after the editor, ad and thumbnail
        // setup, and those steps catch their own exceptions.
        videoPath = videoUrl = getIntent().getStringExtra("Export_video_path");
        getSharedPreferences("mypref", MODE_PRIVATE);
        getSharedPreferences("updatepref", MODE_PRIVATE);
        getSharedPreferences("staticAdsPref", MODE_PRIVATE);
        prefManager = new PrefManager(this);
        // The stored value plus one is written back, so every editor opening advances the counter;
        // a stored 4 gives adCount 5.
        adCount = prefManager.getInt("downloadPosition", 0) + 1;
        prefManager.setInt(StringUtils.downloadPosition, adCount);

        // Must precede loadAds, otherwise staticAdImageView and nativeAdContainer are still null
        // and the native ad steps skip or get no container.
        initProgressDialog();
        loadAds();
        invalidateRotation();
        setEditorView();
        setBrushColorRecyclerView();
        setTextColorRecyclerView();
        setFontTypeRecyclerView();
        setEmojiRecyclerView();
        setListeners();
        // Sets videoDuration, w and h, which loadThumbnails and export rely on.
        setPlayerView();
        loadThumbnails();
        // AppContext is a static reference to this activity, reassigned every time an editor opens
        // and cleared when it is destroyed.
        AppContext = this;

        videoSliceSeekBar = findViewById(R.id.seek_bar1);
        progressSeekBar = findViewById(R.id.seekbar);
        leftPointerView = findViewById(R.id.left_pointer);
        rightPointerView = findViewById(R.id.right_pointer);
        startTimeText = findViewById(R.id.tv_start);
        endTimeText = findViewById(R.id.tv_end);
        playButton = findViewById(R.id.buttonply1);
        durationText = findViewById(R.id.dur);
        videoView = findViewById(R.id.videoView1);
        // The play button toggles between pause and a restart from the left trim handle.
        playButton.setOnClickListener(v -> pauseVideoPlaying());
        if (videoUrl == null) {
            finish();
            return;
        }
        videoView.setVideoPath(videoUrl);
        // Positions the preview at 100 ms; once prepared, the listener seeks to the left handle
        // and starts playback.
        videoView.seekTo(100);
        videoViewListener();
        // EditorCompletionListener receives the activity and handles the end of playback.
        videoView.setOnCompletionListener(new EditorCompletionListener(this));

    }

    /**
     * Resets all four rotation buttons to the accent colour; each rotation handler then greys only
     * its own button.
     */
    private void invalidateRotation() {
        tvRotation0.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        tvRotation90.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        tvRotation180.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        tvRotation270.setBackgroundColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Static ads always load; the network banner, interstitial and native ads load only when
     * StringUtils.isEnableAds is set.
     */
    private void loadAds() {
        loadStaticAds();
        if (StringUtils.isEnableAds) {
            loadUniversalAd();
            loadBottomAds();
            loadNativeAds();
        }
    }

    private void loadNativeAds() {
        try {
            if (StringUtils.isConnectingToInternet(this)) {
                // isNative is cleared before the native load; onPause sets it true and onResume
                // clears it again.
                StringUtils.isNative = false;
                AdmobMeditionNativeHelper.loadExitAd(this, nativeAdContainer, staticAdImageView, StringUtils.New_Native);
            }
        } catch (Exception e) {
            Log.e("EditorActivity+++", " loadExitNativeAds Error--:" + e.getMessage());
        }
    }

    /**
     * Each list is taken from Temp and an index is drawn as (int)(size * random); with 3 items and
     * random 0.72 that is (int)2.16 = 2, always within 0..size-1. An empty list leaves the image
     * and the previous index unchanged, and any exception is logged.
     */
    private void loadStaticAds() {
        if (adContainer != null) {
            try {
                bannerStaticAdView = Temp.bannerStaticAdView;
                if (bannerStaticAdView.size() != 0) {
                    randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
                    Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL())
                            .placeholder(R.drawable.dummy_ad_type)
                            .into(adContainer);
                }
            } catch (Exception e) {
                Log.e("EditorActivity+++", "static Ads exception" + e.getMessage());
            }
        }

        if (staticAdImageView != null) {
            try {
                nativeStaticAds = Temp.nativeStaticAds;
                if (nativeStaticAds.size() > 0) {
                    randomNativeInt = (int) (nativeStaticAds.size() * Math.random());
                    Glide.with(this).load(nativeStaticAds.get(randomNativeInt).getBannerURL())
                            .placeholder(R.drawable.img_start_video)
                            .into(staticAdImageView);
                }
            } catch (Exception e) {
                Log.e("EditorActivity+++", "native Ads Exception:" + e.getMessage());
            }
        }
    }

    /**
     * The strip spacing is videoDuration / 15 in whole seconds and the frame time is converted to
     * microseconds for Glide. A 60 s video gives a 4 s step and frames at 4, 8 … 60 s; any video
     * shorter than 15 s gives step 0, so every slot shows the first frame.
     */
    private void loadThumbnails() {
        try {
            long time = videoDuration / 15;
            int i = 1;
            for (ImageView img : thumbnailViews) {
                long requestedTime = (long) i * time * 1000000;
                RequestOptions options = new RequestOptions().frame(requestedTime);
                // The slot counter grows only while it is below the duration; for videos of 15 s
                // or more it reaches 15 on the last slot.
                if (i < videoDuration) {
                    i++;
                }
                Glide.with(this).load(videoUrl)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .into(img);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles playback. Pausing unblocks the slice bar and removes the status thumb; playing
     * always restarts from the left handle, not from the pause point, and starts the
     * PlaybackHandler polling.
     */
    private void pauseVideoPlaying() {
        if (videoView.isPlaying()) {
            videoView.pause();
            videoSliceSeekBar.setSliceBlocked(false);
            playButton.setBackgroundResource(R.drawable.ic_action_trim_play);
            videoSliceSeekBar.removeVideoStatusThumb();
        } else {
            videoView.seekTo(videoSliceSeekBar.getLeftProgress());
            videoView.start();
            videoSliceSeekBar.videoPlayingProgress(videoSliceSeekBar.getLeftProgress());
            playButton.setBackgroundResource(R.drawable.ic_action_trim_pause);
            playbackHandler.requestUpdate();
        }
    }

    /**
     * Five-column grid of brush colours; a tap reaches EditorColorPickerListener, which receives
     * the activity.
     */
    private void setBrushColorRecyclerView() {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 5);
        rvColor.setLayoutManager(linearLayoutManager);
        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(this);
        colorPickerAdapter.setOnColorPickerClickListener(new EditorColorPickerListener(this));
        rvColor.setAdapter(colorPickerAdapter);
    }

    /**
     * Shows a placeholder drawable as the editor's source image, builds a PhotoEditor that allows
     * pinch scaling of text, sets brush size 5 with drawing off until the draw tool is picked, and
     * prepares default typeface, assets and a shared TextStyleBuilder.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setEditorView() {
        mPhotoEditorView.getSource().setImageDrawable(getResources().getDrawable(R.drawable.img));
        photoEditor = new PhotoEditor.Builder(this, mPhotoEditorView)
                .setPinchTextScalable(true)
                .build();
        photoEditor.setBrushSize(5.0f);
        photoEditor.setBrushDrawingMode(false);
        assetManager = getAssets();
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        textStyleBuilder = new TextStyleBuilder();
    }

    /**
     * Six-column emoji grid backed by the inner EmojiAdapter.
     */
    private void setEmojiRecyclerView() {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 6);
        emojiRecyclerView.setLayoutManager(linearLayoutManager);
        EmojiAdapter emojiAdapter = new EmojiAdapter(this);
        emojiRecyclerView.setAdapter(emojiAdapter);
    }

    /**
     * Font grid; a selection is handled by EditorFontItemClickListener.
     */
    private void setFontTypeRecyclerView() {
        fontAdapter = new ChangeFontAdapter(this);
        fontTypeView.setAdapter(fontAdapter);
        fontTypeView.setOnItemClickListener(new EditorFontItemClickListener(this));
    }

    /**
     * Registers the activity itself as photo editor listener, properties listener and emoji
     * listener; photoEditor must already be built.
     */
    private void setListeners() {
        photoEditor.setOnPhotoEditorListener(this);
        setPropertiesChangeListener(this);
        setEmojiListener(this);
    }

    /**
     * Reads the source size, stores duration, and picks a player box by width alone: 1080 or more
     * px wide and 720x1280 both get the portrait box, while 480x854 gets the landscape box. A
     * missing dimension makes parseInt throw, so the exception is logged and neither sizing method
     * runs.
     */
    private void setPlayerView() {
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(videoUrl);
            String heightStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            Log.e("MainActivity++", "MediaMetadataRetriever height +++" + heightStr);
            String widthStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            Log.e("MainActivity++", "MediaMetadataRetriever width +++" + widthStr);
            mmr.release();
            videoDuration = getDuration(this, Uri.parse(videoUrl));
            w = Integer.parseInt(widthStr);
            h = Integer.parseInt(heightStr);
            o_w = Integer.parseInt(widthStr);
            o_h = Integer.parseInt(heightStr);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenHeight = displayMetrics.heightPixels;
            screenWidth = displayMetrics.widthPixels;
            if (w >= 540) {
                setPlayerInPortrait(screenHeight);
            } else {
                setPlayerInLandscape(screenWidth);
            }

        } catch (Exception e) {
            Log.e("MainActivity++", "MediaMetadataRetriever exception +++" + e.getMessage());
        }
    }

    /**
     * Horizontal colour list for text; taps go to TextColorPickerListener.
     */
    private void setTextColorRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        textColorRecyclerView.setLayoutManager(linearLayoutManager);
        textColorRecyclerView.setHasFixedSize(true);
        ColorPickerAdapter textColorPickerAdapter = new ColorPickerAdapter(this);
        textColorPickerAdapter.setOnColorPickerClickListener(new TextColorPickerListener(this));
        textColorRecyclerView.setAdapter(textColorPickerAdapter);
    }

    /**
     * On prepare, playback first seeks to the left handle's current value, starts, begins polling
     * and the progress timer, and only then sets the slice bar to the full clip: max and right
     * handle equal the duration in ms, left handle 0, minimum gap 0.
     */
    private void videoViewListener() {
        videoView.setOnPreparedListener(mp -> {
            videoView.seekTo(videoSliceSeekBar.getLeftProgress());
            videoView.start();
            videoSliceSeekBar.videoPlayingProgress(videoSliceSeekBar.getLeftProgress());
            playButton.setBackgroundResource(R.drawable.ic_action_trim_pause);
            playbackHandler.requestUpdate();
            setVideoProgress();
            videoSliceSeekBar.setSeekBarChangeListener(new VideoSeekBarListener(this));
            videoSliceSeekBar.setMaxValue(mp.getDuration());
            videoSliceSeekBar.setLeftProgress(0);
            videoSliceSeekBar.setRightProgress(mp.getDuration());
            videoSliceSeekBar.setProgressMinDiff(0);
        });
    }

    /**
     * Compresses the bitmap to PNG, which is lossless so the 0 quality has no effect, and writes
     * the bytes to path; the stream closes automatically. On any failure the partial file is
     * deleted, a save broadcast is sent, and null is returned.
     */
    public File bitmapToFile(Context context, Bitmap bitmap, String savedFileName, File path) {
        File file = path;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bytes);
            byte[] data = bytes.toByteArray();

            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(data);
                fileOutputStream.flush();
            }
            return file;
        } catch (Exception ex) {
            Log.e("EditorActivity", "Error +++" + ex.getMessage());
            ex.printStackTrace();
            if (file.exists()) {
                file.delete();
                StringUtils.broadcastForFileSave(this, file);
            }
            return null;
        }
    }

    // Ignores repeated clicks until the reset runnable clears the flag.
    public boolean checkValidation() {
        // All tool buttons share this flag, so one accepted click blocks every other tool until
        // StringUtils.click_time_validation ms pass.
        if (isExecuting) {
            return false;
        } else {
            isExecuting = true;
            new Handler().postDelayed(new EditorResetRunnable(this), StringUtils.click_time_validation);
            return true;
        }
    }

    /**
     * Two encoding passes. The first clips the trim range in whole seconds (2,700 ms to 2 s),
     * draws the overlay PNG over the full frame and writes a cache file at w x h. The second
     * rotates the cache when needed into a timestamped file under the external storage folder.
     * Success deletes the PNG and cache, announces each change, and opens ExportActivity; failures
     * delete what exists and stay on this screen.
     */
    public void createBitmapVideoEditor(final File inputPath) {
        if (inputPath == null) {
            return;
        }
        try {
            EpVideo epVideo = new EpVideo(videoUrl);
            epVideo.clip(
                    TimeUnit.MILLISECONDS.toSeconds(videoSliceSeekBar.getLeftProgress()),
                    TimeUnit.MILLISECONDS.toSeconds(videoSliceSeekBar.getRightProgress()));

            // Cache path for the intermediate result of the first pass.
            createdVideoPath = StringUtils.getOutputCacheFileName(this);

            EpEditor.OutputOption outputCacheOption = new EpEditor.OutputOption(createdVideoPath);
            outputCacheOption.setWidth(w);
            outputCacheOption.setHeight(h);
            // The overlay is drawn from the top-left at w x h, the bitmap size captured at export,
            // so it covers the whole frame.
            epVideo.addDraw(new EpDraw(inputPath.getAbsolutePath(), 0, 0, w, h, false));

            EpEditor.exec(epVideo, outputCacheOption, new OnEditorListener() {
                @Override
                public void onSuccess() {
                    Log.e("EditorActivity", "Video onSuccess");
                    File cacheFile = new File(createdVideoPath);
                    EpVideo cacheEpVideo = new EpVideo(createdVideoPath);
                    // At 0 degrees the second pass only re-encodes into the final location.
                    if (rotationAngle != 0)
                        cacheEpVideo.rotation(rotationAngle, false);
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    // The final name uses a yyyyMMdd_HHmmss timestamp under a fixed folder at the
                    // external storage root.
                    final_createdVideoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+"Effectly Video Editor" +
                            File.separator + "VideoEditor_" + timeStamp + ".mp4";
                    EpEditor.exec(cacheEpVideo, new EpEditor.OutputOption(final_createdVideoPath), new OnEditorListener() {
                        @Override
                        public void onSuccess() {
                            Log.e("EditorActivity", "Final_Video onSuccess");
                            if (inputPath.exists()) {
                                inputPath.delete();
                                StringUtils.broadcastForFileSave(EditorActivity.this, inputPath);
                            }
                            if (cacheFile.exists()) {
                                cacheFile.delete();
                                StringUtils.broadcastForFileSave(EditorActivity.this, cacheFile);
                            }
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            // The new file is announced so other apps see it before ExportActivity
                            // opens it.
                            StringUtils.broadcastForFileSave(EditorActivity.this, new File(final_createdVideoPath));
                            Intent intent = new Intent(EditorActivity.this, ExportActivity.class);
                            intent.putExtra("Export_video_path", final_createdVideoPath);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onFailure() {
                            Log.e("EditorActivity", "Final_Video Fail!!");
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            if (inputPath.exists()) {
                                inputPath.delete();
                                StringUtils.broadcastForFileSave(EditorActivity.this, inputPath);
                            }
                            if (cacheFile.exists()) {
                                cacheFile.delete();
                                StringUtils.broadcastForFileSave(EditorActivity.this, cacheFile);
                            }
                        }

                        @Override
                        public void onProgress(float v) {
                            if (progressDialog != null) {
                                progressDialog.isShowing();
                            }
                            Log.e("EditorActivity", "final_Video_progress +++" + v * 100);
                        }
                    });

                }

                @Override
                public void onFailure() {
                    Log.e("EditorActivity", "Video Fail!!");
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (inputPath.exists()) {
                        inputPath.delete();
                        StringUtils.broadcastForFileSave(EditorActivity.this, inputPath);
                    }
                }

                @Override
                public void onProgress(float v) {
                    Log.e("EditorActivity", "Video_progress +++" + v * 100);
                }
            });
        } catch (Exception ex) {
            Log.e("EditorActivity", "Error +++" + ex.getMessage());
            ex.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            if (inputPath.exists()) {
                inputPath.delete();
                StringUtils.broadcastForFileSave(EditorActivity.this, inputPath);
            }
        }
    }

    /**
     * Compares the trim range in whole seconds with videoDuration: with no rotation, a left handle
     * under 1 s and a right handle of 125,900 ms against a 125 s duration, the source path goes to
     * ExportActivity unchanged. Otherwise one pass clips, rotates and draws the overlay into a
     * timestamped file, with the dialog shown meanwhile.
     */
    public void createVideoEditor(final File editBitmapFile) {
        if (editBitmapFile == null) {
            return;
        }
        try {
            long videoFrom = TimeUnit.MILLISECONDS.toSeconds(videoSliceSeekBar.getLeftProgress());
            long videoTo = TimeUnit.MILLISECONDS.toSeconds(videoSliceSeekBar.getRightProgress());
            if (rotationAngle == 0 && videoFrom == 0 && videoTo == videoDuration) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                final_createdVideoPath = videoPath;
                Intent intent = new Intent(EditorActivity.this, ExportActivity.class);
                intent.putExtra("Export_video_path", final_createdVideoPath);
                startActivity(intent);
                finish();
                return;
            }
            // The dialog is shown only when an encode actually runs.
            if (progressDialog != null) {
                progressDialog.show();
            }
            EpVideo epVideo = new EpVideo(videoUrl);
            epVideo.clip(videoFrom, videoTo);
            epVideo.rotation(rotationAngle, false);
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            final_createdVideoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+"Effectly Video Editor" + File.separator +
                    "VideoEditor_" + timeStamp + ".mp4";

            EpEditor.OutputOption outputCacheOption = new EpEditor.OutputOption(createdVideoPath);
            outputCacheOption.setWidth(w);
            outputCacheOption.setHeight(h);
            epVideo.addDraw(new EpDraw(editBitmapFile.getAbsolutePath(), 0, 0, w, h, false));
            // This single pass writes straight to the final path, so no cache file is involved.
            EpEditor.exec(epVideo, new EpEditor.OutputOption(final_createdVideoPath), new OnEditorListener() {

                @Override
                public void onSuccess() {
                    Log.e("EditorActivity", "Final_Video_rotation onSuccess");
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    StringUtils.broadcastForFileSave(EditorActivity.this, new File(final_createdVideoPath));
                    Intent intent = new Intent(EditorActivity.this, ExportActivity.class);
                    intent.putExtra("Export_video_path", final_createdVideoPath);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onFailure() {
                    // Nothing is deleted on failure; the dialog closes and the screen stays open.
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    Log.e("EditorActivity", "Final_Video_rotation Fail!!");
                }

                @Override
                public void onProgress(float v) {
                    Log.e("EditorActivity", "Final_Video_rotation_progress +++" + v * 100);
                }
            });
        } catch (Exception ex) {
            Log.e("EditorActivity", "Error +++" + ex.getMessage());
        }
    }

    /**
     * Hides every tool panel and the bottom bar, shows the progress row, turns brush drawing off
     * and clears the selection box. Callers then reveal the one panel they need, or the bottom bar
     * to return to the main state.
     */
    public void handleViewVisibility() {
        bottomLayout.setVisibility(View.GONE);
        editLayout.setVisibility(View.GONE);
        videoProgressView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
        optionRotationView.setVisibility(View.GONE);
        stickersView.setVisibility(View.GONE);
        brushView.setVisibility(View.GONE);
        frameView.setVisibility(View.GONE);
        trimView.setVisibility(View.GONE);
        if (photoEditor != null) {
            photoEditor.setBrushDrawingMode(false);
            photoEditor.clearHelperBox();
        }
    }

    /**
     * The dialog cannot be dismissed by the user. It also hosts the native ad container and the
     * static ad image that loadNativeAds and loadStaticAds fill.
     */
    public void initProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_progress);
        progressDialog.setCancelable(false);
        progressTextView = progressDialog.findViewById(R.id.tv_proceceing);
        progressTextView.setText("Making Your Video...");
        staticAdImageView = progressDialog.findViewById(R.id.iv_static);
        nativeAdContainer = progressDialog.findViewById(R.id.native_ad_container);
        staticAdImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without native static ads the image has no link, so the tap is ignored.
                if (nativeStaticAds.isEmpty())
                    return;
                staticAdImageView.startAnimation(buttonClick);
                openPlayWeb(nativeStaticAds.get(randomNativeInt).getAppStoreURL().toString());
            }
        });
    }

    /**
     * Creates a fresh banner with the ad unit id from StringUtils, adds it to bottomView, and lets
     * the helper load it together with the static banner view.
     */
    public void loadBottomAds() {
        bannerView = new AdView(this);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(StringUtils.New_Banner);
        bottomView.addView(bannerView);
        AdmobMeditionBannerHelper.load(bannerView, adContainer);

    }

    /**
     * Three outcomes: if the counter says no ad is due, nothing shows; if interstitials do not
     * depend on the count, the splash screen's interstitial is shown; otherwise a static
     * full-screen ad is shown in adFullView over parentView when Temp holds any. Exceptions are
     * logged or ignored.
     */
    @SuppressLint("LongLogTag")
    public void loadUniversalAd() {
        try {
            if (!StringUtils.isCountAds(adCount)) {
                return;
            } else if (StringUtils.isInterstitialWithoutCountAds()) {
                SplashActivity.interstitialAd.show();
            } else {
                if (Temp.fullScreenStaticAd.size() <= 0) {
                    return;
                } else {
                    try {
                        StaticInterstitialHelper.getInstance().load(EditorActivity.this, parentView, adFullView, adFullImageView, adCloseView, true);
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
            Log.e("EditorActivity+++ ", "Exceptions:" + e.getMessage());
        }
    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.d(TAG, "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
        addedViewsCount = numberOfAddedViews;
    }

    @Override
    public void onBackPressed() {
        if (adFullView.isShown()) {
            parentView.setVisibility(View.VISIBLE);
            adFullView.setVisibility(View.GONE);
        } else {
            rotationAngle = 0;
            boolean isVisible = editLayout.isShown();
            handleViewVisibility();
            if (isVisible) {
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
                if (videoView.isPlaying())
                    pauseVideoPlaying();
                finish();
            }
        }
    }

    @Override
    public void onBrushSizeChanged(int brushSize) {
        photoEditor.setBrushSize(brushSize);
    }

    /**
     * Needs a non-empty banner list and passes the debounce, then opens the link for the banner
     * index shown.
     */
    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
        if (!bannerStaticAdView.isEmpty() && checkValidation()) {
            ImageView staticAdImageView = findViewById(R.id.ad_container);
            staticAdImageView.startAnimation(buttonClick);
            openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
        }
    }

    @OnClick(R.id.ll_brush)
    public void onClickDraw() {
        // Brush mode is switched on after handleViewVisibility because that call turns it off.
        if (checkValidation()) {
            handleViewVisibility();
            photoEditor.setBrushDrawingMode(true);
            editLayout.setVisibility(View.VISIBLE);
            brushView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pauses playback, captures editorLayout's drawing cache, takes w and h from it and writes it
     * to my_images/Edit.png in the external cache dir. With overlay views present the bitmap
     * encoder runs once a file exists; otherwise createVideoEditor runs, which returns at once if
     * writing failed.
     */
    @OnClick(R.id.ll_export_settings)
    public void onClickExportView() {
        if (checkValidation()) {
            handleViewVisibility();
            bottomLayout.setVisibility(View.VISIBLE);
            isActivityMode = false;
            if (videoView.isPlaying())
                pauseVideoPlaying();
            editorLayout.setDrawingCacheEnabled(true);
            mSaveBitmap = editorLayout.getDrawingCache();
            File editBitmapFile = null;
            h = mSaveBitmap.getHeight();
            w = mSaveBitmap.getWidth();
            try {
                File path = new File(getExternalCacheDir(), "my_images/");
                path.mkdirs();
                File mainFile = new File(path, "Edit.png");
                try {
                    // Opening the stream creates or truncates Edit.png before bitmapToFile writes
                    // the image.
                    FileOutputStream out = new FileOutputStream(mainFile);
                    out.flush();
                    out.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                editBitmapFile = bitmapToFile(this, mSaveBitmap, "Edit.png", mainFile);
            } catch (Exception ignored) {
            }
            if (addedViewsCount > 0) {
                // The dialog appears only when there is an overlay file to encode.
                if (progressDialog != null && editBitmapFile != null) {
                    progressDialog.show();
                }
                h = mSaveBitmap.getHeight();
                w = mSaveBitmap.getWidth();
                if (editBitmapFile != null) {
                    createBitmapVideoEditor(editBitmapFile);
                }
            } else {
                createVideoEditor(editBitmapFile);
            }
        }
    }

    @OnClick(R.id.tv_rotation_0)
    public void onClickRotation0() {
        if (checkValidation()) {
            invalidateRotation();
            tvRotation0.setAnimation(buttonClick);
            tvRotation0.setBackgroundColor(getResources().getColor(R.color.colorGray));
            handleViewVisibility();
            editLayout.setVisibility(View.VISIBLE);
            optionRotationView.setVisibility(View.VISIBLE);
            videoProgressView.setVisibility(View.INVISIBLE);
            rotationAngle = 0;
            Temp.rotation = 0;
        }
    }

    @OnClick(R.id.tv_rotation_90)
    public void onClickRotation90() {
        if (checkValidation()) {
            invalidateRotation();
            tvRotation90.setAnimation(buttonClick);
            tvRotation90.setBackgroundColor(getResources().getColor(R.color.colorGray));
            handleViewVisibility();
            editLayout.setVisibility(View.VISIBLE);
            optionRotationView.setVisibility(View.VISIBLE);
            videoProgressView.setVisibility(View.INVISIBLE);
            rotationAngle = 90;
            Temp.rotation = 90;
        }
    }

    @OnClick(R.id.tv_rotation_180)
    public void onClickRotation180() {
        if (checkValidation()) {
            invalidateRotation();
            tvRotation180.setAnimation(buttonClick);
            tvRotation180.setBackgroundColor(getResources().getColor(R.color.colorGray));
            handleViewVisibility();
            editLayout.setVisibility(View.VISIBLE);
            optionRotationView.setVisibility(View.VISIBLE);
            videoProgressView.setVisibility(View.INVISIBLE);
            rotationAngle = 180;
            Temp.rotation = 180;
        }
    }

    @OnClick(R.id.tv_rotation_270)
    public void onClickRotation270() {
        if (checkValidation()) {
            invalidateRotation();
            tvRotation270.setAnimation(buttonClick);
            tvRotation270.setBackgroundColor(getResources().getColor(R.color.colorGray));
            handleViewVisibility();
            editLayout.setVisibility(View.VISIBLE);
            optionRotationView.setVisibility(View.VISIBLE);
            videoProgressView.setVisibility(View.INVISIBLE);
            rotationAngle = 270;
            Temp.rotation = 270;
        }
    }

    @OnClick(R.id.ll_sticker)
    public void onClickStickers() {
        if (checkValidation()) {
            handleViewVisibility();
            editLayout.setVisibility(View.VISIBLE);
            stickersView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_text)
    public void onClickText() {
        if (checkValidation()) {
            handleViewVisibility();
            editLayout.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            TextEditorDialogFragment.show(this).setOnTextEditorListener(new TextEditorDialogFragment.TextEditor() {
                @Override
                public void onCancel() {
                    handleViewVisibility();
                    bottomLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onDone(String mText, int textColorCode) {
                    text = mText;
                    textStyleBuilder.withTextColor(textColorCode);
                    photoEditor.addText(mText, textStyleBuilder);
                }
            });
        }
    }

    @OnClick(R.id.ll_trim)
    public void onClickTrim() {
        if (checkValidation()) {
            handleViewVisibility();
            editLayout.setVisibility(View.VISIBLE);
            trimView.setVisibility(View.VISIBLE);
            videoProgressView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onColorChanged(int colorCode) {
        photoEditor.setBrushColor(colorCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        ButterKnife.bind(this);
        FirebaseApp.initializeApp(this);
        staticInterstitialHelper = new StaticInterstitialHelper(this);
        MobileAds.initialize(this, BaseInitListener.instance);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progressHandler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
        if (AppContext == this) {
            AppContext = null;
        }
        try {
            if (bannerView != null) {
                bannerView.destroy();
            }
            AdmobMeditionNativeHelper.onDestroy();
            Glide.with(this).pauseRequests();
        } catch (Exception e) {
            Log.e("MainActivity+++", "Glide Error--:" + e.getMessage());
        }

    }

    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode) {
        TextEditorDialogFragment textEditorDialogFragment = TextEditorDialogFragment.show(this, text, colorCode);
        textEditorDialogFragment.setOnTextEditorListener(new TextEditorDialogFragment.TextEditor() {
            @Override
            public void onCancel() {
                handleViewVisibility();
                bottomLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDone(String mText, int colorCode) {
                selectedTextView = rootView;
                roottext = mText;
                rootcolorCode = colorCode;
                textStyleBuilder.withTextColor(colorCode);
                photoEditor.editText(rootView, mText, textStyleBuilder);
            }
        });
    }

    @Override
    public void onEditTextClickListener(View rootView, String text, int colorCode) {
        selectedTextView = rootView;
        roottext = text;
        rootcolorCode = colorCode;

    }

    @Override
    public void onEmojiClick(String emojiUnicode) {
        photoEditor.addEmoji(emojiUnicode);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        bitmapSelected.add(bitmap);
    }

    @Override
    public void onMediaScannerConnected() {
        throw null;
    }

    @Override
    public void onOpacityChanged(int opacity) {
        photoEditor.setOpacity(opacity);
    }

    @Override
    public void onPause() {
        super.onPause();
        StringUtils.isNative = true;
        isActivityMode = true;
        if (videoView.isPlaying())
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
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.d(TAG, "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
        addedViewsCount = numberOfAddedViews;
    }

    @Override
    public void onResume() {
        super.onResume();
        stopOtherAppSong();
        StringUtils.isNative = false;
        pauseVideoPlaying();
        try {
            AdmobMeditionNativeHelper.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadStaticAds();
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        throw null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
        Log.d(TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
        Log.d(TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    public void openPlayWeb(String value) {
        // Without a connection a toast is shown; otherwise the URL opens with ACTION_VIEW, and a
        // failure such as no app to handle it is logged.
        if (!StringUtils.isConnectingToInternet(EditorActivity.this)) {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
        } else {
            try {
                EditorActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
            } catch (Exception e) {
                Log.e("MainActivity+++", "onClickStaticAds Error--:" + e.getMessage());
            }
        }
    }

    public void setEmojiListener(EmojiListener emojiListener) {
        this.emojiListener = emojiListener;
    }

    /**
     * Fits a 16:9 box into the screen width minus a 32 dp margin: if the margin is 96 px on a 1080
     * px screen, width is 984 and height 984*9/16 = 553. Card and overlay share the same params
     * object and w, h take the box size.
     */
    public void setPlayerInLandscape(int screenWidth) {
        int MARGIN = StringUtils.dpToPx(this, 32);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) playerParentCardView.getLayoutParams();
        marginLayoutParams.width = screenWidth - MARGIN;
        marginLayoutParams.height = (marginLayoutParams.width) * 9 / 16;
        playerParentCardView.setLayoutParams(marginLayoutParams);
        editorLayout.setLayoutParams(marginLayoutParams);
        w = marginLayoutParams.width;
        h = marginLayoutParams.height;
        playerParentCardView.setVisibility(View.VISIBLE);
    }

    /**
     * Fits a 9:16 box into the screen height minus a 238 dp margin: if the margin is 714 px on a
     * 2000 px screen, height is 1286 and width 1286*9/16 = 723. Card and overlay share the params
     * and w, h take the box size.
     */
    public void setPlayerInPortrait(int screenHeight) {
        int MARGIN = StringUtils.dpToPx(this, 238);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) playerParentCardView.getLayoutParams();
        marginLayoutParams.width = ((screenHeight - MARGIN) * 9 / 16);
        marginLayoutParams.height = screenHeight - MARGIN;
        playerParentCardView.setLayoutParams(marginLayoutParams);
        editorLayout.setLayoutParams(marginLayoutParams);
        w = marginLayoutParams.width;
        h = marginLayoutParams.height;
        playerParentCardView.setVisibility(View.VISIBLE);
    }

    public void setPropertiesChangeListener(Properties propertiesChangeListener) {
        this.propertiesListener = propertiesChangeListener;
    }

    /**
     * Shows total and current time, sets the bar's maximum to the duration in ms, and replaces any
     * earlier tick loop with a new one that updates once per second. The bar seeks only when the
     * finger lifts, not while dragging.
     */
    public void setVideoProgress() {
        this.currentPosition = this.videoView.getCurrentPosition();
        this.totalDuration = this.videoView.getDuration();
        this.endTimeText.setText(timeConversion((long) this.totalDuration));
        this.startTimeText.setText(timeConversion((long) this.currentPosition));
        this.progressSeekBar.setMax((int) this.totalDuration);
        progressHandler.removeCallbacksAndMessages(null);
        progressHandler.postDelayed(new Runnable() {
            public void run() {
                try {
                    currentPosition = videoView.getCurrentPosition();
                    startTimeText.setText(timeConversion((long) currentPosition));
                    progressSeekBar.setProgress((int) currentPosition);
                    // The task reposts itself until the next setVideoProgress or onDestroy
                    // removes it. An IllegalStateException skips the repost and ends the loop.
                    progressHandler.postDelayed(this, 1000);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
        this.progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                currentPosition = seekBar.getProgress();
                videoView.seekTo((int) currentPosition);
            }
        });
    }

    /**
     * Requests lasting focus on the music stream so other players are asked to stop;
     * focusChangeListener handles later changes.
     */
    public void stopOtherAppSong() {
        final AudioManager mAudioManager = (AudioManager) this
                .getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Formats milliseconds as hh:mm:ss once an hour is reached, else mm:ss: 3,725,000 ms gives 1
     * h, 62 % 60 = 2 min and 5 s, so "01:02:05", while 95,000 ms gives "01:35". The int cast wraps
     * values above Integer.MAX_VALUE.
     */
    public String timeConversion(long value) {
        String songTime;
        int dur = (int) value;
        int hrs = (dur / 3600000);
        int mns = (dur / 60000) % 60;
        int scs = dur % 60000 / 1000;

        if (hrs > 0) {
            songTime = String.format("%02d:%02d:%02d", hrs, mns, scs);
        } else {
            songTime = String.format("%02d:%02d", mns, scs);
        }
        return songTime;
    }

    /**
     * Polling loop for trimmed playback. requestUpdate enqueues one message unless one is already
     * pending; handleMessage moves the slice thumb and reschedules itself every 50 ms until
     * playback stops or reaches the right handle.
     */
    @SuppressLint("HandlerLeak")
    public class PlaybackHandler extends Handler {
        /**
         * Delayed ticks go through requestUpdate, so they obey the same pending check as direct
         * calls.
         */
        private final Runnable updateRunnable = this::requestUpdate;
        private boolean isUpdatePending = false;

        private PlaybackHandler() {
        }

        public void requestUpdate() {
            if (!isUpdatePending) {
                isUpdatePending = true;
                sendEmptyMessage(0);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Cleared first so the next requestUpdate can enqueue again.
            isUpdatePending = false;
            videoSliceSeekBar.videoPlayingProgress(videoView.getCurrentPosition());
            // Reaching the right handle pauses playback and restores the play icon; a stop from
            // elsewhere only unblocks the slice bar and removes the thumb.
            if (!videoView.isPlaying() || videoView.getCurrentPosition() >= videoSliceSeekBar.getRightProgress()) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setBackgroundResource(R.drawable.ic_action_trim_play);
                }
                videoSliceSeekBar.setSliceBlocked(false);
                videoSliceSeekBar.removeVideoStatusThumb();
            } else {
                postDelayed(updateRunnable, 50L);
            }

        }
    }

    /**
     * Lists the emoji strings from PhotoEditor.getEmojis; each row's click goes to
     * EmojiHolderClickListener, which reaches the activity through the outer and activity fields.
     */
    public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.ViewHolder> {

        public ArrayList<String> emojis;
        private Context context;
        /**
         * Gives the click listener access to the activity that owns the editor.
         */
        public EditorActivity activity = EditorActivity.this;

        public EmojiAdapter(Context context) {
            this.context = context;
            this.emojis = PhotoEditor.getEmojis(context);
        }

        @Override
        public int getItemCount() {
            return emojis.size();
        }

        @Override
        public void onBindViewHolder(EmojiAdapter.ViewHolder holder, int position) {
            holder.emojiText.setText(emojis.get(position));
        }

        @Override
        public EmojiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.row_emoji, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView emojiText;
            /**
             * Lets the click listener, which receives only the holder, reach the adapter and its
             * emoji list.
             */
            public EmojiAdapter outer = EmojiAdapter.this;

            public ViewHolder(View itemView) {
                super(itemView);
                emojiText = itemView.findViewById(R.id.txtEmoji);
                itemView.setOnClickListener(new EmojiHolderClickListener(this));

            }
        }
    }
}
