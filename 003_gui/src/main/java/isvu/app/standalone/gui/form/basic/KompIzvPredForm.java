/*
 * Builds a free-layout edit form for one KompIzvPred row, using the wrapper from the nasprog
 * package rather than the basic one used by the list form. The constructor sets up the wrapper
 * before binding fields, because every binding reads through kompIzvPred. Fields are laid out in
 * rows broken by simpleLayoutAddNewline. A code field is followed by a field that passes an empty
 * string where others pass a caption. The beforeInsert override prefills one field, found by its
 * string key.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasprog.KompIzvPredWrapper;

public class KompIzvPredForm extends FreeForm {
    protected KompIzvPredWrapper kompIzvPred;

    public KompIzvPredForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Two paths are joined by the pipe character: the izvPred elUstNast node and everything
        // under pred/orgJed.
        rwec.setDetachPattern("/kompIzvPred/izvPred/elUstNast|/kompIzvPred/izvPred/pred/orgJed/*");

        setWrapper(kompIzvPred = new KompIzvPredWrapper(rwec));
        // Rows sort by VU code, then subject name, then izvedba number, then component number. For
        // example, two components of izvedba 1 of a subject come before any component of izvedba 2
        // of that subject.
        wrapper.setOrderBy(new WrapperField[]{kompIzvPred.izvPred.pred.sifVU, kompIzvPred.izvPred.pred.nazPred, kompIzvPred.izvPred.rbrIzvedba, kompIzvPred.rbrKompIzvPred});
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, kompIzvPred.izvPred.pred.sifVU);

        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 21, this);
        addFormField(orgJedNazOrgJedFF, kompIzvPred.izvPred.pred.orgJed.nazOrgJed);

        simpleLayoutAddNewline();
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, kompIzvPred.sifPred);

        FormField nazPredFF = new TextFormField("F.nazPred", "", "", 27, this);
        addFormField(nazPredFF, kompIzvPred.izvPred.pred.nazPred);
        simpleLayoutAddNewline();

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, kompIzvPred.rbrIzvedba);

        simpleLayoutAddSpaces(1);
        // This key ends in FF, unlike the other keys. beforeInsert looks it up by this exact
        // string, so both places must be renamed together.
        FormField izvPredOznElUstNastFF = new TextFormField("F.izvPredOznElUstNastFF", "", "", 2, this);
        addFormField(izvPredOznElUstNastFF, kompIzvPred.izvPred.oznElUstNast, false);

        FormField izvPredTrajeElUstNastFF = new TextFormField("F.izvPredTrajeElUstNast", "Trajanje u semestrima", "", 2, this);
        addFormField(izvPredTrajeElUstNastFF, kompIzvPred.trajeElUstNast);

        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr komponente", "", 2, this);
        addFormField(rbrKompIzvPredFF, kompIzvPred.rbrKompIzvPred);

        simpleLayoutAddNewline();
        FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS bodovi", "", 4, this);
        addFormField(ECTSBodFF, kompIzvPred.ECTSBod);
    }

    @Override
    public void beforeInsert() {
        // Every new row starts with S in the oznElUstNast field; the key must match the one given
        // at construction.
        setValue(getFormField("F.izvPredOznElUstNastFF"), "S");
    }
}
