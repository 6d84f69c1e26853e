/*
 * Builds a grid form over PredlozakEvidSkolarinaGlava that shows the table's sifVU, akGodina and
 * brojRata columns, plus nazOrgJed read through the related orgJed object. The wrapper is created
 * with an expand constraint and given a fetch list naming the wrapper itself and orgJed.nazOrgJed.
 * That is the one related column the grid binds. The four fields are then added, and addToForm is
 * called last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PredlozakEvidSkolarinaGlavaWrapper;

/** *******************************************************************
     * Description      : Grid form for table PredlozakEvidSkolarinaGlava. *
 ******************************************************************** */

public class PredlozakEvidSkolarinaGlavaListaForm extends GridForm {
 
    /** Model class of database table PredlozakEvidSkolarinaGlava. */
    protected PredlozakEvidSkolarinaGlavaWrapper predlozakEvidSkolarinaGlava;
 
    /** Constructor. */
    public PredlozakEvidSkolarinaGlavaListaForm(FormFrame frame) {
        super(frame);
 
        /* Setup fields for form. */
        setDefaultWrapper();
        setDefaultFormFields();
 
        /* Show UI components. */
        addToForm();
     }
 
    /** Setup model class for form. */
    public void setDefaultWrapper() {
        //  Detach the rows below orgJed from the expansion.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pattern is a path from the wrapper name through orgJed, and the trailing * matches
        // anything beneath orgJed.
        rwec.setDetachPattern("/predlozakEvidSkolarinaGlava/orgJed/*");
        // The constraint goes into the wrapper's constructor, so it must be fully set up before
        // this line; the single-record form for this table uses the no-argument constructor
        // instead.
        setWrapper(predlozakEvidSkolarinaGlava = new PredlozakEvidSkolarinaGlavaWrapper(rwec));

        predlozakEvidSkolarinaGlava.setDefaultOrderBy();
        setFetchFields(new Object[] {
            predlozakEvidSkolarinaGlava, 
            predlozakEvidSkolarinaGlava.orgJed.nazOrgJed,
        });
    }
 
  
    /** Setup UI components for form. */
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
          addFormField(sifVUFF, predlozakEvidSkolarinaGlava.sifVU);
          
        // Bound to the related orgJed object rather than to a column of this table, with an empty
        // second argument. It matches the orgJed.nazOrgJed entry in the fetch list.
        FormField nazVUFF = new TextFormField("F.nazOrgJed", "", "", 30, this);
          addFormField(nazVUFF, predlozakEvidSkolarinaGlava.orgJed.nazOrgJed);
        
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
          addFormField(akGodinaFF, predlozakEvidSkolarinaGlava.akGodina);
          
        FormField brojRataFF = new TextFormField("F.brojRata", "Broj rata", "", 2, this);
          addFormField(brojRataFF, predlozakEvidSkolarinaGlava.brojRata);
    
    }
    
}
