/*
 * Shows one message taken from the intent extra "data": its subject, sender, receiver, a
 * reformatted timestamp, and a body rendered as HTML in a WebView. onCreate binds the views and
 * sets up the toolbar, then initSetup reads both extras and fills every view. The "tipe" extra is
 * read there and used later by onCreateOptionsMenu to decide whether a reply action exists.
 * Choosing reply opens AddMessageActivity with the same message object and closes this screen.
 */
package id.norrolio.essence.feature.message;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.message.MessageInboxResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DetailMessageActivity extends BaseActivity<Presenter> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tglTxt)
    TextView tglTxt;

    @BindView(R.id.subjectTxt)
    TextView subjectTxt;

    @BindView(R.id.nameTxt)
    TextView nameTxt;

    @BindView(R.id.toTxt)
    TextView toTxt;

    @BindView(R.id.webView)
    WebView webView;

    /**
     * The message being shown; it is forwarded unchanged as the "data" extra when replying.
     */
    private MessageInboxResponse.Datum data;

    /**
     * sdf parses the server timestamp and sdf1 formats it for display as day/month/year plus
     * hour:minute, dropping seconds. Both use the device's default locale and time zone.
     */
    private SimpleDateFormat sdf, sdf1;

    /**
     * The inbox list sends 1 and the outbox list sends 2; a missing extra gives 0. Only 1 adds the
     * reply menu.
     */
    private int tipe;

    public DetailMessageActivity() {
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        sdf1 = new SimpleDateFormat("dd/MM/yyyy, HH:mm");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_message);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();

        // The caller must put a MessageInboxResponse.Datum under "data", because initBodyMsg
        // dereferences it on the next step.
        data = (MessageInboxResponse.Datum) this.getIntent().getSerializableExtra("data");
        tipe = this.getIntent().getIntExtra("tipe", 0);

        initBodyMsg(data.getMessageBody());

        subjectTxt.setText(data.getMessageSubject());
        nameTxt.setText(data.getSenderNama());
        toTxt.setText("To : " + data.getReceiverNama());

        // If the timestamp is null or doesn't match sdf's pattern, the exception is only printed
        // and tglTxt keeps whatever text the layout gave it.
        try {
            tglTxt.setText(sdf1.format(sdf.parse(data.getDateRequest())));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        Log.d("DetailMessageActivity", new Gson().toJson(data));
    }

    /**
     * Wraps the body in a minimal HTML page and turns each "\n" into <br/>, since HTML rendering
     * would otherwise collapse line breaks. The text is inserted as-is, so any markup in it
     * renders as markup. A null body throws here.
     */
    private void initBodyMsg(String val) {
        String pish = "<html>"+
                " <head></head>" +
                " <body style='color:black;padding:5px;'>" +
                val.replace("\n", "<br/>") +
                " </body>" +
                "</html>";
        // JavaScript is turned off before the content is loaded.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Passes no base URL and no history URL; the string is loaded as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, pish, "text/html", "utf-8", null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only a message opened from the inbox (tipe 1) gets the reply action.
        if (tipe == 1) {
            getMenuInflater().inflate(R.menu.replay_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_reply) {
            // Finishing here means that backing out of the compose screen skips this detail
            // screen.
            startActivity(getIntent(AddMessageActivity.class)
                    .putExtra("is_reply", true)
                    .putExtra("data", data));
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed already closes the activity; the superclass result is returned unchanged.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * This screen makes no requests, so BaseActivity gets no presenter.
     */
    @Override
    protected Presenter initPresenter() {
        return null;
    }
}
