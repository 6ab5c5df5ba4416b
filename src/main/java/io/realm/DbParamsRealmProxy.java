/*
 * Binds the DbParams model to a Realm table named "class_DbParams", which has a non-nullable,
 * indexed string primary key paramName and a non-nullable integer lastUpdate. Accessors read and
 * write the proxy's current row through column indices held in DbParamsColumnInfo, which
 * validateTable builds while it checks the stored schema; initTable creates that schema when the
 * table is absent. Objects enter the Realm from a JSON object, a JSON stream or copyOrUpdate,
 * which looks up an existing row by paramName and then either updates that row or copies into a
 * new one. createDetachedCopy goes the other way and produces a standalone DbParams, while
 * equality and hashing use the realm path, table name and row index rather than field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lordavio.moba.data.db.DbParams;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DbParamsRealmProxy extends DbParams
    implements DbParamsRealmProxyInterface, RealmObjectProxy {

  /**
   * Field names in declaration order, returned read-only by getFieldNames.
   */
  private static final List<String> FIELD_NAMES;

  static {
    List<String> fieldNames = new ArrayList<String>() {{
      add("paramName");
      add("lastUpdate");
    }};
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Column indices resolved against the table, so accessors never look up a column by name.
   */
  private final DbParamsColumnInfo columnInfo;

  /**
   * The column info passed in must be a DbParamsColumnInfo or the cast throws ClassCastException;
   * realm and row are assigned afterwards by the caller, as in the static helpers below.
   */
  DbParamsRealmProxy(ColumnInfo columnInfo) {
    this.columnInfo = (DbParamsColumnInfo) columnInfo;
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$paramName() {
    // Every accessor calls checkIfValid before it reads or writes the row.
    this.realm.checkIfValid();
    return (java.lang.String) this.row.getString(columnInfo.paramNameIndex);
  }

  @Override
  public void realmSet$paramName(String value) {
    this.realm.checkIfValid();
    // paramName is the primary key and its column is non-nullable, so null is rejected here before
    // it reaches the row.
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field paramName to null.");
    }
    this.row.setString(columnInfo.paramNameIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$lastUpdate() {
    this.realm.checkIfValid();
    return (long) this.row.getLong(columnInfo.lastUpdateIndex);
  }

  @Override
  public void realmSet$lastUpdate(long value) {
    this.realm.checkIfValid();
    this.row.setLong(columnInfo.lastUpdateIndex, value);
  }

  /**
   * Columns, index and key are set only when the table is absent; an existing table is returned
   * without checking its columns. The search index and primary key come after addColumn because
   * both refer to paramName's column.
   */
  public static Table initTable(ImplicitTransaction transaction) {
    Table table;
    if (!transaction.hasTable("class_DbParams")) {
      table = transaction.getTable("class_DbParams");
      table.addColumn(RealmFieldType.STRING, "paramName", false);
      table.addColumn(RealmFieldType.INTEGER, "lastUpdate", false);
      table.addSearchIndex(table.getColumnIndex("paramName"));
      table.setPrimaryKey("paramName");
    } else {
      table = transaction.getTable("class_DbParams");
    }
    return table;
  }

  /**
   * Checks go from coarse to fine: the table exists, it has exactly two columns, then each field's
   * presence, type and nullability, plus primary key and search index for paramName. Any mismatch
   * throws RealmMigrationNeededException carrying the realm path, and on success the returned
   * column info is what the proxy constructor expects.
   */
  public static DbParamsColumnInfo validateTable(ImplicitTransaction transaction) {
    if (!transaction.hasTable("class_DbParams")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "The DbParams class is missing from the schema for this Realm.");
    }
    Table table = transaction.getTable("class_DbParams");
    if (table.getColumnCount() != 2) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
    }
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    // The column count check above ensures exactly columns 0 and 1 exist, so both names and types
    // are collected.
    for (long i = 0; i < 2; i++) {
      columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    final DbParamsColumnInfo columnInfo = new DbParamsColumnInfo(transaction.getPath(), table);

    if (!columnTypes.containsKey("paramName")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'paramName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("paramName") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'paramName' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.paramNameIndex)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'paramName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'paramName' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
    }
    // Fails when the primary key is unset or sits on another column, since then its index differs
    // from paramName's.
    if (table.getPrimaryKey() != table.getColumnIndex("paramName")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'paramName' in existing Realm file. Add @PrimaryKey.");
    }
    if (!table.hasSearchIndex(table.getColumnIndex("paramName"))) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'paramName' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    if (!columnTypes.containsKey("lastUpdate")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastUpdate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("lastUpdate") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'lastUpdate' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.lastUpdateIndex)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastUpdate' does support null values in the existing Realm file. Use corresponding boxed type for field 'lastUpdate' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
    }
    return columnInfo;
  }

  public static String getTableName() {
    return "class_DbParams";
  }

  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  /**
   * With update true and a non-null paramName, the row holding that key is wrapped in a new proxy;
   * otherwise a row is created, keyed by paramName when the JSON has it. Only fields present in
   * the JSON are then written. For example, {"paramName":"a","lastUpdate":5} with update true and
   * an existing row "a" sets lastUpdate to 5 on that row.
   */
  @SuppressWarnings("cast")
  public static DbParams createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    DbParams obj = null;
    if (update) {
      Table table = realm.getTable(DbParams.class);
      long pkColumnIndex = table.getPrimaryKey();
      if (!json.isNull("paramName")) {
        long rowIndex = table.findFirstString(pkColumnIndex, json.getString("paramName"));
        // findFirstString returns -1 when no row has this key, leaving obj null so a new row is
        // created below.
        if (rowIndex != -1L) {
          obj = new DbParamsRealmProxy(realm.schema.getColumnInfo(DbParams.class));
          obj.realm = realm;
          obj.row = table.getUncheckedRow(rowIndex);
        }
      }
    }
    if (obj == null) {
      if (json.has("paramName")) {
        if (json.isNull("paramName")) {
          obj = (DbParamsRealmProxy) realm.createObject(DbParams.class, null);
        } else {
          obj = (DbParamsRealmProxy) realm.createObject(DbParams.class, json.getString("paramName"));
        }
      } else {
        obj = (DbParamsRealmProxy) realm.createObject(DbParams.class);
      }
    }
    if (json.has("paramName")) {
      if (json.isNull("paramName")) {
        ((DbParamsRealmProxyInterface) obj).realmSet$paramName(null);
      } else {
        ((DbParamsRealmProxyInterface) obj).realmSet$paramName((String) json.getString("paramName"));
      }
    }
    // A JSON null for lastUpdate throws because the column is non-nullable; a missing key leaves
    // the row's value unchanged.
    if (json.has("lastUpdate")) {
      if (json.isNull("lastUpdate")) {
        throw new IllegalArgumentException("Trying to set non-nullable field lastUpdate to null.");
      } else {
        ((DbParamsRealmProxyInterface) obj).realmSet$lastUpdate((long) json.getLong("lastUpdate"));
      }
    }
    return obj;
  }

  /**
   * The object is created before any token is read, without a key, and fields are set in the order
   * their names appear in the stream.
   */
  public static DbParams createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    DbParams obj = realm.createObject(DbParams.class);
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("paramName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((DbParamsRealmProxyInterface) obj).realmSet$paramName(null);
        } else {
          ((DbParamsRealmProxyInterface) obj).realmSet$paramName((String) reader.nextString());
        }
      } else if (name.equals("lastUpdate")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field lastUpdate to null.");
        } else {
          ((DbParamsRealmProxyInterface) obj).realmSet$lastUpdate((long) reader.nextLong());
        }
      } else {
        // Unknown names are skipped so the reader is positioned at the next name.
        reader.skipValue();
      }
    }
    // Consumes the closing brace so the caller's reader continues after this object.
    reader.endObject();
    return obj;
  }

  /**
   * An object already managed by a realm at the same path is returned unchanged. With update true,
   * paramName must be non-null; if a row with that key exists it is wrapped, cached against the
   * source object and overwritten by update, otherwise copy inserts a new row. The cache maps each
   * source object to its managed counterpart.
   */
  public static DbParams copyOrUpdate(Realm realm, DbParams object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
    if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
      return object;
    }
    DbParams realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(DbParams.class);
      long pkColumnIndex = table.getPrimaryKey();
      if (((DbParamsRealmProxyInterface) object).realmGet$paramName() == null) {
        throw new IllegalArgumentException("Primary key value must not be null.");
      }
      long rowIndex = table.findFirstString(pkColumnIndex, ((DbParamsRealmProxyInterface) object).realmGet$paramName());
      if (rowIndex != -1L) {
        realmObject = new DbParamsRealmProxy(realm.schema.getColumnInfo(DbParams.class));
        realmObject.realm = realm;
        realmObject.row = table.getUncheckedRow(rowIndex);
        cache.put(object, (RealmObjectProxy) realmObject);
      } else {
        // No row with this key, so fall back to inserting a copy.
        canUpdate = false;
      }
    }
    if (canUpdate) {
      return update(realm, realmObject, object, cache);
    } else {
      return copy(realm, object, update, cache);
    }
  }

  public static DbParams copy(Realm realm, DbParams newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
    // The row is created with its primary key, and the cache entry is recorded before the
    // remaining fields are copied.
    DbParams realmObject = realm.createObject(DbParams.class, ((DbParamsRealmProxyInterface) newObject).realmGet$paramName());
    cache.put(newObject, (RealmObjectProxy) realmObject);
    ((DbParamsRealmProxyInterface) realmObject).realmSet$paramName(((DbParamsRealmProxyInterface) newObject).realmGet$paramName());
    ((DbParamsRealmProxyInterface) realmObject).realmSet$lastUpdate(((DbParamsRealmProxyInterface) newObject).realmGet$lastUpdate());
    return realmObject;
  }

  /**
   * Returns null past maxDepth or for null input. The cache records the shallowest depth at which
   * each managed object was copied: an entry at the same or a shallower depth is reused as is, one
   * seen only deeper is refilled and its minDepth lowered. For example, cached minDepth 2 with
   * currentDepth 1 refills and sets minDepth to 1, while currentDepth 3 returns the cached copy.
   */
  public static DbParams createDetachedCopy(DbParams realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
    DbParams standaloneObject;
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmObject> cachedObject = cache.get(realmObject);
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (DbParams) cachedObject.object;
      }
      standaloneObject = (DbParams) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    } else {
      standaloneObject = new DbParams();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
    }
    ((DbParamsRealmProxyInterface) standaloneObject).realmSet$paramName(((DbParamsRealmProxyInterface) realmObject).realmGet$paramName());
    ((DbParamsRealmProxyInterface) standaloneObject).realmSet$lastUpdate(((DbParamsRealmProxyInterface) realmObject).realmGet$lastUpdate());
    return standaloneObject;
  }

  /**
   * Only lastUpdate is copied, because paramName is the key used to find realmObject and already
   * matches.
   */
  static DbParams update(Realm realm, DbParams realmObject, DbParams newObject, Map<RealmObject, RealmObjectProxy> cache) {
    ((DbParamsRealmProxyInterface) realmObject).realmSet$lastUpdate(((DbParamsRealmProxyInterface) newObject).realmGet$lastUpdate());
    return realmObject;
  }

  @Override
  public String toString() {
    // Fields of an invalid object cannot be read, so fixed text is returned; a valid one prints
    // like DbParams = [{paramName:a},{lastUpdate:5}].
    if (!isValid()) {
      return "Invalid object";
    }
    return "DbParams = [" +
        "{paramName:" + realmGet$paramName() +
        "}" +
        ",{lastUpdate:" + realmGet$lastUpdate() +
        "}" +
        "]";
  }

  /**
   * Combines realm path, table name and row index with multiplier 31 from a seed of 17, folding
   * the long index by XORing its high and low 32 bits, which uses the same three values as equals.
   */
  @Override
  public int hashCode() {
    String realmName = realm.getPath();
    String tableName = row.getTable().getName();
    long rowIndex = row.getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Equal only when both are exactly DbParamsRealmProxy and point at the same row index of the
   * same table in a realm with the same path; field values are not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    DbParamsRealmProxy aDbParams = (DbParamsRealmProxy)o;

    String path = realm.getPath();
    String otherPath = aDbParams.realm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = row.getTable().getName();
    String otherTableName = aDbParams.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (row.getIndex() != aDbParams.row.getIndex()) return false;

    return true;
  }

  /**
   * Column indices of both fields, resolved once per table and also registered by name through
   * setIndicesMap.
   */
  static final class DbParamsColumnInfo extends ColumnInfo {

    public final long paramNameIndex;
    public final long lastUpdateIndex;

    DbParamsColumnInfo(String path, Table table) {
      final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
      this.paramNameIndex = getValidColumnIndex(path, table, "DbParams", "paramName");
      indicesMap.put("paramName", this.paramNameIndex);

      this.lastUpdateIndex = getValidColumnIndex(path, table, "DbParams", "lastUpdate");
      indicesMap.put("lastUpdate", this.lastUpdateIndex);

      setIndicesMap(indicesMap);
    }
  }

}
