package isvu.app.standalone.gui.util;

import java.util.HashMap;

import javax.swing.DefaultListModel;

/**
 * A special list model in which elements are associated with data objects.
 * The list model holds the elements and a map from each element to its
 * respective data object.
 * 
 */
public class DataListModel extends DefaultListModel {

    /**
     * Maps each list element to its data. Keys follow equals and hashCode, so two equal elements
     * share one data entry.
     */
    private HashMap itemData = new HashMap();

    /**
     * The old element at this index is not removed from the map, so its data stays there.
     */
    public void setElementAt(Object obj, Object data, int index) {
        itemData.put(obj, data);
        setElementAt(obj, index);
    }

    public boolean contains(Object elem) {
        // Checks the map and not the list. An element whose data entry was overwritten or removed
        // gives a different answer here than in the list.
        return itemData.containsKey(elem);
    }

    /**
     * The data is removed first, while the element can still be read at this index.
     */
    public void removeElementAt(int index) {
        itemData.remove(getElementAt(index));
        super.removeElementAt(index);
    }
    
    // elements without data are ignored
    public void insertElementAt(Object obj, int index) {
    }

    // elements without data are ignored
    public void addElement(Object obj) {
    }
    
    public void addElement(Object obj, Object data) {
        itemData.put(obj, data);
        super.addElement(obj);
    }

    public boolean removeElement(Object obj) {
        itemData.remove(obj);
        return super.removeElement(obj);
    }
    
    public void removeAllElements() {
        itemData.clear();
        super.removeAllElements();
    }
    
    /**
     * Goes through the ignored insertElementAt, so nothing is added.
     */
    public void add(int index, Object element) {
        insertElementAt(element, index);
    }

    /**
     * Leaves the data of the removed element in the map, unlike removeElementAt.
     */
    public Object remove(int index) {
        return super.remove(index);
    }
    
    public Object getElementData(Object element) {
        return itemData.get(element);
    }

}
