/*
 * Default RxJava observer for ApiRequests calls. onNext logs the user out when the response
 * reports invalid, otherwise it shows the server message when the response is not OK. onError
 * shows a network-error toast, and the other callbacks do nothing.
 */
package com.drabenix.live.network.okhttp;

import androidx.annotation.NonNull;

import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ToastUtil;

import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T extends BaseResp> implements io.reactivex.Observer<T> {

    protected static final String TAG = "BaseObserver";

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull T t) {
        // Invalid takes priority over isOk, so an invalid response logs out without showing its
        // message.
        if (t.invalid())
            AppStorage.logout();
        else if (!t.isOk())
            ToastUtil.showShortToast(t.getMessage());
    }

    @Override
    public void onError(@NonNull Throwable e) {
        ToastUtil.showNetworkError(TAG);
    }

    @Override
    public void onComplete() {
    }

}
