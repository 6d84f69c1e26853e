/*
 * Concrete norm-hours report record. It passes the header to the shared base and carries the list
 * of selected teachers.
 */
package isvu.util.jasper.realizirananastava;

import java.util.List;

/**
 * Podaci za izvještaj o realiziranoj nastavi izraženoj norma satima odrađene nastave:
 * zaglavlje i odabrani izvođači.
 */
public class RealiziranaNastavaNormaSatiDataSource extends RealiziranaNastavaDataSource {

	private List<RealiziranaNastavaNormaSati> izvodjaci;

	public RealiziranaNastavaNormaSatiDataSource(String nazNadOrgJed, String nazOrgJed, String datumOd, String datumDo,
			List<RealiziranaNastavaNormaSati> izvodjaci) {
		// The header values go to the base class. The teacher list is kept by reference, so later
		// changes to it are visible in the report.
		super(nazNadOrgJed, nazOrgJed, datumOd, datumDo);
		this.izvodjaci = izvodjaci;
	}

	public List<RealiziranaNastavaNormaSati> getIzvodjaci() {
		return izvodjaci;
	}
}
