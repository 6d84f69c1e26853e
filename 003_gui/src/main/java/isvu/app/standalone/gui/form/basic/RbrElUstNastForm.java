/*
 * Single-record form over RbrElUstNastWrapper showing oznElUstNast, rbr and nazRbrElUstNast. The
 * element field depends on the GUI version: version 1 gets a code text field plus a field showing
 * elustNast.nazElUstNast, and any other version gets one combo box. The constructor sets the
 * wrapper first because every field binds to its columns. Insert, change and delete through the
 * root actions are refused.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.RbrElUstNastWrapper;

public class RbrElUstNastForm extends FreeForm {
	
	protected RbrElUstNastWrapper rbrElUstNast;

	public RbrElUstNastForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(rbrElUstNast = new RbrElUstNastWrapper());
		rbrElUstNast.setDefaultOrderBy();
	}	

	public void setDefaultFormFields() {
		// Version 1 uses two text fields: the code itself, and the name from the joined elustNast
		// wrapper. The second has an empty label and is explained only by its tooltip.
		if (GUIApplicationContext.getGuiVersion() == 1) {   
			FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave","", 2, this);
			addFormField(oznElUstNastFF, rbrElUstNast.oznElUstNast);
			oznElUstNastFF.setDefaultToolTip("Oznaka");
			FormField elustNastNazElUstNastFF = 
				new TextFormField("F.elustNastNazElUstNast", "", "", 20, this);
			addFormField(elustNastNazElUstNastFF, rbrElUstNast.elustNast.nazElUstNast);
			elustNastNazElUstNastFF.setDefaultToolTip("Naziv");
		} else {
			// The combo box lists elustNast.oznElUstNast with nazElUstNast, sorted ascending by
			// code. The chosen code is stored in rbrElUstNast.oznElUstNast, the same column the
			// version 1 text field binds.
			ComboBoxFormField oznElUstNastFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.oznElUstNast", "Element ustroja nastave", "", 16, 
					rbrElUstNast.elustNast.oznElUstNast, rbrElUstNast.elustNast.nazElUstNast, false, true,
					new WrapperField[] {rbrElUstNast.elustNast.oznElUstNast}, new String[] {"ASC"}, null, this);
			addFormField(oznElUstNastFF, rbrElUstNast.oznElUstNast);
			oznElUstNastFF.setDefaultToolTip("Oznaka i naziv <br>elementa ustroja nastave");
		}   
		simpleLayoutAddNewline();
		FormField rbrFF = new TextFormField("F.rbr", "Redni broj el. ustr. nastave","", 2, this);
		addFormField(rbrFF, rbrElUstNast.rbr);
		simpleLayoutAddNewline();
		FormField nazRbrElUstNastFF = new TextFormField("F.nazRbrElUstNast", "Naziv rbr. el. ustr. nastave","", 20, this);
		addFormField(nazRbrElUstNastFF, rbrElUstNast.nazRbrElUstNast);
		simpleLayoutAddNewline();				
	}

	/**
	 * Refuses the actions labelled "Unesi (F8)", "Izmijeni (F9)" and "Obriši (F3)". Every other
	 * action is decided by the superclass.
	 */
	@Override
	protected boolean isActionPermittedRoot(String action) {
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
			return false;
		return super.isActionPermittedRoot(action);
	}

}
