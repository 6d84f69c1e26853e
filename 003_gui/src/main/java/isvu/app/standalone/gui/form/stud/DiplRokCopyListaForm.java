/*
 * Lists study-structure elements (smjer rows) in a read-only grid. For every grid row the user
 * selects, it runs the stored procedure copyDiplRok and counts the successes and failures. kopiraj
 * walks the selection, loads each row into the input fields, and calls kopirajRedak, which reads
 * those fields, runs and commits the procedure, and extends wherePart. wherePart and the two
 * counters are reset at the start of each kopiraj, so getWherePart reflects only the last run.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.SQLException;

/**
 * Lista elemenata strukture studija iz koje se odabrani retci koriste za
 * kopiranje diplomskih rokova.
 */
@SuppressWarnings("serial")
public class DiplRokCopyListaForm extends GridForm {

    /**
     * <p><strong>Objekt klase SmjerWrapper</strong></p>
     */
    protected SmjerWrapper smjer;

    /**
     * Reset to zero by kopiraj and incremented only after a successful commit.
     */
    private int kopUs; // broj uspješno kopiranih
    /**
     * Incremented once for each row whose procedure call or commit threw a SQLException.
     */
    private int kopNeus; // broj neuspješno kopiranih
    /**
     * <p>WHERE uvjet za uspješno kopirane zapise</p>
     */
    private String wherePart;

    /**
     * <p>Ime tablice koja se tretira</p>
     */
    private static final String TABLICA = "diplRok";

    /**
     * Creates new form.
     *
     * @param frame the container frame.
     */
    public DiplRokCopyListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();
    }

    /**
     * Makes new wrapper and sets it as the form's wrapper. A wrapper provides means
     * to transfer data to and from visual form component to the database.
     */
    public void setDefaultWrapper() {
        setWrapper(smjer = new SmjerWrapper());

        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Attaches orgJed, tipSmjer, strucniNaziv, nadSmjer and razStudij/vrStudij, which supply
        // the name columns bound below.
        rwec.setAttachPattern("/smjer/orgJed|/smjer/tipSmjer|/smjer/strucniNaziv|/smjer/nadSmjer|/smjer/razStudij/vrStudij");

        // This second wrapper, built with the expand constraint, replaces the one created just
        // above as the form's wrapper.
        smjer = new SmjerWrapper(rwec);
        setWrapper(smjer);
        // Rows are sorted by institution, element type, parent element and then name.
        wrapper.setOrderBy(new WrapperField[] { smjer.sifVU, smjer.sifTipSmjer, smjer.sifNadSmjer, smjer.nazSmjer });

        // Lists the wrappers filled for each fetched grid row, which matches the attached rows
        // plus razStudij.
        setFetchFields(new Object[] { smjer, smjer.orgJed, smjer.nadSmjer,
                                      smjer.strucniNaziv, smjer.tipSmjer, smjer.razStudij, smjer.razStudij.vrStudij });
    }

    /**
     * Initializes the form components and their corresponding input fields.
     */
    public void setDefaultFormFields() {
        FormField sifVUFF;
        sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
        addFormField(sifVUFF, smjer.sifVU);

        FormField orgJedNazOrgJedFF;
        orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 27, this);
        addFormField(orgJedNazOrgJedFF, smjer.orgJed.nazOrgJed);

// ----------------------------------------------------------------------------

        FormField sifTipSmjerFF;
        sifTipSmjerFF = new TextFormField("F.sifTipSmjer", "Tip el. strukt. studija", "", 2, this);
        addFormField(sifTipSmjerFF, smjer.sifTipSmjer);

        FormField nazTipSmjerFF;
        nazTipSmjerFF = new TextFormField("F.nazTipSmjerFF", "Naziv tipa", "", 20, this);
        addFormField(nazTipSmjerFF, smjer.tipSmjer.nazTipSmjer, false);

// ----------------------------------------------------------------------------

        FormField sifRazStudijFF;
        sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
        addFormField(sifRazStudijFF, smjer.sifRazStudij, false);

        FormField nazRazStudijFF;
        nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 10, this);
        addFormField(nazRazStudijFF, smjer.razStudij.nazRazStudij, false);

        FormField nazVrStudijFF;
        nazVrStudijFF = new TextFormField("F.nazVrStudij", "Vrsta studija", "", 10, this);
        addFormField(nazVrStudijFF, smjer.razStudij.vrStudij.nazVrStudij, false);

// ----------------------------------------------------------------------------

        FormField sifSmjerFF;
        sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra elementa strukt. studija", "", 4, this);
        addFormField(sifSmjerFF, smjer.sifSmjer);

        FormField nazSmjerFF;
        nazSmjerFF = new TextFormField("F.nazSmjerFF", "Naziv elementa strukt. studija", "", 42, this);
        addFormField(nazSmjerFF, smjer.nazSmjer);

// ----------------------------------------------------------------------------

        FormField kratSmjerFF;
        kratSmjerFF = new TextFormField("F.kratSmjer", "Kratica elementa strukt. studija", "", 10, this);
        addFormField(kratSmjerFF, smjer.kratSmjer, false);

        String[] valNacinIzvedbe     = new String[] { "R","I","Z","C" };
        String[] dispValNacinIzvedbe = new String[] { "Redovni","Izvanredni","Razlikovni","Cjeloživotno učenje" };

        FormField nacinIzvedbeFF;
        // Codes R, I, Z and C are shown as Redovni, Izvanredni, Razlikovni and Cjeloživotno
        // učenje, with R as the default.
        nacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbe","Način izvedbe","",8,valNacinIzvedbe,dispValNacinIzvedbe,"R",false,this);
        addFormField(nacinIzvedbeFF, smjer.nacinIzvedbe, false);


        FormField trajeElUstNastFF;
        trajeElUstNastFF = new TextFormField("F.trajeElUstNast", "Trajanje u semestrima", "", 2, this);
        addFormField(trajeElUstNastFF, smjer.trajeElUstNast);

        FormField sifNadSmjerFF;
        sifNadSmjerFF = new TextFormField("F.sifNadSmjer", "Nadređeni element", "", 4, this);
        addFormField(sifNadSmjerFF, smjer.sifNadSmjer, false);

        FormField nazNadSmjerFF;
        nazNadSmjerFF = new TextFormField("F.nazNadSmjer", "Naziv nadređenog elementa", "", 42, this);
        addFormField(nazNadSmjerFF, smjer.nadSmjer.nazSmjer, false);

// ----------------------------------------------------------------------------

        String[] valPostojiVal  = new String[] { "D","Z","N" };
        String[] valPostojiText = new String[] { "Diplomski","Završni","Nema" };

        FormField postojiDiplZavIspitFF;
        // Codes D, Z and N are shown as Diplomski, Završni and Nema, with D as the default.
        postojiDiplZavIspitFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.postojiDiplZavIspit","Završni/diplomski rad","",5,valPostojiVal,valPostojiText,"D",true,this);
        addFormField(postojiDiplZavIspitFF, smjer.postojiDiplZavIspit);


        FormField sifStrucniNazivFF;
        sifStrucniNazivFF = new TextFormField("F.sifStrucniNaziv", "Stručni naziv", "", 4, this);
        addFormField(sifStrucniNazivFF, smjer.sifStrucniNaziv, false);

// ----------------------------------------------------------------------------

        FormField kratStrucniNazivFF;
        kratStrucniNazivFF = new TextFormField("F.kratStrucniNaziv", "Kratica stručnog naziva", "", 11, this);
        addFormField(kratStrucniNazivFF, smjer.strucniNaziv.kratStrucniNaziv, false);

        FormField nazStrucniNazivMFF;
        nazStrucniNazivMFF = new TextFormField("F.nazStrucniNazivM", "Naziv stručnog naziva", "", 30, this);
        addFormField(nazStrucniNazivMFF, smjer.strucniNaziv.nazStrucniNazivM, false);

// ----------------------------------------------------------------------------

        FormField akGodinaDoFF;
        akGodinaDoFF = new TextFormField("F.akGodinaDo", "U nast.programu do ak.godine", "", 4, this);
        addFormField(akGodinaDoFF, smjer.akGodinaDo);


    }


    /**
     * Provides (or actually, prohibits) access to the 'root form menu' options.
     *
     * @param action the string denoting an action that has been clicked.
     * @return true, if the action has been allowed; false else.
     */
    @Override
    protected boolean isActionPermittedRoot(String action) {
        // Refuses modify, insert and delete, so the list can only be queried and used as a source
        // for kopiraj.
        if ( action.equals("Izmijeni (F9)")  ||
             action.equals("Unesi (F8)")  ||
             action.equals("Obriši (F3)")
           )
            return false;
        else
            return super.isActionPermittedRoot(action);
    }

    /**
     * Kopira diplomske rokove za sve odabrane retke i prikazuje broj
     * uspješnih i neuspješnih kopiranja.
     */
    public void kopiraj() {
        // Resets the shared state, so results from an earlier run do not carry over.
        wherePart = "";
        kopNeus    = 0;
        kopUs      = 0;
        // Remembers the current row, so the cursor can be put back after the loop.
        int currRow = getSelectedRow();
        int[] selected = getTablePanel().getSelectedRows();
        for ( int i = 0; i < selected.length; i++ ) {
            // Each selected row is moved into the cursor and then into the input fields, because
            // kopirajRedak reads F.sifVU and F.sifSmjer from the form fields and not from the
            // grid.
            fetchAbsoluteCursorRow(selected[i]);
            cursorFieldsToInputFields();
            kopirajRedak();
        }
        // Restores the row that was current before the loop, so the fields show it again.
        fetchAbsoluteCursorRow(currRow);
        cursorFieldsToInputFields();
        // Brackets the OR chain so that a caller can AND it with other conditions. For example,
        // with two successes it becomes "((diplRok.sifVU=… AND …) OR (diplRok.sifVU=… AND …))". It
        // stays "" if nothing succeeded.
        if ( !wherePart.equals("") )
            wherePart = "("+wherePart+")";
        // Shows the totals for this run. Failures have also been reported one by one through
        // setMessage.
        MessageDialog.information(
            "Kopiranje obavljeno.\n\n"+
            "Uspješno kopirano   : "+kopUs+"\n"+
            "Neuspješno kopirano : "+kopNeus
        );
    }

    /**
     *  Poziva proceduru copyDiplRok za trenutni redak.
     */
    private void kopirajRedak() {
        // The wait cursor is reset on both the success and the failure path.
        frame.setWaitCursor();
        try {
            // Starts a unit of work named KOP_DIPLROK, which the commit or rollback below ends.
            beginWork("KOP_DIPLROK");
            // The first three arguments are the stored user properties FF_datumDiplRok, FF_sifVU
            // and FF_sifSmjer, inserted exactly as stored. The last two are the current row's
            // institution and element, quoted through getQuotedFormatted.
            String ex = "EXECUTE PROCEDURE copyDiplRok (" +
                    UserPropertyManager.getUserProperty("FF_datumDiplRok")+", "+
                    UserPropertyManager.getUserProperty("FF_sifVU")+", "+
                    UserPropertyManager.getUserProperty("FF_sifSmjer")+", "+
                    getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+", "+
                    getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted()+
                    ");";
            // Prints the full statement to standard output before it runs.
            System.out.println(ex);
            DbStatement.executeUpdateAndRelease(ex);
            commitWork();
            // Counted only after the commit succeeds, so a failed commit counts as a failure
            // instead.
            kopUs++;
            // Adds " OR " only between conditions, never before the first one.
            if ( !wherePart.equals("") )
                wherePart+=" OR ";
            // Each success adds one condition on the diplRok table: the target institution, the
            // target element and the date from FF_datumDiplRok.
            wherePart += "("+TABLICA+".sifVU="+getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+" AND ";
            wherePart += TABLICA+".sifSmjer="+getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted()+" AND ";
            wherePart += TABLICA+".datumDiplRok="+UserPropertyManager.getUserProperty("FF_datumDiplRok")+")";
            frame.setDefaultCursor();
        }
        catch (SQLException e){
            frame.setDefaultCursor();
            // Shows the exception before the rollback, so the original error is what the user sees
            // first.
            setMessage(e, true);
            try {
                // A failure during rollback is reported separately and does not stop the failure
                // from being counted.
                rollbackWork();
            }
            catch (SQLException ex){
                setMessage(ex);
            }
            kopNeus++;
        }
    }

    /**
     * Vraća WHERE uvjet za uspješno kopirane zapise.
     *
     * @return string
     */
    public String getWherePart() {
        // Returns null before kopiraj has ever run. Otherwise it returns the bracketed OR
        // condition from the last run, or "" if no row succeeded.
        return wherePart;
    }

}
