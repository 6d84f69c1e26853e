// Stand-in for hr.pelveza.anketa.data.PozicijaTekstOdgovorData of the survey library hr.pelveza.anketa (outside code, not served):
// a code of the survey form (position of the answer text: 1 not written, 2 left, 3 right, 4 above, 5 below).
package hr.pelveza.anketa.data;

public class PozicijaTekstOdgovorData {
	private int sifPozicijaTekstOdgovorData;

	public PozicijaTekstOdgovorData(int sifPozicijaTekstOdgovorData) {
		this.sifPozicijaTekstOdgovorData = sifPozicijaTekstOdgovorData;
	}

	public int getSifPozicijaTekstOdgovorData() {
		return sifPozicijaTekstOdgovorData;
	}
}
