package com.bradetro.appmodule.base.interactor;

import com.bradetro.appmodule.base.network.RequestCallBack;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Runs requests off the main thread and hands their results back on it. Each presenter has its
 * own interactor, so cancelling one screen's subscriptions leaves the others running.
 */
public class Interactor {

    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    public CompositeSubscription getCompositeSubscription() {
        return compositeSubscription;
    }

    public <T> void onSubscribe(Observable<T> observable, final RequestCallBack<T> callBack) {
        compositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                        callBack.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailure(message(e));
                        callBack.onFinish();
                    }

                    @Override
                    public void onNext(T t) {
                        callBack.onSuccess(t);
                    }
                }));
    }

    /**
     * A readable text for a failed request; "|" breaks the line where the message is shown.
     */
    private static String message(Throwable e) {
        if (e instanceof HttpException) {
            return "Server error " + ((HttpException) e).code() + "|Try again";
        }
        if (e instanceof SocketTimeoutException) {
            return "Timeout|Try again";
        }
        if (e instanceof IOException) {
            return "No connection|Try again";
        }
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }
}
