/*
 * Builds a free-layout Swing form that shows one document request row held by a
 * ZavDokumZahtjevWrapper, together with values reached through its joined student, institution,
 * document-type and status rows. The constructor first creates the wrapper and its expand
 * constraint. It then creates one form field per column and binds each to a wrapper column with
 * addFormField, and only then calls addToForm. Fields are added in reading order, and
 * simpleLayoutAddNewline calls split them into rows, so a code field and its unlabeled name fields
 * share one row. The error text is a wrapping text area whose layout constraint lets it grow
 * vertically.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.PerLayout;
import hr.fer.zpm.app.standalone.gui.form.PerLayoutConstraint;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ZavDokumZahtjevWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

/**
 * Default form implementation for {@link ZavDokumZahtjevWrapper}.
 *
 */
public class ZavDokumZahtjevForm extends FreeForm {
	/**
	 * Wrapper that every form field is bound to; assigned in setDefaultWrapper and read through
	 * its nested members, such as studStudijVU.studVU.stud, in setDefaultFormFields.
	 */
	protected ZavDokumZahtjevWrapper zavDokumZahtjev;
	

	/**
	 * The call order matters: setDefaultFormFields dereferences zavDokumZahtjev, which stays null
	 * until setDefaultWrapper has run, so swapping the first two calls throws a
	 * NullPointerException; addToForm comes last, after all fields are registered.
	 */
	public ZavDokumZahtjevForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
    	setDefaultFormFields();
    	addToForm();
	}

	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    	// Pipe-separated paths name the root row and the related rows to attach: the student, the
    	// institution's generic organisational unit, the document type reached through the content
    	// version, and the request status. The nested wrapper members bound in
    	// setDefaultFormFields follow these same paths.
    	rwec.setAttachPattern("/zavDokumZahtjev|" +
    			"/zavDokumZahtjev/studStudijVU/studVU/stud|" +
    			"/zavDokumZahtjev/studStudijVU/studVU/orgJed/genOrgJed|" +
    			"/zavDokumZahtjev/verzijaSadrzajVrDokum/vrDokum|" +
    			"/zavDokumZahtjev/statusZavDokumZahtjev");    			
    	// The assignment inside the call makes the field and the form's wrapper the same object,
    	// so every later binding targets the wrapper the form actually uses.
    	setWrapper(zavDokumZahtjev = new ZavDokumZahtjevWrapper(rwec));
    	zavDokumZahtjev.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
    	// Each TextFormField gets an "F."-prefixed key, a label, an empty third argument and a
    	// numeric size, and addFormField binds it to one wrapper column; simpleLayoutAddNewline
    	// then ends the current row.
    	FormField idZahtjevFF = new TextFormField("F.idZahtjev", "ID zahtjeva", "", 2, this);
		addFormField(idZahtjevFF, zavDokumZahtjev.idZahtjev);
		simpleLayoutAddNewline();

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 10, this);
		sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
		addFormField(sifVUFF, zavDokumZahtjev.sifVU);

		// Left unlabeled because it follows the code field on the same row with no newline between
		// them; the tooltip carries the description instead, a pattern repeated for student names,
		// document type and status.
		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 29, this);
		nazVUFF.setDefaultToolTip("Naziv visokog učilišta");
		addFormField(nazVUFF, zavDokumZahtjev.studStudijVU.studVU.orgJed.nazOrgJed);

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 15, this);
		addFormField(orgJedNazGenOrgJedFF, zavDokumZahtjev.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog visokog učilišta");
		simpleLayoutAddNewline();
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 10, this);
		JMBAGFF.setDefaultToolTip("JMBAG");
		addFormField(JMBAGFF, zavDokumZahtjev.JMBAG);

		FormField imeStudFF = new TextFormField("F.imeStud", "", "", 20, this);
		addFormField(imeStudFF, zavDokumZahtjev.studStudijVU.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");

		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 25, this);
		addFormField(prezStudFF, zavDokumZahtjev.studStudijVU.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
		simpleLayoutAddNewline();
	
		// Studij paralelni - N ili redni broj 1-9
		String[] values1 = new String[] {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		// Stored values and display texts pair by position, ten entries each: "N" shows as "Ne"
		// and "3" as "Treći", so both arrays must keep the same length and order.
		String[] displayValues1 = new String []  { "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", 
				"Šesti", "Sedmi", "Osmi", "Deveti"};
		// Combo box whose default is "N"; the value bound to paralelniStudij is the stored code
		// from values1, not the display text.
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij",
				"Studij  paralelni", "", 2, values1, displayValues1, "N", false, this);
		addFormField(paralelniStudijFF, zavDokumZahtjev.paralelniStudij);
		
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this);
		addFormField(oznJezikFF, zavDokumZahtjev.oznJezik);
		simpleLayoutAddNewline();
		
		FormField idVerzijaSadrzajFF = new TextFormField("F.idVerzijaSadrzaj", "ID verzija sadržaj", "", 2, this);
		addFormField(idVerzijaSadrzajFF, zavDokumZahtjev.idVerzijaSadrzaj);
		
    	FormField sifVrDokumFF = new TextFormField("F.sifVrDokum", "Vrsta dokumenta", "", 2, this);
    	addFormField(sifVrDokumFF, zavDokumZahtjev.sifVrDokum);	
    	sifVrDokumFF.setDefaultToolTip("Šifra vrste dokumenta");
    	
    	FormField nazVrDokumFF = new TextFormField("F.nazVrDokum", "", "", 20, this);
    	addFormField(nazVrDokumFF, zavDokumZahtjev.verzijaSadrzajVrDokum.vrDokum.nazVrDokum);
    	nazVrDokumFF.setDefaultToolTip("Naziv vrste dokumenta");
    	simpleLayoutAddNewline();
		
    	FormField sifStatusFF = new TextFormField("F.sifStatus", "Status", "", 2, this);	
    	sifStatusFF.setDefaultToolTip("Šifra statusa");
    	addFormField(sifStatusFF, zavDokumZahtjev.sifStatus);	
    	
    	FormField nazStatusFF = new TextFormField("F.nazStatus", "", "", 30, this);
		nazStatusFF.setDefaultToolTip("Naziv statusa");
		addFormField(nazStatusFF, zavDokumZahtjev.statusZavDokumZahtjev.nazStatus);
		simpleLayoutAddNewline();
		
		FormField GUIDFF = new TextFormField("F.GUID", "GUID", "", 20, this);
		addFormField(GUIDFF, zavDokumZahtjev.GUID);
		
		// Višestruki pečat - D/N
		String[] valueDaNe = new String[] {"D", "N"};
		String[] dispValDaNe = new String[] {"Da", "Ne"};
		// The icons pair with valueDaNe by position: the accept icon goes with "D" and the error
		// icon with "N".
		ImageIcon  yesIcon =  GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon  noIcon =  GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// This overload also takes the icon array and one more boolean than the plain combo above;
		// the default is again "N".
		FormField visePecataFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.visePecata",
				"Višestruki pečat", "", 3, valueDaNe, dispValDaNe, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		addFormField(visePecataFF, zavDokumZahtjev.visePecata);
		simpleLayoutAddNewline();
		
		FormField login_nameFF = new TextFormField("F.login_name", "Login name", "", 5, this);
		addFormField(login_nameFF, zavDokumZahtjev.login_name);
		
		FormField vrijemePostavljanjeFF = new TextFormField("F.vrijemePostavljanje", "Vrijeme postavljanja", "", 10, this);
		addFormField(vrijemePostavljanjeFF, zavDokumZahtjev.vrijemePostavljanje);
		
		FormField vrijemeObradaFF = new TextFormField("F.vrijemeObrada", "Vrijeme obrade", "", 10, this);
		addFormField(vrijemeObradaFF, zavDokumZahtjev.vrijemeObrada);
		simpleLayoutAddNewline();

		FormField emailPrimateljFF = new TextFormField("F.emailPrimatelj", "Email primatelja", "", 15, this);
		addFormField(emailPrimateljFF, zavDokumZahtjev.emailPrimatelj);
		simpleLayoutAddNewline();
		
		FormField errorTekstFF = new TextAreaFormField("F.errorTekst", "Error tekst", "", 10, 12, 50, 2, 10, 6, 0, 0, 30, 20, this);
		// The two casts below rely on TextAreaFormField giving a JTextArea as its value component;
		// if the field type changes, they need revisiting. Word-boundary wrapping keeps long error
		// messages inside the visible width.
		addFormField(errorTekstFF, zavDokumZahtjev.errorTekst);
		((JTextArea)errorTekstFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)errorTekstFF.getValueComponent()).setLineWrap(true);
        // The constraint of the whole field component is fetched, marked vertically upsizable and
        // set back on the layout, so the error area can take extra height when the form grows.
        PerLayout pl = getPerLayout();
        PerLayoutConstraint plc = getPerLayoutConstraint(errorTekstFF.getFormComponent());
        plc.isUpsizableY = true;
        pl.setConstraint(errorTekstFF.getFormComponent(), plc);
		simpleLayoutAddNewline();
	}
}
