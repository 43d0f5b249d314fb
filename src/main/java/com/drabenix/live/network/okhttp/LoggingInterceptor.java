package com.drabenix.live.network.okhttp;

import com.drabenix.live.util.JsonUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 自定义拦截器
 * 格式化请求与响应信息
 */
public class LoggingInterceptor implements Interceptor {

    private final String tag = getClass().getSimpleName();

    /**
     * Leaves the request untouched and returns the response from chain.proceed as it came back.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Charset charsetUTF8 = StandardCharsets.UTF_8;

        Request originalRequest = chain.request();

        //请求日志拦截
        RequestBody originalRequestBody = originalRequest.body();
        if (null != originalRequestBody) {
            r7.b_2 buffer = new r7.b_2();
            // Writes the body into a separate buffer; it is written again when the request is
            // sent, so bodies passing through here must allow more than one write.
            originalRequestBody.writeTo(buffer);
            MediaType mediaType = originalRequestBody.contentType();
            // Falls back to UTF-8 when there is no content type or it names no charset.
            Charset charset = (null != mediaType) ? mediaType.charset(charsetUTF8) : charsetUTF8;
            String jsonStr = JsonUtils.toJsonString(buffer.c0(charset));
            String log = String.format("\n发送请求\n请求method：%s\n请求url：%s\n请求headers: %s\n请求body：%s",
                    originalRequest.h(),
                    originalRequest.l(),
                    originalRequest.f(),
                    jsonStr);
        }

        //结果返回拦截
        Response originalResponse = chain.proceed(originalRequest);
        ResponseBody responseBody = originalResponse.body();
        if (null != responseBody) {
            r7.d_2 sourceBody = responseBody.source();
            sourceBody.a(Long.MAX_VALUE);
            r7.b_2 buffer = sourceBody.b();
            MediaType mediaType = responseBody.contentType();

            Charset charset;
            // The response path also falls back to UTF-8 when the declared charset is unsupported.
            if (null != mediaType) {
                try {
                    charset = mediaType.charset(charsetUTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                    charset = charsetUTF8;
                }
            } else {
                charset = charsetUTF8;
            }
            // Decodes a clone so the buffered bytes are not consumed before the caller reads the
            // body.
            String jsonStr = JsonUtils.toJsonString(buffer.clone().c0(charset));
            String msg = String.format("\n收到响应\n响应code：%s\n响应message：%s\n响应headers：%s\n请求url：%s\n响应body：%s",
                    originalResponse.code(),
                    originalResponse.N(),
                    originalResponse.L(),
                    originalResponse.T().l(),
                    jsonStr);

            // 按4000字符分块
            if (msg.length() > 4000) {
                int max = 4000;
                for (int i = 0; i < msg.length(); i += max) {
                    int end = i + max;
                    if (end >= msg.length())
                        msg.substring(i);
                    else
                        msg.substring(i, end);
                }
            }
        }
        return originalResponse;
    }

}
