// Stand-in for hr.pelveza.anketa.data.Status of the survey library hr.pelveza.anketa (outside code, not served):
// whether the user may fill in the survey, with its description.
package hr.pelveza.anketa.data;

public class Status {
	private int sifStatus;
	private String opis;

	public Status(int sifStatus, String opis) {
		this.sifStatus = sifStatus;
		this.opis = opis;
	}

	public int getSifStatus() {
		return sifStatus;
	}

	public String getOpis() {
		return opis;
	}
}
