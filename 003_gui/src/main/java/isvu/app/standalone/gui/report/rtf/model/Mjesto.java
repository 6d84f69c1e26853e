/*
 * A plain value holder of four strings, set once in the constructor and returned as they are by
 * the getters. There are no setters and no formatting, so joining the parts into an address line
 * is left to the report code that reads them.
 */
package isvu.app.standalone.gui.report.rtf.model;

/**
 * Address of an institution for the RTF reports: street and number, postal code, place and
 * country, as read from the database.
 */
public class Mjesto {
	private String ulicaIBroj;
	private String postanskiBroj;
	private String nazivMjesto;
	private String drzava;
	
	/**
	 * The values are kept as given; callers pass "" for a missing part.
	 */
	public Mjesto(String ulicaIBroj, String postanskiBroj, String nazivMjesto, String drzava) {
		this.ulicaIBroj = ulicaIBroj;
		this.postanskiBroj = postanskiBroj;
		this.nazivMjesto = nazivMjesto;
		this.drzava = drzava;
	}
	
	public String getUlicaIBroj() {
		return ulicaIBroj;
	}
	public String getPostanskiBroj() {
		return postanskiBroj;
	}
	public String getNazivMjesto() {
		return nazivMjesto;
	}
	public String getDrzava() {
		return drzava;
	}
}
