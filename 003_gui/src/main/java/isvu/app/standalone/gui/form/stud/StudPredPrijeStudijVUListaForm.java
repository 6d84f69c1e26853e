package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.stud.StudPredPrijeStudijVUWrapper;

import java.sql.SQLException;

/**
 * Lista-forma predmeta iz aktivnosti koje je student obavio prije studija
 * na visokom učilištu.
 * @see MLListaForm
 */
public class StudPredPrijeStudijVUListaForm extends MLListaForm
{
    /** Wrapper predmeta iz prije obavljenih aktivnosti */
    protected StudPredPrijeStudijVUWrapper studPredPrijeStudijVU;
    /** Privremeno čuvana šifra smjera */
    SmallintField oldSifSmjer = new SmallintField();

    /**
     * Konstruktor
     * @param  owner  roditeljski frame
     */
    public StudPredPrijeStudijVUListaForm( FormFrame owner )
    {
        this( owner, null );
    }

    /**
     * Konstruktor
     * @param  owner  roditeljski frame
     * @param  title  naslov forme
     */
    public StudPredPrijeStudijVUListaForm( FormFrame owner, String title )
    {
        // The wrapper must exist before the form fields are bound to its columns, and both must be
        // set before addToForm() builds the form, so this order is fixed.
        super( owner, title );
        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();
    }

    /** Postavljanje wrapper-a koji se veže za formu. */
    public void setDefaultWrapper()
    {
        // The attach pattern decides which related tables are joined into each fetched row. A path
        // missing here leaves the matching nested wrapper (e.g. izvPred.pred) without data, even
        // if a form field is bound to it.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // povezane tablice koje se dohvaćaju uz osnovnu
        rwec.setAttachPattern( "/studPredPrijeStudijVU|" +
                              "/studPredPrijeStudijVU/studPrijeStudijVU|" +
                              "/studPredPrijeStudijVU/izvPred|" +
                              "/studPredPrijeStudijVU/smjer|" +
                              "/studPredPrijeStudijVU/izvPred/pred"
                              );
        // postavljaju se wrapperi za tablice
        setWrapper( studPredPrijeStudijVU = new StudPredPrijeStudijVUWrapper( rwec ) );
        studPredPrijeStudijVU.setDefaultOrderBy();
        // One entry per path in the attach pattern, nested wrappers after their parents, so every
        // joined table has a target to fetch into.
        setFetchFields( new Object[] {
                        studPredPrijeStudijVU,
                        studPredPrijeStudijVU.studPrijeStudijVU,
                        studPredPrijeStudijVU.izvPred,
                        studPredPrijeStudijVU.smjer,
                        studPredPrijeStudijVU.izvPred.pred
                    } );
    }

    /** Postavljanje forme. */
    public void setDefaultFormFields()
    {
        // Applies to fields created after this call; each field below passes its own display
        // length as well.
        setDefaultFormFieldLength( 40 );
        // označiti za ML (multilang) nizove znakova koji se lokaliziraju
        definirajMLListe( new String[] { "nazPred" } );

        // šifra visokog učilišta
        FormField sifVUFF = new TextFormField( "F.sifVU", "Šifra visokog učilišta", "", 4, this );
        addFormField( sifVUFF, studPredPrijeStudijVU.sifVU );

        // JMBAG studenta
        FormField JMBAGFF = new TextFormField( "F.JMBAG", "JMBAG", "", 7, this );
        addFormField( JMBAGFF, studPredPrijeStudijVU.JMBAG );

        // šifra paralelnog studija
        FormField paralelniStudijFF = new TextFormField( "F.paralelniStudij", "Paralelni studij", "", 2, this );
        addFormField( paralelniStudijFF, studPredPrijeStudijVU.paralelniStudij );

        // redni broj skupa aktivnosti
        FormField rbrStudPrijeStudijVUFF = new TextFormField( "F.rbrStudPrijeStudijVU", "Rbr. skupa aktivnosti", "", 2, this );
        addFormField( rbrStudPrijeStudijVUFF, studPredPrijeStudijVU.rbrStudPrijeStudijVU );

        // šifra predmeta 
        FormField sifPredFF = new TextFormField( "F.sifPred", "Šifra predmeta", "", 4, this );
        addFormField( sifPredFF, studPredPrijeStudijVU.sifPred );
        // naziv predmeta
        FormField nazPredFF = new TextFormField( "F.nazPred", "Naziv predmeta", "", 4, this );
        // Shown through the izvPred/pred join rather than a column of the base table, so it
        // depends on the "/studPredPrijeStudijVU/izvPred/pred" path above.
        addFormField( nazPredFF, studPredPrijeStudijVU.izvPred.pred.nazPred );

        // redni broj izvedbe
        FormField rbrIzvedbaFF = new TextFormField( "F.rbrIzvedba", "Izvedba", "", 2, this );
        addFormField( rbrIzvedbaFF, studPredPrijeStudijVU.rbrIzvedba );
        // Can only be set on insert (beforeInsertRow proposes 1); after that it stays fixed while
        // updating.
        rbrIzvedbaFF.setUpdateEnabled( false );

        // bodovi       
        FormField predECTSBodFF = new TextFormField( "F.predECTSBod", "ECTS bodovi", "", 4, this );
        addFormField( predECTSBodFF, studPredPrijeStudijVU.izvPred.pred.ECTSBod );

        // šifra elementa strukture studija
        FormField sifSmjerFF = new TextFormField( "F.sifSmjer", "Element strukture studija", "", 4, this );
        addFormField( sifSmjerFF, studPredPrijeStudijVU.sifSmjer );

        // naziv elementa strukture studija 
        FormField nazSmjerFF = new TextFormField( "F.nazSmjer", "Naziv elementa strukture studija", "", 9, this );
        // Filled through the "/studPredPrijeStudijVU/smjer" join.
        addFormField( nazSmjerFF, studPredPrijeStudijVU.smjer.nazSmjer );

        // akademska godina u kojoj je predmet na upisnom listu
        FormField akGodinaUpisFF = new TextFormField( "F.akGodinaUpis", "Na upisnom listu u ak. godini", "", 4, this );
        // A non-null value means the subject is already on the enrolment list. beforeUpdateRow and
        // beforeDeleteRowCheck branch on it.
        addFormField( akGodinaUpisFF, studPredPrijeStudijVU.akGodinaUpis );
    }

    /** Šifra izvedbe 1 prilikom unosa predmeta  */
    @Override
    public void beforeInsertRow()
    {
        // postaviti predpostavljenu vrijednost
        setValue( getFormField( "F.rbrIzvedba" ), 1 );
        // A new row has no previous structure element, so a stale value from an earlier update
        // cannot feed a later comparison.
        oldSifSmjer.setNull();
    }

    /**
     * Nakon unosa retka s elementom strukture studija predmet se pokušava
     * dodati na upisni list studenta.
     */
    @Override
    protected void afterInsertRow()
    {
        // bez elementa strukture studija nema dodavanja na upisni list
        if( studPredPrijeStudijVU.sifSmjer.isNull() ) return;
        // dodajUUpPred() returns false only when the procedure call throws; a warning about a
        // subject not being added still counts as true.
        if( !dodajUUpPred() ) return;
        super.afterInsertRow();
    }

    /**
     * Pamti dosadašnji element strukture studija; promjena elementa dopuštena je
     * samo dok predmet nije na upisnom listu.
     */
    @Override
    protected void beforeUpdateRow()
    {
        // zapamtiti staru šifru smjera radi usporedbe nakon promjene
        oldSifSmjer.setValue( studPredPrijeStudijVU.sifSmjer.getValue() );
        // Once akGodinaUpis is set, the element cannot be changed here, so an entry already on the
        // list keeps the element it was enrolled under.
        if( studPredPrijeStudijVU.akGodinaUpis.isNull() )
            setFocusEnabled( "F.sifSmjer", true );
        else setFocusEnabled( "F.sifSmjer", false );
    }

    /**
     * Ako je promijenjen element strukture studija, predmet se pokušava
     * dodati na upisni list studenta.
     */
    @Override
    protected void afterUpdateRow()
    {
        // bez elementa strukture studija nema dodavanja na upisni list
        if( studPredPrijeStudijVU.sifSmjer.isNull() ) return;
        // samo ako je element strukture studija promijenjen
        if( oldSifSmjer.getString().equals( studPredPrijeStudijVU.sifSmjer.getString() ) ) return;

        // Compares text forms. Changing from null to a value counts as a change; clearing the
        // value is caught by the null check above and never reaches the procedure.
        if( !dodajUUpPred() ) return;
        super.afterUpdateRow();
    }

    /**
     * Ako je predmet već na upisnom listu, brisanje traži potvrdu korisnika.
     */
    @Override
    public boolean beforeDeleteRowCheck()
    {
        // Rows not yet on the enrolment list are deleted without asking.
        if( studPredPrijeStudijVU.akGodinaUpis.isNull() ) return true;
        if( MessageDialog.askConfirm( this,
                                      "Brisanjem predmeta " + studPredPrijeStudijVU.sifPred.getValue() +
                                      " iz liste prije obavljenih predmeta, biti će obrisan upis predmeta!",
                                      "Potvrda brisanja" ) ) return true;
        // Cancelling the dialog stops the delete.
        return false;
    }

    /**
     * Poziva proceduru za dodavanje predmeta na upisni list i javlja rezultat.
     * Vraća false ako poziv procedure nije uspio.
     */
    protected boolean dodajUUpPred()
    {
        // Receives the procedure's single result value; it stays empty if the call throws.
        IntegerField retval = new IntegerField();
        try
        {
            // The arguments are the row's key columns plus the structure element, in the order the
            // procedure expects. Each is quoted and formatted by its own field.
            DbStatement.executeSelectIntoAndRelease( "EXECUTE PROCEDURE insStudPredPrijeStudijVUUpPred " +
            "(" +
                studPredPrijeStudijVU.JMBAG.getQuotedFormatted() + ", " +
                studPredPrijeStudijVU.sifVU.getQuotedFormatted() + ", " +
                studPredPrijeStudijVU.paralelniStudij.getQuotedFormatted() + ", " +
                studPredPrijeStudijVU.sifPred.getQuotedFormatted() + ", " +
                studPredPrijeStudijVU.rbrIzvedba.getQuotedFormatted() + ", " +
                studPredPrijeStudijVU.sifSmjer.getQuotedFormatted() +
            ") ",
            new WrapperField[] { retval } );
        }
        catch( SQLException e )
        {
            // On failure the user is told to add the subject by hand; nothing is rolled back here.
            MessageDialog.error( this,
                                 "Nije uspjelo automatsko dodavanje predmeta na upisni list studenta .\n" +
                                 " Razlog:\n\n" + DbManager.interpret( e ) + "\n\n Pokušajte ručno dodati predmet na upisni list.",
                                 "Pogreška" );
            // Only this path reports failure to callers.
            return false;
        }
        // 1 znači da je predmet dodan na upisni list
        if( retval.getInteger().intValue() == 1 )
            MessageDialog.information( this,
                "Predmet " + studPredPrijeStudijVU.sifPred.getIntValue() + " - " +
                studPredPrijeStudijVU.izvPred.pred.nazPred.getString() + "\n je dodan i na upisni list studenta" );
        else MessageDialog.warning( this,
                                        "Predmet " + studPredPrijeStudijVU.sifPred.getIntValue() + " - " +
                                        studPredPrijeStudijVU.izvPred.pred.nazPred.getString() +
                                        "\n NIJE dodan na upisni list.\n\n Pokušajte ručno dodati predmet na upisni list." );

        // Returned whether or not the procedure added the subject, as long as the call itself
        // succeeded.
        return true;
    }
}
