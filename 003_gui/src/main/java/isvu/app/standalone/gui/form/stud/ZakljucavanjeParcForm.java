/*
 * Sets up a single-record form over ZakljucavanjeREUN2Wrapper whose queries are limited by a fixed
 * SQL condition. It binds text and combo fields to the wrapper's columns and joined names, and
 * fills the search with the current institution and its active academic year. The constructor must
 * run setDefaultWrapper before setDefaultFormFields, because every field binds to a member of the
 * zakljucavanjeREUN wrapper created there. beforeInsert reuses the query prefill, and
 * isActionPermittedRoot turns off two actions by their labels.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.ZakljucavanjeREUN2Wrapper;

import java.sql.SQLException;

public class ZakljucavanjeParcForm extends FreeForm {

    /**
     * Created in setDefaultWrapper and used by the field bindings and the prefill in beforeQuery;
     * it is null until that method has run.
     */
    protected ZakljucavanjeREUN2Wrapper zakljucavanjeREUN;

    public ZakljucavanjeParcForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Detaches the orgJed subtree, the elUstNast subtree under elUstNastVU, and elUstNastVU's
        // orgJed from the wrapper tree; the three paths are joined with |.
        rwec.setDetachPattern("/zakljucavanjeREUN2/orgJed/*|/zakljucavanjeREUN2/elUstNastVU/elUstNast/*|/zakljucavanjeREUN2/elUstNastVU/orgJed");
        setWrapper(zakljucavanjeREUN = new ZakljucavanjeREUN2Wrapper(rwec));

        // Fixed condition added to queries: only rows where getNastGodina2 of the row's
        // rbrElUstNast and oznElUstNast is above 1 and sifVrZakljucavanje is 4, with the --table--
        // token written where a table name would go.
        String pwp = " (getNastGodina2(--table--.rbrElUstNast, --table--.oznElUstNast) > 1) ";
        pwp += " AND (--table--.sifVrZakljucavanje = 4) ";

        zakljucavanjeREUN.getQBEManager().setPredefinedWherePart(pwp);
        zakljucavanjeREUN.setDefaultOrderBy();

        // Prints the resulting wrapper tree to standard output each time the form is built.
        System.out.println(zakljucavanjeREUN.getWrapperTree());
    }

    public void setDefaultFormFields() {
        FormField sifVrZakljucavanjeFF = new TextFormField("F.sifVrZakljucavanje", "Vrsta zaključavanja", "", 2, this);
        addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.sifVrZakljucavanje, false);

        FormField sifOrgjedFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 4, this);
        addFormField(sifOrgjedFF, zakljucavanjeREUN.sifOrgjed);

        FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 30, this);
        addFormField(nazOrgJedFF, zakljucavanjeREUN.orgJed.nazOrgJed);
        simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, zakljucavanjeREUN.akGodina);

        FormField akGodina2FF = new TextFormField("F.akGodina2", " / ", "", 4, this);
        addFormField(akGodina2FF, zakljucavanjeREUN.akGodina2);

        FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
        addFormField(oznElUstNastFF, zakljucavanjeREUN.oznElUstNast);

        FormField nazElUstNastFF = new TextFormField("F.nazElUstNast", "", "", 6, this);
        addFormField(nazElUstNastFF, zakljucavanjeREUN.elUstNastVU.elUstNast.nazElUstNast);
        simpleLayoutAddNewline();

        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 2, this);
        addFormField(rbrElUstNastFF, zakljucavanjeREUN.rbrElUstNast);

        // Stores D or N in oznZakljucan while showing Da or Ne, paired by position; a new value
        // starts as N.
        String values2[] = {"D", "N"};
        String displayValues2[] = {"Da", "Ne"};
        FormField oznZakljucanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznZakljucan", "Zaključan? ", "", 2, values2, displayValues2, "N", false, this);
        addFormField(oznZakljucanFF, zakljucavanjeREUN.oznZakljucan);
        simpleLayoutAddNewline();
    }

    @Override
    public void beforeQuery() {
        // The unit code comes from Globals.temUstanova, so the search is tied to the current
        // institution; checkRefInt then runs on it, and a SQLException there is swallowed so the
        // rest of the prefill still runs.
        setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
        try {
            wrapper.checkRefInt(zakljucavanjeREUN.sifOrgjed);
        } catch (SQLException ex) {
        }
        // Reads the unit code back through the field's wrapper field to look up the active
        // academic year, so this step depends on the setValue above.
        int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifOrgJed").getWrapperField().getIntValue());
        setValue(getFormField("F.akGodina"), godina);
        // Copies the wrapper values into the visible fields, then puts the cursor on the semester
        // field.
        wrapperToForm();
        moveFocus(getFormField("F.rbrElUstNast"));
    }

    @Override
    public void beforeInsert() {
        beforeQuery();
    }

    @Override
    protected boolean isActionPermittedRoot(String action) {
        // Matches actions by their exact label text, so a relabelled action would no longer be
        // blocked; every other action follows the superclass.
        if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)")) return false;
        return super.isActionPermittedRoot(action);
    }

}
