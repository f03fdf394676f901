/*
 * Connects every @BindView field of ProfileActivity to its view and later clears those fields.
 * ButterKnife.bind(this) in the activity reaches this class through the constructor that takes a
 * source view. The one-argument constructor runs the same lookups against the activity window's
 * decor view. Each lookup must find a view with the given id and type, or it fails with an error
 * naming the field, and unbind undoes the bindings once.
 */
package id.norrolio.essence.feature.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Searches the whole window content, so setContentView must already have set the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    // Lookups run in the order below. The first required view that is missing or of another type
    // stops the constructor with an error that includes the quoted field description.
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageRounded.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.emailTxt, "field 'emailTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phoneTxt, "field 'phoneTxt'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.addressTxt, "field 'addressTxt'", TextView.class);
    target.facebookLayout = Utils.findRequiredViewAsType(source, R.id.facebookLayout, "field 'facebookLayout'", LinearLayout.class);
    target.twitterLayout = Utils.findRequiredViewAsType(source, R.id.twitterLayout, "field 'twitterLayout'", LinearLayout.class);
    target.instagramLayout = Utils.findRequiredViewAsType(source, R.id.instagramLayout, "field 'instagramLayout'", LinearLayout.class);
    target.facebookTxt = Utils.findRequiredViewAsType(source, R.id.facebookTxt, "field 'facebookTxt'", TextView.class);
    target.twitterTxt = Utils.findRequiredViewAsType(source, R.id.twitterTxt, "field 'twitterTxt'", TextView.class);
    target.instagramTxt = Utils.findRequiredViewAsType(source, R.id.instagramTxt, "field 'instagramTxt'", TextView.class);
    target.placeBirthTxt = Utils.findRequiredViewAsType(source, R.id.placeBirthTxt, "field 'placeBirthTxt'", TextView.class);
    target.dateBirthTxt = Utils.findRequiredViewAsType(source, R.id.dateBirthTxt, "field 'dateBirthTxt'", TextView.class);
    target.genderTxt = Utils.findRequiredViewAsType(source, R.id.genderTxt, "field 'genderTxt'", TextView.class);
    target.ktpTxt = Utils.findRequiredViewAsType(source, R.id.ktpTxt, "field 'ktpTxt'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.profileLayout = Utils.findRequiredViewAsType(source, R.id.profileLayout, "field 'profileLayout'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before its fields, so calling unbind twice throws instead of touching
    // a released activity.
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to its views; any later use of them
    // by the activity would hit null.
    target.loadingView = null;
    target.imageView = null;
    target.nameTxt = null;
    target.emailTxt = null;
    target.phoneTxt = null;
    target.addressTxt = null;
    target.facebookLayout = null;
    target.twitterLayout = null;
    target.instagramLayout = null;
    target.facebookTxt = null;
    target.twitterTxt = null;
    target.instagramTxt = null;
    target.placeBirthTxt = null;
    target.dateBirthTxt = null;
    target.genderTxt = null;
    target.ktpTxt = null;
    target.toolbar = null;
    target.profileLayout = null;
    target.emptyLayout = null;
    target.msgTxt = null;
  }
}
