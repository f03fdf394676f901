/*
 * Builds three fixed category tiles in a three-column grid. A tap opens the list screen and passes
 * the tapped bean and its lower-cased title as the category. Only a RESULT_OK for REQUEST_LIST is
 * forwarded and closes this screen; a cancel keeps the grid open.
 */
package id.norrolio.essence.feature.amenities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.holder.AmenitiesCategoryBindView;
import id.norrolio.essence.object.AmenitiesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The amenity categories the server knows (facilities, classes, events) as tiles. A tile opens
 * AmenitiesListActivity for its category; a booking made there closes this screen with RESULT_OK
 * too, so the home page reloads its counts.
 */
public class AmenitiesActivity extends BaseActivity<Presenter> {

    /**
     * Request code that marks results from the category list, so results from any other request
     * are ignored.
     */
    private static final int REQUEST_LIST = 111;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The same list is shown by the adapter and read by position in the click handler, so the two
     * must stay the same list.
     */
    private List<AmenitiesBean> categoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amenities);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.amenities);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        // AmenitiesPresenter sends the lower-cased title as the category, so each title must
        // lower-case to the server's category name.
        categoryList = new ArrayList<>();
        categoryList.add(new AmenitiesBean(getString(R.string.facilities), R.drawable.ic_facilities));
        categoryList.add(new AmenitiesBean(getString(R.string.classes), R.drawable.ic_classes));
        categoryList.add(new AmenitiesBean(getString(R.string.events), R.drawable.ic_events));

        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(categoryList).onCreateVHolder(new AmenitiesCategoryBindView());
        // Three columns for three categories, so all the tiles sit in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClicked((view, position, isLoading, size) -> {
            // position indexes categoryList, the same list the adapter was given.
            AmenitiesBean item = categoryList.get(position);
            startActivityForResult(
                    getIntent(AmenitiesListActivity.class)
                            .putExtra("data", item)
                            .putExtra("category", item.getTitle().toLowerCase()),
                    REQUEST_LIST
            );
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a RESULT_OK from another request, or a cancel from the list
        // screen, leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_LIST) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back and finishes without calling setResult.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected Presenter initPresenter() {
        // Returns null; the categories are built locally and nothing here loads data.
        return null;
    }
}
