/*
 * Builds the committee-exam decision document from the rows of a cursor passed in by the caller.
 * The fields of terminIspitPov are read after each fetchAbsolute, so they must reflect the row
 * just fetched. createOdlukaIspitPov visits every row and keeps those that are selected, published
 * and have a decision date. For each kept row, termin runs several queries through select to add
 * the document number, duty title, decision maker, committee members and students. The caller's
 * cursor position is saved first and restored at the end.
 */
package isvu.util.xml.ispit;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XMLServices;

import isvu.db.wrapper.ispit.TerminIspitPovWrapper;

import java.sql.SQLException;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Odluka i zapisnik o ispitu pred povjerenstvom za označene termine (vrsta dokumenta 10), za
 * ispis stilom ispit/odlukaIspitPov.xsl, odluka za svakog studenta termina:
 * <pre>
 * &lt;odlukeIspitPov nazGenOrgJed sifVU nazVU vrstaIspita datumRok&gt;
 *   &lt;termin sifTerminIspitPov datumOdluka datumIspit satIspitOd mjesto predBrojVrDokum temeljVrDokum
 *       kratNazDuznost donositelj&gt;
 *     &lt;clan&gt;ime i prezime člana povjerenstva&lt;/clan&gt;
 *     &lt;student JMBAG imeStud prezStud sifPred nazPred brojRjesenje/&gt;
 *   &lt;/termin&gt;
 * &lt;/odlukeIspitPov&gt;
 * </pre>
 * Kao i u ispisu rasporeda, preskaču se termini čiji se raspored ne objavljuje i termini bez
 * datuma odluke.
 */
public class OdlukaIspitPovXML {

	/** vrsta dokumenta: odluka i zapisnik o ispitu pred povjerenstvom */
	private static final int SIF_VR_DOKUM = 10;

	/**
	 * @param set šifre označenih termina (Integer)
	 * @param vrstaIspita vrsta ispita grupe ("K" komisijski)
	 * @return dokument ili null ako nijedan označeni termin nema odluku
	 */
	public static Document createOdlukaIspitPov(TerminIspitPovWrapper terminIspitPov, DbCursor dbc, Set set,
			String nazGenOrgJed, int sifVU, String nazVU, String vrstaIspita, String datumRok)
			throws SQLException, CustomException {
		Document document = XMLServices.getEmptyDocument();
		Element odluke = document.createElement("odlukeIspitPov");
		odluke.setAttribute("nazGenOrgJed", nazGenOrgJed);
		odluke.setAttribute("sifVU", String.valueOf(sifVU));
		odluke.setAttribute("nazVU", nazVU);
		odluke.setAttribute("vrstaIspita", vrstaIspita);
		odluke.setAttribute("datumRok", datumRok);
		document.appendChild(odluke);

		// Restores only positions of 1 or more; otherwise the cursor stays on the last row visited
		// by the loop.
		int tekuci = dbc.getCurrentPosition();
		try {
			// Cursor rows are numbered from 1, so the loop runs up to and including getRowCount.
			for (int i = 1; i <= dbc.getRowCount(); i++) {
				dbc.fetchAbsolute(i);
				// The set holds Integer values, so contains matches the boxed value from
				// getInteger. "N" marks a schedule that is not published.
				if (!set.contains(terminIspitPov.sifTerminIspitPov.getInteger())
						|| terminIspitPov.objavRaspIspitPov.getString().equals("N") || terminIspitPov.datumOdluka.isNull()) {
					continue;
				}
				odluke.appendChild(termin(document, terminIspitPov));
			}
		} finally {
			if (tekuci >= 1) {
				dbc.fetchAbsolute(tekuci);
			}
		}
		// Returns null when no row passed the filter, so callers must check for it before
		// printing.
		return odluke.hasChildNodes() ? document : null;
	}

	private static Element termin(Document document, TerminIspitPovWrapper terminIspitPov) throws SQLException {
		Element termin = document.createElement("termin");
		termin.setAttribute("sifTerminIspitPov", terminIspitPov.sifTerminIspitPov.getFormatted().trim());
		termin.setAttribute("datumOdluka", terminIspitPov.datumOdluka.getFormatted().trim());
		termin.setAttribute("datumIspit", terminIspitPov.datumIspit.getFormatted().trim());
		termin.setAttribute("satIspitOd", terminIspitPov.satIspitOd.getFormatted().trim());
		// The hall code takes precedence over the free description, and the street is added in
		// either case. For example, hall "A101" with ulicaBr "S" gives "dvorana A101 (S)".
		String mjesto = terminIspitPov.dvorana.oznDvorana.isNull() ? terminIspitPov.opisMjestoIspitPov.getFormatted().trim()
			: "dvorana " + terminIspitPov.dvorana.oznDvorana.getFormatted().trim();
		if (!terminIspitPov.dvorana.ulicaBr.isNull()) {
			mjesto = mjesto + " (" + terminIspitPov.dvorana.ulicaBr.getFormatted().trim() + ")";
		}
		termin.setAttribute("mjesto", mjesto);

		// broj i temelj dokumenta te dužnost donositelja odluke na dan odluke
		CharField predBrojVrDokum = new CharField();
		CharField temeljVrDokum = new CharField();
		SmallintField sifDuznost = new SmallintField();
		IntegerField sifVrDokum = new IntegerField();
		sifVrDokum.setValue(SIF_VR_DOKUM);
		// The procedure gets the exam group's institution (through VUIspitGrupa), document type 10
		// and the decision date. It returns the number prefix, the legal basis and the duty code
		// used by the next query.
		select("EXECUTE PROCEDURE vrDokumNaDan(VUIspitGrupa(?), ?, ?)",
			new WrapperField[] {terminIspitPov.sifIspitGrupa, sifVrDokum, terminIspitPov.datumOdluka},
			new WrapperField[] {predBrojVrDokum, temeljVrDokum, sifDuznost}).fetchFirst();
		termin.setAttribute("predBrojVrDokum", predBrojVrDokum.getFormatted().trim());
		termin.setAttribute("temeljVrDokum", temeljVrDokum.getFormatted().trim());
		CharField kratNazDuznost = new CharField();
		// Chooses the female or male short duty title from the decision maker's sex in vOsobaPub.
		// Any other value, or no such person, gives NULL to the CASE and so yields the male form.
		select("SELECT CASE (SELECT spol FROM vOsobaPub WHERE oznOsoba = ?) WHEN '\u017d' THEN kratNazDuznostZ"
			+ " ELSE kratNazDuznostM END FROM _vDuznost WHERE sifDuznost = ?",
			new WrapperField[] {terminIspitPov.oznOsobaOdluka, sifDuznost}, new WrapperField[] {kratNazDuznost}).fetchFirst();
		termin.setAttribute("kratNazDuznost", kratNazDuznost.getFormatted().trim());
		CharField imeOsoba = new CharField();
		CharField prezOsoba = new CharField();
		select("SELECT imeOsoba, prezOsoba FROM osoba WHERE oznOsoba = ?", new WrapperField[] {terminIspitPov.oznOsobaOdluka},
			new WrapperField[] {imeOsoba, prezOsoba}).fetchFirst();
		// The outer trim drops the separating space when one of the two names is empty.
		termin.setAttribute("donositelj", (imeOsoba.getFormatted().trim() + " " + prezOsoba.getFormatted().trim()).trim());

		// članovi povjerenstva
		DbCursor clanovi = select("SELECT osoba.imeOsoba, osoba.prezOsoba FROM djelIspitPov, osoba"
			+ " WHERE djelIspitPov.sifTerminIspitPov = ? AND osoba.oznOsoba = djelIspitPov.oznOsoba ORDER BY djelIspitPov.rbrIspitPov",
			new WrapperField[] {terminIspitPov.sifTerminIspitPov}, new WrapperField[] {imeOsoba, prezOsoba});
		while (clanovi.fetchNext()) {
			Element clan = document.createElement("clan");
			clan.appendChild(document.createTextNode(imeOsoba.getFormatted().trim() + " " + prezOsoba.getFormatted().trim()));
			termin.appendChild(clan);
		}

		// studenti termina; odluka nosi uneseni broj rješenja, a ako ga nema generirani
		CharField JMBAG = new CharField();
		CharField imeStud = new CharField();
		CharField prezStud = new CharField();
		IntegerField sifPred = new IntegerField();
		CharField nazPred = new CharField();
		CharField brojRjesenje = new CharField();
		CharField genBrojRjesenje = new CharField();
		DbCursor studenti = select("SELECT studIspitPov.JMBAG, stud.imeStud, stud.prezStud, studIspitPov.sifPred, pred.nazPred,"
			+ " studIspitPov.brojRjesenje, studIspitPov.genBrojRjesenje FROM studIspitPov, stud, pred"
			+ " WHERE studIspitPov.sifTerminIspitPov = ? AND stud.JMBAG = studIspitPov.JMBAG AND pred.sifPred = studIspitPov.sifPred"
			+ " ORDER BY stud.prezStud, stud.imeStud, studIspitPov.JMBAG", new WrapperField[] {terminIspitPov.sifTerminIspitPov},
			new WrapperField[] {JMBAG, imeStud, prezStud, sifPred, nazPred, brojRjesenje, genBrojRjesenje});
		// Students are sorted by surname, then first name, then JMBAG, so the order is stable even
		// when two students share a name.
		while (studenti.fetchNext()) {
			Element student = document.createElement("student");
			student.setAttribute("JMBAG", JMBAG.getFormatted().trim());
			student.setAttribute("imeStud", imeStud.getFormatted().trim());
			student.setAttribute("prezStud", prezStud.getFormatted().trim());
			student.setAttribute("sifPred", sifPred.getFormatted().trim());
			student.setAttribute("nazPred", nazPred.getFormatted().trim());
			// A typed-in decision number takes precedence; the generated one is used only when
			// brojRjesenje is null.
			student.setAttribute("brojRjesenje", brojRjesenje.isNull() ? genBrojRjesenje.getFormatted().trim()
				: brojRjesenje.getFormatted().trim());
			termin.appendChild(student);
		}
		return termin;
	}

	/**
	 * Binds parametri to placeholders 1..n in array order and opens a cursor that writes each row
	 * into polja. Callers then call fetchFirst or fetchNext to fill those fields.
	 */
	private static DbCursor select(String upit, WrapperField[] parametri, WrapperField[] polja) throws SQLException {
		DbPreparedStatement stmt = new DbPreparedStatement();
		stmt.prepareStatement(upit);
		for (int i = 0; i < parametri.length; i++) {
			stmt.setValueFromWrapperField(i + 1, parametri[i]);
		}
		DbCursor cursor = new DbCursor();
		cursor.openAndRelease(stmt, polja);
		return cursor;
	}
}
