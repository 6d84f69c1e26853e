/*
 * Builds an editable single-record form for a DiplTemaPrijedlogSmjerWrapper row, laying out code
 * and name pairs for sifVU, sifSmjer and the mentor (oznOsoba with imeOsoba and prezOsoba), then
 * rbrTema. The constructor creates the wrapper first, binds the fields to its columns next, and
 * calls addToForm last. Every binding reads the diplTemaPrijedlogSmjer field, so that order is
 * required. The name shown beside each code comes from a related wrapper reached through smjer or
 * diplTema.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.DiplTemaPrijedlogSmjerWrapper;

//! Definicija klase forme prijedloga teme diplomskog rada po smjeru.
public class DiplTemaPrijedlogSmjerForm extends FreeForm {
    /**
     * Set once by setDefaultWrapper and also handed to setWrapper, so the form and its fields
     * share this one wrapper instance.
     */
    protected DiplTemaPrijedlogSmjerWrapper diplTemaPrijedlogSmjer;

    //! Konstruktor.
    public DiplTemaPrijedlogSmjerForm(FormFrame frame) {
        super(frame);
        // Must run before setDefaultFormFields, because every addFormField call dereferences
        // diplTemaPrijedlogSmjer, which is null until this assigns it; swapping the two calls
        // throws NullPointerException.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Each nested column bound in setDefaultFormFields lies under one of these "|"-separated
        // paths: nazOrgJed under /smjer/orgJed, nazSmjer under /smjer, and imeOsoba and prezOsoba
        // under /diplTema/osobaUst/osoba.
        rwec.setAttachPattern("/diplTemaPrijedlogSmjer/diplTema|/diplTemaPrijedlogSmjer/diplTema/osobaUst/osoba|/diplTemaPrijedlogSmjer/smjer/orgJed|/diplTemaPrijedlogSmjer/smjer");

        diplTemaPrijedlogSmjer =
                new DiplTemaPrijedlogSmjerWrapper(rwec);
        setWrapper(diplTemaPrijedlogSmjer);

        diplTemaPrijedlogSmjer.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {

        FormField sifVUFF =
                new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te",
                "", 4, this);
        addFormField(sifVUFF, diplTemaPrijedlogSmjer.sifVU);
        
        FormField nazVUFF =
                new TextFormField("F.nazVU", "",
                "", 30, this);
        addFormField(nazVUFF, diplTemaPrijedlogSmjer.smjer.orgJed.nazOrgJed);
        // Each simpleLayoutAddNewline ends a visual row, so a code field and the unlabelled name
        // field after it share one line.
        simpleLayoutAddNewline();

        FormField sifSmjerFF =
                new TextFormField("F.sifSmjer", "Element strukt. studija",
                "", 4, this);
        addFormField(sifSmjerFF, diplTemaPrijedlogSmjer.sifSmjer);

        FormField nazSmjerFF =
                new TextFormField("F.nazSmjer", "",
                "", 30, this);
        addFormField(nazSmjerFF, diplTemaPrijedlogSmjer.smjer.nazSmjer);
        simpleLayoutAddNewline();

        FormField oznOsobaFF =
                new TextFormField("F.oznOsoba", "Mentor",
                "", 5, this);
        addFormField(oznOsobaFF, diplTemaPrijedlogSmjer.oznOsoba);

        FormField imeOsobaFF =
                new TextFormField("F.imeOsoba", "",
                "", 7, this);
        addFormField(imeOsobaFF, diplTemaPrijedlogSmjer.diplTema.osobaUst.osoba.imeOsoba);

        FormField prezOsobaFF =
                new TextFormField("F.prezOsoba", "",
                "", 7, this);
        addFormField(prezOsobaFF, diplTemaPrijedlogSmjer.diplTema.osobaUst.osoba.prezOsoba);
        simpleLayoutAddNewline();

        FormField rbrTemaFF =
                new TextFormField("F.rbrTema", "Rbr. teme",
                "", 2, this);
        addFormField(rbrTemaFF, diplTemaPrijedlogSmjer.rbrTema);
        simpleLayoutAddNewline();
    }
}
