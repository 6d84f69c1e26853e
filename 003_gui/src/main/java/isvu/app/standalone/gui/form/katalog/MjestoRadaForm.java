/*
 * Builds a free-layout form for MjestoRada records, with the fields bound to a MjestoRadaWrapper
 * and its nested orgJed, matOrgJed and vrOrgJed fields. The constructor creates the wrapper, lays
 * out four rows of code and name fields, then calls addToForm. The edit action is refused. Before
 * a query or an insert, the parent-institution code and name are filled from Globals.temUstanova
 * and focus moves to the unit code. For an insert, that prefill runs while the check on the
 * matOrgJed node is switched off.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.MjestoRadaWrapper;

public class MjestoRadaForm extends FreeForm {

    /**
     * Konstruktor
     * @param formOwner
     */
    public MjestoRadaForm(FormFrame formOwner) {
        // The order matters: setDefaultFormFields reads the mjestoRada field that
        // setDefaultWrapper assigns, and addToForm runs only after every field is registered.
        super(formOwner);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    protected MjestoRadaWrapper mjestoRada;

    /**
     * Postavlja podrazumijevanu vrijednost polja wrapper.
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The four paths are joined with '|' into one pattern string; only the matOrgJed path ends
        // in a wildcard, while the other three name single nodes.
        rwec.setDetachPattern
                ("/mjestoRada/orgJed/matOrgJed/*|" +
                        "/mjestoRada/orgJed/mjesto|" +
                        "/mjestoRada/orgJed/nadOrgJed|" +
                        "/mjestoRada/orgJed/genOrgJed");
        // Assigning inside the call keeps the mjestoRada field and the form's wrapper pointing at
        // the same object, so the field bindings below go to the wrapper the form uses.
        setWrapper(mjestoRada = new MjestoRadaWrapper(rwec));
        mjestoRada.setDefaultOrderBy();
    }

    /**
     * Postavlja podrazumijevane komponente forme.
     */
    public void setDefaultFormFields() {
        //sifMatOrgJed
        FormField sifMatOrgJedFF = new TextFormField
                ("F.sifMatOrgJed", "Matično visoko učilište", "", 4, this);
        addFormField(sifMatOrgJedFF, mjestoRada.orgJed.sifMatOrgJed);
        sifMatOrgJedFF.setDefaultToolTip("Šifra");
        sifMatOrgJedFF.setEchoInputEnabled(true);

        //matOrgJed->nazOrgJed
        FormField matOrgJedNazOrgJedFF = new TextFormField
                ("F.matOrgJedNazOrgJed", "", "", 33, this);
        addFormField(matOrgJedNazOrgJedFF,
                mjestoRada.orgJed.matOrgJed.nazOrgJed);
        matOrgJedNazOrgJedFF.setDefaultToolTip("Naziv");

        simpleLayoutAddNewline();

        //sifOrgJed
        FormField sifOrgJedFF = new TextFormField
                ("F.sifOrgJed", "Ustrojbena jedinica", "", 4, this);
        addFormField(sifOrgJedFF, mjestoRada.sifOrgJed);
        sifOrgJedFF.setDefaultToolTip("Šifra");
        // The unit code cannot be changed on update, although it stays open for input and query.
        sifOrgJedFF.setUpdateEnabled(false);

        //nazOrgJed
        FormField nazOrgJedFF = new TextFormField
                ("F.nazOrgJed", "", "", 33, this);
        addFormField(nazOrgJedFF,
                mjestoRada.orgJed.nazOrgJed);
        nazOrgJedFF.setDefaultToolTip("Naziv");

        simpleLayoutAddNewline();

        //sifVrOrgJed
        FormField orgJedSifVrOrgJedFF = new TextFormField
                ("F.orgJedSifVrOrgJed", "Vrsta", "", 2, this);
        addFormField(orgJedSifVrOrgJedFF,
                mjestoRada.orgJed.sifVrOrgJed);
        orgJedSifVrOrgJedFF.setDefaultToolTip("Šifra");

        //vrOrgJedNazVrOrgJed
        FormField vrOrgJedNazVrOrgJedFF = new TextFormField
                ("F.vrOrgJedNazVrOrgJed", "", "", 20, this);
        addFormField(vrOrgJedNazVrOrgJedFF,
                mjestoRada.orgJed.vrOrgJed.nazVrOrgJed);
        vrOrgJedNazVrOrgJedFF.setDefaultToolTip("Naziv");

        simpleLayoutAddNewline();

        //sifMjestoRada
        FormField sifMjestoRadaFF = new TextFormField
                ("F.sifMjestoRada", "Šifra mjesta rada", "", 4, this);
        addFormField(sifMjestoRadaFF, mjestoRada.sifMjestoRada);

        simpleLayoutAddNewline();
    }

    /**
     * Provjerava da li je akcija dozvoljena; izmjena nije dozvoljena.
     * @param action String
     * @return boolean
     */
    @Override
    protected boolean isActionPermittedRoot(String action) {
        // This matches the exact button label text, and action must be non-null because equals is
        // called on it. Every other action is decided by the superclass.
        if (action.equals("Izmijeni (F9)")) return false;
        return super.isActionPermittedRoot(action);
    }

    /* OVERRIDE METODA */

    /**
     * Popunjava polja matičnog učilišta podacima tekuće ustanove.
     */
    @Override
    public void beforeQuery() {
        setValue
                (getFormField("F.sifMatOrgJed"), Globals.temUstanova.sifOrgJed);
        setValue
                (getFormField("F.matOrgJedNazOrgJed"),
                        Globals.temUstanova.nazOrgJed);
        // This runs after both setValue calls so the display shows the prefilled values. Focus
        // then moves to the unit code, the first field the user fills.
        wrapperToForm();
        moveFocus(getFormField("F.sifOrgJed"));
    }

    /**
     * Omogućava unos u wrapperne polja matOrgJed (kako bi se sif
     * učilišta i naziv učilišta popunili tekućim podacima).
     */
    @Override
    public void beforeInsert() {
        // The node check is off only for the prefill, and it is turned back on straight after. If
        // beforeQuery throws, the re-enable call is skipped.
        disableCheckAreaNode("/mjestoRada/orgJed/matOrgJed");
        beforeQuery();
        enableCheckAreaNode("/mjestoRada/orgJed/matOrgJed");
    }

}
