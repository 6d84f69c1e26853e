/*
 * Shows, per student, the points scored on the check currently selected in the "provjeraKPLista"
 * form, and lets the user fill in points and the examining person in a temporary table. The
 * constructor builds the wrapper and fields and creates the temp table. openMainCursor empties and
 * refills that table through a stored procedure, then opens a joined SELECT with student, person
 * and group data. Rows whose sifStatUpPred is 4 or 5 are drawn grey by getCellRenderer, cannot be
 * edited (isActionPermittedMD) and are not saved (beforeUpdateRowCheck). afterFieldInput and
 * beforeUpdateRow validate and default the person and points before a row is stored.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.StudGrupaZaNastWrapper;
import isvu.db.wrapper.kontpracenje.ProvjeraKPWrapper;
import isvu.db.wrapper.kontpracenje.RezultatProvjeraKPTempWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

/** 
* Forma za evidenciju rezultata provjera kontinuiranog praćenja.
* Koristi wrapper koji spaja RezultatProvjeraKPTempWrapper sa studentom,
* provjerom i osobom, a podatke puni u privremenu tablicu
* _rezultatProvjeraKPTemp.
*/

public class RezultatProvjeraKPTempListaForm extends GridForm {

	private String wherePart;

	/** Wrapper objekt klase isvu.db.wrapper.kontpracenje.RezultatProvjeraKPTempWrapper*/
	protected RezultatProvjeraKPTempWrapper rezultatProvjeraKPTemp;
	/** Forma klase ProvjeraKPListaForm*/
	protected ProvjeraKPListaForm provjeraKP;
	/** Forma klase TerminProvjeraKPListaForm*/
	protected TerminProvjeraKPListaForm terminProvjeraKP;

	// sivi rendereri za retke studenata koji su položili predmet
	private Map renderersForSpecialRow = new HashMap(40);

	/**
	 * Text for the status bar label; the constructor copies it into oznaceniStudentiOpis, and
	 * addStatusLine places that label.
	 */
	private final String PREFIKS_LABELE = "Sivo označeni studenti su položili predmet.";
	private JLabel oznaceniStudentiOpis = new JLabel();

	/** <b>Konstruktor</b><br>
	* Stvara novi objekt klase RezultatProvjeraKPTempListaForm tako da postavi wrapper te 
	* formu i doda ju u glavni frame.
	*
	* @param frame frame u kojem se forma nalazi
	* @param title (String) Ime forme
	*/
	public RezultatProvjeraKPTempListaForm(FormFrame frame, String title) {
		// The order matters: setDefaultFormFields binds fields to the wrapper, so
		// setDefaultWrapper must run first. createRenderersForSpecialRow walks formFields, so it
		// must come after the fields are added. initTempTable makes the table exist before any
		// cursor is opened.
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		initTempTable();
		checkAreaTreeInit();
		disableCheckAreaNode("/rezultatProvjeraKPTemp/provjeraKP");
		createRenderersForSpecialRow();
		oznaceniStudentiOpis.setText(PREFIKS_LABELE);
	} // konstruktor	

	/**
	* Postavlja wrapper za formu.
	*/
	public void setDefaultWrapper() {

		// The attach pattern joins the base path with the stud, provjeraKP and osoba subpaths,
		// separated by "|"; the trailing empty string adds nothing.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern(
			"/rezultatProvjeraKPTemp"
				+ "|/rezultatProvjeraKPTemp/stud"
				+ "|/rezultatProvjeraKPTemp/provjeraKP"
				+ "|/rezultatProvjeraKPTemp/osoba"
				+ "");

		setWrapper(rezultatProvjeraKPTemp = new RezultatProvjeraKPTempWrapper(rwec));
		// Sorting is by student surname ascending; openMainCursor applies this order with
		// sortCursor after the cursor is opened.
		rezultatProvjeraKPTemp.setOrderBy(new WrapperField[] { rezultatProvjeraKPTemp.stud.prezStud }, new String[] { "ASC" });

		// These 16 fields list the same columns, in the same order, as the SELECT built in
		// openMainCursor, so a change to one list must be mirrored in the other.
		setFetchFields(new Object[] {
			rezultatProvjeraKPTemp.sifPred,
			rezultatProvjeraKPTemp.rbrIzvedba,
			rezultatProvjeraKPTemp.rbrElUstNast,
			rezultatProvjeraKPTemp.akGodina,
			rezultatProvjeraKPTemp.sifVrProvjera, 
			rezultatProvjeraKPTemp.rbrVrProvjera,
			rezultatProvjeraKPTemp.rbrOdrzProvjera,
			rezultatProvjeraKPTemp.JMBAG,
			rezultatProvjeraKPTemp.stud.prezStud,
			rezultatProvjeraKPTemp.stud.imeStud,
			rezultatProvjeraKPTemp.brojBodProvjera,
			rezultatProvjeraKPTemp.oznOsoba,
			rezultatProvjeraKPTemp.osoba.imeOsoba,
			rezultatProvjeraKPTemp.osoba.prezOsoba,
			rezultatProvjeraKPTemp.oznGrupa,
			rezultatProvjeraKPTemp.sifStatUpPred
		});
	} // setDefaultWrapper()

	/**
	* Postavlja se osnovna definicija forme: naslovi polja, 
	* visibleLength i editLength.
	*/
	public void setDefaultFormFields() {

		// The first seven fields are the check's key columns and stay usable in queries; from
		// JMBAG on, every field calls setQueryEnabled(false).
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, rezultatProvjeraKPTemp.sifPred);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, rezultatProvjeraKPTemp.rbrIzvedba);

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, rezultatProvjeraKPTemp.rbrElUstNast);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, rezultatProvjeraKPTemp.akGodina);

		FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 2, this);
		addFormField(sifVrProvjeraFF, rezultatProvjeraKPTemp.sifVrProvjera);

		FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera", "Vrsta provjere", "", 2, this);
		addFormField(rbrVrProvjeraFF, rezultatProvjeraKPTemp.rbrVrProvjera);

		FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera", "Rbr. održavanja provjere", "", 2, this);
		addFormField(rbrOdrzProvjeraFF, rezultatProvjeraKPTemp.rbrOdrzProvjera);

		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, rezultatProvjeraKPTemp.JMBAG);
		JMBAGFF.setQueryEnabled(false);

		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 30, this);
		addFormField(studPrezStudFF, rezultatProvjeraKPTemp.stud.prezStud);
		studPrezStudFF.setQueryEnabled(false);

		FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime studenta", "", 30, this);
		addFormField(studImeStudFF, rezultatProvjeraKPTemp.stud.imeStud);
		studImeStudFF.setQueryEnabled(false);

		FormField brojBodProvjeraFF = new TextFormField("F.brojBodProvjera", "Broj bodova", "", 7, this);
		addFormField(brojBodProvjeraFF, rezultatProvjeraKPTemp.brojBodProvjera);
		brojBodProvjeraFF.setQueryEnabled(false);

		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5, this);
		addFormField(oznOsobaFF, rezultatProvjeraKPTemp.oznOsoba);
		oznOsobaFF.setQueryEnabled(false);

		FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "Ime osobe", "", 30, this);
		// The person's first and last name come from the outer-joined osoba table, so they can be
		// empty for rows without a person.
		addFormField(osobaImeOsobaFF, rezultatProvjeraKPTemp.osoba.imeOsoba, true, true);
		osobaImeOsobaFF.setQueryEnabled(false);

		FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "Prezime osobe", "", 30, this);
		addFormField(osobaPrezOsobaFF, rezultatProvjeraKPTemp.osoba.prezOsoba, true, true);
		osobaPrezOsobaFF.setQueryEnabled(false);

		FormField oznGrupaFF = new TextFormField("F.oznGrupa", "Grupa", "", 10, this);
		addFormField(oznGrupaFF, rezultatProvjeraKPTemp.oznGrupa);
		oznGrupaFF.setQueryEnabled(false);

		// This field has no title, but its value drives the grey rendering, the edit ban and the
		// save refusal; 4 and 5 are the special values.
		FormField sifStatUpPredFF = new TextFormField("F.sifStatUpPred", "", "", 2, this);
		addFormField(sifStatUpPredFF, rezultatProvjeraKPTemp.sifStatUpPred, false, true);
		sifStatUpPredFF.setQueryEnabled(false);
	} // setDefaultFormFields()

	/**
	 * Drops the table first and ignores the failure that occurs when it does not yet exist, then
	 * recreates it empty, so after this call the table has no rows.
	 */
	private void initTempTable() {
		try {
			DbStatement.executeUpdateAndRelease("DROP TABLE _rezultatProvjeraKPTemp");
		} catch (SQLException sqle) {
		}

		try {
			String sql = "CREATE TEMP TABLE _rezultatProvjeraKPTemp ("
				+ "   sifPred             INTEGER "
				+ ", rbrIzvedba          SMALLINT "
				+ ", rbrElUstNast        SMALLINT "
				+ ", akGodina            SMALLINT "
				+ ", sifVrProvjera       SMALLINT "
				+ ", rbrVrProvjera       SMALLINT "
				+ ", rbrOdrzProvjera     SMALLINT "
				+ ", JMBAG               CHAR(10) "
				+ ", brojBodProvjera     DECIMAL(8,2) "
				+ ", oznOsoba            NCHAR(5) "
				+ ", sifStatUpPred       SMALLINT "
				+ ") WITH NO LOG";

			DbStatement.executeUpdateAndRelease(sql);

		} catch (SQLException sqle) {
			// A creation failure is only shown to the user, not thrown; the later DELETE and
			// procedure call in openMainCursor will then fail.
			setMessage(sqle);
		}
	} // initTempTable()

	/**
	 * Puni privremenu tablicu za odabranu provjeru i otvara glavni kursor
	 * nad njom.
	 */
	protected void openMainCursor(Object[] intoObjects) throws SQLException {

		// The check is read from the sibling form on every open, so the rows always follow the row
		// selected there; the cast throws if that form is of another class.
		provjeraKP = (ProvjeraKPListaForm) frame.getForm("provjeraKPLista");
		ProvjeraKPWrapper provjeraKPWrapper = (ProvjeraKPWrapper) provjeraKP.getWrapper();
		try {

			// obrisati sve podatke koji su bili upisani u temp tabeli
			DbStatement.executeUpdateAndRelease("DELETE FROM _rezultatProvjeraKPTemp");

		} catch (SQLException sqle) {
			// If the DELETE fails, for example because the table is missing, initTempTable drops
			// and recreates it, so the table is empty either way.
			initTempTable();
		}

		// The stored procedure insertRezultatProvjeraKPTemp receives the selected check's seven
		// key values plus explPrijava, each quoted by getQuotedFormatted.
		try {

			// inicijalizacija sadržaja _rezultatProvjeraKPTemp
			DbStatement.executeUpdateAndRelease(
				"EXECUTE PROCEDURE insertRezultatProvjeraKPTemp ("
					+ provjeraKPWrapper.sifPred.getQuotedFormatted()
					+ " ,"
					+ provjeraKPWrapper.rbrIzvedba.getQuotedFormatted()
					+ " ,"
					+ provjeraKPWrapper.rbrElUstNast.getQuotedFormatted()
					+ " ,"
					+ provjeraKPWrapper.akGodina.getQuotedFormatted()
					+ " ,"
					+ provjeraKPWrapper.sifVrProvjera.getQuotedFormatted()
					+ " ,"
					+ provjeraKPWrapper.rbrVrProvjera.getQuotedFormatted()
					+ " ,"
					+ provjeraKPWrapper.rbrOdrzProvjera.getQuotedFormatted()
					+ " ,"
					+ provjeraKPWrapper.explPrijava.getQuotedFormatted()
					+ ");");
		} catch (SQLException sqle) {
			// The exception is rethrown unchanged, so no cursor is opened over a table that failed
			// to fill.
			throw sqle;
		}

		// The student table is an inner join, so each temp row needs a matching student; the
		// person view is OUTER, so rows without a person still appear with empty names.
		String sel = "SELECT "
			+ "_rezultatProvjeraKPTemp.sifPred , "
			+ "_rezultatProvjeraKPTemp.rbrIzvedba , "
			+ "_rezultatProvjeraKPTemp.rbrElUstNast , "
			+ "_rezultatProvjeraKPTemp.akGodina , "
			+ "_rezultatProvjeraKPTemp.sifVrProvjera , "
			+ "_rezultatProvjeraKPTemp.rbrVrProvjera , "
			+ "_rezultatProvjeraKPTemp.rbrOdrzProvjera , "
			+ "_rezultatProvjeraKPTemp.JMBAG , "
			+ "stud.prezStud , "
			+ "stud.imeStud , "
			+ "_rezultatProvjeraKPTemp.brojBodProvjera , "
			+ "_rezultatProvjeraKPTemp.oznOsoba , "
			+ "osoba.imeOsoba , "
			+ "osoba.prezOsoba , "
			+ "studGrupaZaNast2.oznGrupa , "
			+ "_rezultatProvjeraKPTemp.sifStatUpPred "
			+ "FROM _rezultatProvjeraKPTemp , studOP stud , OUTER vOsobaPub osoba";

		// With no predefined where part, the group table is OUTER joined and students without a
		// group still show with an empty oznGrupa. Otherwise it is an inner join, so only students
		// with a matching group row remain.
		if (getWrapper().getQBEManager().getPredefinedWherePart().length() == 0) {
			sel += ", OUTER ";
		} else {
			sel += ", ";
		}
		// The group table's name comes from the wrapper's getTableSelectName and is aliased
		// studGrupaZaNast2, which the conditions below and the selected oznGrupa column refer to.
		StudGrupaZaNastWrapper studGrupaZaNastWrapper = new StudGrupaZaNastWrapper();
		sel += studGrupaZaNastWrapper.getTableSelectName()
			+ " studGrupaZaNast2, izvPredSemAGVrProvjeraKP WHERE _rezultatProvjeraKPTemp.JMBAG = stud.JMBAG AND "
			+ "_rezultatProvjeraKPTemp.oznOsoba = osoba.oznOsoba AND "
			+ "studGrupaZaNast2.JMBAG = _rezultatProvjeraKPTemp.JMBAG AND "
			+ "izvPredSemAGVrProvjeraKP.sifPred = _rezultatProvjeraKPTemp.sifPred AND "
			+ "izvPredSemAGVrProvjeraKP.rbrIzvedba = _rezultatProvjeraKPTemp.rbrIzvedba AND "
			+ "izvPredSemAGVrProvjeraKP.rbrElUstNast =  _rezultatProvjeraKPTemp.rbrElUstNast AND "
			+ "izvPredSemAGVrProvjeraKP.akGodina = _rezultatProvjeraKPTemp.akGodina AND "
			+ "izvPredSemAGVrProvjeraKP.sifVrProvjera = _rezultatProvjeraKPTemp.sifVrProvjera AND "
			+ "studGrupaZaNast2.JMBAG = _rezultatProvjeraKPTemp.JMBAG AND "
			+ "studGrupaZaNast2.sifPred = _rezultatProvjeraKPTemp.sifPred AND "
			+ "studGrupaZaNast2.rbrIzvedba = _rezultatProvjeraKPTemp.rbrIzvedba AND "
			+ "studGrupaZaNast2.rbrElUstNast = _rezultatProvjeraKPTemp.rbrElUstNast AND "
			+ "studGrupaZaNast2.akGodina = _rezultatProvjeraKPTemp.akGodina AND "
			+ "studGrupaZaNast2.oznVrNast IN "
			+ "(SELECT oznVrNast FROM izvPredSemAGVrProvjeraKP "
			+ "WHERE izvPredSemAGVrProvjeraKP.sifPred = _rezultatProvjeraKPTemp.sifPred AND "
			+ "izvPredSemAGVrProvjeraKP.rbrIzvedba = _rezultatProvjeraKPTemp.rbrIzvedba AND "
			+ "izvPredSemAGVrProvjeraKP.rbrElUstNast = _rezultatProvjeraKPTemp.rbrElUstNast AND "
			+ "izvPredSemAGVrProvjeraKP.akGodina = _rezultatProvjeraKPTemp.akGodina AND "
			+ "izvPredSemAGVrProvjeraKP.sifVrProvjera = _rezultatProvjeraKPTemp.sifVrProvjera)";

		// This uses the same length test as the join choice above, so the OUTER join is used
		// exactly when no extra condition is appended.
		if (getWrapper().getQBEManager().getPredefinedWherePart().length() > 0) {
			sel += " AND " + getWrapper().getQBEManager().getPredefinedWherePart();
		}
		// The cursor is opened with inputWrapperFields, and its rows are then sorted by the
		// wrapper's order set in setDefaultWrapper, which is surname ascending.
		dbcursor.openAndRelease(sel, inputWrapperFields);
		dbcursor.sortCursor(wrapper.orderByWrapperFields, wrapper.orderBySortDirection);
	} // openMainCursor

	/**
		Onemogućuje čvor /rezultatProvjeraKPTemp u stablu za provjeru.
	*/
	protected boolean beforeUpdateGrid() {
		// Besides the provjeraKP subtree disabled in the constructor, the whole
		// /rezultatProvjeraKPTemp node is disabled before each grid update; returning true lets
		// the update go on.
		disableCheckAreaNode("/rezultatProvjeraKPTemp");
		return true;
	} // beforeUpdateGrid

	/**
	 Zabraniti Unesi i Obriši, jer se samo stvaraju privremeni podaci.
	*/
	protected boolean isActionPermittedMD(String action) {

		// Actions are matched by their exact label text, shortcut included, so renaming a button
		// label breaks this check. Rows come only from the procedure, which is why insert and
		// delete are refused.
		if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)")) {
			return false;
		} else if (
			action.equals("Izmijeni (F9)")
				&& (rezultatProvjeraKPTemp.sifStatUpPred.getIntValue() == 4
					|| rezultatProvjeraKPTemp.sifStatUpPred.getIntValue() == 5)) {
			// zabraniti Izmijeni za studente sa statusom 4 ili 5 (sivo označeni)
			return false;
		} else {
			// Every other action, and editing of rows whose status is not 4 or 5, is decided by
			// GridForm.
			return super.isActionPermittedMD(action);
		}

	} // isActionPermittedMD()

	/**
	Provjerava da je unesena osoba bila izvođač na predmetu te da broj
	bodova ne prelazi maksimalni broj bodova za provjeru.
	*/
	protected void afterFieldInput() {
		// When oznOsoba is entered, the person is accepted only if they have at least one izvodjac
		// row for this subject. For example, a person who never taught the subject gives a count
		// of 0, a warning, and focus returned to the field.
		if (isFocusedField("F.oznOsoba") && !rezultatProvjeraKPTemp.oznOsoba.isNull()) {
			IntegerField wf = new IntegerField();
			String sql = "SELECT COUNT(*) FROM izvodjac "
				+ " WHERE sifPred = "
				+ rezultatProvjeraKPTemp.sifPred.getQuotedFormatted()
				+ " AND oznOsoba = "
				+ rezultatProvjeraKPTemp.oznOsoba.getQuotedFormatted();
			try {
				DbStatement.executeSelectIntoAndRelease(sql, new WrapperField[] { wf });
			} catch (SQLException sqle) {
				// The SQL error is shown, and the count check below still runs on whatever wf
				// holds.
				setMessage(sqle);
			}
			if (wf.getIntValue() < 1) {
				setMessage(
					"Rezultate provjere može evidentirati samo djelatnik"
						+ "\nkoji je u nekom trenutku bio izvođač na predmetu.\n",
					Message.WARNING);
				moveFocus(getFormField("F.oznOsoba"));
			}
		}
		// Both points values are compared through getIntValue. For example, with maxBrojBod 20, an
		// entry of 25 warns and refocuses the field, while an entry of exactly 20 passes.
		if (isFocusedField("F.brojBodProvjera") && !rezultatProvjeraKPTemp.brojBodProvjera.isNull()) {
			int i = rezultatProvjeraKPTemp.brojBodProvjera.getIntValue();
			// The maximum is read from the check row currently selected in the provjeraKPLista
			// form, the same form that openMainCursor used.
			provjeraKP = (ProvjeraKPListaForm) frame.getForm("provjeraKPLista");
			ProvjeraKPWrapper provjeraKPWrapper = (ProvjeraKPWrapper) provjeraKP.getWrapper();
			int j = provjeraKPWrapper.maxBrojBod.getIntValue();
			if (i > j) {
				setMessage(
					"Broj bodova osvojenih na provjeri ne može biti \n"
						+ "veći od maksimalnog broja bodova za tu provjeru!",
					Message.WARNING);
				moveFocus(getFormField("F.brojBodProvjera"));
			}
		}
	} // afterFieldInput

	/**
	Ako oznaka osobe nije unesena, uzima se osoba iz termina provjere na koji
	je student raspoređen, a ako je nema, oznaka osobe iz prethodnog retka.
	*/
	protected void beforeUpdateRow() {
		// This runs only when no person is given. It first looks for the examiner of the exam term
		// to which this student (JMBAG) is assigned for this exact check, matched on all seven key
		// columns.
		if (getFormField("F.oznOsoba").getWrapperField().isNull()) {
			String upit =
				" SELECT oznOsobaProvjera FROM terminProvjeraKP, studRaspProvjeraKP "
					+ " WHERE studRaspProvjeraKP.sifTerminProvjeraKP = terminProvjeraKP.sifTerminProvjeraKP "
					+ " AND studRaspProvjeraKP.JMBAG = "
					+ rezultatProvjeraKPTemp.JMBAG.getQuotedFormatted()
					+ " AND  terminProvjeraKP.sifPred = "
					+ rezultatProvjeraKPTemp.sifPred.getQuotedFormatted()
					+ " AND terminProvjeraKP.rbrIzvedba = "
					+ rezultatProvjeraKPTemp.rbrIzvedba.getQuotedFormatted()
					+ " AND terminProvjeraKP.rbrElUstNast = "
					+ rezultatProvjeraKPTemp.rbrElUstNast.getQuotedFormatted()
					+ " AND terminProvjeraKP.akGodina = "
					+ rezultatProvjeraKPTemp.akGodina.getQuotedFormatted()
					+ " AND terminProvjeraKP.sifVrProvjera = "
					+ rezultatProvjeraKPTemp.sifVrProvjera.getQuotedFormatted()
					+ " AND terminProvjeraKP.rbrVrProvjera = "
					+ rezultatProvjeraKPTemp.rbrVrProvjera.getQuotedFormatted()
					+ " AND terminProvjeraKP.rbrOdrzProvjera = "
					+ rezultatProvjeraKPTemp.rbrOdrzProvjera.getQuotedFormatted();

			CharField wf = new CharField();
			try {
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { wf });
			} catch (SQLException sqle) {
				setMessage(sqle);
			}
			// If a term examiner is found, it is copied in and wrapperToForm shows it. Otherwise
			// the person is taken from the row above, when one exists and has a value. For
			// example, with row 3 selected and no term assignment, row 2's oznOsoba is used, so
			// one person entered at the top carries down row by row.
			if (!wf.isNull()) {
				getFormField("F.oznOsoba").getWrapperField().setValue(wf);
				wrapperToForm();
			} else if (getSelectedRow() > 0 && !isValueNull(getFormField("F.oznOsoba"), getSelectedRow() - 1)) {
				getFormField("F.oznOsoba").getWrapperField().setValue(getString(getFormField("F.oznOsoba"), getSelectedRow() - 1));
				wrapperToForm();
			}
		}
	}
	/**
	 * Saving is refused whenever getCellRenderer returns a renderer for the points cell; for
	 * status 4 or 5 that is the grey renderer, so such rows are never stored.
	 */
	protected boolean beforeUpdateRowCheck() {
		// ako polje brojBodProvjera u odabranom retku ima renderer
		// -> ne spremati redak
		if (getCellRenderer(getSelectedRow(), getFormField("F.brojBodProvjera")) != null) {
			return false;
		} else {
			return true;
		}
	}
	/**
	* @return (String) WHERE dio upita.
	*/
	public String getWherePart() {
		return wherePart;
	} // getWherePart()
	/**
	 * One grey renderer is made per FormField present at construction and keyed by that instance;
	 * a field added later would get null from the map.
	 */
	private void createRenderersForSpecialRow() {
		// sivi renderer za svako polje forme
		for (int i = 0; i < formFields.size(); i++) {
			FormField ff = (FormField) formFields.get(i);
			GridCellRenderer gcr = new GridCellRenderer(ff);
			gcr.setForegroundUnselected(Color.gray);
			// A darker grey for selected rows keeps them distinguishable from unselected grey
			// rows.
			gcr.setForegroundSelected(Color.gray.darker());
			renderersForSpecialRow.put(ff, gcr);
		}
	}
	/**
	 * The status is read per row, not from the current wrapper. It uses the same values 4 and 5 as
	 * isActionPermittedMD, so the grey rows are exactly the ones that cannot be edited.
	 */
	protected TableCellRenderer getCellRenderer(int row, FormField ff) {
		if (getShortValue(rezultatProvjeraKPTemp.sifStatUpPred, row) == 4
			|| getShortValue(rezultatProvjeraKPTemp.sifStatUpPred, row) == 5) {
			return (GridCellRenderer) renderersForSpecialRow.get(ff);
		} else {
			return super.getCellRenderer(row, ff);
		}
	}
	/**
	 * Replaces the inherited status bar layout. State and commit mode sit on the left, the
	 * grey-row label sits between two glue areas so it floats in the middle, and the selection and
	 * row counters sit on the right.
	 */
	public void addStatusLine() {
		statusPanel.add(state);
		statusPanel.add(commitMode);
		statusPanel.add(Box.createRigidArea(gap));
		statusPanel.add(Box.createHorizontalGlue());
		statusPanel.add(Box.createRigidArea(gap));
		statusPanel.add(oznaceniStudentiOpis);
		statusPanel.add(Box.createRigidArea(gap));
		statusPanel.add(Box.createHorizontalGlue());
		statusPanel.add(Box.createRigidArea(gap));
		statusPanel.add(counterSelected);
		statusPanel.add(Box.createRigidArea(gap));
		statusPanel.add(counter);
	}
} // class RezultatProvjeraKPTempListaForm
