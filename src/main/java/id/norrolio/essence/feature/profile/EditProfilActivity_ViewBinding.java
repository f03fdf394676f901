/*
 * Connects EditProfilActivity's annotated fields to views found under a root view, casting each to
 * its declared type. Five views also get click listeners that all forward to onSubmit. The
 * clickable views are kept in their own fields so unbind can detach the listeners later. unbind
 * clears the activity's view fields and those listeners, and it may run only once per binding.
 */
package id.norrolio.essence.feature.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;

public class EditProfilActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private EditProfilActivity target;

  /**
   * Kept only so unbind can remove the click listeners. mainLayout has no field in the activity,
   * so mainLayoutClickView is its only reference.
   */
  private View lanjutLayoutClickView;
  private View tanggalLahirClickView;
  private View ktpImgClickView;
  private View imageLayoutClickView;
  private View mainLayoutClickView;

  @UiThread
  public EditProfilActivity_ViewBinding(EditProfilActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfilActivity_ViewBinding(final EditProfilActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups raise an error whose text names the field when the id is missing or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Views that are both fields and click targets are looked up once, cast into the field, and
    // given a listener that forwards to onSubmit.
    view = Utils.findRequiredView(source, R.id.lanjutLayout, "field 'lanjutLayout' and method 'onSubmit'");
    target.lanjutLayout = Utils.castView(view, R.id.lanjutLayout, "field 'lanjutLayout'", RelativeLayout.class);
    lanjutLayoutClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // which guards the submit area against rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.namaEdit = Utils.findRequiredViewAsType(source, R.id.namaEdit, "field 'namaEdit'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.priaRadio = Utils.findRequiredViewAsType(source, R.id.priaRadio, "field 'priaRadio'", RadioButton.class);
    target.wanitaRadio = Utils.findRequiredViewAsType(source, R.id.wanitaRadio, "field 'wanitaRadio'", RadioButton.class);
    target.tempatLahirEdit = Utils.findRequiredViewAsType(source, R.id.tempatLahirEdit, "field 'tempatLahirEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tanggalLahirTxt, "field 'tanggalLahirTxt' and method 'onSubmit'");
    target.tanggalLahirTxt = Utils.castView(view, R.id.tanggalLahirTxt, "field 'tanggalLahirTxt'", TextView.class);
    tanggalLahirClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.ponselEdit = Utils.findRequiredViewAsType(source, R.id.ponselEdit, "field 'ponselEdit'", EditText.class);
    target.nikEdit = Utils.findRequiredViewAsType(source, R.id.nikEdit, "field 'nikEdit'", TextView.class);
    target.alamatEdit = Utils.findRequiredViewAsType(source, R.id.alamatEdit, "field 'alamatEdit'", EditText.class);
    target.facebookEdit = Utils.findRequiredViewAsType(source, R.id.facebookEdit, "field 'facebookEdit'", EditText.class);
    target.twitterEdit = Utils.findRequiredViewAsType(source, R.id.twitterEdit, "field 'twitterEdit'", EditText.class);
    target.instagramEdit = Utils.findRequiredViewAsType(source, R.id.instagramEdit, "field 'instagramEdit'", EditText.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.emailEdit, "field 'emailEdit'", EditText.class);
    target.carTypeEdit = Utils.findRequiredViewAsType(source, R.id.carTypeEdit, "field 'carTypeEdit'", EditText.class);
    target.carLicenceNoEdit = Utils.findRequiredViewAsType(source, R.id.carLicenceNoEdit, "field 'carLicenceNoEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ktpImgView, "field 'ktpImgView' and method 'onSubmit'");
    target.ktpImgView = Utils.castView(view, R.id.ktpImgView, "field 'ktpImgView'", ImageView.class);
    ktpImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageRounded.class);
    view = Utils.findRequiredView(source, R.id.imageLayout, "field 'imageLayout' and method 'onSubmit'");
    target.imageLayout = Utils.castView(view, R.id.imageLayout, "field 'imageLayout'", RelativeLayout.class);
    imageLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    // mainLayout is bound for its click only; tapping it lets onSubmit hide the keyboard.
    view = Utils.findRequiredView(source, R.id.mainLayout, "method 'onSubmit'");
    mainLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfilActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to its views once the binding is released.
    target.toolbar = null;
    target.lanjutLayout = null;
    target.namaEdit = null;
    target.radioGroup = null;
    target.priaRadio = null;
    target.wanitaRadio = null;
    target.tempatLahirEdit = null;
    target.tanggalLahirTxt = null;
    target.ponselEdit = null;
    target.nikEdit = null;
    target.alamatEdit = null;
    target.facebookEdit = null;
    target.twitterEdit = null;
    target.instagramEdit = null;
    target.emailEdit = null;
    target.carTypeEdit = null;
    target.carLicenceNoEdit = null;
    target.ktpImgView = null;
    target.imageView = null;
    target.imageLayout = null;

    // Each listener is removed before its view reference is dropped, because the listeners hold
    // the activity as their target.
    lanjutLayoutClickView.setOnClickListener(null);
    lanjutLayoutClickView = null;
    tanggalLahirClickView.setOnClickListener(null);
    tanggalLahirClickView = null;
    ktpImgClickView.setOnClickListener(null);
    ktpImgClickView = null;
    imageLayoutClickView.setOnClickListener(null);
    imageLayoutClickView = null;
    mainLayoutClickView.setOnClickListener(null);
    mainLayoutClickView = null;
  }
}
