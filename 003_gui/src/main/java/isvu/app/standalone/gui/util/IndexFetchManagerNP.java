package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds index sticker data from stored procedures: one IndexRow per compulsory course, grouped
 * into Index pages of at most MAXPRED rows.
 */
public class IndexFetchManagerNP {
	/**
	 * Maksimalni broj predmeta.
	 */
	public static final int MAXPRED = Index.NUM_ROWS - 1;
	
	public static IndexRow getPredData(String sifPred, String rbrIzvedba, String rbrKompIzvPred, String akGod, String sifVU, int semestar, String oznTipIndeks, int brojRedakaOpterecenja) throws SQLException {
		DbCursor nositelj = new DbCursor();
		DbCursor opterecenje = new DbCursor();
		WrapperField[] wfieldsNos = {new CharField(), new CharField()};
		WrapperField[] wfieldsOpt = {new IntegerField()};
		WrapperField[] wfieldsSem = {new IntegerField()};
		WrapperField wfNazPred = new CharField();
		WrapperField wfKratPred = new CharField();
		DecimalField wfEcts = new DecimalField();
		wfEcts.setFormat("#0.0");
		
		List nosLista = new ArrayList();
		// Parameters are concatenated straight into the call text, so sifPred, rbrIzvedba,
		// rbrKompIzvPred and akGod must already be plain numeric strings.
		nositelj.openAndRelease(
				"EXECUTE PROCEDURE getNositeljPredIndex(" +
				sifPred + ", " +
				rbrIzvedba + ", " +
				rbrKompIzvPred + ", " + akGod + ", " + semestar + ")",
				wfieldsNos);
			for(int j = 1; j <= nositelj.getRowCount(); j++) {
				nositelj.fetchAbsolute(j);
				// Only the second column of each lecturer row is kept; the list order follows the
				// procedure's row order.
				nosLista.add(wfieldsNos[1].getString());
			}

		// oznaka tipa indeksa ide u navodnike, pa se jednostruki navodnici udvostrucuju
		opterecenje.openAndRelease(
				"EXECUTE PROCEDURE optPredZaTipIndeks(" +
				sifVU + ", '" + (oznTipIndeks == null ? null : oznTipIndeks.replace("'", "''")) + "', " +
				sifPred + ", " +
				rbrIzvedba + ", " +
				rbrKompIzvPred + ")", wfieldsOpt);
		

		// Row 1 is always read, so the procedure must return at least one load row; rows 2 and 3
		// are read only when brojRedakaOpterecenja says the index type has them, otherwise those
		// values stay empty strings.
		opterecenje.fetchAbsolute(1);
		String optP = wfieldsOpt[0].getString();
		
		String optV = "";
		if (brojRedakaOpterecenja > 1) {
			opterecenje.fetchAbsolute(2);
			optV = wfieldsOpt[0].getString();
		}

		String optSem = "";
		if (brojRedakaOpterecenja > 2) {
			opterecenje.fetchAbsolute(3);
			optSem = wfieldsOpt[0].getString();
		}

		
		DbStatement.executeSelectIntoAndRelease(
			"EXECUTE PROCEDURE podaciPredZaIndeks (" + sifPred + ", " + rbrIzvedba + ", " + rbrKompIzvPred +")",
			new WrapperField[] {wfNazPred, wfEcts, wfKratPred});

		
		String nazPred = wfNazPred.getString();
		String ects = wfEcts.getFormatted();
		String kratPred = wfKratPred.getFormatted();

		return new IndexRow(
				nosLista,
				sifPred,
				nazPred,
				optP,
				optV,
				optSem,
				ects,
				kratPred);
	}
	
	/**
	 * Metoda koja dohvaca podatke o obvezni predmeta iz baze, stvara naljepnice i vraca listu spremnu za ispis
	 * @param pSifVU - sifra visokog ucilista studenta
 	 * @param pAkGodina - akademska godina na koju se upisuje student
 	 * @param pRbrElustNastUpis - redni broj elementa nastavnog upisa (ovisi o godini/semestru/tipu studija)
 	 * @param oznTipIndeks - oznaka tipa indeksa koji zelimo ispisati, koristi se za dohvat podataka iz baze
 	 * @param brojRedakaOpterecenja - broj redaka opterecenja kod tog indeksa
 	 * @param brojNaljepnica - broj naljepnica koje zelim ispisati
 	 * @return vraca listu za ispis
	 */
	public static List createIndexSticker(int pSifVU, int pAkGodina, int pRbrElustNastUpis, int pSifSmjer, 
		  				 				  String oznTipIndeks, int brojRedakaOpterecenja, int brojNaljepnica) {
		return createIndexSticker(pSifVU, pAkGodina, pRbrElustNastUpis, pSifSmjer, "", oznTipIndeks, brojRedakaOpterecenja, brojNaljepnica);
	}

	/**
	 * Metoda koja dohvaca podatke o obvezni predmeta iz baze, stvara naljepnice i vraca listu spremnu za ispis
	 * @param pSifVU - sifra visokog ucilista studenta
 	 * @param pAkGodina - akademska godina na koju se upisuje student
 	 * @param pRbrElustNastUpis - redni broj elementa nastavnog upisa (ovisi o godini/semestru/tipu studija)
 	 * @param oznTipIndeks - oznaka tipa indeksa koji zelimo ispisati, koristi se za dohvat podataka iz baze
 	 * @param brojRedakaOpterecenja - broj redaka opterecenja kod tog indeksa
 	 * @param brojNaljepnica - broj naljepnica koje zelim ispisati
	 * @return vraca listu za ispis
	 */
	public static List createIndexSticker(int pSifVU, int pAkGodina, int pRbrElustNastUpis, int pSifSmjer, String name, 
		  				 				  String oznTipIndeks, int brojRedakaOpterecenja, int brojNaljepnica) {
		
		List indexList = new ArrayList();		//u iduca lisa se dodaju napravljeni indexi
		List data = new ArrayList();			//u podli je lista svih sastavnica jednog indexa, sastavnice se tu stavljaju
		List pages = new ArrayList();
		
		int numRow = 0;
		
		DbCursor upPred = new DbCursor();
		WrapperField[] wfPred = new WrapperField[3];
		wfPred[0] = new IntegerField();
		wfPred[1] = new IntegerField();
		wfPred[2] = new IntegerField();
		
		boolean imaPredmeta = false;
		
		String upit1 = 
			"EXECUTE PROCEDURE getObvPred(" +
			Integer.toString(pSifVU) + ", " + 
			Integer.toString(pSifSmjer) + ", " +
			Integer.toString(pAkGodina) + ", " + 
			Integer.toString(pRbrElustNastUpis) +")";
		
		try {
			upPred.openAndRelease(upit1, wfPred);
			
			if (upPred.getRowCount() != 0) {
				imaPredmeta = true;
			}
			
			for(int i = 1; i<= upPred.getRowCount(); i++) {
				upPred.fetchAbsolute(i);
				String sifPred = wfPred[0].getString();
				String rbrIzvedba = wfPred[1].getString();
				String rbrKompIzvPred = wfPred[2].getString();
					
				// A new Index is started before adding the row that would exceed MAXPRED, e.g.
				// with MAXPRED 9 the tenth course opens a second page. All pages are collected
				// and the whole set of pages is repeated brojNaljepnica times below.
				if (numRow >= MAXPRED) {
					numRow = 0;
					pages.add(data);
					data = new ArrayList();
				}
				IndexRow row = getPredData(
						sifPred,
						rbrIzvedba,
						rbrKompIzvPred,
						Integer.toString(pAkGodina),
						Integer.toString(pSifVU),
						pRbrElustNastUpis,
						oznTipIndeks,
						brojRedakaOpterecenja);
				data.add(row);
				numRow++;
			}
		} catch (SQLException e) {
			MessageDialog.error(e.getMessage());
			imaPredmeta = false;
		}
		
		//naljepnice se stvaraju samo ako postoji barem jedan obavezni predmet
		if (imaPredmeta && !data.isEmpty()) {
			pages.add(data);
			for (int i = 1; i <= brojNaljepnica; i++) {
				for (int p = 0; p < pages.size(); p++) {
					Index index = new Index((List) pages.get(p), name);
					indexList.add(index);
				}
			}
		}
		
		return indexList;
	}
	
	/**
	 * Metoda koja iz stringa uklanja sve razmake.
	 * 
	 * @param str		String iz kojeg je potrebno ukloniti razmake.
	 * @return			String bez razmaka.
	 */
	public static String remSpaces(String str) {
		// Only the ASCII space is removed; tabs and other whitespace stay.
		StringBuffer sb1 = new StringBuffer(str);
		StringBuffer sb2 = new StringBuffer();
		for(int i = 0; i < sb1.length(); i++) {
			char c;
			if((c = sb1.charAt(i)) != ' ') {
				sb2.append(c);
			}
		}
		return sb2.toString();
	}
	

}
