/*
 * Builds a grid form over StudZaAnketaZavrsetakStudijWrapper rows, with student, organisational
 * unit and smjer data attached through an expand constraint. setDefaultWrapper creates the wrapper
 * and fixes its sort order and fetch fields. setDefaultFormFields then binds text fields and one
 * combo box to its columns, and addToForm runs last. Both steps share the protected wrapper field,
 * which must be set before any binding.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.StudZaAnketaZavrsetakStudijWrapper;

public class StudZaAnketaZavrsetakStudijListaForm extends GridForm {
	
	/**
	 * Konstruktor razreda.
	 * 
	 * @param frame okvir na kojemu je postavljeno grafičko sučelje
	 */
	public StudZaAnketaZavrsetakStudijListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		// This call must follow setDefaultWrapper, because the bindings read
		// studZaAnketaZavrsetakStudij, which stays null until that method assigns it.
		setDefaultFormFields();
		addToForm();
	}
	
	/**
	 * Postavlja odgovarajući {@link RowWrapper omotač za redove} za rad s grafičkim sučeljima te 
	 * inicijalizira ostala svojstva omotača.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern is a pipe-separated list of paths. The three child paths stud, orgJed and
		// smjer are the sub-wrappers whose columns the sort order, fetch fields and bindings below
		// use.
		rwec
		.setAttachPattern(
				"/studZaAnketaZavrsetakStudij|/studZaAnketaZavrsetakStudij/stud|"
				+ "/studZaAnketaZavrsetakStudij/orgJed|"
				+ "/studZaAnketaZavrsetakStudij/smjer"
		);
		setWrapper(
				studZaAnketaZavrsetakStudij = 
					new StudZaAnketaZavrsetakStudijWrapper(rwec)
		);
		// Rows sort by institution code, then surname, then first name, then paralelniStudij.
		studZaAnketaZavrsetakStudij
			.setOrderBy(
					new WrapperField[] {
							studZaAnketaZavrsetakStudij.sifVU,
							studZaAnketaZavrsetakStudij.stud.prezStud,
							studZaAnketaZavrsetakStudij.stud.imeStud,
							studZaAnketaZavrsetakStudij.paralelniStudij
					}
			);
		
		setFetchFields(new Object[] {
				studZaAnketaZavrsetakStudij,
				studZaAnketaZavrsetakStudij.stud.imeStud,
				studZaAnketaZavrsetakStudij.stud.prezStud,
				studZaAnketaZavrsetakStudij.orgJed.nazOrgJed,
				studZaAnketaZavrsetakStudij.smjer.nazSmjer
		});
	}
	
	/**
	 * Postavlja odgovarajuća {@linkplain FormField polja} koja će se prestaviti korisniku na grafičkom sučelju 
	 * te inicijalizira ostala svojstva formi.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 6, this);
		// The third argument true is passed here and for the orgJed name, first-name and surname
		// fields, but not for JMBAG, paralelniStudij or the smjer fields.
		addFormField(sifVUFF, studZaAnketaZavrsetakStudij.sifVU, true);
		
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog u\u010dili\u0161ta", "",
				26, this);
		addFormField(orgJedNazOrgJedFF, studZaAnketaZavrsetakStudij.orgJed.nazOrgJed, true);

		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
		addFormField(JMBAGFF, studZaAnketaZavrsetakStudij.JMBAG);
	
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "",
				10, this);					
		addFormField(imeStudFF, studZaAnketaZavrsetakStudij.stud.imeStud, true);
				
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "",
				14, this);					
		addFormField(prezStudFF, studZaAnketaZavrsetakStudij.stud.prezStud, true);
		
		String[] values = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
		String[] displayValues = {
				"Ne",
				"Prvi",
				"Drugi",
				"Tre\u0107i",
				"\u010cetvrti",
				"Peti",
				"\u0160esti",
				"Sedmi",
				"Osmi",
				"Deveti"
		};
		FormField paralelniStudijFF = ComboBoxFormFieldFactory
			.createComboBoxFormField(
				"F.paralelniStudij", "Paralelan studij", "", 7,
				values, displayValues, "N", false, this
			);
		addFormField(paralelniStudijFF, studZaAnketaZavrsetakStudij.paralelniStudij);

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukt. studija", "",
				4, this);
		addFormField(sifSmjerFF, studZaAnketaZavrsetakStudij.sifSmjer);

		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv elementa strukt. studija", "",
				20, this);
		addFormField(nazSmjerFF, studZaAnketaZavrsetakStudij.smjer.nazSmjer);
	}
	
	
	/**
	 * {@link RowWrapper Omotač} skupa podataka struktura studenata koji ovise o strukturama
	 *  visokih učilišta.
	 */
	protected StudZaAnketaZavrsetakStudijWrapper studZaAnketaZavrsetakStudij;
}
