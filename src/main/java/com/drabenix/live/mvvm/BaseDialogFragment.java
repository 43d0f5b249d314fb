/*
 * Base class for data-bound dialog fragments. onCreate applies the style from getStyleResId().
 * onCreateView inflates getLayoutId() unless it is -1, registers with EventBus when needEventBus()
 * asks for it, and then calls the subclass's initView(). onActivityCreated makes the dialog window
 * immersive and places it by getGravity(), isFullWidth() and isFullHeight(); onDestroy undoes the
 * EventBus registration. The class also gives subclasses helpers for caching three videos in the
 * background, refreshing preset and user data from the network, and a delayed logout that ends on
 * the welcome screen.
 */
package com.drabenix.live.mvvm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.drabenix.live.MyApplication;
import com.drabenix.live.activity.WelcomeActivity;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.response.PresetInfoResp;
import com.drabenix.live.network.okhttp.response.UserInfoResp;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.UpgradeHelper;

import event.UserInfoEvent;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment基类
 *
 * @param <T> 绑定对象一定要 ViewDataBinding
 */
public abstract class BaseDialogFragment<T extends ViewDataBinding> extends DialogFragment {
    /**
     * Stays null when getLayoutId() returns -1, because inflation is then skipped.
     */
    protected T binding;
    /**
     * Wall-clock milliseconds taken right after inflation; it is left at 0 when no layout was
     * inflated.
     */
    protected long createTime;
    /**
     * Simple class name, used as the fragment tag by both showWithTag and showAllowingStateLoss,
     * so two instances of one subclass share a tag.
     */
    protected final String tag = getClass().getSimpleName();
    private View rootView;

    /**
     * Each call starts its own unpooled thread and nothing waits for it; callers see the result
     * only when the target file appears.
     */
    private void downloadFileAsync(String url, File save) {
        new Thread(() -> downloadFile(url, save)).start();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28.0, so 28; at density 1.5 it gives 15 + 0.5 = 15.5, so 15.
     */
    protected int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Reads in 1024-byte chunks with a 5 s timeout per read into a temporary file that is renamed
     * onto the target only when complete. On any IOException the temporary file is deleted, so a
     * partial file never passes the exists() check in preloadVideos and the next call retries.
     */
    private void downloadFile(String pathUrl, File save) {
        File part = null;
        try {
            URL url = new URL(pathUrl);
            URLConnection urlConnection = url.openConnection();
            urlConnection.setReadTimeout(5000);
            InputStream inputStream = urlConnection.getInputStream();
            byte[] temp = new byte[1024];
            int len;
            // A save path with no parent directory is skipped before any file is written.
            if (save.getParentFile() == null) {
                return;
            }
            if (!save.getParentFile().exists()) {
                save.getParentFile().mkdirs();
            }
            // createTempFile adds a unique part to the name, so two concurrent downloads of the
            // same target write to separate temporary files.
            part = File.createTempFile(save.getName(), ".part", save.getParentFile());
            FileOutputStream fos = new FileOutputStream(part);
            while ((len = inputStream.read(temp)) != -1) {
                fos.write(temp, 0, len);
            }
            fos.flush();
            fos.close();
            inputStream.close();
            // If the rename fails, the temporary file is removed and the target stays absent, so
            // the next preloadVideos call downloads it again.
            if (!part.renameTo(save)) {
                part.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (part != null) {
                part.delete();
            }
        }
    }

    private boolean isEventBusRegistered() {
        return EventBus.getDefault().isRegistered(this);
    }

    private void onUiVisibilityChanged(int visibility) {
        hideSystemUi();
    }

    private void registerEventBus() {
        if (needEventBus() && !isEventBusRegistered()) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterEventBus() {
        if (isEventBusRegistered()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The Handler is bound to the calling thread's Looper, so this must be called on a thread that
     * has one, such as the main thread; the navigation runs 100 ms later.
     */
    public void logout() {
        new Handler().postDelayed(this::navigateToWelcome, 100);
    }

    /**
     * Falls back to the application context if the fragment is detached by the time the delayed
     * call runs.
     */
    private void navigateToWelcome() {
        AppStorage.setAgreeRule(false);
        AppStorage.logout();
        Intent intent = new Intent();
        // The delayed call may run after the fragment has detached, and getActivity() then returns
        // null.
        Context context = getActivity();
        if (context == null) {
            context = MyApplication.getInstance();
        }
        intent.setClass(context, WelcomeActivity.class);
        // NEW_TASK is needed when the context is the application rather than an Activity, because
        // a non-Activity context cannot start an activity into an existing task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Uses reflection to set DialogFragment's internal mDismissed to false and mShownByMe to true,
     * marking the dialog as shown, then adds it with a commit that is allowed after state save. If
     * either field cannot be found or set, the error is printed and the add still happens.
     */
    public void showAllowingStateLoss(FragmentManager manager) {
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // The fragment is added with no container, so it lives only as a dialog under the shared
        // tag.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Defaults to the bottom of the screen; onActivityCreated reads it once to place the window.
     */
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    protected abstract void initView();

    /**
     * Records agreement to the rules and then initialises the upgrade helper with the application
     * instance.
     */
    protected void enterApp() {
        AppStorage.setAgreeRule(true);
        UpgradeHelper.initBugly(MyApplication.getInstance());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before the window size is set; it returns early when there is no dialog, which is
        // the same case the null check below guards.
        hideSystemUi();
        if (getDialog() != null) {
            final Window window = getDialog().getWindow();
            // The width and height changes only touch the window's attributes object and apply
            // only when a subclass returns true.
            window.setGravity(getGravity());
            if (isFullWidth()) {
                window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (isFullHeight()) {
                window.getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Does nothing when detached, because the cache directory comes from the activity. Each of the
     * three targets under the LiveVideo cache folder is downloaded only if it is missing, each on
     * its own thread, so all the missing files download at the same time.
     */
    protected void preloadVideos() {
        if (getActivity() == null) {
            return;
        }
        // magicBall.mp4
        File save0 = new File(getActivity().getCacheDir(), "LiveVideo/magicBall.mp4");
        if (!save0.exists()) {
            String url0 = "https://media.example/video/jump_video.mp4";
            downloadFileAsync(url0, save0);
        }
        // halloween.mp4
        File save1 = new File(getActivity().getCacheDir(), "LiveVideo/halloween.mp4");
        if (!save1.exists()) {
            String url1 = "https://media.example/video/wsy_video1.mp4";
            downloadFileAsync(url1, save1);
        }
        // coins.mp4
        File save2 = new File(getActivity().getCacheDir(), "LiveVideo/coins.mp4");
        if (!save2.exists()) {
            String url2 = "https://media.example/video/coin_legend_video.mp4";
            downloadFileAsync(url2, save2);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, getStyleResId());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // -1 means "no layout" here; initView still runs below, and null is returned as the view.
        if (getLayoutId() != -1) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
            rootView = binding.getRoot();
            createTime = System.currentTimeMillis();
        }
        // Registration happens on every view creation, but the isRegistered check stops a second
        // register when the view is recreated before onDestroy.
        registerEventBus();
        setCancelable(isCancelable());
        // Runs after binding and rootView are set, so subclasses can use the binding inside
        // initView when a layout was inflated.
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is the counterpart of registerEventBus in onCreateView; registration lasts the
        // fragment's whole life, not just the life of its view.
        unregisterEventBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Requires that onCreateView has inflated a layout, because rootView is otherwise null.
     */
    protected void postDelayOnRoot(Runnable action, long delayMillis) {
        rootView.postDelayed(action, delayMillis);
    }

    protected void hideSystemUi() {
        if (getDialog() == null) {
            return;
        }
        final Window window = getDialog().getWindow();
        final View decorView = window.getDecorView();
        // Combines the window-level fullscreen flag with decor-view flags that hide the status and
        // navigation bars; IMMERSIVE_STICKY lets the bars reappear briefly on swipe without
        // clearing the flags.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 隐藏虚拟按键，并且全屏
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
        window.setNavigationBarColor(0);
        window.setStatusBarColor(0);
        // Every later visibility change calls hideSystemUi again, which reapplies these flags and
        // resets this listener, so the bars go back into hiding whenever they appear.
        decorView.setOnSystemUiVisibilityChangeListener(this::onUiVisibilityChanged);
    }

    public void showWithTag(@NonNull FragmentManager manager) {
        super.show(manager, tag);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    @StyleRes
    protected abstract int getStyleResId();

    protected boolean isFullWidth() {
        return false;
    }

    protected boolean isFullHeight() {
        return false;
    }

    protected abstract boolean needEventBus();

    protected void loadPresetInfo() {
        ApiRequests.loadPresetInfo(new BaseObserver<PresetInfoResp>() {
            @Override
            public void onNext(PresetInfoResp resp) {
                super.onNext(resp);
                // Failed responses and responses without a preset leave the stored preset as it
                // was.
                if (resp.isOk() && resp.getPreset() != null) {
                    AppStorage.savePreset(resp.getPreset());
                }
            }
        });
    }

    protected void updateUserInfo() {
        ApiRequests.loadUserInfo(new BaseObserver<UserInfoResp>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onNext(@NonNull UserInfoResp resp) {
                super.onNext(resp);
                if (resp.isOk()) {
                    // A status other than 1 clears the stored login and schedules the delayed
                    // logout. The user is still saved and the event is still posted below, and the
                    // delayed navigation calls AppStorage.logout again 100 ms later.
                    if (resp.getUser().getStatus() != 1) {
                        AppStorage.logout();
                        BaseDialogFragment.this.logout();
                    }
                    AppStorage.saveUser(resp.getUser());
                    EventBus.getDefault().post(new UserInfoEvent());
                }
            }
        });
    }

}
