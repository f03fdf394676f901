/*
 * Renders one guest row for a list built from GuestListKeeperResponse, using the item's actual
 * check-in, check-out and status values. onCreateVH inflates the same item_guest layout as
 * GuestListBindView. bindView casts the item and sets the name, phone, access code, gates,
 * category label, permanent state, a colored status and the two times. The date formats are fields
 * shared by every row bound through this instance.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.gatekeeper.GuestListKeeperResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class GuestListKeeperBindView extends AttachViewHolder<GuestListKeeperBindView.ViewHolder> {

    /**
     * sdf only parses the stored timestamps. sdf1 and sdfTime only format: sdfTime is used for
     * category "2" and sdf1 for all other categories.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy, HH:mm");
    private SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");

    @Override
    public void bindView(ViewHolder holder, int position, Object object) {
        GuestListKeeperResponse.Datum item = (GuestListKeeperResponse.Datum) object;

        holder.nameTxt.setText(item.getName());
        // getNoHp must not be null, since isEmpty is called on it directly.
        holder.phoneTxt.setVisibility(item.getNoHp().isEmpty() ? View.GONE:View.VISIBLE);
        holder.phoneTxt.setText(item.getNoHp());
        holder.accessNumTxt.setText(item.getAccessCode());

        List<GuestListKeeperResponse.GateAccess> gateTxt = item.getGateAccess();
        if (gateTxt != null) {
            StringBuilder sb = new StringBuilder();
            // Joins gate names with ", " and then drops the final separator: gates X and Y give
            // "X, Y". An empty list shows "-", and a null list shows "-" through the else branch.
            for (GuestListKeeperResponse.GateAccess gate : item.getGateAccess()) sb.append(gate.getGateName())
                    .append(", ");

            holder.gateTxt.setText(sb.length() > 0 ? sb.substring(0, sb.length() - 2):"-");
        } else {
            holder.gateTxt.setText("-");
        }
        // Category "1" shows Family, "2" Staff, and anything else Guest. The same id later decides
        // the time format.
        holder.categoryTxt.setText(item.getGuestCategoryId().equals("1") ? "Family":item.getGuestCategoryId().equals("2") ? "Staff":"Guest");
        // A null flag counts as not permanent. Both branches set both views, so a recycled row
        // always matches the current item.
        if (item.getPermanent() != null && item.getPermanent() == 1) {
            holder.checkInOutLayout.setVisibility(View.GONE);
            holder.permanentTxt.setVisibility(View.VISIBLE);
        } else {
            holder.checkInOutLayout.setVisibility(View.VISIBLE);
            holder.permanentTxt.setVisibility(View.GONE);
        }

        int statusColor;
        // Status 0 gives black, 1 gives blue and any other value gives green. The text below uses
        // the same three cases, so the two checks must stay in step.
        if (item.getActualStatus() == 0)
            statusColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.black);
        else if (item.getActualStatus() == 1)
            statusColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.md_blue_700);
        else
            statusColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.md_green_500);

        holder.statusTxt.setTextColor(statusColor);

        // Status 0 shows "-", 1 shows "Check In", and every other value shows "Check Out".
        holder.statusTxt.setText(item.getActualStatus() == 0 ? "-":(item.getActualStatus() == 1 ? "Check In":"Check Out"));

        // These defaults let a null time or a failed parse still clear what a recycled row showed
        // before.
        holder.checkInTxt.setText("-");
        holder.checkOutTxt.setText("-");
        try {
            // A null or all-zero timestamp shows "-". Otherwise category "2" shows only hours and
            // minutes, so a value ending "09:05:00" becomes "09:05"; other categories show the
            // full day, month, year and time.
            holder.checkInTxt.setText(item.getActualCheckin() != null && !item.getActualCheckin()
                    .equals("0000-00-00 00:00:00") ? (item.getGuestCategoryId().equals("2") ? sdfTime.format(sdf.parse(item.getActualCheckin())):sdf1.format(sdf.parse(item.getActualCheckin()))):"-");
            holder.checkOutTxt.setText(item.getActualCheckout() != null && !item.getActualCheckout()
                    .equals("0000-00-00 00:00:00") ? (item.getGuestCategoryId().equals("2") ? sdfTime.format(sdf.parse(item.getActualCheckout())):sdf1.format(sdf.parse(item.getActualCheckout()))):"-");
        } catch (ParseException e) {
            // On a parse failure the rest of the try block is skipped. If check-in fails,
            // check-out keeps the "-" set before the try block.
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guest, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTxt)
        TextView nameTxt;
        @BindView(R.id.phoneTxt)
        TextView phoneTxt;
        @BindView(R.id.checkInTxt)
        TextView checkInTxt;
        @BindView(R.id.checkOutTxt)
        TextView checkOutTxt;
        @BindView(R.id.accessNumTxt)
        TextView accessNumTxt;
        @BindView(R.id.statusTxt)
        TextView statusTxt;
        @BindView(R.id.gateTxt)
        TextView gateTxt;
        @BindView(R.id.checkInOutLayout)
        LinearLayout checkInOutLayout;
        @BindView(R.id.permanentTxt)
        TextView permanentTxt;
        @BindView(R.id.categoryTxt)
        TextView categoryTxt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
