/*
 * Shows the unit's guests in a swipe-refreshable list backed by GuestListPresenter, and sends each
 * row tap through an option dialog that edits, deletes, shares or toggles that guest. The first
 * load can be held back: initSetup wires the views and loads only if the tab was marked by
 * fromLiveActivities or is already visible. Otherwise setUserVisibleHint starts the load once
 * isStart shows the views exist. Additions and edits come back through onActivityResult, while
 * removal and status changes go through deleteGuest with lastAction remembered, and each success
 * ends in onGuestChanged, which refreshes MyUnitActivity and reloads. Presenter callbacks drive
 * the empty layout, the LoadingView overlay, the swipe spinner and a blocking progress dialog.
 */
package id.norrolio.essence.feature.myunit.pages;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.dialog.DialogEditDelete;
import id.norrolio.essence.feature.guest.AddGuestActivity;
import id.norrolio.essence.feature.guest.EditGuestActivity;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.feature.myunit.MyUnitActivity;
import id.norrolio.essence.holder.GuestListBindView;
import id.norrolio.essence.pojos.guest.GuestListResponse;
import id.norrolio.essence.presenter.guest.GuestListPresenter;
import id.norrolio.essence.utilities.SpacesItemChatDecoration;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Access-control tab of My Unit: lists the unit's guests with their access codes, and adds, edits,
 * deletes, shares or switches a guest on or off. Any change reloads the list and marks
 * MyUnitActivity for refresh.
 */
public class PageAccessControl extends BaseFragment<GuestListPresenter> implements GuestListPresenter.View {

    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.msgTxt)
    TextView msgTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    /**
     * Request codes passed to startActivityForResult; onActivityResult treats either one returning
     * RESULT_OK as a changed guest.
     */
    private static final int REQUEST_ADD = 11;
    private static final int REQUEST_EDIT = 12;

    /**
     * The action values sent with method 1265 ("edit" is GuestPresenter's).
     */
    private static final String ACTION_REMOVE = "remove";
    private static final String ACTION_ACTIVE = "active";
    private static final String ACTION_INACTIVE = "inactive";

    private BaseRecyclerAdapter adapter;
    private List<GuestListResponse.Datum> guestList;
    private ProgressDialog progressDialog;
    /**
     * The action of the last 1265 call, which picks the message once it succeeds.
     */
    private String lastAction;

    /**
     * Set by fromLiveActivities() when this tab is the one MyUnitActivity opens on; it then loads
     * as soon as its views exist. Otherwise it loads the first time it becomes visible.
     */
    private boolean isLoadOnStart = false;
    /**
     * isStart becomes true once initSetup has bound the views; isLoaded becomes true once a load
     * has started, so later visibility changes do not reload.
     */
    private boolean isStart = false;
    private boolean isLoaded = false;

    /**
     * Returns this so it can be chained where the fragment is created; it must run before
     * onCreateView for initSetup to see the flag.
     */
    public PageAccessControl fromLiveActivities() {
        isLoadOnStart = true;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_access_control, container, false);
        // Binding must come before initSetup, which uses every bound view.
        ButterKnife.bind(this, view);
        initSetup();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can come before onCreateView; isStart keeps the load until the views exist.
        if (isVisibleToUser && isStart && !isLoaded) {
            loadData();
        }
    }

    private void initSetup() {
        isStart = true;
        // Reset on each view creation, so a recreated view loads again when it becomes visible.
        isLoaded = false;
        progressDialog = new ProgressDialogLoading(getContext());
        emptyLayout.setVisibility(View.GONE);
        msgTxt.setText(R.string.no_guest_yet);

        guestList = new ArrayList<>();
        // The adapter holds guestList itself, so updates clear and refill that same list and then
        // notify; assigning a new list object would leave the adapter showing the old rows.
        adapter = new BaseRecyclerAdapter<>(guestList).onCreateVHolder(new GuestListBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemChatDecoration(getResources().getDimensionPixelSize(R.dimen._10sdp)));
        // The click position indexes guestList directly, which matches the rows because adapter
        // and fragment share one list.
        adapter.setOnItemClicked((view, position, isLoading, size) -> showOption(guestList.get(position)));

        // Retrying from the error overlay calls the presenter directly and leaves isLoaded as it
        // is.
        loadingView.setOnLoadAgain(view -> presenter.getGuestList());
        swipeRefresh.setOnRefreshListener(this::loadData);

        // Example: a tab marked by fromLiveActivities loads here; a tab built off-screen does not,
        // and loads later from setUserVisibleHint(true), where isStart is now true.
        if (isLoadOnStart || getUserVisibleHint()) {
            loadData();
        }
    }

    private void loadData() {
        isLoaded = true;
        presenter.getGuestList();
    }

    private void showOption(GuestListResponse.Datum guest) {
        DialogEditDelete dialog = new DialogEditDelete(getContext());
        // type is the chosen option: 1 edits, 2 removes after confirmation, 3 shares the access
        // code, 4 toggles the status; any other value does nothing.
        dialog.setOnOptionClickedListener(type -> {
            if (type == 1) {
                startActivityForResult(getIntent(EditGuestActivity.class).putExtra("data", guest), REQUEST_EDIT);
            } else if (type == 2) {
                DialogPesan pesan = new DialogPesan(getContext());
                pesan.setTipePesan(DialogPesan.KONFIRM);
                pesan.setPesan(getString(R.string.delete_guest_question, guest.getName()));
                pesan.setButtonTitle(R.string.yes_delete);
                pesan.onSubmit(view -> {
                    pesan.dismiss();
                    sendAction(guest, ACTION_REMOVE);
                });
                pesan.show();
            } else if (type == 3) {
                bagikan(guest.getAccessCode());
            } else if (type == 4) {
                // Status 1 is treated as active and so is sent as inactive; any other status is
                // sent as active. Example: status 0 sends active.
                sendAction(guest, guest.getStatus() == 1 ? ACTION_INACTIVE : ACTION_ACTIVE);
            }
        });
        dialog.show();
    }

    private void sendAction(GuestListResponse.Datum guest, String action) {
        // Stored before the call so onDeleteGuestSuccess can pick its message; a second action
        // sent before the first finishes replaces it.
        lastAction = action;
        // deleteGuest carries all three actions here; only the action string differs.
        presenter.deleteGuest(guest.getId(), action);
    }

    /**
     * Shares the access code as plain text, as AddGuestActivity does after adding a guest.
     */
    private void bagikan(String code) {
        // A failure to build or start the chooser is caught and only logged, so it does not
        // propagate out of the option dialog.
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "Access Number");
            i.putExtra(Intent.EXTRA_TEXT, "The guest access number is " + code);
            startActivity(Intent.createChooser(i, "Choose"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attached to addRequestBtn by the view binding; RESULT_OK from AddGuestActivity reloads the
     * list.
     */
    @OnClick(R.id.addRequestBtn)
    void onSubmit(View view) {
        startActivityForResult(getIntent(AddGuestActivity.class), REQUEST_ADD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns and other request codes leave the list as it is.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_ADD || requestCode == REQUEST_EDIT)) {
            onGuestChanged();
        }
    }

    private void onGuestChanged() {
        ((MyUnitActivity) getActivity()).refreshActivity();
        loadData();
    }

    @Override
    protected GuestListPresenter initPresenter() {
        return new GuestListPresenter(this);
    }

    @Override
    public void onGetGuestListSuccess(GuestListResponse response) {
        // The whole list is replaced by the response, so a reload never duplicates rows, and the
        // empty layout is hidden because data arrived.
        emptyLayout.setVisibility(View.GONE);
        guestList.clear();
        guestList.addAll(response.getData());
        adapter.notifyDataChanged();
    }

    @Override
    public void onEmpty() {
        // Rows from an earlier load are cleared before the empty layout shows, e.g. after the last
        // guest is removed.
        guestList.clear();
        adapter.notifyDataChanged();
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDeleteGuestSuccess() {
        // Example: lastAction remove shows the deleted message; active or inactive shows the
        // status-changed one.
        showToast(getString(ACTION_REMOVE.equals(lastAction) ? R.string.guest_deleted : R.string.guest_status_changed));
        onGuestChanged();
    }

    @Override
    public void onShowLoading() {
        // Rows already shown stay during a swipe refresh; the overlay only covers an empty list.
        if (guestList.isEmpty()) loadingView.show();
    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
        // A pull refresh starts the spinner itself, so each end-of-request callback stops it.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onMsgOnly(String message) {
        // The message goes into the overlay rather than a dialog, and the request is over, so the
        // spinner stops.
        loadingView.showMsgOnly(message);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onFailure(String message) {
        loadingView.onError(message);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onFinish() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onShowProgress() {
        // Blocking dialog, separate from the list overlay, driven by the presenter's progress
        // callbacks.
        progressDialog.show();
    }

    @Override
    public void onHideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onErrorMsg(String message) {
        // Reported in a failure dialog, so the rows already shown stay visible.
        showMessage(DialogPesan.GAGAL, message);
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onUpdateApp() {

    }
}
