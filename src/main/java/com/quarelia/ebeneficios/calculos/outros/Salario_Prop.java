/*
 * Computes a prorated salary from the entered gross amount in one of two modes. In monthly mode
 * the gross is divided by the days of a standard 30-day month or of a chosen calendar month, then
 * multiplied by the days worked; in hourly mode it is multiplied by daily hours and by days. INSS
 * and IRRF are then deducted through IrrfHelper. The radio handlers switch which inputs are
 * visible and set WorkScheduleConfig's period type to "M" or "H". calculate reads the widgets and
 * validates each input in turn, using MainPage.validInput as a shared success flag, stops at the
 * first failure with a dialog, and otherwise stores results in the static fields here and in
 * WorkScheduleConfig before starting Salario_Prop_Result when the network is available.
 */
package com.quarelia.ebeneficios.calculos.outros;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;
import com.safedk.android.utils.Logger;

import app.schedule.IrrfHelper;
import app.schedule.WorkScheduleConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import util.MoneyTextWatcher;
import util.ConnectionAlert;

/**
 * Calcula o valor do Salário Proporcional com base no:
 * salário bruto informado,
 * período de trabalho e
 * horas trabalhadas por dia (opcional).
 */

public class Salario_Prop extends AppCompatActivity {

    /**
     * Set to "Padrão" or "Mês" by onCreate, clearFields, the period radio handlers and state
     * restore; calculate never reads it.
     */
    public static String periodo; // Período: mês específico OU padrão
    /**
     * Monthly mode sets it to gross divided by the month's day count, for example 3000 / 30 = 100;
     * hourly mode sets it to gross times daily hours.
     */
    public static double valorHora; // Valor de um dia trabalhado

    /**
     * These statics are reset to 0 at the start of every calculate, so a run that fails validation
     * leaves zeros rather than the previous result.
     */
    public static double salarioMensal; // Salário bruto proporcional
    /**
     * Ends up as salarioMensal minus the INSS value and then minus the IRRF value.
     */
    public static double salarioLiquido; // Salário líquido proporcional
    /**
     * Parsed in both modes; if the parse fails it keeps the 0 from the reset.
     */
    public static double horasDiarias; // Horas trabalhadas por dia (opcional)

    private Spinner spMes;
    private EditText edSalario, edDiasTrabalhados, edHorasDiaria;
    private TextView lblSubtitulo2, lblSubtitulo3, lblSubtitulo4, lblHorasDiaria;
    private RadioButton rbMensal, rbHora, rbMesEspecifico, rb30Dias;
    /**
     * Shown only in monthly mode; onHoraSelected hides it.
     */
    private RadioGroup rgTipo;
    private Button btnCalcular, btnLimpar;

    private void setupListeners() {
        // Formatador para campo edSalario
        edSalario.addTextChangedListener(new MoneyTextWatcher(edSalario));

        // Stores the raw spinner position; calculate treats positions 1 to 12 as month numbers and
        // 0 as no month chosen.
        spMes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                MainPage.selectedMonth = position;
                MainPage.selectedMonthName = spMes.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg) {
                // Only the index is reset here; selectedMonthName keeps whatever it held before.
                MainPage.selectedMonth = 0;
            }
        });

        btnCalcular.setOnClickListener(v -> onCalcularClick(v));
        btnLimpar.setOnClickListener(v -> onLimparClick(v));
        // These radio handlers are click listeners, so they run on user taps only; setChecked in
        // clearFields does not trigger them, which is why clearFields sets the visibility itself.
        rbMensal.setOnClickListener(v -> onMensalSelected(v));
        rbHora.setOnClickListener(v -> onHoraSelected(v));
        rbMesEspecifico.setOnClickListener(v -> onMesEspecificoSelected(v));
        rb30Dias.setOnClickListener(v -> on30DiasSelected(v));
    }

    /**
     * The zeroing below comes first so that every early return through a validation dialog leaves
     * the outputs at 0.
     */
    private void calculate() {
        // Zerar o valor das propriedades antes de calcular o valor
        WorkScheduleConfig.setInssValue (0);
        WorkScheduleConfig.setIrrfBase (0);
        WorkScheduleConfig.setIrrfValue (0);
        WorkScheduleConfig.setGrossSalary (0);
        valorHora = 0;
        salarioMensal = 0;
        salarioLiquido = 0;
        horasDiarias = 0;
        WorkScheduleConfig.setWorkedDays (0);

        // Stays 0 unless the 30-day radio is checked or a specific month is resolved below.
        int limiteMes = 0;

        if (rb30Dias.isChecked()) {
            limiteMes = 30;
        }

        // Preencheu o salario bruto?
        try {
            WorkScheduleConfig.setGrossSalary (Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount = MainPage.parseCurrency(edSalario.getText().toString()))));
            MainPage.validInput = true;
        } catch (NumberFormatException e) {
            MainPage.validInput = false;
        }
        // Este if somente é verdadeiro se o usuário NÃO preencher o salario bruto
        if (WorkScheduleConfig.getGrossSalary() <= 0
                || MainPage.validInput == false) {
            MainPage.showMessageDialog(this, "Salário Inválido!");
            edSalario.requestFocus();

        } else {
            // The day count follows the chosen month only in monthly mode with the specific-month
            // radio checked; for example, position 4 gives 30 days and position 7 gives 31.
            if (rbMensal.isChecked() == true && rbMesEspecifico.isChecked() == true) {
                if (MainPage.selectedMonth != 0) {
                    if (MainPage.selectedMonth == 4
                            || MainPage.selectedMonth == 6
                            || MainPage.selectedMonth == 9
                            || MainPage.selectedMonth == 11) {
                        limiteMes = 30;
                    } // if

                    if (MainPage.selectedMonth == 1
                            || MainPage.selectedMonth == 3
                            || MainPage.selectedMonth == 5
                            || MainPage.selectedMonth == 7
                            || MainPage.selectedMonth == 8
                            || MainPage.selectedMonth == 10
                            || MainPage.selectedMonth == 12) {
                        limiteMes = 31;
                    } // if
                    if (MainPage.selectedMonth == 2) {
                        Calendar calendar = GregorianCalendar.getInstance();
                        int year = calendar.get(Calendar.YEAR);

                        // Builds the text "01/02/<current year>", day 1 of month 2, so that strict
                        // parsing below produces a February date in the running year.
                        String txtData = String.format(MainPage.portugueseBrazilLocale, "%02d", 1) + "/" +
                                String.format(MainPage.portugueseBrazilLocale, "%02d", 2) + "/" +
                                String.format(MainPage.portugueseBrazilLocale, "%04d", year);
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", MainPage.portugueseBrazilLocale);
                        // With lenient parsing off, an impossible date raises ParseException
                        // instead of rolling over into another month.
                        format.setLenient(false);
                        Date date = null;
                        try {
                            date = format.parse(txtData);
                        } catch (ParseException parseException) {
                            parseException.printStackTrace();
                        }
                        calendar.setTime(date);

                        // getActualMaximum gives 29 when the current year is a leap year and 28
                        // otherwise; the year is always the present one, not one the user picks.
                        limiteMes = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                        // Shows the resolved February length to the user as a toast.
                        Toast.makeText(this, "Fevereiro: " + limiteMes, Toast.LENGTH_LONG).show();
                    }
                }
            } // if

            // Mês Especifico selecionado?
            // Este if somente é verdadeiro se o usuário selecionar o mês especifico e NÃO selecionar um mês
            if (rbMensal.isChecked() == true
                    && rbMesEspecifico.isChecked() == true
                    && MainPage.selectedMonth == 0) {
                // Checked only after the month lookup, so with position 0 limiteMes stays 0 and
                // this dialog stops the run before any division.
                MainPage.showMessageDialog(this, "Mês trabalhado INVÁLIDO! Selecione um mês.");
                rbMesEspecifico.requestFocus();

            } else {
                // Calcula o proporcional
                try {
                    // The day count is parsed in both modes, but only monthly mode rejects a value
                    // of 0 or less below; in hourly mode a failed parse simply leaves 0 worked
                    // days.
                    WorkScheduleConfig.setWorkedDays (Integer.parseInt(edDiasTrabalhados.getText().toString()));
                    MainPage.validInput = true;
                } catch (NumberFormatException e) {
                    MainPage.validInput = false;
                }
                // Este if somente é verdadeiro se escolher Mensal e NÃO preencher Qtde de dias
                if (rbMensal.isChecked() == true && (WorkScheduleConfig.getWorkedDays() <= 0
                        || MainPage.validInput == false)) {
                    MainPage.showMessageDialog(this, "Qtde INVÁLIDA de dias trabalhados.");
                    edDiasTrabalhados.requestFocus();

                } else {
                    try {
                        // Overwrites validInput from the previous step, so the check below depends
                        // only on this parse.
                        horasDiarias = Double.parseDouble(edHorasDiaria.getText().toString());
                        MainPage.validInput = true;
                    } catch (NumberFormatException e) {
                        MainPage.validInput = false;
                    }
                    // Este if somente é verdadeiro se escolher Hora e NÃO preencher Qtde de Horas Diaria
                    if (rbHora.isChecked() == true && (horasDiarias <= 0
                            || MainPage.validInput == false)) {
                        MainPage.showMessageDialog(this, "Qtde INVÁLIDA de horas trabalhadas por dia.");
                        edHorasDiaria.requestFocus();

                    } else {
                        // Monthly mode divides by the month length, while hourly mode multiplies
                        // by daily hours; both then apply the same INSS and IRRF steps.
                        if (rbMensal.isChecked()) {
                            // Example: gross 3000 with limiteMes 30 gives 100 per day, and 15
                            // worked days give salarioMensal 1500.
                            valorHora = WorkScheduleConfig.getGrossSalary() / limiteMes;
                            salarioMensal = valorHora * (WorkScheduleConfig.getWorkedDays());

                            // Calcula o INSS
                            IrrfHelper.calculateInss(salarioMensal);

                            // The chained assignment makes salarioLiquido equal to salarioMensal
                            // minus the INSS value read back after calculateInss, and stores that
                            // same amount as the IRRF base.
                            WorkScheduleConfig.setIrrfBase (salarioLiquido = salarioMensal - WorkScheduleConfig.getInssValue());
                            IrrfHelper.calculateIrrf (WorkScheduleConfig.getIrrfBase());
                            // The IRRF value read here is the one available after calculateIrrf
                            // has run on the base set above.
                            salarioLiquido = salarioLiquido - WorkScheduleConfig.getIrrfValue();

                        } else {
                            // Example: a gross field of 20 with 8 daily hours gives 160, and 22
                            // worked days give salarioMensal 3520.
                            valorHora = WorkScheduleConfig.getGrossSalary() * horasDiarias;
                            salarioMensal = valorHora * (WorkScheduleConfig.getWorkedDays());

                            // Calcula o INSS
                            IrrfHelper.calculateInss(salarioMensal);

                            WorkScheduleConfig.setIrrfBase (salarioLiquido = salarioMensal - WorkScheduleConfig.getInssValue());
                            IrrfHelper.calculateIrrf (WorkScheduleConfig.getIrrfBase());
                            salarioLiquido = salarioLiquido - WorkScheduleConfig.getIrrfValue();
                        }

                        // Verifica se existe conexão
                        if (MainPage.isNetworkAvailable(this) == false) {
                            ConnectionAlert.show(this);
                        } else {
                            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing result screen in the task
                            // and removes the activities above it.
                            MainPage.pendingIntent = new Intent(this, Salario_Prop_Result.class);
                            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivityWithLog(this, MainPage.pendingIntent);
                        }
                    }
                }
            }
        }
    }

    /**
     * Switches to monthly mode: hides the month spinner and the hours field, resets the spinner to
     * position 0, the salary to the zero label and the days to 30. It leaves periodo and the
     * 30-day/specific-month radios as they were.
     */
    private void onMensalSelected(View view) {
        lblSubtitulo2.setVisibility(View.VISIBLE);
        rgTipo.setVisibility(View.VISIBLE);
        lblSubtitulo3.setVisibility(View.GONE);
        lblSubtitulo4.setVisibility(View.GONE);
        spMes.setVisibility(View.GONE);
        spMes.setSelection(0);
        lblHorasDiaria.setVisibility(View.GONE);
        edHorasDiaria.setVisibility(View.GONE);
        WorkScheduleConfig.setPeriodType ("M");

        // Limpar o valor da propriedade
        edSalario.setText(R.string.lbl_Real_Zerado);
        edDiasTrabalhados.setText("30");
    }

    /**
     * Switches to hourly mode by hiding the period group and the month spinner and showing the
     * daily-hours input; periodo is left unchanged.
     */
    private void onHoraSelected(View view) {
        lblSubtitulo2.setVisibility(View.GONE);
        rgTipo.setVisibility(View.GONE);
        lblSubtitulo3.setVisibility(View.GONE);
        spMes.setVisibility(View.GONE);
        spMes.setSelection(0);
        lblHorasDiaria.setVisibility(View.VISIBLE);
        edHorasDiaria.setVisibility(View.VISIBLE);
        WorkScheduleConfig.setPeriodType ("H");

        // Limpar o valor da propriedade
        edSalario.setText(R.string.lbl_Real_Zerado);
        edDiasTrabalhados.setText("30");

        lblSubtitulo4.setVisibility(View.VISIBLE);
    }

    /**
     * The day count is cleared to "0", so the user has to enter the days worked in the chosen
     * month before calculate will accept them.
     */
    private void onMesEspecificoSelected(View view) {
        lblSubtitulo3.setVisibility(View.VISIBLE);
        spMes.setVisibility(View.VISIBLE);

        periodo = "Mês";

        edDiasTrabalhados.setText("0");
    }

    /**
     * Returns to the standard 30-day month and clears the month choice so that calculate does not
     * use a stale month index.
     */
    private void on30DiasSelected(View view) {
        lblSubtitulo3.setVisibility(View.GONE);
        spMes.setVisibility(View.GONE);
        spMes.setSelection(0);

        periodo = "Padrão";

        edDiasTrabalhados.setText("30");
    }

    /**
     * Restores monthly, 30-day mode by hand because setChecked does not fire the click handlers;
     * unlike those handlers, it leaves the days field, the hours field and the spinner selection
     * as they are.
     */
    private void clearFields() {
        periodo = "Padrão";
        WorkScheduleConfig.setPeriodType("M");

        // Limpar todos os valores das propriedades
        rbMensal.setChecked(true);
        edSalario.setText(R.string.lbl_Real_Zerado);
        rb30Dias.setChecked(true);
        lblSubtitulo2.setVisibility(View.VISIBLE);
        rgTipo.setVisibility(View.VISIBLE);
        lblSubtitulo3.setVisibility(View.GONE);
        lblSubtitulo4.setVisibility(View.GONE);
        spMes.setVisibility(View.GONE);
        lblHorasDiaria.setVisibility(View.GONE);
        edHorasDiaria.setVisibility(View.GONE);
        // Foca o campo edSalario o usuário preenche o salário bruto quando clicar em Limpar
        edSalario.requestFocus();
    }

    /**
     * Must run before setupListeners and onRestoreInstanceState, since both use these fields.
     */
    private void bindViews() {
        btnCalcular = findViewById(R.id.btn_Calcular);
        btnLimpar = findViewById(R.id.btn_Limpar);
        lblHorasDiaria = findViewById(R.id.lbl_Horas_Diaria);
        lblSubtitulo2 = findViewById(R.id.lbl_Subtitulo2);
        lblSubtitulo3 = findViewById(R.id.lbl_Subtitulo3);
        lblSubtitulo4 = findViewById(R.id.lbl_Subtitulo4);
        spMes = findViewById(R.id.sp_Mes);
        rgTipo = findViewById(R.id.rg_2);
        rbMensal = findViewById(R.id.rb_Mensal);
        rbHora = findViewById(R.id.rb_Hora);
        rbMesEspecifico = findViewById(R.id.rb_Mes_Especifico);
        rb30Dias = findViewById(R.id.rb_30_Dias);
        edSalario = findViewById(R.id.ed_Salario);
        edHorasDiaria = findViewById(R.id.ed_Horas_Diaria);
        edDiasTrabalhados = findViewById(R.id.ed_Dias_Trabalhados);
    }

    // Força voltar à página "CLT Cálculos" quando apertar botão voltar
    @Override
    public void onBackPressed() {
        // The back key always opens Calculos_CLT with CLEAR_TOP instead of simply finishing this
        // screen.
        MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityWithLog(this, MainPage.pendingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_salario_prop);

        bindViews();

        // Adiciona Toolbar
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Set before the network check, so periodo has a value even when the screen opens offline.
        periodo = "Padrão";

        // Verifica se existe conexão
        if (MainPage.isNetworkAvailable(this) == false) {
            ConnectionAlert.show(this);

        } else {
            // Set only when online; offline, the period type keeps whatever value it had before
            // this screen opened.
            WorkScheduleConfig.setPeriodType ("M");

            // Seta os meses do ano
            ArrayAdapter<String> aa2 = new ArrayAdapter<>(Salario_Prop.this, R.layout.meu_spinner, WorkScheduleConfig.monthNames);
            aa2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spMes.setAdapter(aa2);

            setupListeners();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The radios come back checked, so the modes that onCreate reset follow them again. Their
        // handlers would also clear the restored fields, so only the modes are set here.
        if (rbMesEspecifico.isChecked()) {
            lblSubtitulo3.setVisibility(View.VISIBLE);
            spMes.setVisibility(View.VISIBLE);
            periodo = "Mês";
        }
        // Runs after the specific-month block, so when both radios come back checked the hourly
        // layout hides the spinner that block showed.
        if (rbHora.isChecked()) {
            lblSubtitulo2.setVisibility(View.GONE);
            rgTipo.setVisibility(View.GONE);
            lblSubtitulo3.setVisibility(View.GONE);
            spMes.setVisibility(View.GONE);
            lblHorasDiaria.setVisibility(View.VISIBLE);
            edHorasDiaria.setVisibility(View.VISIBLE);
            WorkScheduleConfig.setPeriodType ("H");
            lblSubtitulo4.setVisibility(View.VISIBLE);
        }
    }

    // Calcula o Salário Proporcional
    private void onCalcularClick(View view) {
        calculate();
    }

    // Limpa todos os campos
    private void onLimparClick(View view) {
        clearFields();
    }

    // Inicia a Activity registrando a chamada no log do SafeDK
    public static void startActivityWithLog(Activity activity, Intent intent) {
        // The log line is written even when the intent is null, and in that case nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
