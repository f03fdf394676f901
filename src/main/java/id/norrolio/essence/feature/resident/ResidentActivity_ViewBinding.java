/*
 * Binds each view field of ResidentActivity by looking up its id under a root view, and later
 * clears those fields. Every lookup throws if the id is absent or the view has another type, and
 * the message names the field. unbind releases the activity and all eight views, and it may run
 * only once.
 */
package id.norrolio.essence.feature.resident;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class ResidentActivity_ViewBinding implements Unbinder {
  private ResidentActivity target;

  @UiThread
  public ResidentActivity_ViewBinding(ResidentActivity target) {
    // The window's decor view is used as the root, so this must run after setContentView, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResidentActivity_ViewBinding(ResidentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.namaTxt = Utils.findRequiredViewAsType(source, R.id.namaTxt, "field 'namaTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageRounded.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
    target.profileLayout = Utils.findRequiredViewAsType(source, R.id.profileLayout, "field 'profileLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentActivity target = this.target;
    // A second call throws here; the activity reference is cleared before the views, so this
    // binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity stops referring to its views after unbinding.
    target.toolbar = null;
    target.loadingView = null;
    target.namaTxt = null;
    target.recyclerView = null;
    target.imageView = null;
    target.emptyLayout = null;
    target.msgTxt = null;
    target.profileLayout = null;
  }
}
