/*
 * Renders NewsResponse.Datum articles as rows of the item_daftar_artikel layout. onCreateVH
 * inflates a row into an AllArticleViewHolder. bindView shows the HTML-decoded title, loads the
 * cover picture with Glide and reformats the creation timestamp. The two date formats are instance
 * fields shared by every row this object binds, and SimpleDateFormat is not thread-safe, so
 * binding must stay on a single thread.
 */
package id.norrolio.essence.holder;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.news.NewsResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class AllArticleBindView extends AttachViewHolder<AllArticleBindView.AllArticleViewHolder> {

    /**
     * Both formats use the default locale and time zone, so parsing and formatting agree and the
     * clock time shown matches the one in the text.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat sdf1= new SimpleDateFormat("dd/MM/yyyy, HH:mm:ss");
    private int ss;

    @Override
    public void bindView(AllArticleViewHolder holder, int position, Object object) {
        NewsResponse.Datum item = (NewsResponse.Datum) object;

        // Html.fromHtml turns entities and tags in the title into styled text instead of showing
        // them literally.
        holder.titleTxt.setText(Html.fromHtml(item.getTitle()));
        // The default picture shows while the cover loads and replaces it if the load fails.
        Glide.with(holder.itemView.getContext())
                .load(item.getNewsGambar())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_picture)
                        .error(R.drawable.default_picture))
                .into(holder.coverImg);

        // Turns yyyy-MM-dd'T'HH:mm:ss into dd/MM/yyyy, HH:mm:ss. Text after the seconds, such as a
        // zone suffix, is ignored. If parsing fails, the raw timestamp text is shown instead.
        try {
            holder.datetimeTxt.setText(sdf1.format(sdf.parse(item.getCreatedAt())));
        } catch (ParseException e) {
            holder.datetimeTxt.setText(item.getCreatedAt());
            e.printStackTrace();
        }
    }

    @Override
    public AllArticleViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_daftar_artikel, parent, false);
        return new AllArticleViewHolder(rootView);
    }

    public class AllArticleViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.coverImg)
        ImageView coverImg;
        @BindView(R.id.titleTxt)
        TextView titleTxt;
        @BindView(R.id.datetimeTxt)
        TextView datetimeTxt;

        public AllArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
