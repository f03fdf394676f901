/*
 * Offers a bottom sheet that lists plain strings and reports which one the user taps. The
 * constructor binds the title, close button and list, then initSetup creates the backing list and
 * the adapter once. setupData later swaps the shown strings in place. A tap is passed, with the
 * dialog itself, to the listener set through setOnPilihListsner, and the sheet stays open unless
 * that listener dismisses it.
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
import id.norrolio.essence.holder.MaintenAreaBindView;

import java.util.ArrayList;
import java.util.List;

public class DialogMaintenArea extends BottomSheetDialog {
    private List<String> payList;
    private Context context;
    TextView titleTxt;
    ImageButton closeBtn;
    RecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;
    private OnPilihListener onPilihListener;

    /**
     * Generic, so the result takes the type of the field it is assigned to, for example TextView
     * for titleTxt, without an explicit cast.
     */
    private <T extends View> T findView(View parentView, @IdRes int resourceId) {
        return parentView.findViewById(resourceId);
    }

    public DialogMaintenArea(@NonNull Context mContext) {
        super(mContext, R.style.CustomBottomSheetDialogTheme);
        context = mContext;
        View view = getLayoutInflater().inflate(R.layout.dialog_mainten_rate, null);
        titleTxt = findView(view, R.id.titleTxt);
        closeBtn = findView(view, R.id.closeBtn);
        recyclerView = findView(view, R.id.recyclerView);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Must run after the views are bound, because it configures recyclerView. It must also run
        // before any setupData call, which needs payList and adapter to exist.
        initSetup();

        setContentView(view);
    }

    private void initSetup() {
        payList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(payList).onCreateVHolder(new MaintenAreaBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        adapter.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View itemView, int pos, boolean isLongClicked, int selectedStat) {
                // A tap before a listener is set is ignored. pos indexes payList directly, so with
                // ["A","B"] a tap on the second row passes 1 and "B".
                if(onPilihListener != null){
                    onPilihListener.onValue(DialogMaintenArea.this, pos, payList.get(pos));
                }
            }
        });
    }

    public void setupData(List<String> payList){
        // Clears and refills the same list object that was handed to the adapter instead of
        // replacing the field, then notifies so every row is rebound. Later changes to the
        // caller's list are not seen.
        this.payList.clear();
        this.payList.addAll(payList);
        adapter.notifyDataSetChanged();
    }

    /**
     * With a String argument Java picks this overload over Dialog's setTitle(CharSequence), so it
     * changes the layout's title view rather than the window title.
     */
    public void setTitle(String title){
        titleTxt.setText(title);
    }

    public DialogMaintenArea setOnPilihListsner(OnPilihListener listener){
        onPilihListener = listener;
        return this;
    }

    public interface OnPilihListener{
        void onValue(BottomSheetDialog dialog, int pos, String pay);
    }
}
