/*
 * Receives a query's result with its bundle, or its error messages.
 */
package com.quickblox.core;

import android.os.Bundle;

import java.util.List;

public interface QBEntityCallback<T> {

    void onSuccess(T result, Bundle bundle);

    void onError(List<String> errors);
}
