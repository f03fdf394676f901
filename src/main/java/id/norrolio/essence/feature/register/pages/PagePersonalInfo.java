/*
 * First wizard page. It fills the name, email and phone fields from stored preferences, takes a
 * birth date through a reusable dialog, and starts an ID-card photo flow whose results come back
 * in onActivityResult. On continue it checks the required fields and the email format, writes the
 * values into the host's shared request, and advances the pager. Taps on the background hide the
 * keyboard.
 */
package id.norrolio.essence.feature.register.pages;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.utilities.EmailValidasi;
import com.bradetro.appmodule.base.utilities.HideKeyboardUtility;
import com.robydarmansyah.simplepermission.SimplePermission;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.camera.CamreaKtpActivity;
import id.norrolio.essence.feature.camera.KtpPreviewActivity;
import id.norrolio.essence.feature.register.RegisterActivity;
import id.norrolio.essence.preference.PrefManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PagePersonalInfo extends BaseFragment<Presenter> {

    @BindView(R.id.lanjutLayout)
    RelativeLayout lanjutLayout;
    @BindView(R.id.ktpImgView)
    ImageView ktpImgView;
    @BindView(R.id.nikEdit)
    TextView nikEdit;
    @BindView(R.id.noKtpEdit)
    EditText noKtpEdit;
    @BindView(R.id.emailEdit)
    EditText emailEdit;
    @BindView(R.id.namaEdit)
    EditText namaEdit;
    @BindView(R.id.priaRadio)
    RadioButton priaRadio;
    @BindView(R.id.wanitaRadio)
    RadioButton wanitaRadio;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tanggalLahirTxt)
    TextView tanggalLahirTxt;
    @BindView(R.id.tempatLahirEdit)
    EditText tempatLahirEdit;
    @BindView(R.id.alamatEdit)
    EditText alamatEdit;
    @BindView(R.id.carTypeEdit)
    EditText carTypeEdit;
    @BindView(R.id.carLicenceNoEdit)
    EditText carLicenceNoEdit;
    @BindView(R.id.instagramEdit)
    EditText instagramEdit;
    @BindView(R.id.facebookEdit)
    EditText facebookEdit;
    @BindView(R.id.twitterEdit)
    EditText twitterEdit;
    @BindView(R.id.ponselEdit)
    EditText ponselEdit;

    /**
     * Result codes that come back as resultCode: this one restarts the capture, and RESULT_PREVIEW
     * opens the preview with the returned uri.
     */
    public static final int RESULT_TAKE_FOTO = 11;
    public static final int RESULT_PREVIEW = 12;
    /**
     * One request code serves the capture and the preview launches, so every step of the photo
     * loop comes back under it.
     */
    private final int FOTO_KTP = 1;
    private RegisterActivity parent;
    private DatePicker datePicker;
    /**
     * Holds the last accepted birth date and starts at now; each time the dialog opens, the picker
     * is reset to it.
     */
    private Calendar calendar;
    private AlertDialog dialogTglLahir;
    /**
     * Set only from an OK photo result; onSubmit does not copy either value into the request.
     */
    private String pathFotoKTP = "";
    private String noKtp = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_personal_info, container, false);
        ButterKnife.bind(this, view);
        parent = (RegisterActivity) getActivity();
        initSetup();
        return view;
    }

    private void initSetup() {
        emailEdit.setText(PrefManager.grabString("email"));
        namaEdit.setText(PrefManager.grabString("fullname"));
        ponselEdit.setText(PrefManager.grabString("username"));

        calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // Built once here and reused; onSubmit shows it, and the done button dismisses it only on
        // an accepted date.
        dialogTglLahir = new AlertDialog.Builder(getContext()).create();
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tgl_lahir, null);
        dialogTglLahir.setView(layout);
        dialogTglLahir.setTitle("Date of birth");
        datePicker = layout.findViewById(R.id.tglLahirPicker);
        Button selesaiBtn = layout.findViewById(R.id.selesaiBtn);
        selesaiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rejected year leaves the dialog open and keeps calendar and the label as they
                // were.
                if (isValidTglLahir(datePicker)) {
                    // DatePicker months start at 0, like Calendar.set, so no shift is needed.
                    // March 7, 1990 comes in as month 2 and formats as "07/03/1990".
                    calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    tanggalLahirTxt.setText(sdf.format(calendar.getTime()));
                    dialogTglLahir.dismiss();
                }
            }
        });
    }

    @OnClick({R.id.lanjutLayout, R.id.mainLayout, R.id.tanggalLahirTxt, R.id.ktpImgView})
    void onSubmit(View view) {
        if (view.getId() == R.id.lanjutLayout) {

            // Only name, phone, ID number and email are required; address and the remaining fields
            // may stay empty.
            if (namaEdit.getText().length() <= 0
                    || ponselEdit.getText().length() <= 0
                    || emailEdit.getText().length() <= 0
                    || noKtpEdit.getText().length() <= 0) {
                showMessage(DialogPesan.WARNING, "Name, phone, eKTP & email cannot be empty.");
                return;
            }

            // The email format is checked only once every required field is non-empty.
            if (!EmailValidasi.isValid(emailEdit.getText().toString())) {
                showMessage(DialogPesan.WARNING, "Invalid email.");
                return;
            }

            parent.getRequest().setAddress(alamatEdit.getText().toString());
            // Takes the checked radio's label. When neither is checked, the second button's text
            // is used.
            parent.getRequest().setJenisKelamin((priaRadio.isChecked() ? priaRadio : wanitaRadio)
                    .getText().toString());
            parent.getRequest().setNama(namaEdit.getText().toString());
            parent.getRequest().setNik(noKtpEdit.getText().toString());
            parent.getRequest().setEmail(emailEdit.getText().toString());
            // An unchanged phone number is sent as empty
            parent.getRequest().setNoHp(PrefManager.grabString("username")
                    .equals(ponselEdit.getText().toString()) ? ""
                    : ponselEdit.getText().toString());

            // Runs after every setter, so the next page sees a filled request.
            parent.nextPage();
        } else if (view.getId() == R.id.mainLayout) {
            HideKeyboardUtility.getInstance().hideKeyboard(getActivity());
        } else if (view.getId() == R.id.tanggalLahirTxt) {
            // The listener is null, so picker changes take effect only when the done button
            // accepts them.
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
            dialogTglLahir.show();
        } else if (view.getId() == R.id.ktpImgView) {
            takeFotoKtp();
        }
    }

    private void takeFotoKtp() {
        // Capture starts only from the onGranted callback; onDenied leaves the page unchanged.
        SimplePermission.with(getActivity())
                .request(READ_EXTERNAL_STORAGE, CAMERA, WRITE_EXTERNAL_STORAGE)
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result supplies the "uri" and "no_ktp" extras. The number fills the ID label and
        // Glide loads the photo into the image view.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FOTO_KTP) {
                pathFotoKTP = data.getStringExtra("uri");
                noKtp = data.getStringExtra("no_ktp");
                nikEdit.setText(noKtp);
                Glide.with(this).load(pathFotoKTP).into(ktpImgView);
            }
        } else if (resultCode == RESULT_TAKE_FOTO) {
            // Repeats the permission request and the capture, giving the user another attempt.
            if (requestCode == FOTO_KTP) {
                takeFotoKtp();
            }
        } else if (resultCode == RESULT_PREVIEW) {
            if (requestCode == FOTO_KTP) {
                // The preview is also started under FOTO_KTP, so its result loops back into this
                // method.
                String uri = data.getStringExtra("uri");
                startActivityForResult(getIntent(KtpPreviewActivity.class).putExtra("uri", uri), FOTO_KTP);
            }
        }
    }

    /**
     * The parameter shadows the field. Only the year is compared: with the current year Y, Y-5
     * passes and Y-4 fails, whatever the month and day.
     */
    private boolean isValidTglLahir(DatePicker datePicker) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String tahunSekarang = sdf.format(new Date());
        if (datePicker.getYear() > (Integer.parseInt(tahunSekarang) - 5)) {
            Toast.makeText(getContext(), "Invalid date of birth", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    protected Presenter initPresenter() {
        return null;
    }
}
