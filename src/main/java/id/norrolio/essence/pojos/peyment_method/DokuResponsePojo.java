/*
 * Holds a parsed payment-method reply. Gson fills the outer status and description strings and a
 * list of Datum entries. Each Datum names a gateway, a data type and a URL, and carries one nested
 * ParamData block of strings with upper-case keys. Data flows one way, from a JSON object through
 * Gson into these fields, and callers read it back through the getters; the setters let code build
 * or change an instance by hand. No field is checked or defaulted, so any key missing from the
 * JSON stays null.
 */
package id.norrolio.essence.pojos.peyment_method;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets an instance and its Datum list go through Java serialization as one object
 * graph.
 */
public class DokuResponsePojo implements Serializable  {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * One element of the "data" array: paramData holds the nested "param_data" object, and url is
     * a separate string beside it.
     */
    public class Datum implements Serializable{
        @SerializedName("payment_gateway")
        @Expose
        private String paymentGateway;
        @SerializedName("typeof_data")
        @Expose
        private String typeofData;
        @SerializedName("param_data")
        @Expose
        private ParamData paramData;
        @SerializedName("url")
        @Expose
        private String url;

        public String getPaymentGateway() {
            return paymentGateway;
        }

        public void setPaymentGateway(String paymentGateway) {
            this.paymentGateway = paymentGateway;
        }

        public String getTypeofData() {
            return typeofData;
        }

        public void setTypeofData(String typeofData) {
            this.typeofData = typeofData;
        }

        public ParamData getParamData() {
            return paramData;
        }

        public void setParamData(ParamData paramData) {
            this.paramData = paramData;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    /**
     * All fields are strings, even AMOUNT and PURCHASEAMOUNT. Gson reads a JSON number into a
     * String field as its literal text, so 10000 arrives as "10000" and 10000.00 as "10000.00",
     * and any arithmetic needs an explicit parse by the caller.
     */
    public class ParamData implements Serializable{
        @SerializedName("MALLID")
        @Expose
        private String mALLID;
        @SerializedName("CHAINMERCHANT")
        @Expose
        private String cHAINMERCHANT;
        @SerializedName("AMOUNT")
        @Expose
        private String aMOUNT;
        @SerializedName("PURCHASEAMOUNT")
        @Expose
        private String pURCHASEAMOUNT;
        @SerializedName("REQUESTDATETIME")
        @Expose
        private String rEQUESTDATETIME;
        @SerializedName("CURRENCY")
        @Expose
        private String cURRENCY;
        @SerializedName("PURCHASECURRENCY")
        @Expose
        private String pURCHASECURRENCY;
        @SerializedName("SESSIONID")
        @Expose
        private String sESSIONID;
        @SerializedName("NAME")
        @Expose
        private String nAME;
        @SerializedName("EMAIL")
        @Expose
        private String eMAIL;
        @SerializedName("TRANSIDMERCHANT")
        @Expose
        private String tRANSIDMERCHANT;
        @SerializedName("WORDS")
        @Expose
        private String wORDS;
        @SerializedName("PAYMENTCHANNEL")
        @Expose
        private String pAYMENTCHANNEL;

        /**
         * Unlike the fields above, this one has a camel-case Java name, yet its JSON key is still
         * the upper-case "SHAREDKEY".
         */
        @SerializedName("SHAREDKEY")
        @Expose
        private String sharedKey;

        public String getMALLID() {
            return mALLID;
        }

        public void setMALLID(String mALLID) {
            this.mALLID = mALLID;
        }

        public String getCHAINMERCHANT() {
            return cHAINMERCHANT;
        }

        public void setCHAINMERCHANT(String cHAINMERCHANT) {
            this.cHAINMERCHANT = cHAINMERCHANT;
        }

        public String getAMOUNT() {
            return aMOUNT;
        }

        public void setAMOUNT(String aMOUNT) {
            this.aMOUNT = aMOUNT;
        }

        public String getPURCHASEAMOUNT() {
            return pURCHASEAMOUNT;
        }

        public void setPURCHASEAMOUNT(String pURCHASEAMOUNT) {
            this.pURCHASEAMOUNT = pURCHASEAMOUNT;
        }

        public String getREQUESTDATETIME() {
            return rEQUESTDATETIME;
        }

        public void setREQUESTDATETIME(String rEQUESTDATETIME) {
            this.rEQUESTDATETIME = rEQUESTDATETIME;
        }

        public String getCURRENCY() {
            return cURRENCY;
        }

        public void setCURRENCY(String cURRENCY) {
            this.cURRENCY = cURRENCY;
        }

        public String getPURCHASECURRENCY() {
            return pURCHASECURRENCY;
        }

        public void setPURCHASECURRENCY(String pURCHASECURRENCY) {
            this.pURCHASECURRENCY = pURCHASECURRENCY;
        }

        public String getSESSIONID() {
            return sESSIONID;
        }

        public void setSESSIONID(String sESSIONID) {
            this.sESSIONID = sESSIONID;
        }

        public String getNAME() {
            return nAME;
        }

        public void setNAME(String nAME) {
            this.nAME = nAME;
        }

        public String getEMAIL() {
            return eMAIL;
        }

        public void setEMAIL(String eMAIL) {
            this.eMAIL = eMAIL;
        }

        public String getTRANSIDMERCHANT() {
            return tRANSIDMERCHANT;
        }

        public void setTRANSIDMERCHANT(String tRANSIDMERCHANT) {
            this.tRANSIDMERCHANT = tRANSIDMERCHANT;
        }

        public String getWORDS() {
            return wORDS;
        }

        public void setWORDS(String wORDS) {
            this.wORDS = wORDS;
        }

        public String getPAYMENTCHANNEL() {
            return pAYMENTCHANNEL;
        }

        public void setPAYMENTCHANNEL(String pAYMENTCHANNEL) {
            this.pAYMENTCHANNEL = pAYMENTCHANNEL;
        }

        /**
         * Returns the value exactly as parsed, or null when the reply carried no "SHAREDKEY" key.
         */
        public String getSharedKey() {
            return sharedKey;
        }

        public void setSharedKey(String sharedKey) {
            this.sharedKey = sharedKey;
        }
    }
}
