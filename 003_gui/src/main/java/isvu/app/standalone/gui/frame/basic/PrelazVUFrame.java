/*
 * Builds the edit frame for PrelazVUForm. init creates the form, registers it with addForm and
 * addFrameComponent, and binds the list view PrelazVUListaFrame by class string. It then makes
 * eight bindLookup calls, a free and a grid lookup for each of four targets: StudVUFrame,
 * UpisGodineFrame, OrgJedFrame and ElUstNastFrame. The constants are grouped per target as name,
 * title, menu text and class string, with a matching LISTA set for the grid frame. Each target
 * gets its own pair of field arrays, which both of its calls share.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrelazVUForm;

/**
 * Forma PrelazVUForm klase.
 * 
 * 
 */
@SuppressWarnings("serial")
public class PrelazVUFrame extends ClassicFormFrame {

	public static final String PRELAZVU_LISTA_NAME = "prelazVU_lista";
	public static final String PRELAZVU_LISTA_TITLE = "Lista-Prijelaz na visoko učilište";
	/**
	 * This class name is held as an unchecked string, so it has to follow any rename or move of
	 * PrelazVUListaFrame.
	 */
	public static final String PRELAZVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PrelazVUListaFrame";
	public static final String STUDVU_NAME = "studVU";
	public static final String STUDVU_TITLE = "Student na visokom učilištu";
	public static final String STUDVU_MENU = "Student na visokom učilištu";
	public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUFrame";
	public static final String STUDVU_LISTA_NAME = "studVU_lista";
	public static final String STUDVU_LISTA_TITLE = "Lista-Student na visokom učilištu";
	public static final String STUDVU_LISTA_MENU = "Lista-Student na visokom učilištu";
	public static final String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";
	public static final String UPISGODINE_NAME = "upisGodine";
	public static final String UPISGODINE_TITLE = "Upisni list u ak.godini na VU";
	public static final String UPISGODINE_MENU = "Upisni list u ak.godini na VU";
	public static final String UPISGODINE_CLASS = "isvu.app.standalone.gui.frame.basic.UpisGodineFrame";
	public static final String UPISGODINE_LISTA_NAME = "upisGodine_lista";
	public static final String UPISGODINE_LISTA_TITLE = "Lista-Upisni list u ak.godini na VU";
	public static final String UPISGODINE_LISTA_MENU = "Lista-Upisni list u ak.godini na VU";
	public static final String UPISGODINE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpisGodineListaFrame";
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Organizacijska jedinica";
	public static final String ORGJED_MENU = "Organizacijska jedinica";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Organizacijska jedinica";
	public static final String ORGJED_LISTA_MENU = "Lista-Organizacijska jedinica";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	public static final String ELUSTNAST_NAME = "elUstNast";
	public static final String ELUSTNAST_TITLE = "Element ustroja nastave";
	public static final String ELUSTNAST_MENU = "Element ustroja nastave";
	public static final String ELUSTNAST_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastFrame";
	public static final String ELUSTNAST_LISTA_NAME = "elUstNast_lista";
	public static final String ELUSTNAST_LISTA_TITLE = "Lista-Element ustroja nastave";
	public static final String ELUSTNAST_LISTA_MENU = "Lista-Element ustroja nastave";
	public static final String ELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastListaFrame";
	
	protected PrelazVUForm prelazVUForm;
	
	@Override
	protected void init() {
		// The assignment precedes the binds because every bindLookup below passes
		// this.prelazVUForm; reordering would hand them null.
		prelazVUForm = new PrelazVUForm(this);
		addForm(prelazVUForm);
		addFrameComponent(prelazVUForm);
		bindList(PRELAZVU_LISTA_NAME, PRELAZVU_LISTA_TITLE, PRELAZVU_LISTA_CLASS);
		
		// The two arrays are identical and list two fields, "F.JMBAG" and "F.sifVU", in the same
		// order.
		Object[] bfFkStudVU = {"F.JMBAG", "F.sifVU"};
		Object[] bfPkStudVU = {"F.JMBAG", "F.sifVU"};
		
		// Both arrays hold only "F.sifUpGod".
		Object[] bfFkUpisGodine = {"F.sifUpGod"};
		Object[] bfPkUpisGodine = {"F.sifUpGod"};
		
		// This is the only pair in the file whose names differ entirely: the form's "F.sifVUPrel"
		// stands opposite "F.sifOrgJed", so the form's field is not named after the OrgJed target.
		Object[] bfFkOrgJed = {"F.sifVUPrel"};
		Object[] bfPkOrgJed = {"F.sifOrgJed"};

		// Both arrays hold only "F.oznElUstNast".
		Object[] bfFkElUstNast = {"F.oznElUstNast"};
		Object[] bfPkElUstNast = {"F.oznElUstNast"};
		
		// Every target below follows the same pattern, a free lookup on its edit frame then a grid
		// lookup on its list frame, with identical form and arrays in both calls.
		bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS, this.prelazVUForm, bfFkStudVU, bfPkStudVU);
		bindLookup("Lookup grid", STUDVU_LISTA_TITLE, STUDVU_LISTA_NAME, STUDVU_LISTA_MENU, STUDVU_LISTA_CLASS, this.prelazVUForm, bfFkStudVU, bfPkStudVU);
		
		bindLookup("Lookup free", UPISGODINE_TITLE, UPISGODINE_NAME, UPISGODINE_MENU, UPISGODINE_CLASS, this.prelazVUForm, bfFkUpisGodine, bfPkUpisGodine);
		bindLookup("Lookup grid", UPISGODINE_LISTA_TITLE, UPISGODINE_LISTA_NAME, UPISGODINE_LISTA_MENU, UPISGODINE_LISTA_CLASS, this.prelazVUForm, bfFkUpisGodine, bfPkUpisGodine);
		
		bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, this.prelazVUForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, this.prelazVUForm, bfFkOrgJed, bfPkOrgJed);
		
		bindLookup("Lookup free", ELUSTNAST_TITLE, ELUSTNAST_NAME, ELUSTNAST_MENU, ELUSTNAST_CLASS, this.prelazVUForm, bfFkElUstNast, bfPkElUstNast);
		bindLookup("Lookup grid", ELUSTNAST_LISTA_TITLE, ELUSTNAST_LISTA_NAME, ELUSTNAST_LISTA_MENU, ELUSTNAST_LISTA_CLASS, this.prelazVUForm, bfFkElUstNast, bfPkElUstNast);
	}
}
