/*
 * Tests Notícias against an RSS feed that a local HTTP server in the test process serves. Each
 * test sets the feed text, opens the screen from the main page, and then polls until the loading
 * label changes. The tests check sorting and the date format, a tap on a row opening its link, and
 * the messages for an empty feed and for a failed fetch. The server and the system property that
 * points the app at it are set up before each test and removed after it.
 */
package com.quarelia.ebeneficios.principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.quarelia.ebeneficios.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import testutil.Phone;

/** Notícias against an RSS feed served by this test. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class NewsTest {

    /**
     * A new server is built for each test and stopped in stop.
     */
    private HttpServer server;
    /**
     * The handler reads this at request time, so each test assigns it before calling news.
     */
    private String feed;

    @Before
    public void serveTheFeed() throws IOException {
        // Port 0 asks for any free port on the loopback address; the chosen port is read back from
        // getAddress when the feed address is built.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/rss", exchange -> {
            byte[] body = feed.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/rss+xml; charset=UTF-8");
            // The length sent in the headers equals the UTF-8 byte count, not the character count;
            // accented titles make these two differ.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The app fetches the news from the address in this property.
        System.setProperty("ebeneficios.news.url", "http://" + server.getAddress().getHostString() + ":"
                + server.getAddress().getPort() + "/rss");
    }

    @After
    public void stop() {
        server.stop(0);
        // The property is cleared so later tests do not reach a server that no longer runs.
        System.clearProperty("ebeneficios.news.url");
    }

    private static String item(String title, String date, String link) {
        return "    <item>\n      <title>" + title + "</title>\n      <link>" + link + "</link>\n"
                + "      <pubDate>" + date + "</pubDate>\n      <description>&lt;a href=\"" + link + "\"&gt;" + title
                + "&lt;/a&gt;</description>\n    </item>\n";
    }

    private static String rss(String items) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\">\n  <channel>\n"
                + "    <title>trabalhista - Google Notícias</title>\n" + items + "  </channel>\n</rss>\n";
    }

    /** Opens Notícias from the main menu and waits for the fetch to end. */
    private static Activity news() throws InterruptedException {
        Activity main = Phone.mainPage();
        Phone.click(main, R.id.btn_9);
        Activity news = Phone.follow(main);
        TextView msg = news.findViewById(R.id.lbl_Msg);
        // Polls for at most 500 x 10 ms, about five seconds, while the label still shows the
        // loading text. Idling the main looper delivers the result that the fetch posts back to
        // the main thread.
        for (int i = 0; i < 500 && msg.getText().toString().equals(news.getString(R.string.news_lbl_carregando)); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return news;
    }

    private static String msg(Activity news) {
        return ((TextView) news.findViewById(R.id.lbl_Msg)).getText().toString();
    }

    @Test
    public void showsEachItemNewestFirstAndATapOpensItsLink() throws InterruptedException {
        // The items are deliberately out of date order (14, 15, then 13 November) so the test
        // proves that the screen sorts them newest first.
        feed = rss(item("Reforma muda regras de férias", "Mon, 14 Nov 2022 12:00:00 GMT", "https://noticias.example/ferias")
                + item("Novo salário mínimo anunciado", "Tue, 15 Nov 2022 12:00:00 GMT", "https://noticias.example/minimo")
                + item("FGTS: saque-aniversário liberado", "Sun, 13 Nov 2022 12:00:00 GMT", "https://noticias.example/fgts"));
        Activity news = news();
        List<String> rows = Phone.rows(news, R.id.Listview);
        assertEquals(3, rows.size());
        // The date is shown in Portuguese long form with the weekday, from the pt-BR qualifier.
        assertEquals("Novo salário mínimo anunciado | terça-feira, 15 novembro 2022", rows.get(0));
        assertTrue(rows.get(1).startsWith("Reforma muda regras de férias | "));
        assertTrue(rows.get(2).startsWith("FGTS: saque-aniversário liberado | "));

        ListView list = news.findViewById(R.id.Listview);
        // The tap is made on a row view built by the adapter, and that view's own click handler
        // opens the link.
        list.getAdapter().getView(0, null, list).performClick();
        Intent open = shadowOf(news).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://noticias.example/minimo", open.getDataString());
    }

    @Test
    public void anEmptyFeedSaysSo() throws InterruptedException {
        feed = rss("");
        Activity news = news();
        assertEquals(news.getString(R.string.news_msg_vazio), msg(news));
    }

    @Test
    public void aFailedFetchSaysSo() throws InterruptedException {
        // Stopping the server before the fetch makes the connection fail; the stop in the @After
        // method then runs a second time.
        server.stop(0); // nothing answers at the feed address
        Activity news = news();
        assertEquals(news.getString(R.string.news_msg_erro), msg(news));
    }
}
