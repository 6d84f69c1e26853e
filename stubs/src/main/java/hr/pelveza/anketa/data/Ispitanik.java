// Stand-in for hr.pelveza.anketa.data.Ispitanik of the survey library hr.pelveza.anketa (outside code, not served):
// the person who fills in a survey.
package hr.pelveza.anketa.data;

public class Ispitanik {
	private String jmbag;
	private String oznOsoba;
	private int sifVU;
	private String nazVU;

	public Ispitanik(String jmbag, String oznOsoba, int sifVU, String nazVU) {
		this.jmbag = jmbag;
		this.oznOsoba = oznOsoba;
		this.sifVU = sifVU;
		this.nazVU = nazVU;
	}

	public String getJmbag() {
		return jmbag;
	}

	public String getOznOsoba() {
		return oznOsoba;
	}

	public int getSifVU() {
		return sifVU;
	}

	public String getNazVU() {
		return nazVU;
	}
}
