/*
 * Screen for the other apps, where the single button only plays the click sound and shows a
 * coming-soon toast. onCreate stores the toolbar in the shared MainPage.actionBar. When online, it
 * preloads the shared Splash interstitial if that is not ready and wires the button; offline, it
 * shows the connection alert and leaves the button without a handler. Back and the toolbar up
 * arrow both play the click sound, restart MainPage with CLEAR_TOP and show the interstitial when
 * ads are on and it is ready.
 */
package com.quarelia.ebeneficios.principal;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import util.ConnectionAlert;

public class Outros_Apps extends AppCompatActivity {

    private Button hoursButton;

    /**
     * Click handler for hoursButton: the sound plays first, then a long toast appears, and nothing
     * is launched.
     */
    private void showLaunchSoon(View view) {

        MainPage.playSound(this, R.raw.click);

        Toast.makeText(this, "Lançamento em breve! Aguarde ...", Toast.LENGTH_LONG).show();

    }

    /**
     * super.onBackPressed is never called, so this activity is not finished directly. CLEAR_TOP on
     * the MainPage intent removes it when MainPage is already below it in the task.
     */
    @Override
    public void onBackPressed () {

        // Som do click
        MainPage.playSound(this, R.raw.click);

        // Chama o MainPage
        MainPage.pendingIntent = new Intent(this, MainPage.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(MainPage.pendingIntent);

        // Anuncio intersticial!
        if (WorkScheduleConfig.isAdsEnabled()) {

            if (Splash.interstitialAd != null) {

                if (Splash.interstitialAd.isReady()) {
                    Splash.interstitialAd.showAd();
                }

            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_outros_apps);

        // Configuração da toolbar [início]
        setSupportActionBar((Toolbar) findViewById(R.id.Toolbar));
        MainPage.actionBar = getSupportActionBar();

        if (MainPage.actionBar != null) {

            // Exibe [<-] (seta para esquerda) - seta => voltar para o menu principal
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);

        }
        // Configuração da toolbar [final]

        hoursButton = findViewById(R.id.btn_Ctrl_Horas);

        // Verifica se a rede está disponível
        if (!MainPage.isNetworkAvailable(this)) { // Verifica se a rede está disponível

            ConnectionAlert.show(this);

        } else {

            // Carregamento do anúncio intersticial
            // Verifica se os ads estão habilitados!
            if (WorkScheduleConfig.isAdsEnabled()) {

                if (Splash.interstitialAd != null) {

                    // An interstitial that is already ready is kept rather than reloaded, so it
                    // can be shown when the user leaves this screen.
                    if (!Splash.interstitialAd.isReady()) {
                        AdManager.loadInterstitial(this);
                    }

                }

            }
            // Carregamento do anúncio

            setupListeners();

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up arrow is handled here. Returning true stops further dispatch, and other
        // items go to the superclass.
        if (item.getItemId() == android.R.id.home) {

            // Som do click
            MainPage.playSound(this, R.raw.click);

            // Chama o MainPage
            MainPage.pendingIntent = new Intent(this, MainPage.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(MainPage.pendingIntent);

            // Anuncio intersticial!
            // Verifica se os ads estão habilitados!
            if (WorkScheduleConfig.isAdsEnabled()) {

                if (Splash.interstitialAd != null) {

                    if (Splash.interstitialAd.isReady()) {

                        Splash.interstitialAd.showAd();

                    }

                }

            }

            return true;

        }

        return super.onOptionsItemSelected(item);

    }

    private void setupListeners() {
        // Wired only in the online branch of onCreate.
        hoursButton.setOnClickListener(this::showLaunchSoon);
    }

}
