/*
 * Shows a dialog for creating a category: the user types a name and may pick a parent type from a
 * list fetched from the server. Tapping the select row calls ApiHelp.getDisseminateTypeOne for the
 * current user and shows the result in a SelectListPopup2 that is built on first use; the pick is
 * kept in mSelectBean. Tapping create checks the name and saves it with the chosen parent's id.
 * Both requests report failures through handleThrowable. A successful save closes the dialog and
 * notifies the CreateListener.
 */
package com.renvavia.yykf.widget.popup;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.YYXJEditActivity;
import com.renvavia.yykf.bean.SelectListPopupBean2;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.MHHttpExceptionion;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class YYXJEditPopup extends BasePopupWindow implements View.OnClickListener {

    private YYXJEditActivity mActivity;
    private final View down_img;
    private TextView select_tv;
    private EditText type_name_et;
    private SelectListPopup2 mSelectPopup;
    /**
     * x_size and y_size cache the list popup's size in pixels; zero means it has not been computed
     * yet.
     */
    private int x_size;
    private int y_size;
    /**
     * Null until the user picks from the list; after that its id is sent as the parent id on
     * create.
     */
    private  SelectListPopupBean2 mSelectBean;
    private  CreateListener mCreateListener;
    public YYXJEditPopup(Activity context) {
        super(context);
        // The given Activity is cast here, so it must be a YYXJEditActivity or construction throws
        // ClassCastException.
        mActivity = (YYXJEditActivity) context;
        setBackPressEnable(false);
        setAlignBackground(true);
        setAllowDismissWhenTouchOutside(false);
        TextView cancel = (TextView) findViewById(R.id.cancel_tv);
        select_tv = (TextView) findViewById(R.id.select_tv);
        type_name_et = (EditText) findViewById(R.id.type_name_et);
        down_img = findViewById(R.id.down_img);
        RelativeLayout select_rl = (RelativeLayout) findViewById(R.id.select_rl);
        TextView create_tv = (TextView) findViewById(R.id.new_create_tv);

        setViewClickListener(this,select_rl);
        setViewClickListener(this,create_tv);
        setViewClickListener(this,cancel);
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
        return createPopupById(R.layout.popup_yyxj_edit);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismissWithOutAnimate();
                break;
            case R.id.new_create_tv:
                // The text is trimmed before the empty check, so a name made only of whitespace is
                // rejected.
                if(StringUtils.isEmpty(type_name_et.getText().toString().trim())){
                    ToastUtils.show("请输入分类名字");
                    return;
                }
                createType();
                break;
            case R.id.select_rl:
                ApiHelp.getDisseminateTypeOne(UserInfoHelp.getUserId(), new DialogCallback<BaseResponseBean<List<SelectListPopupBean2>>>(getContext()) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<List<SelectListPopupBean2>>> response) {
                       // When the body's data is null, showListPopup returns without showing
                       // anything.
                       showListPopup(response.body().data);
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<List<SelectListPopupBean2>>> response) {
                        super.onError(response);
                        YYXJEditPopup.this.handleThrowable(response);
                    }
                });
                break;
        }

    }

    private void createType() {
        // With no parent picked, an empty string is sent as the id; the trimmed name is sent as
        // the category name.
        ApiHelp.getDisseminateTypeOneSave(mSelectBean==null? "" : mSelectBean.getId(), type_name_et.getText().toString().trim(), new DialogCallback<BaseResponseBean>(getContext()) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                ToastUtils.show("创建分类成功");
                dismissWithOutAnimate();
                if(mCreateListener != null){
                    mCreateListener.onCreateSuccess();
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                YYXJEditPopup.this.handleThrowable(response);
            }
        });
    }


    private void showListPopup(List<SelectListPopupBean2> listData){
        if(listData == null){
            return;
        }
        // The list popup and its selection listener are built once and reused, and later fetches
        // only replace its data.
        if (mSelectPopup == null) {
            mSelectPopup = new SelectListPopup2(mActivity);
            mSelectPopup.setSelectListener(new SelectListPopup2.PopupSelectListener() {
                @Override
                public void selectListener(SelectListPopupBean2 selectBean) {
                    mSelectBean = selectBean;
                    select_tv.setText(selectBean.getName());
                }
            });
        }
        mSelectPopup.setListData(listData);
        // The sizes are read from dimens in pixels once and then converted; at density 2.0, dp_280
        // is 560px, and px2dp gives 560/2+0.5=280.5, truncated to 280.
        if (x_size<=0) {
            x_size = (int) (getContext().getResources().getDimension(R.dimen.dp_280));
            y_size = (int) (getContext().getResources().getDimension(R.dimen.dp_525));
        }
        mSelectPopup.showPopupWindow(px2dp(x_size), px2dp(y_size));
    }

    /**
     * Divides by the screen density and adds 0.5 before the int cast, which rounds non-negative
     * sizes to the nearest dp; 335px at density 3.0 gives 111.67+0.5=112.17, stored as 112.
     */
    private int px2dp(float size){
        float density = getContext().getResources().getDisplayMetrics().density;
       return  (int) (size / density +0.5f);
    }


    public void showError(String message) {
        ToastUtils.show(message);
    }

    public void handleThrowable(Response response) {
        // An HTTP status other than 200, or a response code of -1, is shown as a server error
        // before the exception is inspected.
        if ((response.getRawResponse() != null && response.getRawResponse().code() != 200) || response.code() == -1) {
            showError(getContext().getResources().getString(R.string.service_error));
            return;
        }

        Throwable t = response.getException();

        // Unknown host and refused connection share the connection-error message, while timeouts
        // get their own message.
        if (t instanceof UnknownHostException) {
            ToastUtils.show(getContext().getResources().getString(R.string.net_connect_error));
            return;
        }

        if (t instanceof ConnectException) {
            ToastUtils.show(getContext().getResources().getString(R.string.net_connect_error));
            return;
        }

        if (t instanceof SocketTimeoutException) {
            ToastUtils.show(getContext().getResources().getString(R.string.net_connect_timeout));
            return;
        }

        // For MHHttpExceptionion, code 400001 shows the token_error string and any other code
        // shows the exception's own tip; exception types not checked here show nothing.
        if (t instanceof MHHttpExceptionion) {
            MHHttpExceptionion mhHttpExceptionion = (MHHttpExceptionion) t;
            if (mhHttpExceptionion.getCode() == 400001) {
                showError(getContext().getResources().getString(R.string.token_error));
                return;
            }


            showError(mhHttpExceptionion.getTip());
            return;
        }

    }

    /**
     * Set before the user creates a category; the listener is called only after a successful save.
     */
    public  void setCreateListener(CreateListener listener){
        mCreateListener = listener;
    }
    public interface  CreateListener{
        void  onCreateSuccess();
    }
}
