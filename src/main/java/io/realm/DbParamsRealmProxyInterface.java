/*
 * Getter and setter pairs for both fields, called through casts by the proxy's static helpers.
 */
package io.realm;

public interface DbParamsRealmProxyInterface {
  public String realmGet$paramName();
  public void realmSet$paramName(String value);
  public long realmGet$lastUpdate();
  public void realmSet$lastUpdate(long value);
}
