/*
 * One tab's list of bookings for a single category, letting the user cancel a booking from a
 * confirmation dialog or from the detail screen. The hosting activity calls setup before the view
 * exists, and initAdapter wraps that same list in the recycler adapter. A click stores its row
 * position in indexToRemove. Both the presenter's onSuccess and a RESULT_OK from the detail screen
 * then remove that row and flag the parent activity through setOnCancleBook.
 */
package id.norrolio.essence.feature.amenities.pages;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.amenities.BookingDetailActivity;
import id.norrolio.essence.feature.amenities.MyBookingAmenitiesActivity;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.BookingAmenitiesBindView;
import id.norrolio.essence.pojos.amenities.BookingListResponse;
import id.norrolio.essence.presenter.amenities.CancelBookingPresenter;

import java.util.ArrayList;
import java.util.List;

public class PageBooking extends BaseFragment<CancelBookingPresenter> implements CancelBookingPresenter.View {

    /**
     * Request code for the detail screen, checked again in onActivityResult.
     */
    private static final int REQUEST_CANCEL_BOOK = 23;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.msgTxt)
    TextView msgTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Filled by setup and wrapped directly by the adapter, so removing from it and notifying
     * updates the shown rows.
     */
    List<BookingListResponse.Item> dataList = new ArrayList<>();
    private BaseRecyclerAdapter adapter;

    /**
     * Empty for placeholder pages; otherwise sent with both the cancel request and the detail
     * screen.
     */
    String category = "";
    private MyBookingAmenitiesActivity parent;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_booking, container, false);

        ButterKnife.bind(this, view);

        // The cast means this fragment works only inside MyBookingAmenitiesActivity; any other
        // host would throw ClassCastException here.
        parent = (MyBookingAmenitiesActivity) getActivity();

        emptyLayout.setVisibility(View.GONE);

        initAdapter();


        return view;
    }

    private ProgressDialog progressDialog;
    private void initAdapter() {
        progressDialog = new ProgressDialogLoading(getContext());
        // Emptiness is checked only at view creation, so items must be given through setup before
        // the fragment's view is created.
        if (dataList.isEmpty())
            emptyLayout.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The row-level listener set on the binder opens a yes/no confirmation, while the
        // adapter's item click below opens the detail screen.
        adapter = new BaseRecyclerAdapter(dataList).onCreateVHolder(new BookingAmenitiesBindView()
                .setOnClickedListener((v, pos, isLongCLick, menuId) -> {

            AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
            dialog.setTitle(getString(R.string.confirmation));
            dialog.setMessage(getString(R.string.cancel_booing_msg));

            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialog.dismiss();
                    // The position is stored before the asynchronous cancel call so onSuccess
                    // knows which row to drop.
                    indexToRemove = pos;
                    // Adding "" to the booking id turns it into the String the presenter takes.
                    presenter.cancelBooing(category, dataList.get(pos).getBookingId()+"");
                }
            });

            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        }));
        adapter.setOnItemClicked((v, pos, longCLick, menuId)  -> {
            // Stored so that a RESULT_OK from the detail screen removes this same row.
            indexToRemove = pos;

            startActivityForResult(getIntent(BookingDetailActivity.class).putExtra("data", dataList.get(pos))
                    .putExtra("category", category), REQUEST_CANCEL_BOOK);
        });
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are required, so results from other requests or a cancelled detail
        // screen leave the list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CANCEL_BOOK) {

            parent.setOnCancleBook();

            dataList.remove(indexToRemove);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends to any items already present and returns this, so the activity can create, fill and
     * add the page in one expression.
     */
    public PageBooking setup(List<BookingListResponse.Item> items, String category) {
        this.category = category;
        this.dataList.addAll(items);
        return this;

    }

    /**
     * Shared by both click paths and both removal paths; only the most recent click's position is
     * kept.
     */
    int indexToRemove;
    @Override
    protected CancelBookingPresenter initPresenter() {
        return new CancelBookingPresenter(this);
    }

    @Override
    public void onShowProgress() {
        progressDialog.show();
    }

    @Override
    public void onErrorMsg(String s) {
        showMessage(DialogPesan.GAGAL, s);
    }

    @Override
    public void onHideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onSuccess() {
        // Same steps as the detail-screen result path: flag the parent so it returns RESULT_OK,
        // then drop the stored row.
        parent.setOnCancleBook();

        dataList.remove(indexToRemove);
        adapter.notifyDataSetChanged();
    }
}
