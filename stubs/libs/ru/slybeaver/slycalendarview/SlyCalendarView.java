// Replacement for SlyCalendarView's ru.slybeaver.slycalendarview.SlyCalendarView (the library is
// not served): a date (and time) picker built on android.widget.CalendarView, with a cancel and a
// save button.
package ru.slybeaver.slycalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * A disabled day (before the minimum date, on a disabled weekday or date) cannot be picked: the
 * view returns to the day picked before and says the day is not available. In range mode the
 * first tap picks the first date and the next later tap the second; a tap before the first date
 * or after a complete range starts again. Save is enabled once a first date is picked; it and
 * every change of date or time are reported with the dates at the chosen hour and minute.
 */
public class SlyCalendarView extends LinearLayout {

    private static final int TEXT_COLOR = Color.DKGRAY;
    private static final int ERROR_COLOR = 0xFFD32F2F;

    private final CalendarView calendarView;
    private final LinearLayout timeRow;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final TextView statusText;
    private final Button saveButton;

    private SlyCalendarData data = new SlyCalendarData();
    private SlyCalendarDialog.Callback callback;
    private Set<Integer> disabledWeekdays = new HashSet<>();
    private Calendar firstDate;
    private Calendar secondDate;

    public SlyCalendarView(Context context) {
        this(context, null);
    }

    public SlyCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);

        calendarView = new CalendarView(context);
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                onDayPicked(new GregorianCalendar(year, month, dayOfMonth));
            }
        });
        addView(calendarView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        NumberPicker.OnValueChangeListener timeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                reportSelected();
            }
        };
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        };
        hourPicker = new NumberPicker(context);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setFormatter(twoDigits);
        hourPicker.setOnValueChangedListener(timeListener);
        minutePicker = new NumberPicker(context);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setFormatter(twoDigits);
        minutePicker.setOnValueChangedListener(timeListener);
        TextView colon = new TextView(context);
        colon.setText(":");
        colon.setTextColor(Color.BLACK);
        colon.setPadding(padding, 0, padding, 0);
        timeRow = new LinearLayout(context);
        timeRow.setGravity(Gravity.CENTER);
        timeRow.addView(hourPicker);
        timeRow.addView(colon);
        timeRow.addView(minutePicker);
        addView(timeRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        statusText = new TextView(context);
        statusText.setGravity(Gravity.CENTER);
        statusText.setPadding(padding, padding, padding, padding);
        addView(statusText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.onCancelled();
            }
        });
        saveButton = new Button(context);
        saveButton.setText(android.R.string.ok);
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onDataSave(atTime(firstDate), atTime(secondDate),
                            hourPicker.getValue(), minutePicker.getValue(), data.isShowTime());
                }
            }
        });
        buttons.addView(cancelButton);
        buttons.addView(saveButton);
        addView(buttons, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setSlyCalendarData(data);
    }

    public void setCallback(SlyCalendarDialog.Callback callback) {
        this.callback = callback;
    }

    /**
     * Shows the data's start date (moved up to the minimum date if earlier) and time; a start date
     * that is disabled leaves nothing picked.
     */
    public void setSlyCalendarData(SlyCalendarData data) {
        this.data = data;
        disabledWeekdays = weekdays(data.getDisableByDays());
        Calendar minDay = data.getMinDate() == null ? null : dayOf(data.getMinDate());
        if (minDay != null) calendarView.setMinDate(minDay.getTimeInMillis());

        Calendar start = dayOf(data.getSelectedStartDate() == null ? new Date() : data.getSelectedStartDate());
        if (minDay != null && start.before(minDay)) start = minDay;
        calendarView.setDate(start.getTimeInMillis(), false, true);
        hourPicker.setValue(data.getSelectedHour());
        minutePicker.setValue(data.getSelectedMinutes());
        timeRow.setVisibility(data.isShowTime() ? VISIBLE : GONE);

        firstDate = isDisabled(start) ? null : start;
        secondDate = null;
        showSelection();
    }

    private void onDayPicked(Calendar day) {
        if (isDisabled(day)) {
            if (firstDate != null) calendarView.setDate(firstDate.getTimeInMillis(), false, true);
            statusText.setTextColor(ERROR_COLOR);
            statusText.setText(format(day) + " is not available");
            return;
        }
        if (data.isSingle() || firstDate == null || secondDate != null || day.before(firstDate)) {
            firstDate = day;
            secondDate = null;
        } else {
            secondDate = day;
        }
        showSelection();
        reportSelected();
    }

    private void reportSelected() {
        if (callback != null && firstDate != null) {
            callback.onDataSelected(atTime(firstDate), atTime(secondDate),
                    hourPicker.getValue(), minutePicker.getValue(), data.isShowTime());
        }
    }

    private void showSelection() {
        statusText.setTextColor(TEXT_COLOR);
        if (firstDate == null) {
            statusText.setText("Pick a date");
        } else if (secondDate == null) {
            statusText.setText(format(firstDate));
        } else {
            statusText.setText(format(firstDate) + " - " + format(secondDate));
        }
        saveButton.setEnabled(firstDate != null);
    }

    private boolean isDisabled(Calendar day) {
        if (data.getMinDate() != null && day.before(dayOf(data.getMinDate()))) return true;
        if (disabledWeekdays.contains(day.get(Calendar.DAY_OF_WEEK))) return true;
        if (data.getDisableByDates() != null) {
            for (Date date : data.getDisableByDates()) {
                if (date != null && dayOf(date).equals(day)) return true;
            }
        }
        return false;
    }

    private Calendar atTime(Calendar day) {
        if (day == null) return null;
        Calendar time = (Calendar) day.clone();
        time.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        time.set(Calendar.MINUTE, minutePicker.getValue());
        return time;
    }

    private static Calendar dayOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    private static String format(Calendar day) {
        return DateFormat.getDateInstance(DateFormat.LONG).format(day.getTime());
    }

    private static Set<Integer> weekdays(List<String> names) {
        Set<Integer> days = new HashSet<>();
        if (names == null) return days;
        Locale[] locales = {Locale.ENGLISH, new Locale("id"), Locale.getDefault()};
        for (String name : names) {
            if (name == null) continue;
            String wanted = name.trim();
            for (Locale locale : locales) {
                DateFormatSymbols symbols = DateFormatSymbols.getInstance(locale);
                for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
                    if (wanted.equalsIgnoreCase(symbols.getWeekdays()[day])
                            || wanted.equalsIgnoreCase(symbols.getShortWeekdays()[day])) {
                        days.add(day);
                    }
                }
            }
        }
        return days;
    }
}
