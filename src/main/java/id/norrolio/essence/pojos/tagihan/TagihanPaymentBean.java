/*
 * Holds the details of one payment request as plain strings and can be serialized as a unit. The
 * 14-argument constructor fills every field except the five cc fields. The cc fields start as
 * empty strings and change only through their setters. The no-argument constructor leaves every
 * non-cc field null for callers to fill through setters. Getters and setters store and return the
 * given reference with no validation, trimming or conversion.
 */
package id.norrolio.essence.pojos.tagihan;

import java.io.Serializable;

public class TagihanPaymentBean implements Serializable {
    /**
     * amount is kept as a String, so nothing here parses or checks it; whatever text the caller
     * supplies is stored and returned exactly.
     */
    private String amount, destinasiKategori, destinasiId, destinationType;
    private String destinasiNama, bank, tipePembayaran, keterangan, adminMerchantMobileName;
    private String merchantId, senderName, senderId, senderMobileType, adminMerchantName;

    /**
     * The cc fields default to "" rather than null, so their getters return "" when never set. The
     * other fields return null after the no-argument constructor.
     */
    private String ccNama = "", ccCardNumber = "", ccCardExpMonth = "", ccCardExpYear = "", ccCvv = "";

    /**
     * Every non-cc field stays null until its setter is called; only the cc fields have initial
     * values.
     */
    public TagihanPaymentBean() {
    }

    /**
     * All fourteen parameters are Strings taken by position, in the same order the fields are
     * declared above. Swapping two arguments still compiles and silently stores each value in the
     * wrong field.
     */
    public TagihanPaymentBean(String amount, String destinasiKategori, String destinasiId, String destinationType, String destinasiNama, String bank, String tipePembayaran,
                              String keterangan, String adminMerchantMobileName, String merchantId, String senderName, String senderId,
                              String senderMobileType, String adminMerchantName) {
        this.amount = amount;
        this.destinasiKategori = destinasiKategori;
        this.destinasiId = destinasiId;
        this.destinationType = destinationType;
        this.destinasiNama = destinasiNama;
        this.bank = bank;
        this.tipePembayaran = tipePembayaran;
        this.keterangan = keterangan;
        this.adminMerchantMobileName = adminMerchantMobileName;
        this.merchantId = merchantId;
        this.senderName = senderName;
        this.senderId = senderId;
        this.senderMobileType = senderMobileType;
        this.adminMerchantName = adminMerchantName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDestinasiKategori() {
        return destinasiKategori;
    }

    public void setDestinasiKategori(String destinasiKategori) {
        this.destinasiKategori = destinasiKategori;
    }

    public String getDestinasiId() {
        return destinasiId;
    }

    public void setDestinasiId(String destinasiId) {
        this.destinasiId = destinasiId;
    }

    public String getDestinationType() {
        return destinationType;
    }

    public void setDestinationType(String destinationType) {
        this.destinationType = destinationType;
    }

    public String getDestinasiNama() {
        return destinasiNama;
    }

    public void setDestinasiNama(String destinasiNama) {
        this.destinasiNama = destinasiNama;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getTipePembayaran() {
        return tipePembayaran;
    }

    public void setTipePembayaran(String tipePembayaran) {
        this.tipePembayaran = tipePembayaran;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getAdminMerchantMobileName() {
        return adminMerchantMobileName;
    }

    public void setAdminMerchantMobileName(String adminMerchantMobileName) {
        this.adminMerchantMobileName = adminMerchantMobileName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderMobileType() {
        return senderMobileType;
    }

    public void setSenderMobileType(String senderMobileType) {
        this.senderMobileType = senderMobileType;
    }

    public String getAdminMerchantName() {
        return adminMerchantName;
    }

    public void setAdminMerchantName(String adminMerchantName) {
        this.adminMerchantName = adminMerchantName;
    }

    /**
     * The cc setters accept null, which replaces the "" default, so a caller that reads these back
     * cannot rely on a non-null value after a set.
     */
    public String getCcNama() {
        return ccNama;
    }

    public void setCcNama(String ccNama) {
        this.ccNama = ccNama;
    }

    public String getCcCardNumber() {
        return ccCardNumber;
    }

    public void setCcCardNumber(String ccCardNumber) {
        this.ccCardNumber = ccCardNumber;
    }

    public String getCcCardExpMonth() {
        return ccCardExpMonth;
    }

    public void setCcCardExpMonth(String ccCardExpMonth) {
        this.ccCardExpMonth = ccCardExpMonth;
    }

    public String getCcCardExpYear() {
        return ccCardExpYear;
    }

    public void setCcCardExpYear(String ccCardExpYear) {
        this.ccCardExpYear = ccCardExpYear;
    }

    public String getCcCvv() {
        return ccCvv;
    }

    public void setCcCvv(String ccCvv) {
        this.ccCvv = ccCvv;
    }
}
