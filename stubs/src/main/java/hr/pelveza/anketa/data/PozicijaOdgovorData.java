// Stand-in for hr.pelveza.anketa.data.PozicijaOdgovorData of the survey library hr.pelveza.anketa (outside code, not served):
// a code of the survey form (position of offered answers: 1 none offered, 2 right, 3 below).
package hr.pelveza.anketa.data;

public class PozicijaOdgovorData {
	private int sifPozicijaOdgovorData;

	public PozicijaOdgovorData(int sifPozicijaOdgovorData) {
		this.sifPozicijaOdgovorData = sifPozicijaOdgovorData;
	}

	public int getSifPozicijaOdgovorData() {
		return sifPozicijaOdgovorData;
	}
}
