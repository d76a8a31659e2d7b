/*
 * Shows the result of the insalubrity calculation set up by Insalub: one list row per month from
 * MainPage.startDate to MainPage.endDate, then gross, FGTS, INSS, IRRF and net totals. onCreate
 * binds the views, loads ads when they are enabled and the device is online, and then calls
 * showResults. showResults builds the rows and works out the deductions from the totals that
 * buildRows adds up in WorkScheduleConfig. Inputs arrive through static state set before this
 * activity starts, and results are written back into Insalub's static fields. Back and Up both
 * return to Calculos_CLT, then show an interstitial ad if one is ready.
 */
package com.quarelia.ebeneficios.calculos.outros;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.calculos.rescisao.Rescisao;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Splash;
import com.safedk.android.utils.Logger;

import app.schedule.IrrfHelper;
import schedule.SalaryHistory;
import app.schedule.WorkScheduleConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import adapter.InsalubAdapter;
import model.InsalubRow;

import util.ConnectionAlert;

public class Insalub_Result extends AppCompatActivity {

    private android.widget.ListView listView;
    private TextView inssLabel, irrfLabel, grossValueText, fgtsText, inssValueText, irrfValueText, netValueText;

    /**
     * Walks a local copy of MainPage.startDate forward until it passes endDate, so a second call
     * returns the same list. A start of 31/01 becomes the 28th or 29th of February, and every
     * later month keeps that day.
     */
    private List<InsalubRow> buildRows() {
        List<InsalubRow> rows = new ArrayList<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", MainPage.portugueseBrazilLocale);
        dateFormat.setLenient(false);
        WorkScheduleConfig.setTotalGross(0);
        WorkScheduleConfig.setTotalFgts(0);
        Date date = MainPage.startDate;
        // The end date is included, so 15/01 to 15/03 gives three rows (15/01, 15/02, 15/03) and
        // 15/01 to 14/03 gives two.
        while (date.getTime() <= MainPage.endDate.getTime()) {
            Insalub.currentDate = dateFormat.format(date);
            // Basis "M" looks up the salary in force for each month in SalaryHistory. Any other
            // basis reuses the single base salary from Insalub for every row.
            if (WorkScheduleConfig.getUnhealthinessBasis().equals("M")) {
                Insalub.salary = SalaryHistory.getSalaryFor(date);
                Insalub.insalubrityValue = Insalub.salary * Insalub.insalubrityRate;
                // FGTS is 8% of the insalubrity amount. A salary of 1412.00 at 20% gives 282.40
                // and an FGTS of 22.592, and both are added to the totals unrounded.
                Insalub.fgtsValue = Insalub.insalubrityValue * 0.08;
                // Adds onto the totals that were reset to zero above.
                WorkScheduleConfig.setTotalGross(WorkScheduleConfig.getTotalGross() + Insalub.insalubrityValue);
                WorkScheduleConfig.setTotalFgts(WorkScheduleConfig.getTotalFgts() + Insalub.fgtsValue);
                // Each row holds the date, the salary used, and the insalubrity value prefixed
                // with three spaces.
                rows.add(new InsalubRow(Insalub.currentDate, MainPage.moneyFormat.format(Insalub.salary), "   " + MainPage.moneyFormat.format(Insalub.insalubrityValue)));
            } else {
                Insalub.insalubrityValue = WorkScheduleConfig.getBaseSalary() * Insalub.insalubrityRate;
                Insalub.fgtsValue = Insalub.insalubrityValue * 0.08;
                WorkScheduleConfig.setTotalGross(WorkScheduleConfig.getTotalGross() + Insalub.insalubrityValue);
                WorkScheduleConfig.setTotalFgts(WorkScheduleConfig.getTotalFgts() + Insalub.fgtsValue);
                rows.add(new InsalubRow(Insalub.currentDate, MainPage.moneyFormat.format(WorkScheduleConfig.getBaseSalary()), "   " + MainPage.moneyFormat.format(Insalub.insalubrityValue)));
            }
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.MONTH, 1);
            date = cal.getTime();
        }
        return rows;
    }

    /**
     * The order of steps matters. buildRows must fill the totals before calculateInss runs, and
     * INSS must be known before the IRRF base is formed. Each IrrfHelper result is read back from
     * a WorkScheduleConfig getter.
     */
    private void showResults() {
        List<InsalubRow> rows = buildRows();
        InsalubAdapter adapter = new InsalubAdapter(this, R.layout.item_linha_insalubridade, rows);
        listView.setAdapter(adapter);
        IrrfHelper.calculateInss(WorkScheduleConfig.getTotalGross());
        Insalub.inssValue = WorkScheduleConfig.getInssValue();
        // The INSS and IRRF rate texts are kept in static fields of Rescisao and shown in
        // parentheses in the deduction labels below.
        Rescisao.resumoPrimeiroCalculo = WorkScheduleConfig.getInssRate();
        // The IRRF base is gross minus INSS minus a deduction per dependent. For example, gross
        // 847.20 with INSS 63.54 and 2 dependents at deduction d gives 783.66 − 2d.
        double netBase = WorkScheduleConfig.getTotalGross() - Insalub.inssValue;
        WorkScheduleConfig.setNetBase(netBase);
        if (WorkScheduleConfig.getDependents() > 0) {
          double dedDependents = (double) WorkScheduleConfig.getDependents() * WorkScheduleConfig.getDeducaoIrrfDependente();
          WorkScheduleConfig.setNetBase(WorkScheduleConfig.getNetBase() - dedDependents);
        }
        IrrfHelper.calculateIrrf(WorkScheduleConfig.getNetBase());
        Insalub.irrfValue = WorkScheduleConfig.getIrrfValue();
        Rescisao.textoResumoAdicional = WorkScheduleConfig.getIrrfRate();
        // The dependents deduction lowers only the IRRF base. The net value subtracts just INSS
        // and IRRF from gross.
        Insalub.netValue = WorkScheduleConfig.getTotalGross() - (Insalub.inssValue + Insalub.irrfValue);
        grossValueText.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getTotalGross())));
        fgtsText.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getTotalFgts())));
        inssLabel.setText(String.format("Dedução INSS (%s)", Rescisao.resumoPrimeiroCalculo));
        inssValueText.setText(String.format("R$ %s", MainPage.moneyFormat.format(Insalub.inssValue)));
        irrfLabel.setText(String.format("Dedução IRRF (%s)", Rescisao.textoResumoAdicional));
        irrfValueText.setText(String.format("R$ %s", MainPage.moneyFormat.format(Insalub.irrfValue)));
        netValueText.setText(String.format("R$ %s", MainPage.moneyFormat.format(Insalub.netValue)));
    }

    private void findViews() {
        // onCreate's ad code adds the banner to this container, so this method must run before
        // that code.
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
        listView = findViewById(R.id.lv_Insalub);
        inssLabel = findViewById(R.id.lbl_INSS);
        irrfLabel = findViewById(R.id.lbl_IRRF);
        grossValueText = findViewById(R.id.txt_Insalub);
        fgtsText = findViewById(R.id.txt_FGTS);
        inssValueText = findViewById(R.id.txt_INSS);
        irrfValueText = findViewById(R.id.txt_IRRF);
        netValueText = findViewById(R.id.txt_Liquido);
    }

    @Override
    public void onBackPressed() {
        MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivitySafely(this, MainPage.pendingIntent);
        // Navigation starts first. The interstitial is shown only when ads are enabled and one has
        // already finished loading, since nothing loads it here.
        if (WorkScheduleConfig.isAdsEnabled() && Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
          Splash.interstitialAd.showAd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_insalub_result);

        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        findViews();

        // A not-yet-ready interstitial is requested now so that the back and Up handlers can show
        // it once it has loaded.
        if (MainPage.isNetworkAvailable(this) && WorkScheduleConfig.isAdsEnabled()) {
          if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady()) {
            Splash.interstitialAd.loadAd();
          }
          // The shared banner view may still be attached to another screen's container. An Android
          // View can have only one parent, so it is detached before being added here.
          if (Splash.bannerAdView.getParent() != null) {
            ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
          }
          ads.AdManager.loadBanner(this);
          MainPage.adContainerGroup.addView(Splash.bannerAdView);
        }

        // When offline, only the alert is shown, and no rows or totals are computed.
        if (!MainPage.isNetworkAvailable(this)) {
            ConnectionAlert.show(this);
        } else {
            showResults();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up button acts like back and returns true to mark the item as handled. Other
        // items are passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivitySafely(this, MainPage.pendingIntent);
            if (WorkScheduleConfig.isAdsEnabled() && Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
              Splash.interstitialAd.showAd();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Logs the call and starts the activity unless the intent is null
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
