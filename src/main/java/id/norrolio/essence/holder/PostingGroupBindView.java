/*
 * Builds and fills the rows of a group forum feed with three row kinds: a post card, a group
 * header and a loading spinner. For each item, getItemViewType chooses the kind, onCreateVH
 * inflates the matching layout and holder, and bindView fills that holder from a
 * GroupFeedResponse.Datum. The like, comment, share and chat flags given to the constructor,
 * together with the stored user id, decide which post buttons and menu entries are enabled or
 * shown. Clicks leave through three optional callbacks set by the chainable setters, each carrying
 * the row position captured at bind time.
 */
package id.norrolio.essence.holder;

import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.ybq.android.spinkit.SpinKitView;
import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.widget.ExpandableTextView;
import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.forum.GroupFeedResponse;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.utilities.DateToString;
import id.norrolio.essence.utilities.MyTagHandler;
import id.norrolio.essence.utilities.glidemod.GlideApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PostingGroupBindView extends AttachViewHolder<RecyclerView.ViewHolder> {


    /**
     * Type code for null items; it must stay different from the post (0) and header (1) codes that
     * onCreateVH handles.
     */
    private static final int VIEW_LOADING = 200;

    /**
     * Receives taps on a post's like, comment, share and chat controls and on the header's posting
     * text, always with longClick false and type 0, so only the view argument tells them apart.
     */
    private BaseRecyclerAdapter.OnItemClickedListener listener;
    /**
     * Called with the post's row position and the index of the tapped image within that post's
     * grid.
     */
    private ImageClickedListener onImageClickListener;


    /**
     * Parses post dates in this exact layout without a zone; text in any other layout throws
     * ParseException, which bindView catches.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy, HH:mm");
    /**
     * Permission flags: a control counts as allowed only when its flag equals 1, and any other
     * value disables or hides it.
     */
    private int like;
    private int comment;
    private int share;
    private int chat;

    public PostingGroupBindView(int like,int comment,int share,int chat) {
        this.like = like;
        this.comment = comment;
        this.share = share;
        this.chat = chat;
    }

    /**
     * Callback for taps on a post's image thumbnails.
     */
    public interface ImageClickedListener {

        void onClicked(int position, int positionImage);
    }

    /**
     * Picks the branch by the holder's class, not by the view type; a holder that is neither a
     * post nor a header is treated as the loading holder.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, final int position, Object value) {

        if (holder instanceof MenuGridViewHolder){

            // value must be a Datum here; null items only reach the loading branch, through
            // getItemViewType.
            GroupFeedResponse.Datum cpi = (GroupFeedResponse.Datum) value;
            MenuGridViewHolder itemHolder = (MenuGridViewHolder)holder;

            itemHolder.userNameTxt.setText(cpi.getSenderNama());
            // API 24 and later use the overload with flags, older releases only have the
            // three-argument form; both pass MyTagHandler for tags Html does not handle itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
               itemHolder.postingTxt.setText(Html.fromHtml(cpi.getContent(),Html.FROM_HTML_MODE_LEGACY,null,new MyTagHandler()));
            } else {
                itemHolder.postingTxt.setText(Html.fromHtml(cpi.getContent(),null,new MyTagHandler()));
            }

            // Counter rows appear only for a positive count, so a post with 0 likes hides its like
            // row.
            itemHolder.likeLayout.setVisibility((cpi.getLikes()>0)?View.VISIBLE:View.GONE);
            // Joining with an empty string turns the int into text; setText with a bare int would
            // be read as a resource id.
            itemHolder.likeTxt.setText(""+cpi.getLikes());
            itemHolder.commentLayout.setVisibility((cpi.getComments()>0)?View.VISIBLE:View.GONE);
            itemHolder.commentTxt.setText(""+cpi.getComments());

            // Listeners are replaced on every bind, so a recycled holder reports the current
            // position and not that of its previous item.
            itemHolder.likeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if (listener!=null){
                        listener.onItemClicked(v,position,false,0);
                    }
                }
            });


            // Only the first four images are shown, matching the four grid columns: six images
            // give entries 0 to 3, while three images are all kept.
            List<String>  imagesList = new ArrayList<>();
            List<String>  listimages =  new ArrayList(cpi.getListGambar());
            if (listimages.size()>4){
                imagesList.add(listimages.get(0));
                imagesList.add(listimages.get(1));
                imagesList.add(listimages.get(2));
                imagesList.add(listimages.get(3));
            }else {
                imagesList.addAll(listimages);
            }

            // An empty image list hides the grid entirely.
            itemHolder.recyclerView.setVisibility(imagesList.isEmpty()?View.GONE:View.VISIBLE);
            // A new layout manager and adapter are set on every bind because a recycled grid may
            // still hold another post's images.
            itemHolder.recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 4));
            // In the image callback pos is the image index, while position is the post row
            // captured from bindView.
            final BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<>(imagesList)
                    .onCreateVHolder(new FotoForumBindView().setOnImgClickListener(
                            (View view, int pos, boolean longClick, int viewType) -> {
                              if (onImageClickListener!=null){
                                  onImageClickListener.onClicked(position,pos);
                              }
                            }
                    ));
            itemHolder.recyclerView.setAdapter(adapter);

            itemHolder.commentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onItemClicked(v,position,false,0);
                    }
                }
            });

            itemHolder.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onItemClicked(v,position,false,0);
                    }
                }
            });

            itemHolder.shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onItemClicked(v,position,false,0);
                    }
                }
            });

            itemHolder.chatBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onItemClicked(v,position,false,0);
                    }
                }
            });



            // Runs after the counters above, so the flags have the final say: with comment not 1
            // the comment row stays hidden even when the post has comments.
            itemHolder.shareBtn.setEnabled(share==1);
            itemHolder.commentBtn.setEnabled(comment==1);
            itemHolder.commentLayout.setVisibility((comment==1 && cpi.getComments()>0)?View.VISIBLE:View.GONE);
            itemHolder.likeBtn.setEnabled(like==1);



            // A fresh popup is built on every bind, anchored to moreBtn and opened by its click
            // listener below.
            final PopupMenu menu = new PopupMenu(holder.itemView.getContext(), itemHolder.moreBtn);
            menu.inflate(R.menu.menu_more_forum);
            final MenuItem itemChat  = menu.getMenu().findItem(R.id.action_chat);
            final MenuItem itemEdit  = menu.getMenu().findItem(R.id.action_edit);
            final MenuItem itemDelete  = menu.getMenu().findItem(R.id.action_delete);

            // Initial chat visibility; the owner check further down may hide it again.
            itemChat.setVisible(chat==1);

            // Each of the three known items forwards its own menu id with the row position and
            // counts as handled even with no listener set; any other item returns false.
            menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    if (item.getItemId()==R.id.action_chat){
                        if (menuClickListener!=null){
                            menuClickListener.onClicked(R.id.action_chat,position);
                        }
                        return true;
                    } else if (item.getItemId()==R.id.action_edit){
                        if (menuClickListener!=null){
                            menuClickListener.onClicked(R.id.action_edit,position);
                        }
                        return true;
                    } else if (item.getItemId()==R.id.action_delete){
                        if (menuClickListener!=null){
                            menuClickListener.onClicked(R.id.action_delete,position);
                        }
                        return true;
                    }
                    return false;
                }
            });


            // Loads the sender photo as a bitmap, showing user_icon while loading and on failure.
            Glide.with(holder.itemView.getContext())
                    .asBitmap()
                    .load(cpi.getFotoSelfie())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.user_icon)
                            .error(R.drawable.user_icon))
                    .into(itemHolder.userImageView);

            // Reset to visible on each bind because a recycled holder may still be GONE from an
            // earlier row; the check below may hide it again.
            itemHolder.moreBtn.setVisibility(View.VISIBLE);
            itemHolder.moreBtn.setOnClickListener(v -> menu.show());

            // The sender id is turned into text before comparing, so a stored user_id of 42
            // matches a sender id of 42.
            String userId = PrefManager.grabString("user_id");

            // The author's own post offers edit and delete but never chat; on other posts edit and
            // delete are hidden, and with chat off the whole more button goes away since its menu
            // would be empty.
            if (userId.equals(""+cpi.getSenderId())){
                itemChat.setVisible(false);
                itemEdit.setVisible(true);
                itemDelete.setVisible(true);
            }else {
                itemEdit.setVisible(false);
                itemDelete.setVisible(false);
                if (chat!=1){
                    itemHolder.moreBtn.setVisibility(View.GONE);
                }else {
                    itemHolder.moreBtn.setVisibility(View.VISIBLE);
                }
            }

            // Cleared first so a recycled row never shows the previous post's date when this one
            // has none or fails to parse.
            itemHolder.dateTxt.setText("");
            try {

                // When the date is null or fails to parse, dateTxt stays empty and the error is
                // only logged.
                if (cpi.getRegistrationDate()!=null){
                    java.util.Date date = sdf.parse(cpi.getRegistrationDate());
                    java.util.Date now = new java.util.Date();

                    // DateToString receives both the post time and the current time in
                    // milliseconds and returns the text to show.
                    String dateConvert = DateToString.convert(date.getTime(), now.getTime());
                    ((MenuGridViewHolder) holder).dateTxt.setText(dateConvert);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if (holder instanceof HeaderPostViewHolder){
            // Header rows read all their data from getHeaderPost on the same Datum type.
            GroupFeedResponse.Datum cpi = (GroupFeedResponse.Datum) value;
            HeaderPostViewHolder itemHolder = (HeaderPostViewHolder) holder;

            itemHolder.titleTxt.setText(cpi.getHeaderPost().getGroupName());


            // The forum image goes through GlideApp and the user photo through plain Glide; each
            // falls back to its own placeholder on error.
            GlideApp.with(holder.itemView.getContext())
                    .asBitmap()
                    .load(cpi.getHeaderPost().getImageForum())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.default_picture)
                            .error(R.drawable.default_picture))
                    .into(itemHolder.imageItem);

            Glide.with(holder.itemView.getContext())
                    .asBitmap()
                    .load(cpi.getHeaderPost().getImageUser())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.user_icon)
                            .error(R.drawable.user_icon))
                    .into(itemHolder.userImageView);

            // The posting tap is wired only if a listener exists at bind time, so a listener set
            // later reaches header rows only after they are bound again.
            if (listener!=null){
                itemHolder.postingTxt.setOnClickListener(v -> listener.onItemClicked(v,position,false,0));
            }
            // isHidePosting true removes the whole posting area.
            itemHolder.postingLayout.setVisibility(cpi.getHeaderPost().isHidePosting()?View.GONE:View.VISIBLE);
        } else {
            // Fallback branch: the cast assumes the only remaining holder is the loading one
            // created for VIEW_LOADING.
            LoadingViewHolder viewHolder = (LoadingViewHolder) holder;
            viewHolder.progressBar.setIndeterminate(true);
        }
    }


    /**
     * Holder for the group header row; ButterKnife.bind fills its fields in the constructor, so
     * they must stay non-private.
     */
    public class HeaderPostViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userImageView)
        ImageRounded userImageView;

        @BindView(R.id.titleTxt)
        TextView titleTxt;

        @BindView(R.id.deskripsiTxt)
        TextView deskripsiTxt;

        @BindView(R.id.postingTxt)
        TextView postingTxt;

        @BindView(R.id.postingLayout)
        LinearLayout postingLayout;


        @BindView(R.id.imageItem)
        ImageView imageItem;


        public HeaderPostViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }


    /**
     * Holder for one post card inflated from item_feed_forum; its fields are filled the same way.
     */
    public class MenuGridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userImageView)
        ImageRounded userImageView;

        @BindView(R.id.userNameTxt)
        TextView userNameTxt;

        @BindView(R.id.dateTxt)
        TextView dateTxt;

        @BindView(R.id.postingTxt)
        ExpandableTextView postingTxt;

        @BindView(R.id.likeTxt)
        TextView likeTxt;

        @BindView(R.id.commentTxt)
        TextView commentTxt;

        @BindView(R.id.likeBtn)
        TextView likeBtn;

        @BindView(R.id.commentBtn)
        TextView commentBtn;

        @BindView(R.id.shareBtn)
        TextView shareBtn;

        @BindView(R.id.likeLayout)
        LinearLayout likeLayout;

        @BindView(R.id.commentLayout)
        LinearLayout commentLayout;

        @BindView(R.id.chatBtn)
        ImageButton chatBtn;

        @BindView(R.id.moreBtn)
        ImageButton moreBtn;

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public MenuGridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Holder for the spinner row used for null items.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBar)
        public SpinKitView progressBar;
        public LoadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Maps view types to layouts: 0 is a post card, 1 a header and VIEW_LOADING the spinner; any
     * other type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateVH(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        if (viewType == 0) {
            vh = new MenuGridViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_feed_forum, parent, false));
        } else  if (viewType == 1) {
            vh = new HeaderPostViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_header_post, parent, false));
        } else if (viewType == VIEW_LOADING) {
            View v0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_layout, parent, false);
            vh = new LoadingViewHolder(v0);
        }
        return vh;
    }



    /**
     * Returns this so the setters can be chained; each call replaces any earlier callback.
     */
    public PostingGroupBindView setOnClickedListener(BaseRecyclerAdapter.OnItemClickedListener listener) {
        this.listener = listener;
        return this;
    }

    public PostingGroupBindView setOnImgClickListener(ImageClickedListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
        return this;
    }

    /**
     * A null item yields VIEW_LOADING; otherwise the Datum's own type code is used, which
     * onCreateVH expects to be 0 or 1.
     */
    @Override
    public int getItemViewType(int position, Object modal, int i) {
        return modal==null?VIEW_LOADING:((GroupFeedResponse.Datum) modal).getTipeView();
    }


    /**
     * Receives the chosen menu item id (action_chat, action_edit or action_delete) and the post's
     * row position.
     */
    private OnMenuClickListener menuClickListener;
    public interface OnMenuClickListener {
        void onClicked(int menuClick,int position);
    }

    public PostingGroupBindView setOnMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
        return this;
    }
}
