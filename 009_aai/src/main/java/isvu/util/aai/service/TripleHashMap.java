package isvu.util.aai.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Kolekcija koja implementira 3 hash map odjednom za isti ključ.
 *
 */
public class TripleHashMap {
	private Map firstMap;
	private Map secondMap;
	private Map thirdMap;
	
	public TripleHashMap() {
		this(5);
	}
	
	/**
	 * size is only the initial capacity of each map.
	 */
	public TripleHashMap(int size) {
		firstMap = new HashMap(size);
		secondMap = new HashMap(size);
		thirdMap = new HashMap(size);
	}
	
	public Map getFirstMap() {
		return firstMap;
	}

	public Map getSecondMap() {
		return secondMap;
	}

	public Map getThirdMap() {
		return thirdMap;
	}

	/**
	 * Upisuje tri vrijednosti za jedan klju&#263;.
	 * @param key klju&#263; za 3 atributa
	 * @param first prvi atribut
	 * @param second drugi atribut
	 * @param third tre&#263;i atribut
	 */
	public void put(Object key, Object first, Object second, Object third) {
		firstMap.put(key, first);
		secondMap.put(key, second);
		thirdMap.put(key, third);
	}
	
	public Object getFirst(Object key) {
		return firstMap.get(key);
	}
	
	public Object getSecond(Object key) {
		return secondMap.get(key);
	}

	public Object getThird(Object key) {
		return thirdMap.get(key);
	}
	
	/**
	 * Checks only the first map, which is enough while the maps are written solely through put;
	 * the map getters allow changes that break this.
	 */
	public boolean containsKey(Object key) {
		return firstMap.containsKey(key);
	}
}
