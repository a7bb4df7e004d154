/*
 * ButterKnife binding for the doctor row holder. The constructor copies each required view from
 * the row into the holder's fields and throws IllegalStateException if an id is missing or of the
 * wrong type. unbind sets those fields back to null. No click listeners are bound here, so unbind
 * has nothing else to detach.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;

public class MyDoctorListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyDoctorListAdapter.ViewHolder target;

  @UiThread
  public MyDoctorListAdapter$ViewHolder_ViewBinding(MyDoctorListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.my_doctor_avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.my_doctor_name_tv, "field 'mNameTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.my_doctor_title_tv, "field 'mTitleTv'", TextView.class);
    target.mLanguageTv = Utils.findRequiredViewAsType(source, R.id.my_doctor_language_tv, "field 'mLanguageTv'", TextView.class);
    target.mGoodAtTv = Utils.findRequiredViewAsType(source, R.id.my_doctor_good_at_tv, "field 'mGoodAtTv'", TextView.class);
    target.mVideoTv = Utils.findRequiredViewAsType(source, R.id.my_doctor_video_tv, "field 'mVideoTv'", TextView.class);
    target.mPicAndTextTv = Utils.findRequiredViewAsType(source, R.id.my_doctor_pic_and_text_tv, "field 'mPicAndTextTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDoctorListAdapter.ViewHolder target = this.target;
    // target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mTitleTv = null;
    target.mLanguageTv = null;
    target.mGoodAtTv = null;
    target.mVideoTv = null;
    target.mPicAndTextTv = null;
  }
}
