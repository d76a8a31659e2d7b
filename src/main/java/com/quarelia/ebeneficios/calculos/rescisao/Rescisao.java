/*
 * Collects the data of an employment termination on one form, checks it and computes the severance
 * amounts, then opens Rescisao_Resultado. onCreate inflates the layout and binds the views through
 * vincularViews. Only when MainPage.isNetworkAvailable reports a connection does it install the
 * masks and listeners. The dismissal spinner's listener stores the dismissal code (the spinner
 * position as text) and the notice type in WorkScheduleConfig, and shows or hides the sections
 * that apply. calcularRescisao reads those values with every field, stops at the first bad one
 * with a dialog, and writes each amount into WorkScheduleConfig, MainPage and this class's public
 * statics, zeroing them first because they persist between runs.
 */
package com.quarelia.ebeneficios.calculos.rescisao;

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

import schedule.SalaryHistory;
import app.schedule.IrrfHelper;
import app.schedule.WorkScheduleConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Months;
import org.joda.time.Years;

import util.ConnectionAlert;
import util.MaskFormatter;
import util.MoneyTextWatcher;

/**
 * The only instance state is view references. Every figure the calculation produces lives in
 * static fields here, in MainPage or in WorkScheduleConfig, so any instance of this screen reads
 * and overwrites the same values. A figure computed in one run stays readable after the result
 * screen opens and until the next run resets it.
 */
public class Rescisao extends AppCompatActivity {

    /**
     * Yes/no pairs for periculosidade and insalubridade plus the three insalubridade grades.
     * onRb3Click and onRb5Click turn the other additional off when one Yes is clicked. The grade
     * buttons are enabled only while insalubridade is Yes. calcularRescisao refuses insalubridade
     * Yes with no grade checked, which is what lets the grade step and salvarOpcoesAdicionais
     * count on finding one.
     */
    private RadioButton rbPericulosidadeSim, rbPericulosidadeNao, rbInsalubridadeSim, rbInsalubridadeNao, rbGrau10, rbGrau20, rbGrau40;
    /**
     * Absence and DSR deduction switches. They act independently. With a nonzero absence count,
     * Faltas Sim adds the per-day deduction and DSR Sim adds the per-week one, so either deduction
     * can apply without the other. Both are also copied to MainPage as "S"/"N" at the start of
     * every calculation.
     */
    private RadioButton rbFaltasSim, rbFaltasNao, rbDsrSim, rbDsrNao;
    /**
     * Notice-type buttons, bound to the cb_ IDs. The click listeners installed by the dismissal
     * spinner's listener uncheck the other three and write the matching text to
     * WorkScheduleConfig: Trabalhado, Indenizado, Liberado or Não Cumprido. calcularRescisao
     * compares tipoAvisoPrevio against exactly those strings. It also requires one of the four to
     * be checked for codes 0, 1 and 7.
     */
    private RadioButton rbTrabalhado, rbIndenizado, rbLiberado, rbNaoCumprido;
    /**
     * Week count for the DSR deduction. calcularRescisao tests them in order 1 to 5 and stores the
     * first checked one in MainPage.absenceWeeks. limparCampos checks the first one.
     */
    private RadioButton rbSemana1, rbSemana2, rbSemana3, rbSemana4, rbSemana5;
    /**
     * Their click listeners are installed only when a connection is present during onCreate. When
     * the screen opens offline, none of the three buttons reacts.
     */
    private Button btnLimpar, btnCalcular, btnAjuda;
    /**
     * Labels whose visibility the dismissal listener toggles together with the fields and sections
     * they title.
     */
    private TextView tvUltMesDemissao, tvFerVencidas, tvSub1, tvSub3, tvSub4;
    /**
     * Form inputs. The money fields here, like edAjudaCustos, get a MoneyTextWatcher in onCreate
     * and are read back through MainPage.parseCurrency. The three date fields get a ##/##/####
     * mask and are parsed with a strict dd/MM/yyyy format. The count fields, such as dependents,
     * absences, overdue vacation and vouchers, go through Integer.parseInt, so any non-digit text
     * fails the parse.
     */
    private EditText edAdmissao, edDemissao, edFimContrato, edDependentes, edFerVencidas, edFaltas, edSalario, edAdiantamentos, edGastoSaude, edOutrosDescontos, edGratificacoes, edGastoVt, edValorVr;
    /**
     * Sections for the meal voucher and for the notice type. The dismissal listener hides llAP for
     * codes 2 to 6 and llVR for code 2. The listener shows both again for codes 0, 1, 3, 6 and 7
     * before any hiding.
     */
    private LinearLayout llVR, llAP;

    /**
     * sp_dispensa lists opcoesDispensa, and its position becomes the dismissal code. sp_BaseHoras
     * lists WorkScheduleConfig.workScheduleLabels, and its position becomes the hours-base index
     * that salvarOpcoesAdicionais and the divisor and workload checks read.
     */
    private Spinner sp_dispensa, sp_BaseHoras;

    private EditText edAjudaCustos;
    /**
     * Containers for the custom divisor (index 5) and the custom monthly workload (index 6). The
     * hours-base listener shows each only at its own index and hides it at every other.
     */
    private LinearLayout llDivPadrao, llCargaHoraria;
    /**
     * Night hours and the three overtime hour counts for weekdays, Saturdays, and Sundays and
     * holidays. They are parsed with Double.parseDouble, so fractions of an hour such as 1.5 are
     * accepted, while a comma decimal like 1,5 fails the parse and stops the run.
     */
    private EditText edQtdeHoras, edQtdeHeSegSex, edQtdeHeSab, edQtdeHeDomFer;
    /**
     * edPerAdVr holds the meal-voucher deduction percentage, accepted from 1 to 20 and 20 by
     * default. edPerPensao holds the alimony percentage, accepted from 0 to 33. edDivPadrao and
     * edCargaHoraria keep a value even while their containers are hidden, because both are parsed
     * on every calculation and their values reach WorkScheduleConfig whatever the hours-base
     * index.
     */
    private EditText edNumFilhos, edQtdeVr, edPerAdVr, edDivPadrao, edCargaHoraria, edPerPensao;
    //------------------------------------------------------------------------------------------------------------------------------------------------------
    public static String resumoPrimeiroCalculo, resumoSegundoCalculo, textoResumoAdicional;
    /**
     * valorSegundoCalculo is the INSS amount on the proportional thirteenth salary.
     * valorPericulosidade is 30% of the full monthly salary and is used in the thirteenth and
     * proportional vacation bases. The periculosidade stored in WorkScheduleConfig is instead 30%
     * of the proportional salary. Both statics here are zeroed at the start of every run.
     */
    public static double valorSegundoCalculo, valorPericulosidade;
    /**
     * mesesAvisoIndenizado is diasAvisoPrevio / 30 in integer division, so 12 days give 0 and 60
     * give 2; it drives the notice reflex on the thirteenth and on vacation. diasAposFimContrato
     * counts the days from dismissal to the end of the trial contract. mesesDecimoTerceiro is the
     * month count used for the thirteenth, and diasMesFerias the day count used for the salary
     * balance.
     */
    public static int mesesAvisoIndenizado, diasAposFimContrato, mesesDecimoTerceiro, diasMesFerias;
    /**
     * valorFaltas and valorPrimeiroCalculo, the INSS on the main base, are both subtracted from
     * the net. valorPrimeiroCalculo also lowers the alimony and IRRF bases. tetoDescontoVt is the
     * typed transport spending, used as the cap of the transport deduction.
     */
    public static double valorFaltas, tetoDescontoVt, valorPrimeiroCalculo;

    /**
     * The index of each entry is the dismissal code. The spinner listener stores
     * String.valueOf(position), and every branch in calcularRescisao and in the listener tests
     * those codes, from "0" for Pedido de Demissão to "7" for Demissão Por Acordo. Inserting or
     * reordering an entry changes which rules apply to each choice without any other edit.
     */
    private static final String[] opcoesDispensa = new String[]{
            "Pedido de Demissão",
            "Demissão SEM Justa Causa",
            "Demissão COM Justa Causa",
            "Fim do Contrato de Experiência",
            "Fim Antecipado do C. Experiência pela Empresa",
            "Fim Antecipado do C. Experiência pelo Empregado",
            "Falecimento do Empregado",
            "Demissão Por Acordo"
    };


    /**
     * Neutral-button handler of the help dialog. An AlertDialog button dismisses its dialog after
     * the listener returns, so closing the help needs nothing here.
     */
    private static void onAjudaFechar(DialogInterface dialog2, int which2) {
    }

    /**
     * Copies the form's additional options into MainPage as text. Periculosidade and insalubridade
     * become "S"/"N", the grade becomes "10", "20", "40" or "0", and the hours divisor goes into
     * MainPage.lastName. calcularRescisao calls it only after every check has passed. By then a
     * grade is checked whenever insalubridade is Yes, and the custom divisor and workload copied
     * here have been validated for their index.
     */
    private void salvarOpcoesAdicionais() {
        if (rbPericulosidadeSim.isChecked()) {
            MainPage.periculosidadeAnswer = "S";
        } else {
            MainPage.periculosidadeAnswer = "N";
        }
        if (rbInsalubridadeSim.isChecked()) {
            MainPage.insalubridadeAnswer = "S";
            // If none of the grade radios is checked insalubridadeGrade keeps its old value.
            // calcularRescisao only calls this after refusing that case.
            if (rbGrau10.isChecked()) {
                MainPage.insalubridadeGrade = "10";
            }
            if (rbGrau20.isChecked()) {
                MainPage.insalubridadeGrade = "20";
            }
            if (rbGrau40.isChecked()) {
                MainPage.insalubridadeGrade = "40";
            }
        } else {
            MainPage.insalubridadeAnswer = "N";
            MainPage.insalubridadeGrade = "0";
        }
        // Indices 0 to 4 map to the fixed divisors 220, 200, 180, 170 and 150. Index 5 takes the
        // typed divisor text, already checked to be at least 180, and index 6 the typed monthly
        // workload text, already checked to be above 0. Both are copied as text, not as the parsed
        // numbers. Any other index leaves lastName as it was.
        if (WorkScheduleConfig.getIndiceBaseHoras() == 0) {
            MainPage.lastName = "220";
        }
        if (WorkScheduleConfig.getIndiceBaseHoras() == 1) {
            MainPage.lastName = "200";
        }
        if (WorkScheduleConfig.getIndiceBaseHoras() == 2) {
            MainPage.lastName = "180";
        }
        if (WorkScheduleConfig.getIndiceBaseHoras() == 3) {
            MainPage.lastName = "170";
        }
        if (WorkScheduleConfig.getIndiceBaseHoras() == 4) {
            MainPage.lastName = "150";
        }
        if (WorkScheduleConfig.getIndiceBaseHoras() == 5) {
            MainPage.lastName = edDivPadrao.getText().toString();
        }
        if (WorkScheduleConfig.getIndiceBaseHoras() == 6) {
            MainPage.lastName = edCargaHoraria.getText().toString();
        }
    }

    /**
     * Every screen change in this class goes through here. A fixed line is logged with Logger.d, a
     * null Intent returns quietly, and otherwise Activity.startActivity runs. Both callers build a
     * new Intent just before the call, so they never reach the null path.
     */
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Binds every view field to the act_rescisao layout. It must run after setContentView and
     * before anything else touches a field, or those uses dereference null. The generic
     * findViewById casts to each field's declared type, so a view of another class under one of
     * these IDs throws ClassCastException at bind time. Several IDs differ from the field names:
     * rb3 to rb6 are the periculosidade and insalubridade pairs, and the cb_ IDs are the notice
     * radios.
     */
    private void vincularViews() {
        sp_dispensa = findViewById(R.id.sp_DISPENSA);
        sp_BaseHoras = findViewById(R.id.sp_Base_Horas);
        //------------------------------------------
        tvUltMesDemissao = findViewById(R.id.lbl_Fim_Contrato);
        tvFerVencidas = findViewById(R.id.lbl_Ferias_Venc);
        tvSub1 = findViewById(R.id.lbl_Subtitulo1);
        tvSub3 = findViewById(R.id.lbl_Subtitulo3);
        tvSub4 = findViewById(R.id.lbl_Subtitulo4);
        //----------------------------------
        llDivPadrao = findViewById(R.id.LL_Div_Padrao);
        llCargaHoraria = findViewById(R.id.LL_Carga_Horaria);
        llAP = findViewById(R.id.LL_AP);
        llVR = findViewById(R.id.LL_VR);
        //--------------------------------------
        btnLimpar = findViewById(R.id.btn_Limpar);
        btnCalcular = findViewById(R.id.btn_Calcular);
        btnAjuda = findViewById(R.id.btn_Ajuda);
        edAdmissao = findViewById(R.id.ed_Admissao);
        edDemissao = findViewById(R.id.ed_Demissao);
        edFimContrato = findViewById(R.id.ed_Fim_Contrato);
        edDependentes = findViewById(R.id.ed_Dependentes);
        edFerVencidas = findViewById(R.id.ed_Ferias_Vencidas);
        edFaltas = findViewById(R.id.ed_Faltas);
        edSalario = findViewById(R.id.ed_Salario);
        edAdiantamentos = findViewById(R.id.ed_Adiantamentos);
        edGastoSaude = findViewById(R.id.ed_Gastos_Saude);
        edOutrosDescontos = findViewById(R.id.ed_Outros_Descontos);
        edAjudaCustos = findViewById(R.id.ed_Ajuda_Custos);
        edGratificacoes = findViewById(R.id.ed_Gratificacoes);
        edNumFilhos = findViewById(R.id.ed_Num_Filhos);
        edGastoVt = findViewById(R.id.ed_Gasto_VT);
        edQtdeVr = findViewById(R.id.ed_Qtde_VR);
        edValorVr = findViewById(R.id.ed_Valor_VR);
        edPerAdVr = findViewById(R.id.ed_Perc_VR);
        edPerPensao = findViewById(R.id.ed_Perc_Pensao);
        rbPericulosidadeSim = findViewById(R.id.rb3);
        rbPericulosidadeNao = findViewById(R.id.rb4);
        rbInsalubridadeSim = findViewById(R.id.rb5);
        rbInsalubridadeNao = findViewById(R.id.rb6);
        rbGrau10 = findViewById(R.id.rb10);
        rbGrau20 = findViewById(R.id.rb20);
        rbGrau40 = findViewById(R.id.rb40);
        rbSemana1 = findViewById(R.id.rb_Sem1);
        rbSemana2 = findViewById(R.id.rb_Sem2);
        rbSemana3 = findViewById(R.id.rb_Sem3);
        rbSemana4 = findViewById(R.id.rb_Sem4);
        rbSemana5 = findViewById(R.id.rb_Sem5);
        rbFaltasSim = findViewById(R.id.rb_Faltas_Sim);
        rbFaltasNao = findViewById(R.id.rb_Faltas_Nao);
        rbDsrSim = findViewById(R.id.rb_DSR_Sim);
        rbDsrNao = findViewById(R.id.rb_DSR_Nao);
        edDivPadrao = findViewById(R.id.ed_Div_Padrao);
        edCargaHoraria = findViewById(R.id.ed_Carga_Horaria);
        rbTrabalhado = findViewById(R.id.cb_Trabalhado);
        rbIndenizado = findViewById(R.id.cb_Indenizado);
        rbLiberado = findViewById(R.id.cb_Liberado);
        rbNaoCumprido = findViewById(R.id.cb_Nao_Cumprido);
        edQtdeHoras = findViewById(R.id.ed_Qtde_Hrs);
        edQtdeHeSegSex = findViewById(R.id.ed_Qtde_HE_Seg_Sex);
        edQtdeHeSab = findViewById(R.id.ed_Qtde_HE_Sab);
        edQtdeHeDomFer = findViewById(R.id.ed_Qtde_HE_Dom_Fer);
    }

    /**
     * Enlarges the neutral button of the help dialog. An AlertDialog installs its buttons when it
     * is first shown, so getButton is reliable only from the OnShowListener; called right after
     * create() it could return null. setTextSize(float) takes scaled pixels.
     */
    private static void ajustarTamanhoBotao(AlertDialog dialog, DialogInterface dialog2) {
        Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        neutralButton.setTextSize(20);
    }

    /**
     * Restores the form defaults. The dismissal code is written straight to WorkScheduleConfig as
     * well as selected, because setSelection on the position already selected fires no
     * onItemSelected, and when it does fire, the callback comes later during layout. The notice
     * radios are all unchecked here, while WorkScheduleConfig.tipoAvisoPrevio changes only through
     * the spinner and radio listeners.
     */
    private void limparCampos() {
        sp_dispensa.setSelection(1);
        WorkScheduleConfig.setCodigoDispensa("1");
        edAdmissao.setText("");
        edDemissao.setText("");
        edFimContrato.setText("");
        edSalario.setText(R.string.lbl_Real_Zerado);
        edFaltas.setText(R.string.lbl_Inteiro_Zerado);
        edDependentes.setText(R.string.lbl_Inteiro_Zerado);
        edFerVencidas.setText(R.string.lbl_Inteiro_Zerado);
        edPerPensao.setText(R.string.lbl_Inteiro_Zerado);
        edAdiantamentos.setText(R.string.lbl_Real_Zerado);
        edGastoSaude.setText(R.string.lbl_Real_Zerado);
        edOutrosDescontos.setText(R.string.lbl_Real_Zerado);
        edAjudaCustos.setText(R.string.lbl_Real_Zerado);
        edGratificacoes.setText(R.string.lbl_Real_Zerado);
        rbTrabalhado.setChecked(false);
        rbIndenizado.setChecked(false);
        rbLiberado.setChecked(false);
        rbNaoCumprido.setChecked(false);
        edNumFilhos.setText(R.string.lbl_Inteiro_Zerado);
        edGastoVt.setText(R.string.lbl_Real_Zerado);
        edQtdeVr.setText(R.string.lbl_Inteiro_Zerado);
        edValorVr.setText(R.string.lbl_Real_Zerado);
        // 20 matches the value MainPage.vrDiscountPercent is reset to on each run and the top of
        // the 1 to 20 range calcularRescisao accepts.
        edPerAdVr.setText("20");
        rbPericulosidadeNao.setChecked(true);
        rbInsalubridadeNao.setChecked(true);
        // Same grade state onRb6Click produces when insalubridade is No: every grade unchecked and
        // disabled, so none can be picked until insalubridade Yes is clicked.
        rbGrau10.setChecked(false);
        rbGrau10.setEnabled(false);
        rbGrau20.setChecked(false);
        rbGrau20.setEnabled(false);
        rbGrau40.setChecked(false);
        rbGrau40.setEnabled(false);
        edFaltas.setText(R.string.lbl_Inteiro_Zerado);
        rbSemana1.setChecked(true);
        rbFaltasNao.setChecked(true);
        rbDsrNao.setChecked(true);
        // Selecting index 0 again fires no callback when it is already selected, so the divisor
        // and workload texts and their containers are reset here by hand to what the hours-base
        // listener would set. WorkScheduleConfig's hours-base index is not written here; it
        // changes only through that listener.
        sp_BaseHoras.setSelection(0);
        edDivPadrao.setText("180");
        llDivPadrao.setVisibility(LinearLayout.GONE);
        edCargaHoraria.setText("220");
        llCargaHoraria.setVisibility(LinearLayout.GONE);
        edQtdeHoras.setText(R.string.lbl_Inteiro_Zerado);
        edQtdeHeSegSex.setText(R.string.lbl_Inteiro_Zerado);
        edQtdeHeSab.setText(R.string.lbl_Inteiro_Zerado);
        edQtdeHeDomFer.setText(R.string.lbl_Inteiro_Zerado);
    }

    /**
     * Builds and shows the help dialog from string resources. Both branches hold the same HTML.
     * Html.fromHtml(String, int) exists only from API 24 (Build.VERSION_CODES.N), so older
     * releases get the one-argument form. The title uses the one-argument form on every release. A
     * new help section has to be added to both branches or the two releases will show different
     * text.
     */
    private void mostrarAjuda() {
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);
        alert.setTitle(Html.fromHtml("<b>AJUDA</b>"));
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            alert.setMessage(
                    Html.fromHtml(
                            "<br><b>ADMISSÃO</b><br><br>" + getString(R.string.ajuda_dt_admissao)
                                    + "<br><br><b>DEMISSÃO</b><br><br>" + getString(R.string.ajuda_dt_demissao)
                                    + "<br><br><b>FIM DO CONTRATO</b><br><br>" + getString(R.string.ajuda_dt_fim_contrato1)
                                    + "<br><br>" + getString(R.string.ajuda_dt_fim_contrato2)
                                    + "<br><br><b>SALÁRIO BRUTO</b><br><br>" + getString(R.string.ajuda_salario_bruto)
                                    + "<br><br><b>FALTAS INJUSTIFICADAS</b><br><br>" + getString(R.string.ajuda_faltas_injustificadas)
                                    + "<br><br><b>DEPENDENTES</b><br><br>" + getString(R.string.ajuda_dependentes)
                                    + "<br><br>" + getString(R.string.ajuda_dependentes1)
                                    + "<br><br>" + getString(R.string.ajuda_dependentes2)
                                    + "<br><br>" + getString(R.string.ajuda_dependentes3)
                                    + "<br><br>" + getString(R.string.ajuda_dependentes4)
                                    + "<br><br>" + getString(R.string.ajuda_dependentes5)
                                    + "<br><br>" + getString(R.string.ajuda_dependentes6)
                                    + "<br><br>" + getString(R.string.ajuda_dependentes7)
                                    + "<br><br>" + getString(R.string.ajuda_dependentes8)
                                    + "<br><br><b>FÉRIAS VENCIDAS</b><br><br>" + getString(R.string.ajuda_ferias_vencidas1)
                                    + "<br><br>" + getString(R.string.ajuda_ferias_vencidas2)
                                    + "<br><br>" + getString(R.string.ajuda_ferias_vencidas3)
                                    + "<br><br><b>PENSÃO ALIMENTÍCIA</b><br><br>" + getString(R.string.ajuda_pensao)
                                    + "<br><br><b>ADIANTAMENTOS</b><br><br>" + getString(R.string.ajuda_adiantamentos)
                                    + "<br><br><b>GASTOS COM SAÚDE</b><br><br>" + getString(R.string.ajuda_gastos_saude)
                                    + "<br><br><b>GASTO TOTAL COM TRANSPORTE</b><br><br>" + getString(R.string.ajuda_transporte),
                            Html.FROM_HTML_MODE_LEGACY
                    )
            );
        } else {
            alert.setMessage(
                    Html.fromHtml(
                            "<br><b>ADMISSÃO</b><br><br>" + getString(R.string.ajuda_dt_admissao)
                                    + "<br><br><b>DEMISSÃO</b><br><br>" + getString(R.string.ajuda_dt_demissao)
                                    + "<br><br><b>FIM DO CONTRATO</b><br><br>" + getString(R.string.ajuda_dt_fim_contrato1)
                                    + "<br><br>" + getString(R.string.ajuda_dt_fim_contrato2)
                                    + "<br><br><b>SALÁRIO BRUTO</b><br><br>" + getString(R.string.ajuda_salario_bruto)
                                    + "<br><br><b>FALTAS INJUSTIFICADAS</b><br><br>" + getString(R.string.ajuda_faltas_injustificadas)
                                    + "<br><br><b>DEPENDENTES</b><br><br>" + getString(R.string.ajuda_dependentes)
                                    + "<br><br>" + getString(R.string.ajuda_dependentes1)
                                    + "<br><br>" + getString(R.string.ajuda_dependentes2)
                                    + "<br><br>" + getString(R.string.ajuda_dependentes3)
                                    + "<br><br>" + getString(R.string.ajuda_dependentes4)
                                    + "<br><br>" + getString(R.string.ajuda_dependentes5)
                                    + "<br><br>" + getString(R.string.ajuda_dependentes6)
                                    + "<br><br>" + getString(R.string.ajuda_dependentes7)
                                    + "<br><br>" + getString(R.string.ajuda_dependentes8)
                                    + "<br><br><b>FÉRIAS VENCIDAS</b><br><br>" + getString(R.string.ajuda_ferias_vencidas1)
                                    + "<br><br>" + getString(R.string.ajuda_ferias_vencidas2)
                                    + "<br><br>" + getString(R.string.ajuda_ferias_vencidas3)
                                    + "<br><br><b>PENSÃO ALIMENTÍCIA</b><br><br>" + getString(R.string.ajuda_pensao)
                                    + "<br><br><b>ADIANTAMENTOS</b><br><br>" + getString(R.string.ajuda_adiantamentos)
                                    + "<br><br><b>GASTOS COM SAÚDE</b><br><br>" + getString(R.string.ajuda_gastos_saude)
                                    + "<br><br><b>GASTO TOTAL COM TRANSPORTE</b><br><br>" + getString(R.string.ajuda_transporte)
                    )
            );
        }
        alert.setNeutralButton("CONTINUAR", (dialog2, which2) -> onAjudaFechar(dialog2, which2));
        final AlertDialog dialog = alert.create();
        // The listener is set before show() so that it runs on the first display, once the buttons
        // exist.
        dialog.setOnShowListener(dialog1 -> ajustarTamanhoBotao(dialog, dialog1));
        dialog.show();
    }

    /**
     * Reads and checks the form field by field, stopping at the first bad one with a dialog. It
     * then computes every amount into WorkScheduleConfig and opens the result screen. Each check
     * relies on validInput being set by the parse just before it. A new field must do its own
     * parse and check in that same order, or it will test a flag left by another field.
     */
    private void calcularRescisao() {
        // The deduction flags and, right after, the week count are written to MainPage before any
        // validation. They change even when the run later stops at a bad field.
        if (rbFaltasSim.isChecked()) {
            MainPage.absenceDiscountAnswer = "S";
        } else {
            MainPage.absenceDiscountAnswer = "N";
        }
        if (rbDsrSim.isChecked()) {
            MainPage.dsrDiscountAnswer = "S"; //  Indica que DEVE FAZER O DSR
        } else {
            MainPage.dsrDiscountAnswer = "N"; //  NÃO deve fazer o DSR.
        }

        // absenceWeeks is the number of weeks used for the DSR deduction and for the absence-count
        // check below. If no week radio is checked it keeps its old value. onCreate starts it at
        // 1.
        if (rbSemana1.isChecked()) {
            MainPage.absenceWeeks = 1;
        } else if (rbSemana2.isChecked()) {
            MainPage.absenceWeeks = 2;
        } else if (rbSemana3.isChecked()) {
            MainPage.absenceWeeks = 3;
        } else if (rbSemana4.isChecked()) {
            MainPage.absenceWeeks = 4;
        } else if (rbSemana5.isChecked()) {
            MainPage.absenceWeeks = 5;
        }

        /*
        ZERA variáveis estáticas
         */
        WorkScheduleConfig.setTotalProventos(0.0);
        WorkScheduleConfig.setSaldoLiquido(0.0);
        WorkScheduleConfig.setSaldoSalario(0.0);
        WorkScheduleConfig.setAvisoPrevio(0.0);
        WorkScheduleConfig.setSalario(0.0);
        WorkScheduleConfig.setAdiantamentos(0.0);
        WorkScheduleConfig.setGastosSaude(0.0);
        WorkScheduleConfig.setOutrosDescontos(0.0);
        WorkScheduleConfig.setValorDescontoVr(0.0);
        WorkScheduleConfig.setSalarioProporcional(0.0);
        WorkScheduleConfig.setValorHorasExtras(0.0);
        WorkScheduleConfig.setValorMedioHe(0.0);
        WorkScheduleConfig.setValorHeSegSex(0.0);
        WorkScheduleConfig.setValorHeSab(0.0);
        WorkScheduleConfig.setValorHeDomFer(0.0);
        WorkScheduleConfig.setValorHoraNoturna(0.0);
        WorkScheduleConfig.setValorTotalHe(0.0);
        WorkScheduleConfig.setSalario13Prop(0.0);
        WorkScheduleConfig.setSalario13Ind(0.0);
        WorkScheduleConfig.setFeriasProp(0.0);
        WorkScheduleConfig.setTercoFeriasProp(0.0);
        WorkScheduleConfig.setFeriasInd(0.0);
        WorkScheduleConfig.setTercoFeriasInd(0.0);
        WorkScheduleConfig.setFeriasVencidas(0.0);
        WorkScheduleConfig.setTercoFeriasVencidas(0.0);
        WorkScheduleConfig.setFeriasDobro(0.0);
        WorkScheduleConfig.setTercoFeriasDobro(0.0);
        WorkScheduleConfig.setInssValue(0.0);
        WorkScheduleConfig.setIrrfValue(0.0);
        WorkScheduleConfig.setBaseIrrf(0.0);
        WorkScheduleConfig.setValorPensao(0.0);
        WorkScheduleConfig.setDescontoVt(0.0);
        WorkScheduleConfig.setSalarioFamilia(0.0);
        WorkScheduleConfig.setAjudaCustos(0.0);
        WorkScheduleConfig.setGratificacoes(0.0);
        WorkScheduleConfig.setAdicionalNoturno(0.0);
        WorkScheduleConfig.setMultaArt479(0.0);
        WorkScheduleConfig.setSalarioBase(0.0);
        WorkScheduleConfig.setLiquidoNegativo(0.0);
        WorkScheduleConfig.setSalarioMinimoDemissao(0.0);
        WorkScheduleConfig.setPericulosidade(0.0);
        WorkScheduleConfig.setInsalubridade(0.0);
        WorkScheduleConfig.setDsrHorasExtras(0.0);
        WorkScheduleConfig.setDescontoDsr(0.0);
        valorPrimeiroCalculo = 0.0;
        valorSegundoCalculo = 0.0;
        valorPericulosidade = 0.0;
        WorkScheduleConfig.setPercPensao(0);
        WorkScheduleConfig.setQtdeFeriasVencidas(0);
        WorkScheduleConfig.setAnosTrabalhados(0);
        WorkScheduleConfig.setNumDependentes(0);
        WorkScheduleConfig.setQtdeFaltas(0);
        WorkScheduleConfig.setCargaHoraria(0);
        WorkScheduleConfig.setNumFilhos(0);
        WorkScheduleConfig.setMesesTrabalhados(0);
        WorkScheduleConfig.setDiasTrabalhados(0);
        WorkScheduleConfig.setDiasAvisoPrevio(0);
        WorkScheduleConfig.setGrauInsalubridade(0);
        diasMesFerias = 0;
        mesesDecimoTerceiro = 0;
        // 20 is the form default. If edPerAdVr fails to parse later, this value stays in MainPage,
        // but validInput is then false and the range check refuses the run.
        MainPage.vrDiscountPercent = 20;
        WorkScheduleConfig.setQtdeHorasNoturnas(0.0);
        WorkScheduleConfig.setQtdeHeSegSex(0.0);
        WorkScheduleConfig.setQtdeHeSab(0.0);
        WorkScheduleConfig.setQtdeHeDomFer(0.0);
        WorkScheduleConfig.setInssRate("");
        WorkScheduleConfig.setIrrfRate("0%");
        resumoPrimeiroCalculo = "";
        resumoSegundoCalculo = "";
        // diasAposFimContrato, mesesAvisoIndenizado and valorFaltas are not in this block. The
        // first is rewritten for codes 4 and 5, the only codes that read it. The other two are
        // reset further down, right before they are computed.
        tetoDescontoVt = 0.0;

        // The texts are stored as typed before parsing, so they reach WorkScheduleConfig even when
        // parsing fails and the run ends with the date Toast.
        WorkScheduleConfig.setDataAdmissao(edAdmissao.getText().toString());
        WorkScheduleConfig.setDataDemissao(edDemissao.getText().toString());
        WorkScheduleConfig.setDataFimContrato(edFimContrato.getText().toString());

        // Strict parsing. With setLenient(false), an impossible date such as 31/02/2023 throws
        // ParseException instead of rolling into March, and empty text throws too. Every
        // ParseException in the method, including the later parses of the dismissal and
        // end-of-contract texts, ends in the catch at the bottom, which shows a Toast.
        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy", MainPage.portugueseBrazilLocale);
        myFormat.setLenient(false);
        try {
            // startDate and endDate are MainPage statics. The date-order checks below compare
            // them, the February branch reads the month length from endDate, and the insalubridade
            // basis looks up a salary for endDate.
            MainPage.startDate = myFormat.parse(WorkScheduleConfig.getDataAdmissao());
            MainPage.endDate = myFormat.parse(WorkScheduleConfig.getDataDemissao());
            //========================================================================================
            // DADOS DA ADMISSÃO
            //========================================================================================
            Calendar calsRescisao = GregorianCalendar.getInstance();
            calsRescisao.setTime(MainPage.startDate);
            int diaRescisao = calsRescisao.get(Calendar.DAY_OF_MONTH);
            int mesRescisao = calsRescisao.get(Calendar.MONTH); //JAN=0,FEV=1,MAR=2, ABR=3, MAI=4,JUN=5,JUL=6,AGO=7,SET=8,OUT=9,NOV=10,DEZ=11
            int anoRescisao = calsRescisao.get(Calendar.YEAR);
            // Day, month and year are kept as zero-padded strings such as "05", "03" and "2024".
            // Later steps compare them with equals, for the same-month and same-year tests, and
            // read them back with Integer.parseInt. The admission and dismissal strings must be
            // padded the same way or the equality tests fail for equal dates.
            WorkScheduleConfig.setDiaAdmissao(String.format(MainPage.portugueseBrazilLocale, "%02d", diaRescisao));
            WorkScheduleConfig.setMesAdmissao(String.format(MainPage.portugueseBrazilLocale, "%02d", mesRescisao + 1));
            WorkScheduleConfig.setAnoAdmissao(String.format(MainPage.portugueseBrazilLocale, "%02d", anoRescisao));
            // DateTime is built with a 1-based month, unlike Calendar. Both date objects must
            // use the same convention for the period calculations below.
            DateTime data_admissao = new DateTime(anoRescisao, mesRescisao + 1, diaRescisao, 0, 0);
            //========================================================================================
            // Obter o dia, mês e ano da data de demissão
            Calendar calsAdmissao = GregorianCalendar.getInstance();
            calsAdmissao.setTime(MainPage.endDate);
            int diaAdmissao = calsAdmissao.get(Calendar.DAY_OF_MONTH);
            int mesAdmissao = calsAdmissao.get(Calendar.MONTH);  //JAN=0,FEV=1,MAR=2, ABR=3, MAI=4,JUN=5,JUL=6,AGO=7,SET=8,OUT=9,NOV=10,DEZ=11
            int anoAdmissao = calsAdmissao.get(Calendar.YEAR);
            WorkScheduleConfig.setDiaDemissao(String.format(MainPage.portugueseBrazilLocale, "%02d", diaAdmissao));
            WorkScheduleConfig.setMesDemissao(String.format(MainPage.portugueseBrazilLocale, "%02d", mesAdmissao + 1));
            WorkScheduleConfig.setAnoDemissao(String.format(MainPage.portugueseBrazilLocale, "%02d", anoAdmissao));

            // Dismissal date at midnight. The years, months and days worked and the leftover-days
            // count are all measured from data_admissao to this value.
            DateTime data_demissao_ferias = new DateTime(anoAdmissao, mesAdmissao + 1, diaAdmissao, 0, 0);
            //========================================================================================

            try {
                // The money text goes through MainPage.parseCurrency, is kept in
                // MainPage.lastAmount, turned into a string kept in MainPage.lastValue, and parsed
                // back with Double.parseDouble. Those two statics therefore hold the most recent
                // money field read. A NumberFormatException anywhere on the way skips the setter,
                // so the salary keeps the 0.0 from the reset.
                WorkScheduleConfig.setSalario(Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount = MainPage.parseCurrency(edSalario.getText().toString()))));
                MainPage.validInput = true;
            } catch (NumberFormatException e) {
                MainPage.validInput = false;
            }
            // A failed parse leaves the salary at 0.0, so both conditions reject it, and a typed
            // zero or negative salary is refused as well. Only this check moves the focus to its
            // field; the later checks just show their dialog.
            if ((WorkScheduleConfig.getSalario() <= 0.0) || (!MainPage.validInput)) {
                MainPage.showMessageDialog(Rescisao.this, "Salário INVÁLIDO!");
                edSalario.requestFocus();
            } else {
                /* Dias entre a demissão e o fim do contrato de experiência, contando o próprio dia. */
                if ((WorkScheduleConfig.getCodigoDispensa() != null) && (WorkScheduleConfig.getCodigoDispensa().equals("4") || WorkScheduleConfig.getCodigoDispensa().equals("5"))) {
                    // The end-of-contract date is read only for codes 4 and 5. For code 3 the
                    // field is visible but not read. An empty or invalid text throws
                    // ParseException and ends the run with the date Toast.
                    MainPage.referenceDate = myFormat.parse(WorkScheduleConfig.getDataFimContrato());
                    // Milliseconds between the two dates are divided by 86,400,000, and one is
                    // added so both ends count. Example: dismissal on 10/03 and end of contract on
                    // 20/03 give 10 + 1 = 11 days. An end before the dismissal gives zero or less,
                    // and the date check further down then refuses the run.
                    diasAposFimContrato = (int) ((MainPage.referenceDate.getTime() - MainPage.endDate.getTime()) / (24 * 3600 * 1000)) + 1;
                }
                //----------------------------------------------------------------------------------------------------
                WorkScheduleConfig.setAnosTrabalhados(Years.yearsBetween(data_admissao, data_demissao_ferias).getYears());
                WorkScheduleConfig.setMesesTrabalhados(Months.monthsBetween(data_admissao, data_demissao_ferias).getMonths());
                WorkScheduleConfig.setDiasTrabalhados(Days.daysBetween(data_admissao, data_demissao_ferias).getDays());
                //----------------------------------------------------------------------------------------------------

                if ((WorkScheduleConfig.getCodigoDispensa() != null) && (WorkScheduleConfig.getCodigoDispensa().equals("0") || WorkScheduleConfig.getCodigoDispensa().equals("1") || WorkScheduleConfig.getCodigoDispensa().equals("7"))) {
                    // Notice days exist only for codes 0, 1 and 7: three per unit of
                    // anosTrabalhados, at most 60 (Lei 12.506). With 4 the result is 12. For every other code
                    // diasAvisoPrevio stays at the 0 set during the reset.
                    WorkScheduleConfig.setDiasAvisoPrevio(Math.min(WorkScheduleConfig.getAnosTrabalhados() * 3, 60));
                }

                // Projected end of the notice period: dismissal plus diasAvisoPrevio plus 30 days.
                // Example: 4 years worked give 12 notice days, so the date falls 42 days after the
                // dismissal. For codes with no notice days it is dismissal + 30. The dismissal
                // text is parsed again here, and it gives the same date as MainPage.endDate.
                Calendar cal = Calendar.getInstance();
                cal.setTime(Objects.requireNonNull(myFormat.parse(edDemissao.getText().toString())));
                cal.add(Calendar.DATE, WorkScheduleConfig.getDiasAvisoPrevio() + 30);
                WorkScheduleConfig.setDataApProjetado(myFormat.format(cal.getTime()));

                // settlementDeadline receives a date derived from the notice type. Worked notice gives
                // dismissal + 1 day. Indemnified notice gives dismissal + notice days + 30 + 10.
                // Liberado, Inexistente or a null type give dismissal + 10 days.
                MainPage.settlementDeadline = "";
                // With "Não Cumprido" none of the three tests below matches, so settlementDeadline
                // keeps the empty string set just above.
                if (WorkScheduleConfig.getTipoAvisoPrevio() != null) {
                    // Aviso Trabalhado - ACRESCENTA 1 DIA à data de DEMISSÃO.
                    if (WorkScheduleConfig.getTipoAvisoPrevio().equals("Trabalhado")) {
                        cal = Calendar.getInstance();
                        cal.setTime(Objects.requireNonNull(myFormat.parse(edDemissao.getText().toString())));
                        cal.add(Calendar.DATE, 1);
                        MainPage.settlementDeadline = myFormat.format(cal.getTime());
                    }

                    // Aviso Indenizado - ACRESCENTA O PERÍODO DE AVISO PRÉVIO mais 10 dias a partir da data de DEMISSÃO.
                    if (WorkScheduleConfig.getTipoAvisoPrevio().equals("Indenizado")) {
                        cal = Calendar.getInstance();
                        cal.setTime(Objects.requireNonNull(myFormat.parse(edDemissao.getText().toString())));
                        cal.add(Calendar.DATE, WorkScheduleConfig.getDiasAvisoPrevio() + 30 + 10);
                        MainPage.settlementDeadline = myFormat.format(cal.getTime());
                    }

                    // Aviso Liberado ou INEXISTENTE - ACRESCENTA 10 DIAS à data de DEMISSÃO.
                    if (WorkScheduleConfig.getTipoAvisoPrevio().equals("Liberado") || WorkScheduleConfig.getTipoAvisoPrevio().equals("Inexistente")) {
                        // cal is the instance created for the projected date. setTime replaces its
                        // date, so the days added earlier do not carry into this one.
                        cal.setTime(Objects.requireNonNull(myFormat.parse(edDemissao.getText().toString())));
                        cal.add(Calendar.DATE, 10);
                        MainPage.settlementDeadline = myFormat.format(cal.getTime());
                    }
                } else {
                    cal.setTime(Objects.requireNonNull(myFormat.parse(edDemissao.getText().toString())));
                    cal.add(Calendar.DATE, 10);
                    MainPage.settlementDeadline = myFormat.format(cal.getTime());
                }
                //--------------------------------------------------------------------------------
                WorkScheduleConfig.setSaldoSalario(WorkScheduleConfig.getSalario());
                if ((WorkScheduleConfig.getCodigoDispensa() != null) && (WorkScheduleConfig.getCodigoDispensa().equals("7"))) {
                    WorkScheduleConfig.setSaldoSalario(WorkScheduleConfig.getSaldoSalario() / 2.0);
                }
                // From 1 to 20 whole years the notice pay is the daily salary times
                // diasAvisoPrevio. Example: salary 3000 and 4 years give 12 days, so 100 × 12 =
                // 1200, halved to 600 for code 7. Below 1 year the amount keeps the 0.0 of the
                // reset. For codes outside 0, 1 and 7, diasAvisoPrevio is 0, so the result is 0 as
                // well.
                if (WorkScheduleConfig.getAnosTrabalhados() >= 1 && WorkScheduleConfig.getAnosTrabalhados() <= 20) {
                    WorkScheduleConfig.setAvisoPrevio((WorkScheduleConfig.getSalario() / 30.0) * WorkScheduleConfig.getDiasAvisoPrevio());
                    if ((WorkScheduleConfig.getCodigoDispensa() != null) && (WorkScheduleConfig.getCodigoDispensa().equals("7"))) {
                        WorkScheduleConfig.setAvisoPrevio(WorkScheduleConfig.getAvisoPrevio() / 2.0);
                    }
                }
                // Above 20 units the notice pay is twice saldoSalario (the 60-day maximum) instead of
                // a per-day amount. For code 7, saldoSalario has already been halved above.
                if (WorkScheduleConfig.getAnosTrabalhados() > 20) {
                    WorkScheduleConfig.setAvisoPrevio((WorkScheduleConfig.getSaldoSalario() * 2.0));
                    if ((WorkScheduleConfig.getCodigoDispensa() != null) && (WorkScheduleConfig.getCodigoDispensa().equals("7"))) {
                        WorkScheduleConfig.setAvisoPrevio((WorkScheduleConfig.getSaldoSalario() * 2.0));
                    }
                }
                //--------------------------------------------------------------------------------------------
                mesesAvisoIndenizado = 0;
                if ((WorkScheduleConfig.getCodigoDispensa() != null) && (WorkScheduleConfig.getCodigoDispensa().equals("1") || WorkScheduleConfig.getCodigoDispensa().equals("7"))) {
                    if (WorkScheduleConfig.getTipoAvisoPrevio().equals("Indenizado")) {
                        mesesAvisoIndenizado = WorkScheduleConfig.getDiasAvisoPrevio() / 30;
                    }
                }
                //---------------------------------------------------------------------------------------
                // --- RESTO DE DIAS DE UM PERÍODO EXCEDIDO, para ajuste de um dozeavo (1/12) -------
                // Days worked after the last whole month, the dismissal day included.
                int ponto12avosCalculo = Days.daysBetween(data_admissao.plusMonths(WorkScheduleConfig.getMesesTrabalhados()), data_demissao_ferias).getDays() + 1;
                // Under 12 months, a remainder of 15 days or more counts as one more month, so the
                // example above becomes 4. A remainder of 14 days leaves the months unchanged.
                if (WorkScheduleConfig.getMesesTrabalhados() < 12 && ponto12avosCalculo >= 15) {
                    WorkScheduleConfig.setMesesTrabalhados(WorkScheduleConfig.getMesesTrabalhados() + 1);
                }
                // From 12 on, the months are cut back to the current period by removing 12 per unit
                // of anosTrabalhados, then rounded up the same way. Example: 27 months with 2
                // units give 3, and a remainder of 20 days makes it 4.
                if (WorkScheduleConfig.getMesesTrabalhados() >= 12 && WorkScheduleConfig.getAnosTrabalhados() >= 1) {
                    WorkScheduleConfig.setMesesTrabalhados(WorkScheduleConfig.getMesesTrabalhados() - (WorkScheduleConfig.getAnosTrabalhados() * 12));
                    if (ponto12avosCalculo >= 15) {
                        WorkScheduleConfig.setMesesTrabalhados(WorkScheduleConfig.getMesesTrabalhados() + 1);
                    }
                }
                //--------------------------------------------------------------------------------
                if ((WorkScheduleConfig.getCodigoDispensa() == null) || (WorkScheduleConfig.getCodigoDispensa().equals("2") || WorkScheduleConfig.getCodigoDispensa().equals("3") || WorkScheduleConfig.getCodigoDispensa().equals("4") || WorkScheduleConfig.getCodigoDispensa().equals("5") || WorkScheduleConfig.getCodigoDispensa().equals("6") || rbTrabalhado.isChecked() || rbIndenizado.isChecked() || rbLiberado.isChecked() || rbNaoCumprido.isChecked())) {
                    // Compares instants in milliseconds, so equal dates pass. Nothing computed so
                    // far is undone when this or any later check fails. Those amounts stay in the
                    // statics until the next run resets them.
                    if (MainPage.endDate.getTime() < MainPage.startDate.getTime()) {
                        MainPage.showMessageDialog(Rescisao.this, "A data de DEMISSÃO não pode ser anterior a data de ADMISSÃO!");
                        //--------------------------------------------------------------------------------------------------------------------------
                    } else {
                        // && binds tighter than ||, so the test reads: a null code, or a code
                        // other than 4 and 5, or an end-of-contract date on or after both the
                        // dismissal and the admission. For codes 4 and 5, MainPage.referenceDate
                        // was parsed earlier in this same run.
                        if (WorkScheduleConfig.getCodigoDispensa() == null || !WorkScheduleConfig.getCodigoDispensa().equals("4") && !WorkScheduleConfig.getCodigoDispensa().equals("5") || MainPage.referenceDate.getTime() >= MainPage.endDate.getTime() && MainPage.referenceDate.getTime() >= MainPage.startDate.getTime()) {
                            // Code 3 is refused when the months, after the 15-day rounding, exceed
                            // 3. Example: 3 months and 20 days round to 4 and are refused, while 3
                            // months and 10 days stay at 3 and pass.
                            if ((WorkScheduleConfig.getCodigoDispensa() != null) && (WorkScheduleConfig.getCodigoDispensa().equals("3")) && (WorkScheduleConfig.getMesesTrabalhados() > 3)) {
                                MainPage.showMessageDialog(Rescisao.this, "De acordo com o Art. 445, parágrafo ÚNICO da CLT, um CONTRATO DE EXPERIÊNCIA não pode ter duração maior do que 90 dias (3 MESES) de trabalho.");
                            } else {
                                //--------------------------------------------------------------------------------------------------------------------------
                                try {
                                    // From here on each field is parsed inside its own try and
                                    // checked right away. A NumberFormatException leaves the
                                    // setter uncalled, so the field keeps the zero from the reset,
                                    // and it clears validInput so the check rejects it.
                                    WorkScheduleConfig.setNumDependentes((Integer.parseInt(edDependentes.getText().toString())));
                                    MainPage.validInput = true;
                                } catch (NumberFormatException e) {
                                    MainPage.validInput = false;
                                }
                                // Empty or non-numeric text fails the parse and a negative count
                                // is refused. Zero dependents pass and later skip the IRRF
                                // dependent deduction.
                                if ((WorkScheduleConfig.getNumDependentes() < 0) || (!MainPage.validInput)) {
                                    MainPage.showMessageDialog(Rescisao.this, "Nº de DEPENDENTES inválido!");
                                } else {
                                    try {
                                        WorkScheduleConfig.setQtdeFaltas((Integer.parseInt(edFaltas.getText().toString())));
                                        MainPage.validInput = true;
                                    } catch (NumberFormatException e) {
                                        MainPage.validInput = false;
                                    }
                                    if ((WorkScheduleConfig.getQtdeFaltas() < 0) || (!MainPage.validInput)) {
                                        MainPage.showMessageDialog(Rescisao.this, "Qtde de FALTAS Inválida!");
                                    } else {
                                        // A nonzero absence count must be at least the week count
                                        // used for DSR. Example: 2 absences with 3 weeks are
                                        // refused. Zero absences pass with any week count, and
                                        // then neither deduction applies.
                                        if ((WorkScheduleConfig.getQtdeFaltas() != 0) && (WorkScheduleConfig.getQtdeFaltas() < MainPage.absenceWeeks)) {
                                            MainPage.showMessageDialog(Rescisao.this, "A qtde de FALTAS está menor que a qtde de SEMANAS!");
                                        } else {
                                            //------------------------------------------------------------------------------------------------------------------------------------------
                                            try {
                                                WorkScheduleConfig.setQtdeFeriasVencidas((Integer.parseInt(edFerVencidas.getText().toString())));
                                                MainPage.validInput = true;
                                            } catch (NumberFormatException e) {
                                                MainPage.validInput = false;
                                            }
                                            // Applied only while the vacation field is visible,
                                            // which is for codes other than 3, 4 and 5. The count
                                            // itself is read again just before the vacation
                                            // amounts, with its own handling of bad text.
                                            if (((edFerVencidas.getVisibility() == View.VISIBLE) && ((WorkScheduleConfig.getFeriasVencidas() < 0.0) || (!MainPage.validInput)))) {
                                                MainPage.showMessageDialog(Rescisao.this, "FÉRIAS VENCIDAS INVÁLIDA!");
                                                //-------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
                                            } else {
                                                try {
                                                    // The money fields from here on use the same parse
                                                    // chain as the salary. Zero is accepted and only
                                                    // negative values are refused, unlike the salary,
                                                    // which must be above zero.
                                                    WorkScheduleConfig.setAdiantamentos(Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount = MainPage.parseCurrency(edAdiantamentos.getText().toString()))));
                                                    MainPage.validInput = true;
                                                } catch (NumberFormatException e) {
                                                    MainPage.validInput = false;
                                                }
                                                if ((WorkScheduleConfig.getAdiantamentos() < 0.0) || (!MainPage.validInput)) {
                                                    MainPage.showMessageDialog(Rescisao.this, "O valor do campo ADIANTAMENTOS é inválido.");
                                                } else {
                                                    try {
                                                        WorkScheduleConfig.setGastosSaude(Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount = MainPage.parseCurrency(edGastoSaude.getText().toString()))));
                                                        MainPage.validInput = true;
                                                    } catch (NumberFormatException e) {
                                                        MainPage.validInput = false;
                                                    }
                                                    if ((WorkScheduleConfig.getGastosSaude() < 0.0) || (!MainPage.validInput)) {
                                                        MainPage.showMessageDialog(Rescisao.this, "Valor dos GASTOS COM SAÚDE Inválido!");
                                                    } else {
                                                        try {
                                                            WorkScheduleConfig.setOutrosDescontos(Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount = MainPage.parseCurrency(edOutrosDescontos.getText().toString()))));
                                                            MainPage.validInput = true;
                                                        } catch (NumberFormatException e) {
                                                            MainPage.validInput = false;
                                                        }
                                                        if ((WorkScheduleConfig.getOutrosDescontos() < 0.0) || (!MainPage.validInput)) {
                                                            MainPage.showMessageDialog(Rescisao.this, "O valor do campo DESCONTOS é inválido.");
                                                        } else {
                                                            try {
                                                                WorkScheduleConfig.setAjudaCustos(Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount = MainPage.parseCurrency(edAjudaCustos.getText().toString()))));
                                                                MainPage.validInput = true;
                                                            } catch (NumberFormatException e) {
                                                                MainPage.validInput = false;
                                                            }
                                                            if ((WorkScheduleConfig.getAjudaCustos() < 0.0) || (!MainPage.validInput)) {
                                                                MainPage.showMessageDialog(Rescisao.this, "Valor Inválido da AJUDA DE CUSTOS!");
                                                            } else {
                                                                try {
                                                                    WorkScheduleConfig.setGratificacoes(Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount = MainPage.parseCurrency(edGratificacoes.getText().toString()))));
                                                                    MainPage.validInput = true;
                                                                } catch (NumberFormatException e) {
                                                                    MainPage.validInput = false;
                                                                }
                                                                if ((WorkScheduleConfig.getGratificacoes() < 0.0) || (!MainPage.validInput)) {
                                                                    MainPage.showMessageDialog(Rescisao.this, "Gratificação INVÁLIDA!");
                                                                } else {
                                                                    try {
                                                                        // Number of children, read only by the family
                                                                        // allowance further down.
                                                                        WorkScheduleConfig.setNumFilhos((Integer.parseInt(edNumFilhos.getText().toString())));
                                                                        MainPage.validInput = true;
                                                                    } catch (NumberFormatException e) {
                                                                        MainPage.validInput = false;
                                                                    }
                                                                    if ((WorkScheduleConfig.getNumFilhos() < 0) || (!MainPage.validInput)) {
                                                                        MainPage.showMessageDialog(Rescisao.this, "Nº de Filhos INVÁLIDO.");
                                                                    } else {
                                                                        try {
                                                                            // Total transport spending for the period. It
                                                                            // becomes the cap of the transport deduction.
                                                                            WorkScheduleConfig.setGastoVt(Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount = MainPage.parseCurrency(edGastoVt.getText().toString()))));
                                                                            MainPage.validInput = true;
                                                                        } catch (NumberFormatException e) {
                                                                            MainPage.validInput = false;
                                                                        }
                                                                        if ((WorkScheduleConfig.getGastoVt() < 0.0) || (!MainPage.validInput)) {
                                                                            MainPage.showMessageDialog(Rescisao.this, "Gasto total com TRANSPORTE inválido!");
                                                                        } else {
                                                                            try {
                                                                                WorkScheduleConfig.setQtdeVr((Integer.parseInt(edQtdeVr.getText().toString())));
                                                                                MainPage.validInput = true;
                                                                            } catch (NumberFormatException e) {
                                                                                MainPage.validInput = false;
                                                                            }
                                                                            if ((WorkScheduleConfig.getQtdeVr() < 0) || (!MainPage.validInput)) {
                                                                                MainPage.showMessageDialog(Rescisao.this, "Qtde INVÁLIDA do VALE ALIMENTAÇÃO!");
                                                                            } else {
                                                                                //--------------------------------------------------------------------------------------------------------------------------------------
                                                                                try {
                                                                                    WorkScheduleConfig.setValorVr(Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount = MainPage.parseCurrency(edValorVr.getText().toString()))));
                                                                                    MainPage.validInput = true;
                                                                                } catch (NumberFormatException e) {
                                                                                    MainPage.validInput = false;
                                                                                }
                                                                                // The voucher value and count feed the voucher
                                                                                // deduction, which is computed only for codes other
                                                                                // than 2. For code 2 the value field is disabled by
                                                                                // the dismissal listener, but it is still parsed and
                                                                                // checked here.
                                                                                if ((WorkScheduleConfig.getValorVr() < 0.0) || (!MainPage.validInput)) {
                                                                                    MainPage.showMessageDialog(Rescisao.this, "Valor INVÁLIDO do VALE ALIMENTAÇÃO!");
                                                                                } else {
                                                                                    //--------------------------------------------------------------------------------------------------------------------------------------
                                                                                    if (rbInsalubridadeSim.isChecked() && (!rbGrau10.isChecked() && !rbGrau20.isChecked() && !rbGrau40.isChecked())) {
                                                                                        MainPage.showMessageDialog(Rescisao.this, "Grau de INSALUBRIDADE inválido!");
                                                                                        //-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
                                                                                    } else if ((edFerVencidas.getVisibility() == View.VISIBLE) && (WorkScheduleConfig.getQtdeFeriasVencidas() > WorkScheduleConfig.getAnosTrabalhados())) {
                                                                                        MainPage.showMessageDialog(Rescisao.this, "A qtde de FÉRIAS VENCIDAS é maior que o TEMPO TRABALHADO!");

                                                                                    } else {
                                                                                        //-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
                                                                                        boolean cargaHorariaOk = true;
                                                                                        try {
                                                                                            WorkScheduleConfig.setCargaHoraria(Integer.parseInt(edCargaHoraria.getText().toString()));
                                                                                            MainPage.validInput = true;
                                                                                        } catch (NumberFormatException e) {
                                                                                            MainPage.validInput = false;
                                                                                        }
                                                                                        if (WorkScheduleConfig.getIndiceBaseHoras() == 6) {
                                                                                            if ((WorkScheduleConfig.getCargaHoraria() <= 0) || (!MainPage.validInput)) {
                                                                                                cargaHorariaOk = false;
                                                                                            }
                                                                                        }
                                                                                        if (!cargaHorariaOk) {
                                                                                            MainPage.showMessageDialog(Rescisao.this, "CARGA HORÁRIA MENSAL inválida!");
                                                                                            //-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
                                                                                        } else {
                                                                                            // Same scheme for the divisor: parsed on every run,
                                                                                            // but only index 5 requires it to parse and be at
                                                                                            // least 180. Example: 170 at index 5 is refused,
                                                                                            // while 170 at index 0 is ignored. The hours-base
                                                                                            // listener resets this text to 180 whenever the
                                                                                            // selection changes.
                                                                                            boolean divisorPadraoOk = true;
                                                                                            try {
                                                                                                WorkScheduleConfig.setDivisorHoras(Integer.parseInt(edDivPadrao.getText().toString()));
                                                                                                MainPage.validInput = true;
                                                                                            } catch (NumberFormatException e) {
                                                                                                MainPage.validInput = false;
                                                                                            }
                                                                                            if (WorkScheduleConfig.getIndiceBaseHoras() == 5) {
                                                                                                if ((WorkScheduleConfig.getDivisorHoras() < 180) || (!MainPage.validInput)) {
                                                                                                    divisorPadraoOk = false;
                                                                                                }
                                                                                            }
                                                                                            if (!divisorPadraoOk) {
                                                                                                MainPage.showMessageDialog(Rescisao.this, "DIVISOR DE HORAS 12x36 inválido! Mínimo obrigatório é 180.");
                                                                                                //-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
                                                                                            } else {
                                                                                                try {
                                                                                                    WorkScheduleConfig.setPercPensao((Integer.parseInt(edPerPensao.getText().toString())));
                                                                                                    MainPage.validInput = true;
                                                                                                } catch (NumberFormatException e) {
                                                                                                    MainPage.validInput = false;
                                                                                                }
                                                                                                //-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
                                                                                                if ((WorkScheduleConfig.getPercPensao() < 0) || (WorkScheduleConfig.getPercPensao() > 33) || (!MainPage.validInput)) {
                                                                                                    MainPage.showMessageDialog(Rescisao.this, "Percentual inválido da PENSÃO ALIMENTÍCIA.");
                                                                                                } else {
                                                                                                    try {
                                                                                                        // Written straight to MainPage.vrDiscountPercent,
                                                                                                        // with no WorkScheduleConfig setter. A failed parse
                                                                                                        // leaves the 20 set during the reset, and validInput
                                                                                                        // then refuses the run.
                                                                                                        MainPage.vrDiscountPercent = (Integer.parseInt(edPerAdVr.getText().toString()));
                                                                                                        MainPage.validInput = true;
                                                                                                    } catch (NumberFormatException e) {
                                                                                                        MainPage.validInput = false;
                                                                                                    }
                                                                                                    //---------------------------------------------------------------------------------------------------------------------------------------------------
                                                                                                    if ((MainPage.vrDiscountPercent <= 0) || (MainPage.vrDiscountPercent > 20) || (!MainPage.validInput)) {
                                                                                                        MainPage.showMessageDialog(Rescisao.this, "Percentual do VALE ALIMENTAÇÃO inválido! Faixa de 1 até 20% permitida.");
                                                                                                        //-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
                                                                                                    } else {
                                                                                                        try {
                                                                                                            WorkScheduleConfig.setQtdeHorasNoturnas((Double.parseDouble(edQtdeHoras.getText().toString())));
                                                                                                            MainPage.validInput = true;
                                                                                                        } catch (NumberFormatException e) {
                                                                                                            MainPage.validInput = false;
                                                                                                        }
                                                                                                        //---------------------------------------------------------------------------------------------------------------------------------------------------
                                                                                                        if ((WorkScheduleConfig.getNightShiftPercent() < 20) || (WorkScheduleConfig.getQtdeHorasNoturnas() < 0.0) || (!MainPage.validInput)) {
                                                                                                            MainPage.showMessageDialog(Rescisao.this, "Dados do ADICIONAL NOTURNO inválido!\n\nO percentual mínimo é 20% segundo a CLT\n\nConfira se o percentual está correto em CONFIGURAÇÕES no menu suspenso da tela principal deste APP.");
                                                                                                            //---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
                                                                                                        } else {
                                                                                                            try {
                                                                                                                WorkScheduleConfig.setQtdeHeSegSex((Double.parseDouble(edQtdeHeSegSex.getText().toString())));
                                                                                                                MainPage.validInput = true;
                                                                                                            } catch (NumberFormatException e) {
                                                                                                                MainPage.validInput = false;
                                                                                                            }
                                                                                                            //---------------------------------------------------------------------------------------------------------------------------------------------------
                                                                                                            if ((WorkScheduleConfig.getOvertimeWeekdayPercent() < 50) || (!MainPage.validInput)) {
                                                                                                                MainPage.showMessageDialog(Rescisao.this, "Algo está errado nas HE de SEGUNDA/SEXTA.\n\nConfira o percentual mínimo de 50% segundo a CLT\nem CONFIGURAÇÕES no menu suspenso da tela principal deste APP.");
                                                                                                                //---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
                                                                                                            } else {
                                                                                                                try {
                                                                                                                    WorkScheduleConfig.setQtdeHeSab((Double.parseDouble(edQtdeHeSab.getText().toString())));
                                                                                                                    MainPage.validInput = true;
                                                                                                                } catch (NumberFormatException e) {
                                                                                                                    MainPage.validInput = false;
                                                                                                                }
                                                                                                                //---------------------------------------------------------------------------------------------------------------------------------------------------
                                                                                                                if ((WorkScheduleConfig.getOvertimeSaturdayPercent() < 50) || (!MainPage.validInput)) {
                                                                                                                    MainPage.showMessageDialog(Rescisao.this, "Algo está errado nas HE de SÁBADO.\n\nConfira o percentual mínimo de 50% segundo a CLT\nem CONFIGURAÇÕES no menu suspenso da tela principal deste APP.");
                                                                                                                    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
                                                                                                                } else {
                                                                                                                    try {
                                                                                                                        WorkScheduleConfig.setQtdeHeDomFer((Double.parseDouble(edQtdeHeDomFer.getText().toString())));
                                                                                                                        MainPage.validInput = true;
                                                                                                                    } catch (NumberFormatException e) {
                                                                                                                        MainPage.validInput = false;
                                                                                                                    }
                                                                                                                    //---------------------------------------------------------------------------------------------------------------------------------------------------
                                                                                                                    if ((WorkScheduleConfig.getOvertimeSundayHolidayPercent() < 100) || (!MainPage.validInput)) {
                                                                                                                        MainPage.showMessageDialog(Rescisao.this, "Algo está errado nas HE de DOMINGO/FERIADO.\n\nConfira o percentual mínimo de 100% segundo a CLT\nem CONFIGURAÇÕES no menu suspenso da tela principal deste APP.");
                                                                                                                        //---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
                                                                                                                    } else {
                                                                                                                        // Desconto do vale transporte (até 6% do salário) e do vale alimentação.
                                                                                                                        if ((WorkScheduleConfig.getCodigoDispensa() != null) && (!WorkScheduleConfig.getCodigoDispensa().equals("2"))) {

                                                                                                                            tetoDescontoVt = WorkScheduleConfig.getGastoVt();
                                                                                                                            WorkScheduleConfig.setDescontoVt(Math.min(WorkScheduleConfig.getSalario() * 0.06, tetoDescontoVt));

                                                                                                                            WorkScheduleConfig.setValorDescontoVr(WorkScheduleConfig.getValorVr() * WorkScheduleConfig.getQtdeVr() * MainPage.vrDiscountPercent / 100.0);
                                                                                                                        }
                                                                                                                        // Overdue vacation periods are read again except for
                                                                                                                        // codes 3, 4 and 5, where the field is hidden and the count is 0.
                                                                                                                        // Unparseable text resets the field to "0". Below
                                                                                                                        // one unit of anosTrabalhados the count is forced to
                                                                                                                        // 0.
                                                                                                                        if ((WorkScheduleConfig.getCodigoDispensa() != null) && ((!WorkScheduleConfig.getCodigoDispensa().equals("3")) && (!WorkScheduleConfig.getCodigoDispensa().equals("4")) && (!WorkScheduleConfig.getCodigoDispensa().equals("5")))) {
                                                                                                                            try {
                                                                                                                                WorkScheduleConfig.setQtdeFeriasVencidas(Integer.parseInt(edFerVencidas.getText().toString()));
                                                                                                                            } catch (NumberFormatException e) {
                                                                                                                                edFerVencidas.setText("0");
                                                                                                                                WorkScheduleConfig.setQtdeFeriasVencidas(0);
                                                                                                                            }
                                                                                                                            if (WorkScheduleConfig.getAnosTrabalhados() < 1) {
                                                                                                                                edFerVencidas.setText("0"); //Zerar Férias Vencidas
                                                                                                                                WorkScheduleConfig.setQtdeFeriasVencidas(0);
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            WorkScheduleConfig.setQtdeFeriasVencidas(0);
                                                                                                                        }
                                                                                                                        /////////////////////////////////////////////////////////////////////
                                                                                                                        // CÁLCULO DO SALDO DE SALÁRIO
                                                                                                                        ///////////////////////////////////////////////////////////////////////
                                                                                                                        boolean mesmoMesAdmissao = WorkScheduleConfig.getMesDemissao().equals(WorkScheduleConfig.getMesAdmissao()) && WorkScheduleConfig.getAnoDemissao().equals(WorkScheduleConfig.getAnoAdmissao());
                                                                                                                        // Outside the admission month, a dismissal on day 31
                                                                                                                        // pays the whole monthly salary and counts 31 days
                                                                                                                        // for diasMesFerias.
                                                                                                                        if (!mesmoMesAdmissao && WorkScheduleConfig.getDiaDemissao().equals("31")) {
                                                                                                                            WorkScheduleConfig.setSalarioProporcional((WorkScheduleConfig.getSalario()));
                                                                                                                            diasMesFerias = Integer.parseInt(WorkScheduleConfig.getDiaDemissao());
                                                                                                                            //-------------------------------------------------------------------------------------------------------------
                                                                                                                            // Fevereiro: divide pelos dias do mês e multiplica pelo dia da demissão.
                                                                                                                            //-------------------------------------------------------------------------------------------------------------
                                                                                                                        } else if (!mesmoMesAdmissao && WorkScheduleConfig.getMesDemissao().equals("02")) {
                                                                                                                            Calendar cal2 = GregorianCalendar.getInstance();
                                                                                                                            cal2.setTime(MainPage.endDate);
                                                                                                                            int fev = cal2.getActualMaximum(Calendar.DAY_OF_MONTH);
                                                                                                                            WorkScheduleConfig.setSalarioProporcional((WorkScheduleConfig.getSalario() / fev) * Integer.parseInt(WorkScheduleConfig.getDiaDemissao()));
                                                                                                                            diasMesFerias = Integer.parseInt(WorkScheduleConfig.getDiaDemissao());
                                                                                                                            //-------------------------------------------------------------------------------------------------------------
                                                                                                                            // Início e fim do contrato no mesmo mês.
                                                                                                                            //--------------------------------------------------------------------------------------------------------------
                                                                                                                        } else if (mesmoMesAdmissao) {
                                                                                                                            WorkScheduleConfig.setSalarioProporcional(((WorkScheduleConfig.getSalario() / 30.0) * ((Integer.parseInt(WorkScheduleConfig.getDiaDemissao()) - Integer.parseInt(WorkScheduleConfig.getDiaAdmissao())) + 1)));
                                                                                                                            diasMesFerias = ((Integer.parseInt(WorkScheduleConfig.getDiaDemissao()) - Integer.parseInt(WorkScheduleConfig.getDiaAdmissao())) + 1);
                                                                                                                            //--------------------------------------------------------------------------------
                                                                                                                            // Demais casos: mês de 30 dias.
                                                                                                                            //--------------------------------------------------------------------------------
                                                                                                                        } else {
                                                                                                                            WorkScheduleConfig.setSalarioProporcional(WorkScheduleConfig.getSalario() / 30.0 * Integer.parseInt(WorkScheduleConfig.getDiaDemissao()));
                                                                                                                            diasMesFerias = (Integer.parseInt(WorkScheduleConfig.getDiaDemissao()));
                                                                                                                        }
                                                                                                                        // Family allowance: not for code 5 or a null code,
                                                                                                                        // and only when the proportional salary is at most
                                                                                                                        // getSfFx1(). It pays getSfValorFx1() per child,
                                                                                                                        // prorated by the dismissal day over 30. Example: 2
                                                                                                                        // children, a value of 60 and dismissal on day 15
                                                                                                                        // give 2 × 30 = 60. It enters the gross total only.
                                                                                                                        if ((WorkScheduleConfig.getCodigoDispensa() != null) && (!WorkScheduleConfig.getCodigoDispensa().equals("5"))
                                                                                                                                && (WorkScheduleConfig.getSalarioProporcional() <= WorkScheduleConfig.getSfFx1())) {
                                                                                                                            WorkScheduleConfig.setSalarioFamilia(WorkScheduleConfig.getNumFilhos() * ((WorkScheduleConfig.getSfValorFx1() / 30.0) * Integer.parseInt(WorkScheduleConfig.getDiaDemissao())));
                                                                                                                        }
                                                                                                                        //-------------------------------------------
                                                                                                                        if (rbPericulosidadeSim.isChecked()) {
                                                                                                                            WorkScheduleConfig.setPericulosidade((WorkScheduleConfig.getSalarioProporcional()) * 0.3);   // PERICULOSIDADE: 30%.
                                                                                                                            valorPericulosidade = (WorkScheduleConfig.getSalario()) * 0.3;
                                                                                                                        }
                                                                                                                        // The grade stored in WorkScheduleConfig comes from
                                                                                                                        // whichever radio is checked. The earlier check
                                                                                                                        // guarantees one when this branch runs, and with
                                                                                                                        // insalubridade No the grade keeps the 0 from the
                                                                                                                        // reset.
                                                                                                                        if (rbInsalubridadeSim.isChecked()) {
                                                                                                                            if (rbGrau10.isChecked()) {
                                                                                                                                WorkScheduleConfig.setGrauInsalubridade(10);
                                                                                                                            }
                                                                                                                            if (rbGrau20.isChecked()) {
                                                                                                                                WorkScheduleConfig.setGrauInsalubridade(20);
                                                                                                                            }
                                                                                                                            if (rbGrau40.isChecked()) {
                                                                                                                                WorkScheduleConfig.setGrauInsalubridade(40);
                                                                                                                            }
                                                                                                                            // Type "M" takes the percentage of the value
                                                                                                                            // SalaryHistory.getSalaryFor returns for the dismissal
                                                                                                                            // date, stored as salarioMinimoDemissao. Any other type, or
                                                                                                                            // null, takes it of the contract salary. Example:
                                                                                                                            // grade 20 on a base of 1500 gives 300.
                                                                                                                            if ((WorkScheduleConfig.getUnhealthinessBasis() != null) && (WorkScheduleConfig.getUnhealthinessBasis().equals("M"))) {
                                                                                                                                WorkScheduleConfig.setSalarioMinimoDemissao(SalaryHistory.getSalaryFor(MainPage.endDate));
                                                                                                                                WorkScheduleConfig.setInsalubridade(WorkScheduleConfig.getSalarioMinimoDemissao() * WorkScheduleConfig.getGrauInsalubridade() / 100.0);
                                                                                                                            } else {
                                                                                                                                WorkScheduleConfig.setInsalubridade(WorkScheduleConfig.getSalario() * WorkScheduleConfig.getGrauInsalubridade() / 100.0);
                                                                                                                            }
                                                                                                                        }
                                                                                                                        //--------------------------------------------------------------------------------------------------------------------------
                                                                                                                        salvarOpcoesAdicionais();
                                                                                                                        //==========================================================================================================================
                                                                                                                        //========================= FALTAS e DSR ===================================================================================
                                                                                                                        //==========================================================================================================================
                                                                                                                        valorFaltas = 0.0;
                                                                                                                        if ((WorkScheduleConfig.getQtdeFaltas() > 0) && (rbFaltasSim.isChecked())) {
                                                                                                                            valorFaltas = (((WorkScheduleConfig.getSalario() + WorkScheduleConfig.getPericulosidade() + WorkScheduleConfig.getInsalubridade()) / 30.0) * WorkScheduleConfig.getQtdeFaltas());
                                                                                                                        }
                                                                                                                        // The DSR deduction takes the same daily rate once
                                                                                                                        // per week in absenceWeeks and does not depend on
                                                                                                                        // the absence switch. Example: 130 per day with 2
                                                                                                                        // weeks gives 260.
                                                                                                                        if ((WorkScheduleConfig.getQtdeFaltas() > 0) && (rbDsrSim.isChecked())) {
                                                                                                                            WorkScheduleConfig.setDescontoDsr(((((WorkScheduleConfig.getSalario() + WorkScheduleConfig.getPericulosidade() + WorkScheduleConfig.getInsalubridade()) / 30.0) * MainPage.absenceWeeks)));
                                                                                                                        }
                                                                                                                        //-------------------------------------------------------------------------------------------------------------------------------------------------------------
                                                                                                                        IrrfHelper.calculateOvertime((WorkScheduleConfig.getSalario() + WorkScheduleConfig.getPericulosidade() + WorkScheduleConfig.getInsalubridade()));
                                                                                                                        // DSR on overtime is the overtime amount divided by
                                                                                                                        // getUsefulDaysDsr() and multiplied by
                                                                                                                        // getSundaysHolidaysDsr(). Example: 600 of overtime,
                                                                                                                        // 25 useful days and 5 Sundays and holidays give 600
                                                                                                                        // / 25 × 5 = 120.
                                                                                                                        WorkScheduleConfig.setDsrHorasExtras(WorkScheduleConfig.getValorHorasExtras() / WorkScheduleConfig.getUsefulDaysDsr() * WorkScheduleConfig.getSundaysHolidaysDsr());
                                                                                                                        //----------------------------------------------------------------------------------------------------------------------------------
                                                                                                                        // Base com aviso prévio: somente Pedido de Demissão, SEM JUSTA CAUSA e ACORDO.
                                                                                                                        double baseComAviso;
                                                                                                                        // For codes 0, 1 and 7 the INSS base adds the notice
                                                                                                                        // pay to the month's earnings, plus saldoSalario
                                                                                                                        // when notice is indemnified. Example: proportional
                                                                                                                        // salary 1000, notice 1200 and saldoSalario 3000
                                                                                                                        // give 5200 when indemnified and 2200 otherwise.
                                                                                                                        // Every other code gets 0.0 here.
                                                                                                                        if ((WorkScheduleConfig.getCodigoDispensa() != null) && (WorkScheduleConfig.getCodigoDispensa().equals("0") || WorkScheduleConfig.getCodigoDispensa().equals("1") || WorkScheduleConfig.getCodigoDispensa().equals("7"))) {
                                                                                                                            double baseVerbas;
                                                                                                                            double valorAviso;
                                                                                                                            if (WorkScheduleConfig.getTipoAvisoPrevio().equals("Indenizado")) {
                                                                                                                                baseVerbas = WorkScheduleConfig.getSalarioProporcional() + WorkScheduleConfig.getPericulosidade() + WorkScheduleConfig.getInsalubridade() + WorkScheduleConfig.getValorHorasExtras() + WorkScheduleConfig.getDsrHorasExtras() + WorkScheduleConfig.getAdicionalNoturno() + WorkScheduleConfig.getSaldoSalario();
                                                                                                                                valorAviso = WorkScheduleConfig.getAvisoPrevio();
                                                                                                                            } else {
                                                                                                                                baseVerbas = WorkScheduleConfig.getSalarioProporcional() + WorkScheduleConfig.getPericulosidade() + WorkScheduleConfig.getInsalubridade() + WorkScheduleConfig.getValorHorasExtras() + WorkScheduleConfig.getDsrHorasExtras() + WorkScheduleConfig.getAdicionalNoturno();
                                                                                                                                valorAviso = WorkScheduleConfig.getAvisoPrevio();
                                                                                                                            }
                                                                                                                            baseComAviso = baseVerbas + valorAviso;
                                                                                                                        } else {
                                                                                                                            baseComAviso = 0.0;
                                                                                                                        }
                                                                                                                        //--------------------------------------------------------------------------------------------------------
                                                                                                                        if (WorkScheduleConfig.getCodigoDispensa() != null && (
                                                                                                                                WorkScheduleConfig.getCodigoDispensa().equals("2")
                                                                                                                                        || WorkScheduleConfig.getCodigoDispensa().equals("3")
                                                                                                                                        || WorkScheduleConfig.getCodigoDispensa().equals("4")
                                                                                                                                        || WorkScheduleConfig.getCodigoDispensa().equals("5")
                                                                                                                                        || WorkScheduleConfig.getCodigoDispensa().equals("6")
                                                                                                                        )) {
                                                                                                                            IrrfHelper.calculateInss((WorkScheduleConfig.getSalarioProporcional() + WorkScheduleConfig.getPericulosidade() + WorkScheduleConfig.getInsalubridade()) + WorkScheduleConfig.getValorHorasExtras() + WorkScheduleConfig.getDsrHorasExtras() + WorkScheduleConfig.getAdicionalNoturno());
                                                                                                                        } else {
                                                                                                                            IrrfHelper.calculateInss(baseComAviso);
                                                                                                                        }
                                                                                                                        //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
                                                                                                                        valorPrimeiroCalculo = WorkScheduleConfig.getInssValue();
                                                                                                                        resumoPrimeiroCalculo = WorkScheduleConfig.getInssRate();
                                                                                                                        //==========================================================================================================================
                                                                                                                        //========================= DÉCIMO TERCEIRO PROPORCIONAL ====================================================================
                                                                                                                        //==========================================================================================================================
                                                                                                                        if (WorkScheduleConfig.getCodigoDispensa() != null && (!WorkScheduleConfig.getCodigoDispensa().equals("2"))) {
                                                                                                                            //----------------------------------------------------------
                                                                                                                            // PRIMEIRA QUINZENA - o mês da demissão não é computado.
                                                                                                                            //-----------------------------------------------------------
                                                                                                                            if (Integer.parseInt(WorkScheduleConfig.getDiaDemissao()) < 15) {
                                                                                                                                if (WorkScheduleConfig.getAnoDemissao().equals(WorkScheduleConfig.getAnoAdmissao())) {
                                                                                                                                    WorkScheduleConfig.setSalario13Prop(((((WorkScheduleConfig.getSalario() + WorkScheduleConfig.getInsalubridade() + valorPericulosidade)) / 12.0) * WorkScheduleConfig.getMesesTrabalhados()));
                                                                                                                                    mesesDecimoTerceiro = WorkScheduleConfig.getMesesTrabalhados();
                                                                                                                                } else {
                                                                                                                                    WorkScheduleConfig.setSalario13Prop(((((WorkScheduleConfig.getSalario() + WorkScheduleConfig.getInsalubridade() + valorPericulosidade)) / 12.0) * (Integer.parseInt(WorkScheduleConfig.getMesDemissao()) - 1)));
                                                                                                                                    mesesDecimoTerceiro = (Integer.parseInt(WorkScheduleConfig.getMesDemissao()) - 1);
                                                                                                                                }
                                                                                                                                //--------------------------------------------------------------------------------------------------------
                                                                                                                                // SEGUNDA QUINZENA - a partir do dia 15, computa o mês atual como trabalhado.
                                                                                                                            } else {
                                                                                                                                if (WorkScheduleConfig.getAnoDemissao().equals(WorkScheduleConfig.getAnoAdmissao())) {
                                                                                                                                    // Same year: the rounded months already count the dismissal month.
                                                                                                                                    WorkScheduleConfig.setSalario13Prop(((((WorkScheduleConfig.getSalario() + WorkScheduleConfig.getInsalubridade() + valorPericulosidade)) / 12.0) * WorkScheduleConfig.getMesesTrabalhados()));
                                                                                                                                    mesesDecimoTerceiro = WorkScheduleConfig.getMesesTrabalhados();
                                                                                                                                } else {
                                                                                                                                    WorkScheduleConfig.setSalario13Prop(((((WorkScheduleConfig.getSalario() + WorkScheduleConfig.getInsalubridade() + valorPericulosidade)) / 12.0) * Integer.parseInt(WorkScheduleConfig.getMesDemissao())));
                                                                                                                                    mesesDecimoTerceiro = (Integer.parseInt(WorkScheduleConfig.getMesDemissao()));
                                                                                                                                }
                                                                                                                            }
                                                                                                                            //--------------------------------------------------------------------------------------------------------
                                                                                                                            // 13 SALÁRIO REFLEXO AVISO INDENIZADO
                                                                                                                            //--------------------------------------------------------------------------------------------------------
                                                                                                                            if ((WorkScheduleConfig.getCodigoDispensa() != null) && (WorkScheduleConfig.getCodigoDispensa().equals("1") || WorkScheduleConfig.getCodigoDispensa().equals("7")) && WorkScheduleConfig.getTipoAvisoPrevio().equals("Indenizado")) {
                                                                                                                                WorkScheduleConfig.setSalario13Ind(((WorkScheduleConfig.getSalario()) / 12.0) * (mesesAvisoIndenizado + 1));
                                                                                                                            }
                                                                                                                            //--------------------------------------------------------------------------------------------------------
                                                                                                                            IrrfHelper.calculateInss(WorkScheduleConfig.getSalario13Prop());
                                                                                                                            valorSegundoCalculo = WorkScheduleConfig.getInssValue();
                                                                                                                            resumoSegundoCalculo = WorkScheduleConfig.getInssRate();
                                                                                                                        }
                                                                                                                        //--------------------------------------------------------------------------------------------------------
                                                                                                                        //========================= FÉRIAS PROPORCIONAIS e 1/3 ====================================================================
                                                                                                                        //--------------------------------------------------------------------------------------------------------
                                                                                                                        if (WorkScheduleConfig.getCodigoDispensa() != null && !WorkScheduleConfig.getCodigoDispensa().equals("2")) {
                                                                                                                            WorkScheduleConfig.setDiasTrabalhados(((WorkScheduleConfig.getMesesTrabalhados() * 30) / 12));
                                                                                                                            WorkScheduleConfig.setFeriasProp(((WorkScheduleConfig.getSalario() + WorkScheduleConfig.getInsalubridade() + valorPericulosidade) / 12.0) * WorkScheduleConfig.getMesesTrabalhados());
                                                                                                                            WorkScheduleConfig.setTercoFeriasProp(WorkScheduleConfig.getFeriasProp() / 3.0);
                                                                                                                        }
                                                                                                                        //--------------------------------------------------------------------------------------------------------
                                                                                                                        // Aviso Prévio INDENIZADO: reflexo nas férias.
                                                                                                                        //--------------------------------------------------------------------------------------------------------
                                                                                                                        if ((WorkScheduleConfig.getCodigoDispensa() != null) && (WorkScheduleConfig.getCodigoDispensa().equals("1") || WorkScheduleConfig.getCodigoDispensa().equals("7")) && WorkScheduleConfig.getTipoAvisoPrevio().equals("Indenizado")) {
                                                                                                                            WorkScheduleConfig.setFeriasInd((WorkScheduleConfig.getSalario() / 12.0) * (mesesAvisoIndenizado + 1)); //O REFLEXO É DIVIDO POR 12 e MULTIPLICADO PELOS MESES DO AVISO INDENIZADO + 1.
                                                                                                                            WorkScheduleConfig.setTercoFeriasInd(WorkScheduleConfig.getFeriasInd() / 3.0);
                                                                                                                        }
                                                                                                                        //-----------------------------------
                                                                                                                        // FÉRIAS VENCIDAS + 1/3
                                                                                                                        //-----------------------------------
                                                                                                                        if ((WorkScheduleConfig.getQtdeFeriasVencidas() > 0)) {
                                                                                                                            WorkScheduleConfig.setFeriasVencidas((WorkScheduleConfig.getQtdeFeriasVencidas() * WorkScheduleConfig.getSalario()));
                                                                                                                            WorkScheduleConfig.setTercoFeriasVencidas(WorkScheduleConfig.getFeriasVencidas() / 3.0);
                                                                                                                        }
                                                                                                                        //-----------------------------------
                                                                                                                        // FÉRIAS EM DOBRO (quando houver mais de um período vencido)
                                                                                                                        //-----------------------------------
                                                                                                                        if ((WorkScheduleConfig.getQtdeFeriasVencidas() - 1) >= 1) {
                                                                                                                            WorkScheduleConfig.setFeriasDobro(((WorkScheduleConfig.getQtdeFeriasVencidas() - 1) * (WorkScheduleConfig.getSalario() + WorkScheduleConfig.getPericulosidade() + WorkScheduleConfig.getInsalubridade() + WorkScheduleConfig.getValorHorasExtras() + WorkScheduleConfig.getDsrHorasExtras() + WorkScheduleConfig.getAdicionalNoturno())));
                                                                                                                            WorkScheduleConfig.setTercoFeriasDobro((WorkScheduleConfig.getFeriasDobro() / 3.0));
                                                                                                                        }
                                                                                                                        //----------------------------------------------------------------------------------------------
                                                                                                                        // PENSÃO ALIMENTÍCIA
                                                                                                                        //----------------------------------------------------------------------------------------------
                                                                                                                        if (WorkScheduleConfig.getPercPensao() > 0) {
                                                                                                                            WorkScheduleConfig.setValorPensao((WorkScheduleConfig.getSalarioProporcional() + WorkScheduleConfig.getPericulosidade() + WorkScheduleConfig.getInsalubridade() + WorkScheduleConfig.getValorHorasExtras() + WorkScheduleConfig.getDsrHorasExtras() + WorkScheduleConfig.getSalario13Prop() + WorkScheduleConfig.getSalario13Ind() + WorkScheduleConfig.getFeriasProp() + WorkScheduleConfig.getTercoFeriasProp() + WorkScheduleConfig.getFeriasInd() + WorkScheduleConfig.getTercoFeriasInd() + WorkScheduleConfig.getFeriasVencidas() + WorkScheduleConfig.getTercoFeriasVencidas() + ((WorkScheduleConfig.getCodigoDispensa().equals("1") || WorkScheduleConfig.getCodigoDispensa().equals("7")) && WorkScheduleConfig.getTipoAvisoPrevio().equals("Indenizado") ? WorkScheduleConfig.getSaldoSalario() : 0.0) - (valorPrimeiroCalculo + valorSegundoCalculo)) * WorkScheduleConfig.getPercPensao() / 100.0);
                                                                                                                        }
                                                                                                                        //---------------------------------------
                                                                                                                        WorkScheduleConfig.setSalarioBase(WorkScheduleConfig.getSalario());
                                                                                                                        //---------------------------------------
                                                                                                                        WorkScheduleConfig.setBaseIrrf((WorkScheduleConfig.getSalarioProporcional() + WorkScheduleConfig.getPericulosidade() + WorkScheduleConfig.getInsalubridade() + WorkScheduleConfig.getSalario13Prop() + WorkScheduleConfig.getTercoFeriasProp() + WorkScheduleConfig.getValorHorasExtras() + WorkScheduleConfig.getAdicionalNoturno() + WorkScheduleConfig.getAjudaCustos() + WorkScheduleConfig.getGratificacoes() + WorkScheduleConfig.getFeriasDobro() + WorkScheduleConfig.getTercoFeriasDobro()) - (valorPrimeiroCalculo + valorSegundoCalculo + WorkScheduleConfig.getValorPensao()));

                                                                                                                        // Each dependant lowers the base by
                                                                                                                        // getDeducaoIrrfDependente(). Nothing here clamps
                                                                                                                        // the base at zero, so calculateIrrf receives it as
                                                                                                                        // it comes.
                                                                                                                        if (WorkScheduleConfig.getNumDependentes() > 0) {
                                                                                                                            WorkScheduleConfig.setBaseIrrf(WorkScheduleConfig.getBaseIrrf() - (WorkScheduleConfig.getNumDependentes() * WorkScheduleConfig.getDeducaoIrrfDependente()));
                                                                                                                        }
                                                                                                                        // Must run after the base is final. Its result comes
                                                                                                                        // back through getIrrfValue() in the net total.
                                                                                                                        IrrfHelper.calculateIrrf(WorkScheduleConfig.getBaseIrrf());
                                                                                                                        //--------------------------------------------------------------------------------
                                                                                                                        //---SUBTOTAL DOS PROVENTOS--------------------------------------------------------
                                                                                                                        //--------------------------------------------------------------------------------
                                                                                                                        WorkScheduleConfig.setTotalProventos(WorkScheduleConfig.getSalarioProporcional()
                                                                                                                                        + WorkScheduleConfig.getPericulosidade()
                                                                                                                                        + WorkScheduleConfig.getInsalubridade()
                                                                                                                                        + WorkScheduleConfig.getSalario13Prop()
                                                                                                                                        + WorkScheduleConfig.getSalario13Ind()
                                                                                                                                        + WorkScheduleConfig.getFeriasProp()
                                                                                                                                        + WorkScheduleConfig.getTercoFeriasProp()
                                                                                                                                        + WorkScheduleConfig.getFeriasInd()
                                                                                                                                        + WorkScheduleConfig.getTercoFeriasInd()
                                                                                                                                        + WorkScheduleConfig.getFeriasVencidas()
                                                                                                                                        + WorkScheduleConfig.getTercoFeriasVencidas()
                                                                                                                                        + WorkScheduleConfig.getValorHorasExtras()
                                                                                                                                        + WorkScheduleConfig.getDsrHorasExtras()
                                                                                                                                        + WorkScheduleConfig.getAdicionalNoturno()
                                                                                                                                        + WorkScheduleConfig.getAjudaCustos()
                                                                                                                                        + WorkScheduleConfig.getGratificacoes()
                                                                                                                                        + WorkScheduleConfig.getSalarioFamilia()
                                                                                                                                        + WorkScheduleConfig.getFeriasDobro()
                                                                                                                                        + WorkScheduleConfig.getTercoFeriasDobro());
                                                                                                                        // Codes 1 and 7: indemnified notice adds
                                                                                                                        // saldoSalario and the notice pay, and worked notice
                                                                                                                        // adds only the notice pay. Any other notice type
                                                                                                                        // adds neither.
                                                                                                                        if ((WorkScheduleConfig.getCodigoDispensa() != null) && ((WorkScheduleConfig.getCodigoDispensa().equals("1") || (WorkScheduleConfig.getCodigoDispensa().equals("7"))))) {
                                                                                                                            if (WorkScheduleConfig.getTipoAvisoPrevio().equals("Indenizado")) {
                                                                                                                                WorkScheduleConfig.setTotalProventos(WorkScheduleConfig.getTotalProventos() + WorkScheduleConfig.getSaldoSalario() + WorkScheduleConfig.getAvisoPrevio());
                                                                                                                            } else if (WorkScheduleConfig.getTipoAvisoPrevio().equals("Trabalhado")) {
                                                                                                                                WorkScheduleConfig.setTotalProventos(WorkScheduleConfig.getTotalProventos() + WorkScheduleConfig.getAvisoPrevio());
                                                                                                                            }
                                                                                                                        }
                                                                                                                        // Code 0 with indemnified notice adds the notice pay
                                                                                                                        // and subtracts saldoSalario. Example: notice 1200
                                                                                                                        // and saldoSalario 3000 lower the gross by 1800.
                                                                                                                        if ((WorkScheduleConfig.getCodigoDispensa() != null) && (WorkScheduleConfig.getCodigoDispensa().equals("0"))
                                                                                                                                && WorkScheduleConfig.getTipoAvisoPrevio().equals("Indenizado")) {
                                                                                                                            WorkScheduleConfig.setTotalProventos(WorkScheduleConfig.getTotalProventos() + WorkScheduleConfig.getAvisoPrevio() - WorkScheduleConfig.getSaldoSalario());
                                                                                                                        }

                                                                                                                        //--------------------------------------------------------------------------------
                                                                                                                        // Metade da remuneração dos dias restantes do contrato de experiência.
                                                                                                                        //--------------------------------------------------------------------------------
                                                                                                                        if ((WorkScheduleConfig.getCodigoDispensa() != null) && (WorkScheduleConfig.getCodigoDispensa().equals("4") || WorkScheduleConfig.getCodigoDispensa().equals("5")) && diasAposFimContrato > 0) {
                                                                                                                            WorkScheduleConfig.setMultaArt479((WorkScheduleConfig.getSalario() / 30.0 / 2.0) * diasAposFimContrato);
                                                                                                                        }
                                                                                                                        if ((WorkScheduleConfig.getCodigoDispensa() != null) && WorkScheduleConfig.getCodigoDispensa().equals("4") && diasAposFimContrato > 0) {
                                                                                                                            WorkScheduleConfig.setTotalProventos(WorkScheduleConfig.getTotalProventos() + WorkScheduleConfig.getMultaArt479());
                                                                                                                        }
                                                                                                                        //---------------------TOTAL LÍQUIDO----------------------------------------------------
                                                                                                                        WorkScheduleConfig.setSaldoLiquido(WorkScheduleConfig.getTotalProventos() - (valorPrimeiroCalculo + valorSegundoCalculo + WorkScheduleConfig.getIrrfValue() + WorkScheduleConfig.getAdiantamentos() + WorkScheduleConfig.getOutrosDescontos() + WorkScheduleConfig.getDescontoVt() + WorkScheduleConfig.getValorDescontoVr() + WorkScheduleConfig.getValorPensao() + valorFaltas + WorkScheduleConfig.getDescontoDsr() + WorkScheduleConfig.getGastosSaude()));

                                                                                                                        if ((WorkScheduleConfig.getCodigoDispensa() != null) && ((WorkScheduleConfig.getCodigoDispensa().equals("5")) && diasAposFimContrato > 0)) {
                                                                                                                            WorkScheduleConfig.setSaldoLiquido(WorkScheduleConfig.getSaldoLiquido() - WorkScheduleConfig.getMultaArt479());
                                                                                                                        }

                                                                                                                        //--------------------------------------------------------------------------------
                                                                                                                        // Aviso prévio não cumprido.
                                                                                                                        //--------------------------------------------------------------------------------
                                                                                                                        if (WorkScheduleConfig.getTipoAvisoPrevio().equals("Não Cumprido")) {
                                                                                                                            WorkScheduleConfig.setSaldoLiquido(WorkScheduleConfig.getSaldoLiquido() - WorkScheduleConfig.getSaldoSalario());
                                                                                                                        }
                                                                                                                        //-----------------------------------------------------------------------------
                                                                                                                        if (WorkScheduleConfig.getSaldoLiquido() < 0.0) {
                                                                                                                            WorkScheduleConfig.setLiquidoNegativo((-WorkScheduleConfig.getSaldoLiquido()));
                                                                                                                            WorkScheduleConfig.setSaldoLiquido(0.0);
                                                                                                                        }
                                                                                                                        //-----------------------------------------------
                                                                                                                        // Depósito do FGTS: 8% da base.
                                                                                                                        //-----------------------------------------------
                                                                                                                        WorkScheduleConfig.baseFgts = ((WorkScheduleConfig.getSalarioProporcional() + WorkScheduleConfig.getPericulosidade() + WorkScheduleConfig.getInsalubridade() + WorkScheduleConfig.getSalario13Prop() + WorkScheduleConfig.getSalario13Ind() + WorkScheduleConfig.getFeriasProp() + WorkScheduleConfig.getTercoFeriasProp() + WorkScheduleConfig.getValorHorasExtras() + WorkScheduleConfig.getDsrHorasExtras() + WorkScheduleConfig.getAdicionalNoturno() + WorkScheduleConfig.getGratificacoes()) * 0.08);
                                                                                                                        //----------------------------------------------------------------------------------------
                                                                                                                        if (!MainPage.isNetworkAvailable(this)) {
                                                                                                                            ConnectionAlert.show(this);
                                                                                                                        } else {
                                                                                                                            // The Intent is kept in MainPage.pendingIntent
                                                                                                                            // before starting. FLAG_ACTIVITY_CLEAR_TOP makes an
                                                                                                                            // existing Rescisao_Resultado in the task receive it
                                                                                                                            // and finishes the activities above it, instead of
                                                                                                                            // stacking a second copy.
                                                                                                                            MainPage.pendingIntent = new Intent(Rescisao.this, Rescisao_Resultado.class);
                                                                                                                            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                                                                            safedk_Activity_startActivity(Rescisao.this, MainPage.pendingIntent);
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
                            }
                        } else {
                            // Reached for codes 4 and 5 when the end of contract falls before the
                            // dismissal or the admission.
                            MainPage.showMessageDialog(Rescisao.this, "A data final do contrato de trabalho não pode ser anterior a ADMISSÃO ou DEMISSÃO.");
                        }
                    }
                } else {
                    // Reached for codes 0, 1 and 7 when no notice radio is checked.
                    MainPage.showMessageDialog(Rescisao.this, "Aviso Prévio INVÁLIDO!");
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            Toast.makeText(Rescisao.this, "DATAS de ADMISSÃO, DEMISSÃO ou FIM DE CONTRATO inválidas!", Toast.LENGTH_LONG).show();
        }
    }
    //-----------------------------------

    @Override
    public void onBackPressed() {
        // Back opens Calculos_CLT with FLAG_ACTIVITY_CLEAR_TOP instead of the default handling.
        // super.onBackPressed() is not called, so this activity is not finished here; it is
        // cleared only if Calculos_CLT sits below it in the task.
        MainPage.pendingIntent = new Intent(Rescisao.this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedk_Activity_startActivity(Rescisao.this, MainPage.pendingIntent);
    }

    /**
     * Setup order matters: the layout before vincularViews, the views before the adapters, and the
     * adapters before the listeners. The dismissal code and hours index are written to
     * WorkScheduleConfig directly, because the spinners' listeners come later and only when
     * online. Without a connection, the masks, watchers and every click and selection listener are
     * never installed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_rescisao);
        setSupportActionBar(findViewById(R.id.Toolbar));
        // The support action bar is kept in MainPage.actionBar. The up arrow is enabled only when
        // getSupportActionBar returned one.
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }
        vincularViews();

        // meu_spinner draws the closed spinner and the platform dropdown item layout draws the
        // open list.
        ArrayAdapter<String> adapterDispensa = new ArrayAdapter<>(Rescisao.this, R.layout.meu_spinner, opcoesDispensa);
        adapterDispensa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_dispensa.setAdapter(adapterDispensa);
        sp_dispensa.setSelection(1);
        WorkScheduleConfig.setCodigoDispensa("1");
        // "ND" stays as the dismissal name until the spinner's listener stores the selected label.
        WorkScheduleConfig.setNomeDispensa("ND");
        //-------------------------------------------------------
        ArrayAdapter<String> adapterBaseHoras = new ArrayAdapter<>(Rescisao.this, R.layout.meu_spinner, WorkScheduleConfig.workScheduleLabels);
        adapterBaseHoras.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_BaseHoras.setAdapter(adapterBaseHoras);
        sp_BaseHoras.setSelection(0);
        WorkScheduleConfig.setIndiceBaseHoras(0);
        //---------------------------------------------------------
        if (!MainPage.isNetworkAvailable(Rescisao.this)) {
            ConnectionAlert.show(this);
        } else {
            // absenceWeeks starts at 1 on each online opening. The week radios update it only when
            // a calculation runs.
            MainPage.absenceWeeks = 1; // Qtde de semanas para os cálculos do DSR.
            edAdmissao.requestFocus();

            //========== MÁSCARA das datas ==
            edAdmissao.addTextChangedListener(MaskFormatter.create(edAdmissao, "##/##/####"));
            edDemissao.addTextChangedListener(MaskFormatter.create(edDemissao, "##/##/####"));
            edFimContrato.addTextChangedListener(MaskFormatter.create(edFimContrato, "##/##/####"));


            //------------ Formatar CAMPOS COM MoneyTextWatcher ----------- :
            edSalario.addTextChangedListener(new MoneyTextWatcher(edSalario));
            edAdiantamentos.addTextChangedListener(new MoneyTextWatcher(edAdiantamentos));
            edGastoSaude.addTextChangedListener(new MoneyTextWatcher(edGastoSaude));
            edOutrosDescontos.addTextChangedListener(new MoneyTextWatcher(edOutrosDescontos));
            edAjudaCustos.addTextChangedListener(new MoneyTextWatcher(edAjudaCustos));
            edGratificacoes.addTextChangedListener(new MoneyTextWatcher(edGratificacoes));
            edGastoVt.addTextChangedListener(new MoneyTextWatcher(edGastoVt));
            edValorVr.addTextChangedListener(new MoneyTextWatcher(edValorVr));

            // Dismissal selection: stores the code and label, shows or hides sections, sets the
            // default notice type and, for codes 0, 1 and 7, installs the notice-radio click
            // listeners.
            sp_dispensa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    //==========================================
                    //  0 - Pedido de Demissão
                    //  1 - Demissão S/ Justa Causa
                    //  2 - Demissão C/ Justa Causa
                    //  3 - Fim do Contrato de Experiência
                    //  4 - Fim antecipado do Contrato de Experiência pela Empresa
                    //  5 - Fim antecipado do Contrato de Experiência pelo Empregado
                    //  6 - Falecimento do Empregado
                    //  7 - Demissão Por Acordo
                    //==========================================
                    WorkScheduleConfig.setCodigoDispensa(String.valueOf(position));
                    WorkScheduleConfig.setNomeDispensa(sp_dispensa.getSelectedItem().toString());
                    //--------------------------------------------------------
                    if (WorkScheduleConfig.getCodigoDispensa() != null && (WorkScheduleConfig.getCodigoDispensa().equals("0") || WorkScheduleConfig.getCodigoDispensa().equals("1") || WorkScheduleConfig.getCodigoDispensa().equals("2") || WorkScheduleConfig.getCodigoDispensa().equals("3") || WorkScheduleConfig.getCodigoDispensa().equals("6") || WorkScheduleConfig.getCodigoDispensa().equals("7"))) {
                        tvUltMesDemissao.setVisibility(View.GONE);
                        edFimContrato.setVisibility(View.GONE);
                        tvFerVencidas.setVisibility(View.VISIBLE);
                        edFerVencidas.setVisibility(View.VISIBLE);
                        tvSub1.setVisibility(View.VISIBLE);
                        llAP.setVisibility(View.VISIBLE);
                        tvSub3.setVisibility(View.VISIBLE);
                        tvSub3.setVisibility(View.VISIBLE);
                        edGastoVt.setVisibility(View.VISIBLE);
                        tvSub4.setVisibility(View.VISIBLE);
                        llVR.setVisibility(View.VISIBLE);
                    }

                    if (WorkScheduleConfig.getCodigoDispensa() != null &&
                            (WorkScheduleConfig.getCodigoDispensa().equals("3")
                                    || WorkScheduleConfig.getCodigoDispensa().equals("4")
                                    || WorkScheduleConfig.getCodigoDispensa().equals("5"))) {
                        tvUltMesDemissao.setVisibility(View.VISIBLE);
                        edFimContrato.setVisibility(View.VISIBLE);
                        tvFerVencidas.setVisibility(View.GONE);
                        edFerVencidas.setVisibility(View.GONE);
                        tvSub1.setVisibility(View.GONE);
                        llAP.setVisibility(View.GONE);
                    }
                    // Code 6 keeps the vacation and transport sections but hides the notice
                    // section.
                    if (WorkScheduleConfig.getCodigoDispensa() != null && WorkScheduleConfig.getCodigoDispensa().equals("6")) {
                        tvSub1.setVisibility(View.GONE);
                        llAP.setVisibility(View.GONE);
                    }
                    // Code 2 hides the transport, meal-voucher and notice sections. For code 2 the
                    // calculation also skips those deductions, the thirteenth and the proportional
                    // vacation.
                    if (WorkScheduleConfig.getCodigoDispensa() != null && WorkScheduleConfig.getCodigoDispensa().equals("2")) {
                        tvSub3.setVisibility(View.GONE);
                        edGastoVt.setVisibility(View.GONE);
                        tvSub4.setVisibility(View.GONE);
                        llVR.setVisibility(View.GONE);
                        tvSub1.setVisibility(View.GONE);
                        llAP.setVisibility(View.GONE);
                    }
                    //----------------------------------------------------------------------------
                    if (WorkScheduleConfig.getCodigoDispensa() != null && (WorkScheduleConfig.getCodigoDispensa().equals("0"))) {
                        // Por iniciativa do trabalhador.
                        rbTrabalhado.setEnabled(true);
                        // Worked notice is the default for code 0, and all four notice types may
                        // be chosen.
                        rbTrabalhado.setChecked(true);
                        rbIndenizado.setEnabled(true);
                        rbIndenizado.setChecked(false);
                        rbLiberado.setEnabled(true);
                        rbLiberado.setChecked(false);
                        rbNaoCumprido.setEnabled(true);
                        rbNaoCumprido.setChecked(false);
                        WorkScheduleConfig.setTipoAvisoPrevio("Trabalhado");
                        edValorVr.setEnabled(true);
                    }
                    if (WorkScheduleConfig.getCodigoDispensa() != null && (WorkScheduleConfig.getCodigoDispensa().equals("1")
                            || WorkScheduleConfig.getCodigoDispensa().equals("6")
                            || WorkScheduleConfig.getCodigoDispensa().equals("7"))) {
                        // Codes 1, 6 and 7 default to indemnified notice, with only Trabalhado and
                        // Indenizado enabled. Code 6 shows no notice section, yet its
                        // tipoAvisoPrevio is still Indenizado.
                        rbTrabalhado.setEnabled(true);
                        rbTrabalhado.setChecked(false);
                        rbIndenizado.setEnabled(true);
                        rbIndenizado.setChecked(true);
                        rbLiberado.setEnabled(false);
                        rbLiberado.setChecked(false);
                        rbNaoCumprido.setEnabled(false);
                        rbNaoCumprido.setChecked(false);
                        WorkScheduleConfig.setTipoAvisoPrevio("Indenizado");
                        edValorVr.setEnabled(true);
                    }
                    if (WorkScheduleConfig.getCodigoDispensa() != null && WorkScheduleConfig.getCodigoDispensa().equals("2")) {
                        // Code 2 disables every notice radio and the meal-voucher value, and
                        // records the notice type as Inexistente.
                        rbTrabalhado.setEnabled(false);
                        rbTrabalhado.setChecked(false);
                        rbIndenizado.setEnabled(false);
                        rbIndenizado.setChecked(false);
                        rbLiberado.setEnabled(false);
                        rbLiberado.setChecked(false);
                        rbNaoCumprido.setEnabled(false);
                        rbNaoCumprido.setChecked(false);
                        WorkScheduleConfig.setTipoAvisoPrevio("Inexistente");
                        edValorVr.setEnabled(false);
                    }

                    if (WorkScheduleConfig.getCodigoDispensa() != null && (WorkScheduleConfig.getCodigoDispensa().equals("3")
                            || WorkScheduleConfig.getCodigoDispensa().equals("4")
                            || WorkScheduleConfig.getCodigoDispensa().equals("5"))) {
                        // The trial-contract codes record no notice. The radios keep the enabled
                        // state of the previous selection, inside the hidden notice section.
                        WorkScheduleConfig.setTipoAvisoPrevio("Inexistente");
                    }
                    //----------------------------------------------------
                    if (WorkScheduleConfig.getCodigoDispensa() != null && (WorkScheduleConfig.getCodigoDispensa().equals("0") || WorkScheduleConfig.getCodigoDispensa().equals("1") || WorkScheduleConfig.getCodigoDispensa().equals("7"))) {
                        rbTrabalhado.setOnClickListener((View v) -> {
                                    rbIndenizado.setChecked(false);
                                    rbLiberado.setChecked(false);
                                    rbNaoCumprido.setChecked(false);
                                    WorkScheduleConfig.setTipoAvisoPrevio("Trabalhado");
                                }
                        );

                        rbIndenizado.setOnClickListener((View v) -> {
                                    rbTrabalhado.setChecked(false);
                                    rbLiberado.setChecked(false);
                                    rbNaoCumprido.setChecked(false);
                                    WorkScheduleConfig.setTipoAvisoPrevio("Indenizado");
                                }
                        );

                        rbLiberado.setOnClickListener((View v) -> {
                                    rbTrabalhado.setChecked(false);
                                    rbIndenizado.setChecked(false);
                                    rbNaoCumprido.setChecked(false);
                                    WorkScheduleConfig.setTipoAvisoPrevio("Liberado");
                                }
                        );

                        rbNaoCumprido.setOnClickListener((View v) -> {
                                    rbTrabalhado.setChecked(false);
                                    rbIndenizado.setChecked(false);
                                    rbLiberado.setChecked(false);
                                    rbNaoCumprido.setChecked(true);
                                    WorkScheduleConfig.setTipoAvisoPrevio("Não Cumprido");
                                }
                        );
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // With no selection the code falls back to "1", the same default onCreate
                    // uses.
                    WorkScheduleConfig.setCodigoDispensa("1");
                    WorkScheduleConfig.setNomeDispensa("ND");
                }

            });
            //
            sp_BaseHoras.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    //  Base de horas: 0 = 220, 1 = 200, 2 = 180, 3 = 170, 4 = 150 horas,
                    //                 5 = divisor padrão (12x36), 6 = carga horária informada
                    WorkScheduleConfig.setIndiceBaseHoras(position);

                    if (WorkScheduleConfig.getIndiceBaseHoras() == 5) {
                        llDivPadrao.setVisibility(LinearLayout.VISIBLE);
                        edDivPadrao.setText("180");
                        edDivPadrao.requestFocus();
                    } else {
                        llDivPadrao.setVisibility(LinearLayout.GONE);
                        edDivPadrao.setText("180");
                    }
                    if (WorkScheduleConfig.getIndiceBaseHoras() == 6) {
                        llCargaHoraria.setVisibility(LinearLayout.VISIBLE);
                        edCargaHoraria.setText("220");
                        edCargaHoraria.requestFocus();
                    } else {
                        llCargaHoraria.setVisibility(LinearLayout.GONE);
                        edCargaHoraria.setText("220");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // With no selection the index falls back to 0, the 220-hour base.
                    WorkScheduleConfig.setIndiceBaseHoras(0);
                }
            });
            // Installed only when online. onCalcularClick checks the connection again on each
            // click.
            btnLimpar.setOnClickListener(this::onLimparClick);
            btnCalcular.setOnClickListener(this::onCalcularClick);
            btnAjuda.setOnClickListener(this::onAjudaClick);
            // Only periculosidade Yes and the two insalubridade buttons get handlers;
            // periculosidade No has none.
            rbPericulosidadeSim.setOnClickListener(this::onRb3Click);
            rbInsalubridadeSim.setOnClickListener(this::onRb5Click);
            rbInsalubridadeNao.setOnClickListener(this::onRb6Click);
//-------------------------------------------------------------------------------------------------------
        }
    }

    private void onLimparClick(View view) {
        limparCampos();
    }

    private void onAjudaClick(View view) {
        mostrarAjuda();
    }

    /**
     * The calculation runs only when a connection exists at the moment of the click. Otherwise a
     * dialog says the module needs one.
     */
    private void onCalcularClick(View view) {
        if (MainPage.isNetworkAvailable(this)) {
            calcularRescisao();
        } else {
            MainPage.showMessageDialog(this, "Sem CONEXÃO Internet! \n\nEste módulo necessita dela para funcionar OU da LICENÇA PRO para cálculos OFFLINE!");
        }
    }

    /**
     * Periculosidade Yes forces insalubridade No and clears and disables the grades, so through
     * these clicks only one additional is chosen at a time.
     */
    private void onRb3Click(View view) {
        if (rbPericulosidadeSim.isChecked()) {
            rbInsalubridadeNao.setChecked(true);
            rbGrau10.setChecked(false);
            rbGrau10.setEnabled(false);
            rbGrau20.setChecked(false);
            rbGrau20.setEnabled(false);
            rbGrau40.setChecked(false);
            rbGrau40.setEnabled(false);
        }
    }

    /**
     * Insalubridade Yes forces periculosidade No and enables the grades without checking one. A
     * grade must then be picked, or calcularRescisao refuses the run.
     */
    private void onRb5Click(View view) {
        if (rbInsalubridadeSim.isChecked()) {
            rbPericulosidadeNao.setChecked(true);
            rbGrau10.setEnabled(true);
            rbGrau20.setEnabled(true);
            rbGrau40.setEnabled(true);
        }
    }

    /**
     * Insalubridade No clears and disables the grades, the same state limparCampos sets.
     */
    private void onRb6Click(View view) {
        if (rbInsalubridadeNao.isChecked()) {
            rbGrau10.setChecked(false);
            rbGrau10.setEnabled(false);
            rbGrau20.setChecked(false);
            rbGrau20.setEnabled(false);
            rbGrau40.setChecked(false);
            rbGrau40.setEnabled(false);
        }
    }
}
