/*
 * Pairs one teacher's general data with the list of taught-hours rows for that teacher.
 */
package isvu.util.jasper.realizirananastava;

import java.util.List;

/**
 * Jedan izvođač u izvještaju o realiziranoj nastavi izraženoj satima odrađene nastave:
 * njegovi opći podaci i retci po predmetu i vrsti nastave.
 */
public class RealiziranaNastavaSati {

	private OpciPodaci opciPodaci;
	private List<SatiOdradjeneNastave> satiOdradjeneNastaveIzvodjac;

	/**
	 * Only the general data is set here. The row list stays null until its setter is called, so it
	 * must be set before the report is filled.
	 */
	public RealiziranaNastavaSati(OpciPodaci opciPodaci) {
		this.opciPodaci = opciPodaci;
	}

	public OpciPodaci getOpciPodaci() {
		return opciPodaci;
	}

	public List<SatiOdradjeneNastave> getSatiOdradjeneNastaveIzvodjac() {
		return satiOdradjeneNastaveIzvodjac;
	}

	public void setSatiOdradjeneNastaveIzvodjac(List<SatiOdradjeneNastave> satiOdradjeneNastaveIzvodjac) {
		this.satiOdradjeneNastaveIzvodjac = satiOdradjeneNastaveIzvodjac;
	}
}
