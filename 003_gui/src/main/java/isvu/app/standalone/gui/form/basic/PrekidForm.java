/*
 * Builds a single-record form over a PrekidWrapper, with one text field per column of an
 * interruption-of-study record, each on its own line. The constructor runs three steps in a fixed
 * order. setDefaultWrapper creates and registers the wrapper. setDefaultFormFields then binds each
 * TextFormField to a column object reached through that wrapper. addToForm comes last, once all
 * fields are registered. Two fields, the rights-until date and the reason description, come from
 * the nested wrappers studStudijVU and razlogPrekid; the rest are the record's own columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PrekidWrapper;

public class PrekidForm extends FreeForm {

    /**
     * Set only by setDefaultWrapper, and it must be non-null before setDefaultFormFields runs,
     * since every binding there dereferences it.
     */
    protected PrekidWrapper       prekid;    

    public PrekidForm(FormFrame ff) {
        super(ff);

        // Must come before setDefaultFormFields: while prekid is still null, the first access to
        // prekid.JMBAG would throw NullPointerException.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        
    }
    
    public void setDefaultWrapper() {
        // Assigning inside the call makes the field and the form's wrapper the same object, so the
        // fields bound below read and write this instance.
        setWrapper(prekid = new PrekidWrapper());
        prekid.setDefaultOrderBy();
    }

    /**
     * Fields are added in display order, and each one is followed by simpleLayoutAddNewline so it
     * takes its own line; moving a block of three calls moves that field on screen.
     */
    public void setDefaultFormFields() {

        FormField formField;

        formField = new TextFormField("F.JMBAG", "Student", "", 7, this);
        addFormField(formField, prekid.JMBAG);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(formField, prekid.sifVU);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
        addFormField(formField, prekid.paralelniStudij);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.studStudijVUDatPravaDo", "Studentska prava na studiju do", "", 7, this);
        // Column of the nested studStudijVU wrapper, not of the interruption record itself.
        addFormField(formField, prekid.studStudijVU.datPravaDo);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(formField, prekid.akGodina);        
        simpleLayoutAddNewline();
        
        formField = new TextFormField("F.datumPoc", "Prekid studija: od", "", 7, this);
        addFormField(formField, prekid.datumPoc);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.datumKraj", "do", "", 7, this);
        addFormField(formField, prekid.datumKraj);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.sifRazlogPrekid", "Razlog prekida studija", "", 2, this);
        addFormField(formField, prekid.sifRazlogPrekid);                
        simpleLayoutAddNewline();
        
        formField = new TextFormField("F.razlogPrekidOpisRazlogPrekid", "Opis razloga prekida studija", "", 30, this);
        // Also taken through a nested wrapper, razlogPrekid, while the reason code just above is
        // the record's own column.
        addFormField(formField, prekid.razlogPrekid.opisRazlogPrekid);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 6, this);
        addFormField(formField, prekid.genBrojRjesenje);                
        simpleLayoutAddNewline();

        formField = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
        addFormField(formField, prekid.brojRjesenje);                
        simpleLayoutAddNewline();
        
        formField = new TextFormField("F.datRjesenje", "Datum rješenja", "", 7, this);
        addFormField(formField, prekid.datRjesenje);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.oznMiruje", "Mirovanje", "", 2, this);
        addFormField(formField, prekid.oznMiruje);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.komentar", "Komentar", "", 30, this);
        addFormField(formField, prekid.komentar);        
        simpleLayoutAddNewline();

        
    }
   
}
