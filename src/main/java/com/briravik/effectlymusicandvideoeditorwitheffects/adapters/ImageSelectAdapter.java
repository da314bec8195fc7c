package com.briravik.effectlymusicandvideoeditorwitheffects.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.briravik.effectlymusicandvideoeditorwitheffects.R;
import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.SlideShowActivity;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.AlbumFile;

import java.util.ArrayList;

/**
 * Grid of the media-store images for the photo picker. imageSelection holds one flag per image; a
 * marked cell has the accent background. A tap on an unmarked image asks SlideShowActivity to add
 * it, a tap on the marked one to remove it; the activity then sends the new flags to setSelection.
 */
public class ImageSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    private SlideShowActivity slideShowActivity;
    private ArrayList<AlbumFile> imageList = new ArrayList<>();
    private ArrayList<Boolean> imageSelection = new ArrayList<>();

    public ImageSelectAdapter(SlideShowActivity slideShowActivity, ArrayList<AlbumFile> imageList, ArrayList<Boolean> imageSelection) {
        this.slideShowActivity = slideShowActivity;
        this.context = slideShowActivity;
        this.imageList = imageList;
        this.imageSelection = imageSelection;
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;

        Glide.with(context).load(imageList.get(position).getPath()).into(viewHolder.iv_image);

        final boolean marked = imageSelection.get(position);
        if (marked)
            viewHolder.rl_select.setCardBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        else
            viewHolder.rl_select.setCardBackgroundColor(context.getResources().getColor(R.color.colorClear));

        viewHolder.rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (marked) {
                    slideShowActivity.removeImageSelectAdapterTapped(position);
                } else {
                    slideShowActivity.imageSelectAdapterTapped(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_select, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Swaps in a new flag list and rebinds every cell so the marks follow it.
     */
    public void setSelection(ArrayList<Boolean> imageSelection) {
        this.imageSelection = imageSelection;
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_image;
        public CardView rl_select;

        public MyViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_file_thumb);
            rl_select = view.findViewById(R.id.cv_image);
        }
    }
}
