/*
 * Realm model for one stored deposit record, keyed by a string id. It holds bank, account and name
 * text, a nominal amount, an email, and expiry and date-time strings. Every public getter and
 * setter goes through the matching realmGet$ or realmSet$ method of the proxy interface instead of
 * using the field directly, so an implementation that overrides those methods is the one that
 * runs. The constructor injects the object context only when the instance is a RealmObjectProxy.
 */
package id.norrolio.essence.database.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.id_norrolio_essence_database_realm_DepositSaldoRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DepositSaldoRealm extends RealmObject
        implements id_norrolio_essence_database_realm_DepositSaldoRealmRealmProxyInterface {
    /**
     * As the primary key, each id is unique in the table. Inserting a second object with the same
     * id fails unless it is written as an update.
     */
    @PrimaryKey
    private String id;
    private String bank;
    private String rek;
    private String nama;
    /**
     * Boxed Double, so a record can have no amount (null) instead of zero.
     */
    private Double nominal;
    private String email;
    private String expired;
    private String dateTime;

    public DepositSaldoRealm() {
        // Only a proxy instance has a Realm context to inject. A plain new object skips this step
        // and stays unattached until it is copied into a Realm.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        // Reads through the interface method rather than the field, so plain and proxy instances
        // share one code path.
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getBank() {
        return realmGet$bank();
    }

    public void setBank(String bank) {
        realmSet$bank(bank);
    }

    public String getRek() {
        return realmGet$rek();
    }

    public void setRek(String rek) {
        realmSet$rek(rek);
    }

    public String getNama() {
        return realmGet$nama();
    }

    public void setNama(String nama) {
        realmSet$nama(nama);
    }

    public Double getNominal() {
        return realmGet$nominal();
    }

    public void setNominal(Double nominal) {
        realmSet$nominal(nominal);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getExpired() {
        return realmGet$expired();
    }

    public void setExpired(String expired) {
        realmSet$expired(expired);
    }

    public String getDateTime() {
        return realmGet$dateTime();
    }

    public void setDateTime(String dateTime) {
        realmSet$dateTime(dateTime);
    }

    /**
     * The interface methods below read and write the plain fields, which is what a standalone
     * object created with new uses.
     */
    @Override
    public String realmGet$bank() {
        return bank;
    }

    @Override
    public String realmGet$dateTime() {
        return dateTime;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$expired() {
        return expired;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$nama() {
        return nama;
    }

    @Override
    public Double realmGet$nominal() {
        return nominal;
    }

    @Override
    public String realmGet$rek() {
        return rek;
    }

    @Override
    public void realmSet$bank(String bank) {
        this.bank = bank;
    }

    @Override
    public void realmSet$dateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$expired(String expired) {
        this.expired = expired;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$nama(String nama) {
        this.nama = nama;
    }

    @Override
    public void realmSet$nominal(Double nominal) {
        this.nominal = nominal;
    }

    @Override
    public void realmSet$rek(String rek) {
        this.rek = rek;
    }
}
