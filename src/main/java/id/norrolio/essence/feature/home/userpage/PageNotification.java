/*
 * Lists the stored notifications for the logged-in user in a RecyclerView and opens each one in an
 * info dialog when tapped. onCreateView binds the views and calls initSetup, which loads the list
 * from RealmHelper for the username in PrefManager and installs the adapter, click handler and
 * pull-to-refresh. Both refresh paths, the swipe listener and setUserVisibleHint, refill the same
 * msgList in place and notify the adapter. Becoming visible also clears the app's system
 * notifications, calls helper.updateNotif and asks HomeActivity to update its count.
 */
package id.norrolio.essence.feature.home.userpage;

import android.app.NotificationManager;
import android.content.Context;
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

import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.database.realm.NotifcationRealm;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.holder.NotifikasiBindView;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.realm.RealmHelper;

import java.util.ArrayList;
import java.util.List;

public class PageNotification extends BaseFragment<Presenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.msgTxt)
    TextView msgTxt;

    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private RealmHelper helper;

    /**
     * Refilled with clear and addAll and never reassigned, so it stays the same object that was
     * passed to the adapter and that the click handler reads by position.
     */
    private List<NotifcationRealm> msgList;

    private BaseRecyclerAdapter adapter;

    private HomeActivity parent;

    public PageNotification() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_page_notification, container, false);
        ButterKnife.bind(this, v);

        parent = (HomeActivity) getActivity();

        initSetup();

        return v;
    }

    private void initSetup() {
        // The empty view starts hidden even if the first load finds nothing; only
        // setUserVisibleHint can show it.
        emptyLayout.setVisibility(View.GONE);
        msgTxt.setText(R.string.no_record_found);

        helper = new RealmHelper();
        msgList = new ArrayList<>(helper.getNotifications("notification", PrefManager.grabString("username")));
        adapter = new BaseRecyclerAdapter<>(msgList).onCreateVHolder(new NotifikasiBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int pos, boolean isLongClick, int itemViewType) {
                // pos indexes msgList, so the dialog shows the subject, date and content of the
                // tapped row.
                new DialogPesan(getContext())
                        .setTitleHeader(msgList.get(pos).getSubject())
                        .setTipePesan(DialogPesan.INFO)
                        .setTgl(msgList.get(pos).getDatetime())
                        .setPesan(msgList.get(pos).getContent())
                        .show();
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                msgList.clear();
                msgList.addAll(new ArrayList<>(helper.getNotifications("notification", PrefManager.grabString("username"))));
                adapter.notifyDataSetChanged();
                // This path only hides the empty view. If the reload comes back empty, the view
                // keeps whatever visibility it had.
                if (!msgList.isEmpty()) {
                    emptyLayout.setVisibility(View.GONE);
                }
                // Stops the spinner that the swipe gesture started, after the reload above has
                // returned.
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // msgList is null until initSetup has run, so a visibility hint that arrives before
        // onCreateView is ignored.
        if (isVisibleToUser && msgList != null) {
            msgList.clear();
            msgList.addAll(new ArrayList<>(helper.getNotifications("notification", PrefManager.grabString("username"))));
            adapter.notifyDataSetChanged();
            if (msgList.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
            // cancelAll removes every notification this app has posted to the status bar, not only
            // the ones listed here.
            NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            // updateNotif is called only after the list has been loaded and shown. The host's
            // count is refreshed right after it.
            helper.updateNotif("notification", PrefManager.grabString("username"));
            parent.updateCountNotif();
        }
    }

    @Override
    protected Presenter initPresenter() {
        return null;
    }
}
