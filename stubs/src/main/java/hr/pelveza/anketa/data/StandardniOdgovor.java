// Stand-in for hr.pelveza.anketa.data.StandardniOdgovor of the survey library hr.pelveza.anketa (outside code, not served):
// an offered answer of a question, with its optional free-text field.
package hr.pelveza.anketa.data;

public class StandardniOdgovor {
	private int rbrOdgovor;
	private String tekst;
	private PozicijaSlobodanTekstData pozicijaSlobodanTekst;
	private boolean slobodanTekstObavezan;
	private double sirinaSlobodanTekst;
	private double visinaSlobodanTekst;
	private int rbrUListi;
	private String slobodanTekstObavezanString;

	public StandardniOdgovor(int rbrOdgovor, String tekst, PozicijaSlobodanTekstData pozicijaSlobodanTekst, boolean slobodanTekstObavezan, double sirinaSlobodanTekst, double visinaSlobodanTekst, int rbrUListi) {
		this.rbrOdgovor = rbrOdgovor;
		this.tekst = tekst;
		this.pozicijaSlobodanTekst = pozicijaSlobodanTekst;
		this.slobodanTekstObavezan = slobodanTekstObavezan;
		this.sirinaSlobodanTekst = sirinaSlobodanTekst;
		this.visinaSlobodanTekst = visinaSlobodanTekst;
		this.rbrUListi = rbrUListi;
	}

	public int getRbrOdgovor() {
		return rbrOdgovor;
	}

	public String getTekst() {
		return tekst;
	}

	public PozicijaSlobodanTekstData getPozicijaSlobodanTekst() {
		return pozicijaSlobodanTekst;
	}

	public boolean isSlobodanTekstObavezan() {
		return slobodanTekstObavezan;
	}

	public double getSirinaSlobodanTekst() {
		return sirinaSlobodanTekst;
	}

	public double getVisinaSlobodanTekst() {
		return visinaSlobodanTekst;
	}

	public int getRbrUListi() {
		return rbrUListi;
	}

	public void setSlobodanTekstObavezanString(String slobodanTekstObavezanString) {
		this.slobodanTekstObavezanString = slobodanTekstObavezanString;
	}
}
