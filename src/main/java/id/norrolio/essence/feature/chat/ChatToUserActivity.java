/*
 * Shows one conversation with the contact passed in the "data" extra, and lets the user send and
 * receive messages. History is loaded through ChatPresenter.getChat in pages of 100, starting at
 * offset 0, and each page is appended to the shared comments list. A sent message is added at once
 * as a pending row; its list index travels through sendChat and comes back to onSendSuccess, which
 * stamps it and clears the pending flag. While the screen is started, incoming messages arrive as
 * EventBus events, and PrefManager holds the open contact's id together with an is_chat flag.
 */
package id.norrolio.essence.feature.chat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.ChatListBindView;
import id.norrolio.essence.pojos.chat.ChatContactResponse;
import id.norrolio.essence.pojos.chat.ChatResponse;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.chat.ChatPresenter;
import id.norrolio.essence.utilities.SpacesItemChatDecoration;
import id.norrolio.essence.widget.LoadingView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatToUserActivity extends BaseActivity<ChatPresenter>
        implements ChatPresenter.View{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.commentEdit)
    EditText commentEdit;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.fotoImg)
    ImageRounded fotoImg;
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.commentLayout)
    LinearLayout commentLayout;
    @BindView(R.id.nameTxt)
    TextView nameTxt;

    private BaseRecyclerAdapter adapter;
    /**
     * The adapter renders this list directly. Sent and received messages are appended at the end,
     * so indexes already given to sendChat stay valid.
     */
    private List<ChatResponse.Datum> comments;
    private ProgressDialog progressDialog;
    private boolean isComment;
    private int commentId;
    private int numberToRemove;
    private ChatContactResponse.Datum datum;
    /**
     * Starts at 0 and is sent to getChat as a decimal string; each successful page adds 100.
     */
    private int offset;
    private final int limit = 100;
    private boolean loadMore = false;
    /**
     * Formats local time as year-month-day hour:minute:second for rows created on this device
     * rather than loaded from the server.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected ChatPresenter initPresenter() {
        return new ChatPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_to_user);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }

    private void initSetup(){
        toolbarTransTxtBlack();
        // The activity must be started with this extra, as ChatActivity does; the lines below
        // dereference datum without checking it.
        datum = (ChatContactResponse.Datum) getIntent().getSerializableExtra("data");
        Log.d("ChatToUserActivity", new Gson().toJson(datum));
        nameTxt.setText(datum.getNama());
        progressDialog = new ProgressDialogLoading(this);
        emptyLayout.setVisibility(View.GONE);
        // Glide shows user_icon both while the photo loads and when it cannot be loaded.
        Glide.with(this)
                .asBitmap()
                .load(datum.getFotoSelfie())
                .apply(new RequestOptions().placeholder(R.drawable.user_icon).error(R.drawable.user_icon))
                .into(fotoImg);
        // The list must exist before the first getChat call, because the success callback appends
        // to it.
        initAdapter();
        // The first page asks for 100 messages at offset 0.
        presenter.getChat(datum.getId(), datum.getUserMobileTypeName(), "100", ""+offset);

        // The retry reads offset when it runs, so after a successful page it asks for the
        // following page, not the first one again.
        loadingView.setOnLoadAgain(view ->
                presenter.getChat(datum.getId(), datum.getUserMobileTypeName(), "100", ""+offset));
    }

    private void initAdapter(){
        comments = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new BaseRecyclerAdapter(comments).onCreateVHolder(new ChatListBindView());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemChatDecoration(getResources().getDimensionPixelSize(R.dimen._10sdp)));

    }

    @OnClick(R.id.commentBtn)
    void onSubmit(View view){
        if (view.getId() == R.id.commentBtn) {
            // Empty or whitespace-only input is ignored, and no row is added.
            if(commentEdit.getText().toString().trim().isEmpty())return;

            // Show the message right away with a pending indicator until the send succeeds
            ChatResponse.Datum datum = new ChatResponse().new Datum();
            datum.setShowLoading(true);
            // Marks the row as sent by the stored "user_id", leaving receiver fields blank.
            datum.setSenderChatId(PrefManager.grabString("user_id"));
            datum.setReceiverChatId("");
            datum.setReceiverChatNama("");
            // The row shows the text exactly as typed, while the text sent to the server on the
            // next lines is trimmed.
            datum.setContent(commentEdit.getText().toString());
            comments.add(datum);


            adapter.notifyItemInserted(comments.size() - 1);
            // The last index, for example 4 after the fifth row, is passed so that onSendSuccess
            // can update this same pending row.
            presenter.sendChat(this.datum.getNama(),this.datum.getId(),
                    this.datum.getUserMobileTypeName(), commentEdit.getText().toString().trim(), comments.size()-1);
            // Cleared only after both uses above have read the text.
            commentEdit.setText("");
        }
    }

    /**
     * MAIN thread mode makes EventBus call this on the UI thread, which is needed for the adapter
     * and list changes below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatContactResponse.Datum event) {
        ChatResponse.Datum datum = new ChatResponse().new Datum();
        datum.setShowLoading(false);
        // The incoming row takes its sender id and name from the event and is timestamped with the
        // device's current time.
        datum.setSenderChatId(event.getId());
        datum.setSenderChatNama(event.getNama());
        datum.setReceiverChatId("");
        datum.setReceiverChatNama("");
        datum.setContent(event.getMessages());
        datum.setRegistrationDate(sdf.format(new Date()));
        comments.add(datum);
        adapter.notifyItemInserted(comments.size() - 1);
        recyclerView.scrollToPosition(adapter.getItemCount() -1);
        // Hides the empty message in case this is the first message in the conversation.
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Records which contact is open while the screen is started; onStop and onDestroy delete
        // the id and reset is_chat.
        PrefManager.save("id_sender", datum.getId());
        PrefManager.save("is_chat", true);
        // Registering in onStart and unregistering in onStop limits incoming events to the time
        // the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PrefManager.delete("id_sender");
        PrefManager.save("is_chat", false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PrefManager.delete("id_sender");
        PrefManager.save("is_chat", false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onShowLoading() {
        emptyLayout.setVisibility(View.GONE);
        loadingView.hide();
        // The progress bar appears only when no messages are shown yet, so later loads leave the
        // visible conversation uncovered.
        if (comments.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onHideLoading() {
        progressBar.setVisibility(View.GONE);
        loadingView.hide();
    }

    @Override
    public void onMsgOnly(String message) {
        loadingView.showMsgOnly(message);
    }

    @Override
    public void onFailure(String message) {
        loadingView.onError(message);
    }

    @Override
    public void onErrorMsg(String message) {

    }

    @Override
    public void onEmpty() {

        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        if (numberToRemove > 0){
            comments.remove(numberToRemove);
            adapter.notifyItemRemoved(comments.size());
        }

        // Hides both indicators, whichever of the two onShowLoading or onFailure left visible.
        progressBar.setVisibility(View.GONE);
        loadingView.hide();
    }

    @Override
    public void onSendSuccess(int position) {
        // position is the index handed to sendChat in onSubmit.
        comments.get(position).setRegistrationDate(sdf.format(new Date()));
        comments.get(position).setShowLoading(false);
        // A full refresh redraws the row without its pending indicator.
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapter.getItemCount() -1);
    }

    @Override
    public void onListChatSuccess(ChatResponse response) {
        // A full page sets loadMore: 100 messages gives true, while 37 gives false.
        if (response.getData().size() < 100) {
           loadMore = false;
        } else {
            loadMore = true;
        }

        emptyLayout.setVisibility(View.GONE);
        // Any loading footer is stopped before the new rows are added.
        adapter.stopLoading();
        // The page is appended after the messages already shown.
        comments.addAll(response.getData());
        // Grows by a fixed 100 whatever the page size; after two pages, offset is 200.
        offset += 100;
        adapter.notifyDataSetChanged();
        // Scrolls to the last row after the new page is added.
        recyclerView.scrollToPosition(adapter.getItemCount() -1);

    }
}
