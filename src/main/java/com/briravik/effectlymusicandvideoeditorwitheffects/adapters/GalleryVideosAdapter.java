/*
 * Shows gallery videos as thumbnail cards the user can select. Binding loads each thumbnail with
 * Glide and colours the card from videoSelection. A click flips the colour and reports the change
 * to the hosting GalleryActivity. The adapter never writes to videoSelection, so a rebind shows
 * only what that list holds until setSelection supplies a new one.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.briravik.effectlymusicandvideoeditorwitheffects.R;
import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.GalleryActivity;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.Model_Video;
import com.briravik.effectlymusicandvideoeditorwitheffects.utils.StringUtils;

import java.util.ArrayList;

public class GalleryVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Must be a GalleryActivity, since clicks cast it to that type.
     */
    public Context context;
    private ArrayList<Model_Video> al_video = new ArrayList<>();
    private boolean processExecuting = false;

    /**
     * Returns true once, then false until StringUtils.click_time_validation milliseconds pass; new
     * Handler() needs the calling thread's Looper.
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
     * One flag per video; it needs an entry for every bound position and is only read here.
     */
    private ArrayList<Boolean> videoSelection = new ArrayList<>();

    /**
     * Keeps the caller's lists rather than copies; the activity argument is not stored.
     */
    public GalleryVideosAdapter(Context context, ArrayList<Model_Video> al_video, ArrayList<Boolean> videoSelection, Activity activity) {
        this.al_video = al_video;
        this.context = context;
        this.videoSelection = videoSelection;

    }

    @Override
    public int getItemCount() {
        return al_video.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;

        Glide.with(context).load(al_video.get(position).getStr_thumb()).into(viewHolder.iv_image);

        // Only the flag at position matters. With an empty list no colour is set, and a recycled
        // card keeps its previous one.
        for (int num = 0; num < videoSelection.size(); num++)
            if (videoSelection.get(position))
                viewHolder.rl_select.setCardBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            else
                viewHolder.rl_select.setCardBackgroundColor(context.getResources().getColor(R.color.colorClear));

        viewHolder.rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current state is read from the card colour, so colorAccent and colorClear
                // must differ. A deselect tells the activity without a position; a select passes
                // the index and the file path.
                if (viewHolder.rl_select.getCardBackgroundColor().getDefaultColor() == context.getResources().getColor(R.color.colorAccent)) {
                    //setting background color here
                    viewHolder.rl_select.setCardBackgroundColor(context.getResources().getColor(R.color.colorClear));
                    ((GalleryActivity) context).removeSelectAdapterTapped();
                } else {
                    viewHolder.rl_select.setCardBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                    ((GalleryActivity) context).addSelectAdapterTapped(position, al_video.get(position).getStr_path());
                }
            }
        });


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_videos, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Replaces the flags and redraws all rows.
     */
    public void setSelection(ArrayList<Boolean> videoSelection) {
        this.videoSelection = videoSelection;
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_file_thumb)
        public ImageView iv_image;
        @BindView(R.id.cv_image)
        public CardView rl_select;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
