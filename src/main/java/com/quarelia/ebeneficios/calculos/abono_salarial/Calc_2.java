/*
 * Second abono eligibility calculator. The user answers three yes/no questions, enters the months
 * and days worked in the selected base year, and picks from one spinner: a birth month for PIS, or
 * an inscription-digit entry for any other type. onCreate clears the calculation values held in
 * static fields of MainPage and WorkScheduleConfig, fills the screen and attaches the listeners.
 * Calcular runs onCalculateClick, then validate, then calculate. calculate stores the day count
 * and abono value back into those shared fields, then opens Calc_Result1 or Calc_Result2 depending
 * on workedThirtyDays.
 */
package com.quarelia.ebeneficios.calculos.abono_salarial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Abono_Salarial;
import com.quarelia.ebeneficios.principal.MainPage;
import com.safedk.android.utils.Logger;

import app.schedule.WorkScheduleConfig;

import util.ConnectionAlert;

public class Calc_2 extends AppCompatActivity {

    /* Layout */

    private TextView lblSubtitulo3, lblSubtitulo4, lblSubtitulo5;
    /**
     * Sim/Não pairs for questions 1, 3 and 4. validate needs one button of each pair checked, and
     * only Sim, Não, Sim can make the result eligible.
     */
    private RadioButton rb1_Sim, rb1_Nao, rb3_Sim, rb3_Nao, rb4_Sim, rb4_Nao;
    /**
     * Raw text fields. Months must parse to 0–12 and days to 0–30 before calculate turns them into
     * a day count.
     */
    private EditText edMeses, edDias;
    private Button btnLimpar, btnCalcular;
    /**
     * The adapter of this single spinner changes with the benefit type, so its position means a
     * month for PIS and an inscription entry otherwise.
     */
    private Spinner spNascimento;

    /* Methds */

    @Override
    public void onBackPressed () {

        // Retorna
        MainPage.pendingIntent = new Intent(this, Abono_Salarial.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedk_Activity_startActivity(Calc_2.this, MainPage.pendingIntent);

    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		setContentView(R.layout.act_calc_2);
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        // The action bar is stored in a static MainPage field that each screen overwrites with its
        // own. The title embeds benefitType and the subtitle embeds the selected base year.
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
            MainPage.actionBar.setTitle("Tenho Direito ao Abono " + MainPage.benefitType + "?" );
            MainPage.actionBar.setSubtitle("Calculadora 2 | Ano Base " + WorkScheduleConfig.getSelectedBaseYear());
        }
        // Must run before the network branch, because bindViews also assigns
        // MainPage.nativeAdContainer, which is hidden there when ads are off.
        bindViews();

        // Init vars
        MainPage.workedThirtyDays = false;
        MainPage.birthMonthName = "";
        MainPage.inscriptionDigit = "";
        WorkScheduleConfig.setWithdrawalDate("");
        MainPage.withdrawalDeadline = "";
        WorkScheduleConfig.setDaysWorked(0);
        MainPage.birthMonthIndex = 0;
        MainPage.inscriptionDigitIndex = 0;
        MainPage.abonoValue = 0;
        MainPage.abonoAverageSalary = 0;

        // Com conexão, carrega o anúncio nativo e monta a tela
        if (MainPage.isNetworkAvailable(this)) {
            if (WorkScheduleConfig.isAdsEnabled()) {
                MainPage mainPage = new MainPage();
                mainPage.loadSplashNativeAd(this);
            } else MainPage.nativeAdContainer.setVisibility(View.GONE);

            // PIS fills the spinner with month names. Any other type, null included, takes the
            // inscription branch, whose list depends on the base year.
            if ((MainPage.benefitType != null) && (MainPage.benefitType.equals("PIS"))) {
                lblSubtitulo5.setText(getString(R.string.lbl_Mes_Nascimento));
                ArrayAdapter<CharSequence> spAdapter = new ArrayAdapter<>(this, R.layout.meu_spinner, WorkScheduleConfig.monthNames);
                spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spNascimento.setAdapter(spAdapter);
            } else {
                lblSubtitulo5.setText(getString(R.string.lbl_Num_Final_Inscr));
                // The previous base year uses digitRangeLabels and the current one uses
                // digitLabels. If the selected year equals neither, no adapter is set here.
                if (WorkScheduleConfig.getSelectedBaseYear() == WorkScheduleConfig.getAnoBaseAnt()) {
                    ArrayAdapter<CharSequence> spAdapter = new ArrayAdapter<>(this, R.layout.meu_spinner, WorkScheduleConfig.digitRangeLabels);
                    spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spNascimento.setAdapter(spAdapter);
                }
                if (WorkScheduleConfig.getSelectedBaseYear() == WorkScheduleConfig.getAnoBaseAtu()) {
                    ArrayAdapter<CharSequence> spAdapter = new ArrayAdapter<>(this, R.layout.meu_spinner, WorkScheduleConfig.digitLabels);
                    spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spNascimento.setAdapter(spAdapter);
                }
            }
            // Starts on the first entry. onCalculateClick and validate treat index 0 as no choice
            // made.
            spNascimento.setSelection(0);
            // Appends a space, the base year and a question mark to the question text taken from
            // the layout.
            lblSubtitulo3.setText(lblSubtitulo3.getText().toString() + " " + WorkScheduleConfig.getSelectedBaseYear() + "?");
            // The threshold is twice WorkScheduleConfig.getSalarioMinimo(), formatted with
            // MainPage.moneyFormat. Calc_Result2 shows the same figure.
            lblSubtitulo4.setText("Seu SALÁRIO BRUTO recebido por mês (no tempo que trabalhou) foi MAIOR que R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getSalarioMinimo()*2.0) + " ?\n\nOBSERVAÇÃO\n"
                    + "Se houve alguma variação do SALÁRIO BRUTO no tempo que trabalhou, utilize a CALCULADORA 1 para uma maior precisão!");

            bindListeners();
        } else ConnectionAlert.show(this);
	}

    /**
     * Each widget is looked up once here, and the other methods use these fields without null
     * checks.
     */
    private void bindViews() {
        MainPage.nativeAdContainer = findViewById(R.id.LL_NativeAd);
        lblSubtitulo3 = findViewById(R.id.lbl_Subtitulo3);
        lblSubtitulo4 = findViewById(R.id.lbl_Subtitulo4);
        lblSubtitulo5 = findViewById(R.id.lbl_Subtitulo5);
        spNascimento = findViewById(R.id.sp_Nascimento);
        rb1_Sim = findViewById(R.id.rb1_Sim);
        rb1_Nao = findViewById(R.id.rb1_Nao);
        rb3_Sim = findViewById(R.id.rb3_Sim);
        rb3_Nao = findViewById(R.id.rb3_Nao);
        rb4_Sim = findViewById(R.id.rb4_Sim);
        rb4_Nao = findViewById(R.id.rb4_Nao);
        edMeses = findViewById(R.id.ed_Meses);
        edDias = findViewById(R.id.ed_Dias);
        btnLimpar = findViewById(R.id.btn_Limpar);
        btnCalcular = findViewById(R.id.btn_Calcular);
    }

    /**
     * Called only from onCreate, and only when a connection is available.
     */
    private void bindListeners() {

        // Seleção de item
        spNascimento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override public void onItemSelected (AdapterView<?> parent, View view, int position, long id) {
                // The position goes to birthMonthIndex for PIS and to inscriptionDigitIndex otherwise. Only one
                // of the two reflects this spinner.
                if ((MainPage.benefitType != null) && (MainPage.benefitType.equals("PIS"))) MainPage.birthMonthIndex = position;
                else MainPage.inscriptionDigitIndex = position;
            }
            @Override public void onNothingSelected (AdapterView<?> parent) {
                // With nothing selected both counters go back to 0, so onCalculateClick refuses to
                // run until a real entry is chosen.
                MainPage.birthMonthIndex = 0;
                MainPage.inscriptionDigitIndex = 0;
            }
        });

        btnCalcular.setOnClickListener(this::onCalculateClick);
        btnLimpar.setOnClickListener(this::onClearClick);

    }
    
    /**
     * Checks the answers in order and stops at the first invalid one with a dialog. Only a fully
     * valid form reaches calculate(). workedThirtyDays is cleared first so an earlier eligible
     * result cannot carry over.
     */
    private void validate () {
        MainPage.workedThirtyDays = false;

        // Valida respostas
        if ((!rb1_Sim.isChecked()) && (!rb1_Nao.isChecked())) MainPage.showMessageDialog(Calc_2.this, "Existe alguma resposta INVÁLIDA! Revise ...");
        else if ((!rb3_Sim.isChecked()) && (!rb3_Nao.isChecked())) MainPage.showMessageDialog(Calc_2.this, "Existe alguma resposta INVÁLIDA! Revise ...");
        else if ((!rb4_Sim.isChecked()) && (!rb4_Nao.isChecked())) MainPage.showMessageDialog(Calc_2.this, "Existe alguma resposta INVÁLIDA! Revise ...");
        else if ((!edMeses.getText().toString().isEmpty()) && (edMeses != null) && ((Integer.parseInt(edMeses.getText().toString())) >= 0) && (Integer.parseInt(edMeses.getText().toString()) <= 12)) {

            // Valida dias
            if ((!edDias.getText().toString().isEmpty()) && (edDias != null) && ((Integer.parseInt(edDias.getText().toString())) >= 0) && (Integer.parseInt(edDias.getText().toString()) <= 30)) {

                // Respostas que levam ao resultado com direito (Calc_Result1)
                if ((rb1_Sim.isChecked()) && (rb3_Nao.isChecked()) && (rb4_Sim.isChecked())) {
                    // Eligibility also needs 30 days: any whole month, or 0 months with days at
                    // 30, the field's maximum. For example, 0 months and 29 days leaves the flag
                    // false and leads to Calc_Result2.
                    if ((Integer.parseInt(edMeses.getText().toString())) > 0) MainPage.workedThirtyDays = true;
                    else if ((Integer.parseInt(edDias.getText().toString())) >= 30) MainPage.workedThirtyDays = true;
                }

                // Ano Base completo
                if ((Integer.parseInt(edMeses.getText().toString())) == 12) edDias.setText("0");

                // A second guard after onCalculateClick. With a non-null benefitType, both indexes
                // at 0 means no spinner choice was made. A null benefitType skips this test and
                // goes straight to calculate.
                if ((MainPage.benefitType != null) && (MainPage.birthMonthIndex == 0) && (MainPage.inscriptionDigitIndex == 0)) {
                    MainPage.showMessageDialog(Calc_2.this, "MÊS DE NASCIMENTO ou Nº FINAL DE INSCRIÇÃO inválido!");
                    spNascimento.requestFocus();
                } else calculate();

            } else {
                // Reached for an empty or out-of-range days value. The months value has already
                // passed.
                MainPage.showMessageDialog(Calc_2.this, "Qtde de Dias INVÁLIDO!\n\nValor VÁLIDO de 1 à 30. Corrija ...");
                edDias.requestFocus();
            }
        } else {
            // Reached for an empty or out-of-range months value. Focus moves to the months field.
            MainPage.showMessageDialog(Calc_2.this, "Qtde de Meses INVÁLIDO!\n\nCorrija ...");
            edMeses.requestFocus();
        }
    }

    /**
     * Turns months and days into a day count, picks the abono value for its band, then opens the
     * result screen chosen by workedThirtyDays.
     */
    private void calculate () {

        // Each month counts as 30 days, e.g. 3 months and 20 days gives 110. With 12 months
        // validate has already set days to 0, so the total is at most 360. Bands start 15 days
        // into a month, so half a month rounds up: 30–44 is one month, 45–74 two, and 110 falls in
        // 105–134, four months. Below 30 no band matches, and abonoValue keeps its previous value,
        // which is 0 after onCreate or resetFields.
        WorkScheduleConfig.setDaysWorked((Integer.parseInt(edMeses.getText().toString()) * 30) + Integer.parseInt(edDias.getText().toString()));

        // Calcula abono
        // Valor conforme os meses trabalhados; a partir de 15 dias conta o mês seguinte

        if ((WorkScheduleConfig.getDaysWorked() >= 30) && (WorkScheduleConfig.getDaysWorked() <= 44)) {
            // These are separate ifs with disjoint ranges, so at most one assigns. For example, 12
            // months gives 360 days and matches only the last band, 345–365.
            MainPage.abonoValue = WorkScheduleConfig.getMes1Days30To44(); }
        if ((WorkScheduleConfig.getDaysWorked() >= 45) && (WorkScheduleConfig.getDaysWorked() <= 74)) {
            MainPage.abonoValue = WorkScheduleConfig.getMes2Days45To74(); }
        if ((WorkScheduleConfig.getDaysWorked() >= 75) && (WorkScheduleConfig.getDaysWorked() <= 104)) {
            MainPage.abonoValue = WorkScheduleConfig.getMes3Days75To104(); }
        if ((WorkScheduleConfig.getDaysWorked() >= 105) && (WorkScheduleConfig.getDaysWorked() <= 134)) {
            MainPage.abonoValue = WorkScheduleConfig.getMes4Days105To134(); }
        if ((WorkScheduleConfig.getDaysWorked() >= 135) && (WorkScheduleConfig.getDaysWorked() <= 164)) {
            MainPage.abonoValue = WorkScheduleConfig.getMes5Days135To164(); }
        if ((WorkScheduleConfig.getDaysWorked() >= 165) && (WorkScheduleConfig.getDaysWorked() <= 194)) {
            MainPage.abonoValue = WorkScheduleConfig.getMes6Days165To194(); }
        if ((WorkScheduleConfig.getDaysWorked() >= 195) && (WorkScheduleConfig.getDaysWorked() <= 224)) {
            MainPage.abonoValue = WorkScheduleConfig.getMes7Days195To224(); }
        if ((WorkScheduleConfig.getDaysWorked() >= 225) && (WorkScheduleConfig.getDaysWorked() <= 254)) {
            MainPage.abonoValue = WorkScheduleConfig.getMes8Days225To254(); }
        if ((WorkScheduleConfig.getDaysWorked() >= 255) && (WorkScheduleConfig.getDaysWorked() <= 284)) {
            MainPage.abonoValue = WorkScheduleConfig.getMes9Days255To284(); }
        if ((WorkScheduleConfig.getDaysWorked() >= 285) && (WorkScheduleConfig.getDaysWorked() <= 314)) {
            MainPage.abonoValue = WorkScheduleConfig.getMes10Days285To314(); }
        if ((WorkScheduleConfig.getDaysWorked() >= 315) && (WorkScheduleConfig.getDaysWorked() <= 344)) {
            MainPage.abonoValue = WorkScheduleConfig.getMes11Days315To344(); }
        if ((WorkScheduleConfig.getDaysWorked() >= 345) && (WorkScheduleConfig.getDaysWorked() <= 365)) {
            MainPage.abonoValue = WorkScheduleConfig.getMes12Days345To365(); }

        // Chama Results
        if (!MainPage.isNetworkAvailable(Calc_2.this)) ConnectionAlert.show(this);
        else {
            // The screen is chosen only by workedThirtyDays from validate, not by the day band.
            // When the connection is missing, daysWorked and abonoValue are still stored above but
            // no screen opens.
            if (MainPage.workedThirtyDays) {
                MainPage.pendingIntent = new Intent(Calc_2.this,Calc_Result1.class);
            } else {
                MainPage.pendingIntent = new Intent(Calc_2.this,Calc_Result2.class);
            }
            // If the result activity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the
            // activities above it instead of stacking another copy on top.
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            safedk_Activity_startActivity(Calc_2.this, MainPage.pendingIntent);
        }
    }

    /**
     * Puts the widgets back to their start state and zeroes the shared daysWorked,
     * workedThirtyDays and abonoValue. The other fields cleared in onCreate are left as they are.
     */
    private void resetFields () {
        // Limpa campos
        rb1_Sim.setChecked(false);
        rb1_Nao.setChecked(false);
        rb3_Sim.setChecked(false); rb4_Sim.setChecked(false);
        rb3_Nao.setChecked(false); rb4_Nao.setChecked(false);
        edMeses.setText(getString(R.string.lbl_Inteiro_Zerado));
        edDias.setText(getString(R.string.lbl_Inteiro_Zerado));
        WorkScheduleConfig.setDaysWorked(0);
        MainPage.workedThirtyDays = false;
        MainPage.abonoValue = 0;
        // Returning the spinner to its first entry brings the choice back to none, so the next
        // Calcular asks for it again.
        spNascimento.setSelection(0);
        rb1_Sim.requestFocus();
    }

    private void onClearClick(View view) {
        // Limpa campos
        resetFields();
    }

    private void onCalculateClick(View view) {
        // When benefitType is null only inscriptionDigitIndex is checked. Otherwise a nonzero value in
        // either counter lets validation run.
        if (((MainPage.benefitType != null) && (MainPage.birthMonthIndex != 0)) || (MainPage.inscriptionDigitIndex != 0)) validate();
        else {
            // Shown instead of running validate when no spinner choice is recorded.
            MainPage.showMessageDialog(Calc_2.this, "Confirme sua data de NASCIMENTO (PIS) ou FINAL DE INSCRIÇÃO (PASEP) por favor!\n\nIsto influencia na data do seu saque.");
        }
    }

    /**
     * Writes a fixed debug line through Logger, then starts the activity. A null intent does
     * nothing. Calc_Result2 and Valor_Abono each carry an identical copy.
     */
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        activity.startActivity(intent);
    }
}
