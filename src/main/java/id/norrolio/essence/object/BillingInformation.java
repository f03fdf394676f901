/*
 * Holds one billing record as six String fields. An instance is filled either all at once through
 * the six-argument constructor or one field at a time through setters on a default-constructed
 * instance. Because every field is a String, Java serialization can write and read the whole
 * object.
 */
package id.norrolio.essence.object;

import java.io.Serializable;

public class BillingInformation implements Serializable{

    private String billingInformationId;
    /**
     * Kept as a String, so nothing here does arithmetic or checks its format, and any parsing of
     * the amount is left to the caller.
     */
    private String totalAmount;
    private String produk;
    private String jenisProduk;
    private String kodeProduk;
    private String billingCode;

    /**
     * Leaves every field null until the setters run.
     */
    public BillingInformation() {
    }

    /**
     * All six arguments are Strings, so a swapped argument compiles without error; for example,
     * passing billingCode second would store it in totalAmount.
     */
    public BillingInformation(String billingInformationId, String totalAmount, String produk, String jenisProduk, String kodeProduk, String billingCode) {
        this.billingInformationId = billingInformationId;
        this.totalAmount = totalAmount;
        this.produk = produk;
        this.jenisProduk = jenisProduk;
        this.kodeProduk = kodeProduk;
        this.billingCode = billingCode;
    }

    public String getBillingInformationId() {
        return billingInformationId;
    }

    public void setBillingInformationId(String billingInformationId) {
        this.billingInformationId = billingInformationId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getProduk() {
        return produk;
    }

    public void setProduk(String produk) {
        this.produk = produk;
    }

    public String getJenisProduk() {
        return jenisProduk;
    }

    public void setJenisProduk(String jenisProduk) {
        this.jenisProduk = jenisProduk;
    }

    public String getKodeProduk() {
        return kodeProduk;
    }

    public void setKodeProduk(String kodeProduk) {
        this.kodeProduk = kodeProduk;
    }

    public String getBillingCode() {
        return billingCode;
    }

    public void setBillingCode(String billingCode) {
        this.billingCode = billingCode;
    }
}
