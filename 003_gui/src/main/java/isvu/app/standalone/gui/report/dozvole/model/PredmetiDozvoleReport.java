/*
 * A read-only row holder: the constructor stores the subject code, subject name and permission
 * text, and the three getters return them unchanged. There are no setters.
 */
package isvu.app.standalone.gui.report.dozvole.model;

/**
 * One subject row of the permissions report; dozvolaZaIzmjenu is the edit-permission flag as text
 * ("D" means the subject may be changed), stored unchecked.
 */
public class PredmetiDozvoleReport {

	private Integer sifraPredmeta;
	private String nazivPredmeta;
	private String dozvolaZaIzmjenu;
	
	public PredmetiDozvoleReport(Integer sifraPredmeta, String nazivPredmeta, String dozvolaZaIzmjenu) {
		this.sifraPredmeta = sifraPredmeta;
		this.nazivPredmeta = nazivPredmeta;
		this.dozvolaZaIzmjenu = dozvolaZaIzmjenu;
	}

	public Integer getSifraPredmeta() {
		return sifraPredmeta;
	}

	public String getNazivPredmeta() {
		return nazivPredmeta;
	}

	public String getDozvolaZaIzmjenu() {
		return dozvolaZaIzmjenu;
	}
	
}
