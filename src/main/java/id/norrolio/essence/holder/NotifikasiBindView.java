/*
 * Fills notification-list rows from stored notification records. onCreateVH inflates the
 * notification row layout into a holder whose fields ButterKnife binds, and bindView copies the
 * record's content, subject and date text into those views. Only one row type is used.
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
import id.norrolio.essence.database.realm.NotifcationRealm;

public class NotifikasiBindView extends AttachViewHolder<NotifikasiBindView.NotifikasiViewHolder> {

    @Override
    public void bindView(NotifikasiViewHolder holder, int position, Object getObject) {
        // Each list item must be a notification record; any other type throws a ClassCastException
        // here.
        NotifcationRealm realm = (NotifcationRealm) getObject;
        holder.descTxt.setText(realm.getContent());
        holder.subjectTxt.setText(realm.getSubject());
        // The stored date text is shown as it is, without parsing or reformatting.
        holder.tglTxt.setText(realm.getDatetime());
    }

    @Override
    public NotifikasiViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notifikasi, parent, false);
        return new NotifikasiViewHolder(holder);
    }

    /**
     * ButterKnife.bind in the constructor fills the three annotated fields from the inflated row.
     */
    public class NotifikasiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tglTxt)
        TextView tglTxt;
        @BindView(R.id.subjectTxt)
        TextView subjectTxt;
        @BindView(R.id.descTxt)
        TextView descTxt;

        public NotifikasiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
