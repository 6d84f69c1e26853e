/*
 * Holds an institution's contact details, address, head person and studies for the reports, with
 * plain accessors and no checks.
 */
package isvu.app.standalone.gui.report.rtf.model;

import java.util.List;

public class Ustanova {
	private String sveuciliste;
	private String nazivUstanove;
	private Mjesto adresa;
	private Osoba dekan;
	private String telefon;	
	private String faks;
	private String mail;
	private String url;
	private List<Studij> studij;
	
	/**
	 * Fills only the six strings; adresa, dekan and studij stay null until set, and the
	 * no-argument constructor leaves every field null, unlike Osoba and Studij, which set
	 * defaults.
	 */
	public Ustanova(String sveuciliste, String nazivUstanove, String telefon, String faks, String mail, String url) {
		this.sveuciliste = sveuciliste;
		this.nazivUstanove = nazivUstanove;
		this.telefon = telefon;
		this.faks = faks;
		this.mail = mail;
		this.url = url;
	}
	public Ustanova() {
		super();
	}
	
	public Mjesto getAdresa() {
		return adresa;
	}
	public void setAdresa(Mjesto adresa) {
		this.adresa = adresa;
	}
	public Osoba getDekan() {
		return dekan;
	}
	public void setDekan(Osoba dekan) {
		this.dekan = dekan;
	}
	public String getFaks() {
		return faks;
	}
	public void setFaks(String faks) {
		this.faks = faks;
	}
	public String getMail() {
		return mail;
	}
	public void setMail(String mail) {
		this.mail = mail;
	}
	public String getNazivUstanove() {
		return nazivUstanove;
	}
	public void setNazivUstanove(String nazivUstanove) {
		this.nazivUstanove = nazivUstanove;
	}
	public String getSveuciliste() {
		return sveuciliste;
	}
	public void setSveuciliste(String sveuciliste) {
		this.sveuciliste = sveuciliste;
	}
	public String getTelefon() {
		return telefon;
	}
	public void setTelefon(String telefon) {
		this.telefon = telefon;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * Returns the stored list itself, so changes made through it affect this object.
	 */
	public List<Studij> getStudij() {
		return studij;
	}
	public void setStudij(List<Studij> studij) {
		this.studij = studij;
	} 
}
