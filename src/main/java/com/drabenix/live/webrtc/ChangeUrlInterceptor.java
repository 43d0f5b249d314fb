/*
 * OkHttp interceptor that lets a request pick its destination through a url_name header. The
 * header is always stripped before the request goes on. When its first value is srs, the whole URL
 * is replaced by Constants.srsUrl, so that value must be set first. Requests without the header
 * pass through untouched.
 */
package com.drabenix.live.webrtc;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ChangeUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();

        HttpUrl httpUrl = request.url();
        Request.Builder builder = request.newBuilder();

        List<String> headerValues = request.headers("url_name");

        if (headerValues != null && headerValues.size() > 0){
            //如果有这个header，先将配置的header删除

            builder.removeHeader("url_name");

            String headerValue = headerValues.get(0);

            if ("srs".equals(headerValue)){

                httpUrl = HttpUrl.get(Constants.srsUrl);
            }


            // 用新的url重建这个request，然后继续请求
            return chain.proceed(builder.url(httpUrl).build());
        }

        return chain.proceed(request);
    }
}
