/*
 * Fills CamreaKtpActivity's five view fields from their IDs when ButterKnife.bind(this) runs, and
 * nulls them on unbind.
 */
package id.norrolio.essence.feature.camera;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class CamreaKtpActivity_ViewBinding implements Unbinder {
  private CamreaKtpActivity target;

  @UiThread
  public CamreaKtpActivity_ViewBinding(CamreaKtpActivity target) {
    // The window's decor view serves as the search root, so every view set by setContentView can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CamreaKtpActivity_ViewBinding(CamreaKtpActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.captureBtn = Utils.findRequiredViewAsType(source, R.id.captureBtn, "field 'captureBtn'", ImageView.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.mainFrame, "field 'mainFrame'", FrameLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    // The dark strip is bound as a plain View with no cast, because only its width is read.
    target.view_camera_dark0 = Utils.findRequiredView(source, R.id.view_camera_dark0, "field 'view_camera_dark0'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CamreaKtpActivity target = this.target;
    // A second unbind throws, which keeps double clears detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.captureBtn = null;
    target.mainFrame = null;
    target.titleTxt = null;
    target.view_camera_dark0 = null;
  }
}
