/*
 * Shows a single-date picker, with an optional time picker, seeded from the PeriodeBean passed in
 * the "tgl" extra. When the user saves, the chosen date, hour and minute are written back into
 * that same bean. The bean is then returned under "tgl" with RESULT_OK and the screen closes. The
 * toolbar title comes from the "title" extra, or from a default string when that extra is absent.
 */
package id.norrolio.essence.feature.calendar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.utilities.WidgetUtils;

import id.norrolio.essence.R;
import id.norrolio.essence.object.PeriodeBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import ru.slybeaver.slycalendarview.SlyCalendarData;
import ru.slybeaver.slycalendarview.SlyCalendarDialog;
import ru.slybeaver.slycalendarview.SlyCalendarView;

public class CalendarActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.slyCalendarView)
    SlyCalendarView slyCalendarView;

    private PeriodeBean periodeBean;
    private SlyCalendarData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }

    private void initSetup() {
        WidgetUtils.transparentTxtBlackToolbar(this);
        // The caller must supply a PeriodeBean with a non-null tglAwal, because both are
        // dereferenced a few lines below without a check.
        periodeBean = (PeriodeBean) getIntent().getSerializableExtra("tgl");
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(title == null ? getString(R.string.select_date) : title);

        data = new SlyCalendarData();
        Calendar calendarDefSelect = Calendar.getInstance();
        calendarDefSelect.setTime(periodeBean.getTglAwal());
        // The minimum date is the current moment, so days before today can't be picked, even when
        // the bean's tglAwal lies in the past.
        data.setMinDate(new Date());
        // Each disable list is copied into the calendar data only when it is non-null and
        // non-empty; otherwise the calendar keeps its own default.
        if (periodeBean.getDisableByDays() != null && !periodeBean.getDisableByDays().isEmpty())
            data.setDisableByDays(new ArrayList<>(periodeBean.getDisableByDays()));
        if (periodeBean.getDisableByDates() != null && !periodeBean.getDisableByDates().isEmpty())
            data.setDisableByDates(new ArrayList<>(periodeBean.getDisableByDates()));
        data.setShowTime(periodeBean.isShowTime());
        // Single-date mode, so only firstDate from the save callback is used and secondDate is
        // ignored.
        data.setSingle(true);

        data.setSelectedStartDate(calendarDefSelect.getTime());
        data.setSelectedHour(periodeBean.getJam());
        data.setSelectedMinutes(periodeBean.getMenit());

        slyCalendarView.setSlyCalendarData(data);
        slyCalendarView.setCallback(new SlyCalendarDialog.Callback() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onDataSelected(Calendar firstDate, Calendar secondDate, int hours, int minutes, boolean black) {
            }

            @Override
            public void onDataSave(Calendar firstDate, Calendar secondDate, int hours, int minutes, boolean black) {
                // The bean received in the intent is updated in place, so its other fields pass
                // back to the caller unchanged.
                periodeBean.setTglAwal(firstDate.getTime());
                periodeBean.setMenit(minutes);
                periodeBean.setJam(hours);
                setResult(RESULT_OK, getIntent().putExtra("tgl", periodeBean));
                finish();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back and finishes with no result set, so the caller receives
        // RESULT_CANCELED.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
