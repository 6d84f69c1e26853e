/*
 * Describes one study programme for a report: institution name, date, dean, study name, type,
 * kind, place of delivery and a list of direction codes. The constructor gives non-null defaults
 * to some fields only, so nazivUstanove, datum and nazivStudija stay null until set.
 */
package isvu.app.standalone.gui.report.MZOS.model;

import java.util.ArrayList;
import java.util.List;

public class Studij {
	private String nazivUstanove;
	private String datum;
	private Dekan dekan;
	private String nazivStudija;
	private String tipStudija;
	private String vrstaStudija;
	private String mjestoIzvodjenja;
	/**
	 * Raw List with no element type, so anything can be stored and readers must cast each element.
	 */
	private List sifreSmjerova;
	
	public Studij() {
		initDefaults();
	}

	public String getDatum() {
		return datum;
	}

	public void setDatum(String datum) {
		this.datum = datum;
	}

	public Dekan getDekan() {
		return dekan;
	}

	public void setDekan(Dekan dekan) {
		this.dekan = dekan;
	}

	public String getMjestoIzvodjenja() {
		return mjestoIzvodjenja;
	}

	public void setMjestoIzvodjenja(String mjestoIzvodjenja) {
		this.mjestoIzvodjenja = mjestoIzvodjenja;
	}

	public String getNazivStudija() {
		return nazivStudija;
	}

	public void setNazivStudija(String nazivStudija) {
		this.nazivStudija = nazivStudija;
	}

	public String getNazivUstanove() {
		return nazivUstanove;
	}

	public void setNazivUstanove(String nazivUstanove) {
		this.nazivUstanove = nazivUstanove;
	}

	public String getTipStudija() {
		return tipStudija;
	}

	public void setTipStudija(String tipStudija) {
		this.tipStudija = tipStudija;
	}

	public String getVrstaStudija() {
		return vrstaStudija;
	}

	public void setVrstaStudija(String vrstaStudija) {
		this.vrstaStudija = vrstaStudija;
	}

	public List getSifreSmjerova() {
		return sifreSmjerova;
	}

	/**
	 * Stores the given reference as is, so later changes to the caller's list also show through
	 * getSifreSmjerova.
	 */
	public void setSifreSmjerova(List sifreSmjerova) {
		this.sifreSmjerova = sifreSmjerova;
	}

	/**
	 * getDekan returns an empty Dekan, not null, before setDekan is called. The place of delivery
	 * starts as an empty string and the direction codes as a new empty ArrayList, so callers can
	 * add to the list at once.
	 */
	private void initDefaults() {
		this.dekan = new Dekan();
		
		tipStudija = new String("");
		vrstaStudija = new String("");
		mjestoIzvodjenja = new String("");
		sifreSmjerova = new ArrayList();
	}
}
