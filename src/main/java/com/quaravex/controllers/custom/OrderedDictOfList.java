/*
 * Keeps an ordered list of entries, each pairing a key with a list of values and an integer sort
 * index. After every set or append the list is re-sorted by that index, so the positional reads
 * getList, getKey and getFirst follow sort order, not insertion order. Keys are found by a linear
 * scan with equals. When the caller gives no index, at() picks one past the highest index in use,
 * which puts the entry last. append merges values into an existing key's list and can trim that
 * list to a maximum length.
 */
package com.quaravex.controllers.custom;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderedDictOfList<K, V> {
    private List<KeyValSort> dict;

    public OrderedDictOfList() {
        dict = new ArrayList<>();
    }

    /**
     * keyIndex is a position in sorted order, not a key; returns null when the position is past
     * the end or its list is empty.
     */
    public V getFirst(int keyIndex) {
        List<V> vals = getList(keyIndex, null);
        if (vals == null || vals.size() == 0)
            return null;
        return vals.get(0);
    }

    List<V> get(K key) {
        for (KeyValSort pair : dict) {
            if (pair.key.equals(key))
                return pair.values;
        }
        return null;
    }

    /**
     * Stores the given list object itself as the key's values. The sort index is always rewritten,
     * so a null at moves an existing key to the end: with indices 0, 1 and 4 in use it gets 5.
     */
    void set(List<V> values, K key, Integer at) {
        int at_ = at(at);
        int cnt = 0;
        for (KeyValSort pair : dict) {
            if (pair.key.equals(key)) {
                dict.get(cnt).values = values;
                dict.get(cnt).sortIndex = at_;
                sort();
                return;
            }
            cnt += 1;
        }
        dict.add(new KeyValSort(key, values, at_));
        sort();
    }

    /**
     * An empty dict yields 0 because max starts at -1.
     */
    private int at(Integer at) {
        if (at != null)
            return at;
        // next index after the highest one in use
        int max = -1;
        for (KeyValSort pair : dict) {
            if (pair.sortIndex > max)
                max = pair.sortIndex;
        }
        max += 1;
        return max;
    }

    int append(List<V> values, K key, Integer at, Integer maxElements) {
        int at_ = at(at);
        int cnt = 0;
        for (KeyValSort pair : dict) {
            if (pair != null) {
                if (pair.key != null) {
                    if (pair.key.equals(key)) {
                        // Extends the stored list in place, so the list object kept by an earlier
                        // set or append receives the new values unless cut has replaced it.
                        dict.get(cnt).values.addAll(values);
                        // A null at keeps the entry's current position; only an explicit index
                        // moves it.
                        dict.get(cnt).sortIndex = at == null ? dict.get(cnt).sortIndex : at_;
                        // cut before sorting, while cnt still points at this entry
                        cut(cnt, maxElements);
                        sort();
                        return at_;
                    }
                }
            }
            cnt += 1;
        }
        dict.add(new KeyValSort(key, values, at_));
        // The new entry is still last before sorting, so size - 1 is its position.
        cut(dict.size() - 1, maxElements);
        sort();
        return at_;
    }

    int append(V value, K key, Integer at, Integer maxElements) {
        List<V> values = new ArrayList<>();
        values.add(value);
        return append(values, key, at, maxElements);
    }

    /**
     * Both branches use the same ascending comparator; List.sort exists only from API level N.
     * Both sorts are stable, so entries with equal indices keep their relative order.
     */
    private void sort() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            dict.sort((obj1, obj2) -> obj1.sortIndex - obj2.sortIndex);
        else {
            Collections.sort(dict, (obj1, obj2) -> obj1.sortIndex - obj2.sortIndex);
        }
    }

    /**
     * Trims only when a limit is given and the list is longer, e.g. 5 values with limit 3 keep the
     * first 3; KeyValSort.cut also ignores a limit of zero or less.
     */
    private void cut(int cnt, Integer maxElements) {
        if (maxElements != null && cnt < dict.size() && maxElements < dict.get(cnt).values.size())
            dict.get(cnt).cut(maxElements);
    }

    public void clear() {
        dict.clear();
    }

    public int keysCount() {
        return dict.size();
    }

    public int valuesCount() {
        int sum = 0;
        for (KeyValSort keyVal : dict)
            sum += keyVal.values.size();
        return sum;
    }

    List<V> getList(int i, List<V> fallback) {
        return i < dict.size() ? dict.get(i).values : fallback;
    }

    private boolean noValuesAt(int i) {
        List<V> vals = getList(i, null);
        return vals == null || vals.size() == 0;
    }

    K getKey(int i, K fallback) {
        return i < dict.size() ? dict.get(i).key : fallback;
    }

    /**
     * Walks from the last sorted position down, skipping empty lists, and returns the final
     * element of the first non-empty one found; null when every list is empty.
     */
    V lastValue() {
        List<V> vals = null;
        for (int i = dict.size() - 1; i >= 0; i--) {
            if (!noValuesAt(i)) {
                vals = dict.get(i).values;
                break;
            }
        }
        return vals != null ? vals.get(vals.size() - 1) : null;
    }

    /**
     * Returns a new flattened list in sort order, so changes to it do not reach the stored lists.
     */
    public Iterable<? extends V> allValues() {
        ArrayList<V> al = new ArrayList<>();
        for (KeyValSort pair : dict)
            al.addAll(pair.values);
        return al;
    }

    private class KeyValSort {
        public K key;
        public List<V> values;
        public int sortIndex;

        public KeyValSort(K k, List<V> vs, int i) {
            this.key = k;
            this.values = vs;
            this.sortIndex = i;
        }

        public void cut(int maxElements) {
            if (maxElements > 0 && maxElements < this.values.size()) {
                // Copying the subList view gives the entry its own storage, separate from the
                // longer list it came from.
                this.values = new ArrayList<>(this.values.subList(0, maxElements));
            }
        }
    }
}
