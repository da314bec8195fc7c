/*
 * Wires an EditorActivity to its layout. It looks up each required view by id, stores the views in
 * the activity's fields, and attaches click handlers that forward to the activity's onClick
 * methods. Lookups run against one root view, by default the window's decor view, so the
 * activity's content must already be set when the binding is built. Each clickable view is also
 * kept in a private field here, because unbind needs it to detach its listener after the
 * activity's own fields are nulled. unbind may run only once, and it releases both the activity
 * and its views.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.piaap.scaneditor.PhotoEditorView;
import com.briravik.effectlymusicandvideoeditorwitheffects.R;

public class EditorActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null in unbind, which is how a second unbind call is detected.
   */
  private EditorActivity target;

  /**
   * Each of these View fields holds a clickable view only so that unbind can remove its listener.
   * drawView, exportView, textOptionView, stickersOptionView and trimOptionView have no matching
   * field on the activity, only a click method.
   */
  private View adContainerView;

  private View rotation0View;

  private View rotation90View;

  private View rotation180View;

  private View rotation270View;

  private View drawView;

  private View exportView;

  private View textOptionView;

  private View stickersOptionView;

  private View trimOptionView;

  @UiThread
  public EditorActivity_ViewBinding(EditorActivity target) {
    // Uses the window's decor view as the search root, which covers the whole content tree. If the
    // layout has not been set yet, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorActivity_ViewBinding(final EditorActivity target, View source) {
    this.target = target;

    // A reusable holder for each view that needs both a listener and, in some cases, a cast.
    View view;
    // Each required lookup throws IllegalStateException, naming the field in its message, if the
    // id is absent from source. A view of the wrong type fails the same way. So a layout change
    // that removes or retypes a view shows up at bind time rather than later.
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.ll_parentView, "field 'parentView'", LinearLayout.class);
    target.adFullView = Utils.findRequiredViewAsType(source, R.id.rl_fullscreen_view, "field 'adFullView'", RelativeLayout.class);
    target.adCloseView = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'adCloseView'", ImageView.class);
    target.adFullImageView = Utils.findRequiredViewAsType(source, R.id.adFullImageView, "field 'adFullImageView'", ImageView.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.ll_edit_view, "field 'editLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'bottomLayout'", LinearLayout.class);
    target.frameView = Utils.findRequiredViewAsType(source, R.id.ll_frameView, "field 'frameView'", LinearLayout.class);
    target.brushView = Utils.findRequiredViewAsType(source, R.id.ll_brushView, "field 'brushView'", LinearLayout.class);
    target.trimView = Utils.findRequiredViewAsType(source, R.id.ll_trimView, "field 'trimView'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.ll_textView, "field 'textView'", LinearLayout.class);
    target.stickersView = Utils.findRequiredViewAsType(source, R.id.ll_sticker_layout, "field 'stickersView'", LinearLayout.class);
    target.rvColor = Utils.findRequiredViewAsType(source, R.id.rvColors, "field 'rvColor'", RecyclerView.class);
    target.textColorRecyclerView = Utils.findRequiredViewAsType(source, R.id.textcolor_recyclerview, "field 'textColorRecyclerView'", RecyclerView.class);
    target.fontTypeView = Utils.findRequiredViewAsType(source, R.id.gv_fontType, "field 'fontTypeView'", GridView.class);
    target.emojiRecyclerView = Utils.findRequiredViewAsType(source, R.id.emojiRecyclerView, "field 'emojiRecyclerView'", RecyclerView.class);
    target.mPhotoEditorView = Utils.findRequiredViewAsType(source, R.id.photoEditorView, "field 'mPhotoEditorView'", PhotoEditorView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
    // The view is looked up untyped first so it can get a click listener and also be cast to
    // ImageView for the activity field. The description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
    target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
    adContainerView = view;
    // The debouncing listener drops further clicks on any debounced view until a re-enable task
    // posted to the main thread runs. So a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this anonymous listener, so the
        // listener keeps the activity reachable until unbind removes it.
        target.onClickBannerStaticView();
      }
    });
    target.videoProgressView = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'videoProgressView'", LinearLayout.class);
    target.editorLayout = Utils.findRequiredViewAsType(source, R.id.rl_editor_view, "field 'editorLayout'", RelativeLayout.class);
    target.playerParentCardView = Utils.findRequiredViewAsType(source, R.id.cv_player_parent, "field 'playerParentCardView'", CardView.class);
    // The four rotation labels follow one pattern: each is bound to a TextView field and to its
    // own per-angle click method.
    view = Utils.findRequiredView(source, R.id.tv_rotation_270, "field 'tvRotation270' and method 'onClickRotation270'");
    target.tvRotation270 = Utils.castView(view, R.id.tv_rotation_270, "field 'tvRotation270'", TextView.class);
    rotation270View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRotation270();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rotation_0, "field 'tvRotation0' and method 'onClickRotation0'");
    target.tvRotation0 = Utils.castView(view, R.id.tv_rotation_0, "field 'tvRotation0'", TextView.class);
    rotation0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRotation0();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rotation_90, "field 'tvRotation90' and method 'onClickRotation90'");
    target.tvRotation90 = Utils.castView(view, R.id.tv_rotation_90, "field 'tvRotation90'", TextView.class);
    rotation90View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRotation90();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rotation_180, "field 'tvRotation180' and method 'onClickRotation180'");
    target.tvRotation180 = Utils.castView(view, R.id.tv_rotation_180, "field 'tvRotation180'", TextView.class);
    rotation180View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRotation180();
      }
    });
    target.optionRotationView = Utils.findRequiredViewAsType(source, R.id.ll_option_rotate, "field 'optionRotationView'", LinearLayout.class);
    // Views bound only for a click method get no activity field, so their reference lives only in
    // this class.
    view = Utils.findRequiredView(source, R.id.ll_draw, "method 'onClickDraw'");
    drawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_export, "method 'onClickExportView'");
    exportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExportView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_text, "method 'onClickText'");
    textOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickText();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stickers, "method 'onClickStickers'");
    stickersOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStickers();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trim, "method 'onClickTrim'");
    trimOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTrim();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. A repeated
    // call therefore fails at once with IllegalStateException instead of touching released views.
    EditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the old view tree be garbage-collected even if the
    // activity object itself lives on.
    target.bottomView = null;
    target.parentView = null;
    target.adFullView = null;
    target.adCloseView = null;
    target.adFullImageView = null;
    target.editLayout = null;
    target.bottomLayout = null;
    target.frameView = null;
    target.brushView = null;
    target.trimView = null;
    target.textView = null;
    target.stickersView = null;
    target.rvColor = null;
    target.textColorRecyclerView = null;
    target.fontTypeView = null;
    target.emojiRecyclerView = null;
    target.mPhotoEditorView = null;
    target.bannerView = null;
    target.adContainer = null;
    target.videoProgressView = null;
    target.editorLayout = null;
    target.playerParentCardView = null;
    target.tvRotation270 = null;
    target.tvRotation0 = null;
    target.tvRotation90 = null;
    target.tvRotation180 = null;
    target.optionRotationView = null;

    // Removing each listener drops its captured reference to the activity. These fields are
    // non-null here, because a binding only exists if the constructor assigned all of them without
    // throwing.
    adContainerView.setOnClickListener(null);
    adContainerView = null;
    rotation0View.setOnClickListener(null);
    rotation0View = null;
    rotation90View.setOnClickListener(null);
    rotation90View = null;
    rotation180View.setOnClickListener(null);
    rotation180View = null;
    rotation270View.setOnClickListener(null);
    rotation270View = null;
    drawView.setOnClickListener(null);
    drawView = null;
    exportView.setOnClickListener(null);
    exportView = null;
    textOptionView.setOnClickListener(null);
    textOptionView = null;
    stickersOptionView.setOnClickListener(null);
    stickersOptionView = null;
    trimOptionView.setOnClickListener(null);
    trimOptionView = null;
  }
}
