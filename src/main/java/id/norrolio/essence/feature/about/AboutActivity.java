/*
 * Sets up the toolbar with a back arrow and fills the version label. initPresenter returns null,
 * and nothing in this screen uses a presenter.
 */
package id.norrolio.essence.feature.about;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;

/**
 * Shows the app's name, what it is for and its version. There is no presenter.
 */
public class AboutActivity extends BaseActivity<Presenter> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.versionTxt)
    TextView versionTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.about);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarTransTxtBlack();
        // Same version text as the splash screen.
        versionTxt.setText(getString(R.string.version) + " 1.0.20");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like Back and closes this screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected Presenter initPresenter() {
        // Returns null; no method in this class calls the presenter.
        return null;
    }
}
