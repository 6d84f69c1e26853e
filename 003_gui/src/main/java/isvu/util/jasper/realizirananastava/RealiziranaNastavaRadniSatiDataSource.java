/*
 * Concrete working-hours report record. It passes the header to the shared base and carries the
 * list of selected teachers.
 */
package isvu.util.jasper.realizirananastava;

import java.util.List;

/**
 * Podaci za izvještaj o realiziranoj nastavi izraženoj radnim satima odrađene nastave:
 * zaglavlje i odabrani izvođači.
 */
public class RealiziranaNastavaRadniSatiDataSource extends RealiziranaNastavaDataSource {

	private List<RealiziranaNastavaRadniSati> izvodjaci;

	public RealiziranaNastavaRadniSatiDataSource(String nazNadOrgJed, String nazOrgJed, String datumOd, String datumDo,
			List<RealiziranaNastavaRadniSati> izvodjaci) {
		// The header values go to the base class. The teacher list is kept by reference, not
		// copied, so later changes to it show in the report.
		super(nazNadOrgJed, nazOrgJed, datumOd, datumDo);
		this.izvodjaci = izvodjaci;
	}

	public List<RealiziranaNastavaRadniSati> getIzvodjaci() {
		return izvodjaci;
	}
}
