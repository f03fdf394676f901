/*
 * Shows a bottom sheet listing the slot details of an amenity and passes the tapped slot back with
 * its index. Unlike the other list sheets here, the adapter is built in setupData rather than in
 * the constructor. Until data arrives, the list has no adapter and the empty layout stays visible.
 * setTitle and setOnPilihListsner return the dialog for chaining, and a tap does not close the
 * sheet by itself.
 */
package id.norrolio.essence.feature.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.holder.PackageSlotBindView;
import id.norrolio.essence.pojos.amenities.AmenitiesListResponse;

import java.util.ArrayList;
import java.util.List;

public class DialogPackageSlot extends BottomSheetDialog {
    /**
     * Owned by the dialog. setupData copies the caller's items into it, so later changes to the
     * caller's list do not affect what is shown.
     */
    private List<AmenitiesListResponse.FieldSlotDetail> packageList = new ArrayList<>();
    private Context context;
    TextView titleTxt, msgTxt;
    ImageButton closeBtn;
    RecyclerView recyclerView;
    RelativeLayout emptyLayout;
    private BaseRecyclerAdapter adapter;
    private OnPilihListener onPilihListener;

    private <T extends View> T findView(View parentView, @IdRes int resourceId) {
        return parentView.findViewById(resourceId);
    }

    public DialogPackageSlot(@NonNull Context mContext) {
        super(mContext, R.style.CustomBottomSheetDialogTheme);
        context = mContext;
        View view = getLayoutInflater().inflate(R.layout.dialog_package_slot, null);
        titleTxt = findView(view, R.id.titleTxt);
        closeBtn = findView(view, R.id.closeBtn);
        recyclerView = findView(view, R.id.recyclerView);
        msgTxt = findView(view, R.id.msgTxt);
        emptyLayout = findView(view, R.id.emptyLayout);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Starts in the empty state, so a sheet shown before setupData shows the empty layout
        // rather than a blank area.
        emptyLayout.setVisibility(View.VISIBLE);
        setContentView(view);
    }

    /**
     * Must be called for any slot to appear. A null list throws NullPointerException at addAll
     * after the old items have already been cleared.
     */
    public void setupData(List<AmenitiesListResponse.FieldSlotDetail> list){
        packageList.clear();
        packageList.addAll(list);

        // For example, an empty list shows the empty layout, while three slots hide it and show
        // three rows.
        if(packageList.isEmpty()){
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        // Each call builds a new adapter and layout manager over the same packageList, sets them
        // on the list view, and attaches the click handler to the new adapter.
        adapter = new BaseRecyclerAdapter<>(packageList).onCreateVHolder(new PackageSlotBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        adapter.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View itemView, int pos, boolean isLongClicked, int selectedStat) {
                // The callback receives the row index and the matching item from packageList, so a
                // tap on the first row gives 0 and the first slot passed to setupData.
                if(onPilihListener != null){
                    onPilihListener.onValue(pos, packageList.get(pos));
                }
            }
        });
    }

    public DialogPackageSlot setTitle(String title){
        titleTxt.setText(title);
        return this;
    }

    public DialogPackageSlot setOnPilihListsner(OnPilihListener listener){
        onPilihListener = listener;
        return this;
    }

    public interface OnPilihListener{
        void onValue(int index, AmenitiesListResponse.FieldSlotDetail data);
    }
}
