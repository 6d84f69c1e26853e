package isvu.util.management.statistika;

import java.util.Date;

/**
 * Sucelje koje ima atribute poznate za svaki buffer
 */
public interface Buffer {

	/**
	 * Vrati kraj
	 * 
	 * @return kraj
	 */
	Date getKraj();

	/**
	 * Postavi kraj
	 * 
	 * @param kraj
	 */
	void setKraj(Date kraj);

	/**
	 * Vrati pocetak
	 * 
	 * @return pocetak
	 */
	Date getPocetak();

	/**
	 * Pocetak
	 * 
	 * @param pocetak
	 */
	void setPocetak(Date pocetak);

	/**
	 * Da li je buffer zauzet
	 * 
	 * @return true ako je burfer u uporabi inace false
	 */
	boolean isBufferKoristen();

}
