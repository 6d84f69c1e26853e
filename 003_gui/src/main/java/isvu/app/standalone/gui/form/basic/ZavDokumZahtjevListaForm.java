/*
 * Builds a grid form listing document request rows from a ZavDokumZahtjevWrapper, one column per
 * bound field. It joins the same related rows as the single-record form and also passes fetch
 * fields naming the wrapper and each joined row object. Setup runs in a fixed order in the
 * constructor: wrapper, then fields, then addToForm. Every field carries a full label, where the
 * free form uses tooltips and empty labels, and no row breaks are inserted.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ZavDokumZahtjevWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Default form implementation for {@link ZavDokumZahtjevWrapper}.
 *
 */
public class ZavDokumZahtjevListaForm extends GridForm {
	/**
	 * Wrapper that all grid columns are bound to; assigned in setDefaultWrapper and read through
	 * its nested related-row members in setDefaultFormFields.
	 */
	protected ZavDokumZahtjevWrapper zavDokumZahtjev;
	

	/**
	 * setDefaultWrapper must run before setDefaultFormFields, which dereferences zavDokumZahtjev
	 * and would hit null otherwise; addToForm runs once all columns are registered.
	 */
	public ZavDokumZahtjevListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
    	setDefaultFormFields();
    	addToForm();
	}

	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    	// Same attach paths as the single-record form: the root request, student, generic
    	// organisational unit, document type via content version, and status.
    	rwec.setAttachPattern("/zavDokumZahtjev|" +
    			"/zavDokumZahtjev/studStudijVU/studVU/stud|" +
    			"/zavDokumZahtjev/studStudijVU/studVU/orgJed/genOrgJed|" +
    			"/zavDokumZahtjev/verzijaSadrzajVrDokum/vrDokum|" +
    			"/zavDokumZahtjev/statusZavDokumZahtjev");    			
    	setWrapper(zavDokumZahtjev = new ZavDokumZahtjevWrapper(rwec));
    	zavDokumZahtjev.setDefaultOrderBy();
    	
    	// The fetch list holds the root wrapper followed by five related row objects: the
    	// institution unit, its generic unit, the student, the document type and the status. These
    	// are the objects whose columns the grid binds below.
    	setFetchFields(new Object[]{
    			zavDokumZahtjev, 
    			zavDokumZahtjev.studStudijVU.studVU.orgJed, 
    			zavDokumZahtjev.studStudijVU.studVU.orgJed.genOrgJed, 
    			zavDokumZahtjev.studStudijVU.studVU.stud, 
    			zavDokumZahtjev.verzijaSadrzajVrDokum.vrDokum, 
    			zavDokumZahtjev.statusZavDokumZahtjev});
	}
	
	/**
	 * Each column gets its descriptive text as its label, since nothing here sets tooltips.
	 */
	public void setDefaultFormFields() {
    	FormField idZahtjevFF = new TextFormField("F.idZahtjev", "ID zahtjeva", "", 2, this);
		addFormField(idZahtjevFF, zavDokumZahtjev.idZahtjev);

		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 10, this);
		addFormField(sifVUFF, zavDokumZahtjev.sifVU);

		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 29, this);
		addFormField(nazVUFF, zavDokumZahtjev.studStudijVU.studVU.orgJed.nazOrgJed);

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog visokog učilišta", "", 15, this);
		addFormField(orgJedNazGenOrgJedFF, zavDokumZahtjev.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed);

		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
		addFormField(JMBAGFF, zavDokumZahtjev.JMBAG);

		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 20, this);
		addFormField(imeStudFF, zavDokumZahtjev.studStudijVU.studVU.stud.imeStud);

		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 25, this);
		addFormField(prezStudFF, zavDokumZahtjev.studStudijVU.studVU.stud.prezStud);
	
		// Studij paralelni - N ili redni broj 1-9
		String[] values1 = new String[] {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		String[] displayValues1 = new String []  { "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", 
				"Šesti", "Sedmi", "Osmi", "Deveti"};
		// Default "N"; the column holds the stored code from values1.
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij",
				"Studij  paralelni", "", 2, values1, displayValues1, "N", false, this);
		addFormField(paralelniStudijFF, zavDokumZahtjev.paralelniStudij);
		
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this);
		addFormField(oznJezikFF, zavDokumZahtjev.oznJezik);
		
		FormField idVerzijaSadrzajFF = new TextFormField("F.idVerzijaSadrzaj", "ID verzija sadržaj", "", 2, this);
		addFormField(idVerzijaSadrzajFF, zavDokumZahtjev.idVerzijaSadrzaj);
		
    	FormField sifVrDokumFF = new TextFormField("F.sifVrDokum", "Šifra vrste dokumenta", "", 2, this);
    	addFormField(sifVrDokumFF, zavDokumZahtjev.sifVrDokum);	
    	
    	FormField nazVrDokumFF = new TextFormField("F.nazVrDokum", "Naziv vrste dokumenta", "", 20, this);
    	addFormField(nazVrDokumFF, zavDokumZahtjev.verzijaSadrzajVrDokum.vrDokum.nazVrDokum);
		
    	FormField sifStatusFF = new TextFormField("F.sifStatus", "Šifra statusa", "", 2, this);	
    	addFormField(sifStatusFF, zavDokumZahtjev.sifStatus);	
    	
    	FormField nazStatusFF = new TextFormField("F.nazStatus", "Naziv statusa", "", 30, this);
		addFormField(nazStatusFF, zavDokumZahtjev.statusZavDokumZahtjev.nazStatus);
		
		FormField GUIDFF = new TextFormField("F.GUID", "GUID", "", 20, this);
		addFormField(GUIDFF, zavDokumZahtjev.GUID);
		
		// Višestruki pečat - D/N
		String[] valueDaNe = new String[] {"D", "N"};
		String[] dispValDaNe = new String[] {"Da", "Ne"};
		// Icons pair with "D" and "N" by position, matching the free form's Višestruki pečat
		// field.
		ImageIcon  yesIcon =  GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon  noIcon =  GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		FormField visePecataFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.visePecata",
				"Višestruki pečat", "", 3, valueDaNe, dispValDaNe, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		addFormField(visePecataFF, zavDokumZahtjev.visePecata);
		
		FormField login_nameFF = new TextFormField("F.login_name", "Login name", "", 5, this);
		addFormField(login_nameFF, zavDokumZahtjev.login_name);
		
		FormField vrijemePostavljanjeFF = new TextFormField("F.vrijemePostavljanje", "Vrijeme postavljanja", "", 10, this);
		addFormField(vrijemePostavljanjeFF, zavDokumZahtjev.vrijemePostavljanje);
		
		FormField vrijemeObradaFF = new TextFormField("F.vrijemeObrada", "Vrijeme obrade", "", 10, this);
		addFormField(vrijemeObradaFF, zavDokumZahtjev.vrijemeObrada);
				
		FormField emailPrimateljFF = new TextFormField("F.emailPrimatelj", "Email primatelja", "", 15, this);
		addFormField(emailPrimateljFF, zavDokumZahtjev.emailPrimatelj);
		
		// Here the error text is a plain TextFormField, unlike the wrapping text area of the
		// single-record form.
		FormField errorTekstFF = new TextFormField("F.errorTekst", "Error tekst", "", 15, this);
		addFormField(errorTekstFF, zavDokumZahtjev.errorTekst);
	}
}
