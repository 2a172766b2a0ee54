/*
 * Tests the query, executor and REST wrappers, with the test itself acting as both query and
 * callback, so every callback lands in one queue. The query waits 0.3 s before answering. The last
 * test runs a local HTTP server that echoes method and body and answers DELETE with 404.
 */
package com.quickblox.core;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import android.os.Bundle;

import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.executor.*;
import com.quickblox.core.rest.*;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.*;
import java.util.*;
import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
public class CoreTest extends Query<String> implements QBEntityCallback<String> {
    /**
     * Success adds the result plus the bundle's "k" value, such as "ok!"; failure adds the error
     * list's text.
     */
    private final BlockingQueue<String> heard = new LinkedBlockingQueue<>();
    private boolean fail;
    private URL url;

    @Override
    public String perform(Bundle bundle) throws QBResponseException {
        // A 300 ms wait, so a poll right after makeAsync finds nothing and a cancel arrives before
        // perform ends.
        java.util.concurrent.locks.LockSupport.parkNanos(300_000_000);
        if (fail) {
            throw new QBResponseException(List.of("bad"));
        }
        bundle.putString("k", "!");
        return "ok";
    }

    @Override
    public void onSuccess(String result, Bundle bundle) {
        heard.add(result + bundle.getString("k"));
    }

    @Override
    public void onError(List<String> errors) {
        heard.add(errors.toString());
    }

    /**
     * The given callback becomes the executor's finish callback, separate from the one passed to
     * makeAsync.
     */
    private QBExecutor<String> executor(QBEntityCallback<String> callback) {
        return new QBExecutorImpl.QBExecutorBuilder<String>().setQuery(this).onFinishResult(callback).produce();
    }

    @Test
    public void makeSyncReturnsResultOrThrowsErrors() throws Exception {
        assertEquals("ok", executor(this).makeSync(new Bundle()));
        assertEquals("ok!", heard.poll());
        fail = true;
        assertEquals(List.of("bad"), assertThrows(QBResponseException.class, () -> executor(this).makeSync(null)).getErrors());
        // A failing sync run throws but adds nothing to the queue.
        assertTrue(heard.isEmpty());
    }

    @Test
    public void makeAsyncHandsResultOrErrorsToEveryCallbackUnlessCanceled() throws Exception {
        executor(this).makeAsync(this, null);
        assertNull(heard.poll());
        // Two entries: one from the makeAsync callback, one from the finish callback.
        assertEquals("ok!", heard.poll(5, SECONDS));
        assertEquals("ok!", heard.poll(5, SECONDS));
        executor(this).makeAsync(this, null).cancel();
        // Canceled within the 0.3 s wait, so no callback fires.
        assertNull(heard.poll(1, SECONDS));
        fail = true;
        executor(null).makeAsync(this, null);
        assertEquals("[bad]", heard.poll(5, SECONDS));
    }

    private String call(RestTask task, String body) throws Exception {
        if (body != null) {
            task.getConnection().getOutputStream().write(body.getBytes());
        }
        // Status then body; the 404 body comes from the error-stream fallback.
        return task.getStatusCode() + new String(task.getInputStream().readAllBytes());
    }

    private HttpURLConnection open() throws Exception {
        return (HttpURLConnection) url.openConnection();
    }

    @Test
    public void restTasksSendTheirMethodAndReadTheResponse() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String method = exchange.getRequestMethod();
            // POST with body "a" gives "POSTa".
            byte[] body = (method + new String(exchange.getRequestBody().readAllBytes())).getBytes();
            exchange.getResponseHeaders().add("Content-Type", "text/plain");
            exchange.sendResponseHeaders(method.equals("DELETE") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = new URL("http://127.0.0.1:" + server.getAddress().getPort());
        assertEquals("200GET", call(new HttpGet(open()), null));
        assertEquals("200POSTa", call(new HttpPost(open()), "a"));
        assertEquals("200PUTb", call(new HttpPut(open()), "b"));
        HttpDelete delete = new HttpDelete(open());
        assertEquals("404DELETE", call(delete, null));
        // The server stores header names with only the first letter capitalized.
        assertEquals("text/plain", delete.getHeaders().get("Content-type"));
        assertFalse(delete.getHeaders().containsKey(null));
        assertEquals("text/plain", delete.getContentType());
        // Six bytes: the echoed "DELETE".
        assertEquals(6, delete.getContentLength());
        server.stop(0);
        // With the server stopped the connection fails, so the status is -1.
        assertEquals(-1, new HttpGet(open()).getStatusCode());
    }
}
