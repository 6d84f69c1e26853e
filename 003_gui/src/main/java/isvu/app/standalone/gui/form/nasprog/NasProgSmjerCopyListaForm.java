/*
 * Shows nasProgSmjer rows together with their element, its organisational unit name, study level
 * and study type, ordered by institution, academic year, semester and element. The form refuses
 * insert, update and delete at root level, so rows can be listed and searched but not changed
 * here. The constructor first builds the wrapper, then binds the fields to its members, then lays
 * them out.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NasProgSmjerWrapper;

public class NasProgSmjerCopyListaForm extends GridForm {
	protected NasProgSmjerWrapper nasProgSmjer;

	/**
	 * The wrapper must be set before the fields are bound to its members, and addToForm comes
	 * last.
	 */
	public NasProgSmjerCopyListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		NasProgSmjerWrapper nasProgSmjerWrapper = new NasProgSmjerWrapper();
		nasProgSmjer = nasProgSmjerWrapper;
		setWrapper(nasProgSmjer);
		// Sorting by institution, then academic year, semester and element groups all programs of
		// one institution and year together.
		wrapper.setOrderBy(new WrapperField[] { nasProgSmjer.sifVU, nasProgSmjer.akGodina,
				nasProgSmjer.rbrElUstNastUpis, nasProgSmjer.sifSmjer });
		// Only the nazOrgJed field of orgJed is fetched, which is all that F.nazOrgJed displays.
		// The nested razStudij and vrStudij wrappers supply the level and type names.
		setFetchFields(new Object[] { nasProgSmjer, nasProgSmjer.smjer, nasProgSmjer.smjer.orgJed.nazOrgJed,
				nasProgSmjer.smjer.razStudij, nasProgSmjer.smjer.razStudij.vrStudij });
	}

	public void setDefaultFormFields() {
		FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "", "", 4, this);
		addFormField(sifNasProgSmjerFF, nasProgSmjer.sifNasProgSmjer, false, true);

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, nasProgSmjer.sifVU, false, false);

		FormField nazVUFF = new TextFormField("F.nazOrgJed", "Naziv visokog učilišta", "", 4, this);
		addFormField(nazVUFF, nasProgSmjer.smjer.orgJed.nazOrgJed, false, false);

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukt. studija", "", 4, this);
		addFormField(sifSmjerFF, nasProgSmjer.sifSmjer);

		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv elementa", "", 30, this);
		addFormField(smjerNazSmjerFF, nasProgSmjer.smjer.nazSmjer);

		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 10, this);
		addFormField(smjerKratSmjerFF, nasProgSmjer.smjer.kratSmjer, false, false);

		FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer", "Tip", "", 2, this);
		addFormField(smjerSifTipSmjerFF, nasProgSmjer.smjer.sifTipSmjer, false, false);

		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
		addFormField(sifRazStudijFF, nasProgSmjer.smjer.sifRazStudij, false, false);

		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 10, this);
		addFormField(nazRazStudijFF, nasProgSmjer.smjer.razStudij.nazRazStudij, false, false);

		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "Vrsta studija", "", 10, this);
		addFormField(nazVrStudijFF, nasProgSmjer.smjer.razStudij.vrStudij.nazVrStudij, false, false);

		FormField smjerNacinIzvedbeFF = new TextFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
		addFormField(smjerNacinIzvedbeFF, nasProgSmjer.smjer.nacinIzvedbe, false, false);

		FormField smjerSifNadSmjerFF = new TextFormField("F.smjerSifNadSmjer", "Nadređeni element", "", 4, this);
		addFormField(smjerSifNadSmjerFF, nasProgSmjer.smjer.sifNadSmjer, false, false);

		FormField smjerTrajeElUstNastFF = new TextFormField("F.smjerTrajeElUstNast", "Traje", "elementa ustroja nastave",
				2, this);
		addFormField(smjerTrajeElUstNastFF, nasProgSmjer.smjer.trajeElUstNast, false, false);

		FormField smjerBrElUpisPodFF = new TextFormField("F.smjerBrElUpisPodFF", "Nakon",
				"semest(a)ra upisuje se podređeni element", 2, this);
		addFormField(smjerBrElUpisPodFF, nasProgSmjer.smjer.brElUpisPod, false, false);

		// upisParalelnogESS is stored as a number, "2" for Da and "1" for Ne, and the combo box
		// defaults to "1".
		String[] numericValues = { "2", "1" };
		String[] numericDisplayValues = { "Da", "Ne" };

		FormField smjerUpisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.smjerUpisParalelnogESS", "Upisuje se paralelno s drugim elementom", "", 2, numericValues,
				numericDisplayValues, "1", false, this);
		addFormField(smjerUpisParalelnogESSFF, nasProgSmjer.smjer.upisParalelnogESS, false, false);
		
		// nastavni program
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, nasProgSmjer.akGodina);

		FormField rbrElUstNastUpisFF = new TextFormField("F.rbrElUstNastUpis", "Semestar", "", 2, this);
		addFormField(rbrElUstNastUpisFF, nasProgSmjer.rbrElUstNastUpis);

		String[] yesNoValues = { "D", "N" };
		String[] yesNoDisplayValues = { "Da", "Ne" };

		// zakljucan uses D/N and defaults to "N"; the subject form uses the same "D" value to
		// block its edits.
		FormField zakljucanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zakljucan", "Zaključan", "", 2,
				yesNoValues, yesNoDisplayValues, "N", false, this);
		addFormField(zakljucanFF, nasProgSmjer.zakljucan);
	}

	@Override
	protected boolean isActionPermittedRoot(String action) {
		// Matching is on the exact label strings, so any label with different text falls through
		// to the base class check.
		if (action.equals("Izmijeni (F9)") || action.equals("Unesi (F8)") || action.equals("Obriši (F3)")) {
			return false;
		}
		return super.isActionPermittedRoot(action);
	}

}
