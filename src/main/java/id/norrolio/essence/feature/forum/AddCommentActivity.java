/*
 * Lists the comments of one forum item and lets the user post a new one when the screen is opened
 * with is_comment true. Pages are requested through GroupCommentPresenter with comment_id, limit
 * and offset. The presenter answers through the View callbacks, which update the shared comments
 * list, offset, loadMore and numberToRemove. Scrolling to the end appends a null placeholder row
 * and asks for the next page, and onFinish removes that row afterwards. A successful post sets
 * RESULT_OK, clears the field and fetches again from the current offset.
 */
package id.norrolio.essence.feature.forum;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.appmodule.base.utilities.HideKeyboardUtility;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.CommentsListBindView;
import id.norrolio.essence.pojos.forum.CommentsListResponse;
import id.norrolio.essence.presenter.forum.GroupCommentPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class AddCommentActivity extends BaseActivity<GroupCommentPresenter> implements GroupCommentPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.shimmerBannerLayout)
    ShimmerFrameLayout shimmerBannerLayout;
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.commentLayout)
    LinearLayout commentLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.commentEdit)
    EditText commentEdit;

    /**
     * Holds the loaded comments. While a next page is loading, it also holds one trailing null
     * placeholder.
     */
    private List<CommentsListResponse.Datum> comments;
    private BaseRecyclerAdapter adapter;
    /**
     * True only when the last page came back full. It gates onLoadMore, so a short page ends
     * paging.
     */
    private boolean loadMore;
    private boolean isComment;
    /**
     * Index of the pending null placeholder row. A value of 0 means onFinish has nothing to
     * remove.
     */
    private int numberToRemove;
    private int commentId;
    /**
     * Starts at the field default of 0, so the first request asks for the first page.
     */
    private int offset;
    private ProgressDialog progressDialog;
    /**
     * Page size. offset grows by the comments each page brings, so after two full pages it is 40.
     */
    private final int limit = 20;

    @Override
    protected GroupCommentPresenter initPresenter() {
        return new GroupCommentPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.comments));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        loadMore = false;
        progressDialog = new ProgressDialogLoading(this);
        emptyLayout.setVisibility(View.GONE);
        commentLayout.setVisibility(View.GONE);
        // The input row is shown only when the caller passes is_comment true, and onFinish is
        // where it becomes visible. A missing comment_id defaults to 0.
        isComment = getIntent().getBooleanExtra("is_comment", false);
        commentId = getIntent().getIntExtra("comment_id", 0);

        initAdapter();

        // All arguments go as strings. For example, comment_id 7 gives "7", "20", "0" on the first
        // request.
        presenter.getCommnets(commentId + "", "" + limit, offset + "");
        // Retry repeats the request with the current offset, so a failed later page is retried
        // instead of the first one.
        loadingView.setOnLoadAgain(v -> presenter.getCommnets(commentId + "", "" + limit, offset + ""));
    }

    private void initAdapter() {
        comments = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter(comments).onCreateVHolder(new CommentsListBindView());
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(recyclerView, new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (loadMore) {
                    // Posting to the RecyclerView defers the list change and notifyItemInserted
                    // until after the current scroll callback, where changing the adapter is not
                    // allowed.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            comments.add(null);
                            // For example, with 20 comments loaded the null lands at index 20,
                            // which onFinish later removes.
                            numberToRemove = comments.size() - 1;
                            adapter.notifyItemInserted(numberToRemove);
                            presenter.getCommnets(commentId + "", "" + limit, offset + "");
                        }
                    });
                }
            }
        });
    }

    @OnClick(R.id.commentBtn)
    void onSubmit(View view) {
        if (view.getId() == R.id.commentBtn) {
            // Blank or whitespace-only input sends nothing and leaves the keyboard open.
            if (commentEdit.getText().toString().trim().isEmpty()) {
                return;
            }

            HideKeyboardUtility.getInstance().hideKeyboard(this);
            presenter.addComment(commentId + "", commentEdit.getText().toString().trim());
        }
    }

    private void showShimmer(boolean isShow) {
        shimmerBannerLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            shimmerBannerLayout.startShimmer();
        } else {
            shimmerBannerLayout.stopShimmer();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onShowLoading() {
        emptyLayout.setVisibility(View.GONE);

        // The shimmer appears only while the list is empty, that is on the first load. Later pages
        // show the placeholder row instead.
        if (comments.isEmpty()) {
            loadingView.hide();
            showShimmer(true);
        }
    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
        showShimmer(false);
    }

    @Override
    public void onAddCommentSuccess() {
        // The result stays OK even if the user then leaves with Back, so the opening screen learns
        // that a comment was added.
        setResult(RESULT_OK);
        commentEdit.setText("");
        presenter.getCommnets(commentId + "", "" + limit, offset + "");
    }

    @Override
    public void onFailure(String msg) {
        // Showing loadingView exposes the retry action set in initSetup.
        adapter.stopLoading();
        loadingView.show();
    }

    @Override
    public void onEmpty() {
        // The empty state is shown only when nothing has been loaded. An empty later page keeps
        // the current list.
        if (comments.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        }

        loadingView.hide();
    }

    @Override
    public void onFinish() {
        if (isComment) {
            commentLayout.setVisibility(View.VISIBLE);
        }
        // This runs after each request. It removes the placeholder added by onLoadMore and resets
        // the index, so the next page can add its own placeholder.
        if (numberToRemove > 0) {
            comments.remove(numberToRemove);
            adapter.notifyItemRemoved(numberToRemove);
            numberToRemove = 0;
        }

        loadingView.hide();
    }

    @Override
    public void onCommentsListSuccess(CommentsListResponse response) {
        // A short page means the end has been reached. For example, 12 items stop paging, while 20
        // allow another request.
        if (response.getData().size() < limit) {
            loadMore = false;
        } else {
            loadMore = true;
        }
        emptyLayout.setVisibility(View.GONE);
        adapter.stopLoading();
        comments.addAll(response.getData());
        // offset counts the comments shown, so a fetch after adding one picks up the new comment.
        offset = offset + response.getData().size();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onShowProgress() {
        progressDialog.show();
    }

    @Override
    public void onErrorMsg(String msg) {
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
    public void onMsgOnly(String msg) {

    }

    @Override
    public void onUpdateApp() {

    }

}
