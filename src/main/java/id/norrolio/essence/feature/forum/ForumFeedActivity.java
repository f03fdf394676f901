/*
 * Shows a forum group's posts as a paged, pull-to-refresh list, with the group taken from the
 * "group" intent extra. feedList backs the adapter: index 0 always holds a header item built by
 * addHeaderPost, posts follow, and a null placeholder is appended at the end while a further page
 * loads. The presenter is asked for pages of limit posts starting at offset, and its callbacks add
 * rows, advance offset, and switch between shimmer, loading view, empty layout and spinner. Row
 * clicks and menu items open comment, posting, chat, edit and image screens, or call the presenter
 * to like or delete. Results from the posting, edit and comment screens rebuild the list from the
 * first page.
 */
package id.norrolio.essence.feature.forum;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.chat.ChatToUserActivity;
import id.norrolio.essence.feature.dialog.DialogComments;
import id.norrolio.essence.feature.imageview.ImageViewerActivity;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.PostingGroupBindView;
import id.norrolio.essence.object.HeaderPostBean;
import id.norrolio.essence.pojos.chat.ChatContactResponse;
import id.norrolio.essence.pojos.forum.GroupFeedResponse;
import id.norrolio.essence.pojos.forum.GroupForumResponse;
import id.norrolio.essence.pojos.forum.LikeResponseResponse;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.forum.GroupFeedPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class ForumFeedActivity extends BaseActivity<GroupFeedPresenter> implements GroupFeedPresenter.View {

    @BindView(R.id.toolbar) Toolbar toolBar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.shimmerBannerLayout) ShimmerFrameLayout shimmerBannerLayout;

    @BindView(R.id.loadingView) LoadingView loadingView;
    @BindView(R.id.emptyLayout) RelativeLayout emptyLayout;
    @BindView(R.id.msgTxt) TextView msgTxt;
    @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.progressBar) SpinKitView progressBar;

    private BaseRecyclerAdapter adapter;
    /**
     * The adapter is given this same list instance, so every change here must be followed by a
     * notify call; because the header sits at index 0, post rows start at index 1.
     */
    List<GroupFeedResponse.Datum> feedList;
    private GroupForumResponse.Datum group;
    /**
     * Number of posts already requested past; it grows by limit on each successful page and
     * returns to 0 on refresh, so after two pages it is 20 and the next request starts there.
     */
    private int offset;
    private final int limit = 10;
    /**
     * Set by onFeedSuccess; while false, scrolling to the end sends no request.
     */
    private boolean loadMore = false;
    private ProgressDialog progressDialog;
    /**
     * Index of the null loading row added by load-more, or 0 when none is present; 0 can mean
     * "none" because index 0 is always the header.
     */
    private int numberToRemove;
    /**
     * List position chosen for deletion, kept until onDeletePostSuccess removes that row.
     */
    int indexDelete;

    private final int REQUEST_POSTING = 1;
    private final int REQUEST_COMMENT = 2;
    private final int REQUEST_EDIT_POST = 22;
    /**
     * Row whose like request is in flight; onLikeSuccess updates the count at this position.
     */
    private int likeIndex;
    private DialogComments dialogComments;

    @Override
    protected GroupFeedPresenter initPresenter() {
        return new GroupFeedPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_feed);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        progressDialog = new ProgressDialogLoading(this);
        emptyLayout.setVisibility(View.GONE);
        msgTxt.setText(R.string.no_post_yet);
        // The "group" extra must be present, because its name, ids and flags are read right below
        // and by the header and bind view, so it is loaded before initAdapter.
        group = (GroupForumResponse.Datum) getIntent().getSerializableExtra("group");
        getSupportActionBar().setTitle(group.getGroupName());
        initAdapter();

        // First page, with offset still 0; the loading view's retry handler reuses the current
        // offset, so it repeats whichever page failed.
        presenter.getGroupFeed(""+group.getForumGroupId(), "" + limit, ""+offset);
        loadingView.setOnLoadAgain(view -> presenter.getGroupFeed(""+group.getForumGroupId(), "" + limit, ""+offset));

        swipeRefresh.setOnRefreshListener(refreshListener);
    }

    /**
     * Pull-to-refresh handler, also called directly from onActivityResult. It drops every row,
     * re-adds a fresh header, forgets any load-more placeholder and resets paging before asking
     * for the first page again.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            numberToRemove = 0;
            loadMore = false;
            feedList.clear();
            feedList.add(addHeaderPost());
            adapter.notifyDataSetChanged();
            offset = 0;
            progressBar.setVisibility(View.VISIBLE);
            presenter.getGroupFeed(""+group.getForumGroupId(), "" + limit, ""+offset);
        }
    };

    private void initAdapter() {
        feedList = new ArrayList<>();
        feedList.add(addHeaderPost());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Rows are built by PostingGroupBindView from the group's like, comment, share and chat
        // flags; the callbacks below receive positions into feedList, header included.
        adapter = new BaseRecyclerAdapter(feedList)
                .onCreateVHolder(new PostingGroupBindView(group.getLike(), group.getComment(), group.getShare(), group.getChat())
                        .setOnImgClickListener((value, imgIndex) -> {
                            startActivity(getIntent(ImageViewerActivity.class)
                                    .putExtra("images", feedList.get(value).getListGambar())
                                    .putExtra("posisi", imgIndex));
                        })
                        .setOnClickedListener((view, pos, value, imgIndex) -> {
                            // Opens the comment screen for the tapped post; is_comment is true
                            // only when the group's comment flag equals 1, and a RESULT_OK from
                            // that screen triggers a refresh.
                            if (view.getId() == R.id.commentBtn || view.getId() == R.id.commentLayout) {
                                startActivityForResult(getIntent(AddCommentActivity.class)
                                        .putExtra("comment_id", feedList.get(pos).getForumMessageId())
                                        .putExtra("is_comment", (group.getComment() == 1)),REQUEST_COMMENT);

                            } else if (view.getId() == R.id.likeBtn) {
                                // Position is stored before the request so onLikeSuccess knows
                                // which row to update.
                                likeIndex = pos;
                                presenter.addLike(""+feedList.get(pos).getForumMessageId(), "");

                            } else if (view.getId() == R.id.shareBtn) {
                                shareLink(group.getGroupName(), feedList.get(pos).getShareLink());

                            } else if (view.getId() == R.id.postingTxt) {
                                startActivityForResult(getIntent(PostingForumActivity.class).putExtra("forum", group), REQUEST_POSTING);
                            }
                        })
                        .setOnMenuClickListener((menuId, menuIndex) -> {
                            if (menuId == R.id.action_chat) {
                                // Starts a chat with the post's sender by copying the sender's id,
                                // name, photo and type into a new contact item.
                                ChatContactResponse chat = new ChatContactResponse();
                                ChatContactResponse.Datum chatData = chat.new Datum();

                                chatData.setId("" + feedList.get(menuIndex).getSenderId());
                                chatData.setNama(feedList.get(menuIndex).getSenderNama());
                                chatData.setFotoSelfie(feedList.get(menuIndex).getFotoSelfie());
                                chatData.setUserMobileTypeName(feedList.get(menuIndex).getSenderUserMobileTypeName());
                                startActivity(getIntent(ChatToUserActivity.class).putExtra("data", chatData));

                            } else if (menuId == R.id.action_edit) {
                                startActivityForResult(getIntent(EditPostingActivity.class)
                                        .putExtra("data", feedList.get(menuIndex)), REQUEST_EDIT_POST);

                            } else if (menuId == R.id.action_delete) {
                                // Deletion asks for confirmation first; only the positive button
                                // records the position and calls the presenter.
                                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                                dialog.setTitle(getString(R.string.confirmation));
                                dialog.setMessage(getString(R.string.are_you_sure_want_to_delete_post));
                                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        indexDelete = menuIndex;
                                        presenter.deletePosting(""+feedList.get(menuIndex).getForumMessageId());
                                    }
                                });
                                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.no), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        }));

        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(recyclerView, new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Called as the list nears its end; nothing happens unless the last page came back
                // full.
                if (loadMore) {
                    // Posted to the RecyclerView so the placeholder insert runs after the current
                    // scroll callback rather than inside it. With a header plus 10 posts (11
                    // rows), the null goes to index 11 and numberToRemove becomes 11.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            feedList.add(null);
                            numberToRemove = feedList.size()-1;
                            adapter.notifyItemInserted(numberToRemove);
                            presenter.getGroupFeed(""+group.getForumGroupId(), "" + limit, ""+offset);
                        }
                    });
                }
            }
        });
    }

    /**
     * Opens the system share chooser with the group name as subject and the post's link as text;
     * any exception is printed and otherwise ignored.
     */
    private void shareLink(String title, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
            intent.putExtra(android.content.Intent.EXTRA_TEXT, url);
            startActivity(Intent.createChooser(intent, "Choose"));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the non-post first row. tipeView 1 marks it as the header; it carries group and tower
     * ids plus the stored user id and photo, and hidePosting is true unless the group's post flag
     * equals 1.
     */
    private GroupFeedResponse.Datum addHeaderPost() {
        HeaderPostBean headerPostBean = new HeaderPostBean();
        headerPostBean.setGroupName(group.getGroupName());
        headerPostBean.setIdGroup(""+group.getForumGroupId());
        headerPostBean.setIdTower(""+group.getTowerId());
        headerPostBean.setIdUser(PrefManager.grabString("user_id"));
        headerPostBean.setTowerName(group.getTowerName());
        headerPostBean.setImageUser(PrefManager.grabString("photo"));
        headerPostBean.setHidePosting(group.getPost() != 1);
        headerPostBean.setImageForum(group.getFotoId());

        GroupFeedResponse response = new GroupFeedResponse();
        GroupFeedResponse.Datum data = response.new Datum();
        data.setHeaderPost(headerPostBean);
        data.setTipeView(1); // header post forum
        return data;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts: a new post, an edited post or a finished comment each show the
        // refresh spinner and reload from the first page.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_POSTING || requestCode == REQUEST_EDIT_POST) {
                swipeRefresh.setRefreshing(true);
                refreshListener.onRefresh();

            } else if (requestCode == REQUEST_COMMENT) {
                swipeRefresh.setRefreshing(true);
                refreshListener.onRefresh();
            }
        }
    }

    /**
     * Shows and animates the shimmer, or hides it and stops its animation.
     */
    private void showShimmer(boolean visibility) {
        shimmerBannerLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
        if (visibility) shimmerBannerLayout.startShimmer();
        else shimmerBannerLayout.stopShimmer();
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
    public void onUpdateApp() {

    }

    @Override
    public void onDeletePostSuccess() {
        // Removes the row saved when the delete was confirmed.
        feedList.remove(indexDelete);
        adapter.notifyDataChanged();
    }

    @Override
    public void onShowLoading() {
        emptyLayout.setVisibility(View.GONE);
        // A size of 1 means only the header is present, so the first load shows shimmer; later
        // pages rely on the null row instead.
        if (feedList.size() <= 1) {
            loadingView.hide();
            showShimmer(true);
        }
    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
        progressBar.setVisibility(View.GONE);
        showShimmer(false);
    }

    @Override
    public void onMsgOnly(String msg) {
        showMessage(DialogPesan.GAGAL, msg);
    }

    @Override
    public void onFailure(String throwable) {
        // Stops the adapter's loading state and shows the loading view, whose retry handler
        // repeats the request at the current offset.
        adapter.stopLoading();
        loadingView.show();
    }

    @Override
    public void onEmpty() {
        // The empty message appears only when no posts sit below the header, so an empty later
        // page leaves the list as it is.
        if (feedList.size() <= 1) emptyLayout.setVisibility(View.VISIBLE);
        loadingView.hide();
    }

    @Override
    public void onLikeSuccess(LikeResponseResponse response) {
        // Takes the like count from the first data entry of the response, or sets 0 when the
        // response has no data.
        feedList.get(likeIndex).setLikes(response.getData() != null ? response.getData().get(0).getLikes() : 0);
        adapter.notifyItemChanged(likeIndex);
    }

    @Override
    public void onFinish() {
        // Removes the load-more placeholder if one was added, then ends the refresh spinner. New
        // posts are appended after the null, so its saved index stays valid until this point.
        if (numberToRemove > 0) {
            feedList.remove(numberToRemove);
            adapter.notifyItemRemoved(numberToRemove);
            numberToRemove = 0;
        }
        swipeRefresh.setRefreshing(false);
        loadingView.hide();
    }

    @Override
    public void onFeedSuccess(GroupFeedResponse response) {
        // A full page means more may exist: 10 posts keeps loadMore true, while 7 sets it false
        // and stops further requests. offset moves by limit, not by the number of posts received.
        if (response.getData().size() < limit) loadMore = false;
        else loadMore = true;

        emptyLayout.setVisibility(View.GONE);
        adapter.stopLoading();
        feedList.addAll(response.getData());
        offset += limit;
        adapter.notifyDataSetChanged();
    }
}
