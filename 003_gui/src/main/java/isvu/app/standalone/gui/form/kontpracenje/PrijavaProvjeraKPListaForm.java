/*
 * Builds a grid list of PrijavaProvjeraKPWrapper rows with provjeraKP and stud attached, using the
 * wrapper's default order. Both constructors run setDefaultWrapper, setDefaultFormFields and
 * addToForm in that order, because the field bindings read prijavaProvjeraKP, which the first step
 * assigns. Two hooks tie the form to its frame. beforeInsertRow moves focus to the JMBAG field,
 * and afterDeleteRow makes the two candidate list forms registered in the same frame refetch.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PrijavaProvjeraKPWrapper;

public class PrijavaProvjeraKPListaForm extends GridForm {

	protected PrijavaProvjeraKPWrapper prijavaProvjeraKP;

	public PrijavaProvjeraKPListaForm(FormFrame frame, String title) {
		super(frame,title);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public PrijavaProvjeraKPListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/prijavaProvjeraKP|/prijavaProvjeraKP/provjeraKP|/prijavaProvjeraKP/stud");
		setWrapper((prijavaProvjeraKP = new PrijavaProvjeraKPWrapper(rwec)));

		System.out.println(wrapper.getWrapperTree());

		prijavaProvjeraKP.setDefaultOrderBy();
		setFetchFields(new Object[] { prijavaProvjeraKP, prijavaProvjeraKP.stud, prijavaProvjeraKP.provjeraKP});
	}

	public void setDefaultFormFields() {

		// Unlike the two candidate lists, this form also shows the sifPrijavaProvjeraKP column,
		// and places it first.
		FormField sifPrijavaProvjeraKPFF = new TextFormField("F.sifPrijavaProvjeraKP", "Prijava", "", 4, this);
		addFormField(sifPrijavaProvjeraKPFF, prijavaProvjeraKP.sifPrijavaProvjeraKP);
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, prijavaProvjeraKP.sifPred);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, prijavaProvjeraKP.rbrIzvedba);

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, prijavaProvjeraKP.rbrElUstNast);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, prijavaProvjeraKP.akGodina);

		FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 2, this);
		addFormField(sifVrProvjeraFF, prijavaProvjeraKP.sifVrProvjera);

		FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera", "Rbr. vrste provjere", "", 2, this);
		addFormField(rbrVrProvjeraFF, prijavaProvjeraKP.rbrVrProvjera);

		FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera", "Rbr. održavanja provjere", "", 2, this);
		addFormField(rbrOdrzProvjeraFF, prijavaProvjeraKP.rbrOdrzProvjera);

		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, prijavaProvjeraKP.JMBAG, true, false);

		FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime studenta", "", 30, this);
		addFormField(studImeStudFF, prijavaProvjeraKP.stud.imeStud, true, false);

		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 30, this);
		addFormField(studPrezStudFF, prijavaProvjeraKP.stud.prezStud, true, false);


	}
	
	@Override
	protected void beforeInsertRow() {
		// Looks the field up by the key "F.JMBAG"; that key has to match the first argument passed
		// to TextFormField in setDefaultFormFields.
		moveFocus(this.getFormField("F.JMBAG"));
	}
	
	/**
	 * After a row is deleted here, refetches the forms registered under these two names so they
	 * show current data; each cast throws ClassCastException if the frame returns a form of
	 * another class under that name.
	 */
	@Override
	protected void afterDeleteRow() {
		((MoguciKandidatProvjeraKPListaForm) frame.getForm("moguciKandidatProvjeraKPLista")).refetch();
		((KandidatProvjeraKPListaForm) frame.getForm("kandidatProvjeraKPLista")).refetch();
	}

}
