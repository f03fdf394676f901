package id.norrolio.essence.object;

import java.io.Serializable;

/**
 * Header of a printed receipt. dateTime is "ddMMyyHHmmss". trxId and invoiceNo are measured when the
 * receipt is laid out, so callers set them ("" when there is none).
 */
public class PrintHeader implements Serializable {

    private String dateTime;
    private String invoiceNo;
    private String trxId;
    private String title;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getTrxId() {
        return trxId;
    }

    public void setTrxId(String trxId) {
        this.trxId = trxId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
