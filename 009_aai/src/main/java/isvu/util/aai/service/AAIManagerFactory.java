package isvu.util.aai.service;

import java.util.Map;

/**
 * Kreira instancu {@link AAIManager} factory klase.
 * Metoda <code>create...</code> koja prima i autentikacijske parametre vraca instance {@link AAIManager} factory klase koja je u KORISNICKOM modu,
 * a ostala metoda <code>create...</code> vraca instancu {@link AAIManager} factory klase koja je u SERVISNOM modu.
 *
 * <p>Primjer:
 * <pre>
 * &nbsp;&nbsp;		// kreiranje {@link Map}a sa atributima potrebnima za autentikaciju:
 * &nbsp;&nbsp;		Map korisnici = new HashMap( 2 );
 * &nbsp;&nbsp;		korisnici.<i>put</i>( "username1", "password1" );
 * &nbsp;&nbsp;		korisnici.<i>put</i>( "username2", "password2" );
 * &nbsp;&nbsp;		korisnici.<i>put</i>( "username3", "password3" );
 *
 * &nbsp;&nbsp;		// parametar kao {@link AosiWsLocator}.
 * &nbsp;&nbsp;		{@link AosiWsLocator} wsLocator = null;
 *
 * &nbsp;&nbsp;		AAIManager aaiManager = AAIManagerFactory.createAAIManagerUServisnomModu( korisnici, wsLocator );
 * </pre>
 */
public interface AAIManagerFactory
	{

	/**
	 * Kreira instancu {@link AAIManager} factory klase, a parametar metode je ustvari {@link Map} od
	 * (korisnicko ime, lozinka) parova.
	 *
	 * @param korisnici the korisnici
	 * @param aosiWsLocator lokator adrese WS-a
	 * @return the aai manager
	 *
	 * @throws AAIException the AAI exception
	 */
	public AAIManager createAAIManagerUServisnomModu( Map korisnici, AosiWsLocator aosiWsLocator ) throws AAIException;

	/**
	 * Kreira instancu {@link AAIManager} factory klase.<br />u KORISNICKOM modu.<br /><br />
	 * Vidi: {@link AAIManagerFactoryImpl#createAAIManagerUKorisnickomModu}
	 *
	 * @param korisnik {@link AAIUser} objekt s realm-om, korisnickim imenom i lozinkom.
	 * @param aosiWsProxyLocator lokator adrese proxy WS-a
	 * @return {@link AAIManager} factory potrebna za rad AAI-ja.
	 *
	 * @throws AAIException AAI iznimka
	 */
	public AAIManager createAAIManagerUKorisnickomModu( AAIUser korisnik, AosiWsProxyLocator aosiWsProxyLocator ) throws AAIException;

	}//class
