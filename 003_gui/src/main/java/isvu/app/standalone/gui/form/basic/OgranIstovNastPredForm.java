/*
 * Builds a single-record form for a restriction on simultaneous teaching tied to a course. The
 * wrapper has only the root path attached, is registered with the form, and is given its default
 * ordering. Seven text fields bound to its own columns follow, running from the restriction code
 * through course, delivery, component, year and semester to the teaching type, each followed by a
 * layout newline. setDefaultWrapper must run before setDefaultFormFields, since the fields
 * dereference ogranIstovNastPred.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OgranIstovNastPredWrapper;

public class OgranIstovNastPredForm extends FreeForm {

    /**
     * Holds the row wrapper. Every field of this form is a direct column on it, so no nested
     * wrapper needs attaching.
     */
    protected OgranIstovNastPredWrapper ogranIstovNastPred;


    /**
     * A subclass overriding either setup method would have it called from here before the
     * subclass's own fields are initialised.
     */
    public OgranIstovNastPredForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/ogranIstovNastPred");
        // Assigning inside the argument keeps the field and the form's wrapper the same instance.
        setWrapper(ogranIstovNastPred = new OgranIstovNastPredWrapper(rwec));
        ogranIstovNastPred.setDefaultOrderBy();
    }


    /**
     * Unlike the list form, this shows only the course code and not its abbreviation or name.
     * Those come through optKompIzvPred.optPred.pred, a path attached only in the list form.
     */
    public void setDefaultFormFields() {
        FormField sifOgranFF = new TextFormField("F.sifOgran",
                                                 "Šifra ograničenja",
                                                 "",
                                                 4,
                                                 this);
        addFormField(sifOgranFF, ogranIstovNastPred.sifOgran);
        simpleLayoutAddNewline();

        FormField sifPredFF = new TextFormField("F.sifPred",
                                                "Predmet",
                                                "",
                                                4,
                                                this);
        addFormField(sifPredFF, ogranIstovNastPred.sifPred);
        simpleLayoutAddNewline();

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba",
                                                   "Izvedba",
                                                   "",
                                                   2,
                                                   this);
        addFormField(rbrIzvedbaFF, ogranIstovNastPred.rbrIzvedba);
        simpleLayoutAddNewline();

        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred",
                                                       "Komponenta",
                                                       "",
                                                       2,
                                                       this);
        addFormField(rbrKompIzvPredFF, ogranIstovNastPred.rbrKompIzvPred);
        simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina",
                                                 "Akademska godina",
                                                 "",
                                                 4,
                                                 this);
        addFormField(akGodinaFF, ogranIstovNastPred.akGodina);
        simpleLayoutAddNewline();

        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast",
                                                     "Rbr. semestra",
                                                     "",
                                                     1,
                                                     this);
        addFormField(rbrElUstNastFF, ogranIstovNastPred.rbrElUstNast);
        simpleLayoutAddNewline();

        FormField oznVrNastFF = new TextFormField("F.oznVrNast",
                                                  "Vrsta nastave",
                                                  "",
                                                  4,
                                                  this);
        addFormField(oznVrNastFF, ogranIstovNastPred.oznVrNast);
        simpleLayoutAddNewline();
    }

}
