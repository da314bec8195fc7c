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

import java.util.ArrayList;

/**
 * The strip of picked image paths under the picker grid, in picking order. selection is the index
 * of the chosen strip item (-1 = none) and is set by SlideShowActivity. Tapping an item chooses it,
 * tapping the chosen one clears the choice; the remove control drops that item by its index.
 */
public class ImageSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public int selection = -1;
    private SlideShowActivity slideShowActivity;
    private ArrayList<String> imagePathList = new ArrayList<>();

    public ImageSelectionAdapter(SlideShowActivity slideShowActivity) {
        this.slideShowActivity = slideShowActivity;
        this.context = slideShowActivity;
    }

    @Override
    public int getItemCount() {
        return imagePathList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;

        Glide.with(context).load(imagePathList.get(position)).into(viewHolder.iv_image);

        if (position == selection)
            viewHolder.rl_select.setCardBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        else
            viewHolder.rl_select.setCardBackgroundColor(context.getResources().getColor(R.color.colorClear));

        viewHolder.rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == selection) {
                    slideShowActivity.setDeselectAdapter();
                } else {
                    slideShowActivity.setSelectedAdapter(position);
                }
            }
        });
        viewHolder.iv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideShowActivity.imageSelectionAdapterTapped(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_selection, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Shows the given paths (the activity's own list, kept by reference) and rebinds the strip.
     */
    public void setImages(ArrayList<String> imagePathList) {
        this.imagePathList = imagePathList;
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_image;
        public ImageView iv_remove;
        public CardView rl_select;

        public MyViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_file_thumb);
            iv_remove = view.findViewById(R.id.iv_remove);
            rl_select = view.findViewById(R.id.cv_image);
        }
    }
}
