/*
 * Edits StatusNaOdslusanWrapper rows one record at a time in a free form. It also shows the
 * institution and course names reached through the izvPred/pred/orgJed link. The constructor
 * builds the wrapper first, then binds the fields to its columns, then lays them out. beforeInsert
 * and beforeQuery prefill sifVU and nazOrgJed from Globals.temUstanova and the current year from
 * IsvuFunctions.getAktAkGodina, and afterFieldInsert derives akGodina2 and a default rbrIzvedba
 * while the user types. Only the "Izmijeni (F9)" action is refused; every other action is decided
 * by FreeForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.basic.StatusNaOdslusanWrapper;

public class StatusNaOdslusanForm extends FreeForm {
    protected StatusNaOdslusanWrapper statusNaOdslusan;

    public StatusNaOdslusanForm(FormFrame frame) {
        super(frame);

        // Order matters here: setDefaultFormFields dereferences statusNaOdslusan, which stays null
        // until setDefaultWrapper has run.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pattern names the same izvPred/pred/orgJed chain that the sifVU, nazPred and
        // nazOrgJed fields below are bound through.
        rwec.setAttachPattern("/statusNaOdslusan/izvPred/pred/orgJed");
        setWrapper(statusNaOdslusan = new StatusNaOdslusanWrapper(rwec));
        // Rows sort by akGodina first, then by course name within each year.
        statusNaOdslusan.setOrderBy(new WrapperField[] {statusNaOdslusan.akGodina, statusNaOdslusan.izvPred.pred.nazPred});
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, statusNaOdslusan.izvPred.pred.sifVU);
        sifVUFF.setInputEnabled(true);
        sifVUFF.setDefaultToolTip("Šifra");

        FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 20, this);
        addFormField(nazOrgJedFF, statusNaOdslusan.izvPred.pred.orgJed.nazOrgJed);
        nazOrgJedFF.setDefaultToolTip("Naziv");
        simpleLayoutAddNewline();

        
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, statusNaOdslusan.sifPred);
        FormField nazPredFF = new TextFormField("F.nazPred", "", "", 20, this);
        addFormField(nazPredFF, statusNaOdslusan.izvPred.pred.nazPred);
        simpleLayoutAddNewline();
        
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba predmeta", "", 4, this);
        addFormField(rbrIzvedbaFF, statusNaOdslusan.rbrIzvedba);
        simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, statusNaOdslusan.akGodina);
        // The -1 and 1 spacing calls place the "/"-labelled akGodina2 field beside akGodina on the
        // same row, ahead of the semester combo.
        simpleLayoutAddSpaces(-1);
        
        FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
        addFormField(akGodina2FF, statusNaOdslusan.akGodina2);
        simpleLayoutAddSpaces(1);
        
        // values and displayValues pair by index, so stored "1" shows as "Zimski" and "2" as
        // "Ljetni". "1" is the preselected value.
        String[] values = {"1", "2"};
        String[] displayValues = {"Zimski", "Ljetni"};
        FormField rbrElUstNastFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rbrElUstNast", "Semestar", "", 4, values, displayValues, "1", false, this);
        addFormField(rbrElUstNastFF, statusNaOdslusan.rbrElUstNast);
        simpleLayoutAddNewline();
        
        FormField datPromStatFF = new TextFormField("F.datPromStat", "Datum postavljanja statusa na odslušan", "", 10, this);
        addFormField(datPromStatFF, statusNaOdslusan.datPromStat);
        // The user cannot edit this field; beforeInsert fills it with DateField.getToday().
        datPromStatFF.setInputEnabled(false);
        
    }

    
    /**
     * The check compares the exact label text, so it blocks only an action named precisely
     * "Izmijeni (F9)". Any other string falls through to FreeForm's rule.
     */
    protected boolean isActionPermittedRoot(String action) {
        if (action.equals("Izmijeni (F9)")) {
            return false;
        }
        return super.isActionPermittedRoot(action);
    }

    protected void beforeInsert() {
        // The year is derived from whatever int sifVU holds at this point, before the lines below
        // overwrite sifVU with Globals.temUstanova.sifOrgJed.
        int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
        setValue(getFormField("F.akGodina"), godina);
        // akGodina2 is set one past akGodina, e.g. 2023 gives 2024.
        setValue(getFormField("F.akGodina2"), godina+1);
        setValue(getFormField("F.datPromStat"), DateField.getToday());
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
        moveFocus(getFormField("F.sifPred"));
    }
    
    public void beforeQuery() {
        // Unlike beforeInsert, sifVU is set before the year lookup, so getAktAkGodina receives
        // Globals.temUstanova.sifOrgJed. akGodina2 is left unset for queries.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
        int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
        setValue(getFormField("F.akGodina"), godina);
        moveFocus(getFormField("F.sifPred"));
    }

    // popunjava drugu godinu akademske godine i zadanu izvedbu predmeta
    protected final void afterFieldInsert() {
        // While akGodina has focus and holds a value, e.g. 2023, akGodina2 becomes 2024.
        if (isFocusedField("F.akGodina") && !statusNaOdslusan.akGodina.isNull())
            setValue(getFormField("F.akGodina2"), statusNaOdslusan.akGodina.getIntValue()+1);
        // Refreshes the controls from the wrapper on every call, whichever field has focus.
        wrapperToForm();
        if (isFocusedField("F.sifPred") && !getFormField("F.sifPred").getWrapperField().isNull() && 
            getFormField("F.rbrIzvedba").getWrapperField().isNull()) {
            // The value goes straight into the wrapper field instead of through setValue, so the
            // wrapperToForm after it is what makes the 1 visible. An rbrIzvedba the user already
            // entered is kept, because the branch runs only when it is null.
            getFormField("F.rbrIzvedba").getWrapperField().setValue(1);
            wrapperToForm();
            moveFocus(getFormField("F.akGodina"));
        }
    }

    
}
