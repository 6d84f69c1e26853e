/*
 * Stores two values per key in two HashMaps that put fills together. containsKey and getFirst read
 * the first map and getSecond reads the second. Both maps are exposed, and changes made through
 * them bypass the paired put.
 */
package hr.fer.zpm.common;

import java.util.HashMap;
import java.util.Map;

public class DoubleHashMap {

    private Map firstMap;
    private Map secondMap;

    public DoubleHashMap() {
        this(5);
    }

    public DoubleHashMap(int size) {
        firstMap = new HashMap(size);
        secondMap = new HashMap(size);
    }

    public Map getFirstMap() {
        return firstMap;
    }

    public Map getSecondMap() {
        return secondMap;
    }

    public void put(Object key, Object first, Object second) {
        firstMap.put(key, first);
        secondMap.put(key, second);
    }

    public Object getFirst(Object key) {
        return firstMap.get(key);
    }

    public Object getSecond(Object key) {
        return secondMap.get(key);
    }

    public boolean containsKey(Object key) {
        return firstMap.containsKey(key);
    }

}
