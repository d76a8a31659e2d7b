/*
 * Menu screen that opens one of three table screens, with a native ad and premium gating when
 * online. onCreate must call findButtons before anything touches the buttons or
 * MainPage.nativeAdContainer. Listeners and the premium map are set up only when a network is
 * available; otherwise ConnectionAlert is shown. Each open handler plays the click sound and
 * starts its screen through the shared MainPage.pendingIntent with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.quarelia.ebeneficios.principal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.tabelas.Tab_Deducoes_Ganhos;
import com.quarelia.ebeneficios.tabelas.Tab_Hist_Sal_Minimo;
import com.quarelia.ebeneficios.tabelas.Tab_Incidencias;

import app.schedule.WorkScheduleConfig;

import java.util.Map;

import app.labor.PremiumFeature;
import app.labor.PremiumDialog;
import app.labor.RemoteConfigApplier;

import util.ConnectionAlert;

import access.AccessMapProvider;

public class Tabelas extends AppCompatActivity {

    private Button deducoesButton, incidenciasButton, historicoButton;

    /**
     * Called only on the online path of onCreate, after findButtons has filled these fields.
     */
    private void bindButtonListeners() {
        deducoesButton.setOnClickListener(this::openDeducoesGanhos);
        incidenciasButton.setOnClickListener(this::openIncidencias);
        historicoButton.setOnClickListener(this::openHistoricoSalarioMinimo);
    }

    private void openDeducoesGanhos(View view) {
        MainPage.playSound(this, R.raw.click);
        MainPage.pendingIntent = new Intent(Tabelas.this,
                Tab_Deducoes_Ganhos.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    private void openIncidencias(View view) {
        MainPage.playSound(this, R.raw.click);
        MainPage.pendingIntent = new Intent(Tabelas.this,
                Tab_Incidencias.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    private void openHistoricoSalarioMinimo(View view) {
        MainPage.playSound(this, R.raw.click);
        MainPage.pendingIntent = new Intent(Tabelas.this,
                Tab_Hist_Sal_Minimo.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    private void findButtons() {
        // Also publishes this screen's ad container through the static MainPage field, which
        // onCreate then shows or hides.
        MainPage.nativeAdContainer = findViewById(R.id.LL_NativeAd);
        deducoesButton = findViewById(R.id.btn_1);
        incidenciasButton = findViewById(R.id.btn_2);
        historicoButton = findViewById(R.id.btn_3);
    }

    @Override
    public void onBackPressed() {
        // Back plays the click and starts MainPage with CLEAR_TOP; super is not called, so the
        // default back handling does not run.
        MainPage.playSound(this, R.raw.click);
        MainPage.pendingIntent = new Intent(Tabelas.this,
                MainPage.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_menu_tabelas_div);

        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);

        // Stored in the shared MainPage field and null-checked, because getSupportActionBar can
        // return null.
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        findButtons();

        if (MainPage.isNetworkAvailable(this)) {
            // The flag is the one Welcome derives from the stored premium preference; when it is
            // false the container is collapsed with GONE.
            if (WorkScheduleConfig.isAdsEnabled()) {
                MainPage.nativeAdContainer.setVisibility(View.VISIBLE);
                new MainPage().loadSplashNativeAd(this);
            } else {
                MainPage.nativeAdContainer.setVisibility(View.GONE);
            }

            RemoteConfigApplier.applyToTaxSettings();
            bindButtonListeners();

            // Buttons mapped here are restricted to premium users
            Map<Button, PremiumFeature> featureMap = AccessMapProvider.getAccessMap();
            // The deductions button is left out of the map, so it stays open to everyone.
            featureMap.put(incidenciasButton, PremiumFeature.TABLE_INCIDENCIAS);
            featureMap.put(historicoButton, PremiumFeature.HISTORICO_SM);

            PremiumDialog premiumDialog = new PremiumDialog(this);
            premiumDialog.bindButtons(featureMap);
        } else {
            // Offline, no click listeners are bound, so the three buttons do nothing until the
            // screen is created again with a connection.
            ConnectionAlert.show(this);
        }
    }
}
