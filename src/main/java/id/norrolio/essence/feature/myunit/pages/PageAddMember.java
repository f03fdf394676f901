/*
 * Shows the unit's members in a swipe-refreshable list backed by MemberListPresenter. Tapping a
 * row opens an option dialog to view details, edit or remove that member, and a button opens
 * AddMemberActivity. The first load is held back as in the guest tab: initSetup loads at once only
 * for a tab marked by fromLiveActivities or already visible, and setUserVisibleHint loads later
 * once isStart shows the views exist. A RESULT_OK return from the add, detail or edit screens and
 * a successful deleteMember all go through onMemberChanged, which refreshes MyUnitActivity and
 * reloads.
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
import id.norrolio.essence.feature.dialog.DialogMemberOption;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.feature.myunit.AddMemberActivity;
import id.norrolio.essence.feature.myunit.DetailMemberActivity;
import id.norrolio.essence.feature.myunit.EditMemberActivity;
import id.norrolio.essence.feature.myunit.MyUnitActivity;
import id.norrolio.essence.holder.MemberListBindView;
import id.norrolio.essence.pojos.member.MemberListResponse;
import id.norrolio.essence.presenter.myunit.MemberListPresenter;
import id.norrolio.essence.utilities.SpacesItemChatDecoration;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Members tab of My Unit: lists the unit's members, opens a member's details or editor, removes a
 * member and adds new ones. Any change reloads the list and marks MyUnitActivity for refresh.
 */
public class PageAddMember extends BaseFragment<MemberListPresenter> implements MemberListPresenter.View {

    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.msgTxt)
    TextView msgTxt;
    @BindView(R.id.msgLayout)
    RelativeLayout msgLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    /**
     * REQUEST_CHANGE is shared by the detail and edit screens, so RESULT_OK from either reloads
     * the list the same way.
     */
    private static final int REQUEST_ADD = 11;
    private static final int REQUEST_CHANGE = 12;

    private BaseRecyclerAdapter adapter;
    private List<MemberListResponse.Datum> memberList;
    private ProgressDialog progressDialog;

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
     * Returns this for chaining; it must run before onCreateView for initSetup to see the flag.
     */
    public PageAddMember fromLiveActivities() {
        isLoadOnStart = true;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_add_member, container, false);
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
        msgTxt.setText(R.string.no_member_yet);

        memberList = new ArrayList<>();
        // The adapter holds memberList itself, so updates clear and refill that same list and then
        // notify.
        adapter = new BaseRecyclerAdapter<>(memberList).onCreateVHolder(new MemberListBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemChatDecoration(getResources().getDimensionPixelSize(R.dimen._10sdp)));
        // The position indexes memberList directly, which matches the rows because both share one
        // list.
        adapter.setOnItemClicked((view, position, isLoading, size) -> showOption(memberList.get(position)));

        // Retrying from the error overlay calls the presenter directly and leaves isLoaded as it
        // is.
        loadingView.setOnLoadAgain(view -> presenter.getMemberList());
        swipeRefresh.setOnRefreshListener(this::loadData);

        // Example: a tab marked by fromLiveActivities loads here; a tab built off-screen loads
        // later from setUserVisibleHint(true).
        if (isLoadOnStart || getUserVisibleHint()) {
            loadData();
        }
    }

    private void loadData() {
        isLoaded = true;
        presenter.getMemberList();
    }

    private void showOption(MemberListResponse.Datum member) {
        DialogMemberOption dialog = new DialogMemberOption(getContext());
        // index 1 opens details, 2 the editor and 3 asks before removing; any other value does
        // nothing.
        dialog.setOnOptionClickedListener(index -> {
            if (index == 1) {
                startActivityForResult(getIntent(DetailMemberActivity.class).putExtra("data", member), REQUEST_CHANGE);
            } else if (index == 2) {
                startActivityForResult(getIntent(EditMemberActivity.class).putExtra("data", member), REQUEST_CHANGE);
            } else if (index == 3) {
                DialogPesan pesan = new DialogPesan(getContext());
                pesan.setTipePesan(DialogPesan.KONFIRM);
                pesan.setPesan(getString(R.string.delete_member_question, member.getNama()));
                pesan.setButtonTitle(R.string.yes_delete);
                pesan.onSubmit(view -> {
                    pesan.dismiss();
                    // Removal is sent only from the confirm button's handler, after the dialog is
                    // closed.
                    presenter.deleteMember(member.getId());
                });
                pesan.show();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.addRequestBtn)
    void onSubmit(View view) {
        startActivityForResult(getIntent(AddMemberActivity.class), REQUEST_ADD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns and other request codes leave the list as it is.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_ADD || requestCode == REQUEST_CHANGE)) {
            onMemberChanged();
        }
    }

    private void onMemberChanged() {
        ((MyUnitActivity) getActivity()).refreshActivity();
        loadData();
    }

    @Override
    protected MemberListPresenter initPresenter() {
        return new MemberListPresenter(this);
    }

    @Override
    public void onSuccess(MemberListResponse res) {
        // The whole list is replaced by the response, so a reload never duplicates rows.
        emptyLayout.setVisibility(View.GONE);
        memberList.clear();
        memberList.addAll(res.getData());
        adapter.notifyDataChanged();
    }

    @Override
    public void onEmpty() {
        // Rows from an earlier load are cleared before the empty layout shows, e.g. after the last
        // member is removed.
        memberList.clear();
        adapter.notifyDataChanged();
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDeleteSuccess() {
        // Removal is the only action here, so the message is fixed.
        showToast(getString(R.string.member_removed));
        onMemberChanged();
    }

    @Override
    public void onShowLoading() {
        // Rows already shown stay during a swipe refresh; the overlay only covers an empty list.
        if (memberList.isEmpty()) loadingView.show();
    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
        // A pull refresh starts the spinner itself, so each end-of-request callback stops it.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onMsgOnly(String msg) {
        loadingView.showMsgOnly(msg);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onFailure(String code) {
        // The parameter is shown as the overlay's error text.
        loadingView.onError(code);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onFinish() {
        swipeRefresh.setRefreshing(false);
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
