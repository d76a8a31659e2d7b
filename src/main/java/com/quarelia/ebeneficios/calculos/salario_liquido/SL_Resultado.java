/*
 * Shows the outcome of a net-salary calculation and can export it as a one-page PDF. Every value
 * comes from static state in WorkScheduleConfig, MainPage and SL; nothing is computed here except
 * the discount total, which is bruto minus líquido. onCreate binds the views and then, only when
 * the network is available, attaches the listeners, fills the screen and registers the chart
 * button with PremiumDialog. Saving goes from the Salvar button to the month dialog, then
 * validateAndSave, then the system create-document picker, then onActivityResult (which stores the
 * Uri in MainPage.shareUri), then buildPdf drawing with the shared MainPage.drawPaint, and finally
 * writePdfTo. Back and home both return to Calculos_CLT with FLAG_ACTIVITY_CLEAR_TOP and may show
 * an interstitial.
 */
package com.quarelia.ebeneficios.calculos.salario_liquido;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Splash;

import app.labor.PremiumDialog;
import app.labor.PremiumFeature;
import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Map;

import util.ConnectionAlert;

import access.AccessMapProvider;

/**
 * Activity with no calculation state of its own: the fields below are only view handles and the
 * switch flag, and every figure shown or printed is read from static members of other classes at
 * the moment fillResultFields or buildPdf runs.
 */
public class SL_Resultado extends AppCompatActivity {

    /**
     * View handles assigned in bindViews. txt_ views receive values, while lbl_ views are labels
     * that are either relabelled (lbl_IRRF, lbl_INSS get the rate appended), shown only for
     * calculation type "E" (the two date labels), or toggled by the switch (lbl_Inseridos).
     */
    private TextView lbl_Inseridos, lbl_Dt_Inicial, txt_Dt_Inicial, lbl_Dt_Final, txt_Dt_Final, txt_Salario, txt_Qtde_Faltas;
    private TextView txt_Desconta_Faltas, txt_Sem_Dif_Com_Faltas, txt_Desconta_DSR_Faltas, txt_Num_Dependentes, txt_Perc_Pensao;
    /**
     * Fields ending in _INS echo the entered data in the first block of fillResultFields; those
     * ending in _PRO and _DESC belong to the earnings and deductions columns filled further down.
     */
    private TextView txt_Adiantamentos_INS, txt_Gastos_Saude_INS, txt_Outros_Desc_INS, txt_Ajuda_Custos_INS, txt_Gratificacao_INS;
    private TextView txt_Gorjetas_INS, txt_Perc_Retencao_Gorjetas, txt_Gasto_Total_VT, txt_Qtde_VR, txt_Unitario_VR, txt_Perc_Desc_VR;
    private TextView txt_Perc_Pericul, txt_Perc_Insalub, txt_Perc_Adic_Noturno_INS, txt_Qtde_Horas_Noturna, txt_Perc_HE_Seg_Sex, txt_Qtde_HE_Seg_Sex;
    private TextView txt_Perc_HE_Sab, txt_Qtde_HE_Sab, txt_Perc_HE_Dom_Fer, txt_Qtde_HE_Dom_Fer, txt_Dias_Uteis_DSR, txt_Dom_Fer_DSR;
    private TextView txt_Tem_Direito_SF, txt_Salario_PRO, txt_Gratificacao, txt_Repasse_Gorjeta_PRO, txt_Pericul, txt_Insalub, txt_Adic_Noturno;
    private TextView txt_Total_HE_Seg_Sex, txt_Total_HE_Sab, txt_Total_HE_Dom_Fer, txt_Total_DSR, txt_Salario_Familia, txt_Base_INSS;
    private TextView txt_Base_Calculo_IRRF, lbl_IRRF, txt_IRRF, txt_Gorjeta_Retida_DESC, txt_Repasse_Gorjeta_DESC, txt_Faltas, txt_DSR_Faltas;
    private TextView lbl_INSS, txt_INSS, txt_Pensao, txt_Adiantamentos, txt_Gastos_Saude_DESC, txt_Outros_Desc, txt_VT, txt_VA;
    private TextView txt_Bruto, txt_Descontos, txt_Liquido, txt_FGTS;
    /**
     * btn_Salvar opens the month dialog that starts the PDF export; btn_Grafico opens SL_Grafico_1
     * and is also added to the premium access map in onCreate.
     */
    private Button btn_Salvar, btn_Grafico;

    private SwitchCompat sw_Chave;
    /**
     * Boxed Boolean, so it is null until the switch is clicked for the first time; only
     * onChaveToggled assigns it.
     */
    private Boolean chaveOn;

    /**
     * Three rows of the inserted-data block, always shown or hidden together with lbl_Inseridos.
     */
    private LinearLayout ll_InsRH1, ll_InsRH2, ll_InsRH3;
    /**
     * Assigned only when showMonthDialog inflates a new dialog, so it is non-null by the time
     * validateAndSave (reachable only from that dialog's Continuar button) calls requestFocus on
     * it.
     */
    private Spinner sp_Mes_Ref;

    /**
     * Order matters: bindViews must run before setUpListeners and fillResultFields, because both
     * dereference the view fields without null checks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sl_resultado);

        Toolbar toolBar = findViewById( R.id.Toolbar );
        setSupportActionBar( toolBar );

        // Stores this screen's action bar in the static MainPage.actionBar; enabling home-as-up
        // makes the toolbar arrow arrive in onOptionsItemSelected as android.R.id.home.
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) MainPage.actionBar.setDisplayHomeAsUpEnabled(true);

        // Besides the result views, this also points MainPage.nativeAdContainer at this layout's
        // ad container, which happens before the native ad is loaded further down.
        bindViews();

        // Listeners, result filling and premium setup all sit inside this branch, so offline the
        // screen keeps the layout's default texts, its buttons have no click handlers and only the
        // connection alert appears.
        if (MainPage.isNetworkAvailable(this)) {

            if (WorkScheduleConfig.isAdsEnabled()) {

                // A load is requested only when an interstitial object exists but is not ready
                // yet; a null Splash.interstitialAd skips loading here.
                if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady()) {
                    AdManager.loadInterstitial(this);
                }

                // A fresh MainPage instance is created only to reach its native-ad methods, with
                // this activity passed as the context to load into.
                MainPage mainPage = new MainPage();
                mainPage.initNativeAd();
                mainPage.loadNativeAd(this);
            }

            setUpListeners();
            fillResultFields();

            // Configurando o layout premium
            Map<Button, PremiumFeature> accessMap = AccessMapProvider.getAccessMap();
            accessMap.put(btn_Grafico, PremiumFeature.CHART_TRY_ACCESS);

            PremiumDialog premiumDialog = new PremiumDialog(this);
            premiumDialog.bindButtons(accessMap);
        } else {
            ConnectionAlert.show(this);
        }
    }

    /**
     * Plain lookups by id from act_sl_resultado; any id missing from that layout would leave its
     * field null and fail later in fillResultFields.
     */
    private void bindViews() {
        MainPage.nativeAdContainer = findViewById(R.id.LL_NativeAd);
        lbl_Inseridos = findViewById(R.id.lbl_Inseridos);
        lbl_Dt_Inicial = findViewById(R.id.lbl_Dt_Inicial);
        txt_Dt_Inicial = findViewById(R.id.txt_Dt_Inicial);
        lbl_Dt_Final = findViewById(R.id.lbl_Dt_Final);
        txt_Dt_Final = findViewById(R.id.txt_Dt_Final);
        txt_Salario = findViewById(R.id.txt_Salario);
        txt_Qtde_Faltas = findViewById(R.id.txt_Qtde_Faltas);
        txt_Desconta_Faltas = findViewById(R.id.txt_Desconta_Faltas);
        txt_Sem_Dif_Com_Faltas = findViewById(R.id.txt_Sem_Dif_Com_Faltas);
        txt_Desconta_DSR_Faltas = findViewById(R.id.txt_Desconta_DSR_Faltas);
        txt_Num_Dependentes = findViewById(R.id.txt_Num_Dependentes);
        txt_Perc_Pensao = findViewById(R.id.txt_Perc_Pensao);
        txt_Adiantamentos_INS = findViewById(R.id.txt_Adiantamentos_INS);
        txt_Gastos_Saude_INS = findViewById(R.id.txt_Gastos_Saude_INS);
        txt_Outros_Desc_INS = findViewById(R.id.txt_Outros_Desc_INS);
        txt_Ajuda_Custos_INS = findViewById(R.id.txt_Ajuda_Custos_INS);
        txt_Gratificacao_INS = findViewById(R.id.txt_Gratificacao_INS);
        txt_Gorjetas_INS = findViewById(R.id.txt_Gorjetas_INS);
        txt_Perc_Retencao_Gorjetas = findViewById(R.id.txt_Perc_Retencao_Gorjetas);
        txt_Gasto_Total_VT = findViewById(R.id.txt_Gasto_Total_VT);
        txt_Qtde_VR = findViewById(R.id.txt_Qtde_VR);
        txt_Unitario_VR = findViewById(R.id.txt_Unitario_VR);
        txt_Perc_Desc_VR = findViewById(R.id.txt_Perc_Desc_VR);
        txt_Perc_Pericul = findViewById(R.id.txt_Perc_Pericul);
        txt_Perc_Insalub = findViewById(R.id.txt_Perc_Insalub);
        txt_Perc_Adic_Noturno_INS = findViewById(R.id.txt_Perc_Adic_Noturno_INS);
        txt_Qtde_Horas_Noturna = findViewById(R.id.txt_Qtde_Horas_Noturna);
        txt_Perc_HE_Seg_Sex = findViewById(R.id.txt_Perc_HE_Seg_Sex);
        txt_Qtde_HE_Seg_Sex = findViewById(R.id.txt_Qtde_HE_Seg_Sex);
        txt_Perc_HE_Sab = findViewById(R.id.txt_Perc_HE_Sab);
        txt_Qtde_HE_Sab = findViewById(R.id.txt_Qtde_HE_Sab);
        txt_Perc_HE_Dom_Fer = findViewById(R.id.txt_Perc_HE_Dom_Fer);
        txt_Qtde_HE_Dom_Fer = findViewById(R.id.txt_Qtde_HE_Dom_Fer);
        txt_Dias_Uteis_DSR = findViewById(R.id.txt_Dias_Uteis_DSR);
        txt_Dom_Fer_DSR = findViewById(R.id.txt_Dom_Fer_DSR);
        txt_Tem_Direito_SF = findViewById(R.id.txt_Tem_Direito_SF);
        txt_Salario_PRO = findViewById(R.id.txt_Salario_PRO);
        txt_Gratificacao = findViewById(R.id.txt_Gratificacao);
        txt_Repasse_Gorjeta_PRO = findViewById(R.id.txt_Repasse_Gorjeta_PRO);
        txt_Pericul = findViewById(R.id.txt_Pericul);
        txt_Insalub = findViewById(R.id.txt_Insalub);
        txt_Adic_Noturno = findViewById(R.id.txt_Adic_Noturno);
        txt_Total_HE_Seg_Sex = findViewById(R.id.txt_Total_HE_Seg_Sex);
        txt_Total_HE_Sab = findViewById(R.id.txt_Total_HE_Sab);
        txt_Total_HE_Dom_Fer = findViewById(R.id.txt_Total_HE_Dom_Fer);
        txt_Total_DSR = findViewById(R.id.txt_Total_DSR);
        txt_Salario_Familia = findViewById(R.id.txt_Salario_Familia);
        txt_Base_INSS = findViewById(R.id.txt_Base_INSS);
        txt_Base_Calculo_IRRF = findViewById(R.id.txt_Base_Calculo_IRRF);
        lbl_IRRF = findViewById(R.id.lbl_IRRF);
        txt_IRRF = findViewById(R.id.txt_IRRF);
        txt_Gorjeta_Retida_DESC = findViewById(R.id.txt_Gorjeta_Retida_DESC);
        txt_Repasse_Gorjeta_DESC = findViewById(R.id.txt_Repasse_Gorjeta_DESC);
        txt_Faltas = findViewById(R.id.txt_Faltas);
        txt_DSR_Faltas = findViewById(R.id.txt_DSR_Faltas);
        lbl_INSS = findViewById(R.id.lbl_INSS);
        txt_INSS = findViewById(R.id.txt_INSS);
        txt_Pensao = findViewById(R.id.txt_Pensao);
        txt_Adiantamentos = findViewById(R.id.txt_Adiantamentos);
        txt_Gastos_Saude_DESC = findViewById(R.id.txt_Gastos_Saude_DESC);
        txt_Outros_Desc = findViewById(R.id.txt_Outros_Desc);
        txt_VT = findViewById(R.id.txt_VT);
        txt_VA = findViewById(R.id.txt_VA);
        txt_Bruto = findViewById(R.id.txt_Bruto);
        txt_Descontos = findViewById(R.id.txt_Descontos);
        txt_Liquido = findViewById(R.id.txt_Liquido);
        txt_FGTS = findViewById(R.id.txt_FGTS);
        btn_Salvar = findViewById(R.id.btn_Salvar);
        btn_Grafico = findViewById(R.id.btn_Grafico);
        // Set in code so the embedded "\n" splits the button caption over two lines, replacing
        // whatever text the layout declares.
        btn_Grafico.setText("Gráfico de\nTotalização");

        sw_Chave = findViewById(R.id.sw_Chave);

        ll_InsRH1 = findViewById(R.id.LL_INSERIDOS1);
        ll_InsRH2 = findViewById(R.id.LL_INSERIDOS2);
        ll_InsRH3 = findViewById(R.id.LL_INSERIDOS3);
    }

    /**
     * The switch uses a click listener rather than a checked-change listener, so only user clicks
     * reach onChaveToggled; a programmatic setChecked would not update the inserted-data rows.
     */
    private void setUpListeners() {
        sw_Chave.setOnClickListener( v -> onChaveToggled(v) );
        btn_Grafico.setOnClickListener( v -> openChart(v) );
        btn_Salvar.setOnClickListener( v -> showMonthDialog(v) );
    }



    /**
     * By the time a click listener runs, CompoundButton has already toggled itself, so isChecked
     * reports the new state. Checked shows the label and all three rows; unchecked removes them
     * from the layout with GONE.
     */
    private void onChaveToggled(View v) {

        if (sw_Chave.isChecked()) {
            chaveOn = true;
            lbl_Inseridos.setVisibility(View.VISIBLE);
            ll_InsRH1.setVisibility(View.VISIBLE);
            ll_InsRH2.setVisibility(View.VISIBLE);
            ll_InsRH3.setVisibility(View.VISIBLE);
        } else {
            chaveOn = false;
            lbl_Inseridos.setVisibility(View.GONE);
            ll_InsRH1.setVisibility(View.GONE);
            ll_InsRH2.setVisibility(View.GONE);
            ll_InsRH3.setVisibility(View.GONE);
        }

    }

    /**
     * The intent goes into the static MainPage.pendingIntent before starting.
     * FLAG_ACTIVITY_CLEAR_TOP means that, if SL_Grafico_1 is already in the task, the activities
     * above it are closed instead of a second copy being stacked.
     */
    private void openChart(View v) {
        // Abrindo a nova Activity do Gráfico!
        MainPage.pendingIntent = new Intent(SL_Resultado.this, SL_Grafico_1.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );
        startActivity(MainPage.pendingIntent);
    }

    /**
     * Spinner position 0 counts as no month chosen: the user gets a message and focus returns to
     * the spinner. The dialog is not dismissed in either branch.
     */
    private void validateAndSave(View v) {
        if (MainPage.selectedMonthIndex == 0) {
            MainPage.showMessageDialog( SL_Resultado.this, "Mês de Referência do Cálculo INVÁLIDO!" );
            sp_Mes_Ref.requestFocus();
        } else {
            startSaveDocument();
        }
    }

    /**
     * Opens the system picker for creating a PDF file, suggesting MainPage.lastName as the title.
     * Request code 1 must match the check in onActivityResult, or the chosen file is never
     * written.
     */
    private void startSaveDocument() {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_TITLE, MainPage.lastName);
        startActivityForResult(intent, 1);
    }

    /**
     * Builds the PDF only for request code 1 when the picker hands back a Uri; if no Uri comes
     * back, nothing is drawn or written.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && data != null && data.getData() != null) {
            // The Uri is kept in the static MainPage.shareUri, and buildPdf passes that field on
            // to writePdfTo.
            MainPage.shareUri = data.getData();

            // Criando o Documento PDF
            buildPdf();
        }
    }

    /**
     * Static helper for the Voltar button: closes the month dialog without saving anything, so the
     * dialog has to be passed in explicitly.
     */
    private static void dismissDialog(AlertDialog myDialog, View v) {
        myDialog.dismiss();
    }

    /**
     * Each call builds a new dialog and adapter and reassigns sp_Mes_Ref to the new spinner, so
     * the month choice starts over on every save attempt.
     */
    private void showMonthDialog(View v) {
        AlertDialog.Builder btn = new AlertDialog.Builder(SL_Resultado.this);
        final AlertDialog myDialog = btn.create();

        LayoutInflater li = getLayoutInflater();
        View dialogView = li.inflate(R.layout.mes_ref, null);
        myDialog.setView(dialogView);

        // Reset on every opening, so the picker's suggested file name is always this same fixed
        // text, whatever was used before.
        MainPage.lastName = "nome do arquivo";
        sp_Mes_Ref = dialogView.findViewById(R.id.sp_Mes_Ref);
        // Entries come from WorkScheduleConfig.monthNames, drawn with the app's meu_spinner item
        // layout and the platform's simple dropdown rows.
        ArrayAdapter<CharSequence> adapterMesRef = new ArrayAdapter<CharSequence>(SL_Resultado.this, R.layout.meu_spinner, WorkScheduleConfig.monthNames);
        adapterMesRef.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_Mes_Ref.setAdapter(adapterMesRef);

        // A Spinner normally reports its initial position 0 once it is laid out, so
        // MainPage.selectedMonthIndex reads 0 until the user picks another entry, and
        // validateAndSave then rejects it.
        sp_Mes_Ref.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                MainPage.selectedMonthIndex = position;
                // The selected text becomes the "Mês de Referência" line of the PDF.
                MainPage.selectedMonthName = sp_Mes_Ref.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Only the index is reset; selectedMonthName keeps its previous text, which
                // validateAndSave never prints because index 0 blocks saving.
                MainPage.selectedMonthIndex = 0;
            }
        });

        dialogView.findViewById(R.id.btn_Voltar).setOnClickListener(x -> dismissDialog(myDialog, x));
        // On a valid month this goes straight to the file picker while the dialog stays open
        // behind it.
        dialogView.findViewById(R.id.btn_Continuar).setOnClickListener( v2 -> validateAndSave(v2) );
        myDialog.show();
    }

    /**
     * One page, with the size passed in PostScript points as PdfDocument expects. Every coordinate
     * below uses the same units, measured from the top-left corner with y growing downward.
     */
    private void buildPdf() {
        int pageWidth = 1240;
        int pageHeight = 1754;

        // Criando a Página do PDF
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth,pageHeight,1).create();
        // A new document is created on every export and kept in the static MainPage.pdfDocument;
        // writePdfTo closes it in its finally block.
        MainPage.pdfDocument = new PdfDocument();
        PdfDocument.Page myPage = MainPage.pdfDocument.startPage(pageInfo);
        Canvas canvas = myPage.getCanvas();
        // MainPage.drawPaint is shared static state: every setter here persists after this method
        // returns, so each block sets the typeface, size, style, color and bold it needs before
        // drawing.
        MainPage.drawPaint.setTypeface(Typeface.SANS_SERIF);
        // With CENTER alignment, x = pageWidth / 2 = 620 centres the two title lines on the page.
        MainPage.drawPaint.setTextAlign( Paint.Align.CENTER );

        // Desenhando a Borda
        MainPage.drawPaint.setTextSize(22);
        // STROKE makes the rectangle an outline. Its 14-point margin matches on all sides (1240 −
        // 14 = 1226, 1754 − 14 = 1740), and the titles drawn while this style is active come out
        // as outlined glyphs.
        MainPage.drawPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(14, 14, 1226, 1740, MainPage.drawPaint);

        MainPage.drawPaint.setFakeBoldText(true);
        canvas.drawText("APP CÁLCULOS CLT TRABALHISTA",pageInfo.getPageWidth()/2,40, MainPage.drawPaint);
        canvas.drawText("* SALÁRIO LÍQUIDO *", pageInfo.getPageWidth()/2, 70, MainPage.drawPaint);

        canvas.drawLine(30, 80, 1210, 80, MainPage.drawPaint);

        // Monospace with left alignment makes the dot-padded labels line up as a column: within
        // each section every label has the same length (22 characters here, 24 in the results), so
        // the values all start at the same x.
        MainPage.drawPaint.setTypeface(Typeface.MONOSPACE);
        MainPage.drawPaint.setTextAlign( Paint.Align.LEFT );
        MainPage.drawPaint.setTextSize(20);
        MainPage.drawPaint.setFakeBoldText(false);
        MainPage.drawPaint.setStyle(Paint.Style.FILL);

        MainPage.drawPaint.setFakeBoldText(true);
        canvas.drawText("DADOS INSERIDOS",30,140,MainPage.drawPaint);
        // The light-blue box is filled before any row is drawn so that the text ends up on top.
        // The color must be set back to black right after, or the rows would vanish into the box.
        MainPage.drawPaint.setColor(Color.parseColor("#CCDCEB"));
        canvas.drawRect(30,160,1210,726, MainPage.drawPaint);
        MainPage.drawPaint.setColor(Color.parseColor("#000000"));
        MainPage.drawPaint.setFakeBoldText(false);
        // Rows advance 20 points each, from y 180 to y 680, which is 26 rows in total, all inside
        // the box that ends at 726.
        canvas.drawText("Mês de Referência ..: " + MainPage.selectedMonthName,30,180,MainPage.drawPaint);
        // "%1$10s" left-pads the formatted amount with spaces to at least 10 characters, so
        // amounts right-align in the monospace column; a 6-character string gets 4 leading spaces,
        // and longer strings are never cut.
        canvas.drawText("Salário Mensal .....: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getSalarioBruto()) )),30,200,MainPage.drawPaint);
        canvas.drawText("Qtde de Faltas .....: " + WorkScheduleConfig.getQtdeFaltas(),30,220,MainPage.drawPaint);
        if (MainPage.absenceWeeks == 0) {
            canvas.drawText("Semanas com Faltas .: 0 ",30,240,MainPage.drawPaint);
        } else {
            canvas.drawText("Semanas com Faltas .: " + MainPage.absenceWeeks,30,240,MainPage.drawPaint);
        }
        // The check is null-safe: any answer other than "S", including null, prints NÃO, which is
        // the same rule the screen uses.
        if (MainPage.absenceDiscountAnswer != null && MainPage.absenceDiscountAnswer.equals("S")) {
            canvas.drawText("Desconta as Faltas .: SIM",30,260,MainPage.drawPaint);
        } else {
            canvas.drawText("Desconta as Faltas .: NÃO",30,260,MainPage.drawPaint);
        }
        if (MainPage.dsrDiscountAnswer != null && MainPage.dsrDiscountAnswer.equals("S")) {
            canvas.drawText("Desconta DSR Faltas : SIM",30,280,MainPage.drawPaint);
        } else {
            canvas.drawText("Desconta DSR Faltas : NÃO",30,280,MainPage.drawPaint);
        }
        canvas.drawText("Nº de Dependentes ..: " + WorkScheduleConfig.getNumDependentes(),30,300,MainPage.drawPaint);
        // Width 2 never adds padding here, because the value plus " %" is always at least 3
        // characters long.
        canvas.drawText("Pensão Alimenticia .: " + (String.format("%1$2s", WorkScheduleConfig.getPercPensao() + " %")),30,320,MainPage.drawPaint);
        canvas.drawText("Adiantamento .......: " + (String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getAdiantamentos()))),30,340,MainPage.drawPaint);
        canvas.drawText("Planos de Saúde ....: " + (String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getGastosSaude()))), 30, 360,MainPage.drawPaint);
        canvas.drawText("Outros Descontos ...: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getOutrosDesc()) )),30,380,MainPage.drawPaint);
        canvas.drawText("Ajuda de Custos ....: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getAjudaCustos()) )),30,400,MainPage.drawPaint);
        canvas.drawText("Gratificações ......: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getGratificacao()) )),30,420,MainPage.drawPaint);
        // The tip amount is followed, after three spaces, by the retention percentage on the same
        // line.
        canvas.drawText("Gorjeta e Retenção..: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getGorjetas()) )) + "   " + WorkScheduleConfig.getPercGorjetas() + " %", 30, 440, MainPage.drawPaint);
        // These two rows print the transport and meal discount amounts
        // (getDescontoVt/getDescontoVr), whereas the screen's inserted block shows total VT
        // spending and the VR quantity and unit price.
        canvas.drawText("Transporte .........: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getDescontoVt()) )),30,460,MainPage.drawPaint);
        canvas.drawText("Alimentação ........: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getDescontoVr()) )),30,480,MainPage.drawPaint);

        // Here SIM/NÃO comes from MainPage.hasPericulosidade. On screen, the 0%/30% label is derived
        // from the periculosidade amount instead.
        if (MainPage.hasPericulosidade)
            canvas.drawText("Periculosidade? ....: SIM",30,500,MainPage.drawPaint);
        else
            canvas.drawText("Periculosidade? ....: NÃO",30,500,MainPage.drawPaint);

        canvas.drawText("Grau Insalubridade .: " + (String.format("%1$2s", WorkScheduleConfig.getPercInsalubridade() + " %")),30,520,MainPage.drawPaint);
        canvas.drawText("Adicional Noturno ..: " + (String.format("%1$2s", WorkScheduleConfig.getNightShiftPercent() + " %")),30,540,MainPage.drawPaint);
        // Quantities are printed as their raw string form, without the int cast and the
        // greater-than-zero guard that fillResultFields applies.
        canvas.drawText("Qtde HE (Seg/Sex) ..: " + WorkScheduleConfig.getQtdeHeSegSex(),30,560,MainPage.drawPaint);
        canvas.drawText("Qtde HE (Sábados) ..: " + WorkScheduleConfig.getQtdeHeSab(),30,580,MainPage.drawPaint);
        canvas.drawText("Qtde HE (Dom/Fer) ..: " + WorkScheduleConfig.getQtdeHeDomFer(),30,600,MainPage.drawPaint);
        canvas.drawText("Dias Úteis do DSR ..: " + WorkScheduleConfig.getUsefulDaysDsr(),30,620,MainPage.drawPaint);
        canvas.drawText("Dom/Fer do DSR .....: " + WorkScheduleConfig.getSundaysHolidaysDsr(),30,640,MainPage.drawPaint);
        canvas.drawText("Qtde Horas Adic Not : " + WorkScheduleConfig.getQtdeHorasNoturnas(),30,660,MainPage.drawPaint);
        // SIM is chosen from the salário-família amount being positive, the same test the screen
        // uses for txt_Tem_Direito_SF.
        if (WorkScheduleConfig.getSalarioFamilia() > 0)
            canvas.drawText("Salário Família ....: SIM",30,680,MainPage.drawPaint);
        else
            canvas.drawText("Salário Família ....: NÃO",30,680,MainPage.drawPaint);

        // Passando a collher dos RESULTADOS
        MainPage.drawPaint.setFakeBoldText(true);
        // The results section has no background box; its 20 rows run from y 820 to y 1200 in
        // 20-point steps.
        canvas.drawText("RESULTADO (R$)",30,780,MainPage.drawPaint);
        MainPage.drawPaint.setFakeBoldText(false);
        // The absence amount is read from SL.faltasValor rather than WorkScheduleConfig, the same
        // source as txt_Faltas on screen.
        canvas.drawText("Faltas Injustificadas : " + (String.format("%1$10s", MainPage.moneyFormat.format( SL.faltasValor) )),30,820,MainPage.drawPaint);
        canvas.drawText("DSR das Faltas .......: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getDescontoDsr()) )), 30, 840, MainPage.drawPaint);
        // The value is followed by the rate text from getInssRate, and the IRRF line below does
        // the same; on screen these rates go into lbl_INSS and lbl_IRRF instead.
        canvas.drawText("INSS .................: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getInssValue()) )) + "   " + WorkScheduleConfig.getInssRate(), 30, 860, MainPage.drawPaint);
        canvas.drawText("IRRF .................: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getIrrfValue()) )) + "   " + WorkScheduleConfig.getIrrfRate(), 30, 880, MainPage.drawPaint);
        canvas.drawText("Pensão Alimentícia ...: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getValorPensao()) )),30, 900, MainPage.drawPaint);
        canvas.drawText("Adiantamento .........: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getAdiantamentos()) )),30, 920, MainPage.drawPaint);
        canvas.drawText("Gasto com Saúde ......: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getGastosSaude()) )), 30, 940, MainPage.drawPaint);
        canvas.drawText("Outros Descontos .....: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getOutrosDesc()) )), 30, 960, MainPage.drawPaint);
        canvas.drawText("Gorjeta Retida .......: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getGorjetasRetidas()) )), 30, 980, MainPage.drawPaint);
        canvas.drawText("Gorjeta Ganha ........: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getGorjetasRepasse()) )),30, 1000, MainPage.drawPaint);
        canvas.drawText("Gasto c/ Transporte ..: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getDescontoVt()) )),30, 1020, MainPage.drawPaint);
        canvas.drawText("Gasto c/ Alimentação .: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getDescontoVr()) )),30, 1040, MainPage.drawPaint);
        // The "(30%)" in this label is fixed text and is printed whatever the amount is.
        canvas.drawText("Periculosidade (30%) .: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getPericulosidade()) )),30, 1060, MainPage.drawPaint);
        canvas.drawText("Insalubridade ........: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getInsalubridade()) )),30, 1080, MainPage.drawPaint);
        canvas.drawText("Adicional Noturno ....: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getAdicionalNoturno()) )),30, 1100, MainPage.drawPaint);
        canvas.drawText("HE (Seg/Sex) .........: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getValorHeSegSex()) )),30, 1120, MainPage.drawPaint);
        canvas.drawText("HE (Sábado) ..........: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getValorHeSab()) )),30, 1140, MainPage.drawPaint);
        canvas.drawText("HE (Dom/Fer) .........: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getValorHeDomFer()) )),30, 1160, MainPage.drawPaint);
        canvas.drawText("DSR HE a Receber .....: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getDsrHorasExtras()) )),30, 1180, MainPage.drawPaint);
        canvas.drawText("Salário Família ......: " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getSalarioFamilia()) )),30, 1200, MainPage.drawPaint);

        MainPage.drawPaint.setFakeBoldText(true);
        // The totals box (x 20 to 1220) is wider than the data box above it, and uses the same
        // fill-then-reset-to-black order so the four totals stay readable.
        MainPage.drawPaint.setColor(Color.parseColor("#CCDCEB"));
        canvas.drawRect(20,1250,1220,1400, MainPage.drawPaint);
        MainPage.drawPaint.setColor(Color.parseColor("#000000"));
        canvas.drawText("TOTALIZADORES", 30, 1280, MainPage.drawPaint);
        MainPage.drawPaint.setFakeBoldText(false);
        canvas.drawText("VALOR BRUTO .: R$ " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getTotalBruto()) )),30, 1320, MainPage.drawPaint);
        // Discounts are derived rather than summed: for a bruto of 3000.00 and a líquido of
        // 2400.00 the line shows 600.00. This is the same formula as txt_Descontos.
        canvas.drawText("DESCONTOS ...: R$ " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getTotalBruto() - WorkScheduleConfig.getTotalLiquido()) )), 30, 1340, MainPage.drawPaint);
        canvas.drawText("VALOR LÍQUIDO: R$ " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.getTotalLiquido()) )),30, 1360, MainPage.drawPaint);
        // valorFgts is read as a public static field, not through a getter like the other totals.
        canvas.drawText("FGTS GANHO ..: R$ " + (String.format("%1$10s", MainPage.moneyFormat.format( WorkScheduleConfig.valorFgts) )),30, 1380, MainPage.drawPaint);

        // The generation timestamp uses the device's default locale date-time format, taken at the
        // moment of the export.
        String stringDate2 = DateFormat.getDateTimeInstance().format(new Date());
        // Only type "E" adds the block with the period dates, taken from MainPage.startDateText and
        // MainPage.endDateText. It pushes the footer line down from y 1420 to y 1530, and both
        // layouts still end above the border bottom at 1740.
        if (SL.tipoCalculo != null && SL.tipoCalculo.equals("E")) {
            // Essa impressão será feita apensas para o tipo "E"
            MainPage.drawPaint.setFakeBoldText(true);
            canvas.drawText("CÁLCULO DE PERÍODO ESPECÍFICO",30,1460, MainPage.drawPaint);
            MainPage.drawPaint.setFakeBoldText(false);
            canvas.drawText("Data Inicial: "+MainPage.startDateText, 30, 1500, MainPage.drawPaint );
            canvas.drawText("Data Final  : "+MainPage.endDateText, 30, 1520, MainPage.drawPaint );
            canvas.drawLine(30, 1530, 1210, 1530, MainPage.drawPaint);
            // The footer drops to size 14, and drawPaint keeps that size after the method returns
            // until the next build sets 22 again.
            MainPage.drawPaint.setTextSize(14);
            canvas.drawText("Documento PDF Gerado em: "+stringDate2, 30, 1550, MainPage.drawPaint );
            canvas.drawText("OBS 1: Os valores referentes ao INSS e IRRF descontados são baseados nas tabelas do ano vigente do cálculo.", 30, 1600, MainPage.drawPaint );
            canvas.drawText("OBS 2: Os cálculos são baseados nas regras vigentes da CLT.\n\nApesar disso, são considerados estimativas e não clamam ter validade legal.", 30, 1620, MainPage.drawPaint );
        } else {
            // Não precisa da impressão da Data do Cálculo de Período Específico
            canvas.drawLine(30, 1420, 1210, 1420, MainPage.drawPaint);
            // Without the period block, the separator and footer move up, to y 1420 through y
            // 1500.
            MainPage.drawPaint.setTextSize(14);
            canvas.drawText("Documento PDF Gerado em: "+stringDate2, 30, 1440, MainPage.drawPaint );
            canvas.drawText("OBS 1: Os valores referentes ao INSS e IRRF descontados são baseados nas tabelas do ano vigente do cálculo.", 30, 1480, MainPage.drawPaint );
            canvas.drawText("OBS 2: Os cálculos são baseados nas regras vigentes da CLT.\n\nApesar disso, são considerados estimativas e não clamam ter validade legal.", 30, 1500, MainPage.drawPaint );
        }
        // The page must be finished before writeTo, since PdfDocument refuses to write while a
        // page is still open; it is the only page added.
        MainPage.pdfDocument.finishPage(myPage);
        writePdfTo(MainPage.shareUri);
    }

    /**
     * Try-with-resources closes the stream before the catch and finally blocks run.
     * FileNotFoundException must be caught before its parent IOException, and any other runtime
     * failure from opening or writing lands in the last catch. Each outcome is reported only as a
     * long Toast.
     */
    private void writePdfTo(Uri shareUri) {
        try (BufferedOutputStream stream = new BufferedOutputStream( getContentResolver().openOutputStream(shareUri) )) {
            MainPage.pdfDocument.writeTo(stream);
            stream.flush();
            Toast.makeText(SL_Resultado.this, "Arquivo PDF gravado com SUCESSO!", Toast.LENGTH_LONG).show();
        } catch (FileNotFoundException e) {
            Toast.makeText(SL_Resultado.this, "ERRO: arquivo não encontrado: "+e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(SL_Resultado.this, "ERRO de entrada/saída de dados: "+e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(SL_Resultado.this, "ERRO desconhecido: "+e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        } finally {
            // Closing in finally releases the document on success and on failure alike, so a later
            // export always works on the new document that buildPdf creates.
            MainPage.pdfDocument.close();
        }

    }

    /**
     * Writes every stored input and result into the views. For types other than "E" the date
     * labels and fields keep the visibility the layout gives them.
     */
    private void fillResultFields() {
        if (SL.tipoCalculo != null && SL.tipoCalculo.equals("E")) {
            // É cálculo de Período Específico
            lbl_Dt_Inicial.setVisibility( View.VISIBLE );
            txt_Dt_Inicial.setText( WorkScheduleConfig.getDtInicialTexto() );
            txt_Dt_Inicial.setVisibility( View.VISIBLE );

            lbl_Dt_Final.setVisibility( View.VISIBLE );
            txt_Dt_Final.setText( WorkScheduleConfig.getDtFinalTexto() );
            txt_Dt_Final.setVisibility( View.VISIBLE );
        }

        // The same gross salary is shown twice: here in the inserted block, and again as
        // txt_Salario_PRO in the earnings column.
        txt_Salario.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getSalarioBruto()) );
        txt_Qtde_Faltas.setText(String.valueOf(WorkScheduleConfig.getQtdeFaltas()));
        if (MainPage.absenceWeeks == 0) {
            txt_Sem_Dif_Com_Faltas.setText("0");
        } else {
            txt_Sem_Dif_Com_Faltas.setText(String.valueOf(MainPage.absenceWeeks));
        }
        if (MainPage.absenceDiscountAnswer != null && MainPage.absenceDiscountAnswer.equals("S")) {
            txt_Desconta_Faltas.setText("SIM");
        } else {
            txt_Desconta_Faltas.setText("NÃO");
        }
        if (MainPage.dsrDiscountAnswer != null && MainPage.dsrDiscountAnswer.equals("S")) {
            txt_Desconta_DSR_Faltas.setText("SIM");
        } else {
            txt_Desconta_DSR_Faltas.setText("NÃO");
        }
        txt_Num_Dependentes.setText(String.valueOf(WorkScheduleConfig.getNumDependentes()));
        // On screen the percent sign follows with no space, while the PDF prints " %".
        txt_Perc_Pensao.setText(WorkScheduleConfig.getPercPensao() + "%");
        txt_Adiantamentos_INS.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getAdiantamentos()) );
        txt_Gastos_Saude_INS.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getGastosSaude()));
        txt_Outros_Desc_INS.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getOutrosDesc()));
        txt_Ajuda_Custos_INS.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getAjudaCustos()) );
        txt_Gratificacao_INS.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getGratificacao()) );
        txt_Gorjetas_INS.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getGorjetas()) );
        txt_Perc_Retencao_Gorjetas.setText(WorkScheduleConfig.getPercGorjetas() + "%");
        // The screen shows total VT spending here, while the deductions column (txt_VT) and the
        // PDF's "Transporte" line show the discount amount.
        txt_Gasto_Total_VT.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getGastoVt()) );
        txt_Qtde_VR.setText( String.valueOf(WorkScheduleConfig.getQtdeVr()) );
        txt_Unitario_VR.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getValorVr()) );
        // The meal-voucher discount percentage comes from MainPage.vrDiscountPercent, not from
        // WorkScheduleConfig.
        txt_Perc_Desc_VR.setText(MainPage.vrDiscountPercent + "%");
        if (WorkScheduleConfig.getPericulosidade() == 0) {
            txt_Perc_Pericul.setText( "0%" );
        } else {
            txt_Perc_Pericul.setText( "30%" );
        }
        // Unlike the neighbouring percentages, the insalubridade grade is shown without a "%"
        // suffix.
        txt_Perc_Insalub.setText( String.valueOf(WorkScheduleConfig.getPercInsalubridade()) );
        txt_Perc_Adic_Noturno_INS.setText(WorkScheduleConfig.getNightShiftPercent() + "%");
        // The int cast drops any fraction, so a value of 2.5 would show as 2. When the quantity is
        // zero or less the view keeps its layout text; the three overtime quantities below follow
        // the same rule.
        if (WorkScheduleConfig.getQtdeHorasNoturnas() > 0 ) txt_Qtde_Horas_Noturna.setText( String.valueOf( (int) WorkScheduleConfig.getQtdeHorasNoturnas() ) );
        txt_Perc_HE_Seg_Sex.setText(WorkScheduleConfig.getOvertimeWeekdayPercent() + "%");
        if (WorkScheduleConfig.getQtdeHeSegSex() > 0) txt_Qtde_HE_Seg_Sex.setText( String.valueOf( (int)WorkScheduleConfig.getQtdeHeSegSex() ) );
        txt_Perc_HE_Sab.setText(WorkScheduleConfig.getOvertimeSaturdayPercent() + "%");
        if (WorkScheduleConfig.getQtdeHeSab() > 0) txt_Qtde_HE_Sab.setText( String.valueOf( (int)WorkScheduleConfig.getQtdeHeSab() ) );
        txt_Perc_HE_Dom_Fer.setText(WorkScheduleConfig.getOvertimeSundayHolidayPercent() + "%");
        if (WorkScheduleConfig.getQtdeHeDomFer() > 0) txt_Qtde_HE_Dom_Fer.setText( String.valueOf( (int)WorkScheduleConfig.getQtdeHeDomFer() ) );
        txt_Dias_Uteis_DSR.setText(String.valueOf(WorkScheduleConfig.getUsefulDaysDsr()));
        txt_Dom_Fer_DSR.setText(String.valueOf(WorkScheduleConfig.getSundaysHolidaysDsr()));
        if (WorkScheduleConfig.getSalarioFamilia() > 0) {
            txt_Tem_Direito_SF.setText("SIM");
        } else {
            txt_Tem_Direito_SF.setText("NÃO");
        }

        // Coluna de PROVENTOS
        txt_Salario_PRO.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getSalarioBruto()));
        txt_Gratificacao.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getGratificacao()) );
        // Exactly one of txt_Repasse_Gorjeta_PRO and txt_Repasse_Gorjeta_DESC receives the tip
        // pass-through amount, chosen by SL.gorjetasDescontadas; the other keeps its layout text.
        if (!SL.gorjetasDescontadas) {
            // Acertando a Label para o repasse das Gorjetas (que não forum descontadas dessa coluna)
            txt_Repasse_Gorjeta_PRO.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getGorjetasRepasse()) );
        }
        txt_Pericul.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getPericulosidade()) );
        txt_Insalub.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getInsalubridade()) );
        txt_Adic_Noturno.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getAdicionalNoturno()) );
        txt_Total_HE_Seg_Sex.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getValorHeSegSex()) );
        txt_Total_HE_Sab.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getValorHeSab()) );
        txt_Total_HE_Dom_Fer.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getValorHeDomFer()) );
        txt_Total_DSR.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getDsrHorasExtras()) );
        txt_Salario_Familia.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getSalarioFamilia()) );

        // Coluna de DESCONTOS
        txt_Base_INSS.setText( MainPage.moneyFormat.format(SL.salarioLiquido) );
        txt_Base_Calculo_IRRF.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getBaseIrrf()) );
        // The rate text is built into the label itself, giving for example "IRRF (" + rate + ")";
        // INSS below is labelled the same way.
        lbl_IRRF.setText("IRRF (" + WorkScheduleConfig.getIrrfRate()+")");
        txt_IRRF.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getIrrfValue()) );
        txt_Gorjeta_Retida_DESC.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getGorjetasRetidas()) );
        // Gorjeta Ganha: quando as gorjetas não são descontadas, vai para a coluna de PROVENTOS
        if (SL.gorjetasDescontadas) {
            txt_Repasse_Gorjeta_DESC.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getGorjetasRepasse()) );
        }
        txt_Faltas.setText( MainPage.moneyFormat.format(SL.faltasValor) );
        txt_DSR_Faltas.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getDescontoDsr()) );
        lbl_INSS.setText("INSS (" + WorkScheduleConfig.getInssRate() + ")");
        txt_INSS.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getInssValue()) );
        txt_Pensao.setText( MainPage.moneyFormat.format( WorkScheduleConfig.getValorPensao() ) );
        txt_Adiantamentos.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getAdiantamentos()) );
        txt_Gastos_Saude_DESC.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getGastosSaude()) );
        txt_Outros_Desc.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getOutrosDesc()) );
        txt_VT.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getDescontoVt()) );
        txt_VA.setText( MainPage.moneyFormat.format(WorkScheduleConfig.getDescontoVr()) );
        // Only the four totals carry the "R$ " prefix; the column values show moneyFormat output
        // alone.
        txt_Bruto.setText( "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getTotalBruto()) );
        txt_Descontos.setText( "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getTotalBruto() - WorkScheduleConfig.getTotalLiquido()) );
        txt_Liquido.setText( "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getTotalLiquido()) );
        txt_FGTS.setText( "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.valorFgts) );
    }

    /**
     * The toolbar's up arrow starts Calculos_CLT with CLEAR_TOP and then shows an interstitial
     * only when one is already loaded; no load is requested here. Returning true marks the click
     * as handled, and every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            MainPage.pendingIntent = new Intent(SL_Resultado.this, Calculos_CLT.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(MainPage.pendingIntent);

            if (WorkScheduleConfig.isAdsEnabled()) {
                if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
                    Splash.interstitialAd.showAd();
                }
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * super.onBackPressed is never called, so the default finish does not happen; back navigation
     * is entirely what goBack does.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Starts Calculos_CLT with CLEAR_TOP, which closes this screen if Calculos_CLT is already
     * lower in the task, and then decides on the interstitial.
     */
    private void goBack() {
        MainPage.pendingIntent = new Intent(SL_Resultado.this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);

        // The ad is shown only when ads are enabled and an interstitial is ready. With ads
        // disabled, only the first start above happens.
        if (WorkScheduleConfig.isAdsEnabled()) {
            if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
                Splash.interstitialAd.showAd();
            } else {
                MainPage.pendingIntent = new Intent(SL_Resultado.this, Calculos_CLT.class);
                MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(MainPage.pendingIntent);
            }
        }
    }
}
