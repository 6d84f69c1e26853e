/*
 * Plain value holder for one report row that pairs the Integer sifraSmjera with the strings
 * nazivSmjer and dozvolaZaIzmjenu; OsobaDozvoleReport.addSmjerovi creates these rows and appends
 * them to smjeroviOsobe.
 */
package isvu.app.standalone.gui.report.dozvole.model;

public class SmjeroviDozvoleReport {

	/**
	 * Boxed Integer, so it may be null if a caller passes null.
	 */
	private Integer sifraSmjera;
	private String nazivSmjer;
	private String dozvolaZaIzmjenu;
	
	public SmjeroviDozvoleReport( Integer sifraSmjera, String nazivSmjer, String dozvolaZaIzmjenu) {
		this.sifraSmjera = sifraSmjera;
		this.nazivSmjer = nazivSmjer;
		this.dozvolaZaIzmjenu = dozvolaZaIzmjenu;
	}

	public Integer getSifraSmjera() {
		return sifraSmjera;
	}

	public void setSifraSmjera(Integer sifraSmjera) {
		this.sifraSmjera = sifraSmjera;
	}

	public String getNazivSmjer() {
		return nazivSmjer;
	}

	public void setNazivSmjer(String nazivSmjer) {
		this.nazivSmjer = nazivSmjer;
	}

	public String getDozvolaZaIzmjenu() {
		return dozvolaZaIzmjenu;
	}

	public void setDozvolaZaIzmjenu(String dozvolaZaIzmjenu) {
		this.dozvolaZaIzmjenu = dozvolaZaIzmjenu;
	}
	
}
