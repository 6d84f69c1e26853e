/*
 * Builds a grid list form over a KandidatProvjeraKPWrapper with its provjeraKP and stud child
 * wrappers attached. The constructor runs a fixed sequence. setDefaultWrapper creates and assigns
 * the wrapper, setDefaultFormFields binds text fields to that wrapper's columns, and addToForm
 * runs last. The order matters because the field bindings dereference kandidatProvjeraKP, which
 * stays null until setDefaultWrapper assigns it.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.KandidatProvjeraKPWrapper;

public class KandidatProvjeraKPListaForm extends GridForm {

	/**
	 * Typed handle to the same wrapper passed to setWrapper, so columns and child wrappers can be
	 * reached without casting; it is assigned only in setDefaultWrapper.
	 */
	protected KandidatProvjeraKPWrapper kandidatProvjeraKP;

	public KandidatProvjeraKPListaForm(FormFrame frame, String title) {
		super(frame,title);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Three paths joined by "|": the root and its provjeraKP and stud children, the same three
		// wrappers later passed to setFetchFields.
		rwec.setAttachPattern("/kandidatProvjeraKP|/kandidatProvjeraKP/provjeraKP|/kandidatProvjeraKP/stud");
		setWrapper((kandidatProvjeraKP = new KandidatProvjeraKPWrapper(rwec)));

		System.out.println(wrapper.getWrapperTree());

		kandidatProvjeraKP.setDefaultOrderBy();
		setFetchFields(new Object[] { kandidatProvjeraKP, 
										kandidatProvjeraKP.provjeraKP, 
										kandidatProvjeraKP.stud
		});
	}

	public void setDefaultFormFields() {

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, kandidatProvjeraKP.sifPred);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, kandidatProvjeraKP.rbrIzvedba);

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, kandidatProvjeraKP.rbrElUstNast);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, kandidatProvjeraKP.akGodina);

		FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 2, this);
		addFormField(sifVrProvjeraFF, kandidatProvjeraKP.sifVrProvjera);

		FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera", "Rbr. vrste provjere", "", 2, this);
		addFormField(rbrVrProvjeraFF, kandidatProvjeraKP.rbrVrProvjera);

		FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera", "Rbr. održavanja provjere", "", 2, this);
		addFormField(rbrOdrzProvjeraFF, kandidatProvjeraKP.rbrOdrzProvjera);

		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		// JMBAG and the two student name fields use the four-argument overload with true, false,
		// while the others use the two-argument one; the name fields bind to columns of the stud
		// child wrapper rather than the root.
		addFormField(JMBAGFF, kandidatProvjeraKP.JMBAG, true, false);

		FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime studenta", "", 30, this);
		addFormField(studImeStudFF, kandidatProvjeraKP.stud.imeStud, true, false);

		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 30, this);
		addFormField(studPrezStudFF, kandidatProvjeraKP.stud.prezStud, true, false);

	}

}
