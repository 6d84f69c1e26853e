// Stand-in for hr.pelveza.anketa.data.OdgovorPitanjeAnketaData of the survey library hr.pelveza.anketa (outside code, not served):
// one row of the questions of a survey: the question and one of its answers.
package hr.pelveza.anketa.data;

public class OdgovorPitanjeAnketaData {
	private Pitanje pitanje;
	private StandardniOdgovor standardniOdgovor;
	private IntervalOdgovor intervalOdgovor;

	public OdgovorPitanjeAnketaData() {
	}

	public Pitanje getPitanje() {
		return pitanje;
	}

	public void setPitanje(Pitanje pitanje) {
		this.pitanje = pitanje;
	}

	public StandardniOdgovor getStandardniOdgovor() {
		return standardniOdgovor;
	}

	public void setStandardniOdgovor(StandardniOdgovor standardniOdgovor) {
		this.standardniOdgovor = standardniOdgovor;
	}

	public IntervalOdgovor getIntervalOdgovor() {
		return intervalOdgovor;
	}

	public void setIntervalOdgovor(IntervalOdgovor intervalOdgovor) {
		this.intervalOdgovor = intervalOdgovor;
	}
}
