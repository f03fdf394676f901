/*
 * Describes one selectable payment option as a Serializable bean. It holds a display title, tipe,
 * an int image resource, bank, a selection flag and a payment gateway.
 */
package id.norrolio.essence.object;

import java.io.Serializable;

public class PaymentMethodBean implements Serializable {

    private String title;
    private String tipe;
    private int imgResource;
    /**
     * Starts non-null, so the no-argument and three-argument constructors leave a value that can
     * be compared without a null check. The six-argument constructor overwrites it, even with
     * null.
     */
    private String bank = "";
    private boolean isSelected = false;
    private String paymentGateway;

    public PaymentMethodBean(){}

    public PaymentMethodBean(String title, String tipe, int imgResource){
        this.title = title;
        this.tipe = tipe;
        this.imgResource = imgResource;
    }

    /**
     * paymentGateway comes first here although it is declared last, so the argument order differs
     * from the three-argument constructor. isSelected and paymentGateway are set through their
     * setters, while the other fields are assigned directly.
     */
    public PaymentMethodBean(String paymentGateway, String title, String tipe, int imgResource, String bank, boolean isSelected){
        this.title = title;
        this.tipe = tipe;
        this.imgResource = imgResource;
        this.bank = bank;
        setSelected(isSelected);
        setPaymentGateway(paymentGateway);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public int getImgResource() {
        return imgResource;
    }

    public void setImgResource(int imgResource) {
        this.imgResource = imgResource;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
