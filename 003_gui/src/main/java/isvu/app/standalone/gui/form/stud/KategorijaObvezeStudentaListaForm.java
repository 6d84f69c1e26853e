/*
 * Shows students' obligation records in a grid, with the obligation category's name and the
 * category type's code and name next to each row. The constructor builds the wrapper first, then
 * the form fields that bind to it, then the check-area tree, and finally disables the header node
 * of that tree. After a row is inserted, afterInsertRowCheck asks a stored procedure whether the
 * category is defined on the student's study. A result of 0 makes the user confirm the entry
 * before it is accepted.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.KategorijaObvezeStudentaWrapper;

import java.sql.SQLException;

/**
 * Klasa čini standardni prikaz obveza definiranih na studiju studentima.
 */
public class KategorijaObvezeStudentaListaForm extends GridForm {

    /**
     * Assigned in setDefaultWrapper and read by every form field binding and by
     * afterInsertRowCheck, so it is null until setDefaultWrapper has run.
     */
    protected KategorijaObvezeStudentaWrapper kategorijaObvezeStudentaWrapper;

    /**
     * Konstruktor klase - standardni prikaz obveza studenata.
     *
     * @param parentFF  <code>FormFrame</code> za koji se veže forma.
     * @param title     naslov forme.
     */
    public KategorijaObvezeStudentaListaForm(FormFrame parentFF, String title) {
        super(parentFF, title);

        // Must come before setDefaultFormFields, because each field binding dereferences
        // kategorijaObvezeStudentaWrapper and would throw NullPointerException if it were still
        // null.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();

        // The tree has to be initialised before one of its nodes can be disabled on the next line.
        checkAreaTreeInit();

        // The disabled path is the second entry of the attach pattern set in setDefaultWrapper.
        disableCheckAreaNode("/kategorijaObvezeStudenta/kategorijaObvezeStudentaGlava");
    }

    public KategorijaObvezeStudentaListaForm(FormFrame parentFF) {
        // Passes a null title to the main constructor.
        this(parentFF, null);
    }


    public void setDefaultWrapper() {

        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Three '|'-separated paths: the obligation category, the header row, and the category's
        // type nested under the category.
        rwec.setAttachPattern("/kategorijaObvezeStudenta/kategorijaObveze|" +
                "/kategorijaObvezeStudenta/kategorijaObvezeStudentaGlava|" +
                "/kategorijaObvezeStudenta/kategorijaObveze/tipKategorijaObveze");
         setWrapper(kategorijaObvezeStudentaWrapper = new KategorijaObvezeStudentaWrapper(rwec));
        kategorijaObvezeStudentaWrapper.setDefaultOrderBy();

        // Lists the wrapper, its category row and that category's type row, but not the header row
        // named in the attach pattern.
        setFetchFields(new Object[]{
                kategorijaObvezeStudentaWrapper,
                kategorijaObvezeStudentaWrapper.kategorijaObveze,
                kategorijaObvezeStudentaWrapper.kategorijaObveze.tipKategorijaObveze
        });
    }

    public void setDefaultFormFields() {
        FormField sifAktivnostFF = new TextFormField("F.sifAktivnost", "Šifra aktivnosti", "", 4, this);
        // This is one of four fields bound with the two extra boolean flags. The others are
        // sifKategorijaObveze, opisAktivnost and priznatoECTS. All remaining fields use the
        // two-argument overload.
        addFormField(sifAktivnostFF, kategorijaObvezeStudentaWrapper.sifAktivnost, false, true);

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
        addFormField(sifVUFF, kategorijaObvezeStudentaWrapper.sifVU);

        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
        addFormField(JMBAGFF, kategorijaObvezeStudentaWrapper.JMBAG);

        FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 3, this);
        addFormField(paralelniStudijFF, kategorijaObvezeStudentaWrapper.paralelniStudij);

        FormField sifKategorijaObvezeFF = new TextFormField("F.sifKategorijaObveze", "Šifra kategorije obveze", "", 5, this);
        addFormField(sifKategorijaObvezeFF, kategorijaObvezeStudentaWrapper.sifKategorijaObveze, true, true);

        FormField nazKategorijaObvezeFF = new TextFormField("F.nazKategorijaObveze", "Naziv kategorije obveze", "", 10, this);
        // Bound to a field of the attached category row rather than to the obligation row itself.
        addFormField(nazKategorijaObvezeFF, kategorijaObvezeStudentaWrapper.kategorijaObveze.nazKategorijaObveze);

        FormField sifTipKategorijaObvezeFF = new TextFormField("F.sifTipKategorijaObveze", "Šifra tipa kategorije obveze", "", 4, this);
        addFormField(sifTipKategorijaObvezeFF,
                kategorijaObvezeStudentaWrapper.kategorijaObveze.tipKategorijaObveze.sifTipKategorijaObveze);

        FormField nazTipKategorijaObvezeFF = new TextFormField("F.nazTipKategorijaObveze", "Naziv tipa kategorije obveze", "", 30, this);
        addFormField(nazTipKategorijaObvezeFF,
                kategorijaObvezeStudentaWrapper.kategorijaObveze.tipKategorijaObveze.nazTipKategorijaObveze);

        FormField opisAktivnostFF = new TextFormField("F.opisAktivnost", "Opis aktivnosti", "", 15, this);
        addFormField(opisAktivnostFF, kategorijaObvezeStudentaWrapper.opisAktivnost, true, true);

        FormField priznatoECTSFF = new TextFormField("F.priznatoECTS", "Priznato ECTS bodova", "", 4, this);
        addFormField(priznatoECTSFF, kategorijaObvezeStudentaWrapper.priznatoECTS, true, true);

        addFormField(new TextFormField("F.datumAktivnost", "Datum aktivnosti", "", 6, this), kategorijaObvezeStudentaWrapper.datumAktivnost);

        FormField akGodinaAktivnostFF = new TextFormField("F.akGodinaAktivnost", "Akademska godina", "", 4, this);
        addFormField(akGodinaAktivnostFF, kategorijaObvezeStudentaWrapper.akGodinaAktivnost);
    }

    @Override
    protected boolean afterInsertRowCheck(){
       // Takes the procedure arguments from the current row. JMBAG and paralelniStudij are passed
       // in quoted, formatted form, and sifVU and sifKategorijaObveze are passed as plain
       // integers, in that order.
       String sql = "EXECUTE PROCEDURE isObvezaNaStudijuStudenta (" +
               kategorijaObvezeStudentaWrapper.JMBAG.getQuotedFormatted() + "," +
               kategorijaObvezeStudentaWrapper.sifVU.getIntValue() + "," +
               kategorijaObvezeStudentaWrapper.paralelniStudij.getQuotedFormatted() + "," +
               kategorijaObvezeStudentaWrapper.sifKategorijaObveze.getIntValue() +  ")";

       // Receives the single integer the procedure returns.
       IntegerField poruka = new IntegerField();

       try {
          // A SQLException is only printed, and control still reaches the check below.
          DbStatement.executeSelectIntoAndRelease(sql, new WrapperField[]{poruka});
        }catch (SQLException e) {
             e.printStackTrace();
        }
        // Only a result of 0 opens the dialog. For example, if category 12 returns 0 and the user
        // declines, the method returns false. Any other result, or a confirmed dialog, returns
        // true.
        if (poruka.getIntValue() == 0 && !MessageDialog.askConfirm(this, "Obveza " +
                    kategorijaObvezeStudentaWrapper.sifKategorijaObveze.getIntValue() +
                    " nije definirana na studentovom studiju.\nŽelite li nastaviti s evidencijom?",
                  "Nedefinirana obveza")) return false;
          return true;

    }
}
