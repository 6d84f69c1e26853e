/*
 * Builds a single-record form for a hall restriction row. The constructor creates a wrapper over
 * the restriction with its rule and hall attached, registers it as the form's wrapper, and then
 * binds four text fields to its columns before addToForm runs. The order of these steps is
 * required. setDefaultFormFields reads the ogranDvorana field, which stays null until
 * setDefaultWrapper has assigned it, so swapping the two calls would throw NullPointerException at
 * the first addFormField.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OgranDvoranaWrapper;

/**
 * Ovo je forma koja prikazuje ograničenje za dvorane.
 */
public class OgranDvoranaForm extends FreeForm {

    /**
     * Wrapper shared by both setup methods; its nested dvorana object supplies the hall label and
     * hall type columns.
     */
    protected OgranDvoranaWrapper ogranDvorana;


    public OgranDvoranaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pattern joins two paths with '|'. The dvorana path is the one that the last two
        // fields read through ogranDvorana.dvorana.
        rwec.setAttachPattern("/ogranDvorana/praviloRasp|/ogranDvorana/dvorana");
        ogranDvorana = new OgranDvoranaWrapper(rwec);
        setWrapper(ogranDvorana);
        ogranDvorana.setDefaultOrderBy();
    }


    public void setDefaultFormFields() {
        FormField sifPraviloFF = new TextFormField(
                                    "F.sifPravilo",
                                    "Pravilo",
                                    "",
                                    4,
                                    this);
        addFormField(sifPraviloFF, ogranDvorana.sifPravilo);
        simpleLayoutAddNewline();

        FormField sifDvoranaFF = new TextFormField(
                                    "F.sifDvorana",
                                    "Dvorana",
                                    "",
                                    4,
                                    this);
        addFormField(sifDvoranaFF, ogranDvorana.sifDvorana);
        simpleLayoutAddNewline();

        FormField dvoranaOznDvoranaFF = new TextFormField(
                                    "F.dvoranaOznDvorana",
                                    "Oznaka dvorane",
                                    "",
                                    25,
                                    this);
        // Reads from the attached hall rather than from the restriction row itself, so this field
        // depends on the dvorana path in the attach pattern.
        addFormField(dvoranaOznDvoranaFF, ogranDvorana.dvorana.oznDvorana);
        simpleLayoutAddNewline();

        FormField dvoranaOznTipDvoranaFF = new TextFormField(
                                    "F.dvoranaOznTipDvorana",
                                    "Tip dvorane",
                                    "",
                                    2,
                                    this);
        addFormField(dvoranaOznTipDvoranaFF, ogranDvorana.dvorana.oznTipDvorana);
        simpleLayoutAddNewline();
    }

}
