/*
 * Handle whose cancel stops a pending asynchronous result from being delivered.
 */
package com.quickblox.core.interfaces;

public interface QBCancelable {

    void cancel();
}
