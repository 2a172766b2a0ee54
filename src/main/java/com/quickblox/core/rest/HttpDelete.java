/*
 * Prepares an HttpURLConnection for a DELETE request by handing it to RestTask, then setting the
 * method.
 */
package com.quickblox.core.rest;

import com.quickblox.core.RestMethod;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class HttpDelete extends RestTask {

    public HttpDelete(HttpURLConnection connection) throws ProtocolException {
        super(connection);

        // Throws ProtocolException if the connection has already connected or rejects the method
        // name.
        connection.setRequestMethod(RestMethod.DELETE.toString());
    }
}
