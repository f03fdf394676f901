/*
 * Pairs a String nominal with an int nominalJual and an int selected value in a Serializable bean.
 */
package id.norrolio.essence.object;

import java.io.Serializable;

public class NominalHargaBean implements Serializable{

    private String nominal;
    private int nominalJual;
    /**
     * Neither constructor sets it, so it stays 0 until setSelected is called; because it is an
     * int, values other than 0 and 1 are accepted.
     */
    private int selected = 0;

    /**
     * Leaves nominalJual at 0.
     */
    public NominalHargaBean(String nominal) {
        this.nominal = nominal;
    }

    public NominalHargaBean(String nominal, int nominalJual) {
        this.nominal = nominal;
        this.nominalJual = nominalJual;
    }

    public String getNominal() {
        return nominal;
    }

    public void setNominal(String nominal) {
        this.nominal = nominal;
    }

    public int getNominalJual() {
        return nominalJual;
    }

    public void setNominalJual(int nominalJual) {
        this.nominalJual = nominalJual;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
