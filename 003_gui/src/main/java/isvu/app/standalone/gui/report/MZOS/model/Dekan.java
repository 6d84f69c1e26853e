/*
 * Holds a dean's title, degree text, first name and surname as plain strings, each starting as an
 * empty string so that concatenating them never produces the text "null".
 */
package isvu.app.standalone.gui.report.MZOS.model;

public class Dekan {

	private String titula;
	private String drSc;
	private String imeDekan;
	private String prezimeDekan;
	
	public Dekan() {
		initDefaults();
	}

	public String getImeDekan() {
		return imeDekan;
	}

	public void setImeDekan(String imeDekan) {
		this.imeDekan = imeDekan;
	}

	public String getPrezimeDekan() {
		return prezimeDekan;
	}

	public void setPrezimeDekan(String prezimeDekan) {
		this.prezimeDekan = prezimeDekan;
	}

	public String getTitula() {
		return titula;
	}

	public void setTitula(String titula) {
		this.titula = titula;
	}

	public String getDrSc() {
		return drSc;
	}

	public void setDrSc(String drSc) {
		this.drSc = drSc;
	}

	private void initDefaults(){
		titula = new String("");
		drSc = new String("");
		imeDekan = new String("");
		prezimeDekan = new String("");
	}
}
