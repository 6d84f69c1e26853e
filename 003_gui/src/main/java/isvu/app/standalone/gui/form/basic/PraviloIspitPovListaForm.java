/*
 * Builds the grid form over PraviloIspitPovWrapper rows and binds a subset of the fields that
 * PraviloIspitPovForm shows. The constructor creates the wrapper and its fetch list, binds the
 * fields, then calls addToForm. setDefaultWrapper must run first because the bindings read through
 * praviloIspitPov.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloIspitPovWrapper;

/**
 * Forma koja prikazuje edite polja za PraviloIspitPov tablicu u tabličnom obliku.
 */
public class PraviloIspitPovListaForm extends GridForm {
    
    /**
     * Null until setDefaultWrapper assigns it.
     */
    protected PraviloIspitPovWrapper praviloIspitPov;
    
    /**
     * Kreira novu instancu PraviloIspitPovListaForm i postavlja je u FormFrame.
     */
    public PraviloIspitPovListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        setWrapper(praviloIspitPov = new PraviloIspitPovWrapper());
        praviloIspitPov.setDefaultOrderBy();
        // The fetch list names the row, its smjer and smjer.orgJed, the related wrappers that the
        // two orgJed fields below read through.
        setFetchFields(new Object[] {praviloIspitPov, praviloIspitPov.smjer, praviloIspitPov.smjer.orgJed});
    }
    
    public void setDefaultFormFields() {
        // No simpleLayoutAddNewline calls are made; fields are added in the order they are bound.
        FormField sifPraviloIspitPovFF = new TextFormField("F.sifPraviloIspitPov", "Šifra pravila", "", 4, this);
        addFormField(sifPraviloIspitPovFF, praviloIspitPov.sifPraviloIspitPov);
        
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, praviloIspitPov.sifVU);
        
        // Of the five orgJed fields in PraviloIspitPovForm, only sifGenOrgJed and nazOrgJed are
        // bound here; kratOrgJed, sifVrOrgJed and sifMatOrgJed are left out.
        FormField orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
        addFormField(orgJedSifGenOrgJedFF, praviloIspitPov.smjer.orgJed.sifGenOrgJed);
        
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
        addFormField(orgJedNazOrgJedFF, praviloIspitPov.smjer.orgJed.nazOrgJed);
        
        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra smjera", "", 4, this);
        addFormField(sifSmjerFF, praviloIspitPov.sifSmjer);
        
        FormField akGodinaOdFF = new TextFormField("F.akGodinaOd", "Akademska godina od", "", 4, this);
        addFormField(akGodinaOdFF, praviloIspitPov.akGodinaOd);
        
        FormField akGodinaDoFF = new TextFormField("F.akGodinaDo", "Akademska godina do", "", 4, this);
        addFormField(akGodinaDoFF, praviloIspitPov.akGodinaDo);
        
        // Both flag fields stay text fields with 2 as the fourth argument, as in the free form.
        FormField zaSveFF = new TextFormField("F.zaSve", "Pravilo se primjenjuje za sve studente", "", 2, this);
        addFormField(zaSveFF, praviloIspitPov.zaSve);
        
        FormField zaUpisaneOdAkGodinaFF = new TextFormField("F.zaUpisaneOdAkGodina", "Od akademske godine", "", 4, this);
        addFormField(zaUpisaneOdAkGodinaFF, praviloIspitPov.zaUpisaneOdAkGodina);
        
        FormField genRjesBrojIspitFF = new TextFormField("F.genRjesBrojIspit",
                "Generiraju se rješenja o broju ispita prilikom upisa", "", 2, this);
        addFormField(genRjesBrojIspitFF, praviloIspitPov.genRjesBrojIspit);
    }
    
} // end class
