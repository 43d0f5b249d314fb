/*
 * Collects identity verification: photos of both sides of an ID card taken with the system camera,
 * plus a name and ID number, which are validated and sent to bindIdCard. A capture runs in order.
 * The click handler records the side in mCapture, and checkPermission asks for CAMERA if needed.
 * openCamera is called directly or from onPermissionsGranted and stores the output URI in
 * mImageUri. onActivityResult decodes the image from that URI into the matching view and sets that
 * side's flag. Both flags must be set before submit is reached. On success, a result-mode
 * ApplyFragment is pushed onto the back stack.
 */
package com.drabenix.live.fragment.apply;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.drabenix.live.mvvm.BaseFragment;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.IdCardBindResp;
import com.drabenix.live.util.ImageLoader;
import com.drabenix.live.util.ToastUtil;
import com.drabenix.live.util.Valid;
import com.drabenix.live.R;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.TreeMap;

import app.databinding.AuthenticFormBinding;

import event.SystemUiEvent;

import bus.EventDispatcher;

public class AuthenticFragment extends BaseFragment<AuthenticFormBinding> {
    /**
     * The first two are request codes for the camera activity and the permission prompt. The
     * CAPTURE values only tag mCapture and are never sent to the system.
     */
    private static final int REQUEST_CAMERA_ACTIVITY_CAMERA = 1001;
    private static final int REQUEST_PERMISSION_CODE_CAMERA = 1000;
    private static final int CAPTURE_POSITIVE = 1002;
    private static final int CAPTURE_NEGATIVE = 1003;

    /**
     * Static, so it is shared by every instance and outlives a recreated fragment in the same
     * process, holding the target of the last camera launch.
     */
    public static Uri mImageUri;
    /**
     * Which side the next camera result belongs to. Before any tap it is 0, and a result then
     * fills neither image.
     */
    private int mCapture;

    /**
     * These flags are set only in onActivityResult and never cleared, so a later failed capture
     * keeps an earlier success.
     */
    private boolean isPositiveOK;
    private boolean isNegativeOK;

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_authentic;
    }

    @Override
    protected void initView() {
        mBinding.dividerBottom.getLayoutParams().height = getStatusBarHeight2();
        mBinding.dividerBottom.invalidate();

        mBinding.setClickHandler(new ClickHandler());
    }

    @Override
    public void onResume() {
        super.onResume();
        SystemUiEvent event = new SystemUiEvent(true);
        EventDispatcher.getInstance().post(event);
    }

    public class ClickHandler {
        public void onBack() {
            if (getActivity() == null) return;
            getActivity().finish();
        }

        public void onPositive() {
            mCapture = CAPTURE_POSITIVE;
            checkPermission();
        }

        public void onNegative() {
            mCapture = CAPTURE_NEGATIVE;
            checkPermission();
        }

        public void onSubmit() {
            // idInput's text is used as the name and nameInput's text as the ID number, matching
            // the keys in submit. Checks run photos first, then blank fields, then
            // Valid.checkIdCard, whose non-empty message is shown, then exact length. A
            // 17-character number that passes checkIdCard still stops at the length check.
            String name = mBinding.idInput.getText().toString();
            String value = mBinding.nameInput.getText().toString();
            if (!isPositiveOK) {
                ToastUtil.showShortToast("请上传身份证正面照");
            } else if (!isNegativeOK) {
                ToastUtil.showShortToast("请上传身份证背面照");
            } else if (TextUtils.isEmpty(name)) {
                ToastUtil.showShortToast("姓名不能为空");
            } else if (TextUtils.isEmpty(value)) {
                ToastUtil.showShortToast("身份证不能为空");
            } else if (!TextUtils.isEmpty(Valid.checkIdCard(value))) {
                ToastUtil.showShortToast(Valid.checkIdCard(value));
            } else if (value.length() != 18) {
                ToastUtil.showShortToast("身份证不正确");
            } else {
                submit();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, a non-OK result or any other request code falls through to the
        // failure toast.
        if (requestCode == REQUEST_CAMERA_ACTIVITY_CAMERA && resultCode == Activity.RESULT_OK) {
            if (getContext() == null) return;
            Bitmap bitmap = ImageLoader.getBitmapFromUri(getContext(), mImageUri);
            // Portrait images are turned 90 degrees, so a 3000x4000 capture becomes 4000x3000. A
            // null bitmap is still set on the view, and the side's flag is still raised.
            if (bitmap != null && bitmap.getHeight() > bitmap.getWidth())
                bitmap = ImageLoader.rotateBitmap(bitmap, 90);
            if (mCapture == CAPTURE_POSITIVE) {
                // The positive side is shown in backImage and the negative side in frontImage.
                mBinding.backImage.setImageBitmap(bitmap);
                isPositiveOK = true;
            } else if (mCapture == CAPTURE_NEGATIVE) {
                mBinding.frontImage.setImageBitmap(bitmap);
                isNegativeOK = true;
            }
        } else {
            ToastUtil.showShortToast("图像获取失败");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Only the camera permission code opens the camera; other codes only reach the base class.
        if (requestCode == REQUEST_PERMISSION_CODE_CAMERA) {
            openCamera();
        }
    }

    private void checkPermission() {
        // When the permission is already held the camera opens at once. Otherwise the camera opens
        // only after onPermissionsGranted reports the grant.
        if (!hasPermission(Manifest.permission.CAMERA)) {
            requestPermission(REQUEST_PERMISSION_CODE_CAMERA, "使用相机", Manifest.permission.CAMERA);
        } else {
            openCamera();
        }
    }

    @Nullable
    private File createTempImage() {
        // Returns null without a context or when creation throws. The file goes into the app's
        // external Pictures directory with a unique name built from the given prefix and the
        // ".temp" suffix.
        if (getContext() == null) return null;
        try {
            return File.createTempFile("000000", ".temp", getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void openCamera() {
        if (getContext() == null) return;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A null resolveActivity means no installed app handles image capture, and the fragment
        // then shows a toast instead of launching.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            File file = createTempImage();
            if (file != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //content://uri
                    mImageUri = FileProvider.getUriForFile(getContext(), "live", file);
                } else {
                    //file://uri
                    mImageUri = Uri.fromFile(file);
                }
                // With EXTRA_OUTPUT the camera writes the full image to this URI. That is why
                // onActivityResult decodes from mImageUri and ignores the returned intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                startActivityForResult(intent, REQUEST_CAMERA_ACTIVITY_CAMERA);
            } else {
                ToastUtil.showShortToast("创建临时文件失败");
            }
        } else {
            ToastUtil.showShortToast("手机没有相机");
        }
    }

    private void submit(){
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        // The ID number is read from nameInput and the name from idInput, the same fields onSubmit
        // validated.
        params.put("name", mBinding.idInput.getText().toString());
        params.put("idcard_no", mBinding.nameInput.getText().toString());
        okhttp3.RequestBody string = RequestParams.buildSignedBody(params);
        ApiRequests.bindIdCard(string, new BaseObserver<IdCardBindResp>() {
            @Override
            public void onNext(@NonNull IdCardBindResp resp) {
                super.onNext(resp);
                // Only a successful bind moves on. The new ApplyFragment gets type
                // APPLY_TYPE_RESULT and is added to the back stack above this form.
                if (resp.isOk()) {
                    updateUserInfo();

                    Bundle arguments = new Bundle();
                    arguments.putInt("type", ApplyFragment.APPLY_TYPE_RESULT);

                    ApplyFragment fragment = new ApplyFragment();
                    fragment.setArguments(arguments);
                    addFragmentToBackStack(R.id.container, fragment);
                }
            }
        });
    }
}
