package com.quarelia.ebeneficios.calculos.seguro_desemprego;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Seg_Desemprego;

import util.ConnectionAlert;

public class SD_Direito extends AppCompatActivity {

    private Button btnLimpar, btnCalcular;
    private Spinner spinnerTrabalhador;
    private TextView textPergunta1, textPergunta2, textPergunta3, textPergunta4, textPergunta5, textPergunta6;
    private RadioGroup groupPergunta2, groupPergunta3, groupPergunta4, groupPergunta5, groupPergunta6;
    private RadioButton rbPergunta1Sim, rbPergunta1Nao, rbPergunta2Sim, rbPergunta2Nao, rbPergunta3Sim, rbPergunta3Nao;
    private RadioButton rbPergunta4Sim, rbPergunta4Nao, rbPergunta5Sim, rbPergunta5Nao, rbPergunta6Sim, rbPergunta6Nao;

    /**
     * The order of these entries is the index used by onItemSelected and by the switch in
     * calcular: 0 is formal worker, 1 professional qualification, 2 domestic employee, 3 artisanal
     * fisher, 4 rescued worker. Reordering or inserting an entry changes which questions are shown
     * and which answer pattern is tested for each choice.
     */
    public static final String[] tiposTrabalhador = {"Trabalhador Formal", "Bolsa de Qualificação Profissional", "Empregado Doméstico", "Pescador Artesanal", "Trabalhador Resgatado"};

    /**
     * @param savedInstanceState Sets the layout, toolbar, and user interface
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sd_tenho_direito);

        // Set a Toolbar to replace the ActionBar.
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        // The shared action bar reference in MainPage now points to this screen's toolbar-backed
        // bar, so code that uses MainPage.actionBar acts on this screen.
        MainPage.actionBar = getSupportActionBar();

        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        vincularViews();

        // When offline, the spinner gets no adapter and no listeners are attached. The labels keep
        // their layout text, and neither button responds until this screen is created again while
        // online.
        if (!MainPage.isNetworkAvailable(this)) {
            ConnectionAlert.show(this);
        } else {
            // Both shared values are reset before the adapter is set. This makes them match the
            // initial selection at position 0, and it stops a result from an earlier visit from
            // leading to SD_Parcelas.
            MainPage.workedThirtyDays = false;
            MainPage.workerCategoryIndex = 0;

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.meu_spinner, tiposTrabalhador);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerTrabalhador.setAdapter(adapter);
            // Selecting position 0 makes onItemSelected run once the spinner is laid out, which
            // fills in the labels and visibility for the type 0 questions.
            spinnerTrabalhador.setSelection(0);

            configurarListeners();
        }
    }

    /**
     * Back button returns to Seg_Desemprego
     */
    @Override
    public void onBackPressed() {
        /* A nova Activity zerará todo o conteúdo da pilha até o início */
        MainPage.pendingIntent = new Intent(this, Seg_Desemprego.class);

        // With CLEAR_TOP, if Seg_Desemprego is already in the task, the activities above it,
        // including this one, are finished instead of a second copy being stacked.
        // super.onBackPressed is not called, so leaving this screen depends only on this intent.
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    /**
     * Assigns View objects to respective IDs from layout resource file
     */
    private void vincularViews() {
        spinnerTrabalhador = findViewById(R.id.sp_Trabalhador);

        textPergunta1 = findViewById(R.id.lbl_Pergunta1);
        textPergunta2 = findViewById(R.id.lbl_Pergunta2);
        textPergunta3 = findViewById(R.id.lbl_Pergunta3);
        textPergunta4 = findViewById(R.id.lbl_Pergunta4);
        textPergunta5 = findViewById(R.id.lbl_Pergunta5);
        textPergunta6 = findViewById(R.id.lbl_Pergunta6);

        groupPergunta2 = findViewById(R.id.RG_2);
        groupPergunta3 = findViewById(R.id.RG_3);
        groupPergunta4 = findViewById(R.id.RG_4);
        groupPergunta5 = findViewById(R.id.RG_5);
        groupPergunta6 = findViewById(R.id.RG_6);

        rbPergunta1Sim = findViewById(R.id.rb1_Sim);
        rbPergunta1Nao = findViewById(R.id.rb1_Nao);

        rbPergunta2Sim = findViewById(R.id.rb2_Sim);
        rbPergunta2Nao = findViewById(R.id.rb2_Nao);

        rbPergunta3Sim = findViewById(R.id.rb3_Sim);
        rbPergunta3Nao = findViewById(R.id.rb3_Nao);

        rbPergunta4Sim = findViewById(R.id.rb4_Sim);
        rbPergunta4Nao = findViewById(R.id.rb4_Nao);

        rbPergunta5Sim = findViewById(R.id.rb5_Sim);
        rbPergunta5Nao = findViewById(R.id.rb5_Nao);

        rbPergunta6Sim = findViewById(R.id.rb6_Sim);
        rbPergunta6Nao = findViewById(R.id.rb6_Nao);

        btnLimpar = findViewById(R.id.btn_Limpar);
        btnCalcular = findViewById(R.id.btn_Calcular);
    }

    /**
     * Create listener for each View object
     */
    private void configurarListeners() {
        spinnerTrabalhador.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected position is stored in MainPage.workerCategoryIndex because calcular
                // switches on that value. Without this update, Calcular would check the answers
                // against the previously selected worker type.
                MainPage.workerCategoryIndex = position;

                // Every branch sets the visibility of questions 2 to 6 explicitly, because
                // changing the type must hide groups that the previous type showed. Question 1 is
                // always visible, and only its text changes.
                if (position == 0) {
                    textPergunta1.setText(getString(R.string.seg_desemp_Trab_Formal_lbl_Pergunta1));
                    textPergunta2.setText(getString(R.string.seg_desemp_Trab_Formal_lbl_Pergunta2));
                    textPergunta2.setVisibility(View.VISIBLE);
                    groupPergunta2.setVisibility(View.VISIBLE);
                    textPergunta3.setText(getString(R.string.seg_desemp_Trab_Formal_lbl_Pergunta3));
                    textPergunta3.setVisibility(View.VISIBLE);
                    groupPergunta3.setVisibility(View.VISIBLE);
                    textPergunta4.setText(getString(R.string.seg_desemp_Trab_Formal_lbl_Pergunta4));
                    textPergunta4.setVisibility(View.VISIBLE);
                    groupPergunta4.setVisibility(View.VISIBLE);
                    textPergunta5.setVisibility(View.GONE);
                    groupPergunta5.setVisibility(View.GONE);
                    textPergunta6.setVisibility(View.GONE);
                    groupPergunta6.setVisibility(View.GONE);
                }
                // MainPage.workerCategoryIndex equals position here, since it was assigned just above.
                if (MainPage.workerCategoryIndex == 1) {
                    textPergunta1.setText(getString(R.string.seg_desemp_Qualif_Prof_lbl_Pergunta1));
                    textPergunta2.setVisibility(View.GONE);
                    groupPergunta2.setVisibility(View.GONE);
                    textPergunta3.setVisibility(View.GONE);
                    groupPergunta3.setVisibility(View.GONE);
                    textPergunta4.setVisibility(View.GONE);
                    groupPergunta4.setVisibility(View.GONE);
                    textPergunta5.setVisibility(View.GONE);
                    groupPergunta5.setVisibility(View.GONE);
                    textPergunta6.setVisibility(View.GONE);
                    groupPergunta6.setVisibility(View.GONE);
                }
                if (MainPage.workerCategoryIndex == 2) {
                    textPergunta1.setText(getString(R.string.seg_desemp_Empreg_Domest_lbl_Pergunta1));
                    textPergunta2.setText(getString(R.string.seg_desemp_Empreg_Domest_lbl_Pergunta2));
                    textPergunta2.setVisibility(View.VISIBLE);
                    groupPergunta2.setVisibility(View.VISIBLE);
                    textPergunta3.setText(getString(R.string.seg_desemp_Empreg_Domest_lbl_Pergunta3));
                    textPergunta3.setVisibility(View.VISIBLE);
                    groupPergunta3.setVisibility(View.VISIBLE);
                    textPergunta4.setText(getString(R.string.seg_desemp_Empreg_Domest_lbl_Pergunta4));
                    textPergunta4.setVisibility(View.VISIBLE);
                    groupPergunta4.setVisibility(View.VISIBLE);
                    textPergunta5.setText(getString(R.string.seg_desemp_Empreg_Domest_lbl_Pergunta5));
                    textPergunta5.setVisibility(View.VISIBLE);
                    groupPergunta5.setVisibility(View.VISIBLE);
                    textPergunta6.setText(getString(R.string.seg_desemp_Empreg_Domest_lbl_Pergunta6));
                    textPergunta6.setVisibility(View.VISIBLE);
                    groupPergunta6.setVisibility(View.VISIBLE);
                }
                if (MainPage.workerCategoryIndex == 3) {
                    textPergunta1.setText(getString(R.string.seg_desemp_Pescador_Artesanal_lbl_Pergunta1));
                    textPergunta2.setText(getString(R.string.seg_desemp_Pescador_Artesanal_lbl_Pergunta2));
                    textPergunta2.setVisibility(View.VISIBLE);
                    groupPergunta2.setVisibility(View.VISIBLE);
                    textPergunta3.setText(getString(R.string.seg_desemp_Pescador_Artesanal_lbl_Pergunta3));
                    textPergunta3.setVisibility(View.VISIBLE);
                    groupPergunta3.setVisibility(View.VISIBLE);
                    textPergunta4.setText(getString(R.string.seg_desemp_Pescador_Artesanal_lbl_Pergunta4));
                    textPergunta4.setVisibility(View.VISIBLE);
                    groupPergunta4.setVisibility(View.VISIBLE);
                    textPergunta5.setText(getString(R.string.seg_desemp_Pescador_Artesanal_lbl_Pergunta5));
                    textPergunta5.setVisibility(View.VISIBLE);
                    groupPergunta5.setVisibility(View.VISIBLE);
                    textPergunta6.setVisibility(View.GONE);
                    groupPergunta6.setVisibility(View.GONE);
                }
                if (MainPage.workerCategoryIndex == 4) {
                    textPergunta1.setText(getString(R.string.seg_desemp_Trabalhador_Resgatado_lbl_Pergunta1));
                    textPergunta2.setText(getString(R.string.seg_desemp_Trabalhador_Resgatado_lbl_Pergunta2));
                    textPergunta2.setVisibility(View.VISIBLE);
                    groupPergunta2.setVisibility(View.VISIBLE);
                    textPergunta3.setText(getString(R.string.seg_desemp_Trabalhador_Resgatado_lbl_Pergunta3));
                    textPergunta3.setVisibility(View.VISIBLE);
                    groupPergunta3.setVisibility(View.VISIBLE);
                    textPergunta4.setVisibility(View.GONE);
                    groupPergunta4.setVisibility(View.GONE);
                    textPergunta5.setVisibility(View.GONE);
                    groupPergunta5.setVisibility(View.GONE);
                    textPergunta6.setVisibility(View.GONE);
                    groupPergunta6.setVisibility(View.GONE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no selection, the screen falls back to the type 0 state so that calcular
                // and the labels agree.
                MainPage.workerCategoryIndex = 0;
                textPergunta1.setText(getString(R.string.seg_desemp_Trab_Formal_lbl_Pergunta1));
                textPergunta2.setText(getString(R.string.seg_desemp_Trab_Formal_lbl_Pergunta2));
                textPergunta2.setVisibility(View.VISIBLE);
                groupPergunta2.setVisibility(View.VISIBLE);
                textPergunta3.setText(getString(R.string.seg_desemp_Trab_Formal_lbl_Pergunta3));
                textPergunta3.setVisibility(View.VISIBLE);
                groupPergunta3.setVisibility(View.VISIBLE);
                textPergunta4.setText(getString(R.string.seg_desemp_Trab_Formal_lbl_Pergunta4));
                textPergunta4.setVisibility(View.VISIBLE);
                groupPergunta4.setVisibility(View.VISIBLE);
                textPergunta5.setVisibility(View.GONE);
                groupPergunta5.setVisibility(View.GONE);
                textPergunta6.setVisibility(View.GONE);
                groupPergunta6.setVisibility(View.GONE);
            }
        });

        btnCalcular.setOnClickListener(this::onCalcularClick);

        btnLimpar.setOnClickListener(this::onLimparClick);
    }

    /**
     * Shows the connection alert when offline, otherwise moves to SD_Parcelas
     * or SD_Direito_Result depending on the eligibility flag.
     */
    private void seguirParaResultado() {
        // This offline check runs for every result, eligible or not, so no result screen opens
        // without a connection.
        if (!MainPage.isNetworkAvailable(this)) {
            ConnectionAlert.show(this);
        } else {
            // This flag is true only when calcular matched the eligible pattern for the current
            // type. True opens SD_Parcelas and false opens SD_Direito_Result.
            if (MainPage.workedThirtyDays) {
                MainPage.pendingIntent = new Intent(this, SD_Parcelas.class);
            } else {
                MainPage.pendingIntent = new Intent(this, SD_Direito_Result.class);
            }
            /* A nova Activity zerará todo o conteúdo da pilha até o início */
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(MainPage.pendingIntent);
        }
    }

    /**
     * Checks conditions of each question & send to next page if info is complete
     */
    private void calcular() {
        // This is reset first so an eligible result from an earlier tap cannot carry over. A case
        // sets it back to true only when every answer matches that type's pattern.
        MainPage.workedThirtyDays = false;

        // Only cases 0 to 4 exist, one for each spinner entry. Any other value of
        // MainPage.workerCategoryIndex shows no dialog and opens no screen. Each case reads only the
        // questions visible for its type, so answers left checked on hidden questions are ignored.
        switch (MainPage.workerCategoryIndex) {
            case 0:
                if ( !(rbPergunta1Sim.isChecked() || rbPergunta1Nao.isChecked()) ) {
                    // Info incompleta, repetir a pergunta
                    MainPage.showMessageDialog(this, getString(R.string.lbl_Pergunta_Sem_Resposta));
                    // This break leaves the whole switch. Only the first unanswered question is
                    // reported, and no screen opens until every visible question for this type has
                    // an answer.
                    break;
                }
                if ( !(rbPergunta2Sim.isChecked() || rbPergunta2Nao.isChecked()) ) {
                    // Info incompleta, repetir a pergunta
                    MainPage.showMessageDialog(this, getString(R.string.lbl_Pergunta_Sem_Resposta));
                    break;
                }
                if ( !(rbPergunta3Sim.isChecked() || rbPergunta3Nao.isChecked()) ) {
                    // Info incompleta, repetir a pergunta
                    MainPage.showMessageDialog(this, getString(R.string.lbl_Pergunta_Sem_Resposta));
                    break;
                }
                if ( !(rbPergunta4Sim.isChecked() || rbPergunta4Nao.isChecked()) ) {
                    // Info incompleta, repetir a pergunta
                    MainPage.showMessageDialog(this, getString(R.string.lbl_Pergunta_Sem_Resposta));
                    break;
                }
                // Eligible answers for type 0 are Sim on questions 1 and 2 and Nao on questions 3
                // and 4. Any other complete set of answers goes to SD_Direito_Result.
                if ( rbPergunta1Sim.isChecked() && rbPergunta2Sim.isChecked() && rbPergunta3Nao.isChecked() && rbPergunta4Nao.isChecked() ) {
                    MainPage.workedThirtyDays = true;
                    // seguirParaResultado checks the connection again. This branch only adds an
                    // offline dialog for an eligible answer set, and its OK returns to
                    // Seg_Desemprego. An ineligible set while offline gets the ConnectionAlert
                    // from seguirParaResultado instead.
                    if (MainPage.isNetworkAvailable(this)) {
                        seguirParaResultado();
                    } else {
                        AlertDialog dialog = new AlertDialog.Builder(this).create();
                        dialog.setMessage(getString(R.string.app_msg_internet));
                        // The OK button only starts Seg_Desemprego. workedThirtyDays stays true
                        // until the next calcular, limparRespostas or onCreate while online resets
                        // it.
                        dialog.setButton("OK", this::irSegDesempregoCaso0);
                        dialog.show();
                    }
                } else {
                    seguirParaResultado();
                }
                break;
            case 1:
                if ( !(rbPergunta1Sim.isChecked() || rbPergunta1Nao.isChecked()) ) {
                    // Info incompleta, repetir a pergunta
                    MainPage.showMessageDialog(this, getString(R.string.lbl_Pergunta_Sem_Resposta));
                    break;
                }
                // Type 1 has a single question, and Sim is the only eligible answer.
                if ( rbPergunta1Sim.isChecked() ) {
                    MainPage.workedThirtyDays = true;
                    if (MainPage.isNetworkAvailable(this)) {
                        seguirParaResultado();
                    } else {
                        AlertDialog dialog = new AlertDialog.Builder(this).create();
                        dialog.setMessage(getString(R.string.app_msg_internet));
                        dialog.setButton("OK", this::irSegDesempregoCaso1);
                        dialog.show();
                    }
                } else {
                    seguirParaResultado();
                }
                break;
            case 2:
                if ( !(rbPergunta1Sim.isChecked() || rbPergunta1Nao.isChecked()) ) {
                    // Info incompleta, repetir a pergunta
                    MainPage.showMessageDialog(this, getString(R.string.lbl_Pergunta_Sem_Resposta));
                    break;
                }
                if ( !(rbPergunta2Sim.isChecked() || rbPergunta2Nao.isChecked()) ) {
                    // Info incompleta, repetir a pergunta
                    MainPage.showMessageDialog(this, getString(R.string.lbl_Pergunta_Sem_Resposta));
                    break;
                }
                if ( !(rbPergunta3Sim.isChecked() || rbPergunta3Nao.isChecked()) ) {
                    // Info incompleta, repetir a pergunta
                    MainPage.showMessageDialog(this, getString(R.string.lbl_Pergunta_Sem_Resposta));
                    break;
                }
                if ( !(rbPergunta4Sim.isChecked() || rbPergunta4Nao.isChecked()) ) {
                    // Info incompleta, repetir a pergunta
                    MainPage.showMessageDialog(this, getString(R.string.lbl_Pergunta_Sem_Resposta));
                    break;
                }
                if ( !(rbPergunta5Sim.isChecked() || rbPergunta5Nao.isChecked()) ) {
                    // Info incompleta, repetir a pergunta
                    MainPage.showMessageDialog(this, getString(R.string.lbl_Pergunta_Sem_Resposta));
                    break;
                }
                if ( !(rbPergunta6Sim.isChecked() || rbPergunta6Nao.isChecked()) ) {
                    // Info incompleta, repetir a pergunta
                    MainPage.showMessageDialog(this, getString(R.string.lbl_Pergunta_Sem_Resposta));
                    break;
                }
                // Type 2 uses all six questions: Sim on 1 to 4 and Nao on 5 and 6.
                if ( rbPergunta1Sim.isChecked() && rbPergunta2Sim.isChecked() && rbPergunta3Sim.isChecked() &&
                     rbPergunta4Sim.isChecked() && rbPergunta5Nao.isChecked() && rbPergunta6Nao.isChecked() ) {
                    MainPage.workedThirtyDays = true;
                    if (MainPage.isNetworkAvailable(this)) {
                        seguirParaResultado();
                    } else {
                        AlertDialog dialog = new AlertDialog.Builder(this).create();
                        dialog.setMessage(getString(R.string.app_msg_internet));
                        dialog.setButton("OK", this::irSegDesempregoCaso2);
                        dialog.show();
                    }
                } else {
                    seguirParaResultado();
                }
                break;
            case 3:
                if ( !(rbPergunta1Sim.isChecked() || rbPergunta1Nao.isChecked()) ) {
                    // Info incompleta, repetir a pergunta
                    MainPage.showMessageDialog(this, getString(R.string.lbl_Pergunta_Sem_Resposta));
                    break;
                }
                if ( !(rbPergunta2Sim.isChecked() || rbPergunta2Nao.isChecked()) ) {
                    // Info incompleta, repetir a pergunta
                    MainPage.showMessageDialog(this, getString(R.string.lbl_Pergunta_Sem_Resposta));
                    break;
                }
                if ( !(rbPergunta3Sim.isChecked() || rbPergunta3Nao.isChecked()) ) {
                    // Info incompleta, repetir a pergunta
                    MainPage.showMessageDialog(this, getString(R.string.lbl_Pergunta_Sem_Resposta));
                    break;
                }
                if ( !(rbPergunta4Sim.isChecked() || rbPergunta4Nao.isChecked()) ) {
                    // Info incompleta, repetir a pergunta
                    MainPage.showMessageDialog(this, getString(R.string.lbl_Pergunta_Sem_Resposta));
                    break;
                }
                if ( !(rbPergunta5Sim.isChecked() || rbPergunta5Nao.isChecked()) ) {
                    // Info incompleta, repetir a pergunta
                    MainPage.showMessageDialog(this, getString(R.string.lbl_Pergunta_Sem_Resposta));
                    break;
                }
                // Type 3 uses five questions: Sim on 1, 2 and 4, and Nao on 3 and 5.
                if ( rbPergunta1Sim.isChecked() && rbPergunta2Sim.isChecked() && rbPergunta3Nao.isChecked() &&
                     rbPergunta4Sim.isChecked() && rbPergunta5Nao.isChecked() ) {
                    MainPage.workedThirtyDays = true;
                    if (MainPage.isNetworkAvailable(this)) {
                        seguirParaResultado();
                    } else {
                        AlertDialog dialog = new AlertDialog.Builder(this).create();
                        dialog.setMessage(getString(R.string.app_msg_internet));
                        dialog.setButton("OK", this::irSegDesempregoCaso3);
                        dialog.show();
                    }
                } else {
                    seguirParaResultado();
                }
                break;
            case 4:
                if ( !(rbPergunta1Sim.isChecked() || rbPergunta1Nao.isChecked()) ) {
                    // Info incompleta, repetir a pergunta
                    MainPage.showMessageDialog(this, getString(R.string.lbl_Pergunta_Sem_Resposta));
                    break;
                }
                if ( !(rbPergunta2Sim.isChecked() || rbPergunta2Nao.isChecked()) ) {
                    // Info incompleta, repetir a pergunta
                    MainPage.showMessageDialog(this, getString(R.string.lbl_Pergunta_Sem_Resposta));
                    break;
                }
                if ( !(rbPergunta3Sim.isChecked() || rbPergunta3Nao.isChecked()) ) {
                    // Info incompleta, repetir a pergunta
                    MainPage.showMessageDialog(this, getString(R.string.lbl_Pergunta_Sem_Resposta));
                    break;
                }
                // Type 4 uses three questions: Sim on 1, and Nao on 2 and 3.
                if ( rbPergunta1Sim.isChecked() && rbPergunta2Nao.isChecked() && rbPergunta3Nao.isChecked()) {
                    MainPage.workedThirtyDays = true;
                    if (MainPage.isNetworkAvailable(this)) {
                        seguirParaResultado();
                    } else {
                        AlertDialog dialog = new AlertDialog.Builder(this).create();
                        dialog.setMessage(getString(R.string.app_msg_internet));
                        dialog.setButton("OK", this::irSegDesempregoCaso4);
                        dialog.show();
                    }
                } else {
                    seguirParaResultado();
                }
                break;
        }
    }

    /**
     * Handles a click on the Calcular button.
     *
     * @param view The view that is the source of this event handling.
     */
    private void onCalcularClick(View view){
        calcular();
    }

    /**
     * Handles a click on the Limpar button.
     *
     * @param view The view that is the source of this event handling.
     */
    private void onLimparClick(View view){
        limparRespostas();
    }

    /**
     * Returns to Seg_Desemprego when the no-connection dialog is confirmed.
     *
     * @param dialog The dialog that received the click.
     * @param which The ID of the button that was clicked.
     */
    private void irSegDesempregoCaso0(DialogInterface dialog, int which) {
        // A nova Activity zerará todo o conteúdo da pilha até o início
        MainPage.pendingIntent = new Intent(this, Seg_Desemprego.class);
        // This uses the same CLEAR_TOP return as onBackPressed, so confirming the offline dialog
        // leaves this screen and does not stack another copy of Seg_Desemprego.
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    /**
     * Returns to Seg_Desemprego when the no-connection dialog is confirmed.
     *
     * @param dialog The dialog that received the click.
     * @param which The ID of the button that was clicked.
     */
    private void irSegDesempregoCaso1(DialogInterface dialog, int which) {
        // A nova Activity zerará todo o conteúdo da pilha até o início
        MainPage.pendingIntent = new Intent(this, Seg_Desemprego.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    /**
     * Returns to Seg_Desemprego when the no-connection dialog is confirmed.
     *
     * @param dialog The dialog that received the click.
     * @param which The ID of the button that was clicked.
     */
    private void irSegDesempregoCaso2(DialogInterface dialog, int which) {
        // A nova Activity zerará todo o conteúdo da pilha até o início
        MainPage.pendingIntent = new Intent(this, Seg_Desemprego.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    /**
     * Returns to Seg_Desemprego when the no-connection dialog is confirmed.
     *
     * @param dialog The dialog that received the click.
     * @param which The ID of the button that was clicked.
     */
    private void irSegDesempregoCaso3(DialogInterface dialog, int which) {
        // A nova Activity zerará todo o conteúdo da pilha até o início
        MainPage.pendingIntent = new Intent(this, Seg_Desemprego.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    /**
     * Returns to Seg_Desemprego when the no-connection dialog is confirmed.
     *
     * @param dialog The dialog that received the click.
     * @param which The ID of the button that was clicked.
     */
    private void irSegDesempregoCaso4(DialogInterface dialog, int which) {
        // A nova Activity zerará todo o conteúdo da pilha até o início
        MainPage.pendingIntent = new Intent(this, Seg_Desemprego.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    /**
     * Resets data to defaults.
     */
    private void limparRespostas(){
        // Each button is unchecked on its own, including those of hidden questions. Otherwise
        // answers given for another worker type would still be checked when that type is selected
        // again.
        rbPergunta1Sim.setChecked(false); rbPergunta1Nao.setChecked(false);
        rbPergunta2Sim.setChecked(false); rbPergunta2Nao.setChecked(false);
        rbPergunta3Sim.setChecked(false); rbPergunta3Nao.setChecked(false);
        rbPergunta4Sim.setChecked(false); rbPergunta4Nao.setChecked(false);
        rbPergunta5Sim.setChecked(false); rbPergunta5Nao.setChecked(false);
        rbPergunta6Sim.setChecked(false); rbPergunta6Nao.setChecked(false);
        // MainPage.workerCategoryIndex is not reset here. It keeps its value until the spinner listener
        // runs, and if the spinner was already at 0 it is already 0.
        MainPage.workedThirtyDays = false;
        // A Spinner does not call onItemSelected when the selection is already at position 0. That
        // is why the type 0 labels and visibility are set again explicitly below instead of being
        // left to the listener.
        spinnerTrabalhador.setSelection(0);
        textPergunta1.setText(getString(R.string.seg_desemp_Trab_Formal_lbl_Pergunta1));
        textPergunta2.setText(getString(R.string.seg_desemp_Trab_Formal_lbl_Pergunta2));
        textPergunta2.setVisibility(View.VISIBLE);
        groupPergunta2.setVisibility(View.VISIBLE);
        textPergunta3.setText(getString(R.string.seg_desemp_Trab_Formal_lbl_Pergunta3));
        textPergunta3.setVisibility(View.VISIBLE);
        groupPergunta3.setVisibility(View.VISIBLE);
        textPergunta4.setText(getString(R.string.seg_desemp_Trab_Formal_lbl_Pergunta4));
        textPergunta4.setVisibility(View.VISIBLE);
        groupPergunta4.setVisibility(View.VISIBLE);
        // The texts of questions 5 and 6 are blanked here. onItemSelected sets them again for the
        // types that show these questions.
        textPergunta5.setText("");
        textPergunta5.setVisibility(View.GONE);
        groupPergunta5.setVisibility(View.GONE);
        textPergunta6.setText("");
        textPergunta6.setVisibility(View.GONE);
        groupPergunta6.setVisibility(View.GONE);
    }
}
