/*
 * Binds maintenance rate items into rows: onCreateVH inflates the rate row and wraps it in a
 * NotifikasiViewHolder, and bindView copies each item's category and description into its two text
 * views.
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
import id.norrolio.essence.pojos.maintenance.MaintenanceRateResponse;

public class MaintenRateBindView extends AttachViewHolder<MaintenRateBindView.NotifikasiViewHolder> {
    @Override
    public void bindView(NotifikasiViewHolder notifikasiViewHolder, int i, Object o) {
        // Every item must be a MaintenanceRateResponse.Datum; no branch handles a null item or a
        // loading row, so a null item fails at the first getter.
        MaintenanceRateResponse.Datum datum = (MaintenanceRateResponse.Datum) o;
        notifikasiViewHolder.nameTxt.setText(datum.getMaintenanceCategory());
        notifikasiViewHolder.nameTypeTxt.setText(datum.getMaintenanceDescription());
    }

    @Override
    public NotifikasiViewHolder onCreateVH(ViewGroup viewGroup, int i) {
        View binderUserBottomView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mainten_rate, viewGroup, false);
        return new NotifikasiViewHolder(binderUserBottomView);
    }

    public class NotifikasiViewHolder extends RecyclerView.ViewHolder {
        /**
         * nameTxt holds the category and nameTypeTxt the description, as bindView assigns them.
         */
        @BindView(R.id.nameTxt)
        TextView nameTxt;
        @BindView(R.id.nameTypeTxt)
        TextView nameTypeTxt;

        public NotifikasiViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
