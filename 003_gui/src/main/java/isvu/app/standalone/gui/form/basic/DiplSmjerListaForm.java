/*
 * Builds a grid list form over DiplSmjerWrapper rows. The constructor first prepares the wrapper
 * with an expand constraint, a default ordering and a fetch list. It then binds one form field per
 * column and finally calls addToForm. Most fields are plain text boxes. stoBira and izborZakljucen
 * are combo boxes that map stored codes to labels, and the izborZakljucen variant depends on the
 * GUI version reported by GUIApplicationContext.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.DiplSmjerWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DiplSmjerListaForm extends GridForm {
    /**
     * Assigned once in setDefaultWrapper and dereferenced by every binding in
     * setDefaultFormFields, so it is null until the wrapper step has run.
     */
    protected DiplSmjerWrapper diplSmjer;

    public DiplSmjerListaForm(FormFrame frame) {
        super(frame);
        // The wrapper step must come first, because setDefaultFormFields reads columns through
        // diplSmjer and would throw a NullPointerException if that field were still unset.
        // addToForm runs only after all fields are registered.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pattern is a pipe-separated list of relation paths under smjer. orgJed is not in it,
        // and its nazOrgJed column is both fetched and shown below.
        rwec.setDetachPattern("/diplSmjer/smjer/elUstNast|/diplSmjer/smjer/nadSmjer|/diplSmjer/smjer/strucniNaziv|/diplSmjer/smjer/tipSmjer");
        // Assigning inside the setWrapper call keeps the form's wrapper and the diplSmjer field
        // pointing at the same instance.
        setWrapper(diplSmjer = new DiplSmjerWrapper(rwec));
        diplSmjer.setDefaultOrderBy();
        // Besides the row itself, the fetch list names the smjer relation and the nested
        // organisation-unit name, which the nazVU and smjerNazSmjer fields are bound to.
        setFetchFields(new Object[]{
            diplSmjer,
            diplSmjer.smjer,
            diplSmjer.smjer.orgJed.nazOrgJed
        });
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, diplSmjer.sifVU);

        FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 31, this);
        addFormField(nazVUFF, diplSmjer.smjer.orgJed.nazOrgJed);

        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukt. studija", "", 4, this);
        addFormField(sifSmjerFF, diplSmjer.sifSmjer);

        FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv smjera", "", 30, this);
        addFormField(smjerNazSmjerFF, diplSmjer.smjer.nazSmjer);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, diplSmjer.akGodina);

        FormField rbrElUstNastIzborFF = new TextFormField("F.rbrElUstNastIzbor", "Izvodi se u", "", 4, this);
        addFormField(rbrElUstNastIzborFF, diplSmjer.rbrElUstNastIzbor);

        // The value and text arrays are parallel: the stored code at each index is shown as the
        // text at the same index, so "T" appears as "Tema".
        String[] valBiraVal = {"M", "T", "P"};
        String[] valBiraText = {"Mentor", "Tema", "Predmet"};
        FormField stoBiraFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.stoBira", "Izbor", "", 5, valBiraVal, valBiraText, "", true, this);
        addFormField(stoBiraFF, diplSmjer.stoBira);

        FormField kolicinaBiraFF = new TextFormField("F.kolicinaBira", "Količina bira", "", 4, this);
        addFormField(kolicinaBiraFF, diplSmjer.kolicinaBira);

        String[] valDaNe = {"D", "N"};
        String[] displayDaNe = {"Da", "Ne"};

        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        // GUI version 1 has no icons in the combo box
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField izborZakljucenFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.izborZakljucen", "Izbor zaključen", "", 2, valDaNe, displayDaNe, "N", false, this);
            addFormField(izborZakljucenFF, diplSmjer.izborZakljucen);
        } else {
            // Any other version uses the overload that also takes an icon array parallel to
            // valDaNe, so "D" gets yesIcon and "N" gets noIcon. It also uses a width of 3 instead
            // of 2.
            FormField izborZakljucenFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.izborZakljucen", "Izbor zaključen", "", 3, valDaNe, displayDaNe, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
            addFormField(izborZakljucenFF, diplSmjer.izborZakljucen);
        }
    }
}
