/*
 * Lists places of work in a grid, each with its parent institution, organisational unit and unit
 * type, shown as code and name. The wrapper has no expand constraint, so every column is bound
 * directly to a field of that wrapper. Only the wrapper itself is fetched.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.stud.MjestoRadaStudWrapper;

/**
 * Klasa čini standardni prikaz mjesta rada.
 *
 */
public class MjestoRadaStudListaForm extends GridForm {

    /**
     * Created in setDefaultWrapper, which runs before the columns are bound to it.
     */
    protected MjestoRadaStudWrapper mjestoRadaStud;

    /**
     * Konstruktor klase - standardni prikaz mjesta rada.
     *
     * @param parentFF  <code>FormFrame</code> za koji se veže forma.
     */
    public MjestoRadaStudListaForm(FormFrame parentFF) {
        super(parentFF);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {

        // No attach pattern is given here, unlike the other list forms, since no joined rows are
        // needed.
        setWrapper(mjestoRadaStud = new MjestoRadaStudWrapper());
        mjestoRadaStud.setDefaultOrderBy();

        // Fetches only the wrapper's own row, because every bound column belongs to it.
        setFetchFields(new Object[]{
                mjestoRadaStud
        });
    }

    public void setDefaultFormFields() {
        FormField sifMatOrgJedFF = new TextFormField("F.sifMatOrgJed", "Matično VU", "", 4, this);
        addFormField(sifMatOrgJedFF, mjestoRadaStud.sifMatOrgJed);

        FormField nazMatOrgJedFF = new TextFormField("F.nazMatOrgJed", "Naziv matičnog VU", "", 30, this);
        addFormField(nazMatOrgJedFF, mjestoRadaStud.nazMatOrgJed);

        FormField sifMjestoRadaFF = new TextFormField("F.sifMjestoRada", "Šifra mjesta rada", "", 4, this);
        addFormField(sifMjestoRadaFF, mjestoRadaStud.sifMjestoRada);

        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustrojbena jedinica", "", 4, this);
        addFormField(sifOrgJedFF, mjestoRadaStud.sifOrgJed);

        FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv ustrojbene jedinice", "", 30, this);
        addFormField(nazOrgJedFF, mjestoRadaStud.nazOrgJed);

        FormField sifVrOrgJedFF = new TextFormField("F.sifVrOrgJed", "Vrsta ustrojbene jedinice", "", 4, this);
        addFormField(sifVrOrgJedFF, mjestoRadaStud.sifVrOrgJed);

        // The field id is spelled "F.nazVrOrgjed" with a lowercase j, while the wrapper field is
        // nazVrOrgJed. Any lookup by id must use the spelling given here.
        FormField nazVrOrgjedFF = new TextFormField("F.nazVrOrgjed", "Naziv vrste ustrojbene jedinice", "", 20, this);
        addFormField(nazVrOrgjedFF, mjestoRadaStud.nazVrOrgJed);
    }
}
