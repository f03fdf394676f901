/*
 * Shows one promotion passed in through the launching intent: its title, image, creation time and
 * HTML content. onCreate binds the views and sets up the toolbar before initSetup reads the extra,
 * so the intent must carry a PromoResponse.Datum under the key data. No presenter is created and
 * nothing is fetched; the screen only renders what it is given.
 */
package id.norrolio.essence.feature.promo;

import android.os.Bundle;
import android.text.Html;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.promo.PromoResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class PromoDetailActivity extends BaseActivity<Presenter> {
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.imageItem)
    ImageView imageItem;
    @BindView(R.id.contentTxt)
    TextView contentTxt;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tglTxt)
    TextView tglTxt;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.contentWebview)
    WebView contentWebview;


    /**
     * createdAt must match this pattern; sdf1 prints it back as day/month/year followed by the
     * time.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy, HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {

        PromoResponse.Datum data = (PromoResponse.Datum) getIntent().getSerializableExtra("data");

        // The title goes through Html.fromHtml, so markup and entities in it are rendered rather
        // than shown as raw text.
        getSupportActionBar().setTitle(Html.fromHtml(data.getTitle()));

        Glide.with(PromoDetailActivity.this).
                load(data.getPromotionGambar()).
                apply(new RequestOptions()
                        .placeholder(R.drawable.default_picture)
                        .error(R.drawable.default_picture))
                .into(imageItem);

        titleTxt.setText(Html.fromHtml(data.getTitle()));

        // Wraps the content in a full page whose body justifies the text and colors it black, so
        // the WebView renders it with that styling.
        String text = "<html> <head></head> " + "<body style='text-align:justify;color:black;'>" + data.getContent() + " </body></html>";


        // On a parse failure the exception is only logged and tglTxt keeps its layout text.
        try {
            tglTxt.setText(sdf1.format(sdf.parse(data.getCreatedAt())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        contentWebview.setVerticalScrollBarEnabled(false);

        // With no base URL, relative links and images in the content have nothing to resolve
        // against; the page is decoded as UTF-8.
        contentWebview.loadDataWithBaseURL(null, text, "text/html; charset=utf-8", "utf-8", null);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Going back closes this screen; the superclass result is still returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected Presenter initPresenter() {
        return null;
    }
}
