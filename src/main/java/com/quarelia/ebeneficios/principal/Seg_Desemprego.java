/*
 * Menu for unemployment insurance. Two buttons open the calculator and the FAQ screens, and three
 * open a dialog that explains a service and links to an external portal. Every handler plays the
 * click sound and checks the network, showing a toast instead of acting when offline. onCreate
 * binds the views and, only when online, shows or hides the native ad container by the ad flag,
 * applies the remote config values and wires the listeners. The portal address is read from
 * RemoteConfigValues when the dialog's ACESSAR button is pressed.
 */
package com.quarelia.ebeneficios.principal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.calculos.seguro_desemprego.SD_Direito;
import com.quarelia.ebeneficios.info.Duvidas_Seg_Desemp;

import app.schedule.WorkScheduleConfig;

import app.labor.RemoteConfigApplier;
import app.labor.RemoteConfigValues;

import util.ConnectionAlert;

public class Seg_Desemprego extends AppCompatActivity {

    /**
     * The bindings are shifted against the layout ids: calcButton is btn_1, faqButton btn_2,
     * requestButton btn_3, consultButton btn_4 and appealButton btn_5.
     */
    private Button calcButton, faqButton, requestButton, consultButton, appealButton;

    /**
     * Runs only from the online branch of onCreate, so offline all five buttons stay inert.
     */
    private void setupListeners() {

        calcButton.setOnClickListener(this::openCalculator);
        faqButton.setOnClickListener(this::openFaq);
        requestButton.setOnClickListener(this::showRequestInfo);
        consultButton.setOnClickListener(this::showConsultInfo);
        appealButton.setOnClickListener(this::showAppealInfo);

    }

    private void openCalculator(View view) {

        // Som do click
        MainPage.playSound(this, R.raw.click);

        if (MainPage.isNetworkAvailable(this)) {

            // The intent is kept in the shared MainPage.pendingIntent, which every screen
            // overwrites before navigating.
            MainPage.pendingIntent = new Intent(this, SD_Direito.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(MainPage.pendingIntent);

        } else {

            Toast.makeText(this, R.string.app_msg_internet, Toast.LENGTH_SHORT).show();

        }

    }

    private void openFaq(View view) {

        // Som do click
        MainPage.playSound(this, R.raw.click);

        if (MainPage.isNetworkAvailable(this)) {

            // Same flow as openCalculator, but the target is the FAQ screen.
            MainPage.pendingIntent = new Intent(this, Duvidas_Seg_Desemp.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(MainPage.pendingIntent);

        } else {

            Toast.makeText(this, R.string.app_msg_internet, Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * The three info handlers differ only in the dialog title and the key that picks the message
     * in showServiceDialog.
     */
    private void showRequestInfo(View view) {

        // Som do click
        MainPage.playSound(this, R.raw.click);

        showServiceDialog("SOLICITAR SEGURO DESEMPREGO", "btn_4");

    }

    private void showConsultInfo(View view) {

        // Som do click
        MainPage.playSound(this, R.raw.click);

        showServiceDialog("CONSULTAR PARCELAS APROVADAS", "btn_5");

    }

    private void showAppealInfo(View view) {

        // Som do click
        MainPage.playSound(this, R.raw.click);

        showServiceDialog("CADASTRAR RECURSO / REVISÃO", "btn_6");

    }

    /**
     * Positive-button handler for all three service dialogs, so each one opens the same
     * remote-config URL. startActivity throws when no app can view the URI, and the catch turns
     * any exception into an informational dialog instead of a crash.
     */
    private void openPortal(DialogInterface dialog, int botao) {

        // Som do click
        MainPage.playSound(this, R.raw.click);

        try {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RemoteConfigValues.getUrlSolicitarSd())));

        } catch (Exception e) {

            MainPage.showMessageDialog(this,"ATENÇÃO! O portal do Ministério do Trabalho está INDISPONÍVEL no momento ou FORA DO AR!\n\n" +
                    "Tente novamente mais tarde.\n\n" +
                    "DICA: horários de consultas após às 20hs tem mais sucesso.\n\n" +
                    "Caso não consiga o acesso, olhe a opção DÚVIDAS FREQUENTES desse APP para ver outros procedimentos.");

        }

    }

    /**
     * Empty on purpose in effect: AlertDialog dismisses itself after a button click, so VOLTAR
     * just closes the dialog.
     */
    private static void dismissDialog(DialogInterface dialog, int botao) {

    }

    /**
     * Dialog buttons exist only once the dialog is shown, which is why this runs from the
     * OnShowListener; getButton before show returns null. setTextSize(18) is in sp, and the
     * communication argument is unused.
     */
    private static void enlargeDialogButtons(AlertDialog dialog, DialogInterface communication) {

        Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        neutralButton.setTextSize(18);

        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextSize(18);

    }

    /**
     * id is a key chosen by the caller ("btn_4", "btn_5" or "btn_6"), not a layout id. It selects
     * one of three string resources, and any other key leaves the dialog without a message.
     */
    private void showServiceDialog(String title, String id) {

        // Verifica se a rede está disponível
        if (!MainPage.isNetworkAvailable(this)) {

            Toast.makeText(this, R.string.app_msg_internet, Toast.LENGTH_SHORT).show();

        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(title);
            builder.setIcon(R.drawable.ic_48x48_salario);

            // OPÇÃO: Solicitar, Consultar ou Cadastrar Recurso / Revisão
            if (id.equals("btn_4")) {
                builder.setMessage(getString(R.string.servicos_SD_1));
            }

            if (id.equals("btn_5")) {
                builder.setMessage(getString(R.string.servicos_SD_2));
            }

            if (id.equals("btn_6")) {
                builder.setMessage(getString(R.string.servicos_SD_3));
            }

            builder.setNeutralButton("VOLTAR", Seg_Desemprego::dismissDialog);
            builder.setPositiveButton("ACESSAR", this::openPortal);

            AlertDialog dialog = builder.create();

            // Antes de exibir o diálogo, define o OnShowListener para ajustar o tamanho do texto dos botões
            dialog.setOnShowListener((communication) -> Seg_Desemprego.enlargeDialogButtons(dialog, communication));

            dialog.show();

        }

    }

    private void bindViews() {
        // The native ad container goes into the static MainPage.nativeAdContainer, which onCreate
        // then shows or hides.
        MainPage.nativeAdContainer = findViewById(R.id.LL_NativeAd);
        calcButton = findViewById(R.id.btn_1);
        faqButton = findViewById(R.id.btn_2);
        requestButton = findViewById(R.id.btn_3);
        consultButton = findViewById(R.id.btn_4);
        appealButton = findViewById(R.id.btn_5);
    }

    /**
     * Plays the sound and restarts MainPage with CLEAR_TOP without calling super. Unlike
     * Fale_Conosco, it shows no interstitial.
     */
    @Override
    public void onBackPressed () {

        // Som do click
        MainPage.playSound(this, R.raw.click);

        // Chama o MainPage
        MainPage.pendingIntent = new Intent(this, MainPage.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(MainPage.pendingIntent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_menu_segdesemprego);

        // Configuração da toolbar [início]
        setSupportActionBar(findViewById(R.id.Toolbar));
        MainPage.actionBar = getSupportActionBar();

        if (MainPage.actionBar != null) {

            // Exibe [<-] (seta para esquerda) - seta => voltar para o menu principal
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);

        }
        // Configuração da toolbar [final]

        bindViews();

        // Verifica se a rede está disponível
        if (!MainPage.isNetworkAvailable(this)) { // Verifica se a rede está disponível

            ConnectionAlert.show(this);

        } else {

            if (WorkScheduleConfig.isAdsEnabled()) {

                // Visibility is set before the ad request. With ads off, the container is
                // collapsed with GONE so it takes no layout space.
                MainPage.nativeAdContainer.setVisibility(View.VISIBLE);

                // Chama o anúncio nativo
                new MainPage().loadSplashNativeAd(this);

            } else {
                MainPage.nativeAdContainer.setVisibility(View.GONE);
            }

            RemoteConfigApplier.applyToTaxSettings(); // Aplica os valores ajustáveis

            setupListeners();

        }

    }

}
