/*
 * Shows ItemMenuBean entries in item_menu_payment rows, setting each row's image resource and name
 * text. Unlike the other holders here, MenuGridViewHolder finds its views with findViewById in its
 * constructor instead of using ButterKnife, so the layout must contain the ids gambarItem and
 * namaItem. onCreateVH ignores the view type and builds the same holder every time.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;

import id.norrolio.essence.R;
import id.norrolio.essence.object.ItemMenuBean;

public class MenuGridBindView extends AttachViewHolder<MenuGridBindView.MenuGridViewHolder> {
    @Override
    public void bindView(MenuGridBindView.MenuGridViewHolder viewHolder, int position, Object o) {
        final ItemMenuBean menuBean = (ItemMenuBean) o;

        viewHolder.iconImg.setImageResource(menuBean.getImage());
        viewHolder.titleTxt.setText(menuBean.getNamaItem());
    }

    @Override
    public MenuGridBindView.MenuGridViewHolder onCreateVH(ViewGroup parent, int typeView) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_payment, parent, false);
        return new MenuGridBindView.MenuGridViewHolder(view);
    }

    public class MenuGridViewHolder extends RecyclerView.ViewHolder {
        TextView titleTxt;
        ImageView iconImg;

        /**
         * The lookups run once per holder, so bindView reuses the found views each time the row is
         * recycled.
         */
        public MenuGridViewHolder(View itemView) {
            super(itemView);
            iconImg = (ImageView) itemView.findViewById(R.id.gambarItem);
            titleTxt = (TextView) itemView.findViewById(R.id.namaItem);
        }
    }
}
