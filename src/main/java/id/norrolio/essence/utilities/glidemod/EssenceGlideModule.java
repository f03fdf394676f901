package id.norrolio.essence.utilities.glidemod;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Glide's processor would generate GlideApp, GlideRequests, GlideRequest and
 * GlideOptions in this package from it; those are written in the tree, with
 * com.bumptech.glide.GeneratedAppGlideModuleImpl, which Glide looks up by name at start-up. Glide's
 * defaults are kept.
 */
@GlideModule
public final class EssenceGlideModule extends AppGlideModule {
}
