/*
 * Shared base for data-binding activities. onCreate registers with EventBus when useEventBus
 * allows it, inflates getLayoutId into binding and calls initView2. onDestroy unregisters and
 * disposes every Rx subscription collected through addDisposable. onResume reapplies full-screen
 * layout, the status bar icon style and a transparent status bar each time the activity returns.
 * The network helpers refresh the stored user or preset through ApiRequests. The fragment helpers
 * share one list of added fragments, so showFragment can hide all of them before showing one.
 */
package com.drabenix.live.mvvm;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.drabenix.live.MyApplication;
import com.drabenix.live.activity.LoginActivity;
import com.drabenix.live.activity.WelcomeActivity;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.response.PresetInfoResp;
import com.drabenix.live.network.okhttp.response.UserInfoResp;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.NotchUtils;
import com.drabenix.live.util.ToastUtil;
import com.drabenix.live.util.UpgradeHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import callback.UserInfoCallback;

import event.UserInfoEvent;

import tracker.CurrentActivityTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

import org.greenrobot.eventbus.EventBus;

/**
 * Base activity. It handles EventBus registration, subscription cleanup, back-press confirmation,
 * fragment switching and system bar setup.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, Marker {

    protected final String TAG = getClass().getSimpleName();
    public T binding;
    /**
     * When true, onBackPressed needs a second press within 1000 ms to leave.
     */
    protected boolean backConfirmEnabled = false;
    /**
     * Updated after every back press, including the press that exits.
     */
    protected long lastBackPressTime;
    /**
     * Created lazily by getDisposables and disposed in onDestroy.
     */
    private CompositeDisposable disposables;
    /**
     * Created lazily by getFragments. addFragment uses the field directly and relies on
     * hideAllFragments having created it first, which showFragment does.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Set only when getLayoutId is non-zero. The post and removeCallbacks helpers do nothing while
     * it is null.
     */
    private View rootView;

    private BaseViewModel<?> viewModel;

    private boolean isEventBusRegistered() {
        return EventBus.getDefault().isRegistered(this);
    }

    /**
     * Copies the response body to a sibling ".part" file in 1 KB chunks with a 5000 ms read
     * timeout, then renames it onto storage. The target path therefore appears only after the copy
     * finishes. On IOException the target file is deleted.
     */
    private void downloadFile(String urlPath, File storage) {
        try {
            URL url = new URL(urlPath);
            URLConnection connection = url.openConnection();
            connection.setReadTimeout(5000);
            InputStream inputStream = connection.getInputStream();
            byte[] buff = new byte[1024];
            int leg;
            FileOutputStream fileOutputStream;
            // A path with no parent directory gives no place to create the file, so the method
            // returns before writing.
            if (storage.getParentFile() == null) {
                return;
            }
            if (!storage.getParentFile().exists()) {
                storage.getParentFile().mkdirs();
            }
            File partFile = new File(storage.getPath() + ".part");
            if (!partFile.exists()) {
                partFile.createNewFile();
            }
            fileOutputStream = new FileOutputStream(partFile);

            while ((leg = inputStream.read(buff)) != -1) {
                fileOutputStream.write(buff, 0, leg);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            // The rename comes after flush and close. prefetchVideos checks only the final path,
            // so an interrupted copy is fetched again on a later call.
            partFile.renameTo(storage);

            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            storage.delete();
        }
    }

    private ArrayList<Fragment> getFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        return fragments;
    }

    /**
     * Clears the rule agreement and the session, then starts WelcomeActivity with NEW_TASK and
     * CLEAR_TASK so the old back stack is dropped.
     */
    private void goToWelcome() {
        AppStorage.setAgreeRule(false);
        AppStorage.logout();

        Intent intent = new Intent();
        intent.setClass(this, WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Runs as its own committed transaction, separate from the one showFragment commits
     * afterwards.
     */
    private void hideAllFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getFragments()) {
            transaction.hide(fragment);
        }
        transaction.commit();
    }

    private void registerEventBus() {
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice.
        if (useEventBus() && !isEventBusRegistered()) {
            EventBus.getDefault().register(this);
        }
    }

    private void setFullScreenUi() {
        View view = getWindow().getDecorView();
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    private void unregisterEventBus() {
        if (isEventBusRegistered()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Adds only fragments that are not yet attached, so repeated showFragment calls reuse the same
     * instance and list it only once.
     */
    private void addFragment(@IdRes int viewId, Fragment fragment) {
        if (!fragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(viewId, fragment);
            transaction.commit();
            fragments.add(fragment);
        }
    }

    /**
     * Uses a new thread for each file because network I/O on the main thread is not allowed.
     */
    private void downloadFileAsync(String urlPath, File storage) {
        new Thread(() -> {
            downloadFile(urlPath, storage);
        }).start();
    }
    /**
     * Rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    protected int dpToPx(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Formats the device-time hour in 24-hour form. It returns true only in young mode and outside
     * the 20:00–20:59 hour, so 20:30 gives false whatever the mode.
     */
    protected boolean isAvailableNow() {
        Date now = new Date();

        int hour = Integer.parseInt(new SimpleDateFormat("HH", Locale.CHINA).format(now));
        return hour != 20 && AppStorage.isYoungMode();
    }

    protected CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    /**
     * Looks up the system status_bar_height dimension by name. A missing resource has identifier
     * 0, and then the method returns 0.
     */
    protected int getStatusBarHeight2() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Waits 100 ms on the calling thread's looper before goToWelcome, so it must be called from a
     * thread with a looper.
     */
    protected void goToWelcomeDelayed() {
        new Handler().postDelayed(this::goToWelcome, 100);
    }

    /**
     * Same reset as goToWelcome, but it lands on LoginActivity with the task cleared.
     */
    protected void goToLogin() {
        AppStorage.setAgreeRule(false);
        AppStorage.logout();

        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    protected void initAppState() {
        AppStorage.setAgreeRule(true);
        UpgradeHelper.initBugly(MyApplication.getInstance());
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Queues the click on rootView, so it runs after the current message. Nothing happens when the
     * activity has no layout.
     */
    protected void performClickDelayed(View view) {
        post(view::performClick);
    }

    protected void post(Runnable action) {
        postDelayed2(action, 0);
    }

    /**
     * Posts through rootView's handler, so removeCallbacks with the same Runnable can cancel it.
     * The action is dropped when rootView is null.
     */
    protected void postDelayed2(Runnable action, long delay) {
        if (rootView == null) {
            return;
        }
        rootView.postDelayed(action, delay);
    }

    public boolean isBackConfirmEnabled() {
        return backConfirmEnabled;
    }

    protected abstract void initView2();

    /** Register with EventBus (needs @Subscribe methods). Off unless a subclass turns it on. */
    protected boolean useEventBus() {
        return false;
    }

    /**
     * true sets LIGHT_STATUS_BAR, which gives dark status bar icons. Both branches keep
     * LAYOUT_FULLSCREEN so content stays under the bar. The call replaces the flags
     * setFullScreenUi set.
     */
    protected void setLightSystemUi(boolean isLightSystemUi) {
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(isLightSystemUi ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Read in each onResume. Subclasses override it to return false for light icons.
     */
    protected boolean isLightSystemUi() {
        return true;
    }

    protected void setNavigationBarColor2(int color) {
        getWindow().setNavigationBarColor(color);
    }

    protected void setStatusBarColor2(int color) {
        getWindow().setStatusBarColor(color);
    }

    /**
     * The transaction begun here commits last. hideAllFragments commits first and addFragment
     * second, and the three run in commit order: everything is hidden, the target is added if
     * needed, then it is shown.
     */
    protected void showFragment(@IdRes int viewId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments();
        addFragment(viewId, fragment);
        transaction.show(fragment);
        transaction.commit();
    }

    /**
     * On an ok response whose user status is 1, saves the user and posts UserInfoEvent to
     * subscribers. Responses that are not ok change nothing.
     */
    protected void refreshUserInfo() {
        ApiRequests.loadUserInfo(new BaseObserver<UserInfoResp>() {
            @Override
            public void onNext(@NonNull UserInfoResp userInfoResp) {
                super.onNext(userInfoResp);
                if (userInfoResp.isOk()) {
                    // A status other than 1 logs out and schedules the welcome screen; nothing is saved.
                    if (userInfoResp.getUser().getStatus() != 1) {
                        AppStorage.logout();
                        goToWelcomeDelayed();
                        return;
                    }
                    AppStorage.saveUser(userInfoResp.getUser());
                    EventBus.getDefault().post(new UserInfoEvent());
                }
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Tracking the subscription lets onDestroy cancel a request that is still pending.
                super.onSubscribe(d);
                addDisposable(d);
            }
        });
    }

    protected void loadPresetInfo() {
        // Saves the preset only when the response is ok and carries one. A null preset keeps the
        // stored value.
        ApiRequests.loadPresetInfo(new BaseObserver<PresetInfoResp>() {
            @Override
            public void onNext(PresetInfoResp presetInfoResp) {
                super.onNext(presetInfoResp);
                if (presetInfoResp.isOk()) {
                    if (presetInfoResp.getPreset() != null) {
                        AppStorage.savePreset(presetInfoResp.getPreset());
                    }
                }
            }
        });
    }

    /**
     * Follows the same steps as refreshUserInfo, then passes the saved user to the callback after
     * UserInfoEvent is posted. A null callback is allowed. The callback is not called for
     * responses that are not ok or for a user whose status is not 1.
     */
    protected void refreshUserInfoWithCallback(UserInfoCallback callback) {
        ApiRequests.loadUserInfo(new BaseObserver<UserInfoResp>() {
            @Override
            public void onNext(@NonNull UserInfoResp userInfoResp) {
                super.onNext(userInfoResp);
                if (userInfoResp.isOk()) {
                    if (userInfoResp.getUser().getStatus() != 1) {
                        AppStorage.logout();
                        goToWelcomeDelayed();
                        return;
                    }
                    AppStorage.saveUser(userInfoResp.getUser());
                    EventBus.getDefault().post(new UserInfoEvent());

                    if (callback == null) {
                        return;
                    }

                    callback.onUserInfo(userInfoResp.getUser());
                }
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Turns on cutout mode only when NotchUtils reports a notch.
        if (NotchUtils.hasNotch(this)) {
            NotchUtils.enableCutoutMode(this);
        }
    }

    @Override
    public void onBackPressed() {
        if (isBackConfirmEnabled()) {
            long time = System.currentTimeMillis();
            // With presses at 0 ms and 800 ms, the second press exits. With presses at 0 ms and
            // 1500 ms, the toast shows both times.
            if (time - lastBackPressTime > 1000) {
                ToastUtil.showShortToast("再按一次退出");
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        // A layout id of 0 skips inflation, leaving binding and rootView null and initView2
        // uncalled.
        if (getLayoutId() != 0) {
            binding = DataBindingUtil.setContentView(this, getLayoutId());
            rootView = binding.getRoot();
            initView2();
        }
        CurrentActivityTracker.register(this);

        if (viewModel != null) {
            getLifecycle().addObserver(viewModel);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and disposing here stops events and network results from reaching a
        // destroyed activity.
        unregisterEventBus();
        clearDisposables();
        CurrentActivityTracker.unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied. Both
        // are empty here so that subclasses can override them.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must come before setLightSystemUi, which replaces these flags. Together with the
        // transparent colour below, it draws content behind the status bar.
        setFullScreenUi();
        // 状态栏文字颜色
        setLightSystemUi(isLightSystemUi());

        // 状态栏颜色
        setStatusBarColor2(Color.TRANSPARENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    protected void addDisposable(Disposable d) {
        getDisposables().add(d);
    }

    protected void removeCallbacks(Runnable callback) {
        if (rootView == null) {
            return;
        }
        rootView.removeCallbacks(callback);
    }

    /**
     * After dispose, the CompositeDisposable stays disposed, and RxJava disposes anything added to
     * it later straight away.
     */
    protected void clearDisposables() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Downloads each missing video into the cache directory, each on its own thread. Files that
     * already exist are skipped.
     */
    protected void prefetchVideos() {
        //prefetch videos
        File videoFile = new File(getCacheDir(), "LiveVideo/magicBall.mp4");
        if (!videoFile.exists()) {
            downloadFileAsync("https://media.example/video/jump_video.mp4", videoFile);
        }
        File videoFile2 = new File(getCacheDir(), "LiveVideo/halloween.mp4");
        if (!videoFile2.exists()) {
            downloadFileAsync("https://media.example/video/wsy_video1.mp4", videoFile2);
        }
        File videoFile3 = new File(getCacheDir(), "LiveVideo/coins.mp4");
        if (!videoFile3.exists()) {
            downloadFileAsync("https://media.example/video/coin_legend_video.mp4", videoFile3);
        }
        //end prefetch videos
    }
}
