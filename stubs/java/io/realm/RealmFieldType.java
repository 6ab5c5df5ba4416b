/* Stand-in for Realm 0.88 (not served): the column types the generated proxies name. */
package io.realm;

public enum RealmFieldType {
    INTEGER, STRING
}
