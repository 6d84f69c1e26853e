// Stand-in for hr.pelveza.anketa.data.IntervalOdgovor of the survey library hr.pelveza.anketa (outside code, not served):
// the answer of a question answered by a number from an interval.
package hr.pelveza.anketa.data;

public class IntervalOdgovor {
	private int minVrijednost;
	private int maksVrijednost;
	private short brojDecimala;

	public IntervalOdgovor(int minVrijednost, int maksVrijednost, short brojDecimala) {
		this.minVrijednost = minVrijednost;
		this.maksVrijednost = maksVrijednost;
		this.brojDecimala = brojDecimala;
	}

	public int getMinVrijednost() {
		return minVrijednost;
	}

	public int getMaksVrijednost() {
		return maksVrijednost;
	}

	public short getBrojDecimala() {
		return brojDecimala;
	}
}
