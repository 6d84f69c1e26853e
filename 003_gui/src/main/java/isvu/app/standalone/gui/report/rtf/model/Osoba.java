package isvu.app.standalone.gui.report.rtf.model;

/**
 * Person data for the RTF reports. All text fields start as empty strings, so templates never get
 * null unless a setter is given one.
 */
public class Osoba {

	public Osoba() {
		this.initDefaults();
	}
	
	private String titula;
	private String drSc;
	private String imeOsoba;
	private String prezimeOsoba;
	private String duznost;
	
	/**
	 * @return the drSc
	 */
	public String getDrSc() {
		return drSc;
	}
	
	/**
	 * @param drSc1 the drSc to set
	 */
	public void setDrSc(String drSc1) {
		this.drSc = drSc1;
	}
	
	/**
	 * @return the duznost
	 */
	public String getDuznost() {
		return duznost;
	}
	
	/**
	 * @param duznost1 the duznost to set
	 */
	public void setDuznost(String duznost1) {
		this.duznost = duznost1;
	}
	
	/**
	 * @return the imeOsoba
	 */
	public String getImeOsoba() {
		return imeOsoba;
	}
	
	/**
	 * @param imeOsoba1 the imeOsoba to set
	 */
	public void setImeOsoba(String imeOsoba1) {
		this.imeOsoba = imeOsoba1;
	}
	
	/**
	 * @return the prezimeOsoba
	 */
	public String getPrezimeOsoba() {
		return prezimeOsoba;
	}
	
	/**
	 * @param prezimeOsoba1 the prezimeOsoba to set
	 */
	public void setPrezimeOsoba(String prezimeOsoba1) {
		this.prezimeOsoba = prezimeOsoba1;
	}
	
	/**
	 * @return the titula
	 */
	public String getTitula() {
		return titula;
	}
	
	/**
	 * @param titula1 the titula to set
	 */
	public void setTitula(String titula1) {
		this.titula = titula1;
	}
	
	/**
	 * Called from the constructor so that the getters return "" rather than null before any setter
	 * runs.
	 */
	private void initDefaults() {
		this.titula = new String("");
		this.drSc = new String("");
		this.imeOsoba = new String("");
		this.prezimeOsoba = new String("");
		this.duznost = new String("");
	}
}
