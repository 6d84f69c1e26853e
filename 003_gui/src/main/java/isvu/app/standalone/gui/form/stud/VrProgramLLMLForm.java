/*
 * Single-record form for VrProgramLLML2Wrapper using the wrapper's default ordering.
 * F.sifVrProgramLL sits on the first row and the first ML field under it. Two D/N combo boxes
 * share the next row, followed by a rule, a heading and each remaining ML field on its own row.
 * Both combo boxes come from ComboBoxFormFieldFactory in one of two ways chosen by
 * GUIApplicationContext.getGuiVersion(). Version 1 uses the overload without icons, and any other
 * version passes the accept and error icons.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.stud.VrProgramLLML2Wrapper;

import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VrProgramLLMLForm extends MLForm {
	
    protected VrProgramLLML2Wrapper vrProgramLL;

    public VrProgramLLMLForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }    

	public void setDefaultWrapper() {
	    setWrapper(this.vrProgramLL = new VrProgramLLML2Wrapper());
	    this.vrProgramLL.setDefaultOrderBy();
	}
	
    public void setDefaultFormFields() {

    	// One-entry length array, set before definirajMLListe is called.
    	setDefaultFormFieldLengths(new int[] {45});
        definirajMLListe();

        FormField sifVrProgramLLFF = new TextFormField("F.sifVrProgramLL", "Šifra vrste programa", "", 2, this);
        addFormField(sifVrProgramLLFF, this.vrProgramLL.sifVrProgramLL);

        simpleLayoutAddNewline();

        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
        
        // Entry 0 of both ML lists goes on its own row with a fixed label and is enabled for
        // input, update and query; the loop at the end starts from 1 so it is not added twice.
        FormField defaultLangFF = (FormField)this.ffieldsML.get(0);
        WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
    	defaultLangFF.getPreLabel().setText("Naziv vrste programa");
        addFormField(defaultLangFF, defaultLangWf);
        defaultLangFF.setInputEnabled(true);
        defaultLangFF.setUpdateEnabled(true);
        defaultLangFF.setQueryEnabled(true);                

        simpleLayoutAddNewline();
        
        // Stored values D and N pair by index with the shown Da and Ne, and with yesIcon and
        // noIcon in the icon overload. Both combo boxes use the same arrays.
        String [] valuesON = {"D", "N"};
		String [] displayValuesON = {"Da", "Ne"};
		
		// Both icons are loaded whatever the GUI version, though only the non-1 branches use them.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
    	FormField aktivanVrProgramLLFF;
		// Version 1 gets the icon-free overload. Any other version gets the icon array and one
		// more false argument, and the numeric argument changes from 2 to 3.
		if(GUIApplicationContext.getGuiVersion()==1) {
	    	aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanVrProgramLL", "Aktivna vrsta programa", "", 2, valuesON, displayValuesON, "D", false, this);
		} else {
    		aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanVrProgramLL", "Aktivna vrsta programa", "", 3, valuesON, displayValuesON, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
		}
        addFormField(aktivanVrProgramLLFF, this.vrProgramLL.aktivanVrProgramLL);

        // Two spaces keep F.partnerMaticnoVU on the same row as F.aktivanVrProgramLL.
        simpleLayoutAddSpaces(2);

        FormField partnerMaticnoVUFF;
		if(GUIApplicationContext.getGuiVersion()==1) {
	    	partnerMaticnoVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.partnerMaticnoVU", "Odlazno VU moguće je navesti kao partnersku instituciju", "", 2, valuesON, displayValuesON, "D", false, this);
		} else {
	    	partnerMaticnoVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.partnerMaticnoVU", "Odlazno VU moguće je navesti kao partnersku instituciju", "", 3, valuesON, displayValuesON, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
		}
        addFormField(partnerMaticnoVUFF, this.vrProgramLL.partnerMaticnoVU);

        simpleLayoutAddNewline();        
        simpleLayoutAddNewline();        
         
        addGraphicLine(4, 2, 60);

        simpleLayoutAddNewline();

        dodajNaslovOstalihJezika(5, 11, 25, "Naziv vrste programa na ostalim jezicima");

        // Remaining ML fields, from index 1, each on its own row and enabled like entry 0.
        for(int i=1;i<this.ffieldsML.size();i++) {
        
        	FormField otherLangFF = (FormField)this.ffieldsML.get(i);        	
        	WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
            
        	addFormField(otherLangFF, otherLangWf);
            otherLangFF.setInputEnabled(true);
            otherLangFF.setUpdateEnabled(true);
            otherLangFF.setQueryEnabled(true);

            simpleLayoutAddNewline();

        }
        
    }

    
}
