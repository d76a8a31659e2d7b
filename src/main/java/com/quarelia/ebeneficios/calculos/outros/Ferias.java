package com.quarelia.ebeneficios.calculos.outros;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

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

/**
 * Vacation pay screen. Results are passed to Ferias_Result through static fields here and in
 * WorkScheduleConfig, so the result screen shows whatever the last completed calcular() run left
 * there.
 */
public class Ferias extends AppCompatActivity {

    // ====================== VIEW FIELDS ======================
    private Button clearButton,     // Botão de "Limpar" os campos de entrada
            calcButton,     // Botão de "Calcular" o resultado das Férias
            helpButton;     // Botão de "Ajuda" sobre o que é cada campo

    private EditText   salaryField,    // Salário BRUTO
            extraField,      // Ganhos EXTRAS
            dependentsField, // Qtde de Dependentes
            absencesField,   // Qtde de Faltas
            daysField;       // Qtde de Dias a usufruir

    private RadioButton abonoYesRadio,      // Abono de Férias - SIM
            abonoNoRadio,       // Abono de Férias - NÃO
            thirteenthYesRadio, // 1ª Parcela do 13º - SIM
            thirteenthNoRadio;  // 1ª Parcela do 13º - NÃO

    /**
     * Static so Ferias_Result can read it. It decides whether the abono rows are listed.
     */
    public static boolean hasAbono = false;        // Se usufrui abono ou não
    public static double grossTotal;               // Soma do valor das férias com 1/3 de férias
    public static double abonoValue;               // Valor do abono pecuniário caso usufrua
    public static double abonoThird;               // Valor do 1/3 do abono pecuniário caso usufrua
    public static double extraEarnings;            // Média dos ganhos extras
    public static double thirteenthInstallment;    // Valor da primeira parcela do 13º, se optado
    public static int typedDays;                   // Dias informados, antes dos descontos por faltas

    // ============================ LISTENERS ============================
    private void setListeners() {
        // TextWatcher para todos os campos que serão formatados em R$
        salaryField.addTextChangedListener(new MoneyTextWatcher(salaryField));
        // Both money fields get the currency mask. calcular() strips the mask with
        // MainPage.parseCurrency before parsing.
        extraField.addTextChangedListener(new MoneyTextWatcher(extraField));
        // Campo número de dias a usufruir de Férias
        daysField.setOnFocusChangeListener((view, hasFocus) -> {
            // Indica se o cursor do campo está visível
            daysField.setCursorVisible(hasFocus);
            // Valida a quantidade de dias de férias que a pessoa vai usufruir
            try {
                // Runs on both focus gain and focus loss. Empty or non-numeric text throws
                // NumberFormatException, which leaves the previously stored day count unchanged.
                WorkScheduleConfig.setDays(Integer.parseInt(daysField.getText().toString()));
                MainPage.validInput = true;
                // Menos de 30 dias de férias indica abono pecuniário
                if (WorkScheduleConfig.getDays() < 30) {
                    abonoYesRadio.setChecked(true);
                } else {
                    abonoNoRadio.setChecked(true);
                }
            } catch (NumberFormatException nfe) {
                MainPage.validInput = false;
            }
            // Verifica se a quantidade de dias de férias informados é válida e o TryCatch não gerou uma Exception
            if ((WorkScheduleConfig.getDays() < 0 || WorkScheduleConfig.getDays() > 31) || !MainPage.validInput) {
                // Only warns and asks for focus again. The out-of-range value stays stored until
                // calcular() validates it.
                MainPage.showMessageDialog(Ferias.this, "Qtde de dias inválidos! Faixa vai de 1 à 31 dias.");
                daysField.requestFocus();
            }
        });
        // Botão de "Limpar"
        clearButton.setOnClickListener(view -> limpar());
        // Botão de "Calcular"
        calcButton.setOnClickListener(view -> calcular());
        // Botão de "Ajuda"
        helpButton.setOnClickListener(view -> {
            MainPage.showTitledMessageDialog(Ferias.this,
                    "Média dos Ganhos Extras","Conforme o artigo 142 da CLT, calcula-se o valor médio dos últimos 12 meses dos ganhos referentes as " +
                            "HORAS EXTRAS, ADICIONAL NOTURNO, PERICULOSIDADE e INSALUBRIDADE. Ao somar as médias de cada um desses ganhos, o total é conhecido como a " +
                            "MÉDIA DOS GANHOS EXTRAS."
            );
        });
    }

    // ============================ CALCULAR ============================
    private void calcular() {
        // Zera os valores das variáveis utilizadas nos cálculos
        WorkScheduleConfig.setSalary(0);
        WorkScheduleConfig.setExtraBase(0);
        WorkScheduleConfig.setIrrfBase(0);
        WorkScheduleConfig.setGrossBase(0);
        WorkScheduleConfig.setVacationBase(0);
        WorkScheduleConfig.setVacationThird(0);
        WorkScheduleConfig.setAbsences(0);
        // abonoValue and abonoThird must be zeroed here. They are assigned only when abono is
        // checked, but the gross total below always adds them.
        extraEarnings = 0;
        grossTotal = 0;
        abonoValue = 0;
        abonoThird = 0;
        hasAbono = false;
        thirteenthInstallment = 0;
        WorkScheduleConfig.setDependents(0);
        WorkScheduleConfig.setInssRate("0%");      // Porcentagem utilizada de cada Taxa INSS e IRRF
        WorkScheduleConfig.setIrrfRate("0%");

        // Valida salário BRUTO
        try {
            // The parsed currency value goes through String and back to double. As a side effect,
            // MainPage.lastAmount and MainPage.lastValue keep the last parsed amount. A
            // NumberFormatException from either step marks the input invalid.
            WorkScheduleConfig.setSalary(Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount = MainPage.parseCurrency(salaryField.getText().toString()))));
            MainPage.validInput = true;
        } catch (NumberFormatException nfe) {
            MainPage.validInput = false;
        }

        // Verifica se o salário BRUTO informado não é menor igual a Zero e se o TryCatch não irá gerar uma Exception
        if ((WorkScheduleConfig.getSalary() <= 0) || !MainPage.validInput) {
            MainPage.showMessageDialog(Ferias.this, "Salário inválido!");
            salaryField.requestFocus();
            return;
        }

        // Valida ganhos extras
        try {
            extraEarnings = Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount = MainPage.parseCurrency(extraField.getText().toString())));
            MainPage.validInput = true;
        } catch (NumberFormatException nfe) {
            MainPage.validInput = false;     // Se ocorrer a validação com campos não numéricos
        }

        // Verifica se os ganhos extras informados não é menor que Zero e se o TryCatch não irá gerar uma Exception
        if ((extraEarnings < 0) || !MainPage.validInput) {
            MainPage.showMessageDialog(Ferias.this, "GANHOS EXTRAS inválido.");
            extraField.requestFocus();
            return;
        }

        // Valida a quantidade de dependentes
        try {
            // An empty field fails parseInt and is reported as invalid. It is not treated as zero
            // dependents.
            WorkScheduleConfig.setDependents(Integer.parseInt(dependentsField.getText().toString()));
            MainPage.validInput = true;
        } catch (NumberFormatException nfe) {
            MainPage.validInput = false;
        }

        // Verifica se a quantidade de dependentes não é negativo e se o TryCatch não irá gerar uma Exception
        if ((WorkScheduleConfig.getDependents() < 0) || !MainPage.validInput) {
            MainPage.showMessageDialog(Ferias.this, "Nº de DEPENDENTES inválido.");
            dependentsField.requestFocus();
            return;
        }

        // Valida a quantidade de dias de faltas
        try {
            WorkScheduleConfig.setAbsences(Integer.parseInt(absencesField.getText().toString()));
            MainPage.validInput = true;
        } catch (NumberFormatException nfe) {
            MainPage.validInput = false;
        }

        // Verifica se a qtde de faltas injustificadas não é menor que Zero e se o TryCatch não irá gerar uma Exception
        if ((WorkScheduleConfig.getAbsences() < 0) || !MainPage.validInput) {
            MainPage.showMessageDialog(Ferias.this, "Qtde de faltas injustificadas inválida.");
            absencesField.requestFocus();
            return;
        }
        // Valida o número de dias de férias que a pessoa vai usufruir, de 1 a 31 dias
        try {
            // Days are parsed again here because the focus listener may not have fired since the
            // last edit. This also re-syncs the abono radio before the abono branch reads it.
            WorkScheduleConfig.setDays(Integer.parseInt(daysField.getText().toString()));
            MainPage.validInput = true;
            if (WorkScheduleConfig.getDays() < 30) {
                abonoYesRadio.setChecked(true);
            } else {
                abonoNoRadio.setChecked(true);
            }
        } catch (NumberFormatException nfe) {
            MainPage.validInput = false;
        }

        // Verifica se a quantidade de dias de férias informado é menor igual a Zero ou maior que 31 ou se o TryCatch gerou uma Exception
        if ((WorkScheduleConfig.getDays()) <= 0 || (WorkScheduleConfig.getDays() > 31) || !MainPage.validInput) {
            MainPage.showMessageDialog(Ferias.this, "Qtde de dias inválidos! Faixa permitida de 1 à 31 dias.");
            daysField.requestFocus();
            return;
        }

        typedDays = WorkScheduleConfig.getDays();
        // Se optou pela 1ª parcela do 13º salário, ela vale metade do salário
        if (thirteenthYesRadio.isChecked()) {
            // Half of the gross salary only. Extra earnings are not included.
            thirteenthInstallment = WorkScheduleConfig.getSalary() / 2;
        }
        // Se a qtde de faltas for de 6 à 14 dias descontar 6 dias das Férias
        if ((WorkScheduleConfig.getAbsences() > 5) && (WorkScheduleConfig.getAbsences() <= 14)) {
            // Absence bands are mutually exclusive: 0–5 keep all days, 6–14 lose 6, 15–23 lose 12,
            // 24–32 lose 18, above 32 lose everything. The cut applies to the typed days, not to
            // 30. Example: 30 days with 10 absences gives 24 days; 20 days with 15 absences gives
            // 8.
            WorkScheduleConfig.setDays(WorkScheduleConfig.getDays() - 6);
        }
        // Se a qtde de faltas for de 15 à 23 dias descontar 12 dias das Férias
        if ((WorkScheduleConfig.getAbsences()) > 14 && (WorkScheduleConfig.getAbsences() <= 23)) {
            WorkScheduleConfig.setDays(WorkScheduleConfig.getDays() - 12);
        }
        // Se a qtde de faltas for de 24 à 32 dias descontar 18 dias das Férias
        if ((WorkScheduleConfig.getAbsences()) > 23 && (WorkScheduleConfig.getAbsences() <= 32)) {
            WorkScheduleConfig.setDays(WorkScheduleConfig.getDays() - 18);
        }
        // Se a qtde de faltas for maior que 32 dias não há dias de Férias
        if ((WorkScheduleConfig.getAbsences()) > 32) {
            WorkScheduleConfig.setDays(0);
        }
        // Verifica se a pessoa não ficou sem direito a férias após os descontos de faltas injustificadas
        if (WorkScheduleConfig.getDays() <= 0) {
            // Any result of zero or less stops here, not only the above-32 case. Example: 10 days
            // with 24 absences gives -8.
            MainPage.showMessageDialog(Ferias.this, "NÃO EXISTE FÉRIAS A USUFRUIR POIS VOCÊ TEM MAIS DE 32 DIAS DE FALTAS INJUSTIFICADAS!");
            salaryField.requestFocus();
            return;
        }

        // Vencimento do período de férias usufruído (Valor das Férias)
        WorkScheduleConfig.setVacationBase(((WorkScheduleConfig.getSalary() + extraEarnings) / 30) * WorkScheduleConfig.getDays());
        // 1/3 do período de férias
        WorkScheduleConfig.setVacationThird(WorkScheduleConfig.getVacationBase() / 3);
        // Somatório dos vencimentos de férias e 1/3 do período de férias
        grossTotal = WorkScheduleConfig.getVacationBase() + WorkScheduleConfig.getVacationThird();

        // Se optar por abono pecuniário calcular o valor dos dias vendidos e 1/3 de abono
        if (abonoYesRadio.isChecked()) {
            // Abono uses the same daily rate, (salary + extras) / 30, times the days left out of
            // 30. The sold days come from the typed days, before absence cuts. Example: salary 3000, extras
            // 0, 20 days gives a daily rate of 100, vacation 2000, vacation third 666.67, abono
            // 1000, abono third 333.33.
            hasAbono = true;
            abonoValue  = ((WorkScheduleConfig.getSalary() + extraEarnings) / 30) * (30 - typedDays);      // Vencimento dos dias de abono pecuniário
            abonoThird  = abonoValue / 3;      // 1/3 de Abono Pecuniário a receber
        }
        // Repassa o valor das férias com 1/3 para o cálculo dos descontos
        IrrfHelper.calculateInss(grossTotal);
        // Valor BRUTO menos as contribuições do INSS
        WorkScheduleConfig.setIrrfBase(grossTotal - WorkScheduleConfig.getInssValue());
        // Descontar o valor referente aos dependentes (será descontado da base e depois será calculado o IRRF)
        if (WorkScheduleConfig.getDependents() > 0) {
            // Each dependent subtracts getDeducaoIrrfDependente() from the base. Nothing here stops the
            // base from going below zero.
            WorkScheduleConfig.setIrrfBase(WorkScheduleConfig.getIrrfBase() - (WorkScheduleConfig.getDependents() * WorkScheduleConfig.getDeducaoIrrfDependente()));
        }
        IrrfHelper.calculateIrrf(WorkScheduleConfig.getIrrfBase());
        // Somatório BRUTO de todos os vencimentos (férias + 1/3 férias + abono pecuniário e seu 1/3 (se houver)) + 1ª parcela do 13º salário se optado
        WorkScheduleConfig.setTotalGross(grossTotal + abonoValue + abonoThird + thirteenthInstallment);
        // Somatório dos descontos obrigatórios (INSS + IRRF)
        WorkScheduleConfig.setTotalDiscounts(WorkScheduleConfig.getInssValue() + WorkScheduleConfig.getIrrfValue());
        // Verifica se tem conexão antes de abrir a próxima janela
        if (!MainPage.isNetworkAvailable(Ferias.this)) {
            // Offline, no result screen opens. The computed values stay in the static fields.
            ConnectionAlert.show(Ferias.this);
        } else {
            // Activity que irá mostrar o resultado das Férias
            MainPage.pendingIntent = new Intent(Ferias.this, Ferias_Result.class);
            // Reaproveita a Activity se ela já estiver na pilha
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Abre a tela de resultados
            startActivitySafe(Ferias.this,MainPage.pendingIntent);
        }
    }

    // ============================ LIMPAR ============================
    private void limpar() {
        // Zera os valores de todos os campos
        salaryField.setText(R.string.lbl_Real_Zerado);
        extraField.setText(R.string.lbl_Real_Zerado);
        dependentsField.setText(R.string.lbl_Inteiro_Zerado);
        absencesField.setText(R.string.lbl_Inteiro_Zerado);
        daysField.setText(R.string.lbl_Inteiro_Zerado);
        // Desabilita os campo Abono Pecuniário
        abonoYesRadio.setChecked(false);
        // After clearing, both abono radios are disabled, so the abono choice comes only from the
        // days field during calculation.
        abonoYesRadio.setEnabled(false);
        abonoNoRadio.setChecked(true);
        abonoNoRadio.setEnabled(false);
        // Desmarca os RadioButons de 13º salário
        thirteenthYesRadio.setChecked(false);
        // With both 13th radios unchecked, no installment is added.
        thirteenthNoRadio.setChecked(false);
    }

    // ============================ FINDBYID ============================
    private void findById() {
        // Botões
        clearButton = findViewById(R.id.btn_Limpar);
        calcButton = findViewById(R.id.btn_Calcular);
        helpButton = findViewById(R.id.btn_Ajuda);
        // Campos
        salaryField = findViewById(R.id.ed_Salario);
        extraField = findViewById(R.id.ed_Ganhos_Extras);
        dependentsField = findViewById(R.id.ed_Dependentes);
        absencesField = findViewById(R.id.ed_Faltas);
        daysField = findViewById(R.id.ed_Qtde_Dias);
        // RadioButons
        abonoYesRadio = findViewById(R.id.rb_Sim);
        abonoNoRadio = findViewById(R.id.rb_Nao);
        thirteenthYesRadio = findViewById(R.id.rb_13Salario_Sim);
        thirteenthNoRadio = findViewById(R.id.rb_13Salario_Nao);
    }

    // ============================ ONBACKPRESSED ============================
    @Override
    public void onBackPressed() {
        // super is not called. Back always returns to Calculos_CLT, and FLAG_ACTIVITY_CLEAR_TOP
        // removes activities above it if it is already in the task.
        MainPage.pendingIntent = new Intent(Ferias.this, Calculos_CLT.class);
        // Reaproveita a Activity se ela já estiver na pilha
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Abre a tela anterior
        startActivitySafe(Ferias.this,MainPage.pendingIntent);
    }

    // ============================ ONCREATE ============================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Listeners are attached only when online. Offline, the alert is shown and the buttons and
        // fields do nothing. The 30-day default is also set only in the online branch.
        super.onCreate(savedInstanceState);
        // Define o layout xml
        setContentView(R.layout.act_ferias);

        // Pega a Toolbar utilizada na View
        setSupportActionBar((Toolbar) findViewById(R.id.Toolbar));
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Procura todos os componentes do Layout pelo ID do XML
        findById();

        // Verifica se tem conexão
        if (!MainPage.isNetworkAvailable(Ferias.this)) {
            // Avisa que não há conexão
            ConnectionAlert.show(Ferias.this);
        } else {
            // Inicializar a variável que será referente a quantidade de dias de Férias que a pessoa vai usufruir com o valor inicial (padrão) de 30 dias.
            WorkScheduleConfig.setDays(30);
            // Ouvintes dos campos e dos botões
            setListeners();
        }
    }

    // Abre a Activity somente se a Intent não for nula
    public static void startActivitySafe(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // The log call runs even when the intent is null. A null intent is then ignored.
        if (intent == null) return;
        activity.startActivity(intent);
    }
}
