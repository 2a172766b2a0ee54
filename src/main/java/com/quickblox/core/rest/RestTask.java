/*
 * Wraps an HttpURLConnection and exposes its response: status, headers, content type, length and
 * body. I/O failures become fallback values instead of exceptions.
 */
package com.quickblox.core.rest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public abstract class RestTask implements HttpResponse {
    private HttpURLConnection connection;

    public RestTask(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public HttpURLConnection getConnection() {
        return connection;
    }

    @Override
    public int getStatusCode() {
        try {
            // getResponseCode connects if needed; a failure such as a refused connection yields
            // -1.
            return connection.getResponseCode();
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        for (String name : connection.getHeaderFields().keySet()) {
            // The status line is listed under a null key, so it is skipped; for repeated headers
            // getHeaderField keeps the last value.
            if (name != null) {
                headers.put(name, connection.getHeaderField(name));
            }
        }
        return headers;
    }

    @Override
    public String getContentType() {
        return connection.getContentType();
    }

    @Override
    public long getContentLength() {
        return connection.getContentLengthLong();
    }

    @Override
    public InputStream getInputStream() {
        try {
            // For error statuses such as 404 getInputStream throws, so the error body is returned,
            // which may be null.
            return connection.getInputStream();
        } catch (IOException e) {
            return connection.getErrorStream();
        }
    }
}
