package isvu.app.standalone.gui.raspored;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
* Modificirana verzija JComboBox-a koja vezuje dodatne podatke (koji se ne
* ispisuju) uz svaku od stavki (selektiranu) koja se ispisuje. Ti se dodatni
* podaci mogu dobiti po kljucu koji je ispisana stavka, odnosno vezani podatak
* stavke (koja se ispisuje).
*/
public class DataComboBox extends JComboBox {
	
	/**
	* itemData - mapa usporedenih kljuceva (ispisane stavke) i podataka (vezana
	* informacija uz stavku koja se ne ispisuje)
	*/
	HashMap itemData = new HashMap();	// < key:String; data:Object >
	
	/**
	* Konstruktor osnovne klase.
	*/
	public DataComboBox() {
		super();
	}

	/**
	* Konstruktor osnovne klase.
	* @param aModel
	*/
	public DataComboBox(ComboBoxModel aModel) {
		super(aModel);
	}

	/**
	* Konstruktor osnovne klase.
	* @param map mapa usporedenih kljuceva (ispisane stavke) i podataka (vezana
	* informacija uz stavku koja se ne ispisuje)
	*/
	public DataComboBox(HashMap map) {
		super();
		// Map values become the shown items and map keys become their data, so itemData is keyed
		// by the shown value. Two keys with the same value leave only the last key retrievable.
		for (int i = 0; i < map.keySet().toArray().length; i++) {
			Object kljuc = map.keySet().toArray()[i]; 
			Object vrijednost = map.get(kljuc);
			addItem(vrijednost, kljuc);
		}
	}

	/**
	* Konstruktor osnovne klase.
	* @param items dodaje implicitne stavke u kombo
	*/
	public DataComboBox(Object[] items) {
		super(items);
	}

	/**
	* Konstruktor osnovne klase.
	* @param items dodaje implicitne stavke u kombo
	*/
	public DataComboBox(Vector items) {
		super(items);
	}

	/**
	* Dodaje zadanu stavku u combo kutiju s pripadajucim podatkom
	* @param anObject Stavka koja se ispisuje u kutiji
	* @param data Pripadajuci podatak koji se spremi uz stavku za kasniju uporabu
	*/
	public void addItem(Object anObject, Object data) {
		// The shown item is the lookup key, so equal items share one data entry and a later add
		// overwrites the earlier data.
		itemData.put(anObject, data);
		addItem(anObject);
	}
	
	/**
	* Vraca podatak koji je vezan uz zadani item
	* @param item Item koji se trazi
	* @return Vraca podatak koji je vezan uz item u metodi addItem. Ako toga nema,
	* onda vraca NULL.
	*/
	public Object getItemData(Object item) {
		// Returns null for an item that was added without data, for example through the inherited
		// constructors.
		return itemData.get(item);
	}
	
	/**
	* Ubacuje zadanu stavku na zadano mjesto i vezuje uz nju pridruzeni podatak.
	* @param anObject Stavka koja se ubacuje
	* @param data Podatak koji se vezuje za tu stavku (vraca se u metodi getItemData)
	* @param index Pozicija umetka
	*/
	public void insertItemAt(Object anObject, Object data, int index) {
		itemData.put(anObject, data);
		insertItemAt(anObject, index);
	}
	
	/**
	* Uklanja sve stavke / podatke iz kombo kutije. Dodan mehanizam ciscenja
	* HashMap-a s podacima.
	*/
	public void removeAllItems() {
		itemData.clear();
		super.removeAllItems();
	}

	/**
	* Uklanja stavku iz kombo kutije.
	* Dodan mehanizam ciscenja HashMap-a s podacima.
	*/
	public void removeItem(Object anObject) {
		itemData.remove(anObject);
		super.removeItem(anObject);
	}
	
	/**
	* Dohvaca podatak vezan uz trenutno odabranu stavku
	* @return Podatak vezan uz stavku
	*/
	public Object getSelectedData() {
		return getItemData(getSelectedItem());
	}
	
	/**
	* Ogranicava velicinu kombo kutije na predodredjenu.
	*/
	public Dimension getPreferredSize() {
		// The size is fixed at 150x22 whatever the content, and the min and max sizes follow it,
		// so layouts cannot stretch or shrink the box.
		return new java.awt.Dimension(150, 22);
	}
	
	/**
	* Pokrece preferredSize() zbog istog razloga.
	*/
	public Dimension getMaximumSize() {
		return getPreferredSize();
	}
	
	/**
	* Pokrece preferredSize() zbog istog razloga.
	*/
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}
	
	/**
	* Provjerava da li je stavka iz kombo kutije odabrana. Prazna stavka se ne
	* smatra odabranom.
	*/
	public boolean isItemChoosed() {
		if (getSelectedIndex() == -1) {
			return false;
		}
		// Only a blank string counts as no choice. A selected item that is not a String throws
		// ClassCastException here.
		if ((getSelectedItem() != null) && ((String) getSelectedItem()).trim().equals("")) {
			return false;
		}
		return true;
	}
	
	/**
	* metoda kopira podatke iz mape u combo
	*/
	public void addItemsFromMap(Map map) {
		// Same mapping as the map constructor: values are shown and keys are kept as data.
		for (int i = 0; i < map.keySet().toArray().length; i++) {
			Object kljuc = map.keySet().toArray()[i];
			Object vrijednost = map.get(kljuc);
			addItem(vrijednost, kljuc);
		}
	}

	/**
	* metoda kopira podatke iz mape u combo kutiju
	* ispisani items ce biti sortirani po vrijednosti podataka u mapi
	*/
	public void addItemsFromMapSortedByValue(Map map) {
		ArrayList lKljucevi = new ArrayList();
		ArrayList lVrijednosti = new ArrayList();
		
		// ucitaj sve u privremene liste
		for (int i = 0; i < map.keySet().toArray().length; i++) {
			Object kljuc = map.keySet().toArray()[i];
			Object vrijednost = map.get(kljuc);
			lKljucevi.add(kljuc); lVrijednosti.add(vrijednost);
		}
		
		// isortiraj element pripadajuce liste po vrijednosti
		for (int i = 0; i < lVrijednosti.size(); i++) {
			for (int j = 0; j < lVrijednosti.size(); j++) {
				if (lVrijednosti.get(i) instanceof String && 
					((String) lVrijednosti.get(i)).compareTo((String) lVrijednosti.get(j)) < 0) {
					Object t = lVrijednosti.get(i); 
					lVrijednosti.set(i, lVrijednosti.get(j));
					lVrijednosti.set(j, t);
					t = lKljucevi.get(i); 
					lKljucevi.set(i, lKljucevi.get(j));
					lKljucevi.set(j, t);
				} else if (lVrijednosti.get(i) instanceof Number &&
							( ((Number) lVrijednosti.get(i)).longValue() > ((Number) lVrijednosti.get(j)).longValue() )) {
					Object t = lVrijednosti.get(i); 
					lVrijednosti.set(i, lVrijednosti.get(j));
					lVrijednosti.set(j, t);
					t = lKljucevi.get(i); 
					lKljucevi.set(i, lKljucevi.get(j));
					lKljucevi.set(j, t);
				}
			}
		}
		
		// dodaj sve elemente u DataCombo
		for (int i = 0; i < lVrijednosti.size(); i++) {
			// Items are added after the existing ones. This method does not clear the box first.
			addItem(lVrijednosti.get(i), lKljucevi.get(i));
		}
	}
	
	/**
	* setira element koji odgovara datom key-u u mapi
	*/
	public void setSelectedItemByData(Object data) {
		// itemData maps shown item to data, so the first shown item whose data equals the argument
		// is selected.
		Object item = null;
		for (int i = 0; i < getItemCount() && item == null; i++) {
			if (java.util.Objects.equals(data, getItemData(getItemAt(i)))) {
				item = getItemAt(i);
			}
		}
		setSelectedItem(item);
		Object selectedData = itemData.get(data);
	}
}
