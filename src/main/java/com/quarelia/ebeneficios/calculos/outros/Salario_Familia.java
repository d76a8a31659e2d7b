/*
 * A form for the family allowance (salário família). It takes an insured category, a situation, a
 * base salary and a number of children. Spinner choices are written straight into
 * WorkScheduleConfig as position codes. calcularBeneficio validates the inputs in a fixed order
 * and stops at the first failure with a dialog. For eligible cases it stores children × the
 * per-child quota in WorkScheduleConfig, then opens Salario_Familia_Result, which reads those same
 * static values. Without a network, the spinners are never filled and no listeners are attached,
 * so the buttons do nothing.
 */
package com.quarelia.ebeneficios.calculos.outros;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;

import app.schedule.WorkScheduleConfig;

import util.MoneyTextWatcher;
import util.ConnectionAlert;

public class Salario_Familia extends AppCompatActivity {

    //----------------------------------------------------------------------------------------------
    // campos de entrada

    private Spinner spCategoria;
    private Spinner spSituacao;
    private EditText edSalario;
    private EditText edNumFilhos;
    private Button btnLimpar;
    private Button btnCalcular;

    /**
     * A category's position here is its code. 0 is the placeholder and means "not chosen", 1–5 can
     * qualify, and 6 (Segurado Facultativo) is rejected. Reordering this array changes how
     * calcularBeneficio treats each choice.
     */
    private final String[] lValores = new String[]{
            "TOQUE AQUI", "Empregado",
            "Empregado Doméstico", "Trabalhador Avulso",
            "Contribuinte Individual", "Segurado Especial",
            "Segurado Facultativo"};

    /**
     * A situation's position is its code: 0 is the placeholder, 2 (Desempregado) is rejected, and
     * 1, 3, 4 and 5 can qualify.
     */
    private final String[] lSituacao = new String[]{
            "TOQUE AQUI", "Em Atividade",
            "Desempregado", "Aposentado por Invalidez",
            "Aposentado por Idade", "Gozo de Auxílio Doença"};

    private void atacharListeners() {
        // The salary field is watched by MoneyTextWatcher, and calcularBeneficio later reads that
        // text back through MainPage.parseCurrency.
        edSalario.addTextChangedListener(new MoneyTextWatcher(edSalario));

        btnCalcular.setOnClickListener(this::onCalculateClicked);
        btnLimpar.setOnClickListener(this::onClearClicked);

        spCategoria.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // The raw spinner position is stored as the category code, matching the indices of
                // lValores.
                WorkScheduleConfig.setCategory(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                //obrigatorio sobrescrever  este metodo
                WorkScheduleConfig.setCategory(0);

            }

        });
        spSituacao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // The situation code is also the raw position, matching lSituacao.
                WorkScheduleConfig.setSituation(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                //obrigatório sobrescrever  este método
                WorkScheduleConfig.setSituation(0);
            }

        });

    }

    /**
     * The checks run in this order: salary, child count, both selections, salary ceiling,
     * unemployed, optional contributor. Each failing check shows one dialog and stops. Only a run
     * that passes all of them reaches the network check and then either the result screen or the
     * toast.
     */
    private void calcularBeneficio() {

        // Resetting first means a failed parse leaves 0 rather than a value from an earlier run,
        // and the result screen never shows stale figures.
        WorkScheduleConfig.setBaseSalary(0);
        WorkScheduleConfig.setFamilyAllowance(0);
        WorkScheduleConfig.setChildCount(0);
        try {
            // validInput is reused here as the parse-succeeded flag. Only
            // NumberFormatException is caught.
            MainPage.lastAmount = MainPage.parseCurrency(edSalario.getText().toString());
            // The parsed amount is kept in the MainPage statics, then turned into a string and
            // parsed back to set the base salary.
            MainPage.lastValue = String.valueOf(MainPage.lastAmount);
            WorkScheduleConfig.setBaseSalary(Double.parseDouble(MainPage.lastValue));
            MainPage.validInput = true;
        } catch (NumberFormatException nFE) {
            MainPage.validInput = false;
        }

        // A salary of zero or less is rejected as well as text that fails to parse.
        if (WorkScheduleConfig.getBaseSalary() <= 0 || !MainPage.validInput) {
            MainPage.showMessageDialog(this, "SALÁRIO BASE inválido.");
            edSalario.requestFocus();
        } else {
            try {
                // An empty or non-numeric field throws NumberFormatException and counts as
                // invalid. 0 passes this step but later leads to the "no right" toast.
                WorkScheduleConfig.setChildCount(Integer.parseInt(edNumFilhos.getText().toString()));
                MainPage.validInput = true;
            } catch (NumberFormatException nFE) {
                MainPage.validInput = false;
            }

            if (WorkScheduleConfig.getChildCount() < 0 || !MainPage.validInput) {
                MainPage.showMessageDialog(this, "Nº de Filhos INVÁLIDO.");
                edNumFilhos.requestFocus();
            } else {

                // Position 0 is the "TOQUE AQUI" placeholder in either spinner.
                if (WorkScheduleConfig.getCategory() == 0 || WorkScheduleConfig.getSituation() == 0) {
                    MainPage.showMessageDialog(this, "Você precisa selecionar uma CATEGORIA e SITUAÇÃO do segurado para fazer o cálculo!");
                    return;
                } else {
                    // The limit is inclusive. For example, with a ceiling of 1800, a salary of
                    // 1800 goes on and 1800.01 is refused.
                    if (WorkScheduleConfig.getBaseSalary() > WorkScheduleConfig.getSfFx1()) {
                        MainPage.showMessageDialog(this, "Para ter direito ao benefício, o salário não deve ultrapassar R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getSfFx1()));
                        return;
                    } else {

                        if (WorkScheduleConfig.getSituation() == 2) {
                            MainPage.showMessageDialog(this, "DESEMPREGADO não tem direito ao benefício!");
                            return;
                        } else {
                            if (WorkScheduleConfig.getCategory() == 6) {

                                MainPage.showMessageDialog(this, "SEGURADO FACULTATIVO não tem direito ao benefício!");
                                return;
                            } else {
                                // After the earlier returns, any category that is left is 1–5 and
                                // any situation is 1, 3, 4 or 5. So every run that reaches this
                                // point sets the allowance.
                                if (WorkScheduleConfig.getCategory() == 1 || WorkScheduleConfig.getCategory() == 2 || WorkScheduleConfig.getCategory() == 3 || WorkScheduleConfig.getCategory() == 4 || WorkScheduleConfig.getCategory() == 5) {
                                    if (WorkScheduleConfig.getSituation() == 1 || WorkScheduleConfig.getSituation() == 3 || WorkScheduleConfig.getSituation() == 4 || WorkScheduleConfig.getSituation() == 5)
                                        if (WorkScheduleConfig.getBaseSalary() <= WorkScheduleConfig.getSfFx1()) {
                                            // Worked example: 3 children × a quota of 60 = 180.
                                            WorkScheduleConfig.setFamilyAllowance(WorkScheduleConfig.getChildCount() * WorkScheduleConfig.getSfValorFx1());
                                        }
                                }
                            }
                        }

                    }
                }

                // Reached only when no dialog was shown above, so each case gets one message.
                if (!MainPage.isNetworkAvailable(this)) {
                    // Mensagem a ser exibida ao usuário
                    ConnectionAlert.show(this);
                } else {

                    // Both conditions matter. Zero children gives an allowance of 0 and so the
                    // toast. A quota of 0 from WorkScheduleConfig would do the same.
                    if ((WorkScheduleConfig.getChildCount() > 0) && (WorkScheduleConfig.getFamilyAllowance() > 0)) {
                        // Nothing is put in the intent; the result screen reads the
                        // WorkScheduleConfig statics set above.
                        MainPage.pendingIntent = new Intent(Salario_Familia.this, Salario_Familia_Result.class);
                        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        startActivity(MainPage.pendingIntent);
                    } else {

                        Toast.makeText(this, "Você não tem direito ao SALÁRIO FAMÍLIA!", Toast.LENGTH_LONG).show();

                    }
                }

            }
        }

    }

    private void onCalculateClicked(View v) {

        // If an input method is active, toggleSoftInput flips the keyboard's state, which closes
        // it when it is open.
        InputMethodManager mgr = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (mgr.isActive()) {
            mgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }

        calcularBeneficio();

    }

    private void resetVariaveis() {
        // Sets the salary text from the resource lbl_Real_Zerado and the child count to 0.
        edSalario.setText(getString(R.string.lbl_Real_Zerado));
        edNumFilhos.setText("0");
        // Moving back to position 0 makes the listeners store code 0, so a calculation right after
        // clearing is refused until new choices are made.
        spCategoria.setSelection(0);
        spSituacao.setSelection(0);
        edSalario.requestFocus();
    }

    private void onClearClicked(View v) {
        resetVariaveis();
    }

    private void localizarObjetos() {

        spCategoria = findViewById(R.id.sp_Categoria);
        spSituacao = findViewById(R.id.sp_Situacao);
        btnLimpar = findViewById(R.id.btn_Limpar);
        btnCalcular = findViewById(R.id.btn_Calcular);
        edSalario = findViewById(R.id.ed_Salario);
        edNumFilhos = findViewById(R.id.ed_Num_Filhos);

    }

    @Override
    public void onBackPressed() {

        // Unlike the result screens, leaving this form shows no interstitial.
        MainPage.pendingIntent = new Intent(Salario_Familia.this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_salario_familia);
        setSupportActionBar(findViewById(R.id.Toolbar));

        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true); //botão voltar
        }

        localizarObjetos();

        // The connection check here decides whether the form is usable at all; calcularBeneficio
        // checks again before opening the result.
        if (!MainPage.isNetworkAvailable(this)) {
            // Mensagem a ser exibida ao usuário
            ConnectionAlert.show(this);
        } else {
            // meu_spinner draws the closed spinner, and the platform layout draws the drop-down
            // rows.
            ArrayAdapter<String> adapterCategoria = new ArrayAdapter<>(this, R.layout.meu_spinner, lValores);
            adapterCategoria.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spCategoria.setAdapter(adapterCategoria);

            ArrayAdapter<String> adapterSituacao = new ArrayAdapter<>(this, R.layout.meu_spinner, lSituacao);
            adapterSituacao.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spSituacao.setAdapter(adapterSituacao);

            // The listeners are attached only after the adapters are set, and only on this branch.
            atacharListeners();
        }
    }

}
