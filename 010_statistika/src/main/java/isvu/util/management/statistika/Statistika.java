package isvu.util.management.statistika;

import java.util.List;

/**
 * Opisuje sve sto mora imati implementacija statistike
 */
public interface Statistika extends StatistikaJmx {

	/**
	 * Sredi statistiku: ako je potrebno kreiraj novi buffer
	 */
	void srediStatistiku();

	/**
	 * Postavi broj intervala
	 * 
	 * @param brojIntervala
	 */
	void setBrojIntervala(int brojIntervala);

	/**
	 * Postavi trajanje intervala
	 * 
	 * @param trajanjeIntervala
	 */
	void setTrajanjeIntervala(int trajanjeIntervala);

	/**
	 * Dohvati sve buffere po redu pocevsi od onog u koji se trenutno spremaju
	 * najsvjezije statistike
	 * 
	 * @return svi bufferi
	 */
	List<Buffer> getSveBuffer();

	/**
	 * Statistika stariji podaci koji se ne mogu grupirati u buffer
	 * 
	 * @return buffer s podacima starijima od buffer intervala koji se prati
	 */
	Buffer getBufferSPodacimaStarijimOdIntervalaKojiSePrati();

}
