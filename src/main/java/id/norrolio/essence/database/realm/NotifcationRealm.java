/*
 * Realm model for one stored notification, keyed by a string id. It holds a subject, content, the
 * user id, a date-time string, a numeric status and a type string. The public accessors go through
 * the realmGet$ and realmSet$ methods of the proxy interface instead of the fields. A proxy
 * instance has its object context injected when it is constructed.
 */
package id.norrolio.essence.database.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.id_norrolio_essence_database_realm_NotifcationRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class NotifcationRealm extends RealmObject
        implements id_norrolio_essence_database_realm_NotifcationRealmRealmProxyInterface {
    /**
     * As the primary key, each id is unique in the table. Saving a second notification with an
     * existing id needs an update write.
     */
    @PrimaryKey
    private String id;
    private String subject;
    private String content;
    private String idUser;
    private String datetime;
    /**
     * Boxed Integer, so the status can be null rather than zero.
     */
    private Integer status;
    private String tipe;

    public NotifcationRealm() {
        // The context is injected only for proxy instances. A notification built with new skips
        // this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getSubject() {
        return realmGet$subject();
    }

    public void setSubject(String subject) {
        realmSet$subject(subject);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public String getIdUser() {
        return realmGet$idUser();
    }

    public void setIdUser(String id_user) {
        // The parameter is named id_user, but it sets the idUser value.
        realmSet$idUser(id_user);
    }

    public String getDatetime() {
        return realmGet$datetime();
    }

    public void setDatetime(String datetime) {
        realmSet$datetime(datetime);
    }

    public Integer getStatus() {
        return realmGet$status();
    }

    public void setStatus(Integer status) {
        realmSet$status(status);
    }

    public String getTipe() {
        return realmGet$tipe();
    }

    public void setTipe(String tipe) {
        realmSet$tipe(tipe);
    }

    /**
     * These methods hold the real storage for an instance created with new. The getters and
     * setters above all route through them.
     */
    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public String realmGet$datetime() {
        return datetime;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$idUser() {
        return idUser;
    }

    @Override
    public Integer realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$subject() {
        return subject;
    }

    @Override
    public String realmGet$tipe() {
        return tipe;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$datetime(String datetime) {
        this.datetime = datetime;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$idUser(String idUser) {
        this.idUser = idUser;
    }

    @Override
    public void realmSet$status(Integer status) {
        this.status = status;
    }

    @Override
    public void realmSet$subject(String subject) {
        this.subject = subject;
    }

    @Override
    public void realmSet$tipe(String tipe) {
        this.tipe = tipe;
    }
}
