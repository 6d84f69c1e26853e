/*
 * Lists exam registrations in a grid bound to a PrijavaIspitWrapper, adding student names from the
 * nested stud object and subject names from the nested pred object. The constructor order matters:
 * setDefaultWrapper creates the wrapper and its fetch list before setDefaultFormFields
 * dereferences it, and addToForm runs last. The fetch list holds the root wrapper and exactly the
 * two nested objects whose columns are bound.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PrijavaIspitWrapper;

/**
 * A compact grid counterpart of PrijavaIspitForm that keeps only the columns identifying the
 * student, the subject, the exam period and who registered or withdrew.
 */
public class PrijavaIspitListaForm extends GridForm {
	/** Wrapper za prijave ispita. */
	protected PrijavaIspitWrapper prijavaIspit;
	
	/**
	 * Stvara novi PrijavaIspitListaForm.
	 * @param frame frame na kojem se PrijavaIspitListaForm nalazi
	 */	
	public PrijavaIspitListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/**
	 * Postavlja wrapper za prijave ispita.
	 * @see isvu.db.wrapper.basic.PrijavaIspitWrapper
	 */
	public void setDefaultWrapper() {
		setWrapper( prijavaIspit = new PrijavaIspitWrapper() );
		prijavaIspit.setDefaultOrderBy();
		// stud and pred are listed because prezStud, imeStud, nazPred and kratPred are read
		// through them. Every other bound column belongs to the registration itself.
		setFetchFields(
				new Object[] { prijavaIspit,
						prijavaIspit.stud,
						prijavaIspit.pred
				}
		);
	}
	
	/**
	 * Postavlja FormField za polja u prijavi ispita
	 */
	public void setDefaultFormFields() {
		// No layout newlines are added here, unlike the free form. The student is reduced to
		// surname and first name, and the subject is shown by code, name and abbreviation.
		FormField rbrPrijavaFF;
		addFormField( rbrPrijavaFF = new TextFormField("F.rbrPrijava", "Redni broj prijave", "", 5, this), prijavaIspit.rbrPrijava );
		FormField JMBAGFF;
		addFormField( JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this), prijavaIspit.JMBAG );		
		FormField studPrezStudFF;
		addFormField( studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime", "", 15, this), prijavaIspit.stud.prezStud );
		FormField studImeStudFF;
		addFormField( studImeStudFF = new TextFormField("F.studImeStud", "Ime", "", 15, this), prijavaIspit.stud.imeStud );
		FormField sifPredFF;
		addFormField( sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this), prijavaIspit.sifPred );	
		FormField nazPredFF;
		addFormField( nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 25, this), prijavaIspit.pred.nazPred );
		FormField kratPredFF;
		addFormField( kratPredFF = new TextFormField("F.kratPred", "Kratica predmeta", "", 7, this), prijavaIspit.pred.kratPred );
		FormField datumRokFF;
		addFormField( datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this), prijavaIspit.datumRok );
		FormField oznVrstaRokFF;
		addFormField( oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this), prijavaIspit.oznVrstaRok );
		FormField loginPrijavaFF;
		addFormField( loginPrijavaFF = new TextFormField("F.loginPrijava", "Korisnik koji je prijavio ispit", "", 7, this), prijavaIspit.loginPrijava );
		FormField vrijemePrijavaFF;
		addFormField( vrijemePrijavaFF = new TextFormField("F.vrijemePrijava", "Vrijeme prijave", "", 12, this), prijavaIspit.vrijemePrijava );
		FormField loginOdjavaFF;
		addFormField( loginOdjavaFF = new TextFormField("F.loginOdjava", "Korisnik koji je odjavio ispit", "", 7, this), prijavaIspit.loginOdjava );
		FormField vrijemeOdjavaFF;
		addFormField( vrijemeOdjavaFF = new TextFormField("F.vrijemeOdjava", "Vrijeme odjave", "", 12, this), prijavaIspit.vrijemeOdjava );
	}
}
