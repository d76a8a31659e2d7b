/*
 * Feeds RssParser small in-memory RSS documents and checks the list it returns. A good feed must
 * give every item, newest pubDate first, with title and link kept; input that is cut off or not
 * XML at all must give an empty list.
 */
package app.labor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RssParserTest {

    private static List<NewsItem> parse(String xml) {
        return new RssParser().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Builds one complete item whose description holds an escaped img tag with the title in its
     * src.
     */
    private static String item(String title, String date, String link) {
        return "<item><title>" + title + "</title><link>" + link + "</link><guid>g</guid>"
                + "<pubDate>" + date + "</pubDate><description>&lt;img src=\"http://img/" + title
                + ".png\"&gt;</description></item>";
    }

    @Test
    public void readsEveryItemNewestFirst() {
        // The items are written B, A, C, but their pubDates make A newest, so the expected A, B, C
        // order can only come from sorting by date.
        List<NewsItem> items = parse("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel>"
                + "<title>Feed</title><link>http://feed</link>"
                + item("B", "Mon, 14 Nov 2022 10:00:00 GMT", "http://b")
                + item("A", "Tue, 15 Nov 2022 09:00:00 GMT", "http://a")
                + item("C", "Sun, 13 Nov 2022 23:59:00 GMT", "http://c")
                + "</channel></rss>");

        assertEquals(3, items.size());
        assertEquals("A", items.get(0).getTitle());
        assertEquals("http://a", items.get(0).getLink());
        assertEquals("B", items.get(1).getTitle());
        assertEquals("C", items.get(2).getTitle());
        assertEquals(2022, items.get(2).getPubDate().getYear());
    }

    @Test
    public void brokenFeedGivesAnEmptyList() {
        // A well-formed item before the cut does not survive: the broken document must give no
        // items at all, not a partial list.
        assertTrue(parse("<rss><channel>" + item("A", "Tue, 15 Nov 2022 09:00:00 GMT", "http://a")
                + "<item><title>cut off").isEmpty());
        assertTrue(parse("not a feed").isEmpty());
    }
}
