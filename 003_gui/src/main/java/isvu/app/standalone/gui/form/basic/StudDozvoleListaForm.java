/*
 * Defines a grid form listing studDozvole rows with the student's name and the names of the two
 * institutions referred to by sifVUDaje and sifVUPrima. The constructor sets the wrapper before
 * the fields, since every field is bound to an attribute reached from studDozvole.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudDozvoleWrapper;

public class StudDozvoleListaForm extends GridForm {

	// -------------------- Instance variables ------------------------------
	
	/**
	 * "Glavni" wrapper na kojem se bazira cijela forma.
	 */
	protected StudDozvoleWrapper studDozvole;

	// -------------------- Constructors ------------------------------------
	
	/**
	 * Konstruktor.
	 * @param frame okvir u kojem se forma prikazuje
	 */
	public StudDozvoleListaForm(FormFrame frame) {  
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	// -------------------- Operations --------------------------------------
	
	/**
	 * Postavlja glavni wrapper forme i atribute za dohvat.
	 */
	public void setDefaultWrapper() {
		// Isključujemo nepotrebne veze iz stabla wrappera.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern(
			"/studDozvole/studVUDaje/stud/*" +
			"|/studDozvole/studVUDaje/orgJed/*" +
			"|/studDozvole/studVUPrima/orgJed/*" +
			"|/studDozvole/studVUDaje/razlprestprava" +
			"|/studDozvole/studVUPrima/razlprestprava" +
			"|/studDozvole/studVUPrima/stud");
		
		setWrapper(studDozvole = new StudDozvoleWrapper(rwec));
		studDozvole.setDefaultOrderBy();
		
		// Atributi koje je potrebno dohvatiti iz baze.
		setFetchFields(new Object[] {studDozvole,
						studDozvole.studVUDaje,
						studDozvole.studVUPrima,
						studDozvole.studVUDaje.stud,
						studDozvole.studVUDaje.orgJed,						
						studDozvole.studVUPrima.orgJed});
	}
	
	
	/**
	 * Dodaje polja forme.
	 */
	public void setDefaultFormFields() {
		
		// JMBAG is bound on studDozvole itself, while the name fields reach through
		// studVUDaje.stud, which is in the fetch list.
		FormField JMBAGFF =  new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, studDozvole.JMBAG);

		FormField imeStudFF =  new TextFormField("F.imeStud", "Ime studenta", "", 12, this);
		addFormField(imeStudFF, studDozvole.studVUDaje.stud.imeStud);
		
		FormField prezStudFF =  new TextFormField("F.prezStud", "Prezime studenta", "", 15, this);
		addFormField(prezStudFF, studDozvole.studVUDaje.stud.prezStud);
		
		FormField sifVUDajeFF =  new TextFormField("F.sifVUDaje", "Šifra visokog učilišta koje dodjeljuje dozvolu", "", 4, this);
		addFormField(sifVUDajeFF, studDozvole.sifVUDaje);
		
		FormField nazVUDajeFF =  new TextFormField("F.nazVUDaje", "Naziv visokog učilišta koje dodjeljuje dozvolu", "", 25, this);
		addFormField(nazVUDajeFF, studDozvole.studVUDaje.orgJed.nazOrgJed);
		
		// The sifVUPrima pair mirrors the sifVUDaje pair, each name taken from the orgJed of its
		// own branch.
		FormField sifVUPrimaFF =  new TextFormField("F.sifVUPrima", "Šifra visokog učilišta kojemu se dodjeljuje dozvola", "", 4, this);
		addFormField(sifVUPrimaFF, studDozvole.sifVUPrima);
		
		FormField nazVUPrimaFF =  new TextFormField("F.nazVUPrima", "Naziv visokog učilišta kojemu se dodjeljuje dozvola", "", 25, this);
		addFormField(nazVUPrimaFF, studDozvole.studVUPrima.orgJed.nazOrgJed);

		FormField razlogFF =  new TextFormField("F.razlog", "Razlog", "", 30, this);
		addFormField(razlogFF, studDozvole.razlog);
	}
}
