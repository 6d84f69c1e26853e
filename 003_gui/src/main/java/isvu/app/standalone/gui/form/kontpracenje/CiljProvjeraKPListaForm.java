/*
 * Builds a grid form listing the goals attached to checks, together with fields from the related
 * check and goal records. The constructor runs wrapper setup, then field setup, then addToForm.
 * Field setup depends on that order, because every field is bound through ciljProvjeraKP, which
 * setDefaultWrapper assigns. Goal name, grading flag and priority come from the nested ciljKP
 * wrapper, while the other fields are the row's own columns.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.CiljProvjeraKPWrapper;

public class CiljProvjeraKPListaForm extends GridForm {

    /**
     * Assigned in setDefaultWrapper and read by setDefaultFormFields, so it is null until the
     * constructor's first step has run.
     */
    protected CiljProvjeraKPWrapper ciljProvjeraKP;

    public CiljProvjeraKPListaForm(FormFrame frame, String title)
    {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper()
    {   
    	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    	// Three paths separated by '|': the root, its provjeraKP child, and ciljKP reached through
    	// izvPredSemAGCiljKP. The fetch and form fields below use exactly these branches.
    	rwec.setAttachPattern("/ciljProvjeraKP|/ciljProvjeraKP/provjeraKP|/ciljProvjeraKP/izvPredSemAGCiljKP/ciljKP");
    	
        setWrapper(ciljProvjeraKP = new CiljProvjeraKPWrapper(rwec));
        // Writes the wrapper tree to standard output each time the form is built.
        System.out.println(wrapper.getWrapperTree());
        ciljProvjeraKP.setDefaultOrderBy();
        // Fetches the root wrapper together with the two nested wrappers named in the attach
        // pattern.
        setFetchFields(new Object[] {ciljProvjeraKP, ciljProvjeraKP.provjeraKP, ciljProvjeraKP.izvPredSemAGCiljKP.ciljKP});
    }

    public void setDefaultFormFields()
    {
        FormField sifCiljKPFF = new TextFormField("F.sifCiljKP", "Cilj", "", 4, this);
        addFormField(sifCiljKPFF, ciljProvjeraKP.sifCiljKP);
        
        FormField ciljKPNazCiljKPFF = new TextFormField("F.ciljKPNazCiljKP", "Naziv cilja kontinuiranog praćenja", "", 30, this);
        // Name, grading flag and priority are read through izvPredSemAGCiljKP.ciljKP, not from the
        // row itself.
        addFormField(ciljKPNazCiljKPFF, ciljProvjeraKP.izvPredSemAGCiljKP.ciljKP.nazCiljKP);
        
        FormField ciljKPRezultiraOcjenomFF = new TextFormField("F.ciljKPRezultiraOcjenom", "Rezultira ocjenom", "", 2, this);
        addFormField(ciljKPRezultiraOcjenomFF, ciljProvjeraKP.izvPredSemAGCiljKP.ciljKP.rezultiraOcjenom);
        
        FormField ciljKPPrioritetFF = new TextFormField("F.ciljKPPrioritet", "Prioritet dodjeljivanja", "", 2, this);
        addFormField(ciljKPPrioritetFF, ciljProvjeraKP.izvPredSemAGCiljKP.ciljKP.prioritet);
        
        FormField minBrojBodFF = new TextFormField("F.minBrojBod", "Minimalni broj bodova", "", 40, this);
        addFormField(minBrojBodFF, ciljProvjeraKP.minBrojBod);
        
        // The remaining seven fields are the columns that the temp variant of this form uses as
        // its key, together with sifCiljKP.
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, ciljProvjeraKP.sifPred);
        
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2 , this);
        addFormField(rbrIzvedbaFF, ciljProvjeraKP.rbrIzvedba);
        
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1 , this);
        addFormField(rbrElUstNastFF, ciljProvjeraKP.rbrElUstNast);
        
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, ciljProvjeraKP.akGodina);
        
        FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 2, this);
        addFormField(sifVrProvjeraFF, ciljProvjeraKP.sifVrProvjera);
        
        FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera", "Rbr. vrste provjere", "", 2, this);
        addFormField(rbrVrProvjeraFF, ciljProvjeraKP.rbrVrProvjera);
        
        FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera", "Redni broj održavanja", "", 2, this);
        addFormField(rbrOdrzProvjeraFF, ciljProvjeraKP.rbrOdrzProvjera);
        
    }
}
