/*
 * Helpers that write database field values into DOM documents, and that collect, in a separate
 * error document, the key values whose name is missing in a given language. Field values are
 * always written as their formatted text with surrounding whitespace trimmed. createErrorDocument
 * makes the error document, and repeated appendNotDescribedValueElement calls then fill it. Those
 * calls need the same four caller-owned maps on every call for one document, so that table, column
 * and case elements are reused and duplicate values are skipped.
 */
package isvu.util;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XMLServices;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Pomoćne metode za izradu XML dokumenata iz podataka baze: elementi i atributi iz polja
 * wrappera te dokument s popisom vrijednosti koje nemaju naziv na jeziku dokumenta.
 */
public class DataSourceServices {

	/**
	 * Vrijednost (npr. šifra ustanove) čiji naziv u stupcu zadane tablice ne postoji na jeziku
	 * dokumenta.
	 */
	public static class NotDescribedValue {

		/**
		 * These fields are read directly by appendNotDescribedValueElement in the outer class; the
		 * class has no getters.
		 */
		private String tablica;
		private String stupac;
		private String stupacML;
		private String oznPadez;
		private String[] kljucniStupci;
		private String[] vrijednostiKljuca;

		/**
		 * @param tablica tablica s nazivom (npr. "orgJed")
		 * @param stupac stupac s nazivom (npr. "nazOrgJed")
		 * @param stupacML stupac višejezičnog opisa u koji se upisuje prijevod
		 * @param oznPadez padež u kojem naziv nedostaje ("no" nominativ, "lo" lokativ...)
		 * @param kljucniStupci stupci ključa retka
		 * @param vrijednostiKljuca vrijednosti ključa, redom kao stupci
		 */
		public NotDescribedValue(String tablica, String stupac, String stupacML, String oznPadez,
				String[] kljucniStupci, String[] vrijednostiKljuca) {
			this.tablica = tablica;
			this.stupac = stupac;
			this.stupacML = stupacML;
			this.oznPadez = oznPadez;
			// The arrays pair by index: the key element loop reads vrijednostiKljuca at every
			// index of kljucniStupci, so it must be at least as long.
			this.kljucniStupci = kljucniStupci;
			this.vrijednostiKljuca = vrijednostiKljuca;
		}
	}

	/**
	 * Stvara prazan dokument pogrešaka: korijen &lt;nedefiniraniNazivi jezik="..."&gt; dobiva
	 * djecu tek kad se doda prva vrijednost bez naziva, pa prazan korijen znači da pogrešaka nema.
	 */
	public static Document createErrorDocument(String oznJezik) throws CustomException {
		Document xmlError = XMLServices.getEmptyDocument();
		Element root = xmlError.createElement("nedefiniraniNazivi");
		root.setAttribute("jezik", oznJezik);
		xmlError.appendChild(root);
		return xmlError;
	}

	/**
	 * Dodaje elementu dijete zadanog imena s formatiranom vrijednošću polja (prazno za NULL).
	 */
	public static void appendChildFromWrapperField(Element parent, WrapperField wfield, String name, Document document) {
		Element child = document.createElement(name);
		// getFormatted is trimmed, so leading and trailing whitespace never reaches the element
		// text.
		child.appendChild(document.createTextNode(wfield.getFormatted().trim()));
		parent.appendChild(child);
	}

	/**
	 * Kao prethodna metoda, a element se zove kao polje.
	 */
	public static void appendChildFromWrapperField(Element parent, WrapperField wfield, Document document) {
		appendChildFromWrapperField(parent, wfield, wfield.getName(), document);
	}

	/**
	 * Dodaje elementu tekst s formatiranom vrijednošću polja (ništa za NULL).
	 */
	public static void appendTextFromWrapperField(Element element, WrapperField wfield, Document document) {
		element.appendChild(document.createTextNode(wfield.getFormatted().trim()));
	}

	/**
	 * Postavlja atribut elementa na formatiranu vrijednost polja (prazno za NULL).
	 */
	public static void appendAttributeFromWrapperField(Element element, WrapperField wfield, String name) {
		element.setAttribute(name, wfield.getFormatted().trim());
	}

	/**
	 * Upisuje vrijednost bez naziva u dokument pogrešaka, grupirano po tablici, stupcu i padežu.
	 * Mape pamte već stvorene elemente (po tablici, stupcu i padežu) i već upisane vrijednosti, pa
	 * se ista vrijednost upisuje samo jednom iako je prijavljena više puta.
	 */
	public static void appendNotDescribedValueElement(Map tablesHashMap, Map columnsHashMap, Map padezHashMap,
			Document xmlError, NotDescribedValue value, Map notDescribedValuesHashMap) {

		// Keys nest as table, table.column and table.column.case, and the value key appends each
		// key value after a bar, e.g. orgJed.nazOrgJed.no|12|3 for key values 12 and 3.
		String tableKey = value.tablica;
		String columnKey = tableKey + "." + value.stupac;
		String padezKey = columnKey + "." + value.oznPadez;
		StringBuffer valueKey = new StringBuffer(padezKey);
		for (int i = 0; i < value.vrijednostiKljuca.length; i++) {
			valueKey.append('|').append(value.vrijednostiKljuca[i]);
		}
		// A value already recorded is ignored before any element is created, so repeated reports
		// add nothing to the document.
		if (notDescribedValuesHashMap.containsKey(valueKey.toString())) {
			return;
		}
		notDescribedValuesHashMap.put(valueKey.toString(), Boolean.TRUE);

		// Each level is looked up in its map and created only on first use, under its parent, so
		// all values below share one table, column and case element; the maps must belong to this
		// same xmlError document.
		Element tablica = (Element) tablesHashMap.get(tableKey);
		if (tablica == null) {
			tablica = xmlError.createElement("tablica");
			tablica.setAttribute("ime", value.tablica);
			// The table element goes under the document's root element, so xmlError must come from
			// createErrorDocument or at least have a root.
			xmlError.getDocumentElement().appendChild(tablica);
			tablesHashMap.put(tableKey, tablica);
		}
		Element stupac = (Element) columnsHashMap.get(columnKey);
		if (stupac == null) {
			stupac = xmlError.createElement("stupac");
			stupac.setAttribute("ime", value.stupac);
			// stupacML comes from the first value reported for the column; later values with a
			// different stupacML do not change it.
			stupac.setAttribute("stupacML", value.stupacML);
			tablica.appendChild(stupac);
			columnsHashMap.put(columnKey, stupac);
		}
		Element padez = (Element) padezHashMap.get(padezKey);
		if (padez == null) {
			padez = xmlError.createElement("padez");
			padez.setAttribute("oznPadez", value.oznPadez);
			stupac.appendChild(padez);
			padezHashMap.put(padezKey, padez);
		}
		// Each value element lists its key as kljuc children, which pair column names with values
		// by index.
		Element vrijednost = xmlError.createElement("vrijednost");
		for (int i = 0; i < value.kljucniStupci.length; i++) {
			Element kljuc = xmlError.createElement("kljuc");
			kljuc.setAttribute("stupac", value.kljucniStupci[i]);
			kljuc.setAttribute("vrijednost", value.vrijednostiKljuca[i]);
			vrijednost.appendChild(kljuc);
		}
		padez.appendChild(vrijednost);
	}
}
