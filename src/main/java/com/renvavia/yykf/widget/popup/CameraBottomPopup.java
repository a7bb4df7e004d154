/*
 * Bottom sheet that offers album, camera or cancel for picking an image source. The caller
 * registers a SelectListener and receives CAMER or ALBUM. Outside touches are blocked, so cancel,
 * back press or a choice closes the popup with its slide animation.
 */
package com.renvavia.yykf.widget.popup;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.renvavia.yykf.R;

import razerdp.basepopup.BasePopupWindow;

public class CameraBottomPopup extends BasePopupWindow implements View.OnClickListener {

    /**
     * Values passed to SelectListener.selectImgListener: 0 for the camera row and 1 for the album
     * row.
     */
    public static final int CAMER = 0;
    public static final int ALBUM = 1;
    private SelectListener mSelectListener;

    /**
     * Touches outside are intercepted but do not dismiss, which keeps the sheet open until a row
     * or back press is used.
     */
    public CameraBottomPopup(Activity context) {
        super(context);
        setBackPressEnable(true);
        setAlignBackground(true);
        setAllowInterceptTouchEvent(true);
        setAllowDismissWhenTouchOutside(false);
        initView();
    }

    private void initView(){
        TextView album_tv = findViewById(R.id.album_tv);
        TextView camera_tv = findViewById(R.id.camera_tv);
        TextView cancle_tv = findViewById(R.id.cancel_tv);
        cancle_tv.setOnClickListener(this);
        album_tv.setOnClickListener(this);
        camera_tv.setOnClickListener(this);
    }

    public void setOnClickListener(SelectListener listener) {
        this.mSelectListener = listener;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Moves from offset 1 to 0 over 300 ms. The dismiss animation runs the same path
        // backwards.
        return getTranslateVerticalAnimation(1, 0, 300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 300);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_camera_bottom);
    }

    @Override
    public void onClick(View v) {
        // album_tv reports ALBUM and camera_tv reports CAMER, each before dismissing. Cancel only
        // dismisses and never calls the listener.
        switch (v.getId()){
            case R.id.album_tv:
                if(mSelectListener != null){
                    mSelectListener.selectImgListener(ALBUM);
                }
                dismiss();
                break;
            case R.id.camera_tv:
                if(mSelectListener != null){
                    mSelectListener.selectImgListener(CAMER);
                }
                dismiss();
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }

    public interface SelectListener{
        void selectImgListener(int pos);
    }
}
