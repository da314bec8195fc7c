/*
 * Lists saved creations in a RecyclerView, mixing native-ad rows with video rows by position.
 * getItemViewType picks the row kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder either asks AdmobMeditionNativeHelper for an ad or shows the entry's name and
 * thumbnail. Tapping a video card opens it in another app through a FileProvider content URI.
 * Tapping the delete icon opens a confirmation dialog that removes the file and reports the list
 * size to MainActivity. A short click lock kept in processExecuting stops a double tap from
 * opening the viewer twice.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.adapters;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.briravik.effectlymusicandvideoeditorwitheffects.EffectVideo;
import com.briravik.effectlymusicandvideoeditorwitheffects.R;
import com.briravik.effectlymusicandvideoeditorwitheffects.ad.AdmobMeditionNativeHelper;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.PrefManager;
import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.MainActivity;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.CreationDoc;
import com.briravik.effectlymusicandvideoeditorwitheffects.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;

public class CreationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int AD_DISPLAY_FREQUENCY = 1;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder; they must differ.
     */
    private static final int POST_TYPE = 0;
    private static final int AD_TYPE = 1;
    private Context context;
    private ArrayList<CreationDoc> creationsList = new ArrayList<>();
    /**
     * Raised by one in the constructor and saved back through prefManager.
     */
    public int downloadPosition = 0;
    public SharedPreferences sharedpreferences;
    private EffectVideo effectVideoApp;
    private PrefManager prefManager;
    /**
     * True while a click is locked; a delayed Handler callback resets it.
     */
    private boolean processExecuting = false;

    /**
     * Keeps the caller's list itself, not a copy. The context must be a MainActivity for the
     * delete dialog to work. application must be an EffectVideo, or the cast throws
     * ClassCastException.
     */
    public CreationsAdapter(Context context, ArrayList<CreationDoc> creationsList, Application application) {
        this.context = context;
        this.creationsList = creationsList;
        this.prefManager = new PrefManager(context);
        this.effectVideoApp = (EffectVideo) application;
        prefManager = new PrefManager(context);

        sharedpreferences = context.getSharedPreferences("mypref", context.MODE_PRIVATE);

        // Reads the value stored under "downloadPosition" (0 if none), adds one and writes it
        // under StringUtils.downloadPosition; for example, a stored 3 is written back as 4.
        downloadPosition = prefManager.getInt("downloadPosition", 0);
        downloadPosition++;
        prefManager.setInt(StringUtils.downloadPosition, downloadPosition);
    }

    /**
     * Returns true for the first click, then false for any call until
     * StringUtils.click_time_validation milliseconds pass and the posted Runnable unlocks it. new
     * Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
     * such as the UI thread.
     */
    public boolean checkClickValidation() {
        if (processExecuting) {
            return false;
        }

        processExecuting = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                processExecuting = false;
            }
        }, StringUtils.click_time_validation);

        return true;
    }

    /**
     * Shows a dialog that only its buttons can close, with sName as the message. Yes deletes the
     * file at path, then calls MainActivity.validateView with creationsList.size(). The list and
     * rows are not changed here, so rows change only when the list is replaced through replacedata
     * or otherwise notified.
     */
    public void deleteDialog(final String path, String sName, final int position) {

        AlertDialog.Builder build = new AlertDialog.Builder(context);
        build.setCancelable(false);
        build.setTitle("Do you want delete video?");
        build.setIcon(R.drawable.img_delete);
        // A plain TextView carries the name so it can be centred and limited to three lines.
        TextView tvMessage = new TextView(context);
        tvMessage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tvMessage.setPadding(0, 10, 0, 10);
        tvMessage.setText(sName);

        tvMessage.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tvMessage.setMaxLines(3);

        // setView returns the same builder, so dialogBuilder and build are one object, and
        // build.show() includes the buttons set below.
        final AlertDialog.Builder dialogBuilder = build.setView(tvMessage);

        dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                File file = new File(path);
                file.delete();

                ((MainActivity) context).validateView(creationsList.size());
                dialog.dismiss();
            }
        });
        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The dialog made here is discarded; build.show() creates and shows a new one from the
        // same settings.
        dialogBuilder.create();
        build.show();

    }

    /**
     * Position 0 is a video row and 1 is an ad row. Beyond that, (position + 1) % 2 == 0 holds
     * only for odd positions. For example, 2 gives 3 % 2 = 1, a video row, and 3 gives 4 % 2 = 0,
     * an ad row. So every odd position is an ad.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return POST_TYPE;
        } else if (position == 1) {
            return AD_TYPE;
        } else {
            return (position + 1) % 2 == 0 ? AD_TYPE : POST_TYPE;
        }
    }

    /**
     * The count equals the list size, so ad rows take positions inside that range rather than
     * being added to it, and the list entry at an ad position is not shown.
     */
    @Override
    public int getItemCount() {
        return creationsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // When ads are disabled, the ad row is still inflated, but nothing is loaded into it.
        if (getItemViewType(position) == AD_TYPE) {
            if (StringUtils.isEnableAds) {
                AdmobNativeHolder trendingHolder = (AdmobNativeHolder) holder;
                AdmobMeditionNativeHelper.adapterLoadAd(context, trendingHolder.adContainerFrameLayout, trendingHolder.staticNativeImage, trendingHolder.topCardView, StringUtils.New_Native);
            }
        } else {
            final ViewHolder mViewHolder = (ViewHolder) holder;

            // Both reads use the bound position, and the path must be non-null because contains is
            // called on it.
            String currentPath = creationsList.get(position).getmPath();
            mViewHolder.fileName.setText(creationsList.get(position).getmVideoName());

            // Only paths containing ".mp4" get a thumbnail. Other rows are cleared, so a recycled
            // holder does not keep the image it last showed.
            if (currentPath.contains(".mp4")) {
                Uri videoUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(currentPath));
                Glide.with(context.getApplicationContext()).load(currentPath).into(mViewHolder.thumbView);
            } else {
                Glide.with(context.getApplicationContext()).clear(mViewHolder.thumbView);
            }
            // position is captured at bind time, so if the list changes without a rebind, the
            // click uses the old index.
            mViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!checkClickValidation())
                        return;
                    File videoFile = new File(creationsList.get(position).getmPath());
                    Uri contentUri = FileProvider.getUriForFile(CreationsAdapter.this.context, "com.briravik.effectlymusicandvideoeditorwitheffects.provider", videoFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(contentUri, "video/*");
                    // Lets the receiving app read the content URI without its own storage
                    // permission.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    CreationsAdapter.this.context.startActivity(intent);

                }
            });
            // Unlike the card tap, this one does not go through checkClickValidation.
            mViewHolder.moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String path = creationsList.get(position).getmPath();
                    deleteDialog(path, creationsList.get(position).getmVideoName(), position);
                }
            });
        }
    }

    /**
     * Inflates item_native_ad for AD_TYPE and adapter_creations for any other type; parent
     * supplies only layout params.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad, parent, false);
            return new AdmobNativeHolder(v);

        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_creations, parent, false);
            return new ViewHolder(v);
        }
    }

    /**
     * Swaps in the new list reference and rebinds every row, with no diffing.
     */
    public void replacedata(ArrayList<CreationDoc> alCreations) {
        this.creationsList = alCreations;
        notifyDataSetChanged();
    }

    /**
     * Static holder. Its itemView field, bound to the card, hides RecyclerView.ViewHolder.itemView
     * when accessed through this type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_file_thumb)
        public ImageView thumbView;
        @BindView(R.id.tv_file_nm)
        public TextView fileName;
        @BindView(R.id.iv_delete)
        public ImageView moreView;
        @BindView(R.id.cv_card_main)
        public CardView itemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs CreationsAdapter$ViewHolder_ViewBinding to fill the @BindView fields; the
            // returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class AdmobNativeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_static)
        public ImageView staticNativeImage;
        @BindView(R.id.tops)
        public CardView topCardView;
        @BindView(R.id.native_ad_container)
        public FrameLayout adContainerFrameLayout;
        @BindView(R.id.llNative_ad_container)
        public LinearLayout llNative_ad_container;
        @BindView(R.id.ll_native_view)
        public LinearLayout nativeView;


        public AdmobNativeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
