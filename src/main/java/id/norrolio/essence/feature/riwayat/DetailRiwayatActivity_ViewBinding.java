/*
 * Connects DetailRiwayatActivity's eighteen view fields to its layout and disconnects them again.
 * Each constructor looks up every view by id and assigns it into the matching activity field, and
 * unbind later sets the same fields to null. The one-argument constructor searches the activity
 * window's decor view, while the two-argument one searches any given root. Calling unbind a second
 * time on the same instance throws IllegalStateException.
 */
package id.norrolio.essence.feature.riwayat;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class DetailRiwayatActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; it is cleared on unbind.
   */
  private DetailRiwayatActivity target;

  @UiThread
  public DetailRiwayatActivity_ViewBinding(DetailRiwayatActivity target) {
    // Searches the whole window, so every bound id must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailRiwayatActivity_ViewBinding(DetailRiwayatActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type. Binding then stops at the first mismatch, with earlier fields already set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noRefTxt = Utils.findRequiredViewAsType(source, R.id.noRefTxt, "field 'noRefTxt'", TextView.class);
    target.produkTxt = Utils.findRequiredViewAsType(source, R.id.produkTxt, "field 'produkTxt'", TextView.class);
    target.jenisProdukTxt = Utils.findRequiredViewAsType(source, R.id.jenisProdukTxt, "field 'jenisProdukTxt'", TextView.class);
    target.dekripsiTxt = Utils.findRequiredViewAsType(source, R.id.dekripsiTxt, "field 'dekripsiTxt'", TextView.class);
    target.tglTxt = Utils.findRequiredViewAsType(source, R.id.tglTxt, "field 'tglTxt'", TextView.class);
    target.noPelangganTxt = Utils.findRequiredViewAsType(source, R.id.noPelangganTxt, "field 'noPelangganTxt'", TextView.class);
    target.notesTxt = Utils.findRequiredViewAsType(source, R.id.notesTxt, "field 'notesTxt'", TextView.class);
    target.totalByrTxt = Utils.findRequiredViewAsType(source, R.id.totalByrTxt, "field 'totalByrTxt'", TextView.class);
    target.kodeProdukTxt = Utils.findRequiredViewAsType(source, R.id.kodeProdukTxt, "field 'kodeProdukTxt'", TextView.class);
    target.cekStatusBtn = Utils.findRequiredViewAsType(source, R.id.cekStatusBtn, "field 'cekStatusBtn'", Button.class);
    target.imgProduk = Utils.findRequiredViewAsType(source, R.id.imgProduk, "field 'imgProduk'", ImageView.class);
    target.statusShopTxt = Utils.findRequiredViewAsType(source, R.id.statusShopTxt, "field 'statusShopTxt'", TextView.class);
    target.merchantLayout = Utils.findRequiredViewAsType(source, R.id.merchantLayout, "field 'merchantLayout'", LinearLayout.class);
    target.merchantTxt = Utils.findRequiredViewAsType(source, R.id.merchantTxt, "field 'merchantTxt'", TextView.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.orderLayout, "field 'orderLayout'", LinearLayout.class);
    target.orderInvTxt = Utils.findRequiredViewAsType(source, R.id.orderInvTxt, "field 'orderInvTxt'", TextView.class);
    target.orderBtn = Utils.findRequiredViewAsType(source, R.id.orderBtn, "field 'orderBtn'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailRiwayatActivity target = this.target;
    // Guards against a second unbind: target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this instance no longer refers to the activity.
    this.target = null;

    target.toolbar = null;
    target.noRefTxt = null;
    target.produkTxt = null;
    target.jenisProdukTxt = null;
    target.dekripsiTxt = null;
    target.tglTxt = null;
    target.noPelangganTxt = null;
    target.notesTxt = null;
    target.totalByrTxt = null;
    target.kodeProdukTxt = null;
    target.cekStatusBtn = null;
    target.imgProduk = null;
    target.statusShopTxt = null;
    target.merchantLayout = null;
    target.merchantTxt = null;
    target.orderLayout = null;
    target.orderInvTxt = null;
    target.orderBtn = null;
  }
}
