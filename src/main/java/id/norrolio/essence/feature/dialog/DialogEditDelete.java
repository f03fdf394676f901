/*
 * Bottom sheet with edit, delete, share and change-status options; each reports a fixed code to
 * one listener and then closes the sheet. The delete option is hidden when the stored
 * user_type_name preference equals "penyewa", ignoring case, and this check runs once in the
 * constructor. Every handler is attached before setContentView. The listener field is read at
 * click time, so it can be set any time before a tap.
 */
package id.norrolio.essence.feature.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.norrolio.essence.R;
import id.norrolio.essence.preference.PrefManager;

public class DialogEditDelete extends BottomSheetDialog {

    LinearLayout deleteBtn;
    LinearLayout editBtn;
    ImageButton closeBtn;
    LinearLayout shareBtn;
    LinearLayout changeStatusBtn;
    private OnOptionClickedListener listener;

    public DialogEditDelete(@NonNull Context context) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        View v = getLayoutInflater().inflate(R.layout.dialog_edit_delete, null);

        deleteBtn = v.findViewById(R.id.deleteBtn);
        editBtn = v .findViewById(R.id.editBtn);
        closeBtn = v.findViewById(R.id.closeBtn);
        shareBtn = v.findViewById(R.id.shareBtn);
        changeStatusBtn = v.findViewById(R.id.changeStatusBtn);


        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // grabString must return a non-null value here, since equalsIgnoreCase is called on its
        // result.
        if(PrefManager.grabString("user_type_name").equalsIgnoreCase("penyewa")){
            deleteBtn.setVisibility(View.GONE);
        }else {
            deleteBtn.setVisibility(View.VISIBLE);
        }

        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes are fixed per button: 1 edit, 2 delete, 3 share, 4 change status. With a
                // null listener the tap only closes the sheet.
                if (listener != null)
                    listener.onClicked(1);
                dismiss();
            }
        });

        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClicked(2);
                dismiss();
            }
        });

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClicked(3);
                dismiss();
            }
        });

        changeStatusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClicked(4);
                dismiss();
            }
        });

        setContentView(v);
    }

    public void setOnOptionClickedListener(OnOptionClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Callers branch on the int code, and no constants name it, so the numbers in the handlers
     * above must stay in step with every caller.
     */
    public interface OnOptionClickedListener {
        void onClicked(int type);
    }
}
