/*
 * Loads the news off the UI thread and shows it through NewsAdapter, using lbl_Msg for the
 * loading, error and empty states. With a connection it also reloads the shared interstitial if it
 * is not ready and moves the shared banner into this screen; Back shows that interstitial, when
 * ready, after starting MainPage.
 */
package com.quarelia.ebeneficios.principal;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;

import java.io.IOException;
import java.util.List;

import ads.AdManager;
import app.labor.NewsAdapter;
import app.labor.NewsFetcher;
import app.labor.NewsItem;
import app.schedule.WorkScheduleConfig;
import util.ConnectionAlert;

/**
 * Labour news (MainPage btn_9): the NewsFetcher feed, newest first, one row per item; a row tap
 * opens the item's link. Back and Up return to MainPage.
 */
public class News_Trabalhista extends AppCompatActivity {
    private ListView listView;
    private TextView lblMsg;

    @Override
    public void onBackPressed() {
        MainPage.pendingIntent = new Intent(this, MainPage.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
        // Only a ready interstitial is shown; one still loading is skipped rather than waited for.
        if (WorkScheduleConfig.isAdsEnabled()) {
            if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()) { Splash.interstitialAd.showAd(); }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_news_trabalhista);
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
            MainPage.actionBar.setTitle("Notícias Trabalhistas");
        }
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
        listView = findViewById(R.id.Listview);
        lblMsg = findViewById(R.id.lbl_Msg);

        if (!MainPage.isNetworkAvailable(this)) { ConnectionAlert.show(this); }
        else {
            if (WorkScheduleConfig.isAdsEnabled()) {
                // Reloads only an interstitial that exists and is not ready, so an already loaded
                // ad is kept for onBackPressed.
                if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady()) { AdManager.loadInterstitial(this); }
                // Detached first because addView throws IllegalStateException for a view that
                // still has a parent.
                if (Splash.bannerAdView.getParent() != null) { ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView); }
                AdManager.loadBanner(this);
                MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }
            loadNews();
        }
    }

    // NewsFetcher blocks on the network, so it runs on its own thread; the list is shown on the UI thread.
    private void loadNews() {
        // The loading text stays visible until showNews replaces it or hides the label.
        lblMsg.setText(R.string.news_lbl_carregando);
        new Thread(() -> {
            List<NewsItem> items;
            try {
                items = new NewsFetcher().fetchNews();
            } catch (IOException e) {
                // Any IOException becomes null, which showNews reports with the error message
                // instead of the empty one.
                items = null;
            }
            // Copied into a final local because the lambda can capture only effectively final
            // variables, and items is assigned in two places.
            final List<NewsItem> result = items;
            runOnUiThread(() -> showNews(result));
        }).start();
    }

    private void showNews(List<NewsItem> items) {
        if (items == null) { lblMsg.setText(R.string.news_msg_erro); return; }
        if (items.isEmpty()) { lblMsg.setText(R.string.news_msg_vazio); return; }
        // The label is hidden only when there are items to list; errors and empty results keep it
        // as the message.
        lblMsg.setVisibility(View.GONE);
        // The adapter starts the link's ACTION_VIEW from this Activity.
        listView.setAdapter(new NewsAdapter(items, this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
