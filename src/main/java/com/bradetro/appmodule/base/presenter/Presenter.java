package com.bradetro.appmodule.base.presenter;

import rx.subscriptions.CompositeSubscription;

/**
 * A screen's presenter. The screen cancels the presenter's subscriptions in onDestroy.
 */
public interface Presenter<V> {

    void setView(V view);

    CompositeSubscription getCompositeSubscription();
}
