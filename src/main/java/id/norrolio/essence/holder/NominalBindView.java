/*
 * Shows a list of nominal amounts in which one row can be marked as selected. setSelectedRow
 * stores the chosen position, getItemViewType returns 1 for that position and 0 for others, and
 * onCreateVH picks the plain or shadowed layout from that type. bindView formats the amount with
 * thousands grouping.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;

import id.norrolio.essence.R;
import id.norrolio.essence.object.NominalHargaBean;

import java.text.DecimalFormat;

public class NominalBindView extends AttachViewHolder<NominalBindView.NominalViewHolder> {
    /**
     * Groups digits in threes with the default locale's separator, so 50000 is shown as "50,000"
     * under an English locale; fractions are dropped by rounding.
     */
    private DecimalFormat df = new DecimalFormat("#,###,###");
    /**
     * A null value means no row is selected, so every row gets the plain layout.
     */
    private Integer selected = null;
    @Override
    public void bindView(NominalBindView.NominalViewHolder holder, int position, Object getObject) {
        NominalHargaBean bean = (NominalHargaBean) getObject;
        // The nominal is wrapped in a Double before formatting, so it is formatted as a number
        // rather than as text.
        holder.nominalTxt.setText(df.format(new Double(bean.getNominal())));
    }

    @Override
    public NominalBindView.NominalViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View holder = null;
        // Type 0 is the plain row and type 1 the shadowed row for the selected position.
        if (viewType == 0) {
            holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pulsa, parent, false);
        } else if (viewType == 1) {
            holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pulsa_shadow, parent, false);
        }

        return new NominalViewHolder(holder);
    }

    @Override
    public int getItemViewType(int position, Object getObject, int getItemCount) {
        // The null check must come first, because comparing the Integer with the int position
        // unboxes it.
        if (selected != null && selected == position)
            return 1;
        return 0;
    }

    @Override
    public void setSelectedRow(Integer selected) {
        this.selected = selected;
    }

    /**
     * Looks up its single TextView directly with findViewById instead of through annotation
     * binding.
     */
    public class NominalViewHolder extends RecyclerView.ViewHolder {
        TextView nominalTxt;
        public NominalViewHolder(View view) {
            super(view);
            nominalTxt = (TextView) view.findViewById(R.id.nominalTxt);
        }
    }
}
