/*
 * Builds a grid list form over DiplStudIzborGlavaWrapper rows. The constructor sets up the wrapper
 * with an attach pattern and a fetch list, binds text fields and one combo box to its columns,
 * then calls addToForm. Several fields reach through the stud and smjer relations, so those
 * relations must be in the fetch list for their columns to be shown.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.DiplStudIzborGlavaWrapper;

public class DiplStudIzborGlavaListaForm extends GridForm {
    protected DiplStudIzborGlavaWrapper diplStudIzborGlava;

    public DiplStudIzborGlavaListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pipe-separated paths name the row itself, the organisation unit under smjer, and the
        // student relation. These are the relations whose columns appear in the fetch list and the
        // form fields below.
        rwec.setAttachPattern("/diplStudIzborGlava|/diplStudIzborGlava/smjer/orgJed|/diplStudIzborGlava/stud");
        setWrapper(diplStudIzborGlava = new DiplStudIzborGlavaWrapper(rwec));
        // Student OIB, first and last name, and the smjer and organisation-unit names are fetched
        // here because the OIB, imeStud, prezStud, nazSmjer and nazVU fields are bound to exactly
        // these columns.
        setFetchFields(new Object[]{
            diplStudIzborGlava,
            diplStudIzborGlava.stud.OIB,
            diplStudIzborGlava.stud.imeStud,
            diplStudIzborGlava.stud.prezStud,
            diplStudIzborGlava.smjer.orgJed.nazOrgJed,
            diplStudIzborGlava.smjer.nazSmjer
        });
        diplStudIzborGlava.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, diplStudIzborGlava.sifVU);

        FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 26, this);
        addFormField(nazVUFF, diplStudIzborGlava.smjer.orgJed.nazOrgJed, false);

        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukt. studija", "", 4, this);
        addFormField(sifSmjerFF, diplStudIzborGlava.sifSmjer);

        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv elementa strukt. studija", "", 26, this);
        addFormField(nazSmjerFF, diplStudIzborGlava.smjer.nazSmjer);

        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
        addFormField(JMBAGFF, diplStudIzborGlava.JMBAG);

        FormField oibFF = new TextFormField("F.OIB", "OIB", "", 15, this);
        addFormField(oibFF, diplStudIzborGlava.stud.OIB);

        FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 20, this);
        addFormField(imeStudFF, diplStudIzborGlava.stud.imeStud);

        FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 20, this);
        addFormField(prezStudFF, diplStudIzborGlava.stud.prezStud);

        // The two arrays are parallel, ten entries each: "N" is shown as "Ne" and each digit as
        // the matching ordinal, for example "3" as "Treći".
        String[] values2 = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String[] displayValues2 = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};

        FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelan studij", "", 4, values2, displayValues2, "N", false, this);
        addFormField(paralelniStudijFF, diplStudIzborGlava.paralelniStudij);
    }
}
