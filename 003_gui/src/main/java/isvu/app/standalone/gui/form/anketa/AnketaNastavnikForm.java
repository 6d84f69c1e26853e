/*
 * Shows one record at a time from AnketaNastavnikWrapper, joined to element/orgJed, orgJed, osoba
 * and kalendarAnketa, in the wrapper's default order. The constructor builds the wrapper, then the
 * fields, then calls addToForm. The fields form rows of code-and-name pairs, and
 * simpleLayoutAddNewline starts each new row. Before a query, the institution code and name are
 * filled from Globals.temUstanova, and focus moves to the survey code. Insert, change and delete
 * are refused when this is the root form.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.anketa.AnketaNastavnikWrapper;

public class AnketaNastavnikForm extends FreeForm {

    protected AnketaNastavnikWrapper anketaNastavnik;


    public AnketaNastavnikForm(FormFrame frame) {
        super(frame);
        //inicijalizacija freeformi
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {

        //init universe
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The fields reach element.orgJed, orgJed, osoba and kalendarAnketa only through these
        // paths. Dropping a path leaves the fields that read through it without a joined row.
        rwec.setAttachPattern(
                "/anketaNastavnik/element/orgJed|" +
                        "/anketaNastavnik/orgJed|" +
                        "/anketaNastavnik/osoba|" +
                        "/anketaNastavnik/kalendarAnketa");
        setWrapper(anketaNastavnik = new AnketaNastavnikWrapper(rwec));
        anketaNastavnik.setDefaultOrderBy();

    }

    public void setDefaultFormFields() {
        // The defining institution is read through the survey element (element.sifOrgJed). The
        // "Visoko učilište" row below uses the record's own sifOrgJed instead.
        FormField sifOrgJedDefiniraFF = new TextFormField("F.sifOrgJedDefinira", "Ustanova koja definira anketu", "",
                4, this);
        addFormField(sifOrgJedDefiniraFF, anketaNastavnik.element.sifOrgJed);
        sifOrgJedDefiniraFF.setDefaultToolTip("Šifra");
        // Name fields carry no label of their own and sit beside their code field. The tooltips
        // "Šifra" and "Naziv" tell the two apart.
        FormField nazOrgJedDefiniraFF = new TextFormField("F.nazOrgJedDefinira", "", "", 30, this);
        addFormField(nazOrgJedDefiniraFF, anketaNastavnik.element.orgJed.nazOrgJed);
        nazOrgJedDefiniraFF.setDefaultToolTip("Naziv");
        // Each call ends the current layout row, so every code stays on the same line as its name.
        simpleLayoutAddNewline();
        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 4, this);
        addFormField(sifOrgJedFF, anketaNastavnik.sifOrgJed);
        sifOrgJedFF.setDefaultToolTip("Šifra");
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
        addFormField(orgJedNazOrgJedFF, anketaNastavnik.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
        simpleLayoutAddNewline();
        FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Anketa", "", 4, this);
        addFormField(sifAnketaFF, anketaNastavnik.sifAnketa);
        sifAnketaFF.setDefaultToolTip("Šifra");
        FormField nazElementFF = new TextFormField("F.nazElement", "", "", 30, this);
        addFormField(nazElementFF, anketaNastavnik.element.nazElement);
        nazElementFF.setDefaultToolTip("Naziv");
        simpleLayoutAddNewline();
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, anketaNastavnik.akGodina);
        // The second year field is labelled "/", so the two year columns read as one range.
        FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
        addFormField(akGodina2FF, anketaNastavnik.akGodina2);
        simpleLayoutAddNewline();
        FormField oznElustNastFF = new TextFormField("F.oznElustNast", "OznElUstNast", "", 2, this);
        addFormField(oznElustNastFF, anketaNastavnik.oznElustNast, false);
        // The semester combo stores "1" or "2" and shows "Zimski" or "Ljetni", pairing them by
        // position in the two arrays.
        String[] values = {"1", "2"};
        String displayValues[] = {"Zimski", "Ljetni"};
        FormField rbrElUstNastFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.rbrElUstNast", "Semestar", "", 6, values, displayValues, "1", false, this);
        addFormField(rbrElUstNastFF, anketaNastavnik.rbrElUstNast);
        simpleLayoutAddNewline();
        // The survey dates come from the joined kalendarAnketa row, not from the survey record
        // itself.
        FormField datumOdFF = new TextFormField("F.datumOd", "Početak ankete", "", 9, this);
        addFormField(datumOdFF, anketaNastavnik.kalendarAnketa.datumOd);
        FormField datumDoFF = new TextFormField("F.datumDo", "Kraj ankete", "", 9, this);
        addFormField(datumDoFF, anketaNastavnik.kalendarAnketa.datumDo);
        simpleLayoutAddNewline();
        // The teacher's mark is on the record, while the first name and surname come through the
        // attached osoba path.
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Nastavnik", "", 5, this);
        addFormField(oznOsobaFF, anketaNastavnik.oznOsoba);
        oznOsobaFF.setDefaultToolTip("Oznaka osobe");
        FormField imeOsobaFF = new TextFormField("F.imeOsoba", "", "", 15, this);
        addFormField(imeOsobaFF, anketaNastavnik.osoba.imeOsoba);
        imeOsobaFF.setDefaultToolTip("Ime");
        FormField prezOsobaFF = new TextFormField("F.prezOsoba", "", "", 21, this);
        addFormField(prezOsobaFF, anketaNastavnik.osoba.prezOsoba);
        prezOsobaFF.setDefaultToolTip("Prezime");

    }

    /**
     * The institution code and name are set first, and wrapperToForm runs after them; focus then
     * moves to the survey code, the first field the user is expected to fill in. F.sifOrgJed and
     * F.orgJedNazOrgJed must exist under these names for the lookups to work.
     */
    public void beforeQuery() {
        setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
        wrapperToForm();
        moveFocus(getFormField("F.sifAnketa"));
    }

    /**
     * Only insert, change and delete are refused, matched by exact label; every other action is
     * decided by the superclass.
     */
    protected boolean isActionPermittedRoot(String action) {

        if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")
                || action.equals("Obriši (F3)"))
            return false;
        else
            return super.isActionPermittedRoot(action);
    }
}
