/*
 * Shows the result of the salary bonus (abono) check for PIS or PASEP and can export it as a
 * one-page PDF. The screen reads shared static state in MainPage and WorkScheduleConfig. onCreate
 * binds the views and checks the network, then calls showResults. showResults runs setMonthNames
 * for PIS or setPeriodCodes for PASEP, which write the withdrawal date and deadline strings.
 * computeDates then parses those strings and fills the labels with day counts. The save button
 * opens the system document picker with request code 1. onActivityResult stores the chosen URI,
 * drawPdfReport draws the page from the label texts and the day counts, and savePdf writes it out.
 * Back and the toolbar home button both return to Abono_Salarial.
 */
package com.quarelia.ebeneficios.calculos.abono_salarial;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.schedule.WorkScheduleConfig;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Abono_Salarial;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Splash;

import ads.AdManager;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDateTime;

import org.joda.time.format.DateTimeFormat;

import util.ConnectionAlert;

public class Calc_Result1 extends AppCompatActivity {

    /**
     * Midnight LocalDateTime of the withdrawal date. computeDates sets it only when
     * WorkScheduleConfig holds a withdrawal date string, and uses it as the end point of the
     * workedDays difference.
     */
    public LocalDateTime withdrawalDateTime;
    /**
     * workedDays holds the days from today to the withdrawal date: positive before it, 0 on the
     * day and negative after. deadlineDays holds the days from today to withdrawalDeadline.
     * onCreate sets both to 0, and computeDates fills them in.
     */
    private int workedDays, deadlineDays;
    /**
     * today, withdrawalDate and baseDate are the parsed dd/MM/yyyy values that computeDates turns
     * into Joda LocalDateTime values.
     */
    public Date today;
    public Date withdrawalDate;
    public Date baseDate;
    /**
     * Starts the save flow through onSaveClick. The listener is attached in showResults.
     */
    private Button saveButton;

    /**
     * Subtitle and message labels 1 to 6 form pairs that showResults and computeDates fill in.
     * drawPdfReport reads lblMsg1 to lblMsg4 back, so the PDF repeats the on-screen text. lblMsg
     * is turned into the red warning when the deadline has passed.
     */
    private TextView
            lblSubtitulo1,
            lblMsg1,
            lblSubtitulo2,
            lblMsg2,
            lblSubtitulo3,
            lblMsg3,
            lblSubtitulo4,
            lblMsg4,
            lblSubtitulo5,
            lblMsg5,
            lblSubtitulo6,
            lblMsg6,
            lblMsg;

    // Define a data de saque e o dígito final do PASEP conforme o ano base
    private void setPeriodCodes() {
        // Each branch compares the selected base year with one year code, then picks a date getter
        // by inscriptionDigitIndex and stores its string as the withdrawal date. The tests are
        // separate ifs, not else-ifs, so at most one index matches inside each year block.
        if (WorkScheduleConfig.getSelectedBaseYear() == WorkScheduleConfig.getAnoBaseAnt()) {
            if (MainPage.inscriptionDigitIndex == 1) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAntPasepFinal0DtSaque());
            }
            // The PASEP branch has only eight dates, so inscriptionDigitIndex values 9 and 10 keep whatever
            // withdrawal date was already set. withdrawalDeadline is still updated below.
            if (MainPage.inscriptionDigitIndex == 2) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAntPasepFinal1DtSaque());
            }
            if (MainPage.inscriptionDigitIndex == 3) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAntPasepFinal2DtSaque());
            }
            if (MainPage.inscriptionDigitIndex == 4) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAntPasepFinal3DtSaque());
            }
            if (MainPage.inscriptionDigitIndex == 5) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAntPasepFinal4DtSaque());
            }
            if (MainPage.inscriptionDigitIndex == 6) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAntPasepFinal5DtSaque());
            }
            if (MainPage.inscriptionDigitIndex == 7) {
                // In the previous base year, indexes 7 and 8 read the combined getters whose names
                // carry two digits.
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAntPasepFinal67DtSaque());
            }
            if (MainPage.inscriptionDigitIndex == 8) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAntPasepFinal89DtSaque());
            }
            MainPage.withdrawalDeadline = WorkScheduleConfig.getAnoBaseAntPasepDtMaxSaque();
        }
        // This check runs after the PASEP one. If both year codes were equal, the PIS dates would
        // overwrite the PASEP ones. If the base year matches neither code, withdrawalDeadline keeps its
        // previous value.
        if (WorkScheduleConfig.getSelectedBaseYear() == WorkScheduleConfig.getAnoBaseAtu()) {
            // In the current base year each of the ten indexes has its own getter, and index n
            // reads the getter for digit n minus one. For example, index 10 reads the Final9 date.
            if (MainPage.inscriptionDigitIndex == 1) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPasepFinal0DtSaque());
            }
            if (MainPage.inscriptionDigitIndex == 2) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPasepFinal1DtSaque());
            }
            if (MainPage.inscriptionDigitIndex == 3) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPasepFinal2DtSaque());
            }
            if (MainPage.inscriptionDigitIndex == 4) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPasepFinal3DtSaque());
            }
            if (MainPage.inscriptionDigitIndex == 5) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPasepFinal4DtSaque());
            }
            if (MainPage.inscriptionDigitIndex == 6) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPasepFinal5DtSaque());
            }
            if (MainPage.inscriptionDigitIndex == 7) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPasepFinal6DtSaque());
            }
            if (MainPage.inscriptionDigitIndex == 8) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPasepFinal7DtSaque());
            }
            if (MainPage.inscriptionDigitIndex == 9) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPasepFinal8DtSaque());
            }
            if (MainPage.inscriptionDigitIndex == 10) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPasepFinal9DtSaque());
            }
            MainPage.withdrawalDeadline = WorkScheduleConfig.getAnoBaseAtuPasepDtMaxSaque();
        }
        // Ties the PASEP final digit to inscriptionDigitIndex minus one: 1 gives "0" and 10 gives "9".
        // In the previous base year 7 and 8 are the pairs "6 e 7" and "8 e 9". Values outside 1..10 leave inscriptionDigit as it was.
        if (MainPage.inscriptionDigitIndex == 1) {
            MainPage.inscriptionDigit = "0";
        }
        if (MainPage.inscriptionDigitIndex == 2) {
            MainPage.inscriptionDigit = "1";
        }
        if (MainPage.inscriptionDigitIndex == 3) {
            MainPage.inscriptionDigit = "2";
        }
        if (MainPage.inscriptionDigitIndex == 4) {
            MainPage.inscriptionDigit = "3";
        }
        if (MainPage.inscriptionDigitIndex == 5) {
            MainPage.inscriptionDigit = "4";
        }
        if (MainPage.inscriptionDigitIndex == 6) {
            MainPage.inscriptionDigit = "5";
        }
        if (MainPage.inscriptionDigitIndex == 7) {
            // The base year is checked again so the label matches the paired dates chosen above.
            // Any other base year gets the single digit "6" here, or "7" on the next branch.
            MainPage.inscriptionDigit = WorkScheduleConfig.getSelectedBaseYear() == WorkScheduleConfig.getAnoBaseAnt() ? "6 e 7" : "6";
        }
        if (MainPage.inscriptionDigitIndex == 8) {
            MainPage.inscriptionDigit = WorkScheduleConfig.getSelectedBaseYear() == WorkScheduleConfig.getAnoBaseAnt() ? "8 e 9" : "7";
        }
        if (MainPage.inscriptionDigitIndex == 9) {
            MainPage.inscriptionDigit = "8";
        }
        if (MainPage.inscriptionDigitIndex == 10) {
            MainPage.inscriptionDigit = "9";
        }
    }

    // Define a data de saque e o nome do mês de nascimento (PIS) conforme o ano base
    private void setMonthNames() {
        // Same pattern as setPeriodCodes, but keyed by birthMonthIndex and reading the getters
        // named Pis. The deadline is set at the end of each year block whether or not the month
        // index matched.
        if (WorkScheduleConfig.getSelectedBaseYear() == WorkScheduleConfig.getAnoBaseAnt()) {
            // For PASEP, months share slots in pairs (1-2, 3-4 and 5-6 map to slots 1-3), and
            // months 7 to 12 map to slots 4-9. For example, birthMonthIndex 4 selects slot 2.
            if (MainPage.birthMonthIndex == 1 || MainPage.birthMonthIndex == 2) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAntPisJanFevDtSaque());
            }
            if (MainPage.birthMonthIndex == 3 || MainPage.birthMonthIndex == 4) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAntPisMarAbrDtSaque());
            }
            if (MainPage.birthMonthIndex == 5 || MainPage.birthMonthIndex == 6) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAntPisMaiJunDtSaque());
            }
            if (MainPage.birthMonthIndex == 7) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAntPisJulDtSaque());
            }
            if (MainPage.birthMonthIndex == 8) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAntPisAgoDtSaque());
            }
            if (MainPage.birthMonthIndex == 9) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAntPisSetDtSaque());
            }
            if (MainPage.birthMonthIndex == 10) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAntPisOutDtSaque());
            }
            if (MainPage.birthMonthIndex == 11) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAntPisNovDtSaque());
            }
            if (MainPage.birthMonthIndex == 12) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAntPisDezDtSaque());
            }
            // withdrawalDeadline is shared through MainPage, and computeDates parses it with the
            // dd/MM/yyyy pattern.
            MainPage.withdrawalDeadline = WorkScheduleConfig.getAnoBaseAntPisDtMaxSaque();
        }
        if (WorkScheduleConfig.getSelectedBaseYear() == WorkScheduleConfig.getAnoBaseAtu()) {
            // In the current base year each month from 1 to 12 has its own date getter.
            if (MainPage.birthMonthIndex == 1) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPisJanDtSaque());
            }
            if (MainPage.birthMonthIndex == 2) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPisFevDtSaque());
            }
            if (MainPage.birthMonthIndex == 3) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPisMarDtSaque());
            }
            if (MainPage.birthMonthIndex == 4) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPisAbrDtSaque());
            }
            if (MainPage.birthMonthIndex == 5) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPisMaiDtSaque());
            }
            if (MainPage.birthMonthIndex == 6) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPisJunDtSaque());
            }
            if (MainPage.birthMonthIndex == 7) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPisJulDtSaque());
            }
            if (MainPage.birthMonthIndex == 8) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPisAgoDtSaque());
            }
            if (MainPage.birthMonthIndex == 9) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPisSetDtSaque());
            }
            if (MainPage.birthMonthIndex == 10) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPisOutDtSaque());
            }
            if (MainPage.birthMonthIndex == 11) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPisNovDtSaque());
            }
            if (MainPage.birthMonthIndex == 12) {
                WorkScheduleConfig.setWithdrawalDate(WorkScheduleConfig.getAnoBaseAtuPisDezDtSaque());
            }
            MainPage.withdrawalDeadline = WorkScheduleConfig.getAnoBaseAtuPisDtMaxSaque();
        }
        // Maps birthMonthIndex 1..12 to the Portuguese month name shown on screen and in the PDF.
        // Other values leave birthMonthName unchanged.
        if (MainPage.birthMonthIndex == 1) {
            MainPage.birthMonthName = "JANEIRO";
        }
        if (MainPage.birthMonthIndex == 2) {
            MainPage.birthMonthName = "FEVEREIRO";
        }
        if (MainPage.birthMonthIndex == 3) {
            MainPage.birthMonthName = "MARÇO";
        }
        if (MainPage.birthMonthIndex == 4) {
            MainPage.birthMonthName = "ABRIL";
        }
        if (MainPage.birthMonthIndex == 5) {
            MainPage.birthMonthName = "MAIO";
        }
        if (MainPage.birthMonthIndex == 6) {
            MainPage.birthMonthName = "JUNHO";
        }
        if (MainPage.birthMonthIndex == 7) {
            MainPage.birthMonthName = "JULHO";
        }
        if (MainPage.birthMonthIndex == 8) {
            MainPage.birthMonthName = "AGOSTO";
        }
        if (MainPage.birthMonthIndex == 9) {
            MainPage.birthMonthName = "SETEMBRO";
        }
        if (MainPage.birthMonthIndex == 10) {
            MainPage.birthMonthName = "OUTUBRO";
        }
        if (MainPage.birthMonthIndex == 11) {
            MainPage.birthMonthName = "NOVEMBRO";
        }
        if (MainPage.birthMonthIndex == 12) {
            MainPage.birthMonthName = "DEZEMBRO";
        }
    }

    //---------------------------------------------------------------------
    // Procedimento que salva o PDF no destino definido pelo usuário
    //---------------------------------------------------------------------
    private void savePdf(Uri targetPdf) {
        // The stream comes from the content resolver for the URI the user picked.
        // try-with-resources closes it on both success and failure.
        try (BufferedOutputStream out = new BufferedOutputStream(
                    getContentResolver().openOutputStream(targetPdf))) {
            // Writes every finished page of the shared document. drawPdfReport must already have
            // called finishPage on the page.
            MainPage.pdfDocument.writeTo(out);
            out.flush();

            Toast.makeText(Calc_Result1.this,
                    "Arquivo PDF gerado com SUCESSO!",
                    Toast.LENGTH_LONG).show();
        } catch (FileNotFoundException F) {
            // FileNotFoundException is a subclass of IOException, so its catch has to come first;
            // the reversed order does not compile. The last catch reports any other exception.
            Toast.makeText(Calc_Result1.this,
                    "ERRO: arquivo PDF não encontrado: " + F.getLocalizedMessage(),
                    Toast.LENGTH_LONG).show();
        } catch (IOException I) {
            Toast.makeText(Calc_Result1.this,
                    "ERRO de entrada/saída de dados: " + I.getLocalizedMessage(),
                    Toast.LENGTH_LONG).show();
        } catch (Exception X) {
            Toast.makeText(Calc_Result1.this,
                    "ERRO desconhecido: " + X.getLocalizedMessage(),
                    Toast.LENGTH_LONG).show();
        } finally {
            // Once closed, the shared document accepts no new pages. MainPage.pdfDocument must be
            // replaced with a fresh instance, which drawPdfReport does before each page.
            MainPage.pdfDocument.close();
        }
    }

    /**
     * Opens the system picker to create a PDF, suggesting MainPage.pdfFileName as the title. The
     * result comes back through onActivityResult.
     */
    private void launchCreateDocument() {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_TITLE, MainPage.pdfFileName);

        // Request code 1 must match the check in onActivityResult, otherwise the PDF is never
        // drawn.
        startActivityForResult(intent, 1);
    }

    /**
     * Stores the fixed text from the next line as the suggested file name before the picker opens.
     * The user gives the final name in the picker.
     */
    private void onSaveClick(View view) {
        String filename = "nome do arquivo";
        MainPage.pdfFileName = filename;
        launchCreateDocument();
    }

    /**
     * Handles the OK button of the failed-date alert. It returns to Abono_Salarial, and
     * FLAG_ACTIVITY_CLEAR_TOP removes the activities stacked above an existing instance of it in
     * the task.
     */
    private void openAbonoOnOk(DialogInterface di, int i) {
        MainPage.pendingIntent = new Intent(Calc_Result1.this, Abono_Salarial.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    /**
     * Does the same as openAbonoOnOk, but for the CONTINUAR button of the no-connection dialog.
     * The intent is also stored in the shared MainPage.pendingIntent.
     */
    private void openAbonoOnContinue(DialogInterface dialog, int which) {
        MainPage.pendingIntent = new Intent(Calc_Result1.this, Abono_Salarial.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    /**
     * Called from the dialog's show listener because the dialog's buttons are only available once
     * it has been created. It enlarges only the neutral button, the one the no-connection dialog
     * sets.
     */
    private static void enlargeDialogButton(AlertDialog dialog, DialogInterface di) {
        Button button = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        button.setTextSize(18);
    }

    //-------------------------------------------
    // Procedimento que formata o formulário PDF
    //-------------------------------------------
    private void drawPdfReport() {

        // Page size in PDF units. Every x and y below is laid out against this 1240 by 1754 page.
        final int A4_LARGURA = 1240;
        final int A4_ALTURA = 1754;
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(A4_LARGURA, A4_ALTURA, 1).create();
        // A new document is created on each export because savePdf closes the shared one in its
        // finally block.
        MainPage.pdfDocument = new PdfDocument();
        PdfDocument.Page page = MainPage.pdfDocument.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        MainPage.drawPaint.setTypeface(Typeface.SANS_SERIF);
        MainPage.drawPaint.setTextAlign(Paint.Align.CENTER);
        MainPage.drawPaint.setTextSize(26);
        MainPage.drawPaint.setStyle(Paint.Style.STROKE);
        // Draws the border with a 14-unit margin on every side: 1240 - 14 = 1226 and 1754 - 14 =
        // 1740.
        canvas.drawRect(14, 14, 1226, 1740, MainPage.drawPaint);

        // Título 1
        MainPage.drawPaint.setStyle(Paint.Style.FILL);
        MainPage.drawPaint.setFakeBoldText(true);
        // With CENTER alignment, x = 620 is half the page width, so each title is centred.
        canvas.drawText("APP CÁLCULOS CLT TRABALHISTA", 620, 40, MainPage.drawPaint);
        canvas.drawText("Tenho Direito ao Abono Salarial?", 620, 70, MainPage.drawPaint);
        canvas.drawLine(30, 80, 1210, 80, MainPage.drawPaint);

        // Mensagem principal
        MainPage.drawPaint.setTypeface(Typeface.MONOSPACE);
        MainPage.drawPaint.setTextAlign(Paint.Align.CENTER);
        MainPage.drawPaint.setTextSize(22);
        MainPage.drawPaint.setFakeBoldText(false);
        MainPage.drawPaint.setStyle(Paint.Style.FILL);
        MainPage.drawPaint.setFakeBoldText(true);

        // deadlineDays comes from the last run of computeDates. When that run skipped the day
        // counts, for example in base year 2021, it stays 0 and the congratulations text is drawn.
        if (deadlineDays < 0) {
            canvas.drawText("Você TEM DIREITO ao saque mas PERDEU a data.", 620, 130, MainPage.drawPaint);
            canvas.drawText("Por lei você tem até 5 ANOS para sacar o valor.", 620, 155, MainPage.drawPaint);
            canvas.drawText("Aguarde a LIBERAÇÃO do próximo calendário e faça o saque do ANO BASE " + WorkScheduleConfig.getSelectedBaseYear(), 620, 180, MainPage.drawPaint);
            canvas.drawText("junto com o saque do próximo ANO BASE.", 620, 205, MainPage.drawPaint);
        } else {
            canvas.drawText("PARABÉNS!", 620, 130, MainPage.drawPaint);
            canvas.drawText("Você TEM DIREITO a receber o ABONO!", 620, 155, MainPage.drawPaint);
        }

        MainPage.drawPaint.setTextAlign(Paint.Align.LEFT);
        MainPage.drawPaint.setFakeBoldText(false);
        canvas.drawText("ANO BASE trabalhado .........: " + WorkScheduleConfig.getSelectedBaseYear(), 30, 275, MainPage.drawPaint);
        // Reads the labels rather than recomputing, so showResults must have filled them before
        // the user can save.
        canvas.drawText("Qtde de TEMPO trabalhado ....: " + lblMsg1.getText().toString() + " dia(s)", 30, 325, MainPage.drawPaint);

        if (MainPage.benefitType != null && MainPage.benefitType.equals("PIS")) {
            canvas.drawText("Mês de Nascimento ...........: " + lblMsg2.getText().toString(), 30, 375, MainPage.drawPaint);
        } else {
            canvas.drawText("Nº FINAL da Inscrição PASEP .: " + lblMsg2.getText().toString(), 30, 375, MainPage.drawPaint);
        }

        // Base year 2021 copies the not-released label text, because computeDates never computes
        // workedDays for that year.
        if (WorkScheduleConfig.getSelectedBaseYear() == 2021) {
            canvas.drawText("Data de saque a partir de ...: " + lblMsg3.getText().toString(), 30, 425, MainPage.drawPaint);
        } else {
            // The sign of workedDays picks the suffix. For example, -3 prints "já passou 3 dias",
            // 0 prints that the day has come and 5 prints "falta(m) 5 dia(s)".
            if (workedDays > 0) {
                canvas
                        .drawText("Data de saque a partir de ...: " + WorkScheduleConfig.getWithdrawalDate() + " ( falta(m) " + workedDays + " dia(s) para seu saque )", 30, 425, MainPage.drawPaint);
            }
            if (workedDays == 0) {
                canvas
                        .drawText("Data de saque a partir de ...: " + WorkScheduleConfig.getWithdrawalDate() + " ( chegou o dia do saque )", 30, 425, MainPage.drawPaint);
            }
            if (workedDays < 0) {
                canvas
                        .drawText("Data de saque a partir de ...: " + WorkScheduleConfig.getWithdrawalDate() + " ( já passou " + Math.abs(workedDays) + " dias )", 30, 425, MainPage.drawPaint);
            }
        }

        canvas.drawText("Data máxima para seu saque ..: " + lblMsg4.getText().toString(), 30, 475, MainPage.drawPaint);

        // The generation timestamp uses the default locale's date and time format.
        Date date = new Date();
        DateFormat dateFormat = DateFormat.getDateTimeInstance();
        String todayAsString = dateFormat.format(date);

        // When there is no positive average salary, the bonus line moves up to y = 525 so no blank
        // row is left.
        if (MainPage.abonoAverageSalary > 0) {
            canvas.drawText("MÉDIA SALARIAL MENSAL .......: R$ " + MainPage.moneyFormat.format(MainPage.abonoAverageSalary), 30, 525, MainPage.drawPaint);
            canvas.drawText("ABONO SALARIAL A RECEBER ....: R$ " + MainPage.moneyFormat.format(MainPage.abonoValue), 30, 575, MainPage.drawPaint);
        } else {
            canvas.drawText("ABONO SALARIAL A RECEBER ....: R$ " + MainPage.moneyFormat.format(MainPage.abonoValue), 30, 525, MainPage.drawPaint);
        }

        MainPage.drawPaint.setTextAlign(Paint.Align.CENTER);
        MainPage.drawPaint.setFakeBoldText(true);
        canvas.drawText("COMO RECEBER SEU ABONO?", 620, 700, MainPage.drawPaint);

        MainPage.drawPaint.setTextAlign(Paint.Align.LEFT);
        MainPage.drawPaint.setFakeBoldText(false);
        canvas.drawText("Com um documento OFICIAL com foto, o Cartão Cidadão e a senha, receba seu ABONO nos caixas", 30, 750, MainPage.drawPaint);
        canvas.drawText("eletrônicos das agências da CAIXA, nas casas Lotéricas e nos correspondentes bancários", 30, 775, MainPage.drawPaint);
        canvas.drawText("CAIXA AQUI. Caso não tenha o Cartão Cidadão, receba nos mesmos locais mencionados com um", 30, 800, MainPage.drawPaint);
        canvas.drawText("documento OFICIAL com foto.", 30, 825, MainPage.drawPaint);

        // The footer rule and its smaller timestamp sit near the bottom border at y = 1530 and
        // 1550.
        canvas.drawLine(30, 1530, 1210, 1530, MainPage.drawPaint);
        MainPage.drawPaint.setTextSize(14);
        canvas.drawText("Arquivo PDF gerado em: " + todayAsString, 30, 1550, MainPage.drawPaint);

        // The page must be finished before savePdf writes the document. The target is the URI
        // stored by onActivityResult.
        MainPage.pdfDocument.finishPage(page);

        savePdf(MainPage.shareUri);
    }

    //-------------------------------------------------
    // Procedimento que exibe os resultado na página
    //-------------------------------------------------
    private void showResults() {

        // Botão para salvar o PDF com o resultado na página
        saveButton.setOnClickListener(this::onSaveClick);

        // Textos
        lblSubtitulo1.setText("Dias Trabalhados");
        // Only the exact string "PIS" counts as PIS here. Every other value, null included, gets
        // the PASEP subtitle.
        if (MainPage.benefitType != null && MainPage.benefitType.equals("PIS")) {
            lblSubtitulo2.setText("Mês de Nascimento");
        } else {
            lblSubtitulo2.setText("Nº Final de Inscrição no PASEP");
        }
        lblSubtitulo3.setText("Data de Saque");
        lblSubtitulo4.setText("Data Máxima para Saque");
        lblSubtitulo5.setText("Média Salarial MENSAL");
        lblSubtitulo6.setText("ABONO A RECEBER");

        // Preenchendo campos
        lblMsg1.setText(String.valueOf(WorkScheduleConfig.getDaysWorked()));
        // benefitType selects the PIS or PASEP tables. Any other value, including null, shows the
        // alert and never runs computeDates, so labels 3 to 6 keep their layout text.
        if (MainPage.benefitType != null && MainPage.benefitType.equals("PIS")) {
            // setMonthNames has to run before computeDates, because it stores the withdrawal date
            // and the deadline that computeDates parses.
            setMonthNames();
            lblMsg2.setText(MainPage.birthMonthName);
            computeDates();
        } else {
            if (MainPage.benefitType != null && (MainPage.benefitType.equals("PASEP"))) {
                // setPeriodCodes plays the same role for PASEP and also fills inscriptionDigit,
                // which the next line shows.
                setPeriodCodes();
                lblMsg2.setText(MainPage.inscriptionDigit);
                computeDates();
            } else {
                // The alert's only button returns to Abono_Salarial through openAbonoOnOk.
                AlertDialog alertDialog = new AlertDialog.Builder(Calc_Result1.this).create();
                alertDialog.setMessage("Desculpa! Ocorreu uma falha na definição da sua DATA DE SAQUE!\n\nVerifique a conexão INTERNET de seu dispositivo e refaça o cálculo!");
                alertDialog.setButton("OK ENTENDI!", (di, i) -> openAbonoOnOk(di, i));
                alertDialog.show();
            }
        }
    }

    // Calcula os dias até a data de saque e até a data máxima, e preenche os campos
    private void computeDates() {
        // The network is checked again here, separately from onCreate. Without a connection, a
        // dialog that cannot be cancelled replaces all date output.
        if (MainPage.isNetworkAvailable(Calc_Result1.this)) {
            try {
                // Strict parsing makes an impossible date such as 31/02/2023 throw ParseException
                // instead of rolling over into March.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", MainPage.portugueseBrazilLocale);
                sdf.setLenient(false);

                // Today is printed as dd/MM/yyyy and parsed back, which drops the time of day so
                // that day differences count whole calendar days.
                final DateTime dateTime = new DateTime();
                final String date = DateTimeFormat.forPattern("dd/MM/yyyy").print(dateTime);

                today = sdf.parse(date);
                Calendar cal = GregorianCalendar.getInstance();
                cal.setTime(today);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                int month = cal.get(Calendar.MONTH);
                int year = cal.get(Calendar.YEAR);
                // Calendar months start at 0 and Joda months at 1, hence the +1. For example,
                // March is 2 in Calendar and 3 in LocalDateTime.
                LocalDateTime todayDate = new LocalDateTime(year, month + 1, day, 0, 0);

                // Base year 2021 skips the day counts and shows a not-released message in both
                // date labels. workedDays and deadlineDays keep their earlier values.
                if (WorkScheduleConfig.getSelectedBaseYear() == 2021) {
                    lblMsg3.setText("ANO BASE 2021 não liberado.\n( Fique atento neste APP! )");
                    lblMsg4.setText("ANO BASE 2021 não liberado.\n( Fique atento neste APP! )");
                } else {

                    // With no withdrawal date, withdrawalDateTime and workedDays are left
                    // unchanged, and the labels below use whatever workedDays already holds.
                    if (WorkScheduleConfig.getWithdrawalDate() != null) {
                        withdrawalDate = sdf.parse(WorkScheduleConfig.getWithdrawalDate());
                        cal = GregorianCalendar.getInstance();
                        cal.setTime(withdrawalDate);
                        day = cal.get(Calendar.DAY_OF_MONTH);
                        month = cal.get(Calendar.MONTH);
                        year = cal.get(Calendar.YEAR);
                        withdrawalDateTime = new LocalDateTime(year, month + 1, day, 0, 0);
                    }

                    // withdrawalDeadline must already hold a dd/MM/yyyy date set by setMonthNames or
                    // setPeriodCodes. Only ParseException is caught here.
                    baseDate = sdf.parse(MainPage.withdrawalDeadline);
                    cal = GregorianCalendar.getInstance();
                    cal.setTime(baseDate);
                    day = cal.get(Calendar.DAY_OF_MONTH);
                    month = cal.get(Calendar.MONTH);
                    year = cal.get(Calendar.YEAR);
                    LocalDateTime baseDateTime = new LocalDateTime(year, month + 1, day, 0, 0);

                    // Dias até o saque: 0 no próprio dia do saque
                    if (WorkScheduleConfig.getWithdrawalDate() != null) {
                        // Both ends are at midnight, so the result is a whole number of days. For
                        // example, today 10/05 and a withdrawal date of 13/05 give 3, and 15/05
                        // back to 13/05 gives -2.
                        workedDays = (Days.daysBetween(todayDate, withdrawalDateTime).getDays());
                    }
                    // deadlineDays counts days until the maximum withdrawal date the same way,
                    // so it turns negative only after that date.
                    deadlineDays = (Days.daysBetween(todayDate, baseDateTime).getDays());

                    // These three tests cover the positive, zero and negative cases, so exactly
                    // one of them sets lblMsg3.
                    if (workedDays > 0) {
                        lblMsg3.setText(
                                WorkScheduleConfig.getWithdrawalDate() + "\nfalta " + workedDays + " dias.");
                    }
                    if (workedDays == 0) {
                        lblMsg3.setText(
                                WorkScheduleConfig.getWithdrawalDate() + "\nOBAAA, CHEGOU O DIA DO SAQUE!");
                    }
                    if (workedDays < 0) {
                        lblMsg3.setText(WorkScheduleConfig.getWithdrawalDate() + "\nJá passou " + Math.abs(workedDays) + " dias.");
                    }
                    // A passed deadline also rewrites lblMsg3 with the days past the withdrawal
                    // date, after the tests above have run.
                    if (deadlineDays < 0) {
                        // Red flags the missed deadline.
                        lblMsg.setBackgroundColor(Color.RED);
                        lblMsg.setText("Você TEM DIREITO ao saque mas PERDEU a data.\n\nPor lei você tem até 5 ANOS para sacar o valor.\n\n" +
                                "Aguarde a LIBERAÇÃO do próximo calendário e faça o saque do ANO BASE " + WorkScheduleConfig.getSelectedBaseYear()
                                + ") junto com o saque do próximo ANO BASE!");
                        lblMsg3.setText(
                                WorkScheduleConfig.getWithdrawalDate() + "\nJá passou " + Math.abs(workedDays) + " dias.");
                    }
                    // The deadline is shown exactly as the stored string.
                    lblMsg4.setText(MainPage.withdrawalDeadline);
                }

                // An average salary of 0 or less hides both the subtitle and the value row instead
                // of showing R$ 0.
                if (MainPage.abonoAverageSalary > 0) {
                    lblMsg5.setText("R$ " + MainPage.moneyFormat.format(MainPage.abonoAverageSalary));
                } else {
                    lblSubtitulo5.setVisibility(View.GONE);
                    lblMsg5.setVisibility(View.GONE);
                }
                // The bonus value is formatted with the shared moneyFormat. It is shown even in
                // the 2021 branch.
                lblMsg6.setText("R$ " + MainPage.moneyFormat.format(MainPage.abonoValue));

            } catch (ParseException e) {
                // Only a parse failure is handled here. Labels set before the failing parse keep
                // their new text, and the rest keep their layout text.
                e.printStackTrace();
                Toast.makeText(Calc_Result1.this,
                        "Data(s) INICIAL e/ou FINAL inválida(s)!",
                        Toast.LENGTH_LONG).show();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(Calc_Result1.this);
            builder.setCancelable(false);
            builder.setTitle("Conexão Internet INEXISTENTE!");
            builder.setMessage(getString(R.string.app_msg_internet));
            builder.setNeutralButton("CONTINUAR", (di, i) -> openAbonoOnContinue(di, i));
            final AlertDialog dialog = builder.create();
            // enlargeDialogButton runs in the show listener, once the neutral button exists.
            dialog.setOnShowListener(dialogInterface -> enlargeDialogButton(dialog, dialogInterface));
            dialog.show();
        }
    }

    //--------------------------------------
    // Procedimento que associa os objetos
    //--------------------------------------
    private void bindViews() {

        // Container para ads
        MainPage.nativeAdContainer = findViewById(R.id.LL_NativeAd);

        // Button para salvar o PDF
        saveButton = findViewById(R.id.btn_Salvar);

        // Label de erros
        lblMsg = findViewById(R.id.lbl_Msg);

        // Labels de títulos
        lblSubtitulo1 = findViewById(R.id.lbl_Subtitulo1);
        // Each message label is paired with the subtitle just before it in the layout ids.
        lblMsg1 = findViewById(R.id.lbl_Msg1);
        lblSubtitulo2 = findViewById(R.id.lbl_Subtitulo2);
        lblMsg2 = findViewById(R.id.lbl_Msg2);
        lblSubtitulo3 = findViewById(R.id.lbl_Subtitulo3);
        lblMsg3 = findViewById(R.id.lbl_Msg3);
        lblSubtitulo4 = findViewById(R.id.lbl_Subtitulo4);
        lblMsg4 = findViewById(R.id.lbl_Msg4);
        lblSubtitulo5 = findViewById(R.id.lbl_Subtitulo5);
        lblMsg5 = findViewById(R.id.lbl_Msg5);
        lblSubtitulo6 = findViewById(R.id.lbl_Subtitulo6);
        lblMsg6 = findViewById(R.id.lbl_Msg6);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent resultData) {

        super.onActivityResult(requestCode, resultCode, resultData);

        // Request code 1 comes from launchCreateDocument. Null data, as when the picker returns
        // nothing, skips the export.
        if (requestCode == 1 && resultData != null && resultData.getData() != null) {
            MainPage.shareUri = resultData.getData();
            drawPdfReport();
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass method is not called, so leaving this screen happens only through this
        // intent to Abono_Salarial. An interstitial follows when ads are enabled and one is ready.
        MainPage.pendingIntent = new Intent(Calc_Result1.this, Abono_Salarial.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
        if (WorkScheduleConfig.isAdsEnabled()) {
            if (Splash.interstitialAd != null && Splash.interstitialAd.isReady())
                Splash.interstitialAd.showAd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be inflated before bindViews looks them up.
        setContentView(R.layout.act_calc_result1);

        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        // The action bar is kept in MainPage. Its title and subtitle show the benefit type and the
        // selected base year.
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
            MainPage.actionBar.setTitle("Tenho Direito ao Abono " + MainPage.benefitType + "?");
            MainPage.actionBar.setSubtitle("Ano Base " + WorkScheduleConfig.getSelectedBaseYear());
        }

        bindViews();
        // Without a network connection only ConnectionAlert is shown, and showResults never runs,
        // so the labels keep their layout text.
        if (MainPage.isNetworkAvailable(Calc_Result1.this)) {
            if (WorkScheduleConfig.isAdsEnabled()) {
                MainPage.nativeAdContainer.setVisibility(View.VISIBLE);
                // A new interstitial is requested only when the existing one is not ready yet.
                if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady()) {
                    AdManager.loadInterstitial(this);
                }
                // The native ad is set up through a MainPage instance created here and loaded into
                // this activity.
                MainPage mainPage = new MainPage();
                mainPage.initNativeAd();
                mainPage.loadNativeAd(Calc_Result1.this);
            } else {
                MainPage.nativeAdContainer.setVisibility(View.GONE);
            }
                // Both counters start at 0, so if computeDates skips them, the PDF shows the
                // congratulations text instead of the missed-deadline text.
                workedDays = 0;
                deadlineDays = 0;
                showResults();
        } else {
            ConnectionAlert.show(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button does the same as back: it returns to Abono_Salarial and may show
        // an interstitial, and it returns true to mark the item as handled.
        if (item.getItemId() == android.R.id.home) {
            MainPage.pendingIntent = new Intent(Calc_Result1.this, Abono_Salarial.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(MainPage.pendingIntent);
            if (WorkScheduleConfig.isAdsEnabled()) {
                if (Splash.interstitialAd != null && Splash.interstitialAd.isReady())
                    Splash.interstitialAd.showAd();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
