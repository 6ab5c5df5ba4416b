/*
 * Getter and setter pairs for a stored category record's numeric id and name.
 */
package io.realm;

public interface DbCategoryRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
