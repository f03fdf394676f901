/*
 * Creates and fills the rows of a settings menu list, each showing an icon, a title and an
 * optional count badge taken from a MenuBean.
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

public class SettingBindView extends AttachViewHolder<SettingBindView.MenuViewHolder> {

    @Override
    public void bindView(MenuViewHolder menuViewHolder, int i, Object o) {
        MenuBean menu = (MenuBean) o;
        menuViewHolder.imageView.setImageResource(menu.getImgResource());
        menuViewHolder.titleTxt.setText(menu.getTitle());
        // The badge is shown only when the count is positive: a count of 3 shows "3", while 0
        // hides the badge with GONE and removes its space. Both branches set visibility because a
        // recycled holder keeps the state of its previous row.
        if (menu.getNotifCount() > 0) {
            menuViewHolder.badgeTxt.setVisibility(View.VISIBLE);
            menuViewHolder.badgeTxt.setText(menu.getNotifCount() + "");
        } else
            menuViewHolder.badgeTxt.setVisibility(View.GONE);
    }

    @Override
    public MenuViewHolder onCreateVH(ViewGroup viewGroup, int i) {
        // Only one layout is used, so the view type argument is ignored.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_setting, viewGroup, false);
        return new MenuViewHolder(view);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;

        @BindView(R.id.titleTxt)
        TextView titleTxt;

        @BindView(R.id.badgeTxt)
        TextView badgeTxt;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
