/*
 * Reads a gross salary, checks it and the network, and lists the salary with its 8 % deposit
 * through a ResultAdapter. The field, buttons and listeners are wired only when the network is up
 * at creation, and the parsed amount also lands in MainPage's shared lastAmount, lastValue and
 * validInput fields. Back returns to Calculos_CLT.
 */
package com.quarelia.ebeneficios.calculos.outros;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import adapter.ResultAdapter;

import model.ResultItem;

import util.ConnectionAlert;
import util.MoneyTextWatcher;

// FGTS: depósito mensal de 8 % sobre o salário bruto
public class FGTS extends AppCompatActivity {

	private Button btnLimpar, btnCalcular;
	private EditText edtSalario;
	private ListView listaResultados;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_fgts);

		Toolbar toolbar = findViewById(R.id.Toolbar);
		setSupportActionBar(toolbar);
		MainPage.actionBar = getSupportActionBar();

		if (MainPage.actionBar != null)
			MainPage.actionBar.setDisplayHomeAsUpEnabled(true);

		vincularViews();

		// Without a connection only the alert is shown, so the field never gets the money watcher
		// and the buttons stay without listeners.
		if (!MainPage.isNetworkAvailable(FGTS.this)) {
			ConnectionAlert.show(FGTS.this);
		} else {
			edtSalario.requestFocus();

			// The watcher is attached once here; calcular reads the field's text back through
			// MainPage.parseCurrency.
			edtSalario.addTextChangedListener(new MoneyTextWatcher(edtSalario));
			btnLimpar.setOnClickListener(this::onLimparClick);
			btnCalcular.setOnClickListener(this::onCalcularClick);
		}
	}

	private void vincularViews() {
		btnLimpar = findViewById(R.id.btn_Limpar);
		btnCalcular = findViewById(R.id.btn_Calcular);
		edtSalario = findViewById(R.id.ed_Salario);
		listaResultados = findViewById(R.id.Listview);
	}

	// *****  MÉTODO CALCULAR *****
	private void calcular() {
		// Starts at 0 so a NumberFormatException while parsing falls into the invalid-input branch
		// below.
		double salario = 0;

		try {
			MainPage.lastAmount = MainPage.parseCurrency(edtSalario.getText().toString());
			// The amount goes through its String form and back, so lastValue holds the same figure
			// as lastAmount.
			MainPage.lastValue = String.valueOf(MainPage.lastAmount);
			salario = Double.parseDouble(MainPage.lastValue);
			MainPage.validInput = true;
		} catch (NumberFormatException e) {
			MainPage.validInput = false;
		}

		if ((salario <= 0) || !MainPage.validInput) {
			MainPage.showMessageDialog(this, "Salário Bruto Inválido!");
			edtSalario.requestFocus();
		} else if (!MainPage.isNetworkAvailable(FGTS.this)) {
			ConnectionAlert.show(FGTS.this);
		} else {
			List<ResultItem> items = new ArrayList<>();
			items.add(new ResultItem(getString(R.string.lbl_Salario_Bruto), "R$ " + MainPage.moneyFormat.format(salario)));
			// 8 % of the salary, e.g. 2500.00 gives 200.00, formatted with MainPage.moneyFormat
			// after an "R$ " prefix.
			items.add(new ResultItem(getString(R.string.resultado_ValorFGTS), "R$ " + MainPage.moneyFormat.format(salario * 0.08)));
			listaResultados.setAdapter(new ResultAdapter(FGTS.this, R.layout.item_linha_nativos, items));
		}
	}

	private void onLimparClick(View v) {
		edtSalario.setText(R.string.lbl_Real_Zerado);
		// A null adapter empties the result list.
		listaResultados.setAdapter(null);
		edtSalario.requestFocus();
	}

	private void onCalcularClick(View v) {
		calcular();
	}

	// *****  MÉTODO - BOTÃO VOLTAR do APARELHO *****
	@Override
	public void onBackPressed() {
		MainPage.pendingIntent = new Intent(FGTS.this, Calculos_CLT.class);
		// CLEAR_TOP brings back an existing Calculos_CLT and finishes the activities above it
		// instead of stacking another copy.
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(FGTS.this, MainPage.pendingIntent);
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
