package id.norrolio.essence.realm;

import id.norrolio.essence.database.realm.DepositSaldoRealm;
import id.norrolio.essence.database.realm.NotifcationRealm;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

/**
 * Wraps the default Realm; every query and write goes through the one instance captured at
 * construction.
 */
public class RealmHelper {

    private Realm realm;

    /**
     * Realm instances are thread-confined, so a helper must be used only on the thread that
     * constructed it.
     */
    public RealmHelper() {
        realm = Realm.getDefaultInstance();
    }

    public void simpanDeposit(final DepositSaldoRealm data) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(data);
            }
        });
    }

    public void deleteDeposit(final String id) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(DepositSaldoRealm.class)
                        .equalTo("id", id)
                        .findFirst()
                        .deleteFromRealm();
            }
        });
    }

    /**
     * Returns live managed results, valid only while this Realm stays open and only on its thread;
     * they update as records change.
     */
    public List<DepositSaldoRealm> depositSaldoList() {
        return realm.where(DepositSaldoRealm.class).findAll();
    }

    public DepositSaldoRealm depositSaldo(String id) {
        return realm.where(DepositSaldoRealm.class).equalTo("id", id).findFirst();
    }

    public void saveNotif(NotifcationRealm data) {
        final NotifcationRealm notifcationRealm = data;
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(notifcationRealm);
            }
        });
    }

    /**
     * Counts the records of one type and user still at status 0, meaning those updateNotif has not
     * yet moved to 1.
     */
    public long getNotifUnread(String tipe, String idUser) {
        return realm.where(NotifcationRealm.class)
                .equalTo("tipe", tipe)
                .and()
                .equalTo("idUser", idUser)
                .and()
                .equalTo("status", 0)
                .count();
    }

    public List<NotifcationRealm> getNotifications(String tipe, String idUser) {
        return realm.where(NotifcationRealm.class)
                .equalTo("tipe", tipe)
                .and()
                .equalTo("idUser", idUser)
                .sort("datetime", Sort.DESCENDING)
                .findAll();
    }

    /**
     * Marks every status-0 record of the given type and user as 1 in a single transaction, so the
     * unread count for that pair drops to zero at once.
     */
    public void updateNotif(final String tipe, final String idUser) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<NotifcationRealm> results = realm.where(NotifcationRealm.class)
                        .equalTo("status", 0)
                        .and()
                        .equalTo("tipe", tipe)
                        .and()
                        .equalTo("idUser", idUser)
                        .findAll();

                for (NotifcationRealm notifcationRealm : results) {
                    if (notifcationRealm != null) {
                        notifcationRealm.setStatus(1);
                        realm.copyToRealmOrUpdate(notifcationRealm);
                    }
                }
            }
        });
    }

}
