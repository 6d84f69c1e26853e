/*
 * Defines a grid listing of the same statusNaOdslusanGlava header rows, with the institution and
 * generic unit names joined in. The fetch list names the wrapper row and the two joined name
 * columns. openMainCursor applies to the listing query the same text rewrite that
 * StatusNaOdslusanGlavaForm applies to its key query: DISTINCT, plus an All suffix on the table
 * name, whenever the query names statusNaOdslusanStavke.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.ispit.StatusNaOdslusanGlavaWrapper;

import java.sql.SQLException;

/** Tablica: statusNaOdslusanGlava
 *   Opis: Status na odslušanim predmetima
 *
 */

public class StatusNaOdslusanGlavaListaForm extends GridForm {

    protected StatusNaOdslusanGlavaWrapper statusNaOdslusanGlava;

    public StatusNaOdslusanGlavaListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/statusNaOdslusanGlava/orgJed/genOrgJed");
        setWrapper(statusNaOdslusanGlava = new StatusNaOdslusanGlavaWrapper(rwec));
        statusNaOdslusanGlava.setDefaultOrderBy();
        // Besides the row itself, the two joined names are fetched so the grid can show them; they
        // come from the join set by the attach pattern above.
        setFetchFields(new Object[]{statusNaOdslusanGlava,
                                   statusNaOdslusanGlava.orgJed.nazOrgJed,
                                   statusNaOdslusanGlava.orgJed.genOrgJed.nazOrgJed});
    }

    // Select params must contain only statusNaOdslusanGlava
    protected void openMainCursor(Object[] intoObjects) throws SQLException {
        // The query is built from the objects passed in rather than from the primary key. The
        // edits below use the same offsets as the header form: 7 is just past "SELECT ", and FROM
        // plus 5 plus the select name length lands just after the table name.
        String qbe = wrapper.getQBEManager().makeQuery(intoObjects, true);
        StringBuffer newQbe = new StringBuffer(qbe);
        if (qbe.indexOf("statusNaOdslusanStavke") > 0) {
            if (!qbe.startsWith("SELECT DISTINCT")) {
                newQbe.insert(7,"DISTINCT ");
            }
            int indexOfTableName = newQbe.indexOf("FROM");
            // For a select name t that matches the wrapper name the result is "FROM tAll t";
            // otherwise it is "FROM tAll" followed by the unchanged rest.
            if (statusNaOdslusanGlava.getTableSelectName().matches(statusNaOdslusanGlava.getName())) {
                newQbe.insert(indexOfTableName + 5 + statusNaOdslusanGlava.getTableSelectName().length(), "All " + statusNaOdslusanGlava.getName());
            } else {
                newQbe.insert(indexOfTableName + 5 + statusNaOdslusanGlava.getTableSelectName().length(), "All " );
            }
        }
        // The edited text opens the cursor, with inputWrapperFields as the bound inputs; an
        // SQLException propagates to the caller.
        dbcursor.openAndRelease(newQbe.toString(), inputWrapperFields);
    }

    public void setDefaultFormFields() {

        // Identifikator
        FormField sifVUFF = new TextFormField("F.sifVU","Šifra visokog učilišta","",4, this);
        addFormField(sifVUFF,statusNaOdslusanGlava.sifVU);

        FormField nazVUFF = new TextFormField("F.nazVU","Naziv visokog učilišta","",20, this);
        addFormField(nazVUFF,statusNaOdslusanGlava.orgJed.nazOrgJed);

        FormField orgJedNazGenOrgJedFF = new TextFormField("F.nazGenOrgJed","Naziv generičkog VU","",15, this);
        addFormField(orgJedNazGenOrgJedFF,statusNaOdslusanGlava.orgJed.genOrgJed.nazOrgJed, false);

        String[] values = {"1","2"};
        String[] displayValues = {"Zimski","Ljetni"};

        FormField rbrElUstNastFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rbrElUstNast","Semestar","", 5, values, displayValues, "1",false, this);
        addFormField(rbrElUstNastFF, statusNaOdslusanGlava.rbrElUstNast);

        FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4, this);
        addFormField(akGodinaFF,statusNaOdslusanGlava.akGodina);
}

}
