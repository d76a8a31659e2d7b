/*
 * Collects a salary, an hours base, weekday, Saturday and Sunday/holiday overtime hours and a
 * periculosidade or insalubridade choice, checks them in a fixed order, and stores the inputs and
 * derived amounts in static fields of WorkScheduleConfig and MainPage. onCreate binds the views
 * and, only when the network check passes, fills the hours-base spinner and wires the listeners.
 * calculate resets the shared results, parses one field at a time and stops at the first failure
 * with a dialog. Otherwise it computes the extras, calls IrrfHelper for overtime and INSS, and
 * opens HE_DSR_Result, which reads the same static state. The radio handlers keep periculosidade
 * and insalubridade exclusive and enable the percentage radios only under insalubridade.
 */
package com.quarelia.ebeneficios.calculos.outros;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;

import app.schedule.IrrfHelper;
import app.schedule.WorkScheduleConfig;

import util.ConnectionAlert;
import util.MoneyTextWatcher;

/**
 * Keeps only view references, bound once in bindViews; results go to static fields, so
 * HE_DSR_Result reads them without any Intent extras.
 */
public class HE_DSR extends AppCompatActivity {

	private Button clearButton;
	private Button calculateButton;
	private Spinner baseHoursSpinner;
	private EditText salaryInput;
	private EditText workloadInput;
	private EditText divisorInput;
	private LinearLayout divisorLayout;
	private LinearLayout workloadLayout;
	private EditText weekdayOvertimeInput;
	private EditText saturdayOvertimeInput;
	private EditText holidayOvertimeInput;
	private RadioButton hazardYesRadio;
	private RadioButton hazardNoRadio;
	private RadioButton unhealthyYesRadio;
	private RadioButton unhealthyNoRadio;
	private RadioButton percent10Radio;
	private RadioButton percent20Radio;
	private RadioButton percent40Radio;

	// Listeners
	private void setUpListeners() {
		// Only the salary field gets this watcher; the other inputs are read in calculate with
		// plain Integer.parseInt or Double.parseDouble.
		salaryInput.addTextChangedListener( new MoneyTextWatcher( salaryInput ) );

		baseHoursSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected( AdapterView<?> parent, View view, int position, long id ) {
				// The index is stored statically first because calculate and saveSelections read
				// the spinner choice from WorkScheduleConfig, not from the spinner.
				WorkScheduleConfig.setBaseHorasIndex(position);

				// Index 5 shows the divisor field and the others hide it. Both branches reset it
				// to 180, so a hidden divisor always parses and meets the 180 minimum, and
				// returning to index 5 discards an earlier entry.
				if (WorkScheduleConfig.getBaseHorasIndex() == 5) {
					divisorLayout.setVisibility(LinearLayout.VISIBLE);
					divisorInput.setText("180");
					divisorInput.requestFocus();
				} else {
					divisorLayout.setVisibility(LinearLayout.GONE);
					divisorInput.setText("180");
				}

				// Same pattern for index 6 with the workload field. 220 is written either way,
				// because calculate parses this field whatever the index and would otherwise fail
				// on hidden text.
				if (WorkScheduleConfig.getBaseHorasIndex() == 6) {
					workloadLayout.setVisibility(LinearLayout.VISIBLE);
					workloadInput.setText("220");
					workloadInput.requestFocus();
				} else {
					workloadLayout.setVisibility(LinearLayout.GONE);
					workloadInput.setText("220");
				}
			}

			@Override
			public void onNothingSelected( AdapterView<?> parent ) {
				// Falls back to index 0 but leaves the divisor and workload layouts as they were.
				WorkScheduleConfig.setBaseHorasIndex( 0 );
			}
		} );

		clearButton.setOnClickListener(this::onClearClick);
		calculateButton.setOnClickListener(this::onCalculateClick);

		// Only the Yes/No radios get listeners; the 10/20/40 radios have none and are read only
		// when calculate runs.
		hazardYesRadio.setOnClickListener(this::onHazardYesClick);
		hazardNoRadio.setOnClickListener(this::onHazardNoClick);

		unhealthyYesRadio.setOnClickListener(this::onUnhealthyYesClick);
		unhealthyNoRadio.setOnClickListener(this::onUnhealthyNoClick);
	}

	// Cálculos
	private void calculate() {
		// Clears every result from the previous run first, so a validation exit leaves no stale
		// totals for the result screen.
		WorkScheduleConfig.setSalary( 0d );
		WorkScheduleConfig.setQtdeHeSegSex( 0d );
		WorkScheduleConfig.setValorHoraHeSegSex( 0d );
		WorkScheduleConfig.setValorHeSegSex( 0d );
		WorkScheduleConfig.setQtdeHeSab( 0d );
		WorkScheduleConfig.setValorHoraHeSab( 0d );
		WorkScheduleConfig.setValorHeSab( 0d );
		WorkScheduleConfig.setQtdeHeDomFer( 0d );
		WorkScheduleConfig.setValorHoraHeDomFer( 0d );
		WorkScheduleConfig.setValorHeDomFer( 0d );
		WorkScheduleConfig.setValorHorasExtras( 0d );
		WorkScheduleConfig.setHazardPay( 0d );
		WorkScheduleConfig.setUnhealthyPay( 0d );
		WorkScheduleConfig.setDsrHorasExtras( 0d );
		WorkScheduleConfig.setValorHora( 0d );
		WorkScheduleConfig.setInssValue( 0d );
		// Divisor, workload and insalubridade percentage are zeroed too; the first two are parsed
		// again below, and the percentage is set only on the insalubridade branch.
		WorkScheduleConfig.setDivisorPadrao( 0 );
		WorkScheduleConfig.setCargaHoraria( 0 );
		WorkScheduleConfig.setUnhealthyPercent( 0 );

		// MainPage.validInput is reused at each step as "the last parse succeeded". Every try
		// must set it true on success, or the previous step's value would decide the check.
		try {
			// Fills MainPage.lastAmount and lastValue as a side effect. A NumberFormatException
			// from this block marks the input invalid, and the salary keeps the 0 set above.
			MainPage.lastAmount = MainPage.parseCurrency(salaryInput.getText().toString());
			MainPage.lastValue = String.valueOf(MainPage.lastAmount);

			WorkScheduleConfig.setSalary( Double.parseDouble(MainPage.lastValue) );
			MainPage.validInput = true;
		} catch (NumberFormatException e) {
			MainPage.validInput = false;
		}

		// A failed parse and a zero or negative amount both fail here, since both leave the salary
		// at 0 or below; for example an input of 0,00 is rejected.
		if (WorkScheduleConfig.getSalary() <= 0 || !MainPage.validInput) {

			MainPage.showMessageDialog( this, "Salário INVÁLIDO!" );
			salaryInput.requestFocus();

		} else {

			try {
				// Parsed on every run, not only for index 6; under other indexes the result is
				// ignored because the check below tests the index first.
				WorkScheduleConfig.setCargaHoraria( Integer.parseInt( workloadInput.getText().toString() ));
				MainPage.validInput = true;
			} catch (NumberFormatException e) {
				MainPage.validInput = false;
			}

			// Enforces the 150-hour minimum only for the custom workload at index 6: 149 or
			// non-numeric text is rejected, 150 passes.
			if ((WorkScheduleConfig.getBaseHorasIndex() == 6) &&
					((WorkScheduleConfig.getCargaHoraria() < 150) || !MainPage.validInput )) {

				MainPage.showMessageDialog( this,
						"BASE DE HORAS INVÁLIDA! O valor mínimo obrigatório é de 150 HORAS mensais." );
				workloadInput.requestFocus();

			} else {

				try {
					// As with workload, parsed for every index, but the 180 minimum applies only
					// at index 5: 179 is rejected, 180 passes.
					WorkScheduleConfig.setDivisorPadrao(Integer.parseInt(divisorInput.getText().toString()));
					MainPage.validInput = true;
				} catch (NumberFormatException e) {
					MainPage.validInput = false;
				}

				if ((WorkScheduleConfig.getBaseHorasIndex() == 5) &&
						((WorkScheduleConfig.getDivisorPadrao() < 180) || !MainPage.validInput )){

					MainPage.showMessageDialog(this,
							"Divisor PADRÃO da escala 12x36 inválido. Valor mínimo é 180.");
					divisorInput.requestFocus();

				} else {

					try {
						WorkScheduleConfig.setQtdeHeSegSex(Double.parseDouble(weekdayOvertimeInput.getText().toString()));
						MainPage.validInput = true;
					} catch (NumberFormatException e) {
						MainPage.validInput = false;
					}

					// Zero hours are allowed, and only a negative count fails. The percentage is
					// not typed on this screen but read from WorkScheduleConfig, so a stored
					// weekday rate under 50 blocks the calculation even with 0 hours.
					if (WorkScheduleConfig.getQtdeHeSegSex() < 0 || WorkScheduleConfig.getOvertimeWeekdayPercent() < 50 ||
							!MainPage.validInput) {

						MainPage.showMessageDialog(this,
								"Algo está errado nas HE de SEGUNDA/SEXTA.\n\nConfira a qtde de horas e o percentual mínimo de 50% segundo a CLT\n" +
										"em CONFIGURAÇÕES no menu suspenso da tela principal deste APP.");
						weekdayOvertimeInput.requestFocus();

					} else {

						try {
							WorkScheduleConfig.setQtdeHeSab(Double.parseDouble(saturdayOvertimeInput.getText().toString()));
							MainPage.validInput = true;
						} catch (NumberFormatException e) {
							MainPage.validInput = false;
						}

						// Saturday uses the same rules as the weekday step: hours at least 0 and a
						// stored rate of at least 50.
						if (WorkScheduleConfig.getQtdeHeSab() < 0 || WorkScheduleConfig.getOvertimeSaturdayPercent() < 50 ||
								!MainPage.validInput) {

							MainPage.showMessageDialog(this,
									"Algo está errado nas HE de SÁBADO.\n\nConfira a qtde de horas e o percentual mínimo de 50% segundo a CLT\n" +
											"em CONFIGURAÇÕES no menu suspenso da tela principal deste APP.");
							saturdayOvertimeInput.requestFocus();

						} else {

							try {
								WorkScheduleConfig.setQtdeHeDomFer(Double.parseDouble(holidayOvertimeInput.getText().toString()));
								MainPage.validInput = true;
							} catch (NumberFormatException e) {
								MainPage.validInput = false;
							}

							// Sunday/holiday needs a stored rate of at least 100, unlike the 50
							// required for the other two overtime kinds.
							if ((WorkScheduleConfig.getQtdeHeDomFer() < 0) || (WorkScheduleConfig.getOvertimeSundayHolidayPercent() < 100) ||
									!MainPage.validInput) {

								MainPage.showMessageDialog(this,
										"Algo está errado nas HE de DOMINGO/FERIADO.\n\nConfira a qtde de horas e o percentual mínimo de 100% segundo a CLT\n" +
												"em CONFIGURAÇÕES no menu suspenso da tela principal deste APP.");
								holidayOvertimeInput.requestFocus();

							} else {

								// Blocks insalubridade Yes with no grade chosen; the grade radios
								// are enabled only by onUnhealthyYesClick.
								if (unhealthyYesRadio.isChecked() && !percent10Radio.isChecked() &&
										!percent20Radio.isChecked() && !percent40Radio.isChecked()) {

									MainPage.showMessageDialog(this, "Defina o PERCENTUAL da INSALUBRIDADE!");

								} else {

									// hasPericulosidade mirrors the periculosidade Yes radio. Hazard
									// pay is 30% of salary, e.g. 2,000.00 gives 600.00.
									if (MainPage.hasPericulosidade)
										WorkScheduleConfig.setHazardPay( WorkScheduleConfig.getSalary() * 0.30d );

									// The grades are checked in the order 10, 20, 40, so if more
									// than one were checked the last one set, 40, would win.
									if (unhealthyYesRadio.isChecked()) {

										if (percent10Radio.isChecked())
											WorkScheduleConfig.setUnhealthyPercent( 10 );
										if (percent20Radio.isChecked())
											WorkScheduleConfig.setUnhealthyPercent( 20 );
										if (percent40Radio.isChecked())
											WorkScheduleConfig.setUnhealthyPercent( 40 );

										// Basis "M" takes the percentage of the minimum wage, and
										// any other value, null included, takes it of the salary;
										// for example a 1,000.00 minimum at 20 gives 200.00.
										if (WorkScheduleConfig.getUnhealthinessBasis() != null && WorkScheduleConfig.getUnhealthinessBasis().equals("M")) {
											WorkScheduleConfig.setUnhealthyPay( WorkScheduleConfig.getSalarioMinimo() * WorkScheduleConfig.getUnhealthyPercent() / 100.0d );
										} else {
											WorkScheduleConfig.setUnhealthyPay( WorkScheduleConfig.getSalary() * WorkScheduleConfig.getUnhealthyPercent() / 100.0d );
										}
									}

									// Runs before the amounts are computed and only after every
									// check passes, so the result screen's labels always match
									// this run's inputs.
									saveSelections();

									// The hour value is taken on the salary plus both extras, e.g.
									// 2,000 + 600 + 0 = 2,600. The DSR step below divides total
									// overtime by the useful days and multiplies by the Sundays and
									// holidays, e.g. 520 / 26 × 4 = 80.
									WorkScheduleConfig.inssBase = WorkScheduleConfig.getSalary() + WorkScheduleConfig.getHazardPay() + WorkScheduleConfig.getUnhealthyPay();
									IrrfHelper.calculateOvertime(WorkScheduleConfig.inssBase);

									// Cálculo do DSR:
									WorkScheduleConfig.setDsrHorasExtras( WorkScheduleConfig.getValorHorasExtras() / WorkScheduleConfig.getUsefulDaysDsr() * WorkScheduleConfig.getSundaysHolidaysDsr() );

									//Cálculo do INSS sobre HE + DSR
									IrrfHelper.calculateInss(WorkScheduleConfig.getValorHorasExtras() + WorkScheduleConfig.getDsrHorasExtras());

									// The network check comes after all amounts are stored, so
									// without a connection the results are kept but the result
									// screen is not opened.
									if (!MainPage.isNetworkAvailable(this)) {
										ConnectionAlert.show(this);

									} else {
										// caso tudo OK, vai para a view seguinte: Resultado
										MainPage.pendingIntent = new Intent(this, HE_DSR_Result.class);
										// CLEAR_TOP reuses an existing HE_DSR_Result on the back
										// stack and removes activities above it.
										MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(MainPage.pendingIntent);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	// Periculosidade / Insalubridade
	private void onHazardYesClick(View view) {
		// The view argument is never used, so onRestoreInstanceState can pass null; the method
		// acts on the radio's current checked state. Choosing periculosidade forces insalubridade
		// to No and disables every grade.
		if (hazardYesRadio.isChecked()) {

			MainPage.hasPericulosidade = true;
			unhealthyNoRadio.setChecked(true);
			WorkScheduleConfig.setUnhealthyPay( 0.0d );
			percent10Radio.setChecked(false);
			percent10Radio.setEnabled(false);
			percent20Radio.setChecked(false);
			percent20Radio.setEnabled(false);
			percent40Radio.setChecked(false);
			percent40Radio.setEnabled(false);
		}
	}

	private void onHazardNoClick(View view) {
		// Only clears the flag and stored pay; the insalubridade radios are left as they are.
		if (hazardNoRadio.isChecked()) {

			MainPage.hasPericulosidade = false;
			WorkScheduleConfig.setHazardPay( 0.0d );
		}
	}

	/**
	 * Choosing insalubridade forces periculosidade to No and enables the grades without checking
	 * any, so the grade check in calculate must still pass.
	 */
	private void onUnhealthyYesClick(View view) {
		if (unhealthyYesRadio.isChecked()) {

			hazardNoRadio.setChecked(true);
			MainPage.hasPericulosidade = false;
			WorkScheduleConfig.setHazardPay( 0.0d );
			percent10Radio.setEnabled(true);
			percent20Radio.setEnabled(true);
			percent40Radio.setEnabled(true);
		}
	}

	/**
	 * Unchecks and disables every grade, so a later Yes starts with no grade chosen.
	 */
	private void onUnhealthyNoClick(View view) {
		if (unhealthyNoRadio.isChecked()) {

			WorkScheduleConfig.setUnhealthyPay( 0.0d );
			percent10Radio.setChecked(false);
			percent10Radio.setEnabled(false);
			percent20Radio.setChecked(false);
			percent20Radio.setEnabled(false);
			percent40Radio.setChecked(false);
			percent40Radio.setEnabled(false);
		}
	}


	/**
	 * Repeats the No-handler steps directly but does not zero the stored hazard or unhealthy pay;
	 * calculate resets both before using them.
	 */
	private void clearFields() {
		salaryInput.setText(R.string.lbl_Real_Zerado);

		baseHoursSpinner.setSelection( 0 );
		divisorInput.setText("180");
		divisorLayout.setVisibility(LinearLayout.GONE);
		workloadInput.setText("220");
		workloadLayout.setVisibility(LinearLayout.GONE);

		weekdayOvertimeInput.setText(R.string.lbl_Inteiro_Zerado);
		saturdayOvertimeInput.setText(R.string.lbl_Inteiro_Zerado);
		holidayOvertimeInput.setText(R.string.lbl_Inteiro_Zerado);

		hazardNoRadio.setChecked(true);
		MainPage.hasPericulosidade = false;
		unhealthyNoRadio.setChecked(true); // desregistra seleção anterior
		percent10Radio.setChecked(false);
		percent10Radio.setEnabled(false);
		percent20Radio.setChecked(false);
		percent20Radio.setEnabled(false);
		percent40Radio.setChecked(false);
		percent40Radio.setEnabled(false);
	}

	// save a snapshot of user selections
	private void saveSelections() {
		// Turns the spinner index into the hours text shown as the monthly base, e.g. index 2
		// gives "180". Indexes 5 and 6 copy the typed divisor or workload. An index above 6 leaves
		// the previous text.
		if (WorkScheduleConfig.getBaseHorasIndex() == 0)
			MainPage.lastName = "220";
		if (WorkScheduleConfig.getBaseHorasIndex() == 1)
			MainPage.lastName = "200";
		if (WorkScheduleConfig.getBaseHorasIndex() == 2)
			MainPage.lastName = "180";
		if (WorkScheduleConfig.getBaseHorasIndex() == 3)
			MainPage.lastName = "170";
		if (WorkScheduleConfig.getBaseHorasIndex() == 4)
			MainPage.lastName = "150";
		if (WorkScheduleConfig.getBaseHorasIndex() == 5)
			MainPage.lastName = divisorInput.getText().toString();
		if (WorkScheduleConfig.getBaseHorasIndex() == 6)
			MainPage.lastName = workloadInput.getText().toString();

		if (hazardYesRadio.isChecked())
			MainPage.periculosidadeAnswer = "S";
		else {
			MainPage.periculosidadeAnswer = "N";
		}

		// calculate reaches here under Yes only with a grade checked, so insalubridadeGrade is
		// always set on this branch.
		if (unhealthyYesRadio.isChecked()) {
			MainPage.insalubridadeAnswer = "S";
			if (percent10Radio.isChecked())
				MainPage.insalubridadeGrade = "10";
			if (percent20Radio.isChecked())
				MainPage.insalubridadeGrade = "20";
			if (percent40Radio.isChecked())
				MainPage.insalubridadeGrade = "40";
		} else {
			MainPage.insalubridadeAnswer = "N";
			MainPage.insalubridadeGrade = "0";
		}
	}

	/**
	 * Must run before setUpListeners and clearFields, which use these fields without null checks.
	 */
	private void bindViews() {
		clearButton = findViewById(R.id.btn_Limpar);
		calculateButton = findViewById(R.id.btn_Calcular);
		baseHoursSpinner = findViewById( R.id.sp_Base_Horas );
		salaryInput = findViewById( R.id.ed_Salario );
		workloadInput = findViewById( R.id.ed_Carga_Horaria );
		divisorInput = findViewById( R.id.ed_Div_Padrao );
		divisorLayout = findViewById( R.id.LL_Div_Padrao );
		workloadLayout = findViewById( R.id.LL_Carga_Horaria );
		weekdayOvertimeInput = findViewById( R.id.ed_Qtde_HE_Seg_Sex );
		saturdayOvertimeInput = findViewById( R.id.ed_Qtde_HE_Sab );
		holidayOvertimeInput = findViewById( R.id.ed_Qtde_HE_Dom_Fer );

		hazardYesRadio = findViewById( R.id.rb_Pericul_Sim );
		hazardNoRadio = findViewById( R.id.rb_Pericul_Nao );
		unhealthyYesRadio = findViewById( R.id.rb_Insalub_Sim );
		unhealthyNoRadio = findViewById( R.id.rb_Insalub_Nao );
		percent10Radio = findViewById( R.id.rb_10 );
		percent20Radio = findViewById( R.id.rb_20 );
		percent40Radio = findViewById( R.id.rb_40 );
	}

	@Override
	public void onBackPressed() {
		// Always returns to Calculos_CLT without calling super, so the default back behavior never
		// runs.
		MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(MainPage.pendingIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_he_dsr);

		Toolbar toolbar = findViewById(R.id.Toolbar);
		setSupportActionBar(toolbar);

		MainPage.actionBar = getSupportActionBar();

		if (MainPage.actionBar != null)
			MainPage.actionBar.setDisplayHomeAsUpEnabled(true);

		bindViews();

		// Without a connection the listeners are never attached, so Limpar and Calcular do nothing
		// on this screen.
		if (!MainPage.isNetworkAvailable(this)) {
			ConnectionAlert.show(this);

		} else {

			MainPage.hasPericulosidade = false;
			salaryInput.requestFocus();

			// The label order must match the index mapping in saveSelections and the special
			// indexes 5 and 6 used by the spinner listener and calculate.
			ArrayAdapter<String> labelAdapter = new ArrayAdapter<>(this,
					R.layout.meu_spinner, WorkScheduleConfig.workScheduleLabels );
			labelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			baseHoursSpinner.setAdapter(labelAdapter);
			baseHoursSpinner.setSelection(0);
			// Set directly as well, so calculate finds index 0 even before the spinner listener
			// has fired.
			WorkScheduleConfig.setBaseHorasIndex(0);

			setUpListeners();
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// The radios come back checked, so the choices that onCreate reset follow them again.
		onHazardYesClick(null);
		onUnhealthyYesClick(null);
	}

	// Lidar com a ação no botão Limpar
	private void onClearClick(View view) {
		clearFields();
	}

	// Lidar com a ação no botão Calcular
	private void onCalculateClick(View view) {
		calculate();
	}

	}
