package com.bradetro.appmodule.base.network;

/**
 * The outcome of one request, on the main thread: onSuccess or onFailure, then always onFinish.
 */
public interface RequestCallBack<T> {

    void onSuccess(T result);

    void onFailure(String message);

    void onFinish();
}
