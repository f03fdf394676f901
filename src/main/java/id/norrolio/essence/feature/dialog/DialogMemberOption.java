/*
 * Shows a bottom sheet of member actions (details, edit, delete) and reports the chosen action as
 * an integer. The constructor binds the rows and hides delete according to the user type read from
 * PrefManager. Each row gets a click handler that calls the listener and then closes the sheet.
 * Only one listener is held, and setting another replaces it.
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

public class DialogMemberOption extends BottomSheetDialog {
    LinearLayout deleteBtn, editBtn, detailsBtn;
    private OnOptionClickedListener listener;
    ImageButton closeBtn;

    public DialogMemberOption(@NonNull Context context) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        View v = getLayoutInflater().inflate(R.layout.dialog_member_option, null);
        deleteBtn = v.findViewById(R.id.deleteBtn);
        editBtn = v.findViewById(R.id.editBtn);
        closeBtn = v.findViewById(R.id.closeBtn);
        detailsBtn = v.findViewById(R.id.detailsBtn);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The comparison ignores case, so a stored "Penyewa" or "PENYEWA" hides the delete row,
        // and any other value shows it.
        if(PrefManager.grabString("user_type_name").equalsIgnoreCase("penyewa")){
            deleteBtn.setVisibility(View.GONE);
        } else {
            deleteBtn.setVisibility(View.VISIBLE);
        }

        detailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    // Codes are fixed by row: 1 for details, 2 for edit, 3 for delete. The
                    // listener runs before dismiss, and with no listener set the tap still closes
                    // the sheet.
                    listener.onClicked(1);
                }
                dismiss();
            }
        });
        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onClicked(2);
                }
                dismiss();
            }
        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onClicked(3);
                }
                dismiss();
            }
        });

        setContentView(v);
    }

    /**
     * Not chainable. Set it before show, otherwise a tap only closes the sheet.
     */
    public void setOnOptionClickedListener(OnOptionClickedListener clickedListener){
        listener = clickedListener;
    }

    public interface OnOptionClickedListener{
        void onClicked(int index);
    }
}
