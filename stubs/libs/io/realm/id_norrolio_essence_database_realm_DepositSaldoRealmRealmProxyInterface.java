// Stand-in for the interface Realm's annotation processor generates for DepositSaldoRealm: its
// realmGet$/realmSet$ accessors, through which the in-memory store (see io.realm.Realm) reads and
// copies the model's fields.
package io.realm;

public interface id_norrolio_essence_database_realm_DepositSaldoRealmRealmProxyInterface {

    String realmGet$id();

    void realmSet$id(String id);

    String realmGet$bank();

    void realmSet$bank(String bank);

    String realmGet$rek();

    void realmSet$rek(String rek);

    String realmGet$nama();

    void realmSet$nama(String nama);

    Double realmGet$nominal();

    void realmSet$nominal(Double nominal);

    String realmGet$email();

    void realmSet$email(String email);

    String realmGet$expired();

    void realmSet$expired(String expired);

    String realmGet$dateTime();

    void realmSet$dateTime(String dateTime);
}
