/*
 * Head form for rules on the shares of obligation categories in a study's programme, identified by
 * institution and study. Before a query and before an insert, the institution fields are filled
 * from Globals.temUstanova; new heads can be entered, but update and delete are refused.
 * confirmInsert handles the insert itself: it commits, switches the form to show only the inserted
 * row, and finally makes the form named praviloKategorijaObvezeStudijLista start its own insert.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasprog.PraviloKategorijaObvezeStudijGlavaWrapper;

import java.sql.SQLException;

/**
 * Forma za pravila udjela kategorija obveze u nastavnom programu smjera
 */
public class PraviloKategorijaObvezeStudijGlavaForm extends FreeForm {

	protected PraviloKategorijaObvezeStudijGlavaWrapper 
		praviloKategorijaObvezeStudijGlavaWrapper;

	public PraviloKategorijaObvezeStudijGlavaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attaches the study and, through it, the institution and its generic institution, which
		// the name fields read.
		rwec.setAttachPattern("/praviloKategorijaObvezeStudijGlava/smjer"
			+ "/orgJed/genOrgJed");
		setWrapper(praviloKategorijaObvezeStudijGlavaWrapper 
			= new PraviloKategorijaObvezeStudijGlavaWrapper(rwec));
		praviloKategorijaObvezeStudijGlavaWrapper.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
	
		FormField sifVUFF = new TextFormField(
				"F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF,
				praviloKategorijaObvezeStudijGlavaWrapper.sifVU);
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 21, this);
		addFormField(nazOrgJedFF, 
				praviloKategorijaObvezeStudijGlavaWrapper
				.smjer.orgJed.nazOrgJed);
		nazOrgJedFF.setUserDefinedReportLongName("Naziv visokog učilišta");
		FormField genNazOrgJedFF = 
			new TextFormField("F.genNazOrgJed", "", "", 15, this);
		addFormField(genNazOrgJedFF, 
				praviloKategorijaObvezeStudijGlavaWrapper
				.smjer.orgJed.genOrgJed.nazOrgJed);
		genNazOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		
		simpleLayoutAddNewline();
		
		FormField sifSmjerFF = new TextFormField(
				"F.sifSmjer", "Studij", "", 5, this);
		addFormField(sifSmjerFF,
			praviloKategorijaObvezeStudijGlavaWrapper.sifSmjer);
		sifSmjerFF.setUserDefinedReportLongName("Šifra smjera");
		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "", "", 37, this);
		addFormField(nazSmjerFF,praviloKategorijaObvezeStudijGlavaWrapper.
				smjer.nazSmjer);
	}

	/** 
	 * Prije upita popunjava podatke o visokom učilištu iz trenutne ustanove.
	 */
	
	public void beforeQuery () {

		// Fills in the current institution's code and names, shows them with wrapperToForm, and
		// moves focus so the user starts at the study code.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.genNazOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		wrapperToForm ();
		moveFocus ("F.sifSmjer");
	}

	/*
	 * Popunjava podatke o visokom učilištu uz iskljucenu provjeru
	 * pripadnih cvorova.
	 */
	
	public void beforeInsert() {
		
		// The institution nodes are switched off only while beforeQuery sets their values; the
		// enable calls afterwards restore the checks for the rest of the insert.
		disableCheckAreaNode(
			"/praviloKategorijaObvezeStudijGlava/smjer/orgJed");
		disableCheckAreaNode(
			"/praviloKategorijaObvezeStudijGlava/smjer/orgJed/genOrgJed");
		beforeQuery();
		enableCheckAreaNode(
			"/praviloKategorijaObvezeStudijGlava/smjer/orgJed");
		enableCheckAreaNode(
			"/praviloKategorijaObvezeStudijGlava/smjer/orgJed/genOrgJed");
	}
	
	protected boolean isActionPermittedRoot(String action) {

		// Preview needs both data and stable state, delete and update are never allowed, and every
		// other action uses the inherited rule.
		if (action.equals("Preview"))
			return fsa.isDataState() && fsa.isStableState() ? true : false;
		
		if (action.equals("Obri\u0161i (F3)")
			|| action.equals("Izmijeni (F9)"))
			return false;
		
		return super.isActionPermittedRoot(action);
	}
	
	/**
	 * Potpuni override unosa: commit i postavljanje stanja forme
	 * nakon upisa zapisa
	 */

	public void confirmInsert (boolean byUser) { 

		// Each failing step returns early: a failed check leaves the form as it is, a failed
		// pre-commit calls afterInsertPreCommitFailed, and an SQLException from commitWork is
		// shown as a message, with focus back on the first field and the cursor reset.
		if (!defaultAfterInsertCheck())
			return;
		
		if (!defaultAfterInsertPreCommit()) {
	
			afterInsertPreCommitFailed();	
			
			return;
		}

		try {
			commitWork();
		} catch (SQLException e) {
			setMessage(e);
			focusToFirstField();
			frame.setDefaultCursor();
			return;
		}

		// After the commit the form shows only the inserted row: position and maximum are 1,
		// navigation is 1 of 1, the state is DATA, and the view mask is on.
		counter.setPos(1);
		counter.setMax(1);
		setNavigation(1, 1);
		fsa.setState(FSA.DATA);
		setMessage("Zapis je upisan u tablicu.");
		maskForView();
			
		// After the refresh, the current values are stored as query strings and saved on the
		// wrapper.
		refresh();
		formToQbeStrings();
		wrapper.saveMFQbeStrings();
			
		frame.permitClosing();
		
		fireFormEvent(1, 1202, -2);
			
		focusToFirstField();

		// The post-commit default runs last, after the frame allows closing and the event has
		// fired.
		defaultAfterInsertPostCommit();		
	}
	
	// Nakon upisa pokrece unos u listi pravila
	
	public void afterInsertPostCommit() {
		// Finds the form by name in the frame and runs its insert action, so entering a head leads
		// straight into entering a rule there.
		frame.getForm("praviloKategorijaObvezeStudijLista").executeAction("Unesi (F8)");
	}
}
