/*
 * Edits one record of activities a student completed before studying at a higher-education
 * institution, together with the decision and the mobility programme, bound to a single wrapper
 * whose related tables supply the read-only names. The constructor builds the wrapper first, then
 * the fields bound to its members, then the form itself. Before insert and before query, the
 * current institution from Globals.temUstanova is proposed and focus moves to the JMBAG field.
 * Stored procedures fill in derived values: the parallel study is proposed once both JMBAG and
 * institution code are known, and the ordinal number is fetched after insert.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.StudPrijeStudijVUWrapper;

import java.sql.SQLException;

/**
 * Forma za aktivnosti koje je student obavio prije studija na visokom učilištu
 * (priznate aktivnosti, rješenje i program mobilnosti).
 * @see FreeForm
 */
public class StudPrijeStudijVUForm extends FreeForm
{
    /** Wrapper prije obavljenih aktivnosti */
    protected StudPrijeStudijVUWrapper studPrijeStudijVU;

    /**
     * Konstruktor
     * @param  owner  roditeljski frame
     */
    public StudPrijeStudijVUForm( FormFrame owner )
    {
        super( owner );
        // Must run before setDefaultFormFields, because every field binding dereferences
        // studPrijeStudijVU, which is still null until this call assigns it.
        setDefaultWrapper();
        setDefaultFormFields();

        // Called last, once all fields have been registered with their wrapper fields.
        addToForm();
    }

    /** Postavljanje wrapper-a koji se veže za formu. */
    public void setDefaultWrapper()
    {
        // Each pipe-separated path in the attach pattern names a related table reached from the
        // base row; the nested fields bound below, such as the generic org unit name, are reached
        // through these paths.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // povezane tablice koje se dohvaćaju uz osnovnu
        rwec.setAttachPattern( "/studPrijeStudijVU|" +
                              "/studPrijeStudijVU/studStudijVU/studVU|" +
                              "/studPrijeStudijVU/studStudijVU/studVU/stud|" +
                              "/studPrijeStudijVU/orgJed|" +
                              "/studPrijeStudijVU/studStudijVU/studVU/orgJed/genOrgJed|" +
                              "/studPrijeStudijVU/programLL/vrProgramLL"
                              );
        // postavljaju se wrapperi za tablice
        setWrapper( studPrijeStudijVU = new StudPrijeStudijVUWrapper( rwec ) );
        // The default ordering is set on the wrapper only after it has been created and attached
        // to the form.
        studPrijeStudijVU.setDefaultOrderBy();
    }

    /** Postavljanje forme. */
    public void setDefaultFormFields()
    {
        // šifra VU
        FormField sifVUFF = new TextFormField( "F.sifVU", "Visoko učilište", "", 5, this );
        addFormField( sifVUFF, studPrijeStudijVU.sifVU );
        // naziv VU
        FormField nazVUFF = new TextFormField( "F.nazVU", "", "", 21, this );
        // The institution name shows next to its code with an empty label, so the tooltip and
        // report name set below give it a description.
        addFormField( nazVUFF, studPrijeStudijVU.studStudijVU.studVU.orgJed.nazOrgJed );
        nazVUFF.setDefaultToolTip( "Naziv" );
        nazVUFF.setUserDefinedReportLongName( "Naziv" );

        // naziv generičkog VU
        FormField NazGenOrgJedFF = new TextFormField( "F.orgJedNazGenOrgJed", "", "", 12, this );
        // The generic institution name is reached through the student's institution and its
        // generic org unit, both attached above.
        addFormField( NazGenOrgJedFF, studPrijeStudijVU.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed );
        NazGenOrgJedFF.setDefaultToolTip( "Naziv generičkog VU" );
        NazGenOrgJedFF.setUserDefinedReportLongName( "Naziv generičkog VU" );

        // Starts the next row of the simple layout.
        simpleLayoutAddNewline();

        // JMBAG studenta
        FormField JMBAGFF = new TextFormField( "F.JMBAG", "Student", "", 7, this );
        addFormField( JMBAGFF, studPrijeStudijVU.JMBAG );

        // ime i prezime studenta
        FormField studImeStudFF = new TextFormField( "F.studImeStud", "", "", 12, this );
        // Name and surname come from the student table via the studStudijVU/studVU/stud path and
        // are bound as two separate fields.
        addFormField( studImeStudFF, studPrijeStudijVU.studStudijVU.studVU.stud.imeStud );

        FormField studPrezStudFF = new TextFormField( "F.studPrezStud", "", "", 19, this );
        addFormField( studPrezStudFF, studPrijeStudijVU.studStudijVU.studVU.stud.prezStud );

        simpleLayoutAddNewline();

        // paralelni studij
        String values[] = { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
        // The stored values and displayed labels are paired by index, so both arrays must stay the
        // same length and order: "N" shows as "Ne", "1" as "Prvi", up to "9" as "Deveti", with "N"
        // as the default.
        String displayValues[] = { "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti" };
        FormField paralelniStudijFF = ComboBoxFormFieldFactory.
                                      createComboBoxFormField( "F.paralelniStudij", "Paralelni studij",
                                                               "", 4, values, displayValues, "N", false, this );
        addFormField( paralelniStudijFF, studPrijeStudijVU.paralelniStudij );
        // 16 blankova
        simpleLayoutAddSpaces( 16 );

        // redni broj se dohvaća iz baze nakon unosa
        FormField rbrStudPrijeStudijVUFF = new TextFormField( "F.rbrStudPrijeStudijVU",
                "Rbr. priznatih aktivnosti", "", 2, this );
        // The user never types this number; afterInsertCheck fills it from the database.
        addFormField( rbrStudPrijeStudijVUFF, studPrijeStudijVU.rbrStudPrijeStudijVU );
        // nije za unos korisniku 
        rbrStudPrijeStudijVUFF.setUpdateEnabled( false );
        // Disabling both update and input keeps the field read-only in every mode.
        rbrStudPrijeStudijVUFF.setInputEnabled( false );

        simpleLayoutAddNewline();

        // naziv elementa strukture studija 
        FormField nazSmjerFF = new TextFormField( "F.nazSmjer", "Zadnji upisani element strukture studija", "", 40, this );
        // Read straight from the base wrapper's nazSmjer member, not through a joined table.
        addFormField( nazSmjerFF, studPrijeStudijVU.nazSmjer );
        nazSmjerFF.setUserDefinedReportLongName( "Zadnji upisani element strukture studija" );

        simpleLayoutAddNewline();

        // razina i vrsta studija
        FormField razinaVrstaStudijaFF = new TextFormField( "F.razinaVrstaStudija", "Razina i vrsta studija", "", 24, this );
        addFormField( razinaVrstaStudijaFF, studPrijeStudijVU.razinaVrstaStudija );
        razinaVrstaStudijaFF.setUserDefinedReportLongName( "Razina i vrsta studija" );

        // način izvedbe
        FormField nacinIzvedbeFF = new TextFormField( "F.nacinIzvedbe", "Način izvedbe", "", 7, this );
        addFormField( nacinIzvedbeFF, studPrijeStudijVU.nacinIzvedbe );
        nacinIzvedbeFF.setUserDefinedReportLongName( "Način izvedbe studija" );

        simpleLayoutAddNewline();

        // institucija na kojoj je obavljena aktivnost
        FormField sifOrgJedPartnerFF = new TextFormField( "F.sifOrgJedPartner", "Institucija na kojoj je obavljena aktivnost", "", 5, this );
        // Only the partner code is entered; its name comes from the attached orgJed path.
        addFormField( sifOrgJedPartnerFF, studPrijeStudijVU.sifOrgJedPartner );
        // naziv institucije
        FormField orgJedNazOrgJedFF = new TextFormField( "F.orgJedNazOrgJed", "", "", 34, this );
        addFormField( orgJedNazOrgJedFF, studPrijeStudijVU.orgJed.nazOrgJed );
        orgJedNazOrgJedFF.setUserDefinedReportLongName( "Naziv" );

        simpleLayoutAddNewline();

        // datum rješenja
        FormField datumRjesenjeFF = new TextFormField( "F.datumRjesenje", "Datum rješenja", "", 7, this );
        addFormField( datumRjesenjeFF, studPrijeStudijVU.datumRjesenje );

        // broj rješenja
        FormField brojRjesenjeFF = new TextFormField( "F.brojRjesenje", "Broj rješenja", "", 24, this );
        addFormField( brojRjesenjeFF, studPrijeStudijVU.brojRjesenje );

        simpleLayoutAddNewline();

        // komentar
        FormField komentarFF = new TextFormField( "F.komentar", "Komentar", "", 40, this );
        addFormField( komentarFF, studPrijeStudijVU.komentar );

        // crta ispred dijela o programu mobilnosti
        addGraphicLine( 9, 15, 35 );

        // Two newlines follow the separator line drawn above the mobility programme section.
        simpleLayoutAddNewline( 2 );

        // šifra programa mobilnosti
        FormField sifProgramLLFF = new TextFormField( "F.sifProgramLL", "Program mobilnosti", "", 5, this );
        addFormField( sifProgramLLFF, studPrijeStudijVU.sifProgramLL );
        // naziv programa mobilnosti
        FormField nazProgramLLFF = new TextFormField( "F.nazProgramLL", "", "", 34, this );
        // The programme and programme-type names are read through the programLL and
        // programLL/vrProgramLL paths.
        addFormField( nazProgramLLFF, studPrijeStudijVU.programLL.nazProgramLL );
        nazProgramLLFF.setUserDefinedReportLongName( "Naziv programa mobilnosti" );

        simpleLayoutAddNewline();

        // šifra vrste programa mobilnosti
        FormField programLLSifVrProgramLLFF = new TextFormField( "F.sifVrProgramLL", "Vrsta programa mobilnosti", "", 5, this );
        addFormField( programLLSifVrProgramLLFF, studPrijeStudijVU.programLL.sifVrProgramLL );
        // naziv vrste programa mobilnosti
        FormField nazVrProgramLLFF = new TextFormField( "F.nazVrProgramLL", "", "", 34, this );
        addFormField( nazVrProgramLLFF, studPrijeStudijVU.programLL.vrProgramLL.nazVrProgramLL );
        nazVrProgramLLFF.setUserDefinedReportLongName( "Naziv vrste programa mobilnosti" );

        simpleLayoutAddNewline();

        // Na studiju od
        FormField datumOdFF = new TextFormField( "F.datumOd", "Period boravka", "", 7, this );
        addFormField( datumOdFF, studPrijeStudijVU.datumOd );
        datumOdFF.setUserDefinedReportLongName( "Boravi od" );

        simpleLayoutAddSpaces( -1 );

        // Na studiju do
        FormField datumDoFF = new TextFormField( "F.datumDo", "do", "", 7, this );
        addFormField( datumDoFF, studPrijeStudijVU.datumDo );
        datumDoFF.setUserDefinedReportLongName( "Boravi do" );
    }

    /** Prije unosa postavlja tekuću ustanovu i fokus na JMBAG. */
    @Override
    public void beforeInsert()
    {
        // provjera područja ustanove isključena je dok se ustanova postavlja
        disableCheckAreaNode( "/studPrijeStudijVU/studStudijVU/studVU/orgJed" );

        // predložiti tekuću ustanovu
        setValue( getFormField( "F.sifVU" ), Globals.temUstanova.sifOrgJed );
        // The three institution fields are filled from the current institution; area checking is
        // switched off around these calls and re-enabled at the end of the method.
        setValue( getFormField( "F.nazVU" ), Globals.temUstanova.nazOrgJed );
        setValue( getFormField( "F.orgJedNazGenOrgJed" ), Globals.temUstanova.genOrgJed.nazOrgJed );
        // Redraws the form from the wrapper after the proposed values have been set.
        wrapperToForm();

        // Focus goes to JMBAG because the institution is already proposed.
        moveFocus( getFormField( "F.JMBAG" ) );

        // ponovno uključiti provjeru
        enableCheckAreaNode( "/studPrijeStudijVU/studStudijVU/studVU/orgJed" );
    }

    /** Prije upita postavlja tekuću ustanovu i fokus na JMBAG. */
    @Override
    public void beforeQuery()
    {
        // Same proposal as before insert, but without switching off the area check for the
        // institution node.
        setValue( getFormField( "F.sifVU" ), Globals.temUstanova.sifOrgJed );
        setValue( getFormField( "F.nazVU" ), Globals.temUstanova.nazOrgJed );
        setValue( getFormField( "F.orgJedNazGenOrgJed" ), Globals.temUstanova.genOrgJed.nazOrgJed );
        // Redraws the form from the wrapper after the institution fields have been set.
        wrapperToForm();

        // As before insert, focus starts on JMBAG.
        moveFocus( getFormField( "F.JMBAG" ) );
    }

    /**
     * Nakon unosa JMBAG-a ili šifre VU iz baze se predlaže paralelni studij.
     */
    @Override
    public void afterFieldInsert()
    {
        // Runs only while focus is on JMBAG or the institution code and both values are present.
        // For example, after beforeInsert has preset sifVU, typing a JMBAG triggers the proposal
        // right away.
        if( ( isFocusedField( "F.JMBAG" ) || isFocusedField( "F.sifVU" ) ) &&
            !studPrijeStudijVU.JMBAG.isNull() &&
            !studPrijeStudijVU.sifVU.isNull() )
        {
            try
            {
                // The procedure result is written directly into the paralelniStudij wrapper field,
                // overwriting whatever was selected before.
                DbStatement.executeSelectIntoAndRelease( "EXECUTE PROCEDURE ponudiParalelniStudij (" +
                        studPrijeStudijVU.sifVU.getQuotedFormatted() + ", " +
                        studPrijeStudijVU.JMBAG.getQuotedFormatted() + ")",
                        new WrapperField[]{studPrijeStudijVU.paralelniStudij} );
            }
            catch( SQLException e )
            {
                // The error is shown as a form message and not rethrown, so paralelniStudij keeps
                // its previous value.
                setMessage( e );
            }
        }
        // Called on every path, including the error path, so a value returned by the procedure
        // appears in the combo box.
        wrapperToForm();
    }

    /**
     * Dohvaća iz baze redni broj priznatih aktivnosti za unesenog studenta.
     */
    @Override
    public boolean afterInsertCheck()
    {
        // sastavljaj upit
        String upit = "EXECUTE PROCEDURE getRbrStudPrijeStudijVU (" +
                      ( getFormField( "F.JMBAG" ).getWrapperField().getQuotedFormatted() ) +
                      " , " +
                      ( getFormField( "F.sifVU" ).getWrapperField().getQuotedFormatted() ) +
                      " , " +
                      ( getFormField( "F.paralelniStudij" ).getWrapperField().getQuotedFormatted() ) +
                      ")";

        // The procedure takes JMBAG, institution code and parallel study, read from the wrapper
        // fields behind the form fields, in that order.
        try
        {
            // The returned ordinal is written into rbrStudPrijeStudijVU, the field that is closed
            // to user input.
            DbStatement.executeSelectIntoAndRelease(
                upit,
                new WrapperField[]{studPrijeStudijVU.rbrStudPrijeStudijVU} );
        }
        catch( SQLException e )
        {
            setMessage( e );
            // On a database error the message is shown and false is returned, leaving the ordinal
            // unset.
            return false;
        }

        // Reports success once the ordinal has been fetched.
        return true;
    }
}
