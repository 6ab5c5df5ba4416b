/*
 * Getter and setter pairs for a stored media record's numeric id and URL.
 */
package io.realm;

public interface DbMediaRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$url();
    public void realmSet$url(String value);
}
