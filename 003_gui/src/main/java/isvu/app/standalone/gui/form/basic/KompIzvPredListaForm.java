/*
 * Builds a grid listing of KompIzvPred rows together with their subject and the subject's
 * organisational unit, using the same sort order as the edit form. The constructor creates and
 * registers the wrapper, binds one column per wrapper field, then calls addToForm. The binding
 * step reads kompIzvPred, so it must follow the wrapper step.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.KompIzvPredWrapper;

public class KompIzvPredListaForm extends GridForm {
    protected KompIzvPredWrapper kompIzvPred;

    public KompIzvPredListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setDetachPattern("/kompIzvPred/izvPred/pred/orgJed/*");

        setWrapper(kompIzvPred = new KompIzvPredWrapper(rwec));
        // Rows sort by VU code, then subject name, then izvedba number, then component number.
        wrapper.setOrderBy(new WrapperField[]{kompIzvPred.izvPred.pred.sifVU, kompIzvPred.izvPred.pred.nazPred, kompIzvPred.izvPred.rbrIzvedba, kompIzvPred.rbrKompIzvPred});
        // The fetch list walks the chain root, izvPred, pred, orgJed. This covers every path the
        // columns read, down to orgJed.nazOrgJed.
        setFetchFields(new Object[] {kompIzvPred,kompIzvPred.izvPred,kompIzvPred.izvPred.pred,kompIzvPred.izvPred.pred.orgJed});
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 13, this);
        addFormField(sifVUFF, kompIzvPred.izvPred.pred.sifVU);

        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv VU", "", 40, this);
        addFormField(orgJedNazOrgJedFF, kompIzvPred.izvPred.pred.orgJed.nazOrgJed);

        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 9, this);
        addFormField(sifPredFF, kompIzvPred.sifPred);

        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 40, this);
        addFormField(nazPredFF, kompIzvPred.izvPred.pred.nazPred);

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 8, this);
        addFormField(rbrIzvedbaFF, kompIzvPred.rbrIzvedba);

        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr komponente", "", 15, this);
        addFormField(rbrKompIzvPredFF, kompIzvPred.rbrKompIzvPred);

        FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS bodovi", "", 12, this);
        addFormField(ECTSBodFF, kompIzvPred.ECTSBod);
    }
}
