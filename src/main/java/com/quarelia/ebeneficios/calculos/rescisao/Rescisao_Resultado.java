/*
 * Shows the results of an employment-termination calculation and can export them as a three-page
 * PDF. The values come from static getters on WorkScheduleConfig, static fields on Rescisao and
 * static state on MainPage; this activity only formats and displays them. onCreate inflates the
 * layout and runs bindViews, then, only when the network is available, it runs setListeners and
 * fillResultViews. Saving is a two-step round trip: the save button opens a document-create
 * picker, onActivityResult stores the chosen URI in MainPage.shareUri, and drawPdfPages renders
 * into a new MainPage.pdfDocument that writePdfToUri writes and closes.
 */
package com.quarelia.ebeneficios.calculos.rescisao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Splash;
import com.safedk.android.utils.Logger;

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Map;

import app.labor.PremiumFeature;
import app.labor.PremiumDialog;

import util.ConnectionAlert;

import access.AccessMapProvider;

public class Rescisao_Resultado extends AppCompatActivity {

    /**
     * Boxed flag written only by onSwitchToggled and read right after. It stays null until the
     * switch is first clicked.
     */
    Boolean switchChecked;
    /**
     * The platform line separator, used to join the multi-line rescission terms shown in
     * termosRescisao for codes "3", "4" and "5".
     */
    private static final String lineSeparator = System.getProperty("line.separator");
    /**
     * Every view here is assigned in bindViews and is null before it runs. fillResultViews and the
     * PDF code (through labelArtigo480) dereference these fields, so bindViews must run first. A
     * view added to this list also needs a findViewById line there.
     */
    private TextView motivoDispensa, receberRescisao,subtituloInseridos,dataAdmissao,dataDemissao,avisoPrevio,labelDataApProjetado,dataApProjetado,
            salario,qtdeFaltas,numDependentes,numFeriasVencidas,percPensao,adiantamentosIns,gastosSaudeIns,outrosDescIns,ajudaCustosIns,gratificacaoIns,gastoTotalVt,
            qtdeVr,unitarioVr,percDescVr,percPericulosidade,percInsalubridade,percAdicNoturnoIns,qtdeHorasNoturnas,
            qtdeHeSegSex,percHeSegSex,qtdeHeSabado,percHeSabado,qtdeHeDomFer,percHeDomFer,diasUteisDsr,domFerDsr,temDireitoSalarioFamilia,
            labelSaldoSalario,saldoSalario,feriasVencidas,tercoFeriasVencidas,feriasDobro,tercoFeriasDobro,
            labelFeriasProp,feriasProp,tercoFeriasProp,feriasIndenizadas,labelFeriasInd,tercoFeriasInd,label13Prop,salario13,label13Indenizado,salario13Indenizado,
            labelAvisoPrevioInd,avisoPrevioInd,totalHeSegSex,totalHeSabado,totalHeDomFer,totalDsr,labelPericulosidade,periculosidade,labelInsalubridade,
            insalubridade,labelAdicNoturno,adicNoturno,salarioFamilia,ajudaCustos,gratificacao,
            labelArtigo479,artigo479,labelArtigo480,artigo480,labelApNaoCumprido,apNaoCumprido,
            vt,va,faltasDesconto,adiantamentos,outrosDescontos,gastosSaude,
            inss,percInss,inss13,percInss13,baseCalculoIrrf,labelIrrf,irrf,labelPensao,pensao,bruto,descontos,liquido,fgts,
            liquidoNegativo,subtituloInfo,termosRescisao,obsFgts,multaArt477,ajudaArt477478;
    /**
     * The two net-result rows. fillResultViews hides rowValorLiquido and shows rowLiquidoNegativo
     * only when getLiquidoNegativo is positive; otherwise both keep the visibility set by the
     * layout.
     */
    private TableRow rowLiquidoNegativo,rowValorLiquido;
    /**
     * botaoSalvar gets its click listener only if the network check in fillResultViews passes.
     * botaoGrafico always gets one.
     */
    private Button botaoSalvar,botaoGrafico;
    /**
     * The switch expands or collapses the block of entered input values; see onSwitchToggled.
     */
    private SwitchCompat switchChave;
    /**
     * The three "INSERIDOS" layouts toggle together with subtituloInseridos. layoutInfo holds the
     * FGTS and rescission-terms notes that fillResultViews reveals for some dismissal codes.
     */
    private LinearLayout layoutInseridos1,layoutInseridos2,layoutInseridos3,layoutInfo;

    /**
     * Wires the help label and the switch. onCreate calls this only in its network-available
     * branch and after bindViews; without network both controls stay inert.
     */
    private void setListeners() {
        ajudaArt477478.setOnClickListener(this::showHelpDialog);
        switchChave.setOnClickListener(this::onSwitchToggled);
    }

    /**
     * Builds a one-button dialog with the help text for articles 477/478. The button's callback
     * does nothing extra, because an AlertDialog button dismisses the dialog on its own when
     * pressed.
     */
    private void showHelpDialog(View view) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage(getString(R.string.ajuda_art_477_478));
        dialog.setButton("ENTENDI", (d, which) -> onHelpDismissed(d, which));
        dialog.show();
    }

    /**
     * The dialog closes itself when its button is pressed, so this callback adds no further
     * action.
     */
    private static void onHelpDismissed(DialogInterface d, int which) {
    }

    /**
     * Reads the switch state after the click has already flipped it. Checked shows the subtitle
     * and all three input layouts; unchecked sets them GONE, so they take no space. Before the
     * first click, their visibility is whatever the layout declares.
     */
    private void onSwitchToggled(View view) {
        switchChecked = switchChave.isChecked();
        if (switchChecked) {
            subtituloInseridos.setVisibility(View.VISIBLE);
            layoutInseridos1.setVisibility(View.VISIBLE);
            layoutInseridos2.setVisibility(View.VISIBLE);
            layoutInseridos3.setVisibility(View.VISIBLE);
        } else {
            subtituloInseridos.setVisibility(View.GONE);
            layoutInseridos1.setVisibility(View.GONE);
            layoutInseridos2.setVisibility(View.GONE);
            layoutInseridos3.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the chart screen. The intent is kept in MainPage.pendingIntent and sent with
     * FLAG_ACTIVITY_CLEAR_TOP. If a chart activity already runs in the task, the activities above
     * it are closed instead of a second copy being stacked.
     */
    private void openChart(View view) {
        MainPage.pendingIntent = new Intent(this, Rescisao_Grafico_1.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedk_Activity_startActivity(this, MainPage.pendingIntent);
    }

    /**
     * Click handler for the save button. It only starts the picker; drawing happens later in
     * onActivityResult.
     */
    private void onSaveClicked(View view) {
        requestSavePdf();
    }

    // Asks the user where to create the PDF; the result arrives in onActivityResult with request code 1
    private void requestSavePdf() {
        // CATEGORY_OPENABLE asks for a URI that can be opened as a stream, which writePdfToUri
        // needs for openOutputStream. The MIME type makes the picker create a PDF entry.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        // The suggested name comes from MainPage.lastName, which onCreate sets before the save
        // button gets its listener.
        intent.putExtra(Intent.EXTRA_TITLE, MainPage.lastName);
        // The request code 1 here must match the test in onActivityResult, or the chosen URI is
        // ignored.
        safedk_ComponentActivity_startActivityForResult(this, intent, 1);
    }

    /**
     * Draws three pages into MainPage.pdfDocument with the shared MainPage.drawPaint, then writes
     * the document to MainPage.shareUri. Precondition: onActivityResult has stored the chosen URI.
     * Each save starts a fresh MainPage.pdfDocument. All coordinates are absolute. Page 1 advances y row
     * by row, while pages 2 and 3 mix running y with fixed anchors, so moving a block means
     * checking every anchor below it.
     */
    private void drawPdfPages() {
        int x, y, pageNumber, pageWidth, pageHeight;
        PdfDocument.PageInfo pageInfo;

        // Every absolute coordinate below assumes this page size. The border is inset 14 on each
        // side (14..1226 by 14..1740), and the shaded bands run from x 20 to 1220.
        pageWidth = 1240;
        pageHeight = 1754;

        // The third Builder argument is the page number. Page 1 is built here; pages 2 and 3 reuse
        // pageInfo with new numbers.
        pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
        // A fresh PdfDocument replaces any earlier one. writePdfToUri closes it in its finally
        // block, so each document is written once.
        PdfDocument pdfDocument = MainPage.pdfDocument = new PdfDocument();
        PdfDocument.Page page = pdfDocument.startPage(pageInfo);
        Canvas canvas = page.getCanvas();

        // The Paint is shared through MainPage and keeps the state left by the previous draw or
        // save. The typeface, alignment, size and style are therefore set again right below,
        // before anything is drawn.
        Paint paint = MainPage.drawPaint;

        // The heading uses a centered sans-serif font, drawn at half the page width. The body
        // later switches to left-aligned monospace.
        paint.setTypeface(Typeface.SANS_SERIF);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(26);
        // STROKE draws the page border as an outline. FILL is restored before text, since text and
        // bands use the fill style.
        paint.setStyle(Paint.Style.STROKE);
        x = 14;
        y = 14;
        canvas.drawRect(x, y, pageWidth - 14, pageHeight - 14, paint);

        x = 40;
        y = y + 26;
        paint.setStyle(Paint.Style.FILL);
        paint.setFakeBoldText(true);
        canvas.drawText("APP CÁLCULOS CLT TRABALHISTA", pageInfo.getPageWidth()/2, x, paint);

        y = y + 30;
        paint.setStyle(Paint.Style.FILL);
        paint.setFakeBoldText(true);
        canvas.drawText("* RESCISÃO DO CONTRATO DE TRABALHO *", pageInfo.getPageWidth()/2, y, paint);

        // Horizontal rule under the heading, inset 30 from both page edges.
        y = y + 10;
        canvas.drawLine(30, y, pageWidth - 30, y, paint);

        y = y + 20;
        // Monospace with left alignment makes each dotted label the same width. Each label is
        // padded to about 40 characters ending in ": ", so the colons line up, and the value
        // column sits at a fixed x of 520.
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextAlign(Paint.Align.LEFT);
        // Light shaded band 35 units tall behind the section title. The color is set back to black
        // before any text, or the text would be drawn in the band color.
        paint.setColor(Color.parseColor("#CCDCEB"));
        canvas.drawRect(20, y, pageWidth - 20, y + 35, paint);

        y = y + 25;
        paint.setColor(Color.parseColor("#000000"));
        paint.setTextSize(22);
        paint.setFakeBoldText(true);
        canvas.drawText("DADOS INFORMADOS", 30, y, paint);

        // From here every input row follows one pattern: a bold label at x 30 and a regular-weight
        // value at x 520. y advances 30 per row and 60 where a blank line separates groups.
        y = y + 45;
        paint.setTextSize(20);
        canvas.drawText("Data Inicial do Contrato .............: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText(WorkScheduleConfig.getDataAdmissao(), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Data Final do Contrato ...............: ", 30, y, paint);
        // With a null dismissal code, only the label is drawn and the value is left blank. Codes
        // "4" and "5" print the contract end date; every other code prints the dismissal date.
        if (WorkScheduleConfig.getCodigoDispensa() != null) {
            if (WorkScheduleConfig.getCodigoDispensa().equals("4") || WorkScheduleConfig.getCodigoDispensa().equals("5")) {
                paint.setFakeBoldText(false);
                canvas.drawText(WorkScheduleConfig.getDataFimContrato(), 520, y, paint);
            } else {
                paint.setFakeBoldText(false);
                canvas.drawText(WorkScheduleConfig.getDataDemissao(), 520, y, paint);
            }
        }

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Motivo da Dispensa ...................: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText(WorkScheduleConfig.getNomeDispensa(), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Tipo de Aviso Prévio .................: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText(WorkScheduleConfig.getTipoAvisoPrevio(), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Aviso Prévio Projetado Até ...........: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText(WorkScheduleConfig.getDataApProjetado(), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Salário Bruto ........................: ", 30, y, paint);
        paint.setFakeBoldText(false);
        // "%1$10s" right-aligns the formatted amount in 10 characters. An 8-character amount gets
        // two leading spaces, so amounts line up in the monospace font. Strings longer than 10 are
        // printed whole, not cut.
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getSalarioBase())), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Qtde de Faltas Injustificadas ........: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText(String.valueOf(WorkScheduleConfig.getQtdeFaltas()), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Qtde de Semanas com Faltas ...........: ", 30, y, paint);
        paint.setFakeBoldText(false);
        if (MainPage.absenceWeeks == 0) {
            canvas.drawText("0", 520, y, paint);
        } else {
            canvas.drawText(String.valueOf(MainPage.absenceWeeks), 520, y, paint);
        }

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Desconta as Faltas ...................: ", 30, y, paint);
        paint.setFakeBoldText(false);
        // A null answer or anything other than "S" prints "NÃO". The null test comes first, so
        // equals is never called on null.
        if (MainPage.absenceDiscountAnswer != null && MainPage.absenceDiscountAnswer.equals("S")) {
            canvas.drawText("SIM", 520, y, paint);
        } else {
            canvas.drawText("NÃO", 520, y, paint);
        }

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Desconta o DSR das Faltas ............: ", 30, y, paint);
        paint.setFakeBoldText(false);
        // Same rule as the absence-discount row: only a non-null "S" prints "SIM".
        if (MainPage.dsrDiscountAnswer != null && MainPage.dsrDiscountAnswer.equals("S")) {
            canvas.drawText("SIM", 520, y, paint);
        } else {
            canvas.drawText("NÃO", 520, y, paint);
        }

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Nº de Dependentes ....................: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText(String.valueOf(WorkScheduleConfig.getNumDependentes()), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Qtde de Férias Vencidas ..............: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText(String.valueOf(WorkScheduleConfig.getQtdeFeriasVencidas()), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Pensão Alimenticia ...................: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText(WorkScheduleConfig.getPercPensao() + " %", 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Adiantamentos ........................: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getAdiantamentos())), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Gastos com Saúde .....................: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getGastosSaude())), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Outros Descontos .....................: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getOutrosDescontos())), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Ajuda de Custos ......................: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getAjudaCustos())), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Gratificações ........................: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getGratificacoes())), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Gastos com Transporte ................: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getGastoVt())), 520, y, paint);

        // The gap of 60 opens the meal-voucher group: monthly quantity, daily value and maximum
        // discount percent.
        y = y + 60;
        paint.setFakeBoldText(true);
        canvas.drawText("VALE REFEIÇÃO - Qtde Mensal ..........: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText(String.valueOf(WorkScheduleConfig.getQtdeVr()), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("VALE REFEIÇÃO - Valor do Gasto Diário : ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getValorVr())), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("VALE REFEIÇÃO - Desconto Máximo (%) ..: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText(MainPage.vrDiscountPercent + " %", 520, y, paint);

        y = y + 60;
        paint.setFakeBoldText(true);
        canvas.drawText("Recebe PERICULOSIDADE? ...............: ", 30, y, paint);
        paint.setFakeBoldText(false);
        // The hazard row depends only on whether the computed amount is positive. The percentage
        // text is fixed at 30 % or 0 % and is not read from the data.
        if (WorkScheduleConfig.getPericulosidade() > 0) {
            canvas.drawText("SIM (30 %)", 520, y, paint);
        } else {
            canvas.drawText("NÃO (0 %)", 520, y, paint);
        }

        y = y + 60;
        paint.setFakeBoldText(true);
        canvas.drawText("Recebe INSALUBRIDADE? ................: ", 30, y, paint);
        paint.setFakeBoldText(false);
        if (WorkScheduleConfig.getInsalubridade() > 0) {
            canvas.drawText("SIM", 520, y, paint);
        } else {
            canvas.drawText("NÃO", 520, y, paint);
        }

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Grau de Insalubridade ................: ", 30, y, paint);
        paint.setFakeBoldText(false);
        // "%02d" pads to two digits, so 5 prints "05 %" and 20 prints "20 %". It needs an integral
        // argument; a floating-point value would make String.format throw
        // IllegalFormatConversionException.
        canvas.drawText(String.format("%02d", WorkScheduleConfig.getGrauInsalubridade()) + " %", 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Insalubridade Calculada Por ..........: ", 30, y, paint);
        paint.setFakeBoldText(false);
        // equals is called directly on getUnhealthinessBasis, so that value must not be null when
        // the PDF is drawn. "M" selects the minimum-wage wording; every other value prints
        // "Salário Base".
        if (WorkScheduleConfig.getUnhealthinessBasis().equals("M")) {
            canvas.drawText("Salário Mínimo", 520, y, paint);
        } else {
            canvas.drawText("Salário Base", 520, y, paint);
        }

        y = y + 60;
        paint.setFakeBoldText(true);
        canvas.drawText("ADICIONAL NOTURNO - Qtde de Horas ....: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText(String.valueOf(WorkScheduleConfig.getQtdeHorasNoturnas()), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("ADICIONAL NOTURNO - Percentual (%) ...: ", 30, y, paint);
        paint.setFakeBoldText(false);
        // The night-shift percent uses the same two-digit padding and integral-argument rule as
        // the unhealthiness grade.
        canvas.drawText(String.format("%02d", WorkScheduleConfig.getNightShiftPercent()) + " %", 520, y, paint);

        y = y + 60;
        paint.setFakeBoldText(true);
        canvas.drawText("HE (SEG/SEX) - Qtde de Horas .........: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText(String.valueOf(WorkScheduleConfig.getQtdeHeSegSex()), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("HE (SEG/SEX) - Percentual (%) ........: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText(WorkScheduleConfig.getOvertimeWeekdayPercent() + " %", 520, y, paint);

        y = y + 60;
        paint.setFakeBoldText(true);
        canvas.drawText("HE (SÁB) - Qtde de Horas .............: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText(String.valueOf(WorkScheduleConfig.getQtdeHeSab()), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("HE (SÁB) - Percentual (%) ............: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText(WorkScheduleConfig.getOvertimeSaturdayPercent() + " %", 520, y, paint);


        y = y + 60;
        paint.setFakeBoldText(true);
        canvas.drawText("HE (DOM/FER) - Qtde de Horas .........: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText(String.valueOf(WorkScheduleConfig.getQtdeHeDomFer()), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("HE (DOM/FER) - Percentual (%) ........: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText(WorkScheduleConfig.getOvertimeSundayHolidayPercent() + " %", 520, y, paint);

        y = y + 60;
        paint.setFakeBoldText(true);
        canvas.drawText("Recebe SALÁRIO FAMÍLIA? ..............: ", 30, y, paint);
        paint.setFakeBoldText(false);
        // Family allowance is reported only as yes or no, from whether the computed amount is
        // positive.
        if (WorkScheduleConfig.getSalarioFamilia() > 0) {
            canvas.drawText("SIM", 520, y, paint);
        } else {
            canvas.drawText("NÃO", 520, y, paint);
        }

        // PdfDocument allows one open page at a time, so page 1 must be finished before page 2 is
        // started.
        pdfDocument.finishPage(page);

        //PÁGINA 2
        // PROVENTOS E DESCONTOS

        y = 60;
        // Page 2 restarts y at 60. The section title is drawn at y - 10 = 50, inside the band that
        // spans 20..60.
        pageNumber = 2;
        pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create();
        PdfDocument.Page page2 = pdfDocument.startPage(pageInfo);
        canvas = page2.getCanvas();

        // The paint color is still black from the page-1 body, so this border matches page 1.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(14, 14, pageWidth-14, pageHeight-14, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#CCDCEB"));
        canvas.drawRect(20, 20, 1220, 60, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setTextSize(22);
        paint.setFakeBoldText(true);
        canvas.drawText("PROVENTOS", 30, y - 10, paint);

        y = y + 40;
        paint.setTextSize(20);
        canvas.drawText("Data Máxima p/ Acerto desta Rescisão .: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText(MainPage.settlementDeadline, 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        // Rescisao.diasMesFerias is padded to two digits, so 7 prints "(07 dias)".
        canvas.drawText("Saldo de Salário (" + String.format("%02d", Rescisao.diasMesFerias) + " dias) ...........: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getSalarioProporcional())), 520, y, paint);

        y = y + 60;
        paint.setFakeBoldText(true);
        // Worked months and days are both padded, so 5 months and 3 days print "05/12 (03 dias)".
        canvas.drawText("Férias Proporcionais " + String.format("%02d", WorkScheduleConfig.getMesesTrabalhados()) + "/12 (" + String.format("%02d", WorkScheduleConfig.getDiasTrabalhados()) + " dias) .: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getFeriasProp())), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("1/3 de Férias Proporcionais ..........: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getTercoFeriasProp())), 520, y, paint);

        // Real amounts are drawn only for codes "1" and "7" with notice type "Indenizado".
        // getTipoAvisoPrevio is reached only after the code test passes, so the code test must
        // stay first. The else branch draws the same two rows with fixed zero text, so both
        // branches add 60 + 30 and the rows below stay in place.
        if (WorkScheduleConfig.getCodigoDispensa() != null && (WorkScheduleConfig.getCodigoDispensa().equals("1") || WorkScheduleConfig.getCodigoDispensa().equals("7")) && WorkScheduleConfig.getTipoAvisoPrevio().equals("Indenizado")) {
            y = y + 60;
            paint.setFakeBoldText(true);
            // The label shows one more than Rescisao.mesesAvisoIndenizado, so 2 prints "03/12".
            canvas.drawText("Férias Indenizadas (" + String.format("%02d", Rescisao.mesesAvisoIndenizado + 1) + "/12 ávos) ......: ", 30, y, paint);
            paint.setFakeBoldText(false);
            canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getFeriasInd())), 520, y, paint);

            y = y + 30;
            paint.setFakeBoldText(true);
            canvas.drawText("1/3 de Férias Indenizadas ............: ", 30, y, paint);
            paint.setFakeBoldText(false);
            canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getTercoFeriasInd())), 520, y, paint);
        } else {
            y = y + 60;
            paint.setFakeBoldText(true);
            canvas.drawText("Férias Indenizadas (0/12 ávos) .......: ", 30, y, paint);
            paint.setFakeBoldText(false);
            canvas.drawText("R$       0,00", 520, y, paint);

            y = y + 30;
            paint.setFakeBoldText(true);
            canvas.drawText("1/3 de Férias Indenizadas ............: ", 30, y, paint);
            paint.setFakeBoldText(false);
            canvas.drawText("R$       0,00", 520, y, paint);
        }

        y = y + 60;
        paint.setFakeBoldText(true);
        canvas.drawText("Qtde de Férias Vencidas ..............: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getFeriasVencidas())), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("1/3 de Férias Vencidas ...............: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getTercoFeriasVencidas())), 520, y, paint);

        y = y + 60;
        paint.setFakeBoldText(true);
        canvas.drawText("Qtde de Férias em Dobro ..............: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getFeriasDobro())), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("1/3 de Férias em Dobro ...............: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getTercoFeriasDobro())), 520, y, paint);

        y = y + 60;
        paint.setFakeBoldText(true);
        // The 13th-salary fraction comes from Rescisao.mesesDecimoTerceiro, padded to two digits.
        canvas.drawText("13º Salário (" + String.format("%02d", Rescisao.mesesDecimoTerceiro) + "/12 ávos) .............: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getSalario13Prop())), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("13º Salário Indenizado ...............: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getSalario13Ind())), 520, y, paint);

        // For "Indenizado", 30 is added to getDiasAvisoPrevio, so 6 prints 36 days. Code "1"
        // prints getSaldoSalario and getAvisoPrevio as two rows, and code "7" prints the same two
        // values under 50 % labels. Any other code with "Indenizado" draws nothing here.
        // "Trabalhado" prints one row without the +30, "Não Cumprido" prints the base salary, and
        // a null type draws nothing.
        if (WorkScheduleConfig.getTipoAvisoPrevio() != null && WorkScheduleConfig.getTipoAvisoPrevio().equals("Indenizado")) {
            int dias = WorkScheduleConfig.getDiasAvisoPrevio() + 30;
            if (WorkScheduleConfig.getCodigoDispensa() != null && WorkScheduleConfig.getCodigoDispensa().equals("1")) {
                y = y + 60;
                paint.setFakeBoldText(true);
                canvas.drawText("Aviso Prévio (" + String.format("%02d", dias) + " dias), Lei 12506/2011: ", 30, y, paint);
                paint.setFakeBoldText(false);
                canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getSaldoSalario())), 520, y, paint);

                y = y + 30;
                paint.setFakeBoldText(true);
                canvas.drawText("Indenização do Aviso Prévio ..........: ", 30, y, paint);
                paint.setFakeBoldText(false);
                canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getAvisoPrevio())), 520, y, paint);
            }
            if (WorkScheduleConfig.getCodigoDispensa() != null && WorkScheduleConfig.getCodigoDispensa().equals("7")) {
                y = y + 60;
                paint.setFakeBoldText(true);
                canvas.drawText("Aviso Prévio (50 %) " + String.format("%02d", dias) + "d Lei 12506/2011: ", 30, y, paint);
                paint.setFakeBoldText(false);
                canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getSaldoSalario())), 520, y, paint);

                y = y + 30;
                paint.setFakeBoldText(true);
                canvas.drawText("Indenização Aviso Prévio (" + String.format("%02d", dias) + " dias) ...: ", 30, y, paint);
                paint.setFakeBoldText(false);
                canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getAvisoPrevio())), 520, y, paint);
            }
        } else if (WorkScheduleConfig.getTipoAvisoPrevio() != null && WorkScheduleConfig.getTipoAvisoPrevio().equals("Trabalhado")) {
            y = y + 60;
            paint.setFakeBoldText(true);
            canvas.drawText("Aviso Prévio (" + String.format("%02d", WorkScheduleConfig.getDiasAvisoPrevio()) + " dias), Lei 12506/2011: ", 30, y, paint);
            paint.setFakeBoldText(false);
            canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getAvisoPrevio())), 520, y, paint);
        } else if (WorkScheduleConfig.getTipoAvisoPrevio() != null && WorkScheduleConfig.getTipoAvisoPrevio().equals("Não Cumprido")) {
            y = y + 60;
            paint.setFakeBoldText(true);
            canvas.drawText("Aviso Prévio NÃO CUMPRIDO ............: ", 30, y, paint);
            paint.setFakeBoldText(false);
            canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getSalarioBase())), 520, y, paint);
        }

        // A fixed anchor. Counting from y 60, the rows above end at 580, and the tallest notice
        // branch (codes "1"/"7" indenized) ends at 670. 730 keeps the usual 60 gap below that case
        // and keeps the rows below in place whichever branch ran.
        y = 730;
        paint.setFakeBoldText(true);
        canvas.drawText("HE - Segunda / Sexta .................: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getValorHeSegSex())), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("HE - Sábados .........................: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getValorHeSab())), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("HE - Domingos / Feriados .............: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getValorHeDomFer())), 520, y, paint);

        // DSR row at 850. Then come hazard at 910, unhealthiness at 940, night shift at 970,
        // bonuses at 1000, cost allowance at 1030 and family allowance at 1060.
        y = y + 60;
        paint.setFakeBoldText(true);
        canvas.drawText("DSR (Descanso Semanal Remunerado) ....: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getDsrHorasExtras())), 520, y, paint);

        y = y + 60;
        paint.setFakeBoldText(true);
        // As on page 1, the hazard label shows a fixed 30 % only when the amount is positive.
        if (WorkScheduleConfig.getPericulosidade() > 0) {
            canvas.drawText("Periculosidade (30 %) ................: ", 30, y, paint);
        } else {
            canvas.drawText("Periculosidade (0 %) .................: ", 30, y, paint);
        }
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getPericulosidade())), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        // Unlike page 1, the grade is printed unpadded, so a one-digit grade makes this label one
        // character shorter. The value still starts at x 520.
        canvas.drawText("Insalubridade (" + WorkScheduleConfig.getGrauInsalubridade() + " %) .................: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getInsalubridade())), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Adicional Noturno (" + String.format("%02d", WorkScheduleConfig.getNightShiftPercent()) + " %) .............: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getAdicionalNoturno())), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Gratificações ........................: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getGratificacoes())), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Ajuda de Custos ......................: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getAjudaCustos())), 520, y, paint);

        y = y + 30;
        paint.setFakeBoldText(true);
        canvas.drawText("Salário Família ......................: ", 30, y, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getSalarioFamilia())), 520, y, paint);

        // Drawn only for codes "4" and "5". With all earnings rows present, this row lands at 1090, the
        // last baseline before the DESCONTOS band that starts at 1105. One more row here would run
        // into the band.
        if (WorkScheduleConfig.getCodigoDispensa() != null && (WorkScheduleConfig.getCodigoDispensa().equals("4") || WorkScheduleConfig.getCodigoDispensa().equals("5"))) {
            y = y + 30;
            paint.setFakeBoldText(true);
            // Code "5" uses the on-screen labelArtigo480 text, which needs bindViews to have run.
            // Code "4" reads the string resource. Both print the getMultaArt479 amount.
            canvas.drawText((WorkScheduleConfig.getCodigoDispensa().equals("5") ? labelArtigo480.getText().toString() : getString(R.string.resultado_lbl_Artigo_479)) + " ", 30, y, paint);
            paint.setFakeBoldText(false);
            canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getMultaArt479())), 520, y, paint);

        }

        // The DESCONTOS band and every deduction row use fixed y values (band 1105..1140, title at
        // 1130, rows at 1180 to 1480 in steps of 30). Their positions do not depend on how many
        // earnings rows were drawn.
        paint.setColor(Color.parseColor("#CCDCEB"));
        canvas.drawRect(20, 1105, 1220, 1140, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setFakeBoldText(true);
        canvas.drawText("DESCONTOS", 30, 1130, paint);

        paint.setFakeBoldText(true);
        canvas.drawText("INSS Calculado e Alíquota ............: ", 30, 1180, paint);
        paint.setFakeBoldText(false);
        // The INSS rows append the summary text kept in Rescisao in parentheses, after the padded
        // amount.
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(Rescisao.valorPrimeiroCalculo)) + "   (" + Rescisao.resumoPrimeiroCalculo + ")", 520, 1180, paint);

        paint.setFakeBoldText(true);
        canvas.drawText("INSS 13º Salário Calculado e Alíquota : ", 30, 1210, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(Rescisao.valorSegundoCalculo)) + "   (" + Rescisao.resumoSegundoCalculo + ")", 520, 1210, paint);

        paint.setFakeBoldText(true);
        canvas.drawText("Base de Cálculo do IRRF e Alíquota ....: ", 30, 1240, paint);
        paint.setFakeBoldText(false);
        // The IRRF base row prints the rate text from getIrrfRate in parentheses after the base
        // amount.
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getBaseIrrf())) + "   (" + WorkScheduleConfig.getIrrfRate() + ")", 520, 1240, paint);

        paint.setFakeBoldText(true);
        canvas.drawText("IRRF Calculado ........................: ", 30, 1270, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getIrrfValue())), 520, 1270, paint);

        paint.setFakeBoldText(true);
        canvas.drawText("Gastos c/ Transporte .................: ", 30, 1300, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getDescontoVt())), 520, 1300, paint);

        paint.setFakeBoldText(true);
        canvas.drawText("Gasto c/ Alimentação .................: ", 30, 1330, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getValorDescontoVr())), 520, 1330, paint);

        paint.setFakeBoldText(true);
        canvas.drawText("Faltas Injustificadas ................: ", 30, 1360, paint);
        paint.setFakeBoldText(false);
        // Absences deducted come from Rescisao.valorFaltas, not from WorkScheduleConfig.
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(Rescisao.valorFaltas)), 520, 1360, paint);

        paint.setFakeBoldText(true);
        canvas.drawText("Pensão Alimentícia e Alíquota ........: ", 30, 1390, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getValorPensao())) + "   (" + WorkScheduleConfig.getPercPensao() + " %)", 520, 1390, paint);

        paint.setFakeBoldText(true);
        canvas.drawText("Adiantamentos ........................: ", 30, 1420, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getAdiantamentos())), 520, 1420, paint);

        paint.setFakeBoldText(true);
        canvas.drawText("Gastos com Saúde .....................: ", 30, 1450, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getGastosSaude())), 520, 1450, paint);

        paint.setFakeBoldText(true);
        canvas.drawText("Outros Descontos .....................: ", 30, 1480, paint);
        paint.setFakeBoldText(false);
        canvas.drawText("R$ " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getOutrosDescontos())), 520, 1480, paint);

        paint.setFakeBoldText(true);
        // The totals band spans 1530..1730, just inside the border that ends at 1740. x is reused
        // here as the band's right edge.
        y = 1530;
        x = 1220;
        paint.setColor(Color.parseColor("#CCDCEB"));
        canvas.drawRect(20, y, x, y + 200, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setFakeBoldText(true);
        canvas.drawText("TOTALIZADORES", 30, y + 30, paint);

        // The four total lines fall at 1620, 1650, 1680 and 1710. The last one sits 20 above the
        // band's bottom edge, so another line would need the band or the start y moved.
        y = y + 90;
        canvas.drawText("VALOR BRUTO .: " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getTotalProventos())), 30, y, paint);
        y = y + 30;
        // The discount total is getTotalProventos minus getSaldoLiquido (the net) plus
        // getLiquidoNegativo. For example, gross 5000 and net 4200 print 800. The net line below
        // prints getSaldoLiquido itself, and the screen uses the same pairing.
        canvas.drawText("DESCONTOS ...: " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getTotalProventos() - WorkScheduleConfig.getSaldoLiquido() + WorkScheduleConfig.getLiquidoNegativo())), 30, y, paint);
        y = y + 30;
        // A positive getLiquidoNegativo is printed under the "(-) LÍQUIDO" label. Zero prints
        // getSaldoLiquido as the net instead. fillResultViews uses the same test to
        // swap its two net rows.
        if (WorkScheduleConfig.getLiquidoNegativo() > 0) {
            canvas.drawText("(-) LÍQUIDO .: " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getLiquidoNegativo())), 30, y, paint);
        } else {
            canvas.drawText("VALOR LÍQUIDO: " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.getSaldoLiquido())), 30, y, paint);
        }
        y = y + 30;
        // FGTS is read from the baseFgts field directly rather than through a getter.
        canvas.drawText("FGTS GANHO ..: " + String.format("%1$10s", MainPage.moneyFormat.format(WorkScheduleConfig.baseFgts)), 30, y, paint);

        pdfDocument.finishPage(page2);

        //PÁGINA 3
        // INFORMAÇÔES EXTRAS

        y = 60;
        // pageNumber goes from 2 to 3. pageInfo is rebuilt because a page number is fixed when its
        // PageInfo is built.
        pageNumber++;
        pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create();
        PdfDocument.Page page3 = pdfDocument.startPage(pageInfo);
        canvas = page3.getCanvas();

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(14, 14, pageWidth-14, pageHeight-14, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#CCDCEB"));
        canvas.drawRect(20, 20, 1220, 60, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setTextSize(22);
        paint.setFakeBoldText(true);
        // The heading is drawn only for a non-null code other than "0" and "2". The shaded band
        // above it is drawn for every code.
        if (WorkScheduleConfig.getCodigoDispensa() != null && (!WorkScheduleConfig.getCodigoDispensa().equals("0")) && (!WorkScheduleConfig.getCodigoDispensa().equals("2"))) {
            canvas.drawText("INFORMAÇÕES EXTRAS", 30, y - 10, paint);
        }

        // Code-specific text starts at y 100. At most one of the blocks for codes "1", "7", "3",
        // "4" or "5" runs; other codes leave this area blank. The longest block (code "4") ends at
        // 750, well above the fixed footer at 1530.
        y = y + 40;
        paint.setTextSize(20);
        paint.setFakeBoldText(false);
        if (WorkScheduleConfig.getCodigoDispensa() != null && WorkScheduleConfig.getCodigoDispensa().equals("1")) {
            canvas.drawText("Além do valor LÍQUIDO, o trabalhador tem direito ao saque do SALDO FGTS e 40% de MULTA sobre este.", 30, y, paint);
        }

        if (WorkScheduleConfig.getCodigoDispensa() != null && WorkScheduleConfig.getCodigoDispensa().equals("7")) {
            // drawText does not wrap, so long sentences are split by hand across calls.
            // Continuation lines start with spaces to keep the indent of numbered items.
            canvas.drawText("Além do VALOR LÍQUIDO, o trabalhador tem direito ao saque de 80% do SALDO FGTS e 20% de MULTA", 30, y, paint);
            y = y + 30;
            canvas.drawText("sobre este.", 30, y, paint);
        }

        // The code "3" list steps y by 30 between wrapped lines and by 60 or 90 between items.
        // Adding lines here means checking that the block still ends above 1530.
        if (WorkScheduleConfig.getCodigoDispensa() != null && WorkScheduleConfig.getCodigoDispensa().equals("3")) {
            canvas.drawText("RESCISÃO conforme termos da CLT", 30, y, paint);

            y = y + 50;
            canvas.drawText("O trabalhador tem direito a:", 30, y, paint);

            y = y + 60;
            canvas.drawText("1. Saldo de Salário (art. 462 da CLT);", 30, y, paint);

            y = y + 30;
            canvas.drawText("2. Salário Família (art. 15 da Lei nº 4.266/63 e arts. 65 a 70 da Lei nº 8.213/91);", 30, y, paint);

            y = y + 60;
            canvas.drawText("3. Férias Proporcionais (art. 147 da CLT) e mais 1/3 sobre as férias (art. 7º. inciso XVII da", 30, y, paint);

            y = y + 30;
            canvas.drawText("   CF e Súmula 328 do TST);", 30, y, paint);

            y = y + 90;
            canvas.drawText("4. 13º proporcional (art. 3º da Lei nº 4.090/62);", 30, y, paint);

            y = y + 60;
            canvas.drawText("5. FGTS - art. 20, inciso X, da Lei nº 8.036/90. Extinção normal do contrato a termo, valor", 30, y, paint);

            y = y + 30;
            canvas.drawText("   que será depositado na conta vinculada do trabalhador por meio da GRRF, nos prazos:", 30, y, paint);

            y = y + 60;
            canvas.drawText("a) até o primeiro dia útil imediato ao término do contrato; ou;", 30, y, paint);

            y = y + 30;
            canvas.drawText("b) até o décimo dia, contado da data da notificação da demissão, quando da ausência do aviso", 30, y, paint);

            y = y + 30;
            canvas.drawText("   prévio, indenização do mesmo ou dispensa de seu cumprimento.", 30, y, paint);

            y = y + 60;
            canvas.drawText("O empregado não tem direito a:", 30, y, paint);

            y = y + 30;
            canvas.drawText("a) Aviso-prévio (art. 487 da CLT, só quando a dispensa for SEM JUSTA CAUSA pelo empregador).", 30, y, paint);
        }

        // The code "4" block adds the half-remaining-contract indemnity and the FGTS fine items.
        // It is the tallest block: starting at 100 it reaches 750.
        if (WorkScheduleConfig.getCodigoDispensa() != null && WorkScheduleConfig.getCodigoDispensa().equals("4")) {
            canvas.drawText("RESCISÃO conforme o Artigo 479 da CLT", 30, y, paint);

            y = y + 50;
            canvas.drawText("O trabalhador tem direito a:", 30, y, paint);

            y = y + 60;
            canvas.drawText("1. Saldo de Salário (art. 462 da CLT);", 30, y, paint);

            y = y + 30;
            canvas.drawText("2. Indenização por metade a que teria direito até o término do contrato (art. 479 da CLT);", 30, y, paint);

            y = y + 30;
            canvas.drawText("3. Salário Família (art. 15 da Lei nº 4.266/63 e arts. 65 a 70 da Lei nº 8.213/91);", 30, y, paint);

            y = y + 30;
            canvas.drawText("4. Férias Proporcionais e acréscimo de 1/3 (art. 147 da CLT e Súmulas 171 e 261 do TST);", 30, y, paint);

            y = y + 30;
            canvas.drawText("5. 13º Salário proporcional (art. 3º da Lei nº 4.090/62);", 30, y, paint);

            y = y + 60;
            canvas.drawText("6. FGTS - (art. 18 da Lei nº 8.036/90).\n\nDepositar na conta bancária vinculada do ", 30, y, paint);

            y = y + 30;
            canvas.drawText("   trabalhador no FGTS os valores relativos aos depósitos referentes ao mês da rescisão e ao ", 30, y, paint);

            y = y + 30;
            canvas.drawText("   imediatamente anterior que ainda não tiverem sidos recolhidos, sem prejuízo das cominações", 30, y, paint);

            y = y + 30;
            canvas.drawText("   legais nos seguintes prazos:", 30, y, paint);

            y = y + 60;
            canvas.drawText("a) até o primeiro dia útil imediato ao término do contrato; ou", 30, y, paint);

            y = y + 60;
            canvas.drawText("b) até o décimo dia, contado da data da notificação da demissão, quando da ausência do aviso ", 30, y, paint);

            y = y + 30;
            canvas.drawText("   prévio, indenização do mesmo ou dispensa de seu cumprimento.", 30, y, paint);

            y = y + 60;
            canvas.drawText("7. Multa do FGTS (OBS: a multa passou de 40% para 50%. 10% referem-se à contribuição social) ", 30, y, paint);

            y = y + 30;
            canvas.drawText("   (Art. 18 da Lei nº 8.036/90 e LC nº 110/2001) que será depositado na conta bancária do ", 30, y, paint);

            y = y + 30;
            canvas.drawText("   trabalhador através da GRRF.", 30, y, paint);
        }

        // The code "5" block ends with the note about indemnifying the employer and the FGTS
        // balance the worker may withdraw.
        if (WorkScheduleConfig.getCodigoDispensa() != null && WorkScheduleConfig.getCodigoDispensa().equals("5")) {
            canvas.drawText("RESCISÃO conforme o Artigo 480 da CLT", 30, y, paint);

            y = y + 50;
            canvas.drawText("O trabalhador tem direito a:", 30, y, paint);

            y = y + 60;
            canvas.drawText("1. Saldo de Salário (art. 462 da CLT);", 30, y, paint);

            y = y + 30;
            canvas.drawText("2. Férias Proporcionais e acréscimo de 1/3 (art. 147 da CLT e Súmulas 171 e 261 do TST);", 30, y, paint);

            y = y + 30;
            canvas.drawText("3. 13º Salário proporcional (art. 3º da Lei nº 4.090/62);", 30, y, paint);

            y = y + 30;
            canvas.drawText("4. FGTS - depositar em conta bancária vinculada 8% das verbas rescisórias sobre as quais ", 30, y, paint);

            y = y + 30;
            canvas.drawText("   incidem o FGTS, até o dia 7 do mês subsequente (Lei nº 8036/90, art. 15).", 30, y, paint);

            y = y + 60;
            canvas.drawText("INDENIZAÇÃO AO EMPREGADOR", 30, y, paint);

            y = y + 60;
            canvas.drawText("O trabalhador pode ser obrigado a indenizar o empregador em até 50% dos dias até o término ", 30, y, paint);

            y = y + 30;
            canvas.drawText("do contrato se causar algum prejuízo ao empregador, por ter rescindido antecipadamente, sem", 30, y, paint);

            y = y + 30;
            canvas.drawText("justa causa, o contrato a termo (art. 480 da CLT).", 30, y, paint);

            y = y + 60;
            canvas.drawText("Além do VALOR LÍQUIDO, o trabalhador tem direito a receber o saldo FGTS referente a este", 30, y, paint);

            y = y + 30;
            canvas.drawText("trabalho.", 30, y, paint);
        }

        // The footer is anchored at 1530 for every code. The notes sit at 1530, 1560, 1620 and
        // 1650, the rule at 1710 and the timestamp at 1725, all inside the border at 1740.
        y = 1530;
        canvas.drawText("OBS 1: Os valores referentes ao INSS e IRRF descontados são baseados nas tabelas do ano vigente", 30, y, paint);

        y = y + 30;
        canvas.drawText("       do cálculo.", 30, y, paint);

        y = y + 60;
        canvas.drawText("OBS 2: Os cálculos são baseados nas regras vigentes da CLT.\n\nApesar disso, são considerados", 30, y, paint);

        y = y + 30;
        canvas.drawText("       estimativas e não clamam ter validade legal.", 30, y, paint);

        // The emission time uses the default locale's date-time format and the device time zone at
        // the moment of drawing.
        String hora = DateFormat.getDateTimeInstance().format(new Date());
        y = y + 60;
        canvas.drawLine(30, y, pageWidth-30, y, paint);

        // Text size drops to 14 for the timestamp, the last text drawn, so the following save
        // resets it at the top of drawPdfPages.
        paint.setTextSize(14);
        y = y + 15;
        canvas.drawText("Documento PDF emitido em: " + hora, 30, y, paint);

        pdfDocument.finishPage(page3);

        // Reads the URI that onActivityResult stored just before calling this method.
        Uri uri = MainPage.shareUri;
        writePdfToUri(uri);
    }

    /**
     * Writes MainPage.pdfDocument to the content URI through a buffered stream that
     * try-with-resources closes. Each outcome shows a long toast. FileNotFoundException must be
     * caught before IOException, its superclass, or the code does not compile. The finally block
     * closes the document in every case, so a failed write needs a new save, which draws again.
     */
    private void writePdfToUri(Uri uri) {

        try (BufferedOutputStream outputStream = new BufferedOutputStream(getContentResolver().openOutputStream(uri))) {
            MainPage.pdfDocument.writeTo(outputStream);
            // Explicit flush before the success toast. The try-with-resources close would also
            // flush, but only after the toast has been shown.
            outputStream.flush();
            Toast.makeText(Rescisao_Resultado.this, "Arquivo PDF gravado com SUCESSO!", Toast.LENGTH_LONG).show();
        } catch (FileNotFoundException e) {
            Toast.makeText(Rescisao_Resultado.this, "ERRO: arquivo não encontrado: " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(Rescisao_Resultado.this, "ERRO de entrada/saída de dados: " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(Rescisao_Resultado.this, "ERRO desconhecido: " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        } finally {
            MainPage.pdfDocument.close();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && data != null && data.getData() != null) {
            MainPage.shareUri = data.getData();
            drawPdfPages();
        }
    }

    /**
     * Copies every computed value into the views bound by bindViews, then wires the chart and save
     * buttons. onCreate calls it once, after bindViews and setListeners. Several branches only set
     * text or visibility in one direction, such as hazard percent, family allowance and
     * indemnified vacation. In the other case the views keep their layout defaults.
     */
    private void fillResultViews() {

        motivoDispensa.setText(WorkScheduleConfig.getNomeDispensa());
        receberRescisao.setText(MainPage.settlementDeadline);
        dataAdmissao.setText(WorkScheduleConfig.getDataAdmissao());
        dataDemissao.setText(WorkScheduleConfig.getDataDemissao());
        avisoPrevio.setText(WorkScheduleConfig.getTipoAvisoPrevio());

        // For codes "0", "1", "6" and "7" the projected notice date is filled in, and it is shown
        // only for "Indenizado". getTipoAvisoPrevio is dereferenced without a null test here, so
        // it must be set for these codes. Other codes leave both views as the layout sets them.
        if (WorkScheduleConfig.getCodigoDispensa() != null && ((WorkScheduleConfig.getCodigoDispensa().equals("0")) || (WorkScheduleConfig.getCodigoDispensa().equals("1")) || WorkScheduleConfig.getCodigoDispensa().equals("6") || WorkScheduleConfig.getCodigoDispensa().equals("7"))) {
            dataApProjetado.setText(WorkScheduleConfig.getDataApProjetado());
            if (WorkScheduleConfig.getTipoAvisoPrevio().equals("Indenizado")) {
                labelDataApProjetado.setVisibility(View.VISIBLE);
                dataApProjetado.setVisibility(View.VISIBLE);
            } else {
                labelDataApProjetado.setVisibility(View.GONE);
                dataApProjetado.setVisibility(View.GONE);
            }
        }

        // Input echo: values use "R$ %s" without padding, unlike the 10-character padded PDF
        // column.
        salario.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getSalarioBase())));
        qtdeFaltas.setText(String.valueOf(WorkScheduleConfig.getQtdeFaltas()));
        numDependentes.setText(String.valueOf(WorkScheduleConfig.getNumDependentes()));
        numFeriasVencidas.setText(String.valueOf(WorkScheduleConfig.getQtdeFeriasVencidas()));
        percPensao.setText(WorkScheduleConfig.getPercPensao() + " %");
        adiantamentosIns.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getAdiantamentos())));
        gastosSaudeIns.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getGastosSaude())));
        outrosDescIns.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getOutrosDescontos())));
        ajudaCustosIns.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getAjudaCustos())));
        gratificacaoIns.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getGratificacoes())));
        gastoTotalVt.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getGastoVt())));
        qtdeVr.setText(String.valueOf(WorkScheduleConfig.getQtdeVr()));
        unitarioVr.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getValorVr())));
        percDescVr.setText(MainPage.vrDiscountPercent + " %");

        // The hazard percent text changes only when the amount is positive; otherwise the layout's
        // own text stays.
        if (WorkScheduleConfig.getPericulosidade() > 0) {
            percPericulosidade.setText("30 %");
        }
        percInsalubridade.setText(WorkScheduleConfig.getGrauInsalubridade() + " %");
        qtdeHorasNoturnas.setText(String.valueOf(WorkScheduleConfig.getQtdeHorasNoturnas()));
        percAdicNoturnoIns.setText(WorkScheduleConfig.getNightShiftPercent() + " %");
        qtdeHeSegSex.setText(String.valueOf(WorkScheduleConfig.getQtdeHeSegSex()));
        percHeSegSex.setText(WorkScheduleConfig.getOvertimeWeekdayPercent() + " %");
        qtdeHeSabado.setText(String.valueOf(WorkScheduleConfig.getQtdeHeSab()));
        percHeSabado.setText(WorkScheduleConfig.getOvertimeSaturdayPercent() + " %");
        qtdeHeDomFer.setText(String.valueOf(WorkScheduleConfig.getQtdeHeDomFer()));
        percHeDomFer.setText(WorkScheduleConfig.getOvertimeSundayHolidayPercent() + " %");
        // DSR inputs (working days, Sundays and holidays) appear only on screen; the PDF shows
        // just the DSR amount.
        diasUteisDsr.setText(String.valueOf(WorkScheduleConfig.getUsefulDaysDsr()));
        domFerDsr.setText(String.valueOf(WorkScheduleConfig.getSundaysHolidaysDsr()));
        if (WorkScheduleConfig.getSalarioFamilia() > 0) {
            temDireitoSalarioFamilia.setText("SIM");
        }

        // VERBAS RESCISÓRIAS

        labelSaldoSalario.setText("Saldo de Salário (" + Rescisao.diasMesFerias + " dias)");
        saldoSalario.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getSalarioProporcional()));
        labelFeriasProp.setText("Férias Proporcionais " + WorkScheduleConfig.getMesesTrabalhados() + "/12 (" + WorkScheduleConfig.getDiasTrabalhados() + " dias)");
        feriasProp.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getFeriasProp()));
        tercoFeriasProp.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getTercoFeriasProp()));

        // Same condition as the PDF's indemnified-vacation rows, but here the rows are only
        // filled, not zeroed, when it fails. They then keep the layout's text.
        if (WorkScheduleConfig.getCodigoDispensa() != null && (WorkScheduleConfig.getCodigoDispensa().equals("1") || WorkScheduleConfig.getCodigoDispensa().equals("7")) && WorkScheduleConfig.getTipoAvisoPrevio().equals("Indenizado")) {
            labelFeriasInd.setText("Férias Indenizadas (" + (Rescisao.mesesAvisoIndenizado + 1) + "/12 ávos)");
            feriasIndenizadas.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getFeriasInd()));
            tercoFeriasInd.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getTercoFeriasInd()));
        }

        feriasVencidas.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getFeriasVencidas()));
        tercoFeriasVencidas.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getTercoFeriasVencidas()));
        feriasDobro.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getFeriasDobro()));
        tercoFeriasDobro.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getTercoFeriasDobro()));
        label13Prop.setText("13º Salário (" + Rescisao.mesesDecimoTerceiro + "/12 ávos)");
        salario13.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getSalario13Prop()));
        // The indemnified 13th label always uses Rescisao.mesesAvisoIndenizado + 1, whatever the
        // notice type.
        label13Indenizado.setText("13º Indenizado (" + (Rescisao.mesesAvisoIndenizado+1) + "/12 ávos)");
        salario13Indenizado.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getSalario13Ind()));

        // On screen the indenized notice is one row that sums getSaldoSalario and getAvisoPrevio,
        // so 3000 and 600 show 3600. The PDF prints the two amounts as separate rows. As in the
        // PDF, 30 is added to getDiasAvisoPrevio for the day count.
        if (WorkScheduleConfig.getTipoAvisoPrevio() != null && WorkScheduleConfig.getTipoAvisoPrevio().equals("Indenizado")) {
            int dias = WorkScheduleConfig.getDiasAvisoPrevio() + 30;
            if (WorkScheduleConfig.getCodigoDispensa() != null && WorkScheduleConfig.getCodigoDispensa().equals("1")) {
                labelAvisoPrevioInd.setText("Aviso Prévio + Indenização " + dias + " dias), Lei 12506/2011");
                avisoPrevioInd.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getSaldoSalario() + WorkScheduleConfig.getAvisoPrevio()));
            }
            if (WorkScheduleConfig.getCodigoDispensa() != null && WorkScheduleConfig.getCodigoDispensa().equals("7")) {
                labelAvisoPrevioInd.setText("Aviso Prévio (50% conforme Ref. Trabalhista) + Indenização (" + dias + " dias), Lei 12506/2011");
                avisoPrevioInd.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getSaldoSalario() + WorkScheduleConfig.getAvisoPrevio()));
            }
        } else if (WorkScheduleConfig.getTipoAvisoPrevio() != null && WorkScheduleConfig.getTipoAvisoPrevio().equals("Trabalhado")) {
            labelAvisoPrevioInd.setText("Aviso Prévio " + WorkScheduleConfig.getDiasAvisoPrevio() + " dias, Lei 12506/2011");
            avisoPrevioInd.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getAvisoPrevio()));
        } else { // CASO NÃO TENHA NENHUMA OPÇÃO DE AVISO NÃO CUMPRIDO
            // The unfulfilled-notice views are only ever made visible here, with the base salary
            // as their amount.
            if (WorkScheduleConfig.getTipoAvisoPrevio() != null && WorkScheduleConfig.getTipoAvisoPrevio().equals("Não Cumprido")) {
                labelApNaoCumprido.setVisibility(View.VISIBLE);
                apNaoCumprido.setVisibility(View.VISIBLE);
                apNaoCumprido.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getSalarioBase()));
            }
        }

        totalHeSegSex.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getValorHeSegSex()));
        totalHeSabado.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getValorHeSab()));
        totalHeDomFer.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getValorHeDomFer()));
        totalDsr.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getDsrHorasExtras()));
        // The hazard label is rewritten only for a zero amount; a positive amount keeps the
        // layout's label.
        if (WorkScheduleConfig.getPericulosidade() == 0) {
            labelPericulosidade.setText("Periculosidade (0 %)");
        }
        periculosidade.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getPericulosidade()));
        labelInsalubridade.setText("Insalubridade (" + WorkScheduleConfig.getGrauInsalubridade() + " %)");
        insalubridade.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getInsalubridade()));
        labelAdicNoturno.setText("Adicional Noturno (" + WorkScheduleConfig.getNightShiftPercent() + " %)");
        adicNoturno.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getAdicionalNoturno()));
        gratificacao.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getGratificacoes()));
        ajudaCustos.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getAjudaCustos()));
        salarioFamilia.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getSalarioFamilia()));

        // Appends a space, the formatted fine and a period to the layout's own text, and reveals
        // the view only when the fine is positive.
        if (WorkScheduleConfig.getMultaArt477() > 0) {
            multaArt477.setText(multaArt477.getText().toString() + " " + MainPage.moneyFormat.format(WorkScheduleConfig.getMultaArt477()) + ".");
            multaArt477.setVisibility(View.VISIBLE);
        }
        // The Article 479 row shows only for code "4" and the Article 480 row only for code "5".
        // Both are explicitly hidden otherwise, and both display getMultaArt479.
        if (WorkScheduleConfig.getCodigoDispensa() != null && WorkScheduleConfig.getCodigoDispensa().equals("4")) {
            labelArtigo479.setVisibility(View.VISIBLE);
            artigo479.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getMultaArt479()));
            artigo479.setVisibility(View.VISIBLE);
        } else {
            labelArtigo479.setVisibility(View.GONE);
            artigo479.setVisibility(View.GONE);
        }
        if (WorkScheduleConfig.getCodigoDispensa() != null && WorkScheduleConfig.getCodigoDispensa().equals("5")) {
            labelArtigo480.setVisibility(View.VISIBLE);
            artigo480.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getMultaArt479()));
            artigo480.setVisibility(View.VISIBLE);
        } else {
            labelArtigo480.setVisibility(View.GONE);
            artigo480.setVisibility(View.GONE);
        }
        // INSS values and their summary text come from Rescisao's two results: the first for the
        // main amount and the second for the 13th salary.
        percInss.setText(Rescisao.resumoPrimeiroCalculo);
        inss.setText("R$ " + MainPage.moneyFormat.format(Rescisao.valorPrimeiroCalculo));
        percInss13.setText(Rescisao.resumoSegundoCalculo);
        inss13.setText("R$ " + MainPage.moneyFormat.format(Rescisao.valorSegundoCalculo));
        baseCalculoIrrf.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getBaseIrrf()));
        labelIrrf.setText("IRRF (" + WorkScheduleConfig.getIrrfRate() + ")");
        irrf.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getIrrfValue()));
        vt.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getDescontoVt()));
        va.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getValorDescontoVr()));
        faltasDesconto.setText("R$ " + MainPage.moneyFormat.format(Rescisao.valorFaltas));
        labelPensao.setText("Pensão Alimentícia (" + WorkScheduleConfig.getPercPensao() + " %)");
        pensao.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getValorPensao()));
        adiantamentos.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getAdiantamentos()));
        gastosSaude.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getGastosSaude()));
        outrosDescontos.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getOutrosDescontos()));
        bruto.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getTotalProventos()));
        // The deductions total and net values mirror the PDF totals block, so the screen and the
        // document agree.
        descontos.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getTotalProventos() - WorkScheduleConfig.getSaldoLiquido() + WorkScheduleConfig.getLiquidoNegativo()));
        liquidoNegativo.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getLiquidoNegativo()));
        liquido.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getSaldoLiquido()));
        fgts.setText("R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.baseFgts));
        // Only a positive getLiquidoNegativo swaps the net rows. Zero or below leaves both rows as
        // the layout sets them.
        if (WorkScheduleConfig.getLiquidoNegativo() > 0) {
            rowLiquidoNegativo.setVisibility(View.VISIBLE);
            rowValorLiquido.setVisibility(View.GONE);
        }

        // Code "1" reveals the info section with the layout's FGTS note. Code "7" also replaces
        // the note with the 80 % withdrawal and 20 % fine text.
        if (WorkScheduleConfig.getCodigoDispensa() != null && WorkScheduleConfig.getCodigoDispensa().equals("1")) {
            subtituloInfo.setVisibility(View.VISIBLE);
            layoutInfo.setVisibility(View.VISIBLE);
            obsFgts.setVisibility(View.VISIBLE);
        }
        if (WorkScheduleConfig.getCodigoDispensa() != null && WorkScheduleConfig.getCodigoDispensa().equals("7")) {
            subtituloInfo.setVisibility(View.VISIBLE);
            layoutInfo.setVisibility(View.VISIBLE);
            obsFgts.setText("Além do VALOR LÍQUIDO, o trabalhador tem direito ao saque de 80% do saldo FGTS e 20% de MULTA sobre este saldo.");
            obsFgts.setVisibility(View.VISIBLE);
        }

        // Codes "3", "4" and "5" each get their own rights text, joined with lineSeparator. All
        // three then reveal the info section and share the same FGTS-balance note, which replaces
        // any earlier text in obsFgts.
        if (WorkScheduleConfig.getCodigoDispensa() != null && (WorkScheduleConfig.getCodigoDispensa().equals("3") || WorkScheduleConfig.getCodigoDispensa().equals("4") || WorkScheduleConfig.getCodigoDispensa().equals("5"))) {
            if (WorkScheduleConfig.getCodigoDispensa().equals("3")) {
                String stringBuild = "RESCISÃO conforme os termos da CLT" + lineSeparator + lineSeparator + "O empregado tem direito a:" + lineSeparator + lineSeparator +
                        "1. Saldo de salário (art. 462 da CLT)." +
                        lineSeparator + "2. Salário-família (art. 15 da Lei nº 4.266/63 e arts. 65 a 70 da Lei nº 8.213/91)." + lineSeparator +
                        "3. Férias proporcionais (art. 147 da CLT) e acréscimo de 1/3 sobre as férias (art. 7º. inciso XVII da CF e Súmula 328 do TST)." + lineSeparator +
                        "4. 13º proporcional (art. 3º da Lei nº 4.090/62)." + lineSeparator +
                        "5. FGTS - art. 20, inciso X, da Lei nº 8.036/90. Extinção normal do contrato a termo, valor que será depositado em conta vinculada do trabalhador através da GRRF, nos seguintes prazos:" + lineSeparator + lineSeparator +
                        "a) até o primeiro dia útil imediato ao término do contrato; ou" + lineSeparator +
                        "b) até o décimo dia, contado da data da notificação da demissão, quando da ausência do aviso-prévio, indenização do mesmo ou dispensa de seu cumprimento." + lineSeparator + lineSeparator +
                        "O trabalhador não tem direito a:" + lineSeparator + lineSeparator +
                        "a) Aviso-prévio (art. 487 da CLT, só quando a dispensa for SEM JUSTA CAUSA pelo empregador).";
                termosRescisao.setText(stringBuild);
            }
            if (WorkScheduleConfig.getCodigoDispensa() != null && WorkScheduleConfig.getCodigoDispensa().equals("4")) {
                String stringBuild2 = "RESCISÃO conforme o Artigo 479 da CLT" + lineSeparator + lineSeparator +
                        "O empregado tem direito a:" + lineSeparator + lineSeparator +
                        "1. Saldo de salário (art. 462 da CLT)." + lineSeparator +
                        "2. Indenização por metade a que teria direito até o término do contrato (art. 479 da CLT)." + lineSeparator +
                        "3. Salário-família (art. 15 da Lei nº 4.266/63 e arts. 65 a 70 da Lei nº 8.213/91)." + lineSeparator +
                        "4. Férias proporcionais e acréscimo de 1/3 (art. 147 da CLT e Súmulas 171 e 261 do TST)." + lineSeparator +
                        "5. 13º salário proporcional (art. 3º da Lei nº 4.090/62)." + lineSeparator +
                        "6. FGTS - (art. 18 da Lei nº 8.036/90). Depositar na conta bancária vinculada do trabalhador no FGTS os valores relativos aos depósitos referentes ao mês da rescisão e ao imediatamente anterior que ainda não tiverem sidos recolhidos, sem prejuízo das cominações legais nos seguintes prazos:" + lineSeparator + lineSeparator +
                        "a) até o primeiro dia útil imediato ao término do contrato; ou" + lineSeparator +
                        "b) até o décimo dia, contado da data da notificação da demissão, quando da ausência do aviso-prévio, indenização do mesmo ou dispensa de seu cumprimento." + lineSeparator +
                        "7. Multa do FGTS (OBS: a multa passou de 40% para 50%. 10% referem-se à contribuição social) - (art. 18 da Lei nº 8.036/90 e LC nº 110/2001) que será depositado na conta bancária vinculada ao empregado por meio da GRRF." + lineSeparator + lineSeparator;
                termosRescisao.setText(stringBuild2);
            }
            if (WorkScheduleConfig.getCodigoDispensa() != null && WorkScheduleConfig.getCodigoDispensa().equals("5")) {
                String stringBuild3 = "RESCISÃO conforme o Artigo 480 da CLT" + lineSeparator + lineSeparator +
                        "O empregado tem direito a:" + lineSeparator + lineSeparator +
                        "1. Saldo de salário (art. 462 da CLT)." + lineSeparator +
                        "2. Férias proporcionais e acréscimo de 1/3 (art. 147 da CLT e Súmulas 171 e 261 do TST)." + lineSeparator +
                        "3. 13º proporcional (art. 3º da Lei nº 4.090/62)." + lineSeparator +
                        "4. FGTS - depositar em conta bancária vinculada 8% das verbas rescisórias sobre as quais incidem o FGTS, até o dia 7 do mês subsequente (Lei nº 8036/90, art. 15)." + lineSeparator + lineSeparator +
                        "INDENIZAÇÃO AO EMPREGADOR" + lineSeparator + lineSeparator +
                        "O empregado pode ser obrigado a indenizar o empregador em até 50% dos dias até o término do contrato se causar algum prejuízo ao empregador, por ter rescindido antecipadamente, sem justa causa, o contrato a termo (art. 480 da CLT).";
                termosRescisao.setText(stringBuild3);
            }
            subtituloInfo.setVisibility(View.VISIBLE);
            layoutInfo.setVisibility(View.VISIBLE);
            termosRescisao.setVisibility(View.VISIBLE);
            obsFgts.setText("Além do VALOR LÍQUIDO, o trabalhador tem direito a receber o saldo FGTS referente a este trabalho.");
            obsFgts.setVisibility(View.VISIBLE);
        }

        // The chart listener is always set; PremiumDialog.bindButtons later receives this same
        // button in its map. The save listener depends on a second network check. onCreate already
        // checked, so the alert branch here runs only if connectivity drops between the two
        // checks, and the save button then stays without a listener.
        botaoGrafico.setOnClickListener(this::openChart);
        if (MainPage.isNetworkAvailable(this)) {
            botaoSalvar.setOnClickListener(this::onSaveClicked);
        } else {
            ConnectionAlert.show(this);
        }

    }

    /**
     * Must run after setContentView, since every findViewById here searches the inflated layout.
     * The native-ad container is published through the static MainPage.nativeAdContainer rather
     * than a field of this class.
     */
    private void bindViews() {
        MainPage.nativeAdContainer = findViewById(R.id.LL_NativeAd);

        motivoDispensa = findViewById(R.id.txt_Motivo_Dispensa);
        receberRescisao = findViewById(R.id.txt_Receber_Rescisao);
        subtituloInseridos = findViewById(R.id.lbl_Subtitulo_INSERIDOS);
        dataAdmissao = findViewById(R.id.txt_Dt_Admissao);
        dataDemissao = findViewById(R.id.txt_Dt_Demissao);
        avisoPrevio = findViewById(R.id.txt_AP);
        labelDataApProjetado = findViewById(R.id.lbl_Dt_AP_Projetado);
        dataApProjetado = findViewById(R.id.txt_Dt_AP_Projetado);
        salario = findViewById(R.id.txt_Salario);
        qtdeFaltas = findViewById(R.id.txt_Qtde_Faltas);
        numDependentes = findViewById(R.id.txt_Num_Dependentes);
        numFeriasVencidas = findViewById(R.id.txt_Num_Ferias_Venc);
        percPensao = findViewById(R.id.txt_Perc_Pensao);
        adiantamentosIns = findViewById(R.id.txt_Adiantamentos_INS);
        gastosSaudeIns = findViewById(R.id.txt_Gastos_Saude_INS);
        outrosDescIns = findViewById(R.id.txt_Outros_Desc_INS);
        ajudaCustosIns = findViewById(R.id.txt_Ajuda_Custos_INS);
        gratificacaoIns = findViewById(R.id.txt_Gratificacao_INS);
        gastoTotalVt = findViewById(R.id.txt_Gasto_Total_VT);
        qtdeVr = findViewById(R.id.txt_Qtde_VR);
        unitarioVr = findViewById(R.id.txt_Unitario_VR);
        percDescVr = findViewById(R.id.txt_Perc_Desc_VR);
        percPericulosidade = findViewById(R.id.txt_Perc_Pericul);
        percInsalubridade = findViewById(R.id.txt_Perc_Insalub);
        qtdeHorasNoturnas = findViewById(R.id.txt_Qtde_Horas_Noturna);
        percAdicNoturnoIns = findViewById(R.id.txt_Perc_Adic_Noturno_INS);
        qtdeHeSegSex = findViewById(R.id.txt_Qtde_HE_Seg_Sex);
        percHeSegSex = findViewById(R.id.txt_Perc_HE_Seg_Sex);
        qtdeHeSabado = findViewById(R.id.txt_Qtde_HE_Sab);
        percHeSabado = findViewById(R.id.txt_Perc_HE_Sab);
        qtdeHeDomFer = findViewById(R.id.txt_Qtde_HE_Dom_Fer);
        percHeDomFer = findViewById(R.id.txt_Perc_HE_Dom_Fer);
        diasUteisDsr = findViewById(R.id.txt_Dias_Uteis_DSR);
        domFerDsr = findViewById(R.id.txt_Dom_Fer_DSR);
        temDireitoSalarioFamilia = findViewById(R.id.txt_Tem_Direito_SF);
        labelSaldoSalario = findViewById(R.id.lbl_Saldo_Salario);
        saldoSalario = findViewById(R.id.txt_Saldo_Salario);
        feriasVencidas = findViewById(R.id.txt_Ferias_Venc);
        tercoFeriasVencidas = findViewById(R.id.txt_1_Terco_Ferias_Venc);
        feriasDobro = findViewById(R.id.txt_Ferias_Dobro);
        tercoFeriasDobro = findViewById(R.id.txt_1_Terco_Ferias_Dobro);
        labelFeriasProp = findViewById(R.id.lbl_Ferias_Prop);
        feriasProp = findViewById(R.id.txt_Ferias_Prop);
        tercoFeriasProp = findViewById(R.id.txt_1_Terco_Ferias_Prop);
        labelFeriasInd = findViewById(R.id.lbl_Ferias_Ind);
        feriasIndenizadas = findViewById(R.id.txt_Ferias_Ind);
        tercoFeriasInd = findViewById(R.id.txt_1_Terco_Ferias_Ind);
        label13Prop = findViewById(R.id.lbl_13_Prop);
        salario13 = findViewById(R.id.txt_13_Salario);
        label13Indenizado = findViewById(R.id.lbl_13_Salario_Ind);
        salario13Indenizado = findViewById(R.id.txt_13_Salario_Ind);
        labelAvisoPrevioInd = findViewById(R.id.lbl_Aviso_Previo_Ind1);
        avisoPrevioInd = findViewById(R.id.txt_Aviso_Previo_Ind2);
        totalHeSegSex = findViewById(R.id.txt_Total_HE_Seg_Sex);
        totalHeSabado = findViewById(R.id.txt_Total_HE_Sab);
        totalHeDomFer = findViewById(R.id.txt_Total_HE_Dom_Fer);
        totalDsr = findViewById(R.id.txt_Total_DSR);
        labelPericulosidade = findViewById(R.id.lbl_Pericul);
        periculosidade = findViewById(R.id.txt_Pericul);
        labelInsalubridade = findViewById(R.id.lbl_Insalub);
        insalubridade = findViewById(R.id.txt_Insalub);
        labelAdicNoturno = findViewById(R.id.lbl_Perc_Adic_Noturno);
        adicNoturno = findViewById(R.id.txt_Adic_Noturno);
        salarioFamilia = findViewById(R.id.txt_Salario_Familia);
        ajudaCustos = findViewById(R.id.txt_Ajuda_Custos);
        gratificacao = findViewById(R.id.txt_Gratificacao);
        labelArtigo479 = findViewById(R.id.lbl_Artigo_479);
        artigo479 = findViewById(R.id.txt_Artigo_479);
        labelArtigo480 = findViewById(R.id.lbl_Artigo_480);
        artigo480 = findViewById(R.id.txt_Artigo_480);
        labelApNaoCumprido = findViewById(R.id.lbl_AP_Nao_Cumprido);
        apNaoCumprido = findViewById(R.id.txt_AP_Nao_Cumprido);
        vt = findViewById(R.id.txt_VT);
        va = findViewById(R.id.txt_VA);
        faltasDesconto = findViewById(R.id.txt_Faltas_DESC);
        adiantamentos = findViewById(R.id.txt_Adiantamentos);
        outrosDescontos = findViewById(R.id.txt_Outros_Desc);
        gastosSaude = findViewById(R.id.txt_Gastos_Saude);
        inss = findViewById(R.id.txt_INSS);
        percInss = findViewById(R.id.txt_Perc_INSS);
        inss13 = findViewById(R.id.txt_INSS_13);
        percInss13 = findViewById(R.id.txt_Perc_INSS_13);
        baseCalculoIrrf = findViewById(R.id.txt_Base_Calculo_IRRF);
        labelIrrf = findViewById(R.id.lbl_IRRF);
        irrf = findViewById(R.id.txt_IRRF);
        labelPensao = findViewById(R.id.lbl_Pensao);
        pensao = findViewById(R.id.txt_Pensao);
        bruto = findViewById(R.id.txt_Bruto);
        descontos = findViewById(R.id.txt_Descontos);
        liquido = findViewById(R.id.txt_Liquido);
        fgts = findViewById(R.id.txt_FGTS);
        rowLiquidoNegativo = findViewById(R.id.TableRow_Liquido_Negativo);
        liquidoNegativo = findViewById(R.id.txt_Liquido_Negativo);
        rowValorLiquido = findViewById(R.id.TableRow_Valor_Liquido);
        subtituloInfo = findViewById(R.id.lbl_Subtitulo_INFO);
        termosRescisao = findViewById(R.id.lbl_Termos_da_Rescisao);
        obsFgts = findViewById(R.id.lbl_OBS_FGTS);
        multaArt477 = findViewById(R.id.lbl_Multa_Art_477);
        botaoSalvar = findViewById(R.id.btn_Salvar);
        botaoGrafico = findViewById(R.id.btn_Grafico);
        // The embedded newline splits the chart button's caption over two lines.
        botaoGrafico.setText("Gráfico de\nTotalização");
        switchChave = findViewById(R.id.sw_Chave);
        layoutInseridos1 = findViewById(R.id.LL_INSERIDOS1);
        layoutInseridos2 = findViewById(R.id.LL_INSERIDOS2);
        layoutInseridos3 = findViewById(R.id.LL_INSERIDOS3);
        layoutInfo = findViewById(R.id.LL_INFO);
        ajudaArt477478 = findViewById(R.id.lbl_Ajuda_Art477_478);
    }

    /**
     * Does not call super, so back does not simply finish this screen. It starts Calculos_CLT with
     * FLAG_ACTIVITY_CLEAR_TOP, which closes the activities above an existing instance in the task,
     * this one included. An interstitial is shown only when ads are enabled and one is loaded and
     * ready.
     */
    @Override
    public void onBackPressed() {
        MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedk_Activity_startActivity(this, MainPage.pendingIntent);
        if (WorkScheduleConfig.isAdsEnabled() && Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
            Splash.interstitialAd.showAd();
        }
    }

    /**
     * The order matters: the layout and toolbar come first, then bindViews, then the default file
     * name. Without network, only the connection alert appears, and no listener, result value or
     * premium binding is set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_rescisao_resultado);
        Toolbar myChildToolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(myChildToolbar);

        // The action bar is stored in MainPage.actionBar. The null check guards the up arrow when
        // no action bar was set.
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        bindViews();
        // This text becomes the suggested title in the save picker; see requestSavePdf.
        MainPage.lastName = "nome do arquivo";

        if (!MainPage.isNetworkAvailable(this)) {
            ConnectionAlert.show(this);
        } else {
            if (WorkScheduleConfig.isAdsEnabled()) {
                // A new interstitial load is requested only when one exists but is not ready. A
                // null interstitial is left alone here.
                if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady()) {
                    AdManager.loadInterstitial(this);
                }
                MainPage mainPage = new MainPage();
                mainPage.initNativeAd();
                mainPage.loadNativeAd(this);
            }
            setListeners();
            fillResultViews();
            // put adds or replaces the entry for botaoGrafico in the map from AccessMapProvider
            // before PremiumDialog binds the buttons. This runs after fillResultViews has set the
            // chart button's own listener.
            Map<Button, PremiumFeature> premium = AccessMapProvider.getAccessMap();
            premium.put(botaoGrafico, PremiumFeature.CHART_TRY_ACCESS);
            new PremiumDialog(this).bindButtons(premium);
        }
    }

    /**
     * The toolbar's up arrow repeats the back-button navigation and interstitial logic and returns
     * true to consume the event. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            safedk_Activity_startActivity(this, MainPage.pendingIntent);
            if (WorkScheduleConfig.isAdsEnabled() && Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
                Splash.interstitialAd.showAd();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Logs a fixed message, then starts the activity. A null intent returns without starting
     * anything, so callers that pass MainPage.pendingIntent tolerate it being null.
     */
    public static void safedk_Activity_startActivity(Activity activity, Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return ;
        activity.startActivity(intent);
    }

    /**
     * Same pattern for a result-returning launch. The request code is passed through unchanged, so
     * it must match what onActivityResult tests.
     */
    public static void safedk_ComponentActivity_startActivityForResult(ComponentActivity activity, Intent intent, int requestCode){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) return ;
        activity.startActivityForResult(intent, requestCode);
    }
}
