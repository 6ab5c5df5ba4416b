/*
 * Getter and setter pairs for a stored content record, covering its numeric id, text fields, type,
 * source fields and links to other records.
 */
package io.realm;

import com.lordavio.moba.data.db.DbApp;
import com.lordavio.moba.data.db.DbCategory;
import com.lordavio.moba.data.db.DbMedia;

public interface DbContentRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$shortDescription();
    public void realmSet$shortDescription(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    /**
     * Single links to one DbMedia and one DbCategory record, unlike apps below, which can hold
     * many.
     */
    public DbMedia realmGet$media();
    public void realmSet$media(DbMedia value);
    public DbCategory realmGet$category();
    public void realmSet$category(DbCategory value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * To-many link, since the content refers to a RealmList of DbApp records.
     */
    public RealmList<DbApp> realmGet$apps();
    public void realmSet$apps(RealmList<DbApp> value);
    public String realmGet$source();
    public void realmSet$source(String value);
    public String realmGet$sourceUrl();
    public void realmSet$sourceUrl(String value);
}
