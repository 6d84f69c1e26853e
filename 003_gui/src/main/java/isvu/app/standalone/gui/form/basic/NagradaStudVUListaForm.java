/*
 * Lists awards given to students in a grid bound to a NagradaStudVUWrapper, using the same attach
 * pattern as the entry form. The constructor has to create the wrapper before adding the columns
 * that bind to its fields, and it calls addToForm last. setFetchFields limits the first fetch to
 * the listed wrapper nodes and columns, among them the student's OIB, which the entry form does
 * not show.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.NagradaStudVUWrapper;

/** 
 * Lista nagrada dodijeljenih studentima. 
 * 
 */ 
public class NagradaStudVUListaForm extends GridForm { 

	/**
	 * Set in setDefaultWrapper and read by every column binding in setDefaultFormFields.
	 */
	protected NagradaStudVUWrapper nagradaStudVU; 

	/**
	 * Wrapper first, then columns, then addToForm; the columns reference nagradaStudVU, so this
	 * order is required.
	 */
	public NagradaStudVUListaForm(FormFrame frame) { 

		super(frame); 

		setDefaultWrapper(); 
		setDefaultFormFields(); 
		addToForm(); 

	}
	
	// wrapper
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attaches the same related nodes as the entry form: the award type's institution with its
		// generic unit, the student, the study element and the student's study rows.
		rwec.setAttachPattern("/nagradaStudVU|/nagradaStudVU/vrNagradaVU/orgJed/genOrgJed" 
    			+ "|/nagradaStudVU/studVU/stud|/nagradaStudVU/smjer|/nagradaStudVU/studStudijVU");
		setWrapper(nagradaStudVU = new NagradaStudVUWrapper(rwec));
		nagradaStudVU.setDefaultOrderBy(); 
		// inicijalno ispuni samo neke podatke iz wrappera
		setFetchFields(new Object[] {nagradaStudVU, nagradaStudVU.vrNagradaVU, nagradaStudVU.vrNagradaVU.orgJed.nazOrgJed,
				nagradaStudVU.studVU, nagradaStudVU.smjer, nagradaStudVU.studStudijVU,
				nagradaStudVU.studVU.stud.OIB, nagradaStudVU.studVU.stud.imeStud, nagradaStudVU.studVU.stud.prezStud});
	}
	
	// form fields
	public void setDefaultFormFields() {
		// visoko uciliste
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 4, this);
		addFormField(sifVUFF, nagradaStudVU.sifVU);
		// naziv visokog uciliste
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog u\u010dili\u0161ta", "", 40, this);
		// Takes the name from the award type's organisational unit, which is also one of the fetch
		// fields listed above.
		addFormField(nazVUFF, nagradaStudVU.vrNagradaVU.orgJed.nazOrgJed);
		// vrsta nagrade
		FormField sifVrNagradaFF = new TextFormField("F.sifVrNagrada", "Vrsta nagrade", "", 4, this);
		addFormField(sifVrNagradaFF, nagradaStudVU.sifVrNagrada);
		FormField opisVrNagradaFF = new TextFormField("F.opisVrNagrada", "Opis vrste nagrade", "", 40, this);
		addFormField(opisVrNagradaFF, nagradaStudVU.vrNagradaVU.opisVrNagrada);
		// JMBAG
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
		addFormField(JMBAGFF, nagradaStudVU.JMBAG);
		// OIB
		FormField oibFF = new TextFormField("F.OIB", "OIB", "", 15, this);
		// Reads from the student node attached through /nagradaStudVU/studVU/stud, and this column
		// appears only in the list.
		addFormField(oibFF, nagradaStudVU.studVU.stud.OIB);
		// ime i prezime studenta
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 20, this);
		addFormField(imeStudFF, nagradaStudVU.studVU.stud.imeStud);
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 20, this);
		addFormField(prezStudFF, nagradaStudVU.studVU.stud.prezStud);
		// ak.godina za koju se dodjeljuje nagrada
		FormField akGodinaNagradaFF = new TextFormField("F.akGodinaNagrada", "Ak.god.za koju se dodjeljuje", "", 4, this);
		addFormField(akGodinaNagradaFF, nagradaStudVU.akGodinaNagrada);
		// datum dodjele nagrade
		FormField datumDodjelaFF = new TextFormField("F.datumDodjela", "Datum dodjele nagrade", "", 7, this);
		addFormField(datumDodjelaFF, nagradaStudVU.datumDodjela);
		// paralelni studij
		String[] values = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
		String[] displayValues = {"Ne", "Prvi", "Drugi", "Tre\u0107i", "\u010cetvrti", "Peti", "\u0160esti", "Sedmi", "Osmi", "Deveti"};
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.paralelniStudij", "Paralelni studij", "", 5, 
				values, displayValues, "N", true, this);
		addFormField(paralelniStudijFF, nagradaStudVU.paralelniStudij);
		// razina i vrsta studija
		FormField razinaVrstaStudijaFF = new TextFormField("F.razinaVrstaStudija", "Razina i vrsta studija", "", 30, this);
		// Unlike the entry form, neither this column nor nazSmjer calls setQueryEnabled(false).
		addFormField(razinaVrstaStudijaFF, nagradaStudVU.razinaVrstaStudija);
		razinaVrstaStudijaFF.setUserDefinedReportLongName("Razina i vrsta studija");
		// ime studija - zadnji upisani el. str. studija
		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Zadnji upisani el.str.studija", "", 38, this);
		addFormField(nazSmjerFF, nagradaStudVU.nazSmjer);
		// element strukture studija
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukture studija", "", 4, this);
		// The code, short name and name of the study element take three separate columns here,
		// where the entry form puts them side by side on one row.
		addFormField(sifSmjerFF, nagradaStudVU.sifSmjer);
		// element strukture studija - kratica
		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 8, this);
		addFormField(smjerKratSmjerFF, nagradaStudVU.smjer.kratSmjer);
		// element strukture studija - naziv
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv", "", 32, this);
		addFormField(smjerNazSmjerFF, nagradaStudVU.smjer.nazSmjer);
	}

}
