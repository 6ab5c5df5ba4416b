/*
 * Lazily created singleton that holds the shared Database singleton.
 */
package com.lordavio.moba.data.db;

public class DbDatasource {

    private static DbDatasource INSTANCE;
    private Database            db;

    /**
     * Calls Database.getInstance, so building this also opens the shared Database if it does not
     * exist yet.
     */
    public DbDatasource() {
        this.db = Database.getInstance();
    }

    public static DbDatasource getInstance() {
        if ( INSTANCE == null ) {
            INSTANCE = new DbDatasource();
        }
        return INSTANCE;
    }

}
