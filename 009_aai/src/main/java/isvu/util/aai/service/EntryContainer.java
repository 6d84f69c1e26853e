/*
 * Keeps four lists of Entry objects: modified, deleted, added and fetched records. Each add method
 * appends to one list, and each getter returns that same live list, so callers see later additions
 * and can change it. Nulls and duplicates are accepted.
 */
package isvu.util.aai.service;

import isvu.util.aai.binding.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Struktura koja sadrži listu izmijenjenih, obrisanih, dodanih i dohvaćenih
 * iz LDAP-a zapisa i entrija.
 */
class EntryContainer {
	List izmjenjeni, obrisani, dodani, dohvaceni;

	/**
	 * All four lists start empty and non-null, so no getter returns null.
	 */
	EntryContainer() {
		izmjenjeni = new ArrayList();
		obrisani = new ArrayList();
		dodani = new ArrayList();
		dohvaceni = new ArrayList();
	}

	void dodajEntryUObrisani(Entry entry) {
		obrisani.add(entry);
	}
	
	void dodajEntryUIzmjenjeni(Entry entry) {
		izmjenjeni.add(entry);
	}

	void dodajEntryUDodani(Entry entry) {
		dodani.add(entry);
	}

	void dodajEntryUDohvaceni(Entry entry) {
		dohvaceni.add(entry);
	}
	
	List getDodani() {
		return dodani;
	}

	List getDohvaceni() {
		return dohvaceni;
	}

	List getIzmjenjeni() {
		return izmjenjeni;
	}

	List getObrisani() {
		return obrisani;
	}
}
