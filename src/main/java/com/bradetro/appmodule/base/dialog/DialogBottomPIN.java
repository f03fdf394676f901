/*
 * A bottom-sheet PIN pad. Each on-screen digit button appends its own label text to an EditText, a
 * delete button removes the last character, and a confirm button hands the entered text to a
 * listener. A TextWatcher keeps confirm disabled unless the field holds exactly six characters.
 * show() empties the field each time the sheet opens. Every button shares one click listener that
 * branches on view id.
 */
package com.bradetro.appmodule.base.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradetro.appmodule.R;

public class DialogBottomPIN extends BottomSheetDialog {

    private KonfirmDialogListener listener;

    Button konfirmBtn;
    ImageButton closeBtn;
    Button btn1;
    Button btn2;
    Button btn3;
    Button btn4;
    Button btn5;
    Button btn6;
    Button btn7;
    Button btn8;
    Button btn9;
    Button btn0;
    Button btnDelete;
    EditText pinEdit;
    TextView titleTxt;
    private Context context;

    /**
     * Adding a new button needs two things: a branch here matching its id, and a registration in
     * setupClickListener.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.konfirmBtn) {
                // With no listener set, tapping confirm neither reports the PIN nor closes the
                // sheet.
                if (listener != null) {
                    listener.onKonfirm(view, pinEdit.getText().toString());
                    dismiss();
                }
            } else if (view.getId() == R.id.closeBtn) {
                dismiss();
            } else if (view.getId() == R.id.btn1) {
                // The appended character is the button's label from the layout, so the layout text
                // decides what goes into the PIN.
                pinEdit.append(btn1.getText().toString());
            } else if (view.getId() == R.id.btn2) {
                pinEdit.append(btn2.getText().toString());
            } else if (view.getId() == R.id.btn3) {
                pinEdit.append(btn3.getText().toString());
            } else if (view.getId() == R.id.btn4) {
                pinEdit.append(btn4.getText().toString());
            } else if (view.getId() == R.id.btn5) {
                pinEdit.append(btn5.getText().toString());
            } else if (view.getId() == R.id.btn6) {
                pinEdit.append(btn6.getText().toString());
            } else if (view.getId() == R.id.btn7) {
                pinEdit.append(btn7.getText().toString());
            } else if (view.getId() == R.id.btn8) {
                pinEdit.append(btn8.getText().toString());
            } else if (view.getId() == R.id.btn9) {
                pinEdit.append(btn9.getText().toString());
            } else if (view.getId() == R.id.btn0) {
                pinEdit.append(btn0.getText().toString());
            } else if (view.getId() == R.id.btnDelete) {
                // The guard skips deletion on an empty field. Otherwise the last character is
                // dropped, so "1234" becomes "123". Because setText fires the watcher, confirm is
                // re-evaluated.
                if (pinEdit.length() > 0)
                    pinEdit.setText(pinEdit.getText().toString().substring(0, pinEdit.getText().length() - 1));
            }
        }
    };

    public DialogBottomPIN(@NonNull Context context) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_pin, null);

        setContentView(view);

        konfirmBtn = view.findViewById(R.id.konfirmBtn);
        closeBtn = view.findViewById(R.id.closeBtn);
        btn1 = view.findViewById(R.id.btn1);
        btn2 = view.findViewById(R.id.btn2);
        btn3 = view.findViewById(R.id.btn3);
        btn4 = view.findViewById(R.id.btn4);
        btn5 = view.findViewById(R.id.btn5);
        btn6 = view.findViewById(R.id.btn6);
        btn7 = view.findViewById(R.id.btn7);
        btn8 = view.findViewById(R.id.btn8);
        btn9 = view.findViewById(R.id.btn9);
        btn0 = view.findViewById(R.id.btn0);
        btnDelete = view.findViewById(R.id.btnDelete);
        pinEdit = view.findViewById(R.id.pinEdit);
        titleTxt = view.findViewById(R.id.titleTxt);

        this.context = context;

        // Confirm starts disabled because the watcher only runs on a text change, and an untouched
        // empty field never triggers it.
        konfirmBtn.setEnabled(false);

        // The confirm button is only enabled once exactly six digits are entered
        pinEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the length is checked. Five characters keep confirm disabled and six enable
                // it. The digit buttons keep appending without a limit, so a seventh tap disables
                // it again.
                konfirmBtn.setEnabled(charSequence.length() == 6);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // This must run after all the findViewById calls above, since it dereferences every button
        // field.
        setupClickListener();
    }

    public void setTitleHeader(String title) {
        titleTxt.setText(title);
    }

    private void setupClickListener() {
        konfirmBtn.setOnClickListener(onClickListener);
        closeBtn.setOnClickListener(onClickListener);

        btn1.setOnClickListener(onClickListener);
        btn2.setOnClickListener(onClickListener);
        btn3.setOnClickListener(onClickListener);
        btn4.setOnClickListener(onClickListener);
        btn5.setOnClickListener(onClickListener);
        btn6.setOnClickListener(onClickListener);
        btn7.setOnClickListener(onClickListener);
        btn8.setOnClickListener(onClickListener);
        btn9.setOnClickListener(onClickListener);
        btn0.setOnClickListener(onClickListener);
        btnDelete.setOnClickListener(onClickListener);
    }

    @Override
    public void show() {
        super.show();
        // The field is cleared after showing, so a PIN left from an earlier showing is removed.
        // When the field held text, the watcher then disables confirm again.
        pinEdit.setText("");
    }

    /**
     * The method returns the dialog for chaining.
     */
    public DialogBottomPIN setKonfrimListener(KonfirmDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public interface KonfirmDialogListener {
        /**
         * pin is the raw field text, built from the button labels.
         */
        void onKonfirm(View view, String pin);
    }

}
