// Replacement for SlyCalendarView's ru.slybeaver.slycalendarview.SlyCalendarData (the library is
// not served): what SlyCalendarView offers and starts with.
package ru.slybeaver.slycalendarview;

import java.util.ArrayList;
import java.util.Date;

public class SlyCalendarData {

    private Date minDate;
    private Date selectedStartDate;
    private int selectedHour;
    private int selectedMinutes;
    private boolean showTime;
    private boolean single;
    private ArrayList<Date> disableByDates = new ArrayList<>();
    private ArrayList<String> disableByDays = new ArrayList<>();

    /**
     * Days before this date's day cannot be picked.
     */
    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public void setSelectedStartDate(Date selectedStartDate) {
        this.selectedStartDate = selectedStartDate;
    }

    public void setSelectedHour(int selectedHour) {
        this.selectedHour = selectedHour;
    }

    public void setSelectedMinutes(int selectedMinutes) {
        this.selectedMinutes = selectedMinutes;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    /**
     * true picks one date; false picks a range (a first and a second date).
     */
    public void setSingle(boolean single) {
        this.single = single;
    }

    /**
     * Days that cannot be picked, compared by their calendar day.
     */
    public void setDisableByDates(ArrayList<Date> disableByDates) {
        this.disableByDates = disableByDates;
    }

    /**
     * Weekdays that cannot be picked, by name, ignoring case: full or short names in English, in
     * Indonesian or in the device's language ("Monday", "mon", "Senin"...). Other names are
     * ignored.
     */
    public void setDisableByDays(ArrayList<String> disableByDays) {
        this.disableByDays = disableByDays;
    }

    Date getMinDate() {
        return minDate;
    }

    Date getSelectedStartDate() {
        return selectedStartDate;
    }

    int getSelectedHour() {
        return selectedHour;
    }

    int getSelectedMinutes() {
        return selectedMinutes;
    }

    boolean isShowTime() {
        return showTime;
    }

    boolean isSingle() {
        return single;
    }

    ArrayList<Date> getDisableByDates() {
        return disableByDates;
    }

    ArrayList<String> getDisableByDays() {
        return disableByDays;
    }
}
