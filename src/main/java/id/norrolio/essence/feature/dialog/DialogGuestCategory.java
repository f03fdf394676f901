/*
 * Bottom sheet list that shows either guest categories or gates, with an empty-state layout and a
 * settable title. Each setup method copies the given items into its own list and puts a new
 * adapter and layout manager on the shared recyclerView. It also wires item taps to the matching
 * listener method. Whichever setup method ran last decides the data shown and the callback fired.
 * The empty layout stays visible from construction until a non-empty list arrives.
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
import id.norrolio.essence.holder.GuestCategoryBindView;
import id.norrolio.essence.pojos.guest.GateListResponse;
import id.norrolio.essence.pojos.guest.GuestCategoryResponse;

import java.util.ArrayList;
import java.util.List;

public class DialogGuestCategory extends BottomSheetDialog {
    TextView titleTxt;
    ImageButton closeBtn;
    RecyclerView recyclerView;
    TextView msgTxt;
    RelativeLayout emptyLayout;

    /**
     * Replaced on each setup call; only the latest adapter is attached to recyclerView.
     */
    private BaseRecyclerAdapter adapter;
    private OnPilihListener onPilihListener;
    /**
     * Both lists are owned here and refilled in place, so later changes to the caller's list do
     * not reach the adapter.
     */
    private List<GuestCategoryResponse.Datum> categoryGuestList = new ArrayList<>();
    private List<GateListResponse.Datum> gateList = new ArrayList<>();
    private Context context;

    private <T extends View> T $(View v, @IdRes int id) {
        return v.findViewById(id);
    }

    /**
     * onValue receives the dialog so the caller can dismiss it; onValueGate receives only the
     * item. Neither tap closes the sheet here.
     */
    public interface OnPilihListener {
        void onValue(BottomSheetDialog dialog, GuestCategoryResponse.Datum data);

        void onValueGate(GateListResponse.Datum data);
    }

    public DialogGuestCategory(@NonNull Context context) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        this.context = context;
        View v = getLayoutInflater().inflate(R.layout.dialog_guest_category, null);

        titleTxt = $(v, R.id.titleTxt);
        closeBtn = $(v, R.id.closeBtn);
        recyclerView = $(v, R.id.recyclerView);
        msgTxt = $(v, R.id.msgTxt);
        emptyLayout = $(v, R.id.emptyLayout);


        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Stays visible until a setup method receives a non-empty list.
        emptyLayout.setVisibility(View.VISIBLE);

        setContentView(v);

    }

    public void setupDataCategory(List<GuestCategoryResponse.Datum> list) {
        // Clearing and then adding copies the caller's items. An empty list leaves the empty
        // layout showing; for example, zero categories gives VISIBLE.
        categoryGuestList.clear();
        categoryGuestList.addAll(list);
        emptyLayout.setVisibility(categoryGuestList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter = new BaseRecyclerAdapter<>(categoryGuestList).onCreateVHolder(new GuestCategoryBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The count check keeps repeated setup calls from stacking divider lines; a divider is
        // added only while no decoration exists yet.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));

        adapter.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int position, boolean checked, int type) {
                // position indexes categoryGuestList, the same list the adapter draws.
                if (onPilihListener != null)
                    onPilihListener.onValue(DialogGuestCategory.this, categoryGuestList.get(position));
            }
        });
    }

    public void setupDataGates(List<GateListResponse.Datum> list) {
        gateList.clear();
        gateList.addAll(list);
        emptyLayout.setVisibility(gateList.isEmpty() ? View.VISIBLE : View.GONE);
        // Gate items are drawn with the same binder as categories.
        adapter = new BaseRecyclerAdapter<>(gateList).onCreateVHolder(new GuestCategoryBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));

        adapter.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int position, boolean checked, int type) {
                if (onPilihListener != null)
                    onPilihListener.onValueGate(gateList.get(position));
            }
        });
    }

    public DialogGuestCategory setOnPilihListsner(OnPilihListener onPilihListener) {
        this.onPilihListener = onPilihListener;
        return this;
    }

    /**
     * A String argument picks this overload over Dialog.setTitle(CharSequence). It writes
     * titleTxt, leaves the window title alone and returns the dialog for chaining.
     */
    public DialogGuestCategory setTitle(String title) {
        titleTxt.setText(title);
        return this;
    }
}
