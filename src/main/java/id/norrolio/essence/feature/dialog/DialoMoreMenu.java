/*
 * Builds a fixed list of eight MenuBean entries with ids 0 to 7, shows them through a
 * BaseRecyclerAdapter bound by MenuBindView, and sends taps back to the caller. The constructor
 * inflates the layout, finds the views, wires the close button and calls setupData. setupData
 * fills menuList, attaches the adapter and registers the item click handler. menuList is shared by
 * the adapter and the click handler, so a tapped position is read back from the same list the grid
 * draws. The listener field is read at tap time, so setOnPilihListsner may be called after
 * construction.
 */
package id.norrolio.essence.feature.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.holder.MenuBindView;
import id.norrolio.essence.object.MenuBean;
import id.norrolio.essence.utilities.SpacesItemDecHorizontal;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet showing menu entries in a four-column grid. A tap on an entry whose id is 0 to 7
 * reports that id to the listener; any other id only closes the sheet.
 */
public class DialoMoreMenu extends BottomSheetDialog {
    ImageButton closeBtn;
    RecyclerView recyclerView;

    private BaseRecyclerAdapter adapter;
    private OnPilihListener onPilihListener;
    private List<MenuBean> menuList;
    private Context context;

    /**
     * Generic lookup helper; T is inferred from the field being assigned, so no cast is written at
     * each call.
     */
    private <T extends View> T $(View v, @IdRes int id) {
        return v.findViewById(id);
    }

    /**
     * Receives the MenuBean id of the tapped entry, not its position; here the two match because
     * ids are added in order from 0 to 7.
     */
    public interface OnPilihListener {
        void onValue(int id);
    }

    public DialoMoreMenu(@NonNull Context context) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        // Kept so setupData can resolve the label strings while the constructor is still running.
        this.context = context;
        View v = getLayoutInflater().inflate(R.layout.dialog_more_menu, null);

        closeBtn = $(v, R.id.closeBtn);
        recyclerView = $(v, R.id.recyclerView);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // setupData uses recyclerView, so the view lookups above must run first.
        setupData();
        setContentView(v);

    }

    private void setupData() {

        // Ids are added in ascending order from 0, so the entry at position 3 has id 3, the
        // local_service entry.
        menuList = new ArrayList<>();
        menuList.add(new MenuBean(0, R.drawable.ic_forum, context.getString(R.string.forum)));
        menuList.add(new MenuBean(1, R.drawable.ic_amenities, context.getString(R.string.amenities)));
        menuList.add(new MenuBean(2, R.drawable.ic_my_unit, context.getString(R.string.my_unit)));
        menuList.add(new MenuBean(3, R.drawable.ic_local_service, context.getString(R.string.local_service)));
        menuList.add(new MenuBean(4, R.drawable.ic_shopping_cart, context.getString(R.string.water_gallon)));
        menuList.add(new MenuBean(5, R.drawable.ic_shopping_cart, context.getString(R.string.laundry)));
        menuList.add(new MenuBean(6, R.drawable.pulsa_prabayar, context.getString(R.string.bill_payment)));
        menuList.add(new MenuBean(7, R.drawable.ic_shopping_cart, context.getString(R.string.shop)));
        adapter = new BaseRecyclerAdapter<>(menuList).onCreateVHolder(new MenuBindView());
        // Four columns with eight entries gives two full rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        // Stops the grid from dispatching nested scroll events to the enclosing sheet.
        recyclerView.setNestedScrollingEnabled(false);

        adapter.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int position, boolean checked, int type) {

                // Each branch forwards the tapped entry's id unchanged; for example, a tap on
                // position 6 reads id 6 and calls onValue(6). With no listener set, nothing is
                // reported and the sheet still closes below.
                if (menuList.get(position).getId() == 0) {
                    if (onPilihListener != null) onPilihListener.onValue(0);
                } else if (menuList.get(position).getId() == 1) {
                    if (onPilihListener != null) onPilihListener.onValue(1);
                } else if (menuList.get(position).getId() == 2) {
                    if (onPilihListener != null) onPilihListener.onValue(2);
                } else if (menuList.get(position).getId() == 3) {
                    if (onPilihListener != null) onPilihListener.onValue(3);
                } else if (menuList.get(position).getId() == 4) {
                    if (onPilihListener != null) onPilihListener.onValue(4);
                } else if (menuList.get(position).getId() == 5) {
                    if (onPilihListener != null) onPilihListener.onValue(5);
                } else if (menuList.get(position).getId() == 6) {
                    if (onPilihListener != null) onPilihListener.onValue(6);
                } else if (menuList.get(position).getId() == 7) {
                    if (onPilihListener != null) onPilihListener.onValue(7);
                }

                // Runs after every tap, whether or not an id matched, so the sheet does not stay
                // open once an entry is chosen.
                dismiss();
            }
        });


        // The spacing comes from a dimension resource in pixels; it is added only once because
        // setupData runs only from the constructor.
        recyclerView.addItemDecoration(new SpacesItemDecHorizontal(getContext().getResources().getDimensionPixelSize(R.dimen._3sdp)));

    }

    /**
     * Stores the callback and returns this so it can be chained after the constructor; passing
     * null stops taps from being reported.
     */
    public DialoMoreMenu setOnPilihListsner(OnPilihListener onPilihListener) {
        this.onPilihListener = onPilihListener;
        return this;
    }
}
