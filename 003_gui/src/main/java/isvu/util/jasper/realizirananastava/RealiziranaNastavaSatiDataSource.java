/*
 * Concrete taught-hours report record. It passes the header to the shared base and carries the
 * list of selected teachers.
 */
package isvu.util.jasper.realizirananastava;

import java.util.List;

/**
 * Podaci za izvještaj o realiziranoj nastavi izraženoj satima odrađene nastave:
 * zaglavlje i odabrani izvođači.
 */
public class RealiziranaNastavaSatiDataSource extends RealiziranaNastavaDataSource {

	private List<RealiziranaNastavaSati> izvodjaci;

	public RealiziranaNastavaSatiDataSource(String nazNadOrgJed, String nazOrgJed, String datumOd, String datumDo,
			List<RealiziranaNastavaSati> izvodjaci) {
		// The header values go to the base class. The teacher list is kept by reference and is not
		// copied.
		super(nazNadOrgJed, nazOrgJed, datumOd, datumDo);
		this.izvodjaci = izvodjaci;
	}

	public List<RealiziranaNastavaSati> getIzvodjaci() {
		return izvodjaci;
	}
}
