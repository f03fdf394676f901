/*
 * Runs a two-page form for adding a member to a residential unit, on a view pager that cannot be
 * swiped, with a personal-info page and a user-account page. It moves between pages with nextPage
 * and previousPage, and onPageSelected keeps the current index and the toolbar subtitle in step.
 * Clicking the unit field opens ApartmentUnitActivity for a result, and the unit that comes back
 * is stored and shown. Submit checks the category, the unit and the name, then hands the form
 * values to the presenter. The presenter calls back to show progress, an error, an expired
 * session, or a success dialog that closes the screen with RESULT_OK.
 */
package id.norrolio.essence.feature.myunit;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.ViewPagerAdapter;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.appmodule.base.utilities.HideKeyboardUtility;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.dialog.DialogMemberCategory;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.feature.myunit.memberpage.PageAccountMember;
import id.norrolio.essence.feature.myunit.memberpage.PagePersonalMember;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.register.RegisterRequest;
import id.norrolio.essence.pojos.reseident.ResidentialResponse;
import id.norrolio.essence.presenter.myunit.AddMemberPresenter;
import id.norrolio.essence.widget.ViewPagerNoSwipe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as both the presenter's view and the pager's page listener, so initSetup registers the
 * activity itself with the pager.
 */
public class AddMemberActivity extends BaseActivity<AddMemberPresenter> implements AddMemberPresenter.View,
        ViewPager.OnPageChangeListener {
    /**
     * Request code that onActivityResult checks, so only the unit picker's result is treated as a
     * chosen unit.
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
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.categoryTxt)
    TextView categoryTxt;
    @BindView(R.id.viewPager)
    ViewPagerNoSwipe viewPager;

    private ProgressDialog progressDialog;
    private java.util.Calendar calendar;
    private DatePicker datePicker;
    private AlertDialog dialogTglLahir;
    private ResidentialResponse.Datum resident;
    /**
     * Request object created empty in initSetup and exposed through a public getter and setter;
     * the setter replaces the whole object rather than merging into it.
     */
    private RegisterRequest memberData;
    private DialogMemberCategory dialogMemberCategory;
    /**
     * Stays null until a category is picked, and submit refuses to send while it is null.
     */
    private String memberKategory;
    private ViewPagerAdapter adapter;
    /**
     * Index of the page onPageSelected last reported; it starts at 0, the personal-info page,
     * which back navigation treats as the first page.
     */
    private int currentPos;

    @Override
    protected AddMemberPresenter initPresenter() {
        return new AddMemberPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        // The starting subtitle matches the title of page 0; after that, onPageSelected sets it
        // from the adapter's page titles.
        getSupportActionBar().setTitle(getString(R.string.add_member));
        getSupportActionBar().setSubtitle(getString(R.string.personal_info));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        memberData = new RegisterRequest();
        progressDialog = new ProgressDialogLoading(this);
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new PagePersonalMember(), getString(R.string.personal_info));
        adapter.addFragment(new PageAccountMember(), getString(R.string.user_account));
        viewPager.setAdapter(adapter);
        // A limit equal to the page count (2) keeps both page fragments alive, so input typed on
        // one page survives while the other page is shown.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.addOnPageChangeListener(this);
    }

    private void initSetup1() {
        toolbarTransTxtBlack();
        memberData = new RegisterRequest();
        progressDialog = new ProgressDialogLoading(this);
        calendar = java.util.Calendar.getInstance();
        calendar.setTime(new Date());
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        dialogTglLahir = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tgl_lahir, null);
        dialogTglLahir.setView(view);
        dialogTglLahir.setTitle("Date of birth");
        datePicker = view.findViewById(R.id.tglLahirPicker);
        view.findViewById(R.id.selesaiBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                tanggalLahirTxt.setText(sdf.format(calendar.getTime()));
                dialogTglLahir.dismiss();
            }
        });
        dialogMemberCategory = new DialogMemberCategory(this);
        dialogMemberCategory.setOnPilihListsner(new DialogMemberCategory.OnPilihListener() {
            @Override
            public void onValue(BottomSheetDialog dialog, String value) {
                dialog.dismiss();
                memberKategory = value.equalsIgnoreCase("tenant") ? "penyewa" : "family";
                categoryTxt.setText(value);
            }
        });
    }

    /**
     * One handler serves all five bound views and picks its action by the clicked view's id.
     */
    @OnClick({R.id.residentTxt, R.id.mainLayout, R.id.tanggalLahirTxt, R.id.categoryTxt, R.id.submitBtn})
    void onSubmit(View view) {
        if (view.getId() == R.id.residentTxt)
            startActivityForResult(getIntent(ApartmentUnitActivity.class), REQUEST_RESIDEN);
        else if (view.getId() == R.id.mainLayout)
            HideKeyboardUtility.getInstance().hideKeyboard(this);
        else if (view.getId() == R.id.tanggalLahirTxt) {
            // Loads the picker with the calendar's current date before showing the dialog, so it
            // reopens on the last confirmed date; no change listener is passed, so the value is
            // read only when the dialog's done button is pressed.
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), null);
            dialogTglLahir.show();
        } else if (view.getId() == R.id.categoryTxt) {
            dialogMemberCategory.show();
        } else if (view.getId() == R.id.submitBtn) {
            // Only the category, the unit and a non-empty name are required; for example, an empty
            // name shows the warning and sends nothing. Otherwise the unit id is turned into a
            // string, the gender is "L" when the male radio is checked and "P" in every other case
            // (including none checked), and the birth date goes out as yyyy-MM-dd (5 March 1990
            // becomes "1990-03-05", while the screen shows "05/03/1990"). The last argument is
            // always an empty string.
            if (memberKategory == null || resident == null || namaEdit.getText().toString().isEmpty()) {
                showMessage(DialogPesan.WARNING, "Please fill in required fields");
            } else presenter.addMember(memberKategory, resident.getResidentialId() + "",
                    ponselEdit.getText().toString(),
                    namaEdit.getText().toString(),
                    ktpEdit.getText().toString(),
                    emailEdit.getText().toString(),
                    priaRadio.isChecked() ? "L" : "P",
                    tempatLahirEdit.getText().toString(),
                    new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()),
                    alamatEdit.getText().toString(),
                    "");
        }
    }

    private boolean isValidTglLahir(DatePicker datePicker) {
        boolean isValid;
        if (datePicker.getYear() <= (Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - 5)) {
            isValid = true;
        } else {
            isValid = false;
            Toast.makeText(this, "Invalid date of birth", Toast.LENGTH_LONG).show();
        }
        return isValid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, leaves the previously chosen unit in place.
        if (resultCode == RESULT_OK && requestCode == REQUEST_RESIDEN) {
            // Reads the Serializable that ApartmentUnitActivity puts under the "data" key; the two
            // key strings must match.
            resident = (ResidentialResponse.Datum) data.getSerializableExtra("data");
            // Builds a two-line label; for example, tower A, floor 3, location East and room 12
            // give "Tower A Floor 3 East" and then "Unit No : 12".
            residentTxt.setText("Tower " + resident.getTower() + " Floor " + resident.getFloor()
                    + " " + resident.getLocation() + "\nUnit No : " + resident.getRoomNo());
        }
    }

    /**
     * Moves one page forward from currentPos, which is correct only if onPageSelected has already
     * recorded the page now shown.
     */
    public void nextPage() {
        viewPager.setCurrentItem(currentPos + 1);
    }

    public void previousPage() {
        viewPager.setCurrentItem(currentPos - 1);
    }

    @Override
    public void onBackPressed() {
        // Back on the first page leaves the activity; on a later page it steps one page back, so
        // with two pages, back from the account page returns to personal info.
        if (currentPos == 0)
            super.onBackPressed();
        else previousPage();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow reuses the page-aware back logic instead of always closing the
        // screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onSuccess(DefaultResponsePojos response) {
        DialogPesan dialogPesan = new DialogPesan(this);
        dialogPesan.setTipePesan(DialogPesan.SUKSES);
        dialogPesan.setPesan("Add member successfully");
        // The dialog cannot be cancelled, so the only way out is its button, which sets RESULT_OK
        // before finishing so the caller can tell the member was added.
        dialogPesan.setCancelable(false);
        dialogPesan.onSubmit(view -> {
            dialogPesan.dismiss();
            setResult(RESULT_OK);
            finish();
        });
        dialogPesan.show();
    }

    @Override
    public void onShowProgress() {
        progressDialog.show();
    }

    @Override
    public void onErrorMsg(String msg) {
        showMessage(DialogPesan.GAGAL, msg);
    }

    @Override
    public void onHideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    public RegisterRequest getMemberData() {
        return memberData;
    }

    public void setMemberData(RegisterRequest memberData) {
        this.memberData = memberData;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The only place currentPos changes, which keeps nextPage, previousPage and the back
        // handling tied to the page actually shown.
        currentPos = position;
        getSupportActionBar().setSubtitle(adapter.getPageTitle(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
