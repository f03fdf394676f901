/*
 * Shows a settings menu of four entries in a vertical list and opens the matching screen when one
 * is tapped. onCreate inflates the layout, binds the views, and gives the toolbar a title and an
 * up arrow. It then calls initSetup, which builds the MenuBean list, hands it to the shared
 * recycler adapter with SettingBindView creating the rows, and registers the click listener. Taps
 * are routed by each entry's id, not by its row position.
 */
package id.norrolio.essence.feature.setting;

import android.os.Bundle;
import android.view.View;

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
import id.norrolio.essence.feature.about.AboutActivity;
import id.norrolio.essence.feature.password.ChangePasswordActivity;
import id.norrolio.essence.feature.pin.ChangePinActivity;
import id.norrolio.essence.feature.profile.ProfileActivity;
import id.norrolio.essence.holder.SettingBindView;
import id.norrolio.essence.object.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity<Presenter> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseRecyclerAdapter adapter;
    private List<MenuBean> menuBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.menu_settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup(){
        toolbarTransTxtBlack();
        menuBeanList = new ArrayList<>();

        // The ids run 0, 2, 3, 1 down the list because each id names a target screen rather than a
        // row, so reordering these lines changes the display without changing where a tap leads.
        menuBeanList.add(new MenuBean(0, R.drawable.ic_person_outline_black_24dp, getString(R.string.menu_profile)));
        menuBeanList.add(new MenuBean(2, R.drawable.ic_change_password, getString(R.string.change_password)));
        menuBeanList.add(new MenuBean(3, R.drawable.ic_pin, getString(R.string.change_pin)));
        menuBeanList.add(new MenuBean(1, R.drawable.ic_info_outline_black_24dp, getString(R.string.about)));

        adapter = new BaseRecyclerAdapter<>(menuBeanList).onCreateVHolder(new SettingBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Draws a divider line between consecutive rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int position, boolean isLongClick, int type) {
                // Looks up the tapped row's id: position 1 holds id 2 and so opens
                // ChangePasswordActivity. An id outside 0 to 3 does nothing.
                if(menuBeanList.get(position).getId() == 0){
                    startActivity(getIntent(ProfileActivity.class));
                }
                else if(menuBeanList.get(position).getId() == 1){
                    startActivity(getIntent(AboutActivity.class));
                }
                else if(menuBeanList.get(position).getId() == 2){
                    startActivity(getIntent(ChangePasswordActivity.class));
                }
                else if(menuBeanList.get(position).getId() == 3){
                    startActivity(getIntent(ChangePinActivity.class));
                }
            }
        });


    }

    /**
     * The up arrow acts as back and closes this screen, while the superclass result is still
     * returned.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Returns no presenter for this screen.
     */
    @Override
    protected Presenter initPresenter() {
        return null;
    }


}
