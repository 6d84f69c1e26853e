/*
 * Holds and checks the input of a histogram dialog: a title, an axis range, the (value, count)
 * points, and the categories with their matching boundaries and colours. The constructor checks
 * all inputs before storing any field. getBroj and getUkupno then sum counts over the stored
 * points. A category's count is getBroj from its boundary to the next boundary, or to max for the
 * last one. Its share is that count divided by getUkupno.
 */
package isvu.app.standalone.gui.util.graphdialog;

import java.awt.Color;

/**
 * Podaci za GraphDialog: histogram (vrijednost, broj) na osi od min do max i kategorije,
 * svaka sa svojom početnom granicom i bojom. Kategorija počinje na svojoj granici i traje do
 * granice sljedeće kategorije (zadnja do max).
 */
public class GraphDialogData {

	protected String naslov;
	protected double min;
	protected double max;
	/** Parovi {vrijednost na osi x, broj}. */
	protected double[][] data;
	protected String[] kategorije;
	protected double[] granice;
	/** Naslovi stupaca tablice: kategorija, granica, broj u kategoriji, postotak u kategoriji. */
	protected String[] naziviStupaca;
	/** Nazivi osi x i y. */
	protected String[] naziviOsi;
	protected Color[] boje;

	public GraphDialogData(String naslov, double min, double max, double[][] data,
			String[] kategorije, double[] granice, String[] naziviStupaca, String[] naziviOsi,
			Color[] boje) throws GraphDialogDataInitializationException {
		// Equal bounds are rejected as well, so min=5, max=5 fails and the axis always has a
		// positive width.
		if (min >= max) {
			throw new GraphDialogDataInitializationException(
					"Najmanja vrijednost (" + min + ") mora biti manja od najveće (" + max + ").");
		}
		// The three arrays are index-aligned: category i starts at granice[i] and is drawn in
		// boje[i], so their lengths must match.
		if (kategorije == null || granice == null || boje == null
				|| kategorije.length != granice.length || kategorije.length != boje.length) {
			throw new GraphDialogDataInitializationException(
					"Za svaku kategoriju mora biti zadana granica i boja.");
		}
		// The counts are exact because callers read the column names and axis names by fixed
		// index.
		if (naziviStupaca == null || naziviStupaca.length != 4 || naziviOsi == null || naziviOsi.length != 2) {
			throw new GraphDialogDataInitializationException(
					"Potrebna su četiri naziva stupaca i dva naziva osi.");
		}
		// An empty data array passes this loop and gives zero counts everywhere.
		for (int i = 0; i < data.length; i++) {
			if (data[i].length != 2) {
				throw new GraphDialogDataInitializationException(
						"Svaki podatak mora imati vrijednost i broj.");
			}
		}
		this.naslov = naslov;
		this.min = min;
		this.max = max;
		this.data = data;
		this.kategorije = kategorije;
		// Only the boundaries are copied, so a later change to the caller's array cannot shift the
		// categories; the other arrays are kept as given.
		this.granice = granice.clone();
		this.naziviStupaca = naziviStupaca;
		this.naziviOsi = naziviOsi;
		this.boje = boje;
	}

	/**
	 * Zbroj brojeva svih podataka s vrijednošću u [od, do>.
	 */
	public double getBroj(double od, double doVrijednosti) {
		// The interval is half-open, so a point lying exactly on a boundary counts only in the
		// category that starts there. For points {{1,3},{2,4},{3,5}}, getBroj(1,3) returns 3+4=7,
		// and the point at 3 goes to the next interval.
		double broj = 0;
		for (int i = 0; i < data.length; i++) {
			if (data[i][0] >= od && data[i][0] < doVrijednosti) {
				broj += data[i][1];
			}
		}
		return broj;
	}

	/**
	 * Sums every point's count, including points outside [min, max>, so the category counts need
	 * not add up to this total.
	 */
	public double getUkupno() {
		double ukupno = 0;
		for (int i = 0; i < data.length; i++) {
			ukupno += data[i][1];
		}
		return ukupno;
	}
}
