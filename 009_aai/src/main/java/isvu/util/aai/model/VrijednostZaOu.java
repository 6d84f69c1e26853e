package isvu.util.aai.model;

/**
 * Jedna vrijednost atributa ou (naziv organizacijske jedinice) koja se za
 * osobu zapisuje u imenik.
 */
public interface VrijednostZaOu {

	/**
	 * @return vrijednost koja se zapisuje u atribut ou
	 */
	String getVrijednostOu();
}
