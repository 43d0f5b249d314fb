/*
 * OkHttp interceptor that reads copies of each request and response body as text and formats them
 * with method, URL, headers and status. The charset comes from the content type, with UTF-8 as the
 * default. The request is passed on as the original object. The response body is fully buffered
 * and read from a clone, so the converter downstream still receives every byte.
 */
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

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Charset charsetUTF8 = StandardCharsets.UTF_8;

        Request originalRequest = chain.request();

        //请求日志拦截
        RequestBody originalRequestBody = originalRequest.body();
        // Bodyless requests skip this block; otherwise the body is written into a separate local
        // buffer.
        if (null != originalRequestBody) {
            okio.Buffer buffer = new okio.Buffer();
            originalRequestBody.writeTo(buffer);
            MediaType mediaType = originalRequestBody.contentType();
            // Without a content type, or without a charset in it, the text is decoded as UTF-8.
            Charset charset = (null != mediaType) ? mediaType.charset(charsetUTF8) : charsetUTF8;
            String jsonStr = JsonUtils.toJsonString(buffer.readString(charset));
            String log = String.format("\n发送请求\n请求method：%s\n请求url：%s\n请求headers: %s\n请求body：%s",
                    originalRequest.method(),
                    originalRequest.url(),
                    originalRequest.headers(),
                    jsonStr);
        }

        //结果返回拦截
        Response originalResponse = chain.proceed(originalRequest);
        ResponseBody responseBody = originalResponse.body();
        if (null != responseBody) {
            okio.BufferedSource sourceBody = responseBody.source();
            // request(Long.MAX_VALUE) makes the source buffer the entire response body before it
            // is read, so a large response is held wholly in memory here.
            sourceBody.request(Long.MAX_VALUE);
            okio.Buffer buffer = sourceBody.getBuffer();
            MediaType mediaType = responseBody.contentType();

            Charset charset;
            if (null != mediaType) {
                try {
                    // A charset name that cannot be loaded falls back to UTF-8 instead of failing
                    // the call.
                    charset = mediaType.charset(charsetUTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                    charset = charsetUTF8;
                }
            } else {
                charset = charsetUTF8;
            }
            // clone reads a copy and leaves the source buffer's bytes unread. Reading the buffer
            // itself would consume them, and the Gson converter would then get an empty body.
            String jsonStr = JsonUtils.toJsonString(buffer.clone().readString(charset));
            String msg = String.format("\n收到响应\n响应code：%s\n响应message：%s\n响应headers：%s\n请求url：%s\n响应body：%s",
                    originalResponse.code(),
                    originalResponse.message(),
                    originalResponse.headers(),
                    originalResponse.request().url(),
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
        // The response goes back unchanged, and its body is still fully readable because only a
        // clone was consumed.
        return originalResponse;
    }

}
