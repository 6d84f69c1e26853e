/*
 * Lists transfer-rule heads in a grid, built over a PraviloPrijenosGlavaWrapper whose institution
 * sub-paths are detached. The fetch includes the institution and the teaching-structure element.
 * As in the single-record form, the root insert, modify and delete actions are refused. Before a
 * query, the institution code is preset from the globally selected institution and its reference
 * is checked.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasprog.PraviloPrijenosGlavaWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PraviloPrijenosGlavaListaForm extends GridForm {

	protected PraviloPrijenosGlavaWrapper praviloPrijenosGlava;
	private FormField oznZakljucanFF;

	public PraviloPrijenosGlavaListaForm(FormFrame formFrame) {
		// Passes a null list entity name to the two-argument constructor.
		this(formFrame, null);
	}

	public PraviloPrijenosGlavaListaForm(FormFrame formFrame, String listEntityName) {
		// Only formFrame is passed to the superclass; listEntityName is not used.
		super(formFrame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Detaches everything under the institution path, unlike the single-record form, which
		// attaches the institution and its generic parent.
		rwec.setDetachPattern("/praviloPrijenosGlava/orgJed/*");
		setWrapper(praviloPrijenosGlava = new PraviloPrijenosGlavaWrapper(rwec));

		praviloPrijenosGlava.setDefaultOrderBy();

		// Fetches the head, its institution and its teaching-structure element, the two related
		// records whose names appear in the grid.
		setFetchFields(new Object[]{praviloPrijenosGlava,praviloPrijenosGlava.orgJed,praviloPrijenosGlava.elUstNast});
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4,this);
		addFormField(sifVUFF, praviloPrijenosGlava.sifVU);
		FormField nazVUFF = new TextFormField("F.nazVU","Naziv VU","",15,this);
		addFormField(nazVUFF, praviloPrijenosGlava.orgJed.nazOrgJed);

		FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",2,this);
		addFormField(akGodinaFF, praviloPrijenosGlava.akGodina,true, true);

		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 2,this);
		addFormField(akGodina2FF, praviloPrijenosGlava.akGodina2, false, true);

		FormField rbrElUstNastUpisFF = new TextFormField("F.rbrElUstNastUpis", "Semestar", "", 2, this);
		addFormField(rbrElUstNastUpisFF, praviloPrijenosGlava.rbrElUstNastUpis,true, true);

		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave","", 1, this);
		addFormField(oznElUstNastFF, praviloPrijenosGlava.oznElUstNast, true, true);

		FormField nazElUstNastFF = new TextFormField("F.nazElUstNast","","", 10, this);
		addFormField(nazElUstNastFF,praviloPrijenosGlava.elUstNast.nazElUstNast, false, true);
		
		// "D" pairs with "Da" and "N" with "Ne"; in the icon branch the accept icon goes with "D"
		// and the error icon with "N".
		String[] values = new String[] { "D", "N"};
		String[] displayValues = new String[] { "Da", "Ne"};
		
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");		
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// verzija 1 sucelja koristi padajuci izbornik bez ikona
		if (GUIApplicationContext.getGuiVersion() == 1) {
			oznZakljucanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznZakljucan", "Pravila prijenosa zaključana","",2,values, displayValues,"N", false, this);
			addFormField(oznZakljucanFF, praviloPrijenosGlava.oznZakljucan, true, true);	
		}
		else {
			oznZakljucanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznZakljucan", "Pravila prijenosa zaključana","",3,values, displayValues, new Icon[] { yesIcon, noIcon},"N",false, false, this);
			addFormField(oznZakljucanFF, praviloPrijenosGlava.oznZakljucan, true, true);	
		}
	}

	@Override
	protected boolean isActionPermittedRoot(String actionName) {
		if (actionName.equals("Unesi (F8)")
				|| actionName.equals("Izmijeni (F9)")
				|| actionName.equals("Obriši (F3)")) {
			return false;
		}
		
		return super.isActionPermittedRoot(actionName);
	}
	
	public void beforeQuery() {

		setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
		// Runs after the code is set, so the check sees the preset institution code.
		try {
			praviloPrijenosGlava.checkRefInt(praviloPrijenosGlava.sifVU);
		}
		catch (SQLException sqle) {
			// greska provjere se zanemaruje
		}

		// Refreshes the form from the wrapper after the check, then moves focus to the academic
		// year for input.
		wrapperToForm();
		
		moveFocus(getFormField("F.akGodina"));
	}

}
