/*
 * Edits the numbered questions of one commission obligation row, keyed by institution, student,
 * parallel study, obligation category, date and person mark. The constructor builds the wrapper,
 * then the fields bound to its columns, then calls addToForm. On insert without a question number,
 * beforeInsert asks getMaxRbrPitanje for the highest number stored under the same key, proposes
 * the next one and moves the cursor to the question text.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.zavrsetakstudijpds.StudObvezaPovPitanjeClanaWrapper;

import java.sql.SQLException;

import javax.swing.JTextArea;

public class StudObvezaPovPitanjeClanaForm extends FreeForm {
    protected StudObvezaPovPitanjeClanaWrapper studObvezaPovPitanjeClana;

    public StudObvezaPovPitanjeClanaForm(FormFrame frame, String title) {
        super(frame, title);
        // Must run before setDefaultFormFields, because every addFormField call there dereferences
        // studObvezaPovPitanjeClana, which is only assigned inside setDefaultWrapper.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pattern attaches the question row and the studObvezaPovOcjena path below it to the
        // wrapper.
        rwec.setAttachPattern("/studObvezaPovPitanjeClana" +
                "|/studObvezaPovPitanjeClana/studObvezaPovOcjena");
        setWrapper(studObvezaPovPitanjeClana = new StudObvezaPovPitanjeClanaWrapper(rwec));
        studObvezaPovPitanjeClana.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 1, this);
        addFormField(sifVUFF, studObvezaPovPitanjeClana.sifVU);

        FormField jmbagFF = new TextFormField("F.JMBAG", "Student", "", 1, this);
        addFormField(jmbagFF, studObvezaPovPitanjeClana.JMBAG);

        FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 1, this);
        addFormField(paralelniStudijFF, studObvezaPovPitanjeClana.paralelniStudij);
        simpleLayoutAddNewline();

        FormField sifKategorijaObvezeFF = new TextFormField("F.sifKategorijaObveze", "Kategorija obveze", "", 1, this);
        addFormField(sifKategorijaObvezeFF, studObvezaPovPitanjeClana.sifKategorijaObveze);

        FormField datumFF = new TextFormField("F.datum", "Datum", "", 1, this);
        addFormField(datumFF, studObvezaPovPitanjeClana.datumObveze);

        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka", "", 1, this);
        addFormField(oznOsobaFF, studObvezaPovPitanjeClana.oznOsoba);
        simpleLayoutAddNewline();

        FormField rbrPitanjeFF = new TextFormField("F.rbrPitanje", "Rbr. pitanja", "", 2, this);
        addFormField(rbrPitanjeFF, studObvezaPovPitanjeClana.rbrPitanje);
        simpleLayoutAddNewline();

        // The value component is then cast to JTextArea so long question text wraps at word
        // boundaries.
        TextAreaFormField tekstPitanjeFF = new TextAreaFormField("F.tekstPitanje", "Tekst pitanja",
                "", 0, 0, 30, 2, 0, 0,
                0, 0,
                31, 21, this);
        ((javax.swing.JTextArea) tekstPitanjeFF.getValueComponent()).setWrapStyleWord(true);
        ((javax.swing.JTextArea) tekstPitanjeFF.getValueComponent()).setLineWrap(true);
        addFormField(tekstPitanjeFF, studObvezaPovPitanjeClana.tekstPitanje);
        simpleLayoutAddNewline(2);

        FormField napomenaPitanjeFF =  new TextFormField("F.napomenaPitanje", "Napomena", "", 30, this);
        addFormField(napomenaPitanjeFF, studObvezaPovPitanjeClana.napomenaPitanje);
        simpleLayoutAddNewline();
    }

    public void beforeInsert() {
        // A number the user typed is kept and only an empty one is filled. For example, stored
        // questions 1, 2 and 5 give 6, and no stored questions give 1.
        if (studObvezaPovPitanjeClana.rbrPitanje.isNull()) {
            setValue(getFormField("F.rbrPitanje"), Integer.valueOf(getMaxRbrPitanje() + 1));

            // Pushes the wrapper values back to the form so the proposed number appears, then
            // focus skips to the question text.
            wrapperToForm();
            moveFocus(getFormField("F.tekstPitanje"));
        }
    }

    private int getMaxRbrPitanje () {
        SmallintField maxRbrPitanje = new SmallintField();
        maxRbrPitanje.setNull();

        String upit;

        try {
            // The WHERE clause matches all six key columns of the current row, so numbering
            // restarts for each student obligation and member. Values are concatenated into the
            // SQL text, with text and date values quoted by the wrapper fields.
            upit =
                "SELECT MAX (rbrPitanje) " +
                "FROM " +
                studObvezaPovPitanjeClana.getTableSelectName() + " studObvezaPovPitanjeClana " +
                " WHERE " +
                " sifVU = " + studObvezaPovPitanjeClana.sifVU.getIntValue() +
                " AND jmbag = " + studObvezaPovPitanjeClana.JMBAG.getQuotedFormatted() +
                " AND paralelniStudij = " + studObvezaPovPitanjeClana.paralelniStudij.getQuotedFormatted() +
                " AND sifKategorijaObveze = " + studObvezaPovPitanjeClana.sifKategorijaObveze.getIntValue() +
                " AND datumObveze = " + studObvezaPovPitanjeClana.datumObveze.getQuotedFormatted() +
                " AND oznOsoba = " + studObvezaPovPitanjeClana.oznOsoba.getQuotedFormatted();

            // MAX over no matching rows yields NULL, which leaves maxRbrPitanje null.
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{maxRbrPitanje});
        } catch (SQLException e) {
            // On a database error the message is shown and the field stays null, so the method
            // returns 0 and the caller proposes 1.
            setMessage(e.getMessage());
        }

        // A null from either path is treated as 0.
        if (maxRbrPitanje.isNull()) {
            maxRbrPitanje.setValue(0);
        }

        return maxRbrPitanje.getIntValue();
    }
}
