/*
 * Shows abono withdrawal dates for one base year. A spinner lists months for PIS or
 * registration-number endings for PASEP, and picking a row writes that row's date into
 * message1View and the year's deadline into message2View. Every date and label comes from
 * WorkScheduleConfig, chosen by whether the selected base year equals the previous (AnoBaseAnt) or
 * the current (AnoBaseAtu) one. onCreate binds views, handles ads, sets the toolbar and the
 * spinner adapter, and only then calls setupScreen. setupScreen either attaches the selection
 * listener or, offline, shows a blocking dialog. Back, up and the dialog button all return to
 * MainPage with CLEAR_TOP, and only back and up may show the shared interstitial.
 */
package com.quarelia.ebeneficios.calendarios;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Splash;

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

/**
 * Abono payment calendar. MainPage.benefitType equal to "PIS" selects PIS; any other value, null
 * included, selects PASEP.
 */
public class Calend_Saques_Abono extends AppCompatActivity {


    /**
     * Receives the withdrawal date for the selected spinner row.
     */
    private TextView message1View;
    /**
     * Receives the final withdrawal deadline for the selected base year.
     */
    private TextView message2View;
    /**
     * Rows are months for PIS and registration-number endings for PASEP; the listener maps
     * positions from 1 upward to dates.
     */
    private Spinner spinner;
    /**
     * When online, setupScreen makes exactly one of this label and birthDateLabel visible, chosen
     * by benefitType.
     */
    private TextView registrationEndLabel;
    private TextView birthDateLabel;

    @Override
    public void onBackPressed() {
        // Replaces the default back handling. CLEAR_TOP closes the activities above an existing
        // MainPage, and the interstitial is shown only afterwards, if ads are enabled and it is
        // ready.
        MainPage.pendingIntent = new Intent(this, MainPage.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);

        if (WorkScheduleConfig.isAdsEnabled() && Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
            Splash.interstitialAd.showAd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_calend_saques_abono);

        // Must come first, because the spinner bound here receives the adapter and the listener
        // below.
        bindViews();
        // The container is bound before the network check so it can be hidden when offline or premium.
        MainPage.nativeAdContainer = findViewById(R.id.LL_NativeAd);

        // Ads load only when the device is online and ads are enabled; if either is false, the
        // native-ad container is hidden instead.
        if (MainPage.isNetworkAvailable(this) && WorkScheduleConfig.isAdsEnabled()) {
            // A ready interstitial is kept; only an existing, not-ready one is reloaded.
            if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady())
                AdManager.loadInterstitial(this);
            new MainPage().loadSplashNativeAd(this);
        } else {
            MainPage.nativeAdContainer.setVisibility(View.GONE);
        }

        // Toolbar (AppCompat)
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        MainPage.actionBar = ab;
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);

            // The title, the spinner contents and the visible label all use this same PIS test, so
            // they always agree with each other.
            if (MainPage.benefitType != null && MainPage.benefitType.equals("PIS")) {
                ab.setTitle("Calendário Abono PIS");
            } else {
                ab.setTitle("Calendário Abono PASEP");
            }
            // The subtitle shows the selected base year that drives every date lookup below.
            ab.setSubtitle("Ano Base " + WorkScheduleConfig.getSelectedBaseYear());
        }

        // Opções do spinner conforme PIS ou PASEP e o ano base
        if (MainPage.benefitType != null && MainPage.benefitType.equals("PIS")) {
            // PIS uses month names for both base years; only the listener treats the positions
            // differently per year.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.meu_spinner, WorkScheduleConfig.monthNames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        } else {
            // For PASEP, the previous base year uses range labels (positions 1 to 8 in the
            // listener) and the current year uses single-digit labels (positions 1 to 10). The two
            // checks are separate ifs, so a year matching neither sets no adapter here.
            if (WorkScheduleConfig.getSelectedBaseYear() == WorkScheduleConfig.getAnoBaseAnt()) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.meu_spinner, WorkScheduleConfig.digitRangeLabels);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
            }
            if (WorkScheduleConfig.getSelectedBaseYear() == WorkScheduleConfig.getAnoBaseAtu()) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.meu_spinner, WorkScheduleConfig.digitLabels);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
            }
        }

        // Position 0 is selected before setupScreen attaches the listener. The listener has no row
        // branch for position 0, so that position fills only message2View.
        spinner.setSelection(0);
        // Runs last because it relies on the bound views and the adapter set above.
        setupScreen();

    }

    private void setupScreen() {

        // Sem internet
        if (!MainPage.isNetworkAvailable(Calend_Saques_Abono.this)) {
            // Offline, the dialog cannot be cancelled and its only button leaves for MainPage, so
            // the labels and the spinner listener are never set up.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setCancelable(false);
            alertDialog.setTitle("Conexão Internet INEXISTENTE!");
            alertDialog.setMessage(getString(R.string.app_msg_internet));
            alertDialog.setNeutralButton("CONTINUAR", (dialogInterface, which) -> goToMainPage(dialogInterface, which));
            AlertDialog dialog = alertDialog.create();
            // The button size is set in the show listener because AlertDialog creates its buttons
            // when the dialog is shown, and getButton returns null before that.
            dialog.setOnShowListener(dialogInterface -> setButtonTextSize(dialog, dialogInterface));
            dialog.show();
        } else {

            if (MainPage.benefitType != null && MainPage.benefitType.equals("PIS")) {
                birthDateLabel.setVisibility(View.VISIBLE);
                registrationEndLabel.setVisibility(View.GONE);
            } else {
                birthDateLabel.setVisibility(View.GONE);
                registrationEndLabel.setVisibility(View.VISIBLE);
            }

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> adapter, View view, int pos, long id) {

                    // Branching goes benefit type, then base year, then position. The position
                    // checks are plain ifs, but their values never overlap, so at most one of them
                    // sets message1View.
                    if (MainPage.benefitType != null && MainPage.benefitType.equals("PIS")) { // Se for PIS

                        // The previous PIS year pairs months: positions 1-2, 3-4 and 5-6 each
                        // share one getter, and 7 to 12 have one each. For example, position 4
                        // calls getAnoBaseAntPisMarAbrDtSaque.
                        if (WorkScheduleConfig.getSelectedBaseYear() == WorkScheduleConfig.getAnoBaseAnt()) {

                            if (pos == 1 || pos == 2) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAntPisJanFevDtSaque());
                            }

                            if (pos == 3 || pos == 4) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAntPisMarAbrDtSaque());
                            }

                            if (pos == 5 || pos == 6) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAntPisMaiJunDtSaque());
                            }

                            if (pos == 7) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAntPisJulDtSaque());
                            }

                            if (pos == 8) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAntPisAgoDtSaque());
                            }

                            if (pos == 9) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAntPisSetDtSaque());
                            }

                            if (pos == 10) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAntPisOutDtSaque());
                            }

                            if (pos == 11) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAntPisNovDtSaque());
                            }

                            if (pos == 12) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAntPisDezDtSaque());
                            }

                            // Set after the position checks for every position, 0 included, while
                            // this base year is selected.
                            message2View.setText(WorkScheduleConfig.getAnoBaseAntPisDtMaxSaque());
                        }

                        // The current PIS year has one getter per position, from 1 (the Jan
                        // getter) to 12 (the Dez getter).
                        if (WorkScheduleConfig.getSelectedBaseYear() == WorkScheduleConfig.getAnoBaseAtu()) {

                            if (pos == 1) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPisJanDtSaque());
                            }

                            if (pos == 2) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPisFevDtSaque());
                            }

                            if (pos == 3) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPisMarDtSaque());
                            }

                            if (pos == 4) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPisAbrDtSaque());
                            }

                            if (pos == 5) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPisMaiDtSaque());
                            }

                            if (pos == 6) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPisJunDtSaque());
                            }

                            if (pos == 7) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPisJulDtSaque());
                            }

                            if (pos == 8) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPisAgoDtSaque());
                            }

                            if (pos == 9) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPisSetDtSaque());
                            }

                            if (pos == 10) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPisOutDtSaque());
                            }

                            if (pos == 11) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPisNovDtSaque());
                            }

                            if (pos == 12) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPisDezDtSaque());
                            }

                            message2View.setText(WorkScheduleConfig.getAnoBaseAtuPisDtMaxSaque());
                        }

                    } else { // Se for PASEP

                        // For the previous PASEP year, positions 1 to 6 call the Final0 to Final5
                        // getters, position 7 calls Final67 and position 8 calls Final89.
                        if (WorkScheduleConfig.getSelectedBaseYear() == WorkScheduleConfig.getAnoBaseAnt()) {

                            if (pos == 1) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAntPasepFinal0DtSaque());
                            }

                            if (pos == 2) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAntPasepFinal1DtSaque());
                            }

                            if (pos == 3) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAntPasepFinal2DtSaque());
                            }

                            if (pos == 4) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAntPasepFinal3DtSaque());
                            }

                            if (pos == 5) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAntPasepFinal4DtSaque());
                            }

                            if (pos == 6) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAntPasepFinal5DtSaque());
                            }

                            if (pos == 7) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAntPasepFinal67DtSaque());
                            }

                            if (pos == 8) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAntPasepFinal89DtSaque());
                            }

                            message2View.setText(WorkScheduleConfig.getAnoBaseAntPasepDtMaxSaque());
                        }

                        // For the current PASEP year, position p calls the getter for ending p -
                        // 1. For example, position 3 calls getAnoBaseAtuPasepFinal2DtSaque and
                        // position 10 calls Final9.
                        if (WorkScheduleConfig.getSelectedBaseYear() == WorkScheduleConfig.getAnoBaseAtu()) {

                            if (pos == 1) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPasepFinal0DtSaque());
                            }

                            if (pos == 2) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPasepFinal1DtSaque());
                            }

                            if (pos == 3) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPasepFinal2DtSaque());
                            }

                            if (pos == 4) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPasepFinal3DtSaque());
                            }

                            if (pos == 5) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPasepFinal4DtSaque());
                            }

                            if (pos == 6) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPasepFinal5DtSaque());
                            }

                            if (pos == 7) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPasepFinal6DtSaque());
                            }

                            if (pos == 8) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPasepFinal7DtSaque());
                            }

                            if (pos == 9) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPasepFinal8DtSaque());
                            }

                            if (pos == 10) {
                                message1View.setText(WorkScheduleConfig.getAnoBaseAtuPasepFinal9DtSaque());
                            }

                            message2View.setText(WorkScheduleConfig.getAnoBaseAtuPasepDtMaxSaque());
                        }

                    }

                }

                // Nothing is cleared, so both message views keep the last text set.
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

    }

    /**
     * Sets the neutral CONTINUAR button text to 18 scaled pixels; this is valid only once the
     * dialog is showing.
     */
    private static void setButtonTextSize(AlertDialog dialog, DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextSize(18f);
    }

    /**
     * Returns to MainPage with CLEAR_TOP; unlike back and up, this path never shows the
     * interstitial.
     */
    private void goToMainPage(DialogInterface dialogInterface, int i) {
        MainPage.pendingIntent = new Intent(this, MainPage.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    /**
     * Binds the five views from act_calend_saques_abono, so it must run after setContentView.
     */
    private void bindViews() {
        birthDateLabel = findViewById(R.id.lbl_Nascimento);
        registrationEndLabel = findViewById(R.id.lbl_Final_Inscr);
        message1View = findViewById(R.id.lbl_Msg1);
        message2View = findViewById(R.id.lbl_Msg2);
        spinner = findViewById(R.id.sp_Nasc_Inscr);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow repeats the back navigation and ad display and returns true to consume the
        // event; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            MainPage.pendingIntent = new Intent(this, MainPage.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(MainPage.pendingIntent);

            if (WorkScheduleConfig.isAdsEnabled() && Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
                Splash.interstitialAd.showAd();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
