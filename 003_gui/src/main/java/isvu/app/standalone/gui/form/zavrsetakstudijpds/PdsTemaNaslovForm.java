/*
 * A free-layout form that shows and edits the title rows of a PDS topic, one row per language,
 * including a print version of the title and a summary. The constructor runs three steps in a
 * fixed order: build the wrapper, bind the fields to it, then add them to the form.
 * `setDefaultFormFields` reads the `pdsTemaNaslov` field, which stays null until
 * `setDefaultWrapper` has run. Before each update, `beforeUpdateCheck` runs a database procedure
 * for the current row. If that call fails, the title and summary fields are locked for the update.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.zavrsetakstudijpds.PdsTemaNaslovWrapper;

import java.sql.SQLException;

import javax.swing.JTextArea;

public class PdsTemaNaslovForm extends FreeForm {

    /**
     * Row wrapper that every form field is bound to. It is assigned inside `setDefaultWrapper`.
     */
    protected PdsTemaNaslovWrapper pdsTemaNaslov;

    public PdsTemaNaslovForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();

    }

    /**
     * Builds the wrapper with its attached related rows and sets its sort order.
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Attaching `jezik` is what makes `jezik.nazJezik` and `jezik.rbr` usable below, for the
        // language name field and for sorting.
        rwec.setAttachPattern("/pdsTemaNaslov|"
                + "/pdsTemaNaslov/pdsTema|"
                + "/pdsTemaNaslov/jezik"
        );
        setWrapper(pdsTemaNaslov = new PdsTemaNaslovWrapper(rwec));
        // Rows are sorted by the attached language's `rbr` instead of the wrapper's default order.
        // This sets the sequence in which a topic's titles appear.
        pdsTemaNaslov.setOrderBy(new WrapperField[] {pdsTemaNaslov.jezik.rbr});
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifOrgJed", "Visoko u\u010dili\u0161te", "", 4, this);
        addFormField(sifVUFF, pdsTemaNaslov.sifVU);
        FormField jmbagFF = new TextFormField("F.JMBAG", "Student", "", 10, this);
        addFormField(jmbagFF, pdsTemaNaslov.JMBAG);
        jmbagFF.setDefaultToolTip("JMBAG");
        FormField sifPDSTemaFF = new TextFormField("F.sifPDSTema", "\u0160ifra teme", "", 5, this);
        addFormField(sifPDSTemaFF, pdsTemaNaslov.sifPDSTema);
        simpleLayoutAddNewline();
        FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika", "", 3, this);
        addFormField(oznJezikFF, pdsTemaNaslov.oznJezik);
        FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 26, this);
        addFormField(jezikNazJezikFF, pdsTemaNaslov.jezik.nazJezik);
        simpleLayoutAddNewline();
        // The title area wraps at word boundaries. The cast works only while the value component
        // of a `TextAreaFormField` is a `JTextArea`.
        TextAreaFormField naslovTemaFF = new TextAreaFormField("F.naslovTema", "Naslov teme", "", 0, 0, 37, 2, 0, 0, 0, 0, 31, 21, this);
        ((JTextArea) naslovTemaFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea) naslovTemaFF.getValueComponent()).setLineWrap(true);
        addFormField(naslovTemaFF, pdsTemaNaslov.naslovTema);
        simpleLayoutAddNewline(2);
        FormField naslovTemaZaIspisFF = new TextAreaFormField("F.naslovTemaZaIspis", "Naslov teme za ispis", "", 0, 0, 37, 3, 0, 0, 0, 0, 31, 20, this);
        ((JTextArea) naslovTemaZaIspisFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea) naslovTemaZaIspisFF.getValueComponent()).setLineWrap(true);
        addFormField(naslovTemaZaIspisFF, pdsTemaNaslov.naslovTemaZaIspis);
        simpleLayoutAddNewline(3);
        FormField opisTemaFF = new TextAreaFormField("F.sazetakTema", "Sa\u017eetak teme", "", 0, 0, 37, 4, 0, 0, 0, 0, 31, 20, this);
        ((JTextArea) opisTemaFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea) opisTemaFF.getValueComponent()).setLineWrap(true);
        addFormField(opisTemaFF, pdsTemaNaslov.sazetakTema);
        simpleLayoutAddNewline(2);
    }

    @Override
    public boolean beforeUpdateCheck() {
        // Both fields are enabled again first, so a lock left from an earlier failed check does
        // not carry over to the current row.
        getFormField("F.naslovTema").setUpdateEnabled(true);
        getFormField("F.sazetakTema").setUpdateEnabled(true);

        try {
            // The call is built as text: JMBAG is quoted, and the topic code and `sifVU` are
            // passed as integers. Any `SQLException` locks the two fields.
            DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE chkPdsTemaAktivanStudij("
                    + pdsTemaNaslov.JMBAG.getQuotedFormatted() + "," + pdsTemaNaslov.sifPDSTema.getIntValue() + "," + pdsTemaNaslov.sifVU.getIntValue() + ")");
        } catch (SQLException e) {
            getFormField("F.naslovTema").setUpdateEnabled(false);
            getFormField("F.sazetakTema").setUpdateEnabled(false);
        }
        // The result is true in every case, so the update is never refused here. A failed check
        // only makes the title and summary read-only.
        return true;
    }
}
