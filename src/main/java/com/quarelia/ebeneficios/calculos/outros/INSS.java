package com.quarelia.ebeneficios.calculos.outros;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
public class INSS extends AppCompatActivity {

	private Button btnLimpar, btnCalcular;
	private EditText edtSalario;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_inss);

		Toolbar toolbar = findViewById(R.id.Toolbar);
		setSupportActionBar(toolbar);
		MainPage.actionBar = getSupportActionBar();

		if (MainPage.actionBar != null)
			MainPage.actionBar.setDisplayHomeAsUpEnabled(true);

		// chamar método de inicialização dos componentes
		vincularViews();

		boolean isConnected = MainPage.isNetworkAvailable(INSS.this);
		if (!isConnected) {
			// Chama a conexão de internet
			ConnectionAlert.show(INSS.this);
		} else {
			edtSalario.requestFocus();

			configurarListeners();
		}
	}

	// Método de inicialização dos componentes (widgets)
	private void vincularViews() {
		btnLimpar = findViewById(R.id.btn_Limpar);
		btnCalcular = findViewById(R.id.btn_Calcular);
		edtSalario = findViewById(R.id.ed_Salario);
	}

	private void configurarListeners() {
		// *****  SALÁRIO BRUTO *****
		edtSalario.addTextChangedListener(new MoneyTextWatcher(edtSalario));

		// *****  BOTÕES LIMPAR E CALCULAR *****
		btnLimpar.setOnClickListener(this::onLimparClick);
		btnCalcular.setOnClickListener(this::onCalcularClick);
	}

	// *****  MÉTODO CALCULAR *****
	private void calcular() {
		WorkScheduleConfig.setGrossSalary(0);
		WorkScheduleConfig.setInssValue(0);
		WorkScheduleConfig.setInssRate(null);

		// monta string do salário
		try {
			// A NumberFormatException in this block marks the salary as invalid. validInput
			// carries the parse outcome to the check below.
			MainPage.lastAmount = MainPage.parseCurrency(edtSalario.getText().toString());
			MainPage.lastValue = String.valueOf(MainPage.lastAmount);

			WorkScheduleConfig.setGrossSalary(Double.parseDouble(MainPage.lastValue));
			MainPage.validInput = true;
		} catch (NumberFormatException e) {
			MainPage.validInput = false;
		}

		// Zero or negative salaries are rejected, which includes the reset value left by a failed
		// parse.
		if ((WorkScheduleConfig.getGrossSalary() <= 0) || !MainPage.validInput) {
			MainPage.showMessageDialog(this, "Salário Bruto Inválido!");
			edtSalario.requestFocus();
		} else {
			// chama o método de cálculo da classe Irrf Helper
			IrrfHelper.calculateInss(WorkScheduleConfig.getGrossSalary());

			// When offline, the computed INSS stays stored but the result screen does not open.
			boolean isConnected = MainPage.isNetworkAvailable(INSS.this);
			if (!isConnected) {
				// Chama a conexão de internet
				ConnectionAlert.show(INSS.this);
			} else {
				MainPage.pendingIntent = new Intent(INSS.this, INSS_Result.class);
				MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivitySafely(INSS.this, MainPage.pendingIntent);
			}
		}
	}

	//////////////////////////////////////////
	/////// MÉTODOS DE AÇÃO  /////////////////
	// *****  MÉTODO - BOTÃO LIMPAR *****
	private void onLimparClick(View v) {
		limparCampos();
	}

	// *****  MÉTODO - BOTÃO CALCULAR *****
	private void onCalcularClick(View v) {
		calcular();
	}

	// *****  MÉTODO LIMPAR CAMPOS *****
	private void limparCampos() {
		// setText with a resource id shows the string resource, not the number.
		edtSalario.setText(R.string.lbl_Real_Zerado);

		edtSalario.requestFocus();
	}

	// *****  MÉTODO - BOTÃO VOLTAR do APARELHO *****
	@Override
	public void onBackPressed() {
		MainPage.pendingIntent = new Intent(INSS.this, Calculos_CLT.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(INSS.this, MainPage.pendingIntent);
	}

	// registra a chamada no SafeDK e só inicia a Activity se houver Intent
	public static void startActivitySafely(Activity activity, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
	}
}
