/*
 * Android screen that collects a guest's category, name, phone, visit times, weekdays and gates,
 * then submits them through GuestPresenter. On start it asks the presenter for guest categories
 * and gates. Their callbacks fill the shared category dialog and a two-column gate grid in which
 * each tap toggles an item's selection. The chosen category decides which inputs appear and how
 * check-in and check-out are picked, as a calendar date or a time of day. The picked values are
 * turned into request strings on submit, and a success dialog shows the returned access code
 * before the screen finishes with RESULT_OK.
 */
package id.norrolio.essence.feature.guest;

import android.Manifest;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.robydarmansyah.simplepermission.SimplePermission;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.calendar.CalendarActivity;
import id.norrolio.essence.feature.dialog.DialogGuestCategory;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.GatesBindView;
import id.norrolio.essence.object.PeriodeBean;
import id.norrolio.essence.pojos.guest.AddGuestResponse;
import id.norrolio.essence.pojos.guest.GateListResponse;
import id.norrolio.essence.pojos.guest.GuestCategoryResponse;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.guest.GuestPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements the presenter's View callbacks, so every network result in this flow comes back
 * through the overrides below.
 */
public class AddGuestActivity extends BaseActivity<GuestPresenter> implements GuestPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nameEdit)
    EditText nameEdit;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.categoryTxt)
    TextView categoryTxt;
    @BindView(R.id.checkInTxt)
    TextView checkInTxt;
    @BindView(R.id.checkOutTxt)
    TextView checkOutTxt;
    @BindView(R.id.checkbox1)
    AppCompatCheckBox checkbox1;
    @BindView(R.id.checkbox2)
    AppCompatCheckBox checkbox2;
    @BindView(R.id.checkbox3)
    AppCompatCheckBox checkbox3;
    @BindView(R.id.checkbox4)
    AppCompatCheckBox checkbox4;
    @BindView(R.id.checkbox5)
    AppCompatCheckBox checkbox5;
    @BindView(R.id.checkbox6)
    AppCompatCheckBox checkbox6;
    @BindView(R.id.checkbox7)
    AppCompatCheckBox checkbox7;
    @BindView(R.id.phoneEdit)
    EditText phoneEdit;
    @BindView(R.id.aksesNumEdit)
    EditText aksesNumEdit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingViewGate)
    LoadingView loadingViewGate;
    @BindView(R.id.gateTxt)
    TextView gateTxt;

    /**
     * Display format for the check-in and check-out labels; the submitted strings use a separate
     * yyyy-MM-dd format built in onSubmit.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy");
    private List<GateListResponse.Datum> gateList;
    private List<GuestCategoryResponse.Datum> guestCategoryList;
    /**
     * Stays null until a category is picked in the dialog; isValidInput refuses to submit while it
     * is null, and the time fields test for null before reading its name.
     */
    private GuestCategoryResponse.Datum guestCategory;
    private DialogGuestCategory dialogGuestCategory;
    private ProgressDialog progressDialog;
    @BindView(R.id.permanentCheck)
    AppCompatCheckBox permanentCheck;
    @BindView(R.id.dayLayout)
    LinearLayout dayLayout;
    @BindView(R.id.permanentLayout)
    LinearLayout permanentLayout;
    private GateListResponse.Datum gate;
    /**
     * Written by getFiledValue right before addGuest and sent as "1" or "0".
     */
    private boolean isPermanent;
    private BaseRecyclerAdapter adapter;
    /**
     * Request codes that tell apart the contact picker, the check-in calendar and the check-out
     * calendar in onActivityResult.
     */
    private static final int REQUEST_CONTACT = 2, REQUEST_TANGGAL = 12, REQUEST_AKHIR = 13;
    /**
     * Check-in date, hour and minute; it is passed to CalendarActivity as the "tgl" extra and
     * replaced by the bean that comes back.
     */
    private PeriodeBean periodeBean;
    /**
     * Rebuilt on each submit from the labels of the checked weekday boxes; it is filled only for
     * staff.
     */
    private List<String> dayList;
    /**
     * Check-out counterpart of periodeBean, filled by the REQUEST_AKHIR result.
     */
    private PeriodeBean periodeBean2;
    /**
     * Becomes true once a check-out date has come back from the calendar; until then a date-based
     * submit sends an empty check-out string.
     */
    private boolean isCheckOut=false;

    @Override
    protected GuestPresenter initPresenter() {
        return new GuestPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_guest);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.add_guest));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Subtitle joins three stored preference values with a bullet between them, for example "A
        // • B • C".
        getSupportActionBar().setSubtitle(PrefManager.grabString("cid_initial") +" "+ "\u2022" +" "+PrefManager.grabString("tower_name") +" "+ "\u2022" +" "+PrefManager.grabString("unit_no"));

        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        dayList = new ArrayList<>();
        guestCategoryList = new ArrayList<>();

        // Both category-specific sections start hidden, and checkTipeGuest reveals the right one
        // after a category is picked.
        dayLayout.setVisibility(View.GONE);

        permanentLayout.setVisibility(View.GONE);

        progressDialog = new ProgressDialogLoading(this);
        // Gives both beans a value before either calendar can be opened, because the click
        // handlers pass them as extras.
        setDafaultDate();
        dialogGuestCategory = new DialogGuestCategory(this);
        loadingView.setOnLoadAgain(view -> {
            presenter.getCategoryGuest();
        });

        // The adapter must exist before getGates runs, since onGateSuccess calls
        // adapter.notifyDataChanged.
        initAdapterGates();
        presenter.getCategoryGuest();
        presenter.getGates();

        loadingViewGate.setOnLoadAgain(view -> {
            presenter.getGates();
        });

        // Ticking permanent disables and clears both time fields; isValidInput then drops the
        // check-in and check-out requirement for a permanent family guest.
        permanentCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setEnableCheckInOut(!isChecked);
                if(isChecked) {
                    checkInTxt.setText("");
                    checkOutTxt.setText("");
                }
            }
        });
    }

    private void setDafaultDate() {
        // Both beans default to today at 00:00 until the calendar returns a choice.
        periodeBean = new PeriodeBean();
        periodeBean.setTglAwal(new Date());
        periodeBean.setJam(0);
        periodeBean.setMenit(0);

        periodeBean2 = new PeriodeBean();
        periodeBean2.setTglAwal(new Date());
        periodeBean2.setJam(0);
        periodeBean2.setMenit(0);

    }

    private void initAdapterGates(){
        gateList = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        adapter = new BaseRecyclerAdapter(gateList).onCreateVHolder(new GatesBindView()
                .setOnCheckListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int position, boolean ischecked, int type) {
                // Selection is stored on the list item itself, and the whole gateList is sent to
                // addGuest, so the flags travel with the items to the request.
                gateList.get(position).setSelected(!gateList.get(position).isSelected());
                adapter.notifyDataChanged();
            }
        }));
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.submitBtn, R.id.checkInTxt, R.id.checkOutTxt, R.id.addGatesBtn,R.id.categoryTxt, R.id.contactBtn})
    void onSubmit(View view) {
        // One handler serves several views and branches on the clicked view's id.
        if(view.getId()== R.id.submitBtn) {
            if(isValidInput()) {
                String in = "", out = "";
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                String jam = "";
                // Date-based branch for a non-permanent family guest or a "guest" category. It
                // builds "yyyy-MM-dd HH:mm:00" with hour and minute padded to two digits. For
                // example, hour 7 and minute 5 give "07:05:00". A permanent family guest, or any
                // category other than family, guest or staff, leaves both strings empty.
                if ((guestCategory.getCategoryName().equalsIgnoreCase("family") && !permanentCheck.isChecked())
                        || guestCategory.getCategoryName().equalsIgnoreCase("guest")) {
                    in = sdf2.format(periodeBean.getTglAwal()) + " ";
                    jam = periodeBean.getJam() == 0 ? "00" : periodeBean.getJam() <= 9 ? "0" + periodeBean.getJam() : periodeBean.getJam() + "";
                    in += jam + ":";
                    jam = periodeBean.getMenit() == 0 ? "00" : periodeBean.getMenit() <= 9 ? "0" + periodeBean.getMenit() : periodeBean.getMenit() + "";
                    in += jam + ":00";

                    if(isCheckOut) {
                        out = sdf2.format(periodeBean2.getTglAwal()) + " ";
                        jam = periodeBean2.getJam() == 0 ? "00" : periodeBean2.getJam() <= 9 ? "0" + periodeBean2.getJam() : periodeBean2.getJam() + "";
                        out += jam + ":";
                        jam = periodeBean2.getMenit() == 0 ? "00" : periodeBean2.getMenit() <= 9 ? "0" + periodeBean2.getMenit() : periodeBean2.getMenit() + "";
                        out += jam + ":00";
                    }

                }else if(guestCategory.getCategoryName().equalsIgnoreCase("staff")) {
                    in = "0000-00-00 " + checkInTxt.getText().toString() + ":00";
                    out = "0000-00-00 " + checkOutTxt.getText().toString() + ":00";
                }
                // Must run before addGuest, because it fills dayList and isPermanent, which are
                // read as arguments.
                getFiledValue();
                presenter.addGuest(
                        guestCategory.getGuestCategoryId()+"",
                        nameEdit.getText().toString(),
                        phoneEdit.getText().toString(),
                        in,
                        out,
                        aksesNumEdit.getText().toString(),
                        gateList,
                        dayList,
                        isPermanent?"1":"0"
                );
            }else {
                // Shown when any required field is missing; nothing is sent.
                showMessage(DialogPesan.WARNING, getString(R.string.please_field_all_required_fields));
            }
        }else if(view.getId()== R.id.categoryTxt) {
            dialogGuestCategory.setTitle(getString(R.string.guest_category));
            // The listener is set again each time because showDialogGate installs a different
            // listener on the same dialog instance.
            dialogGuestCategory.setOnPilihListsner(new DialogGuestCategory.OnPilihListener() {
                @Override
                public void onValue(BottomSheetDialog dialog, GuestCategoryResponse.Datum value) {
                    dialogGuestCategory.dismiss();
                    guestCategory = value;
                    categoryTxt.setText(guestCategory.getCategoryName());
                    // Resets the form to fit the newly chosen category.
                    checkTipeGuest();
                }

                @Override
                public void onValueGate(GateListResponse.Datum value) {

                }
            });
            dialogGuestCategory.show();
        }else if(view.getId()== R.id.checkInTxt) {
            // Staff pick only a time of day, in a 24-hour picker that starts at the current time.
            // The label is zero-padded, so 9 and 5 become "09:05". Every other case opens the
            // calendar with the current bean.
            if(guestCategory!=null && guestCategory.getCategoryName().equalsIgnoreCase("staff")){
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        checkInTxt.setText((selectedHour<=9?"0"+selectedHour:selectedHour)+":"+(selectedMinute<=9?"0"+selectedMinute:selectedMinute));
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }else {
                startActivityForResult(getIntent(CalendarActivity.class)
                        .putExtra("tgl", periodeBean)
                        .putExtra("title", getString(R.string.check_in)), REQUEST_TANGGAL);
            }
        }else if(view.getId()== R.id.checkOutTxt) {
            // Same time-or-calendar split as check-in, but it writes the check-out label and uses
            // periodeBean2 with REQUEST_AKHIR.
            if(guestCategory!=null && guestCategory.getCategoryName().equalsIgnoreCase("staff")){
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        checkOutTxt.setText((selectedHour<=9?"0"+selectedHour:selectedHour)+":"+(selectedMinute<=9?"0"+selectedMinute:selectedMinute));
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }else {
                startActivityForResult(getIntent(CalendarActivity.class)
                        .putExtra("tgl", periodeBean2)
                        .putExtra("title", getString(R.string.check_out)), REQUEST_AKHIR);
            }
        }else if(view.getId()== R.id.contactBtn) {
            // The contact picker opens only after READ_CONTACTS is granted; a denial is ignored,
            // and the phone field can still be typed by hand.
            SimplePermission.with(this).request(Manifest.permission.READ_CONTACTS)
                    .onRequestResultListener(new SimplePermission.OnRequestResult() {
                        @Override
                        public void onGranted() {
                            Intent i = new Intent(Intent.ACTION_PICK,
                                    ContactsContract.Contacts.CONTENT_URI);
                            // Limiting the pick to phone entries makes the returned URI point at a
                            // row that has a NUMBER column.
                            i.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);//Sets the MIME type to match the Contacts Provider
                            startActivityForResult(i, REQUEST_CONTACT);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String jam;
        // Cancelled results are ignored, so the fields keep their earlier values.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CONTACT) {
                // Fetch the contact information stored at the result's data URI
                Uri contactUri = data.getData();
                // Query the picked phone number
                Cursor phoneCursor = getContentResolver().query(contactUri, null, null, null, null);
                // The provider can return no cursor, and in that case the phone field is left
                // unchanged.
                if (phoneCursor == null) {
                    return;
                }
                try {
                    if (phoneCursor.moveToFirst()) {
                        int phoneIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        String phoneNumber = phoneCursor.getString(phoneIndex);
                        // Turns the country prefix into a local leading zero and strips hyphens.
                        // For example, "+62812-345-678" becomes "0812345678".
                        phoneEdit.setText(phoneNumber.replace("+62", "0").replace("-", ""));
                    }

                } finally {
                    // Closing in finally frees the cursor even if reading the column throws.
                    phoneCursor.close();
                }
            }else if(requestCode == REQUEST_TANGGAL) {
                // Replaces the bean with the one the calendar returned and shows it as
                // "dd/MMM/yyyy, HH:mm" with padded hour and minute.
                periodeBean = (PeriodeBean)data.getSerializableExtra("tgl");
                jam = periodeBean.getJam() == 0 ? "00" : periodeBean.getJam() <= 9 ? "0" + periodeBean.getJam() : periodeBean.getJam() + "";
                jam += ":";
                jam += periodeBean.getMenit() == 0 ? "00" : periodeBean.getMenit() <= 9 ? "0" + periodeBean.getMenit() : periodeBean.getMenit() + "";
                checkInTxt.setText(sdf.format(periodeBean.getTglAwal()) + ", " + jam);
            }else if(requestCode == REQUEST_AKHIR) {
                // Marks that a real check-out exists, so submit includes it.
                isCheckOut = true;
                periodeBean2 = (PeriodeBean)data.getSerializableExtra("tgl");
                jam = periodeBean2.getJam() == 0 ? "00" : periodeBean2.getJam() <= 9 ? "0" + periodeBean2.getJam() : periodeBean2.getJam() + "";
                jam += ":";
                jam += periodeBean2.getMenit() == 0 ? "00" : periodeBean2.getMenit() <= 9 ? "0" + periodeBean2.getMenit() : periodeBean2.getMenit() + "";
                checkOutTxt.setText(sdf.format(periodeBean2.getTglAwal()) + ", " + jam);
            }
        }
    }

    private void getFiledValue() {
        // Cleared first so that repeated submit attempts do not pile up days from earlier taps.
        dayList.clear();
        if(guestCategory.getCategoryName().equalsIgnoreCase("family")){
            isPermanent = permanentCheck.isChecked();
        }else if(guestCategory.getCategoryName().equalsIgnoreCase("staff")){
            isPermanent = false;
            // Adds the label of each checked box in order from checkbox1 to checkbox7; the label
            // text is what gets sent.
            if(checkbox1.isChecked() ){
                dayList.add(checkbox1.getText().toString());
            }
            if(checkbox2.isChecked() ){
                dayList.add(checkbox2.getText().toString());
            }
            if(checkbox3.isChecked() ){
                dayList.add(checkbox3.getText().toString());
            }
            if(checkbox4.isChecked() ){
                dayList.add(checkbox4.getText().toString());
            }
            if(checkbox5.isChecked() ){
                dayList.add(checkbox5.getText().toString());
            }
            if(checkbox6.isChecked() ){
                dayList.add(checkbox6.getText().toString());
            }
            if(checkbox7.isChecked() ){
                dayList.add(checkbox7.getText().toString());
            }
        }else {
            isPermanent = false;
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Goes back first and then lets the base class handle the up navigation.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    private void setCheckedDay(boolean isChecked) {
        checkbox1.setChecked(isChecked);
        checkbox2.setChecked(isChecked);
        checkbox3.setChecked(isChecked);
        checkbox4.setChecked(isChecked);
        checkbox5.setChecked(isChecked);
        checkbox6.setChecked(isChecked);
        checkbox7.setChecked(isChecked);
    }

    private void setEnableCheckInOut(boolean isEnabled) {
       // The labels are disabled rather than hidden, so they stay visible but stop opening
       // pickers.
       checkInTxt.setEnabled(isEnabled);
       checkOutTxt.setEnabled(isEnabled);
    }

    /**
     * Each branch clears both time labels, re-enables them and unticks permanent, so nothing from
     * the previous category leaks into the new one.
     */
    private void checkTipeGuest() {
        if(guestCategory.getCategoryName().equalsIgnoreCase("family")){
            dayLayout.setVisibility(View.GONE);
            permanentCheck.setChecked(false);
            permanentLayout.setVisibility(View.VISIBLE);
            // Only the family branch resets the beans to today at 00:00, which discards dates
            // picked under an earlier category.
            setDafaultDate();
            checkInTxt.setText("");
            checkOutTxt.setText("");
            setEnableCheckInOut(true);
            checkInTxt.setHint(R.string.select_date);
            checkOutTxt.setHint(R.string.select_date);

        }else if(guestCategory.getCategoryName().equalsIgnoreCase("staff")){
            dayLayout.setVisibility(View.VISIBLE);
            permanentLayout.setVisibility(View.GONE);
            // Clears every weekday box, so staff days always start empty after a category change.
            setCheckedDay(false);
            permanentCheck.setChecked(false);

            setEnableCheckInOut(true);
            checkInTxt.setText("");
            checkOutTxt.setText("");
            checkInTxt.setHint(R.string.select_time);
            checkOutTxt.setHint(R.string.select_time);
        }else {
            dayLayout.setVisibility(View.GONE);
            permanentLayout.setVisibility(View.GONE);
            permanentCheck.setChecked(false);
            setEnableCheckInOut(true);
            checkInTxt.setText("");
            checkOutTxt.setText("");
            checkOutTxt.setHint(R.string.select_date);
            checkInTxt.setHint(R.string.select_date);
        }
    }

    private void showDialogGate() {
        // Reuses the category dialog for gate choice by loading the gate list and swapping the
        // listener.
        dialogGuestCategory.setupDataGates(gateList);
        dialogGuestCategory.setTitle(getString(R.string.guest_gates));
        dialogGuestCategory.setOnPilihListsner(new DialogGuestCategory.OnPilihListener() {
            @Override
            public void onValue(BottomSheetDialog dialog, GuestCategoryResponse.Datum value) {

            }

            @Override
            public void onValueGate(GateListResponse.Datum value) {
                dialogGuestCategory.dismiss();
                gate = value;
            // Stores the picked gate and shows its name.
            gateTxt.setText(gate.getGateName());
            }
        });
        dialogGuestCategory.show();
    }

    /**
     * Returns true only when a category is set, the name is filled, at least one gate in gateList
     * is selected, and the category's own fields are filled.
     */
    private boolean isValidInput() {
        if(guestCategory == null) {
            return false;
        }
        if(guestCategory.getCategoryName().equalsIgnoreCase("family")){
            // A permanent family guest needs only a name and a gate, because its time fields are
            // disabled and cleared.
            if(permanentCheck.isChecked() && !nameEdit.getText().toString().isEmpty() && guestCategory!=null){
                boolean isOK =false;
                for (GateListResponse.Datum data: gateList) {
                    if(data.isSelected()) {
                        isOK = true;
                        break;
                    }
                }
                return isOK;
            }else if(!nameEdit.getText().toString().isEmpty() && !checkInTxt.getText().toString().isEmpty() && !checkOutTxt.getText().toString().isEmpty() ){
                boolean isOK =false;
                for (GateListResponse.Datum data: gateList) {
                    if(data.isSelected()) {
                        isOK = true;
                        break;
                    }
                }
                return isOK;
            }else {
                return false;
            }
        }else if(guestCategory.getCategoryName().equalsIgnoreCase("staff")){
            // Staff need both times, at least one of the seven weekdays, a name and a selected
            // gate.
            if((!checkInTxt.getText().toString().isEmpty() && !checkOutTxt.getText().toString().isEmpty()
                    && (checkbox1.isChecked() || checkbox2.isChecked() || checkbox3.isChecked() || checkbox4.isChecked()
                    || (checkbox5.isChecked()) ||  checkbox6.isChecked() || checkbox7.isChecked())) && (!nameEdit.getText().toString().isEmpty() && guestCategory!=null)){
                boolean isOK =false;
                for (GateListResponse.Datum data: gateList) {
                    if(data.isSelected()) {
                        isOK = true;
                        break;
                    }
                }
                return isOK;
            }else {
                return false;
            }
        }else {
            // Any other category, including "guest", needs a name, both date labels and a selected
            // gate.
            if(!nameEdit.getText().toString().isEmpty() && guestCategory!=null && !checkInTxt.getText().toString().isEmpty() && !checkOutTxt.getText().toString().isEmpty()){
                boolean isOK =false;
                for (GateListResponse.Datum data: gateList) {
                    if(data.isSelected()) {
                        isOK = true;
                        break;
                    }
                }
             return isOK;
            }else {
                return false;
            }
        }

    }

    @Override
    public void onShowLoading() {
        // This loading view's retry re-requests guest categories.
        loadingView.show();
    }


    @Override
    public void onHideLoading() {
        loadingView.hide();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onFailure(String message) {
        // Shows the error inside the loading view, whose retry button calls getCategoryGuest
        // again.
        loadingView.onError(message);
    }

    @Override
    public void onMsgOnly(String message) {

    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onSessionExpired() {
        // Hands off to the base class's expired-session flow with the login screen as the target.
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onAddSuccess(AddGuestResponse body) {
        // Reads the code from the first element of the response data.
        String accessCode = body.getData().get(0).getAccessCode();
        DialogPesan pesan = new DialogPesan(this);
        pesan.setTipePesan(DialogPesan.SUKSES);
        pesan.setPesan(getString(R.string.your_guest_access_number)+" "+accessCode);
        // The dialog cannot be cancelled, so closing it goes through its submit button, which
        // returns RESULT_OK to the caller and finishes.
        pesan.setCancelable(false);
        pesan.showShareBtn(true);
        pesan.setShareCodeListener(view -> {
            // The share action leaves the dialog open, so the user can share and then confirm.
            bagikan(accessCode);
        }).onSubmit(view -> {
            pesan.dismiss();
            setResult(RESULT_OK);
            finish();
        });
        pesan.show();
    }

    /**
     * Sends the access code as plain text through the system chooser; any failure to start it is
     * printed and otherwise ignored.
     */
    private void bagikan(String code){
        try {
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Access Number");
            String sAux = "The guest access number is " + code;
            i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "Choose"));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEditSuccess() {

    }

    @Override
    public void onCategorySuccess(GuestCategoryResponse body) {
        // Replaces the list contents and hands them to the dialog, so a retry does not duplicate
        // categories.
        guestCategoryList.clear();
        guestCategoryList.addAll(body.getData());
        dialogGuestCategory.setupDataCategory(guestCategoryList);
    }

    @Override
    public void onGateSuccess(GateListResponse body) {
        // The list is refilled in place because the adapter holds this same object; earlier gate
        // selections are lost on reload.
        gateList.clear();
        gateList.addAll(body.getData());
        adapter.notifyDataChanged();
    }

    @Override
    public void onShowLoadingGate() {
        // Loading, error and message states for the gate grid have their own view, kept apart from
        // the category one.
        loadingViewGate.show();
    }

    @Override
    public void onHideLoadingGate() {
        loadingViewGate.hide();
    }

    @Override
    public void onErrorGate(String message) {
        loadingViewGate.onError(message);
    }

    @Override
    public void onMsgOnlyGate(String message) {
        // Shows a plain message in the gate area, separate from the error state.
        loadingViewGate.showMsgOnly(message);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onShowProgress() {
        // Blocking progress dialog for presenter requests that report progress through these two
        // callbacks.
        progressDialog.show();
    }

    @Override
    public void onErrorMsg(String message) {
        // Server-side errors from those requests are shown as a failure message dialog.
        showMessage(DialogPesan.GAGAL, message);
    }

    @Override
    public void onHideProgress() {
        progressDialog.dismiss();
    }
}
