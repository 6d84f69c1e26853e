/*
 * Shows rows of the izvjestajPPUVisaGodina55 report as a grid form. The constructor creates the
 * report wrapper, binds one form field to each of its columns and then calls addToForm.
 * setDefaultWrapper must run before setDefaultFormFields, because every binding reads a column
 * from the wrapper it stores. The wrapper is both kept in a protected field and handed to the base
 * class through setWrapper, so both refer to one instance.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.stud.IzvjestajPPUVisaGodina55Wrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma za unos podataka u tablicu <code>izvjestajPPUVisaGodina55</code>.
 *
 */
public class IzvjestajPPUVisaGodina55ListaForm extends GridForm {

	/**
	 * Wrapper izvještaja <code>izvjestajPPUVisaGodina55</code>.
	 */
	protected IzvjestajPPUVisaGodina55Wrapper izvjestajPPUVisGodina55;

	/**
	 * Konstruktor.
	 * 
	 * @param frame
	 *            roditeljski okvir u kojem se nalazi forma
	 */
	public IzvjestajPPUVisaGodina55ListaForm(FormFrame frame) {
		// The field izvjestajPPUVisGodina55 stays null until setDefaultWrapper assigns it, so
		// calling setDefaultFormFields first would throw a NullPointerException at the first
		// binding.
		super(frame);
		// Postavi wrapper
		setDefaultWrapper();
		// Postavi komponente forme, koje su vezane na svaki stupac u tabeli
		setDefaultFormFields();
		// Runs only after every field has been registered by setDefaultFormFields.
		this.addToForm();
	}

	/**
	 * Metoda za posatvljanje wrapper-a
	 */
	public void setDefaultWrapper() {
		// The assignment inside the call stores the new wrapper in the field and passes that same
		// object to setWrapper.
		setWrapper(izvjestajPPUVisGodina55 = new IzvjestajPPUVisaGodina55Wrapper());
		// Postavi hijerhijski poredak
		izvjestajPPUVisGodina55.setDefaultOrderBy();
		// Definira sto se dohvaca
		setFetchFields(new Object[] { izvjestajPPUVisGodina55 });
	}

	/**
	 * Metoda za postavljanje komponenti forme, vezanih na svaki stupac u
	 * tabeli.
	 */
	public void setDefaultFormFields() {
		// The first two fields, sifVU and akGodina, go through the three-argument addFormField
		// overload with false. Every later field uses the four-argument overload with true, true.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, izvjestajPPUVisGodina55.sifVU, false);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, izvjestajPPUVisGodina55.akGodina, false);
		
		FormField OIBFF = new TextFormField("F.OIB", "OIB", "", 7, this);
		addFormField(OIBFF, izvjestajPPUVisGodina55.OIB, true, true);
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, izvjestajPPUVisGodina55.JMBAG, true, true);
		
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 30, this);
		addFormField(imeStudFF, izvjestajPPUVisGodina55.imeStud, true, true);
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 30, this);
		addFormField(prezStudFF, izvjestajPPUVisGodina55.prezStud, true, true);
		
		FormField akGodinaUpisStudijPPUFF = new TextFormField("F.akGodinaUpisStudijPPU", "Ak.god. prvog upisa na studij", "", 15, this);
		addFormField(akGodinaUpisStudijPPUFF, izvjestajPPUVisGodina55.akGodinaUpisStudijPPU, true, true);
		
		FormField osvojioECTSUkupnoFF = new TextFormField("F.osvojioECTSUkupno", "Osvojeno ECTS ukupno", "", 15, this);
		addFormField(osvojioECTSUkupnoFF, izvjestajPPUVisGodina55.osvojioECTSUkupno, true, true);
		
		FormField osvojioECTSuPAGFF = new TextFormField("F.osvojioECTSuPAG", "Osvojeno ECTS u preth.ak.god.", "", 15, this);
		addFormField(osvojioECTSuPAGFF, izvjestajPPUVisGodina55.osvojioECTSuPAG, true, true);
		
		FormField brojGodinaMirovanjaFF = new TextFormField("F.brojGodinaMirovanja", "Broj godina mirovanja", "", 15, this);
		addFormField(brojGodinaMirovanjaFF, izvjestajPPUVisGodina55.brojGodinaMirovanja, true, true);
		
		FormField sifSmjerUpisnikFF = new TextFormField("F.sifSmjerUpisnik", "Šifra studija iz Upisnika", "", 10, this);
		addFormField(sifSmjerUpisnikFF, izvjestajPPUVisGodina55.sifSmjerUpisnik, true, true);
		
		// valuesDaNe, displayValuesDaNe and the icon array are matched by index: D goes with Da
		// and the accept icon, N with Ne and the error icon. Reordering one array without the
		// others would mismatch them. The literal N passed after the icons is one of these stored
		// values.
		String[] valuesDaNe = new String[] { "D", "N" };
		String[] displayValuesDaNe = new String[] { "Da", "Ne" };
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		FormField dvopredmetniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.dvopredmetni", "Dvopredmetni studij", "", 3, valuesDaNe, displayValuesDaNe, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
		addFormField(dvopredmetniFF, izvjestajPPUVisGodina55.dvopredmetni, true, true);
	}
}
