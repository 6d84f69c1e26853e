/*
 * Shows a read-only grid of performers, each row joining the performer's key fields with the name
 * and surname read through the attached osoba record.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.nasplan.RealiziranaNastavaIzvodjacWrapper;

/**
 * Definira listu izvođača realizirane nastave
 * 
 */
public class RealiziranaNastavaIzvodjacListaForm extends GridForm {

	/**
	 * Built in setDefaultWrapper. RealiziranaNastavaIzvodjacTempListaForm casts this form's
	 * getWrapper() to this type and reads the selected row's key fields from it.
	 */
	protected RealiziranaNastavaIzvodjacWrapper realiziranaNastavaIzvodjac;

	/**
	 * Konstruktor
	 * 
	 * @param frame
	 * @param title
	 */
	public RealiziranaNastavaIzvodjacListaForm(FormFrame frame, String title) {
		super(frame, title);

		// The order matters: setDefaultFormFields dereferences realiziranaNastavaIzvodjac and its
		// osoba, which are null until setDefaultWrapper has run.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * postavlja wrapper
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/realiziranaNastavaIzvodjac/osoba|/realiziranaNastavaIzvodjac/realiziranaNastavaIzvodjacGlava");
		setWrapper(realiziranaNastavaIzvodjac = new RealiziranaNastavaIzvodjacWrapper(rwec));
		// Fetching osoba together with the main wrapper is what fills the Ime and Prezime columns.
		// It needs the osoba path in the attach pattern above.
		setFetchFields(new Object[] { realiziranaNastavaIzvodjac, realiziranaNastavaIzvodjac.osoba });
	}

	/**
	 * postavlja formu
	 */
	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 7, this);
		addFormField(sifVUFF, realiziranaNastavaIzvodjac.sifVU);

		FormField akGodinaFF = new TextFormField("F.akGodinaIzvKom", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, realiziranaNastavaIzvodjac.akGodinaIzvKom);

		FormField oznOsobaFF = new TextFormField("F.oznOsobaOdrzalaNastavu", "Oznaka osobe", "", 5, this);
		addFormField(oznOsobaFF, realiziranaNastavaIzvodjac.oznOsobaOdrzalaNastavu);

		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 15, this);
		addFormField(imeOsobaFF, realiziranaNastavaIzvodjac.osoba.imeOsoba);

		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 21, this);
		addFormField(prezOsobaFF, realiziranaNastavaIzvodjac.osoba.prezOsoba);

	}

	/**
	 * zabranjuje unos, brisanje i izmjenu u listi
	 */
	protected boolean isActionPermittedMD(String action) {
		// Matches the exact button labels, so an action whose label differs is not blocked here
		// and falls through to GridForm.
		if ((action.equals("Unesi (F8)")) || (action.equals("Obriši (F3)")) || (action.equals("Izmijeni (F9)"))) {
			return false;
		}
		return super.isActionPermittedMD(action);
	}

}
