/*
 * Edits an existing guest record passed in the launching intent under "data": it prefills name,
 * phone, access code and check-in/out fields, loads guest categories and gates through
 * GuestPresenter, and sends the edited record back with editGuest. The presenter answers through
 * the View callbacks. onCategorySuccess matches the guest's stored category and then shapes the
 * form with initInput, while onGateSuccess marks the gates the guest already has. The category
 * decides the form: staff use HH:mm times plus weekday checkboxes, family can be marked permanent,
 * and non-staff categories pick dates through CalendarActivity. Date choices live in two
 * PeriodeBean fields that activity results replace and that onSubmit formats into server date
 * strings.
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
import android.util.Log;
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
import com.google.gson.Gson;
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
import id.norrolio.essence.pojos.guest.GuestListResponse;
import id.norrolio.essence.presenter.guest.GuestPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements GuestPresenter.View, so results of the presenter calls made here arrive through the
 * callback methods near the end of the class.
 */
public class EditGuestActivity extends BaseActivity<GuestPresenter> implements GuestPresenter.View{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Built in initAdapterGates over gateList and redrawn with notifyDataChanged whenever gate
     * contents or selection change.
     */
    private BaseRecyclerAdapter adapter;
    @BindView(R.id.categoryTxt)
    TextView categoryTxt;
    /**
     * Drives the loading, error and retry state of the category request; its retry calls
     * getCategoryGuest again.
     */
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    @BindView(R.id.gateTxt)
    TextView gateTxt;

    /**
     * Its retry re-requests gates, but the gate show/hide callbacks below are empty, so nothing
     * here shows or hides it.
     */
    @BindView(R.id.loadingViewGate)
    LoadingView loadingViewGate;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.nameEdit)
    EditText nameEdit;
    @BindView(R.id.phoneEdit)
    EditText phoneEdit;
    @BindView(R.id.aksesNumEdit)
    EditText aksesNumEdit;
    /**
     * Only meaningful for the family category; checking it disables and clears the check-in/out
     * fields through the listener set in initSetup.
     */
    @BindView(R.id.permanentCheck)
    AppCompatCheckBox permanentCheck;

    @BindView(R.id.checkInTxt)
    TextView checkInTxt;
    @BindView(R.id.checkOutTxt)
    TextView checkOutTxt;

    /**
     * Weekday boxes for staff guests. Their label text is matched against saved days in initInput
     * and sent as day names in getFiledValue, so the labels must equal the server's day strings
     * ignoring case.
     */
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

    /**
     * Visible only for staff guests.
     */
    @BindView(R.id.dayLayout)
    LinearLayout dayLayout;

    /**
     * Shown for family guests; initInput and checkTipeGuest decide its visibility.
     */
    @BindView(R.id.permanentLayout)
    LinearLayout permanentLayout;

    private ProgressDialog progressDialog;

    private DialogGuestCategory dialogGuestCategory;
    /**
     * Refilled on every category response and handed to dialogGuestCategory.
     */
    private List<GuestCategoryResponse.Datum> guestCategoryList;
    /**
     * Null until onCategorySuccess finds the record's category or the user picks one; validation,
     * submit and the time-versus-date branching all read its name.
     */
    private GuestCategoryResponse.Datum guestCategory;

    /**
     * Check-in date plus separate hour and minute. Seeded from the record in initSetup, reset by
     * setDafaultDate for family, and replaced by the CalendarActivity result.
     */
    private PeriodeBean periodeBean;
    /**
     * The same as periodeBean, for check-out, returned under REQUEST_AKHIR.
     */
    private PeriodeBean periodeBean2;

    /**
     * The adapter holds this exact list instance, so after initAdapterGates the code only clears
     * and refills it; reassigning it would leave the grid showing the old list.
     */
    private List<GateListResponse.Datum> gateList;
    private GateListResponse.Datum   gate;

    /**
     * Display format for picked dates; onSubmit uses a local yyyy-MM-dd format instead.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM/yyyy");
    /**
     * Server format used to parse the record's check-in and check-out strings.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Shows staff times as hours and minutes.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");


    /**
     * Written only by getFiledValue just before submit and sent as "1" or "0".
     */
    private boolean isPermanent;
    /**
     * Becomes true only after a check-out date returns under REQUEST_AKHIR; until then onSubmit
     * sends an empty check-out for family and guest categories.
     */
    private boolean isCheckOut=false;
    /**
     * These request codes differ from REQUEST_CONTACT (2), so onActivityResult can tell the three
     * results apart.
     */
    private static final int REQUEST_TANGGAL = 12;
    private static final int REQUEST_AKHIR=13;
    @Override
    protected GuestPresenter initPresenter() {
        return new GuestPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_guest);
        // Binding must come before initSetup, which reads and writes the bound views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(getString(R.string.edit_guest));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    /**
     * Reused between submits; getFiledValue clears it first so repeated taps do not duplicate
     * days.
     */
    private List<String> dayList;

    /**
     * The guest being edited. Nearly every callback dereferences it, so the activity needs the
     * "data" extra to be present.
     */
    private GuestListResponse.Datum data;


    private void initSetup(){
        dayList = new ArrayList<>();

        data = (GuestListResponse.Datum) getIntent().getSerializableExtra("data");



        guestCategoryList  = new ArrayList<>();
        gateList = new ArrayList<>();
        toolbarTransTxtBlack();
        // Both optional sections stay hidden until a category is known; initInput or
        // checkTipeGuest reveals the right one.
        dayLayout.setVisibility(View.GONE);
        permanentLayout.setVisibility(View.GONE);
        Log.d("EditGuestActivity", new Gson().toJson(data));

        progressDialog = new ProgressDialogLoading(this);



        // Hour and minute stay 0 when there is no usable date, so the bean then holds today at
        // 00:00.
        int jam = 0;
        int menit = 0;
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // A null date or the all-zero sentinel "0000-00-00 00:00:00" counts as no check-in, and
        // the text stays empty.
        if(data.getCheckinDate() !=null && !data.getCheckinDate().equals("0000-00-00 00:00:00")){
            try {
                // If parsing throws, cal keeps the current time and jam/menit stay 0, because the
                // exception happens before setTime.
                cal.setTime(dateTimeFormat.parse(data.getCheckinDate()));
                jam = cal.get(Calendar.HOUR_OF_DAY);
                menit = cal.get(Calendar.MINUTE);

                // The ternaries pad to two digits: hour 7 and minute 5 show as "07:05", and hour 0
                // shows as "00".
                checkInTxt.setText(dateFormat.format(cal.getTime())+", "+(jam == 0 ? "00" : (jam <= 9 ? "0"+jam : jam+"")) +":"+(menit == 0 ? "00" : (menit <= 9 ? "0"+menit : menit+"")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The bean carries the date part plus hour and minute separately. It is passed to
        // CalendarActivity as "tgl" and later formatted on submit.
        periodeBean = new PeriodeBean();
        periodeBean.setTglAwal(cal.getTime());
        periodeBean.setJam(jam);
        periodeBean.setMenit(menit);


        int jam2 = 0;
        int menit2 = 0;
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(new Date());
        // The same sentinel and parse handling as for check-in, feeding periodeBean2.
        if(data.getCheckoutDate() !=null && !data.getCheckoutDate().equals("0000-00-00 00:00:00")){
            try {
                cal2.setTime(dateTimeFormat.parse(data.getCheckoutDate()));
                jam2 = cal2.get(Calendar.HOUR_OF_DAY);
                menit2 = cal2.get(Calendar.MINUTE);
                checkOutTxt.setText(dateFormat.format(cal2.getTime())+", "+(jam2 == 0 ? "00" : (jam2 <= 9 ? "0"+jam2 : jam2+""))+":"+(menit2 == 0 ? "00" : (menit2 <= 9 ? "0"+menit2 : menit2+"")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        periodeBean2 = new PeriodeBean();
        periodeBean2.setTglAwal(cal2.getTime());
        periodeBean2.setJam(jam2);
        periodeBean2.setMenit(menit2);

        // Built once; its category list is supplied in onCategorySuccess.
        dialogGuestCategory = new DialogGuestCategory(this);

        loadingView.setOnLoadAgain(view -> presenter.getCategoryGuest());

        nameEdit.setText(data.getName());
        phoneEdit.setText(data.getNoHp());
        aksesNumEdit.setText(data.getAccessCode());

        // The adapter must exist before getGates, because onGateSuccess calls
        // adapter.notifyDataChanged.
        initAdapterGates();
        // The two requests are independent: the category result shapes the form, and the gate
        // result fills the grid.
        presenter.getCategoryGuest();
        presenter.getGates();

        loadingViewGate.setOnLoadAgain(view -> presenter.getGates());

        // Checking disables and clears both fields. Unchecking only re-enables them, so cleared
        // text is not restored. The listener also fires when code calls setChecked with a changed
        // state.
        permanentCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setEnableCheckInOut(!isChecked);
                if(isChecked){
                    checkInTxt.setText("");
                    checkOutTxt.setText("");
                }
            }
        });


    }

    /**
     * Two-column gate grid. Each tap flips the selected flag on the gateList item itself, and that
     * flag is what isValidInput checks and editGuest receives.
     */
    private void initAdapterGates(){
        gateList = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(EditGuestActivity.this,2));
        adapter = new BaseRecyclerAdapter(gateList)
                .onCreateVHolder(new GatesBindView()
                        .setOnCheckListener(new BaseRecyclerAdapter.OnItemClickedListener() {
                            @Override
                            public void onItemClicked(View view, int position, boolean isLongClicked, int kode) {
                                gateList.get(position).setSelected(!gateList.get(position).isSelected());
                                adapter.notifyDataChanged();
                            }
                        }));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Every bound click comes here and is dispatched on v.getId(); a click whose id matches none
     * of the branches below does nothing.
     */
    @OnClick({R.id.submitBtn,R.id.categoryTxt,R.id.checkInTxt,R.id.checkOutTxt,R.id.contactBtn,2131296579})
    void onSubmit(View v){
        if(v.getId() == R.id.submitBtn){
            // Validation runs first and guarantees guestCategory is non-null for the name checks
            // that follow.
            if(!isValidInput()){
                showMessage(DialogPesan.WARNING, getString(R.string.please_field_all_required_fields));
                return;
            }
            // This local yyyy-MM-dd format hides the display-format field of the same name within
            // this method.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String checkinDate = "";
            String checkoutDate = "";

            // Family without the permanent box, and guest, send full date-times. For example, jam
            // 9 and menit 30 give "<yyyy-MM-dd> 09:30:00". Check-out is added only if isCheckOut
            // is true.
            if((guestCategory.getCategoryName().equalsIgnoreCase("family") && !permanentCheck.isChecked())
                    || guestCategory.getCategoryName().equalsIgnoreCase("guest")){
                checkinDate = dateFormat.format(periodeBean.getTglAwal())+" "+(periodeBean.getJam() == 0 ? "00" : (periodeBean.getJam() <= 9 ? "0"+periodeBean.getJam() : periodeBean.getJam()+""))
                        +":"+ (periodeBean.getMenit() == 0 ? "00" : (periodeBean.getMenit() <=9 ? "0"+periodeBean.getMenit(): periodeBean.getMenit()+""))+":00";
                if(isCheckOut){
                    checkoutDate = dateFormat.format(periodeBean2.getTglAwal())+" "+(periodeBean2.getJam() == 0 ? "00" : (periodeBean2.getJam() <= 9 ? "0"+periodeBean2.getJam() : periodeBean2.getJam()+""))
                            +":"+ (periodeBean2.getMenit() == 0 ? "00" : (periodeBean2.getMenit() <=9 ? "0"+periodeBean2.getMenit(): periodeBean2.getMenit()+""))+":00";
                }

            }else if(guestCategory.getCategoryName().equalsIgnoreCase("staff")){
                // Staff send time only, with a zero date part: "08:30" becomes "0000-00-00
                // 08:30:00". Permanent family and any other category name leave both strings
                // empty.
                checkinDate = "0000-00-00 "+checkInTxt.getText().toString()+":00";
                checkoutDate = "0000-00-00 "+checkOutTxt.getText().toString()+":00";
            }


            // Must run before editGuest, because it fills dayList and isPermanent from the current
            // controls.
            getFiledValue();
            // Sends the whole gateList, each item carrying its selected flag, and identifies the
            // record by data.getId().
            presenter.editGuest(guestCategory.getGuestCategoryId()+"",nameEdit.getText().toString(),phoneEdit.getText().toString()
                    ,checkinDate ,checkoutDate,aksesNumEdit.getText().toString(),data.getId()+"",(List<GateListResponse.Datum>)gateList,dayList
                    ,( isPermanent ? "1" : "0"));

        }else if(v.getId() == R.id.categoryTxt){
            // The listener is set again on each open. Picking a category replaces guestCategory
            // and resets the form through checkTipeGuest; onValueGate is unused on this screen.
            dialogGuestCategory.setTitle(getString(R.string.guest_category));
            dialogGuestCategory.setOnPilihListsner(new DialogGuestCategory.OnPilihListener() {
                @Override
                public void onValue(BottomSheetDialog dialog, GuestCategoryResponse.Datum guestCategory) {
                    dialog.dismiss();
                    EditGuestActivity.this.guestCategory = guestCategory;
                    categoryTxt.setText(EditGuestActivity.this.guestCategory.getCategoryName());
                    checkTipeGuest();
                }

                @Override
                public void onValueGate(GateListResponse.Datum data) {

                }
            });
            dialogGuestCategory.show();

        }else if(v.getId() == R.id.checkInTxt){
            // Staff get a 24-hour time picker starting at the current time. Every other case,
            // including no category yet, opens CalendarActivity.
            if(guestCategory!= null && guestCategory.getCategoryName().equalsIgnoreCase("staff")){
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                // Pads to two digits: 8 and 5 become "08:05", while 14 and 30 stay
                                // "14:30".
                                checkInTxt.setText((selectedHour <= 9 ? "0"+selectedHour : selectedHour)
                                        +":"+ (selectedMinute <=9 ? "0"+selectedMinute : selectedMinute));
                            }
                        }, hour, minute, true);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }else{
                // Sends the current check-in bean as "tgl"; the chosen value returns under
                // REQUEST_TANGGAL.
                startActivityForResult(getIntent(CalendarActivity.class).putExtra("tgl", periodeBean).putExtra("title",getString(R.string.check_in)), REQUEST_TANGGAL);
            }

        }else if(v.getId() == R.id.checkOutTxt){
            if(guestCategory!= null && guestCategory.getCategoryName().equalsIgnoreCase("staff")){
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                checkOutTxt.setText((selectedHour <= 9 ? "0"+selectedHour : selectedHour)
                                        +":"+ (selectedMinute <=9 ? "0"+selectedMinute : selectedMinute));
                            }
                        }, hour, minute, true);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }else{
                // The check-out counterpart; its result sets isCheckOut.
                startActivityForResult(getIntent(CalendarActivity.class).putExtra("tgl", periodeBean2).putExtra("title",getString(R.string.check_out)), REQUEST_AKHIR);
            }

        }else if(v.getId() == R.id.contactBtn){
            // The contact picker opens only after READ_CONTACTS is granted, and a denial does
            // nothing. Limiting the pick to phone entries means the returned row carries
            // Phone.NUMBER.
            SimplePermission.with(this).request(Manifest.permission.READ_CONTACTS)
                    .onRequestResultListener(new SimplePermission.OnRequestResult() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                            startActivityForResult(intent, REQUEST_CONTACT);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
        }
    }

    /**
     * Sets all seven weekday boxes to the same state.
     */
    private void setCheckedDay(boolean i){
        checkbox1.setChecked(i);
        checkbox2.setChecked(i);
        checkbox3.setChecked(i);
        checkbox4.setChecked(i);
        checkbox5.setChecked(i);
        checkbox6.setChecked(i);
        checkbox7.setChecked(i);
    }


    /**
     * Enables or disables both check-in/out fields together.
     */
    private void setEnableCheckInOut(boolean enable){
        checkInTxt.setEnabled(enable);
        checkOutTxt.setEnabled(enable);
    }

    /**
     * Runs after the user picks a category. It clears the check-in/out text and resets the
     * controls for that category, so values entered under the previous category do not carry over.
     */
    private void checkTipeGuest(){
        if(guestCategory.getCategoryName().equalsIgnoreCase("family")){
            dayLayout.setVisibility(View.GONE);
            permanentCheck.setChecked(false);
            permanentLayout.setVisibility(View.VISIBLE);
            // Only family resets both beans to today at 00:00; the staff and other branches keep
            // the current beans.
            setDafaultDate();
            checkInTxt.setText("");
            checkOutTxt.setText("");
            setEnableCheckInOut(true);
            checkInTxt.setHint(R.string.select_date);
            checkOutTxt.setHint(R.string.select_date);

        }else if(guestCategory.getCategoryName().equalsIgnoreCase("staff")){
            dayLayout.setVisibility(View.VISIBLE);
            permanentLayout.setVisibility(View.GONE);
            // Starts the staff weekday selection empty, discarding any days loaded from the
            // record.
            setCheckedDay(false);
            permanentCheck.setChecked(false);
            setEnableCheckInOut(true);
            checkInTxt.setText("");
            checkOutTxt.setText("");
            checkInTxt.setHint(R.string.select_time);
            checkOutTxt.setHint(R.string.select_time);

        }else{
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

    /**
     * Puts fresh beans at the current date with hour and minute 0; isCheckOut is left as it is.
     */
    private void setDafaultDate(){
        periodeBean = new PeriodeBean();
        periodeBean.setTglAwal(new Date());
        periodeBean.setJam(0);
        periodeBean.setMenit(0);

        periodeBean2 = new PeriodeBean();
        periodeBean2.setTglAwal(new Date());
        periodeBean2.setJam(0);
        periodeBean2.setMenit(0);
    }

    /**
     * Rebuilds dayList in checkbox order 1 to 7, using the label text, and only for staff.
     * isPermanent can be true only for family with the box checked.
     */
    private void getFiledValue(){
        dayList.clear();
        if(guestCategory.getCategoryName().equalsIgnoreCase("family")){
            isPermanent = permanentCheck.isChecked();
        }else if(guestCategory.getCategoryName().equalsIgnoreCase("staff")){
            isPermanent = false;
            if(checkbox1.isChecked())    dayList.add(checkbox1.getText().toString());
            if(checkbox2.isChecked())    dayList.add(checkbox2.getText().toString());
            if(checkbox3.isChecked())    dayList.add(checkbox3.getText().toString());
            if(checkbox4.isChecked())    dayList.add(checkbox4.getText().toString());
            if(checkbox5.isChecked())    dayList.add(checkbox5.getText().toString());
            if(checkbox6.isChecked())    dayList.add(checkbox6.getText().toString());
            if(checkbox7.isChecked())    dayList.add(checkbox7.getText().toString());
        }else{
            isPermanent = false;
        }
    }

    /**
     * Needs a name, a category and non-empty check-in text (a time for staff, a date otherwise),
     * plus at least one selected gate. Check-out is not required.
     */
    private boolean isValidInput(){
        boolean isValid = true;

        if(nameEdit.getText().toString().isEmpty() || guestCategory == null ||  checkInTxt.getText().toString().isEmpty() ){
            isValid = false;
        }else{
            boolean isSelected = false;
            for(GateListResponse.Datum gate : gateList){
                if(gate.isSelected()){
                    isSelected = true;
                    break;
                }
            }
            isValid = isSelected;
        }

        return isValid;
    }

    /**
     * The contact request code, distinct from the two calendar codes.
     */
    private static final int REQUEST_CONTACT = 2;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving the beans and texts unchanged.
        if(resultCode == RESULT_OK){
            if(requestCode ==REQUEST_CONTACT){
                Uri contactUri = data.getData();
                // A null projection returns every column; a null cursor ends handling quietly.
                Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
                if(cursor == null) {
                    return ;
                }
                try {
                    if(cursor.moveToFirst()) {
                        // Reads the number from the first row only; the finally block closes the
                        // cursor on every path.
                        int columnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        String number = cursor.getString(columnIndex);
                        // "+62812-3456" becomes "08123456". Both replacements apply anywhere in
                        // the string, not only at the start.
                        phoneEdit.setText(number.replace("+62","0").replace("-",""));
                    }
                } finally {
                    cursor.close();
                }
            }else{
                if(requestCode == REQUEST_TANGGAL){
                    // Replaces the bean with the one CalendarActivity returned and shows it in the
                    // same format that initSetup uses.
                    periodeBean = (PeriodeBean) data.getSerializableExtra("tgl");
                    checkInTxt.setText(dateFormat.format(periodeBean.getTglAwal())+", "+(periodeBean.getJam() == 0 ? "00" : (periodeBean.getJam() <= 9 ? "0"+periodeBean.getJam() : periodeBean.getJam()+""))
                            +":"+ (periodeBean.getMenit() == 0 ? "00" : (periodeBean.getMenit() <=9 ? "0"+periodeBean.getMenit(): periodeBean.getMenit()+"")));
                }else if(requestCode == REQUEST_AKHIR){
                    // Marks that a check-out was chosen, so onSubmit includes it.
                    isCheckOut = true;
                    periodeBean2 = (PeriodeBean) data.getSerializableExtra("tgl");
                    checkOutTxt.setText(dateFormat.format(periodeBean2.getTglAwal())+", "+(periodeBean2.getJam() == 0 ? "00" : (periodeBean2.getJam() <= 9 ? "0"+periodeBean2.getJam() : periodeBean2.getJam()+""))
                            +":"+ (periodeBean2.getMenit() == 0 ? "00" : (periodeBean2.getMenit() <=9 ? "0"+periodeBean2.getMenit(): periodeBean2.getMenit()+"")));
                }
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Goes back first and then lets the base class finish up-navigation.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onShowLoading() {
        loadingView.show();
    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
    }

    @Override
    public void onFailure(String msg) {
        // Shows the message in loadingView together with its retry, which repeats the category
        // request.
        loadingView.onError(msg);
    }

    @Override
    public void onUpdateApp() {

    }

    /**
     * Matches the record's category id ignoring case, and the first match wins. With no match,
     * guestCategory stays as it was and categoryTxt is unchanged. The callback then fills the
     * dialog list and calls initInput, and each retry repeats all of this.
     */
    @Override
    public void onCategorySuccess(GuestCategoryResponse datum) {
        Log.d("EditGuestActivity","  "+data.getGuestCategoryId());
        for(GuestCategoryResponse.Datum category : datum.getData()) {
            if(data.getGuestCategoryId().equalsIgnoreCase(category.getGuestCategoryId())){
                this.guestCategory = category;
                categoryTxt.setText(category.getCategoryName());
                break;
            }
        }
        guestCategoryList.clear();
        guestCategoryList.addAll(datum.getData());
        dialogGuestCategory.setupDataCategory(guestCategoryList);
        initInput();
    }

    /**
     * Shapes the form from the stored record without clearing values, unlike checkTipeGuest. It
     * does nothing while guestCategory is null.
     */
    private void initInput(){
        if(guestCategory != null){
            if(guestCategory.getCategoryName().equalsIgnoreCase("staff")){
                dayLayout.setVisibility(View.VISIBLE);
                checkInTxt.setHint(R.string.select_time);
                checkOutTxt.setHint(R.string.select_time);
                // Each saved day checks the first box whose label equals it ignoring case; days
                // matching no label are skipped.
                if(data.getDaysInWeek() !=null){
                    for (GuestListResponse.DaysInWeek days : data.getDaysInWeek()){
                        if(days.getDay().equalsIgnoreCase(checkbox1.getText().toString())){
                            checkbox1.setChecked(true);
                        }else  if(days.getDay().equalsIgnoreCase(checkbox2.getText().toString())){
                            checkbox2.setChecked(true);
                        }else  if(days.getDay().equalsIgnoreCase(checkbox3.getText().toString())){
                            checkbox3.setChecked(true);
                        }else  if(days.getDay().equalsIgnoreCase(checkbox4.getText().toString())){
                            checkbox4.setChecked(true);
                        }else  if(days.getDay().equalsIgnoreCase(checkbox5.getText().toString())){
                            checkbox5.setChecked(true);
                        }else  if(days.getDay().equalsIgnoreCase(checkbox6.getText().toString())){
                            checkbox6.setChecked(true);
                        }else  if(days.getDay().equalsIgnoreCase(checkbox7.getText().toString())){
                            checkbox7.setChecked(true);
                        }
                    }
                }
                try {
                    // Overwrites the date text set in initSetup with HH:mm, so "… 08:30:00" shows
                    // as "08:30". A parse failure on check-in also skips check-out, since both
                    // share one try.
                    checkInTxt.setText(timeFormat.format(dateTimeFormat.parse(data.getCheckinDate())));
                    checkOutTxt.setText(timeFormat.format(dateTimeFormat.parse(data.getCheckoutDate())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }else if(guestCategory.getCategoryName().equalsIgnoreCase("family")){
                permanentLayout.setVisibility(View.VISIBLE);
                permanentCheck.setChecked(data.getPermanent() == 1);
                permanentLayout.setVisibility(data.getPermanent() == 1 ? View.VISIBLE : View.GONE);
                checkInTxt.setHint(R.string.select_date);
                checkOutTxt.setHint(R.string.select_date);
                if(data.getPermanent() == 1){
                    checkInTxt.setEnabled(false);
                    checkOutTxt.setEnabled(false);
                }
            }else{
                checkInTxt.setHint(R.string.select_date);
                checkOutTxt.setHint(R.string.select_date);
            }
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onAddSuccess(AddGuestResponse data) {

    }

    @Override
    public void onEditSuccess() {
        DialogPesan pesan = new DialogPesan(this);
        pesan.setTipePesan(DialogPesan.SUKSES);
        pesan.setPesan(getString(R.string.edit_guest_successfully));
        pesan.setCancelable(false);
        pesan.onSubmit(view -> {
            pesan.dismiss();
            setResult(RESULT_OK);
            finish();
        });
        pesan.show();
    }

    @Override
    public void onErrorGate(String msg) {

    }

    @Override
    public void onGateSuccess(GateListResponse datum) {
        gateList.clear();
        gateList.addAll(datum.getData());
        if(data.getGateAccess() !=null){
            for (GuestListResponse.GateAccess gateAccess : data.getGateAccess()){
                for (int i = 0; i < gateList.size(); i++){
                    if(gateList.get(i).getGateId().equals(gateAccess.getGateId())){
                        gateList.get(i).setSelected(true);
                    }
                }
            }
        }
        adapter.notifyDataChanged();

    }



    @Override
    public void onShowLoadingGate() {

    }

    @Override
    public void onHideLoadingGate() {

    }

    @Override
    public void onMsgOnlyGate(String msg) {

    }

    @Override
    public void onShowProgress() {
        progressDialog.show();
    }

    @Override
    public void onMsgOnly(String msg) {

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
    public void onFinish() {

    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }
}
