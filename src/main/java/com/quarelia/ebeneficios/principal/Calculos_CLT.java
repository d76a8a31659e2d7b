/*
 * Shows a menu screen of labor calculators. onCreate inflates the layout and binds twenty-three
 * buttons. Each button gets a handler only when a network connection is reported; offline, a
 * connection alert appears and the buttons get no listeners. Every handler plays a click sound,
 * logs an analytics event, stores a new Intent in the shared static MainPage.pendingIntent and
 * launches it through startActivitySafely with FLAG_ACTIVITY_CLEAR_TOP. The last button opens a
 * two-choice dialog instead of a screen. The activity also writes MainPage.actionBar and
 * MainPage.nativeAdContainer, so it shares those statics with MainPage.
 */
package com.quarelia.ebeneficios.principal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.calculos.outros.Adic_Noturno;
import com.quarelia.ebeneficios.calculos.outros.Aumento_Salarial;
import com.quarelia.ebeneficios.calculos.outros.Decimo_Terceiro;
import com.quarelia.ebeneficios.calculos.outros.FGTS;
import com.quarelia.ebeneficios.calculos.outros.FGTS_Saque_Aniv;
import com.quarelia.ebeneficios.calculos.outros.Faltas_Injustif;
import com.quarelia.ebeneficios.calculos.outros.Ferias;
import com.quarelia.ebeneficios.calculos.outros.HE_DSR;
import com.quarelia.ebeneficios.calculos.outros.Horas_Sobreaviso;
import com.quarelia.ebeneficios.calculos.outros.INSS;
import com.quarelia.ebeneficios.calculos.outros.IRPF_PLR;
import com.quarelia.ebeneficios.calculos.outros.IRRF;
import com.quarelia.ebeneficios.calculos.outros.Insalub;
import com.quarelia.ebeneficios.calculos.outros.Media_HE;
import com.quarelia.ebeneficios.calculos.outros.Pericul;
import com.quarelia.ebeneficios.calculos.outros.Salario_Familia;
import com.quarelia.ebeneficios.calculos.outros.Salario_Hora;
import com.quarelia.ebeneficios.calculos.outros.Salario_Prop;
import com.quarelia.ebeneficios.calculos.outros.Tempo_de_Trabalho;
import com.quarelia.ebeneficios.calculos.outros.VA;
import com.quarelia.ebeneficios.calculos.outros.VT;
import com.quarelia.ebeneficios.calculos.rescisao.Rescisao;
import com.quarelia.ebeneficios.calculos.salario_liquido.SL;
import com.quarelia.ebeneficios.calendarios.Calend_FGTS_Saque_Aniv;
import com.safedk.android.utils.Logger;

import app.schedule.WorkScheduleConfig;

import app.labor.PremiumFeature;
import app.labor.AnalyticsLogger;

import util.ConnectionAlert;

public class Calculos_CLT extends AppCompatActivity {

	/**
	 * The button fields are filled by bindViews from ids btn_1 to btn_23 in declaration order.
	 * They stay null until bindViews runs, so registerClickListeners must run after it.
	 */
	private Button terminationButton;
	private Button salaryButton;
	private Button hourSalaryButton;
	private Button proportionalSalaryButton;
	private Button familySalaryButton;
	private Button overtimeDsrButton;
	private Button nightIncreaseButton;
	private Button overtimeAverageButton;
	private Button onCallHoursButton;
	private Button inssButton;
	private Button irrfButton;
	private Button plrIrpfButton;
	private Button vacationButton;
	private Button unjustifiedAbsenceButton;
	private Button workTimeButton;
	private Button salaryIncreaseButton;
	private Button thirteenthSalaryButton;
	private Button dangerPayButton;
	private Button unhealthyPayButton;
	private Button transportVoucherButton;
	private Button mealVoucherButton;
	private Button fgtsButton;
	private Button fgtsWithdrawMenuButton;

	/**
	 * Attaches one lambda per button that passes the clicked View to its handler. It must follow
	 * bindViews, because a null field here throws NullPointerException. Every listener opens a
	 * screen except the last, which opens the FGTS withdrawal dialog.
	 */
	private void registerClickListeners() {
	terminationButton.setOnClickListener(v -> openTermination(v));
	salaryButton.setOnClickListener(v -> openSalary(v));
	hourSalaryButton.setOnClickListener(v -> openHourSalary(v));
	proportionalSalaryButton.setOnClickListener(v -> openProportionalSalary(v));
	familySalaryButton.setOnClickListener(v -> openFamilySalary(v));
	overtimeDsrButton.setOnClickListener(v -> openOvertimeDsr(v));
	nightIncreaseButton.setOnClickListener(v -> openNightIncrease(v));
	overtimeAverageButton.setOnClickListener(v -> openOvertimeAverage(v));
	onCallHoursButton.setOnClickListener(v -> openOnCallHours(v));
	inssButton.setOnClickListener(v -> openInss(v));
	irrfButton.setOnClickListener(v -> openIrrf(v));
	plrIrpfButton.setOnClickListener(v -> openPlrIrrf(v));
	vacationButton.setOnClickListener(v -> openVacation(v));
	unjustifiedAbsenceButton.setOnClickListener(v -> openUnjustifiedAbsence(v));
	workTimeButton.setOnClickListener(v -> openWorkTime(v));
	salaryIncreaseButton.setOnClickListener(v -> openSalaryIncrease(v));
	thirteenthSalaryButton.setOnClickListener(v -> openThirteenthSalary(v));
	dangerPayButton.setOnClickListener(v -> openDangerPay(v));
	unhealthyPayButton.setOnClickListener(v -> openUnhealthyPay(v));
	transportVoucherButton.setOnClickListener(v -> openTransportVoucher(v));
	mealVoucherButton.setOnClickListener(v -> openMealVoucher(v));
	fgtsButton.setOnClickListener(v -> openFgts(v));
	fgtsWithdrawMenuButton.setOnClickListener(v -> showFgtsWithdrawMenu(v));
	}

	/**
	 * Each open handler follows the same steps: click sound, analytics event, a fresh Intent
	 * assigned to the static MainPage.pendingIntent, then launch. The static still holds the most
	 * recently built Intent after the handler returns.
	 */
	private void openTermination(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_TERMINATION);
		MainPage.pendingIntent = new Intent(this, Rescisao.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already running in this task,
		// the activities above it are finished instead of a second copy being stacked on top.
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	private void openSalary(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_SALARY);
		MainPage.pendingIntent = new Intent(this, SL.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	private void openIrrf(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_IRRF);
		MainPage.pendingIntent = new Intent(this, IRRF.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	private void openPlrIrrf(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_PLR_IRRF);
		MainPage.pendingIntent = new Intent(this, IRPF_PLR.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	private void openVacation(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_VACATION);
		MainPage.pendingIntent = new Intent(this, Ferias.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	private void openUnjustifiedAbsence(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_INJUSTIFIED_FAULT);
		MainPage.pendingIntent = new Intent(this, Faltas_Injustif.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	private void openWorkTime(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_WORK_TIME);
		MainPage.pendingIntent = new Intent(this, Tempo_de_Trabalho.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	private void openSalaryIncrease(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_INCREASE_SALARY);
		MainPage.pendingIntent = new Intent(this, Aumento_Salarial.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	private void openThirteenthSalary(View view) {
		MainPage.playSound(this, R.raw.click);
		// The thirteenth-salary screen is logged under the CALC_CLT_EXTRA_SALARY event, not an
		// event named after it.
		trackCalculation(PremiumFeature.CALC_CLT_EXTRA_SALARY);
		MainPage.pendingIntent = new Intent(this, Decimo_Terceiro.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	private void openDangerPay(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_DANGEROUS);
		MainPage.pendingIntent = new Intent(this, Pericul.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	private void openUnhealthyPay(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_UNHEALTHY);
		MainPage.pendingIntent = new Intent(this, Insalub.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	private void openTransportVoucher(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_VT);
		MainPage.pendingIntent = new Intent(this, VT.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	private void openHourSalary(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_HOUR_SALARY);
		MainPage.pendingIntent = new Intent(this, Salario_Hora.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	private void openMealVoucher(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_VR);
		MainPage.pendingIntent = new Intent(this, VA.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	private void openFgts(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_FGTS);
		MainPage.pendingIntent = new Intent(this, FGTS.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	/**
	 * Matches the DialogInterface.OnClickListener signature so the builder can take it as the
	 * positive-button action. AlertDialog dismisses itself after the click, so this only logs the
	 * event and launches the value calculator.
	 */
	private void openFgtsWithdrawCalc(DialogInterface dialog, int which) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.FGTS_CALC_SAQUE_ANIV);
		MainPage.pendingIntent = new Intent(this, FGTS_Saque_Aniv.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	/**
	 * Negative-button action of the same dialog. Because the menu button already logged
	 * CALC_CLT_FGTS, choosing this option records two events: that one and CALEND_FGTS_SAQUE_ANIV.
	 */
	private void openFgtsWithdrawDates(DialogInterface dialog, int which) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALEND_FGTS_SAQUE_ANIV);
		MainPage.pendingIntent = new Intent(this, Calend_FGTS_Saque_Aniv.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	/**
	 * Enlarges both dialog buttons to 18sp. It runs from the OnShowListener because AlertDialog
	 * creates its buttons only when the dialog is shown. Before that, getButton returns null and
	 * setTextSize would throw.
	 */
	private static void styleDialogButtons(AlertDialog dialog, DialogInterface d) {
		Button negButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
		negButton.setTextSize(18.0f);
		Button posButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		posButton.setTextSize(18.0f);
	}

	/**
	 * Builds the anniversary-withdrawal chooser: the positive button opens the value calculator
	 * and the negative one opens the withdrawal-date calendar. The dialog is cancelable by default
	 * and has no neutral button, so dismissing it launches nothing and leaves
	 * MainPage.pendingIntent unchanged.
	 */
	private void showFgtsWithdrawMenu(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_FGTS);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("FGTS - Saque Aniversário");
		builder.setMessage("Escolha uma opção:");
		builder.setPositiveButton("Cálculo do Valor", (dialog, which) -> openFgtsWithdrawCalc(dialog, which));
		builder.setNegativeButton("Datas de Saques", (dialog, which) -> openFgtsWithdrawDates(dialog, which));
		AlertDialog dialog = builder.create();
		// Styling is attached to the show event instead of running right after create, because the
		// buttons exist only once the dialog is shown.
		dialog.setOnShowListener(d -> styleDialogButtons(dialog, d));
		dialog.show();
	}

	private void openProportionalSalary(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_PROP_SALARY);
		MainPage.pendingIntent = new Intent(this, Salario_Prop.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	private void openFamilySalary(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_FAMILY_SALARY);
		MainPage.pendingIntent = new Intent(this, Salario_Familia.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	private void openOvertimeDsr(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_OVERTIME);
		MainPage.pendingIntent = new Intent(this, HE_DSR.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	private void openNightIncrease(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_NIGHT_INCREASE);
		MainPage.pendingIntent = new Intent(this, Adic_Noturno.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	private void openOvertimeAverage(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_OVERTIME_AVERAGE);
		MainPage.pendingIntent = new Intent(this, Media_HE.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	private void openOnCallHours(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_OVERTIME_AVERAGE);
		MainPage.pendingIntent = new Intent(this, Horas_Sobreaviso.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	private void openInss(View view) {
		MainPage.playSound(this, R.raw.click);
		trackCalculation(PremiumFeature.CALC_CLT_INSS);
		MainPage.pendingIntent = new Intent(this, INSS.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	/**
	 * Must run after setContentView, since findViewById returns null before the layout is
	 * inflated. The ad container goes into the static MainPage.nativeAdContainer, which onCreate
	 * reads right after this call.
	 */
	private void bindViews() {
	MainPage.nativeAdContainer = findViewById(R.id.LL_NativeAd);

	// Ids are bound by number, so this block and registerClickListeners decide which calculator
	// each button opens, not the button's position in the layout.
	terminationButton = findViewById(R.id.btn_1);
	salaryButton = findViewById(R.id.btn_2);
	hourSalaryButton = findViewById(R.id.btn_3);
	proportionalSalaryButton = findViewById(R.id.btn_4);
	familySalaryButton = findViewById(R.id.btn_5);
	overtimeDsrButton = findViewById(R.id.btn_6);
	nightIncreaseButton = findViewById(R.id.btn_7);
	overtimeAverageButton = findViewById(R.id.btn_8);
	onCallHoursButton = findViewById(R.id.btn_9);
	inssButton = findViewById(R.id.btn_10);
	irrfButton = findViewById(R.id.btn_11);
	plrIrpfButton = findViewById(R.id.btn_12);
	vacationButton = findViewById(R.id.btn_13);
	unjustifiedAbsenceButton = findViewById(R.id.btn_14);
	workTimeButton = findViewById(R.id.btn_15);
	salaryIncreaseButton = findViewById(R.id.btn_16);
	thirteenthSalaryButton = findViewById(R.id.btn_17);
	dangerPayButton = findViewById(R.id.btn_18);
	unhealthyPayButton = findViewById(R.id.btn_19);
	transportVoucherButton = findViewById(R.id.btn_20);
	mealVoucherButton = findViewById(R.id.btn_21);
	fgtsButton = findViewById(R.id.btn_22);
	fgtsWithdrawMenuButton = findViewById(R.id.btn_23);
	}

	/**
	 * Replaces the default back action. Super is not called, so this activity is not simply
	 * finished. Instead it launches MainPage with FLAG_ACTIVITY_CLEAR_TOP; if MainPage is already
	 * lower in the task, this menu and anything above MainPage are finished.
	 */
	@Override
	public void onBackPressed() {
		MainPage.playSound(this, R.raw.click);
		MainPage.pendingIntent = new Intent(this, MainPage.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(this, MainPage.pendingIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_menu_calculosclt);
		// The toolbar becomes the action bar and its up arrow is enabled. The reference is kept in
		// the static MainPage.actionBar, and the null check covers getSupportActionBar returning
		// null.
		setSupportActionBar(findViewById(R.id.Toolbar));
		MainPage.actionBar = getSupportActionBar();
		if (MainPage.actionBar != null) {
			MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
		}
		bindViews();
		// Listeners are registered only inside this branch. Without a network the buttons do
		// nothing when tapped, and the only feedback is the connection alert.
		if (MainPage.isNetworkAvailable(this)) {
			// The ad area is shown only when a network is reported and WorkScheduleConfig allows
			// ads. Otherwise it is set to GONE, so it takes no layout space.
			if (WorkScheduleConfig.isAdsEnabled()) {
				MainPage.nativeAdContainer.setVisibility(View.VISIBLE);
				// A MainPage instance is created here only to call initNativeAd and loadNativeAd,
				// passing this activity to the load step.
				MainPage mainPage = new MainPage();
				mainPage.initNativeAd();
				mainPage.loadNativeAd(this);
			} else {
				MainPage.nativeAdContainer.setVisibility(View.GONE);
			}
			registerClickListeners();
		} else if (!MainPage.isNetworkAvailable(this)) {
			// Offline path: the alert is shown over this screen, and no click listener is
			// registered for any button.
			ConnectionAlert.show(this);
		}
	}

	/**
	 * Single analytics call point: each menu action sends one PremiumFeature event through
	 * AnalyticsLogger, with this activity as the context.
	 */
	private void trackCalculation(PremiumFeature feature) {
		AnalyticsLogger.logEvent(this, feature);
	}

	/**
	 * Public and static, so any activity can launch through it. It logs a fixed line to Logger,
	 * then calls startActivity only when the Intent is non-null, so a null Intent is skipped
	 * without throwing.
	 */
	public static void startActivitySafely(Activity activity, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
		if (intent != null) {
			activity.startActivity(intent);
		}
	}
}
