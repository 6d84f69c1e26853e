/*
 * A free-layout form for appeals concerning a PDS topic. It binds key fields, a parallel-study
 * selector, the obligation category and date, appeal and decision data, and the person and duty
 * who signed the decision. The wrapper is built first, then the fields are bound to it and added
 * to the form. The name and duty-title fields read columns of attached rows, so they depend on the
 * attach pattern.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.zavrsetakstudijpds.PdsTemaZalbaWrapper;

public class PdsTemaZalbaForm extends FreeForm {

    protected PdsTemaZalbaWrapper pdsTemaZalba;

    /**
     * Create the form.
     */

    public PdsTemaZalbaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Builds the wrapper and attaches the related obligation, duty and person rows whose columns
     * some fields display.
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // `duznost` supplies `nazDuznostM` for the duty-name field.
        rwec.setAttachPattern("/pdsTemaZalba|"
                + "/pdsTemaZalba/studObvezaPov|"
                + "/pdsTemaZalba/duznost|"
                + "/pdsTemaZalba/vOsobaPub");
        setWrapper(pdsTemaZalba = new PdsTemaZalbaWrapper(rwec));
        pdsTemaZalba.setDefaultOrderBy();
    }

    public void setDefaultFormFields(){
        FormField sifVUFF = new TextFormField("F.sifOrgJed", "Visoko u\u010dili\u0161te", "", 4, this);
        addFormField(sifVUFF, pdsTemaZalba.sifVU);

        FormField jmbagFF = new TextFormField("F.JMBAG", "Student", "", 10, this);
        addFormField(jmbagFF, pdsTemaZalba.JMBAG);

        // `values` and `displayValues` pair up by index. "N" shows as "Ne" and "3" shows as
        // "Treći", so both arrays must keep the same length and order.
        String values[] = { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
        String displayValues[] = { "Ne", "Prvi", "Drugi", "Tre\u0107i", "\u010cetvrti", "Peti", "\u0160esti", "Sedmi", "Osmi", "Deveti" };
        // "N" is given as the default selection.
        FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij",
                "Paralelni studij", "", 3, values, displayValues, "N", false, this);
        addFormField(paralelniStudijFF, pdsTemaZalba.paralelniStudij);
        // The selector stays fixed on update, so the parallel-study value cannot be changed
        // through this form.
        paralelniStudijFF.setUpdateEnabled(false);

        simpleLayoutAddNewline();

        FormField sifKategorijaObvezeFF = new TextFormField("F.sifKategorijaObveze", "Kategorija obveze", "", 10, this);
        addFormField(sifKategorijaObvezeFF, pdsTemaZalba.sifKategorijaObveze);
        FormField datumObvezeFF = new TextFormField("F.datum", "Datum obveze", "", 8, this);
        addFormField(datumObvezeFF, pdsTemaZalba.datumObveze);

        simpleLayoutAddNewline();

        FormField datumZalbeFF = new TextFormField("F.datumZalbe", "Datum \u017ealbe", "", 8, this);
        addFormField(datumZalbeFF, pdsTemaZalba.datumZalbe);
        FormField brojZalbeFF = new TextFormField("F.brojZalbe", "Ur. broj \u017ealbe", "", 20, this);
        addFormField(brojZalbeFF, pdsTemaZalba.brojZalbe);

        simpleLayoutAddNewline();

        FormField datumOdlukeFF = new TextFormField("F.datumOdluke", "Datum odluke", "", 8, this);
        addFormField(datumOdlukeFF, pdsTemaZalba.datumOdluke);

        simpleLayoutAddNewline();

        FormField naslovOdlukeFF = new TextFormField("F.naslovOdluke", "Naslov odluke", "", 40, this);
        addFormField(naslovOdlukeFF, pdsTemaZalba.naslovOdluke);

        simpleLayoutAddNewline();

        // The signer's code is followed on the same row by first and last name. These are read
        // through `pdsTemaZalba.osoba`, not from the appeal row itself.
        FormField oznOsobaOdlukaFF = new TextFormField("F.oznOsobaOdluka", "Osoba potpisnik odluke", "", 8, this);
        addFormField(oznOsobaOdlukaFF, pdsTemaZalba.oznOsobaOdluka);

        FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 12, this);
        addFormField(imeOsobaFF, pdsTemaZalba.osoba.imeOsoba);

        FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 12, this);
        addFormField(prezOsobaFF, pdsTemaZalba.osoba.prezOsoba);

        simpleLayoutAddNewline();

        FormField sifDuznostOsobaOdlukaFF = new TextFormField("F.sifDuznostOsobaOdluka", "Du\u017enost potpisnika odluke", "", 5, this);
        addFormField(sifDuznostOsobaOdlukaFF, pdsTemaZalba.sifDuznostOsobaOdluka);

        // The empty label places the duty name directly beside the duty code.
        FormField nazDuznostFF = new TextFormField("F.nazDuznost", "", "", 15, this);
        addFormField(nazDuznostFF, pdsTemaZalba.duznost.nazDuznostM);

        simpleLayoutAddNewline();
    }
}
