/*
 * Engineer home tab. It shows a header with the signed-in user's name, level and photo read from
 * PrefManager, plus a ViewPager of three PageListTask pages keyed by the status strings "3", "1"
 * and "2". It also holds a paged task list built around dataList, limit and offset: onSuccess
 * appends a page and sets loadMore when that page was full, onLoadMore then appends a null
 * placeholder row, and onFinish removes that row again. Tapping a task opens
 * DetailMaintenanceActivity for a result, and a RESULT_OK reply under REQUEST_COMPLETE resets the
 * list through refresh. parent is the hosting HomeActivity and is used for the back button and for
 * profile navigation.
 */
package id.norrolio.essence.feature.home.engineer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.adapter.ViewPagerAdapter;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.engineer.DetailMaintenanceActivity;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.home.engineer.pages.PageListTask;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.MyTaskBindView;
import id.norrolio.essence.pojos.engineer.TaskResponseResponse;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.engineer.TaskEngineerPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class PageTaskEngineer extends BaseFragment<TaskEngineerPresenter> implements TaskEngineerPresenter.View {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.loadingView)
    LoadingView loadingView;

    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;

    @BindView(R.id.msgTxt)
    TextView msgTxt;

    @BindView(R.id.nameTxt)
    TextView nameTxt;

    @BindView(R.id.levelTxt)
    TextView levelTxt;

    @BindView(R.id.profileBtn)
    Button profileBtn;

    @BindView(R.id.imageView)
    ImageRounded imageView;

    protected ViewPagerAdapter pagerAdapter;

    /**
     * Set by a cast in onCreateView, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    private HomeActivity parent;
    private BaseRecyclerAdapter adapter;
    private List<TaskResponseResponse.Datum> dataList;
    /**
     * Page size. A page with fewer than 20 rows is treated as the last one.
     */
    private final int limit = 20;
    /**
     * Advanced by limit after each page: 0, 20, 40 and so on.
     */
    private int offset = 0;
    /**
     * True only while the last page received was full. It decides whether onLoadMore appends a
     * placeholder row.
     */
    private boolean loadMore = false;
    /**
     * Index of the pending null placeholder row. A placeholder is only added after a full page, so
     * its index is at least 20, and 0 means none is pending.
     */
    private int numberToRemove;

    private final int REQUEST_COMPLETE = 11;

    /**
     * Set in initSetup. It guards setUserVisibleHint, which can be called before onCreateView,
     * while parent is not yet assigned.
     */
    private boolean isStart = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_task_engineer, container, false);
        ButterKnife.bind(this, view);
        parent = (HomeActivity) getActivity();
        initSetup();
        return view;
    }

    private void initSetup() {
        isStart = true;

        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(new PageListTask().setStatus("3"), getString(R.string.on_schedule));
        pagerAdapter.addFragment(new PageListTask().setStatus("1"), getString(R.string.on_progress));
        pagerAdapter.addFragment(new PageListTask().setStatus("2"), getString(R.string.done));
        viewPager.setAdapter(pagerAdapter);
        // A limit of count minus one (here 2) keeps all three pages alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        tabLayout.setupWithViewPager(viewPager);

        nameTxt.setText(PrefManager.grabString("fullname"));
        levelTxt.setText(PrefManager.grabString("level"));
        msgTxt.setText(R.string.no_task_yet);

        // image
        Glide.with(this)
                .asBitmap()
                .load(PrefManager.grabString("photo"))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.user_icon)
                        .error(R.drawable.user_icon))
                .into(imageView);
    }

    /**
     * Gives each tab a minimum width and an 8sdp gap. The first tab gets the gap on both sides and
     * the others only on the right, so neighbouring tabs are separated by exactly one gap.
     */
    private void invalidateTab() {
        int dps = getResources().getDimensionPixelSize(R.dimen._8sdp);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Tab views are reached as children of the TabLayout's first child, which holds the
            // tab strip.
            View tab = ((ViewGroup)tabLayout.getChildAt(0)).getChildAt(i);
            tab.setMinimumWidth(getResources().getDimensionPixelSize(R.dimen._100sdp));
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            if(i == 0) {
                p.setMargins(dps, 0, dps, 0);
            } else {
                p.setMargins(0, 0, dps, 0);
            }
            tab.requestLayout();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the host's back button whenever this page becomes visible, but only once the views
        // and parent exist.
        if (isVisibleToUser) {
            if (isStart) {
                parent.setShowBackButton(false);
            }
        }
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseRecyclerAdapter(dataList)
                .onCreateVHolder(new MyTaskBindView()
                .setOnClickListener(((view, pos, holder, eventId) -> {
                    // Passes the tapped Datum under "data". The request code routes the reply back
                    // to onActivityResult.
                    startActivityForResult(getIntent(DetailMaintenanceActivity.class).putExtra("data", dataList.get(pos)), REQUEST_COMPLETE);
                })));

        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(recyclerView, new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(loadMore) {
                    // Posted rather than applied directly, because RecyclerView rejects adapter
                    // changes made inside a scroll callback.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The null row serves as a loading footer. For example, after 20 items
                            // the null sits at index 20 and numberToRemove becomes 20.
                            dataList.add(null);
                            numberToRemove = dataList.size() - 1;
                            adapter.notifyItemInserted(numberToRemove);
                        }
                    });
                }
            }
        });

        swipeRefresh.setOnRefreshListener(this::refresh);
    }

    @OnClick({R.id.profileBtn})
    void onSubmit(View view) {
        switch (view.getId()) {
            case R.id.profileBtn:
                parent.goToProfile();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled replies and any other request codes are ignored.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_COMPLETE:
                    refresh();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Resets paging to the first page: offset 0, no footer pending and loading more turned off. It
     * does not request data itself.
     */
    public void refresh() {
        dataList.clear();
        adapter.notifyDataSetChanged();
        offset = 0;
        loadMore = false;
        numberToRemove = 0;
    }

    @Override
    protected TaskEngineerPresenter initPresenter() {
        return new TaskEngineerPresenter(this);
    }

    @Override
    public void onShowLoading() {
        // The full loading view is shown only for the first page; later pages use the footer row.
        if (dataList.isEmpty()) {
            loadingView.show();
        }
    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onMsgOnly(String message) {
        loadingView.showMsgOnly(message);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onFailure(String message) {
        loadingView.onError(message);
    }

    @Override
    public void onEmpty() {
        // The empty layout appears only when nothing has been loaded, so an empty later page keeps
        // the existing rows visible.
        if (dataList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish() {
        swipeRefresh.setRefreshing(false);
        // Removes the footer row. notifyItemRemoved(dataList.size()) names the same position
        // because the footer was last: with 21 rows and the null at 20, the size after removal is
        // 20.
        if (numberToRemove > 0) {
            dataList.remove(numberToRemove);
            adapter.notifyItemRemoved(dataList.size());
        }
    }

    @Override
    public void onSuccess(TaskResponseResponse poJosMessage) {
        // Null data is shown as empty and leaves the paging state unchanged.
        if (poJosMessage.getData() == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        // For example, a page of 20 sets loadMore to true, while a page of 7 sets it to false and
        // no footer is added.
        if(poJosMessage.getData().size() < limit) {
            loadMore = false;
        } else {
            loadMore = true;
        }

        emptyLayout.setVisibility(View.GONE);
        adapter.stopLoading();
        dataList.addAll(poJosMessage.getData());
        // Offset grows by the full limit even when the page came back shorter.
        offset = offset + limit;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onErrorMsg(String message) {

    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

}
