/*
 * Raw HashMap with helpers that store ints boxed as Integer and read them back; the default
 * capacity is 30.
 */
package hr.fer.zpm.common;

import java.util.HashMap;
import java.util.NoSuchElementException;

/**
 * Specijalizirani implementation za String-> int metode.
 * 
 */
public class StringIntHashMap extends HashMap {
	public StringIntHashMap(int initCap) {
		super(initCap);
	}

	public StringIntHashMap() {
		this(30);
	}

	/**
	 * A missing key throws NoSuchElementException; a non-Integer value stored through plain put
	 * fails the cast.
	 */
	public int getInt(String key) throws NoSuchElementException {
		Integer i = (Integer) get(key);
		if (i == null) {
			throw new NoSuchElementException("Nema takvog elementa: " + key);
		}
		return i.intValue();
	}

	public void put(String key, int value) {
		put(key, new Integer(value));
	}
 
}
