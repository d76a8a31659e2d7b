/*
 * Holds one immutable news entry read from the feed, with value equality over all four fields, so
 * two items parsed from identical entries compare equal and hash alike.
 */
package app.labor;

import java.io.Serializable;

import org.joda.time.DateTime;

import com.google.common.base.Objects;

public class NewsItem implements Serializable {

   private final String title;

   private final DateTime pubDate;

   private final String link;

   /**
    * RssParser stores here the first image source URL found in the entry's description, or an
    * empty string when there is none.
    */
   private final String description;

   public NewsItem(String title, DateTime pubDate, String link, String description) {
      this.title = title;
      this.pubDate = pubDate;
      this.link = link;
      this.description = description;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      NewsItem newsArticle = (NewsItem) o;

      // Guava's Objects.equal treats two nulls as equal, so null fields do not throw.
      return Objects.equal(title, newsArticle.title) && Objects.equal(pubDate, newsArticle.pubDate) &&
            Objects.equal(link, newsArticle.link) && Objects.equal(description, newsArticle.description);

   }

   public String getLink() {
      return link;
   }

   public DateTime getPubDate() {
      return pubDate;
   }

   public String getTitle() {
      return title;
   }

   @Override
   public int hashCode() {
      return Objects.hashCode(title, pubDate, link, description);
   }
}
