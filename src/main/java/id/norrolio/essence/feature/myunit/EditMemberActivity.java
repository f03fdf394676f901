/*
 * Edits an existing member through a form prefilled from the "data" intent extra. Birth date is
 * chosen in a date-picker dialog and category in a bottom-sheet dialog. Submit checks the required
 * fields and passes the values to EditMemberPresenter.addMember. The presenter reports back
 * through the View callbacks for progress, errors, success and session expiry. On success a
 * confirmation dialog returns RESULT_OK, which DetailMemberActivity passes on to its own caller.
 */
package id.norrolio.essence.feature.myunit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.appmodule.base.utilities.EmailValidasi;
import com.bradetro.appmodule.base.utilities.HideKeyboardUtility;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.dialog.DialogMemberCategory;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.member.MemberListResponse;
import id.norrolio.essence.presenter.myunit.EditMemberPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EditMemberActivity extends BaseActivity<EditMemberPresenter>
        implements EditMemberPresenter.View {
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
    @BindView(R.id.alamatEdit)
    EditText alamatEdit;
    @BindView(R.id.emailEdit)
    EditText emailEdit;
    @BindView(R.id.ktpEdit)
    EditText ktpEdit;
    @BindView(R.id.categoryTxt)
    TextView categoryTxt;

    private MemberListResponse.Datum data;
    /**
     * Shown and hidden by the presenter through onShowProgress and onHideProgress.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the chosen birth date: it starts from the record, the picker's Done button updates it,
     * and submit formats it.
     */
    private Calendar calendar;
    private DatePicker datePicker;
    private AlertDialog dialogTglLahir;
    private DialogMemberCategory dialogMemberCategory;

    /**
     * sdf reads the server timestamp; sdf1 formats the date shown in tanggalLahirTxt.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");


    @Override
    protected EditMemberPresenter initPresenter() {
        // Passes this activity as the View, so the presenter's callbacks arrive at the methods
        // below.
        return new EditMemberPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_member);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.edit_member));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        // Created here, before any submit, so the progress callbacks always find it.
        progressDialog = new ProgressDialogLoading(this);
        data = (MemberListResponse.Datum)
                getIntent().getSerializableExtra("data");
        calendar = Calendar.getInstance();

        namaEdit.setText(data.getNama());
        ktpEdit.setText(data.getNik());
        ponselEdit.setText(data.getNoHp());
        tempatLahirEdit.setText(data.getTempatLahir());
        // Gender matching ignores case and accepts English and Indonesian words or letters, e.g.
        // "Pria" checks priaRadio; any other value leaves both buttons unchecked, and a null value
        // throws.
        priaRadio.setChecked(
                data.getJenisKelamin().toLowerCase().equals("male") ||
                data.getJenisKelamin().toLowerCase().equals("pria") ||
                data.getJenisKelamin().toLowerCase().equals("l")
        );
        wanitaRadio.setChecked(
                data.getJenisKelamin().toLowerCase().equals("female") ||
                data.getJenisKelamin().toLowerCase().equals("wanita") ||
                data.getJenisKelamin().toLowerCase().equals("p")
        );
        alamatEdit.setText(data.getAddress());
        emailEdit.setText(data.getEmail());

        categoryTxt.setText(data.getLevel());
        dialogMemberCategory = new DialogMemberCategory(this);
        // The chosen title is shown in categoryTxt and is later sent as the category on submit.
        dialogMemberCategory.setOnPilihListsner(new DialogMemberCategory.OnPilihListener() {
            @Override
            public void onValue(BottomSheetDialog dialog, String title) {
                dialog.dismiss();
                categoryTxt.setText(title);
            }
        });

        // Built once and reused each time the date field is tapped.
        dialogTglLahir = new AlertDialog.Builder(this).create();
        // No parent is given because the dialog attaches the view itself.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tgl_lahir, null);
        dialogTglLahir.setView(view);
        dialogTglLahir.setTitle("Date of birth");
        datePicker = view.findViewById(R.id.tglLahirPicker);
        Button selesaiBtn = view.findViewById(R.id.selesaiBtn);
        selesaiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months are zero-based like Calendar's, so they pass straight through;
                // only the date changes, not the time of day.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                tanggalLahirTxt.setText(sdf1.format(calendar.getTime()));
                dialogTglLahir.dismiss();
            }
        });

        // If parsing fails, the calendar keeps the current time and the field stays empty, so
        // submit sends no birth date.
        try {
            if (data.getTanggalLahir() != null && !data.getTanggalLahir().isEmpty()) {
                calendar.setTime(sdf.parse(data.getTanggalLahir()));
                tanggalLahirTxt.setText(sdf1.format(calendar.getTime()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * One handler serves four views and picks the action by view id.
     */
    @OnClick({R.id.submitBtn, R.id.mainLayout, R.id.tanggalLahirTxt, R.id.categoryTxt})
    void onSubmit(View view) {
        if (view.getId() == R.id.submitBtn) {
            // Category and name must be non-empty, the phone number must have at least 7
            // characters (e.g. "081234" fails), and the email must pass EmailValidasi.
            if (categoryTxt.getText().toString().isEmpty() ||
                namaEdit.getText().toString().isEmpty() ||
                ponselEdit.getText().length() < 7 ||
                !EmailValidasi.isValid(emailEdit.getText().toString())
            ){
                showMessage(DialogPesan.WARNING, getString(R.string.please_field_all_required_fields));
                return;
            }

            // An empty date field sends "", otherwise the calendar's date, e.g. 17 May 1990
            // becomes "1990-05-17".
            String dob = "";
            if (!tanggalLahirTxt.getText().toString().isEmpty())
                dob = (new SimpleDateFormat("yyyy-MM-dd")).format(calendar.getTime());

            // The residential id comes from the first entry of the record's list, which must not
            // be empty; gender is sent as "Female" whenever priaRadio is unchecked, including when
            // neither button is checked.
            presenter.addMember(
                    data.getId(),
                    categoryTxt.getText().toString(),
                    data.getResidentialId().get(0).getResidentialId(),
                    ponselEdit.getText().toString(),
                    namaEdit.getText().toString(),
                    ktpEdit.getText().toString(),
                    emailEdit.getText().toString(),
                    priaRadio.isChecked() ? "Male" : "Female",
                    tempatLahirEdit.getText().toString(),
                    dob,
                    alamatEdit.getText().toString());
        }
        else if (view.getId() == R.id.mainLayout) {
            HideKeyboardUtility.getInstance().hideKeyboard(this);
        }
        else if (view.getId() == R.id.tanggalLahirTxt) {
            // Resets the picker to the last confirmed date, so scrolling that was dismissed
            // without Done is discarded.
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
            dialogTglLahir.show();
        }
        else if (view.getId() == R.id.categoryTxt){
            dialogMemberCategory.show();
        }

    }

    /**
     * Compares the year only: if the current year is N, years up to N-5 pass and later ones show a
     * toast. Month and day are not checked.
     */
    private boolean isValidTglLahir(DatePicker datePicker) {
        boolean valid = (datePicker.getYear() <= Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - 5);
        if (!valid) {
            showToast("Invalid date of birth");
        }
        return valid;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onSuccess(DefaultResponsePojos response) {
        // The dialog cannot be dismissed any other way, so the user must press its button, which
        // sets RESULT_OK and closes the screen.
        DialogPesan pesan = new DialogPesan(this);
        pesan.setTipePesan(DialogPesan.SUKSES);
        pesan.setPesan("Member profile updated successfully");
        pesan.setCancelable(false);
        pesan.onSubmit(view -> {
            pesan.dismiss();
            setResult(Activity.RESULT_OK);
            finish();
        });
        pesan.show();
    }

    @Override
    public void onShowProgress() {
        progressDialog.show();
    }

    @Override
    public void onErrorMsg(String message) {
        // Presenter errors are shown as a failure dialog, and the form stays open for another try.
        showMessage(DialogPesan.GAGAL, message);
    }

    @Override
    public void onHideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onSessionExpired() {
        // Sends the user to LoginActivity through the base class when the session has expired.
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onUpdateApp() {

    }
}
