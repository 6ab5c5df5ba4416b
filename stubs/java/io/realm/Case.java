/* Stand-in for Realm 0.88 (not served): case sensitivity of string conditions. */
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
