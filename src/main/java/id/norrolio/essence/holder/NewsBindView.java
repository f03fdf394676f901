/*
 * Fills news-list rows: onCreateVH inflates the news row layout into a holder whose views
 * ButterKnife binds, and bindView shows the item's title as HTML, loads its picture, and reformats
 * its creation time. Each row uses the same two shared date formats.
 */
package id.norrolio.essence.holder;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import java.util.Date;

public class NewsBindView extends AttachViewHolder<NewsBindView.ProductViewHolder> {
    /**
     * Reads timestamps in year-month-day 'T' hour:minute:second form; the output keeps the seconds
     * and uses a numeric month, so 09:30:15 stays 09:30:15 after a day/month/year date.
     */
    private SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat    outputFormat = new SimpleDateFormat("dd/MM/yyyy, HH:mm:ss");

    @Override
    public void bindView(ProductViewHolder holder, int position, Object getObject) {
        NewsResponse.Datum data = (NewsResponse.Datum) getObject;
        // Html.fromHtml turns markup in the title into styled text, so tags are rendered rather
        // than shown literally.
        holder.titleTxt.setText(Html.fromHtml(data.getTitle()));

        // Glide ties the request to the row's context and shows the default picture both while
        // loading and if the load fails.
        Glide.with(holder.itemView.getContext())
                .load(data.getNewsGambar())
                .apply(new RequestOptions().placeholder(R.drawable.default_picture).error(R.drawable.default_picture))
                .into(holder.imageView);

        // If createdAt does not match the input pattern, the trace is printed and tglTxt is cleared.
        try {
            Date date = inputFormat.parse(data.getCreatedAt());
            holder.tglTxt.setText(outputFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.tglTxt.setText("");
        }

    }

    /**
     * Only one row type exists, so viewType is ignored and every row uses the news layout.
     */
    @Override
    public ProductViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return  new ProductViewHolder(holder);
    }

    /**
     * ButterKnife.bind in the constructor fills the three annotated fields.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.titleTxt)
        TextView titleTxt;
        @BindView(R.id.tglTxt)
        TextView tglTxt;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
