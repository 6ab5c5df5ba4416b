/*
 * Getter and setter pairs for a stored app record's fields: numeric id, name, package name and
 * icon URL, with one realmGet$/realmSet$ pair per field.
 */
package io.realm;

public interface DbAppRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$packageName();
    public void realmSet$packageName(String value);
    public String realmGet$urlIcon();
    public void realmSet$urlIcon(String value);
}
