/*
 * Lets the user view, edit, check and store the payroll settings: unhealthiness basis, night-shift
 * type and percent, DSR day counts and overtime percents. onCreate copies each setting from the
 * default SharedPreferences into the static WorkScheduleConfig, using fallback values for keys
 * never written, and then shows those values on the radio buttons and fields. Radio clicks change
 * WorkScheduleConfig in memory right away. Save reads every view again, checks the fields in a
 * fixed order and writes all eight keys only when every check passes. Restore defaults writes the
 * same factory values to the views, the preferences and WorkScheduleConfig.
 */
package com.quarelia.ebeneficios.principal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;

import app.schedule.WorkScheduleConfig;

import util.ConnectionAlert;

/**
 * Stores no settings of its own: the values live in WorkScheduleConfig and the preferences, and
 * the fields below only hold the views that bindViews looks up.
 */
public class Configuracoes extends AppCompatActivity {
            // Button
    private Button btnDefault, btnSave;
            // RadioButton
    private RadioButton rbMinimumWage;  // Cálculos baseados no Salário Mínimo
    private RadioButton rbBaseSalary;   // Cálculos baseados no Salário Base (Mês)
    private RadioButton rbUrban;        // Percentual para trabalhadores URBANOS (Padrão)
    private RadioButton rbRural;        // Percentual para trabalhadores RURAIS
    private RadioButton rbOther;        // Percentual para outros trabalhadores (Manual)
            // EditText
    private EditText edNightPercent;        // Percentual de Adicional Noturno
    private EditText edUsefulDaysDsr;       // Quantidade de dias úteis para cálculos do DSR
    private EditText edHolidayDsr;          // Quantidade de domingos e feriados para cálculos do DSR
    private EditText edOvertimeWeekday;     // Percentual de Horas Extras - de Segunda à Sexta
    private EditText edOvertimeSaturday;    // Percentual de Horas Extras - aos Sábados
    private EditText edOvertimeSundayHoliday; // Percentual de Horas Extras - aos Domingos e Feriados

    @Override
    public void onBackPressed() {
        // Returns to MainPage with FLAG_ACTIVITY_CLEAR_TOP, so a MainPage already in the task is
        // brought forward and the activities above it, this one included, are finished instead of
        // a new copy being stacked. super.onBackPressed is not called. The intent is kept in the
        // shared static MainPage.pendingIntent.
        MainPage.pendingIntent = new Intent(this, MainPage.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_configuracoes);
        // Must run before the code below, which reads the radio buttons and fields that bindViews
        // assigns.
        bindViews();

        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);

        // MainPage.actionBar is a shared static that each screen overwrites with its own bar. The
        // null check guards the call when no bar is attached.
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Inicializa o acesso as preferências do usuário
        Welcome.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Recupera os valores salvos das preferências do usuário ou usa os valores padrão
        WorkScheduleConfig.setUnhealthinessBasis(Welcome.sharedPreferences.getString("Insalub_Calcular_Por", "M")); // Padrão Salário Mínimo (M)
        // Each getter returns the factory value when the key has never been written. On a first
        // launch, for example, Perc_Adic_Not reads 20 and Dias_Uteis_DSR reads 26. These are the
        // same values restoreDefaults writes.
        WorkScheduleConfig.setNightShiftType(Welcome.sharedPreferences.getString("Tipo_Adic_Not", "U")); // Padrão Urbano (U)
        WorkScheduleConfig.setNightShiftPercent(Welcome.sharedPreferences.getInt("Perc_Adic_Not", 20)); // Valor padrão (20%)
        WorkScheduleConfig.setUsefulDaysDsr(Welcome.sharedPreferences.getInt("Dias_Uteis_DSR", 26)); // Valor padrão (26 dias)
        WorkScheduleConfig.setSundaysHolidaysDsr(Welcome.sharedPreferences.getInt("Dom_Fer_DSR", 4)); // Valor padrão (4 dias)
        WorkScheduleConfig.setOvertimeWeekdayPercent(Welcome.sharedPreferences.getInt("Perc_HE_Seg_Sex", 50)); // Valor padrão, Seg à Sex (50%)
        WorkScheduleConfig.setOvertimeSaturdayPercent(Welcome.sharedPreferences.getInt("Perc_HE_Sab", 50)); // Valor padrão, Sábados (50%)
        WorkScheduleConfig.setOvertimeSundayHolidayPercent(Welcome.sharedPreferences.getInt("Perc_HE_Dom_Fer", 100)); // Valor padrão, Dom e Feriados (100%)

        // Exibe na tela os valores salvos ou capturados
            // RadioButton
        if (WorkScheduleConfig.getUnhealthinessBasis().equals("M")) { rbMinimumWage.setChecked(true); }
            else { rbBaseSalary.setChecked(true); }
        // Any stored type other than U or R, including the O that saveSettings writes, checks the
        // Other button.
        if (WorkScheduleConfig.getNightShiftType().equals("U")) { rbUrban.setChecked(true); }
            else { if (WorkScheduleConfig.getNightShiftType().equals("R")) { rbRural.setChecked(true); }
                else { rbOther.setChecked(true); }}
            // EditText
        edNightPercent.setText(String.valueOf(WorkScheduleConfig.getNightShiftPercent()));
        edUsefulDaysDsr.setText(String.valueOf(WorkScheduleConfig.getUsefulDaysDsr()));
        edHolidayDsr.setText(String.valueOf(WorkScheduleConfig.getSundaysHolidaysDsr()));
        edOvertimeWeekday.setText(String.valueOf(WorkScheduleConfig.getOvertimeWeekdayPercent()));
        edOvertimeSaturday.setText(String.valueOf(WorkScheduleConfig.getOvertimeSaturdayPercent()));
        edOvertimeSundayHoliday.setText(String.valueOf(WorkScheduleConfig.getOvertimeSundayHolidayPercent()));

        // The click handlers are attached only when online. Offline, ConnectionAlert is shown and
        // the buttons and radio buttons get no handlers, so nothing can be saved or restored from
        // this screen.
        if (!MainPage.isNetworkAvailable(this)) { ConnectionAlert.show(this); }
        else { setupListeners(); }
    }

    /**
     * Must run after setContentView, since findViewById looks up these ids in act_configuracoes
     * and returns null for all of them before the layout is set.
     */
    private void bindViews(){
        btnDefault = findViewById(R.id.btn_Padrao);
        btnSave = findViewById(R.id.btn_Salvar);
        rbMinimumWage = findViewById(R.id.rb_Salario_Minimo);
        rbBaseSalary = findViewById(R.id.rb_Salario_Base);
        rbUrban = findViewById(R.id.rb_Urbano);
        rbRural = findViewById(R.id.rb_Rural);
        rbOther = findViewById(R.id.rb_Outros);
        edNightPercent = findViewById(R.id.ed_Perc_Adic_Not);
        edUsefulDaysDsr = findViewById(R.id.ed_Dias_Uteis_DSR);
        edHolidayDsr = findViewById(R.id.ed_Dom_Fer_DSR);
        edOvertimeWeekday = findViewById(R.id.ed_Perc_HE_Seg_Sex);
        edOvertimeSaturday = findViewById(R.id.ed_Perc_HE_Sab);
        edOvertimeSundayHoliday = findViewById(R.id.ed_Perc_HE_Dom_Fer);
    }

    /**
     * Radio clicks only change WorkScheduleConfig and the night-percent field. Nothing reaches the
     * preferences until a Save passes every check.
     */
    private void setupListeners() {
        rbMinimumWage.setOnClickListener(this::onMinimumWageSelected);
        rbBaseSalary.setOnClickListener(this::onBaseSalarySelected);
        rbUrban.setOnClickListener(this::onUrbanSelected);
        rbRural.setOnClickListener(this::onRuralSelected);
        rbOther.setOnClickListener(this::onOtherSelected);

        btnDefault.setOnClickListener(this::onDefaultClick);
        btnSave.setOnClickListener(this::onSaveClick);
    }

    /**
     * Stores the same basis code that saveSettings uses: M here for minimum wage, B in the handler
     * below for base salary.
     */
    private void onMinimumWageSelected(View view) {
        if (rbMinimumWage.isChecked()) {
            WorkScheduleConfig.setUnhealthinessBasis("M");
        }
    }

    private void onBaseSalarySelected(View view) {
        if (rbBaseSalary.isChecked()) {
            WorkScheduleConfig.setUnhealthinessBasis("B");
        }
    }

    /**
     * Urban fixes the night percent at 20 and locks the field. The type code U itself is stored
     * only when Save runs.
     */
    private void onUrbanSelected(View view) {
        if (rbUrban.isChecked()) {
            WorkScheduleConfig.setNightShiftPercent(20);
            edNightPercent.setText(String.valueOf(WorkScheduleConfig.getNightShiftPercent()));
            edNightPercent.setEnabled(false); // Desabilita a edição do adicional noturno
        }
    }

    /**
     * Rural fixes the percent at 25 and locks the field. Save still checks the value against the
     * 20 minimum.
     */
    private void onRuralSelected(View view) {
        if (rbRural.isChecked()) {
            WorkScheduleConfig.setNightShiftPercent(25);
            edNightPercent.setText(String.valueOf(WorkScheduleConfig.getNightShiftPercent()));
            edNightPercent.setEnabled(false); // Desabilita a edição do adicional noturno
        }
    }

    /**
     * Other resets the field to 20 as a starting value, unlocks it and moves focus there so the
     * user can type a higher percent.
     */
    private void onOtherSelected(View view) {
        if (rbOther.isChecked()) {
            WorkScheduleConfig.setNightShiftPercent(20);
            edNightPercent.setText(String.valueOf(WorkScheduleConfig.getNightShiftPercent()));
            edNightPercent.setEnabled(true); // Habilita a edição do adicional noturno
            edNightPercent.requestFocus();
        }
    }

    private void onDefaultClick(View view) {
        restoreDefaults();
    }

    private void onSaveClick(View view) {
        saveSettings();
    }

    /**
     * Checks in this order and stops at the first failure: night percent at least 20, useful days
     * at least 24, Sundays and holidays at least 4, their sum from 28 to 31, then weekday,
     * Saturday and Sunday/holiday overtime at least 50, 50 and 100. Each parsed value is passed to
     * WorkScheduleConfig before its check, so a rejected number stays in memory while the
     * preferences keep the last saved values.
     */
    private void saveSettings() {
        // Salva Insalubridade Calcular Por
        if (rbMinimumWage.isChecked()) { WorkScheduleConfig.setUnhealthinessBasis("M");  }
            else { WorkScheduleConfig.setUnhealthinessBasis("B"); }
        // Salva Tipo Adicional Noturno
        if (rbUrban.isChecked()) { WorkScheduleConfig.setNightShiftType("U"); }
            else { if (rbRural.isChecked()) { WorkScheduleConfig.setNightShiftType("R"); }
                else { WorkScheduleConfig.setNightShiftType("O"); }}
        // Salva Percentual Adicional Noturno
        try { WorkScheduleConfig.setNightShiftPercent(Integer.parseInt(edNightPercent.getText().toString()));
            // MainPage.validInput holds the result of the parse just above: true when the text
            // was an integer, false otherwise. On a failed parse the setter is skipped, so the
            // previous value stays and only this flag rejects the field.
            MainPage.validInput = true;
        } catch (NumberFormatException e) {
            MainPage.validInput = false;
        }
        // Typing 15, for example, stores 15 and then fails the < 20 test. An empty or non-numeric
        // field fails through validInput, even when the old percent still held is valid.
        if (WorkScheduleConfig.getNightShiftPercent() < 20 || !MainPage.validInput) {
            MainPage.showMessageDialog(this,"Percentual INVÁLIDO do adicional noturno!\n\nO valor mínimo é 20% de acordo com a CLT.\n\nCorrija por favor!");
            edNightPercent.requestFocus();
        } else { // Salva Dias Uteis DSR
            try { WorkScheduleConfig.setUsefulDaysDsr(Integer.parseInt(edUsefulDaysDsr.getText().toString()));
                MainPage.validInput = true;
            } catch (NumberFormatException e) {
                MainPage.validInput = false;
            }
            // Values below 24 are rejected here, for example 23. The only upper bound comes from
            // the sum check below.
            if (WorkScheduleConfig.getUsefulDaysDsr() < 24 || !MainPage.validInput) {
                MainPage.showMessageDialog(this,"DSR INVÁLIDO!\n\nO nº mínimo de DIAS ÚTEIS nos meses é 24 dias.\n\nCorrija por favor!");
                edUsefulDaysDsr.requestFocus();
            } else { // Salva Domingos e Feriados
                try { WorkScheduleConfig.setSundaysHolidaysDsr(Integer.parseInt(edHolidayDsr.getText().toString()));
                    MainPage.validInput = true;
                } catch (NumberFormatException e) {
                    MainPage.validInput = false;
                }
                if (WorkScheduleConfig.getSundaysHolidaysDsr() < 4 || !MainPage.validInput) {
                    MainPage.showMessageDialog(this,"DSR Inválido!\n\nO nº mínimo de DOMINGOS e FERIADOS nos meses é 4 dias.\n\nCorrija por favor!");
                    edHolidayDsr.requestFocus();
                } else {
                    // The two counts must add up to a real month length. 26 + 4 = 30 and 24 + 4 =
                    // 28 pass, while 27 + 5 = 32 shows "Não existe MÊS com 32 dias". No field gets
                    // focus on this failure.
                    if ((WorkScheduleConfig.getUsefulDaysDsr() + (WorkScheduleConfig.getSundaysHolidaysDsr())) < 28 || ((WorkScheduleConfig.getUsefulDaysDsr() + (WorkScheduleConfig.getSundaysHolidaysDsr())) > 31)) {
                        MainPage.showMessageDialog(this,"Não existe MÊS com " + (WorkScheduleConfig.getUsefulDaysDsr() + WorkScheduleConfig.getSundaysHolidaysDsr()) + " dias.\n\nCorrija por favor!");
                    } else { // Salva Percentual Hora Extra Segunda à Sexta
                        try { WorkScheduleConfig.setOvertimeWeekdayPercent(Integer.parseInt(edOvertimeWeekday.getText().toString()));
                            MainPage.validInput = true;
                        } catch (NumberFormatException e) {
                            MainPage.validInput = false;
                        }
                        // From this check on, a failure shows its dialog without moving focus to
                        // the field.
                        if (WorkScheduleConfig.getOvertimeWeekdayPercent() < 50 || !MainPage.validInput) {
                            MainPage.showMessageDialog(this,"Percentual INVÁLIDO da HORA EXTRA de SEGUNDA À SEXTA!\n\nO valor mínimo é 50% de acordo com a CLT.\n\nCorrija por favor!");
                        } else { // Salva Percentual Hora Extra aos Sábados
                            try { WorkScheduleConfig.setOvertimeSaturdayPercent(Integer.parseInt(edOvertimeSaturday.getText().toString()));
                                MainPage.validInput = true;
                            } catch (NumberFormatException e) {
                                MainPage.validInput = false;
                            }
                            if (WorkScheduleConfig.getOvertimeSaturdayPercent() < 50 || !MainPage.validInput) {
                                MainPage.showMessageDialog(this,"Percentual INVÁLIDO da HORA EXTRA aos SÁBADOS!\n\nO valor mínimo é 50% de acordo com a CLT.\n\nCorrija por favor!");
                            } else { // Salva Percentual Hora Extra aos Domingos e Feriados
                                try { WorkScheduleConfig.setOvertimeSundayHolidayPercent(Integer.parseInt(edOvertimeSundayHoliday.getText().toString()));
                                    MainPage.validInput = true;
                                } catch (NumberFormatException e) {
                                    MainPage.validInput = false;
                                }
                                // Only when this last check passes are the preferences written, so
                                // a failure at any earlier step leaves all eight stored keys
                                // unchanged.
                                if (WorkScheduleConfig.getOvertimeSundayHolidayPercent() < 100 || !MainPage.validInput) {
                                    MainPage.showMessageDialog(this,"Percentual INVÁLIDO da HORA EXTRA aos DOMINGOS e FERIADOS!\n\nO valor mínimo é 100% de acordo com a CLT.\n\nCorrija por favor!");
                                } else {
                                    // Persiste tudo
                                    Welcome.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                                    // Both string codes and all six integers go through one
                                    // editor. apply updates the in-memory preferences at once and
                                    // writes to disk in the background, so the success dialog does
                                    // not wait for the disk write.
                                    SharedPreferences.Editor editor = Welcome.sharedPreferences.edit();
                                    editor.putString("Insalub_Calcular_Por", WorkScheduleConfig.getUnhealthinessBasis());
                                    editor.putString("Tipo_Adic_Not", WorkScheduleConfig.getNightShiftType());
                                    editor.putInt("Perc_Adic_Not", WorkScheduleConfig.getNightShiftPercent());
                                    editor.putInt("Dias_Uteis_DSR", WorkScheduleConfig.getUsefulDaysDsr());
                                    editor.putInt("Dom_Fer_DSR", WorkScheduleConfig.getSundaysHolidaysDsr());
                                    editor.putInt("Perc_HE_Seg_Sex", WorkScheduleConfig.getOvertimeWeekdayPercent());
                                    editor.putInt("Perc_HE_Sab", WorkScheduleConfig.getOvertimeSaturdayPercent());
                                    editor.putInt("Perc_HE_Dom_Fer", WorkScheduleConfig.getOvertimeSundayHolidayPercent());
                                    editor.apply();
                                    MainPage.showTitledMessageDialog(this, "Configurações", "Configurações SALVAS com SUCESSO!");
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Restores the views, the stored preferences and the values the calculators read. Calling
     * setChecked does not fire the click listeners, so the enabled state of edNightPercent is left
     * as it was.
     */
    private void restoreDefaults() {
        rbMinimumWage.setChecked(true);
        rbBaseSalary.setChecked(false);
        rbUrban.setChecked(true);
        edNightPercent.setText(String.valueOf(20));
        edUsefulDaysDsr.setText(String.valueOf(26));
        edHolidayDsr.setText(String.valueOf(4));
        edOvertimeWeekday.setText(String.valueOf(50));
        edOvertimeSaturday.setText(String.valueOf(50));
        edOvertimeSundayHoliday.setText(String.valueOf(100));

        // Persiste o padrão de fábrica
        Welcome.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Writes the same values as the onCreate fallbacks, so the next onCreate shows the same
        // numbers whether or not the keys exist.
        SharedPreferences.Editor editor = Welcome.sharedPreferences.edit();
        editor.putString("Insalub_Calcular_Por", "M");
        editor.putString("Tipo_Adic_Not", "U");
        editor.putInt("Perc_Adic_Not", 20);
        editor.putInt("Dias_Uteis_DSR", 26);
        editor.putInt("Dom_Fer_DSR", 4);
        editor.putInt("Perc_HE_Seg_Sex", 50);
        editor.putInt("Perc_HE_Sab", 50);
        editor.putInt("Perc_HE_Dom_Fer", 100);
        editor.apply();
        // WorkScheduleConfig is updated as well, so code that reads it sees the defaults without
        // reloading the preferences.
        WorkScheduleConfig.setUnhealthinessBasis("M");
        WorkScheduleConfig.setNightShiftType("U");
        WorkScheduleConfig.setNightShiftPercent(20);
        WorkScheduleConfig.setUsefulDaysDsr(26);
        WorkScheduleConfig.setSundaysHolidaysDsr(4);
        WorkScheduleConfig.setOvertimeWeekdayPercent(50);
        WorkScheduleConfig.setOvertimeSaturdayPercent(50);
        WorkScheduleConfig.setOvertimeSundayHolidayPercent(100);
        MainPage.showTitledMessageDialog(this, "Configurações", "Valores padrão restaurados com SUCESSO!");
    }
}
