/*
 * Shows a grid or row of color swatches in a RecyclerView and tracks which one is selected. colors
 * and selectedStates are parallel lists read by adapter position; the one-argument constructor
 * builds both from the same 18 default colors, so their sizes match. Tapping a swatch reports its
 * color to the optional listener, marks only that position selected, and rebinds every item so the
 * white highlight moves. Callers passing their own lists must give selectedStates at least as many
 * entries as colors, because binding reads both at each position.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.briravik.effectlymusicandvideoeditorwitheffects.R;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerAdapter extends  RecyclerView.Adapter<ColorPickerAdapter.ViewHolder> {

    public Context context;
    public List<Integer> colors;
    public LayoutInflater inflater;
    public OnColorPickerClickListener clickListener;
    public ArrayList<Boolean> selectedStates;

    /**
     * The count comes from getDefaultColors in the loop test, so this list always has one false
     * entry per default color and nothing starts selected.
     */
    public static ArrayList<Boolean> getDefaultClick(Context context1){
        ArrayList<Boolean> mClickStates=new ArrayList<>();
         for(int i=0;i<getDefaultColors(context1).size();i++){
             mClickStates.add(false);
         }
         return mClickStates;
    }

    /**
     * The order here is the display order; each call resolves the colors from resources into a new
     * list.
     */
    public static List<Integer> getDefaultColors(Context context) {
        List<Integer> colorList = new ArrayList<>();


        colorList.add(ContextCompat.getColor(context, R.color.blue_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.brown_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.green_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.orange_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.red_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.red_orange_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.sky_blue_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.violet_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.yellow_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.yellow_green_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.white_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.shadir_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.shadir2_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.shadir3_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.shadir4_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.shadir5_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.shadir6_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.shadir7_color_picker));
        return colorList;
    }

    public ColorPickerAdapter(@NonNull Context context) {
        // Delegates to the three-argument constructor, so the two assignments after it set the
        // same values again.
        this(context, getDefaultColors(context),getDefaultClick(context));
        this.context = context;
        this.inflater = LayoutInflater.from(context);

    }

    /**
     * Both lists are kept by reference, so a tap writes into the caller's selectedStates and
     * outside changes to either list show on the next bind.
     */
    public ColorPickerAdapter(@NonNull Context context, @NonNull List<Integer> colorList, ArrayList<Boolean> mClickStates) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.colors = colorList;
        this.selectedStates=mClickStates;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = inflater.inflate(R.layout.brush_color_picker_item_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.colorPickerView.setCardBackgroundColor(colors.get(position));

        // Both branches set the tint so a recycled holder never keeps the highlight of the item it
        // showed before.
        if (selectedStates.get(position))
            holder.selectedView.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorWhite)));
        else
            holder.selectedView.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorClear)));


        holder.colorPickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the selection still updates when none is set.
                if(clickListener!=null)
                    clickListener.onColorPickerClickListener(colors.get(position));

                // Afterward exactly one entry is true; for example tapping position 3 of 18 sets
                // index 3 true and the other 17 false.
                for(int i=0;i<selectedStates.size();i++){
                    if(position==i){
                        selectedStates.set(i,true);
                        // Tints the tapped holder at once, before the full rebind below.
                        holder.selectedView.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorWhite)));
                    }else{
                        selectedStates.set(i,false);
                    }
                }

                // A full rebind is needed so the previously selected item also drops its white
                // tint.
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    /**
     * Replaces any earlier listener; passing null stops color reports.
     */
    public void setOnColorPickerClickListener(OnColorPickerClickListener onColorPickerClickListener) {
        clickListener = onColorPickerClickListener;
    }

    public interface OnColorPickerClickListener {
        void onColorPickerClickListener(int colorCode);
    }

    /**
     * View Holder for each ColorPicker Item View
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The color picker view
         */
        public CardView colorPickerView;
       /**
        * Its background tint shows whether this swatch is selected.
        */
       public RelativeLayout selectedView;

        /**
         * Both views are looked up in the brush_color_picker_item_list layout inflated by
         * onCreateViewHolder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            colorPickerView = itemView.findViewById(R.id.color_picker_view);
            selectedView = itemView.findViewById(R.id.cv_selected);
        }
    }
}
