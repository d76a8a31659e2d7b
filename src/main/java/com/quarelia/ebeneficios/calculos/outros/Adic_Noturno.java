/*
 * Night-shift premium input screen. It reads the gross salary, an hours base chosen in a spinner,
 * an optional 12/36 divisor or specific workload, and a number of night hours. Each input is
 * validated in turn and stored in the static WorkScheduleConfig. Once all of them pass, it records
 * the hours-base label in MainPage.lastName, runs IrrfHelper on the salary, derives the DSR on the
 * premium and the INSS on both, then opens Adic_Noturno_Result, which reads the same static state.
 * onCreate binds views first and stops early without a network connection; otherwise it sets up
 * ads, the spinner adapter and then the listeners.
 */
package com.quarelia.ebeneficios.calculos.outros;

import android.app.Activity;
import android.content.Context;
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

import util.ConnectionAlert;
import util.MoneyTextWatcher;

public class Adic_Noturno extends AppCompatActivity {

    /**
     * Its position is copied into WorkScheduleConfig.setBaseHorasIndex, and positions 5 and 6
     * reveal the divisor and specific-workload inputs below.
     */
    private Spinner baseHorasSpinner;
    private EditText salaryField;
    private EditText qtdeHorasField;
    private EditText divisorPadraoField;
    private EditText cargaHorariaField;
    /**
     * Wraps the divisor input and is visible only while spinner position 5 is selected.
     */
    private LinearLayout layoutDivisorPadrao;
    /**
     * Wraps the specific-workload input and is visible only while spinner position 6 is selected.
     */
    private LinearLayout layoutBaseEspecifica;
    private Button btnCalcular;
    private Button btnLimpar;

    private void bindViews() {
        // nativeAdContainer is a static on MainPage, so this repoints that shared field at this
        // screen's layout.
        MainPage.nativeAdContainer = findViewById(R.id.LL_NativeAd);
        baseHorasSpinner     = findViewById(R.id.sp_Base_Horas);
        btnCalcular          = findViewById(R.id.btn_Calcular);
        btnLimpar            = findViewById(R.id.btn_Limpar);
        salaryField          = findViewById(R.id.ed_Salario);
        cargaHorariaField    = findViewById(R.id.ed_Carga_Horaria);
        qtdeHorasField       = findViewById(R.id.ed_Qtde_Hrs);
        divisorPadraoField   = findViewById(R.id.ed_Div_Padrao);
        layoutDivisorPadrao  = findViewById(R.id.LL_Div_Padrao);
        layoutBaseEspecifica = findViewById(R.id.LL_Base_Especifica);
    }

    private void setupListeners() {
        // calculate reads this field through MainPage.parseCurrency rather than a plain number
        // parse.
        salaryField.addTextChangedListener(new MoneyTextWatcher(salaryField));
        baseHorasSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The index is stored before the branches, so the branches, calculate and
                // applyBaseHours all see the same value.
                WorkScheduleConfig.setBaseHorasIndex(position);
                // Both optional fields are reset to 180 and 220 on every selection, so a value
                // typed under position 5 or 6 is lost when another position is picked. For
                // example, choosing position 3 hides both fields and leaves 180 and 220, which
                // still parse cleanly later.
                if (WorkScheduleConfig.getBaseHorasIndex() == 5) {
                    layoutDivisorPadrao.setVisibility(View.VISIBLE);
                    divisorPadraoField.setText("180");
                    // Focus moves only to the field that has just become visible.
                    divisorPadraoField.requestFocus();
                } else {
                    layoutDivisorPadrao.setVisibility(View.GONE);
                    divisorPadraoField.setText("180");
                }
                if (WorkScheduleConfig.getBaseHorasIndex() == 6) {
                    layoutBaseEspecifica.setVisibility(View.VISIBLE);
                    cargaHorariaField.setText("220");
                    cargaHorariaField.requestFocus();
                } else {
                    layoutBaseEspecifica.setVisibility(View.GONE);
                    cargaHorariaField.setText("220");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With nothing selected the base falls back to index 0, which applyBaseHours maps
                // to "220".
                WorkScheduleConfig.setBaseHorasIndex(0);
            }
        });
        btnCalcular.setOnClickListener(this::onCalcularClick);
        btnLimpar.setOnClickListener(this::onLimparClick);
    }

    /**
     * This puts the divisor and workload fields back to their defaults and the spinner back at
     * position 0.
     */
    private void clearFields() {
        salaryField.setText(getString(R.string.lbl_Real_Zerado));
        divisorPadraoField.setText("180");
        cargaHorariaField.setText("220");
        qtdeHorasField.setText(getString(R.string.lbl_Inteiro_Zerado));
        baseHorasSpinner.setSelection(0);
        layoutDivisorPadrao.setVisibility(View.GONE);
        layoutBaseEspecifica.setVisibility(View.GONE);
    }

    private void calculate() {
        // All shared results are zeroed and the defaults restored first, so a run that fails
        // validation cannot leave values from an earlier calculation in WorkScheduleConfig.
        WorkScheduleConfig.setSalary(0);
        WorkScheduleConfig.setAdicionalNoturno(0);
        WorkScheduleConfig.setValorHoraNoturna(0);
        WorkScheduleConfig.setQtdeHorasNoturnas(0);
        WorkScheduleConfig.setValorHora(0);
        WorkScheduleConfig.setCargaHoraria(220);
        WorkScheduleConfig.setDivisorPadrao(180);

        try {
            // The amount passes through the shared statics MainPage.lastAmount and lastValue
            // before it reaches setSalary.
            MainPage.lastAmount = MainPage.parseCurrency(salaryField.getText().toString());
            MainPage.lastValue = String.valueOf(MainPage.lastAmount);
            WorkScheduleConfig.setSalary(Double.parseDouble(MainPage.lastValue));
            // validInput is one shared flag that every parse below overwrites, so each check has
            // to read it right after its own parse.
            MainPage.validInput = true;
        } catch (NumberFormatException ignored) {
            MainPage.validInput = false;
        }

        // Unparsable text is rejected, and so is a zero or negative salary. Each failing check
        // shows a dialog and returns, so the later steps never run on bad input.
        if (WorkScheduleConfig.getSalary() <= 0 || !MainPage.validInput) {
            MainPage.showMessageDialog(this, "Salário Bruto INVÁLIDO!");
            salaryField.requestFocus();
            return;
        }

        try {
            // The divisor is parsed whatever the spinner position, but only position 5 enforces
            // it. At other positions the field still holds the 180 set by the listener.
            WorkScheduleConfig.setDivisorPadrao(Integer.parseInt(divisorPadraoField.getText().toString()));
            MainPage.validInput = true;
        } catch (NumberFormatException ignored) {
            MainPage.validInput = false;
        }

        // For example, position 5 with 170 typed fails because 170 < 180, while 200 passes.
        if (WorkScheduleConfig.getBaseHorasIndex() == 5 && (WorkScheduleConfig.getDivisorPadrao() < 180 || !MainPage.validInput)) {
            MainPage.showMessageDialog(this, "DIVISOR PADRÃO da escala 12/36 está INVÁLIDO! O valor mínimo é 180 horas.");
            divisorPadraoField.requestFocus();
            return;
        }

        try {
            // The workload is checked only at position 6, where it must parse and be greater than
            // zero.
            WorkScheduleConfig.setCargaHoraria(Integer.parseInt(cargaHorariaField.getText().toString()));
            MainPage.validInput = true;
        } catch (NumberFormatException ignored) {
            MainPage.validInput = false;
        }

        if (WorkScheduleConfig.getBaseHorasIndex() == 6 && (WorkScheduleConfig.getCargaHoraria() <= 0 || !MainPage.validInput)) {
            MainPage.showMessageDialog(this, "Carga horária específica inválida!");
            cargaHorariaField.requestFocus();
            return;
        }

        try {
            // Hours are parsed as a double, so a fractional count such as 7.5 is accepted.
            WorkScheduleConfig.setQtdeHorasNoturnas(Double.parseDouble(qtdeHorasField.getText().toString()));
            MainPage.validInput = true;
        } catch (NumberFormatException ignored) {
            MainPage.validInput = false;
        }

        // The percentage is not entered on this screen. It is read from WorkScheduleConfig and
        // must already be at least 20 for the run to continue.
        if (WorkScheduleConfig.getQtdeHorasNoturnas() <= 0 || WorkScheduleConfig.getNightShiftPercent() < 20 || !MainPage.validInput) {
            MainPage.showMessageDialog(this, "Nº de horas e/ou percentual INVÁLIDOS! Percentual mínimo é 20% e as HE maior que ZERO.");
            return;
        }

        // applyBaseHours runs only after every input has passed, just before the IrrfHelper call.
        applyBaseHours();
        // The DSR below scales whatever premium WorkScheduleConfig holds after this call by
        // Sundays/holidays over useful days. For example, a premium of 100 with 25 useful days and
        // 5 Sundays/holidays gives 100 / 25 * 5 = 20.
        IrrfHelper.calculateOvertime(WorkScheduleConfig.getSalary());
        // DSR on the night additional
        WorkScheduleConfig.setNightDsr(WorkScheduleConfig.getAdicionalNoturno() / WorkScheduleConfig.getUsefulDaysDsr() * WorkScheduleConfig.getSundaysHolidaysDsr());
        // INSS is computed on the premium plus its DSR, which is 100 + 20 = 120 in the example
        // above.
        IrrfHelper.calculateInss(WorkScheduleConfig.getAdicionalNoturno() + WorkScheduleConfig.getNightDsr());

        // Without a network the computed values stay in WorkScheduleConfig, but no result screen
        // opens.
        if (!MainPage.isNetworkAvailable(this)) {
            ConnectionAlert.show(this);
        } else {
            MainPage.pendingIntent = new Intent(this, Adic_Noturno_Result.class);
            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance of the
            // target in the task instead of stacking another copy.
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            safedk_Activity_startActivity(this, MainPage.pendingIntent);
        }
    }

    /**
     * Indices outside 0 to 6 leave MainPage.lastName unchanged. For 5 and 6 the raw field text is
     * used as it stands.
     */
    private void applyBaseHours() {
        // For example, index 2 stores "180", and index 5 with the divisor field reading "200"
        // stores "200".
        if (WorkScheduleConfig.getBaseHorasIndex() == 0) MainPage.lastName = "220";
        if (WorkScheduleConfig.getBaseHorasIndex() == 1) MainPage.lastName = "200";
        if (WorkScheduleConfig.getBaseHorasIndex() == 2) MainPage.lastName = "180";
        if (WorkScheduleConfig.getBaseHorasIndex() == 3) MainPage.lastName = "170";
        if (WorkScheduleConfig.getBaseHorasIndex() == 4) MainPage.lastName = "150";
        if (WorkScheduleConfig.getBaseHorasIndex() == 5) MainPage.lastName = divisorPadraoField.getText().toString();
        if (WorkScheduleConfig.getBaseHorasIndex() == 6) MainPage.lastName = cargaHorariaField.getText().toString();
    }

    @Override
    public void onBackPressed() {
        // Back starts Calculos_CLT through the start helper instead of calling
        // super.onBackPressed.
        MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedk_Activity_startActivity(this, MainPage.pendingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_adic_noturno);

        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        MainPage.actionBar = getSupportActionBar();
        // The toolbar may not yield an action bar, so the up arrow is enabled only when one
        // exists.
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        bindViews();

        // Without a connection onCreate stops here. The spinner then gets no adapter and no
        // listeners are attached, so Calcular and Limpar have no effect on this instance.
        if (!MainPage.isNetworkAvailable(this)) {
            ConnectionAlert.show(this);
            return;
        }

        if (WorkScheduleConfig.isAdsEnabled()) {
            // A new MainPage object is created only to load the native ad into this activity.
            new MainPage().loadSplashNativeAd(this);
        } else {
            MainPage.nativeAdContainer.setVisibility(View.GONE);
        }

        // Spinner positions follow the order of WorkScheduleConfig.workScheduleLabels, and both
        // the checks for 5 and 6 and applyBaseHours depend on that order.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.meu_spinner, WorkScheduleConfig.workScheduleLabels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        baseHorasSpinner.setAdapter(adapter);
        baseHorasSpinner.setSelection(0);
        // Setting the index directly keeps WorkScheduleConfig in step before the selection
        // listener is attached.
        WorkScheduleConfig.setBaseHorasIndex(0);

        setupListeners();
    }

    private void onCalcularClick(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is toggled only while the input method is active, before the
        // calculation runs.
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        }
        calculate();
    }

    private void onLimparClick(View view) {
        clearFields();
    }

    /**
     * Logs the call, then starts the activity; a null intent is skipped without error.
     */
    public static void safedk_Activity_startActivity(Activity instance, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            instance.startActivity(intent);
        }
    }
}
