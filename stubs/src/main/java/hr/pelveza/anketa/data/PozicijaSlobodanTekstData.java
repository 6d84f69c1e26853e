// Stand-in for hr.pelveza.anketa.data.PozicijaSlobodanTekstData of the survey library hr.pelveza.anketa (outside code, not served):
// a code of the survey form (position of a free-text field by an answer: 1 none).
package hr.pelveza.anketa.data;

public class PozicijaSlobodanTekstData {
	private int sifPozicijaSlobodanTekstData;

	public PozicijaSlobodanTekstData(int sifPozicijaSlobodanTekstData) {
		this.sifPozicijaSlobodanTekstData = sifPozicijaSlobodanTekstData;
	}

	public int getSifPozicijaSlobodanTekstData() {
		return sifPozicijaSlobodanTekstData;
	}
}
