/*
 * Builds DOM documents for one institution's teaching programme in one academic year and one
 * language. There are three outputs: the programme document, a content document with one element
 * per distinct course, and one plan document per study and semester. createDOM reads the
 * programme's study rows first. For each row it reads the courses through citajPredmete and builds
 * each course element once through predmet, which also queries its workload. That element is then
 * deep-copied into the plan and content documents. Missing names are reported through nedostaje
 * into the shared xmlError document, and any such report replaces the result documents with that
 * error document.
 */
package isvu.util.xml.nasprog;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XMLServices;

import isvu.util.DataSourceServices;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Pregled nastavnog programa visokog učilišta u akademskoj godini, na zadanom jeziku, u tri vrste
 * dokumenata:
 * <ul>
 * <li>nastavni program (stil nasprog/nasprog.xsl): studiji (smjerovi) nastavnog programa po
 * elementima ustroja nastave (semestrima) s predmetima, ECTS bodovima i opterećenjem po vrstama
 * nastave;
 * <pre>
 * &lt;nastavniProgram sifVU akGodina jezik izvodjac&gt;
 *   &lt;vrNast oznVrNast labela rbr&gt;naziv&lt;/vrNast&gt;
 *   &lt;studij sifSmjer&gt;&lt;nazSmjer/&gt;
 *     &lt;elUstNast rbrElUstNast documentKey&gt;
 *       &lt;predmet sifPred kratPred ECTSBod&gt;&lt;nazPred/&gt;&lt;izvodjac/&gt;&lt;opterecenje oznVrNast labela sati/&gt;&lt;/predmet&gt;
 * </pre></li>
 * <li>sadržaji predmeta (stil nasprog/sadrzaj.xsl, jedna stranica po predmetu, parametar sifPred):
 * &lt;predmeti&gt;&lt;predmet ...&gt;..&lt;opisPred/&gt;&lt;studij sifSmjer rbrElUstNast&gt;naziv&lt;/studij&gt;&lt;/predmet&gt;;</li>
 * <li>plan izvedbe studija u elementu ustroja nastave (stil nasprog/pigs.xsl, dokument po studiju i
 * semestru, ključ dokumenta sifSmjer_rbrElUstNast): &lt;pigs documentKey ...&gt; s predmetima i
 * ukupnim ECTS bodovima.</li>
 * </ul>
 * Predmeti koji se u akademskoj godini ne predaju (nemaju predAkGod) ulaze samo na zahtjev.
 */
public class NasprogXML {

	private WrapperField sifVU;
	private WrapperField akGodina;
	private CharField oznJezik;
	/**
	 * Set in the constructor from the trimmed CharField text. It decides both whether an izvodjac
	 * element is written and whether a missing org-unit name is reported.
	 */
	private boolean izvodjac;
	/**
	 * Only copied into the vrsteNastave attribute of the root element; nothing else here reads it.
	 */
	private String nacinPrikazaVrsteNastave;
	/**
	 * When false, citajPredmete adds an EXISTS filter on predAkGod and binds a fourth parameter,
	 * so only courses with a row for akGodina are read.
	 */
	private boolean genPredNePredajuSe;
	private DatabaseToolkit toolkit;
	private Connection connection;

	/** šifre predmeta u dokumentu sadržaja, redom pojavljivanja */
	private Set predSifre = new LinkedHashSet();

	/**
	 * Recreated at the start of every createDOM. The failure check at the end only asks whether
	 * its root element got any children.
	 */
	private Document xmlError;
	/**
	 * Four maps handed unchanged to DataSourceServices.appendNotDescribedValueElement on every
	 * report. They are created once per instance and never reset.
	 */
	private Map[] mape = {new HashMap(), new HashMap(), new HashMap(), new HashMap()};

	/**
	 * @param izvodjac "true" ako se uz predmet navodi ustrojstvena jedinica izvođač
	 * @param nacinPrikazaVrsteNastave "oznake" ili "labele" (oznake vrsta nastave visokog učilišta)
	 */
	public NasprogXML(WrapperField sifVU, WrapperField akGodina, CharField oznJezik, CharField izvodjac,
			String nacinPrikazaVrsteNastave, boolean genPredNePredajuSe, DatabaseToolkit toolkit, Connection connection) {
		this.sifVU = sifVU;
		this.akGodina = akGodina;
		this.oznJezik = oznJezik;
		// The value is trimmed before the comparison, so a padded "true" counts. Any other text,
		// including "TRUE", gives false.
		this.izvodjac = "true".equals(izvodjac.getFormatted().trim());
		this.nacinPrikazaVrsteNastave = nacinPrikazaVrsteNastave;
		this.genPredNePredajuSe = genPredNePredajuSe;
		this.toolkit = toolkit;
		this.connection = connection;
	}

	/**
	 * Izrađuje dokumente: documents[0] nastavni program, documents[1] sadržaji predmeta, a u listu
	 * planova po dokument za svaki studij i semestar. Ako nekom studiju, predmetu ili izvođaču
	 * nedostaje naziv na jeziku, documents[0] je dokument nedostajućih naziva.
	 * @param sifStudiji studiji koji se objavljuju; prazna lista znači svi
	 * @return false ako nedostaju nazivi
	 */
	public boolean createDOM(Document[] documents, List<Document> pigs, List<Short> sifStudiji)
			throws SQLException, CustomException {
		String jezik = oznJezik.getFormatted().trim();
		// A new error document per call, so names reported by an earlier call do not decide this
		// result.
		xmlError = DataSourceServices.createErrorDocument(jezik);
		Document nasprog = XMLServices.getEmptyDocument();
		Element program = nasprog.createElement("nastavniProgram");
		program.setAttribute("sifVU", sifVU.getFormatted().trim());
		program.setAttribute("akGodina", akGodina.getFormatted().trim());
		program.setAttribute("jezik", jezik);
		program.setAttribute("izvodjac", String.valueOf(izvodjac));
		program.setAttribute("vrsteNastave", nacinPrikazaVrsteNastave);
		nasprog.appendChild(program);
		Document sadrzaj = XMLServices.getEmptyDocument();
		Element predmeti = sadrzaj.createElement("predmeti");
		predmeti.setAttribute("akGodina", akGodina.getFormatted().trim());
		predmeti.setAttribute("jezik", jezik);
		sadrzaj.appendChild(predmeti);

		// The vrNast elements are appended before any studij element, so they come first under the
		// root. The returned code-to-label map is later used by predmet for the opterecenje
		// labels.
		Map labele = dodajVrsteNastave(program);
		// Maps a course code to its single element in the content document. A course met in
		// several studies or semesters reuses that element and only gains another studij child.
		Map predmetElementi = new LinkedHashMap();

		// elementi ustroja nastave nastavnog programa, po studijima
		IntegerField sifNasProgSmjer = new IntegerField();
		SmallintField sifSmjer = new SmallintField();
		SmallintField rbrElUstNast = new SmallintField();
		CharField nazSmjer = new CharField();
		DbPreparedStatement stmt = new DbPreparedStatement(toolkit, connection);
		// The LEFT OUTER JOIN keeps programme rows that have no 'no' name in the language;
		// nazSmjer is then null and gets reported. The ORDER BY on sifSmjer is required by the
		// grouping loop below. That loop starts a new studij element whenever sifSmjer differs
		// from the previous row, so unsorted rows would split one study.
		stmt.prepareStatement("SELECT nasProgSmjer.sifNasProgSmjer, nasProgSmjer.sifSmjer, nasProgSmjer.rbrElUstNastUpis, nazSmjer.nazSmjer"
			+ " FROM nasProgSmjer LEFT OUTER JOIN nazSmjer ON nazSmjer.sifVU = nasProgSmjer.sifVU AND nazSmjer.sifSmjer = nasProgSmjer.sifSmjer"
			+ " AND nazSmjer.oznJezik = ? AND nazSmjer.oznPadez = 'no' WHERE nasProgSmjer.sifVU = ? AND nasProgSmjer.akGodina = ?"
			+ " ORDER BY nasProgSmjer.sifSmjer, nasProgSmjer.rbrElUstNastUpis");
		stmt.setValueFromWrapperField(1, oznJezik);
		stmt.setValueFromWrapperField(2, sifVU);
		stmt.setValueFromWrapperField(3, akGodina);
		DbCursor cursor = new DbCursor(toolkit, connection);
		// The four wrapper fields are bound in select-column order and refilled by every
		// fetchNext.
		cursor.openAndRelease(stmt, new WrapperField[] {sifNasProgSmjer, sifSmjer, rbrElUstNast, nazSmjer});
		// All rows are buffered first, so the per-element course queries run only after this
		// cursor has been read to the end.
		List elementi = new ArrayList();
		while (cursor.fetchNext()) {
			// A null or empty sifStudiji keeps every study. Otherwise the SMALLINT code is
			// narrowed to short and looked up, so rows of studies that are not listed are skipped.
			// Their names are then never checked.
			if (sifStudiji != null && !sifStudiji.isEmpty() && !sifStudiji.contains(Short.valueOf((short) sifSmjer.getIntValue()))) {
				continue;
			}
			if (nazSmjer.isNull()) {
				nedostaje("smjer", "nazSmjer", new String[] {"sifVU", "sifSmjer"},
					new String[] {sifVU.getFormatted().trim(), sifSmjer.getFormatted().trim()});
			}
			// Values are copied out because the wrapper fields are overwritten by the next fetch.
			// The layout is [Integer sifNasProgSmjer, String sifSmjer, String rbrElUstNast, name
			// or ""].
			elementi.add(new Object[] {Integer.valueOf(sifNasProgSmjer.getIntValue()), sifSmjer.getFormatted().trim(),
				rbrElUstNast.getFormatted().trim(), nazSmjer.isNull() ? "" : nazSmjer.getString().trim()});
		}

		Element studij = null;
		for (int i = 0; i < elementi.size(); i++) {
			Object[] el = (Object[]) elementi.get(i);
			// Example: rows (12,1), (12,2), (15,1) produce two studij elements. Study 12 holds two
			// elUstNast elements and study 15 holds one.
			if (studij == null || !studij.getAttribute("sifSmjer").equals(el[1])) {
				studij = nasprog.createElement("studij");
				studij.setAttribute("sifSmjer", (String) el[1]);
				tekst(nasprog, studij, "nazSmjer", (String) el[3]);
				program.appendChild(studij);
			}
			// Study "12" and element "3" give the key "12_3". The same key is written on elUstNast
			// and on the plan root, which links the two.
			String documentKey = el[1] + "_" + el[2];
			Element elUstNast = nasprog.createElement("elUstNast");
			elUstNast.setAttribute("rbrElUstNast", (String) el[2]);
			elUstNast.setAttribute("documentKey", documentKey);
			studij.appendChild(elUstNast);

			// A plan document is created and added for every elUstNast row, even one without
			// courses; that plan then gets ukupnoECTSBod "0".
			Document plan = XMLServices.getEmptyDocument();
			Element pig = plan.createElement("pigs");
			pig.setAttribute("documentKey", documentKey);
			pig.setAttribute("sifSmjer", (String) el[1]);
			pig.setAttribute("rbrElUstNast", (String) el[2]);
			pig.setAttribute("akGodina", akGodina.getFormatted().trim());
			tekst(plan, pig, "nazSmjer", (String) el[3]);
			plan.appendChild(pig);
			// BigDecimal keeps decimal credits exact. For example, "5" plus "7.5" gives "12.5".
			BigDecimal ukupnoECTS = new BigDecimal("0");

			List predmetiElementa = citajPredmete((Integer) el[0]);
			for (int j = 0; j < predmetiElementa.size(); j++) {
				String[] p = (String[]) predmetiElementa.get(j);
				// predmet runs one workload query per occurrence. The element is built in the
				// programme document, and importNode makes deep copies for the other documents,
				// because a DOM node belongs to one document only.
				Element predmet = predmet(nasprog, p, labele);
				elUstNast.appendChild(predmet);
				pig.appendChild(plan.importNode(predmet, true));
				// An empty ECTS string, which comes from a null database value, adds nothing to
				// the sum.
				if (p[2].length() > 0) {
					ukupnoECTS = ukupnoECTS.add(new BigDecimal(p[2]));
				}
				Element predmetSadrzaj = (Element) predmetElementi.get(p[0]);
				// Only the first occurrence copies the element and adds opisPred. In the content
				// document its children therefore come in this order: nazPred, optional izvodjac,
				// opterecenje elements, opisPred, then studij elements.
				if (predmetSadrzaj == null) {
					predmetSadrzaj = (Element) sadrzaj.importNode(predmet, true);
					tekst(sadrzaj, predmetSadrzaj, "opisPred", opisPred(p[0]));
					predmeti.appendChild(predmetSadrzaj);
					predmetElementi.put(p[0], predmetSadrzaj);
					predSifre.add(p[0]);
				}
				// One studij child per occurrence. A course listed in two semesters of one study
				// gets two children with different rbrElUstNast.
				Element naStudiju = sadrzaj.createElement("studij");
				naStudiju.setAttribute("sifSmjer", (String) el[1]);
				naStudiju.setAttribute("rbrElUstNast", (String) el[2]);
				naStudiju.appendChild(sadrzaj.createTextNode((String) el[3]));
				predmetSadrzaj.appendChild(naStudiju);
			}
			pig.setAttribute("ukupnoECTSBod", ukupnoECTS.toString());
			pigs.add(plan);
		}

		// On any reported name, documents[0] becomes the error document and documents[1] becomes
		// null. pigs is emptied entirely, including entries the caller had put there before the
		// call, and the built documents are dropped.
		if (xmlError.getDocumentElement().hasChildNodes()) {
			documents[0] = xmlError;
			documents[1] = null;
			pigs.clear();
			return false;
		}
		documents[0] = nasprog;
		documents[1] = sadrzaj;
		return true;
	}

	/**
	 * @return šifre predmeta (String) za koje se izrađuju stranice sadržaja
	 */
	public Set getPredSifre() {
		// Returns the field itself, not a copy. It is empty until createDOM has run.
		return predSifre;
	}

	/**
	 * Vrste nastave učilišta, redom prikaza; vraća oznaku labele po oznaci vrste nastave.
	 */
	private Map dodajVrsteNastave(Element program) throws SQLException {
		CharField oznVrNast = new CharField();
		CharField nazVrNast = new CharField();
		CharField labela = new CharField();
		SmallintField rbr = new SmallintField();
		DbPreparedStatement stmt = new DbPreparedStatement(toolkit, connection);
		// The inner join keeps only kinds present in both vrNastVU and vrNast. Ordering by
		// rbrVrNast and then oznVrNast gives the display order of the vrNast elements.
		stmt.prepareStatement("SELECT vrNast.oznVrNast, vrNast.nazVrNast, vrNastVU.oznLabVrNastVU, vrNastVU.rbrVrNast"
			+ " FROM vrNastVU, vrNast WHERE vrNastVU.sifVU = ? AND vrNast.oznVrNast = vrNastVU.oznVrNast"
			+ " ORDER BY vrNastVU.rbrVrNast, vrNast.oznVrNast");
		stmt.setValueFromWrapperField(1, sifVU);
		DbCursor cursor = new DbCursor(toolkit, connection);
		cursor.openAndRelease(stmt, new WrapperField[] {oznVrNast, nazVrNast, labela, rbr});
		Map labele = new HashMap();
		Document document = program.getOwnerDocument();
		while (cursor.fetchNext()) {
			Element vrNast = document.createElement("vrNast");
			vrNast.setAttribute("oznVrNast", oznVrNast.getFormatted().trim());
			vrNast.setAttribute("labela", labela.getFormatted().trim());
			vrNast.setAttribute("rbr", rbr.getFormatted().trim());
			vrNast.appendChild(document.createTextNode(nazVrNast.getFormatted().trim()));
			program.appendChild(vrNast);
			// Both key and value are trimmed. A repeated code would overwrite the earlier label.
			labele.put(oznVrNast.getFormatted().trim(), labela.getFormatted().trim());
		}
		return labele;
	}

	/**
	 * Predmeti elementa nastavnog programa kao [sifPred, kratPred, ECTSBod, nazPred, izvođač],
	 * redom ispisa; naziv predmeta i izvođača koji nedostaje upisuje se u dokument pogrešaka.
	 */
	private List citajPredmete(Integer sifNasProgSmjer) throws SQLException {
		IntegerField sifra = new IntegerField();
		sifra.setValue(sifNasProgSmjer.intValue());
		IntegerField sifPred = new IntegerField();
		CharField kratPred = new CharField();
		DecimalField ECTSBod = new DecimalField();
		CharField nazPred = new CharField();
		IntegerField sifOrgJedIzv = new IntegerField();
		CharField nazIzvodjac = new CharField();
		DbPreparedStatement stmt = new DbPreparedStatement(toolkit, connection);
		// NVL prefers the ECTS value of the izvPred row matching the programme's rbrIzvedba and
		// falls back to pred.ECTSBod. The optional EXISTS clause adds a fourth placeholder, so the
		// bindings below must follow the same flag. Rows come in rbrIspis order, with sifPred
		// breaking ties.
		stmt.prepareStatement("SELECT pred.sifPred, pred.kratPred, NVL(izvPred.ECTSBod, pred.ECTSBod), nazPred.nazPred,"
			+ " pred.sifOrgJedIzv, nazOrgJed.nazOrgJed FROM nasProgPred JOIN pred ON pred.sifPred = nasProgPred.sifPred"
			+ " LEFT OUTER JOIN izvPred ON izvPred.sifPred = nasProgPred.sifPred AND izvPred.rbrIzvedba = nasProgPred.rbrIzvedba"
			+ " LEFT OUTER JOIN nazPred ON nazPred.sifPred = pred.sifPred AND nazPred.oznJezik = ?"
			+ " LEFT OUTER JOIN nazOrgJed ON nazOrgJed.sifOrgJed = pred.sifOrgJedIzv AND nazOrgJed.oznJezik = ? AND nazOrgJed.oznPadez = 'no'"
			+ " WHERE nasProgPred.sifNasProgSmjer = ?"
			+ (genPredNePredajuSe ? "" : " AND EXISTS (SELECT 1 FROM predAkGod WHERE predAkGod.sifPred = pred.sifPred AND predAkGod.akGodina = ?)")
			+ " ORDER BY nasProgPred.rbrIspis, pred.sifPred");
		stmt.setValueFromWrapperField(1, oznJezik);
		stmt.setValueFromWrapperField(2, oznJezik);
		stmt.setValueFromWrapperField(3, sifra);
		if (!genPredNePredajuSe) {
			stmt.setValueFromWrapperField(4, akGodina);
		}
		DbCursor cursor = new DbCursor(toolkit, connection);
		cursor.openAndRelease(stmt, new WrapperField[] {sifPred, kratPred, ECTSBod, nazPred, sifOrgJedIzv, nazIzvodjac});
		List predmeti = new ArrayList();
		while (cursor.fetchNext()) {
			if (nazPred.isNull()) {
				nedostaje("pred", "nazPred", new String[] {"sifPred"}, new String[] {sifPred.getFormatted().trim()});
			}
			// An org-unit name is required only when izvodjac is on and the course has an org unit
			// at all.
			if (izvodjac && !sifOrgJedIzv.isNull() && nazIzvodjac.isNull()) {
				nedostaje("orgJed", "nazOrgJed", new String[] {"sifOrgJed"}, new String[] {sifOrgJedIzv.getFormatted().trim()});
			}
			// stripTrailingZeros with toPlainString turns 6.00 into "6" and 7.50 into "7.5". It
			// turns 10.0 into "10" rather than "1E+1". The array layout is [sifPred, kratPred,
			// ECTS, name, izvođač name], with "" for null values.
			predmeti.add(new String[] {sifPred.getFormatted().trim(), kratPred.getFormatted().trim(),
				ECTSBod.isNull() ? "" : ECTSBod.getBigDecimal().stripTrailingZeros().toPlainString(),
				nazPred.isNull() ? "" : nazPred.getString().trim(), nazIzvodjac.isNull() ? "" : nazIzvodjac.getString().trim()});
		}
		return predmeti;
	}

	/**
	 * Builds a course element in the given document from an array in citajPredmete layout. It then
	 * appends one opterecenje per optPred row of that course at this institution, ordered by
	 * oznVrNast.
	 */
	private Element predmet(Document document, String[] p, Map labele) throws SQLException {
		Element predmet = document.createElement("predmet");
		predmet.setAttribute("sifPred", p[0]);
		predmet.setAttribute("kratPred", p[1]);
		predmet.setAttribute("ECTSBod", p[2]);
		tekst(document, predmet, "nazPred", p[3]);
		if (izvodjac) {
			tekst(document, predmet, "izvodjac", p[4]);
		}
		IntegerField sifPred = new IntegerField();
		sifPred.setValue(Integer.parseInt(p[0]));
		CharField oznVrNast = new CharField();
		CharField satiUkupno = new CharField();
		DbPreparedStatement stmt = new DbPreparedStatement(toolkit, connection);
		stmt.prepareStatement("SELECT oznVrNast, satiUkupno FROM optPred WHERE sifPred = ? AND sifVU = ? ORDER BY oznVrNast");
		stmt.setValueFromWrapperField(1, sifPred);
		stmt.setValueFromWrapperField(2, sifVU);
		DbCursor cursor = new DbCursor(toolkit, connection);
		cursor.openAndRelease(stmt, new WrapperField[] {oznVrNast, satiUkupno});
		while (cursor.fetchNext()) {
			Element opterecenje = document.createElement("opterecenje");
			String ozn = oznVrNast.getFormatted().trim();
			opterecenje.setAttribute("oznVrNast", ozn);
			// A kind missing from the labele map falls back to its own code. For example, code "X"
			// with no vrNastVU row is written with labela "X".
			opterecenje.setAttribute("labela", labele.containsKey(ozn) ? (String) labele.get(ozn) : ozn);
			opterecenje.setAttribute("sati", satiUkupno.getFormatted().trim());
			predmet.appendChild(opterecenje);
		}
		return predmet;
	}

	/** opis predmeta u akademskoj godini na jeziku dokumenta; prazno ako ga nema */
	private String opisPred(String sifPred) throws SQLException {
		IntegerField sifra = new IntegerField();
		sifra.setValue(Integer.parseInt(sifPred));
		CharField opisPred = new CharField();
		DbPreparedStatement stmt = new DbPreparedStatement(toolkit, connection);
		stmt.prepareStatement("SELECT opisPred FROM opisPredAkGod WHERE sifPred = ? AND akGodina = ? AND oznJezik = ?");
		stmt.setValueFromWrapperField(1, sifra);
		stmt.setValueFromWrapperField(2, akGodina);
		stmt.setValueFromWrapperField(3, oznJezik);
		DbCursor cursor = new DbCursor(toolkit, connection);
		cursor.openAndRelease(stmt, new WrapperField[] {opisPred});
		// Only the first row is read. No row, or a null opisPred, gives "".
		return cursor.fetchFirst() && !opisPred.isNull() ? opisPred.getString().trim() : "";
	}

	/**
	 * Reports a missing 'no'-case value of column stupac in table tablica, identified by the given
	 * key columns and values. The report goes into xmlError, together with the instance's four
	 * maps.
	 */
	private void nedostaje(String tablica, String stupac, String[] kljucniStupci, String[] vrijednosti) {
		DataSourceServices.appendNotDescribedValueElement(mape[0], mape[1], mape[2], xmlError,
			new DataSourceServices.NotDescribedValue(tablica, stupac, stupac, "no", kljucniStupci, vrijednosti), mape[3]);
	}

	/**
	 * Always appends exactly one child element holding one text node; an empty value still
	 * produces the element.
	 */
	private static void tekst(Document document, Element roditelj, String ime, String vrijednost) {
		Element element = document.createElement(ime);
		element.appendChild(document.createTextNode(vrijednost));
		roditelj.appendChild(element);
	}
}
