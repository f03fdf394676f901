/*
 * Shows a bottom sheet of maintenance rate items and hands the tapped item back to the caller. It
 * reuses the dialog_mainten_rate layout that DialogMaintenArea also inflates. The constructor
 * binds the views and calls initSetup, which creates the owned list and its adapter once.
 * setupData replaces the items in place, and a tap goes to the listener set through
 * setOnPilihListsner, together with the dialog so the listener can close it.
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
import id.norrolio.essence.holder.MaintenRateBindView;
import id.norrolio.essence.pojos.maintenance.MaintenanceRateResponse;

import java.util.ArrayList;
import java.util.List;

public class DialogMaintenRate extends BottomSheetDialog {
    private List<MaintenanceRateResponse.Datum> payList;
    private Context context;
    TextView titleTxt;
    ImageButton closeBtn;
    RecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;
    private OnPilihListener onPilihListener;

    /**
     * Generic, so each assignment receives the field's view type, such as ImageButton for
     * closeBtn, without a cast.
     */
    private <T extends View> T findView(View parentView, @IdRes int resourceId) {
        return parentView.findViewById(resourceId);
    }

    public DialogMaintenRate(@NonNull Context mContext) {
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

        // Depends on recyclerView being bound above. It creates payList and adapter, which
        // setupData and the click handler rely on later.
        initSetup();

        setContentView(view);
    }

    private void initSetup() {
        payList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(payList).onCreateVHolder(new MaintenRateBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        adapter.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View itemView, int pos, boolean isLongClicked, int selectedStat) {
                // Without a listener a tap does nothing, and the sheet does not close itself. pos
                // maps straight into payList, so a tap on the third row sends 2 and the third
                // Datum passed to setupData.
                if(onPilihListener != null){
                    onPilihListener.onValue(DialogMaintenRate.this, pos, payList.get(pos));
                }
            }
        });
    }

    public void setupData(List<MaintenanceRateResponse.Datum> payList){
        // The field keeps pointing at the list given to the adapter. Only its contents change, and
        // notifyDataSetChanged then redraws all rows. An empty argument leaves the sheet with no
        // rows.
        this.payList.clear();
        this.payList.addAll(payList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Overloads Dialog's setTitle(CharSequence). A String argument resolves here and updates
     * titleTxt inside the sheet.
     */
    public void setTitle(String title){
        titleTxt.setText(title);
    }

    public DialogMaintenRate setOnPilihListsner(OnPilihListener listener){
        onPilihListener = listener;
        return this;
    }

    public interface OnPilihListener{
        void onValue(BottomSheetDialog dialog, int pos, MaintenanceRateResponse.Datum pay);
    }
}
