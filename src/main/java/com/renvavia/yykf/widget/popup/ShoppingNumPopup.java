/*
 * Shows a centered modal dialog where the user types a quantity, checks it, and passes it as an
 * int to a ShoppingNumInputListener. The constructor looks up the views and routes cancel and
 * confirm clicks to onClick. onClick first ignores taps that come too quickly, then either
 * dismisses the dialog or validates the input. Callers register the listener with
 * setShoppingNumListener before the user confirms. setOkOnListener sets a click listener directly
 * on the confirm view.
 */
package com.renvavia.yykf.widget.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvavia.yykf.R;
import com.renvavia.yykf.utils.DoubleClickUtils;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

public class ShoppingNumPopup extends BasePopupWindow implements View.OnClickListener {
    private TextView cancel;
    private TextView ok;
    private TextView title_tv;
    private EditText mNumEt;
    private ShoppingNumPopup.ShoppingNumInputListener mShoppingNumInputListener;

    public void setOkOnListener(View.OnClickListener listener){
        ok.setOnClickListener(listener);
    }

    public void setOkText(String txt) {
        ok.setText(txt);
    }
    public void setCancleText(String txt) {
        cancel.setText(txt);
    }

    public void setTitleText(String txt) {
        title_tv.setText(txt);
    }

    public ShoppingNumPopup(Activity context) {
        super(context);
        // Back presses and taps outside are both disabled, so the user closes the dialog with its
        // buttons.
        setBackPressEnable(false);
        setAlignBackground(true);
        setAllowInterceptTouchEvent(true);
        setAllowDismissWhenTouchOutside(false);
        setPopupGravity(Gravity.CENTER);

        mNumEt = (EditText) findViewById(R.id.num_et);
        ok = (TextView) findViewById(R.id.ok_tv);
        cancel = (TextView) findViewById(R.id.cancel_tv);
        title_tv  = (TextView) findViewById(R.id.title_tv);
        ImageView close = (ImageView) findViewById(R.id.close_img);
        setViewClickListener(this,cancel);
        setViewClickListener(this,ok);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return null;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_shopping_num);
    }

    @Override
    public void onClick(View view) {
        // A tap that DoubleClickUtils reports as too fast shows a hint toast and is otherwise
        // dropped, before the clicked id is even checked.
        if(DoubleClickUtils.isFastDoubleClick()){
            ToastUtils.show(getContext().getString(R.string.quick_operation_hint));
            return;
        }
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismissWithOutAnimate();
                break;
            case R.id.ok_tv:
                String numStr = mNumEt.getText().toString().trim();
                if(StringUtils.isEmpty(numStr)){
                    ToastUtils.show("请输入数量");
                }else{
                    // Text made only of zeros is rejected here. Blank input is caught by the check
                    // above.
                    if(numStr.matches("0+")){
                        ToastUtils.show("数量不能为0");
                    }else{
                        // Without a listener, a valid number is ignored and the dialog stays open.
                        if(mShoppingNumInputListener != null){
                            // For input "007" the zero check passes and Integer.valueOf yields 7,
                            // while "000" never reaches this line.
                            mShoppingNumInputListener.onNumListener(Integer.valueOf(numStr));
                            dismissWithOutAnimate();
                            mNumEt.setHint("请输入商品数量");
                        }
                    }

                }
                break;
        }
    }


    public void setShoppingNumListener(ShoppingNumPopup.ShoppingNumInputListener listener){
        mShoppingNumInputListener = listener;
    }

    public interface ShoppingNumInputListener {
        void onNumListener(int amount);
    }


}
