/*
 * Shows the registration-success screen. The close button opens home and finishes this screen.
 * Back instead restarts login in a cleared task.
 */
package id.norrolio.essence.feature.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.login.LoginActivity;

public class RegisterSuccessActivity extends BaseActivity<Presenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_success);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tutupBtn)
    void onSubmit(View view) {
        if (view.getId() == R.id.tutupBtn) {
            // Finishing after starting home keeps this screen out of the back stack.
            startActivity(getIntent(HomeActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // NEW_TASK with CLEAR_TASK removes every activity in the task, leaving login alone. super
        // is not called, so this screen goes with the cleared task rather than finishing itself.
        startActivity(getIntent(LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected Presenter initPresenter() {
        return null;
    }
}
