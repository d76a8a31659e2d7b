/*
 * Collects a monthly payroll form, checks it field by field, computes gross pay, deductions, net
 * pay and FGTS into the shared static state of WorkScheduleConfig and MainPage, and then opens
 * SL_Resultado. onCreate finds the views, resets the shared values and attaches the listeners only
 * when MainPage.isNetworkAvailable reports a connection. The radio handlers keep tipoCalculo,
 * gorjetasDescontadas and MainPage.hasPericulosidade in step with the checked buttons. The
 * calculate button runs calcular, which zeroes every result, parses the inputs in a fixed order
 * and stops at the first bad one with a message dialog. Once every check passes, it derives the
 * additions and then the INSS, pension and IRRF bases in that order, because each later step reads
 * earlier results back through WorkScheduleConfig getters. It records the screen choices in
 * MainPage along the way and ends by starting the results activity.
 */
package com.quarelia.ebeneficios.calculos.salario_liquido;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;
import com.safedk.android.utils.Logger;

import app.schedule.IrrfHelper;
import app.schedule.WorkScheduleConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.joda.time.DateTime;
import org.joda.time.Days;

import util.ConnectionAlert;
import util.MaskFormatter;
import util.MoneyTextWatcher;

/**
 * Activity for the form. Its instance fields are views looked up once in bindViews, while its
 * public static fields carry calculation state that stays readable after a call of calcular
 * returns.
 */
public class SL extends AppCompatActivity {

    // --- UI
    private Button btnLimpar, btnCalcular, btnAjuda;
    /**
     * Chooses the hours basis. Each selection writes the spinner position to
     * WorkScheduleConfig.setBaseHorasIndex, and positions 5 and 6 reveal the extra divisor input
     * and the monthly load input.
     */
    private Spinner spBaseHoras;
    /**
     * Containers for the two optional inputs. llDivPadrao is visible only while the spinner is at
     * position 5 and llCargaHoraria only at position 6, and resetForm hides both.
     */
    private LinearLayout llDivPadrao, llCargaHoraria;

    /**
     * Inputs that calcular reads as text on each run. Money fields go through
     * MainPage.parseCurrency, counts and percentages through Integer.parseInt, and hour quantities
     * through Double.parseDouble, so each field has to keep the text format its mask or watcher
     * gives it.
     */
    private EditText edDtInicial, edDtFinal, edSalario, edFaltas, edPercPensao, edDependentes, edAdiantamentos,
            edGastosSaude, edOutrosDesc, edAjudaCustos, edGratificacoes, edNumFilhos, edGastoVT, edQtdeVR, edValorVR,
            edPercVR, edDivPadrao, edCargaHoraria, edGorjetas, edPercGorjetas;

    /**
     * Choice radios whose checked state calcular reads directly. The handlers below also enable,
     * disable and clear the three insalubridade degree radios when a rival choice is picked.
     */
    private RadioButton rbCalculoPadrao, rbCalculoEspecifico, rbOpcao3, rbOpcao4, rbInsalubridade,
            rbInsalubridadeZero, rbInsalubridade10, rbInsalubridade20, rbInsalubridade40,
            rbSem1, rbSem2, rbSem3, rbSem4, rbSem5,
            rbFaltasSim, rbFaltasNao, rbDsrSim, rbDsrNao,
            rbDescGorjetasSim, rbDescGorjetasNao;

    /**
     * Captions for the date inputs. They are shown only in the specific-period mode selected by
     * rbCalculoEspecifico.
     */
    private TextView lblDtInicial, lblDtFinal;

    /**
     * Hour quantities for night work and for overtime on weekdays, Saturdays and Sundays or
     * holidays. They are parsed as decimals, so fractional hours are accepted.
     */
    private EditText edQtdeHrs, edQtdeHeSegSex, edQtdeHeSab, edQtdeHeDomFer;

    // --- Estado
    public static String tipoCalculo;
    /**
     * Set by toggleDescGorjetasSim and cleared by toggleDescGorjetasNao, onCreate and resetForm.
     * calcular reads it to choose between two formulas each for the net sum, the IRRF base and the
     * final net total.
     */
    public static boolean gorjetasDescontadas;
    /**
     * faltasValor is set back to 0 before the absence check on every run that passes validation.
     * salarioLiquido holds the sum passed to IrrfHelper.calculateInss, not the final net total,
     * which goes to WorkScheduleConfig.setTotalLiquido.
     */
    public static double faltasValor, salarioLiquido;

    // VT: limite = gastoVt (input), teto = 6% do bruto (calculado)
    public static double vrLimite;   // = gastoVt
    /**
     * calcular zeroes both VT fields at the start and refills them only after validation passes,
     * so a rejected input leaves them at 0.
     */
    public static double vtTeto;     // = bruto*6%

    // ------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sl);
        // The toolbar has to be installed as the support action bar before getSupportActionBar is
        // read and kept in MainPage.actionBar for the up arrow.
        setSupportActionBar(findViewById(R.id.Toolbar));
        MainPage.actionBar = getSupportActionBar();
        // The null check covers a layout or theme that leaves no action bar, in which case the up
        // arrow is simply not shown.
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Views are looked up before the connection check, so the view fields are assigned on both
        // branches and onRestoreInstanceState can use them either way.
        bindViews();

        // Without a connection only ConnectionAlert is shown. The shared state is not reset, the
        // spinner gets no adapter and no listeners are attached, so the buttons on this screen do
        // nothing until the activity is created again while online.
        if (!MainPage.isNetworkAvailable(this)) {
            ConnectionAlert.show(this);
        } else {
            // Static state outlives this screen, so it goes back to the form's defaults here: tips
            // not deducted, zero absence weeks, no night or overtime hours, standard mode and
            // periculosidade off.
            gorjetasDescontadas = false;
            MainPage.absenceWeeks = 0;
            WorkScheduleConfig.setQtdeHorasNoturnas(0.0);
            WorkScheduleConfig.setQtdeHeSegSex(0.0);
            WorkScheduleConfig.setQtdeHeSab(0.0);
            WorkScheduleConfig.setQtdeHeDomFer(0.0);
            // "P" is the standard monthly mode. "E", set by onEspecificoSelected, makes calcular
            // parse both dates and prorate the salary by the days in the period.
            tipoCalculo = "P";
            MainPage.hasPericulosidade = false; // periculosidade desmarcada

            // Spinner
            ArrayAdapter<String> workScheduleAdapter = new ArrayAdapter<>(
                    this, R.layout.meu_spinner, WorkScheduleConfig.workScheduleLabels);
            // The entries come from WorkScheduleConfig.workScheduleLabels, so the positions tested
            // later (5 and 6 in the listener, 0 to 6 in storeMainPageValues) refer to that array's
            // order.
            workScheduleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spBaseHoras.setAdapter(workScheduleAdapter);
            spBaseHoras.setSelection(0);
            // The selection listener is attached only later in bindListeners, so the index for
            // position 0 is written here directly to match the spinner.
            WorkScheduleConfig.setBaseHorasIndex(0); // default 220h

            // Focus starts on the salary, the first value calcular checks after the dates.
            edSalario.requestFocus();
            // Listeners are attached last, after the adapter and the defaults above, so the first
            // events they handle see the initialised state.
            bindListeners();
        }
    }

    // ==== Binders / Listeners

    private void bindListeners() {
        // Máscaras / Money watchers
        edDtInicial.addTextChangedListener(MaskFormatter.create(edDtInicial, "##/##/####"));
        // Both date fields use the dd/MM/yyyy layout that calcular's SimpleDateFormat expects, so
        // a fully typed date parses as it stands.
        edDtFinal.addTextChangedListener(MaskFormatter.create(edDtFinal, "##/##/####"));
        // The one-character mask limits typed dependents to a single digit. calcular still rejects
        // text that does not parse and negative values.
        edDependentes.addTextChangedListener(MaskFormatter.create(edDependentes, "#"));

        // MoneyTextWatcher keeps these fields as currency text, and calcular turns that text back
        // into numbers with MainPage.parseCurrency rather than a plain parse.
        edSalario.addTextChangedListener(new MoneyTextWatcher(edSalario));
        edAdiantamentos.addTextChangedListener(new MoneyTextWatcher(edAdiantamentos));
        edGastosSaude.addTextChangedListener(new MoneyTextWatcher(edGastosSaude));
        edOutrosDesc.addTextChangedListener(new MoneyTextWatcher(edOutrosDesc));
        edAjudaCustos.addTextChangedListener(new MoneyTextWatcher(edAjudaCustos));
        edGratificacoes.addTextChangedListener(new MoneyTextWatcher(edGratificacoes));
        edGorjetas.addTextChangedListener(new MoneyTextWatcher(edGorjetas));
        edGastoVT.addTextChangedListener(new MoneyTextWatcher(edGastoVT));
        edValorVR.addTextChangedListener(new MoneyTextWatcher(edValorVR));

        // Spinner
        spBaseHoras.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection writes the new position first, so the two visibility checks
                // below test the index just chosen.
                WorkScheduleConfig.setBaseHorasIndex(position);
                if (WorkScheduleConfig.getBaseHorasIndex() == 5) {
                    llDivPadrao.setVisibility(View.VISIBLE);
                    // The divisor text goes back to 180 whether the field is shown or hidden, so a
                    // value typed at position 5 does not carry over to another basis. 180 is also
                    // the smallest divisor calcular accepts at position 5.
                    edDivPadrao.setText("180");
                    edDivPadrao.requestFocus();
                } else {
                    llDivPadrao.setVisibility(View.GONE);
                    edDivPadrao.setText("180");
                }
                if (WorkScheduleConfig.getBaseHorasIndex() == 6) {
                    llCargaHoraria.setVisibility(View.VISIBLE);
                    // The monthly load likewise returns to 220 on every selection. calcular parses
                    // it on every run but reports a bad value only when position 6 is selected.
                    edCargaHoraria.setText("220");
                    edCargaHoraria.requestFocus();
                } else {
                    llCargaHoraria.setVisibility(View.GONE);
                    edCargaHoraria.setText("220");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected the basis falls back to index 0, the same default that
                // onCreate and resetForm use.
                WorkScheduleConfig.setBaseHorasIndex(0);
            }
        });

        // Botões / RadioButtons
        btnLimpar.setOnClickListener(this::onLimparClick);
        // Calculation goes through onCalcularClick, which checks the connection again before
        // calling calcular.
        btnCalcular.setOnClickListener(this::onCalcularClick);
        btnAjuda.setOnClickListener(this::onAjudaClick);

        // The two mode radios switch tipoCalculo and the visibility of the date inputs. Neither
        // one clears dates that were already typed.
        rbCalculoPadrao.setOnClickListener(this::onPadraoSelected);
        rbCalculoEspecifico.setOnClickListener(this::onEspecificoSelected);

        // rbOpcao3 drives hasPericulosidade; calcular reads rbOpcao3 into it again before periculosidade is
        // computed.
        rbOpcao3.setOnClickListener(this::toggleOpcao3);
        // Checking rbInsalubridade enables the degree radios and checks rbOpcao4, while
        // rbInsalubridadeZero clears and disables them. calcular rejects insalubridade that has no
        // degree.
        rbInsalubridade.setOnClickListener(this::toggleInsalubridade);
        rbInsalubridadeZero.setOnClickListener(this::toggleInsalubridadeOff);

        // Each tip handler unchecks the other radio and sets gorjetasDescontadas to match the one
        // clicked.
        rbDescGorjetasSim.setOnClickListener(this::toggleDescGorjetasSim);
        rbDescGorjetasNao.setOnClickListener(this::toggleDescGorjetasNao);
    }

    /**
     * Looks up every view once from act_sl. It must run after setContentView and before
     * bindListeners, resetForm or any handler, since all of them dereference these fields.
     */
    private void bindViews() {
        // General
        spBaseHoras = findViewById(R.id.sp_Base_Horas);
        btnLimpar = findViewById(R.id.btn_Limpar);
        btnCalcular = findViewById(R.id.btn_Calcular);
        btnAjuda = findViewById(R.id.btn_Ajuda);

        llDivPadrao = findViewById(R.id.LL_Div_Padrao);
        llCargaHoraria = findViewById(R.id.LL_Carga_Horaria);

        edDtInicial = findViewById(R.id.ed_Dt_Inicial);
        edDtFinal = findViewById(R.id.ed_Dt_Final);
        edSalario = findViewById(R.id.ed_Salario);
        edFaltas = findViewById(R.id.ed_Faltas);
        edPercPensao = findViewById(R.id.ed_Perc_Pensao);
        edDependentes = findViewById(R.id.ed_Dependentes);
        edAdiantamentos = findViewById(R.id.ed_Adiantamentos);
        edGastosSaude = findViewById(R.id.ed_Gastos_Saude);
        edOutrosDesc = findViewById(R.id.ed_Outros_Desc);
        edAjudaCustos = findViewById(R.id.ed_Ajuda_Custos);
        edGratificacoes = findViewById(R.id.ed_Gratificacoes);
        edNumFilhos = findViewById(R.id.ed_Num_Filhos);
        edGastoVT = findViewById(R.id.ed_Gasto_VT);
        edQtdeVR = findViewById(R.id.ed_Qtde_VR);
        edValorVR = findViewById(R.id.ed_Valor_VR);
        edPercVR = findViewById(R.id.ed_Perc_VR);

        edDivPadrao = findViewById(R.id.ed_Div_Padrao);
        edCargaHoraria = findViewById(R.id.ed_Carga_Horaria);

        edGorjetas = findViewById(R.id.ed_Gorjetas);
        edPercGorjetas = findViewById(R.id.ed_Perc_Gorjetas);

        rbCalculoPadrao = findViewById(R.id.rb_Calculo_Padrao);
        rbCalculoEspecifico = findViewById(R.id.rb_Calculo_Especifico);

        // rbOpcao3 drives periculosidade in calcular and storeMainPageValues. rbOpcao4 is the
        // radio that resetForm and toggleInsalubridade check.
        rbOpcao3 = findViewById(R.id.rb3);
        rbOpcao4 = findViewById(R.id.rb4);

        // rb5 switches insalubridade on and rb6 switches it off. rb10, rb20 and rb40 carry the
        // degree, which calcular turns into 10, 20 or 40 percent.
        rbInsalubridade = findViewById(R.id.rb5);
        rbInsalubridadeZero = findViewById(R.id.rb6);
        rbInsalubridade10 = findViewById(R.id.rb10);
        rbInsalubridade20 = findViewById(R.id.rb20);
        rbInsalubridade40 = findViewById(R.id.rb40);

        // calcular maps these five radios to MainPage.absenceWeeks from 1 to 5. If none is
        // checked, the previous value stays.
        rbSem1 = findViewById(R.id.rb_Sem1);
        rbSem2 = findViewById(R.id.rb_Sem2);
        rbSem3 = findViewById(R.id.rb_Sem3);
        rbSem4 = findViewById(R.id.rb_Sem4);
        rbSem5 = findViewById(R.id.rb_Sem5);

        // Yes/no pairs for deducting absences and the weekly rest (DSR). storeMainPageValues
        // records each pair as "S" or "N".
        rbFaltasSim = findViewById(R.id.rb_Faltas_Sim);
        rbFaltasNao = findViewById(R.id.rb_Faltas_Nao);

        rbDsrSim = findViewById(R.id.rb_DSR_Sim);
        rbDsrNao = findViewById(R.id.rb_DSR_Nao);

        rbDescGorjetasSim = findViewById(R.id.rb_Desc_Gorjetas_Sim);
        rbDescGorjetasNao = findViewById(R.id.rb_Desc_Gorjetas_Nao);

        lblDtInicial = findViewById(R.id.lbl_Dt_Inicial);
        lblDtFinal = findViewById(R.id.lbl_Dt_Final);

        edQtdeHrs = findViewById(R.id.ed_Qtde_Hrs);
        edQtdeHeSegSex = findViewById(R.id.ed_Qtde_HE_Seg_Sex);
        edQtdeHeSab = findViewById(R.id.ed_Qtde_HE_Sab);
        edQtdeHeDomFer = findViewById(R.id.ed_Qtde_HE_Dom_Fer);
    }

    // === UI Actions

    private static void onContinuarClick(DialogInterface dialog, int which) {
        // no-op
    }

    /**
     * Restores every input to its zero text and the radios to their defaults. WorkScheduleConfig
     * results are left alone, because calcular zeroes them itself on its next run.
     */
    private void onLimparClick(View v) {
        resetForm();
    }

    private void onAjudaClick(View v) {
        showHelpDialog();
    }

    /**
     * Builds the help text from string resources with bold section titles and shows it in a dialog
     * with one neutral button.
     */
    private void showHelpDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setTitle(Html.fromHtml("<b>" + "AJUDA" + "</b>"));

        // The two-argument Html.fromHtml exists only from API 24 (N). Older devices use the
        // one-argument form, which is why the same markup is built twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBuilder.setMessage(Html.fromHtml(
                    "<br>" +
                            "<br>" +
                            "<b>" + "SALÁRIO BRUTO" + "</b>" + "<br>" + "<br>" +
                            getString(R.string.ajuda_salario_bruto) +
                            "<br>" +
                            "<br>" +
                            "<b>" + "FALTAS INJUSTIFICADAS" + "</b>" + "<br>" + "<br>" +
                            getString(R.string.ajuda_faltas_injustificadas) +
                            "<br>" +
                            "<br>" +
                            "<b>" + "DEPENDENTES" + "</b>" + "<br>" + "<br>" +
                            getString(R.string.ajuda_dependentes) +
                            "<br>" +
                            "<br>" +
                            getString(R.string.ajuda_dependentes1) +
                            "<br>" +
                            "<br>" +
                            getString(R.string.ajuda_dependentes2) +
                            "<br>" +
                            "<br>" +
                            getString(R.string.ajuda_dependentes3) +
                            "<br>" +
                            "<br>" +
                            getString(R.string.ajuda_dependentes4) +
                            "<br>" +
                            "<br>" +
                            getString(R.string.ajuda_dependentes5) +
                            "<br>" +
                            "<br>" +
                            getString(R.string.ajuda_dependentes6) +
                            "<br>" +
                            "<br>" +
                            getString(R.string.ajuda_dependentes7) +
                            "<br>" +
                            "<br>" +
                            getString(R.string.ajuda_dependentes8) +
                            "<br>" +
                            "<br>" +
                            "<b>" + "PENSÃO ALIMENTÍCIA" + "</b>" + "<br>" + "<br>" +
                            getString(R.string.ajuda_pensao) +
                            "<br>" +
                            "<br>" +
                            "<b>" + "ADIANTAMENTOS" + "</b>" + "<br>" + "<br>" +
                            getString(R.string.ajuda_adiantamentos) +
                            "<br>" +
                            "<br>" +
                            "<b>" + "GASTOS COM SAÚDE" + "</b>" + "<br>" + "<br>" +
                            getString(R.string.ajuda_gastos_saude) +
                            "<br>" +
                            "<br>" +
                            "<b>" + "GASTO TOTAL COM TRANSPORTE" + "</b>" + "<br>" + "<br>" +
                            getString(R.string.ajuda_transporte)
                    , Html.FROM_HTML_MODE_LEGACY));

        } else {
            // noinspection deprecation
            mBuilder.setMessage(Html.fromHtml(
                    "<br>" +
                            "<br>" +
                            "<b>" + "SALÁRIO BRUTO" + "</b>" + "<br>" + "<br>" +
                            getString(R.string.ajuda_salario_bruto) +
                            "<br>" +
                            "<br>" +
                            "<b>" + "FALTAS INJUSTIFICADAS" + "</b>" + "<br>" + "<br>" +
                            getString(R.string.ajuda_faltas_injustificadas) +
                            "<br>" +
                            "<br>" +
                            "<b>" + "DEPENDENTES" + "</b>" + "<br>" + "<br>" +
                            getString(R.string.ajuda_dependentes) +
                            "<br>" +
                            "<br>" +
                            getString(R.string.ajuda_dependentes1) +
                            "<br>" +
                            "<br>" +
                            getString(R.string.ajuda_dependentes2) +
                            "<br>" +
                            "<br>" +
                            getString(R.string.ajuda_dependentes3) +
                            "<br>" +
                            "<br>" +
                            getString(R.string.ajuda_dependentes4) +
                            "<br>" +
                            "<br>" +
                            getString(R.string.ajuda_dependentes5) +
                            "<br>" +
                            "<br>" +
                            getString(R.string.ajuda_dependentes6) +
                            "<br>" +
                            "<br>" +
                            getString(R.string.ajuda_dependentes7) +
                            "<br>" +
                            "<br>" +
                            getString(R.string.ajuda_dependentes8) +
                            "<br>" +
                            "<br>" +
                            "<b>" + "PENSÃO ALIMENTÍCIA" + "</b>" + "<br>" + "<br>" +
                            getString(R.string.ajuda_pensao) +
                            "<br>" +
                            "<br>" +
                            "<b>" + "ADIANTAMENTOS" + "</b>" + "<br>" + "<br>" +
                            getString(R.string.ajuda_adiantamentos) +
                            "<br>" +
                            "<br>" +
                            "<b>" + "GASTOS COM SAÚDE" + "</b>" + "<br>" + "<br>" +
                            getString(R.string.ajuda_gastos_saude) +
                            "<br>" +
                            "<br>" +
                            "<b>" + "GASTO TOTAL COM TRANSPORTE" + "</b>" + "<br>" + "<br>" +
                            getString(R.string.ajuda_transporte)
            ));
        }

        // The neutral button only closes the dialog. AlertDialog dismisses itself after a button
        // click, and onContinuarClick adds nothing to that.
        mBuilder.setNeutralButton("CONTINUAR", (dialog, which) -> onContinuarClick(dialog, which));

        AlertDialog alertDialog = mBuilder.create();
        // The button is styled from the show listener because AlertDialog creates its buttons only
        // when it is shown, and getButton returns null before that.
        alertDialog.setOnShowListener(dialog -> styleDialogButton(alertDialog, dialog));
        alertDialog.show();
    }

    private static void styleDialogButton(AlertDialog alertDialog, DialogInterface dialogInterface) {
        Button btn = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        // setTextSize(float) takes scaled pixels, so the button text is 20sp.
        btn.setTextSize(20);
    }

    /**
     * Returns the form to its start state: standard mode with hidden dates, zero amounts, one
     * week, no absence or DSR deduction, tips not deducted, a VR percentage of 20, neither
     * periculosidade nor insalubridade, and the first hours basis.
     */
    private void resetForm() {
        rbCalculoPadrao.setChecked(true);
        tipoCalculo = "P";
        // Hiding and clearing the dates mirrors onPadraoSelected, so a later switch to specific
        // mode starts with empty dates.
        lblDtInicial.setVisibility(View.GONE);
        edDtInicial.setText("");
        edDtInicial.setVisibility(View.GONE);
        lblDtFinal.setVisibility(View.GONE);
        edDtFinal.setText("");
        edDtFinal.setVisibility(View.GONE);

        // The zero texts come from string resources and must stay parseable by
        // MainPage.parseCurrency for money fields and by Integer.parseInt for counts, or the next
        // calcular run stops at that field.
        edSalario.setText(R.string.lbl_Real_Zerado);
        edDependentes.setText(R.string.lbl_Inteiro_Zerado);
        edPercPensao.setText(R.string.lbl_Inteiro_Zerado);
        edAdiantamentos.setText(R.string.lbl_Real_Zerado);
        edGastosSaude.setText(R.string.lbl_Real_Zerado);
        edOutrosDesc.setText(R.string.lbl_Real_Zerado);
        edAjudaCustos.setText(R.string.lbl_Real_Zerado);
        edGratificacoes.setText(R.string.lbl_Real_Zerado);
        edFaltas.setText(R.string.lbl_Inteiro_Zerado);

        // rbSem1 is the default, so after a reset calcular sets absenceWeeks to 1 even with no
        // absences. The DSR deduction applies it only once there is at least one absence and
        // rbDsrSim is checked.
        rbSem1.setChecked(true);
        rbFaltasNao.setChecked(true);
        rbDsrNao.setChecked(true);

        edGorjetas.setText(R.string.lbl_Real_Zerado);
        edPercGorjetas.setText(R.string.lbl_Inteiro_Zerado);

        // gorjetasDescontadas is cleared together with the radios because setChecked does not run
        // the click handlers that normally keep it in step.
        rbDescGorjetasSim.setChecked(false);
        rbDescGorjetasNao.setChecked(true);
        gorjetasDescontadas = false;

        edNumFilhos.setText(R.string.lbl_Inteiro_Zerado);
        edGastoVT.setText(R.string.lbl_Real_Zerado);
        edQtdeVR.setText(R.string.lbl_Inteiro_Zerado);
        edValorVR.setText(R.string.lbl_Real_Zerado);
        // 20 is also the largest VR discount percentage that calcular accepts.
        edPercVR.setText("20");

        rbOpcao4.setChecked(true);

        // The degree radios are disabled as well as unchecked, matching toggleInsalubridadeOff, so
        // they stay unavailable until insalubridade is chosen again.
        rbInsalubridadeZero.setChecked(true);
        rbInsalubridade10.setChecked(false);
        rbInsalubridade10.setEnabled(false);
        rbInsalubridade20.setChecked(false);
        rbInsalubridade20.setEnabled(false);
        rbInsalubridade40.setChecked(false);
        rbInsalubridade40.setEnabled(false);

        // If the spinner is already at 0, no selection event follows, so the optional inputs are
        // refilled and hidden here directly as well.
        spBaseHoras.setSelection(0);
        edDivPadrao.setText("180");
        llDivPadrao.setVisibility(View.GONE);
        edCargaHoraria.setText("220");
        llCargaHoraria.setVisibility(View.GONE);

        edQtdeHrs.setText(R.string.lbl_Inteiro_Zerado);
        edQtdeHeSegSex.setText(R.string.lbl_Inteiro_Zerado);
        edQtdeHeSab.setText(R.string.lbl_Inteiro_Zerado);
        edQtdeHeDomFer.setText(R.string.lbl_Inteiro_Zerado);
    }

    /**
     * The connection is checked again when the button is pressed. Without one, only a short Toast
     * appears and nothing is computed.
     */
    private void onCalcularClick(View v) {
        if (!MainPage.isNetworkAvailable(this)) {
            Toast.makeText(this, "Sem CONEXÃO Internet! \n\nHabilite a conexão INTERNET e tente novamente!", Toast.LENGTH_SHORT).show();
        } else {
            calcular();
        }
    }

    // === Cálculo principal

    private void calcular() {
        // Semanas
        if (rbSem1.isChecked()) MainPage.absenceWeeks = 1;
        else if (rbSem2.isChecked()) MainPage.absenceWeeks = 2;
        else if (rbSem3.isChecked()) MainPage.absenceWeeks = 3;
        else if (rbSem4.isChecked()) MainPage.absenceWeeks = 4;
        else if (rbSem5.isChecked()) MainPage.absenceWeeks = 5;

        // Zera valores
        WorkScheduleConfig.setTotalBruto(0.0);
        // Every WorkScheduleConfig result is zeroed before validation. Some values below are set
        // only inside conditions (retained tips, family allowance, periculosidade, insalubridade,
        // DSR discount), so they depend on this reset to read 0 when their condition is false or
        // an earlier run filled them.
        WorkScheduleConfig.setTotalLiquido(0.0);
        WorkScheduleConfig.setSalarioBruto(0.0);
        WorkScheduleConfig.setAdiantamentos(0.0);
        WorkScheduleConfig.setGastosSaude(0.0);
        WorkScheduleConfig.setOutrosDesc(0.0);
        WorkScheduleConfig.setDescontoVt(0.0);
        WorkScheduleConfig.setValorVr(0.0);
        WorkScheduleConfig.setDescontoVr(0.0);
        WorkScheduleConfig.setIrrfValue(0.0);
        WorkScheduleConfig.setBaseIrrf(0.0);
        WorkScheduleConfig.setValorPensao(0.0);
        WorkScheduleConfig.setSalarioFamilia(0.0);
        WorkScheduleConfig.setValorHorasExtras(0.0);
        WorkScheduleConfig.setValorHeSegSex(0.0);
        WorkScheduleConfig.setValorHeSab(0.0);
        WorkScheduleConfig.setValorHeDomFer(0.0);
        WorkScheduleConfig.setInssValue(0.0);
        WorkScheduleConfig.setAjudaCustos(0.0);
        WorkScheduleConfig.setGratificacao(0.0);
        WorkScheduleConfig.setValorHora(0.0);
        WorkScheduleConfig.setValorHoraNoturna(0.0);
        WorkScheduleConfig.setAdicionalNoturno(0.0);
        WorkScheduleConfig.setPericulosidade(0.0);
        WorkScheduleConfig.setInsalubridade(0.0);
        WorkScheduleConfig.setDsrHorasExtras(0.0);
        WorkScheduleConfig.setDescontoDsr(0.0);
        WorkScheduleConfig.setGorjetas(0.0);
        WorkScheduleConfig.setGorjetasRetidas(0.0);
        WorkScheduleConfig.setGorjetasRepasse(0.0);
        WorkScheduleConfig.setNumDependentes(0);
        WorkScheduleConfig.setQtdeFaltas(0);
        WorkScheduleConfig.setCargaHoraria(0);
        WorkScheduleConfig.setPercInsalubridade(0);
        WorkScheduleConfig.setQtdeVr(0);
        WorkScheduleConfig.setDivisorHoras(0);
        WorkScheduleConfig.setPercGorjetas(0.0);

        // Default VR percentage. It is replaced once edPercVR parses, and a parse failure ends the
        // run before the value is used.
        MainPage.vrDiscountPercent = 20;
        // The overtime percentage texts start each run as "0 %".
        WorkScheduleConfig.setPercHeSegSexTexto("0 %");
        WorkScheduleConfig.setPercHeSabTexto("0 %");

        // VT/VR
        vrLimite = 0.0;
        vtTeto = 0.0;

        // Datas
        WorkScheduleConfig.setDtInicialTexto(edDtInicial.getText().toString());
        // The raw date texts are stored in both modes, but storeMainPageValues copies them to
        // MainPage only in specific mode.
        WorkScheduleConfig.setDtFinalTexto(edDtFinal.getText().toString());
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", MainPage.portugueseBrazilLocale);
        // Non-lenient parsing throws ParseException for a day that does not exist, such as a day
        // 31 in February, instead of rolling it into the next month. The outer catch turns that
        // into a Toast.
        df.setLenient(false);

        // The try spans the whole calculation, but only the two df.parse calls in specific mode
        // can throw ParseException.
        try {
            // In standard mode the dates are never parsed, so MainPage.startDate and
            // MainPage.endDate keep whatever an earlier specific run stored.
            if (tipoCalculo.equals("E")) {
                MainPage.startDate = df.parse(WorkScheduleConfig.getDtInicialTexto());
                MainPage.endDate = df.parse(WorkScheduleConfig.getDtFinalTexto());

                // The Calendar fields are read out and rebuilt as Joda DateTime values at
                // midnight, so Days.daysBetween counts whole calendar days between the two dates.
                Calendar c = GregorianCalendar.getInstance();
                c.setTime(MainPage.startDate);
                int dia = c.get(Calendar.DAY_OF_MONTH);
                int mes = c.get(Calendar.MONTH);
                int ano = c.get(Calendar.YEAR);

                // Day, month and year are stored as text padded to at least two digits. A
                // four-digit year keeps all four.
                WorkScheduleConfig.setDiaInicial(String.format(MainPage.portugueseBrazilLocale, "%02d", dia));
                WorkScheduleConfig.setMesInicial(String.format(MainPage.portugueseBrazilLocale, "%02d", mes));
                WorkScheduleConfig.setAnoInicial(String.format(MainPage.portugueseBrazilLocale, "%02d", ano));

                // Calendar.MONTH is zero-based, so DateTime receives mes + 1.
                DateTime dataInicial = new DateTime(ano, mes + 1, dia, 0, 0);

                c.setTime(MainPage.endDate);
                dia = c.get(Calendar.DAY_OF_MONTH);
                mes = c.get(Calendar.MONTH);
                ano = c.get(Calendar.YEAR);

                WorkScheduleConfig.setDiaFinal(String.format(MainPage.portugueseBrazilLocale, "%02d", dia));
                WorkScheduleConfig.setMesFinal(String.format(MainPage.portugueseBrazilLocale, "%02d", mes));
                WorkScheduleConfig.setAnoFinal(String.format(MainPage.portugueseBrazilLocale, "%02d", ano));

                DateTime dataFinal = new DateTime(ano, mes + 1, dia, 0, 0);

                // Adding 1 makes the period inclusive: from day 1 to day 15 of the same month
                // gives 14 + 1 = 15 days, and the same day twice gives 1.
                WorkScheduleConfig.setQtdeDiasPeriodo(Days.daysBetween(dataInicial, dataFinal).getDays() + 1);
            }

            // Salário
            MainPage.validInput = true;
            // Each field below follows the same pattern: set validInput to true, parse, and set it
            // to false on NumberFormatException. The check after each try shows a dialog for the
            // first bad value and skips every later step.
            try {
                MainPage.lastAmount = MainPage.parseCurrency(edSalario.getText().toString());
                MainPage.lastValue = String.valueOf(MainPage.lastAmount);
                WorkScheduleConfig.setSalarioBruto(Double.parseDouble(MainPage.lastValue));
                // In specific mode the monthly salary becomes a 30-day prorate: 3000 over 15 days
                // gives 3000 / 30 * 15 = 1500. Every later step that reads getSalarioBruto, such
                // as periculosidade and the absence value, works on this prorated amount.
                if (tipoCalculo.equals("E")) {
                    // Proporcional aos dias do período
                    WorkScheduleConfig.setSalarioBruto((WorkScheduleConfig.getSalarioBruto() / 30.0) * WorkScheduleConfig.getQtdeDiasPeriodo());
                }
            } catch (NumberFormatException e) {
                MainPage.validInput = false;
            }

            // Checks & validações
            if (tipoCalculo.equals("E") && (MainPage.endDate.getTime() < MainPage.startDate.getTime())) {
                // Date order is checked first. When the final date comes before the initial one,
                // the inclusive day count is zero or less, so the prorated salary is too, and
                // without this branch the salary message would be shown instead.
                MainPage.showMessageDialog(this, "Data FINAL anterior a data INICIAL! Corrija...");
            } else if (WorkScheduleConfig.getSalarioBruto() <= 0 || !MainPage.validInput) {
                // The salary, after any prorate, must be greater than zero and must have parsed.
                MainPage.showMessageDialog(this, "Salário BRUTO Inválido!");
            } else {
                // Faltas
                MainPage.validInput = true;
                try {
                    // The absence count must parse as an integer and must not be negative.
                    WorkScheduleConfig.setQtdeFaltas(Integer.parseInt(edFaltas.getText().toString()));
                } catch (NumberFormatException e) {
                    MainPage.validInput = false;
                }

                if (WorkScheduleConfig.getQtdeFaltas() < 0 || !MainPage.validInput) {
                    MainPage.showMessageDialog(this, "Qtde de FALTAS Inválida!");
                } else if (WorkScheduleConfig.getQtdeFaltas() != 0 && WorkScheduleConfig.getQtdeFaltas() < MainPage.absenceWeeks) {
                    // A nonzero absence count below the selected weeks is refused: 1 absence with
                    // 2 weeks fails here, while 0 absences pass with any week selected.
                    MainPage.showMessageDialog(this, "A qtde de FALTAS está menor que a qtde de SEMANAS!");
                } else {
                    // Dependentes
                    MainPage.validInput = true;
                    try {
                        WorkScheduleConfig.setNumDependentes(Integer.parseInt(edDependentes.getText().toString()));
                    } catch (NumberFormatException e) {
                        MainPage.validInput = false;
                    }

                    if (WorkScheduleConfig.getNumDependentes() < 0 || !MainPage.validInput) {
                        MainPage.showMessageDialog(this, "Nº de DEPENDENTES Inválido!");
                    } else {
                        // Pensão
                        MainPage.validInput = true;
                        try {
                            // The alimony percentage is accepted from 0 to 33. A value of 0 later
                            // skips the pension calculation entirely.
                            WorkScheduleConfig.setPercPensao(Integer.parseInt(edPercPensao.getText().toString()));
                        } catch (NumberFormatException e) {
                            MainPage.validInput = false;
                        }

                        if (WorkScheduleConfig.getPercPensao() < 0 || WorkScheduleConfig.getPercPensao() > 33 || !MainPage.validInput) {
                            MainPage.showMessageDialog(this, "Percentual da PENSÃO ALIMENTÍCIA inválido!");
                        } else {
                            // Adiantamentos
                            MainPage.validInput = true;
                            try {
                                MainPage.lastAmount = MainPage.parseCurrency(edAdiantamentos.getText().toString());
                                MainPage.lastValue = String.valueOf(MainPage.lastAmount);
                                WorkScheduleConfig.setAdiantamentos(Double.parseDouble(MainPage.lastValue));
                            } catch (NumberFormatException e) {
                                MainPage.validInput = false;
                            }

                            // Advances, health costs, other deductions, cost aid, bonuses and tips
                            // must each be zero or more. The VR value further down follows a
                            // different rule tied to the VR quantity.
                            if (WorkScheduleConfig.getAdiantamentos() < 0 || !MainPage.validInput) {
                                MainPage.showMessageDialog(this, "Valor do ADIANTAMENTO inválido!");
                            } else {
                                // Plano de saúde
                                MainPage.validInput = true;
                                try {
                                    MainPage.lastAmount = MainPage.parseCurrency(edGastosSaude.getText().toString());
                                    MainPage.lastValue = String.valueOf(MainPage.lastAmount);
                                    WorkScheduleConfig.setGastosSaude(Double.parseDouble(MainPage.lastValue));
                                } catch (NumberFormatException e) {
                                    MainPage.validInput = false;
                                }

                                if (WorkScheduleConfig.getGastosSaude() < 0 || !MainPage.validInput) {
                                    MainPage.showMessageDialog(this, "Valor do PLANO DE SAÚDE inválido!");
                                } else {
                                    // Outros descontos
                                    MainPage.validInput = true;
                                    try {
                                        MainPage.lastAmount = MainPage.parseCurrency(edOutrosDesc.getText().toString());
                                        MainPage.lastValue = String.valueOf(MainPage.lastAmount);
                                        WorkScheduleConfig.setOutrosDesc(Double.parseDouble(MainPage.lastValue));
                                    } catch (NumberFormatException e) {
                                        MainPage.validInput = false;
                                    }

                                    if (WorkScheduleConfig.getOutrosDesc() < 0 || !MainPage.validInput) {
                                        MainPage.showMessageDialog(this, "Outros DESCONTOS inválido!");
                                    } else {
                                        // Ajuda de custos
                                        MainPage.validInput = true;
                                        try {
                                            MainPage.lastAmount = MainPage.parseCurrency(edAjudaCustos.getText().toString());
                                            MainPage.lastValue = String.valueOf(MainPage.lastAmount);
                                            WorkScheduleConfig.setAjudaCustos(Double.parseDouble(MainPage.lastValue));
                                        } catch (NumberFormatException e) {
                                            MainPage.validInput = false;
                                        }

                                        if (WorkScheduleConfig.getAjudaCustos() < 0 || !MainPage.validInput) {
                                            MainPage.showMessageDialog(this, "Valor da AJUDA DE CUSTOS inválido!");
                                        } else {
                                            // Gratificações
                                            MainPage.validInput = true;
                                            try {
                                                MainPage.lastAmount = MainPage.parseCurrency(edGratificacoes.getText().toString());
                                                MainPage.lastValue = String.valueOf(MainPage.lastAmount);
                                                WorkScheduleConfig.setGratificacao(Double.parseDouble(MainPage.lastValue));
                                            } catch (NumberFormatException e) {
                                                MainPage.validInput = false;
                                            }

                                            if (WorkScheduleConfig.getGratificacao() < 0 || !MainPage.validInput) {
                                                MainPage.showMessageDialog(this, "Valor da GRATIFICAÇÃO inválido!");
                                            } else {
                                                // Gorjetas
                                                MainPage.validInput = true;
                                                try {
                                                    MainPage.lastAmount = MainPage.parseCurrency(edGorjetas.getText().toString());
                                                    MainPage.lastValue = String.valueOf(MainPage.lastAmount);
                                                    WorkScheduleConfig.setGorjetas(Double.parseDouble(MainPage.lastValue));
                                                } catch (NumberFormatException e) {
                                                    MainPage.validInput = false;
                                                }

                                                if (WorkScheduleConfig.getGorjetas() < 0 || !MainPage.validInput) {
                                                    MainPage.showMessageDialog(this, "Valor das GORJETAS inválido!");
                                                } else {
                                                    // % Gorjetas
                                                    MainPage.validInput = true;
                                                    try {
                                                        // The tip retention percentage must parse as an
                                                        // integer and must not be negative. It is applied
                                                        // only when the tips are positive too.
                                                        WorkScheduleConfig.setPercGorjetas(Integer.parseInt(edPercGorjetas.getText().toString()));
                                                    } catch (NumberFormatException e) {
                                                        MainPage.validInput = false;
                                                    }

                                                    if (WorkScheduleConfig.getPercGorjetas() < 0 || !MainPage.validInput) {
                                                        MainPage.showMessageDialog(this, "Valor percentual da RETENÇÃO de GORJETAS inválido!");
                                                    } else {
                                                        // Nº de filhos
                                                        MainPage.validInput = true;
                                                        // Number of children for the family allowance. It
                                                        // affects the result only when the salary is at or
                                                        // below getSfFx1.
                                                        try {
                                                            WorkScheduleConfig.setNumFilhos(Integer.parseInt(edNumFilhos.getText().toString()));
                                                        } catch (NumberFormatException e) {
                                                            MainPage.validInput = false;
                                                        }

                                                        if (WorkScheduleConfig.getNumFilhos() < 0 || !MainPage.validInput) {
                                                            MainPage.showMessageDialog(this, "Nº de filhos do SALÁRIO-FAMÍLIA inválido!");
                                                        } else {
                                                            // Gasto VT
                                                            MainPage.validInput = true;
                                                            try {
                                                                MainPage.lastAmount = MainPage.parseCurrency(edGastoVT.getText().toString());
                                                                MainPage.lastValue = String.valueOf(MainPage.lastAmount);
                                                                // The transport expense is the user's cap on the VT
                                                                // discount. It is compared later with 6% of the
                                                                // salary, and the smaller of the two is deducted.
                                                                WorkScheduleConfig.setGastoVt(Double.parseDouble(MainPage.lastValue));
                                                            } catch (NumberFormatException e) {
                                                                MainPage.validInput = false;
                                                            }

                                                            if (WorkScheduleConfig.getGastoVt() < 0 || !MainPage.validInput) {
                                                                MainPage.showMessageDialog(this, "Gasto total com TRANSPORTE inválido!");
                                                            } else {
                                                                // Qtde VR
                                                                MainPage.validInput = true;
                                                                try {
                                                                    // The VR quantity must not be negative. Zero means
                                                                    // no VR, which also lets the VR value stay at zero.
                                                                    WorkScheduleConfig.setQtdeVr(Integer.parseInt(edQtdeVR.getText().toString()));
                                                                } catch (NumberFormatException e) {
                                                                    MainPage.validInput = false;
                                                                }

                                                                if (WorkScheduleConfig.getQtdeVr() < 0 || !MainPage.validInput) {
                                                                    MainPage.showMessageDialog(this, "Qtde de VALE ALIMENTAÇÃO Inválido!");
                                                                } else {
                                                                    // Valor VR
                                                                    MainPage.validInput = true;
                                                                    try {
                                                                        MainPage.lastAmount = MainPage.parseCurrency(edValorVR.getText().toString());
                                                                        MainPage.lastValue = String.valueOf(MainPage.lastAmount);
                                                                        WorkScheduleConfig.setValorVr(Double.parseDouble(MainPage.lastValue));
                                                                    } catch (NumberFormatException e) {
                                                                        MainPage.validInput = false;
                                                                    }

                                                                    // A VR value is required only when a quantity was
                                                                    // given: 0 days with a value of 0 passes, while 22
                                                                    // days with a value of 0 fails.
                                                                    if ((WorkScheduleConfig.getQtdeVr() > 0 && WorkScheduleConfig.getValorVr() <= 0) || !MainPage.validInput) {
                                                                        MainPage.showMessageDialog(this, "Valor do VALE ALIMENTAÇÃO Inválido!");
                                                                    } else if (rbInsalubridade.isChecked() && !rbInsalubridade10.isChecked() && !rbInsalubridade20.isChecked() && !rbInsalubridade40.isChecked()) {
                                                                        // Insalubridade switched on with none of the three
                                                                        // degrees checked stops here, so the later code can
                                                                        // rely on a degree being checked.
                                                                        MainPage.showMessageDialog(this, "Grau de INSALUBRIDADE inválido!");
                                                                    } else {
                                                                        // Carga mensal (quando habilitado)
                                                                        MainPage.validInput = true;
                                                                        try {
                                                                            // The monthly load is parsed on every run, but a bad
                                                                            // value is reported only at position 6. At other
                                                                            // positions a parse failure is dropped, because the
                                                                            // next step sets validInput back to true.
                                                                            WorkScheduleConfig.setCargaHoraria(Integer.parseInt(edCargaHoraria.getText().toString()));
                                                                        } catch (NumberFormatException e) {
                                                                            MainPage.validInput = false;
                                                                        }

                                                                        if (WorkScheduleConfig.getBaseHorasIndex() == 6 && (WorkScheduleConfig.getCargaHoraria() <= 0 || !MainPage.validInput)) {
                                                                            MainPage.showMessageDialog(this, "VALOR da CARGA HORÁRIA MENSAL inválido!");
                                                                        } else {
                                                                            // Divisor 12x36 (quando habilitado)
                                                                            MainPage.validInput = true;
                                                                            try {
                                                                                // Likewise the divisor counts only at position 5,
                                                                                // where it must be at least 180. resetForm and the
                                                                                // spinner listener keep its text at 180 at every
                                                                                // other position.
                                                                                WorkScheduleConfig.setDivisorHoras(Integer.parseInt(edDivPadrao.getText().toString()));
                                                                            } catch (NumberFormatException e) {
                                                                                MainPage.validInput = false;
                                                                            }

                                                                            if (WorkScheduleConfig.getBaseHorasIndex() == 5 && (WorkScheduleConfig.getDivisorHoras() < 180 || !MainPage.validInput)) {
                                                                                MainPage.showMessageDialog(this, "DIVISOR DE HORAS na escala 12x36 inválido. Valor mínimo é 180.");
                                                                            } else {
                                                                                // % VR
                                                                                MainPage.validInput = true;
                                                                                try {
                                                                                    // Parsed straight into MainPage.vrDiscountPercent,
                                                                                    // which the VR deduction reads after validation.
                                                                                    MainPage.vrDiscountPercent = Integer.parseInt(edPercVR.getText().toString());
                                                                                } catch (NumberFormatException e) {
                                                                                    MainPage.validInput = false;
                                                                                }

                                                                                // vrDiscountPercent holds the meal-voucher discount
                                                                                // percentage, accepted from 1 to 20. The deduction
                                                                                // below uses it as valor * qtde * pct / 100.
                                                                                // Example: 25 * 22 * 20 / 100 = 110.
                                                                                if (MainPage.vrDiscountPercent <= 0 || MainPage.vrDiscountPercent > 20 || !MainPage.validInput) {
                                                                                    MainPage.showMessageDialog(this, "Percentual de DESCONTO do VALE-REFEIÇÃO inválido! A faixa de valores vão de 1 até o VALOR MÁXIMO de 20% conforme CLT.");
                                                                                } else {
                                                                                    // Adicional noturno
                                                                                    MainPage.validInput = true;
                                                                                    try {
                                                                                        // Night hours are parsed as a decimal. The night
                                                                                        // percentage is not typed here but read from
                                                                                        // WorkScheduleConfig.
                                                                                        WorkScheduleConfig.setQtdeHorasNoturnas(Double.parseDouble(edQtdeHrs.getText().toString()));
                                                                                    } catch (NumberFormatException e) {
                                                                                        MainPage.validInput = false;
                                                                                    }

                                                                                    // The run passes this step only when the configured
                                                                                    // night percentage is at least 20, the hours are
                                                                                    // zero or more, and the parse succeeded.
                                                                                    if (WorkScheduleConfig.getNightShiftPercent() < 20 || WorkScheduleConfig.getQtdeHorasNoturnas() < 0 || !MainPage.validInput) {
                                                                                        MainPage.showMessageDialog(this, "Dados INVÁLIDOS!\n\nO percentual mínimo obrigatório é 20% conforme a CLT.\n\nCorrija o percentual em CONFIGURAÇÕES no menu suspenso na tela principal deste APP.");
                                                                                    } else {
                                                                                        // H.E.
                                                                                        MainPage.validInput = true;
                                                                                        try {
                                                                                            // Weekday overtime hours are stored for
                                                                                            // IrrfHelper.calculateOvertime. The step passes when
                                                                                            // they parse and the configured weekday percentage
                                                                                            // is at least 50.
                                                                                            WorkScheduleConfig.setQtdeHeSegSex(Double.parseDouble(edQtdeHeSegSex.getText().toString()));
                                                                                        } catch (NumberFormatException e) {
                                                                                            MainPage.validInput = false;
                                                                                        }

                                                                                        if (WorkScheduleConfig.getOvertimeWeekdayPercent() < 50 || !MainPage.validInput) {
                                                                                            MainPage.showMessageDialog(this, "Algo está errado nas HE de SEGUNDA/SEXTA.\n\nConfira o percentual mínimo de 50% segundo a CLT\nem CONFIGURAÇÕES no menu suspenso da tela principal deste APP.");
                                                                                        } else {
                                                                                            MainPage.validInput = true;
                                                                                            try {
                                                                                                // Saturday overtime follows the same rule, with a
                                                                                                // configured minimum of 50 percent.
                                                                                                WorkScheduleConfig.setQtdeHeSab(Double.parseDouble(edQtdeHeSab.getText().toString()));
                                                                                            } catch (NumberFormatException e) {
                                                                                                MainPage.validInput = false;
                                                                                            }

                                                                                            if (WorkScheduleConfig.getOvertimeSaturdayPercent() < 50 || !MainPage.validInput) {
                                                                                                MainPage.showMessageDialog(this, "Algo está errado nas HE de SÁBADO.\n\nConfira o percentual mínimo de 50% segundo a CLT\nem CONFIGURAÇÕES no menu suspenso da tela principal deste APP.");
                                                                                            } else {
                                                                                                MainPage.validInput = true;
                                                                                                try {
                                                                                                    // Sunday and holiday overtime needs a configured
                                                                                                    // percentage of at least 100.
                                                                                                    WorkScheduleConfig.setQtdeHeDomFer(Double.parseDouble(edQtdeHeDomFer.getText().toString()));
                                                                                                } catch (NumberFormatException e) {
                                                                                                    MainPage.validInput = false;
                                                                                                }

                                                                                                if (WorkScheduleConfig.getOvertimeSundayHolidayPercent() < 100 || !MainPage.validInput) {
                                                                                                    MainPage.showMessageDialog(this, "Algo está errado nas HE de DOMINGO/FERIADO.\n\nConfira o percentual mínimo de 100% segundo a CLT\nem CONFIGURAÇÕES no menu suspenso da tela principal deste APP.");
                                                                                                } else {
                                                                                                    // Retenção das gorjetas
                                                                                                    if (WorkScheduleConfig.getGorjetas() > 0.0 && WorkScheduleConfig.getPercGorjetas() > 0.0) {
                                                                                                        // Tips are retained only when both the tips and the
                                                                                                        // percentage are positive: 1000 in tips at 10%
                                                                                                        // retains 100. Otherwise the retained value keeps
                                                                                                        // the 0 from the reset.
                                                                                                        WorkScheduleConfig.setGorjetasRetidas(WorkScheduleConfig.getGorjetas() * WorkScheduleConfig.getPercGorjetas() / 100.0);
                                                                                                    }
                                                                                                    // The part passed on is whatever is not retained:
                                                                                                    // 1000 - 100 = 900, or the full tips when nothing is
                                                                                                    // retained.
                                                                                                    WorkScheduleConfig.setGorjetasRepasse(WorkScheduleConfig.getGorjetas() - WorkScheduleConfig.getGorjetasRetidas());

                                                                                                    // Salário-família
                                                                                                    if (WorkScheduleConfig.getSalarioBruto() <= WorkScheduleConfig.getSfFx1()) {
                                                                                                        // The family allowance is paid only when the
                                                                                                        // (possibly prorated) salary is at or below
                                                                                                        // getSfFx1, and otherwise stays 0. Example:
                                                                                                        // 2 children times getSfValorFx1.
                                                                                                        WorkScheduleConfig.setSalarioFamilia(WorkScheduleConfig.getNumFilhos() * WorkScheduleConfig.getSfValorFx1());
                                                                                                    }

                                                                                                    // ===== VT pelo TETO 6% =====
                                                                                                    vrLimite = WorkScheduleConfig.getGastoVt();             // valor guardado em GastoVt (limite)
                                                                                                    // 6% of the salary, prorated if applicable: 3000
                                                                                                    // gives 180.
                                                                                                    vtTeto = WorkScheduleConfig.getSalarioBruto() * 0.06;   // 6% do bruto
                                                                                                    // The VT discount is the smaller of the cap and the
                                                                                                    // expense. With a cap of 180, an expense of 250
                                                                                                    // gives 180, an expense of 100 gives 100, and no
                                                                                                    // expense gives 0.
                                                                                                    WorkScheduleConfig.setDescontoVt(Math.min(vtTeto, vrLimite));

                                                                                                    // VR
                                                                                                    WorkScheduleConfig.setDescontoVr((WorkScheduleConfig.getValorVr() * WorkScheduleConfig.getQtdeVr() * MainPage.vrDiscountPercent) / 100.0);

                                                                                                    // Periculosidade
                                                                                                    MainPage.hasPericulosidade = rbOpcao3.isChecked();
                                                                                                    if (MainPage.hasPericulosidade) {
                                                                                                        // hasPericulosidade follows rbOpcao3 here. The amount is
                                                                                                        // set only when it is checked, and otherwise stays 0 from the
                                                                                                        // reset. It is 30% of the salary: 3000 gives 900.
                                                                                                        WorkScheduleConfig.setPericulosidade(WorkScheduleConfig.getSalarioBruto() * 0.30);
                                                                                                    }

                                                                                                    // Insalubridade
                                                                                                    if (rbInsalubridade.isChecked()) {
                                                                                                        // The validation above ensures that at least one
                                                                                                        // degree is checked. If several were, the last
                                                                                                        // matching line would set the percentage.
                                                                                                        if (rbInsalubridade10.isChecked()) WorkScheduleConfig.setPercInsalubridade(10);
                                                                                                        if (rbInsalubridade20.isChecked()) WorkScheduleConfig.setPercInsalubridade(20);
                                                                                                        if (rbInsalubridade40.isChecked()) WorkScheduleConfig.setPercInsalubridade(40);

                                                                                                        // With basis "M", the percentage applies to
                                                                                                        // getSalarioMinimo. Otherwise it applies to the
                                                                                                        // salary: 20% of 3000 gives 600.
                                                                                                        if (WorkScheduleConfig.getUnhealthinessBasis().equals("M")) {
                                                                                                            WorkScheduleConfig.setInsalubridade(WorkScheduleConfig.getSalarioMinimo() * WorkScheduleConfig.getPercInsalubridade() / 100.0);
                                                                                                        } else {
                                                                                                            WorkScheduleConfig.setInsalubridade(WorkScheduleConfig.getSalarioBruto() * WorkScheduleConfig.getPercInsalubridade() / 100.0);
                                                                                                        }
                                                                                                    }

                                                                                                    // Guarda as opções da tela em MainPage
                                                                                                    storeMainPageValues();

                                                                                                    // Faltas / DSR
                                                                                                    faltasValor = 0.0;
                                                                                                    // The absence value needs rbFaltasSim and at least
                                                                                                    // one absence, and divides salary plus
                                                                                                    // periculosidade plus insalubridade by a 30-day
                                                                                                    // month: 3000 + 900 = 3900, / 30 = 130, times 2
                                                                                                    // absences = 260.
                                                                                                    if (rbFaltasSim.isChecked() && WorkScheduleConfig.getQtdeFaltas() > 0) {
                                                                                                        faltasValor = (WorkScheduleConfig.getSalarioBruto() + WorkScheduleConfig.getPericulosidade() + WorkScheduleConfig.getInsalubridade()) / 30.0 * WorkScheduleConfig.getQtdeFaltas();
                                                                                                    }
                                                                                                    // The DSR discount counts the selected weeks
                                                                                                    // (absenceWeeks), not the absence count. It needs at
                                                                                                    // least one absence and rbDsrSim, but not
                                                                                                    // rbFaltasSim. Example: 3900 / 30 * 2 weeks = 260.
                                                                                                    if (WorkScheduleConfig.getQtdeFaltas() > 0 && rbDsrSim.isChecked()) {
                                                                                                        WorkScheduleConfig.setDescontoDsr((WorkScheduleConfig.getSalarioBruto() + WorkScheduleConfig.getPericulosidade() + WorkScheduleConfig.getInsalubridade()) / 30.0 * MainPage.absenceWeeks);
                                                                                                    }

                                                                                                    // Bases de cálculo
                                                                                                    IrrfHelper.calculateOvertime(WorkScheduleConfig.getSalarioBruto() + WorkScheduleConfig.getPericulosidade() + WorkScheduleConfig.getInsalubridade());
                                                                                                    // baseSalarioTotal holds the salary with its two
                                                                                                    // additions and is the base passed to
                                                                                                    // IrrfHelper.calculateOvertime. The DSR on overtime
                                                                                                    // below reads getValorHorasExtras, so it has to come
                                                                                                    // after this call.
                                                                                                    WorkScheduleConfig.baseSalarioTotal = WorkScheduleConfig.getSalarioBruto() + WorkScheduleConfig.getPericulosidade() + WorkScheduleConfig.getInsalubridade();
                                                                                                    IrrfHelper.calculateOvertime(WorkScheduleConfig.baseSalarioTotal);

                                                                                                    // DSR sobre horas extras
                                                                                                    WorkScheduleConfig.setDsrHorasExtras(WorkScheduleConfig.getValorHorasExtras() / WorkScheduleConfig.getUsefulDaysDsr() * WorkScheduleConfig.getSundaysHolidaysDsr());

                                                                                                    // When gorjetasDescontadas is true, the tips passed
                                                                                                    // on are left out of this sum and the retained part is
                                                                                                    // subtracted. Otherwise only the passed-on part is added.
                                                                                                    if (gorjetasDescontadas) {
                                                                                                        // Example with no other items: a salary of 3000 and
                                                                                                        // tips of 1000 at 10% give 3000 - 100 = 2900 in this
                                                                                                        // branch.
                                                                                                        salarioLiquido = WorkScheduleConfig.getSalarioBruto() + WorkScheduleConfig.getPericulosidade()
                                                                                                                + WorkScheduleConfig.getInsalubridade() + WorkScheduleConfig.getValorHorasExtras()
                                                                                                                + WorkScheduleConfig.getDsrHorasExtras() + WorkScheduleConfig.getAdicionalNoturno()
                                                                                                                - (faltasValor + WorkScheduleConfig.getDescontoDsr() + WorkScheduleConfig.getGorjetasRetidas());
                                                                                                    } else {
                                                                                                        // The same inputs give 3000 + 900 = 3900 in this
                                                                                                        // branch, because the 900 passed on is added.
                                                                                                        salarioLiquido = WorkScheduleConfig.getSalarioBruto() + WorkScheduleConfig.getPericulosidade()
                                                                                                                + WorkScheduleConfig.getInsalubridade() + WorkScheduleConfig.getValorHorasExtras()
                                                                                                                + WorkScheduleConfig.getDsrHorasExtras() + WorkScheduleConfig.getAdicionalNoturno()
                                                                                                                + WorkScheduleConfig.getGorjetasRepasse()
                                                                                                                - (faltasValor + WorkScheduleConfig.getDescontoDsr());
                                                                                                    }
                                                                                                    // This sum is the base given to calculateInss. The
                                                                                                    // pension and IRRF steps below read getInssValue
                                                                                                    // afterwards, so this call has to stay ahead of
                                                                                                    // them.
                                                                                                    IrrfHelper.calculateInss(salarioLiquido);

                                                                                                    // Pensão
                                                                                                    if (WorkScheduleConfig.getPercPensao() > 0) {
                                                                                                        // The alimony base uses the full tip amount, not the
                                                                                                        // part passed on, and subtracts absences, DSR and
                                                                                                        // getInssValue. Example: a salary of 3000 alone at
                                                                                                        // 20% gives 600. This must be computed before the
                                                                                                        // IRRF base, which subtracts it.
                                                                                                        WorkScheduleConfig.setValorPensao(
                                                                                                                ((WorkScheduleConfig.getSalarioBruto() + WorkScheduleConfig.getPericulosidade()
                                                                                                                        + WorkScheduleConfig.getInsalubridade() + WorkScheduleConfig.getValorHorasExtras()
                                                                                                                        + WorkScheduleConfig.getGorjetas())
                                                                                                                        - (faltasValor + WorkScheduleConfig.getDescontoDsr() + WorkScheduleConfig.getInssValue()))
                                                                                                                        * WorkScheduleConfig.getPercPensao() / 100.0);
                                                                                                    }

                                                                                                    // BASE IRRF total
                                                                                                    if (gorjetasDescontadas) {
                                                                                                        // The IRRF base adds cost aid and bonuses, which the
                                                                                                        // INSS sum leaves out. It subtracts INSS, pension,
                                                                                                        // absences and DSR, and in this branch the retained
                                                                                                        // tips as well.
                                                                                                        WorkScheduleConfig.setBaseIrrf(
                                                                                                                WorkScheduleConfig.getSalarioBruto() + WorkScheduleConfig.getPericulosidade()
                                                                                                                        + WorkScheduleConfig.getInsalubridade() + WorkScheduleConfig.getValorHorasExtras()
                                                                                                                        + WorkScheduleConfig.getDsrHorasExtras() + WorkScheduleConfig.getAdicionalNoturno()
                                                                                                                        + WorkScheduleConfig.getAjudaCustos() + WorkScheduleConfig.getGratificacao()
                                                                                                                        - (WorkScheduleConfig.getInssValue() + WorkScheduleConfig.getValorPensao()
                                                                                                                        + faltasValor + WorkScheduleConfig.getDescontoDsr()
                                                                                                                        + WorkScheduleConfig.getGorjetasRetidas())
                                                                                                        );
                                                                                                    } else {
                                                                                                        // Here the tips passed on are added instead, and
                                                                                                        // nothing is subtracted for retention.
                                                                                                        WorkScheduleConfig.setBaseIrrf(
                                                                                                                WorkScheduleConfig.getSalarioBruto() + WorkScheduleConfig.getPericulosidade()
                                                                                                                        + WorkScheduleConfig.getInsalubridade() + WorkScheduleConfig.getValorHorasExtras()
                                                                                                                        + WorkScheduleConfig.getDsrHorasExtras() + WorkScheduleConfig.getAdicionalNoturno()
                                                                                                                        + WorkScheduleConfig.getAjudaCustos() + WorkScheduleConfig.getGratificacao()
                                                                                                                        + WorkScheduleConfig.getGorjetasRepasse()
                                                                                                                        - (WorkScheduleConfig.getInssValue() + WorkScheduleConfig.getValorPensao()
                                                                                                                        + faltasValor + WorkScheduleConfig.getDescontoDsr())
                                                                                                        );
                                                                                                    }

                                                                                                    if (WorkScheduleConfig.getNumDependentes() > 0) {
                                                                                                        // Each dependent lowers the base by
                                                                                                        // getDeducaoIrrfDependente, so 2 dependents take off
                                                                                                        // twice that amount. With no dependents, the base
                                                                                                        // stays as computed above.
                                                                                                        WorkScheduleConfig.setBaseIrrf(WorkScheduleConfig.getBaseIrrf() - (WorkScheduleConfig.getNumDependentes() * WorkScheduleConfig.getDeducaoIrrfDependente()));
                                                                                                    }

                                                                                                    // IRRF is computed from the finished base, and the
                                                                                                    // net total below reads the result through
                                                                                                    // getIrrfValue.
                                                                                                    IrrfHelper.calculateIrrf(WorkScheduleConfig.getBaseIrrf());

                                                                                                    // Total bruto (resultados da tela)
                                                                                                    WorkScheduleConfig.setTotalBruto(
                                                                                                            WorkScheduleConfig.getSalarioBruto() + WorkScheduleConfig.getPericulosidade()
                                                                                                                    + WorkScheduleConfig.getInsalubridade() + WorkScheduleConfig.getValorHorasExtras()
                                                                                                                    + WorkScheduleConfig.getDsrHorasExtras() + WorkScheduleConfig.getSalarioFamilia()
                                                                                                                    + WorkScheduleConfig.getAjudaCustos() + WorkScheduleConfig.getGratificacao()
                                                                                                                    + WorkScheduleConfig.getAdicionalNoturno() + WorkScheduleConfig.getGorjetas()
                                                                                                    );

                                                                                                    // The gross total includes the family allowance and
                                                                                                    // the full tips. The family allowance is in no tax
                                                                                                    // or pension base above, so it reaches only the
                                                                                                    // gross and net totals.
                                                                                                    if (gorjetasDescontadas) {
                                                                                                        // With tips deducted, both tip parts are subtracted,
                                                                                                        // which cancels the full tips in the gross total:
                                                                                                        // tips of 1000 add 1000 and take off 900 + 100.
                                                                                                        WorkScheduleConfig.setTotalLiquido(
                                                                                                                WorkScheduleConfig.getTotalBruto() - (
                                                                                                                        WorkScheduleConfig.getInssValue() + WorkScheduleConfig.getIrrfValue()
                                                                                                                                + WorkScheduleConfig.getAdiantamentos() + WorkScheduleConfig.getOutrosDesc()
                                                                                                                                + WorkScheduleConfig.getDescontoVt() + WorkScheduleConfig.getDescontoVr()
                                                                                                                                + WorkScheduleConfig.getValorPensao() + faltasValor
                                                                                                                                + WorkScheduleConfig.getDescontoDsr() + WorkScheduleConfig.getGastosSaude()
                                                                                                                                + WorkScheduleConfig.getGorjetasRepasse() + WorkScheduleConfig.getGorjetasRetidas()
                                                                                                                ));
                                                                                                    } else {
                                                                                                        // In this branch only the retained part comes off,
                                                                                                        // so tips of 1000 at 10% leave 900 in the net total.
                                                                                                        WorkScheduleConfig.setTotalLiquido(
                                                                                                                WorkScheduleConfig.getTotalBruto() - (
                                                                                                                        WorkScheduleConfig.getInssValue() + WorkScheduleConfig.getIrrfValue()
                                                                                                                                + WorkScheduleConfig.getAdiantamentos() + WorkScheduleConfig.getOutrosDesc()
                                                                                                                                + WorkScheduleConfig.getDescontoVt() + WorkScheduleConfig.getDescontoVr()
                                                                                                                                + WorkScheduleConfig.getValorPensao() + faltasValor
                                                                                                                                + WorkScheduleConfig.getDescontoDsr() + WorkScheduleConfig.getGastosSaude()
                                                                                                                                + WorkScheduleConfig.getGorjetasRetidas()
                                                                                                                ));
                                                                                                    }

                                                                                                    // FGTS
                                                                                                    WorkScheduleConfig.valorFgts =
                                                                                                            (WorkScheduleConfig.getSalarioBruto() + WorkScheduleConfig.getPericulosidade()
                                                                                                                    + WorkScheduleConfig.getInsalubridade() + WorkScheduleConfig.getValorHorasExtras()
                                                                                                                    + WorkScheduleConfig.getDsrHorasExtras() + WorkScheduleConfig.getAdicionalNoturno()
                                                                                                                    + WorkScheduleConfig.getGorjetas()
                                                                                                                    - (faltasValor + WorkScheduleConfig.getDescontoDsr() + WorkScheduleConfig.getGorjetasRetidas())
                                                                                                            ) * 0.08;

                                                                                                    // Abrir resultado
                                                                                                    if (!MainPage.isNetworkAvailable(this)) {
                                                                                                        // The connection is checked a third time before
                                                                                                        // navigating. If it fails, the computed values stay
                                                                                                        // in WorkScheduleConfig but no result screen opens.
                                                                                                        ConnectionAlert.show(this);
                                                                                                    } else {
                                                                                                        // The intent is kept in MainPage.pendingIntent.
                                                                                                        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing results
                                                                                                        // activity in the back stack instead of stacking a
                                                                                                        // new one.
                                                                                                        MainPage.pendingIntent = new Intent(this, SL_Resultado.class);
                                                                                                        // FLAG_ACTIVITY_CLEAR_TOP reuses an SL_Resultado
                                                                                                        // already in the task and finishes the activities
                                                                                                        // above it, so repeated calculations do not pile up
                                                                                                        // result screens.
                                                                                                        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                                                        // The screen is started through safedkStartActivity,
                                                                                                        // which logs the call before startActivity.
                                                                                                        safedkStartActivity(this, MainPage.pendingIntent);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (ParseException e) {
            // Reached only when a date in specific mode does not match dd/MM/yyyy or does not
            // exist. By then the results have been zeroed and the date texts stored, but nothing
            // else has changed.
            e.printStackTrace();
            Toast.makeText(this, "Data(s) INICIAL e/ou FINAL inválida(s)!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Android calls this after onStart when state was saved. By then onCreate has already reset
     * tipoCalculo, gorjetasDescontadas and the shared counters to their defaults.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The radios come back checked, so the choices that onCreate reset follow them again.
        if (rbCalculoEspecifico.isChecked()) onEspecificoSelected(null);
        // Enables the degree radios again when rbInsalubridade comes back checked. When it is not
        // checked, nothing changes.
        toggleInsalubridade(null);
        // Sets gorjetasDescontadas to true again when the deduction radio comes back checked. The
        // false case already matches the onCreate default.
        toggleDescGorjetasSim(null);
    }

    // === RadioButton handlers

    private void onPadraoSelected(View v) {
        // Standard mode hides the dates but keeps their text. calcular ignores them, because it
        // parses dates only when tipoCalculo is "E".
        lblDtInicial.setVisibility(View.GONE);
        edDtInicial.setVisibility(View.GONE);
        lblDtFinal.setVisibility(View.GONE);
        edDtFinal.setVisibility(View.GONE);

        tipoCalculo = "P";
        edSalario.requestFocus();
    }

    /**
     * Specific mode shows the date inputs and moves focus to the initial date. calcular then needs
     * both dates to parse as dd/MM/yyyy.
     */
    private void onEspecificoSelected(View v) {
        lblDtInicial.setVisibility(View.VISIBLE);
        edDtInicial.setVisibility(View.VISIBLE);
        lblDtFinal.setVisibility(View.VISIBLE);
        edDtFinal.setVisibility(View.VISIBLE);

        tipoCalculo = "E";
        edDtInicial.requestFocus();
    }

    /**
     * Runs on every click of rbOpcao3, and its branch depends on the checked state after the
     * click.
     */
    private void toggleOpcao3(View v) {
        if (rbOpcao3.isChecked()) {
            MainPage.hasPericulosidade = true; // periculosidade marcada

            // Checking periculosidade turns insalubridade off and disables its degrees. This is
            // the counterpart of toggleInsalubridade checking rbOpcao4.
            rbInsalubridadeZero.setChecked(true);
            rbInsalubridade10.setChecked(false);
            rbInsalubridade10.setEnabled(false);
            rbInsalubridade20.setChecked(false);
            rbInsalubridade20.setEnabled(false);
            rbInsalubridade40.setChecked(false);
            rbInsalubridade40.setEnabled(false);
        } else {
            MainPage.hasPericulosidade = false;
        }
    }

    private void toggleInsalubridade(View v) {
        // Acts only when rbInsalubridade is checked. Clicking it again repeats the same settings.
        if (rbInsalubridade.isChecked()) {
            rbOpcao4.setChecked(true);
            rbInsalubridade10.setEnabled(true);
            rbInsalubridade20.setEnabled(true);
            rbInsalubridade40.setEnabled(true);
        }
    }

    private void toggleInsalubridadeOff(View v) {
        // Mirrors the reset branch of toggleOpcao3 without touching periculosidade.
        if (rbInsalubridadeZero.isChecked()) {
            rbInsalubridade10.setChecked(false);
            rbInsalubridade10.setEnabled(false);
            rbInsalubridade20.setChecked(false);
            rbInsalubridade20.setEnabled(false);
            rbInsalubridade40.setChecked(false);
            rbInsalubridade40.setEnabled(false);
        }
    }

    private void toggleDescGorjetasSim(View v) {
        if (rbDescGorjetasSim.isChecked()) {
            // The tip radios are unchecked by hand in their handlers, and only a click runs them.
            // Any setChecked call made elsewhere has to update gorjetasDescontadas too, as
            // resetForm does.
            rbDescGorjetasNao.setChecked(false);
            gorjetasDescontadas = true;
        }
    }

    private void toggleDescGorjetasNao(View v) {
        if (rbDescGorjetasNao.isChecked()) {
            rbDescGorjetasSim.setChecked(false);
            gorjetasDescontadas = false;
        }
    }

    /**
     * Copies the screen choices into MainPage as text once validation has passed. It reads only
     * radios, date texts and the two optional inputs, not computed amounts.
     */
    private void storeMainPageValues() {
        // Datas específicas
        if (tipoCalculo.equals("E")) {
            // Dates are copied only in specific mode. In standard mode MainPage keeps the texts
            // from any earlier specific run.
            MainPage.startDateText = WorkScheduleConfig.getDtInicialTexto();
            MainPage.endDateText = WorkScheduleConfig.getDtFinalTexto();
        }

        // Faltas
        if (rbFaltasSim.isChecked()) MainPage.absenceDiscountAnswer = "S";
        else MainPage.absenceDiscountAnswer = "N";

        // DSR
        if (rbDsrSim.isChecked()) MainPage.dsrDiscountAnswer = "S";
        else MainPage.dsrDiscountAnswer = "N";

        // Periculosidade
        if (rbOpcao3.isChecked()) MainPage.periculosidadeAnswer = "S";
        else MainPage.periculosidadeAnswer = "N";

        // Insalubridade
        if (rbInsalubridade.isChecked()) {
            // Validation in calcular guarantees that a degree is checked, so one of the following
            // lines always sets insalubridadeGrade.
            MainPage.insalubridadeAnswer = "S";
            if (rbInsalubridade10.isChecked()) MainPage.insalubridadeGrade = "10";
            if (rbInsalubridade20.isChecked()) MainPage.insalubridadeGrade = "20";
            if (rbInsalubridade40.isChecked()) MainPage.insalubridadeGrade = "40";
        } else {
            MainPage.insalubridadeAnswer = "N";
            MainPage.insalubridadeGrade = "0";
        }

        // Base de horas
        if (WorkScheduleConfig.getBaseHorasIndex() == 0) MainPage.lastName = "220";
        // Together with the index 0 line above, positions 0 to 4 map to the fixed bases 220, 200,
        // 180, 170 and 150.
        if (WorkScheduleConfig.getBaseHorasIndex() == 1) MainPage.lastName = "200";
        if (WorkScheduleConfig.getBaseHorasIndex() == 2) MainPage.lastName = "180";
        if (WorkScheduleConfig.getBaseHorasIndex() == 3) MainPage.lastName = "170";
        if (WorkScheduleConfig.getBaseHorasIndex() == 4) MainPage.lastName = "150";
        // Positions 5 and 6 store the typed text as it stands, which calcular has already checked:
        // at least 180 for the divisor, above zero for the monthly load.
        if (WorkScheduleConfig.getBaseHorasIndex() == 5) MainPage.lastName = edDivPadrao.getText().toString();
        if (WorkScheduleConfig.getBaseHorasIndex() == 6) MainPage.lastName = edCargaHoraria.getText().toString();
    }

    // ===== Navegação
    @Override
    public void onBackPressed() {
        // Back navigation opens Calculos_CLT instead of calling super. With
        // FLAG_ACTIVITY_CLEAR_TOP, a Calculos_CLT already in the task is brought back and the
        // activities above it, this one included, are finished.
        MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedkStartActivity(this, MainPage.pendingIntent);
    }

    // Registra a chamada no SafeDK antes de abrir a activity
    public static void safedkStartActivity(Activity activity, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns here and never reaches startActivity.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
