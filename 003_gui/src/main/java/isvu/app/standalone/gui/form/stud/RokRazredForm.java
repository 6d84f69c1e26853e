/*
 * Binds a free-form screen to a RokRazredWrapper row. The constructor builds the wrapper with its
 * join path and sort order, then the text fields, and then adds them to the form, in that order
 * because every field is bound to a field of the wrapper. Before a query or insert, the
 * institution code and names are filled from Globals.temUstanova and focus moves to the academic
 * year. After the academic year is typed, the second year field is derived from it.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.RokRazredWrapper;

/**
 * Forma rokRazred, karakter: FreeForm
 */
public class RokRazredForm extends FreeForm {

    /**
     * Assigned only in setDefaultWrapper; setDefaultFormFields dereferences it, so it must be set
     * before the fields are built.
     */
    protected RokRazredWrapper rokRazred; // def. u constr.
    

    /**
     * Kreira novu formu rokRazred i definira veze s wrapperom
     *
     * @param frame frame forme
     */
    public RokRazredForm(FormFrame frame) {
        super(frame);

        // The order matters: the field bindings read members of rokRazred, which would still be
        // null if setDefaultFormFields ran first.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }



    /**
     * Dohvaca defaultni wrapper i postavlja redoslijed retka
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec =
            new RowWrapperExpandConstraint();
        // Attaches the organisational unit and its generic unit, so that orgJed.nazOrgJed and
        // orgJed.genOrgJed.nazOrgJed have data for the name fields bound below.
        rwec.setAttachPattern("/rokRazred/orgJed/genOrgJed");
        // Stores the same object in rokRazred and through setWrapper, so the next statement can
        // reach it through the inherited wrapper reference.
        setWrapper(rokRazred = new RokRazredWrapper(rwec));

        // postavi orderBy atribute za wrapper
        wrapper.setOrderBy(
            new WrapperField[] {
                rokRazred.sifVU,
                rokRazred.akGodina,
                rokRazred.rbrRok },
            new String[] { "ASC", "DESC", "DESC" });

        rokRazred.setDefaultOrderBy(); // postavi orderBy atribute
    }


    /**
     * Kreira i dodaje form fielde vezane uz ovu formu
     */
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU",
            "Visoko u\u010dili\u0161te", "", 4, this);
        addFormField(sifVUFF, rokRazred.sifVU);
        sifVUFF.setDefaultToolTip("\u0160ifra visokog u\u010dili\u0161ta");
        // The empty label lets the institution name sit beside the code field without a caption of
        // its own, 26 characters wide.
        FormField nazVUFF = new TextFormField("F.nazVU", "", "", 26, this);
        addFormField(nazVUFF,
            rokRazred.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv visokog u\u010dili\u0161ta");
        nazVUFF.setUserDefinedReportLongName("Naziv visokog u\u010dili\u0161ta");
        FormField orgJedNazGenOrgJedFF = new TextFormField(
            "F.orgJedNazGenOrgJed", "", "", 12, this);
        addFormField(orgJedNazGenOrgJedFF,
            rokRazred.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generi\u010dkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName(
            "Naziv generi\u010dkog VU");

        simpleLayoutAddNewline();
        FormField akGodinaFF = new TextFormField(
            "F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, rokRazred.akGodina);
        // Negative spacing pulls the "/" field right up against the first year, so the two years
        // read as one range.
        simpleLayoutAddSpaces(-1);
        FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 5,
            this);
        addFormField(akGodina2FF, rokRazred.akGodina2);
        akGodina2FF.setUserDefinedReportLongName("Akademska godina-do");
        simpleLayoutAddSpaces(3);
        FormField rbrRokFF = new TextFormField("F.rbrRok",
            "Redni broj roka", "", 2, this);
        addFormField(rbrRokFF, rokRazred.rbrRok);
    }


    /**
     * Postavi default vrijednosti prije query forme (unos upitne vrijednosti)
     */
    @Override
    public void beforeQuery() {
        // Query defaults come from the current institution in Globals.temUstanova, not from any
        // stored row.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"),
            Globals.temUstanova.genOrgJed.nazOrgJed);
        getLastRokRazred();
        // Pushes the values now held in the wrapper back into the displayed fields before focus
        // moves.
        wrapperToForm();
        moveFocus(getFormField("F.akGodina"));
    }


    /**
     * Postavi default vrijednosti prije insert forme (unosa nove vrijednosti)
     */
    @Override
    public void beforeInsert() {

        // The orgJed check-area node is switched off only while the shared defaults are filled and
        // is switched back on right after, so the check still applies to later edits.
        disableCheckAreaNode("/rokRazred/orgJed");
        beforeQuery(); // sifVU, nazVU
        enableCheckAreaNode("/rokRazred/orgJed");
    }


    /**
     * Postavljanje defaultnih vrijednosti
     * nakon unosa vrijednosti u sva polja forme
     */
    @Override
    public void afterFieldInsert() {
        // Entering year N sets the second year to N + 1, for example 5 gives 6.
        if (isFocusedField("F.akGodina")) {
            if (!rokRazred.akGodina.isNull()) {
                setValue(getFormField("F.akGodina2"),
                    rokRazred.akGodina.getIntValue() + 1);
            }
            else {
                // Clearing the first year also clears the second, so no stale end year is left
                // behind.
                rokRazred.akGodina2.setNull();
            }
        }
        // Runs for every field, so the display always matches the wrapper after input.
        wrapperToForm();
   }
   
   private void getLastRokRazred() {
   }
}
