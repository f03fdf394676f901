/*
 * Lets the user book one amenity, which arrives as a serialized item in the launching intent. The
 * user picks a date, a package, a time slot and a quantity, then confirms. The flow starts at
 * onCreate, which runs initSetup; initSetup calls initAdapter and setupDialog. Picking a date
 * opens CalendarActivity, and its result makes the presenter fetch slots for that date;
 * onSlotSuccess then rebuilds packages and times through resetData. Picking another package in the
 * dialog goes through refreshData. The fields shared by all these steps are item,
 * packageSlot/slotIndex, timeList, slotSchedule/indexSelect, price/totalBayar and the quantity in
 * totalTxt. Booking validates these fields, asks for confirmation, calls
 * presenter.bookingAmenities, and onBookingSuccess finishes with RESULT_OK.
 */
package id.norrolio.essence.feature.amenities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.appmodule.base.widget.ExpandableTextView;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.calendar.CalendarActivity;
import id.norrolio.essence.feature.dialog.DialogPackageSlot;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.TimeBookingBindView;
import id.norrolio.essence.object.PeriodeBean;
import id.norrolio.essence.pojos.amenities.AmenitiesListResponse;
import id.norrolio.essence.pojos.amenities.SlotListResponse;
import id.norrolio.essence.presenter.amenities.BookingAmenitiesPresenter;
import id.norrolio.essence.utilities.MyTagHandler;
import id.norrolio.essence.utilities.SpacesItemTimeHorizontal;
import id.norrolio.essence.utilities.glidemod.GlideApp;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AmenitiesBookingActivity extends BaseActivity<BookingAmenitiesPresenter> implements BookingAmenitiesPresenter.View {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.titleDateTxt)
    TextView titleDateTxt;
    @BindView(R.id.dateTxt)
    TextView dateTxt;
    @BindView(R.id.packageTxt)
    TextView packageTxt;
    @BindView(R.id.timeRecyclerView)
    RecyclerView timeRecyclerView;
    @BindView(R.id.plusBtn)
    TextView plusBtn;
    @BindView(R.id.minBtn)
    Button minBtn;
    @BindView(R.id.totalTxt)
    TextView totalTxt;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.capacityTxt)
    TextView capacityTxt;
    @BindView(R.id.priceTxt)
    TextView priceTxt;
    @BindView(R.id.totalPayTxt)
    TextView totalPayTxt;
    @BindView(R.id.locationTxt)
    TextView locationTxt;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.contentTxt)
    ExpandableTextView contentTxt;
    @BindView(R.id.dateInput)
    TextInputLayout dateInput;
    @BindView(R.id.packageInput)
    TextInputLayout packageInput;
    @BindView(R.id.timeInput)
    TextInputLayout timeInput;
    @BindView(R.id.msgInput)
    TextInputLayout msgInput;
    @BindView(R.id.bookBtn)
    Button bookBtn;
    @BindView(R.id.emptyPackageTxt)
    TextView emptyPackageTxt;
    @BindView(R.id.packageLayout)
    LinearLayout packageLayout;

    /**
     * periodeBean is sent to CalendarActivity under the extra "tgl", and the bean returned under
     * the same key replaces it.
     */
    private PeriodeBean periodeBean, periodeBeanTmp;
    /**
     * Request code used by startActivityForResult and checked again in onActivityResult.
     */
    private final int REQUEST_TANGGAL = 1;
    /**
     * Unit price of the current package; the total to pay is always price times the quantity in
     * totalTxt.
     */
    private int price;
    private int totalBayar;
    private DecimalFormat df;
    private AmenitiesListResponse.Item item;
    private List<AmenitiesListResponse.FieldSlotDetail> packageList;
    private List<AmenitiesListResponse.SlotSchedule> timeList;
    private BaseRecyclerAdapter timeAdapter;
    private DialogPackageSlot dialogPackageSlot;
    private AmenitiesListResponse.FieldSlotDetail packageSlot;
    /**
     * sdf gives the dd/MMM/yyyy form shown in dateTxt. sdfDate gives the yyyy-MM-dd form used to
     * parse the item's dates and to build bookingDate for the presenter.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy");
    private SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
    private ProgressDialog progressDialog;


    @Override
    protected BookingAmenitiesPresenter initPresenter() {
        return new BookingAmenitiesPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amenities_booking);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {
        df = new DecimalFormat("#,###,###,###");
        progressDialog = new ProgressDialogLoading(this);

        toolbarTransTxtBlack2();

        // The intent must carry the item under "data"; it is dereferenced right away with no null
        // check.
        item = (AmenitiesListResponse.Item) getIntent().getSerializableExtra("data");
        category = getIntent().getStringExtra("category");

        getSupportActionBar().setTitle(item.getName());
        titleTxt.setText(item.getName());
        locationTxt.setText(item.getLocation());
        titleDateTxt.setText(R.string.select_date2);


        GlideApp.with(this)
                .asBitmap()
                .load(item.getPicture())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_picture)
                        .error(R.drawable.default_picture))
                .into(imageView);


        // The three-argument Html.fromHtml with a mode flag exists only from API 24. Older devices
        // use the two-flag-free overload. Both paths pass MyTagHandler for tags the platform
        // parser does not handle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentTxt.setText(Html.fromHtml(item.getDescription(), Html.FROM_HTML_MODE_LEGACY, null, new MyTagHandler()));
        } else {
            contentTxt.setText(Html.fromHtml(item.getDescription(), null, new MyTagHandler()));
        }

        // The starting date is today, with setJam and setMenit set to 0. For "date"-type items the
        // start becomes the first entry of item.getDates(), so that list must not be empty. If
        // that date string fails to parse, today is kept.
        periodeBean = new PeriodeBean();
        periodeBean.setJam(0);
        periodeBean.setMenit(0);
        periodeBean.setTglAwal(new Date());

        if (item.getType() != null && item.getType().equalsIgnoreCase("date")){
            try {
                periodeBean.setTglAwal(sdfDate.parse(item.getDates().get(0).getDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        // The shown text and bookingDate come from the same Date, so both always name the same
        // day.
        dateTxt.setText(sdf.format(periodeBean.getTglAwal()));
        bookingDate = sdfDate.format(periodeBean.getTglAwal());

        initAdapter();

        setupDialog();
    }

    private void initAdapter() {
        timeList = new ArrayList<>();

        // getFieldSlotDetail() must be non-null here because isEmpty() is called on it directly.
        // When packages exist, the first one is preselected, which matches slotIndex's default of
        // 0. When there are none, price stays 0 and the package layout is hidden.
        if (!item.getFieldSlotDetail().isEmpty()){
            emptyPackageTxt.setVisibility(View.GONE);
            timeList.addAll(item.getFieldSlotDetail().get(0).getSlotSchedule());
            packageSlot = item.getFieldSlotDetail().get(0);
            packageTxt.setText(packageSlot.getSlotName());
            priceTxt.setText("Rp " + df.format(packageSlot.getPrice()));
            capacityTxt.setText("" + packageSlot.getSlotCapacity());
            price = packageSlot.getPrice();
        } else {
            emptyPackageTxt.setVisibility(View.VISIBLE);
            packageLayout.setVisibility(View.GONE);
        }


        timeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // timeList is the adapter's backing list. Later code clears and refills this same list
        // instead of replacing it, so the adapter keeps seeing the current times.
        timeAdapter = new BaseRecyclerAdapter(timeList).onCreateVHolder(new TimeBookingBindView());
        timeRecyclerView.setAdapter(timeAdapter);
        timeRecyclerView.addItemDecoration(new SpacesItemTimeHorizontal(getResources().getDimensionPixelSize(R.dimen._8sdp)));


        // A first tap, when indexSelect is null, only marks that slot. A tap on a different slot
        // moves the mark and redraws both rows. A tap on the slot already selected does nothing,
        // so there is no way to deselect. If the quantity already chosen is above the new slot's
        // availability, it resets to 0; for example, 5 chosen with 3 available goes back to 0.
        timeAdapter.setOnItemClicked((view, position, isLongClick, id) -> {
            if (indexSelect != null && indexSelect != position) {
                timeList.get(indexSelect).setSelected(false);
                timeList.get(position).setSelected(true);
                timeAdapter.notifyItemChanged(indexSelect);
                timeAdapter.notifyItemChanged(position);

                slotSchedule = timeList.get(position);
                indexSelect = position;

                // totalTxt only ever holds integers written by this class, so parsing it back is
                // how the current quantity is read.
                if (Integer.parseInt(totalTxt.getText().toString()) > slotSchedule.getAvailable()) {
                    totalTxt.setText("0");
                    totalBayar = 0;
                    totalPayTxt.setText(df.format(totalBayar));
                }

            } else if (indexSelect == null) {
                timeList.get(position).setSelected(true);
                slotSchedule = timeList.get(position);

                timeAdapter.notifyItemChanged(position);

                indexSelect = position;
            }
        });


    }

    private void setupDialog() {
        // packageList is the list object handed to the dialog; resetData clears and refills it
        // when new slots arrive.
        packageList = new ArrayList<>();
        if (item.getFieldSlotDetail() != null)
            packageList.addAll(item.getFieldSlotDetail());

        dialogPackageSlot = new DialogPackageSlot(this);
        dialogPackageSlot.setTitle(getString(R.string.packages));
        dialogPackageSlot.setupData(packageList);
        // The labels update on every pick. refreshData runs only when the index differs from
        // slotIndex, so re-picking the current package keeps the chosen time and quantity. The new
        // price is set inside refreshData, not here.
        dialogPackageSlot.setOnPilihListsner((position, SlotContainerList) -> {
            packageSlot = SlotContainerList;
            packageTxt.setText(SlotContainerList.getSlotName());
            priceTxt.setText("Rp " + df.format(packageSlot.getPrice()));
            capacityTxt.setText("" + packageSlot.getSlotCapacity());

            //refresh
            if (position != slotIndex) {
                slotIndex = position;
                refreshData();
            }

            dialogPackageSlot.dismiss();
        });
    }

    /**
     * Runs after a new date's slots arrive. The response list is copied into item so that later
     * refreshData calls index into the new packages. The first package is selected again and
     * slotIndex goes back to 0 to match it.
     */
    private void resetData(List<AmenitiesListResponse.FieldSlotDetail> fieldSlotDetail) {
        packageList.clear();

        if (fieldSlotDetail != null && !fieldSlotDetail.isEmpty()) {
            item.setFieldSlotDetail(new ArrayList<>(fieldSlotDetail));
            packageList.addAll(item.getFieldSlotDetail());
            
            emptyPackageTxt.setVisibility(View.GONE);

            packageLayout.setVisibility(View.VISIBLE);

            timeList.clear();
            timeList.addAll(packageList.get(0).getSlotSchedule());

            packageSlot = packageList.get(0);
            slotIndex = 0;
            packageTxt.setText(packageSlot.getSlotName());
            priceTxt.setText("Rp " + df.format(packageSlot.getPrice()));
            capacityTxt.setText("" + packageSlot.getSlotCapacity());
            price = packageSlot.getPrice();
            
        } else {
            emptyPackageTxt.setVisibility(View.VISIBLE);
            packageLayout.setVisibility(View.GONE);
        }



        // The dialog is rebuilt with the same pick listener as in setupDialog, so it shows the
        // packages for the new date.
        dialogPackageSlot = new DialogPackageSlot(this);
        dialogPackageSlot.setTitle(getString(R.string.packages));
        dialogPackageSlot.setupData(packageList);
        dialogPackageSlot.setOnPilihListsner((position, SlotContainerList) -> {
            packageSlot = SlotContainerList;
            packageTxt.setText(SlotContainerList.getSlotName());
            priceTxt.setText("Rp " + df.format(packageSlot.getPrice()));
            capacityTxt.setText("" + packageSlot.getSlotCapacity());

            //refresh
            if (position != slotIndex) {
                slotIndex = position;
                refreshData();
            }

            dialogPackageSlot.dismiss();
        });


        // Clearing the time choice and quantity after every reload means a booking cannot carry a
        // slot or quantity chosen for the previous date.
        slotSchedule = null;
        indexSelect = null;
        totalTxt.setText("0");
        totalBayar = 0;
        totalPayTxt.setText(df.format(totalBayar));

        timeAdapter.notifyDataChanged();


    }

    /**
     * Called when the user switches package. The SlotSchedule objects are the ones stored in item,
     * so a selected flag left from an earlier visit to this package would stay. The loop clears
     * those flags so no row looks chosen while indexSelect is null. Price then becomes the new
     * package's price, and the quantity and total go back to 0.
     */
    private void refreshData() {
        timeList.clear();
        indexSelect = null;

        for (int i = 0; i < item.getFieldSlotDetail().get(slotIndex).getSlotSchedule().size(); i++) {
            item.getFieldSlotDetail().get(slotIndex).getSlotSchedule().get(i).setSelected(false);
        }

        timeList.addAll(item.getFieldSlotDetail().get(slotIndex).getSlotSchedule());

        timeAdapter.notifyDataChanged();

        price = item.getFieldSlotDetail().get(slotIndex).getPrice();

        slotSchedule = null;

        totalTxt.setText("0");
        totalBayar = 0;
        totalPayTxt.setText(df.format(totalBayar));


    }

    /**
     * slotSchedule is the chosen time, or null when there is none. The plus button, the time click
     * handler and isValidInput all test null here, which is why indexSelect is an Integer rather
     * than an int. slotIndex is the position of the current package in item.getFieldSlotDetail().
     */
    private AmenitiesListResponse.SlotSchedule slotSchedule;
    private Integer indexSelect;
    private String category;
    private int slotIndex;


    /**
     * One handler serves five views and branches on the clicked view's id.
     */
    @OnClick({R.id.plusBtn, R.id.minBtn, R.id.bookBtn, R.id.dateTxt, R.id.packageBtn})
    void onSubmit(View v) {
        if (v.getId() == R.id.plusBtn) {

            if (slotSchedule == null) {
                showMessage(DialogPesan.WARNING, getString(R.string.select_time_first));
                return;
            }


            // The quantity stops at the slot's availability. For example, at price 25000 with
            // quantity 2 and 4 available, a tap makes the quantity 3 and totalBayar 75000. df
            // prints that with grouping separators taken from the default locale.
            int total = Integer.parseInt(totalTxt.getText().toString());
            if (total >= slotSchedule.getAvailable()) return;

            total = total + 1;
            totalTxt.setText("" + total);

            totalBayar = price * total;
            totalPayTxt.setText(df.format(totalBayar));


        } else if (v.getId() == R.id.minBtn) {

            // The minus button works without a chosen time and never takes the quantity below 0.
            int total = Integer.parseInt(totalTxt.getText().toString());
            if (total > 0) {
                total = total - 1;
                totalTxt.setText("" + total);
                totalBayar = price * total;
                totalPayTxt.setText(df.format(totalBayar));
            }


        } else if (v.getId() == R.id.bookBtn) {
            // The booking request goes out only after the user taps YES. It carries the category,
            // the item id, the yyyy-MM-dd bookingDate, the package slot id, the chosen schedule
            // object and the quantity as text.
            if (!isValidInput()) return;

            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getString(R.string.confirmation));
            alertDialog.setMessage(getString(R.string.proses_to_booking));
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YES",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            presenter.bookingAmenities(category, "" + item.getId(), bookingDate, "" + packageSlot.getSlotId(), slotSchedule, totalTxt.getText().toString());
                        }
                    });

            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();

        } else if (v.getId() == R.id.dateTxt) {

            // For "date"-type items, the item's listed dates are passed as the disable-by-dates
            // list, and any string that fails to parse is skipped. For other items, the day names
            // from getDaysInWeek are passed as the disable-by-days list. Time picking is turned
            // off in both cases.
            if (item.getType() != null && item.getType().equalsIgnoreCase("date")){
                List<Date> disableList = new ArrayList<>();
                for (AmenitiesListResponse.DateDetail date : item.getDates()) {
                    try {
                        disableList.add(sdfDate.parse(date.getDate()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                periodeBean.setDisableByDates(disableList);
            } else {
                List<String> disableList = new ArrayList<>();
                for (AmenitiesListResponse.DaysInWeek day : item.getDaysInWeek()) {
                    disableList.add(day.getDay());
                }
                periodeBean.setDisableByDays(disableList);
            }

            periodeBean.setShowTime(false);
            startActivityForResult(getIntent(CalendarActivity.class).putExtra("tgl", periodeBean).putExtra("title", getString(R.string.booking_date)), REQUEST_TANGGAL);
        } else if (v.getId() == R.id.packageBtn) {
            dialogPackageSlot.show();
        }
    }

    private boolean isValidInput() {
        // Every check runs instead of stopping at the first failure, so all failing fields show
        // their errors together. setErrorEnabled(false) clears an error left from an earlier
        // attempt once that field is fixed.
        boolean valid = true;
        if (dateTxt.getText().toString().isEmpty()) {
            dateInput.setError(getString(R.string.please_select_booking_date));
            valid = false;
        } else {
            dateInput.setErrorEnabled(false);
        }

        if (packageSlot == null) {
            packageInput.setError(getString(R.string.package_not_empty));
            valid = false;
        } else {
            packageInput.setErrorEnabled(false);
        }

        if (indexSelect == null) {
            timeInput.setError(getString(R.string.please_select_time));
            valid = false;
        } else {
            timeInput.setErrorEnabled(false);
        }

        if (totalTxt.getText().equals("0")) {
            msgInput.setError(getString(R.string.please_select_qty));
            valid = false;
        } else {
            msgInput.setErrorEnabled(false);
        }


        return valid;
    }

    private String bookingDate = "";
    private String timeBiiking = "";


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled calendar result leaves the date and slots as they were. A confirmed result
        // updates the shown date, then asks the presenter for slots on that date; the reply
        // arrives in onSlotSuccess.
        if (resultCode == RESULT_OK && requestCode == REQUEST_TANGGAL) {
            periodeBeanTmp = (PeriodeBean) data.getSerializableExtra("tgl");
            periodeBean = (PeriodeBean) data.getSerializableExtra("tgl");
            dateTxt.setText(sdf.format(periodeBean.getTglAwal()));
            // bookingDate takes the chosen date here. It uses the yyyy-MM-dd form sent to the presenter,
            // not the dd/MMM/yyyy form shown on screen.
            bookingDate = sdfDate.format(periodeBean.getTglAwal());
            presenter.getSlotAmenities("" + item.getId(), bookingDate, category);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The back press runs first; the super result is then returned as the handled flag.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onSlotSuccess(SlotListResponse response) {
        // Rebuilds packages, times and quantity from the slots returned for the newly chosen date.
        resetData(response.getFieldSlotDetail());
    }

    @Override
    public void onShowProgress() {
        // progressDialog is the single dialog shared by onShowProgress and onHideProgress, so each
        // show has a matching dismiss on the same object.
        progressDialog.show();
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onErrorMsg(String errorMessage) {
        showMessage(DialogPesan.GAGAL, errorMessage);
    }

    @Override
    public void onHideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onSessionExpired() {
        // Sends the user to LoginActivity when the presenter reports that the session has ended.
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onBookingSuccess() {
        // The success dialog cannot be cancelled, so its button is the only way out. That button
        // returns RESULT_OK to the caller and closes this screen.
        DialogPesan dialogPesan = new DialogPesan(this);
        dialogPesan.setTipePesan(DialogPesan.SUKSES);
        dialogPesan.setPesan(getString(R.string.booking_success_msg));
        dialogPesan.setCancelable(false);
        dialogPesan.onSubmit(v -> {
            dialogPesan.dismiss();
            setResult(RESULT_OK);
            finish();
        });
        dialogPesan.show();
    }
}
