/*
 * Shows a pull-to-refresh list of extension entries fetched through the presenter. It loads the
 * first time the page becomes visible, and swipe refresh or the loading view's retry loads it
 * again. dataList is shared with the adapter, so each update changes it in place and then
 * notifies. Tapping a phone entry opens a dialog, and its confirm hands the number to the dialer.
 * The presenter callbacks switch between the loading view, the empty layout and the error state.
 */
package id.norrolio.essence.feature.home.emergency;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.dialog.DialogExtentions;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.ExtensionsBindView;
import id.norrolio.essence.pojos.emergency.ExtentionListResponse;
import id.norrolio.essence.pojos.login.LoginResponse;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.emergency.ExtentionListPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class PageExtensions extends BaseFragment<ExtentionListPresenter> implements ExtentionListPresenter.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.msgTxt)
    TextView msgTxt;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private BaseRecyclerAdapter adapter;
    private List<ExtentionListResponse.Datum> dataList;
    private LoginResponse data;
    /**
     * Guards the first-visibility load, so it runs once per fragment instance.
     */
    private boolean isShowing = false ;
    private DialogExtentions dialogExtentions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_extensions, container, false);
        ButterKnife.bind(this, view);
        initSetup();
        return view;
    }

    private void initSetup() {
        this.dialogExtentions = new DialogExtentions(getContext());
        emptyLayout.setVisibility(View.GONE);
        msgTxt.setText(R.string.no_record_found);
        // The adapter holds this same list instance, so it must be mutated and never reassigned.
        dataList = new ArrayList<>();
        String jsonData = PrefManager.grabString("login_data");
        this.data = new Gson().fromJson(jsonData, LoginResponse.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseRecyclerAdapter<>(dataList)
                .onCreateVHolder(new ExtensionsBindView()
                        .setOnPhoneClickListener((name, phoneNumber) -> {
                            // Taps are ignored while the dialog is open, so a double tap does not
                            // overwrite its data.
                            if (dialogExtentions.isShowing()) return;
                            dialogExtentions.setupData(name, phoneNumber);
                            // The listener is replaced on each tap and uses only the number the
                            // dialog passes back.
                            dialogExtentions.setOnClickListener(number ->{
                                // ACTION_DIAL only fills in the dialer, and the user still has to
                                // press call. Uri.fromParts builds a tel URI from the number.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
                                // NO_HISTORY removes the dialer activity from the back stack once
                                // the user leaves it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                startActivity(intent);
                            });
                            dialogExtentions.show();
                        }));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Retrying reloads without clearing dataList, and onSuccess replaces the list when the
        // result arrives.
        loadingView.setOnLoadAgain(view -> {
            presenter.getExtentions();
        });

        swipeRefresh.setOnRefreshListener(() -> refresh());

    }

    /**
     * Clearing and notifying first removes the old rows while the new request runs.
     */
    public void refresh() {
        dataList.clear();
        adapter.notifyDataSetChanged();
        presenter.getExtentions();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Later visibility changes do not reload, because isShowing is never reset. Swipe refresh
        // is the path for reloading.
        if (isVisibleToUser && !isShowing){
            isShowing = true;
            presenter.getExtentions();
        }
    }

    @Override
    protected ExtentionListPresenter initPresenter() {
        return new ExtentionListPresenter(this);
    }

    @Override
    public void onShowLoading() {
        loadingView.show();
    }

    @Override
    public void onHideLoading() {
        // Stops the swipe spinner and hides the empty layout, which a later onMsgOnly may show
        // again.
        swipeRefresh.setRefreshing(false);
        emptyLayout.setVisibility(View.GONE);
        loadingView.hide();
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onMsgOnly(String msg) {
        swipeRefresh.setRefreshing(false);
        // Shows the empty layout but leaves dataList as it is.
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String msg) {
        swipeRefresh.setRefreshing(false);
        // Passes the message to the loading view, whose retry calls getExtentions again.
        loadingView.onError(msg);
    }

    @Override
    public void onSuccess(ExtentionListResponse data) {
        // Replaces the list instead of appending, then redraws the whole set.
        dataList.clear();
        dataList.addAll(data.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

}
