package id.norrolio.essence.feature.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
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
 * Bottom sheet of the payment methods for a bill. Rows whose gateway is "header" are section
 * titles and cannot be picked. A "doku" gateway pays through DOKU's page; "narobil" gives a payment
 * code. Picking a row marks it and reports it, but leaves the sheet open; the dialog is passed to
 * the listener so it can dismiss.
 */
public class DialogPayment extends BottomSheetDialog {
    private List<PaymentMethodBean> payList;
    private Context context;
    TextView titleTxt;
    ImageButton closeBtn;
    RecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;
    private OnPilihListener onPilihListener;

    private <T extends View> T findView(View parentView, @IdRes int resourceId) {
        return parentView.findViewById(resourceId);
    }

    public DialogPayment(@NonNull Context mContext) {
        super(mContext, R.style.CustomBottomSheetDialogTheme);
        context = mContext;
        View view = getLayoutInflater().inflate(R.layout.dialog_payment, null);
        titleTxt = findView(view, R.id.titleTxt);
        closeBtn = findView(view, R.id.closeBtn);
        recyclerView = findView(view, R.id.recyclerView);

        titleTxt.setText(R.string.payment_method);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        initSetup();

        // Set here so the caller can look up the sheet's design_bottom_sheet right after
        // construction.
        setContentView(view);
    }

    private void initSetup() {
        payList = new ArrayList<>();
        payList.add(new PaymentMethodBean("header", context.getString(R.string.virtual_account), "", 0, "", false));
        payList.add(new PaymentMethodBean(Constants.NAROBIL, context.getString(R.string.mandiri_virtual_account),
                Constants.VA_TIPE, R.drawable.ic_mandiri, Constants.BANK_MANDIRI, false));
        payList.add(new PaymentMethodBean("header", context.getString(R.string.convenience_store), "", 0, "", false));
        payList.add(new PaymentMethodBean(Constants.NAROBIL, "Indomaret",
                Constants.VA_TIPE, R.drawable.ic_indomaret, Constants.INDOMARET, false));
        payList.add(new PaymentMethodBean(Constants.NAROBIL, "Alfamart",
                Constants.VA_TIPE, R.drawable.ic_alfamart, Constants.ALFAMART, false));
        payList.add(new PaymentMethodBean("header", context.getString(R.string.card_and_wallet), "", 0, "", false));
        payList.add(new PaymentMethodBean(Constants.DOKU, context.getString(R.string.pay_credit_card),
                Constants.CC_TIPE, R.drawable.ic_pay_credit_card, Constants.DOKU, false));
        payList.add(new PaymentMethodBean(Constants.DOKU, context.getString(R.string.doku_wallet),
                Constants.WALLET, R.drawable.ic_pay_doku_wallet, Constants.DOKU_WALLET, false));

        adapter = new BaseRecyclerAdapter<>(payList).onCreateVHolder(new PayMethodBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View itemView, int pos, boolean isLoading, int currentSize) {
                setSelected(pos);
                if (onPilihListener != null) {
                    onPilihListener.onValue(DialogPayment.this, pos, payList.get(pos));
                }
            }
        });
    }

    /**
     * Shows the check mark on the row at index only. An index outside the list clears every mark.
     */
    public DialogPayment setSelected(int index) {
        for (int i = 0; i < payList.size(); i++) {
            payList.get(i).setSelected(i == index);
        }
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Replaces any earlier listener; null stops reporting picks.
     */
    public DialogPayment setOnPilihListsner(OnPilihListener listener) {
        onPilihListener = listener;
        return this;
    }

    public interface OnPilihListener {
        void onValue(BottomSheetDialog dialog, int index, PaymentMethodBean method);
    }
}
