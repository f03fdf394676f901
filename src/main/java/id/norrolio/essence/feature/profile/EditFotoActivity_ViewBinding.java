/*
 * Fills EditFotoActivity's view fields from a view tree and clears them again. The constructor
 * looks each view up by id under source, by default the window's decor view, and casts it to the
 * field's type. unbind nulls every field and may run only once.
 */
package id.norrolio.essence.feature.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.isseiaoki.simplecropview.CropImageView;

import id.norrolio.essence.R;

public class EditFotoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind then throws.
   */
  private EditFotoActivity target;

  @UiThread
  public EditFotoActivity_ViewBinding(EditFotoActivity target) {
    // Binding through the decor view only finds views after setContentView, which is why onCreate
    // calls ButterKnife.bind afterwards.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFotoActivity_ViewBinding(EditFotoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // has a different type, so layout and fields must stay in sync.
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
    target.buttonPickImage = Utils.findRequiredViewAsType(source, R.id.buttonPickImage, "field 'buttonPickImage'", ImageButton.class);
    target.buttonRotateLeft = Utils.findRequiredViewAsType(source, R.id.buttonRotateLeft, "field 'buttonRotateLeft'", ImageButton.class);
    target.buttonRotateRight = Utils.findRequiredViewAsType(source, R.id.buttonRotateRight, "field 'buttonRotateRight'", ImageButton.class);
    target.buttonDone = Utils.findRequiredViewAsType(source, R.id.buttonDone, "field 'buttonDone'", ImageButton.class);
    target.buttonFitImage = Utils.findRequiredViewAsType(source, R.id.buttonFitImage, "field 'buttonFitImage'", Button.class);
    target.button1_1 = Utils.findRequiredViewAsType(source, R.id.button1_1, "field 'button1_1'", Button.class);
    target.button3_4 = Utils.findRequiredViewAsType(source, R.id.button3_4, "field 'button3_4'", Button.class);
    target.button4_3 = Utils.findRequiredViewAsType(source, R.id.button4_3, "field 'button4_3'", Button.class);
    target.button9_16 = Utils.findRequiredViewAsType(source, R.id.button9_16, "field 'button9_16'", Button.class);
    target.button16_9 = Utils.findRequiredViewAsType(source, R.id.button16_9, "field 'button16_9'", Button.class);
    target.buttonFree = Utils.findRequiredViewAsType(source, R.id.buttonFree, "field 'buttonFree'", Button.class);
    target.buttonCustom = Utils.findRequiredViewAsType(source, R.id.buttonCustom, "field 'buttonCustom'", Button.class);
    target.buttonCircle = Utils.findRequiredViewAsType(source, R.id.buttonCircle, "field 'buttonCircle'", Button.class);
    target.buttonShowCircleButCropAsSquare = Utils.findRequiredViewAsType(source, R.id.buttonShowCircleButCropAsSquare, "field 'buttonShowCircleButCropAsSquare'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFotoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target and every field drops references to the views once the binding is no
    // longer needed.
    this.target = null;

    target.cropImageView = null;
    target.buttonPickImage = null;
    target.buttonRotateLeft = null;
    target.buttonRotateRight = null;
    target.buttonDone = null;
    target.buttonFitImage = null;
    target.button1_1 = null;
    target.button3_4 = null;
    target.button4_3 = null;
    target.button9_16 = null;
    target.button16_9 = null;
    target.buttonFree = null;
    target.buttonCustom = null;
    target.buttonCircle = null;
    target.buttonShowCircleButCropAsSquare = null;
  }
}
