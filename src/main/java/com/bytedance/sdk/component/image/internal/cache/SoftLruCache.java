package com.bytedance.sdk.component.image.internal.cache;

import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * LRU cache whose values are held softly, so the collector may clear them. Entries whose value has
 * been cleared still occupy map slots and count toward size until they are found and dropped.
 */
public class SoftLruCache<K, V> {
    private int createCount;
    private int evictionCount;
    private int hitCount;
    private int missCount;
    // size of the cache in units. Not necessarily the number of elements.
    private int maxSize;
    private int putCount;
    private int size;

    private final LinkedHashMap<K, SoftReference<V>> map;

    public SoftLruCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        // Access order is set to true, so get moves an entry to the tail and the iterator's first
        // entry is the least recently used one.
        this.map = new LinkedHashMap<K, SoftReference<V>>(0, 0.75f, true);
    }

    /**
     * Returns the size of the entry for {@code key} and {@code value} in user-defined units. The
     * default implementation returns 1 so that size is the number of entries and max size is the
     * maximum number of entries.
     * <p/>
     * <p>An entry's size must not change while it is in the cache.
     */
    public int sizeOf(K key, V value) {
        return 1;
    }

    private int safeSizeOf(K key, V value) {
        int result = sizeOf(key, value);
        if (result < 0) {
            throw new IllegalStateException("Negative size: " + key + "=" + value);
        }
        return result;
    }

    /**
     * Returns the number of times {@link #create(Object)} returned a value.
     */
    public final synchronized int createCount() {
        return createCount;
    }

    /**
     * A convenience to remove all elements from the cache.
     */
    public final void evictAll() {
        // A size of zero is not above 0, so 0 alone would stop while zero-sized entries remain; -1
        // forces every entry out.
        trimToSize(-1); // -1 will evict 0-sized elements
    }

    /**
     * Returns the number of values that have been evicted.
     */
    public final synchronized int evictionCount() {
        return evictionCount;
    }

    public final V get(K key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }

        V mapValue;
        synchronized (this) {
            SoftReference<V> valueRef = map.get(key);
            if (valueRef != null) {
                mapValue = valueRef.get();
                if (mapValue != null) {
                    hitCount++;
                    return mapValue;
                } else {
                    // The value was collected, so the stale slot is dropped. Its units are not
                    // subtracted from size because the value is no longer available to measure.
                    map.remove(key);
                }
            } else {
                mapValue = null;
            }
            missCount++;
        }

        // don't worry if the creation takes some time.
        V createdValue = create(key);
        if (createdValue == null) {
            return null;
        }

        synchronized (this) {
            createCount++;
            SoftReference<V> valueRef = map.put(key, new SoftReference<>(createdValue));
            if (valueRef != null) {
                mapValue = valueRef.get();
            }

            // Another thread stored a value while create ran. That value is kept and the created
            // one is reported as removed.
            if (mapValue != null) {
                // There was a conflict so undo that last put
                map.put(key, valueRef);
            } else {
                size += safeSizeOf(key, createdValue);
            }
        }

        if (mapValue != null) {
            entryRemoved(false, key, createdValue, mapValue);
            return mapValue;
        } else {
            trimToSize(maxSize);
            return createdValue;
        }
    }

    /**
     * Returns the number of times {@link #get} returned a value that was already present in the
     * cache.
     */
    public final synchronized int hitCount() {
        return hitCount;
    }

    /**
     * Returns the maximum number of entries that this cache will hold.
     */
    public final synchronized int maxSize() {
        return maxSize;
    }

    /**
     * Returns the number of times {@link #get} could not find a value.
     */
    public final synchronized int missCount() {
        return missCount;
    }

    /**
     * Caches {@code value} for {@code key}. The value is moved to the head of the queue.
     *
     * @return the previous value mapped by {@code key}.
     */
    public final V put(K key, V value) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }

        V previous = null;
        synchronized (this) {
            putCount++;
            // The new value is counted before the old one is subtracted; a replaced value that was
            // already collected is never subtracted.
            size += safeSizeOf(key, value);
            SoftReference<V> valueRef = map.put(key, new SoftReference<>(value));
            if (valueRef != null) {
                previous = valueRef.get();
                if (previous != null) {
                    size -= safeSizeOf(key, previous);
                }
            }
        }

        if (previous != null) {
            entryRemoved(false, key, previous, value);
        }

        trimToSize(maxSize);
        return previous;
    }

    /**
     * Returns the number of times {@link #put} was called.
     */
    public final synchronized int putCount() {
        return putCount;
    }

    /**
     * Removes the entry for {@code key} if it exists.
     *
     * @return the previous value mapped by {@code key}.
     */
    public final V remove(K key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }

        V previous = null;
        synchronized (this) {
            SoftReference<V> valueRef = map.remove(key);
            if (valueRef != null) {
                previous = valueRef.get();
                if (previous != null) {
                    size -= safeSizeOf(key, previous);
                }
            }
        }

        if (previous != null) {
            entryRemoved(false, key, previous, null);
        }

        return previous;
    }

    /**
     * Sets the size of the cache.
     */
    public void resize(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }

        synchronized (this) {
            this.maxSize = maxSize;
        }
        trimToSize(maxSize);
    }

    /**
     * For caches that do not override {@link #sizeOf}, this returns the number of entries in the
     * cache. For all other caches, this returns the sum of the sizes of the entries in this cache.
     */
    public final synchronized int size() {
        return size;
    }

    @Override
    public final synchronized String toString() {
        int accesses = hitCount + missCount;
        int hitPercent = accesses != 0 ? (100 * hitCount / accesses) : 0;
        return String.format(
                "LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]", maxSize, hitCount, missCount, hitPercent);
    }

    public void trimToSize(int maxSize) {
        K eldest;

        SoftReference<V> valueRef;
        V proxyValue = null;
        while (true) {
            synchronized (this) {
                // Size can drift from the map's contents when collected values are not subtracted,
                // or when a negative sizeOf throws. A negative size or a non-empty size with an
                // empty map resets the whole cache.
                if (size < 0 || (map.isEmpty() && size != 0)) {
                    // oom maybe occured, clear cache
                    Log.e("LruCache", "oom maybe occured, clear cache. size= " + size + ", maxSize: " + maxSize);
                    size = 0;
                    map.clear();
                    break;
                }

                if (size <= maxSize || map.isEmpty()) {
                    break;
                }

                // In access order, the first entry is the least recently used one.
                Map.Entry<K, SoftReference<V>> toEvict = map.entrySet().iterator().next();
                if (toEvict == null) {
                    break;
                }

                eldest = toEvict.getKey();
                valueRef = toEvict.getValue();
                map.remove(eldest);
                if (valueRef != null) {
                    proxyValue = valueRef.get();
                    // The value may already be cleared, in which case sizeOf receives null. The
                    // default sizeOf still counts it as 1.
                    size -= safeSizeOf(eldest, proxyValue);
                } else {
                    proxyValue = null;
                }

                evictionCount++;
            }
            // Called outside the lock; oldValue may be null if the soft reference had already been
            // cleared.
            entryRemoved(true, eldest, proxyValue, null);
        }
    }

    /**
     * Called for entries that have been evicted or removed. This method is invoked when a value is
     * evicted to make space, removed by a call to {@link #remove}, or replaced by a call to {@link
     * #put}. The default implementation does nothing.
     *
     * <p>The method is called without synchronization: other threads may access the cache while this
     * method is executing.
     *
     * @param evicted  true if the entry is being removed to make space, false if the removal was
     *                 caused by a {@link #put} or {@link #remove}.
     * @param newValue the new value for {@code key}, if it exists. If non-null, this removal was
     *                 caused by a {@link #put}. Otherwise it was caused by an eviction or a {@link
     *                 #remove}.
     */
    public void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
    }

    /**
     * Called after a cache miss to compute a value for the corresponding key. Returns the computed
     * value or null if no value can be computed. The default implementation returns null.
     *
     * <p>The method is called without synchronization: other threads may access the cache while this
     * method is executing.
     *
     * <p>If a value for {@code key} exists in the cache when this method returns, the created value
     * will be released with {@link #entryRemoved} and discarded. This can occur when multiple threads
     * request the same key at the same time (causing multiple values to be created), or when one
     * thread calls {@link #put} while another is creating a value for the same key.
     */
    public V create(K key) {
        return null;
    }
}
