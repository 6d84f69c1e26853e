/*
 * Lists evidSkolarinaUpPred rows in a grid, joined to the course (pred) through kompIzvPred and
 * izvPred, to the component's ECTS points, and to the statUpPred row for the status description.
 * Construction follows a fixed order: wrapper first, then form fields, then addToForm, because the
 * fields read the wrapper built first. Rows are ordered by course name and then by date of
 * recording. Many fields are disabled for input and update. isActionPermittedMD refuses the edit,
 * delete and insert actions and leaves every other action to the base class.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.EvidSkolarinaUpPredWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class EvidSkolarinaUpPredListaForm extends GridForm {

	/**
	 * Assigned inside the setWrapper call in setDefaultWrapper and then read by
	 * setDefaultFormFields, which depends on that order.
	 */
	protected EvidSkolarinaUpPredWrapper evidSkolarinaUpPred;
	
	/**
	 * @param frame Frame on which this grid will be shown.
	 */
	public EvidSkolarinaUpPredListaForm(FormFrame frame) {
		// Passes a null title and leaves the title handling to the two-argument GridForm
		// constructor.
		this(frame, null);
	}

	/**
	 * @param frame Frame on which this grid will be shown.
	 * @param title Title for this grid frame if desired.
	 */
	public EvidSkolarinaUpPredListaForm(FormFrame frame, String title) {
		super(frame, title);
		
		// Runs before setDefaultFormFields because field binding reads evidSkolarinaUpPred, which
		// stays null until this call.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
		
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new 
		RowWrapperExpandConstraint();
		// Attaching the pred row through kompIzvPred and izvPred, together with the statUpPred
		// row, supplies the course name, the ECTS points and the status description shown in the
		// grid.
		rwec.setAttachPattern(
			"/evidSkolarinaUpPred/kompIzvPred/izvPred/pred" + "|" +
			"/evidSkolarinaUpPred/statUpPred"
		);
		setWrapper(evidSkolarinaUpPred = new EvidSkolarinaUpPredWrapper(rwec));
		
		// Sorts first by course name, so rows for the same course sit together, and then by
		// datumEvidencije within each course.
		evidSkolarinaUpPred.setOrderBy(new WrapperField[] {
			evidSkolarinaUpPred.kompIzvPred.izvPred.pred.nazPred,
			evidSkolarinaUpPred.datumEvidencije
		});
		
		// Lists the pred row, ECTSBod and statUpPred so that the attached columns bound in
		// setDefaultFormFields are loaded along with the wrapper's own columns.
		setFetchFields(new Object[] {
			evidSkolarinaUpPred,
			evidSkolarinaUpPred.kompIzvPred.izvPred.pred,
			evidSkolarinaUpPred.kompIzvPred.ECTSBod,

			// stat upisa po predmetima
			evidSkolarinaUpPred.statUpPred
		});
		
	}
	
	/**
	 * Defines FormFields and their mappings.
	 * Override this method in derivative classes.
	 */
	public void setDefaultFormFields() {

		// Studentska šifra transakcije - početna šifra.
		FormField sifTranUpPredFF = new TextFormField(
			"F.sifTranUpPred", "Šifra transakcije", "", 4, this
		);
		addFormField(sifTranUpPredFF, evidSkolarinaUpPred.sifTranUpPred, false, true);
		
		// Šifra upisa godine.
		FormField sifUpGodFF = new TextFormField(
			"F.sifUpGod", "Upis godine", "", 4, this
		);
		addFormField(sifUpGodFF, evidSkolarinaUpPred.sifUpGod, false, true);

		FormField sifPredFF = new TextFormField(
			"F.sifPred", "Predmet", "", 4, this
		);
		addFormField(sifPredFF, evidSkolarinaUpPred.sifPred);
		// Turning off both update and input keeps the course key visible but not editable; the
		// same pair of calls is applied to the other key and status fields below.
		sifPredFF.setUpdateEnabled(false);
		sifPredFF.setInputEnabled(false);

		FormField nazPredFF = new TextFormField(
			"F.nazPred", "Naziv predmeta", "", 10, this
		);
		addFormField(nazPredFF, evidSkolarinaUpPred.kompIzvPred.izvPred.pred.nazPred);

		FormField rbrIzvedbaFF = new TextFormField(
			"F.rbrIzvedba", "Rbr. izvedbe", "", 2, this
		);
		addFormField(rbrIzvedbaFF, evidSkolarinaUpPred.rbrIzvedba);
		rbrIzvedbaFF.setInputEnabled(false);
		rbrIzvedbaFF.setUpdateEnabled(false);
		
		// Redni broj komponente izvedbe predmeta.
		FormField rbrKompIzvPredFF = new TextFormField(
			"F.rbrKompIzvPred", "Rbr. komponente", "", 2, this
		);
		addFormField(rbrKompIzvPredFF, evidSkolarinaUpPred.rbrKompIzvPred);
		rbrKompIzvPredFF.setInputEnabled(false);
		rbrKompIzvPredFF.setUpdateEnabled(false);
		
		FormField kompIzvPredECTSBodFF = new TextFormField(
			"F.kompIzvPredECTSBod", "ECTS bodovi", "", 4, this
		);
		addFormField(kompIzvPredECTSBodFF, evidSkolarinaUpPred.kompIzvPred.ECTSBod);

		// Redni broj semestra
		FormField rbrElUstNastFF = new TextFormField(
				"F.rbrElUstNast", "Redni broj semestra", "", 2, this
			);
		addFormField(rbrElUstNastFF, evidSkolarinaUpPred.rbrElUstNast);
		rbrElUstNastFF.setUpdateEnabled(false);
		rbrElUstNastFF.setInputEnabled(false);

		FormField sifStatUpPredFF = new TextFormField(
				"F.sifStatUpPred", "Status predmeta", "", 2, this
			);
			addFormField(sifStatUpPredFF, evidSkolarinaUpPred.sifStatUpPred);
		sifStatUpPredFF.setInputEnabled(false);
		sifStatUpPredFF.setUpdateEnabled(false);

		// TODO: Ovaj opis statusa predmeta možda ide u dijalog.
		FormField statUpPredOpisStatUpPredFF = new TextFormField(
				"F.statUpPredOpisStatUpPred", "Opis statusa upisanog predmeta", "", 30, this
			);
		addFormField(statUpPredOpisStatUpPredFF, evidSkolarinaUpPred.statUpPred.opisStatUpPred);

		// Matched by index with displayValues4u: "1" means a first enrolment and "2" to "5" are
		// the listed reasons for enrolling again. Both arrays must stay the same length.
		String[] values4u = {"1", "2", "3", "4", "5"};
		String[] displayValues4u = {"Prvi put", 
				"Ponovno zbog pada na ispitu pred povjerenstvom", 
				"Ponovo zbog neispunjenja nastavnih obveza",
				"Ponovo na studentov zahtjev",
				"Ponovo zbog nepolaganja predmeta"};

		FormField nacUpPredFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.nacUpPred", "Način upisa", "", 12, values4u, displayValues4u, "1", true, this
				);
		addFormField(nacUpPredFF, evidSkolarinaUpPred.nacUpPred, true, true);
		nacUpPredFF.setInputEnabled(false);
		nacUpPredFF.setUpdateEnabled(false);
		
		// --- Oslobod. polaganja...
		String[] valuesOP = {"D", "P", "N"};
		String[] displayValuesOP = {"Da", "Da-obavljen kroz drugi predmet", "Ne"};
		
		// Both icons are loaded whatever the GUI version is, though only the else branch below
		// passes them to a field.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon  = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// GUI version 1 gets a plain combo two characters wide; any other version gets a combo
		// three characters wide with an icon for each value.
		if (GUIApplicationContext.getGuiVersion() == 1) {	
			ComboBoxFormField oslPolaganjaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oslPolaganja", "Oslob.polaganja", "", 2, valuesOP, displayValuesOP, "N", false, this
				);
				addFormField(oslPolaganjaFF, evidSkolarinaUpPred.oslPolaganja, true, true);		
				oslPolaganjaFF.setInputEnabled(false);
		} else {
			// The icon array is matched to valuesOP by index, so "D" and "P" both show the accept
			// icon and "N" shows the error icon.
			ComboBoxFormField oslPolaganjaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oslPolaganja", "Oslob.polaganja", "", 3, valuesOP, displayValuesOP, new Icon[] { yesIcon, yesIcon, noIcon }, "N", false, false, this
				);
				addFormField(oslPolaganjaFF, evidSkolarinaUpPred.oslPolaganja, true, true);		
				oslPolaganjaFF.setInputEnabled(false);
		}

		
		// --- Datum evidencije
		FormField datumEvidencijeFF = new TextFormField(
			"F.datumEvidencije", "Datum evidencije", "", 12, this
		);
		addFormField(datumEvidencijeFF, evidSkolarinaUpPred.datumEvidencije);
		datumEvidencijeFF.setInputEnabled(false);
		datumEvidencijeFF.setUpdateEnabled(false);
		
		String[] values = {"Z", "O"};
		String[] displayValues = {"Zaduženje", "Odobrenje"};
		// "Z" shows as "Zaduženje" and "O" as "Odobrenje", with "Z" preselected.
		addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.vrTran", "Vrsta transakcije", "", 5, values, displayValues, "Z", true, this
		), evidSkolarinaUpPred.vrTran);
		
		FormField iznDugujeFF = new TextFormField(
			"F.iznDuguje", "Iznos - evidentirani", "", 2, this
		);
		addFormField(iznDugujeFF, evidSkolarinaUpPred.iznDuguje, false, true);

		// iznDugujeKN
		FormField iznDugujeKNFF = new TextFormField(
			"F.iznDugujeKN", "Iznos (kn)", "", 2, this
		);
		addFormField(iznDugujeKNFF, evidSkolarinaUpPred.iznDugujeKN);

		
		// iznDugujeEUR
		FormField iznDugujeEURFF = new TextFormField(
			"F.iznDugujeEUR", "Iznos (eur)", "", 2, this
		);
		addFormField(iznDugujeEURFF, evidSkolarinaUpPred.iznDugujeEUR);

		// oper
		String[] values17 = {"i", "u", "d", "k"};
		String[] displayValues17 = {"Unos", "Izmjena", "Brisanje", "Korisnička akcija"};
		// "i", "u", "d" and "k" map by index to insert, update, delete and user action. The field
		// is shown but allows neither input nor update.
		FormField operacijaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.operacija", "Operacija", "", 5, values17, displayValues17, "i", true, this
		);
		addFormField(operacijaFF, evidSkolarinaUpPred.operacija);
		operacijaFF.setInputEnabled(false);
		operacijaFF.setUpdateEnabled(false);

		
	} // setDefaultFormFields
	
	/**
	 * Matches exact label texts, including the key hint in parentheses, so these strings must
	 * equal the action labels character for character to block them. A null action would throw a
	 * NullPointerException at the first equals.
	 */
	@Override
	protected boolean isActionPermittedMD(String action) {
	
		// Izmjena, brisanje i unos nisu dopušteni
		if (action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)")  || action.equals("Unesi (F8)")) {
			return false;	
		} else {
			return super.isActionPermittedMD(action);
		}
		}

}
