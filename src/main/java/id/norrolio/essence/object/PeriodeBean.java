/*
 * Groups jam and menit ints, a start Date tglAwal, an int tipe, a flag for showing time, and two
 * optional disable lists. It is a Serializable bean with only getter and setter pairs.
 */
package id.norrolio.essence.object;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PeriodeBean implements Serializable {

    private int jam;
    private int menit;
    /**
     * Stored as the given mutable Date reference, so changing that Date afterwards also changes
     * what getTglAwal returns.
     */
    private Date tglAwal;
    private int tipe;
    /**
     * Defaults to true, so isShowTime returns true until setShowTime(false) is called.
     */
    private boolean isShowTime = true;
    /**
     * Both disable lists start null rather than empty, so callers must check for null before
     * iterating. The setters store the given list reference without copying it, so later changes
     * to that list show through the getter.
     */
    private List<Date> disableByDates = null;
    private List<String> disableByDays = null;

    public int getTipe() {
        return tipe;
    }

    public void setTipe(int tipe) {
        this.tipe = tipe;
    }

    public Date getTglAwal() {
        return tglAwal;
    }

    public void setTglAwal(Date tglAwal) {
        this.tglAwal = tglAwal;
    }

    public int getMenit() {
        return menit;
    }

    public void setMenit(int menit) {
        this.menit = menit;
    }

    public int getJam() {
        return jam;
    }

    public void setJam(int jam) {
        this.jam = jam;
    }

    public List<String> getDisableByDays() {
        return disableByDays;
    }

    public void setDisableByDays(List<String> disableByDays) {
        this.disableByDays = disableByDays;
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    public void setShowTime(boolean showTime) {
        isShowTime = showTime;
    }

    public List<Date> getDisableByDates() {
        return disableByDates;
    }

    public void setDisableByDates(List<Date> disableByDates) {
        this.disableByDates = disableByDates;
    }
}
