/*
 * Builds the player once in onCreate. The renderer is given this activity as its painter and
 * attached to a MoviePlayer, and a PhotoSource made from Temp.photoList feeds the movie the
 * factory builds for movieType. The filter and transition rows are TextViews in the same order as
 * filterList and transferList, and markChoices colours each view by comparing its item with the
 * renderer's filter or with movieType. The lifecycle drives the player: it starts on resume,
 * pauses on pause and is released on destroy.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.custom;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hw.photomovie.PhotoMovie;
import com.hw.photomovie.PhotoMovieFactory;
import com.hw.photomovie.filter.CameoMovieFilter;
import com.hw.photomovie.filter.GrayMovieFilter;
import com.hw.photomovie.filter.SnowMovieFilter;
import com.hw.photomovie.model.PhotoData;
import com.hw.photomovie.model.PhotoSource;
import com.hw.photomovie.model.SimplePhotoData;
import com.hw.photomovie.player.MoviePlayer;
import com.hw.photomovie.render.GLTextureView;
import com.briravik.effectlymusicandvideoeditorwitheffects.R;
import com.briravik.effectlymusicandvideoeditorwitheffects.activityAnim.ActivityMovieRenderer;
import com.briravik.effectlymusicandvideoeditorwitheffects.widget.FilterItem;
import com.briravik.effectlymusicandvideoeditorwitheffects.widget.TransferItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo movie: plays the photos picked in SlideShowActivity (Temp.photoList) through
 * ActivityMovieRenderer, under rows of filter and transition choices. A tapped filter goes to the
 * renderer, a tapped transition rebuilds the movie; the marks show what is applied. Back returns
 * to the picker and empties Temp.photoList, which the picker only appends to.
 */
public class PhotoFilterActivity extends AppCompatActivity implements IDemoView {

    public GLTextureView glTextureView;
    public LinearLayout filterListView;
    public LinearLayout transferListView;
    public ActivityMovieRenderer movieRenderer;
    public MoviePlayer moviePlayer;
    public PhotoSource photoSource;
    public PhotoMovie<Activity> photoMovie;
    /**
     * Starts as HORIZONTAL_TRANS, the type of the first transition item, so the left-right choice
     * is marked before any tap.
     */
    public PhotoMovieFactory.PhotoMovieType movieType = PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS;
    /**
     * Both lists are kept in the same order as the child views of their rows, so index i in
     * markChoices pairs an item with its view.
     */
    private List<FilterItem> filterList = new ArrayList<>();
    private List<TransferItem> transferList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_filter);
        glTextureView = findViewById(R.id.gl_texture);
        filterListView = findViewById(R.id.ll_filters);
        transferListView = findViewById(R.id.ll_transfers);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The renderer is created before the filter row is built, because setFilters calls
        // markChoices, which reads movieRenderer.getMovieFilter().
        movieRenderer = new ActivityMovieRenderer();
        movieRenderer.setPainter(getActivity());
        moviePlayer = new MoviePlayer(this);
        moviePlayer.setMovieRenderer(movieRenderer);

        // Temp.photoList is read only here, so later changes to it do not reach this movie; each
        // transition rebuild reuses the same photoSource.
        List<PhotoData> photoDataList = new ArrayList<>();
        for (String path : Temp.photoList) {
            photoDataList.add(new SimplePhotoData(this, path, PhotoData.STATE_LOCAL));
        }
        photoSource = new PhotoSource(photoDataList);
        photoMovie = PhotoMovieFactory.generatePhotoMovie(photoSource, movieType);
        moviePlayer.setDataSource(photoMovie);

        List<FilterItem> filters = new ArrayList<>();
        // The "none" item carries a null filter, so markChoices marks it while the renderer's
        // getMovieFilter() returns null.
        filters.add(new FilterItem(getString(R.string.filter_none), null));
        filters.add(new FilterItem(getString(R.string.filter_gray), new GrayMovieFilter()));
        filters.add(new FilterItem(getString(R.string.filter_snow), new SnowMovieFilter()));
        filters.add(new FilterItem(getString(R.string.filter_cameo), new CameoMovieFilter()));
        setFilters(filters);

        List<TransferItem> transfers = new ArrayList<>();
        transfers.add(new TransferItem(getString(R.string.transfer_left_right), PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS));
        transfers.add(new TransferItem(getString(R.string.transfer_up_down), PhotoMovieFactory.PhotoMovieType.VERTICAL_TRANS));
        transfers.add(new TransferItem(getString(R.string.transfer_scale), PhotoMovieFactory.PhotoMovieType.SCALE));
        transfers.add(new TransferItem(getString(R.string.transfer_gradient), PhotoMovieFactory.PhotoMovieType.GRADIENT));
        transfers.add(new TransferItem(getString(R.string.transfer_thaw), PhotoMovieFactory.PhotoMovieType.THAW));
        transfers.add(new TransferItem(getString(R.string.transfer_window), PhotoMovieFactory.PhotoMovieType.WINDOW));
        setTransfers(transfers);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public GLTextureView getGLView() {
        return glTextureView;
    }

    /**
     * Lists the filter choices; a tap hands that filter to the renderer.
     */
    @Override
    public void setFilters(List<FilterItem> filters) {
        // The list is stored before the views are added so that markChoices can pair each view
        // with its item.
        filterList = filters;
        // Clearing the row first means a second call replaces the choices instead of appending to
        // them.
        filterListView.removeAllViews();
        for (int i = 0; i < filters.size(); i++) {
            final FilterItem filterItem = filters.get(i);
            addChoiceView(filterListView, filterItem.getName()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's own filter instance is passed on, because markChoices compares
                    // filters by reference with ==.
                    movieRenderer.setMovieFilter(filterItem.getFilter());
                    markChoices();
                }
            });
        }
        markChoices();
    }

    /**
     * Lists the transition choices; a tap rebuilds the movie with that transition and plays it.
     */
    @Override
    public void setTransfers(List<TransferItem> transfers) {
        transferList = transfers;
        transferListView.removeAllViews();
        for (int i = 0; i < transfers.size(); i++) {
            final TransferItem transferItem = transfers.get(i);
            addChoiceView(transferListView, transferItem.getName()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // movieType is set before the rebuild so that markChoices marks the new
                    // transition. The new movie reuses photoSource, and start plays it from the
                    // new data source.
                    movieType = transferItem.getType();
                    photoMovie = PhotoMovieFactory.generatePhotoMovie(photoSource, movieType);
                    moviePlayer.setDataSource(photoMovie);
                    moviePlayer.start();
                    markChoices();
                }
            });
        }
        markChoices();
    }

    private TextView addChoiceView(LinearLayout parent, String name) {
        // The view is inflated against the parent without attaching it, so it gets the row's
        // layout params; addView then attaches it.
        TextView choiceView = (TextView) getLayoutInflater().inflate(R.layout.item_photo_filter_choice, parent, false);
        choiceView.setText(name);
        parent.addView(choiceView);
        return choiceView;
    }

    /**
     * Marks the filter the renderer holds and the transition of the current movie.
     */
    private void markChoices() {
        // Each loop stops at the shorter of the child count and the list size, so a row and a list
        // of different lengths cannot overrun either one.
        for (int i = 0; i < filterListView.getChildCount() && i < filterList.size(); i++) {
            markChoice(filterListView.getChildAt(i), filterList.get(i).getFilter() == movieRenderer.getMovieFilter());
        }
        for (int i = 0; i < transferListView.getChildCount() && i < transferList.size(); i++) {
            // Transition types are enum constants, so == decides which one matches.
            markChoice(transferListView.getChildAt(i), transferList.get(i).getType() == movieType);
        }
    }

    private void markChoice(View choiceView, boolean selected) {
        choiceView.setSelected(selected);
        // The selected state and the accent background are set together, so both show the same
        // choice.
        choiceView.setBackgroundColor(getResources().getColor(selected ? R.color.colorAccent : R.color.colorClear));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming restarts playback; onPause pauses it, so the movie plays only while the screen
        // is in front.
        moviePlayer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        moviePlayer.pause();
    }

    @Override
    public void onBackPressed() {
        // The list is cleared before super finishes the activity. The movie already holds its own
        // PhotoData list, so the clear does not change what plays. Leaving the screen any way
        // other than Back keeps the paths.
        Temp.photoList.clear();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released only after super.onDestroy has run.
        moviePlayer.release();
    }
}
