/*
 * Share screen that builds an e-mail recommending this app, with a store link derived from the
 * package name and signed with the name the user typed. The e-mail goes to the address the user
 * entered, and a hidden copy goes to a fixed support address. onCreate binds the views and sets
 * the toolbar in the shared MainPage.actionBar. Only when online does it focus the name field and
 * wire the share button. Back restarts MainPage with CLEAR_TOP.
 */
package com.quarelia.ebeneficios.principal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.quarelia.ebeneficios.R;

import util.ConnectionAlert;

public class Share_APP extends AppCompatActivity {

    private Button shareButton;
    private EditText nameField, emailField;

    /**
     * The link is built from getPackageName, so it always points to the installed package id. The
     * recipient array holds whatever the e-mail field contains, even nothing, and the name is
     * appended after "Att:" exactly as typed.
     */
    private void shareApp(View view) {

        // Som do click
        MainPage.playSound(this, R.raw.click);

        String applicationPackage = getPackageName();

        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailField.getText().toString() });
        // EXTRA_BCC keeps the support copy hidden from the recipient.
        intent.putExtra(Intent.EXTRA_BCC, new String[] { "support@apps.example" });
        intent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Prezado amigo(a), compartilho o link deste APP Android que lhe ajudará na área de benefício social.\n\n" +
                " O APP é SEGURO, GRATUITO, NÃO CONTÉM VÍRUS e está disponível no Google Play Store.\n\n" +
                "link: https://play.google.com/store/apps/details?id=" + applicationPackage + ".\n\n" +
                " Att: " + nameField.getText().toString()); // Mensagem
        intent.setType("text/plain");

        // Envio da mensagem
        startActivity(Intent.createChooser(intent, getText(R.string.app_name)));

    }

    /**
     * Runs right after setContentView and before the toolbar setup; the lookups only need the
     * inflated layout.
     */
    private void bindViews() {
        shareButton = findViewById(R.id.btn_Share);
        nameField = findViewById(R.id.ed_Seu_Nome);
        emailField = findViewById(R.id.ed_Email);
    }

    /**
     * Returns to MainPage with CLEAR_TOP without calling super and without any ad.
     */
    @Override
    public void onBackPressed() {

        // Chama o MainPage
        MainPage.pendingIntent = new Intent(this, MainPage.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(MainPage.pendingIntent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_share_app);

        bindViews();

        // Configuração da toolbar [início]
        setSupportActionBar(findViewById(R.id.Toolbar));
        MainPage.actionBar = getSupportActionBar();

        if (MainPage.actionBar != null) {

            // Exibe [<-] (seta para esquerda) - seta => voltar para o menu principal
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);

        }
        // Configuração da toolbar [final]

        // Verifica se a rede está disponível
        if (!MainPage.isNetworkAvailable(this)) { // Verifica se a rede está disponível

            ConnectionAlert.show(this);

        } else {

            // The name field gets focus only when online; offline the connection alert is shown
            // and the share button stays without a handler.
            nameField.requestFocus();

            setupListeners();
        }

    }

    private void setupListeners() {
        shareButton.setOnClickListener(this::shareApp);
    }

}
