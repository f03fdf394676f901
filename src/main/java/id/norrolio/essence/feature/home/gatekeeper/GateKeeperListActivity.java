/*
 * Lists the guests passed in by the caller and lets the gatekeeper flip each guest's check-in
 * state. A tap opens a yes/no dialog. A yes stores the row, status and timestamp in fields and
 * sends them through the presenter, and onSuccess writes the same values into that row and redraws
 * it. The row is updated locally from what was sent, not from a new server reply. Progress, errors
 * and an expired session come back through the presenter's View callbacks.
 */
package id.norrolio.essence.feature.home.gatekeeper;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.GuestListKeeperBindView;
import id.norrolio.essence.pojos.gatekeeper.GuestListKeeperResponse;
import id.norrolio.essence.presenter.gatekeeper.SubmitGatekeeperPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The guests found by an access code (the "data" extra). Tapping a guest who is checked in checks
 * him out ("2"); any other guest is checked in ("1"), both at the current time.
 */
public class GateKeeperListActivity extends BaseActivity<SubmitGatekeeperPresenter> implements SubmitGatekeeperPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The list from the extra, also given to the adapter; onSuccess edits its items in place.
     */
    private List<GuestListKeeperResponse.Datum> guestList;
    private BaseRecyclerAdapter adapter;
    private ProgressDialog progressDialog;

    /**
     * The row being submitted and what was sent for it, applied to the row once the server
     * accepts.
     */
    private int selected;
    private int sentStatus;
    private String sentDate;

    /**
     * Same form as the actual_checkin/actual_checkout values the row shows.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gate_keeper_list);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.guest_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    @Override
    protected SubmitGatekeeperPresenter initPresenter() {
        return new SubmitGatekeeperPresenter(this);
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        progressDialog = new ProgressDialogLoading(this);
        // The extra must hold an ArrayList of guests, because it is cast to one.
        guestList = (ArrayList<GuestListKeeperResponse.Datum>) getIntent().getSerializableExtra("data");

        adapter = new BaseRecyclerAdapter(guestList).onCreateVHolder(new GuestListKeeperBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The clicked position is used as an index into guestList.
        adapter.setOnItemClicked((view, position, isLoading, size) -> showKonfirmDialog(position));
    }

    private void showKonfirmDialog(int position) {
        GuestListKeeperResponse.Datum guest = guestList.get(position);
        // An actual status of 1 sends 2; 0, 2 or any other value sends 1.
        int status = guest.getActualStatus() == 1 ? 2 : 1;

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(status == 1 ? R.string.check_in : R.string.check_out));
        alertDialog.setMessage(getString(status == 1 ? R.string.check_in_guest_msg : R.string.check_out_guest_msg, guest.getName()));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes), (dialog, which) -> {
            alertDialog.dismiss();
            // These fields are stored only on yes, so a dismissed dialog leaves the pending row
            // untouched; a second yes before a reply replaces the first row's values.
            selected = position;
            sentStatus = status;
            // Taken once, so the time sent and the time shown on the row are the same string.
            sentDate = sdf.format(new Date());
            presenter.getSubmitStatus(guest.getId(), "" + status, sentDate);
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no), (dialog, which) -> alertDialog.dismiss());
        alertDialog.show();
    }

    @Override
    public void onSuccess() {
        GuestListKeeperResponse.Datum guest = guestList.get(selected);
        guest.setActualStatus(sentStatus);
        // Status 1 fills the check-in time and 2 fills the check-out time; the other time keeps
        // its value.
        if (sentStatus == 1) {
            guest.setActualCheckin(sentDate);
        } else {
            guest.setActualCheckout(sentDate);
        }
        // Redraws only the changed row.
        adapter.notifyItemChanged(selected);

        showMessage(DialogPesan.SUKSES, getString(sentStatus == 1 ? R.string.check_in_success : R.string.check_out_success));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onShowProgress() {
        progressDialog.show();
    }

    @Override
    public void onHideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onErrorMsg(String message) {
        // Failures show a GAGAL message; the list and the pending fields stay as they were.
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
