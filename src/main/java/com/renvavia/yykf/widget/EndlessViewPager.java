/*
 * Advances the pager one page every three seconds while the view is attached to a window, wrapping
 * from the last page back to the first. onAttachedToWindow starts an RxJava interval timer and
 * keeps its Disposable in mDisposable. onDetachedFromWindow disposes that timer and clears the
 * field, so each attach–detach cycle runs at most one timer.
 */
package com.renvavia.yykf.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class EndlessViewPager extends ViewPager {

    public EndlessViewPager(Context context) {
        this(context, null);
    }

    public EndlessViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    /**
     * Holds the running timer subscription; null means no timer is active, which is how a repeated
     * attach avoids starting a second one.
     */
    Disposable mDisposable = null;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();


        if (mDisposable == null) {
            // Ticks are scheduled off the main thread but delivered on it, as setCurrentItem must
            // run on the UI thread; the first tick arrives three seconds after attach.
            mDisposable = Observable.interval(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long val) {
                            PagerAdapter adapter = getAdapter();
                            if (adapter != null) {
                                int count = adapter.getCount();
                                int currentItem = getCurrentItem();
                                // Wraps after the last page: with 3 pages the order is 0, 1, 2, 0.
                                // With an empty adapter, next is 1, which is not below 0, so the
                                // call falls to setCurrentItem(0).
                                int next = currentItem + 1;
                                if (next < count) {
                                    setCurrentItem(next);
                                } else {
                                    setCurrentItem(0);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Disposing stops further ticks, and clearing the field lets a later attach start a fresh
        // timer.
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            mDisposable = null;
        }
    }
}
