/*
 * Shows the message hub page inside HomeActivity, whose layout holds four buttons; a tap on any of
 * them opens one screen (compose, inbox, sent items or chat). ButterKnife.bind in onCreateView
 * creates PageMessage_ViewBinding, which wires all four buttons to onSubmit, so the handler works
 * only once the view exists. No presenter is built, because initPresenter returns null.
 */
package id.norrolio.essence.feature.home.userpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.chat.ChatActivity;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.message.AddMessageActivity;
import id.norrolio.essence.feature.message.MessageInboxActivity;
import id.norrolio.essence.feature.message.MessageOutboxActivity;

public class PageMessage extends BaseFragment<Presenter> {

    private HomeActivity parent;

    public PageMessage() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_page_message, container, false);
        ButterKnife.bind(this, v);

        // The cast throws ClassCastException unless the host activity is a HomeActivity, so this
        // fragment can only be placed there.
        parent = (HomeActivity) getActivity();

        return v;
    }

    @OnClick({R.id.newMsgBtn, R.id.inboxBtn, R.id.sentBtn, R.id.chatBtn})
    void onSubmit(View v) {
        // Branches on the clicked view's id. The four ids match the @OnClick list, and any other
        // id falls through and does nothing.
        if (v.getId() == R.id.newMsgBtn) {
            startActivity(getIntent(AddMessageActivity.class));
        } else if (v.getId() == R.id.inboxBtn) {
            startActivity(getIntent(MessageInboxActivity.class));
        } else if (v.getId() == R.id.sentBtn) {
            startActivity(getIntent(MessageOutboxActivity.class));
        } else if (v.getId() == R.id.chatBtn) {
            startActivity(getIntent(ChatActivity.class));
        }
    }

    @Override
    protected Presenter initPresenter() {
        return null;
    }
}
