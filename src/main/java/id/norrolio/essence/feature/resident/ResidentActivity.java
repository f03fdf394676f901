/*
 * Shows the signed-in user's name and photo above a list of residences that the presenter fetches,
 * and lets the user switch the active residence by tapping a row. The presenter reports back
 * through the View callbacks: onSuccess fills the list and marks the stored residence, while
 * onSwitchSuccess moves the mark and writes the chosen residence's details to PrefManager and
 * Constants.CID. residenList is the list the adapter displays, so it is changed in place and then
 * the adapter is notified. index holds the marked row between these callbacks.
 */
package id.norrolio.essence.feature.resident;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.ApartmenrBindView;
import id.norrolio.essence.pojos.reseident.ResidentialResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.resident.ResidentPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class ResidentActivity extends BaseActivity<ResidentPresenter> implements ResidentPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.namaTxt)
    TextView namaTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imageView)
    ImageRounded imageView;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.msgTxt)
    TextView msgTxt;
    @BindView(R.id.profileLayout)
    LinearLayout profileLayout;

    /**
     * Wraps residenList, so row changes made to that list show up only after a notify call on this
     * adapter.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * The same instance is handed to the adapter; it is cleared and refilled, never reassigned, so
     * the adapter keeps seeing current data.
     */
    private List<ResidentialResponse.Datum> residenList;
    private ProgressDialog progressDialog;
    /**
     * Position of the currently marked row, or -1 when no row matches the stored residence.
     */
    private int index;

    @Override
    protected ResidentPresenter initPresenter() {
        return new ResidentPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.apartment));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {
        progressDialog = new ProgressDialogLoading(this);
        // Profile and empty layouts stay hidden until onSuccess or onEmpty reveals them.
        emptyLayout.setVisibility(View.GONE);
        profileLayout.setVisibility(View.GONE);

        // Name and photo come from stored preferences; Glide shows default_picture while loading
        // and if the photo load fails.
        namaTxt.setText(PrefManager.grabString("fullname"));
        Glide.with(this).asBitmap().load(PrefManager.grabString("photo"))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_picture)
                        .error(R.drawable.default_picture))
                .into(imageView);

        toolbarTransTxtBlack();

        // The loading view's retry action repeats the same fetch.
        loadingView.setOnLoadAgain(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getResidential();
            }
        });

        presenter.getResidential();

        residenList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(residenList).onCreateVHolder(new ApartmenrBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Positions come from the adapter and index residenList directly.
        adapter.setOnItemClicked((view, position, selected, extra) -> {
            // Tapping the row that is already marked sends no request.
            if (index == position) return;
            // The id goes out as text, for example 12 becomes "12", and the position travels along
            // so onSwitchSuccess can update that row.
            presenter.switchResident(residenList.get(position).getResidentialId() + "", position);
        });
    }

    @Override
    public void onSuccess(ResidentialResponse residentialResponse) {
        profileLayout.setVisibility(View.VISIBLE);
        residenList.clear();
        residenList.addAll(residentialResponse.getData());

        // Marks the row whose id matches the stored "resident_id" and stops at the first match. If
        // nothing matches, no row is marked and index is -1.
        index = -1;
        for (int i = 0; i < residenList.size(); i++) {
            // Ids are compared as strings, so a stored "12" matches a residence whose id is 12.
            if (PrefManager.grabString("resident_id").equals(residenList.get(i).getResidentialId() + "")) {
                residenList.get(i).setSelected(true);
                index = i;
                break;
            }
        }

        adapter.notifyDataChanged();
    }

    @Override
    public void onShowLoading() {
        loadingView.show();
    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onSwitchSuccess(int position) {
        // The old row is cleared only when one was marked. Example: index 2, tap row 0: row 2 is
        // unmarked, row 0 is marked, both rows are redrawn, and index becomes 0.
        if (index >= 0) residenList.get(index).setSelected(false);
        residenList.get(position).setSelected(true);
        if (index >= 0) adapter.notifyItemChanged(index);
        adapter.notifyItemChanged(position);
        index = position;

        // Records that the active residence was changed from this screen.
        PrefManager.save("switch_resident", true);

        ResidentialResponse.Datum datum = residenList.get(position);
        // The cid is saved persistently and also copied into the static Constants.CID, so the
        // running process uses it at once.
        PrefManager.save(Constants.CID_FROM_LOGIN, datum.getCid());
        Constants.CID = datum.getCid();
        // Null checks keep the string "null" out of preferences: missing ids and unit fields are
        // saved as "", missing names and initials as "-".
        PrefManager.save("resident_id", datum.getResidentialId() == null? "" : datum.getResidentialId()+"");
        PrefManager.save("unit_no", datum.getRoomNo() == null? "" : datum.getRoomNo()+"");
        PrefManager.save("unit_type", datum.getType() == null? "" : datum.getType()+"");
        PrefManager.save("unit_floor", datum.getFloor() == null? "" : datum.getFloor()+"");
        PrefManager.save("cid_initial", datum.getCidInitial() == null? "-" : datum.getCidInitial()+"");
        PrefManager.save("cid_name", datum.getCidNama() == null? "-" : datum.getCidNama()+"");
        PrefManager.save("tower_name", datum.getTower() == null? "-" : datum.getTower()+"");
        PrefManager.save("tower_initial", datum.getTowerInitial() == null? "-" : datum.getTowerInitial()+"");
        PrefManager.save("tower_id", datum.getTowerId() == null? "" : datum.getTowerId()+"");
    }

    @Override
    public void onMsgOnly(String msg) {
        loadingView.showMsgOnly(msg);
    }

    @Override
    public void onFailure(String error) {
        loadingView.onError(error);
    }

    @Override
    public void onEmpty() {
        // Shows the empty layout without clearing the list or hiding the profile.
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowProgress() {
        progressDialog.show();
    }

    @Override
    public void onErrorMsg(String msg) {
        // Switch errors appear in a failure dialog, while fetch errors go to the loading view.
        showMessage(DialogPesan.GAGAL, msg);
    }

    @Override
    public void onHideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves the same as the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
