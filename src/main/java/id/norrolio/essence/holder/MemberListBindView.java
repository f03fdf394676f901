/*
 * Renders member rows for a RecyclerView. onCreateVH inflates item_members into a ViewHolder bound
 * by ButterKnife. bindView copies a MemberListResponse.Datum's getters into four TextViews and
 * loads getFotoSelfie into the rounded image with Glide. Glide is keyed on the row view's context,
 * so the request follows that context's lifecycle, and loading into the view replaces any earlier
 * request on a recycled row.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;
import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.member.MemberListResponse;

import java.text.SimpleDateFormat;

public class MemberListBindView extends AttachViewHolder<MemberListBindView.ViewHolder> {
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy, HH:mm");

    @Override
    public void bindView(MemberListBindView.ViewHolder viewHolder, final int position, Object o) {
        final MemberListResponse.Datum item = (MemberListResponse.Datum) o;

        viewHolder.nameTxt.setText(item.getNama());
        viewHolder.phoneTxt.setText(item.getNoHp());
        viewHolder.emailTxt.setText(item.getEmail());
        viewHolder.categoryTxt.setText(item.getLevel());
        // user_icon is shown while the image loads and again if loading fails, so a recycled row
        // does not keep showing the previous member's picture while the new one arrives.
        Glide.with(viewHolder.itemView.getContext()).asBitmap().load(item.getFotoSelfie()).apply(new RequestOptions()
                .placeholder(R.drawable.user_icon).error(R.drawable.user_icon)).into(viewHolder.imageView);
    }

    @Override
    public MemberListBindView.ViewHolder onCreateVH(ViewGroup parent, int typeView) {
        return new MemberListBindView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_members, parent, false));
    }

    /**
     * The fields are package-private so MemberListBindView$ViewHolder_ViewBinding, in the same
     * package, can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTxt)
        TextView nameTxt;
        @BindView(R.id.phoneTxt)
        TextView phoneTxt;
        @BindView(R.id.imageView)
        ImageRounded imageView;
        @BindView(R.id.emailTxt)
        TextView emailTxt;
        @BindView(R.id.categoryTxt)
        TextView categoryTxt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
