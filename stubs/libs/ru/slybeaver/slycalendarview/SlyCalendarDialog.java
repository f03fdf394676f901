// Replacement for SlyCalendarView's ru.slybeaver.slycalendarview.SlyCalendarDialog (the library is
// not served): only its Callback is used, by SlyCalendarView; the dialog form is not.
package ru.slybeaver.slycalendarview;

import java.util.Calendar;

public final class SlyCalendarDialog {

    private SlyCalendarDialog() {
    }

    /**
     * secondDate is null in single mode and until a range's end is chosen. timeShown tells whether
     * the hours and minutes were on screen to pick.
     */
    public interface Callback {

        void onCancelled();

        void onDataSelected(Calendar firstDate, Calendar secondDate, int hours, int minutes, boolean timeShown);

        void onDataSave(Calendar firstDate, Calendar secondDate, int hours, int minutes, boolean timeShown);
    }
}
