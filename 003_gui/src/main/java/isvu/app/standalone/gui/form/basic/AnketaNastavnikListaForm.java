/*
 * Sets up a GridForm over AnketaNastavnikWrapper records with the same six bindings, in the same
 * order, as AnketaNastavnikForm, but with no newline calls. setDefaultWrapper runs first so that
 * setDefaultFormFields finds the wrapper set, and addToForm follows the bindings.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.AnketaNastavnikWrapper;

public class AnketaNastavnikListaForm extends GridForm {

    protected AnketaNastavnikWrapper anketaNastavnik;

// constructor
    
    public AnketaNastavnikListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
// setDefaultWrapper

    public void setDefaultWrapper() {
        setWrapper(anketaNastavnik = new AnketaNastavnikWrapper());
        anketaNastavnik.setDefaultOrderBy();
        // Only the wrapper itself is listed, because every field below reads a direct member
        // rather than a nested object.
        setFetchFields(new Object[]{
            anketaNastavnik
        });
    }    

// setDefaultFormFields
    
    public void setDefaultFormFields() {
        
        FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this);
        addFormField(sifAnketaFF, anketaNastavnik.sifAnketa);
        
        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 4, this);
        addFormField(sifOrgJedFF, anketaNastavnik.sifOrgJed);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, anketaNastavnik.akGodina);

        FormField oznElustNastFF = new TextFormField("F.oznElustNast", "Oznaka", "", 2, this);
        addFormField(oznElustNastFF, anketaNastavnik.oznElustNast);

        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
        addFormField(rbrElUstNastFF, anketaNastavnik.rbrElUstNast);

        // The caption "Oznaka" repeats the one on oznElustNast, so only the "F." name tells the
        // two fields apart.
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka", "", 5, this);
        addFormField(oznOsobaFF, anketaNastavnik.oznOsoba);

    // setDefaultFormFields
    }
    
// class AnketaNastavnikListaForm
}
