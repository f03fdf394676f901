/*
 * Shows the captured photo at the path in the "uri" extra and asks for the e-KTP number. "Selesai"
 * returns RESULT_OK with the path and the number once the number has at least 16 characters. "Foto
 * ulang" returns result code 11 with no data, so the caller can start another capture.
 */
package id.norrolio.essence.feature.camera;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;

public class KtpPreviewActivity extends BaseActivity<Presenter> {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.noKtpEdit)
    EditText noKtpEdit;
    @BindView(R.id.fotoUlangBtn)
    Button fotoUlangBtn;
    @BindView(R.id.selesaiBtn)
    Button selesaiBtn;
    @BindView(R.id.msgInput)
    TextInputLayout msgInput;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.layoutInputNo)
    LinearLayout layoutInputNo;
    @BindView(R.id.deskTxt)
    TextView deskTxt;

    private String imgPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ktp_preview);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Preview");
        initSetup();
    }

    @Override
    protected Presenter initPresenter() {
        return null;
    }

    private void initSetup() {
        imgPath = getIntent().getStringExtra("uri");
        // Glide loads the image from the file path asynchronously and binds it to imageView.
        Glide.with(this).load(imgPath).into(imageView);

    }
    @OnClick({R.id.selesaiBtn, R.id.fotoUlangBtn})
    void onSubmit(View view){
        if (view.getId() == R.id.selesaiBtn){
            // Only a minimum length is checked. For example, 15 characters shows the error and
            // returns, while 16 or 17 characters both pass; an empty field also fails the length
            // test.
            if (noKtpEdit.getText().toString().isEmpty() || noKtpEdit.getText().length() < 16) {
                msgInput.setError("Panjang nomor e-KTP harus 16");
                return;
            }else
                msgInput.setErrorEnabled(false);
            // The original intent is returned with the path and the typed number added.
            setResult(RESULT_OK, getIntent()
                    .putExtra("uri", imgPath)
                    .putExtra("no_ktp", noKtpEdit.getText().toString())
            );
            finish();
        }else if(view.getId() == R.id.fotoUlangBtn){
            setResult(11);
            finish();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back and finishes without a result, so the caller receives
        // RESULT_CANCELED.
        onBackPressed();
        return true;
    }
}
