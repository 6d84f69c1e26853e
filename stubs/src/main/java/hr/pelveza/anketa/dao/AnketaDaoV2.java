// Stand-in for hr.pelveza.anketa.dao.AnketaDaoV2 of the survey library hr.pelveza.anketa (outside
// code, not served): what the library reads from and writes to its user's database; the program's
// AnketniObrazacDao implements it.
package hr.pelveza.anketa.dao;

import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.Element;
import hr.pelveza.anketa.data.OdgovorPitanjeAnketaData;
import hr.pelveza.anketa.data.PodaciVrNastPitanjeAnketaData;
import hr.pelveza.anketa.data.Predmet;
import hr.pelveza.anketa.data.StudijSmjer;
import hr.pelveza.anketa.exception.AnketaException;

import java.util.Date;
import java.util.List;

public interface AnketaDaoV2 {

	/** the surveys the user may fill in on the date */
	List<Anketa> getAnketeUTijeku(String jmbag, String oznOsoba, Integer sifVU, String jezik, Date datum)
			throws AnketaException;

	List<Predmet> getAnketeUTijekuDrugiNivoPredmet(String jmbag, String oznOsoba, Integer sifVU,
			Integer sifAnketa, Short akGodina, String oznElUstNast, Short rbrElUstNast, String jezik, Date datum)
			throws AnketaException;

	List<StudijSmjer> getAnketeUTijekuDrugiNivoStudijSmjer(String jmbag, String oznOsoba, Integer sifVU,
			Integer sifAnketa, Short akGodina, String oznElUstNast, Short rbrElUstNast, String jezik, Date datum)
			throws AnketaException;

	Integer getImaKorisnikAnketeUTijeku(String jmbag, String oznOsoba, Integer sifVU, Date datum)
			throws AnketaException;

	/**
	 * One element per sub-element of the survey, at every level: its parent's code in getNadElement(),
	 * its own code as the one element of getPodElementLista(), its place among its parent's elements
	 * in getRbrElement().
	 */
	List<Element> getSastavAnketeDohvatiElemente(int sifElement, String jezik) throws AnketaException;

	/** one row per question and answer, the question's code in getPitanje().getSifElement() */
	List<OdgovorPitanjeAnketaData> getSastavAnketeDohvatiPitanja(int sifElement, String jezik)
			throws AnketaException;

	/** the kinds of teaching and teachers that the questions about a teacher ask about */
	List<PodaciVrNastPitanjeAnketaData> getSastavAnketeDohvatiTematike(String jmbag, String oznOsoba,
			Integer sifVU, Integer sifAnketa, Short akGodina, String oznElUstNast, Short rbrElUstNast,
			Integer sifPred, Short rbrIzvedba, Short rbrKompIzvPred, String jezik, Date datum)
			throws AnketaException;

	void insertOdgovorPitanjeAnketa(Integer sifPristupnikAnAnketa, Integer sifVU, Integer sifAnketa,
			Short akGodina, String oznElUstNast, Short rbrElUstNast, Short sifSmjer, Integer sifPred,
			Short rbrIzvedba, Short rbrKompIzvPred, String oznVrNast, String oznGrupa, String oznOsobaI,
			Integer sifPitanje, Integer rbrOdgovor, String tekstOdgovor) throws AnketaException;

	Integer insertPristupnikAnketaDoOdgovora(String jmbag, String oznOsoba, Integer sifVU, Integer sifAnketa,
			Short akGodina, String oznElUstNast, Short rbrElUstNast, Short sifSmjer, Integer sifPred,
			Short rbrIzvedba, Short rbrKompIzvPred) throws AnketaException;

	void provjeriMozePristupitiAnketi(String jmbag, String oznOsoba, Integer sifVU, Integer sifAnketa,
			Short akGodina, String oznElUstNast, Short rbrElUstNast, Short sifSmjer, Integer sifPred,
			Short rbrIzvedba, Short rbrKompIzvPred, String jezik, Date datum) throws AnketaException;
}
