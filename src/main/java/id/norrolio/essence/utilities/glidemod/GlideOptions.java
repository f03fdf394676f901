package id.norrolio.essence.utilities.glidemod;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type GlideRequests stores as its defaults. The app adds no options of its
 * own, so it is Glide's RequestOptions as it is.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
