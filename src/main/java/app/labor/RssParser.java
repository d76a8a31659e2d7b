/*
 * Reads an RSS stream with Android's XML pull parser, building one NewsItem per item element and
 * sorting them newest first. readItems scans the whole document and hands each item to readItem,
 * which fills fields through readText. Any exception while reading makes parse return an empty
 * list, discarding items already read.
 */
package app.labor;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import com.google.common.collect.Lists;

class RssParser {

   private final XmlPullParser parser;

   RssParser() {
      parser = Xml.newPullParser();
   }

   private List<NewsItem> readItems() throws XmlPullParserException, IOException {

      List<NewsItem> result = Lists.newArrayList();

      int eventType = parser.getEventType();

      while (eventType != XmlPullParser.END_DOCUMENT) {

         // Scanning continues after each item, so items anywhere in the document are collected;
         // readItem leaves the parser on the item's end tag.
         if ((eventType == XmlPullParser.START_TAG) && parser.getName().equals("item")) {
            result.add(readItem());
         }

         eventType = parser.next();
      }

      Collections.sort(result, new Comparator<NewsItem>() {
         @Override
         public int compare(NewsItem o1, NewsItem o2) {
            // Arguments are swapped to sort descending.
            return o2.getPubDate().compareTo(o1.getPubDate());
         }
      });

      return result;
   }

   private NewsItem readItem() throws XmlPullParserException, IOException {
      String title = "";

      // An item without a pubDate element keeps the time of parsing.
      DateTime pubDate = new DateTime();

      String link = "";

      String description = "";

      int eventType = parser.next();

      // The loop ends on the item's end tag; text events have no name, so they never end it.
      while (!"item".equals(parser.getName())) {

         // A feed cut off inside an item is a parse error, like any other.
         if (eventType == XmlPullParser.END_DOCUMENT)
            throw new XmlPullParserException("feed ends inside an item");

         if (eventType == XmlPullParser.START_TAG) {
            switch (parser.getName()) {
               case "title":
                  title = readText();
                  break;
               case "pubDate":
                  String pubDateStr = readText();
                  if (pubDateStr.equals(""))
                     pubDate = new DateTime();
                  else {
                     // Day and month names are read in English regardless of the device locale.
                     pubDate = DateTimeFormat.forPattern("EEE, dd MMM yyyy HH:mm:ss z").withLocale(Locale.ENGLISH).parseDateTime(pubDateStr);
                  }
                  break;
               case "link":
                  link = readText();
                  break;
               case "description":
                  String text = readText().replace(".8em", "").replace("<br><div style=", "<div style=");
                  // Keeps only the source URL of the first image
                  int pos = text.indexOf("<img src=");
                  // Example: for text containing <img src="a.jpg" width=...>, pos points at the
                  // tag, pos + 10 skips the nine characters of <img src= and the opening quote,
                  // and cutting at the next quote leaves a.jpg.
                  if (pos >= 0) {
                     String imageSrc = text.substring(pos + 10);
                     description = imageSrc.substring(0, imageSrc.indexOf("\""));
                  }
                  break;
               default:
                  // Other start tags advance one extra event here, before the loop's own advance.
                  parser.next();
            }
         }

         eventType = parser.next();
      }

      return new NewsItem(title, pubDate, link, description);
   }

   private String readText() throws IOException, XmlPullParserException {
      String result = "";
      // An element with no text yields an empty string and leaves the parser on its end tag;
      // otherwise the parser stays on the text event.
      if (parser.next() == XmlPullParser.TEXT) {
         result = parser.getText();
      }
      return result;
   }

   List<NewsItem> parse(InputStream inputStream) {
      List<NewsItem> items = new ArrayList<>();
      try {

         parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
         // A null encoding lets the parser detect it from the stream.
         parser.setInput(inputStream, null);

         parser.nextTag();

         items.addAll(readItems());
      } catch (Exception e) {
         return items;
      }

      return items;
   }
}
