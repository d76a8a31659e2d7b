/*
 * Returns a TextWatcher tied to one EditText and one mask. After each edit it rebuilds the whole
 * text from the digits alone and puts it back with the cursor at the end.
 */
package util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Input mask: each '#' of the mask takes one typed digit, every other character is put in as is,
 * e.g. "##/##/####" gives "25/12/2022".
 */
public class MaskFormatter {

    public static TextWatcher create(final EditText editText, final String mask) {
        return new TextWatcher() {
            // Set while setText runs, because setText fires afterTextChanged again on this same
            // watcher and that nested call must return at once.
            private boolean updating;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (updating) return;
                // Starting from the bare digits makes pasted formatted text, or a deleted
                // separator, come out the same as typing the digits.
                String digits = editable.toString().replaceAll("[^0-9]", "");
                StringBuilder out = new StringBuilder();
                int d = 0;
                // Stops when the digits run out, so no literal follows the last digit. With
                // "##/##/####" the digits 123 give "12/3" and 12 gives "12"; digits beyond the
                // mask are dropped.
                for (int i = 0; i < mask.length() && d < digits.length(); i++) {
                    if (mask.charAt(i) == '#') out.append(digits.charAt(d++));
                    else out.append(mask.charAt(i));
                }
                String masked = out.toString();
                // Nothing to do when the text already fits, which also leaves the cursor where it
                // is.
                if (masked.equals(editable.toString())) return;
                updating = true;
                editText.setText(masked);
                editText.setSelection(masked.length());
                updating = false;
            }
        };
    }
}
