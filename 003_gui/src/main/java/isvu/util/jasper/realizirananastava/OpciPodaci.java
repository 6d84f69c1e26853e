/*
 * Holds one teacher's general header data for that teacher's part of a realised-teaching report.
 * Every value is set once in the constructor and read back only through getters, so an instance
 * never changes after it is built.
 */
package isvu.util.jasper.realizirananastava;

/**
 * Opći podaci izvođača nastave koji se ispisuju u zaglavlju njegovog dijela izvještaja o
 * realiziranoj nastavi.
 */
public class OpciPodaci {

	private String oznOsoba;
	private String imeOsoba;
	private String prezOsoba;
	private String ispisTituleOsobe;
	private String oib;
	private String aktivna;
	private String statOsobaUst;
	private String nazZvanje;
	/**
	 * The academic year is a boxed Integer and may be null. The active flag and the status are
	 * kept as raw strings and are not interpreted here.
	 */
	private Integer akGodina;

	/**
	 * Stores each argument unchanged with no validation, so the report receives exactly what the
	 * caller queried.
	 */
	public OpciPodaci(String oznOsoba, String imeOsoba, String prezOsoba, String ispisTituleOsobe, String oib,
			String aktivna, String statOsobaUst, String nazZvanje, Integer akGodina) {
		this.oznOsoba = oznOsoba;
		this.imeOsoba = imeOsoba;
		this.prezOsoba = prezOsoba;
		this.ispisTituleOsobe = ispisTituleOsobe;
		this.oib = oib;
		this.aktivna = aktivna;
		this.statOsobaUst = statOsobaUst;
		this.nazZvanje = nazZvanje;
		this.akGodina = akGodina;
	}

	public String getOznOsoba() {
		return oznOsoba;
	}

	public String getImeOsoba() {
		return imeOsoba;
	}

	public String getPrezOsoba() {
		return prezOsoba;
	}

	public String getIspisTituleOsobe() {
		return ispisTituleOsobe;
	}

	public String getOib() {
		return oib;
	}

	public String getAktivna() {
		return aktivna;
	}

	public String getStatOsobaUst() {
		return statOsobaUst;
	}

	public String getNazZvanje() {
		return nazZvanje;
	}

	public Integer getAkGodina() {
		return akGodina;
	}
}
