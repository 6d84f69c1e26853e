/*
 * Pairs one teacher's general data with the list of working-hours rows for that teacher.
 */
package isvu.util.jasper.realizirananastava;

import java.util.List;

/**
 * Jedan izvođač u izvještaju o realiziranoj nastavi izraženoj radnim satima odrađene nastave:
 * njegovi opći podaci i retci po predmetu i vrsti nastave.
 */
public class RealiziranaNastavaRadniSati {

	private OpciPodaci opciPodaci;
	private List<RadniSatiOdradjeneNastave> radniSatiOdradjeneNastave;

	/**
	 * Only the general data is set here. The row list stays null until the setter is called, and a
	 * report filled before that sees no list.
	 */
	public RealiziranaNastavaRadniSati(OpciPodaci opciPodaci) {
		this.opciPodaci = opciPodaci;
	}

	public OpciPodaci getOpciPodaci() {
		return opciPodaci;
	}

	public List<RadniSatiOdradjeneNastave> getRadniSatiOdradjeneNastave() {
		return radniSatiOdradjeneNastave;
	}

	public void setRadniSatiOdradjeneNastave(List<RadniSatiOdradjeneNastave> radniSatiOdradjeneNastave) {
		this.radniSatiOdradjeneNastave = radniSatiOdradjeneNastave;
	}
}
