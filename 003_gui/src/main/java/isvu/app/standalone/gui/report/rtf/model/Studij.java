package isvu.app.standalone.gui.report.rtf.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Data about one study programme for the RTF reports. nazivUstanove, datum, nazivStudija and
 * koristiPU are not set by the defaults and stay null until they are set.
 */
public class Studij {

	public Studij() {
		this.initDefaults();
	}

	private String nazivUstanove;
	private String datum;
	private Osoba dekan;
	private String nazivStudija;	
	private String tipStudija;
	private String vrstaStudija;
	private String nacinIzvedbe;
	/**
	 * This is a nullable Short; a caller that unboxes it before setKoristiPU has run will get a
	 * NullPointerException.
	 */
	private Short koristiPU;
	private String mjestoIzvodjenja;
	/**
	 * The list is raw, so nothing checks the type of the codes it holds.
	 */
	private List sifreSmjerova;
	/**
	 * @return the datum
	 */
	public String getDatum() {
		return datum;
	}
	/**
	 * @param datum the datum to set
	 */
	public void setDatum(String datum) {
		this.datum = datum;
	}
	/**
	 * @return the dekan
	 */
	public Osoba getDekan() {
		return dekan;
	}
	/**
	 * @param dekan the dekan to set
	 */
	public void setDekan(Osoba dekan) {
		this.dekan = dekan;
	}
	/**
	 * @return the mjestoIzvodjenja
	 */
	public String getMjestoIzvodjenja() {
		return mjestoIzvodjenja;
	}
	/**
	 * @param mjestoIzvodjenja the mjestoIzvodjenja to set
	 */
	public void setMjestoIzvodjenja(String mjestoIzvodjenja) {
		this.mjestoIzvodjenja = mjestoIzvodjenja;
	}
	/**
	 * @return the nazivStudija
	 */
	public String getNazivStudija() {
		return nazivStudija;
	}
	/**
	 * @param nazivStudija the nazivStudija to set
	 */
	public void setNazivStudija(String nazivStudija) {
		this.nazivStudija = nazivStudija;
	}
	/**
	 * @return the nazivUstanove
	 */
	public String getNazivUstanove() {
		return nazivUstanove;
	}
	/**
	 * @param nazivUstanove the nazivUstanove to set
	 */
	public void setNazivUstanove(String nazivUstanove) {
		this.nazivUstanove = nazivUstanove;
	}
	/**
	 * @return the tipStudija
	 */
	public String getTipStudija() {
		return tipStudija;
	}
	/**
	 * @param tipStudija the tipStudija to set
	 */
	public void setTipStudija(String tipStudija) {
		this.tipStudija = tipStudija;
	}
	/**
	 * @return the vrstaStudija
	 */
	public String getVrstaStudija() {
		return vrstaStudija;
	}
	/**
	 * @param vrstaStudija the vrstaStudija to set
	 */
	public void setVrstaStudija(String vrstaStudija) {
		this.vrstaStudija = vrstaStudija;
	}
	/**
	 * @return the nacinIzvedbe
	 */
	public String getNacinIzvedbe() {
		return nacinIzvedbe;
	}
	/**
	 * @param nacinIzvedbe the nacinIzvedbe to set
	 */
	public void setNacinIzvedbe(String nacinIzvedbe) {
		this.nacinIzvedbe = nacinIzvedbe;
	}
	/**
	 * @return the koristiPU
	 */
	public Short getKoristiPU() {
		return koristiPU;
	}
	/**
	 * @param koristiPU the koristiPU to set
	 */
	public void setKoristiPU(Short koristiPU) {
		this.koristiPU = koristiPU;
	}
	/**
	 * @return the sifreSmjerova
	 */
	public List getSifreSmjerova() {
		return sifreSmjerova;
	}
	/**
	 * @param sifreSmjerova the sifreSmjerova to set
	 */
	public void setSifreSmjerova(List sifreSmjerova) {
		this.sifreSmjerova = sifreSmjerova;
	}
	
	/**
	 * The defaults give an empty Osoba and an empty list, so callers can read the dean's fields or
	 * add codes without checking for null.
	 */
	private void initDefaults() {
		this.dekan = new Osoba();
		this.tipStudija = new String("");
		this.vrstaStudija = new String("");
		this.nacinIzvedbe = new String("");
		this.mjestoIzvodjenja = new String("");
		this.sifreSmjerova = new ArrayList();
	}
	
}
