/*
 * Connects a PersonActivity to its layout. The constructor fills five view fields and puts click
 * listeners on six views: the message area, back image, bookshelf, subscribe, collect and comment
 * entries. Five of these pass the clicked view to onViewClicked(View). The back image calls the
 * no-argument onViewClicked() instead. unbind runs once: it nulls the fields, then removes every
 * listener through the View references stored here.
 */
package com.cyrano.zgjsb.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings were already cleared.
   */
  private PersonActivity target;

  /**
   * These six View fields let unbind reach each clickable view. Four of them, from bookshelf to
   * comment, have no matching field on the activity.
   */
  private View messageLayoutView;

  private View backImageView;

  private View personBookshelfView;

  private View personSubscribeView;

  private View personCollectView;

  private View personCommentView;

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    // This overload uses the activity's decor view as the search root, so it must run after
    // setContentView or the lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    target.mMessageDot = Utils.findRequiredViewAsType(source, R.id.message_dot, "field 'mMessageDot'", TextView.class);
    // The description string names both the field and the method, so an error message for a
    // missing message_layout points at both bindings.
    view = Utils.findRequiredView(source, R.id.message_layout, "field 'mMessageLayout' and method 'onViewClicked'");
    target.mMessageLayout = Utils.castView(view, R.id.message_layout, "field 'mMessageLayout'", FrameLayout.class);
    messageLayoutView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // has re-enabled clicking after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_image, "field 'mBackImage' and method 'onViewClicked'");
    target.mBackImage = Utils.castView(view, R.id.back_image, "field 'mBackImage'", ImageView.class);
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other listeners here, this one calls the no-argument onViewClicked(), so the
        // clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mPersonLayout = Utils.findRequiredViewAsType(source, R.id.person_layout, "field 'mPersonLayout'", FrameLayout.class);
    // Looked up only to attach a listener; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.person_bookshelf, "method 'onViewClicked'");
    personBookshelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_subscribe, "method 'onViewClicked'");
    personSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_collect, "method 'onViewClicked'");
    personCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_comment, "method 'onViewClicked'");
    personCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing anything turns any later unbind call into an
    // IllegalStateException.
    this.target = null;

    target.mMessageDot = null;
    target.mMessageLayout = null;
    target.mBackImage = null;
    target.mRecyclerView = null;
    target.mPersonLayout = null;

    // The listeners hold the final target captured by the constructor, so removing them breaks the
    // reference from the views back to the activity.
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
    personBookshelfView.setOnClickListener(null);
    personBookshelfView = null;
    personSubscribeView.setOnClickListener(null);
    personSubscribeView = null;
    personCollectView.setOnClickListener(null);
    personCollectView = null;
    personCommentView.setOnClickListener(null);
    personCommentView = null;
  }
}
