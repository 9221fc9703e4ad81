package com.revmob.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.webkit.WebView;

import com.revmob.AdListener;
import com.revmob.request.AdData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    HttpServer server;
    String base;
    final AtomicInteger videoRequests = new AtomicInteger();
    final List<String> events = new ArrayList<String>();
    Activity activity;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clip.mp4", exchange -> {
            videoRequests.incrementAndGet();
            byte[] body = "not really a video".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/click", exchange -> {
            exchange.getResponseHeaders().add("Location", base + "/hop");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.createContext("/hop", exchange -> {
            exchange.getResponseHeaders().add("Location", "market://details?id=com.example.game");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    @Test
    public void downloadsIntoTheFilesFolderOnce() throws Exception {
        for (int i = 0; i < 2; i++) {
            final FileDownloadTask task = new FileDownloadTask(activity, base + "/clip.mp4", "clip.mp4", result -> events.add("done"));
            task.execute();
            final int finished = i + 1;
            assertTrue(waitUntil(() -> events.size() == finished));
            assertTrue(task.isSuccess());
            assertEquals(new File(activity.getFilesDir(), "clip.mp4").getAbsolutePath(), task.getFile().getAbsolutePath());
            assertEquals("not really a video", new String(Files.readAllBytes(task.getFile().toPath()), "UTF-8"));
        }
        assertEquals(1, videoRequests.get());

        FileDownloadTask missing = new FileDownloadTask(activity, base + "/gone.mp4", "gone.mp4", result -> events.add("failed"));
        missing.execute();
        assertTrue(waitUntil(() -> events.contains("failed")));
        assertFalse(missing.isSuccess());

        FileDownloadTask malformed = new FileDownloadTask(activity, "no url", "bad.mp4", result -> events.add("malformed"));
        malformed.execute();
        assertTrue(waitUntil(() -> events.contains("malformed")));
        assertFalse(malformed.isSuccess());
    }

    @Test
    public void videoPlaysOnceDownloaded() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        final VideoPlayer videoPlayer = new VideoPlayer();
        videoPlayer.playFromUrl(activity, base + "/clip.mp4");
        assertTrue(waitUntil(() -> videoPlayer.player != null));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(videoPlayer.player).getState());
    }

    @Test
    public void clickFollowsRedirectsUpToTheMarket() throws Exception {
        AdListener ad = new AdListener() {
            public void onAdClicked() { events.add("clicked"); }
            public void onAdError(String message) { events.add(message); }
        };
        ClickTaskListener callback = new ClickTaskListener() {
            public void onTaskStarted() { events.add("started"); }
            public void onTaskFinished() { events.add("finished"); }
        };
        new UrlOpenTask(activity, new AdData(base + "/click", true, false, "app"), ad, callback).execute();
        assertTrue(waitUntil(() -> events.contains("finished")));
        assertEquals("[started, clicked, finished]", events.toString());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=com.example.game", opened.getDataString());
    }

    @Test
    public void clickOpensInsideTheAppWhenTheAdSaysSo() {
        new UrlOpenTask(activity, new AdData("http://ads.example/offer", false, true, "site"), null, null).handleClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://ads.example/offer", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void webClientForwardsPageEventsAndLoadErrors() {
        AdListener ad = new AdListener() {
            public void onAdClicked() { }
            public void onAdError(String message) { events.add(message); }
        };
        WebViewListener pages = new WebViewListener() {
            public void onPageLoaded(WebView view, String url) { events.add("loaded " + url); }
            public boolean onUrlLoading(WebView view, String url) { return url.startsWith("market:"); }
        };
        WebView view = new WebView(activity);
        AdWebViewClient client = new AdWebViewClient(ad, pages);
        client.onPageFinished(view, "http://ads.example/page");
        assertTrue(client.shouldOverrideUrlLoading(view, "market://details?id=x"));
        assertFalse(client.shouldOverrideUrlLoading(view, "http://ads.example/next"));
        client.onReceivedError(view, -2, "host lookup", "http://ads.example/page");
        assertEquals("[loaded http://ads.example/page, Content was not loaded]", events.toString());
    }
}
