/*
 * Composes a new message or a reply and sends it through ComposeMessagePresenter. In reply mode,
 * initSetup reads the original message from the intent, prefills the subject, the quoted body and
 * the recipient, and builds recipientData from the original sender. Otherwise the user taps toTxt
 * to pick a recipient in RecipientActivity, and onActivityResult stores that choice. The send menu
 * item checks the recipient and subject, then passes recipientData and the edited text to the
 * presenter. The presenter reports progress, errors and success through the View callbacks.
 */
package id.norrolio.essence.feature.message;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.appmodule.base.utilities.HideKeyboardUtility;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.message.MessageInboxResponse;
import id.norrolio.essence.pojos.message.RecipientResponse;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.message.ComposeMessagePresenter;
import id.norrolio.essence.presenter.message.RecipientActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class AddMessageActivity extends BaseActivity<ComposeMessagePresenter> implements ComposeMessagePresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.messageEdit)
    EditText messageEdit;
    @BindView(R.id.subjectEdit)
    EditText subjectEdit;
    @BindView(R.id.toTxt)
    TextView toTxt;
    @BindView(R.id.fromTxt)
    TextView fromTxt;
    /**
     * Request code that onActivityResult checks to recognise the recipient picker's result.
     */
    private final int REQUEST_RECEIVE = 1;
    private ProgressDialog progressDialog;
    private boolean isReply;
    private MessageInboxResponse.Datum data;
    /**
     * Recipient used when sending. It is set either from the reply's sender or from the picker's
     * result, and the later of the two wins.
     */
    private RecipientResponse.Datum recipientData;
    /**
     * Parses the request date in the form it arrives on the message, and sdf1 renders it for the
     * quote header as day/month/year with hours and minutes.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy, HH:mm");

    @Override
    protected ComposeMessagePresenter initPresenter() {
        return new ComposeMessagePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_message);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.new_message));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        progressDialog = new ProgressDialogLoading(this);
        // The sender line shows the name stored under "fullname" in PrefManager.
        fromTxt.setText(PrefManager.grabString("fullname"));

        // Reply mode expects a MessageInboxResponse.Datum under "data", and every line in this
        // branch dereferences it.
        isReply = getIntent().getBooleanExtra("is_reply", false);
        if (isReply) {
            getSupportActionBar().setTitle(getString(R.string.reply_message));
            this.data = (MessageInboxResponse.Datum) getIntent().getSerializableExtra("data");
            // The prefix is added only once: "Hello" becomes "Re: Hello", while "Re: Hello" stays
            // as it is, so replies to replies do not stack prefixes.
            subjectEdit.setText(data.getMessageSubject().startsWith("Re:")? data.getMessageSubject() : "Re: " + data.getMessageSubject());

            // The quote is built as HTML, and these two leading breaks leave blank lines above it
            // for the user's own text.
            String reply = "<br/><br/>";
            String date = "";

            if (data.getDateRequest() != null) {

                try {
                    // If parsing throws, date stays empty and the quote just has no date line.
                    date = sdf1.format(sdf.parse(data.getDateRequest()));
                    date = "| " + date + "<br/>";
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // htmlEncode escapes characters such as < and & in the name and body so fromHtml shows
            // them literally. Newlines become <br/> because fromHtml would otherwise collapse them
            // into spaces.
            reply += date + TextUtils.htmlEncode(data.getSenderNama()) + " wrote:<br/>" + TextUtils.htmlEncode(data.getMessageBody()).replace("\n", "<br/>");

            messageEdit.setText(Html.fromHtml(reply));
            toTxt.setText(data.getSenderNama());

            // Builds a recipient from the original sender so a reply can be sent without visiting
            // the picker. Datum is an inner class, so it needs an enclosing RecipientResponse
            // instance.
            recipientData = new RecipientResponse().new Datum();
            recipientData.setReceiverId(data.getSenderId());
            recipientData.setReceiverUserMobileTypeName(data.getSenderUserMobileTypeName());
        }
    }

    @OnClick({R.id.toTxt})
    void onSubmit(View view) {
        // Only toTxt is routed here. Tapping it opens RecipientActivity and waits for a result
        // under REQUEST_RECEIVE.
        switch (view.getId()) {
            case R.id.toTxt:
                startActivityForResult(getIntent(RecipientActivity.class), REQUEST_RECEIVE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_RECEIVE) {
            // Expects the chosen recipient under "data". It replaces any earlier recipient,
            // including the sender prefilled in reply mode.
            recipientData = (RecipientResponse.Datum) data.getSerializableExtra("data");
            toTxt.setText(recipientData.getReceiverName());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.compose_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_send) {
            // Validation checks the displayed recipient name and the subject. If either is empty,
            // a toast is shown and the event is consumed without sending.
            if (toTxt.getText().toString().isEmpty()) {
                Toast.makeText(this, "Add at least one recipient", Toast.LENGTH_LONG).show();
                return true;
            }
            if (subjectEdit.getText().toString().isEmpty()) {
                Toast.makeText(this, "Message subject not be empty", Toast.LENGTH_LONG).show();
                return true;
            }
            HideKeyboardUtility.getInstance().hideKeyboard(this);
            // The body is sent as plain text. Newlines are turned into <br/> so Html.fromHtml
            // keeps them as line breaks, and fromHtml also turns any markup or entities in the
            // text into their displayed form. The receiver id becomes a string by concatenation.
            presenter.sendMessage(recipientData.getReceiverUserMobileTypeName(), recipientData.getReceiverId() + "", subjectEdit.getText().toString(), Html.fromHtml(messageEdit.getText().toString().replace("\n", "<br/>")).toString());
        }
        // Every item, send included, still reaches super, and super's result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before leaving so it does not stay open over the previous screen.
        HideKeyboardUtility.getInstance().hideKeyboard(this);
        super.onBackPressed();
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
    public void onUpdateApp() {}

    @Override
    public void onSuccess(DefaultResponsePojos defaultResponsePojos) {
        // On success the screen closes after a toast and sets no result for the caller.
        Toast.makeText(this, "Message sent", Toast.LENGTH_LONG).show();
        finish();
    }
}
