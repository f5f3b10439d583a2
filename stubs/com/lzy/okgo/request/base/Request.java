// Stand-in for OkGo's Request (com.lzy.okgo.request.base): one HTTP call through OkGo's OkHttp client, its result handed to a callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import java.io.IOException;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request<T, R>> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders more) {
        headers.headersMap.putAll(more.headersMap);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder builder();

    /** The OkHttp call for this request. */
    public Call h() {
        okhttp3.Request.Builder builder = builder().url(url).tag(tag);
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return OkGo.getInstance().getOkHttpClient().newCall(builder.build());
    }

    /**
     * Unlike OkGo, whose execute also calls the callback's onStart before the call and onFinish
     * after it, this stub calls only onSuccess or onError, each posted to the main thread.
     */
    public void execute(AbsCallback<T> callback) {
        h().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(new Response<>(null, -1, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + code);
                    T body = callback.convertResponse(response);
                    MAIN.post(() -> callback.onSuccess(new Response<>(body, code, null)));
                } catch (Throwable e) {
                    MAIN.post(() -> callback.onError(new Response<>(null, code, e)));
                } finally {
                    response.close();
                }
            }
        });
    }
}
