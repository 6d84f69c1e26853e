package isvu.app.standalone.gui.raspored;

/**
 * Interval u tjednom rasporedu zadan danom, pocetnim vremenom i trajanjem.
 */
public class SelectionInterval{
	/**
	 * Redni broj dana u tjednu.
	 */
	public short rbrDan = 0;
	/**
	 * Pocetno vrijeme i trajanje intervala.
	 */
	public short vrijemeOd = 0, trajanje = 0;
	/**
	 * Jedini dostupni konstruktor koji definira rbrDan, vrijemeOd i
	 * trajanje vrijednost ove klase kao one primljene u parametrima.
	 */
	public SelectionInterval(short rbrDan,short vrijemeOd,short trajanje){
		// Values are stored as given, without range checks.
		this.rbrDan = rbrDan;this.vrijemeOd = vrijemeOd;this.trajanje = trajanje;
	}
}
