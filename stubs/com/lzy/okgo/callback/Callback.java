/* Stand-in for OkGo: a small working replacement written for this project from its call sites. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Callback of a request. convertResponse runs on a background thread; the other methods run on the
 * main thread: onStart, then onSuccess or onError, then onFinish.
 */
public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Turns the raw answer into the body handed to onSuccess; a thrown error goes to onError. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
