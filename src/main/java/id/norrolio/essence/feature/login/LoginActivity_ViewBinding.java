/*
 * Binds LoginActivity's views and routes its three click targets to onSubmit. The one-argument
 * constructor uses the activity window's decor view as the root for lookups. The two-argument form
 * does all the work: it finds each required view, stores it in the activity's fields, and keeps
 * its own references to the clickable views. unbind() reverses both the field assignments and the
 * listeners, and it may run only once per binding.
 */
package id.norrolio.essence.feature.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.bradetro.loadingbutton.ButtonLoad;

import id.norrolio.essence.R;

public class LoginActivity_ViewBinding implements Unbinder {

    private LoginActivity target;

    private View signInView;
    private View forgotPassView;
    private View mainLayoutView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Starting from the decor view lets every id in the activity's content layout be found,
        // which is why ButterKnife.bind(this) in onCreate needs no view argument.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        View view;

        // findRequiredView and castView fail with an exception naming the field or method if the
        // id is missing or the view has another type.
        view = Utils.findRequiredView(source, R.id.signInBtn, "field 'signInBtn' and method 'onSubmit'");
        target.signInBtn = Utils.castView(view, R.id.signInBtn, "field 'signInBtn'", ButtonLoad.class);
        signInView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
        // handled, so a double tap on sign-in sends one request; onSubmit tells the three sources
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSubmit(clickedView);
            }
        });
        target.emailEdit = Utils.findRequiredViewAsType(source, R.id.emailEdit, "field 'emailEdit'", EditText.class);
        target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.forgotPassBtn, "field 'forgotPassBtn' and method 'onSubmit'");
        target.forgotPassBtn = Utils.castView(view, R.id.forgotPassBtn, "field 'forgotPassBtn'", TextView.class);
        forgotPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSubmit(clickedView);
            }
        });
        target.rememberMeCheck = Utils.findRequiredViewAsType(source, R.id.rememberMeCheck, "field 'rememberMeCheck'", AppCompatCheckBox.class);
        target.msgInput = Utils.findRequiredViewAsType(source, R.id.msgInput, "field 'msgInput'", TextInputLayout.class);
        // mainLayout has no field in the activity; it is looked up only to attach the listener
        // that hides the keyboard.
        view = Utils.findRequiredView(source, R.id.mainLayout, "method 'onSubmit'");
        mainLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSubmit(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Nulling target before clearing makes a repeated unbind throw instead of acting on an
        // already cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signInBtn = null;
        target.emailEdit = null;
        target.passwordEdit = null;
        target.forgotPassBtn = null;
        target.rememberMeCheck = null;
        target.msgInput = null;

        // The listeners are removed as well as the stored views, because each anonymous listener
        // holds the activity and would keep it reachable from the views.
        signInView.setOnClickListener(null);
        signInView = null;
        forgotPassView.setOnClickListener(null);
        forgotPassView = null;
        mainLayoutView.setOnClickListener(null);
        mainLayoutView = null;
    }
}
