/*
 * Defines a query-only form over the header rows of the status on attended courses
 * (statusNaOdslusanGlava), with the institution name and its generic unit name joined in. Its
 * wrapper is an anonymous subclass that rewrites the key-selecting query whenever the generated
 * text names the detail table statusNaOdslusanStavke. Insert, update and delete are refused.
 * Before each query the institution fields and the current academic year are prefilled.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.ispit.StatusNaOdslusanGlavaWrapper;

/** Tablica: statusNaOdslusanGlava
 *   Opis: Status na odslušanim predmetima
 *
 */

public class StatusNaOdslusanGlavaForm extends FreeForm {

    protected StatusNaOdslusanGlavaWrapper statusNaOdslusanGlava;

    public StatusNaOdslusanGlavaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/statusNaOdslusanGlava/orgJed/genOrgJed");
        // The anonymous subclass changes only how the key query is built; the rest of the wrapper
        // behaves as StatusNaOdslusanGlavaWrapper does.
        statusNaOdslusanGlava = new StatusNaOdslusanGlavaWrapper(rwec) {

            // Select key stavka should contain only statusNaOdslusanGlava
            @Override
            public String getSelectKeyFromQBE() {
                String qbe = qbeManager.makeQuery(getPrimKeyFieldsArray(), true);
                StringBuffer newQbe = new StringBuffer(qbe);
                // The rewrite runs only when the generated key query names the detail table
                // somewhere after its first character.
                if (qbe.indexOf("statusNaOdslusanStavke") > 0) {
                    if (!qbe.startsWith("SELECT DISTINCT")) {
                        // Offset 7 is just past "SELECT " (six letters and a space), so "SELECT a
                        // FROM t" becomes "SELECT DISTINCT a FROM t" and repeated key rows
                        // collapse. The check on the unchanged qbe keeps DISTINCT from being added
                        // twice.
                        newQbe.insert(7,"DISTINCT ");
                    }
                    // FROM is searched in the already edited buffer, so the shift caused by the
                    // inserted "DISTINCT " is accounted for.
                    int indexOfTableName = newQbe.indexOf("FROM");
                    // The offset skips "FROM " (5 characters) and the table select name, which
                    // assumes the name follows FROM directly; for select name t the result is
                    // "FROM tAll t" when it matches the wrapper name, and "FROM tAll" followed by
                    // the rest otherwise. getName is used as a regular expression, equal to plain
                    // comparison for a name without special characters.
                    if (statusNaOdslusanGlava.getTableSelectName().matches(statusNaOdslusanGlava.getName())) {
                        newQbe.insert(indexOfTableName + 5 + statusNaOdslusanGlava.getTableSelectName().length(), "All " + statusNaOdslusanGlava.getName());
                    } else {
                        newQbe.insert(indexOfTableName + 5 + statusNaOdslusanGlava.getTableSelectName().length(), "All " );
                    }
                }
                return newQbe.toString();
            }

        };
        setWrapper(statusNaOdslusanGlava);
        statusNaOdslusanGlava.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {

        // Identifikator 1
        FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4, this);
        addFormField(sifVUFF,statusNaOdslusanGlava.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");

        FormField nazVUFF = new TextFormField("F.nazVU","","",18, this);
        addFormField(nazVUFF,statusNaOdslusanGlava.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv");

        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed","","",9, this);
        addFormField(orgJedNazGenOrgJedFF,statusNaOdslusanGlava.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");

        simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4, this);
        addFormField(akGodinaFF,statusNaOdslusanGlava.akGodina);

        simpleLayoutAddSpaces(-1);

        // The second part of the academic year is bound to akGodina2 and shown after the first
        // under the "/" label.
        FormField akGodina2FF = new TextFormField("F.akGodina2","/","",4, this);
        addFormField(akGodina2FF,statusNaOdslusanGlava.akGodina2);

        simpleLayoutAddSpaces(10);

        String[] values = {"1","2"};
        String[] displayValues = {"Zimski","Ljetni"};
        // The semester combo stores "1" or "2", shows Zimski or Ljetni, and gets "1" as its
        // default.
        FormField rbrElUstNastFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rbrElUstNast","Semestar","", 4, values, displayValues, "1",false, this);
        addFormField(rbrElUstNastFF, statusNaOdslusanGlava.rbrElUstNast);

    }

    protected boolean isActionPermittedRoot(String action) {
        // Whole-label comparison, key hints included; only these three texts are refused.
        if (action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)") || action.equals("Unesi (F8)")) return false;
        else return super.isActionPermittedRoot(action);
    }

    protected void beforeQuery() {
        setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"),Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"),Globals.temUstanova.genOrgJed.nazOrgJed);
        // Runs after the three prefills and before the year lookup, which reads the institution
        // code through the F.sifVU field's wrapper field.
        wrapperToForm();
        // The current academic year is looked up for that institution code and written into
        // F.akGodina, where focus then goes.
        int godina= IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
        setValue(getFormField("F.akGodina"), godina);
        moveFocus("F.akGodina");
    }

}
