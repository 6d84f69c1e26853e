/*
 * Defines the single-record form for AAIVrstaPovezanostWrapper: the code and name share one row,
 * followed by the podrzanaUISVU D/N flag. AAIParamVUVrPovezanostListaForm filters on this flag,
 * and its query selects only codes whose podrzanaUISVU is 'D'. Every field is bound after
 * setDefaultWrapper assigns the AAIVrstaPovezanost field, which all of them dereference.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.AAIVrstaPovezanostWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class AAIVrstaPovezanostForm extends FreeForm {

	protected AAIVrstaPovezanostWrapper AAIVrstaPovezanost;
	
	public AAIVrstaPovezanostForm(FormFrame parent) {
		super(parent);
		setDefaultWrapper();
		setDefaultFormFields();
		//we always end with
		addToForm();
	}

	public void setDefaultWrapper(){
		setWrapper(AAIVrstaPovezanost = new AAIVrstaPovezanostWrapper());
		AAIVrstaPovezanost.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields(){

		// The code field's label covers the whole pair, and the name field after it has an empty
		// label. Their tooltips are what tell the two fields apart.
		FormField sifVrPovezanostFF = new TextFormField("F.sifVrPovezanost", "Vrsta povezanosti", "", 3, this);
		addFormField(sifVrPovezanostFF,AAIVrstaPovezanost.sifVrPovezanost);
		sifVrPovezanostFF.setDefaultToolTip("Šifra vrste povezanosti");

   		FormField nazivPovezanostFF = new TextFormField("F.nazivPovezanost", "", "", 15, this);
		addFormField(nazivPovezanostFF,AAIVrstaPovezanost.nazivPovezanost);
		nazivPovezanostFF.setDefaultToolTip("Naziv vrste povezanosti");
		simpleLayoutAddNewline();
	
		FormField podrzanaUISVUFF;
		String[] podrzanaUISVUValues = {"D","N"};
		String[] podrzanaUISVUDisplayValues = {"Da","Ne"};
    	// Version 1 builds the plain combo with 2 as its fourth argument, while other versions use
    	// 3 and add accept and error icons paired with "D" and "N" by index. Both default to "N",
    	// and the icons are loaded only in the icon branch.
    	if (GUIApplicationContext.getGuiVersion() == 1)
    		podrzanaUISVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        			"F.podrzanaUISVU",
        			"Podržana u ISVU?","",2,podrzanaUISVUValues,podrzanaUISVUDisplayValues,"N",false,this);
		else {
			ImageIcon iconPodrzanaUISVU1 = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon iconPodrzanaUISVU2 = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			podrzanaUISVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        			"F.podrzanaUISVU",
        			"Podržana u ISVU?","",3,podrzanaUISVUValues,podrzanaUISVUDisplayValues,
	    			new Icon[]{iconPodrzanaUISVU1,iconPodrzanaUISVU2},"N",false,false,this);
		}
    	
		// The tooltip is set on the result of either branch. Its text is joined from four pieces
		// with <br> between them.
		podrzanaUISVUFF.setDefaultToolTip(
				"Kroz ISVU je moguće održavanje " +
				"<br> (kreiranje, izmjena, brisanje) " +
				"<br> elektroničkih identiteta " +
				"<br> s temeljnom povezanošću ove vrste.");
		
		addFormField(podrzanaUISVUFF,AAIVrstaPovezanost.podrzanaUISVU);

	}
	
	
}
