// Stand-in for hr.pelveza.anketa.data.PoredakOdgovorData of the survey library hr.pelveza.anketa (outside code, not served):
// a code of the survey form (order of offered answers: 1 horizontal, 2 vertical).
package hr.pelveza.anketa.data;

public class PoredakOdgovorData {
	private int sifPoredakOdgovorData;

	public PoredakOdgovorData(int sifPoredakOdgovorData) {
		this.sifPoredakOdgovorData = sifPoredakOdgovorData;
	}

	public int getSifPoredakOdgovorData() {
		return sifPoredakOdgovorData;
	}
}
