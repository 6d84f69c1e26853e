package isvu.util.management.statistika;

/**
 * Evidencija statistike JMX
 */
public interface EvidencijaStatistikeJmx extends StatistikaJmx {

	/**
	 * Vrati statistiku
	 * 
	 * @return statistika
	 */
	Statistika getStatistika();

}
