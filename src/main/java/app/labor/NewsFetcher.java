/*
 * Downloads the news RSS feed over HTTP with OkHttp and hands the response stream to RssParser,
 * returning its items sorted newest first.
 */
package app.labor;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NewsFetcher
{

   public List<NewsItem> fetchNews() throws IOException
   {
      OkHttpClient client =
            new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
      // The feed address comes from the system property "ebeneficios.news.url" when set (README).
      Request request = new Request.Builder().url(System.getProperty("ebeneficios.news.url", "https://news.google.com/rss/search?q=trabalhista&hl=pt-BR&gl=BR&ceid=BR:pt-419")).build();
      Call call = client.newCall(request);

      // execute() blocks until the response arrives, so callers keep this off Android's main
      // thread; network failures throw IOException, while a malformed feed yields an empty list.
      Response response = call.execute();

      InputStream xmlContent = response.body().byteStream();

      RssParser parser = new RssParser();
      List<NewsItem> articles = parser.parse(xmlContent);

      return articles;
   }
}
