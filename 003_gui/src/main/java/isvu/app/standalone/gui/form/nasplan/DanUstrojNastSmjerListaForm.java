/*
 * Lists and edits per-study day entries in a grid whose row wrapper is joined to the day type, to
 * the study with its level and kind, and to a master header record. The constructor builds the
 * wrapper and its fetch columns, binds form fields to those columns, then lays out the form and
 * check-area tree, disabling the header node. Before a grid update and after an insert, the form
 * locks the header row of the frame's "danGeneralnoGlava" form. It refuses the change if the lock
 * fails or, before an update, if the frame reports that no defined day remains.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.frame.nasplan.DanGeneralnoMDFrame;
import isvu.db.wrapper.nasplan.DanUstrojNastSmjerWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DanUstrojNastSmjerListaForm extends GridForm {

	/**
	 * Held typed so the joined study and day-type columns can be bound by name; it is null until
	 * setDefaultWrapper assigns it.
	 */
	protected DanUstrojNastSmjerWrapper danUstrojNastSmjer;

	public DanUstrojNastSmjerListaForm(FormFrame frame)
	{
		super(frame);

		// Runs before setDefaultFormFields, which dereferences danUstrojNastSmjer and would throw
		// NullPointerException if this order were swapped.
		setDefaultWrapper();

		setDefaultFormFields();

		addToForm();

		checkAreaTreeInit();

		// Disabled after checkAreaTreeInit; the path is the header chain attached in
		// setDefaultWrapper.
		disableCheckAreaNode("/danUstrojNastSmjer/danGeneralnoGlava");
	}

	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		// Three '|'-separated paths: vrDan and smjer/razStudij/vrStudij provide the joined columns
		// fetched below, and the last attaches the header.
		rwec.setAttachPattern("/danUstrojNastSmjer/vrDan|"
							+ "/danUstrojNastSmjer/smjer/razStudij/vrStudij|"
							+ "/danUstrojNastSmjer/danGeneralnoGlava");

		setWrapper(this.danUstrojNastSmjer = new DanUstrojNastSmjerWrapper(rwec));

		this.danUstrojNastSmjer.setDefaultOrderBy();

		// The wrapper itself is listed first, then each joined column that setDefaultFormFields
		// binds to a grid field.
		setFetchFields(new Object[] {
				this.danUstrojNastSmjer,
				this.danUstrojNastSmjer.smjer.nazSmjer,
				this.danUstrojNastSmjer.smjer.kratSmjer,
				this.danUstrojNastSmjer.smjer.sifRazStudij,
				this.danUstrojNastSmjer.smjer.razStudij.nazRazStudij,
				this.danUstrojNastSmjer.smjer.razStudij.vrStudij.nazVrStudij,
				this.danUstrojNastSmjer.smjer.nacinIzvedbe,
				this.danUstrojNastSmjer.vrDan.opisVrDan,
				this.danUstrojNastSmjer.vrDan.oznRadni });
	}

	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010Dili\u0161te", "", 5, this);

		// Only sifVU and akGodina use the flag pair (false, true); other columns use (false,
		// false) or the two-argument form.
		addFormField(sifVUFF, this.danUstrojNastSmjer.sifVU, false, true);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this);

		addFormField(akGodinaFF, this.danUstrojNastSmjer.akGodina, false, true);

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Studij", "", 4, this);

		addFormField(sifSmjerFF, this.danUstrojNastSmjer.sifSmjer);

		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv studija", "", 30, this);

		addFormField(smjerNazSmjerFF, this.danUstrojNastSmjer.smjer.nazSmjer);

		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 10, this);

		addFormField(smjerKratSmjerFF, this.danUstrojNastSmjer.smjer.kratSmjer, false, false);

		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);

		addFormField(sifRazStudijFF, this.danUstrojNastSmjer.smjer.sifRazStudij, false, false);

		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 10, this);

		addFormField(nazRazStudijFF, this.danUstrojNastSmjer.smjer.razStudij.nazRazStudij, false, false);

		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "Vrsta studija", "", 10, this);

		addFormField(nazVrStudijFF, this.danUstrojNastSmjer.smjer.razStudij.vrStudij.nazVrStudij, false, false);

		FormField smjerNacinIzvedbeFF = new TextFormField("F.smjerNacinIzvedbe", "Na\u010Din izvedbe", "", 2, this);

		addFormField(smjerNacinIzvedbeFF, this.danUstrojNastSmjer.smjer.nacinIzvedbe, false, false);

		FormField sifVrDanFF = new TextFormField("F.sifVrDan", "Vrsta dana", "", 10, this);

		addFormField(sifVrDanFF, this.danUstrojNastSmjer.sifVrDan);

		FormField vrDanOpisVrDanFF = new TextFormField("F.vrDanOpisVrDan", "Opis vrste dana", "", 50, this);

		addFormField(vrDanOpisVrDanFF, this.danUstrojNastSmjer.vrDan.opisVrDan);

		// Each code pairs with the label at the same index, so "R" shows "Da" and "N" shows "Ne";
		// "N" is the default.
		String[] values = new String[] { "R", "N" };
		String[] displayValues = new String[] {	"Da", "Ne" };

		FormField vrDanOznRadniFF;

		// Version 1 builds a text combo; any other version adds icons in the same order, so
		// yesIcon marks "R" and noIcon marks "N".
		if (GUIApplicationContext.getGuiVersion() == 1)

			vrDanOznRadniFF = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.vrDanOznRadni",
							"Radni dan", "", 6, values,
							displayValues, "N", false, this);
		else {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			vrDanOznRadniFF = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.vrDanOznRadni",
							"Radni dan", "", 6, values,
							displayValues, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
		}

		addFormField(vrDanOznRadniFF, this.danUstrojNastSmjer.vrDan.oznRadni);

		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);

		addFormField(oznElUstNastFF, this.danUstrojNastSmjer.oznElUstNast, false, false);

		FormField datumOdFF = new TextFormField("F.datumOd", "Datum od", "", 11, this);

		addFormField(datumOdFF, this.danUstrojNastSmjer.datumOd);

		FormField datumDoFF = new TextFormField("F.datumDo", "Datum do", "", 11, this);

		addFormField(datumDoFF, this.danUstrojNastSmjer.datumDo);
	}

	@Override
	public void beforeInsertRow() {
		// Every inserted row is given element code "S" before editing.
		setValue(getFormField("F.oznElUstNast"), "S");
	}

	@Override
	protected boolean beforeUpdateGrid() {

		// Assumes the frame holds a FreeForm under "danGeneralnoGlava" and is itself a
		// DanGeneralnoMDFrame; otherwise the casts throw ClassCastException.
		FreeForm form = (FreeForm)this.frame.getForm("danGeneralnoGlava");

		RowWrapper danGeneralnoGlava = form.getWrapper();

		// U MD odnosu s danGeneralnoGlavom zbog mogucnosti konkurencije pozicionira
		// se danGeneralnoGlava kako bi se sa sigurnoscu utvrdio uvijet postojanja
		// zapisa ispred maninpulacije zapisima slave-a
		try {
			danGeneralnoGlava.lock();
		} catch (SQLException e) {
			// If the header row cannot be locked, the pending update is cancelled, the SQL error
			// is shown and false refuses the change.
			this.cancelUpdate(false);
			setMessage(e);
			return false;
		}

		// The frame's existence check is made only when the header cursor has at least one row; an
		// empty cursor lets the update through.
		if (form.getDbCursor().getRowCount() > 0) {

			if (((DanGeneralnoMDFrame)this.frame).postojiBarJedanDefiniraniDan()) {
				return true;
			}
			else { // netko je izbrisao zapis u me\u0111uvremenu
				// No defined day was found, so the update is cancelled and an alert states that
				// the shown record was deleted meanwhile.
				this.cancelUpdate(false);
				setMessage("Prikazani zapis je u me\u0111uvremenu obrisan!", Message.ALERT);
				return false;
			}
		}

		return true;
	}

	@Override
	protected boolean afterInsertRowCheck() {

		// The post-insert check only relocks the header; on failure it shows the error and returns
		// false without calling cancelUpdate.
		FreeForm form = (FreeForm)this.frame.getForm("danGeneralnoGlava");

		RowWrapper danGeneralnoGlava = form.getWrapper();

		try {
			danGeneralnoGlava.lock();
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}

		return true;
	}
}
