/*
 * Shows MenuBean items as menu rows whose look depends on isActive. getItemViewType maps an active
 * bean to type 1 and an inactive one to type 0. onCreateVH inflates item_menu_active or item_menu
 * for that type. bindView then picks the active or normal image resource and sets the title.
 * Because the layout follows the type, flipping a bean's isActive only changes the row's layout
 * once the adapter rebinds that item.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;

import id.norrolio.essence.R;
import id.norrolio.essence.object.MenuBean;

public class MenuBindView extends AttachViewHolder<MenuBindView.MenuViewHolder> {
    @Override
    public void bindView(MenuBindView.MenuViewHolder viewHolder, final int position, Object o) {
        final MenuBean item = (MenuBean) o;
        // The image follows the same isActive flag that chose the layout, so an active bean gets
        // getImgResourceActive in item_menu_active.
        viewHolder.imageView.setImageResource(item.isActive() ? item.getImgResourceActive() : item.getImgResource());
        viewHolder.titleTxt.setText(item.getTitle());
    }

    @Override
    public MenuBindView.MenuViewHolder onCreateVH(ViewGroup parent, int typeView) {
        View view = null;
        if (typeView == 0) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_menu, parent, false);
            return new MenuBindView.MenuViewHolder(view);
        } else if (typeView == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_menu_active, parent, false);
            return new MenuBindView.MenuViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int itemPosition, Object item, int indexItem) {
        // Type 1 means active and 0 means inactive. These codes must match the branches in
        // onCreateVH.
        return ((MenuBean) item).isActive() ? 1 : 0;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.titleTxt)
        TextView titleTxt;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
