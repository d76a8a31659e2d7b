/*
 * Watches one EditText and, after every edit, rebuilds its text from the digits alone, reading
 * them as cents. It then writes the text back with the cursor at the end.
 */
package util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats the typed digits as pt-BR money, read as cents: "R$ 1.234,56". The space after "R$" is a
 * plain space, so MainPage.parseCurrency reads the text back.
 */
public class MoneyTextWatcher implements TextWatcher {

    /**
     * Weak so the watcher does not keep the field alive; once the field is collected,
     * afterTextChanged does nothing.
     */
    private final WeakReference<EditText> editTextRef;
    private final DecimalFormat format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR")));

    public MoneyTextWatcher(EditText editText) {
        this.editTextRef = new WeakReference<>(editText);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        EditText editText = editTextRef.get();
        if (editText == null) return;
        String digits = editable.toString().replaceAll("[^0-9]", "");
        // An emptied field becomes "R$ 0,00" rather than blank.
        if (digits.isEmpty()) digits = "0";
        // Digits 123456 become 1234.56 and "R$ 1.234,56". Typing 7 after that gives 1234567, so
        // "R$ 12.345,67". Leading zeros vanish: 0005 gives "R$ 0,05".
        String formatted = "R$ " + format.format(new BigDecimal(digits).movePointLeft(2));
        if (formatted.equals(editable.toString())) return;
        // Detached during setText so that the change does not re-enter this method, then attached
        // again for the next edit.
        editText.removeTextChangedListener(this);
        editText.setText(formatted);
        editText.setSelection(formatted.length());
        editText.addTextChangedListener(this);
    }
}
