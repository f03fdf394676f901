// Stand-in for Realm's io.realm.RealmConfiguration: names the in-memory store that
// io.realm.Realm opens; Realm's native engine does not load on the JVM.
package io.realm;

/**
 * The store is found by path, the files folder given to Realm.init plus the name, as Realm finds
 * its file. On the JVM the data lives only in memory, for the life of the process.
 */
public class RealmConfiguration {

    private final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    String getPath() {
        return path;
    }

    public static class Builder {

        private final String directory;
        private String name = "default.realm";

        /**
         * @throws IllegalStateException if Realm.init has not run
         */
        public Builder() {
            directory = Realm.filesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            name = filename;
            return this;
        }

        /**
         * Nothing to do: the store keeps no schema on disk, so it never needs a migration.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(RealmStore.path(directory, name));
        }
    }
}
