/*
 * Customer-service page in a WebView, with an upload path for the page's file inputs. The URL
 * carries the app name, user id, total consumption and encoded nickname as query parameters.
 * WebChromeHelper hands each file request to onShowFileChooser, which keeps the page's callback
 * and shows a ConfirmDialog. Confirm picks from the gallery, neutral takes a photo once the camera
 * permission is held, and cancel answers with null. onActivityResult then passes the chosen or
 * captured Uri back to the page and closes the dialog.
 */
package com.drabenix.live.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.drabenix.live.dialog.ConfirmDialog;
import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ToastUtil;
import com.tencent.bugly.nativecrashreport.R;

import java.io.File;
import java.io.IOException;

import config.UrlConfig;

import app.databinding.WebBinding;

import web.WebChromeHelper;

public class ServiceActivity extends BaseActivity<WebBinding> implements WebChromeHelper.ChooserCallback, ConfirmDialog.ConfirmListener {

    /**
     * The page's pending file callback; it is set to null after each answer so that it is answered
     * once.
     */
    private ValueCallback<Uri[]> uriArrayCallback;
    private ValueCallback<Uri> uriCallback;
    private ConfirmDialog dialog;
    /**
     * Where the camera app writes the photo; it is read back for request code 1.
     */
    private Uri cameraUri;

    @Override
    protected int getLayoutId() {
        return com.drabenix.live.R.layout.activity_service;
    }

    @Override
    protected boolean isLightSystemUi() {
        return false;
    }

    @Override
    protected void initView2() {
        String appName = "?appName=" + this.getString(R.string.app_name);
        String userId = "&userId=" + AppStorage.getUid();
        String totalValue = "&totalValue=" + AppStorage.getUser().getConsume();
        // Only the nickname is URL-encoded; the other values are appended as they are.
        String userName = "&userName=" + Uri.encode(AppStorage.getNickname());
        String url = UrlConfig.getServiceUrl() + appName + userId + totalValue + userName + "&scaleParameter=0";
        WebChromeHelper chromeHelper = new WebChromeHelper(this);
        binding.webView.setWebChromeClient(chromeHelper);
        binding.webView.loadUrl(url);
    }

    @Nullable
    private File createImageFile() {
        // Returns null if the temporary file can't be created, and openCamera then shows a toast.
        File image = null;

        try {
            String imageFileName = "00000";
            File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // createTempFile adds a random part to the prefix, so each call gets a new file in the
            // app's external Pictures folder.
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return image;
    }

    private void openCamera() {
        Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (captureIntent.resolveActivity(this.getPackageManager()) != null) {
            File imageFile = this.createImageFile();
            if (imageFile != null) {
                if (Build.VERSION.SDK_INT >= 24) {
                    cameraUri = FileProvider.getUriForFile(this, "live", imageFile);
                } else {
                    cameraUri = Uri.fromFile(imageFile);
                }

                // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera writes the image to
                // cameraUri; request code 1 marks this path.
                captureIntent.putExtra("output", cameraUri);
                this.startActivityForResult(captureIntent, 1);
            } else {
                ToastUtil.showShortToast("创建临时文件失败");
            }
        } else {
            ToastUtil.showShortToast("手机没有相机");
        }

    }

    @Override
    public void onNeutral() {
        // 0 is PackageManager.PERMISSION_GRANTED. Otherwise the request with code 10 continues in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
            this.openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 10);
        }

    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        // Request code 0 marks the gallery path.
        this.startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 0 is RESULT_CANCELED. Both callbacks are answered with null first, so the switch
        // below finds them null and does nothing.
        if (resultCode == 0) {
            if (uriCallback != null) {
                uriCallback.onReceiveValue(null);
                uriCallback = null;
            }

            if (uriArrayCallback != null) {
                uriArrayCallback.onReceiveValue(null);
                uriArrayCallback = null;
            }
        }

        switch (requestCode) {
            case 0:
                if (uriArrayCallback != null) {
                    Uri uri = null;
                    // -1 is RESULT_OK; on any other result the page still gets a one-element array
                    // holding null.
                    if (data != null && resultCode == -1) {
                        uri = data.getData();
                    }

                    uriArrayCallback.onReceiveValue(new Uri[]{uri});
                    uriArrayCallback = null;
                }

                break;
            case 1:
                if (uriArrayCallback != null) {
                    Uri uri = null;
                    if (cameraUri != null && resultCode == -1) {
                        uri = cameraUri;
                    }

                    uriArrayCallback.onReceiveValue(new Uri[]{uri});
                    uriArrayCallback = null;
                }
        }

        // The dialog is dismissed after every result, whichever button led here.
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    @Override
    public void onCancel() {
        if (uriCallback != null) {
            uriCallback.onReceiveValue(null);
            uriCallback = null;
        }

        if (uriArrayCallback != null) {
            uriArrayCallback.onReceiveValue(null);
            uriArrayCallback = null;
        }

    }

    public void onClose(View view) {
        this.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant is checked, matching the single CAMERA request. A denial answers
        // the page's chooser with null.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            this.openCamera();
        } else {
            onCancel();
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // A newer request replaces any earlier callback that has not been answered.
        uriArrayCallback = filePathCallback;
        this.dialog = new ConfirmDialog(this);
        this.dialog.showWithTag(this.getSupportFragmentManager());
    }
}
