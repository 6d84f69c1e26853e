/*
 * Abstract base for the three realised-teaching reports, holding the header they share: parent
 * unit name, unit name and the period bounds as ready-made strings.
 */
package isvu.util.jasper.realizirananastava;

/**
 * Zaglavlje izvještaja o realiziranoj nastavi (jedan zapis glavnog izvještaja): naziv nadređene i
 * naziv ustrojstvene jedinice te razdoblje dohvata. Granica razdoblja koja nije odabrana je "".
 */
public abstract class RealiziranaNastavaDataSource {

	private String nazNadOrgJed;
	private String nazOrgJed;
	private String datumOd;
	private String datumDo;

	/**
	 * Protected so that only the concrete report subclasses build it. The dates arrive as already
	 * formatted strings, so formatting them is the caller's job.
	 */
	protected RealiziranaNastavaDataSource(String nazNadOrgJed, String nazOrgJed, String datumOd, String datumDo) {
		this.nazNadOrgJed = nazNadOrgJed;
		this.nazOrgJed = nazOrgJed;
		this.datumOd = datumOd;
		this.datumDo = datumDo;
	}

	public String getNazNadOrgJed() {
		return nazNadOrgJed;
	}

	public String getNazOrgJed() {
		return nazOrgJed;
	}

	public String getDatumOd() {
		return datumOd;
	}

	public String getDatumDo() {
		return datumDo;
	}
}
