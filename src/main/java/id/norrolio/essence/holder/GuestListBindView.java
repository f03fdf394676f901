/*
 * Renders one guest as a list row. onCreateVH inflates item_guest, and the ViewHolder constructor
 * has ButterKnife fill the view fields. bindView casts the item to GuestListResponse.Datum and
 * sets the name, phone, access code, gate list, status badge, category label and icon, and the
 * check-in and check-out times. The three date formats are instance fields shared by every row:
 * sdf parses the stored timestamps, and the other two format them for display.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.guest.GuestListResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class GuestListBindView extends AttachViewHolder<GuestListBindView.ViewHolder> {

    /**
     * The pattern the check-in and check-out strings must match; parse throws ParseException for
     * any string that doesn't.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy, HH:mm");

    @Override
    public void bindView(ViewHolder holder, int position, Object object) {
        GuestListResponse.Datum item = (GuestListResponse.Datum) object;

        holder.nameTxt.setText(item.getName());
        // getNoHp is dereferenced directly, so it must not be null. An empty number hides the
        // line, but its text is still set.
        holder.phoneTxt.setVisibility(item.getNoHp().isEmpty() ? View.GONE:View.VISIBLE);
        holder.phoneTxt.setText(item.getNoHp());
        holder.accessNumTxt.setText(item.getAccessCode());
        // The null check comes first so the Integer is never unboxed when null. Only a value of
        // exactly 1 swaps the check-in/out block for the permanent label. Both branches set both
        // views, so a recycled row never keeps the other state.
        if (item.getPermanent() != null && item.getPermanent() == 1) {
            holder.checkInOutLayout.setVisibility(View.GONE);
            holder.permanentTxt.setVisibility(View.VISIBLE);
        } else {
            holder.checkInOutLayout.setVisibility(View.VISIBLE);
            holder.permanentTxt.setVisibility(View.GONE);
        }
        List<GuestListResponse.GateAccess> gateTxt = item.getGateAccess();
        if (gateTxt != null) {
            StringBuilder sb = new StringBuilder();
            // Each gate name gets a trailing ", ". For gates A and B the builder holds "A, B, ",
            // and dropping the last two characters gives "A, B". An empty list leaves the builder
            // empty, which shows "-".
            for (GuestListResponse.GateAccess gate : item.getGateAccess()) sb.append(gate.getGateName())
                    .append(", ");

            holder.gateTxt.setText(sb.length() > 0 ? sb.substring(0, sb.length() - 2):"-");
        } else {
            holder.gateTxt.setText("-");
        }
        // Status 1 gives the blue badge and "Active"; any other value gives the red badge and
        // "Inactive".
        holder.statusTxt.setBackgroundResource(item.getStatus() == 1 ? R.drawable.bg_rounded_8_blue:R.drawable.bg_rounded_8_red);
        holder.statusTxt.setText(item.getStatus() == 1 ? "Active":"Inactive");
        // Category id "1" maps to Family and "2" to Staff; every other id falls through to Guest.
        // The icon chosen below follows the same mapping.
        holder.categoryTxt.setText(item.getGuestCategoryId().equals("1") ? "Family":item.getGuestCategoryId().equals("2") ? "Staff":"Guest");
        int pict = (item.getGuestCategoryId().equals("1") ? R.drawable.family:item.getGuestCategoryId().equals("2") ? R.drawable.staff:R.drawable.guest);
        Glide.with(holder.itemView.getContext()).asBitmap().load(pict).apply(
                new RequestOptions().placeholder(R.drawable.default_picture)
                        .error(R.drawable.default_picture)
        ).into(holder.imageView);

        // These defaults matter when parsing fails partway: a recycled row then shows "-" rather
        // than the previous guest's time.
        holder.checkInTxt.setText("-");
        holder.checkOutTxt.setText("-");
        try {
            // A null value or the all-zero timestamp string shows "-". Otherwise category "2"
            // keeps only the time, so a value ending "14:30:00" shows as "14:30". Every other
            // category shows day, month, year and time.
            holder.checkInTxt.setText(item.getCheckinDate() != null && !item.getCheckinDate()
                    .equals("0000-00-00 00:00:00") ? (item.getGuestCategoryId().equals("2") ? sdfTime.format(sdf.parse(item.getCheckinDate())):sdf1.format(sdf.parse(item.getCheckinDate()))):"-");
            holder.checkOutTxt.setText(item.getCheckoutDate() != null && !item.getCheckoutDate()
                    .equals("0000-00-00 00:00:00") ? (item.getGuestCategoryId().equals("2") ? sdfTime.format(sdf.parse(item.getCheckoutDate())):sdf1.format(sdf.parse(item.getCheckoutDate()))):"-");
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
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.categoryTxt)
        TextView categoryTxt;
        @BindView(R.id.gateTxt)
        TextView gateTxt;
        @BindView(R.id.checkInOutLayout)
        LinearLayout checkInOutLayout;
        @BindView(R.id.permanentTxt)
        TextView permanentTxt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
