/*
 * Runs a query's blocking perform step on a new thread and hands the outcome to a callback. It
 * returns a handle that can cancel delivery. Each call gets its own Bundle, which perform may fill
 * for onSuccess.
 */
package com.quickblox.core;

import android.os.Bundle;

import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.interfaces.QBCancelable;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Query<T> {

    public abstract T perform(Bundle bundle) throws QBResponseException;

    public QBCancelable performAsyncWithCallback(QBEntityCallback<T> callback) {
        AtomicBoolean canceled = new AtomicBoolean();
        Thread thread = new Thread(() -> {
            Bundle bundle = new Bundle();
            try {
                T result = perform(bundle);
                // The flag is read only after perform returns, so the callback runs on the worker
                // thread unless cancel came first.
                if (!canceled.get()) {
                    callback.onSuccess(result, bundle);
                }
            } catch (QBResponseException e) {
                if (!canceled.get()) {
                    callback.onError(e.getErrors());
                }
            }
        });
        thread.start();
        return () -> {
            canceled.set(true);
            thread.interrupt();
        };
    }
}
