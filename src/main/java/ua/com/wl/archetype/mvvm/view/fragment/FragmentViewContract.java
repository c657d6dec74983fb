/*
 * Callbacks a lifecycle-observing fragment view implements for loading, error and empty states,
 * binding, subscribing and starting.
 */
package ua.com.wl.archetype.mvvm.view.fragment;

import androidx.lifecycle.LifecycleObserver;

public interface FragmentViewContract extends LifecycleObserver {
    void showLoading();
    void hideLoading();
    void showError();
    void showEmptyState();
    void bindViewModel();
    void subscribeToData();
    void onStart();
}
