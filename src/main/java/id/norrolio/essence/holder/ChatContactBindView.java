/*
 * Shows one chat contact per row, as a name and a selfie photo. onCreateVH inflates
 * item_chat_contact into a BennerViewHolder whose views Butter Knife binds. bindView then casts
 * the item to ChatContactResponse.Datum, sets the name and asks Glide to load the photo.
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
import id.norrolio.essence.pojos.chat.ChatContactResponse;

public class ChatContactBindView extends AttachViewHolder<ChatContactBindView.BennerViewHolder> {
    @Override
    public void bindView(BennerViewHolder viewHolder, int position, Object object) {
        // The adapter must supply ChatContactResponse.Datum items; any other type throws
        // ClassCastException.
        ChatContactResponse.Datum item = (ChatContactResponse.Datum) object;

        viewHolder.nameTxt.setText(item.getNama());

        // user_icon is shown while loading and stays if the load fails. The request is tied to the
        // row's context.
        Glide.with(viewHolder.itemView.getContext())
                .asBitmap()
                .load(item.getFotoSelfie())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.user_icon)
                        .error(R.drawable.user_icon))
                .into(viewHolder.fotoImg);
    }

    @Override
    public BennerViewHolder onCreateVH(ViewGroup viewGroup, int i) {
        // attachToRoot false leaves adding the row to RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_contact, viewGroup, false);

        return new BennerViewHolder(v);
    }

    public class BennerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTxt)
        TextView nameTxt;
        @BindView(R.id.fotoImg)
        ImageRounded fotoImg;

        public BennerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
