/*
 * A bottom sheet lists a set of strings in a NumberPicker and, when the confirm button is tapped,
 * passes the chosen zero-based index and its trimmed text to a listener before closing. The
 * setters return the dialog so calls can be chained. setupData has to be called before the user
 * can confirm, because the click handler reads the stored values array.
 */
package com.bradetro.appmodule.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradetro.appmodule.R;

import java.util.List;

public class BottomSheetOption extends BottomSheetDialog {

    TextView titleTxt;
    ImageButton closeBtn;
    NumberPicker numberPicer;
    Button pilihBtn;

    private String[] values;
    private OnPilihListener onPilihListener;

    public BottomSheetOption(@NonNull Context context) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_option, null);

        titleTxt = view.findViewById(R.id.titleTxt);
        closeBtn = view.findViewById(R.id.closeBtn);
        numberPicer = view.findViewById(R.id.numberPicer);
        pilihBtn = view.findViewById(R.id.pilihBtn);

        pilihBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPilihListener != null) {
                    // The picker's minimum is 0, so its value is also an array index. For example,
                    // picker value 2 reports position 2 and values[2] with surrounding spaces
                    // removed.
                    onPilihListener.onValue(BottomSheetOption.this, numberPicer.getValue(), values[numberPicer.getValue()].trim());
                }
                // The sheet closes on confirm whether or not a listener was set.
                dismiss();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
    }

    public BottomSheetOption setupData(List<String> dataCategories) {
        values = dataCategories.toArray(new String[0]);

        numberPicer.setMinValue(0);
        // The range runs from 0 to size minus 1, so three items give 0..2. The list must not be
        // empty, because the picker rejects a negative maximum.
        numberPicer.setMaxValue(dataCategories.size() - 1);
        // There is one label per picker value, so the array length equals the maximum value plus
        // one.
        numberPicer.setDisplayedValues(values);
        // Wrapping is off, so scrolling stops at the first and last entries.
        numberPicer.setWrapSelectorWheel(false);
        return this;
    }

    public BottomSheetOption setupData(String[] values) {
        // The caller's array is kept as is, without a copy, so later changes to it appear in the
        // values returned on confirm.
        this.values = values;

        numberPicer.setMinValue(0);
        numberPicer.setMaxValue(values.length - 1);
        numberPicer.setDisplayedValues(values);
        numberPicer.setWrapSelectorWheel(false);
        return this;
    }

    public BottomSheetOption setTitle(String title) {
        titleTxt.setText(title);
        return this;
    }

    public BottomSheetOption setOnPilihListsner(OnPilihListener onPilihListsner) {
        this.onPilihListener = onPilihListsner;
        return this;
    }

    public BottomSheetOption setButtonText(String text) {
        pilihBtn.setText(text);
        return this;
    }

    public interface OnPilihListener {
        void onValue(BottomSheetDialog dialog, int position, String value);
    }
}
