package com.revmob.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.sun.net.httpserver.HttpServer;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestThreadTest {

    @Test
    public void responseReachesTheHandlerOffTheCallingThread() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ads", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            for (int b; (b = in.read()) != -1; ) body.write(b);
            byte[] answer = ("got " + exchange.getRequestMethod() + " " + body.toString("UTF-8")).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        final List<Object> seen = new ArrayList<Object>();
        ResponseCallback callback = new ResponseCallback() { };
        RequestHandler handler = (response, handedCallback) -> {
            try {
                seen.add(Thread.currentThread());
                seen.add(EntityUtils.toString(response.getEntity()));
                seen.add(handedCallback);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        };
        RequestThread thread = new RequestThread(handler, "http://127.0.0.1:" + server.getAddress().getPort() + "/ads", "{\"app\":1}", callback);
        thread.start();
        thread.join(10000);
        server.stop(0);

        assertSame(thread, seen.get(0));
        assertEquals("got POST {\"app\":1}", seen.get(1));
        assertSame(callback, seen.get(2));
    }
}
