/*
 * Free-form header over UpPredStudGlavaWrapper that shows the institution, the subject with its
 * izvedba and komponenta numbers, and an academic year pair. The constructor builds the wrapper,
 * then the fields over two layout lines, then the layout itself. Before each query, beforeQuery
 * prefills the institution from Globals.temUstanova and the year from
 * IsvuFunctions.getAktAkGodina. Insert, update and delete are refused, so rows can be queried here
 * but not changed.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.UpPredStudGlavaWrapper;

public class UpPredStudGlavaForm extends FreeForm {

    protected UpPredStudGlavaWrapper upPredStudGlava;

    public UpPredStudGlavaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setDetachPattern(
            "/upPredStudGlava/orgJed/*" + "|" +
            "/upPredStudGlava/kompIzvPred/izvPred/pred/*" + "|" +
            "/upPredStudGlava/kompIzvPred/izvPred/elUstNast");
        setWrapper(upPredStudGlava = new UpPredStudGlavaWrapper(rwec));
        upPredStudGlava.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
// ******************************************************************************
// fields for UpPredStudGlavaWrapper:
// ******************************************************************************

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, upPredStudGlava.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");

        FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 25, this);
        addFormField(nazOrgJedFF, upPredStudGlava.orgJed.nazOrgJed);
        nazOrgJedFF.setDefaultToolTip("Naziv");
        // Ends the layout line, so each code sits on one line next to its unlabelled name field.
        simpleLayoutAddNewline();

        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, upPredStudGlava.sifPred);
        sifPredFF.setDefaultToolTip("Šifra");

        FormField nazPredFF = new TextFormField("F.nazPred", "", "", 25, this);
        addFormField(nazPredFF, upPredStudGlava.kompIzvPred.izvPred.pred.nazPred);
        nazPredFF.setDefaultToolTip("Naziv");
        simpleLayoutAddNewline();

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, upPredStudGlava.rbrIzvedba);

        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
        addFormField(rbrKompIzvPredFF, upPredStudGlava.rbrKompIzvPred);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, upPredStudGlava.akGodina);

        // Labelled "/" so the two year fields read as a pair; beforeQuery sets it one above
        // akGodina.
        FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
        addFormField(akGodina2FF, upPredStudGlava.akGodina2);
    }

    public void beforeQuery() {
       setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
       setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
       // The year lookup reads sifVU back from its wrapper field, so it must come after sifVU is
       // set. If the lookup returns N, akGodina gets N and akGodina2 gets N+1.
       int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
       setValue(getFormField("F.akGodina"), godina);
       setValue(getFormField("F.akGodina2"), godina + 1);
       wrapperToForm();
       // Focus lands on F.sifPred, the first field that is not prefilled.
       moveFocus(getFormField("F.sifPred"));
    }

    /**
     * Insert, update and delete are refused; every other action, such as a query, is left to the
     * superclass.
     */
    protected boolean isActionPermittedRoot(String action) {
        if ((action.equals("Izmijeni (F9)"))
        || (action.equals("Obriši (F3)"))
        || (action.equals("Unesi (F8)")))
            return false;
        else
            return super.isActionPermittedRoot(action);
    }
}
