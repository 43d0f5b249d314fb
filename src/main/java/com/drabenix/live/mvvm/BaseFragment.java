/*
 * Base class for data-bound fragments. onCreateView registers with EventBus when needEventBus()
 * asks for it and inflates getLayoutId() when that value is not 0, calling initView() only after
 * inflation; onDestroy unregisters and disposes every tracked Rx subscription. Child fragments
 * added through addNewFragment are remembered in a list, so showFragment can hide them all before
 * showing one. Permission requests go through EasyPermissions: results are forwarded from
 * onRequestPermissionsResult, and this class, as the PermissionCallbacks, receives the granted and
 * denied lists. The class also provides status bar height lookups, dp and px conversion, and two
 * logout paths that clear stored state and restart at the welcome or login screen.
 */
package com.drabenix.live.mvvm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.drabenix.live.activity.LoginActivity;
import com.drabenix.live.activity.WelcomeActivity;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.response.UserInfoResp;
import com.drabenix.live.util.AppStorage;

import event.UserInfoEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment基类
 *
 * @param <T> 绑定对象一定要 ViewDataBinding
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment implements
        Marker,
        EasyPermissions.PermissionCallbacks {
    /**
     * Simple class name of the runtime subclass.
     */
    protected final String TAG = getClass().getSimpleName();
    protected T mBinding;
    protected View mRootView;
    /**
     * Created lazily by getCompositeDisposable() and disposed in onDestroy; updateUserInfo puts
     * its request here so that destroying the fragment cancels it.
     */
    private CompositeDisposable compositeDisposable = null;
    /**
     * Holds only the child fragments added through addFragment or addNewFragment, in the order
     * they were added; nothing in this class removes entries.
     */
    private ArrayList<Fragment> mFragments;

    /**
     * Adds the fragment to the given container of the child manager and tracks it, unless the
     * fragment is already added, in which case the call does nothing.
     */
    private void addFragment(@IdRes int id, Fragment fragment) {
        if (getActivity() == null) {
            return;
        }
        if (!fragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(id, fragment);
            fragmentTransaction.commit();
            getFragments().add(fragment);
        }
    }

    private ArrayList<Fragment> getFragments() {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        return mFragments;
    }

    /**
     * Hides every tracked child in one committed transaction; an empty list still commits an empty
     * transaction.
     */
    private void hideAllFragment() {
        if (getActivity() == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        List<Fragment> list = getFragments();
        for (Fragment fragment : list) {
            fragmentTransaction.hide(fragment);
        }
        fragmentTransaction.commit();
    }

    private boolean isEventBusRegistered() {
        return EventBus.getDefault().isRegistered(this);
    }

    private void registerEventBus() {
        if (needEventBus() && !isEventBusRegistered()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Replaces the whole decor-view flag set rather than OR-ing into it, so this clears any light
     * status bar flag; for example, setStatusBarLight(true) followed by
     * setNavigationBarLight(true) leaves only the light navigation bar.
     */
    private void setNavigationBarLight(boolean light) {
        if (getActivity() == null) {
            return;
        }
        int uiOption = light ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        getActivity().getWindow().getDecorView().setSystemUiVisibility(uiOption);
    }

    /**
     * Like setNavigationBarLight, this overwrites all flags, so it clears a light navigation bar
     * flag set earlier.
     */
    private void setStatusBarLight(boolean light) {
        if (getActivity() == null) {
            return;
        }
        View decorView = getActivity().getWindow().getDecorView();
        int uiOption = light ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOption);
    }

    private void unregisterEventBus() {
        if (isEventBusRegistered()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract boolean needEventBus();

    protected abstract void initView();

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Works on the manager that holds this fragment, not on its child manager. It replaces
     * whatever is in the container and records the change on the back stack, so Back restores the
     * previous fragment.
     */
    protected void addFragmentToBackStack(@IdRes int id, Fragment fragment) {
        if (getFragmentManager() == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // The arguments are in order enter, exit, pop-enter and pop-exit: forward navigation
        // slides the new fragment in from the right, and Back slides it out to the right.
        fragmentTransaction.setCustomAnimations(com.drabenix.live.R.anim.slide_right_in,
                com.drabenix.live.R.anim.slide_left_out,
                com.drabenix.live.R.anim.slide_left_in,
                com.drabenix.live.R.anim.slide_right_out);
        fragmentTransaction.replace(id, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Same logic as the private addFragment, made available to subclasses; it only adds and tracks
     * the fragment and does not hide the others.
     */
    protected void addNewFragment(@IdRes int id, Fragment fragment) {
        if (getActivity() == null) {
            return;
        }
        if (!fragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(id, fragment);
            fragmentTransaction.commit();
            getFragments().add(fragment);
        }
    }

    /**
     * Once onDestroy has disposed the composite, RxJava disposes anything added later right away.
     */
    protected void addToCompositeDisposable(Disposable disposable) {
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Registers before inflation, so a subclass that returns 0 from getLayoutId is still
        // registered.
        registerEventBus();
        // 0 means "no layout" here, unlike the dialog base, which uses -1. In that case initView
        // is not called and null is returned as the view.
        if (getLayoutId() != 0) {
            mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            mRootView = mBinding.getRoot();
            initView();
        }
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
        // The composite is only disposed if something created it.
        destroyedCompositeDisposable();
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
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is what makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this fragment; those overrides do nothing by default.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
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

    protected int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Posting defers the click until the current message on the root view's queue has finished,
     * for example after the layout pass.
     */
    protected void performClick(View v) {
        post(v::performClick);
    }

    protected void post(Runnable action) {
        postDelay(action, 0);
    }

    /**
     * Requires mRootView, which exists only after a non-zero getLayoutId() inflated a layout.
     */
    protected void postDelay(Runnable action, int delayMillis) {
        mRootView.postDelayed(action, delayMillis);
    }

    /**
     * Inverse of dp2px with the same rounding: 28 px at density 2.75 gives 10.18 + 0.5, so 10.
     */
    protected int px2dp(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    protected void removeFromCompositeDisposable(Disposable disposable) {
        getCompositeDisposable().remove(disposable);
    }

    /**
     * Asks only when at least one permission is missing; when all are already held, no callback
     * follows.
     */
    protected void requestPermission(int requestCode,
                                     @NonNull String rationale,
                                     @NonNull String... perms) {
        if (!EasyPermissions.hasPermissions(getContext(), perms)) {
            EasyPermissions.requestPermissions(this, rationale, requestCode, perms);
        }
    }

    /**
     * Runs three commits in sequence: hide every tracked child, add the fragment if needed, then
     * show it. The target is itself in the tracked list when it was added before, so the hide step
     * also hides it and the final show makes it visible again.
     */
    protected void showFragment(@IdRes int id, Fragment fragment) {
        if (getActivity() == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        hideAllFragment();
        addFragment(id, fragment);
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
    }

    /**
     * Same sequence as showFragment, but only the final show transaction is committed with state
     * loss allowed.
     */
    protected void showFragmentAllowingStateLoss(@IdRes int id, Fragment fragment) {
        if (getActivity() == null) {
            return;
        }
        hideAllFragment();
        addFragment(id, fragment);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.show(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    protected boolean hasPermission(String permission) {
        return hasPermissions(permission);
    }

    protected boolean hasPermissions(String... perms) {
        return EasyPermissions.hasPermissions(getContext(), perms);
    }

    /**
     * After this, getCompositeDisposable() still returns the disposed instance, because the field
     * is not reset.
     */
    protected void destroyedCompositeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Storage is cleared even if the fragment has detached during the 100 ms delay; in that case
     * only the navigation is skipped.
     */
    protected void logout() {
        new Handler().postDelayed(() -> {
            AppStorage.setAgreeRule(false);
            AppStorage.logout();
            if (getActivity() == null || !isAdded()) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(getActivity(), WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // CLEAR_TASK with NEW_TASK removes the current task's activities, so the welcome
            // screen becomes the only activity left.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }, 100);
    }

    /**
     * Runs right away and needs the fragment to be attached, because getActivity() is used without
     * a check.
     */
    protected void logoutWithoutLogin() {
        AppStorage.setAgreeRule(false);
        AppStorage.logout();
        Intent intent = new Intent();
        intent.setClass(getActivity(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Java picks this fixed-arity overload for a call with a single String, so a one-permission
     * call comes through here and is then passed to the varargs version as an array.
     */
    protected void requestPermission(int requestCode,
                                     @NonNull String rationale,
                                     @NonNull String perm) {
        requestPermission(requestCode, rationale, new String[]{perm});
    }

    protected CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    /**
     * 需要在Fragment的getContext()有效的时候调用。
     *
     * @return 有效值返回，无效值返回0
     */
    @SuppressLint("PrivateApi")
    protected int getStatusBarHeight1() {
        Class<?> c;
        Object obj;
        Field field;
        int x, statusBarHeight = 0;
        try {
            // Reads the internal dimen class by reflection and treats the field's value as a
            // resource id; any failure along the way leaves the result at 0.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 需要在Fragment的getContext()有效的时候调用。
     *
     * @return 有效值返回，无效值返回0
     */
    protected int getStatusBarHeight2() {
        Resources resources = getResources();
        // getIdentifier returns 0 when the framework has no resource by that name, and that case
        // gives 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight;
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = 0;
        }
        return statusBarHeight;
    }

    protected int getStatusBarHeight3() {
        // Rounds 25 dp up to whole pixels: at density 2.75, 25 × 2.75 = 68.75, which becomes 69.
        return (int) Math.ceil(25 * getResources().getDisplayMetrics().density);
    }

    protected void updateUserInfo() {
        ApiRequests.loadUserInfo(new BaseObserver<UserInfoResp>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                // Tracking the subscription lets onDestroy cancel a request that is still running.
                BaseFragment.this.addToCompositeDisposable(d);
            }

            @Override
            public void onNext(@NonNull UserInfoResp resp) {
                super.onNext(resp);
                if (resp.isOk()) {
                    // A status other than 1 clears storage and schedules the delayed logout, but
                    // the user is still saved and the event is still posted afterwards.
                    if (resp.getUser().getStatus() != 1) {
                        AppStorage.logout();
                        BaseFragment.this.logout();
                    }
                    AppStorage.saveUser(resp.getUser());
                    EventBus.getDefault().post(new UserInfoEvent());
                }
            }

        });
    }
}
