/*
 * Runs a Query synchronously or asynchronously and passes its outcome to callbacks. A builder
 * collects the query and an optional finish callback, which the constructor wraps in a dispatcher.
 * makeAsync nests that dispatcher and a per-call callback inside a fresh dispatcher, so the finish
 * callback hears the result before the per-call one. makeSync runs the query directly and reports
 * only success to the finish callback.
 */
package com.quickblox.core.executor;

import android.os.Bundle;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.Query;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.interfaces.QBCancelable;

import java.util.LinkedList;
import java.util.List;

public class QBExecutorImpl<T> implements QBExecutor<T> {
    private Query<T> query;
    private DispatcherCallback<T> dispatcherCallback;

    QBExecutorImpl(QBExecutorBuilder<T> executorBuilder) {
        super();
        query = executorBuilder.query;
        dispatcherCallback = new DispatcherCallback<T>();
        dispatcherCallback.addCallback(executorBuilder.callback);
    }

    @Override
    public QBCancelable makeAsync(QBEntityCallback<T> performCallback, Bundle bundle) {
        // A new dispatcher is built on each call, so per-call callbacks never pile up in the
        // stored dispatcher that later calls reuse.
        DispatcherCallback<T> callbacks = new DispatcherCallback<T>();
        callbacks.addCallback(dispatcherCallback);
        callbacks.addCallback(performCallback);
        return query.performAsyncWithCallback(callbacks);
    }

    // Forwards each result or error to every registered callback, in the order they were added.
    private static class DispatcherCallback<T> implements QBEntityCallback<T> {
        LinkedList<QBEntityCallback<T>> callbacks;

        DispatcherCallback() {
            callbacks = new LinkedList<QBEntityCallback<T>>();
        }

        /**
         * Null callbacks are skipped, so both the builder callback and performCallback may be left
         * out.
         */
        public void addCallback(QBEntityCallback<T> mainCallback) {
            if (mainCallback != null) {
                callbacks.add(mainCallback);
            }
        }

        @Override
        public void onSuccess(T result, Bundle bundle) {
            for (QBEntityCallback<T> callback : callbacks) {
                callback.onSuccess(result, bundle);
            }
        }

        @Override
        public void onError(List<String> errors) {
            for (QBEntityCallback<T> callback : callbacks) {
                callback.onError(errors);
            }
        }
    }


    @Override
    public T makeSync(Bundle bundle) throws QBResponseException {
        // If perform throws, the exception propagates before any callback is reached, so no
        // registered callback hears of the failure.
        T result = query.perform(bundle);
        if (dispatcherCallback != null) {
            dispatcherCallback.onSuccess(result, bundle);
        }
        return result;
    }


    public static class QBExecutorBuilder<T> {
        private Query<T> query;
        private QBEntityCallback<T> callback;

        public QBExecutorBuilder<T> setQuery(Query<T> query) {
            this.query = query;
            return this;
        }

        public QBExecutorBuilder<T> onFinishResult(QBEntityCallback<T> genericExecutorCallback) {
            this.callback = genericExecutorCallback;
            return this;
        }

        /**
         * Each call builds a separate executor from the query and callback set so far.
         */
        public QBExecutor<T> produce() {
            return new QBExecutorImpl<T>(this);
        }
    }
}
