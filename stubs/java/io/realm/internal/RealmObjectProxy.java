/* Stand-in for Realm 0.88 (not served): only the committed generated proxy uses it. */
package io.realm.internal;

public interface RealmObjectProxy {

    class CacheData<E> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
