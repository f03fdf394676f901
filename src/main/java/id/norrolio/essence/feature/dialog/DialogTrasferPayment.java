/*
 * Shows a bottom sheet of four fixed banks, shown as PayMethodBindView rows with dividers between
 * them. The constructor inflates the same layout as the payment sheet, changes only the title and
 * wires the close button to dismiss. It fills the list and then attaches the view. A tap passes
 * the dialog, the row index and the bank's bean to the listener, if one is set; unlike
 * DialogPayment, no row is marked as selected.
 */
package id.norrolio.essence.feature.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.holder.PayMethodBindView;
import id.norrolio.essence.object.PaymentMethodBean;
import id.norrolio.essence.preference.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of the banks a balance top-up can be transferred to. Picking a bank reports it but
 * leaves the sheet open; the dialog is passed to the listener so it can dismiss.
 */
public class DialogTrasferPayment extends BottomSheetDialog {
    /**
     * Filled once in initSetup; the click handler reads it by the adapter's position.
     */
    private List<PaymentMethodBean> bankList;
    private Context context;
    TextView titleTxt;
    ImageButton closeBtn;
    RecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;
    private OnPilihListener onPilihListener;

    private <T extends View> T findView(View parentView, @IdRes int resourceId) {
        return parentView.findViewById(resourceId);
    }

    public DialogTrasferPayment(@NonNull Context mContext) {
        // The custom theme styles the sheet. The context is kept for the layout manager and the
        // divider in initSetup.
        super(mContext, R.style.CustomBottomSheetDialogTheme);
        context = mContext;
        // Inflated without a parent; setContentView attaches it at the end of the constructor.
        View view = getLayoutInflater().inflate(R.layout.dialog_payment, null);
        titleTxt = findView(view, R.id.titleTxt);
        closeBtn = findView(view, R.id.closeBtn);
        recyclerView = findView(view, R.id.recyclerView);

        titleTxt.setText(R.string.transfer_bank);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Must run after recyclerView is found, because it sets that view's adapter and layout.
        initSetup();

        // Set here so the caller can look up the sheet's design_bottom_sheet right after
        // construction.
        setContentView(view);
    }

    private void initSetup() {
        // Only these four banks have a logo and transfer instructions on the top-up detail screen.
        bankList = new ArrayList<>();
        // The gateway is empty, so none of these rows is a header, and each row starts unselected.
        bankList.add(new PaymentMethodBean("", "BCA", Constants.TRANSFER_TIPE, R.drawable.ic_bca, Constants.BANK_BCA, false));
        bankList.add(new PaymentMethodBean("", "BRI", Constants.TRANSFER_TIPE, R.drawable.ic_bri, Constants.BANK_BRI, false));
        bankList.add(new PaymentMethodBean("", "Mandiri", Constants.TRANSFER_TIPE, R.drawable.ic_mandiri, Constants.BANK_MANDIRI, false));
        bankList.add(new PaymentMethodBean("", "BNI", Constants.TRANSFER_TIPE, R.drawable.ic_bni, Constants.BANK_BNI, false));

        adapter = new BaseRecyclerAdapter<>(bankList).onCreateVHolder(new PayMethodBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Draws a divider between rows of this vertical list.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        adapter.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View itemView, int pos, boolean isLoading, int currentSize) {
                // With no listener set, a tap has no visible effect, since no check mark is shown
                // either.
                if (onPilihListener != null) {
                    onPilihListener.onValue(DialogTrasferPayment.this, pos, bankList.get(pos));
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; null stops reporting picks.
     */
    public DialogTrasferPayment setOnPilihListsner(OnPilihListener listener) {
        // Can be set after show(), because the handler reads this field at the moment of each tap.
        onPilihListener = listener;
        return this;
    }

    public interface OnPilihListener {
        void onValue(BottomSheetDialog dialog, int position, PaymentMethodBean data);
    }
}
