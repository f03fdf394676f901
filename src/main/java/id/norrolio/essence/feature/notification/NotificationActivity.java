/*
 * Shows the notifications stored for the user whose name is saved under "username" in PrefManager,
 * in a list that can be pulled to refresh. Tapping a row opens a dialog with that entry's full
 * text. onCreate binds the views and sets up the toolbar, then initSetup wires the list, adapter
 * and swipe refresh and does the first load. On opening it also clears this app's status-bar
 * notifications and calls updateNotif for the same user. loadNotifications is the one place that
 * reads from RealmHelper, and both the first load and every refresh go through it.
 */
package id.norrolio.essence.feature.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.database.realm.NotifcationRealm;
import id.norrolio.essence.holder.NotifikasiBindView;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.realm.RealmHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen version of PageNotification: lists the user's stored notifications and marks them read.
 * It always returns RESULT_OK so the caller refreshes its unread badge.
 */
public class NotificationActivity extends BaseActivity<Presenter> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.msgTxt)
    TextView msgTxt;

    private RealmHelper helper;
    /**
     * Assigned once in initSetup and afterwards only cleared and refilled. The list object handed
     * to the adapter and the one the click handler indexes therefore stay the same.
     */
    private List<NotifcationRealm> msgList;
    private BaseRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Must come right after setContentView: it fills the @BindView fields from this layout,
        // and every line below uses them.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.menu_notifications);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        msgTxt.setText(R.string.no_record_found);

        helper = new RealmHelper();
        msgList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(msgList).onCreateVHolder(new NotifikasiBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // pos is looked up in msgList to fill the dialog with that row's subject, date and
        // content; the other callback arguments are not used.
        adapter.setOnItemClicked((view, pos, isLoading, size) ->
                new DialogPesan(this)
                        .setTitleHeader(msgList.get(pos).getSubject())
                        .setTipePesan(DialogPesan.INFO)
                        .setTgl(msgList.get(pos).getDatetime())
                        .setPesan(msgList.get(pos).getContent())
                        .show());

        // getNotifications hands its rows back directly, so the reload is finished when
        // loadNotifications returns and the spinner can stop at once.
        swipeRefresh.setOnRefreshListener(() -> {
            loadNotifications();
            swipeRefresh.setRefreshing(false);
        });

        // The list is read before the notifications are marked read, so this visit still shows
        // which ones were new.
        loadNotifications();
        // cancelAll removes every notification this app has posted from the status bar, not only
        // those shown in the list.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        helper.updateNotif("notification", PrefManager.grabString("username"));
        setResult(RESULT_OK);
    }

    private void loadNotifications() {
        // Clearing first keeps a refresh from appending a second copy of every row. Example: 3
        // rows shown, refresh returns 3, and the list holds 3, not 6.
        msgList.clear();
        msgList.addAll(helper.getNotifications("notification", PrefManager.grabString("username")));
        adapter.notifyDataSetChanged();
        // 0 rows shows emptyLayout with the no_record_found text set in initSetup; any other count
        // hides it.
        emptyLayout.setVisibility(msgList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is routed to onBackPressed, so it behaves like the back key and leaves with the
        // result set in initSetup.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * This screen uses no presenter, so the base class receives null.
     */
    @Override
    protected Presenter initPresenter() {
        return null;
    }
}
