/*
 * Single-record form for VrNagradaVUMLWrapper rows. The wrapper is built with an expand constraint
 * that attaches the /vrNagradaVU/orgJed/genOrgJed path. Its language sub-wrapper gets a separate
 * constraint that detaches a path below nazVrNagradaVU. The first row holds F.sifVU and the two
 * name fields, and the second row holds F.sifVrNagrada with the first ML field. A rule and a
 * heading follow, then each remaining ML field on its own row. Before insert and before query, the
 * three VU fields are filled from Globals.temUstanova and focus moves to F.sifVrNagrada.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.stud.VrNagradaVUMLWrapper;

import java.util.List;

public class VrNagradaVUMLForm extends MLForm {
	
    protected VrNagradaVUMLWrapper vrNagradaVU;

    public VrNagradaVUMLForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();

    }    

	public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/vrNagradaVU/orgJed/genOrgJed");
	    // Anonymous subclass: each getLanguageWrapperExpandConstraint call returns a new
	    // constraint with only the detach pattern set, replacing the wrapper's own version of that
	    // method.
	    this.vrNagradaVU = new VrNagradaVUMLWrapper(rwec) {
	        protected RowWrapperExpandConstraint getLanguageWrapperExpandConstraint() {
	            RowWrapperExpandConstraint rwecLangWrapper = new RowWrapperExpandConstraint();
	            rwecLangWrapper.setDetachPattern("/nazVrNagradaVU/vrNagradaVU/*");
	            return rwecLangWrapper;
	        }
        };
	    setWrapper(this.vrNagradaVU);
	    
	    // Rows sort by sifVU, then sifVrNagrada, then nazML_0.
	    wrapper.setOrderBy(new WrapperField[]{this.vrNagradaVU.sifVU, this.vrNagradaVU.sifVrNagrada, this.vrNagradaVU.nazML_0});
	    
	}

    public void setDefaultFormFields() {

        // One-entry length array, set before definirajMLListe is called.
        int[] ffLengths = {52};
        setDefaultFormFieldLengths(ffLengths);
       
        definirajMLListe();

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, this.vrNagradaVU.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");

        // Empty pre-label: the tooltip and the report long name carry the field's name instead.
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 35, this);
        addFormField(orgJedNazOrgJedFF, this.vrNagradaVU.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
        orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv VU");

        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 16, this);
        addFormField(orgJedNazGenOrgJedFF, this.vrNagradaVU.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
        

        // Starts the second row, which holds F.sifVrNagrada and the first ML field.
        simpleLayoutAddNewline();
        
        FormField sifVrNagradaFF = new TextFormField("F.sifVrNagrada", "Šifra i naziv", "", 4, this);
        addFormField(sifVrNagradaFF, this.vrNagradaVU.sifVrNagrada);
        sifVrNagradaFF.setDefaultToolTip("Šifra");
        
        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
        
        // Entry 0 of both ML lists sits beside F.sifVrNagrada with an empty label and is enabled
        // for input, update and query.
        FormField defaultLangFF = (FormField)this.ffieldsML.get(0);
        WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
    	defaultLangFF.getPreLabel().setText("");
        addFormField(defaultLangFF, defaultLangWf);
        defaultLangFF.setInputEnabled(true);
        defaultLangFF.setUpdateEnabled(true);
        defaultLangFF.setQueryEnabled(true);
        defaultLangFF.setDefaultToolTip("Opis vrste nagrade");


        simpleLayoutAddNewline();
        
        addGraphicLine(3, 5, 48);

        dodajNaslovOstalihJezika(4, 8, 48, "Nazivi vrste nagrade na ostalim jezicima");

        simpleLayoutAddNewline();
        simpleLayoutAddNewline();

        // Starts at index 1 because entry 0 is already added above; starting at 0 would add it
        // twice. Each further ML field gets its own row and the same three enable flags.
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

	/**
	 * Fills the same VU fields as beforeQuery. The check on the /vrNagradaVU/orgJed node is
	 * disabled only for that call and enabled again afterwards.
	 */
	@Override
	public void beforeInsert() {
	    disableCheckAreaNode("/vrNagradaVU/orgJed");
		beforeQuery();
		enableCheckAreaNode("/vrNagradaVU/orgJed");
	}
        
    /**
     * Sets F.sifVU and both name fields from Globals.temUstanova.sifOrgJed, nazOrgJed and
     * genOrgJed.nazOrgJed. Only after those three setValue calls does it call wrapperToForm, and
     * it leaves focus on F.sifVrNagrada.
     */
    @Override
    public void beforeQuery() {
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        wrapperToForm();
        moveFocus(getFormField("F.sifVrNagrada"));
    }
    
}
