/*
 * Builds a single-record form for a restriction on simultaneous teaching. It attaches only the
 * root path of the restriction, registers that wrapper with the form, and binds seven text fields,
 * from the restriction code through the maximum count to its description, each followed by a
 * layout newline. The constructor order is fixed because every field reads ogranIstovNast, which
 * stays null until setDefaultWrapper has run. Unlike the list form for the same row, this form
 * also shows oznElUstNast.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OgranIstovNastWrapper;

public class OgranIstovNastForm extends FreeForm {

    /**
     * Only the root path is attached, so every field below reads a column of this wrapper
     * directly, with no nested wrapper involved.
     */
    protected OgranIstovNastWrapper ogranIstovNast;


    /**
     * A subclass overriding setDefaultWrapper or setDefaultFormFields would have its version
     * called from here before the subclass's own field initialisers run.
     */
    public OgranIstovNastForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/ogranIstovNast");
        // The assignment inside the call stores the new wrapper in the field and hands the same
        // instance to setWrapper. As a result, setDefaultOrderBy below acts on the wrapper the
        // form holds.
        setWrapper(ogranIstovNast = new OgranIstovNastWrapper(rwec));
        ogranIstovNast.setDefaultOrderBy();
    }


    /**
     * Calling this before setDefaultWrapper would fail with NullPointerException on the first
     * addFormField, since ogranIstovNast would still be null.
     */
    public void setDefaultFormFields() {
        FormField sifOgranFF = new TextFormField("F.sifOgran",
                                                 "Šifra ograničenja",
                                                 "",
                                                 4,
                                                 this);
        addFormField(sifOgranFF, ogranIstovNast.sifOgran);
        simpleLayoutAddNewline();

        FormField sifVUFF = new TextFormField("F.sifVU",
                                              "Šifra VU",
                                              "",
                                              4,
                                              this);
        addFormField(sifVUFF, ogranIstovNast.sifVU);
        simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina",
                                                 "Akademska godina",
                                                 "",
                                                 4,
                                                 this);
        addFormField(akGodinaFF, ogranIstovNast.akGodina);
        simpleLayoutAddNewline();

        FormField oznElUstNastFF = new TextFormField("F.oznElUstNast",
                                                     "Oznaka elementa ustroja nastave",
                                                     "",
                                                     2,
                                                     this);
        // This column appears only in the single-record form; the list form for the same row skips
        // it.
        addFormField(oznElUstNastFF, ogranIstovNast.oznElUstNast);
        simpleLayoutAddNewline();

        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast",
                                                     "Rbr. semestra",
                                                     "",
                                                     1,
                                                     this);
        addFormField(rbrElUstNastFF, ogranIstovNast.rbrElUstNast);
        simpleLayoutAddNewline();

        FormField maxBrojIstovNastFF = new TextFormField("F.maxBrojIstovNast",
                                                         "Max. broj nastave istovremeno",
                                                         "",
                                                         2,
                                                         this);
        addFormField(maxBrojIstovNastFF, ogranIstovNast.maxBrojIstovNast);
        simpleLayoutAddNewline();

        FormField opisOgranFF = new TextFormField("F.opisOgran",
                                                  "Opis ograničenja",
                                                  "",
                                                  30,
                                                  this);
        addFormField(opisOgranFF, ogranIstovNast.opisOgran);
        simpleLayoutAddNewline();
    }

}
