package isvu.app.standalone.gui.raspored;

import java.util.HashMap;

import javax.swing.DefaultListModel;

/**
* Modificirana verzija DefaultListModela koja vezuje dodatne podatke (koji se ne
* ispisuju) uz svaku od stavki koju ispisuje. Ti se dodatni podaci mogu dobiti 
* po objektu koji je ispisana stavka, odnosno vezani podatak stavke (koja se ispisuje) 
*/
public class DataListModel extends DefaultListModel {
	
	/**
	* itemData - mapa usporedenih kljuceva (ispisane stavke) i podataka (vezana
	* informacija uz stavku koja se ne ispisuje)
	*/
	private HashMap itemData = new HashMap();	// < key:Object>
	
	/**
	 * Data is keyed by the element object, so equal elements share one entry.
	 */
	public void setElementAt(Object obj, Object data, int index) {
		itemData.put(obj, data);
		setElementAt(obj, index);
	}
	
	/**
	 * This checks only elements that were added with data, not the underlying list.
	 */
	public boolean contains(Object elem) {
		return itemData.containsKey(elem);
	}
	
	public void removeElementAt(int index) {
		// The data entry is removed first, while the element is still readable at the index.
		itemData.remove(this.getElementAt(index));
		super.removeElementAt(index);
	}

	// stavke se dodaju samo zajedno s pripadajucim podatkom
	public void insertElementAt(Object obj, int index) {
	}

	// stavke se dodaju samo zajedno s pripadajucim podatkom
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
	 * Because insertElementAt does nothing, this never adds the element.
	 */
	public void add(int index, Object element) {
		insertElementAt(element, index);
	}
	
	/**
	 * This bypasses the override and does not remove the data entry, so itemData keeps it.
	 */
	public Object remove(int index) {
		return super.remove(index);
	}
	
	public Object getElementData(Object element) { 
		return itemData.get(element);
	}
}
