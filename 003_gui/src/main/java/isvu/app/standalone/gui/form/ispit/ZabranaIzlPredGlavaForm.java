/*
 * Header form for records keyed by subject, course delivery, component, academic year and
 * semester, bound to a ZabranaIzlPredGlavaWrapper whose key query is rewritten so rows come from
 * joined enrolment-year and teaching-element tables. The constructor builds the wrapper, then the
 * fields bound to its columns, then lays them out. Querying and inserting share beforeQuery
 * defaults; during insert, mod recording marks which key fields the user changed, and
 * afterFieldInsert and afterUpdateCheck use those marks to decide when to run database checks.
 * Editing and deleting are refused. After a committed insert, focus passes to the list form
 * "zabranaIzlPredLista" for entering detail rows.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FocusMovingException;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.ispit.ZabranaIzlPredGlavaWrapper;

import java.sql.SQLException;

/**
 * Glavna forma za prikaz zabrana izlaska na ispit.
 */
public class ZabranaIzlPredGlavaForm extends FreeForm {
	
	/**
	 * Wrapper gl. forme
	 */
	protected ZabranaIzlPredGlavaWrapper zabranaIzlPredGlava;
	
	/**
	 * Stvara glavnu formu
	 * @param frame
	 */
	public ZabranaIzlPredGlavaForm(FormFrame frame) {
		super(frame);
		
		// The wrapper must exist before the fields, because each field is bound to one of its
		// columns.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/**
	 * Postavlja wrappere
	 */
	public void setDefaultWrapper() {
		// The attach pattern gives two paths, separated by '|': the subject's org unit and that
		// unit's generic org unit. Their names are shown in F.nazVU and F.orgJedNazGenOrgJed.
		RowWrapperExpandConstraint expandConstraint = new RowWrapperExpandConstraint();
		expandConstraint.setAttachPattern("/zabranaIzlPredGlava/kompIzvPred/izvPred/pred/orgJed|/zabranaIzlPredGlava/kompIzvPred/izvPred/pred/orgJed/genOrgJed");
		
		zabranaIzlPredGlava = new ZabranaIzlPredGlavaWrapper(expandConstraint) {
			
			// Builds the key-selecting SQL as a string from the QBE query. Each column and table
			// reference to zabranaIzlPredGlava that needs it is redirected to the joined
			// upisGodine and elUstNast rows. The semester number is computed with getRbrElUAkGod
			// instead of being read from a column.
			public String getSelectKeyFromQBE() {
				// The base query selects only the primary-key fields. All of the text searches
				// below run against this string.
				String qbe = qbeManager.makeQuery(getPrimKeyFieldsArray(), true);
				System.out.println(qbe);
				StringBuffer newQbe = new StringBuffer(qbe);
				
				String selectString;
				
				// The select keyword is recorded exactly, so the whole keyword can be replaced at
				// the end.
				if (qbe.startsWith("SELECT DISTINCT")) {
					selectString = "SELECT DISTINCT";
				} else {
					selectString = "SELECT";
				}
				
				// SELECT --
				int indexOfSelect = qbe.indexOf(selectString);
				int indexOfEndOfSelect = qbe.indexOf(selectString) + selectString.length();
				// postoji li rbrElUAkGod u SELECT-u
				int indexOfRbrElUAkGod = qbe.indexOf("zabranaIzlPredGlava.rbrElUAkGod");
				int indexOfEndOfRbrElUAkGod = qbe.indexOf("zabranaIzlPredGlava.rbrElUAkGod") + "zabranaIzlPredGlava.rbrElUAkGod".length();
				// postoji li rbrElUAkGod u WHERE-u i to na lijevoj strani relacije =
				int indexOfRbrElUAkGod2 = qbe.indexOf("zabranaIzlPredGlava.rbrElUAkGod =");
				int indexOfEndOfRbrElUAkGod2 = qbe.indexOf("zabranaIzlPredGlava.rbrElUAkGod =") + "zabranaIzlPredGlava.rbrElUAkGod =".length();
				// postoji li ON uvjet na rbrElUAkGod
				int indexOfRbrElUAkGod3 = qbe.indexOf("zabranaIzlPredGlava.rbrElUAkGod=zabranaIzlPred.rbrElUAkGod");
				// Only the left-hand column is measured. The replacement keeps
				// "=zabranaIzlPred.rbrElUAkGod" and swaps in the computed semester expression.
				int indexOfEndOfRbrElUAkGod3 = qbe.indexOf("zabranaIzlPredGlava.rbrElUAkGod=zabranaIzlPred.rbrElUAkGod") + "zabranaIzlPredGlava.rbrElUAkGod".length();
				// postoji li _vRbrElUstNast.rbr u WHERE-u i to na lijevoj strani relacije =
				int indexOfRbrElUAkGod4 = qbe.indexOf("_vRbrElUstNast.rbr =  zabranaIzlPredGlava.rbrElUAkGod");
				// Two spaces after '=' are part of the searched text, so only that exact spacing
				// matches.
				int indexOfEndOfRbrElUAkGod4 = qbe.indexOf("_vRbrElUstNast.rbr =  zabranaIzlPredGlava.rbrElUAkGod") + "_vRbrElUstNast.rbr =  zabranaIzlPredGlava.rbrElUAkGod".length();
				
				// FROM --
				String fromDio = "FROM zabranaIzlPredGlava,";
				// Three FROM forms are tried in turn: plain alias with a comma, the wrapper's
				// table select name with the alias, and the alias followed by a space.
				int indexOfFrom = qbe.indexOf(fromDio);
				if (indexOfFrom < 0) {
					fromDio = "FROM " + zabranaIzlPredGlava.getTableSelectName() + " zabranaIzlPredGlava,";
					indexOfFrom = qbe.indexOf(fromDio);
				}
				if (indexOfFrom < 0) {
					fromDio = "FROM zabranaIzlPredGlava ";
					indexOfFrom = qbe.indexOf(fromDio);
				}
				// Subtracting one leaves the trailing comma or space unreplaced, so the other
				// tables after it survive. For example, "FROM zabranaIzlPredGlava, x" becomes
				// "FROM upPredZaZav zabranaIzlPredGlava, upisGodineZaZav upisGodine, elUstNast,
				// x".
				int indexOfEndOfFrom = indexOfFrom + fromDio.length() - 1;

				
				// WHERE --
				int indexOfWhere = qbe.indexOf("WHERE");
				int indexOfEndOfWhere = indexOfWhere + "WHERE".length();
				// postoji li akGodina u WHERE-u i to na lijevoj strani relacije =
				int indexOfJoin = qbe.indexOf("zabranaIzlPredGlava.akGodina =");
				int indexOfEndOfJoin = qbe.indexOf("zabranaIzlPredGlava.akGodina =") + "zabranaIzlPredGlava.akGodina =".length();
				// postoji li JOIN na akGodina
				int indexOfJoin2 = qbe.indexOf("zabranaIzlPredGlava.akGodina=zabranaIzlPred.akGodina");
				// Only "zabranaIzlPredGlava" is measured. The replacement turns the condition into
				// "upisGodine.akGodina=zabranaIzlPred.akGodina".
				int indexOfEndOfJoin2 = qbe.indexOf("zabranaIzlPredGlava.akGodina=zabranaIzlPred.akGodina") + "zabranaIzlPredGlava".length();
				
				// ORDER BY --
				int indexOfOrderBy = qbe.indexOf("ORDER BY zabranaIzlPredGlava.akGodina");
				int indexOfEndOfOrderBy = qbe.indexOf("ORDER BY zabranaIzlPredGlava.akGodina") + "ORDER BY zabranaIzlPredGlava.akGodina".length();
				// The academic year is taken from upisGodine, so the sort set by setOrderBy must
				// point there too.
				newQbe.replace(indexOfOrderBy, indexOfEndOfOrderBy, "ORDER BY upisGodine.akGodina");
								
				
				// Offset 0 always holds the SELECT keyword, so a value greater than 0 is enough to
				// mean the text was found.
				if (indexOfRbrElUAkGod3 > 0) {
					newQbe.replace(indexOfRbrElUAkGod3, indexOfEndOfRbrElUAkGod3, "getRbrElUAkGod(zabranaIzlPredGlava.rbrElUstNastSlusa, elUstNast.brojElAkGod)");
				}

				if (indexOfJoin2 > 0) {
					newQbe.replace(indexOfJoin2, indexOfEndOfJoin2, "upisGodine");
				}
				if (indexOfRbrElUAkGod4 > 0) {
					// The replacement also drops the leading underscore from "_vRbrElUstNast".
					newQbe.replace(indexOfRbrElUAkGod4, indexOfEndOfRbrElUAkGod4, "vRbrElUstNast.rbr = getRbrElUAkGod(zabranaIzlPredGlava.rbrElUstNastSlusa, elUstNast.brojElAkGod)");
				}
				
				
				if (indexOfRbrElUAkGod2 > 0) {
					newQbe.replace(indexOfRbrElUAkGod2, indexOfEndOfRbrElUAkGod2, "getRbrElUAkGod(zabranaIzlPredGlava.rbrElUstNastSlusa, elUstNast.brojElAkGod) =");
				}
				if (indexOfJoin > 0) {
					newQbe.replace(indexOfJoin, indexOfEndOfJoin, "upisGodine.akGodina =");
				}
				
				// The fixed join and filter conditions are prepended, ending in "AND ", so the
				// user's original conditions still follow. The conditions are: enrolment-year
				// join, status codes 7 and 9, teaching-element join and the mozeGledatiPred check.
				newQbe.replace(indexOfWhere, indexOfEndOfWhere, "WHERE upisGodine.sifUpGod = zabranaIzlPredGlava.sifUpGod AND zabranaIzlPredGlava.sifStatUpPred IN (7,9) AND izvPred.oznElUstNast = elUstNast.oznElUstNast AND mozeGledatiPred (zabranaIzlPredGlava.sifPred) = 1 AND ");
				
				// Globals.isDjelatnikCP selects which pair of source tables the rewritten FROM
				// uses.
				if (!Globals.isDjelatnikCP) {
					newQbe.replace(indexOfFrom, indexOfEndOfFrom, "FROM upPredZaZav zabranaIzlPredGlava, upisGodineZaZav upisGodine, elUstNast");
				} else {
					System.out.println("Pazi!!!!! U zavodskoj je FROM promijenjen na: upPredZaZav zabranaIzlPredGlava, upisGodineZaZav upisGodine, elUstNast");
					newQbe.replace(indexOfFrom, indexOfEndOfFrom, "FROM _upPred zabranaIzlPredGlava, upisGodine, elUstNast");
				}
				
				// The selected key column becomes the computed expression, aliased rbrElUAkGod so
				// the result column keeps its name.
				newQbe.replace(indexOfRbrElUAkGod, indexOfEndOfRbrElUAkGod, "getRbrElUAkGod(zabranaIzlPredGlava.rbrElUstNastSlusa, elUstNast.brojElAkGod) rbrElUAkGod ");

				// These offsets come from newQbe because earlier edits have shifted the text. The
				// first remaining occurrence is replaced unconditionally.
				int indexOfAkGodina = newQbe.indexOf("zabranaIzlPredGlava.akGodina");
				int indexOfEndOfAkGodina = newQbe.indexOf("zabranaIzlPredGlava.akGodina") + "zabranaIzlPredGlava.akGodina".length();
				newQbe.replace(indexOfAkGodina, indexOfEndOfAkGodina, "upisGodine.akGodina");
				
				indexOfAkGodina = newQbe.indexOf("zabranaIzlPredGlava.akGodina");
				indexOfEndOfAkGodina = newQbe.indexOf("zabranaIzlPredGlava.akGodina") + "zabranaIzlPredGlava.akGodina".length();
				// A second occurrence is replaced only when one is still present.
				if (indexOfAkGodina > 0) {
					newQbe.replace(indexOfAkGodina, indexOfEndOfAkGodina, "upisGodine.akGodina");
				}
				
				// SELECT
				newQbe.replace(indexOfSelect, indexOfEndOfSelect, "SELECT DISTINCT");

				return newQbe.toString();
			}
			
		};
		setWrapper(zabranaIzlPredGlava);
		
		// sortiranje
		zabranaIzlPredGlava.setOrderBy(new WrapperField[] { zabranaIzlPredGlava.akGodina, zabranaIzlPredGlava.kompIzvPred.izvPred.pred.nazPred, zabranaIzlPredGlava.kompIzvPred.izvPred.rbrIzvedba, zabranaIzlPredGlava.rbrKompIzvPred });
	}

	/**
	 * Postavlja i dodaje polja
	 */
	public void setDefaultFormFields() {
		// The string keys such as "F.sifVU" are the names later looked up with getFormField, so
		// they must stay in step with those lookups.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, zabranaIzlPredGlava.sifVU);
		sifVUFF.setDefaultToolTip("Šifra visokog učilišta");

		FormField orgJedNazOrgJedFF = new TextFormField("F.nazVU", "", "", 34, this);
		addFormField(orgJedNazOrgJedFF, zabranaIzlPredGlava.kompIzvPred.izvPred.pred.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv visokog učilišta");
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv visokog učilišta");

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 15, this);
		addFormField(orgJedNazGenOrgJedFF, zabranaIzlPredGlava.kompIzvPred.izvPred.pred.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv visokog učilišta");

		// simpleLayoutAddNewline starts a new row. The subject fields follow on their own line.
		simpleLayoutAddNewline();
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, zabranaIzlPredGlava.sifPred);
		sifPredFF.setDefaultToolTip("Kratica predmeta");

		FormField nazPredFF = new TextFormField("F.nazPred", "", "", 40, this);
		addFormField(nazPredFF, zabranaIzlPredGlava.kompIzvPred.izvPred.pred.nazPred);
		nazPredFF.setDefaultToolTip("Kratica predmeta");

		FormField predKratPredFF = new TextFormField("F.predKratPred", "", "", 9, this);
		addFormField(predKratPredFF, zabranaIzlPredGlava.kompIzvPred.izvPred.pred.kratPred);
		predKratPredFF.setDefaultToolTip("Kratica predmeta");

		simpleLayoutAddNewline();
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, zabranaIzlPredGlava.rbrIzvedba);

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField(rbrKompIzvPredFF, zabranaIzlPredGlava.rbrKompIzvPred);

		simpleLayoutAddSpaces(5);
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, zabranaIzlPredGlava.akGodina);

		// A spacing of -1 places "/" and the second year right after the first year, giving "year
		// / year+1".
		simpleLayoutAddSpaces(-1);
		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
		addFormField(akGodina2FF, zabranaIzlPredGlava.akGodina2);
		akGodina2FF.setUserDefinedReportLongName("Ak.godina2");
		
		// The stored values "1" and "2" are shown as winter and summer. The default is "1".
		String[] values = { "1", "2" };
        String[] displayValues = { "Zimski", "Ljetni" };
        FormField rbrElUAkGodFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rbrElUAkGod",
				"Semestar", "", 4, values, displayValues, "1", false, this);
        addFormField(rbrElUAkGodFF, zabranaIzlPredGlava.rbrElUAkGod);
		
	}

	/**
	 * Zabranjuje izmjenu i brisanje zapisa
	 * @param action ključ akcije za koju se dobiva dopuštenje (u obliku hrvatskog teksta kao konstant u kodu)
	 * @return true ako se akcija smatra dopuštenom, false inače
	 */
	protected boolean isActionPermittedRoot(String action) {
		// Actions are matched by their exact label text, including the key hint. Only edit and
		// delete are refused; every other action goes to the parent check.
		if (action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)")) {
			return false;
		}

		return super.isActionPermittedRoot(action);
	}

	/**
	 * Inicijalizira akademsku godinu, VU i naziv
	 */
	protected void beforeQuery() {
		// The year is computed from whatever F.sifVU holds before it is overwritten on the next
		// line.
		int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		setValue(getFormField("F.akGodina"), godina);
		// The second year is always the first plus one; year N shows as N / N+1.
		setValue(getFormField("F.akGodina2"), godina + 1);
		// Focus starts at the subject field, the first key the user must fill in.
		moveFocus("F.sifPred");
	}
	
	public void beforeInsert() {
		// Insert starts from the same institution and year defaults as query.
		beforeQuery();

		// Mod recording is turned on for the five key fields. From now on
		// isValueModDuringModRecording tells whether the user changed a value, which decides when
		// the checks in afterFieldInsert and afterUpdateCheck run.
		zabranaIzlPredGlava.sifPred.setModRecording(true);
		zabranaIzlPredGlava.rbrIzvedba.setModRecording(true);
		zabranaIzlPredGlava.rbrKompIzvPred.setModRecording(true);
		zabranaIzlPredGlava.akGodina.setModRecording(true);
		zabranaIzlPredGlava.rbrElUAkGod.setModRecording(true);
	}

	/**
	 * Postavlja predefinirani WHERE dio upita
	 */
	protected void afterQuery() {
		// " 1=1 " is always true, so the next query gets no extra predefined restriction.
		getWrapper().getQBEManager().setPredefinedWherePart(" 1=1 ");
	}

	/**
	 * Za ključna polja provjera integriteta se preskače ako su predmet, izvedba i komponenta uneseni
	 * @exception FocusMovingException ako je unesena vrijednost na polju neispravna
	 */
	protected void checkFieldInput_Integrities(FormField source, FormField target) throws FocusMovingException {
		// For the six key fields, the parent integrity check runs only while subject, delivery or
		// component is still empty. Once all three are set, afterUpdateCheck validates them with
		// its own queries.
		if (source == getFormField("F.sifPred") || source == getFormField("F.rbrIzvedba") || source == getFormField("F.rbrKompIzvPred") || source == getFormField("F.akGodina") || source == getFormField("F.sifVU") || source == getFormField("F.rbrElUAkGod")) {
			if (zabranaIzlPredGlava.sifPred.isNull() || zabranaIzlPredGlava.rbrIzvedba.isNull() || zabranaIzlPredGlava.rbrKompIzvPred.isNull())
				super.checkFieldInput_Integrities(source, target);
		} else {
			super.checkFieldInput_Integrities(source, target);
		}
	}

	/**
	 * Popunjavanje akGodina2
	 */
	final protected void afterFieldQuery() {
		// The second year is filled only when focus is on F.akGodina and that field has a value.
		if (isFocusedField("F.akGodina") && !getFormField("F.akGodina").getWrapperField().isNull()) {
			getFormField("F.akGodina2").getWrapperField().setValue(getFormField("F.akGodina").getWrapperField().getIntValue() + 1);
		}		
	}

	/**
	 * Poziva metodu afterFieldQuery, popunjava izvedbu i komponentu te provjerava uneseni semestar
	 */
	final protected void afterFieldInsert() {
		afterFieldQuery();

		// Popunjavanje rbrIzvedba i rbrKompIzvPred
		if (isFocusedField("F.sifPred") && getFormField("F.rbrIzvedba").getWrapperField().isNull() && getFormField("F.rbrKompIzvPred").getWrapperField().isNull() && !zabranaIzlPredGlava.rbrIzvedba.isValueModDuringModRecording() && !zabranaIzlPredGlava.rbrKompIzvPred.isValueModDuringModRecording()) {
			getFormField("F.rbrIzvedba").getWrapperField().setValue(1);
			getFormField("F.rbrKompIzvPred").getWrapperField().setValue(1);

			wrapperToForm();

			// The flags are cleared so this defaulting is not treated as a user change by the
			// afterUpdateCheck call below.
			zabranaIzlPredGlava.sifPred.setValueModDuringModRecording(false);
			zabranaIzlPredGlava.rbrIzvedba.setValueModDuringModRecording(false);
			zabranaIzlPredGlava.rbrKompIzvPred.setValueModDuringModRecording(false);
		}
		
		// The semester is validated only when subject, delivery and semester are all set and one
		// of them was changed by the user.
		if (isFocusedField("F.rbrElUAkGod") && !zabranaIzlPredGlava.sifPred.isNull() && !zabranaIzlPredGlava.rbrIzvedba.isNull() && !zabranaIzlPredGlava.rbrElUAkGod.isNull() && (zabranaIzlPredGlava.sifPred.isValueModDuringModRecording() || zabranaIzlPredGlava.rbrIzvedba.isValueModDuringModRecording() || zabranaIzlPredGlava.rbrElUAkGod.isValueModDuringModRecording())) {
			// One query reads how many teaching elements the delivery has in an academic year and
			// the semester's name. The name lands directly in opisRbrSemestar.
			String upit = "SELECT elUstNast.brojElAkGod," + "vRbrElUstNast.nazRbrElUstNast " + " FROM elUstNast, izvPred, vRbrElUstNast " + " WHERE izvPred.sifPred = " + zabranaIzlPredGlava.sifPred.getQuotedFormatted() + " " + " AND izvPred.rbrIzvedba = " + zabranaIzlPredGlava.rbrIzvedba.getQuotedFormatted() + " " + " AND izvPred.oznElUstNast = elUstNast.oznElUstNast  " + " AND vRbrElUstNast.oznElUstNast = izvPred.oznElUstNast " + " AND vRbrElUstNast.rbr = " + zabranaIzlPredGlava.rbrElUAkGod.getQuotedFormatted() + "";

			SmallintField p_brojElAkGod = new SmallintField();

			try {
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { p_brojElAkGod, zabranaIzlPredGlava.opisRbrSemestar });
			} catch (SQLException e) {
				setMessage(e);
				// On a database error, afterUpdateCheck is skipped for this field change.
				return;
			}

			// The semester must be between 1 and brojElAkGod. For example, with brojElAkGod 2, an
			// entry of 3 or 0 is rejected and focus goes back to F.rbrElUAkGod.
			if (zabranaIzlPredGlava.rbrElUAkGod.getShortValue() > p_brojElAkGod.getShortValue() || zabranaIzlPredGlava.rbrElUAkGod.getShortValue() <= 0) {
				setMessage("Unijeli ste nepostojeći semestar !", Message.ALERT);
				moveFocus(getFormField("F.rbrElUAkGod"));
				return;
			}

			// The semester name read by the query is copied into the form.
			wrapperToForm();
		}

		afterUpdateCheck();
	}

	/**
	 * Provjerava postoji li komponenta izvedbe predmeta te predaje li se u zadanoj akademskoj godini i semestru
	 */
	protected boolean afterUpdateCheck() {
		// Returns false after showing an alert when a check fails. It returns true once all key
		// flags are reset. Both stages require subject, delivery and component to be filled.
		if (!getFormField("F.sifPred").getWrapperField().isNull() && !getFormField("F.rbrIzvedba").getWrapperField().isNull() && !getFormField("F.rbrKompIzvPred").getWrapperField().isNull()) {
			// The first stage runs only if one of the three component keys was changed. It
			// confirms the component exists in kompIzvPred.
			if (zabranaIzlPredGlava.sifPred.isValueModDuringModRecording() || zabranaIzlPredGlava.rbrIzvedba.isValueModDuringModRecording() || zabranaIzlPredGlava.rbrKompIzvPred.isValueModDuringModRecording()) {
				String upit = "SELECT COUNT(*) FROM kompIzvPred " + " WHERE sifPred = " + getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + " AND rbrIzvedba = " + getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() + " AND rbrKompIzvPred = " + getFormField("F.rbrKompIzvPred").getWrapperField().getQuotedFormatted();

				IntegerField count = new IntegerField();
				try {
					DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { count });

					if (count.getIntValue() == 0) {
						setMessage("        Zabranu izlaska na ispit ne možete evidentirati jer" + "\n                         ne postoji predmet" + "\n                 s navedenim vrijednostima za polja :" + "\n\n                          šifra predmeta" + "\n                         redni broj izvedbe" + "\n                       redni broj komponente", Message.ALERT);

						// Focus is moved back to whichever of the three key fields currently has
						// it, so the user corrects the value just entered.
						if (isFocusedField("F.sifPred"))
							moveFocus(getFormField("F.sifPred"));

						if (isFocusedField("F.rbrIzvedba"))
							moveFocus(getFormField("F.rbrIzvedba"));

						if (isFocusedField("F.rbrKompIzvPred"))
							moveFocus(getFormField("F.rbrKompIzvPred"));

						return false;
					}

					zabranaIzlPredGlava.checkRefInt(zabranaIzlPredGlava.sifPred);
				} catch (SQLException e) {
					setMessage(e);
					return false;
				}
			}
			
			// The second stage runs even if the first was skipped. It needs a year or a semester
			// that was changed, and checks that the component is offered in kompIzvPredAkGod.
			if (!zabranaIzlPredGlava.akGodina.isNull() || !zabranaIzlPredGlava.rbrElUAkGod.isNull()) {
				if (zabranaIzlPredGlava.akGodina.isValueModDuringModRecording() || zabranaIzlPredGlava.rbrElUAkGod.isValueModDuringModRecording()) {
					String upit = "SELECT COUNT(*) " + " FROM kompIzvPredAkGod " + " WHERE kompIzvPredAkGod.sifPred = " + zabranaIzlPredGlava.sifPred.getQuotedFormatted() + " " + " AND kompIzvPredAkGod.rbrIzvedba = " + zabranaIzlPredGlava.rbrIzvedba.getQuotedFormatted() + " " + " AND kompIzvPredAkGod.rbrKompIzvPred = " + zabranaIzlPredGlava.rbrKompIzvPred.getQuotedFormatted() + "";

					// The year and semester filters are added only for the values that are
					// present, so one can be checked without the other.
					if (!zabranaIzlPredGlava.akGodina.isNull())
						upit += "  AND kompIzvPredAkGod.akGodina = " + zabranaIzlPredGlava.akGodina.getQuotedFormatted();

					if (!zabranaIzlPredGlava.rbrElUAkGod.isNull())
						upit += "  AND kompIzvPredAkGod.rbrElUstNast = " + zabranaIzlPredGlava.rbrElUAkGod.getQuotedFormatted();

					SmallintField broj = new SmallintField();

					try {
						DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { broj });
					} catch (SQLException e) {
						setMessage(e);
						return false;
					}

					// The message names whichever of year and semester was filled. It moves focus
					// to the semester only when the year is empty.
					if (broj.getShortValue() == 0) {
						if (zabranaIzlPredGlava.akGodina.isNull()) {
							setMessage("Komponenta izvedbe predmeta se ne predaje u " + getFormField("F.rbrElUAkGod").getWrapperField().getFormatted() + ". semestru ", Message.ALERT);
							moveFocus(getFormField("F.rbrElUAkGod"));
						} else if (zabranaIzlPredGlava.rbrElUAkGod.isNull()) {
							setMessage("Komponenta izvedbe predmeta se ne predaje u akademskoj godini " + getFormField("F.akGodina").getWrapperField().getFormatted() + "/" + (getFormField("F.akGodina").getWrapperField().getShortValue() + 1), Message.ALERT);
							moveFocus(getFormField("F.akGodina"));
						} else {
							setMessage("Komponenta izvedbe predmeta se ne predaje u " + getFormField("F.rbrElUAkGod").getWrapperField().getFormatted() + ". semestru akademske godine " + getFormField("F.akGodina").getWrapperField().getFormatted() + "/" + (getFormField("F.akGodina").getWrapperField().getShortValue() + 1), Message.ALERT);
							moveFocus(getFormField("F.akGodina"));
						}

						return false;
					}
				}
			}
		}

		// Success copies the wrapper to the form and clears all five flags. The next check then
		// runs only after a new user change.
		wrapperToForm();

		zabranaIzlPredGlava.sifPred.setValueModDuringModRecording(false);
		zabranaIzlPredGlava.rbrIzvedba.setValueModDuringModRecording(false);
		zabranaIzlPredGlava.rbrKompIzvPred.setValueModDuringModRecording(false);
		zabranaIzlPredGlava.akGodina.setValueModDuringModRecording(false);
		zabranaIzlPredGlava.rbrElUAkGod.setValueModDuringModRecording(false);

		return true;
	}

	/**
	 * Nakon unosa pokreće unos u listi zabrana
	 */
	protected void afterInsertPostCommit() {
		// Starts an insert on the list form and focuses its JMBAG field, so detail rows are
		// entered right after the header is saved. The cast requires that form to be a GridForm.
		frame.getForm("zabranaIzlPredLista").executeAction("Unesi (F8)");
		moveFocus(((GridForm) frame.getForm("zabranaIzlPredLista")).getFormField("F.JMBAG"));
	}

	/**
	 * Potvrduje unos u tablicu
	 */
	public void confirmInsert(boolean byUser) {
		// Nothing happens unless the insert check passes. If the pre-commit step fails,
		// afterInsertPreCommitFailed handles it.
		if (defaultAfterInsertCheck()) {
			if (defaultAfterInsertPreCommit()) {
				try {
					commitWork();
				} catch (SQLException e) {
					// A failed commit leaves the form in insert mode, with the error shown and
					// focus on the first field.
					setMessage(e);
					focusToFirstField();
					frame.setDefaultCursor();
					return;
				}

				// After a commit, the form shows exactly the one saved record, as position 1 of 1
				// in the DATA state.
				counter.setPos(1);
				counter.setMax(1);
				setNavigation(1, 1);
				fsa.setState(FSA.DATA);
				setMessage("Zapis je upisan u tablicu.");
				maskForView();
				refresh();
				// The form values are stored as QBE strings and saved on the wrapper before the
				// post-commit step runs.
				formToQbeStrings();
				wrapper.saveMFQbeStrings();
				frame.permitClosing();
				fireFormEvent(1, 1202, -2);
				focusToFirstField();
				defaultAfterInsertPostCommit();
			} else {
				afterInsertPreCommitFailed();
			}
		}
	}
}
