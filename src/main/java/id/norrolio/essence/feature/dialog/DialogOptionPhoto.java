/*
 * Shows a bottom sheet asking whether to pick a photo from the gallery or take one with the
 * camera, and reports the choice as an integer. Each option row calls the listener if one is set
 * and then dismisses the sheet. The close button only dismisses.
 */
package id.norrolio.essence.feature.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.norrolio.essence.R;

public class DialogOptionPhoto extends BottomSheetDialog {
    LinearLayout galleryBtn, cameraBtn;
    TextView titleTxt;
    private OnOptionClickedListener listener;
    ImageButton closeBtn;

    public DialogOptionPhoto(@NonNull Context context) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        View v = getLayoutInflater().inflate(R.layout.dialog_option_photo, null);
        cameraBtn = v.findViewById(R.id.cameraBtn);
        galleryBtn = v.findViewById(R.id.galleryBtn);
        titleTxt = v.findViewById(R.id.titleTxt);
        closeBtn = v.findViewById(R.id.closeBtn);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        galleryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onClicked(1);
                }
                dismiss();
            }
        });
        cameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onClicked(2);
                }
                dismiss();
            }
        });

        setContentView(v);
    }

    /**
     * Replaces any previous listener. Set it before show, because a tap with no listener only
     * closes the sheet.
     */
    public void setOnOptionClickedListener(OnOptionClickedListener clickedListener){
        listener = clickedListener;
    }

    public interface OnOptionClickedListener{
        void onClicked(int index);
    }
}
