/*
 * Shows a list of plain strings, one per row: onCreateVH inflates the row layout into a
 * NotifikasiViewHolder, and bindView writes the item into its nameTxt.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;

import id.norrolio.essence.R;

public class MaintenAreaBindView  extends AttachViewHolder<MaintenAreaBindView.NotifikasiViewHolder> {
    @Override
    public void bindView(NotifikasiViewHolder notifikasiViewHolder, int i, Object o) {
        // Items must be Strings; a null item passes the cast and setText then shows empty text,
        // while a non-String item throws ClassCastException.
        String datum = (String) o;
        notifikasiViewHolder.nameTxt.setText(datum);
    }

    @Override
    public NotifikasiViewHolder onCreateVH(ViewGroup viewGroup, int i) {
        View binderUserBottomView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mainten_area, viewGroup, false);
        return new NotifikasiViewHolder(binderUserBottomView);
    }

    public class NotifikasiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTxt)
        TextView nameTxt;

        public NotifikasiViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
