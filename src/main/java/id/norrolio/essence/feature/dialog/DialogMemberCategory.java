/*
 * Presents a bottom sheet for choosing a member category from a fixed list that is filled in the
 * constructor. The constructor binds the views, sets the default title and empty-state message,
 * hides the empty layout, and builds the list through setupData before setting the content view. A
 * tap calls the listener with the dialog and the chosen text. The sheet is not dismissed here, so
 * the listener decides whether to close it.
 */
package id.norrolio.essence.feature.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.holder.MemberCategoryBindView;

import java.util.ArrayList;
import java.util.List;

public class DialogMemberCategory extends BottomSheetDialog {
    /**
     * Initialized at its declaration, which runs before the constructor body, so the list exists
     * when setupData adds to it.
     */
    private List<String> list = new ArrayList<>();
    private Context context;
    TextView titleTxt, msgTxt;
    ImageButton closeBtn;
    RecyclerView recyclerView;
    RelativeLayout emptyLayout;
    private BaseRecyclerAdapter adapter;
    private OnPilihListener onPilihListener;

    private <T extends View> T findView(View parentView, @IdRes int resourceId) {
        return parentView.findViewById(resourceId);
    }

    public DialogMemberCategory(@NonNull Context mContext) {
        super(mContext, R.style.CustomBottomSheetDialogTheme);
        context = mContext;
        View view = getLayoutInflater().inflate(R.layout.dialog_guest_category, null);
        titleTxt = findView(view, R.id.titleTxt);
        closeBtn = findView(view, R.id.closeBtn);
        recyclerView = findView(view, R.id.recyclerView);
        msgTxt = findView(view, R.id.msgTxt);
        emptyLayout = findView(view, R.id.emptyLayout);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        titleTxt.setText(R.string.members_category);
        // The list always receives two entries, so the empty state is hidden from the start.
        // Nothing else in this class shows it again.
        emptyLayout.setVisibility(View.GONE);
        msgTxt.setText(R.string.guset_category_not_found);
        setupData();

        setContentView(view);
    }

    /**
     * Runs only once, from the constructor, so the list holds exactly these two entries. It also
     * creates the adapter and attaches the tap handler.
     */
    private void setupData() {
        // These strings are the list items and also the values handed back on a tap, so a tap on
        // row 0 yields "Penyewa" and one on row 1 yields "Family".
        list.add("Penyewa");
        list.add("Family");

        adapter = new BaseRecyclerAdapter<>(list).onCreateVHolder(new MemberCategoryBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        adapter.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View itemView, int pos, boolean isLongClicked, int selectedStat) {
                if(onPilihListener != null){
                    onPilihListener.onValue(DialogMemberCategory.this, list.get(pos));
                }
            }
        });
    }

    /**
     * Replaces the title set from R.string.members_category in the constructor and returns the
     * dialog for chaining.
     */
    public DialogMemberCategory setTitle(String title){
        titleTxt.setText(title);
        return this;
    }

    public DialogMemberCategory setOnPilihListsner(OnPilihListener listener){
        onPilihListener = listener;
        return this;
    }

    public interface OnPilihListener{
        void onValue(BottomSheetDialog dialog, String pay);
    }
}
