/*
 * Prepares an HttpURLConnection for a GET request by handing it to RestTask, then setting the
 * method.
 */
package com.quickblox.core.rest;

import com.quickblox.core.RestMethod;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class HttpGet extends RestTask {

    public HttpGet(HttpURLConnection connection) throws ProtocolException {
        super(connection);

        connection.setRequestMethod(RestMethod.GET.toString());
        // Enables reading the response body; output stays at its default of off, since GET sends
        // no body.
        connection.setDoInput(true);
    }

}
