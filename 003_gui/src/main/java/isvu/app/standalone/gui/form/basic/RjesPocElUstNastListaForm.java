/*
 * Builds a grid form that lists RjesPocElUstNastWrapper rows. The constructor creates the wrapper,
 * binds one column per form field, and then calls addToForm. The wrapper is attached to the
 * institution unit and the student, and both nested wrappers are named as fetch fields next to the
 * main one. That is why the grid can show the institution name and the student's OIB, first name
 * and surname beside the decision's own columns. Unlike the free-layout form, no field here is
 * disabled and no insert or query hooks are overridden.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RjesPocElUstNastWrapper;

public class RjesPocElUstNastListaForm extends GridForm {

	/**
	 * Set in setDefaultWrapper. setDefaultFormFields reads its columns, so the two calls must stay
	 * in constructor order.
	 */
	protected RjesPocElUstNastWrapper rjesPocElUstNast;

	public RjesPocElUstNastListaForm(FormFrame frame) {
		super(frame);
		// The wrapper must exist before the fields are bound; the reverse order would dereference
		// a null field.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Three alternatives separated by "|": the decision itself plus the two nested wrappers
		// that the name and student columns below read from.
		rwec.setAttachPattern("/rjesPocElUstNast"
				+ "|/rjesPocElUstNast/studVU/orgJed"				
				+ "|/rjesPocElUstNast/studVU/stud"				
				);
		setWrapper(rjesPocElUstNast = new RjesPocElUstNastWrapper(rwec));
		rjesPocElUstNast.setDefaultOrderBy();
		// The three fetch objects match the three attach paths one to one. A column bound to
		// another nested wrapper would need that wrapper attached and listed here too.
		setFetchFields(new Object[] {
				rjesPocElUstNast,					
				rjesPocElUstNast.studVU.orgJed,
				rjesPocElUstNast.studVU.stud,
				} );		
	}

	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra VU", "", 4, this);
		addFormField(sifVUFF, rjesPocElUstNast.sifVU);

		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv VU", "", 29, this);
		addFormField(nazVUFF, rjesPocElUstNast.studVU.orgJed.nazOrgJed);
	
		FormField jmbagFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
		addFormField(jmbagFF, rjesPocElUstNast.JMBAG);

		FormField oibFF = new TextFormField("F.OIB", "OIB", "", 15, this);		
		// The OIB column is bound with the four-argument overload, both flags false. The decision
		// code below uses the same overload with false and true.
		addFormField(oibFF, rjesPocElUstNast.studVU.stud.OIB, false, false);

		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 11, this);
		addFormField(imeStudFF, rjesPocElUstNast.studVU.stud.imeStud);
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 14, this);
		addFormField(prezStudFF, rjesPocElUstNast.studVU.stud.prezStud);

		FormField rbrElUstNastPocFF = new TextFormField("F.rbrElUstNastPoc", "Početni semestar studija", "", 2, this);
		addFormField(rbrElUstNastPocFF, rjesPocElUstNast.rbrElUstNastPoc);;
	
		// Values and display labels are paired by index, "N" to "Ne" through "9" to "Deveti". The
		// arrays must keep the same length and order.
		String[] values1 = new String[] {"N", "1", "2", "3", "4", "5",
				"6", "7", "8", "9"};

		String[] displayValues1= new String[] {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", 
				"Šesti", "Sedmi", "Osmi", "Deveti"};
		
		// Unlike the free-layout form, this combo passes "N" as the argument where that form
		// passes an empty string.
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Studij paralelni", "", 2, values1, displayValues1, "N", false, this);
		addFormField(paralelniStudijFF, rjesPocElUstNast.paralelniStudij);
		
		FormField sifRjesPocElUstNastFF = new TextFormField("F.sifRjesPocElUstNast", "Šifra rješenja", "", 4, this);
		addFormField(sifRjesPocElUstNastFF, rjesPocElUstNast.sifRjesPocElUstNast, false, true);
		
		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 16, this);
		addFormField(brojRjesenjeFF, rjesPocElUstNast.brojRjesenje);		
		
		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
		addFormField(datumRjesenjeFF, rjesPocElUstNast.datumRjesenje);
		
		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 4, this);
		addFormField(genBrojRjesenjeFF, rjesPocElUstNast.genBrojRjesenje);

		FormField rjesenjeIzdanoTemeljemFF = new TextFormField("F.rjesenjeIzdanoTemeljem", "Rješenje izdano temeljem", "", 34, this);
		addFormField(rjesenjeIzdanoTemeljemFF, rjesPocElUstNast.rjesenjeIzdanoTemeljem);		
	}
}
