/*
 * Builds a multi-language form for nationality records: a code field, the default-language name on
 * its own row, then a headed block with one name field per other language. Form fields from the
 * inherited ffieldsML list are paired by index with the wrapper's getWfieldsML list, and every
 * language field is opened for input, update and query.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.NarodMLWrapper;

import java.util.List;

public class NarodMLForm extends MLForm {

    /**
     * Konstruktor klase <code>NarodMLForm</code>.
     * @param formOwner
     */
    public NarodMLForm(FormFrame formOwner) {
        super(formOwner);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    protected NarodMLWrapper narod;

    /**
     * Postavlja podrazumijevanu vrijednost polja <code>wrapper</code>.
     */
    public void setDefaultWrapper() {
        setWrapper(narod = new NarodMLWrapper());
        narod.setDefaultOrderBy();
    }

    /**
     * Postavlja podrazumijevane komponente forme.
     */
    public void setDefaultFormFields() {
        //** Globalna podešavanja **
        setDefaultFormFieldLengths(new int[] {40});
        // This must run before ffieldsML is read below. Both loops index into that list.
        definirajMLListe();

        //sifNarod
        FormField sifNarodFF = new TextFormField
                ("F.sifNarod", "Šifra nacionalnosti", "", 4, this);
        addFormField(sifNarodFF, narod.sifNarod);

        simpleLayoutAddNewline();

        //** Prva ML kategorija (pod.lang) - može biti malo drugačijeg ispisa **
        List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();

        //---Kategorija 1---
        //podrazumijevano lang
        FormField defaultLangFF = (FormField)ffieldsML.get(0);
        // ffieldsML and wfieldsML are paired by position. Index 0 is the default language, so it
        // gets its own label here, and wfieldsML needs at least as many entries as ffieldsML or
        // get throws.
        WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
        //FormField za 1. kategoriju - može biti malo drugačijeg ispisa
        defaultLangFF.getPreLabel().setText("Naziv nacionalnosti");
        addFormField(defaultLangFF, defaultLangWf);
        defaultLangFF.setInputEnabled(true);
        defaultLangFF.setUpdateEnabled(true);
        defaultLangFF.setQueryEnabled(true);

        simpleLayoutAddNewline();
        addGraphicLine(3, 2, 50);
        simpleLayoutAddNewline();
        dodajNaslovOstalihJezika
                (4, 10, 30, "Naziv nacionalnosti na ostalim jezicima");
        simpleLayoutAddNewline();

        //ostali podr. jezici
        for (int i=1; i<ffieldsML.size(); i++) {
            FormField otherLangFF = (FormField)ffieldsML.get(i);
            WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
            addFormField(otherLangFF, otherLangWf);
            otherLangFF.setInputEnabled(true);
            otherLangFF.setUpdateEnabled(true);
            otherLangFF.setQueryEnabled(true);

            simpleLayoutAddNewline();
        }
    }
}
