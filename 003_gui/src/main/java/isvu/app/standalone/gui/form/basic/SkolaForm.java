/*
 * Shows one school in a free layout: code and name, predecessor school, school type, country and
 * place, and street. setDefaultWrapper builds a SkolaWrapper with an expand constraint whose
 * detach pattern names the predecessor-school and place paths. It orders results by school name.
 * setDefaultFormFields then binds fields to the school and to the nested skolaPreth and mjesto
 * wrappers, using simpleLayoutAddNewline to close each visual row. beforeInsert sets the type
 * combo to "S" before a new record is entered.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.SkolaWrapper;

/**
* Formular s podacima o školi.
*/
public class SkolaForm extends FreeForm {

    // definicija wrappera
    protected SkolaWrapper skola;


    /**
     * Wrapper setup must come before field setup, since the fields read skola and its nested
     * wrappers, and addToForm runs once all fields are bound.
     */
    public SkolaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    /** Metoda koja samo stvori i postavi wrapper.
     * Ova metoda može se prekrivati u izvedenim klasama.
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pattern joins two paths with "|": the predecessor school and the place. These are
        // the same nested wrappers whose nazSkola and nazMjesto fields are shown further down.
        rwec.setDetachPattern("/skola/skolaPreth/*|/skola/mjesto/*");
        setWrapper(skola = new SkolaWrapper(rwec));
        // wrapper is the inherited reference that setWrapper has just pointed at skola, so this
        // sorts the school list by name.
        wrapper.setOrderBy(new WrapperField[] {skola.nazSkola});
    }


    /** Metoda koja samo stvori i postavi form fieldove.
     * Ova metoda može se prekrivati u izvedenim klasama.
     */
    public void setDefaultFormFields() {
        // The label on the code field covers both the code and the name, because the name field
        // next to it has an empty label. The tooltips tell the two apart.
        FormField sifSkolaFF =
            new TextFormField("F.sifSkola", "Šifra i naziv škole", "", 6, this);
        addFormField(sifSkolaFF, skola.sifSkola);
        sifSkolaFF.setDefaultToolTip("Šifra");
        FormField nazSkolaFF =
            new TextFormField("F.nazSkola", "", "", 26, this);
        addFormField(nazSkolaFF, skola.nazSkola);
        nazSkolaFF.setDefaultToolTip("Naziv");
        simpleLayoutAddNewline();
        FormField sifSkolaPrethFF =
            new TextFormField("F.sifSkolaPreth", "Šifra i naziv škole prethodnice", "", 6, this);
        addFormField(sifSkolaPrethFF, skola.sifSkolaPreth);
        sifSkolaPrethFF.setDefaultToolTip("Šifra");
        FormField skolaPrethNazSkolaFF =
            new TextFormField("F.skolaPrethNazSkola", "", "", 26, this);
        addFormField(skolaPrethNazSkolaFF, skola.skolaPreth.nazSkola);
        skolaPrethNazSkolaFF.setDefaultToolTip("Naziv");
        // values and displayValues are matched by index, so "S" appears as "Srednja škola" and "V"
        // as "Visoko učilište"; their lengths must stay equal.
        String[] values = { "S", "V" };
        String[] displayValues = { "Srednja škola", "Visoko učilište" };
        FormField oznVrSkolaFF =
            ComboBoxFormFieldFactory.createComboBoxFormField("F.oznVrSkola", "Vrsta škole", "", 7, values, displayValues, "S", false, this);
        addFormField(oznVrSkolaFF, skola.oznVrSkola, false);
        simpleLayoutAddNewline();
        // Country code, postal code and place name share one row, and only the first of them
        // carries a label.
        FormField oznDrzavaFF =
            new TextFormField("F.oznDrzava", "Država i mjesto škole", "", 3, this);
        addFormField(oznDrzavaFF, skola.oznDrzava);
        oznDrzavaFF.setDefaultToolTip("Oznaka države");
        FormField postOznFF =
            new TextFormField("F.postOzn", "", "", 8, this);
        addFormField(postOznFF, skola.postOzn);
        postOznFF.setDefaultToolTip("Poštanska oznaka mjesta");
        FormField mjestoNazMjestoFF =
            new TextFormField("F.mjestoNazMjesto", "", "", 20, this);
        addFormField(mjestoNazMjestoFF, skola.mjesto.nazMjesto);
        mjestoNazMjestoFF.setDefaultToolTip("Naziv mjesta");
        simpleLayoutAddNewline();
        FormField ulicaBrFF =
            new TextFormField("F.ulicaBr", "Ulica i kućni broj", "", 33, this);
        addFormField(ulicaBrFF, skola.ulicaBr);
        simpleLayoutAddNewline();
    }


    /** Prije unosa postavlja vrstu škole na srednju školu ("S").
      */
    @Override
    public void beforeInsert()
    {
        // Sets the same "S" that the combo uses as its default when it is created, so every new
        // record starts with that type until the user changes it.
        setValue(getFormField("F.oznVrSkola"), "S");
    }
}
