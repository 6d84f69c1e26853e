/*
 * Builds a single-record form for a person restriction. Its wrapper attaches the scheduling rule
 * and the person's public record. The form binds three text fields to the restriction's own
 * columns, plus a combo box for the person's status read from the attached record. Fields are
 * added in setDefaultFormFields after setDefaultWrapper has assigned ogranOsoba, each followed by
 * a layout newline.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OgranOsobaWrapper;

/**
 * Ovo je forma koja prikazuje ograničenje za osobe.
 */
public class OgranOsobaForm extends FreeForm {

    protected OgranOsobaWrapper ogranOsoba;


    public OgranOsobaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The vOsobaUstPub path is the one the status combo box below reads through.
        rwec.setAttachPattern("/ogranOsoba/praviloRasp|/ogranOsoba/vOsobaUstPub");
        ogranOsoba = new OgranOsobaWrapper(rwec);
        setWrapper(ogranOsoba);
        ogranOsoba.setDefaultOrderBy();
    }


    public void setDefaultFormFields() {
        FormField sifPraviloFF = new TextFormField(
                                      "F.sifPravilo",
                                      "Pravilo",
                                      "",
                                      4,
                                      this);
        addFormField(sifPraviloFF, ogranOsoba.sifPravilo);
        simpleLayoutAddNewline();

        FormField oznOsobaFF = new TextFormField(
                                      "F.oznOsoba",
                                      "Nastavnik",
                                      "",
                                      4,
                                      this);
        addFormField(oznOsobaFF, ogranOsoba.oznOsoba);
        simpleLayoutAddNewline();

        FormField sifVUFF = new TextFormField(
                                      "F.sifVU",
                                      "Visoko učilište",
                                      "",
                                      4,
                                      this);
        addFormField(sifVUFF, ogranOsoba.sifVU);
        simpleLayoutAddNewline();

        // Stored codes and shown labels pair by index: "R" shows as "Radni odnos", "Z" as the
        // first outside-collaborator label, and so on. Both arrays must keep the same length and
        // order, or codes end up with the wrong labels.
        String[] realValues2 = {
                         "R",
                         "Z",
                         "N",
                         "B"
                     };
        String[] displayValues2 = {
                         "Radni odnos",
                         "Vanjski suradnik - zaposlen u drugoj ustanovi",
                         "Vanjski suradnik - umirovljenik/nezaposlen",
                         "Vanjski suradnik - bez ugovora o radu"
                     };
        // Passes the code array, the label array, and then "R", the code paired with "Radni
        // odnos".
        FormField osobaUstStatOsobaUstFF = ComboBoxFormFieldFactory.
                   createComboBoxFormField("F.osobaUstStatOsobaUst",
                                           "Status",
                                           "",
                                           22,
                                           realValues2,
                                           displayValues2,
                                           "R",
                                           false,
                                           this);
        // Binds to a column of the attached person record, not of the restriction row.
        addFormField(osobaUstStatOsobaUstFF, ogranOsoba.vOsobaUstPub.statOsobaUst);
        simpleLayoutAddNewline();
    }


}
