/*
 * Collects a new member's personal details, birth date and member category, and shows the current
 * unit's tower, floor and room from stored preferences. On the next button it validates the input,
 * writes it into the host AddMemberActivity's member data and calls nextPage. initSetup builds the
 * birth-date dialog, the category picker and the resident table once per view. Their listeners
 * write into the calendar and memberKategory fields, which onSubmit later reads. No presenter is
 * used, so all state lives in this fragment and the host's member data.
 */
package id.norrolio.essence.feature.myunit.memberpage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.utilities.EmailValidasi;
import com.bradetro.appmodule.base.utilities.HideKeyboardUtility;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.dialog.DialogMemberCategory;
import id.norrolio.essence.feature.myunit.AddMemberActivity;
import id.norrolio.essence.feature.myunit.ApartmentUnitActivity;
import id.norrolio.essence.preference.PrefManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PagePersonalMember extends BaseFragment<Presenter> {
    /**
     * Request code passed to startActivityForResult when ApartmentUnitActivity is opened.
     */
    public static final int REQUEST_RESIDEN = 11;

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
    @BindView(R.id.residentTxt)
    TextView residentTxt;
    @BindView(R.id.categoryTxt)
    TextView categoryTxt;
    @BindView(R.id.residentLayout)
    TableLayout residentLayout;

    /**
     * Dialog that hosts the DatePicker; its done button copies the picked date into calendar.
     */
    private AlertDialog dialogTglLahir;
    private DatePicker datePicker;
    /**
     * Holds the chosen birth date. It starts at the current date and only the dialog's done button
     * changes it.
     */
    private Calendar calendar;

    private AddMemberActivity parent;
    private DialogMemberCategory dialogMemberCategory;
    /**
     * Stays null until a category is picked, and while it is null the next button is blocked.
     */
    private String memberKategory;

    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_page_personal_member, container, false);
        ButterKnife.bind(this, view);
        // Cast to AddMemberActivity; any other host activity throws ClassCastException here.
        parent = (AddMemberActivity) getActivity();

        initSetup();
        return view;
    }

    private void initSetup() {
        progressDialog = new ProgressDialogLoading(getContext());
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Display format for the birth date. The stored value uses yyyy-MM-dd instead, and both
        // are derived from the same calendar.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        dialogTglLahir = new AlertDialog.Builder(getContext()).create();
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tgl_lahir, null);
        dialogTglLahir.setView(layout);
        dialogTglLahir.setTitle("Date of birth");
        datePicker =  layout.findViewById(R.id.tglLahirPicker);
        Button selesai = layout.findViewById(R.id.selesaiBtn);
        selesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months are zero-based like Calendar's, so they pass straight through.
                // For example, picking 5 March 1990 shows "05/03/1990" and later stores
                // "1990-03-05".
                calendar.set(
                        datePicker.getYear(),
                        datePicker.getMonth(),
                        datePicker.getDayOfMonth()
                );
                tanggalLahirTxt.setText(sdf.format(calendar.getTime()));
                dialogTglLahir.dismiss();
            }
        });

        dialogMemberCategory = new DialogMemberCategory(getContext());
        dialogMemberCategory.setOnPilihListsner(new DialogMemberCategory.OnPilihListener() {
            @Override
            public void onValue(BottomSheetDialog bottomSheetDialog, String value) {
                bottomSheetDialog.dismiss();
                // Any casing of "penyewa" becomes lowercase "penyewa", and every other choice
                // becomes "family", while the label shows the value as it was picked.
                memberKategory = value.equalsIgnoreCase("penyewa")?"penyewa":"family";
                categoryTxt.setText(value);
            }
        });

        setupResident();
    }

    /**
     * Builds three rows of label, separator and value, with values read from the preference keys
     * tower_name, unit_no and unit_floor, all in black text.
     */
    private void setupResident() {
        int hitam = ContextCompat.getColor(getContext(), R.color.black);

        TableRow row1 = new TableRow(getContext());
        TextView textT1 = new TextView(getContext());
        TextView textT2 = new TextView(getContext());
        TextView textT3 = new TextView(getContext());
        textT1.setTextColor(hitam);
        textT2.setTextColor(hitam);
        textT3.setTextColor(hitam);
        textT1.setText("Tower");
        textT2.setText("        :  ");
        textT3.setText(PrefManager.grabString("tower_name"));
        row1.addView(textT1);
        row1.addView(textT2);
        row1.addView(textT3);

        TableRow row2 = new TableRow(getContext());
        TextView textV1 = new TextView(getContext());
        TextView textV2 = new TextView(getContext());
        TextView textV3 = new TextView(getContext());
        textV1.setTextColor(hitam);
        textV2.setTextColor(hitam);
        textV3.setTextColor(hitam);
        textV1.setText("Room No");
        textV2.setText("        :  ");
        textV3.setText(PrefManager.grabString("unit_no"));
        row2.addView(textV1);
        row2.addView(textV2);
        row2.addView(textV3);

        TableRow row3 = new TableRow(getContext());
        TextView textF1 = new TextView(getContext());
        TextView textF2 = new TextView(getContext());
        TextView textF3 = new TextView(getContext());
        textF1.setTextColor(hitam);
        textF2.setTextColor(hitam);
        textF3.setTextColor(hitam);
        textF1.setText("Floor");
        textF2.setText("        :  ");
        textF3.setText(PrefManager.grabString("unit_floor"));
        row3.addView(textF1);
        row3.addView(textF2);
        row3.addView(textF3);

        // Rows are added in the order Tower, Floor, Room No, which differs from the order they
        // were built.
        residentLayout.addView(row1);
        residentLayout.addView(row3);
        residentLayout.addView(row2);
    }

    @OnClick({R.id.mainLayout, R.id.tanggalLahirTxt, R.id.categoryTxt, R.id.nextBtn})
    void onSubmit(View view){
        if(view.getId() == R.id.residentTxt){
            Intent intent = getIntent(ApartmentUnitActivity.class);
            startActivityForResult(intent, REQUEST_RESIDEN);
        }else if(view.getId() == R.id.mainLayout){
            HideKeyboardUtility.getInstance().hideKeyboard(getActivity());
        }else if(view.getId() == R.id.tanggalLahirTxt){
            // The picker is re-initialised from calendar on every open, so it shows the last
            // confirmed date, or today if none was confirmed.
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
            dialogTglLahir.show();
        }else if(view.getId() == R.id.categoryTxt){
            dialogMemberCategory.show();
        }else if(view.getId() == R.id.nextBtn){
            // Only category, name, a phone of at least 7 characters and a valid email are
            // required; for example, "081234" (6 characters) fails. Address, birthplace, ID number
            // and birth date may be empty.
            if(memberKategory == null || namaEdit.getText().toString().isEmpty() || ponselEdit.getText().length() < 7 || !EmailValidasi.isValid(emailEdit.getText().toString())){
                showMessage(DialogPesan.WARNING, getString(R.string.please_field_all_required_fields));
                return;
            }

            parent.getMemberData().setAlamat(alamatEdit.getText().toString());
            parent.getMemberData().setEmail(emailEdit.getText().toString());
            // Any state other than the male button being checked, including neither button
            // checked, is stored as Female.
            parent.getMemberData().setJenisKelamin(priaRadio.isChecked()?"Male":"Female");
            parent.getMemberData().setNama(namaEdit.getText().toString());
            parent.getMemberData().setNoHp(ponselEdit.getText().toString());
            parent.getMemberData().setNik(ktpEdit.getText().toString());
            parent.getMemberData().setTempatLahir(tempatLahirEdit.getText().toString());
            // An untouched birth-date label stores an empty string; otherwise calendar is
            // reformatted as yyyy-MM-dd.
            if(tanggalLahirTxt.getText().toString().isEmpty()) parent.getMemberData().setTanggalLahir("");
            else parent.getMemberData().setTanggalLahir(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
            parent.getMemberData().setMemberCategory(memberKategory);
            // The resident id comes from preferences, not from this form.
            parent.getMemberData().setResidentId(PrefManager.grabString("resident_id"));

            // The host advances its pages only after all member data above has been written.
            parent.nextPage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected Presenter initPresenter() {
        return null;
    }
}
