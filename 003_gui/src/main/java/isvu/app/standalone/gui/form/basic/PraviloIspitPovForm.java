/*
 * Builds the free-layout edit form for PraviloIspitPovWrapper rows, with each bound field on its
 * own line. The constructor makes the wrapper, binds the fields, then calls addToForm, and
 * setDefaultWrapper must come first because the bindings dereference praviloIspitPov. Besides the
 * row's own columns, five fields read through smjer.orgJed. Every field is a plain text field,
 * with no GUI-version switch and no combo.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloIspitPovWrapper;

/**
 * Forma koja sadrži edite polja za PraviloIspitPov tablicu.
 */
public class PraviloIspitPovForm extends FreeForm {
    
    /**
     * Assigned once in setDefaultWrapper. Before that it is null, so a binding made earlier would
     * throw NullPointerException.
     */
    protected PraviloIspitPovWrapper praviloIspitPov;
    
    /**
     * Kreira novu instancu PraviloIspitPovForm i postavlja je u FormFrame.
     */
    public PraviloIspitPovForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        // Built without a RowWrapperExpandConstraint, unlike the PotvrdaVU forms. The smjer.orgJed
        // columns are reached through the wrapper's own smjer member.
        setWrapper(praviloIspitPov = new PraviloIspitPovWrapper());
        praviloIspitPov.setDefaultOrderBy();
    }
    
    public void setDefaultFormFields() {
        // Each addFormField is paired with a simpleLayoutAddNewline, which stacks the fields one
        // per row. Removing one would put two fields on a line.
        FormField sifPraviloIspitPovFF = new TextFormField("F.sifPraviloIspitPov", "Šifra pravila", "", 4, this);
        addFormField(sifPraviloIspitPovFF, praviloIspitPov.sifPraviloIspitPov);
        
        simpleLayoutAddNewline();
        
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, praviloIspitPov.sifVU);
        
        simpleLayoutAddNewline();
        
        FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed", "Kratica ustroj. jed.", "", 4, this);
        // The five orgJed fields from here show the unit of the rule's smjer. Only
        // F.orgJedNazOrgJed has an empty label.
        addFormField(orgJedKratOrgJedFF, praviloIspitPov.smjer.orgJed.kratOrgJed);
        
        simpleLayoutAddNewline();
        
        FormField orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this);
        addFormField(orgJedSifVrOrgJedFF, praviloIspitPov.smjer.orgJed.sifVrOrgJed);
        
        simpleLayoutAddNewline();
        
        FormField orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
        addFormField(orgJedSifGenOrgJedFF, praviloIspitPov.smjer.orgJed.sifGenOrgJed);
        
        simpleLayoutAddNewline();
        
        FormField orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this);
        addFormField(orgJedSifMatOrgJedFF, praviloIspitPov.smjer.orgJed.sifMatOrgJed);
        
        simpleLayoutAddNewline();
        
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
        addFormField(orgJedNazOrgJedFF, praviloIspitPov.smjer.orgJed.nazOrgJed);
        
        simpleLayoutAddNewline();
        
        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra smjera", "", 4, this);
        addFormField(sifSmjerFF, praviloIspitPov.sifSmjer);
        
        simpleLayoutAddNewline();
        
        FormField akGodinaOdFF = new TextFormField("F.akGodinaOd", "Akademska godina od", "", 4, this);
        addFormField(akGodinaOdFF, praviloIspitPov.akGodinaOd);
        
        simpleLayoutAddNewline();
        
        FormField akGodinaDoFF = new TextFormField("F.akGodinaDo", "Akademska godina do", "", 4, this);
        addFormField(akGodinaDoFF, praviloIspitPov.akGodinaDo);
        
        simpleLayoutAddNewline();
        
        // zaSve and genRjesBrojIspit are text fields with 2 as the fourth argument, the value
        // PotvrdaVUForm uses for its D/N text fallbacks.
        FormField zaSveFF = new TextFormField("F.zaSve", "Pravilo se primjenjuje za sve studente", "", 2, this);
        addFormField(zaSveFF, praviloIspitPov.zaSve);
        
        simpleLayoutAddNewline();
        
        FormField zaUpisaneOdAkGodinaFF = new TextFormField("F.zaUpisaneOdAkGodina", "Od akademske godine", "", 4, this);
        addFormField(zaUpisaneOdAkGodinaFF, praviloIspitPov.zaUpisaneOdAkGodina);
        
        simpleLayoutAddNewline();
        
        FormField genRjesBrojIspitFF = new TextFormField("F.genRjesBrojIspit",
                "Generiraju se rješenja o broju ispita prilikom upisa", "", 2, this);
        addFormField(genRjesBrojIspitFF, praviloIspitPov.genRjesBrojIspit);
        
        simpleLayoutAddNewline();
    }
    
} // end class
