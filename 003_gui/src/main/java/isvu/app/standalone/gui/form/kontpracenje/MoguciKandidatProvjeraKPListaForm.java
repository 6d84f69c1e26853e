/*
 * Builds a grid list of MoguciKandidatProvjeraKPWrapper rows with the studOP child wrapper
 * attached and fetched, sorted by student surname. Both constructors run the same sequence:
 * setDefaultWrapper, then setDefaultFormFields, then addToForm. The middle step reads
 * moguciKandidatProvjeraKP, so it would throw NullPointerException if it ran before the wrapper is
 * assigned. isActionPermittedMD refuses three action labels and leaves every other decision to
 * GridForm.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.kontpracenje.MoguciKandidatProvjeraKPWrapper;

public class MoguciKandidatProvjeraKPListaForm extends GridForm {

	protected MoguciKandidatProvjeraKPWrapper moguciKandidatProvjeraKP;

	public MoguciKandidatProvjeraKPListaForm(FormFrame frame, String title) {
		super(frame, title);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Same initialisation as the titled constructor, but through the single-argument GridForm
	 * constructor.
	 */
	public MoguciKandidatProvjeraKPListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Root plus provjeraKP and studOP children, separated by "|"; only the root and studOP are
		// passed to setFetchFields below.
		rwec.setAttachPattern("/moguciKandidatProvjeraKP" + "|" + "/moguciKandidatProvjeraKP/provjeraKP" + "|"
				+ "/moguciKandidatProvjeraKP/studOP");
		setWrapper((moguciKandidatProvjeraKP = new MoguciKandidatProvjeraKPWrapper(rwec)));
		System.out.println(wrapper.getWrapperTree());

		// Unlike the other list forms, this one sets its ordering explicitly instead of calling
		// setDefaultOrderBy: studOP.prezStud, ascending.
		moguciKandidatProvjeraKP.setOrderBy(new WrapperField[] { moguciKandidatProvjeraKP.studOP.prezStud },
				new String[] { "ASC" });
		setFetchFields(new Object[] { moguciKandidatProvjeraKP, moguciKandidatProvjeraKP.studOP});
	}

	public void setDefaultFormFields() {

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, moguciKandidatProvjeraKP.sifPred);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, moguciKandidatProvjeraKP.rbrIzvedba);

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, moguciKandidatProvjeraKP.rbrElUstNast);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, moguciKandidatProvjeraKP.akGodina);

		FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 2, this);
		addFormField(sifVrProvjeraFF, moguciKandidatProvjeraKP.sifVrProvjera);

		FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera", "Rbr. vrste provjere", "", 2, this);
		addFormField(rbrVrProvjeraFF, moguciKandidatProvjeraKP.rbrVrProvjera);

		FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera", "Rbr. održavanja provjere", "", 2, this);
		addFormField(rbrOdrzProvjeraFF, moguciKandidatProvjeraKP.rbrOdrzProvjera);

		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, moguciKandidatProvjeraKP.JMBAG, true, false);

		FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime studenta", "", 30, this);
		// The student name fields bind to the studOP child, where the other list forms use stud.
		addFormField(studImeStudFF, moguciKandidatProvjeraKP.studOP.imeStud, true, false);

		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 30, this);
		addFormField(studPrezStudFF, moguciKandidatProvjeraKP.studOP.prezStud, true, false);

	}

	@Override
	protected boolean isActionPermittedMD(String action) {
		// Matching is exact and case-sensitive on the whole label, including the key hint, so a
		// label that differs in any character falls through to the superclass; a null action
		// throws NullPointerException here.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)")) {
			return false;
		}
		return super.isActionPermittedMD(action);
	}

}
