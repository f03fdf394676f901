/*
 * Shows tasks in a vertical list with dividers, and tapping any row opens
 * DetailMaintenanceActivity. The rows come from a fixed list of three empty strings handed to
 * BaseRecyclerAdapter, with MyTaskBindView rendering each row. No presenter is created.
 */
package id.norrolio.essence.feature.engineer;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.holder.MyTaskBindView;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class MyTaskActivity extends BaseActivity<Presenter> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    private BaseRecyclerAdapter adapter;
    private List<String> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task);
        // Binding must follow setContentView so the views exist. It must also come before
        // setSupportActionBar, which needs the bound toolbar.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.my_task));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup(){
        toolbarTransTxtBlack();

        dataList = new ArrayList<>();
        // Three entries give three rows; what each row shows is up to MyTaskBindView.
        dataList.add("");
        dataList.add("");
        dataList.add("");

        adapter = new BaseRecyclerAdapter(dataList).onCreateVHolder(new MyTaskBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Every row opens the same screen, and neither the position nor the row data is passed
        // along.
        adapter.setOnItemClicked((view, position, data, type) -> startActivity(getIntent(DetailMaintenanceActivity.class)));

        loadingView.setOnLoadAgain(view -> {

        });
    }

    @Override
    protected Presenter initPresenter() {
        return null;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Back navigation runs first, then the superclass result is returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
