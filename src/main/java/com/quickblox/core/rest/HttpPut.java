/*
 * Prepares an HttpURLConnection for a PUT request after handing it to RestTask, enabling a request
 * body.
 */
package com.quickblox.core.rest;

import com.quickblox.core.RestMethod;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class HttpPut extends RestTask {

    public HttpPut(HttpURLConnection connection) throws ProtocolException {
        super(connection);

        connection.setRequestMethod(RestMethod.PUT.toString());
        // Enables getOutputStream for the body; input stays at its default of on, so the reply can
        // still be read.
        connection.setDoOutput(true);
    }
}
