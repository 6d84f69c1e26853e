/*
 * Sets up a GridForm listing AnketaWrapper records together with their nested element data.
 * setDefaultWrapper creates the wrapper and names anketa and anketa.element as fetch fields.
 * setDefaultFormFields then binds plain text fields to each member, including the codes that
 * AnketaForm shows as combo boxes, and addToForm runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.AnketaWrapper;

import javax.swing.JTextArea;

public class AnketaListaForm extends GridForm {

    /**
     * Shared by both setup methods and null until setDefaultWrapper runs, so the constructor's
     * call order is required.
     */
    protected AnketaWrapper anketa;

// constructor
    
    public AnketaListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
// setDefaultWrapper

    public void setDefaultWrapper() {
        setWrapper(anketa = new AnketaWrapper());
        anketa.setDefaultOrderBy();
        // element is the only nested object listed, matching the bindings below, none of which
        // reach deeper than anketa.element.
        setFetchFields(new Object[]{
            anketa,
            anketa.element
        });
    }    

// setDefaultFormFields
    
    public void setDefaultFormFields() {
        
        FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this);
        addFormField(sifAnketaFF, anketa.sifAnketa);

        // tipElement has a column here but no field in AnketaForm.
        FormField elementTipElementFF = new TextFormField("F.elementTipElement", "Tip elementa", "", 2 , this);
        addFormField(elementTipElementFF, anketa.element.tipElement);

        // The four text areas repeat one argument pattern whose first, fifth and seventh numbers
        // step 3, 4, 5, 6 from one area to the next. Each value component is cast to JTextArea and
        // set to wrap at word boundaries.
        FormField elementNazElementFF = new TextAreaFormField(
                "F.elementNazElement", 
                "Naziv elementa ankete", 
                "", 
                3, 20, 7, 2, 3, 1, 3, 30, 31, 20, this);
        ((JTextArea)elementNazElementFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)elementNazElementFF.getValueComponent()).setLineWrap(true);
        addFormField(elementNazElementFF, anketa.element.nazElement);
        
        FormField elementOpisElementPrijeFF = new TextAreaFormField(
                "F.elementOpisElementPrije", 
                "Dodatni opis elementa ankete (ispis prije naziva ankete)", 
                "", 
                4, 20, 7, 2, 4, 1, 4, 30, 31, 20, this);
        ((JTextArea)elementOpisElementPrijeFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)elementOpisElementPrijeFF.getValueComponent()).setLineWrap(true);
        addFormField(elementOpisElementPrijeFF, anketa.element.opisElementPrije);

        FormField elementOpisElementPoslijeFF = new TextAreaFormField(
                "F.elementOpisElementPoslije", 
                "Dodatni opis elementa ankete (ispis nakon naziva ankete)", 
                "", 
                5, 20, 7, 2, 5, 1, 5, 30, 31, 20, this);
        ((JTextArea)elementOpisElementPoslijeFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)elementOpisElementPoslijeFF.getValueComponent()).setLineWrap(true);
        addFormField(elementOpisElementPoslijeFF, anketa.element.opisElementPoslije);

        FormField elementKomentarElementFF = new TextAreaFormField("F.elementKomentarElement", "Komentar", "", 6, 20, 7, 2, 6, 1, 6, 30, 31, 20, this);
        ((JTextArea)elementKomentarElementFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)elementKomentarElementFF.getValueComponent()).setLineWrap(true);
        addFormField(elementKomentarElementFF, anketa.element.komentarElement);

        FormField elementSifObjektProcjenaFF = new TextFormField("F.elementSifObjektProcjena", "Objekt procjene", "", 2, this);
        addFormField(elementSifObjektProcjenaFF, anketa.element.sifObjektProcjena);

        FormField elementSifOrgJedFF = new TextFormField("F.elementSifOrgJed", "Ustrojstvena jedinica", "", 4, this);
        addFormField(elementSifOrgJedFF, anketa.element.sifOrgJed);
        
        // vrIspitanik, grupaIspitanik, anonimna and objavljena show their raw stored codes in text
        // fields here, not the captions the edit form pairs them with.
        FormField vrIspitanikFF = new TextFormField("F.vrIspitanik", "Vrsta ispitanika", "", 2, this);
        addFormField(vrIspitanikFF, anketa.vrIspitanik);

        FormField grupaIspitanikFF = new TextFormField("F.grupaIspitanik", "Grupa ispitanika", "", 2, this);
        addFormField(grupaIspitanikFF, anketa.grupaIspitanik);
        
        FormField anonimnaFF = new TextFormField("F.anonimna", "Anketa anonimna", "", 2, this);
        addFormField(anonimnaFF, anketa.anonimna);
        
        FormField objavljenaFF = new TextFormField("F.objavljena", "Anketa je objavljena", "", 2, this);
        addFormField(objavljenaFF, anketa.objavljena);
        
    // setDefaultFormFields
    }
    
// class AnketaListaForm
}
