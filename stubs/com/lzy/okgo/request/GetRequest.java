/* Stand-in for OkGo: a small working replacement written for this project from its call sites. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/** GET request: the parameters go into the query. */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return new okhttp3.Request.Builder().url(urlWithParams()).tag(tag).get().build();
    }
}
