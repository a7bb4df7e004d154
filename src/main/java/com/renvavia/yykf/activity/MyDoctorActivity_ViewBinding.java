/*
 * Wires MyDoctorActivity's view fields and click handling to a root view and undoes both in
 * unbind. Each clickable view is looked up once, cast into its field when it has one, stored in a
 * private field and given a debouncing listener that forwards to onViewClicked. unbind nulls the
 * activity's fields, removes those listeners and drops the stored views, then lets the base
 * binding unbind.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDoctorActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  /**
   * Cleared in unbind; a null value marks the bindings as already gone.
   */
  private MyDoctorActivity target;

  /**
   * Kept only so unbind can remove their click listeners; mLeftIvView has no matching field on the
   * activity.
   */
  private View mVideoTvView;
  private View mPicAndTextTvView;
  private View mAvatarIvView;
  private View mChoiceDepartmentTvView;
  private View mLeftIvView;

  @UiThread
  public MyDoctorActivity_ViewBinding(MyDoctorActivity target) {
    // With one argument, views are searched from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDoctorActivity_ViewBinding(final MyDoctorActivity target, View source) {
    // Base bindings run first, so the parent class's fields are ready before these.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.title_bar_search_et, "field 'mSearchEt'", EditText.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.my_doctor_name_tv, "field 'mNameTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.my_doctor_title_tv, "field 'mTitleTv'", TextView.class);
    target.mLanguageTv = Utils.findRequiredViewAsType(source, R.id.my_doctor_language_tv, "field 'mLanguageTv'", TextView.class);
    target.mGoodAtTv = Utils.findRequiredViewAsType(source, R.id.my_doctor_good_at_tv, "field 'mGoodAtTv'", TextView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.my_doctor_video_tv, "field 'mVideoTv' and method 'onViewClicked'");
    target.mVideoTv = Utils.castView(view, R.id.my_doctor_video_tv, "field 'mVideoTv'", TextView.class);
    mVideoTvView = view;
    // DebouncingOnClickListener drops further clicks until the first has been handled, so a quick
    // double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_doctor_pic_and_text_tv, "field 'mPicAndTextTv' and method 'onViewClicked'");
    target.mPicAndTextTv = Utils.castView(view, R.id.my_doctor_pic_and_text_tv, "field 'mPicAndTextTv'", TextView.class);
    mPicAndTextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_doctor_avatar_iv, "field 'mAvatarIv' and method 'onViewClicked'");
    target.mAvatarIv = Utils.castView(view, R.id.my_doctor_avatar_iv, "field 'mAvatarIv'", ImageView.class);
    mAvatarIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_doctor_choice_department_tv, "field 'mChoiceDepartmentTv' and method 'onViewClicked'");
    target.mChoiceDepartmentTv = Utils.castView(view, R.id.my_doctor_choice_department_tv, "field 'mChoiceDepartmentTv'", TextView.class);
    mChoiceDepartmentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.my_doctor_list_rv, "field 'mListRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mMyDoctorLl = Utils.findRequiredView(source, R.id.my_doctor_ll, "field 'mMyDoctorLl'");
    // The back arrow is bound only to the method, so it is found without a type cast.
    view = Utils.findRequiredView(source, R.id.title_bar_left_iv, "method 'onViewClicked'");
    mLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDoctorActivity target = this.target;
    // Calling unbind twice throws here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mNameTv = null;
    target.mTitleTv = null;
    target.mLanguageTv = null;
    target.mGoodAtTv = null;
    target.mVideoTv = null;
    target.mPicAndTextTv = null;
    target.mAvatarIv = null;
    target.mChoiceDepartmentTv = null;
    target.mListRv = null;
    target.mRefreshLayout = null;
    target.mMyDoctorLl = null;

    // Removing the listeners cuts the link from the views back to target through the anonymous
    // listeners.
    mVideoTvView.setOnClickListener(null);
    mVideoTvView = null;
    mPicAndTextTvView.setOnClickListener(null);
    mPicAndTextTvView = null;
    mAvatarIvView.setOnClickListener(null);
    mAvatarIvView = null;
    mChoiceDepartmentTvView.setOnClickListener(null);
    mChoiceDepartmentTvView = null;
    mLeftIvView.setOnClickListener(null);
    mLeftIvView = null;

    // Parent unbind comes last, the reverse of the constructor, where it ran first.
    super.unbind();
  }
}
