/*
 * Backs a RecyclerView of drawable resources that can be toggled on and off. onBindViewHolder
 * loads each resource with Glide and colours its card from frameSelection. A click flips the card
 * colour and writes the new state back to that same list. The caller shares frameSelection and can
 * swap it through setSelection, which redraws every row.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.adapters;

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
import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.EditorActivity;
import com.briravik.effectlymusicandvideoeditorwitheffects.utils.StringUtils;

import java.util.ArrayList;

/**
 * Shows frame drawables with a per-item highlight. A selected item is marked by the card's
 * background colour and by its entry in frameSelection.
 */
public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the EditorActivity given to the constructor; it is used for Glide loads and colour
     * lookups.
     */
    public Context context;
    /**
     * Drawable resource ids; Glide treats an Integer model as a resource id.
     */
    private ArrayList<Integer> filterArrayList = new ArrayList<>();
    private boolean processExecuting = false;

    /**
     * Returns true once, then false until StringUtils.click_time_validation milliseconds pass and
     * the posted Runnable unlocks it; it must run on a thread with a Looper.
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
     * One flag per frame. It needs at least as many entries as filterArrayList, since binding
     * reads index position without a bounds check.
     */
    private ArrayList<Boolean> frameSelection = new ArrayList<>();

    /**
     * Stores the caller's lists, not copies, so selection changes made here are visible to the
     * caller.
     */
    public FrameAdapter(EditorActivity editorActivity, ArrayList<Integer> frameList, ArrayList<Boolean> frameSelection) {
        this.filterArrayList = frameList;
        this.context = editorActivity;
        this.frameSelection = frameSelection;
    }

    @Override
    public int getItemCount() {
        return filterArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;


        Glide.with(context).load(filterArrayList.get(position)).into(viewHolder.iv_image);


        // The body ignores num, so the outcome equals one check of frameSelection.get(position).
        // When the list is empty, nothing is set and a recycled card keeps its old colour.
        for (int num = 0; num < frameSelection.size(); num++)
            if (frameSelection.get(position))
                viewHolder.rl_select.setCardBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            else
                viewHolder.rl_select.setCardBackgroundColor(context.getResources().getColor(R.color.colorClear));


        viewHolder.rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is read back from the card colour, so colorAccent and colorClear must
                // differ. The new state is stored in frameSelection, so the next rebind keeps it.
                if (viewHolder.rl_select.getCardBackgroundColor().getDefaultColor() == context.getResources().getColor(R.color.colorAccent)) {
                    //setting background color here
                    viewHolder.rl_select.setCardBackgroundColor(context.getResources().getColor(R.color.colorClear));

                } else {
                    viewHolder.rl_select.setCardBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                }
                // If this guard fails, the colour still changes but the new state is not saved.
                if (position < frameSelection.size())
                    frameSelection.set(position, viewHolder.rl_select.getCardBackgroundColor().getDefaultColor() == context.getResources().getColor(R.color.colorAccent));
            }
        });


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_view, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Replaces the flags and redraws all rows, so cards take their colours from the new list.
     */
    public void setSelection(ArrayList<Boolean> filterSelection) {
        this.frameSelection = filterSelection;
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
