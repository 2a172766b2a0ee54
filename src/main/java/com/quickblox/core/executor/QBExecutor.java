/*
 * Runs a query asynchronously, reporting to a callback and returning a cancel handle, or
 * synchronously, returning or throwing.
 */
package com.quickblox.core.executor;

import android.os.Bundle;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.interfaces.QBCancelable;

public interface QBExecutor<T> {

    QBCancelable makeAsync(QBEntityCallback<T> performCallback, Bundle bundle);

    T makeSync(Bundle bundle) throws QBResponseException;
}
