/*
 * Edits one student's category on a study program for an academic year, shown as a pair of
 * consecutive years. The wrapper attaches the institution, student and study rows, so names appear
 * next to the codes. Before a query and before an insert, the institution comes from
 * Globals.temUstanova and the year pair from the current academic year for that institution.
 * afterFieldInput keeps the second year one above the first. The "Izmijeni (F9)" action is always
 * refused.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.basic.KategorijaStudSmjerWrapper;

/**
 * Klasa čini formu <code>KategorijaStudSmjerForm</code> koja se koristi za održavanje kategorija
 * studenata na studiju.
 *
 */

public class KategorijaStudSmjerForm extends FreeForm {

    /**
     * Created in setDefaultWrapper and read by the field bindings and by the hooks that prefill
     * values.
     */
    protected KategorijaStudSmjerWrapper kategorijaStudSmjer;

    /**
     * Konstruktor klase - forma <code>KategorijaStudSmjerForm</code>.
     *
     * @param parentFF  <code>FormFrame</code> za koji se veže forma.
     */
    public KategorijaStudSmjerForm(FormFrame parentFF) {
        super(parentFF);

        // Must run before setDefaultFormFields, whose bindings dereference kategorijaStudSmjer.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {

        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Attaches the institution and the student (both under studVU) and the study program, so
        // their names can be bound below.
        rwec.setAttachPattern("/kategorijaStudSmjer/studVU/orgJed|" +
                "/kategorijaStudSmjer/studVU/stud|/kategorijaStudSmjer/smjer");
        setWrapper(kategorijaStudSmjer = new KategorijaStudSmjerWrapper(rwec));
        kategorijaStudSmjer.setDefaultOrderBy();

    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, kategorijaStudSmjer.sifVU);
        // The code fields carry a label, while the name fields beside them have an empty label, so
        // tooltips tell "Šifra" and "Naziv" apart.
        sifVUFF.setDefaultToolTip("Šifra");
        FormField nazVUFF = new TextFormField("F.nazVU", "", "",  41, this);
        addFormField(nazVUFF, kategorijaStudSmjer.studVU.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv");
        // Ends the institution row; the next fields start on a new line.
        simpleLayoutAddNewline();
        // The report needs its own name here because the on-screen label is empty.
        nazVUFF.setUserDefinedReportLongName("Naziv VU");

        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
        addFormField(JMBAGFF, kategorijaStudSmjer.JMBAG);
        JMBAGFF.setDefaultToolTip("JMBAG");
        FormField imeStudFF = new TextFormField("F.imeStud", "", "", 18, this);
        addFormField(imeStudFF, kategorijaStudSmjer.studVU.stud.imeStud);
        imeStudFF.setDefaultToolTip("Ime");
        FormField prezStudFF = new TextFormField("F.prezStud", "", "", 19, this);
        addFormField(prezStudFF, kategorijaStudSmjer.studVU.stud.prezStud);
        prezStudFF.setDefaultToolTip("Prezime");
        simpleLayoutAddNewline();

        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Studij", "", 4, this);
        addFormField(sifSmjerFF, kategorijaStudSmjer.sifSmjer);
        sifSmjerFF.setDefaultToolTip("Šifra");
        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "", "", 41, this);
        addFormField(nazSmjerFF, kategorijaStudSmjer.smjer.nazSmjer);
        nazSmjerFF.setDefaultToolTip("Naziv");
        simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, kategorijaStudSmjer.akGodina);
        simpleLayoutAddSpaces(-1);
        FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
        addFormField(akGodina2FF, kategorijaStudSmjer.akGodina2);
        // The second year gets an empty report name; on screen it shows only "/" after the first
        // year.
        akGodina2FF.setUserDefinedReportLongName("");
        // Stored codes map by position to display texts: "T" to the 3% list and "D" to the 10%
        // list. The combo box defaults to "D".
        String[] values1 = {"T", "D"};
        String[] displayValues1 = {"3% najuspješnijih studenata na studiju", "10% najuspješnijih studenata na studiju"};
        FormField oznVrListaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznVrKategorija", "Vrsta liste", "", 25, values1, displayValues1, "D", false, this);
        addFormField(oznVrListaFF, kategorijaStudSmjer.oznVrKategorija);
    }

    @Override
    public void beforeQuery() {
        // Prefills the institution code and name from the global Globals.temUstanova.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        // Reads sifVU back through the field's wrapper field, so it depends on the setValue two
        // lines above having run first.
        int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
        setValue(getFormField("F.akGodina"), godina);
        // The second year is always the first plus one, for example 2023 and 2024.
        setValue(getFormField("F.akGodina2"), godina + 1);
        // Pushes the prefilled values to the displayed controls.
        wrapperToForm();
        // Focus goes to the student field, the first one not prefilled.
        moveFocus(getFormField("F.JMBAG"));
    }

    public void afterFieldInput() {
        // Acts only while focus is on the first year and it holds a value. Entering 2021 sets the
        // second year to 2022, and an empty first year leaves the second unchanged.
        if (isFocusedField("F.akGodina") && !kategorijaStudSmjer.akGodina.isNull())
            setValue(getFormField("F.akGodina2"), kategorijaStudSmjer.akGodina.getIntValue() + 1);
    }

    @Override
    public void beforeInsert() {
        // Disabled only while the prefill runs and re-enabled at the end, so the node is enabled
        // once the method returns.
        disableCheckAreaNode("/kategorijaStudSmjer/studVU/orgJed");
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
        setValue(getFormField("F.akGodina"), godina);
        setValue(getFormField("F.akGodina2"), godina + 1);
        wrapperToForm();
        wrapperToForm();
        moveFocus(getFormField("F.JMBAG"));
        enableCheckAreaNode("/kategorijaStudSmjer/studVU/orgJed");
    }


    /**
     * Metoda dozvoljava sve korisnicke akcije osim "Izmijeni (F9)".
     * @param akcija    naziv akcije za koju se provjerava dopuštenost.
     * @return          <code>true</code> ako je zadana akcija dopuštena, <code>false</code> ako nije.
     */
    @Override
    protected boolean isActionPermittedRoot(String akcija){
       // Compares the exact action caption, case-sensitively, and defers every other action to the
       // superclass check.
       if (akcija.equals("Izmijeni (F9)")) return false;
        return super.isActionPermittedRoot(akcija);
    }
}
