package com.bradetro.appmodule.base.view;

/**
 * What every presenter can ask of its screen.
 */
public interface BaseView {

    void onShowProgress();

    void onHideProgress();

    void onErrorMsg(String message);

    void onSessionExpired();

    void onUpdateApp();
}
