// Stand-in for hr.pelveza.anketa.data.TipElementData of the survey library hr.pelveza.anketa (outside code, not served):
// a code of the survey form (element type: 1 survey, 2 question group, 3 question).
package hr.pelveza.anketa.data;

public class TipElementData {
	private int sifTipElementData;

	public TipElementData(int sifTipElementData) {
		this.sifTipElementData = sifTipElementData;
	}

	public int getSifTipElementData() {
		return sifTipElementData;
	}
}
