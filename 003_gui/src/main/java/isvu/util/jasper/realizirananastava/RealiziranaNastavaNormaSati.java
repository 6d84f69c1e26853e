/*
 * Pairs one teacher's general data with the list of norm-hours rows for that teacher.
 */
package isvu.util.jasper.realizirananastava;

import java.util.List;

/**
 * Jedan izvođač u izvještaju o realiziranoj nastavi izraženoj norma satima odrađene nastave:
 * njegovi opći podaci i retci po predmetu i vrsti nastave.
 */
public class RealiziranaNastavaNormaSati {

	private OpciPodaci opciPodaci;
	private List<NormaSatiOdradjeneNastave> normaSatiOdradjeneNastave;

	/**
	 * Only the general data is set here. The row list stays null until the setter is called, and a
	 * report filled before that sees no list.
	 */
	public RealiziranaNastavaNormaSati(OpciPodaci opciPodaci) {
		this.opciPodaci = opciPodaci;
	}

	public OpciPodaci getOpciPodaci() {
		return opciPodaci;
	}

	public List<NormaSatiOdradjeneNastave> getNormaSatiOdradjeneNastave() {
		return normaSatiOdradjeneNastave;
	}

	public void setNormaSatiOdradjeneNastave(List<NormaSatiOdradjeneNastave> normaSatiOdradjeneNastave) {
		this.normaSatiOdradjeneNastave = normaSatiOdradjeneNastave;
	}
}
