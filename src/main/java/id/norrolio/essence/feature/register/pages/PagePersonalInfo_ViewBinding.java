/*
 * Attaches the personal-info page's layout views to the PagePersonalInfo fragment's fields, wires
 * four clickable views to its onSubmit method, and undoes both in unbind. The constructor looks
 * each view up by id in the given root, checks its class and assigns it to the fragment. It also
 * keeps the four clickable views in private fields so unbind can detach their listeners later.
 * Every click, whichever of the four views it comes from, reaches the same onSubmit with the
 * clicked view, so the fragment must tell them apart by id. The constructor must run on the UI
 * thread before any bound field is used, and unbind may run only once.
 */
package id.norrolio.essence.feature.register.pages;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class PagePersonalInfo_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; unbind sets this to null, which marks the binding as
     * cleared.
     */
    private PagePersonalInfo target;

    /**
     * Kept only so unbind can remove the click listener from the lanjutLayout view; the three view
     * fields below do the same for mainLayout, tanggalLahirTxt and ktpImgView.
     */
    private View view7f09018d;

    private View view7f0901b6;

    private View view7f0902d5;

    private View view7f090189;

    @UiThread
    public PagePersonalInfo_ViewBinding(final PagePersonalInfo target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException, with the field and method named in its
        // message, if the layout lacks this id; castView then fails if the view is not a
        // RelativeLayout.
        view = Utils.findRequiredView(source, R.id.lanjutLayout, "field 'lanjutLayout' and method 'onSubmit'");
        target.lanjutLayout = Utils.castView(view, R.id.lanjutLayout, "field 'lanjutLayout'", RelativeLayout.class);
        view7f09018d = view;
        // DebouncingOnClickListener ignores a second click that comes right after the first, so a
        // quick double tap does not call onSubmit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit(p0);
            }
        });
        // Fields without listeners are looked up and type-checked in one call, so a missing view
        // or a view of another class fails here, before the fragment can use any field.
        target.namaEdit = Utils.findRequiredViewAsType(source, R.id.namaEdit, "field 'namaEdit'", EditText.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.priaRadio = Utils.findRequiredViewAsType(source, R.id.priaRadio, "field 'priaRadio'", RadioButton.class);
        target.wanitaRadio = Utils.findRequiredViewAsType(source, R.id.wanitaRadio, "field 'wanitaRadio'", RadioButton.class);
        target.tempatLahirEdit = Utils.findRequiredViewAsType(source, R.id.tempatLahirEdit, "field 'tempatLahirEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tanggalLahirTxt, "field 'tanggalLahirTxt' and method 'onSubmit'");
        target.tanggalLahirTxt = Utils.castView(view, R.id.tanggalLahirTxt, "field 'tanggalLahirTxt'", TextView.class);
        view7f0902d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit(p0);
            }
        });
        target.ponselEdit = Utils.findRequiredViewAsType(source, R.id.ponselEdit, "field 'ponselEdit'", EditText.class);
        // nikEdit is bound as a TextView, so any TextView subclass under this id passes the type
        // check, an EditText included.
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
        view7f090189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit(p0);
            }
        });
        target.noKtpEdit = Utils.findRequiredViewAsType(source, R.id.noKtpEdit, "field 'noKtpEdit'", EditText.class);
        // mainLayout has no field on the fragment, so only the private view7f0901b6 keeps a
        // reference to it for unbind.
        view = Utils.findRequiredView(source, R.id.mainLayout, "method 'onSubmit'");
        view7f0901b6 = view;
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
        PagePersonalInfo target = this.target;
        // Clearing target before anything else makes a second unbind call throw instead of working
        // on views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the fragment's view references lets the old view tree be freed while the
        // fragment object lives on.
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
        target.noKtpEdit = null;

        // Listeners are removed through the stored views, not the fragment fields, because
        // mainLayout has no fragment field and those fields were just nulled; this also drops each
        // anonymous listener's hold on the fragment.
        view7f09018d.setOnClickListener(null);
        view7f09018d = null;
        view7f0902d5.setOnClickListener(null);
        view7f0902d5 = null;
        view7f090189.setOnClickListener(null);
        view7f090189 = null;
        view7f0901b6.setOnClickListener(null);
        view7f0901b6 = null;
    }
}
