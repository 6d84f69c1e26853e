package isvu.util.management.statistika;

/**
 * Sucelje za evidenciju statistike
 */
public interface EvidencijaStatistike extends EvidencijaStatistikeJmx {

	/**
	 * Postavi statistiku
	 * 
	 * @param statistika
	 */
	void setStatistika(Statistika statistika);

}
