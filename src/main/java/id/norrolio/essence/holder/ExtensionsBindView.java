/*
 * Builds a two-level list: each outer row shows a tower name over a nested list of its extensions.
 * A phone button in any nested row reports its numbers to one outer listener. For each outer row,
 * bindView copies the Datum's extensions and gives the inner RecyclerView a vertical
 * LinearLayoutManager. It also gives it a fresh BaseRecyclerAdapter driven by a new
 * ExtentionBindView. The inner binder's phone clicks pass through an anonymous OnPhoneListener
 * that reads the outer listener field at click time, so setOnPhoneClickListener works whether it
 * is called before or after binding.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.emergency.ExtentionListResponse;

import java.util.ArrayList;

public class ExtensionsBindView extends AttachViewHolder<ExtensionsBindView.HeaderViewHolder> {
    /**
     * May stay null; phone clicks are then dropped.
     */
    private OnPhoneListener listener;

    /**
     * ExtentionBindView passes getBuildingManagementNoHp() as phone and
     * getBuildingManagementNoTelpon() as phoneExt.
     */
    public interface OnPhoneListener {
        void onPhoneClicked(String phone, String phoneExt);
    }

    @Override
    public void bindView(HeaderViewHolder holder, int position, Object data) {
        ExtentionListResponse.Datum item = (ExtentionListResponse.Datum) data;
        holder.headerTxt.setText(item.getTowerName());
        // new ArrayList copies the elements, so the inner adapter holds its own list and later
        // changes to the Datum's list do not reach it. getExtension() must not return null, or
        // this constructor throws NullPointerException.
        ArrayList<ExtentionListResponse.Extension> items = new ArrayList<>(item.getExtension());
        // A new layout manager and adapter are created on every bind, so a recycled header row
        // drops the nested list of the group it showed before.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        // ExtentionBindView is an inner class, so each instance keeps a reference to this outer
        // binder. The anonymous listener forwards a click only while listener is set.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(items).onCreateVHolder(new ExtentionBindView().setOnPhoneClickListener(new OnPhoneListener() {
            @Override
            public void onPhoneClicked(String phone, String phoneExt) {
                if (listener != null){
                    listener.onPhoneClicked(phone, phoneExt);
                }
            }
        }));

        holder.recyclerView.setAdapter(adapter);
        // Stops the inner list from taking part in nested scrolling with its parent.
        holder.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public HeaderViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself while the row still takes
        // its layout params from parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_list, parent, false);
        return new HeaderViewHolder(view);
    }

    public ExtensionsBindView setOnPhoneClickListener(OnPhoneListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Binds one Extension row: the level text, two numbers, an alternating background and a phone
     * button. Its listener is set through setOnPhoneClickListener.
     */
    public class ExtentionBindView extends AttachViewHolder<ExtentionViewHolder>{
        private OnPhoneListener onPhoneListener;
        @Override
        public void bindView(ExtentionViewHolder holder, int position, Object data) {
            ExtentionListResponse.Extension item = (ExtentionListResponse.Extension) data;
            holder.titleTxt.setText(item.getBuildingManagementLevel());
            // An empty number displays as "-". Both getters must not return null, because isEmpty
            // is called on their results here and below.
            holder.hpTxt.setText(item.getBuildingManagementNoHp().isEmpty() ? "-" : item.getBuildingManagementNoHp());
            holder.phoneTxt.setText(!item.getBuildingManagementNoTelpon().isEmpty() ? item.getBuildingManagementNoTelpon() : "-");
            // Even positions get white and odd ones get md_grey_100; for example, positions 0, 1
            // and 2 give white, grey, white. Both branches set a color, so a recycled view never
            // keeps the shade of the previous row.
            if (position % 2 == 0){
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            } else {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.md_grey_100));
            }

            // The button is hidden only when both numbers are empty. Setting VISIBLE explicitly
            // undoes a GONE left behind by a recycled row.
            if (item.getBuildingManagementNoHp().isEmpty() && item.getBuildingManagementNoTelpon().isEmpty()){
                holder.phoneBtn.setVisibility(View.GONE);
            } else {
                holder.phoneBtn.setVisibility(View.VISIBLE);
            }

            holder.phoneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPhoneListener != null){
                        // An empty number arrives as an empty string, so the listener must handle
                        // calls where only one of the two numbers is set.
                        onPhoneListener.onPhoneClicked(item.getBuildingManagementNoHp().isEmpty() ? "" : item.getBuildingManagementNoHp(), !item.getBuildingManagementNoTelpon().isEmpty() ? item.getBuildingManagementNoTelpon() : "");
                    }
                }
            });
        }

        public ExtentionBindView setOnPhoneClickListener(OnPhoneListener onPhoneListener) {
            this.onPhoneListener = onPhoneListener;
            return this;
        }

        @Override
        public ExtentionViewHolder onCreateVH(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_extensions, parent, false);
            return new ExtentionViewHolder(view);
        }
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.headerTxt) TextView headerTxt;
        @BindView(R.id.recyclerView) RecyclerView recyclerView;
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ExtentionViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.titleTxt) TextView titleTxt;
        @BindView(R.id.phoneTxt) TextView phoneTxt;
        @BindView(R.id.hpTxt) TextView hpTxt;
        @BindView(R.id.phoneBtn) ImageButton phoneBtn;
        public ExtentionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
