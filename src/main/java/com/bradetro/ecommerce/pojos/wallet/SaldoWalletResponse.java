/*
 * Gson target for a wallet reply: a status, a description and a list of Datum entries, each
 * carrying one saldo amount.
 */
package com.bradetro.ecommerce.pojos.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SaldoWalletResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Null when the reply has no "data" key; nothing here limits how many entries it holds.
     */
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

    public class Datum implements Serializable {

        /**
         * Boxed, so a missing or null saldo stays null rather than 0; unboxing it then throws
         * NullPointerException.
         */
        @SerializedName("saldo")
        @Expose
        private Double saldo;

        public Double getSaldo() {
            return saldo;
        }

        public void setSaldo(Double saldo) {
            this.saldo = saldo;
        }
    }
}
