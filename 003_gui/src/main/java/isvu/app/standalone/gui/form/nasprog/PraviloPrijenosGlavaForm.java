/*
 * Shows one transfer-rule head for the current institution in a read-only free form. The wrapper
 * pulls in the institution, its generic parent and the teaching-structure element through an
 * attach pattern. Fields bind to those members and to the head's own columns. The root insert,
 * modify and delete actions are refused. Before a query, the institution fields are filled from
 * the globally selected institution, so queries start from it.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasprog.PraviloPrijenosGlavaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PraviloPrijenosGlavaForm extends FreeForm {

	protected PraviloPrijenosGlavaWrapper praviloPrijenosGlava;
	/**
	 * Kept in a field because its construction depends on the GUI version checked in
	 * setDefaultFormFields.
	 */
	private FormField oznZakljucanFF;

	public PraviloPrijenosGlavaForm(FormFrame formFrame) {
		super(formFrame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attaches the institution, its generic parent and the element of teaching structure; the
		// name fields below bind to members along these paths.
		rwec.setAttachPattern("/praviloPrijenosGlava/orgJed|/praviloPrijenosGlava/orgJed/genOrgJed"+
						"|/praviloPrijenosGlava/elUstNast");
		setWrapper(praviloPrijenosGlava = new PraviloPrijenosGlavaWrapper(rwec));

		// Instead of listing explicit order fields, this relies on the wrapper's own default
		// ordering.
		praviloPrijenosGlava.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, praviloPrijenosGlava.sifVU);
		sifVUFF.setDefaultToolTip("Šifra visokog učilišta");

		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 15, this);
		addFormField(nazVUFF, praviloPrijenosGlava.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv visokog učilišta");
		nazVUFF.setUserDefinedReportLongName("Naziv visokog učilišta");
		
		FormField nazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed","","",10,this);
		addFormField(nazGenOrgJedFF,praviloPrijenosGlava.orgJed.genOrgJed.nazOrgJed);
		nazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		nazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		
		// Starts a new layout row, separating the institution group from the academic-year group.
		simpleLayoutAddNewline();
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, praviloPrijenosGlava.akGodina);

		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
		addFormField(akGodina2FF, praviloPrijenosGlava.akGodina2);
		// An empty report name keeps the "/" label out of reports.
		akGodina2FF.setUserDefinedReportLongName("");

		FormField rbrElUstNastUpisFF = new TextFormField("F.rbrElUstNastUpis", "Semestar", "", 3, this);
		addFormField(rbrElUstNastUpisFF, praviloPrijenosGlava.rbrElUstNastUpis);
		
		simpleLayoutAddNewline();

		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave","", 1, this);
		addFormField(oznElUstNastFF, praviloPrijenosGlava.oznElUstNast, false);

		FormField nazElUstNastFF = new TextFormField("F.nazElUstNast","","", 10, this);
		addFormField(nazElUstNastFF,praviloPrijenosGlava.elUstNast.nazElUstNast, false);
		
		// "D" maps to "Da" and "N" to "Ne" by index; in the second branch the icon array follows
		// the same order, so the accept icon pairs with "D".
		String[] values = new String[] { "D", "N"};
		String[] displayValues = new String[] { "Da", "Ne"};
		
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");		
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// verzija 1 sucelja koristi padajuci izbornik bez ikona
		if (GUIApplicationContext.getGuiVersion() == 1) {
			// Both branches bind the field, disable input and set the same report name; they
			// differ only in whether icons are supplied.
			oznZakljucanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznZakljucan", "Pravila prijenosa zaključana", "",3,values,displayValues,"N", false, this);
			addFormField(oznZakljucanFF, praviloPrijenosGlava.oznZakljucan, true);	
			oznZakljucanFF.setInputEnabled(false);
			oznZakljucanFF.setUserDefinedReportLongName("Pravila prijenosa zaključana");
		}
		else {
			oznZakljucanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznZakljucan", "Pravila prijenosa zaključana","",3,values,displayValues, new Icon[] { yesIcon, noIcon},"N",false, false, this);
			addFormField(oznZakljucanFF, praviloPrijenosGlava.oznZakljucan, true);	
			oznZakljucanFF.setInputEnabled(false);
			oznZakljucanFF.setUserDefinedReportLongName("Pravila prijenosa zaključana");
		}

	}

	@Override
	protected boolean isActionPermittedRoot(String actionName) {
		// The check uses exact, case-sensitive label text including the key hint, so a renamed
		// action label would no longer be blocked. A null action name throws NullPointerException
		// here.
		if (actionName.equals("Unesi (F8)")
				|| actionName.equals("Izmijeni (F9)")
				|| actionName.equals("Obriši (F3)")) {
			return false;
		}

		return super.isActionPermittedRoot(actionName);
	}

	@Override
	public void beforeQuery() {

		// Copies the code and names of the globally selected institution into the form before the
		// query. These values come from Globals.temUstanova, so that must be set before a query
		// runs.
		setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"),Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"),Globals.temUstanova.genOrgJed.nazOrgJed);

		
		// Pushes the wrapper's values into the form fields before focus moves to the academic
		// year.
		wrapperToForm();

		moveFocus(getFormField("F.akGodina"));
	}

}
