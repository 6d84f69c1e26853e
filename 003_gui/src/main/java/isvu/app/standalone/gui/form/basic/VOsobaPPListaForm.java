/*
 * Builds a grid list over the VOsobaPPWrapper view, sorted by the wrapper's default order. Its
 * columns show a person's identifiers, name, sex, birth date and academic degree abbreviation,
 * plus the code and name of two organisational units. The constructor runs setDefaultWrapper
 * first, so vOsobaPP is set before setDefaultFormFields binds each column to one of its fields,
 * and only then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VOsobaPPWrapper;

/**
 * Form from table vOsobaPP.
 * 
 */
public class VOsobaPPListaForm extends GridForm {

	// Data wrapper
	protected VOsobaPPWrapper vOsobaPP;
	
	/**
	 * Default constructor.
	 * @param frame
	 */
	public VOsobaPPListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/**
	 * Sets data wrapper.
	 */
	public void setDefaultWrapper() {
		// The assignment inside the call keeps one wrapper instance in both vOsobaPP and the form,
		// so the bindings in setDefaultFormFields refer to the same wrapper that was passed to
		// setWrapper.
		setWrapper(vOsobaPP = new VOsobaPPWrapper());
		vOsobaPP.setDefaultOrderBy();
		// The joined akStup and org unit columns below are fetched with the wrapper's own.
		setFetchFields(new Object[] { vOsobaPP, vOsobaPP.akStup.kratAkStup, vOsobaPP.osobaMatOrgJed.nazOrgJed,
				vOsobaPP.osobaIzmjena.nazOrgJed });
	}
	
	/**
	 * Sets form fields.
	 */
	public void setDefaultFormFields() {
		
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5, this);
		addFormField(oznOsobaFF, vOsobaPP.oznOsoba);
		
		FormField JMBGFF = new TextFormField("F.JMBG", "JMBG", "", 10, this);
		addFormField(JMBGFF, vOsobaPP.JMBG);
				
		FormField oibFF = new TextFormField("F.oib", "OIB", "", 10, this);
		addFormField(oibFF, vOsobaPP.oib);
		
		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 30, this);
		addFormField(imeOsobaFF, vOsobaPP.imeOsoba);
		
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 30, this);
		addFormField(prezOsobaFF, vOsobaPP.prezOsoba);
		
		// The value and display arrays pair by index, so stored "M" shows as "muški" and "Ž" as
		// "ženski"; both arrays must keep the same length and order.
		String[] valSpol = { "M", "Ž" };
		String[] dispValSpol = { "muški", "ženski" };
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol",
		"", 1, valSpol, dispValSpol, "M", true, this);
		addFormField(spolFF, vOsobaPP.spol);
		
		FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 8, this);
		addFormField(datRodjFF, vOsobaPP.datRodj);
		
		FormField kratAkStupFF = new TextFormField("F.kratAkStup", "Akademski stupanj", "", 2, this);
		addFormField(kratAkStupFF, vOsobaPP.akStup.kratAkStup);
		
		FormField sifMatUstanovaFF = new TextFormField("F.sifMatUstanova", "Šifra matične ustanove", "", 4, this);
		addFormField(sifMatUstanovaFF, vOsobaPP.sifMatUstanova);
		
		FormField nazMatUstanovaFF = new TextFormField("F.nazMatUstanova", "Naziv matične ustanove", "", 12, this);
		// The two unit name columns bind to nazOrgJed of different joined wrappers, osobaMatOrgJed
		// here and osobaIzmjena below, and each sits right after its own code column.
		addFormField(nazMatUstanovaFF, vOsobaPP.osobaMatOrgJed.nazOrgJed);

		FormField sifIzmjenaUstanovaFF = new TextFormField("F.sifIzmjenaUstanova", "Šifra nadležne ustanove", "", 4, this);
		addFormField(sifIzmjenaUstanovaFF, vOsobaPP.sifIzmjenaUstanova);
		
		FormField nazIzmjenaUstanovaFF = new TextFormField("F.nazIzmjenaUstanova", "Naziv nadležne ustanove", "", 12, this);
		addFormField(nazIzmjenaUstanovaFF, vOsobaPP.osobaIzmjena.nazOrgJed);
				
	}
	
}
