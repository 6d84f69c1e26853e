/*
 * Defines a grid (list) form for survey calendar entries linked to types of instruction, showing
 * the institution, survey code, academic year, semester, instruction type code and instruction
 * type name. The constructor builds the wrapper with its attach pattern and fetch list, binds
 * fields to its columns, then calls addToForm. Fields read from vrNastKalendarAnketa, so the
 * wrapper must already exist when setDefaultFormFields runs.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.VrNastKalendarAnketaWrapper;

public class VrNastKalendarAnketaListaForm extends GridForm {

	///////////////    Polja      ///////////////////
	
	protected VrNastKalendarAnketaWrapper vrNastKalendarAnketa;

	///////////////////////////////////////////////

	/** Instancira novi objekt tipa VrNastKalendarAnketaListaForm. */
	public VrNastKalendarAnketaListaForm(FormFrame frame) {
		this(frame, null);
	}

	/** Instancira novi objekt tipa VrNastKalendarAnketaListaForm. */
	public VrNastKalendarAnketaListaForm(FormFrame frame, String title) {
		super(frame, title);
		
		// Must run before setDefaultFormFields, which dereferences vrNastKalendarAnketa and would
		// throw a NullPointerException while it is still null.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	////////////////////////////////////////////////////////////////////
	///                   Metode za inicijalizaciju                  ///
	////////////////////////////////////////////////////////////////////

	public void setDefaultWrapper() {
		
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Two "|"-separated paths that match the kalendarAnketa and vrNastVU.vrNast entries of the
		// fetch list below.
		rwec.setAttachPattern("/vrNastKalendarAnketa/kalendarAnketa|/vrNastKalendarAnketa/vrNastVU/vrNast");
		
		setWrapper(vrNastKalendarAnketa = new VrNastKalendarAnketaWrapper(rwec));
		vrNastKalendarAnketa.setDefaultOrderBy();
		
		// vrNastVU.vrNast is included because nazVrNast is read through that nested wrapper at the
		// end of setDefaultFormFields.
		setFetchFields(new Object[] { 
				vrNastKalendarAnketa,
				vrNastKalendarAnketa.kalendarAnketa,
				vrNastKalendarAnketa.vrNastVU.vrNast
		});
		
	}

	/** Metoda inicijalizira polja koja ce se prikazivati u formi. */
	public void setDefaultFormFields() {
		// ovdje se postavljaju polja koja ce se prikazivati u formi
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",  4, this);
		addFormField(sifVUFF, vrNastKalendarAnketa.sifVU);
		
		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this);
		addFormField(sifAnketaFF, vrNastKalendarAnketa.sifAnketa);
		
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, vrNastKalendarAnketa.akGodina);
		
		// This field has an empty label and is added with the three-argument addFormField
		// overload.
		FormField oznElustNastFF = new TextFormField("F.oznElUstNast", "", "", 2, this);
		addFormField(oznElustNastFF, vrNastKalendarAnketa.oznElustNast, false);
		
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Anketa za", "", 1, this);
		addFormField(rbrElUstNastFF, vrNastKalendarAnketa.rbrElUstNast);
		
		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4, this);
		addFormField(oznVrNastFF, vrNastKalendarAnketa.oznVrNast);
		
		FormField nazVrNastFF = new TextFormField("F.nazVrNast", "Naziv vrste nastave", "", 15, this);
		// Reads the name through vrNastVU.vrNast rather than from the main wrapper, which holds
		// only the oznVrNast code.
		addFormField(nazVrNastFF, vrNastKalendarAnketa.vrNastVU.vrNast.nazVrNast);
	
	}

}
