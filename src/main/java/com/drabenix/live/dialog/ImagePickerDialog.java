/*
 * Shows a centered dialog whose WebView loads a card page built from the stored user's data, and
 * answers that page's file-chooser requests with a gallery image or a camera photo. When the page
 * asks for a file, onShowFileChooser keeps the WebView's callback and opens a ConfirmDialog. Its
 * buttons lead to onConfirm (gallery, request 0), onNeutral (camera after a permission check,
 * request 1) or onCancel. onActivityResult passes the chosen Uri, or null, to the kept callback
 * and clears it so it is answered once. cameraUri carries the photo's target from openCamera to
 * the camera result.
 */
package com.drabenix.live.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.databinding.WebCardBinding;

import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ToastUtil;
import com.tencent.bugly.nativecrashreport.R;

import java.io.File;
import java.io.IOException;

import config.UrlConfig;

import web.WebChromeHelper;

/**
 * @describe 打开相机选择照片
 */

public class ImagePickerDialog extends BaseDialogFragment<WebCardBinding>
        implements WebChromeHelper.ChooserCallback, ConfirmDialog.ConfirmListener {
    /* data */
    private ValueCallback<Uri> uriCallback;
    /**
     * Pending WebView file-chooser callback; it is set in onShowFileChooser and cleared as soon as
     * a result, a cancel or a permission denial answers it.
     */
    private ValueCallback<Uri[]> uriArrayCallback;
    private ConfirmDialog chooserDialog;
    /**
     * Output target given to the camera as EXTRA_OUTPUT. ACTION_IMAGE_CAPTURE with an output
     * target writes the photo there and returns no data, so the camera branch reads this field
     * instead of the Intent.
     */
    private Uri cameraUri;
    
    @Override
    protected boolean needEventBus() {
        return false;
    }
    
    @Override
    protected int getStyleResId() {
        return com.drabenix.live.R.style.BaseDialog;
    }
    
    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
    
    @Override
    protected int getLayoutId() {
        return com.drabenix.live.R.layout.dialog_service;
    }
    
    @Override
    protected void initView() {
        binding.coverImage.setOnClickListener(v->dismiss());
        // The query carries the app name, the uid, the consume total and the nickname from
        // AppStorage, with scaleParameter fixed at 1.
        String baseUrl = UrlConfig.getCardUrl() //
                + "?appName=" + getString(R.string.app_name) //
                + "&userId=" + AppStorage.getUid() //
                + "&totalValue=" + AppStorage.getUser().getConsume() //
                + "&userName=" + AppStorage.getNickname() //
                + "&scaleParameter=1";
        
        // This dialog is passed to the helper as its ChooserCallback, which is how page file
        // requests reach onShowFileChooser.
        WebChromeHelper chromeHelper = new WebChromeHelper(this);
        binding.webView.setWebChromeClient(chromeHelper);
        binding.webView.loadUrl(baseUrl);
        
        setCancelable(true);
    }
    
    @Override
    public void onShowFileChooser(WebView webView,
                                  ValueCallback<Uri[]> filePathCallback,
                                  WebChromeClient.FileChooserParams fileChooserParams) {
        // Keeps the callback until ConfirmDialog reports a choice through onNeutral (camera), onConfirm (gallery)
        // or onCancel.
        uriArrayCallback = filePathCallback;
        chooserDialog = new ConfirmDialog(this);
        chooserDialog.showWithTag(getChildFragmentManager());
    }
    
    /**
     * Creates a uniquely named .jpg in the app's external Pictures directory. It returns null when
     * there is no context or when creation throws, and openCamera turns that null into a toast.
     */
    @Nullable
    private File createTempImage() {
        if (getContext() == null) return null;
        try {
            return File.createTempFile(
                    /* prefix */ "00000",
                    /* extension */ ".jpg",
                    /* dir */ getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Handles both request codes from this dialog, then dismisses the chooser dialog whatever the
     * code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 没有选择+其它操作
        if (resultCode == Activity.RESULT_CANCELED) {
            // A cancel answers with null and clears the callbacks here, so the switch cases below
            // find a null callback and break instead of answering a second time.
            if (uriCallback != null) {
                uriCallback.onReceiveValue(null);
                uriCallback = null;
            }
            if (uriArrayCallback != null) {
                uriArrayCallback.onReceiveValue(null);
                uriArrayCallback = null;
            }
        }
        // 处理不同的结果
        switch (requestCode) {
            case 0: // 相册
                // Gallery: a missing Intent or a non-OK result still answers, with a one-element
                // array holding null.
                if (uriArrayCallback == null) break;
                Uri uri = null;
                if (data != null && resultCode == Activity.RESULT_OK) {
                    uri = data.getData();
                }
                uriArrayCallback.onReceiveValue(new Uri[]{uri});
                uriArrayCallback = null;
                break;
            case 1: // 相机
                // Camera: on RESULT_OK the Uri prepared in openCamera is returned, because the
                // capture Intent carries no data.
                if (uriArrayCallback == null) break;
                Uri result = null;
                if (cameraUri != null && resultCode == Activity.RESULT_OK) {
                    result = cameraUri;
                }
                uriArrayCallback.onReceiveValue(new Uri[]{result});
                uriArrayCallback = null;
                break;
        }
        if (chooserDialog != null) {
            chooserDialog.dismiss();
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
    
    @Override
    public void onNeutral() {
        // When permission is missing, request code 10 asks for it. A denial answers the callback
        // with null.
        if (PackageManager.PERMISSION_GRANTED ==
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)) {
            openCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 10);
        }
    }
    
    @Override
    public void onConfirm() {
        Intent gallery = new Intent();
        gallery.setAction(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        startActivityForResult(gallery, 0);
    }
    
    /**
     * requestCode is not checked and only the first grant result is read. An empty array, as from
     * an interrupted request, counts as a denial and answers the page with null through onCancel.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            onCancel();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    
    private void openCamera() {
        if (getContext() == null) return;
        // If no activity resolves the capture Intent, the user sees a toast and the callback stays
        // pending.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            File file = createTempImage();
            if (file == null) {
                ToastUtil.showShortToast("创建临时文件失败");
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraUri = FileProvider.getUriForFile(getContext(), "live", file);
            } else {
                cameraUri = Uri.fromFile(file);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(intent, 1);
        } else {
            ToastUtil.showShortToast("手机没有相机");
        }
    }
}
