/*
 * Holds its view through a weak reference so the model does not keep an activity alive. attachView
 * stores the view, and getView returns null when nothing is attached or the view was collected.
 * detachView drops the reference and runs on ON_DESTROY once the model is added as a lifecycle
 * observer.
 */
package com.drabenix.live.mvvm;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;

public class BaseViewModel<V extends Marker> implements LifecycleObserver {

    protected final String TAG = getClass().getSimpleName();
    private WeakReference<V> mBaseViewWeakReference;

    public V getView() {
        if (mBaseViewWeakReference != null) {
            return mBaseViewWeakReference.get();
        }
        return null;
    }

    public void attachView(V v) {
        mBaseViewWeakReference = new WeakReference<>(v);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void detachView() {
        if (mBaseViewWeakReference != null) {
            mBaseViewWeakReference.clear();
            mBaseViewWeakReference = null;
        }
    }

}
