/*
 * Edits one supplement version row at a time in a free-layout form. The wrapper attaches the
 * smjer/razStudij and smjer/orgJed/genOrgJed paths, and the fields are placed in three rows
 * separated by simpleLayoutAddNewline. Before a query or an insert, the institution fields are
 * filled from Globals.temUstanova and focus moves to F.sifSmjer. Input in that field makes
 * afterFieldInput compute the next version number with a SELECT. isActionPermittedRoot narrows
 * when the Preview action is allowed.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.SupplementSmjerVerzijaWrapper;

import java.sql.SQLException;

/**
 * Verzije supplementa studija à la FreeForm
 */
public class SupplementSmjerVerzijaForm extends FreeForm {

	/**
	 * Assigned in setDefaultWrapper. setDefaultFormFields, afterFieldInput and the SQL built there
	 * all read it, so setDefaultWrapper must run first.
	 */
	protected SupplementSmjerVerzijaWrapper supplementSmjerVerzija;

	public SupplementSmjerVerzijaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

	}
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The razStudij path is needed because nazRazStudijFF reads smjer.razStudij.nazRazStudij.
		// The genOrgJed path serves the inherited institution name.
		rwec.setAttachPattern(
					"/supplementSmjerVerzija"
			+ "|/supplementSmjerVerzija/smjer/razStudij"
			+ "|/supplementSmjerVerzija/smjer/orgJed/genOrgJed"
			);
		setWrapper(supplementSmjerVerzija = new SupplementSmjerVerzijaWrapper(rwec));
		supplementSmjerVerzija.setDefaultOrderBy();

	}
	public void setDefaultFormFields() {
		FormField sifVUFF;
		FormField nazVUFF;
		FormField orgJedNazGenOrgJedFF;
		
		FormField sifSmjerFF;
		FormField nazSmjerFF;
		FormField sifRazStudijFF;
		FormField nazRazStudijFF;
		FormField smjerNacinIzvedbeFF;
		FormField rbrVerzijaFF;
		FormField datumOdFF;
		FormField datumDoFF;
		
		sifVUFF = new TextFormField(
				"F.sifVU", "Visoko učilište", "", 6, this);
		addFormField(sifVUFF, supplementSmjerVerzija.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		
		// The screen label is empty. setUserDefinedReportLongName gives the field a name to show
		// elsewhere, and the tooltip carries it on screen.
		nazVUFF = new TextFormField(
				"F.nazVU", "", "", 50, this);
		addFormField(nazVUFF, supplementSmjerVerzija.smjer.orgJed.nazOrgJed);
		nazVUFF.setUserDefinedReportLongName("Naziv VU");
		nazVUFF.setDefaultToolTip("Naziv VU");

		orgJedNazGenOrgJedFF = new TextFormField(
				"F.orgJedNazGenOrgJed", "", "", 30, this);
		addFormField(orgJedNazGenOrgJedFF, 
			supplementSmjerVerzija.smjer.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naslijeđeni naziv");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naslijeđeni naziv visokog učilišta");
		
		// Row break: the institution fields stay on the first row and the study-element fields
		// start a new one.
		simpleLayoutAddNewline();

		sifSmjerFF= new TextFormField(
				"F.sifSmjer", "Element strukture studija", "", 6, this);
		addFormField(sifSmjerFF, supplementSmjerVerzija.sifSmjer);

		nazSmjerFF= new TextFormField(
				"F.nazSmjer", "", "", 40, this);
		addFormField(nazSmjerFF, supplementSmjerVerzija.smjer.nazSmjer);
		
		// Parallel arrays matched by index: the stored code "R" shows as "Redoviti" and "C" as
		// "Cjeloživotno učenje". Both arrays must keep the same length and order.
		String[] smjerNacinIzvedbeValues =
			new String[] {"R", "I", "Z", "C" };
		String[] displayValues = {
				"Redoviti", "Izvanredni", "Razlikovni", "Cjeloživotno učenje" };

		// The combo writes one of the four codes into smjer.nacinIzvedbe.
		smjerNacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.smjerNacinIzvedbe", "", "", 5, 
				smjerNacinIzvedbeValues, displayValues, "", true, this);
		addFormField(smjerNacinIzvedbeFF, supplementSmjerVerzija.smjer.nacinIzvedbe);
		smjerNacinIzvedbeFF.setDefaultToolTip("Način izvedbe");

		sifRazStudijFF= new TextFormField(
				"F.sifRazStudij", "Razina studija", "", 3, this);
		addFormField(sifRazStudijFF, supplementSmjerVerzija.smjer.sifRazStudij);
		sifRazStudijFF.setDefaultToolTip("Šifra razine studija");
		
		nazRazStudijFF= new TextFormField(
				"F.nazRazStudij", "", "", 18, this);
		addFormField(nazRazStudijFF, supplementSmjerVerzija.smjer.razStudij.nazRazStudij);
		nazRazStudijFF.setDefaultToolTip("Naziv razine studija");
		nazRazStudijFF.setUserDefinedReportLongName("Naziv razine studija");
		
		simpleLayoutAddNewline();

		rbrVerzijaFF = new TextFormField(
				"F.rbrVerzija", "Rbr. verzije", "", 4, this);
		// Added with an extra false flag and input disabled, because the value is not typed.
		// afterFieldInput fills it from the database.
		addFormField(rbrVerzijaFF, supplementSmjerVerzija.rbrVerzija, false);
		rbrVerzijaFF.setInputEnabled(false);

		simpleLayoutAddSpaces(61);
		
		datumOdFF =  new TextFormField(
				"F.datumOd", "Primjenjuje se od datuma", "", 10, this);
		addFormField(datumOdFF, supplementSmjerVerzija.datumOd);
		
		simpleLayoutAddSpaces(-1);

		datumDoFF =  new TextFormField(
				"F.datumDo", "do datuma", "", 10, this);
		addFormField(datumDoFF, supplementSmjerVerzija.datumDo);
	}
	@Override
	public void beforeInsert() {
		// The check on the smjer/orgJed node is switched off only while beforeQuery prefills the
		// institution values and is switched back on right after.
		disableCheckAreaNode("/supplementSmjerVerzija/smjer/orgJed");
		beforeQuery();
		enableCheckAreaNode("/supplementSmjerVerzija/smjer/orgJed");
	}

	/**
	 * Acts only when focus is on F.sifSmjer. An empty study element clears the version number.
	 * Otherwise the number becomes one more than the highest stored for the same sifVU and
	 * sifSmjer: with versions 1 and 2 stored it becomes 3, and with none NVL turns the missing
	 * maximum into 0, giving 1.
	 */
	public void afterFieldInput() {
		if (isFocusedField("F.sifSmjer")) {
			if (supplementSmjerVerzija.sifSmjer.isNull()) {
				supplementSmjerVerzija.rbrVerzija.setNull();
			}
			else {
				// next version number for this institution and study element
				try {
					// Both key values are spliced into the SQL text through getFormatted, and the
					// single result goes straight into rbrVerzija.
					DbStatement.executeSelectIntoAndRelease(
						"SELECT NVL(MAX(rbrVerzija),0)+1 "
					+ " FROM  " + supplementSmjerVerzija.getTableSelectName()
					+ " WHERE sifVU = " + supplementSmjerVerzija.sifVU.getFormatted()
					+ "   AND sifSmjer = " + supplementSmjerVerzija.sifSmjer.getFormatted(),
						new WrapperField[]{supplementSmjerVerzija.rbrVerzija}
					);
				}
				catch (SQLException ex) {
					// The error is shown and the method returns, so wrapperToForm is skipped and
					// the screen keeps its previous version number.
					setMessage(ex);
					return;
				}
			}
			// Copies the new or cleared rbrVerzija to the screen, since that field cannot be
			// edited there.
			wrapperToForm();
		}
	}
	@Override
	public void beforeQuery() {
		// Fills sifVU and both institution names from Globals.temUstanova, so a query or insert
		// always starts from that institution.
		setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"),Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"),Globals.temUstanova.genOrgJed.nazOrgJed);

		wrapperToForm();
		// Focus goes to F.sifSmjer, the field whose input triggers the version-number lookup in
		// afterFieldInput.
		moveFocus("F.sifSmjer");

	}
	@Override
	protected boolean isActionPermittedRoot(String action) {
		if (action.equals("Preview")) {
			// Preview is allowed only while the form is enabled and in FSA.DATA.
			return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
		}
		else {
			// Every action except Preview follows the inherited rule unchanged.
			return super.isActionPermittedRoot(action);
		}
	}
}
