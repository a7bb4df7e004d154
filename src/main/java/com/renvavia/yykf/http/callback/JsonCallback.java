package com.renvavia.yykf.http.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.renvavia.yykf.http.MHHttpExceptionion;
import com.renvavia.yykf.http.bean.BaseResponseBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the answer with Gson into the type argument the caller's subclass declares, e.g.
 * new JsonCallback<BaseResponseBean<UserInfor>>() {...}. An answer with success false becomes an
 * MHHttpExceptionion carrying the server's code and tip, delivered to onError.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private static final Gson GSON = new Gson();

    private final Type type;

    public JsonCallback() {
        Type superType = getClass().getGenericSuperclass();
        type = superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0] : BaseResponseBean.class;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        T result = GSON.fromJson(response.body().charStream(), type);
        if (result instanceof BaseResponseBean) {
            BaseResponseBean<?> bean = (BaseResponseBean<?>) result;
            if (!bean.success) {
                throw new MHHttpExceptionion(bean.code, bean.tip);
            }
        }
        return result;
    }
}
