// Stands in for Realm's internal RealmObjectProxy: marks the generated proxies; CacheData holds detached copies.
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
