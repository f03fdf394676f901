// Stand-in for the interface Realm's annotation processor generates for NotifcationRealm: its
// realmGet$/realmSet$ accessors, through which the in-memory store (see io.realm.Realm) reads and
// copies the model's fields.
package io.realm;

public interface id_norrolio_essence_database_realm_NotifcationRealmRealmProxyInterface {

    String realmGet$id();

    void realmSet$id(String id);

    String realmGet$subject();

    void realmSet$subject(String subject);

    String realmGet$content();

    void realmSet$content(String content);

    String realmGet$idUser();

    void realmSet$idUser(String idUser);

    String realmGet$datetime();

    void realmSet$datetime(String datetime);

    Integer realmGet$status();

    void realmSet$status(Integer status);

    String realmGet$tipe();

    void realmSet$tipe(String tipe);
}
