/*
 * Reads the article from the intent once in onCreate and fills the title bar, image, title, date
 * and body; nothing is reloaded afterwards. The title is rendered from HTML in both the action bar
 * and the title view. Glide loads the image with a default picture while waiting and on failure,
 * and the body is wrapped in a minimal HTML page for the WebView.
 */
package id.norrolio.essence.feature.news;

import android.os.Bundle;
import android.text.Html;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.news.NewsResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Shows one news article received as the Serializable "data" extra. There is no presenter.
 */
public class DetailNewsActivity extends BaseActivity<Presenter> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageItem)
    ImageView imageItem;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.tglTxt)
    TextView tglTxt;
    @BindView(R.id.contentWebview)
    WebView contentWebview;

    /**
     * sdf reads createdAt in year-month-day T hour:minute:second form without a zone; sdf1 formats
     * it as day/month/year with the time. Both use the device's default locale and time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy, HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_news);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {
        // AllArtclesActivity puts the tapped row here under the same key; the code expects it to
        // be present and of this type.
        NewsResponse.Datum data = (NewsResponse.Datum) getIntent().getSerializableExtra("data");

        getSupportActionBar().setTitle(Html.fromHtml(data.getTitle()));

        Glide.with(DetailNewsActivity.this)
                .load(data.getNewsGambar())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_picture)
                        .error(R.drawable.default_picture))
                .into(imageItem);

        titleTxt.setText(Html.fromHtml(data.getTitle()));

        // If createdAt does not match sdf, the exception is only logged and tglTxt keeps its
        // layout text.
        try {
            tglTxt.setText(sdf1.format(sdf.parse(data.getCreatedAt())));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The article's HTML body, justified and in black, with an explicit UTF-8 charset.
        String text = "<html> <head></head> " + "<body style='text-align:justify;color:black;'>" + data.getContent() + " </body></html>";
        contentWebview.setVerticalScrollBarEnabled(false);
        // With a null base URL the page loads as about:blank; the declared UTF-8 charset keeps
        // non-ASCII text intact.
        contentWebview.loadDataWithBaseURL(null, text, "text/html; charset=utf-8", "utf-8", null);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected Presenter initPresenter() {
        // This screen sends no requests, so it creates no presenter.
        return null;
    }
}
