/*
 * Base fragment that inflates its layout once and caches it, so a later onCreateView returns the
 * same view and initFragment and binding run only once per instance. The first time the fragment
 * is shown through a hide/show transaction, loadData runs. It offers activity-launch helpers and
 * maps failed OkGo responses to toasts; on token error 400001 it clears user data and restarts at
 * login. onDestroy, not onDestroyView, releases the bindings because the cached view outlives view
 * recreation.
 */
package com.renvavia.yykf.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.MHLoginActivity;
import com.renvavia.yykf.common.MHEventManager;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.http.MHHttpExceptionion;
import com.renvavia.yykf.im.widget.StatusBarUtil;
import com.renvavia.yykf.utils.LogUtils;
import com.renvavia.yykf.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class NormalBaseFragment extends Fragment {
    protected Unbinder mUnbinder;
    // 是否第一次显示
    private boolean mIsFirstVisible = true;
    /**
     * Kept across onCreateView calls and never cleared here.
     */
    private View fragmentLayout = null;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.d("OnCreate->", getClass().getSimpleName());
        int layoutId = getContentViewLayoutID();
        // A layout id of 0 falls back to the superclass and skips binding, the status-bar change
        // and initFragment.
        if (layoutId != 0) {
            // On a second call, such as a return from the back stack, the cached view is returned
            // and initFragment does not run again.
            if (fragmentLayout == null) {
                fragmentLayout = inflater.inflate(layoutId, container, false);
                mUnbinder = ButterKnife.bind(this, fragmentLayout);
                // 状态栏字体变黑
                StatusBarUtil.setStatusBarDarkFont(getActivity(),true);
                initFragment(savedInstanceState);
            }
            return fragmentLayout;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // loadData runs at most once, on the first onHiddenChanged call where hidden is false.
        if (!hidden && mIsFirstVisible) {
            mIsFirstVisible = false;
            loadData();
        }
    }

    /**
     * No-op by default. It only fires through onHiddenChanged, so a fragment that is never hidden
     * and shown again does not get it.
     */
    protected void loadData() {
    }

    /**
     * 初始化 Fragment
     */
    protected abstract void initFragment(Bundle savedInstanceState);

    /**
     * @return 布局id
     */
    protected abstract int getContentViewLayoutID();

    /**
     * 跳转页面
     *
     * @param clz  所跳转的目的Activity类
     */
    protected void toActivity(Class<?> clz) {
        // Delegates with a null bundle, so no extras are added.
        toActivity(clz, null);
    }

    /**
     * 跳转页面
     *
     * @param cls
     *            所跳转的目的Activity类
     * @param bundle
     *            跳转所携带的信息
     */
    protected void toActivity(Class<?> cls, Bundle bundle) {
        FragmentActivity middleActivity = getActivity();
        // Returns silently when the fragment is detached, since no context is available for the
        // Intent.
        if (middleActivity == null)
            return;
        Intent intent = new Intent(middleActivity, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 显示错误信息
     */
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    public void handleThrowable(Response response) {
        // Same precedence as in the activity: (raw response present and code not 200) or code -1
        // gives service_error.
        if (response.getRawResponse() != null && response.getRawResponse().code() != 200 || response.code() == -1) {
            showError(getResources().getString(R.string.service_error));

        } else {
            Throwable e = response.getException();
            // Unlike the activity, there is no JsonSyntaxException case; any exception not listed
            // here shows nothing.
            if (e instanceof UnknownHostException || e instanceof ConnectException) {
                ToastUtils.show(getResources().getString(R.string.net_connect_error));
            } else if (e instanceof SocketTimeoutException) {
                ToastUtils.show(getResources().getString(R.string.net_connect_timeout));
            } else if (e instanceof MHHttpExceptionion) {
                MHHttpExceptionion mhHttpException = (MHHttpExceptionion) e;
                if (mhHttpException.getCode() == 400001) {
                    showError(getResources().getString(R.string.token_error));
                    exitToLogin();
                } else {
                    showError(mhHttpException.getTip());
                }
            }
        }
    }

    private void exitToLogin() {
        clearGreenDao();
        CacheManager.getInstance().clear();
        // Needs an attached activity, both for the Intent and for the finish call below.
        Intent login = new Intent(getActivity(), MHLoginActivity.class);
        login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(login);
        getActivity().finish();
    }

    private void clearGreenDao() {
        UserInfoHelp.deleteAll();
    }

    @Override
    public void onDestroy() {
        // Bindings are released here rather than in onDestroyView because the cached layout is
        // reused while the fragment lives.
        MHEventManager.unregister(this);
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        return super.getContext();
    }
}
