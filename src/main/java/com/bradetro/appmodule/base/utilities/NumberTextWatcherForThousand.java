package com.bradetro.appmodule.base.utilities;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigInteger;
import java.text.NumberFormat;

/**
 * Regroups an amount while it is typed, e.g. "150000" shows as "150.000" under the in_ID locale
 * BaseActivity sets. Readers strip the separators again before use.
 */
public class NumberTextWatcherForThousand implements TextWatcher {

    private EditText editText;

    public NumberTextWatcherForThousand(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return;
        }
        String formatted = NumberFormat.getNumberInstance().format(new BigInteger(digits));
        if (formatted.equals(s.toString())) {
            return;
        }
        // Taken off while the text is replaced, or setText would call this watcher again.
        editText.removeTextChangedListener(this);
        editText.setText(formatted);
        editText.setSelection(editText.getText().length());
        editText.addTextChangedListener(this);
    }
}
