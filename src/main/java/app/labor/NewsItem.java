package app.labor;

import java.io.Serializable;

import k8.b_2;
import w3.k_2;

/**
 * equals and hashCode use the same four fields, which keeps them consistent. description holds the
 * first image's source URL set by RssParser, not article text, and has no getter.
 */
public class NewsItem implements Serializable {

   private final String title;

   private final b_2 pubDate;

   private final String link;

   private final String description;

   public NewsItem(String title, b_2 pubDate, String link, String description) {
      this.title = title;
      this.pubDate = pubDate;
      this.link = link;
      this.description = description;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      // Requires an exact class match, so a subclass instance never equals a NewsItem.
      if (o == null || getClass() != o.getClass()) return false;

      NewsItem newsArticle = (NewsItem) o;

      return k_2.a(title, newsArticle.title) && k_2.a(pubDate, newsArticle.pubDate) &&
            k_2.a(link, newsArticle.link) && k_2.a(description, newsArticle.description);

   }

   public String getLink() {
      return link;
   }

   public b_2 getPubDate() {
      return pubDate;
   }

   public String getTitle() {
      return title;
   }

   @Override
   public int hashCode() {
      return k_2.b(title, pubDate, link, description);
   }
}
