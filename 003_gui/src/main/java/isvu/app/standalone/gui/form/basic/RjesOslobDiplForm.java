/*
 * Edits one decision record held in a RjesOslobDiplWrapper, binding each form field either to a
 * column of that record or to a column of a related row (study element, institution, generic
 * institution, student, study level, study type). Before a query or an insert, the current
 * institution is taken from Globals.temUstanova. An insert also gets a generated decision number
 * from a stored procedure. After the JMBAG is entered, a second procedure fills the parallel-study
 * value. Results from both procedures are written into the wrapper first and then shown on screen
 * through wrapperToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RjesOslobDiplWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class RjesOslobDiplForm extends FreeForm {

    /**
     * The wrapper this form edits, which is also handed to setWrapper, so the field bindings and
     * the base form's database work share one object.
     */
    protected RjesOslobDiplWrapper rjesOslobDipl;


    /**
     * Konstruktor
     *
     * @param frame  roditeljski frame
     */
    public RjesOslobDiplForm(FormFrame frame) {
        // The order of the three calls below matters: setDefaultFormFields dereferences
        // rjesOslobDipl, which is null until setDefaultWrapper runs, and addToForm lays out the
        // fields that setDefaultFormFields registered.
        super(frame);

        // Na pocetku postaviti defaultni wrapper 
        setDefaultWrapper();

        // Postaviti glavne formFields
        setDefaultFormFields();

        // Dodati formFields u formu
        addToForm();
    }



    //////////////// METODE ////////////////

    /**
     * Postavlja glavni default wrapper koji se koristi kod komunikacije s bazom.
     */
    public void setDefaultWrapper() {

        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The paths are joined by "|". Each related column bound in setDefaultFormFields, such as
        // smjer.orgJed.genOrgJed.nazOrgJed or studStudijVU.studVU.stud.imeStud, lies on one of
        // these paths.
        rwec.setAttachPattern("/rjesOslobDipl/smjer/orgJed/genOrgJed|/rjesOslobDipl/studStudijVU/studVU/stud|/rjesOslobDipl/smjer/tipSmjer|"
                +"/rjesOslobDipl/smjer/razStudij|/rjesOslobDipl/smjer/razStudij/vrStudij");
        // Assigning inside the setWrapper call keeps the field and the form's wrapper as the same
        // instance before setDefaultOrderBy is applied to it.
        this.setWrapper(rjesOslobDipl = new RjesOslobDiplWrapper(rwec));
        rjesOslobDipl.setDefaultOrderBy();
    }


    /**
     * Postavlja atribute forme (naziv i duljina). Za glavnu vrijednost forme postavlja
     * vrijednost WrapperField-a.
     */
    public void setDefaultFormFields() {

        // The "F.sifVU" name is looked up again with getFormField in beforeQuery and beforeInsert,
        // so those lookups depend on the name staying the same.
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
        sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
        addFormField(sifVUFF, rjesOslobDipl.sifVU);

        // Prikazati i naziv visokog ucilista
        FormField nazVUFF = new TextFormField("F.nazVU", "", "", 38, this);
        nazVUFF.setDefaultToolTip("Naziv visokog učilišta");
        // This field is bound to a column of the related institution row rather than to a column
        // of the decision itself, so its value comes from the attached orgJed data.
        addFormField(nazVUFF, rjesOslobDipl.smjer.orgJed.nazOrgJed);
        nazVUFF.setUserDefinedReportLongName("Naziv VU");


        // Prikaz genOrgJed
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 22, this);	
        addFormField(orgJedNazGenOrgJedFF, rjesOslobDipl.smjer.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        // Dugi i kratki naziv stupca u izvjestaju
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");


    	
    	// Razmak    		
    	simpleLayoutAddNewline(); 

        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "El. strukt. studija", "", 4, this);
        sifSmjerFF.setDefaultToolTip("Šifra elementa strukture studija");
        addFormField(sifSmjerFF, rjesOslobDipl.sifSmjer);

        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "", "", 29, this);
        nazSmjerFF.setDefaultToolTip("Naziv elementa strukture studija");
        addFormField(nazSmjerFF, rjesOslobDipl.smjer.nazSmjer);

        // Nacin izvedbe
        String[] smjerNacinIzvedbeValues = {"R", "I", "Z", "C"};
        // The stored codes and the display texts pair by index, so "R" is shown as "Redovni" and
        // "C" as "Cjeloživotno učenje". Both arrays must keep the same length and order.
        String[] displayValues = {"Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
        FormField smjerNacinIzvedbeFF =
                ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerNacinIzvedbe", "", "", 4, 
                        smjerNacinIzvedbeValues, displayValues, "", true, this);
        addFormField(smjerNacinIzvedbeFF, rjesOslobDipl.smjer.nacinIzvedbe);        
        smjerNacinIzvedbeFF.setDefaultToolTip("Način izvedbe");

        // Upis paralelno s drugim studijem

        // Ovisno o verziji GUI-ja, prikazati potrebnu verziju polja
        String[] val21 = {"2", "1"};
        // By index, code "2" is shown as "Da" and "1" as "Ne". The "1" passed to both factory
        // calls below is therefore the code paired with "Ne".
        String[] dispValDaNe = {"Da", "Ne"};
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        
        FormField upisParalelnogESSFF = null;

        // GUI version 1 gets a plain combo of width 2. Any other version gets width 3 with icons,
        // where the icon order follows val21, so yesIcon goes with "2"/"Da". Both branches
        // register the same field name and wrapper column.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            upisParalelnogESSFF = 
                ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim", 
                        "", 2, val21, dispValDaNe, "1", false, this);
            addFormField(upisParalelnogESSFF, rjesOslobDipl.smjer.upisParalelnogESS);

        } else {
            upisParalelnogESSFF =
                ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim", 
                        "", 3, val21, dispValDaNe, new Icon[]{ yesIcon, noIcon }, "1", false, false, this); 
            addFormField(upisParalelnogESSFF, rjesOslobDipl.smjer.upisParalelnogESS);
        }


        // Razmak
        simpleLayoutAddNewline();

        FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 3, this);
        addFormField(sifRazStudijFF, rjesOslobDipl.smjer.sifRazStudij);
        sifRazStudijFF.setDefaultToolTip("Šifra razine studija");

        FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "", "", 15, this);
        addFormField(nazRazStudijFF, rjesOslobDipl.smjer.razStudij.nazRazStudij);
        nazRazStudijFF.setDefaultToolTip("Naziv razine studija");

        FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "", "", 7, this);
        addFormField(nazVrStudijFF, rjesOslobDipl.smjer.razStudij.vrStudij.nazVrStudij);
        nazVrStudijFF.setDefaultToolTip("Naziv vrste studija");

        
        // Razmak
        simpleLayoutAddSpaces(2);         
        

        // Model upisa studija
        String[] valModel = new String[] {"1", "2" };	
        // Code "1" is shown as "Prema nastavnom programu" and "2" as "Upis predmeta prema
        // preduvjetima".
        String[] dispValModel = new String[] {"Prema nastavnom programu", "Upis predmeta prema preduvjetima"};

        FormField modelStudijFF =
            ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudij", "Model upisa", "", 16, 
                    valModel, dispValModel, "1", false, this);
        addFormField(modelStudijFF, rjesOslobDipl.smjer.modelStudij);
        
        
        // By index, "D" maps to "Diplomski rad", "Z" to "Završni rad" and "N" to "Nema rada". "D"
        // is the value passed to the factory call below.
        String[] valPostojiVal = new String[]{"D", "Z", "N" };
        String[] valPostojiText = new String[]{"Diplomski rad", "Završni rad", "Nema rada" };
        FormField postojiDiplZavIspitFF =
            ComboBoxFormFieldFactory.createComboBoxFormField("F.postojiDiplZavIspit", "", "", 5, 
                    valPostojiVal, valPostojiText, "D", true, this);
        addFormField(postojiDiplZavIspitFF, rjesOslobDipl.smjer.postojiDiplZavIspit); 
        postojiDiplZavIspitFF.setDefaultToolTip("Završetak studija");

        // Razmak
        simpleLayoutAddNewline();
        
        // afterFieldInput checks for this field by its name "F.JMBAG" through isFocusedField.
        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 8, this);
        addFormField(JMBAGFF, rjesOslobDipl.JMBAG);
        JMBAGFF.setDefaultToolTip("JMBAG");

        FormField imeStudFF = new TextFormField("F.imeStud", "", "", 15, this);
        addFormField(imeStudFF, rjesOslobDipl.studStudijVU.studVU.stud.imeStud);
        imeStudFF.setDefaultToolTip("Ime");

        FormField prezStudFF = new TextFormField("F.prezStud", "", "", 19, this);
        addFormField(prezStudFF, rjesOslobDipl.studStudijVU.studVU.stud.prezStud);
        prezStudFF.setDefaultToolTip("Prezime");

        
        // Razmak    		
        simpleLayoutAddSpaces(4);
        
        
        // Paralelni studij
        String[] values1 = new String[]{ "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
        // "N" pairs with "Ne", and codes "1" to "9" pair with the ordinal words in order.
        // afterFieldInput can fill this column from the database.
        String[] displayValues1 = new String[]{"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
        FormField paralelniStudijFF =
            ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 5,
                    values1, displayValues1, "N", false, this);
        addFormField(paralelniStudijFF, rjesOslobDipl.paralelniStudij);

        // Razmak
        simpleLayoutAddNewline();
        
        FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
        addFormField(datumRjesenjeFF, rjesOslobDipl.datumRjesenje);
        
        FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
        addFormField(brojRjesenjeFF, rjesOslobDipl.brojRjesenje);      
        
        // The value is filled only by beforeInsert from the genBrojRjesOslobDipl procedure, which
        // is why input and update are turned off just below.
        FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 4, this);
        addFormField(genBrojRjesenjeFF, rjesOslobDipl.genBrojRjesenje);
        
        genBrojRjesenjeFF.setUpdateEnabled(false);  // Nije dopusteno mijenjanje
        genBrojRjesenjeFF.setInputEnabled(false);   // Nije dopusten unos
        
        // Razmak    		
        simpleLayoutAddNewline();        
        
        FormField opisRjesenjeFF = new TextFormField("F.opisRazlogOslobDipl", "Komentar", "", 49, this);
        addFormField(opisRjesenjeFF, rjesOslobDipl.opisRazlogOslobDipl);
        
        // Razmak    		
        simpleLayoutAddNewline();    
    }




    /**
     * Redefinira parent's metodu beforeQuery.
     */
    @Override
    public void beforeQuery() {
        // Kod forme RjesOslobDiplForm upitati samo za rjesenja koja pripadaju trenutnom VU.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        // The institution code, name and generic name are filled as a group from
        // Globals.temUstanova, the same three values that beforeInsert sets.
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

        // Osvjeziti formu vrijednostima iz wrappera
        wrapperToForm();

        // Namjesti focus na postavljanje sifSmjer
        moveFocus(getFormField("F.sifSmjer"));
    }


    /**
     * Redefinira parent's metodu afterFieldInput
     */
    protected final void afterFieldInput() {

        // Kada se unese JMBAG, dohvatiti pripadni paralelni studij.
        if (isFocusedField("F.JMBAG")) {

            // Samo ako su uneseni JMBAG, sifVU i sifSmjer, a paralelni studij jos nije postavljen
            if (!rjesOslobDipl.JMBAG.isNull() && !rjesOslobDipl.sifVU.isNull() && 
                    !rjesOslobDipl.sifSmjer.isNull() && rjesOslobDipl.paralelniStudij.isNull()) {

                // Dohvatiti paralelni studij
                String upitParalelniStudij = "EXECUTE PROCEDURE paralelniStudijStudZaSmjer (" +
                    rjesOslobDipl.JMBAG.getQuotedFormatted() + "," +  rjesOslobDipl.sifVU.getQuotedFormatted() + "," +
                    rjesOslobDipl.sifSmjer.getQuotedFormatted() + ")";

                try {
                    // The procedure's result is written into the listed fields in order. Here the
                    // only target is paralelniStudij, so the new value first lands in the wrapper
                    // and needs wrapperToForm to appear. For example, once JMBAG, sifVU and
                    // sifSmjer are all set and paralelniStudij is null, the call runs. If
                    // paralelniStudij already holds a value such as "N", the call is skipped and
                    // the existing choice is kept.
                    DbStatement.executeSelectIntoAndRelease(upitParalelniStudij, new WrapperField[] {rjesOslobDipl.paralelniStudij});
                    wrapperToForm();
                }
                catch (SQLException sqle) {
                    // On a database error the message is shown on the form and wrapperToForm is
                    // not called.
                    this.setMessage(sqle);
                }
            }
        }
    }
    
    




    //////////////// BIZNIS LOGIKA ////////////////


    /**
     * Pri insertu dohvaca stored procedurom sljedeci generirani
     * broj rjesenja za trenutno visoko uciliste.
     */
    @Override
    public void beforeInsert() {

        // Za vrijeme postavljanja pocetnih vrijednosti iskljuciti provjeru orgJed
        this.disableCheckAreaNode("/rjesOslobDipl/smjer/orgJed");

        // Postaviti podatke trenutne ustanove
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

        // Postaviti datum rjesenja na danas
        setValue(getFormField("F.datumRjesenje"), DateField.getToday());

        // Generirani broj rjesenja dohvatiti stored procedurom
        try {
            // The result goes into a temporary one-element IntegerField array rather than straight
            // into genBrojRjesenje. It is copied only when it is above zero: a result of 17
            // becomes the generated number, while 0 or a negative value leaves genBrojRjesenje as
            // it was.
            WrapperField[] wf_genBrojRjesenje = new WrapperField[1];
            wf_genBrojRjesenje[0] = new IntegerField();
            // The procedure is called with rjesOslobDipl.sifVU, quoted by getQuotedFormatted, so
            // the generated number is taken for that institution code.
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE genBrojRjesOslobDipl(" +
                    rjesOslobDipl.sifVU.getQuotedFormatted() + ") ", wf_genBrojRjesenje);


            // Postaviti broj samo ako je procedura vratila pozitivnu vrijednost
            if (wf_genBrojRjesenje[0].getIntValue() > 0) {

                // The value is copied from the temporary field into the decision's own column,
                // which is then shown by the wrapperToForm call further down.
                rjesOslobDipl.genBrojRjesenje.setValue(wf_genBrojRjesenje[0].getIntValue());
            }
        }
        catch (SQLException e) {
            // Prikazati poruku i prekinuti
            this.setMessage(e);
            // Every step after this point runs only when the procedure call succeeded. That
            // includes clearing paralelniStudij, wrapperToForm, moving the focus and
            // enableCheckAreaNode.
            return;
        }


        // Postaviti paralelniStudij na null
        rjesOslobDipl.paralelniStudij.setNull();

        // Prikazati podatke wrappera na formi
        this.wrapperToForm();

        // Namjesti focus na postavljanje sifSmjer
        moveFocus(this.getFormField("F.sifSmjer"));

        // Ponovno ukljuciti provjeru orgJed
        this.enableCheckAreaNode("/rjesOslobDipl/smjer/orgJed");
    }



}
