/*
 * Collects admission and dismissal dates, the number of earlier benefit requests and, for
 * categories 0 and 1, the last three salaries, then computes how many installments are due and
 * their value. onCreate sets labels and field visibility from MainPage.workerCategoryIndex, fills
 * the spinner and installs listeners, but only when the network is available. The spinner writes
 * the chosen position into WorkScheduleConfig as the request count. calculate() reads it back,
 * along with the band limits and minimum wage held there. Results go into this class's static
 * fields and MainPage statics, after which the screen opens SD_Parcelas_Result when the count is
 * positive or SD_Direito_Result when it is zero.
 */
package com.quarelia.ebeneficios.calculos.seguro_desemprego;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Seg_Desemprego;

import app.schedule.WorkScheduleConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import util.MaskFormatter;
import util.MoneyTextWatcher;
import util.ConnectionAlert;

public class SD_Parcelas extends AppCompatActivity {

    /**
     * Static results of the last calculate() run; count, value and waitingDays are reset to 0 at
     * its start, while each salary keeps its previous value until it is parsed again.
     */
    public static double averageSalary;
    public static double installmentValue;
    public static double antepenultimateSalary;
    public static double penultimateSalary;
    public static double lastSalary;
    public static int installmentCount;
    public static int waitingDays;

    /**
     * Position 0 is a prompt; positions 1 to 3 become request counts 1, 2 and 3 through the
     * spinner listener.
     */
    private final String[] spinnerItems = {"Toque AQUI", "Minha 1ª solicitação", "Já recebi 1 vez", "Já recebi 2 ou MAIS vezes"};

    private Spinner optionsSpinner;
    private TextView workerLabel;
    private TextView subtitleLabel;
    private EditText admissionDateField;
    private EditText dismissalDateField;
    private EditText salary1Field;
    private EditText salary2Field;
    private EditText salary3Field;
    private Button clearButton;
    private Button calculateButton;

    /**
     * Only looks views up; it must run before setupListeners() and the visibility code in
     * onCreate, which dereference these fields.
     */
    private void bindViews() {
        optionsSpinner = findViewById(R.id.sp_Opcoes);
        workerLabel = findViewById(R.id.lbl_Trabalhador);
        subtitleLabel = findViewById(R.id.lbl_Subtitulo1);

        clearButton = findViewById(R.id.btn_Limpar);
        calculateButton = findViewById(R.id.btn_Calcular);

        admissionDateField = findViewById(R.id.ed_Admissao);
        dismissalDateField = findViewById(R.id.ed_Demissao);
        salary1Field = findViewById(R.id.ed_Salario1);
        salary2Field = findViewById(R.id.ed_Salario2);
        salary3Field = findViewById(R.id.ed_Salario3);
    }

    /**
     * The date masks follow the same dd/MM/yyyy layout that calculate() parses strictly, and each
     * salary field gets its own MoneyTextWatcher instance.
     */
    private void setupListeners() {
        admissionDateField.addTextChangedListener(MaskFormatter.create(admissionDateField, "##/##/####"));
        dismissalDateField.addTextChangedListener(MaskFormatter.create(dismissalDateField, "##/##/####"));

        salary1Field.addTextChangedListener(new MoneyTextWatcher(salary1Field));
        salary2Field.addTextChangedListener(new MoneyTextWatcher(salary2Field));
        salary3Field.addTextChangedListener(new MoneyTextWatcher(salary3Field));

        clearButton.setOnClickListener(view -> onClearClicked(view));
        calculateButton.setOnClickListener(view -> onCalculateClicked(view));

        optionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored as is, so the prompt stores a count of 0, which
                // calculate() rejects with a message.
                WorkScheduleConfig.setRequestCount(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                WorkScheduleConfig.setRequestCount(0);
            }
        });
    }

    private void onClearClicked(View view) {
        clearForm();
    }

    private void onCalculateClicked(View view) {
        calculate();
    }

    /**
     * Resets the salaries to the zero-currency string resource, empties both dates and returns the
     * spinner to the prompt, which through the listener sets the request count back to 0 when the
     * selection changes. Field visibility and MainPage.workerCategoryLabel are then set from the
     * category as onCreate does, and focus moves to the first salary only when the salary fields
     * are visible.
     */
    private void clearForm() {
        salary1Field.setText(R.string.lbl_Real_Zerado);
        salary2Field.setText(R.string.lbl_Real_Zerado);
        salary3Field.setText(R.string.lbl_Real_Zerado);
        admissionDateField.setText("");
        dismissalDateField.setText("");
        optionsSpinner.setSelection(0);

        int category = MainPage.workerCategoryIndex;
        if (category == 2 || category == 3 || category == 4) {
            subtitleLabel.setVisibility(View.GONE);
            salary1Field.setVisibility(View.GONE);
            salary2Field.setVisibility(View.GONE);
            salary3Field.setVisibility(View.GONE);
        } else {
            subtitleLabel.setVisibility(View.VISIBLE);
            salary1Field.setVisibility(View.VISIBLE);
            salary2Field.setVisibility(View.VISIBLE);
            salary3Field.setVisibility(View.VISIBLE);
            salary1Field.requestFocus();
        }

        if (MainPage.workerCategoryIndex == 0) {
            MainPage.workerCategoryLabel = getString(R.string.lbl_Trabalhador_Formal);
        }

        if (MainPage.workerCategoryIndex == 1) {
            MainPage.workerCategoryLabel = getString(R.string.lbl_Bolsa_Qualif_Pro);
        }

        if (MainPage.workerCategoryIndex == 2) {
            MainPage.workerCategoryLabel = getString(R.string.lbl_Empreg_Domestico);
        }

        if (MainPage.workerCategoryIndex == 3) {
            MainPage.workerCategoryLabel = getString(R.string.lbl_Pescador_Artesanal);
        }

        if (MainPage.workerCategoryIndex == 4) {
            MainPage.workerCategoryLabel = getString(R.string.lbl_Trabalhador_Resgatado);
        }
    }

    /**
     * Validates step by step and stops at the first failure with a dialog: dismissal before
     * admission, no request count chosen, then each salary in order. A date that fails strict
     * parsing, such as 31/02/2021, throws ParseException, which skips everything else. Past
     * validation it derives the months worked, installment count, salary average and installment
     * value, then navigates.
     */
    private void calculate() {
        installmentCount = 0;
        installmentValue = 0;
        waitingDays = 0;

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", MainPage.portugueseBrazilLocale);
        dateFormat.setLenient(false);

        try {
            MainPage.startDate = dateFormat.parse(admissionDateField.getText().toString());
            MainPage.endDate = dateFormat.parse(dismissalDateField.getText().toString());

            Calendar dismissalCalendar = GregorianCalendar.getInstance();
            dismissalCalendar.setTime(MainPage.endDate);

            int dismissalDay = dismissalCalendar.get(Calendar.DAY_OF_MONTH);
            int dismissalMonth = dismissalCalendar.get(Calendar.MONTH);
            int dismissalYear = dismissalCalendar.get(Calendar.YEAR);

            // Day, month and year are stored as zero-padded text before any validation, so they
            // change even when a later check rejects the input; the day is read back below as a
            // number.
            WorkScheduleConfig.setDismissalDay(String.format(MainPage.portugueseBrazilLocale, "%02d", dismissalDay));
            // Calendar.MONTH is zero-based, so January (0) is stored as "01".
            WorkScheduleConfig.setDismissalMonth(String.format(MainPage.portugueseBrazilLocale, "%02d", dismissalMonth + 1));
            WorkScheduleConfig.setDismissalYear(String.format(MainPage.portugueseBrazilLocale, "%02d", dismissalYear));

            // Whole days between the dates, truncated by long division of the millisecond
            // difference; admission 01/01/2020 and dismissal 20/01/2021 give 385.
            long totalDays = (MainPage.endDate.getTime() - MainPage.startDate.getTime()) / (24 * 60 * 60 * 1000);

            if (MainPage.endDate.getTime() < MainPage.startDate.getTime()) {
                MainPage.showMessageDialog(this, "Data de DEMISSÃO anterior a data de ADMISSÃO.");
            } else {
                // A dismissal from the 15th of the month on adds 30 days to the worked period
                if (Integer.parseInt(WorkScheduleConfig.getDismissalDay()) < 15) {
                    waitingDays = 0;
                } else {
                    waitingDays = 30;
                }

                // A count of 0 means the spinner prompt is still selected.
                if (WorkScheduleConfig.getRequestCount() == 0) {
                    MainPage.showMessageDialog(this, "Selecione QUANTAS VEZES já solicitou o SEGURO DESEMPREGO.");
                } else {
                    try {
                        MainPage.lastAmount = MainPage.parseCurrency(salary1Field.getText().toString());
                        MainPage.lastValue = String.valueOf(MainPage.lastAmount);
                        // The salary goes through MainPage.lastValue as text. A
                        // NumberFormatException at either step clears validInput, which acts
                        // as the parse-success flag for this field. The same pattern repeats for
                        // the other two salaries.
                        antepenultimateSalary = Double.parseDouble(MainPage.lastValue);

                        MainPage.validInput = true;
                    } catch (NumberFormatException nfe) {
                        MainPage.validInput = false;
                    }

                    // A previous run's antepenultimateSalary survives a failed parse, so
                    // validInput, not the value alone, decides this check; negative amounts are
                    // rejected too.
                    if (antepenultimateSalary < 0 || !MainPage.validInput) {
                        MainPage.showMessageDialog(this, "ANTEPENÚLTIMO SALÁRIO INVÁLIDO!");
                        salary1Field.requestFocus();
                    } else {
                        try {
                            MainPage.lastAmount = MainPage.parseCurrency(salary2Field.getText().toString());
                            MainPage.lastValue = String.valueOf(MainPage.lastAmount);
                            penultimateSalary = Double.parseDouble(MainPage.lastValue);

                            MainPage.validInput = true;
                        } catch (NumberFormatException nfe) {
                            MainPage.validInput = false;
                        }

                        if (penultimateSalary < 0 || !MainPage.validInput) {
                            MainPage.showMessageDialog(this, "PENÚLTIMO SALÁRIO INVÁLIDO!");
                            salary2Field.requestFocus();
                        } else {
                            try {
                                MainPage.lastAmount = MainPage.parseCurrency(salary3Field.getText().toString());
                                MainPage.lastValue = String.valueOf(MainPage.lastAmount);
                                lastSalary = Double.parseDouble(MainPage.lastValue);

                                MainPage.validInput = true;
                            } catch (NumberFormatException nfe) {
                                MainPage.validInput = false;
                            }

                            // Only when all three salaries pass are the installment count and
                            // value derived.
                            if (lastSalary < 0 || !MainPage.validInput) {
                                MainPage.showMessageDialog(this, "ÚLTIMO SALÁRIO INVÁLIDO!");
                                salary3Field.requestFocus();
                            } else {
                                // Number of installments depends on how many times the benefit was requested and on the months worked
                                if (WorkScheduleConfig.getRequestCount() == 1 && (((waitingDays + (totalDays)) / 30) >= 12 && ((waitingDays + (totalDays)) / 30) <= 23)) {
                                    // Worked example: 385 days plus 30 waiting days gives 415 / 30
                                    // = 13 months by long division, so a first request gets 4
                                    // installments. A first request under 12 months matches
                                    // nothing here and keeps the count of 0 set at the top.
                                    installmentCount = 4;
                                } else if (WorkScheduleConfig.getRequestCount() == 1 && ((waitingDays + (totalDays)) / 30) >= 24) {
                                    installmentCount = 5;
                                }

                                // Second request: 9 to 11 months give 3, 12 to 23 give 4, and 24
                                // or more give 5; fewer than 9 leaves 0.
                                if (WorkScheduleConfig.getRequestCount() == 2 && (((waitingDays + (totalDays)) / 30) >= 9 && ((waitingDays + (totalDays)) / 30) <= 11)) {
                                    installmentCount = 3;
                                } else if (WorkScheduleConfig.getRequestCount() == 2 && (((waitingDays + (totalDays)) / 30) >= 12 && ((waitingDays + (totalDays)) / 30) <= 23)) {
                                    installmentCount = 4;
                                } else if (WorkScheduleConfig.getRequestCount() == 2 && ((waitingDays + (totalDays)) / 30) >= 24) {
                                    installmentCount = 5;
                                }

                                // Third or later request: 6 to 11 months give 3, then the same 4
                                // and 5 tiers, and under 6 months leaves 0. The three if-chains
                                // test different request counts, so at most one of them assigns.
                                if (WorkScheduleConfig.getRequestCount() == 3 && (((waitingDays + (totalDays)) / 30) >= 6 && ((waitingDays + (totalDays)) / 30) <= 11)) {
                                    installmentCount = 3;
                                } else if (WorkScheduleConfig.getRequestCount() == 3 && (((waitingDays + (totalDays)) / 30) >= 12 && ((waitingDays + (totalDays)) / 30) <= 23)) {
                                    installmentCount = 4;
                                } else if (WorkScheduleConfig.getRequestCount() == 3 && ((totalDays + waitingDays) / 30) >= 24) {
                                    installmentCount = 5;
                                }

                                // The mean is computed for every category but used in the banding
                                // only for categories 0 and 1; for example, 1500, 1800 and 2100
                                // average to 1800.
                                averageSalary = (antepenultimateSalary + penultimateSalary + lastSalary) / 3.0;

                                int category = MainPage.workerCategoryIndex;
                                // Categories other than 0 and 1 get the minimum wage as
                                // installment value whatever the salaries are.
                                if (category != 0 && category != 1) {
                                    installmentValue = WorkScheduleConfig.getSalarioMinimo();
                                } else {
                                    // Above the third limit the fixed ceiling applies; up to the
                                    // first limit the value is 80% of the average; between the
                                    // second band's start and end it is 80% of the first limit
                                    // plus 50% of the excess over it. With a first limit of 2000
                                    // and an average of 2600, that is 1600 + 300 = 1900. An
                                    // average matching no branch, such as 0, leaves the 0 set at
                                    // the top.
                                    if (averageSalary > WorkScheduleConfig.getSdFx3()) {
                                        installmentValue = WorkScheduleConfig.getSdTetoFx3();
                                    } else {
                                        if (averageSalary > 0 && averageSalary <= WorkScheduleConfig.getSdFx1()) {
                                            installmentValue = (averageSalary * 0.8);
                                        } else {
                                            if (averageSalary > WorkScheduleConfig.getSdFx2Inicio() && averageSalary <= WorkScheduleConfig.getSdFx2Fim()) {
                                                installmentValue = (WorkScheduleConfig.getSdFx1() * 0.8) + ((averageSalary - WorkScheduleConfig.getSdFx1()) * 0.5);
                                            }
                                        }
                                    }
                                }

                                // This floor also lifts the 0 left by an unmatched band, so from
                                // here on installmentValue is at least the minimum wage.
                                if (installmentValue < WorkScheduleConfig.getSalarioMinimo()) {
                                    installmentValue = WorkScheduleConfig.getSalarioMinimo();
                                }

                                // The network is checked again before navigating; offline, the
                                // results stay in the static fields but no screen opens.
                                if (MainPage.isNetworkAvailable(SD_Parcelas.this)) {
                                    // A count of 0 means the months worked did not reach a tier
                                    // for the chosen request count, so the requirements screen
                                    // opens instead.
                                    if (installmentCount > 0) {
                                        MainPage.pendingIntent = new Intent(SD_Parcelas.this, SD_Parcelas_Result.class);
                                    } else {
                                        MainPage.pendingIntent = new Intent(SD_Parcelas.this, SD_Direito_Result.class);
                                    }

                                    MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(MainPage.pendingIntent);
                                } else ConnectionAlert.show(this);
                            }
                        }
                    }
                }
            }
        } catch (ParseException pe) {
            // Only the two date parses throw this; no dialog is shown, so the form simply stays as
            // it is.
            pe.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Returns to Seg_Desemprego without calling super.onBackPressed(); unlike
        // SD_Direito_Result, no interstitial is shown.
        MainPage.pendingIntent = new Intent(this, Seg_Desemprego.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sd_calc);
        setSupportActionBar((Toolbar) findViewById(R.id.Toolbar));
        MainPage.actionBar = getSupportActionBar();

        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        bindViews();

        // Offline, the spinner gets no adapter and setupListeners() is never called, so the
        // buttons, masks and spinner listener stay inactive for this instance.
        if (!MainPage.isNetworkAvailable(this)) {
            ConnectionAlert.show(this);
        } else {
            // Categories 2 to 4 hide the subtitle and salary fields, while 0 and 1 show them.
            // workerLabel is set only here; clearForm() repeats the visibility and
            // MainPage.workerCategoryLabel steps.
            int category = MainPage.workerCategoryIndex;
            if (category == 0) {
                workerLabel.setText(getString(R.string.lbl_Trabalhador_Formal));
                MainPage.workerCategoryLabel = getString(R.string.lbl_Trabalhador_Formal);
                subtitleLabel.setVisibility(View.VISIBLE);
                salary1Field.setVisibility(View.VISIBLE);
                salary2Field.setVisibility(View.VISIBLE);
                salary3Field.setVisibility(View.VISIBLE);
            } else if (category == 1) {
                workerLabel.setText(getString(R.string.lbl_Bolsa_Qualif_Pro));
                MainPage.workerCategoryLabel = getString(R.string.lbl_Bolsa_Qualif_Pro);
                subtitleLabel.setVisibility(View.VISIBLE);
                salary1Field.setVisibility(View.VISIBLE);
                salary2Field.setVisibility(View.VISIBLE);
                salary3Field.setVisibility(View.VISIBLE);
            } else if (category == 2) {
                workerLabel.setText(getString(R.string.lbl_Empreg_Domestico));
                MainPage.workerCategoryLabel = getString(R.string.lbl_Empreg_Domestico);
                subtitleLabel.setVisibility(View.GONE);
                salary1Field.setVisibility(View.GONE);
                salary2Field.setVisibility(View.GONE);
                salary3Field.setVisibility(View.GONE);
            } else if (category == 3) {
                workerLabel.setText(getString(R.string.lbl_Pescador_Artesanal));
                MainPage.workerCategoryLabel = getString(R.string.lbl_Pescador_Artesanal);
                subtitleLabel.setVisibility(View.GONE);
                salary1Field.setVisibility(View.GONE);
                salary2Field.setVisibility(View.GONE);
                salary3Field.setVisibility(View.GONE);
            } else if (category == 4) {
                workerLabel.setText(getString(R.string.lbl_Trabalhador_Resgatado));
                MainPage.workerCategoryLabel = getString(R.string.lbl_Trabalhador_Resgatado);
                subtitleLabel.setVisibility(View.GONE);
                salary1Field.setVisibility(View.GONE);
                salary2Field.setVisibility(View.GONE);
                salary3Field.setVisibility(View.GONE);
            }

            // The adapter is attached before setupListeners(), and focusing the spinner puts the
            // user on the request-count choice first.
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(SD_Parcelas.this, R.layout.meu_spinner, spinnerItems);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            optionsSpinner.setAdapter(spinnerAdapter);
            optionsSpinner.setFocusable(true);
            optionsSpinner.requestFocus();

            setupListeners();
        }
    }
}
