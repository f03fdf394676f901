/*
 * Fills the seven text fields of a transaction-history row holder from its inflated layout and
 * clears them again on unbind. The constructor runs on the UI thread with a view that must contain
 * every listed id; findRequiredViewAsType throws on the first one that is missing or is not a
 * TextView, and puts the quoted field name in its message.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class RiwayatTransaksiBindView$RiwayatTransaksiViewHolder_ViewBinding implements Unbinder {
  private RiwayatTransaksiBindView.RiwayatTransaksiViewHolder target;

  @UiThread
  public RiwayatTransaksiBindView$RiwayatTransaksiViewHolder_ViewBinding(
      RiwayatTransaksiBindView.RiwayatTransaksiViewHolder target, View source) {
    this.target = target;

    target.noInvoiceTxt = Utils.findRequiredViewAsType(source, R.id.noInvoiceTxt, "field 'noInvoiceTxt'", TextView.class);
    target.produkTxt = Utils.findRequiredViewAsType(source, R.id.produkTxt, "field 'produkTxt'", TextView.class);
    target.tglTxt = Utils.findRequiredViewAsType(source, R.id.tglTxt, "field 'tglTxt'", TextView.class);
    target.totaltxt = Utils.findRequiredViewAsType(source, R.id.totaltxt, "field 'totaltxt'", TextView.class);
    target.kodeProdukTxt = Utils.findRequiredViewAsType(source, R.id.kodeProdukTxt, "field 'kodeProdukTxt'", TextView.class);
    target.jeniProdukTxt = Utils.findRequiredViewAsType(source, R.id.jeniProdukTxt, "field 'jeniProdukTxt'", TextView.class);
    target.deskTxt = Utils.findRequiredViewAsType(source, R.id.deskTxt, "field 'deskTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiwayatTransaksiBindView.RiwayatTransaksiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind reaches the check above
    // and throws instead of clearing twice.
    this.target = null;

    // Nulling each field lets the holder drop its references to the row's views.
    target.noInvoiceTxt = null;
    target.produkTxt = null;
    target.tglTxt = null;
    target.totaltxt = null;
    target.kodeProdukTxt = null;
    target.jeniProdukTxt = null;
    target.deskTxt = null;
  }
}
