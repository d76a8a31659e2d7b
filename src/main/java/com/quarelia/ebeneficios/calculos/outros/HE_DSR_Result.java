/*
 * Shows the results that HE_DSR stored in static fields of WorkScheduleConfig and MainPage;
 * nothing arrives through the Intent. onCreate binds the views and, when the network check passes,
 * sets up ads if they are enabled, wires the switch and calls populateResults. That method formats
 * the amounts with MainPage.moneyFormat and shows or hides the periculosidade and insalubridade
 * rows according to the saved answers. Back and the toolbar home button both return to
 * Calculos_CLT and show an interstitial when ads are enabled and one is ready.
 */
package com.quarelia.ebeneficios.calculos.outros;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Splash;

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import java.text.MessageFormat;

import util.ConnectionAlert;

public class HE_DSR_Result extends AppCompatActivity {

	private TextView salaryText;
	private TextView monthlyHoursText;
	private TextView hazardPayText;
	private TextView unhealthyPayText;
	private TextView degreeLabel;
	private TextView degreeText;
	private TextView unhealthyPercentLabel;
	private TextView unhealthyPercentText;
	private TextView hourValueLabel;
	private TextView hourValueText;
	private TextView weekdayOvertimeQtyText;
	private TextView weekdayOvertimePercentText;
	private TextView weekdayOvertimeValueText;
	private TextView weekdayOvertimeTotalText;
	private TextView saturdayQtyText;
	private TextView saturdayPercentText;
	private TextView saturdayOvertimeValueText;
	private TextView saturdayTotalText;
	private TextView holidayQtyText;
	private TextView holidayPercentText;
	private TextView holidayOvertimeValueText;
	private TextView holidayTotalText;
	private TextView totalOvertimeText;
	private TextView totalDsrText;
	private TextView totalOvertimeDsrText;
	private TextView inssBaseText;
	private TextView inssRateText;
	private TextView inssTotalText;
	private TextView totalNetText;

	private LinearLayout insertedLayout;
	private SwitchCompat insertedSwitch;
	/**
	 * Package-private and null until the switch is first clicked; it then holds the switch's last
	 * checked state.
	 */
	Boolean insertedChecked;

	// listeners
	private void setUpListeners() {
		// The section starts with the visibility set in the layout; only a click on the switch
		// changes it.
		insertedSwitch.setOnClickListener(this::onInsertedToggled);
	}

	// mostrar/ocultar seção
	private void onInsertedToggled(View view) {
		// Reads the state after the click has toggled it, so checked shows the section and
		// unchecked hides it.
		insertedChecked = insertedSwitch.isChecked();
		if (insertedChecked)
			insertedLayout.setVisibility(LinearLayout.VISIBLE);
		else {
			insertedLayout.setVisibility(LinearLayout.GONE);
		}
	}

	// populate views
	private void populateResults() {
		salaryText.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getSalary())));
		// lastName is the hours-base text written by HE_DSR.saveSelections, e.g. "220" for index
		// 0.
		monthlyHoursText.setText(MainPage.lastName);

		// PERICULOSIDADE / INSALUBRIDADE :
		if (MainPage.periculosidadeAnswer != null && MainPage.periculosidadeAnswer.equals("S")) {
			// periculosidadeAnswer "S" means periculosidade was chosen, so the insalubridade rows are hidden.
			hazardPayText.setText(getString(R.string.lbl_Sim));
			// This label and both hidden insalubridade rows depend only on the saved answer, not
			// on the stored hazard pay amount.
			hourValueLabel.setText("Valor da Hora de Trabalho (SB / BHM)\nPericulosidade de 30% Inclusa");

			degreeLabel.setVisibility(View.GONE);
			degreeText.setVisibility(View.GONE);

			unhealthyPercentLabel.setVisibility(View.GONE);
			unhealthyPercentText.setVisibility(View.GONE);
		}

		// Runs separately from the "S" branch; if periculosidadeAnswer is null neither branch runs
		// and every row keeps its layout state.
		if (MainPage.periculosidadeAnswer != null && MainPage.periculosidadeAnswer.equals("N")) {
			if (MainPage.insalubridadeAnswer != null && MainPage.insalubridadeAnswer.equals("S")) {
				unhealthyPayText.setText(getString(R.string.lbl_Sim));
				degreeText.setText(String.format("%s %%", MainPage.insalubridadeGrade));
				hourValueLabel.setText("Valor da Hora de Trabalho (SB / BHM)\nInsalubridade Inclusa");

				// A null basis leaves the basis text as set in the layout; "M" shows the
				// minimum-wage label and any other value the base-salary label.
				if (WorkScheduleConfig.getUnhealthinessBasis() != null) {
					if (WorkScheduleConfig.getUnhealthinessBasis().equals("M"))
						unhealthyPercentText.setText(getString(R.string.lbl_Salario_Minimo));
					else {
						unhealthyPercentText.setText(getString(R.string.lbl_Salario_Base));
					}
				}

			} else {
				// With neither extra chosen, the grade and basis rows are hidden, and the pay
				// labels keep their layout text.
				degreeLabel.setVisibility(View.GONE);
				degreeText.setVisibility(View.GONE);
				unhealthyPercentLabel.setVisibility(View.GONE);
				unhealthyPercentText.setVisibility(View.GONE);
			}
		}
		// formatação final
		hourValueText.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getValorHora())));
		// String.valueOf on a double always shows a decimal part, e.g. 10 hours appears as 10.0.
		weekdayOvertimeQtyText.setText(String.valueOf(WorkScheduleConfig.getQtdeHeSegSex()));
		// The percentages are the stored configured rates, e.g. 50 is shown as "50 %".
		weekdayOvertimePercentText.setText(MessageFormat.format("{0} %", WorkScheduleConfig.getOvertimeWeekdayPercent()));
		weekdayOvertimeValueText.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getValorHoraHeSegSex())));
		weekdayOvertimeTotalText.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getValorHeSegSex())));

		saturdayQtyText.setText(String.valueOf(WorkScheduleConfig.getQtdeHeSab()));
		saturdayPercentText.setText(MessageFormat.format("{0} %", WorkScheduleConfig.getOvertimeSaturdayPercent()));
		saturdayOvertimeValueText.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getValorHoraHeSab())));
		saturdayTotalText.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getValorHeSab())));

		holidayQtyText.setText(String.valueOf(WorkScheduleConfig.getQtdeHeDomFer()));
		holidayPercentText.setText(MessageFormat.format("{0} %", WorkScheduleConfig.getOvertimeSundayHolidayPercent()));
		holidayOvertimeValueText.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getValorHoraHeDomFer())));
		holidayTotalText.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getValorHeDomFer())));

		totalOvertimeText.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getValorHorasExtras())));
		totalDsrText.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getDsrHorasExtras())));
		// Overtime plus DSR, e.g. 520.00 + 80.00 = 600.00; the INSS base below shows the same sum.
		totalOvertimeDsrText.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getValorHorasExtras() + WorkScheduleConfig.getDsrHorasExtras())));
		inssBaseText.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getValorHorasExtras() + WorkScheduleConfig.getDsrHorasExtras())));
		// The rate is shown as the text WorkScheduleConfig returns, with no formatting added here.
		inssRateText.setText(WorkScheduleConfig.getInssRate());
		inssTotalText.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getInssValue())));
		// Net value is overtime plus DSR minus INSS, e.g. 600.00 - 45.00 = 555.00.
		totalNetText.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getValorHorasExtras() + WorkScheduleConfig.getDsrHorasExtras() - WorkScheduleConfig.getInssValue())));
	}

	private void bindViews() {
		// Stores this screen's banner container in a static field; onCreate adds the shared banner
		// view to it when ads are enabled.
		MainPage.adContainerGroup = findViewById(R.id.LL_Banner);

		salaryText = findViewById(R.id.txt_Salario);
		monthlyHoursText = findViewById(R.id.txt_Base_Horas_Mensal);

		hazardPayText = findViewById((R.id.txt_Recebe_Pericul));
		unhealthyPayText = findViewById(R.id.txt_Recebe_Insalub);
		degreeLabel = findViewById(R.id.lbl_Grau_Insalub);
		degreeText = findViewById(R.id.txt_Grau_Insalub);

		unhealthyPercentLabel = findViewById(R.id.lbl_Insalub_Por);

		unhealthyPercentText = findViewById(R.id.txt_Insalub_Por);

		hourValueLabel = findViewById(R.id.lbl_Valor_Hora);

		hourValueText = findViewById(R.id.txt_Valor_Hora);

		weekdayOvertimeQtyText = findViewById(R.id.txt_Qtde_HE_Seg_Sex);
		weekdayOvertimePercentText = findViewById(R.id.txt_Perc_HE_Seg_Sex);
		weekdayOvertimeValueText = findViewById(R.id.txt_Valor_HE_Seg_Sex);
		weekdayOvertimeTotalText = findViewById(R.id.txt_Total_HE_Seg_Sex);

		saturdayQtyText = findViewById(R.id.txt_Qtde_HE_Sab);
		saturdayPercentText = findViewById(R.id.txt_Perc_HE_Sab);
		saturdayOvertimeValueText = findViewById(R.id.txt_Valor_HE_Sab);
		saturdayTotalText = findViewById(R.id.txt_Total_HE_Sab);

		holidayQtyText = findViewById(R.id.txt_Qtde_HE_Dom_Fer);
		holidayPercentText = findViewById(R.id.txt_Perc_HE_Dom_Fer);
		holidayOvertimeValueText = findViewById(R.id.txt_Valor_HE_Dom_Fer);
		holidayTotalText = findViewById(R.id.txt_Total_HE_Dom_Fer);

		totalOvertimeText = findViewById(R.id.txt_Total_HE);
		totalDsrText = findViewById(R.id.txt_Total_DSR);
		totalOvertimeDsrText = findViewById(R.id.txt_Total_HE_DSR);

		inssBaseText = findViewById(R.id.txt_Base_Calculo_INSS);
		inssRateText = findViewById(R.id.txt_Aliquota_INSS);
		inssTotalText = findViewById(R.id.txt_Total_INSS);
		totalNetText = findViewById(R.id.txt_Total_HE_DSR2);

		insertedSwitch = findViewById(R.id.sw_Chave);
		insertedLayout = findViewById(R.id.LL_INSERIDO);
	}

	@Override
	public void onBackPressed() {
		// Like HE_DSR, always leaves to Calculos_CLT without calling super.
		MainPage.pendingIntent = new Intent(HE_DSR_Result.this, Calculos_CLT.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(MainPage.pendingIntent);

		// Shows the interstitial only if it has finished loading; otherwise the exit goes ahead
		// with no ad.
		if (WorkScheduleConfig.isAdsEnabled()) {
			if (Splash.interstitialAd != null && Splash.interstitialAd.isReady())
				Splash.interstitialAd.showAd();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_he_dsr_result);

		Toolbar toolbar = findViewById(R.id.Toolbar);
		setSupportActionBar(toolbar);

		MainPage.actionBar = getSupportActionBar();

		if (MainPage.actionBar != null)
			MainPage.actionBar.setDisplayHomeAsUpEnabled(true);

		bindViews();

		if (!MainPage.isNetworkAvailable(this)) {
			ConnectionAlert.show(this);
		} else {
			if (WorkScheduleConfig.isAdsEnabled()) {
				// Starts loading here, so that the interstitial may be ready by the time back or
				// home is pressed.
				if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady())
					Splash.interstitialAd.loadAd();

				// The banner view is one static instance shared between screens. It must be
				// removed from its previous parent before addView, which throws
				// IllegalStateException for a child that already has a parent.
				if ((Splash.bannerAdView.getParent() != null))
					((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);

				AdManager.loadBanner( this );

				MainPage.adContainerGroup.addView(Splash.bannerAdView);
			}
			// Without a connection neither step runs, so the switch does nothing and every result
			// view keeps its layout text.
			setUpListeners();

			populateResults();
		}
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item ) {
		// Only the toolbar's up button is handled here, with the same navigation and ad logic as
		// onBackPressed. Returning true marks the event as consumed.
		if (item.getItemId() == android.R.id.home) {
			MainPage.pendingIntent = new Intent(HE_DSR_Result.this, Calculos_CLT.class);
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
