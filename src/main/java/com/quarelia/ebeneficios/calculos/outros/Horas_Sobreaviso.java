/*
 * Collects a gross salary, an hours-base option from a spinner and a number of standby hours, then
 * checks them one at a time. If all pass, it computes the standby pay, its DSR share and the INSS
 * on both, and opens Horas_Sobreaviso_Result. Results do not travel in the Intent. They are left
 * in static state: WorkScheduleConfig setters, MainPage.lastName (the divisor as text) and
 * valorTotalSobreaviso, and the result screen reads them. onCreate binds the views first, and only
 * when the network is available does it fill the spinner and attach the listeners that drive
 * calcular.
 */
package com.quarelia.ebeneficios.calculos.outros;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;
import com.safedk.android.utils.Logger;

import app.schedule.IrrfHelper;
import app.schedule.WorkScheduleConfig;

import util.MoneyTextWatcher;
import util.ConnectionAlert;

@SuppressWarnings("Convert2Lambda")
public class Horas_Sobreaviso extends AppCompatActivity {

	private Spinner spBaseHoras;
	private Button btnCalcular, btnLimpar;
	private EditText edtSalario, edtCargaHoraria, edtQtdeHoras, edtDivisorPadrao;
	private LinearLayout llDivisorPadrao, llBaseEspecifica;

	/**
	 * Public and static so the result activity can read it after navigation. calcular resets it to
	 * 0 before validating, so a failed run leaves 0 instead of an earlier total.
	 */
	public static double valorTotalSobreaviso;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_hs_sobreaviso);

		Toolbar toolbar = findViewById(R.id.Toolbar);
		setSupportActionBar(toolbar);
		MainPage.actionBar = getSupportActionBar();

		if (MainPage.actionBar != null)
			MainPage.actionBar.setDisplayHomeAsUpEnabled(true);

		// chamar método de inicialização dos componentes
		vincularViews();

		boolean isConnected = MainPage.isNetworkAvailable(Horas_Sobreaviso.this);
		// When offline, the spinner gets no adapter and configurarListeners is never called, so
		// both buttons stay inert for this instance of the screen.
		if (!isConnected) {
			// Chama a conexão de internet
			ConnectionAlert.show(Horas_Sobreaviso.this);
		} else {
			// *************** SPINNER ***************
			ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.meu_spinner, WorkScheduleConfig.workScheduleLabels);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spBaseHoras.setAdapter(adapter);
			// seleciona o item inicial ao iniciar a Activity
			spBaseHoras.setSelection(0);
			// identifica o item escolhido do spinner
			WorkScheduleConfig.setBaseHorasIndex(0);

			edtSalario.requestFocus();

			configurarListeners();
		}
	}

	// Método de inicialização dos componentes (widgets)
	private void vincularViews() {
		spBaseHoras = findViewById(R.id.sp_Base_Horas);
		btnCalcular = findViewById(R.id.btn_Calcular);
		btnLimpar = findViewById(R.id.btn_Limpar);
		edtSalario = findViewById(R.id.ed_Salario);
		edtCargaHoraria = findViewById(R.id.ed_Carga_Horaria);
		edtQtdeHoras = findViewById(R.id.ed_Qtde_Hrs);
		edtDivisorPadrao = findViewById(R.id.ed_Div_Padrao);
		llDivisorPadrao = findViewById(R.id.LL_Div_Padrao);
		llBaseEspecifica = findViewById(R.id.LL_Base_Especifica);
	}

	private void configurarListeners() {
		// *****  SALÁRIO BRUTO *****
		edtSalario.addTextChangedListener(new MoneyTextWatcher(edtSalario));

		// *****  SPINNER (Base de Horas) *****
		spBaseHoras.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				WorkScheduleConfig.setBaseHorasIndex(position);

				// Every selection change rewrites both fields with their defaults (180 and 220),
				// discarding typed values. The hidden fields therefore keep parseable numbers,
				// which the unconditional parses in calcular rely on.
				if (WorkScheduleConfig.getBaseHorasIndex() == 5) { // Divisor Padrão
					llDivisorPadrao.setVisibility(View.VISIBLE);
					edtDivisorPadrao.setText("180");
					edtDivisorPadrao.requestFocus();
				} else {
					llDivisorPadrao.setVisibility(View.GONE);
					edtDivisorPadrao.setText("180");
				}

				if (WorkScheduleConfig.getBaseHorasIndex() == 6) { // Base Específica
					llBaseEspecifica.setVisibility(View.VISIBLE);
					edtCargaHoraria.setText("220");
					edtCargaHoraria.requestFocus();
				} else {
					llBaseEspecifica.setVisibility(View.GONE);
					edtCargaHoraria.setText("220");
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				WorkScheduleConfig.setBaseHorasIndex(0);
			}
		});

		// *****  BOTÕES CALCULAR E LIMPAR *****
		btnCalcular.setOnClickListener(this::onCalcularClick);
		btnLimpar.setOnClickListener(this::onLimparClick);
	}

	// *****  MÉTODO CALCULAR *****
	private void calcular() {
		// Clears the shared results first, so a validation failure leaves zeros rather than values
		// from a previous calculation.
		WorkScheduleConfig.setGrossSalary(0.0);
		WorkScheduleConfig.setHourlyRate(0.0);
		WorkScheduleConfig.setStandbyHours(0.0);
		valorTotalSobreaviso = 0.0;

		// valores padrão da carga horária e do divisor
		WorkScheduleConfig.setCargaHoraria(220);
		// Defaults applied before parsing; if a later parse throws, the default stays in
		// WorkScheduleConfig.
		WorkScheduleConfig.setDivisorPadrao(180);

		try {
			// The parsed amount goes through a String and back to double. A NumberFormatException
			// from either step lands in the catch below.
			MainPage.lastAmount = MainPage.parseCurrency(edtSalario.getText().toString());
			MainPage.lastValue = String.valueOf(MainPage.lastAmount);

			WorkScheduleConfig.setGrossSalary(Double.parseDouble(MainPage.lastValue));
			// validInput is reused as "the last parse succeeded". Each check must follow its
			// own parse, because the next parse overwrites the flag.
			MainPage.validInput = true;
		} catch (NumberFormatException e) {
			MainPage.validInput = false;
		}

		// Checks run in a fixed chain: salary, then divisor (only for option 5), then monthly
		// hours (only for option 6), then standby hours. Only the first failure shows a dialog,
		// and nothing is computed.
		if ((WorkScheduleConfig.getGrossSalary() <= 0) || !MainPage.validInput) {
			MainPage.showMessageDialog(this, "Salário INVÁLIDO!");
			edtSalario.requestFocus();
		} else {
			try {
				// Parsed for every option, but a failure only blocks the calculation when option 5
				// is selected.
				WorkScheduleConfig.setDivisorPadrao(Integer.parseInt(edtDivisorPadrao.getText().toString()));
				MainPage.validInput = true;
			} catch (NumberFormatException e) {
				MainPage.validInput = false;
			}

			// Example: divisor 150 with option 5 shows the dialog. With option 0, the same 150 is
			// ignored.
			if ((WorkScheduleConfig.getBaseHorasIndex() == 5) && ((WorkScheduleConfig.getDivisorPadrao() < 180) || !MainPage.validInput)) {
				// Solicita divisor padrão
				MainPage.showMessageDialog(this, "O DIVISOR PADRÃO da escala 12/36 está inválido! O valor mínimo é 180 horas.");
				edtDivisorPadrao.requestFocus();
			} else {
				try {
					WorkScheduleConfig.setCargaHoraria(Integer.parseInt(edtCargaHoraria.getText().toString()));
					MainPage.validInput = true;
				} catch (NumberFormatException e) {
					MainPage.validInput = false;
				}

				// Same pattern as the divisor check: for option 6, zero, negative or unparseable
				// hours stop the chain.
				if ((WorkScheduleConfig.getBaseHorasIndex() == 6) && ((WorkScheduleConfig.getCargaHoraria() <= 0) || !MainPage.validInput)) {
					// Solicita jornada mensal específica
					MainPage.showMessageDialog(this, "Jornada de Horas Mensal Específica INVÁLIDA!");
					edtCargaHoraria.requestFocus();
				} else {
					try {
						// Double.parseDouble accepts fractional hours such as 7.5. The result
						// screen shows the value cast to int.
						WorkScheduleConfig.setStandbyHours(Double.parseDouble(edtQtdeHoras.getText().toString()));
						MainPage.validInput = true;
					} catch (NumberFormatException e) {
						MainPage.validInput = false;
					}

					if ((WorkScheduleConfig.getStandbyHours() <= 0) || !MainPage.validInput) {
						MainPage.showMessageDialog(this, "Qtde de horas INVÁLIDA!");
					} else {

						// Must run before the next line, which parses the lastName this call
						// writes.
						definirBaseHoras();

						// Example: salary 2200.00 with option 0 sets lastName "220", giving an
						// hourly rate of 10.0. Options 5 and 6 use the validated field text.
						WorkScheduleConfig.setHourlyRate(WorkScheduleConfig.getGrossSalary() / Integer.parseInt(MainPage.lastName));

						// Standby hours are paid at one third of the normal hourly rate: 10.0 / 3
						// × 30 hours = 100.0.
						valorTotalSobreaviso = (WorkScheduleConfig.getHourlyRate() / 3) * WorkScheduleConfig.getStandbyHours();

						// DSR spreads the standby total over the useful days and multiplies by
						// Sundays and holidays. Example: 100.0 / 25 × 5 = 20.0. Both day counts
						// come from WorkScheduleConfig and are not set here.
						WorkScheduleConfig.setDsrValue((valorTotalSobreaviso / WorkScheduleConfig.getUsefulDaysDsr()) * WorkScheduleConfig.getSundaysHolidaysDsr());

						// INSS is based on standby pay plus DSR (120.0 in the example). The result
						// screen reads the resulting INSS rate and value from WorkScheduleConfig.
						IrrfHelper.calculateInss(valorTotalSobreaviso + WorkScheduleConfig.getDsrValue());

						// Connectivity is checked again before navigating. When offline, the alert
						// appears and the computed values stay in static state.
						boolean isConnected = MainPage.isNetworkAvailable(Horas_Sobreaviso.this);
						if (!isConnected) {
							// Chama a conexão de internet
							ConnectionAlert.show(Horas_Sobreaviso.this);
						} else {
							MainPage.pendingIntent = new Intent(Horas_Sobreaviso.this, Horas_Sobreaviso_Result.class);
							// With CLEAR_TOP, if a result activity is already in the task, the
							// activities above it are finished rather than stacking another copy.
							MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivitySafely(Horas_Sobreaviso.this, MainPage.pendingIntent);
						}
					}
				}
			}
		}
	}

	////////////////////////////////////////////
	/////////// MÉTODOS DE AÇÃO ///////////////
	// *****  MÉTODO - BOTÃO CALCULAR *****
	private void onCalcularClick(View v) {
		// Toggles the soft keyboard when the input method is active, before any dialog or
		// navigation from calcular.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
		}
		calcular();
	}

	// *****  MÉTODO - BOTÃO LIMPAR *****
	private void onLimparClick(View v) {
		limparCampos();
	}

	// *****  MÉTODO LIMPAR CAMPOS *****
	private void limparCampos() {
		// Restores the same defaults the spinner listener uses. Setting the selection to 0 can
		// also fire onItemSelected, which hides both option panels again.
		edtSalario.setText(getString(R.string.lbl_Real_Zerado));
		edtDivisorPadrao.setText("180");
		edtCargaHoraria.setText("220");
		edtQtdeHoras.setText(getString(R.string.lbl_Inteiro_Zerado));

		spBaseHoras.setSelection(0);

		llDivisorPadrao.setVisibility(View.GONE);
		llBaseEspecifica.setVisibility(View.GONE);

		edtSalario.requestFocus();
	}

	// *****  MÉTODO - BOTÃO VOLTAR do APARELHO *****
	@Override
	public void onBackPressed() {
		// Back does not call super. It starts Calculos_CLT with CLEAR_TOP instead.
		MainPage.pendingIntent = new Intent(Horas_Sobreaviso.this, Calculos_CLT.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(Horas_Sobreaviso.this, MainPage.pendingIntent);
	}

	// *****  DEFINIR BASE DE HORAS *****
	private void definirBaseHoras() {
		// Options 0–4 map to the fixed divisors 220, 200, 180, 170 and 150. Options 5 and 6 copy
		// the raw field text that calcular already parsed as an int. Any other index leaves
		// lastName unchanged.
		if (WorkScheduleConfig.getBaseHorasIndex() == 0) MainPage.lastName = "220";
		if (WorkScheduleConfig.getBaseHorasIndex() == 1) MainPage.lastName = "200";
		if (WorkScheduleConfig.getBaseHorasIndex() == 2) MainPage.lastName = "180";
		if (WorkScheduleConfig.getBaseHorasIndex() == 3) MainPage.lastName = "170";
		if (WorkScheduleConfig.getBaseHorasIndex() == 4) MainPage.lastName = "150";
		if (WorkScheduleConfig.getBaseHorasIndex() == 5) MainPage.lastName = edtDivisorPadrao.getText().toString(); // 12x36
		if (WorkScheduleConfig.getBaseHorasIndex() == 6) MainPage.lastName = edtCargaHoraria.getText().toString(); // Específica
	}

	// registra a chamada no SafeDK e só inicia a Activity se houver Intent
	public static void startActivitySafely(Activity activity, Intent intent) {
		// The marker is logged on every call, even when the intent is null and nothing starts.
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
	}
}
