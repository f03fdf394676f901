/*
 * Bottom sheet holding a close button and a RecyclerView; ButterKnife fills both fields from the
 * inflated layout after setContentView, and nothing here attaches an adapter.
 */
package id.norrolio.essence.feature.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.norrolio.essence.R;

public class DialogComments extends BottomSheetDialog {

    @BindView(R.id.closeBtn)
    ImageButton closeBtn;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public DialogComments(Context context) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        View v = getLayoutInflater().inflate(R.layout.dialog_comments, null);
        setContentView(v);
        // Must run before the next line, because closeBtn is null until bind fills it.
        ButterKnife.bind(this, v);
        closeBtn.setOnClickListener(v1 -> dismiss());
    }
}
