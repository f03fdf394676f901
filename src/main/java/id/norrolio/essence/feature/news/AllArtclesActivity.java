/*
 * Pages through news articles with ActiclePresenter.getListArtikel, passing limit and offset as
 * strings and appending each page to newsList. offset advances by limit after every successful
 * page, and loadMore stays true only while full pages arrive, so the adapter's load-more callback
 * asks for the next page until a short or empty page ends it. A pull refresh clears the list and
 * starts again from offset 0. The first page uses the full-screen LoadingView for progress and
 * errors; later pages use the swipe spinner and error dialogs, leaving loaded rows in place.
 */
package id.norrolio.essence.feature.news;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogPesan;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.AllArticleBindView;
import id.norrolio.essence.pojos.news.NewsResponse;
import id.norrolio.essence.presenter.article.ActiclePresenter;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * All news articles, `limit` at a time; the next page is asked for when the list is scrolled near
 * its end. A row opens DetailNewsActivity.
 */
public class AllArtclesActivity extends BaseActivity<ActiclePresenter> implements ActiclePresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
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

    private BaseRecyclerAdapter adapter;
    private List<NewsResponse.Datum> newsList;
    /**
     * Page size. A page shorter than this is the last one.
     */
    private final int limit = 20;
    /**
     * Start index of the next page; e.g. after two full pages of 20 it is 40.
     */
    private int offset = 0;
    /**
     * False until a full page has arrived, so the load-more callback requests nothing before the
     * first page.
     */
    private boolean loadMore = false;
    /**
     * ActiclePresenter hides the loading again after a failure or a message has been shown (its
     * onFinish), so only a loader that is still showing is hidden.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_articles);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.all_articles);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    @Override
    protected ActiclePresenter initPresenter() {
        return new ActiclePresenter(this);
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        emptyLayout.setVisibility(View.GONE);
        msgTxt.setText(R.string.no_record_found);

        newsList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter(newsList).onCreateVHolder(new AllArticleBindView());
        recyclerView.setAdapter(adapter);
        // position indexes newsList directly because the adapter wraps that same list.
        adapter.setOnItemClicked((view, position, loading, size) ->
                startActivity(getIntent(DetailNewsActivity.class).putExtra("data", newsList.get(position))));

        // Posted so the adapter is not changed while RecyclerView is still dispatching the scroll.
        adapter.setOnLoadMoreListener(recyclerView, () -> {
            // Checked on each end-of-list event, so after a short page, scrolling to the end sends
            // no request.
            if (loadMore) {
                recyclerView.post(() -> presenter.getListArtikel(limit + "", offset + ""));
            }
        });

        swipeRefresh.setOnRefreshListener(this::refresh);
        // Retry asks again for the page at the current offset.
        loadingView.setOnLoadAgain(v -> presenter.getListArtikel(limit + "", offset + ""));

        presenter.getListArtikel(limit + "", offset + "");
    }

    private void refresh() {
        // The list is emptied before the request so onShowLoadingNews finds it empty and shows the
        // full-screen loader; offset and loadMore go back to their starting values.
        newsList.clear();
        adapter.notifyDataSetChanged();
        offset = 0;
        loadMore = false;
        adapter.stopLoading();
        emptyLayout.setVisibility(View.GONE);
        presenter.getListArtikel(limit + "", offset + "");
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onSuccess(NewsResponse newsResponse) {
        // A null data list counts as an empty page. Example with limit 20: 20 rows set loadMore
        // and move offset from 0 to 20; 7 rows clear loadMore and end paging.
        List<NewsResponse.Datum> data = newsResponse.getData() == null ? new ArrayList<>() : newsResponse.getData();
        loadMore = data.size() >= limit;
        adapter.stopLoading();
        newsList.addAll(data);
        offset += limit;
        adapter.notifyDataSetChanged();
        // Shown only when nothing has loaded at all, e.g. an empty first page.
        emptyLayout.setVisibility(newsList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMsgOnly(String msg) {
        // A later page with nothing in it ends the paging; the rows already shown stay.
        loadMore = false;
        adapter.stopLoading();
        isLoading = false;
        swipeRefresh.setRefreshing(false);
        if (newsList.isEmpty()) loadingView.showMsgOnly(msg);
    }

    @Override
    public void onShowLoadingNews() {
        // The full-screen loader only covers an empty list; later pages show the pull spinner.
        isLoading = true;
        if (newsList.isEmpty()) loadingView.show();
        else swipeRefresh.setRefreshing(true);
    }

    @Override
    public void onHideLoadingNews() {
        if (isLoading) loadingView.hide();
        isLoading = false;
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onErrorMsg(String message) {
        // On the first page the overlay shows the error with its retry; on a later page a dialog
        // reports it, and offset and loadMore stay unchanged.
        adapter.stopLoading();
        isLoading = false;
        if (newsList.isEmpty()) loadingView.onError(message);
        else showMessage(DialogPesan.GAGAL, message);
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onUpdateApp() {

    }
}
