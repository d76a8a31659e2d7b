/*
 * Shows the salary-bonus menu screen and leads the user through chains of AlertDialogs, each
 * ending either in another Activity or in a message. onCreate inflates the layout and binds the
 * views. It attaches the click listeners only when a network check passes, and otherwise shows a
 * connection alert. The flows pass data through static fields on MainPage (pendingIntent,
 * benefitType, useSingleSalary, actionBar, nativeAdContainer) and through the selected base year
 * on WorkScheduleConfig, which each dialog writes before the next screen starts so that screen can
 * read them. The eligibility questions come in a fixed order: benefit, base year, calculator, RAIS
 * sent, five years registered, a worked month, average salary, constant salary, and then Calc_1.
 */
package com.quarelia.ebeneficios.principal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.calculos.abono_salarial.Calc_1;
import com.quarelia.ebeneficios.calculos.abono_salarial.Calc_2;
import com.quarelia.ebeneficios.calculos.abono_salarial.Valor_Abono;
import com.quarelia.ebeneficios.calendarios.Calend_Saques_Abono;
import com.quarelia.ebeneficios.info.Duvidas_Abono_Salarial;

import app.schedule.WorkScheduleConfig;

import app.labor.PremiumFeature;
import app.labor.AnalyticsLogger;
import app.labor.RemoteConfigValues;
import app.labor.RemoteConfigApplier;

import util.ConnectionAlert;

public class Abono_Salarial extends AppCompatActivity
{
    /**
     * These six buttons are bound once in findViews, with btn_1 to btn_6 of act_menu_abono taken
     * in this order, and they get listeners only in setButtonListeners.
     */
    private Button btnRules;
    private Button btnTutorial;
    private Button btnEligibility;
    private Button btnRais;
    private Button btnCalendar;
    private Button btnValueTable;

    /**
     * Back never reaches the default back handling. It starts MainPage with CLEAR_TOP, so if
     * MainPage is already in the task, every screen above it is closed, this one included, and the
     * existing instance comes to the front.
     */
    @Override
    public void onBackPressed()
    {
        MainPage.playSound(this, R.raw.click);

        // The Intent goes into the shared static MainPage.pendingIntent rather than a local
        // variable. Every navigation in this class overwrites that field just before calling
        // startActivity.
        MainPage.pendingIntent = new Intent(this, MainPage.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_menu_abono);

        // The toolbar becomes the support action bar, and the result is stored in the static
        // MainPage.actionBar. The null check is needed because getSupportActionBar may return
        // null.
        final Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null)
        {
           MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
            MainPage.actionBar.setTitle(getString(R.string.menu_Abono_Salarial_Titulo));
        }
        
        // findViews must run before the network branch, because the ad container and the button
        // listeners both use the references it fills.
        findViews();

        // When offline, the buttons get no listeners, so taps on them do nothing until the screen
        // is created again; the connection alert is then the only feedback.
        if (MainPage.isNetworkAvailable(this))
        {
            if (WorkScheduleConfig.isAdsEnabled())
            {
                // WorkScheduleConfig.isAdsEnabled decides whether the native ad container is
                // visible. Loading the ad is handed to MainPage, with this Activity as the
                // context.
                MainPage.nativeAdContainer.setVisibility(View.VISIBLE);
                new MainPage().loadSplashNativeAd(this);
            }
            else
            {
                MainPage.nativeAdContainer.setVisibility(View.GONE);
            }

            // Runs on every creation with a network connection, before any listener exists, so no
            // button action can start before this call returns.
            RemoteConfigApplier.applyToTaxSettings();
            setButtonListeners();
        }
        else
        {
            if (!MainPage.isNetworkAvailable(this))
            {
                ConnectionAlert.show(this);
            }
        }
    }

    /**
     * MainPage.nativeAdContainer is a shared static, so after this runs it refers to this screen's
     * container until another screen assigns it again.
     */
    private void findViews()
    {
        MainPage.nativeAdContainer = findViewById(R.id.LL_NativeAd);
        btnRules = findViewById(R.id.btn_1);
        btnTutorial = findViewById(R.id.btn_2);
        btnEligibility = findViewById(R.id.btn_3);
        btnRais = findViewById(R.id.btn_4);
        btnCalendar = findViewById(R.id.btn_5);
        btnValueTable = findViewById(R.id.btn_6);
    }

    /**
     * Each listener passes the tapped view on to its handler, and no handler uses it. btn_3 starts
     * the eligibility chain, and btn_5 starts the withdrawal calendar.
     */
    private void setButtonListeners()
    {
        btnRules.setOnClickListener(view -> onRulesClicked(view));
        btnTutorial.setOnClickListener(view -> onTutorialClicked(view));
        btnEligibility.setOnClickListener(view -> onSocialBenefitClicked(view));
        btnRais.setOnClickListener(view -> onRaisStatusClicked(view));
        btnCalendar.setOnClickListener(view -> onCalendarClicked(view));
        btnValueTable.setOnClickListener(view -> onValueTableClicked(view));
    }

    /**
     * All analytics events in this class go through here. They are logged only on paths that open
     * a screen or the RAIS query, never on dialogs that end in a denial message.
     */
    private void logBenefitEvent(PremiumFeature feature)
    {
        AnalyticsLogger.logEvent(this, feature);
    }

    /**
     * The network is checked again at tap time because it can drop after onCreate. When offline, a
     * short toast replaces opening Duvidas_Abono_Salarial.
     */
    private void onRulesClicked(View view)
    {
        MainPage.playSound(this, R.raw.click);

        if (MainPage.isNetworkAvailable(this))
        {
            logBenefitEvent(PremiumFeature.BENEFITS_PIS_RULES);

            MainPage.pendingIntent = new Intent(this, Duvidas_Abono_Salarial.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(MainPage.pendingIntent);
        }
        else
        {
            Toast.makeText(this, R.string.app_msg_internet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The tutorial dialog cannot be cancelled, so VOLTAR is the only way to close it. Unlike most
     * handlers here, the offline case uses MainPage.showMessageDialog instead of a toast.
     */
    private void onTutorialClicked(View view)
    {
        MainPage.playSound(this, R.raw.click);

        if (MainPage.isNetworkAvailable(this))
        {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setCancelable(false);
            alertDialog.setTitle("TUTORIAL DE USO");
            alertDialog.setMessage("Siga esta ORDEM das opções do MENU:"
                    + "\n\n1 - \"TENHO DIREITO AO ABONO?\". Responda VERDADEIRAMENTE as perguntas desta opção." + "\n\n"
                    + "\n2 - Consulte sua RAIS para saber se o EMPREGADOR enviou seus dados ao Governo." + "\n" + "\nSem o envio de sua RAIS, você NÃO RECEBE o abono salarial, mesmo que os outros requisitos do benefício estejam preenchidos e corretos."
                    + "\n\nCaso sua RAIS não seja localizada na consulta, contate seu EMPREGADOR e peça para enviar sua RAIS ao Governo."
                    + "\n\nTem prazo para isso e se o EMPREGADOR se recusar a enviar, procure um posto do Ministério do Trabalho e exponha a situação."
                    + "\n\nÉ de responsabilidade de todos os EMPREGADORES enviar os dados de seus funcionários, estando sujeitos a punições e multas caso não o faça."
                    + "\n\n"
                    + "\n3 - Veja em \"CALENDÁRIOS DE SAQUES\" no seu benefício PIS ou PASEP a data correta do seu saque sempre que precisar." + "\n"
                    + "\nOBS: na opção 1 deste tutorial, também é mostrado a data de saque."
                    + "\n\n"
                    + "\n4 - A Tabela \"VALOR PROPORCIONAL\" mostra os valores proporcionais aos meses trabalhados ao longo do ano."
                    + "\n\n"
                    + "\n5 - Leia as \"DUVIDAS E RESPOSTAS\" para aprender a respeito do benefício."
                    + "\n\n"
                    + "\n6 - NÃO DESINSTALE este APP após usá-lo pois enviamos NOTIFICAÇÕES com muitas novidades do ABONO SALARIAL PIS/PASEP e também das NOVAS atualizações deste APP.");

            alertDialog.setPositiveButton("VOLTAR", (dialog, which) ->
            {
                MainPage.playSound(this, R.raw.click);
            });

            AlertDialog dialog = alertDialog.create();
            // The buttons are resized in a show listener because AlertDialog creates its buttons
            // only when the dialog is first shown. Every dialog below repeats this pattern.
            dialog.setOnShowListener(dialogInterface ->
            {
                final Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                final Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                positiveButton.setTextSize(18);
                negativeButton.setTextSize(18);
            });

            dialog.show();
        }
        else
        {
            MainPage.showMessageDialog(this, getString(R.string.app_msg_internet));
        }
    }

    /**
     * This dialog keeps the default cancelable setting, so the user can dismiss it outside the
     * buttons. CONSULTAR is its only action.
     */
    private void onRaisStatusClicked(View view)
    {
        MainPage.playSound(this, R.raw.click);

        if (MainPage.isNetworkAvailable(this))
        {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Minha RAIS foi Enviada?");
            alertDialog.setMessage(getString(R.string.rais_atention));

            alertDialog.setNeutralButton("CONSULTAR", (dialog, which) ->
            {
                MainPage.playSound(this, R.raw.click);
                logBenefitEvent(PremiumFeature.BENEFITS_QUERY_RAIS);

                // The query URL comes from RemoteConfigValues and opens with ACTION_VIEW. Any
                // exception while building or starting the intent is caught, for example
                // ActivityNotFoundException when no installed app can view the URI, and shown as a
                // long toast saying the query is unavailable.
                try
                {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(RemoteConfigValues.getUrlConsultarRaisTrabalhador()));
                    startActivity(intent);
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Consulta INDISPONÍVEL por SERVIDOR fora do ar!\n\nTente mais tarde por favor...", Toast.LENGTH_LONG).show();
                }
            });

            AlertDialog alert = alertDialog.create();
            alert.setOnShowListener(dialogInterface ->
            {
                final Button neutralButton = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
                neutralButton.setTextSize(18);
            });

            alert.show();
        }
        else
        {
            Toast.makeText(this, R.string.app_msg_internet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The user chooses PIS or PASEP. Each choice writes MainPage.benefitType and then asks for the
     * base year in showBaseYearDialog.
     */
    private void onCalendarClicked(View view)
    {
        if (MainPage.isNetworkAvailable(this))
        {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Calendário de Saques");
            alertDialog.setMessage("Escolha seu Benefício");

            alertDialog.setNegativeButton("Abono PIS", (dialog, which) ->
            {
                // benefitType is set before the year dialog so it is already in place when a year
                // button starts Calc screens or the calendar.
                MainPage.benefitType = "PIS";
                showBaseYearDialog();
            });

            alertDialog.setPositiveButton("Abono PASEP", (dialog, which) ->
            {
                MainPage.benefitType = "PASEP";
                showBaseYearDialog();
            });

            AlertDialog alert = alertDialog.create();
            alert.setOnShowListener(dialogInterface ->
            {
                final Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                final Button negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                positiveButton.setTextSize(18);
                negativeButton.setTextSize(18);
            });

            alert.show();
        }
        else
        {
            Toast.makeText(this, R.string.app_msg_internet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The two year buttons take their labels from WorkScheduleConfig. Each one stores its year
     * with setSelectedBaseYear before starting Calend_Saques_Abono, so the calendar can read the
     * year when it opens.
     */
    private void showBaseYearDialog()
    {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Qual ANO BASE?");
        alertDialog.setMessage("É o ano que você trabalhou registrado e quer saber a DATA do saque!");

        // The label and the stored year come from the same getter. For example, if getAnoBaseAtu
        // returns 2023, the button reads "2023" and the selected base year becomes 2023.
        alertDialog.setNeutralButton(String.valueOf(WorkScheduleConfig.getAnoBaseAtu()), (dialog, which) ->
        {
            WorkScheduleConfig.setSelectedBaseYear(WorkScheduleConfig.getAnoBaseAtu());
            logBenefitEvent(PremiumFeature.BENEFITS_PIS_CALENDAR);

            MainPage.pendingIntent = new Intent(this, Calend_Saques_Abono.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(MainPage.pendingIntent);
        });

        alertDialog.setNegativeButton(String.valueOf(WorkScheduleConfig.getAnoBaseAnt()), (dialog, which) ->
        {
            WorkScheduleConfig.setSelectedBaseYear(WorkScheduleConfig.getAnoBaseAnt());
            logBenefitEvent(PremiumFeature.BENEFITS_PIS_CALENDAR);

            MainPage.pendingIntent = new Intent(this, Calend_Saques_Abono.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(MainPage.pendingIntent);
        });

        // In this calendar flow the 2021 button neither stores a year nor navigates. It only opens
        // a separate notice that cannot be cancelled, and because the year dialog has already
        // closed on the tap, dismissing the notice leaves the user on the menu.
        alertDialog.setPositiveButton("2021", (dialog, which) ->
        {
            AlertDialog alert = new AlertDialog.Builder(this).create();
            alert.setCancelable(false);
            alert.setTitle("ATENÇÃO!!!");
            alert.setMessage("O calendário de saque para TRABALHADORES do ANO-BASE 2021 será liberado em breve."
            + "\n\nAtualizaremos este APP assim que disponível e avisaremos a todos por notificação."
            + "\n\nFique atento!");

            // O botão apenas fecha o aviso
            alert.setButton("CONTINUAR", (d, w) ->
            {
            });

            alert.show();
        });

        AlertDialog alert = alertDialog.create();

        alert.setOnShowListener(dialogInterface ->
        {
            final Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            final Button negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
            final Button neutralButton = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
            positiveButton.setTextSize(18);
            negativeButton.setTextSize(18);
            neutralButton.setTextSize(18);
        });

        alert.show();
    }

    /**
     * Opens the proportional value table, Valor_Abono, after logging its event. When offline, it
     * shows a toast instead.
     */
    private void onValueTableClicked(View view)
    {
        MainPage.playSound(this, R.raw.click);

        if (MainPage.isNetworkAvailable(this))
        {
            logBenefitEvent(PremiumFeature.BENEFITS_ABONO_TABLE);

            MainPage.pendingIntent = new Intent(this, Valor_Abono.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(MainPage.pendingIntent);
        }
        else
        {
            Toast.makeText(this, R.string.app_msg_internet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Entry to the eligibility chain: the negative button leads to the PIS base-year question and
     * the positive button to the PASEP one. Both write benefitType before any later dialog reads
     * it.
     */
    private void onSocialBenefitClicked(View view)
    {
        MainPage.playSound(this, R.raw.click);

        if (MainPage.isNetworkAvailable(this))
        {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Tenho Direito ao Abono?");
            alertDialog.setMessage("Escolha seu Benefício Social:");
            alertDialog.setNegativeButton("Abono PIS", (dialog, which) -> askPisBaseYear (dialog, which));
            alertDialog.setPositiveButton("Abono PASEP", (dialog, which) -> askPasepBaseYear (dialog, which));

            AlertDialog alert = alertDialog.create();
            alert.setOnShowListener(dialogInterface ->
            {
                final Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                final Button negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                positiveButton.setTextSize(18);
                negativeButton.setTextSize(18);
            });

            alert.show();
        }
        else
        {
            Toast.makeText(this, R.string.app_msg_internet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Records PIS in benefitType and asks which base year to evaluate. Every year button stores
     * its year and moves on to the calculator choice.
     */
    private void askPisBaseYear (DialogInterface dialog, int which)
    {
        MainPage.playSound(this, R.raw.click);
        MainPage.benefitType = "PIS";

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Tenho Direito ao Abono?");
        alertDialog.setMessage("Qual é o ANO BASE trabalhado que você tem interesse de saber?");

        // The buttons here are current base year on neutral, previous year on negative and 2021 on
        // positive. askPasepBaseYear gives the same years different roles, so the buttons appear
        // in a different order for the two benefits. Change them by role, not by position.
        alertDialog.setNeutralButton(String.valueOf(WorkScheduleConfig.getAnoBaseAtu()), (d, w) ->
        {
            MainPage.playSound(this, R.raw.click);
            WorkScheduleConfig.setSelectedBaseYear(WorkScheduleConfig.getAnoBaseAtu());
            showCalculatorMenu();
        });

        alertDialog.setNegativeButton(String.valueOf(WorkScheduleConfig.getAnoBaseAnt()), (d, w) ->
        {
            MainPage.playSound(this, R.raw.click);
            WorkScheduleConfig.setSelectedBaseYear(WorkScheduleConfig.getAnoBaseAnt());
            showCalculatorMenu();
        });

        alertDialog.setPositiveButton("2021", (d, w) ->
        {
            MainPage.playSound(this, R.raw.click);
            // 2021 is a fixed literal and not read from WorkScheduleConfig. In this flow, picking
            // it stores 2021 as the base year and continues to the calculator choice.
            WorkScheduleConfig.setSelectedBaseYear(2021);
            showCalculatorMenu();
        });

        AlertDialog alert = alertDialog.create();
        alert.setOnShowListener(dialogInterface ->
        {
            final Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            final Button negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
            final Button neutralButton = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
            positiveButton.setTextSize(18);
            negativeButton.setTextSize(18);
            neutralButton.setTextSize(18);
        });

        alert.show();
    }

    /**
     * Mirrors askPisBaseYear but writes PASEP into benefitType. The current year sits on negative,
     * the previous year on positive and 2021 on neutral.
     */
    private void askPasepBaseYear (DialogInterface dialog, int which)
    {
        MainPage.playSound(this, R.raw.click);
        MainPage.benefitType = "PASEP";

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Tenho Direito ao Abono?");
        alertDialog.setMessage("Qual é o ANO BASE trabalhado que você tem interesse de saber?");

        alertDialog.setNegativeButton(String.valueOf(WorkScheduleConfig.getAnoBaseAtu()), (d, w) ->
        {
            MainPage.playSound(this, R.raw.click);
            WorkScheduleConfig.setSelectedBaseYear(WorkScheduleConfig.getAnoBaseAtu());
            showCalculatorMenu();
        });

        alertDialog.setPositiveButton(String.valueOf(WorkScheduleConfig.getAnoBaseAnt()), (d, w) ->
        {
            MainPage.playSound(this, R.raw.click);
            WorkScheduleConfig.setSelectedBaseYear(WorkScheduleConfig.getAnoBaseAnt());
            showCalculatorMenu();
        });

        alertDialog.setNeutralButton("2021", (d, w) ->
        {
            MainPage.playSound(this, R.raw.click);
            WorkScheduleConfig.setSelectedBaseYear(2021);
            showCalculatorMenu();
        });

        AlertDialog alert = alertDialog.create();
        alert.setOnShowListener(dialogInterface ->
        {
            final Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            final Button negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
            final Button neutralButton = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
            positiveButton.setTextSize(18);
            negativeButton.setTextSize(18);
            neutralButton.setTextSize(18);
        });

        alert.show();
    }

    /**
     * This dialog cannot be cancelled, so the user must pick one option. CALCULADORA 1 goes
     * through the RAIS, registration, worked-month and salary questions before Calc_1, while
     * CALCULADORA 2 opens Calc_2 directly.
     */
    private void showCalculatorMenu()
    {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Tenho Direito ao Abono?");
        alertDialog.setMessage("Escolha uma OPÇÃO:");

        alertDialog.setNegativeButton("CALCULADORA 1", (dialog, which) -> askRaisSentDialog (dialog, which));
        alertDialog.setPositiveButton("CALCULADORA 2", (dialog, which) -> openCalculator2 (dialog, which));

        AlertDialog alert = alertDialog.create();
        alert.setOnShowListener(dialogInterface ->
        {
            final Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            final Button negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
            positiveButton.setTextSize(18);
            negativeButton.setTextSize(18);
        });

        alert.show();
    }

    /**
     * The question text uses the selected base year read when the dialog is built. For example, if
     * 2021 was picked earlier, it asks whether the RAIS for base year 2021 was sent. NÃO ends the
     * chain with a message.
     */
    private void askRaisSentDialog (DialogInterface dialog, int which)
    {
        MainPage.playSound(this, R.raw.click);

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Tenho Direito ao Abono?");
        alertDialog.setMessage("Sua RAIS do ANO BASE de " + WorkScheduleConfig.getSelectedBaseYear() + " foi enviada por seu EMPREGADOR ao Sistema do Governo?");

        alertDialog.setPositiveButton("SIM", (d, w) -> askFirstJobFiveYearsDialog (d, w));
        alertDialog.setNegativeButton("NÃO", (d, w) -> showRaisNotSentMessage (d, w));

        AlertDialog alert = alertDialog.create();
        alert.setOnShowListener(dialogInterface ->
        {
            final Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            final Button negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
            positiveButton.setTextSize(18);
            negativeButton.setTextSize(18);
        });

        alert.show();
    }

    /**
     * Ends the chain. It shows a denial message and does not log an event or navigate.
     */
    private void showRaisNotSentMessage (DialogInterface dialog, int which)
    {
        MainPage.playSound(this, R.raw.click);

        MainPage.showMessageDialog(this, "Infelizmente você NÃO TEM DIREITO!"
                + "\n\nPara ter direito ao abono salarial, seu EMPREGADOR tem que ter enviado CORRETAMENTE sua RAIS no ANO BASE que você trabalhou."
                + "\n\nSem o envio de sua RAIS, o Governo não tem como saber os dados do seu tempo trabalhado e assim não consegue liberar o valor do ABONO para saque.");
    }

    /**
     * SIM continues to the worked-month question. NÃO ends the chain with the five-year
     * registration message.
     */
    private void askFirstJobFiveYearsDialog (DialogInterface dialog, int which)
    {
        MainPage.playSound(this, R.raw.click);

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Tenho Direito ao Abono?");
        alertDialog.setMessage("Seu 1º EMPREGO registrado em CARTEIRA já faz pelo menos 5 anos?");

        alertDialog.setPositiveButton("SIM", (d, w) -> askWorkedMonthDialog (d, w));
        alertDialog.setNegativeButton("NÃO", (d, w) -> showPisNotFiveYearsMessage (d, w));

        AlertDialog alert = alertDialog.create();
        alert.setOnShowListener(dialogInterface ->
        {
            final Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            final Button negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
            positiveButton.setTextSize(18);
            negativeButton.setTextSize(18);
        });

        alert.show();
    }

    /**
     * Ends the chain for users registered less than five years. It shows only a message.
     */
    private void showPisNotFiveYearsMessage (DialogInterface dialog, int which)
    {
        MainPage.playSound(this, R.raw.click);

        MainPage.showMessageDialog(this, "Infelizmente você NÃO TEM DIREITO!\n\nPara ter direito ao ABONO, você precisa estar 5 anos cadastrado no PIS."
                + "\n\nNormalmente esse cadastro é feito no 1˚ REGISTRO da carteira profissional (CTPS) no seu 1˚ emprego.");
    }

    /**
     * SIM goes on to the salary question. NÃO leads to the message about the 30-day minimum for
     * the same selected base year.
     */
    private void askWorkedMonthDialog (DialogInterface dialog, int which)
    {
        MainPage.playSound(this, R.raw.click);

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Tenho Direito ao Abono?");
        alertDialog.setMessage("Você trabalhou algum mês REGISTRADO em " + WorkScheduleConfig.getSelectedBaseYear() + "?");

        alertDialog.setPositiveButton("SIM", (d, w) -> askAverageSalaryDialog (d, w));
        alertDialog.setNegativeButton("NÃO", (d, w) -> showNotEnoughDaysMessage (d, w));

        AlertDialog alert = alertDialog.create();
        alert.setOnShowListener(dialogInterface ->
        {
            final Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            final Button negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
            positiveButton.setTextSize(18);
            negativeButton.setTextSize(18);
        });

        alert.show();
    }

    /**
     * The base year in this message is read again here, so it matches the year named in the
     * preceding question.
     */
    private void showNotEnoughDaysMessage (DialogInterface dialog, int which)
    {
        MainPage.playSound(this, R.raw.click);

        MainPage.showMessageDialog(this, "Infelizmente você NÃO TEM DIREITO!"
                + "\n\nPara ter direito ao ABONO, você precisaria ter trabalhado REGISTRADO no mínimo 30 dias no ANO BASE de " + WorkScheduleConfig.getSelectedBaseYear()
                + ".");
    }

    /**
     * The threshold is twice WorkScheduleConfig.getSalarioMinimo(), formatted by
     * MainPage.moneyFormat; for example, a minimum of 1000.0 gives 2000.0. Here SIM means above
     * the limit and leads to denial, while NÃO continues.
     */
    private void askAverageSalaryDialog (DialogInterface dialog, int which)
    {
        MainPage.playSound(this, R.raw.click);

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Tenho Direito ao Abono?");
        alertDialog.setMessage("No ANO BASE de " + WorkScheduleConfig.getSelectedBaseYear() + ", a média do seu SALÁRIO BRUTO por mês ultrapassou o valor de " + MainPage.moneyFormat.format(WorkScheduleConfig.getSalarioMinimo()*2.0) + "?");

        alertDialog.setPositiveButton("SIM", (d, w) -> showSalaryTooHighMessage (d, w));
        alertDialog.setNegativeButton("NÃO", (d, w) -> askSalaryConstantDialog (d, w));

        AlertDialog alert = alertDialog.create();
        alert.setOnShowListener(dialogInterface ->
        {
            final Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            final Button negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
            positiveButton.setTextSize(18);
            negativeButton.setTextSize(18);
        });

        alert.show();
    }

    /**
     * This repeats the same doubling as askAverageSalaryDialog, so the figure in the denial
     * matches the figure in the question. Changing the rule means changing both expressions.
     */
    private void showSalaryTooHighMessage (DialogInterface dialog, int which)
    {
        MainPage.playSound(this, R.raw.click);

        MainPage.showMessageDialog(this, "Infelizmente você NÃO TEM direito!"
                + "\n\nPara ter direito ao ABONO, seu SALÁRIO BRUTO mensal não pode ultrapassar a média de R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getSalarioMinimo()*2.0) + ", equivalente a 2 salários mínimos.");
    }

    /**
     * Last question before Calc_1. The answer only decides the value of MainPage.useSingleSalary when
     * Calc_1 starts.
     */
    private void askSalaryConstantDialog (DialogInterface dialog, int which)
    {
        MainPage.playSound(this, R.raw.click);

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Tenho Direito ao Abono?");
        // The note tells users who worked only part of the year or had varying pay to answer NÃO.
        // That answer starts Calc_1 with useSingleSalary false.
        alertDialog.setMessage("Seu SALÁRIO BRUTO foi igual em todos os meses do ANO BASE " + WorkScheduleConfig.getSelectedBaseYear() + "?"
                + "\n\nOBSERVAÇÃO" + "\n\nSe não trabalhou o ano inteiro ou se o valor do SALÁRIO foi diferente nos meses trabalhados, escolha \"NÃO\"");

        // The two answers differ only in the useSingleSalary value they set before Calc_1 starts.
        alertDialog.setPositiveButton("SIM", (d, w) -> openCalculator1Flagged (d, w));
        alertDialog.setNegativeButton("NÃO", (d, w) -> openCalculator1Unflagged (d, w));

        AlertDialog alert = alertDialog.create();
        alert.setOnShowListener(dialogInterface ->
        {
            final Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            final Button negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
            positiveButton.setTextSize(18);
            negativeButton.setTextSize(18);
        });

        alert.show();
    }

    /**
     * Opens Calc_1 with MainPage.useSingleSalary set to true. The flag is a shared static, so it must
     * be set before startActivity.
     */
    private void openCalculator1Flagged (DialogInterface dialog, int which)
    {
        MainPage.playSound(this, R.raw.click);
        // Salário igual em todos os meses do ano base
        MainPage.useSingleSalary = true;
        // The analytics event is logged before navigation, so it is recorded even if the started
        // screen fails to open.
        logBenefitEvent(PremiumFeature.BENEFITS_PIS_CALCULATOR);

        MainPage.pendingIntent = new Intent(this, Calc_1.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    /**
     * Same as openCalculator1Flagged but leaves MainPage.useSingleSalary false. Both paths log the
     * same calculator event.
     */
    private void openCalculator1Unflagged (DialogInterface dialog, int which)
    {
        MainPage.playSound(this, R.raw.click);
        // The flag is set to false explicitly because it is a static. Without this, a true value
        // left by an earlier SIM answer would still be set when Calc_1 starts from this path.
        MainPage.useSingleSalary = false;
        logBenefitEvent(PremiumFeature.BENEFITS_PIS_CALCULATOR);

        MainPage.pendingIntent = new Intent(this, Calc_1.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    /**
     * Opens Calc_2 without asking any eligibility question and without touching
     * MainPage.useSingleSalary.
     */
    private void openCalculator2 (DialogInterface dialog, int which)
    {
        MainPage.playSound(this, R.raw.click);
        // benefitType and the selected base year were already written by the earlier dialogs.
        // Calc_2 starts with whatever values they left.
        logBenefitEvent(PremiumFeature.BENEFITS_PIS_CALCULATOR);

        MainPage.pendingIntent = new Intent(this, Calc_2.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }
}
