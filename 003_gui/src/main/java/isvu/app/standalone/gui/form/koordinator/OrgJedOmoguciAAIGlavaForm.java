/*
 * Provides a single-record multi-language form for an org unit, showing its code and its name in
 * the default language. The anonymous wrapper subclass gives the language wrapper its own expand
 * constraint. Insert, update and delete are refused for every user. Before a query, the code and
 * name are filled from Globals.temUstanova.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.OrgJedMLWrapper;

import java.util.List;

public class OrgJedOmoguciAAIGlavaForm extends MLForm {

	protected OrgJedMLWrapper orgJed;

	public OrgJedOmoguciAAIGlavaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		
	}
	
    public void setDefaultWrapper() {

        RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
        // The main wrapper attaches the path from orgJed to nazOrgJed, and the language wrapper
        // below detaches the reverse path from nazOrgJed back to orgJed.
        rwec.setAttachPattern("/orgJed/nazOrgJed");
        
        orgJed=new OrgJedMLWrapper(rwec) {

            @Override
            protected RowWrapperExpandConstraint getLanguageWrapperExpandConstraint() {
                
                RowWrapperExpandConstraint rwecLangWrapper=new RowWrapperExpandConstraint();
                rwecLangWrapper.setDetachPattern("/nazOrgJed/orgJed/*");
                
                return rwecLangWrapper;
            }
        };
        
        setWrapper(orgJed);
        
        // Rows are ordered by the org unit name.
        wrapper.setOrderBy(new WrapperField[] {orgJed.nazOrgJed});
    }
	
    public void setDefaultFormFields() {
        
        // The length of 22 is set before definirajMLListe, after which ffieldsML is read.
        setDefaultFormFieldLengths(new int[] {22});
        
        definirajMLListe();
        
        FormField sifOrgJedFF=new TextFormField("F.sifOrgJed","Visoko učilište","",4,this);
        addFormField(sifOrgJedFF,orgJed.sifOrgJed);
        
        List wfieldsML=((RowWrapperML) wrapper).getWfieldsML();

        // Index 0 of ffieldsML and index 0 of wfieldsML are paired as the default-language name,
        // so both lists must be non-empty and index-aligned.
        FormField defaultLangFF=(FormField) ffieldsML.get(0);
        WrapperField defaultLangWf=(WrapperField) wfieldsML.get(0);
        
        defaultLangFF.getPreLabel().setText("");
        
        this.addFormField(defaultLangFF, defaultLangWf);
        // Input, update and query are each enabled explicitly for the default-language field.
        defaultLangFF.setInputEnabled(true);
        defaultLangFF.setUpdateEnabled(true);
        defaultLangFF.setQueryEnabled(true);

        simpleLayoutAddNewline();

    }
	
	@Override
	protected boolean isActionPermittedRoot(final String action)
	{
	// Unlike the grid forms, this refuses the three edit actions for every user and checks no
	// flag.
	if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
		return false;
	
	return super.isActionPermittedRoot(action);
	}
	
	@Override
    public void beforeQuery() {

        setValue(getFormField("F.sifOrgJed"),isvu.app.standalone.gui.util.Globals.temUstanova.sifOrgJed);
        // The field keyed "F.nazML_0" gets the institution name and "F.sifOrgJed" gets its code.
        setValue(getFormField("F.nazML_0"),    isvu.app.standalone.gui.util.Globals.temUstanova.nazOrgJed);
            
        wrapperToForm();
    }
}
