/*
 * Shows one forum post opened from a link, after checking the stored login flag. The post id is
 * the last path segment of the intent's data string and is sent to the presenter. On success it
 * fills in the sender name, HTML content, image grid and a relative time, then shows the hidden
 * content layout. Failures, messages and empty results go to the loading view or the empty layout,
 * and the loading view's retry repeats the request.
 */
package id.norrolio.essence.feature.forum;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.imageview.ImageViewerActivity;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.FotoForumBindView;
import id.norrolio.essence.pojos.forum.GroupFeedResponse;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.forum.DetailPostingPresenter;
import id.norrolio.essence.utilities.DateToString;
import id.norrolio.essence.utilities.MyTagHandler;
import id.norrolio.essence.utilities.glidemod.GlideApp;
import id.norrolio.essence.widget.LoadingView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PostingDetailActivity extends BaseActivity<DetailPostingPresenter>
        implements DetailPostingPresenter.View {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.loadingView) LoadingView loadingView;
    @BindView(R.id.emptyLayout) RelativeLayout emptyLayout;
    @BindView(R.id.msgTxt) TextView msgTxt;
    @BindView(R.id.contentLayout) LinearLayout contentLayout;
    @BindView(R.id.dateTxt) TextView dateTxt;
    @BindView(R.id.postingTxt) TextView postingTxt;
    @BindView(R.id.userNameTxt) TextView userNameTxt;
    @BindView(R.id.userImageView) ImageRounded userImageView;
    @BindView(R.id.scrollView) NestedScrollView scrollView;

    private BaseRecyclerAdapter adapter;
    /**
     * Parses the server's date strings in onFeedSuccess; the pattern has no zone, so the device's
     * default zone applies.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy, HH:mm");
    /**
     * Backs the image grid and is handed whole to the image viewer.
     */
    private ArrayList<String> imgListValue = new ArrayList<>();

    @Override
    protected DetailPostingPresenter initPresenter() {
        return new DetailPostingPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posting_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.posts));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {
        emptyLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        msgTxt.setText(R.string.post_not_found);
        toolbarTransTxtBlack();

        // Without login the screen opens the login screen and finishes, and return stops setup so
        // no request is made.
        if (!PrefManager.grabBoolean("is_login")) {
            startActivity(getIntent(LoginActivity.class));
            finish();
            return;
        }
        String url = getIntent().getDataString();
        // Takes the text after the last slash, so a link ending in "/post/42" gives "42". With no
        // slash, lastIndexOf is -1 and the whole string is used; the intent must carry data, or
        // url is null.
        String id = url.substring(url.lastIndexOf('/') + 1);

        initAdapterImage();

        loadingView.setOnLoadAgain(view -> presenter.getDetailPosts(id));
        presenter.getDetailPosts(""+id);
    }


    private void initAdapterImage() {
        // Four images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        adapter = new BaseRecyclerAdapter(imgListValue)
                .onCreateVHolder(new FotoForumBindView()
                        .setOnImgClickListener((v, value, pos, imgIndex) -> {
                            // The viewer gets the full image list, with the callback's value as
                            // the start position.
                            startActivity(getIntent(ImageViewerActivity.class)
                                    .putExtra("images", imgListValue)
                                    .putExtra("posisi", value));
                        }));

        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onErrorMsg(String msg) {
    }

    @Override
    public void onHideProgress() {
    }

    @Override
    public void onShowProgress() {
    }

    @Override
    public void onShowLoading() {
        emptyLayout.setVisibility(View.GONE);
        loadingView.show();
    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
    }

    @Override
    public void onMsgOnly(String msg) {
        loadingView.showMsgOnly(msg);
    }

    @Override
    public void onFailure(String throwable) {
        // Shows the error on the loading view; its retry handler sends the same id again.
        loadingView.onError(throwable);
    }

    @Override
    public void onFeedSuccess(GroupFeedResponse response) {
        // Only the first entry of the response is shown.
        GroupFeedResponse.Datum data = response.getData().get(0);
        contentLayout.setVisibility(View.VISIBLE);

        userNameTxt.setText(data.getSenderNama());
        // The fromHtml overload with mode flags exists from API 24 and older devices use the older
        // overload; both pass MyTagHandler for tags the parser does not handle itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            postingTxt.setText(Html.fromHtml(data.getContent(), Html.FROM_HTML_MODE_LEGACY, null, new MyTagHandler()));
        } else {
            postingTxt.setText(Html.fromHtml(data.getContent(), null, new MyTagHandler()));
        }

        // Images are appended to the list the adapter already holds, then the grid is refreshed.
        imgListValue.addAll(data.getListGambar());
        adapter.notifyDataChanged();
        GlideApp.with(this)
                .asBitmap()
                .load("")
                .apply(new RequestOptions()
                        .placeholder(R.drawable.user_icon)
                        .error(R.drawable.user_icon))
                .into(userImageView);
        // A null date leaves the date text as it was; otherwise the parsed time is turned into
        // text relative to now by DateToString. A parse failure is printed and also leaves it
        // unchanged.
        try {
            if (data.getRegistrationDate() != null) {
                Date d = sdf.parse(data.getRegistrationDate());
                Date now = new Date();
                String dateDiff = DateToString.convert(d.getTime(), now.getTime());

                dateTxt.setText(dateDiff);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Lets the scroll view take focus ahead of its children, so a child such as the image grid
        // does not take focus and scroll the view to itself.
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

    }

    @Override
    public void onEmpty() {
        // Hides the post and shows the empty layout, whose text was set to the not-found message
        // in initSetup.
        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onUpdateApp() {

    }
}
