// Stand-in for hr.pelveza.anketa.data.TipOdgovorData of the survey library hr.pelveza.anketa (outside code, not served):
// a code of the survey form (answer type: 3 = a number from an interval).
package hr.pelveza.anketa.data;

public class TipOdgovorData {
	private int sifTipOdgovorData;

	public TipOdgovorData(int sifTipOdgovorData) {
		this.sifTipOdgovorData = sifTipOdgovorData;
	}

	public int getSifTipOdgovorData() {
		return sifTipOdgovorData;
	}
}
