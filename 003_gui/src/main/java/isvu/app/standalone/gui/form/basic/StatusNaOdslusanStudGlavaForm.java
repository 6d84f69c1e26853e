/*
 * Single-record free form over StatusNaOdslusanStudGlavaWrapper showing sifVU, sifPred,
 * rbrIzvedba, rbrKompIzvPred, akGodina and rbrElUstNast, each on its own line. As in the other
 * forms, the constructor creates the wrapper before binding fields to it and lays them out last.
 * No hooks are overridden, so the form prefills no value.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StatusNaOdslusanStudGlavaWrapper;

public class StatusNaOdslusanStudGlavaForm extends FreeForm {
    protected StatusNaOdslusanStudGlavaWrapper statusNaOdslusanStudGlava;

    public StatusNaOdslusanStudGlavaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern names only the root path, so all six fields read the wrapper's own columns.
		// Unlike StatusNaOdslusanStudForm, this form has no JMBAG or datPromStat field.
		rwec.setAttachPattern("/statusNaOdslusanStudGlava");
		statusNaOdslusanStudGlava = new StatusNaOdslusanStudGlavaWrapper(rwec);
    	setWrapper(statusNaOdslusanStudGlava);
    	statusNaOdslusanStudGlava.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, statusNaOdslusanStudGlava.sifVU);
        simpleLayoutAddNewline();
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, statusNaOdslusanStudGlava.sifPred);
        simpleLayoutAddNewline();
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Rbr. izvedbe", "", 2, this);
        addFormField(rbrIzvedbaFF, statusNaOdslusanStudGlava.rbrIzvedba);
        simpleLayoutAddNewline();
        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr. komponente izvedbe", "", 2, this);
        addFormField(rbrKompIzvPredFF, statusNaOdslusanStudGlava.rbrKompIzvPred);
        simpleLayoutAddNewline();
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, statusNaOdslusanStudGlava.akGodina);
        simpleLayoutAddNewline();
        // This is the column labelled "Semestar" in StatusNaOdslusanStudForm, shown here under a
        // longer label with the same width of 1.
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. elementa ustroja nastave", "", 1, this);
        addFormField(rbrElUstNastFF, statusNaOdslusanStudGlava.rbrElUstNast);
        simpleLayoutAddNewline();
    }

}
