/*
 * Shows rows of the izvjestajPPUVisaGodinaInv30 report in a grid, with one field per report
 * column. Construction has a fixed order: the base constructor, then setDefaultWrapper, which
 * creates the wrapper and its default ordering, then setDefaultFormFields, which binds fields to
 * that wrapper's columns, and finally addToForm. Apart from the wrapper type and field, the code
 * matches the Godina55 list form line for line, so a change to one usually belongs in both.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.stud.IzvjestajPPUVisaGodinaInv30Wrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma za unos podataka u tablicu <code>izvjestajPPUVisaGodinaInv30</code>.
 * 
 *
 */
public class IzvjestajPPUVisaGodinaInv30ListaForm extends GridForm {

	/**
	 * Wrapper izvještaja <code>izvjestajPPUVisaGodinaInv30</code>.
	 */
	protected IzvjestajPPUVisaGodinaInv30Wrapper izvjestajPPUVisGodinaInv30;

	/**
	 * Konstruktor.
	 * 
	 * @param frame
	 *            roditeljski okvir u kojem se nalazi forma
	 */
	public IzvjestajPPUVisaGodinaInv30ListaForm(FormFrame frame) {
		// Until setDefaultWrapper runs, izvjestajPPUVisGodinaInv30 is null. Swapping the two calls
		// below would make the first addFormField binding dereference null.
		super(frame);
		// Postavi wrapper
		setDefaultWrapper();
		// Postavi komponente forme, koje su vezane na svaki stupac u tabeli
		setDefaultFormFields();
		// Called last, once all fields exist.
		this.addToForm();
	}

	/**
	 * Metoda za posatvljanje wrapper-a
	 */
	public void setDefaultWrapper() {
		// One expression both fills the protected field and registers the same wrapper with the
		// base class.
		setWrapper(izvjestajPPUVisGodinaInv30 = new IzvjestajPPUVisaGodinaInv30Wrapper());
		// Postavi hijerhijski poredak
		izvjestajPPUVisGodinaInv30.setDefaultOrderBy();
		// Definira sto se dohvaca
		setFetchFields(new Object[] { izvjestajPPUVisGodinaInv30 });
	}

	/**
	 * Metoda za postavljanje komponenti forme, vezanih na svaki stupac u
	 * tabeli.
	 */
	public void setDefaultFormFields() {
		// sifVU and akGodina are added with a single false through the three-argument overload.
		// The remaining fields all pass true, true through the four-argument one.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, izvjestajPPUVisGodinaInv30.sifVU, false);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, izvjestajPPUVisGodinaInv30.akGodina, false);
		
		FormField OIBFF = new TextFormField("F.OIB", "OIB", "", 7, this);
		addFormField(OIBFF, izvjestajPPUVisGodinaInv30.OIB, true, true);
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, izvjestajPPUVisGodinaInv30.JMBAG, true, true);
		
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 30, this);
		addFormField(imeStudFF, izvjestajPPUVisGodinaInv30.imeStud, true, true);
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 30, this);
		addFormField(prezStudFF, izvjestajPPUVisGodinaInv30.prezStud, true, true);
		
		FormField akGodinaUpisStudijPPUFF = new TextFormField("F.akGodinaUpisStudijPPU", "Ak.god. prvog upisa na studij", "", 15, this);
		addFormField(akGodinaUpisStudijPPUFF, izvjestajPPUVisGodinaInv30.akGodinaUpisStudijPPU, true, true);
		
		FormField osvojioECTSUkupnoFF = new TextFormField("F.osvojioECTSUkupno", "Osvojeno ECTS ukupno", "", 15, this);
		addFormField(osvojioECTSUkupnoFF, izvjestajPPUVisGodinaInv30.osvojioECTSUkupno, true, true);
		
		FormField osvojioECTSuPAGFF = new TextFormField("F.osvojioECTSuPAG", "Osvojeno ECTS u preth.ak.god.", "", 15, this);
		addFormField(osvojioECTSuPAGFF, izvjestajPPUVisGodinaInv30.osvojioECTSuPAG, true, true);
		
		FormField brojGodinaMirovanjaFF = new TextFormField("F.brojGodinaMirovanja", "Broj godina mirovanja", "", 15, this);
		addFormField(brojGodinaMirovanjaFF, izvjestajPPUVisGodinaInv30.brojGodinaMirovanja, true, true);
		
		FormField sifSmjerUpisnikFF = new TextFormField("F.sifSmjerUpisnik", "Šifra studija iz Upisnika", "", 10, this);
		addFormField(sifSmjerUpisnikFF, izvjestajPPUVisGodinaInv30.sifSmjerUpisnik, true, true);
		
		// The stored codes D and N, their labels Da and Ne, and the two icons pair by position, so
		// all three arrays must keep the same length and order. The N passed as a later argument
		// is taken from valuesDaNe.
		String[] valuesDaNe = new String[] { "D", "N" };
		String[] displayValuesDaNe = new String[] { "Da", "Ne" };
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		FormField dvopredmetniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.dvopredmetni", "Dvopredmetni studij", "", 3, valuesDaNe, displayValuesDaNe, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
		addFormField(dvopredmetniFF, izvjestajPPUVisGodinaInv30.dvopredmetni, true, true);
	}
}
