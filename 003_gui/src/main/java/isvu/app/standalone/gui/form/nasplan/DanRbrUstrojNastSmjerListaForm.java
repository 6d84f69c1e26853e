/*
 * Lists and edits per-study day entries, each also carrying a semester ordinal, in a grid. The row
 * wrapper is joined to the day type, to the study with its level and kind, and to a master header
 * record. The constructor builds the wrapper and its fetch columns, binds form fields to those
 * columns, then lays out the form and its check-area tree. Before a grid update and after an
 * insert, the form locks the header row held by the frame's "danGeneralnoGlava" form. It refuses
 * the change if the lock fails or, before an update, if the frame reports that no defined day
 * remains. Typing an ordinal triggers a count query that rejects element/ordinal pairs not found
 * in rbrElUstNast.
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
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.nasplan.DanGeneralnoMDFrame;
import isvu.db.wrapper.nasplan.DanRbrUstrojNastSmjerWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DanRbrUstrojNastSmjerListaForm extends GridForm {

	/**
	 * The same object is handed to the form through setWrapper and kept here typed, so its joined
	 * columns can be bound by name; it is null until setDefaultWrapper runs.
	 */
	protected DanRbrUstrojNastSmjerWrapper danRbrUstrojNastSmjer;

	public DanRbrUstrojNastSmjerListaForm(FormFrame frame) {
		super(frame);

		// Order matters: setDefaultFormFields dereferences danRbrUstrojNastSmjer, which stays null
		// until this call, so swapping the two calls throws NullPointerException.
		setDefaultWrapper();

		setDefaultFormFields();

		addToForm();

		checkAreaTreeInit();

		// Called after checkAreaTreeInit; the path disabled here is the header chain attached in
		// setDefaultWrapper.
		disableCheckAreaNode("/danRbrUstrojNastSmjer/danGeneralnoGlava");
	}

	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		// Paths are separated by '|'. The vrDan and smjer/razStudij/vrStudij chains supply the
		// joined columns listed in setFetchFields, and the third path attaches the header record.
		rwec.setAttachPattern("/danRbrUstrojNastSmjer/vrDan|"
							+ "/danRbrUstrojNastSmjer/smjer/razStudij/vrStudij|"
							+ "/danRbrUstrojNastSmjer/danGeneralnoGlava");

		setWrapper(this.danRbrUstrojNastSmjer = new DanRbrUstrojNastSmjerWrapper(rwec));

		this.danRbrUstrojNastSmjer.setDefaultOrderBy();

		// The wrapper comes first, followed by joined columns, each of which is bound to a grid
		// field in setDefaultFormFields.
		setFetchFields(new Object[] {
				this.danRbrUstrojNastSmjer,
				this.danRbrUstrojNastSmjer.smjer.nazSmjer,
				this.danRbrUstrojNastSmjer.smjer.kratSmjer,
				this.danRbrUstrojNastSmjer.smjer.sifRazStudij,
				this.danRbrUstrojNastSmjer.smjer.razStudij.nazRazStudij,
				this.danRbrUstrojNastSmjer.smjer.razStudij.vrStudij.nazVrStudij,
				this.danRbrUstrojNastSmjer.smjer.nacinIzvedbe,
				this.danRbrUstrojNastSmjer.vrDan.opisVrDan,
				this.danRbrUstrojNastSmjer.vrDan.oznRadni });
	}

	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010Dili\u0161te", "", 5, this);

		// sifVU and akGodina are the only fields added with the flag pair (false, true); the other
		// columns use (false, false) or the two-argument overload.
		addFormField(sifVUFF, this.danRbrUstrojNastSmjer.sifVU, false, true);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this);

		addFormField(akGodinaFF, this.danRbrUstrojNastSmjer.akGodina, false, true);

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Studij", "", 4, this);

		addFormField(sifSmjerFF, this.danRbrUstrojNastSmjer.sifSmjer);

		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv studija", "", 30, this);

		addFormField(smjerNazSmjerFF, this.danRbrUstrojNastSmjer.smjer.nazSmjer);

		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 10, this);

		addFormField(smjerKratSmjerFF, this.danRbrUstrojNastSmjer.smjer.kratSmjer, false, false);

		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);

		addFormField(sifRazStudijFF, this.danRbrUstrojNastSmjer.smjer.sifRazStudij, false, false);

		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 10, this);

		addFormField(nazRazStudijFF, this.danRbrUstrojNastSmjer.smjer.razStudij.nazRazStudij, false, false);

		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "Vrsta studija", "", 10, this);

		addFormField(nazVrStudijFF, this.danRbrUstrojNastSmjer.smjer.razStudij.vrStudij.nazVrStudij, false, false);

		FormField smjerNacinIzvedbeFF = new TextFormField("F.smjerNacinIzvedbe", "Na\u010Din izvedbe", "", 2, this);

		addFormField(smjerNacinIzvedbeFF, this.danRbrUstrojNastSmjer.smjer.nacinIzvedbe, false, false);

		FormField sifVrDanFF = new TextFormField("F.sifVrDan", "Vrsta dana", "", 10, this);

		addFormField(sifVrDanFF, this.danRbrUstrojNastSmjer.sifVrDan);

		FormField vrDanOpisVrDanFF = new TextFormField("F.vrDanOpisVrDan", "Opis vrste dana", "", 50, this);

		addFormField(vrDanOpisVrDanFF, this.danRbrUstrojNastSmjer.vrDan.opisVrDan);

		// Stored codes pair with labels by index: "R" shows as "Da" and "N" as "Ne", and "N" is
		// passed as the default.
		String[] values = new String[] { "R", "N" };
		String[] displayValues = new String[] {	"Da", "Ne" };

		FormField vrDanOznRadniFF;

		// GUI version 1 gets a text-only combo; every other version gets the same codes with icons
		// matched by index, so yesIcon goes with "R" and noIcon with "N".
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

		addFormField(vrDanOznRadniFF, this.danRbrUstrojNastSmjer.vrDan.oznRadni);

		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);

		addFormField(oznElUstNastFF, this.danRbrUstrojNastSmjer.oznElUstNast, false, false);

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. sem.", "", 10, this);

		addFormField(rbrElUstNastFF, this.danRbrUstrojNastSmjer.rbrElUstNast);

		FormField datumOdFF = new TextFormField("F.datumOd", "Datum od", "", 11, this);

		addFormField(datumOdFF, this.danRbrUstrojNastSmjer.datumOd);

		FormField datumDoFF = new TextFormField("F.datumDo", "Datum do", "", 11, this);

		addFormField(datumDoFF, this.danRbrUstrojNastSmjer.datumDo);
	}

	@Override
	public void beforeInsertRow() {
		// Every new row starts with element code "S", so afterFieldInput checks a freshly typed
		// ordinal against element "S".
		setValue(getFormField("F.oznElUstNast"), "S");
	}

	@Override
	protected boolean beforeUpdateGrid() {

		// Both casts in this method assume the frame is a DanGeneralnoMDFrame holding a FreeForm
		// named "danGeneralnoGlava"; any other setup throws ClassCastException.
		FreeForm form = (FreeForm)this.frame.getForm("danGeneralnoGlava");

		RowWrapper danGeneralnoGlava = form.getWrapper();

		// U MD odnosu s danGeneralnoGlavom zbog mogucnosti konkurencije pozicionira
		// se danGeneralnoGlava kako bi se sa sigurnoscu utvrdio uvijet postojanja
		// zapisa ispred maninpulacije zapisima slave-a
		try {
			danGeneralnoGlava.lock();
		} catch (SQLException e) {
			// A failed lock cancels the pending update, shows the SQL error and returns false, so
			// the grid change is refused.
			this.cancelUpdate(false);
			setMessage(e);
			return false;
		}

		// The existence check runs only when the header cursor holds at least one row.
		if (form.getDbCursor().getRowCount() > 0) {

			if (((DanGeneralnoMDFrame)this.frame).postojiBarJedanDefiniraniDan()) {
				return true;
			}
			else { // netko je izbrisao zapis u me\u0111uvremenu
				// The frame found no defined day, so the update is cancelled and an alert says the
				// shown record was deleted in the meantime.
				this.cancelUpdate(false);
				setMessage("Prikazani zapis je u me\u0111uvremenu obrisan!", Message.ALERT);
				return false;
			}
		}

		// With an empty header cursor nothing is checked and the update goes ahead.
		return true;
	}

	@Override
	protected boolean afterInsertRowCheck() {

		// Locks the header again after an insert; unlike beforeUpdateGrid, it neither calls
		// cancelUpdate nor asks the frame whether a day still exists.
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

	public void afterFieldInput() {

		// The check runs only while F.rbrElUstNast has focus and holds a value; an empty ordinal
		// is skipped.
		if (isFocusedField("F.rbrElUstNast")
				&& !this.danRbrUstrojNastSmjer.rbrElUstNast.isNull()) {

			SmallintField count = new SmallintField();

			try {
				// The element code goes in quoted and the ordinal unquoted, so element S with
				// ordinal 3 compares oznElUstNast to a quoted S and rbr to 3.
				String upit = "SELECT COUNT(*) FROM rbrElUstNast"
							+ " WHERE oznElUstNast = " + this.danRbrUstrojNastSmjer.oznElUstNast.getQuotedFormatted()
							+ " AND rbr = " + this.danRbrUstrojNastSmjer.rbrElUstNast.getFormatted();
				// The single COUNT(*) result lands in count; on an SQL error the message is shown
				// and focus stays where it is.
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { count });
			} catch (SQLException e) {
				setMessage(e);
				return;
			}

			// A zero count means the pair is unknown, so an error dialog appears and focus returns
			// to the ordinal field; any positive count is accepted.
			if (count.getShortValue() == 0) {
				MessageDialog.error("Unijeli ste nepostoje\u0107i redni broj semestra!");
				moveFocus("F.rbrElUstNast");
			}
		}
	}
}
