/*
 * Presents a three-column grid of payment products and opens the matching transaction screen when
 * a tile is tapped. initSetup pairs IMAGE_ITEMS and NAMA_ITEMS by index into ItemMenuBean entries
 * and shows them through a BaseRecyclerAdapter with MenuGridBindView. It then attaches
 * OnClickItemListener, which decides what to open purely by tile position. The order of both
 * arrays and of the position branches must therefore stay aligned: reordering one without the
 * others opens the wrong screen for a tile.
 */
package id.norrolio.essence.feature.billpayment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.billpayment.transaksi.BpjsActivity;
import id.norrolio.essence.feature.billpayment.transaksi.ListrikPlnActivity;
import id.norrolio.essence.feature.billpayment.transaksi.PulsaPrepaidActivity;
import id.norrolio.essence.feature.billpayment.transaksi.SaldoOvoActivity;
import id.norrolio.essence.feature.billpayment.transaksi.TelkomActivity;
import id.norrolio.essence.feature.billpayment.transaksi.TokenPlnActivity;
import id.norrolio.essence.holder.MenuGridBindView;
import id.norrolio.essence.object.ItemMenuBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BillPaymentActivity extends BaseActivity<Presenter> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<ItemMenuBean> listItem;
    private BaseRecyclerAdapter menuAdapter;
    private DecimalFormat df;

/**
 * Icon for each tile; entry i belongs with NAMA_ITEMS[i] and with click position i.
 */
private int [] IMAGE_ITEMS = {
        R.drawable.pulsa_prabayar,
        R.drawable.ic_token_pln,
        R.drawable.ic_pln,
        R.drawable.ic_telkom,
        R.drawable.ic_bpjs,
        R.drawable.ic_go_pay,
        R.drawable.ic_ovo,
};

/**
 * Labels for the tiles; this array must be at least as long as IMAGE_ITEMS, since the loop bound
 * comes from IMAGE_ITEMS.
 */
private String [] NAMA_ITEMS = {"Pulsa",
        "Token Listrik",
        "Listrik",
        "Telkom",
        "BPJS Kesehatan",
        "Saldo GOPAY",
        "Saldo OVO"};

    @Override
    protected Presenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_payment);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.bill_payment));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }



    private void initSetup(){
        toolbarTransTxtBlack();
        df = new DecimalFormat("#,###,###");

        listItem = new ArrayList<>();
        // With seven icons this builds seven tiles, each using its index as its id (0 to 6).
        for (int i=0; i< IMAGE_ITEMS.length; i++){
            listItem.add(new ItemMenuBean(i, NAMA_ITEMS[i], IMAGE_ITEMS[i]));
        }

        // With three columns, the seven tiles fill two full rows plus one tile on a third row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        menuAdapter = new BaseRecyclerAdapter<>(listItem).onCreateVHolder(new MenuGridBindView());
        menuAdapter.setOnItemClicked(new OnClickItemListener());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(menuAdapter);
        // With nested scrolling off, the RecyclerView does not dispatch nested scroll events to
        // its parents.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Maps a tapped position to a screen. Positions 5 and 6 both open SaldoOvoActivity and are
     * told apart only by their extras: 5 sends product "GJK" with title "Gopay", 6 sends "GRB"
     * with "OVO". Any position outside 0 to 6 does nothing.
     */
    class OnClickItemListener implements BaseRecyclerAdapter.OnItemClickedListener{

        @Override
        public void onItemClicked(View v, int position, boolean isSelected, int id) {
            if (position == 0){
                startActivity(getIntent(PulsaPrepaidActivity.class));
            }else if(position ==1){
                startActivity(getIntent(TokenPlnActivity.class));
            }
            else if(position ==2){
                startActivity(getIntent(ListrikPlnActivity.class));
            }
            else if(position ==3){
                startActivity(getIntent(TelkomActivity.class));
            }
            else if(position ==4){
                startActivity(getIntent(BpjsActivity.class));
            }
            else if(position ==5){
                startActivity(getIntent(SaldoOvoActivity.class).putExtra("product","GJK").putExtra("title","Gopay"));
            }
            else if(position ==6){
                startActivity(getIntent(SaldoOvoActivity.class).putExtra("product","GRB").putExtra("title","OVO"));
            }

        }
    }
}
