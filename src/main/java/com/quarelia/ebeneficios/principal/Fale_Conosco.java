/*
 * Contact screen that collects a user name, a subject and a message and hands them to an e-mail
 * app through an ACTION_SEND chooser. onCreate inflates the layout and binds the fields. Only when
 * MainPage.isNetworkAvailable passes does it prepare the ads and wire the send button, so without
 * a connection the button does nothing. The ad container and the action bar are written into
 * static MainPage fields, and the banner and interstitial live in static Splash fields, so this
 * screen shares them with the other activities. Both back paths start MainPage with CLEAR_TOP and
 * then show the interstitial if it is ready.
 */
package com.quarelia.ebeneficios.principal;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import util.ConnectionAlert;

public class Fale_Conosco extends AppCompatActivity {

    private EditText userField; // Campo de entrada para o usuário
    private EditText subjectField; // Campo de entrada para o assunto
    private EditText messageField; // Campo de entrada para a mensagem
    private Button sendButton; // Botão para enviar o e-mail

    /**
     * Click handler for the send button. It checks the network again at click time, because the
     * connection may have dropped since onCreate. The three EditText values are concatenated as
     * typed, so an empty name field leaves the subject ending right after "Usuário: ".
     */
    private void sendEmail(View view) {

        // Verifica se a rede está disponível
        if (!MainPage.isNetworkAvailable(this)) {

            Toast.makeText(this, getString(R.string.app_msg_internet), Toast.LENGTH_SHORT).show();

        } else {

            Intent it = new Intent(Intent.ACTION_SEND);

            // EXTRA_EMAIL must be a String array even for a single recipient.
            it.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@apps.example"});
            it.putExtra(Intent.EXTRA_SUBJECT, "Cálculos CLT Trabalhista - Usuário: " + userField.getText()); // Define o assunto como "Cálculos CLT Trabalhista - Usuário: [nome]"
            it.putExtra(Intent.EXTRA_TEXT, "Assunto: " + subjectField.getText() + " - Msg: " + messageField.getText()); // Define o texto como "Assunto: [assunto] - Msg: [mensagem]"
            it.setType("plain/text");

            // Envio da mensagem
            startActivity(Intent.createChooser(it, "Escolha sua conta de e-Mail!"));

        }

    }

    // ------------------------------------------------------------------------------------------------------------------------------------

    private void bindViews() {
        // Container do banner
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);

        // These lookups need setContentView to have run first. A wrong id leaves the field null,
        // which only fails later in sendEmail or setupListeners.
        userField = findViewById(R.id.ed_Usuario);
        subjectField = findViewById(R.id.ed_Assunto);
        messageField = findViewById(R.id.ed_Mensagem);
        sendButton = findViewById(R.id.btn_Enviar);

    }

    /**
     * Replaces the default back handling and never calls super. It starts MainPage with CLEAR_TOP,
     * which closes the activities above an existing MainPage in the task. It then shows the shared
     * interstitial only when ads are enabled, the instance exists and it has finished loading.
     */
    @Override
    public void onBackPressed () {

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

        setContentView(R.layout.act_fale_conosco);

        // Configuração da toolbar [início]
        setSupportActionBar((Toolbar) findViewById(R.id.Toolbar));
        // The action bar goes into a static MainPage field that every screen overwrites when it is
        // created.
        MainPage.actionBar = getSupportActionBar();

        if (MainPage.actionBar != null) {

            // Exibe [<-] (seta para esquerda) - seta => voltar para o menu principal
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);

        }
        // Configuração da toolbar [final]

        bindViews();

        // Verifica se a rede está disponível
        if (!MainPage.isNetworkAvailable(this)) {

            // Offline, only the alert is shown: no ads are loaded and setupListeners is skipped,
            // so the send button has no click handler on this screen.
            ConnectionAlert.show(this);

        } else {

            // Carregamento dos anúncios (intersticial e banner)
            if (WorkScheduleConfig.isAdsEnabled()) {

                if (Splash.interstitialAd != null) {

                    // The interstitial is reloaded only when the shared instance exists but is not
                    // ready, so an ad that is already loaded is kept for the back navigation.
                    if (!Splash.interstitialAd.isReady()) {
                        AdManager.loadInterstitial(this);
                    }

                }

                // A single shared banner view is reused across screens, and a View can have only
                // one parent. Detaching it from its previous layout first keeps addView below from
                // throwing IllegalStateException.
                if (Splash.bannerAdView.getParent() != null) {
                    ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView); // <- parent is your layout that holds the adView
                }

                AdManager.loadBanner(this);

                MainPage.adContainerGroup.addView(Splash.bannerAdView);

            }
            // Carregamento dos anúncios

            setupListeners();

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow enabled in onCreate is handled the same way as onBackPressed. Returning
        // true consumes the event, and other items fall through to the superclass.
        if (item.getItemId() == android.R.id.home) {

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

    /**
     * Called only from the online branch of onCreate.
     */
    private void setupListeners() {
        sendButton.setOnClickListener(this::sendEmail);
    }

}
