package com.bradetro.appmodule.base.view;

/**
 * What every presenter can ask of its screen. A screen without a progress indicator leaves the
 * progress methods as they are.
 */
public interface BaseView {

    default void onShowProgress() {
    }

    default void onHideProgress() {
    }

    void onErrorMsg(String message);

    void onSessionExpired();

    void onUpdateApp();
}
