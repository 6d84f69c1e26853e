/*
 * Single-record form for VrRazmjenaML2Wrapper using the wrapper's default ordering, laid out like
 * VrProgramLLMLForm without the combo boxes. F.sifVrRazmjena comes first, then the first ML field
 * with its own label, a rule and a heading. Each remaining ML field follows on its own row, and
 * every ML field is enabled for input, update and query.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.stud.VrRazmjenaML2Wrapper;

import java.util.List;

public class VrRazmjenaMLForm extends MLForm {
		
    protected VrRazmjenaML2Wrapper vrRazmjena;

    public VrRazmjenaMLForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }    

	public void setDefaultWrapper() {
	    setWrapper(this.vrRazmjena = new VrRazmjenaML2Wrapper());
	    this.vrRazmjena.setDefaultOrderBy();
	}
	
    public void setDefaultFormFields() {

    	// One-entry length array, set before definirajMLListe is called.
    	setDefaultFormFieldLengths(new int[] {45});
        definirajMLListe();

        FormField sifVrRazmjenaFF = new TextFormField("F.sifVrRazmjena", "Šifra vrste razmjene", "", 2, this);
        addFormField(sifVrRazmjenaFF, this.vrRazmjena.sifVrRazmjena);

        simpleLayoutAddNewline();

        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
        
        // Entry 0 is added here; the loop below starts at 1 so it is not added twice.
        FormField defaultLangFF = (FormField)this.ffieldsML.get(0);
        WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
    	defaultLangFF.getPreLabel().setText("Naziv vrste razmjene");
        addFormField(defaultLangFF, defaultLangWf);
        defaultLangFF.setInputEnabled(true);
        defaultLangFF.setUpdateEnabled(true);
        defaultLangFF.setQueryEnabled(true);                

        simpleLayoutAddNewline();
        addGraphicLine(3, 2, 60);        
        simpleLayoutAddNewline(2);
        dodajNaslovOstalihJezika(4, 11, 25, "Naziv vrste razmjene na ostalim jezicima");

        // Index i picks matching entries from ffieldsML and getWfieldsML, so wfieldsML needs at
        // least as many entries.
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
