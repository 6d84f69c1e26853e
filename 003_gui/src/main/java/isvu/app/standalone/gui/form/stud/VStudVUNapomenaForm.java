/*
 * Edits a single student note in a free-layout form. Which related rows it attaches and which key
 * fields it shows both depend on the tabname passed in. The constructor stores tabname before
 * setDefaultWrapper and setDefaultFormFields run, because both methods branch on it. Save hooks
 * keep the audit fields: before insert or update the current user's login goes into the matching
 * login field and the wrapper's reset methods are called. After the checks, the entry or change
 * time is stamped on the wrapper. After an update commits, the form refetches.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.VStudVUNapomenaWrapper;

import javax.swing.JTextArea;

public class VStudVUNapomenaForm extends FreeForm {

	protected VStudVUNapomenaWrapper vStudVUNapomena;

	/**
	 * The tab context chosen by the caller. Every comparison puts the literal first, so a null
	 * tabname takes the default branches and throws no exception.
	 */
	private String tabname = "";

	public VStudVUNapomenaForm(FormFrame ff, String tabname) {
		this(ff, tabname, null, null);
	}

	public VStudVUNapomenaForm(FormFrame ff, String tabname,
			String title) {
		this(ff, tabname, title, null);
	}

	public VStudVUNapomenaForm(FormFrame ff, String tabname,
			String title, String distinguishedName) {
		super(ff, title);
		this.tabname = tabname;
		// distinguishedName is optional. When it is null, the name set up by the superclass is
		// kept.
		if (distinguishedName != null) {
			modifyName(distinguishedName);
		}
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// "upisGodine" attaches studVU, studStudijVU and upisGodine. "studStudijVU" attaches the
		// first two. Any other value, including null, attaches only studVU.
		if ("upisGodine".equals(tabname)) {
			rwec
					.setAttachPattern("/vStudVUNapomena/studVU|/vStudVUNapomena/studStudijVU|/vStudVUNapomena/upisGodine");
		} else if ("studStudijVU".equals(tabname)) {
			rwec.setAttachPattern("/vStudVUNapomena/studVU"
					+ "|/vStudVUNapomena/studStudijVU");
		} else {
			rwec.setAttachPattern("/vStudVUNapomena/studVU");
		}
		setWrapper(vStudVUNapomena = new VStudVUNapomenaWrapper(rwec));

		// Same ordering as the list form: JMBAG and sifVU ascending, then sifNapomena descending.
		vStudVUNapomena.setOrderBy(new WrapperField[] {
				vStudVUNapomena.JMBAG, vStudVUNapomena.sifVU,
				vStudVUNapomena.sifNapomena }, new String[] { "ASC", "ASC",
				"DESC" });
	}

	public void setDefaultFormFields() {

		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student",
				"", 7, this);
		addFormField(JMBAGFF, vStudVUNapomena.JMBAG, false);
		
		FormField sifVUFF = new TextFormField("F.sifVU",
				"\u0160ifra visokog u\u010dili\u0161ta", "", 5, this);
		addFormField(sifVUFF, vStudVUNapomena.sifVU, false);

		// paralelniStudij is shown for both the studStudijVU and upisGodine tabs. sifUpGod is
		// shown for the upisGodine tab only, which matches the extra nodes attached in
		// setDefaultWrapper.
		if ("studStudijVU".equals(tabname) || "upisGodine".equals(tabname)) {
			FormField paralelniStudijFF = new TextFormField(
					"F.paralelniStudij", "Paralelan studij", "", 2, this);
			addFormField(paralelniStudijFF, vStudVUNapomena.paralelniStudij,
					false);
		}

		if ("upisGodine".equals(tabname)) {
			FormField sifUpGodFF = new TextFormField("F.sifUpGod",
					"\u0160ifra upisa godine", "", 4, this);
			addFormField(sifUpGodFF, vStudVUNapomena.sifUpGod, false);
		}

		simpleLayoutAddNewline();

		FormField tekstNapomenaFF = new TextAreaFormField(
				"F.tekstNapomena", "Napomena",
				"", 0, 0, 59, 2, 0, 0, 0, 0, 31, 20, this);
		((JTextArea) tekstNapomenaFF.getValueComponent())
				.setWrapStyleWord(true);
		((JTextArea) tekstNapomenaFF.getValueComponent())
				.setLineWrap(true);
		addFormField(tekstNapomenaFF, vStudVUNapomena.tekstNapomena);

		simpleLayoutAddNewline(2);

		FormField vrijemeUnosFF = new TextFormField(
				"F.vrijemeUnos", "Vrijeme/korisnik - unos",
				"", 8, this);
		addFormField(vrijemeUnosFF, vStudVUNapomena.vrijemeUnos);
		// The entry time cannot be typed by the user. afterInsertCheck sets it on the wrapper
		// instead.
		vrijemeUnosFF.setInputEnabled(false);
		vrijemeUnosFF.setUpdateEnabled(false);
		vrijemeUnosFF.setDefaultToolTip("Vrijeme-unos");
		vrijemeUnosFF.setUserDefinedReportLongName("Vrijeme-unos");

		simpleLayoutAddSpaces(-1);

		// A label "/" places the user's display login right after the time, giving "time / user".
		FormField loginUnosZaPrikazFF = new TextFormField(
				"F.loginUnosZaPrikaz", "/",
				"", 8, this);
		addFormField(loginUnosZaPrikazFF, vStudVUNapomena.loginUnosZaPrikaz);
		loginUnosZaPrikazFF.setDefaultToolTip("Korisnik-unos");
		loginUnosZaPrikazFF.setUserDefinedReportLongName("Korisnik-unos");

		// postaviLogin looks this field up by its name "F.loginUnos", so renaming it breaks the
		// lookup there. Input and update are disabled so only code fills it.
		FormField loginUnosFF = new TextFormField(
				"F.loginUnos", "",
				"", 10, this);
		addFormField(loginUnosFF, vStudVUNapomena.loginUnos, false);
		loginUnosFF.setInputEnabled(false);
		loginUnosFF.setUpdateEnabled(false);

		simpleLayoutAddSpaces(-1);

		FormField vrijemeIzmjenaFF = new TextFormField(
				"F.vrijemeIzmjena", "- zadnja izmjena",
				"", 8, this);
		addFormField(vrijemeIzmjenaFF, vStudVUNapomena.vrijemeIzmjena);
		vrijemeIzmjenaFF.setInputEnabled(false);
		vrijemeIzmjenaFF.setUpdateEnabled(false);
		vrijemeIzmjenaFF.setDefaultToolTip("Vrijeme-izmjena");
		vrijemeIzmjenaFF.setUserDefinedReportLongName("Vrijeme-izmjena");

		simpleLayoutAddSpaces(-1);

		FormField loginIzmjenaZaPrikazFF = new TextFormField(
				"F.loginIzmjenaZaPrikaz", "/",
				"", 8, this);
		addFormField(loginIzmjenaZaPrikazFF, vStudVUNapomena.loginIzmjenaZaPrikaz);
		loginIzmjenaZaPrikazFF.setDefaultToolTip("Korisnik-izmjena");
		loginIzmjenaZaPrikazFF.setUserDefinedReportLongName("Korisnik-izmjena");

		// Looked up by the name "F.loginIzmjena" in postaviLogin. Like loginUnos, it takes no user
		// input.
		FormField loginIzmjenaFF = new TextFormField(
				"F.loginIzmjena", "Login-izmjena",
				"", 24, this);
		addFormField(loginIzmjenaFF, vStudVUNapomena.loginIzmjena, false);
		loginIzmjenaFF.setInputEnabled(false);
		loginIzmjenaFF.setUpdateEnabled(false);

		simpleLayoutAddSpaces(-1);

		FormField sifNapomenaFF = new TextFormField("F.sifNapomena",
				"\u0160ifra napomene", "", 4, this);
		addFormField(sifNapomenaFF, vStudVUNapomena.sifNapomena);		
		// The note code can be shown and queried but not entered or edited by hand.
		sifNapomenaFF.setInputEnabled(false);
		sifNapomenaFF.setUpdateEnabled(false);			
	}

    @Override
    protected void beforeInsert() {
        // On insert, the login is written into the form first. Then wrapperToForm runs, and then
        // both wrapper reset methods are called.
        postaviLogin(true);
        wrapperToForm();
        vStudVUNapomena.resetNapomenaWrapper();
        vStudVUNapomena.resetStudVUNapomenaWrapper();
    }


    @Override
    protected void beforeUpdate()
    {
        // On update, the reset methods run before the change login is written, which is the
        // reverse of the order in beforeInsert.
        vStudVUNapomena.resetNapomenaWrapper();
        vStudVUNapomena.resetStudVUNapomenaWrapper();
        postaviLogin(false);
    }

    // stores the current user's login into the insert or update login field
    private final void postaviLogin(boolean unos){
    	// The login comes from Globals.rtOrgJed.login_name. true picks the insert field, false
    	// picks the change field.
    	if ( unos ) setValue(getFormField("F.loginUnos"), Globals.rtOrgJed.login_name.getString());
    	else setValue(getFormField("F.loginIzmjena"), Globals.rtOrgJed.login_name.getString());    
       	return;
    }

    @Override
    protected boolean afterInsertCheck()
    {
    	// The current time is written straight into the wrapper field, not the form field, before
    	// the superclass check. The superclass result is returned unchanged.
    	vStudVUNapomena.vrijemeUnos.setValue(TimestampField.getCurrent());
        return super.afterInsertCheck();
    }

    @Override
    protected boolean afterUpdateCheck()
    {
    	// Same as afterInsertCheck, but for the change timestamp on update.
    	vStudVUNapomena.vrijemeIzmjena.setValue(TimestampField.getCurrent());
        return super.afterUpdateCheck();
    }

    @Override
    public void afterUpdatePostCommit()
    {
    	// After an update commits, the row is fetched again so the form shows the stored values.
    	refetch();
        return;
    }
}
