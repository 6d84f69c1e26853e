/*
 * Builds an editable form for notes kept on a person at an institution, bound to a composite
 * wrapper that the constructor creates before any field is added. Each form field is tied to one
 * wrapper field, and the audit fields (entry and change time and login) are read-only on screen
 * and filled in by the insert and update hooks. Before insert the current login goes into
 * F.loginUnos; before update it goes into F.loginIzmjena, and in both cases the two underlying
 * wrappers are reset. The after-check hooks stamp the current time, and a committed update
 * triggers a refetch.
 */
package isvu.app.standalone.gui.form.kadrovska;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.kadrovska.VOsobaUstNapomenaWrapper;

import javax.swing.JTextArea;

/**
 * Forma koja sadrzi npomene (sa dodanim podacima osobe i ustanove)
 */
public class VOsobaUstNapomenaForm extends FreeForm{

	/**
	 * 	 omotacka klasa za napomene osobe na ustanovi  
	 */
	protected VOsobaUstNapomenaWrapper vOsobaUstNapomena;


	/**
	 * konstruktor
	 * @param frame
	 */
	public VOsobaUstNapomenaForm(FormFrame frame) {
		// Delegates with a null title, so both constructors run the same setup.
		this(frame, null);
	}

	/**
	 * konstruktor
	 * @param frame
	 * @param title
	 */
	public VOsobaUstNapomenaForm(FormFrame frame, String title) {
		// The setup order matters: setDefaultFormFields reads vOsobaUstNapomena, so
		// setDefaultWrapper must run first, and addToForm comes last so that it sees every
		// registered field.
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

	}

	/**
	 * Postavljanje defaultne omotacke klase
	 */
	public void setDefaultWrapper() {
		// The attach pattern is set on the constraint before the wrapper is built, because the
		// wrapper receives the constraint in its constructor.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/vOsobaUstNapomena/osobaUst");        
		// Assigns the field and registers it as the form's wrapper in one expression. The order
		// set below sorts by person and institution ascending and by note code descending, so for
		// one person at one institution the highest note code comes first.
		setWrapper(vOsobaUstNapomena = new VOsobaUstNapomenaWrapper(rwec));

		// Sortiranje kompozitne omotacke
		vOsobaUstNapomena.setOrderBy(
				new WrapperField[] {
						vOsobaUstNapomena.oznOsoba,
						vOsobaUstNapomena.sifUstanova,
						vOsobaUstNapomena.sifNapomena
				},
				new String[] {
						"ASC",
						"ASC",
						"DESC"
				}
		);		
	}

	/**
	 * Postavljanje forme
	 */
	public void setDefaultFormFields() {

		FormField oznOsobaFF = new TextFormField("F.oznOsoba",
				"Oznaka osobe", "", 4, this);
		addFormField(oznOsobaFF, vOsobaUstNapomena.oznOsoba, false);
				

		FormField sifUstanovaFF = new TextFormField("F.sifUstanova",
				"Ustanova", "", 5, this);
		addFormField(sifUstanovaFF, vOsobaUstNapomena.sifUstanova, false);

		simpleLayoutAddNewline();


		// The value component is cast to JTextArea so that long notes wrap at word boundaries
		// instead of scrolling sideways.
		FormField tekstNapomenaFF = new TextAreaFormField(
				"F.tekstNapomena", "Napomena", "", 0, 0,
				59, 2, 0, 0, 0, 0, 31, 20,
				this);
		((JTextArea)tekstNapomenaFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)tekstNapomenaFF.getValueComponent()).setLineWrap(true);		
		addFormField(tekstNapomenaFF, vOsobaUstNapomena.tekstNapomena);

		simpleLayoutAddNewline(2);		

		FormField vrijemeUnosFF = new TextFormField("F.vrijemeUnos",
				"Vrijeme/korisnik - unos", "", 8, this);
		addFormField(vrijemeUnosFF, vOsobaUstNapomena.vrijemeUnos);
		// Entry time is shown but never typed; afterInsertCheck writes it into the wrapper.
		vrijemeUnosFF.setInputEnabled(false);
		vrijemeUnosFF.setUpdateEnabled(false);

		// Postavi defaultni tooltip
		vrijemeUnosFF.setDefaultToolTip("Vrijeme-unos");

		vrijemeUnosFF.setUserDefinedReportLongName("Vrijeme-unos");

		simpleLayoutAddSpaces(-1);

		// The "/" label joins the displayed login to the entry time on the same line, giving the
		// "time / user" pair.
		FormField loginUnosZaPrikazFF = new TextFormField("F.loginUnosZaPrikaz", "/",
				"", 8, this);

		addFormField(loginUnosZaPrikazFF, vOsobaUstNapomena.loginUnosZaPrikaz);
		loginUnosZaPrikazFF.setDefaultToolTip("Korisnik-unos");
		loginUnosZaPrikazFF.setUserDefinedReportLongName("Korisnik-unos");
		// postaviLogin looks this field up by the name "F.loginUnos", so the name must stay
		// identical in both places.
		FormField loginUnosFF = new TextFormField("F.loginUnos", "",
				"", 10, this);
		addFormField(loginUnosFF , vOsobaUstNapomena.loginUnos, false);

		loginUnosFF.setInputEnabled(false);
		loginUnosFF.setUpdateEnabled(false);        

		simpleLayoutAddSpaces(-1);

		FormField vrijemeIzmjenaFF = new TextFormField("F.vrijemeIzmjena",
				"- zadnja izmjena", "", 8, this);
		addFormField(vrijemeIzmjenaFF, vOsobaUstNapomena.vrijemeIzmjena);
		vrijemeIzmjenaFF.setInputEnabled(false);
		vrijemeIzmjenaFF.setUpdateEnabled(false);

		// Postavi defaultni tooltip
		vrijemeIzmjenaFF.setDefaultToolTip("Vrijeme-izmjena");

		vrijemeIzmjenaFF.setUserDefinedReportLongName("Vrijeme-izmjena");

		simpleLayoutAddSpaces(-1);
		FormField loginIzmjenaZaPrikazFF = new TextFormField("F.loginIzmjenaZaPrikaz", "/",
				"", 8, this);

		addFormField(loginIzmjenaZaPrikazFF, vOsobaUstNapomena.loginIzmjenaZaPrikaz);
		loginIzmjenaZaPrikazFF.setDefaultToolTip("Korisnik-izmjena");
		loginIzmjenaZaPrikazFF.setUserDefinedReportLongName("Korisnik-izmjena");
		// Looked up by name in postaviLogin, like F.loginUnos.
		FormField loginIzmjenaFF = new TextFormField("F.loginIzmjena", "Login-izmjena",
				"", 24, this);
		addFormField(loginIzmjenaFF , vOsobaUstNapomena.loginIzmjena, false);

		loginIzmjenaFF.setInputEnabled(false);
		loginIzmjenaFF.setUpdateEnabled(false);        
		simpleLayoutAddSpaces(-1);
		FormField sifNapomenaFF = new TextFormField("F.sifNapomena",
				"Šifra napomene", "", 4, this);
		addFormField(sifNapomenaFF, vOsobaUstNapomena.sifNapomena);
		// The note code is shown read-only; the form never lets the user type it.
		sifNapomenaFF.setInputEnabled(false);
		sifNapomenaFF.setUpdateEnabled(false);		
	}

	protected void beforeInsert() {
		// The login is written first, then the wrapper values are copied into the form, and only
		// then are the two sub-wrappers reset.
		postaviLogin(true);
		wrapperToForm();
		vOsobaUstNapomena.resetNapomenaWrapper();
		vOsobaUstNapomena.resetOsobaUstNapomenaWrapper();
	}

	protected void beforeUpdate() {
		// For updates the resets come before the login is written, which is the reverse of
		// beforeInsert.
		vOsobaUstNapomena.resetNapomenaWrapper();
		vOsobaUstNapomena.resetOsobaUstNapomenaWrapper();
		postaviLogin(false);
	}

	private final void postaviLogin(boolean unos) {
		// true selects the entry-login field and false the change-login field; both take the login
		// name from Globals.rtOrgJed.
		if (unos)
			setValue(getFormField("F.loginUnos"),
					Globals.rtOrgJed.login_name.getString());
		else
			setValue(getFormField("F.loginIzmjena"),
					Globals.rtOrgJed.login_name.getString());

	}

	/**
	 * osvježavanje vremena mijenjanja zapisa
	 */
	protected boolean afterInsertCheck() {
		// The wrapper timestamp is set before the superclass check runs, and that check's result
		// is returned unchanged.
		vOsobaUstNapomena.vrijemeUnos.setValue(TimestampField.getCurrent());
		return super.afterInsertCheck();
	}

	/**
	 * osvježavanje vremena mijenjanja zapisa
	 */
	protected boolean afterUpdateCheck() {
		vOsobaUstNapomena.vrijemeIzmjena.setValue(TimestampField.getCurrent());
		return super.afterUpdateCheck();
	}    
	/**
	 * ponovno dohvaćanje podataka nakon spremljene izmjene
	 */
	public void afterUpdatePostCommit() {
		// Reloads the record after commit so the form shows the values as stored.
		refetch();
	}    

}
