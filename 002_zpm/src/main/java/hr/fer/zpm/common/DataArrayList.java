/*
 * List over a private ArrayList that adds reflective property queries. Each query takes a map from
 * property name to wanted value, calls the element's public get<name>() method for each key and
 * compares the result with equals. getItemsIntersection keeps elements that match every key;
 * getItemsUnion keeps those that match at least one. Both return null instead of an empty
 * collection when nothing matches.
 */
package hr.fer.zpm.common;

import java.lang.reflect.InvocationTargetException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Klasa ArrayList sa funkcionalnosti koje nudi DataList
 */
public class DataArrayList extends AbstractList implements DataList {
    private ArrayList col;

    /**
     * Copies the given collection, so later changes to it do not affect this list.
     */
    public DataArrayList(Collection col) {
        this.col = new ArrayList(col);
    }

    public Object get(int index) {
        return col.get(index);
    }

    public DataArrayList() {
        col = new ArrayList();
    }

    public int size() {
        return col.size();
    }

    public Iterator iterator() {
        return col.iterator();
    }

    /**
     * Overrides add, whose AbstractList default throws UnsupportedOperationException; set and
     * remove are not overridden, so they still throw.
     */
    public boolean add(Object obj) {
        return col.add(obj);
    }

    /**
     * Dohvati podskup objekata koji zadovoljavaju sva navedena svojstva iz Mape
     *
     * ako nema rezultata vraca null;
     */
    public Collection getItemsIntersection(Map keyMap) {
        Collection rez = new ArrayList();
        Iterator itCol = this.col.iterator();
        try {
            while (itCol.hasNext()) {
                Object obj = itCol.next();
                Iterator it = keyMap.keySet().iterator();
                boolean isEqual = true;
                while (it.hasNext()) {
                    // Keys must be Strings naming the getter suffix; e.g. key "Name" invokes
                    // getName(). A non-String key throws ClassCastException.
                    String key = (String) it.next();
                    Object value = keyMap.get(key);
                    Object objVal = obj.getClass().getMethod("get" + key).invoke(obj);
                    // A null on either side counts as a mismatch, so a null map value never
                    // matches, even when the getter also returns null.
                    if((objVal == null) || (value == null) || (!objVal.equals(value))) {
                        isEqual = false;
                        break;
                    }
                }
                // An empty key map leaves isEqual true, so every element is kept.
                if (isEqual) {
                    rez.add(obj);
                }
            }
            if (rez.isEmpty()) {
                rez = null;
            }
            return rez;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(e.getMessage());
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e.getMessage());
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException(e.getMessage());
        }

    }

    /**
     * Dohvati sve objekte koji zadovoljavaju barem jedno svojstvo iz Mape
     *
     * Svojstvo je zadovoljeno ako je:
     * objValue.equals(mapValueFromTheSameKey)
     *
     * ako nema rezultata vraca null;
     */
    public Collection getItemsUnion(Map keyMap) {
        Collection rez = new ArrayList();
        Iterator itCol = this.col.iterator();
        try {
            while (itCol.hasNext()) {
                Object obj = itCol.next();
                Iterator it = keyMap.keySet().iterator();
                // Starts false, so an empty key map matches nothing and the method returns null.
                boolean isEqual = false;
                while (it.hasNext()) {
                    String key = (String) it.next();
                    Object value = keyMap.get(key);
                    Object objVal = obj.getClass().getMethod("get" + key).invoke(obj);
                    if((objVal != null) && (value != null) && (objVal.equals(value))) {
                        isEqual = true;
                        break;
                    }
                }
                if (isEqual) {
                    rez.add(obj);
                }
            }
            if (rez.isEmpty()) {
                rez = null;
            }
            return rez;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(e.getMessage());
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e.getMessage());
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }
}
