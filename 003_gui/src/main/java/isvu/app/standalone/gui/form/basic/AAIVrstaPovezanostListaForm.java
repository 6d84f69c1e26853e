/*
 * Defines a grid form over AAIVrstaPovezanostWrapper rows with a code column, a name column and a
 * D/N combo column. The constructor sets up the wrapper first, then registers the columns bound to
 * that wrapper's fields, then calls addToForm, so the field step depends on the wrapper already
 * existing.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.AAIVrstaPovezanostWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class AAIVrstaPovezanostListaForm extends GridForm {

	/**
	 * Assigned in setDefaultWrapper and null until then, so setDefaultFormFields must run after
	 * it.
	 */
	protected AAIVrstaPovezanostWrapper AAIVrstaPovezanost;
	
	public AAIVrstaPovezanostListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(AAIVrstaPovezanost = new AAIVrstaPovezanostWrapper());
		AAIVrstaPovezanost.setDefaultOrderBy();
		// Only the main wrapper is listed as a fetch field, since no column reads a related
		// record.
		setFetchFields(new Object[] {AAIVrstaPovezanost});
	}
   
	public void setDefaultFormFields() {
        FormField sifVrPovezanostFF = new TextFormField("F.sifVrPovezanost", "Šifra", "", 8, this);
        addFormField(sifVrPovezanostFF, AAIVrstaPovezanost.sifVrPovezanost);
        sifVrPovezanostFF.setUserDefinedReportLongName("Šifra vrste povezanosti");
        		
        FormField nazivPovezanostFF = new TextFormField("F.nazivPovezanost", "Naziv vrste povezanosti", "", 25, this);
        addFormField(nazivPovezanostFF, AAIVrstaPovezanost.nazivPovezanost);
        
        // Stored codes and shown labels pair by index: D shows as Da and N as Ne.
        String[] values = new String[] {"D", "N"};
        String[] displayValues = new String[] {"Da", "Ne"};
        
   		FormField podrzanaUISVU;
   		
		// GUI version 1 gets the icon-less overload with numeric argument 2. Any other version
		// gets the icon overload with argument 15, pairing the accept icon with D and the error
		// icon with N. Both default to N.
		if(GUIApplicationContext.getGuiVersion() == 1) {
	    		podrzanaUISVU = ComboBoxFormFieldFactory.createComboBoxFormField("F.podrzanaUISVU",  "Podržana u ISVU?",
														 "", 2, values, displayValues, "N", false, this);
		} else {
    		ImageIcon yesIcon  = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    		ImageIcon noIcon  = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
	    			    	
			podrzanaUISVU = ComboBoxFormFieldFactory.createComboBoxFormField("F.podrzanaUISVU",  "Podržana u ISVU?",
								 "", 15, values, displayValues, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		}
   		addFormField(podrzanaUISVU, AAIVrstaPovezanost.podrzanaUISVU);
    }

}
