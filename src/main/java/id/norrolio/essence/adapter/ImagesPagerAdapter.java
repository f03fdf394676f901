/*
 * Builds each pager page on demand. instantiateItem creates a full-size touch-zoom view, starts a
 * Glide load of the string at that position, adds the view to the container and returns the view
 * itself as the page key. isViewFromObject relies on that identity, and destroyItem removes the
 * same view again. The list is held by reference, so getCount reflects its current size.
 */
package id.norrolio.essence.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import id.norrolio.essence.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.List;

/**
 * One zoomable page per image. An item is a URL or a local file path. Pages are ImageViewTouch
 * views, which ViewPagerZoom lets pan before it turns the page.
 */
public class ImagesPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> images;

    public ImagesPagerAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page's key is the very view instantiateItem returned, so identity is enough here.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageViewTouch imageView = new ImageViewTouch(context, null);
        // FIT_TO_SCREEN scales each image to fit the page before the user zooms.
        imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The default picture shows while the image loads and stays if the load fails, for example
        // on a bad URL or a missing file.
        Glide.with(context)
                .load(images.get(position))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_picture)
                        .error(R.drawable.default_picture))
                .into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view instantiateItem returned, so this cast holds.
        container.removeView((View) object);
    }
}
