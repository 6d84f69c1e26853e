/*
 * Builds a grid list form over the upPredZaNPObvezuGlava wrapper, joined to related rows along
 * paths through studStudijVU, studVU, orgJed, stud, smjer, razStudij and vrStudij. The constructor
 * first creates the wrapper with its attach pattern, sort order and fetch fields. It then builds
 * form fields bound both to the wrapper's own columns and to columns of those attached rows, and
 * finally calls addToForm. The field-building step reads the protected wrapper field, so it can
 * only run after setDefaultWrapper has assigned it. Code-valued columns are shown through combo
 * boxes that pair each stored code with a label.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.UpPredZaNPObvezuGlavaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class UpPredZaNPObvezuListaForm extends GridForm {

	/**
	 * Root wrapper for the grid; it is set in setDefaultWrapper and read by every addFormField
	 * call in setDefaultFormFields, so it is null until the first method has run.
	 */
	protected UpPredZaNPObvezuGlavaWrapper upPredZaNPObvezuGlava;
	
	public UpPredZaNPObvezuListaForm(FormFrame frame, String title) {
		super(frame, title);
		
		// Order matters: setDefaultFormFields dereferences upPredZaNPObvezuGlava, which would
		// still be null and throw NullPointerException if the wrapper were not set first;
		// addToForm comes last, after the wrapper and all fields are registered.
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		// Each pipe-separated path names a related row to attach; the smjer chain lists every
		// level separately, while the orgJed and stud paths go through studStudijVU/studVU without
		// listing that step on its own.
		rwec.setAttachPattern("/upPredZaNPObvezuGlava/studStudijVU/studVU/orgJed|" +
							  "/upPredZaNPObvezuGlava/studStudijVU/studVU/stud|" +
							  "/upPredZaNPObvezuGlava/smjer|" +
							  "/upPredZaNPObvezuGlava/smjer/razStudij|" +
							  "/upPredZaNPObvezuGlava/smjer/razStudij/vrStudij");
		setWrapper(upPredZaNPObvezuGlava = new UpPredZaNPObvezuGlavaWrapper(rwec));
		upPredZaNPObvezuGlava.setDefaultOrderBy();
		
		// The root wrapper followed by one entry per attached path, in the same order as the
		// pattern above: five paths, six entries.
		setFetchFields(new Object[]{upPredZaNPObvezuGlava,
				 										   upPredZaNPObvezuGlava.studStudijVU.studVU.orgJed,
				 										   upPredZaNPObvezuGlava.studStudijVU.studVU.stud,
				 										   upPredZaNPObvezuGlava.smjer,				 										   
				 										   upPredZaNPObvezuGlava.smjer.razStudij,
				 										   upPredZaNPObvezuGlava.smjer.razStudij.vrStudij
						});	
	}
	
	public void setDefaultFormFields() {
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, upPredZaNPObvezuGlava.sifVU);
		sifVUFF.setUserDefinedReportLongName("Visoko učilište");
		
		// Bound through studStudijVU/studVU/orgJed, so its value comes from a row attached by the
		// first path of the pattern rather than from the root wrapper.
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv VU", "", 40, this);
		addFormField(nazVUFF, upPredZaNPObvezuGlava.studStudijVU.studVU.orgJed.nazOrgJed);
		nazVUFF.setUserDefinedReportLongName("Naziv VU");
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
		addFormField(JMBAGFF, upPredZaNPObvezuGlava.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG");
		JMBAGFF.setUserDefinedReportLongName("JMBAG");
		
		FormField oibFF = new TextFormField("F.OIB", "OIB", "", 15, this);
		addFormField(oibFF, upPredZaNPObvezuGlava.studStudijVU.studVU.stud.OIB);

		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 20, this);
		addFormField(imeStudFF, upPredZaNPObvezuGlava.studStudijVU.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 20, this);
		addFormField(prezStudFF, upPredZaNPObvezuGlava.studStudijVU.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
		
		// values[i] pairs with displayValues[i], so a stored "3" shows as "Treći"; "N" shows as
		// "Ne" and is the value preselected by the factory call.
		String[] values = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
		String[] displayValues = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 7, values, displayValues, "N", false, this);
		addFormField(paralelniStudijFF, upPredZaNPObvezuGlava.paralelniStudij);
		paralelniStudijFF.setUserDefinedReportLongName("Paralelni studij");
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukture studija", "", 4, this);
		addFormField(sifSmjerFF, upPredZaNPObvezuGlava.sifSmjer);
		sifSmjerFF.setDefaultToolTip("Šifra");
		sifSmjerFF.setUserDefinedReportLongName("Element strukture studija");
		
		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 8, this);
		addFormField(smjerKratSmjerFF, upPredZaNPObvezuGlava.smjer.kratSmjer);
		smjerKratSmjerFF.setDefaultToolTip("Kratica elementa strukture studija");
		
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv", "", 32, this);
		addFormField(smjerNazSmjerFF, upPredZaNPObvezuGlava.smjer.nazSmjer);	
		smjerNazSmjerFF.setDefaultToolTip("Naziv elementa strukture studija");
		
		// Same index pairing: "Z" shows as "Razlikovni", and "R" is preselected.
		String[] values1 = {"R", "I", "Z", "C"};
		String[] displayValues1 = {"Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
		FormField smjerNacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 4, values1, displayValues1, "R", false, this);
		addFormField(smjerNacinIzvedbeFF, upPredZaNPObvezuGlava.smjer.nacinIzvedbe);
		
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
		addFormField(sifRazStudijFF, upPredZaNPObvezuGlava.smjer.sifRazStudij);
		sifRazStudijFF.setDefaultToolTip("Šifra razine studija");
		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 8, this);
		addFormField(nazRazStudijFF, upPredZaNPObvezuGlava.smjer.razStudij.nazRazStudij);
		nazRazStudijFF.setDefaultToolTip("Naziv razine studija");

		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "Naziv vrste studija", "", 7, this);
		addFormField(nazVrStudijFF, upPredZaNPObvezuGlava.smjer.razStudij.vrStudij.nazVrStudij);
		nazVrStudijFF.setDefaultToolTip("Naziv vrste studija");
		
		// Only two codes here, with "1" preselected.
		String[] valModel = {"1", "2"};
		String[] dispValModel = { "Prema nastavnom programu", "Upis predmeta prema preduvjetima"};
		FormField modelStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudij", "Model upisa", "", 15, valModel, dispValModel, "1", false, this);
		addFormField(modelStudijFF, upPredZaNPObvezuGlava.smjer.modelStudij);	
		
		ImageIcon yesIcon, noIcon;
		
		// val2, dispValDaNe and the icon array below are index-aligned: "2" is Da with yesIcon and
		// "1" is Ne with noIcon; "1" is also the preselected value, so the field starts at Ne.
		String[] val2 = {"2", "1"};
		String[] dispValDaNe = {"Da", "Ne"};
		
		// Both icons are loaded before the version check, although only the else branch passes
		// them to the factory.
		yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// GUI version 1 shows the combo box without icons
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim", "", 2, val2, dispValDaNe, "1", false, this);
			addFormField(upisParalelnogESSFF, upPredZaNPObvezuGlava.smjer.upisParalelnogESS);	
		} else {
			// Uses the factory overload that takes an Icon array and one more boolean, with the
			// size raised from 2 to 3.
			FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim", "", 3, val2, dispValDaNe, new Icon[]{yesIcon, noIcon}, "1", false, false, this);
			addFormField(upisParalelnogESSFF, upPredZaNPObvezuGlava.smjer.upisParalelnogESS);	
		}
		
		// Both ECTS fields bind to columns of the root wrapper itself, not to an attached row, and
		// carry report long names equal to their labels.
		FormField ECTSBodPriznatihPredFF = new TextFormField("F.ECTSBodPriznatihPred", "ECTS bodovi priznati umjesto NP predmeta", "", 5, this);
		addFormField(ECTSBodPriznatihPredFF, upPredZaNPObvezuGlava.ECTSBodPriznatihPred);
		ECTSBodPriznatihPredFF.setUserDefinedReportLongName("ECTS bodovi priznati umjesto NP predmeta");
		
		FormField ECTSBodZamijenjenihPredFF = new TextFormField("F.ECTSBodZamijenjenihPred", "ECTS bodovi predmeta iz NP", "", 5, this);
		addFormField(ECTSBodZamijenjenihPredFF, upPredZaNPObvezuGlava.ECTSBodZamijenjenihPred);
		ECTSBodZamijenjenihPredFF.setUserDefinedReportLongName("ECTS bodovi predmeta iz NP");
	}
	
}
