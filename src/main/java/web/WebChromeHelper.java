package web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient that passes the page's file chooser request (an {@code <input type="file">})
 * to its {@link ChooserCallback}, which must answer the ValueCallback once (null on cancel).
 */
public class WebChromeHelper extends WebChromeClient {

    public interface ChooserCallback {
        void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                               WebChromeClient.FileChooserParams fileChooserParams);
    }

    private final ChooserCallback callback;

    public WebChromeHelper(ChooserCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        callback.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        return true;
    }
}
