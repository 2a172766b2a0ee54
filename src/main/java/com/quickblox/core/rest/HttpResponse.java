/*
 * Read-only view of an HTTP reply: its connection, status, headers, content type, length and body
 * stream.
 */
package com.quickblox.core.rest;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;

public interface HttpResponse {

    public abstract HttpURLConnection getConnection();

    public abstract int getStatusCode();

    public abstract Map<String, String> getHeaders();

    public abstract String getContentType();

    /**
     * A long, so lengths beyond int range still fit.
     */
    public abstract long getContentLength();

    public abstract InputStream getInputStream();

}
