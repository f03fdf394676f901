/*
 * Shows a swipeable, zoomable gallery of the image strings passed in the launching Intent.
 * onCreate inflates the layout, binds the views and installs the toolbar as a title-less action
 * bar with an up arrow, then calls initSetup. initSetup copies the "images" extra into a list,
 * gives that list to an ImagesPagerAdapter on the pager, and opens the page given by the "posisi"
 * extra.
 */
package id.norrolio.essence.feature.imageview;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.adapter.ImagesPagerAdapter;
import id.norrolio.essence.widget.DepthPageTransformer;
import id.norrolio.essence.widget.ViewPagerZoom;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerActivity extends BaseActivity<Presenter> {

    @BindView(R.id.viewPager)
    ViewPagerZoom viewPager;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    private ImagesPagerAdapter imagesAdapter;
    private List<String> imgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Moves the toolbar to the top of its parent's drawing order, so the pager's pages don't
        // draw over it.
        toolBar.bringToFront();
        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtWhite();
        // Copying into a new ArrayList gives the adapter a list separate from the extra's
        // instance; if the "images" extra is absent, the constructor throws NullPointerException.
        imgList = new ArrayList<String>((ArrayList<String>) getIntent().getSerializableExtra("images"));
        Intent i = getIntent();
        imagesAdapter = new ImagesPagerAdapter(this, imgList);
        viewPager.setAdapter(imagesAdapter);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        // The start page defaults to 0 when "posisi" is absent, and it is set after the adapter so
        // the index refers to loaded pages.
        viewPager.setCurrentItem(i.getIntExtra("posisi", 0));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected Presenter initPresenter() {
        return null;
    }
}
