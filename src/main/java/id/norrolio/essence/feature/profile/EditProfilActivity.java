/*
 * Edits the signed-in user's profile. The profile record arrives as a serializable intent extra
 * and fills the form. On submit, the form values and the two photo paths go to the presenter's
 * updateProfil. One Calendar holds the chosen birth date: the record seeds it, only the date
 * dialog changes it, and it is read both when the picker reopens and when the request is built.
 * The ID card photo passes through a camera screen and a preview screen that answer through
 * onActivityResult, while the selfie goes through a separate edit screen.
 */
package id.norrolio.essence.feature.profile;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.appmodule.base.utilities.HideKeyboardUtility;
import com.bradetro.appmodule.base.widget.ImageRounded;
import com.robydarmansyah.simplepermission.SimplePermission;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.camera.CamreaKtpActivity;
import id.norrolio.essence.feature.camera.KtpPreviewActivity;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.profil.EditProfilRequest;
import id.norrolio.essence.pojos.profil.ProfilResponse;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.profil.EditProfilPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EditProfilActivity extends BaseActivity<EditProfilPresenter> implements EditProfilPresenter.View {
    /**
     * These are result codes, not request codes: onActivityResult compares them against
     * resultCode. A screen in the ID camera chain that finishes with 12 asks for the preview, and
     * one that finishes with 11 asks for a retake.
     */
    public static final int RESULT_PREVIEW = 12;
    public static final int RESULT_TAKE_FOTO = 11;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.namaEdit)
    EditText namaEdit;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.priaRadio)
    RadioButton priaRadio;
    @BindView(R.id.wanitaRadio)
    RadioButton wanitaRadio;
    @BindView(R.id.tempatLahirEdit)
    EditText tempatLahirEdit;
    @BindView(R.id.tanggalLahirTxt)
    TextView tanggalLahirTxt;
    @BindView(R.id.ponselEdit)
    EditText ponselEdit;
    @BindView(R.id.nikEdit)
    TextView nikEdit;
    @BindView(R.id.alamatEdit)
    EditText alamatEdit;
    @BindView(R.id.facebookEdit)
    EditText facebookEdit;
    @BindView(R.id.twitterEdit)
    EditText twitterEdit;
    @BindView(R.id.instagramEdit)
    EditText instagramEdit;
    @BindView(R.id.emailEdit)
    EditText emailEdit;
    @BindView(R.id.carTypeEdit)
    EditText carTypeEdit;
    @BindView(R.id.carLicenceNoEdit)
    EditText carLicenceNoEdit;
    @BindView(R.id.ktpImgView)
    ImageView ktpImgView;
    @BindView(R.id.lanjutLayout)
    RelativeLayout lanjutLayout;
    @BindView(R.id.imageView)
    ImageRounded imageView;
    @BindView(R.id.imageLayout)
    RelativeLayout imageLayout;


    private ProgressDialog progressDialog;
    private ProfilResponse.Datum data;
    /**
     * The single holder of the birth date: seeded in initSetup, overwritten by the dialog's
     * confirm button, and read to prefill the picker and to format the request's date.
     */
    private Calendar calendar;
    private DatePicker datePicker;
    private AlertDialog dialogTglLahir;

    /**
     * Request code for both the ID card camera and its preview, so every result from that chain
     * lands in the same branch of onActivityResult.
     */
    private final int FOTO_KTP = 1;
    /**
     * noKtp holds the ID number returned with an accepted ID photo; it is copied into nikEdit,
     * whose text is what the request sends.
     */
    private String pathFotoKTP = "", noKtp = "";

    /**
     * Request code for the selfie editor. It shares the value 11 with RESULT_TAKE_FOTO, but the
     * two are compared against different arguments, so they do not collide.
     */
    private final int FOTO_FOTO = 11;
    private String pathFotoSelfie = "";

    /**
     * Three formats: sdf parses the record's timestamp, sdf1 is the day/month/year text the user
     * sees, and sdf2 is the year-month-day text the request carries.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
    private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected EditProfilPresenter initPresenter() {
        return new EditProfilPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_profil);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.edit_profil));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        progressDialog = new ProgressDialogLoading(this);
        // initSetup relies on the caller having put the record under the key "data"; every line
        // below reads from it.
        data = (ProfilResponse.Datum) getIntent().getSerializableExtra("data");

        calendar = Calendar.getInstance();
        namaEdit.setText(data.getNama());
        nikEdit.setText(data.getNik());
        ponselEdit.setText(data.getNoHp());
        tempatLahirEdit.setText(data.getTempatLahir());
        // Gender matching ignores case and accepts English or local words. Any other value leaves
        // both buttons unchecked, and submit then sends "Female" because it only tests priaRadio.
        priaRadio.setChecked(data.getJenisKelamin().toLowerCase().equals("male") || data.getJenisKelamin().toLowerCase().equals("pria"));
        wanitaRadio.setChecked(data.getJenisKelamin().toLowerCase().equals("female") || data.getJenisKelamin().toLowerCase().equals("wanita"));
        alamatEdit.setText(data.getAddress());
        pathFotoSelfie = data.getFotoSelfie();
        pathFotoKTP = data.getFotoId();
        emailEdit.setText(data.getEmail());

        // Glide shows the stored photo paths, with the camera icon or user icon standing in while
        // loading and when loading fails.
        Glide.with(this).load(pathFotoKTP).apply(new RequestOptions().placeholder(R.drawable.ic_photo_camera_black_24dp).error(R.drawable.ic_photo_camera_black_24dp)).into(ktpImgView);
        Glide.with(this).asBitmap().load(pathFotoSelfie).apply(new RequestOptions().placeholder(R.drawable.user_icon).error(R.drawable.user_icon)).into(imageView);

        // If the stored birth date does not parse, calendar keeps the current time, so the form
        // shows today and submits it unless the user picks another day.
        try {
            calendar.setTime(sdf.parse(data.getTanggalLahir()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tanggalLahirTxt.setText(sdf1.format(calendar.getTime()));

        // The date dialog is built once and reused; its view is inflated without a parent because
        // the AlertDialog attaches it.
        dialogTglLahir = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tgl_lahir, null);
        dialogTglLahir.setView(view);
        dialogTglLahir.setTitle("Date of birth");

        datePicker = view.findViewById(R.id.tglLahirPicker);
        Button selesaiBtn = view.findViewById(R.id.selesaiBtn);
        // The confirm button commits the picker's date to calendar only when it passes
        // isValidTglLahir; otherwise the dialog stays open for another pick.
        selesaiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isValidTglLahir(datePicker)) {
                    showToast("Invalid date of birth");
                } else {
                    calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    tanggalLahirTxt.setText(sdf1.format(calendar.getTime()));
                    dialogTglLahir.dismiss();
                }
            }
        });
    }

    /**
     * Rejects birth years within the last five years, judged by year alone with month and day
     * ignored: if the clock's year is Y, max is Y-5, so Y-5 passes and Y-4 fails.
     */
    private boolean isValidTglLahir(DatePicker datePicker) {
        int max = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - 5;
        if (datePicker.getYear() > max) {
            showToast("Invalid date of birth");
            return false;
        }
        return true;
    }

    /**
     * One handler for five views, told apart by id; the generated bindings route all five clicks
     * here.
     */
    @OnClick({R.id.lanjutLayout, R.id.mainLayout, R.id.tanggalLahirTxt, R.id.ktpImgView, R.id.imageLayout})
    void onSubmit(View view) {
        if (view.getId() == R.id.lanjutLayout) {
            // Name, birth place and NIK must be non-empty. Phone and birth date text fail the
            // check only when both are empty, so either one alone is enough.
            if (namaEdit.getText().toString().isEmpty() || tempatLahirEdit.getText().toString().isEmpty()
                    || (ponselEdit.getText().toString().isEmpty() && tanggalLahirTxt.getText().toString().isEmpty())
                    || nikEdit.getText().toString().isEmpty()) {
                showMessage(DialogPesan.WARNING, "Please fill in required fields (*)");
            } else {
                // Social and car fields are sent as empty strings whatever their edit fields hold,
                // and the NIK text is sent both as nik and as noId.
                EditProfilRequest params = new EditProfilRequest();
                params.setAlamat(alamatEdit.getText().toString());
                params.setCarLicenseNumber("");
                params.setCarType("");
                params.setFacebook("");
                params.setInstagram("");
                params.setJenisKelamin(priaRadio.isChecked() ? "Male" : "Female");
                params.setNama(namaEdit.getText().toString());
                params.setNik(nikEdit.getText().toString());
                params.setNoHp(ponselEdit.getText().toString());
                params.setNoId(nikEdit.getText().toString());
                params.setNoTelpon("");
                // Owner id, user type and username come from saved preferences, not from the form.
                params.setOwnerId(PrefManager.grabString("user_id"));
                params.setUserMobileTypeName(PrefManager.grabString("user_type_name"));
                params.setTwitter("");
                params.setTanggalLahir(sdf2.format(calendar.getTime()));
                params.setTempatLahir(tempatLahirEdit.getText().toString());
                params.setUsername(PrefManager.grabString("username"));
                // Keeps the screen on during the upload; onHideProgress turns it off again, so the
                // two calls must stay paired.
                screenKeepOn();
                presenter.updateProfil(params, pathFotoKTP, pathFotoSelfie);
            }
        } else if (view.getId() == R.id.mainLayout) {
            HideKeyboardUtility.getInstance().hideKeyboard(this);
        } else if (view.getId() == R.id.tanggalLahirTxt) {
            // Prefills the picker from calendar on each open, so reopening shows the last
            // confirmed date rather than the last scrolled one.
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
            dialogTglLahir.show();
        } else if (view.getId() == R.id.ktpImgView) {
            takeFotoKtp();
        } else if (view.getId() == R.id.imageLayout){
            // When the record had no selfie path, the saved "photo" preference is passed to the
            // editor instead.
            if (pathFotoSelfie.equals("")) {
                pathFotoSelfie = PrefManager.grabString("photo");
            }
            startActivityForResult(getIntent(EditFotoActivity.class).putExtra("path", pathFotoSelfie),FOTO_FOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On RESULT_OK the camera chain returns its data under "uri" and "no_ktp", and the selfie
        // editor returns it under "path".
        if (resultCode == RESULT_OK) {
            if (requestCode == FOTO_KTP) {
                pathFotoKTP = data.getStringExtra("uri");
                noKtp = data.getStringExtra("no_ktp");
                nikEdit.setText(noKtp);
                Glide.with(this).load(pathFotoKTP).into(ktpImgView);
            }else if (requestCode == FOTO_FOTO){
                pathFotoSelfie = data.getStringExtra("path");
                Glide.with(this).asBitmap().load(pathFotoSelfie).apply(new RequestOptions().placeholder(R.drawable.user_icon).error(R.drawable.user_icon)).into(imageView);
            }
        } else if (resultCode == RESULT_TAKE_FOTO) {

            // retake the ID card photo
            if (requestCode == FOTO_KTP)
                takeFotoKtp();

        } else if (resultCode == RESULT_PREVIEW) {

            // show the captured ID card photo for preview
            if (requestCode == FOTO_KTP) {
                String uri = data.getStringExtra("uri");
                // The preview is started with FOTO_KTP too, so its answer comes back here, and the
                // accept or retake branches above handle it.
                startActivityForResult(getIntent(KtpPreviewActivity.class).putExtra("uri", uri), FOTO_KTP);
            }
        }
    }

    /**
     * Opens the ID camera only after camera and storage permissions are granted; on denial nothing
     * happens and the current photo stays.
     */
    private void takeFotoKtp() {
        SimplePermission.with(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onRequestResultListener(new SimplePermission.OnRequestResult() {
                    @Override
                    public void onGranted() {
                        startActivityForResult(getIntent(CamreaKtpActivity.class), FOTO_KTP);
                    }

                    @Override
                    public void onDenied() {

                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onShowProgress() {
        progressDialog.show();
    }

    @Override
    public void onErrorMsg(String message) {
        showMessage(DialogPesan.GAGAL, message);
    }

    /**
     * Pairs with screenKeepOn in onSubmit; onShowProgress is what shows the progress dialog.
     */
    @Override
    public void onHideProgress() {
        screenKeepOff();
        progressDialog.dismiss();
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    /**
     * The success dialog cannot be cancelled, so the screen finishes with RESULT_OK only through
     * its button, telling the caller the profile changed.
     */
    @Override
    public void onSuccess(DefaultResponsePojos response) {
        DialogPesan dialogPesan = new DialogPesan(this);
        dialogPesan.setTipePesan(DialogPesan.SUKSES);
        dialogPesan.setPesan("Profile updated successfully");
        dialogPesan.setCancelable(false);
        dialogPesan.onSubmit(view -> {
            dialogPesan.dismiss();
            setResult(RESULT_OK);
            finish();
        });
        dialogPesan.show();
    }

    @Override
    public void onUpdateApp() {

    }
}
