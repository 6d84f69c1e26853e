/*
 * Lists DozvDjelatPredGlavaWrapper rows in a grid, with the organisational unit name and a
 * person's first and last name reached through the wrapper's joined objects. The constructor
 * builds the wrapper, then binds five text columns to it, then calls addToForm. That order is
 * required because setDefaultFormFields dereferences dozvDjelatPredGlava, which stays null until
 * setDefaultWrapper assigns it.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.nasplan.DozvDjelatPredGlavaWrapper;

public class DozvDjelatPredGlavaListaForm extends GridForm {
    protected DozvDjelatPredGlavaWrapper dozvDjelatPredGlava;

    public DozvDjelatPredGlavaListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    /* Definicija row wrappera */
    public void setDefaultWrapper() {
        setWrapper(dozvDjelatPredGlava=new DozvDjelatPredGlavaWrapper());
        dozvDjelatPredGlava.setDefaultOrderBy();
        // The fetch list holds the wrapper itself plus the three joined columns shown by the name,
        // first-name and last-name fields.
        setFetchFields(new Object[] {dozvDjelatPredGlava,
                dozvDjelatPredGlava.orgJed.nazOrgJed,
                dozvDjelatPredGlava.allOsobaUstPub.allOsobaPub.imeOsoba,
                dozvDjelatPredGlava.allOsobaUstPub.allOsobaPub.prezOsoba});
    }


    /* Definicija form fieldova: */
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
        addFormField(sifVUFF , dozvDjelatPredGlava.sifVU);
        FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 16, this);
        addFormField(nazVUFF , dozvDjelatPredGlava.orgJed.nazOrgJed);
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Djelatnik", "", 4, this);
        addFormField(oznOsobaFF , dozvDjelatPredGlava.oznOsoba);
        FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 13, this);
        addFormField(imeOsobaFF , dozvDjelatPredGlava.allOsobaUstPub.allOsobaPub.imeOsoba);
        FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 16, this);
        addFormField(prezOsobaFF , dozvDjelatPredGlava.allOsobaUstPub.allOsobaPub.prezOsoba);
    }
}
