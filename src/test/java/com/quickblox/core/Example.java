/*
 * Command-line demo that starts an asynchronous GET for each argument URL and prints either a
 * summary or the errors. Statuses of 400 and up, the -1 from a failed connection and I/O errors
 * all become a QBResponseException, printed through onError.
 */
package com.quickblox.core;

import android.os.Bundle;

import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.executor.QBExecutorImpl;
import com.quickblox.core.rest.HttpGet;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class Example extends Query<String> implements QBEntityCallback<String> {
    private final String url;

    Example(String url) {
        this.url = url;
    }

    public static void main(String[] args) {
        for (String url : args) {
            Example example = new Example(url);
            new QBExecutorImpl.QBExecutorBuilder<String>().setQuery(example).produce().makeAsync(example, null);
        }
    }

    @Override
    public String perform(Bundle bundle) throws QBResponseException {
        try {
            HttpGet get = new HttpGet((HttpURLConnection) new URL(url).openConnection());
            int status = get.getStatusCode();
            // Negative means the connection failed; 400 and above are HTTP errors.
            if (status < 0 || status >= 400) {
                throw new QBResponseException(List.of(url + " answered " + status));
            }
            // Status 200, type text/plain and a 6-byte body give "<url> 200 text/plain 6".
            return url + " " + status + " " + get.getContentType() + " " + get.getInputStream().readAllBytes().length;
        } catch (IOException e) {
            // Malformed URLs and read failures are reported like error statuses.
            throw new QBResponseException(List.of(url + ": " + e));
        }
    }

    @Override
    public void onSuccess(String result, Bundle bundle) {
        System.out.println("onSuccess " + result);
    }

    @Override
    public void onError(List<String> errors) {
        System.out.println("onError " + errors);
    }
}
