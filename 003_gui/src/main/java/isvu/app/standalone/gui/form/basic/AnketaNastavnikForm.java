/*
 * Builds a FreeForm that binds six text fields to direct members of one AnketaNastavnikWrapper,
 * each followed by a simpleLayoutAddNewline call. The constructor creates the wrapper before the
 * bindings read it and calls addToForm last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.AnketaNastavnikWrapper;

public class AnketaNastavnikForm extends FreeForm {

    /**
     * Null until setDefaultWrapper assigns it, and every binding below reads through it.
     */
    protected AnketaNastavnikWrapper anketaNastavnik;

// constructor
    
    public AnketaNastavnikForm(FormFrame frame) {
        super(frame);
        // Must run before setDefaultFormFields, which dereferences anketaNastavnik.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
// setDefaultWrapper

    public void setDefaultWrapper() {
        setWrapper(anketaNastavnik = new AnketaNastavnikWrapper());
        anketaNastavnik.setDefaultOrderBy();
    }    

// setDefaultFormFields
    
    public void setDefaultFormFields() {
        
        FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this);
        addFormField(sifAnketaFF, anketaNastavnik.sifAnketa);
        simpleLayoutAddNewline();

        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 4, this);
        addFormField(sifOrgJedFF, anketaNastavnik.sifOrgJed);
        simpleLayoutAddNewline();
        
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, anketaNastavnik.akGodina);
        simpleLayoutAddNewline();

        // oznElustNast and oznOsoba both carry the caption "Oznaka" and differ only by their "F."
        // names.
        FormField oznElustNastFF = new TextFormField("F.oznElustNast", "Oznaka", "", 2, this);
        addFormField(oznElustNastFF, anketaNastavnik.oznElustNast);
        simpleLayoutAddNewline();

        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
        addFormField(rbrElUstNastFF, anketaNastavnik.rbrElUstNast);
        simpleLayoutAddNewline();

        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka", "", 5, this);
        addFormField(oznOsobaFF, anketaNastavnik.oznOsoba);
        simpleLayoutAddNewline();
        
    // setDefaultFormFields
    }
    
// class AnketaNastavnikForm
}
