/*
 * Prepares an HttpURLConnection for a POST request after handing it to RestTask, enabling a
 * request body.
 */
package com.quickblox.core.rest;

import com.quickblox.core.RestMethod;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class HttpPost extends RestTask {

    public HttpPost(HttpURLConnection connection) throws ProtocolException {
        super(connection);

        connection.setRequestMethod(RestMethod.POST.toString());
        // Without this, getOutputStream throws, so no request body could be written.
        connection.setDoOutput(true);
    }
}
