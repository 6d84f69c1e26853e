package isvu.util.management.statistika;

import java.util.Date;

/**
 * Dio statistike koji je vidljiv JMX konzoli
 */
public interface StatistikaJmx {

	/**
	 * Vrati broj intervala
	 * 
	 * @return brojIntervala
	 */
	int getBrojIntervala();

	/**
	 * Vrati trajanje intervala
	 * 
	 * @return trajanjeIntervala
	 */
	long getTrajanjeIntervala();

	/**
	 * Dohvati broj koristenih buffera
	 * 
	 * @return brojKoristenihBuffera
	 */
	int getBrojKoristenihBuffera();

	/**
	 * Vrati vrijeme pokretanja
	 * 
	 * @return vrijemePokretanja
	 */
	Date getVrijemePokretanja();

}
