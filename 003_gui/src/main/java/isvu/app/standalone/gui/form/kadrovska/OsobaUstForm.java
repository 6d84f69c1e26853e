package isvu.app.standalone.gui.form.kadrovska;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.provider.informix.ExtendedInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.kadrovska.OsobaUstWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Slobodna forma za pregled i izmjenu zaposlenja osobe - podataka o zaposlenju osobe na matičnoj i ostalim ustanovama.
 */
public class OsobaUstForm extends FreeForm
{
    /** Wrapper. */
    protected OsobaUstWrapper osobaUst;
    /** Zastavica koja govori je li zatraženo kreiranje elektroničkog identiteta osobe odn. popunjavanje pripadnih
     * AAI podataka u prozoru Osoba u ustanovi. */
    private boolean zatrazenVID = false;
    /** Zastavica koja govori je li uspješno preuzet postojeći elektronički identitet osobe s neke od AAI ustanova. */
    private boolean uspjesnoPreuzetiAAIPodaci = false;
    /** Pomoćna varijabla za čuvanje stare šifre ustanove. */
    private WrapperField wOldSifUstanova = new IntegerField();

    /**
     * Konstruktor.
     *
     * @param frame okvir u kojemu se ova forma nalazi
     */
    public OsobaUstForm(FormFrame frame)
    {
        this(frame, null);
    }

    /**
     * Konstruktor.
     *
     * @param frame okvir u kojemu se ova forma nalazi
     * @param title naslov forme
     */
    public OsobaUstForm(FormFrame frame, String title)
    {
        super(frame, title);
        // Order matters: the wrapper must exist before the fields bind to its columns, and the
        // fields must exist before addToForm.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Metoda kojom se postavlja zastavica koja govori je li zatraženo kreiranje elektroničkog identiteta osobe odn.
     * popunjavanje pripadnih AAI podataka u prozoru Osoba u ustanovi.
     * 
     * @param zvid <code>true</code> ako je zatraženo kreiranje elektroničkog identiteta osobe, <code>false</code> inače
     */
    public void setZatraziVID(boolean zvid)
    {
        zatrazenVID = zvid;
    }

    /**
     * Metoda koja postavlja defaultni model wrappera.
     */
    public void setDefaultWrapper()
    {
        // The database model is set statically, before the wrapper instance is created.
        OsobaUstWrapper.setDbModel("isvuadmin");
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // These attach paths are what make the joined columns readable later, such as
        // ustanova.nazOrgJed, zvanje.vrZvanje.oznNastavnik and mjesto.nazMjesto.
        rwec.setAttachPattern("/osobaUst/osoba|" +
                              "/osobaUst/orgJed|" +
                              "/osobaUst/ustanova|" +
                              "/osobaUst/ustanova/genOrgJed|" +
                              "/osobaUst/mjesto|" +
                              "/osobaUst/zvanje|" +
                              "/osobaUst/zvanje/vrZvanje");

        // The wrapper field is assigned here and read by setDefaultFormFields, which the
        // constructor calls next.
        setWrapper(osobaUst = new OsobaUstWrapper(rwec)); // postavljamo wrapper za ovu formu
        osobaUst.setDefaultOrderBy(); // postavljamo defaultno sortiranje retka
    }

    /**
     * Metoda koja postavlja defaultna polja forme.
     */
    public void setDefaultFormFields()
    {
        // postavljamo forme polja
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 4, this);
        // The false flag marks this field differently from the other fields. Its exact meaning is
        // defined by addFormField.
        addFormField(oznOsobaFF, osobaUst.oznOsoba, false);

        FormField sifUstanovaFF = new TextFormField("F.sifUstanova", "Ustanova", "", 5, this);
        addFormField(sifUstanovaFF, osobaUst.sifUstanova);
        FormField nazUstanovaFF = new TextFormField("F.nazUstanova", "", "", 28, this);
        addFormField(nazUstanovaFF, osobaUst.ustanova.nazOrgJed);
        nazUstanovaFF.setUserDefinedReportLongName("Naziv ustanove");

        simpleLayoutAddNewline();
        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Organizacijska jedinica", "", 5, this);
        addFormField(sifOrgJedFF, osobaUst.sifOrgJed);
        FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 28, this);
        addFormField(nazOrgJedFF, osobaUst.orgJed.nazOrgJed);
        nazOrgJedFF.setUserDefinedReportLongName("Naziv organizacijske jedinice");

        simpleLayoutAddNewline();
        // The stored codes map by index onto the display texts: R is employment, while Z, N and B
        // are external associate variants. Only "R" maps to affiliation type 1 elsewhere in this
        // class; all others map to 4.
        String[] realValues1 = new String[] {"R", "Z", "N", "B"};
        String[] displayValues1 = new String[] {"Radni odnos", "Vanjski suradnik - zaposlen u drugoj ustanovi", "Vanjski suradnik - umirovljenik/nezaposlen", "Vanjski suradnik - bez ugovora o radu"};
        FormField statOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                                                               "F.statOsobaUst", "Status zaposlenja", "", 30, realValues1,
                                                               displayValues1, "R", false, this);
        addFormField(statOsobaUstFF, osobaUst.statOsobaUst);
        statOsobaUstFF.setInputEnabled(true);
        // The status can be chosen on insert but never changed on update.
        statOsobaUstFF.setUpdateEnabled(false);

        simpleLayoutAddNewline();
        String[] realValues2 = new String[] {"D", "N"};
        String[] displayValues2 = new String[] {"Da", "Ne"};
        // definicija ikona
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        FormField aktivnaFF;
        // u GUI verziji 1 polje je bez ikona
        if (GUIApplicationContext.getGuiVersion() == 1)
            aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                        "F.aktivna", "Zaposlenje aktivno", "", 3, realValues2, displayValues2, "D", false, this);
        else
            aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                        "F.aktivna", "Zaposlenje aktivno", "", 3, realValues2, displayValues2,
                        new Icon[] {yesIcon, noIcon}, "D", false, false, this);

        addFormField(aktivnaFF, osobaUst.aktivna);
        aktivnaFF.setUserDefinedReportLongName("Zaposlenje aktivno");
        aktivnaFF.setInputEnabled(false);
        aktivnaFF.setUpdateEnabled(false);

        simpleLayoutAddSpaces(10);
        FormField datVrijediDoFF = new TextFormField("F.datVrijediDo", "do datuma", "", 9, this);
        addFormField(datVrijediDoFF, osobaUst.datVrijediDo);
        datVrijediDoFF.setUserDefinedReportLongName("Do datuma");
        datVrijediDoFF.setInputEnabled(false);
        datVrijediDoFF.setUpdateEnabled(false);

        simpleLayoutAddNewline();
        FormField sifZvanjeFF = new TextFormField("F.sifZvanje", "Zvanje", "", 3, this);
        addFormField(sifZvanjeFF, osobaUst.sifZvanje);
        sifZvanjeFF.setDefaultToolTip("Šifra zvanja");
        sifZvanjeFF.setInputEnabled(false);
        sifZvanjeFF.setUpdateEnabled(false);
        FormField zvanjeNazZvanjeFF = new TextFormField("F.zvanjeNazZvanje", "", "", 16, this);
        addFormField(zvanjeNazZvanjeFF, osobaUst.zvanje.nazZvanje);
        zvanjeNazZvanjeFF.setDefaultToolTip("Naziv zvanja / AAI: zvanje (hrEduPersonAcademicStatus)");

        FormField oznNastavnikFF;
        if (GUIApplicationContext.getGuiVersion() == 1)
            oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                             "F.oznNastavnik", "Nastavnik", "", 3, realValues2, displayValues2, "D", false, this);
        else
            oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                             "F.oznNastavnik", "Nastavnik", "", 3, realValues2, displayValues2,
                             new Icon[] {yesIcon, noIcon}, "D", false, false, this);

        addFormField(oznNastavnikFF, osobaUst.zvanje.vrZvanje.oznNastavnik);

        simpleLayoutAddNewline();
        FormField telOsobaUstFF = new TextFormField("F.telOsobaUst", "Telefon na poslu", "", 11, this);
        addFormField(telOsobaUstFF, osobaUst.telOsobaUst);
        FormField emailOsobaFF = new TextFormField("F.emailOsoba", "E-mail", "", 17, this);
        addFormField(emailOsobaFF, osobaUst.emailOsoba);
        emailOsobaFF.setUserDefinedReportLongName("E-mail");

        simpleLayoutAddNewline();
        FormField brSobaFF = new TextFormField("F.brSoba", "Broj sobe", "", 11, this);
        addFormField(brSobaFF, osobaUst.brSoba);
        brSobaFF.setDefaultToolTip("AAI: broj sobe (roomNumber)");
        simpleLayoutAddSpaces(1);
        FormField urlOsobaUstFF = new TextFormField("F.urlOsobaUst", "URL", "", 17, this);
        addFormField(urlOsobaUstFF, osobaUst.urlOsobaUst);

        simpleLayoutAddNewline(2);
        JLabel labela = new FormLabel("Podaci vezani za AAI");
        // The label and the two lines are placed at fixed grid coordinates in the same row as the
        // AAI header.
        addFormLabel(labela, 8, 14, 22, 1);

        addGraphicLine(8, 2, 11);
        addGraphicLine(8, 25, 23);

        // polja vezana za AAI
        FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Mjesto", "", 3, this);
        addFormField(oznDrzavaFF, osobaUst.oznDrzava);
        oznDrzavaFF.setDefaultToolTip("Oznaka države");
        oznDrzavaFF.setInputEnabled(false);
        oznDrzavaFF.setUpdateEnabled(false);
        FormField postOznFF = new TextFormField("F.postOzn", "", "", 10, this);
        addFormField(postOznFF, osobaUst.postOzn);
        postOznFF.setDefaultToolTip("Poštanski broj mjesta");
        postOznFF.setInputEnabled(false);
        postOznFF.setUpdateEnabled(false);
        FormField nazMjestoFF = new TextFormField("F.nazMjesto", "", "", 19, this);
        addFormField(nazMjestoFF, osobaUst.mjesto.nazMjesto);
        nazMjestoFF.setDefaultToolTip("Naziv mjesta / AAI: mjesto (lokalitet) (l)");

        simpleLayoutAddNewline();
        FormField ulicaBrFF = new TextFormField("F.ulicaBr", "Adresa", "", 34, this);
        addFormField(ulicaBrFF, osobaUst.ulicaBr);
        ulicaBrFF.setDefaultToolTip("AAI: poštanska adresa (postalAddress)");
        ulicaBrFF.setInputEnabled(false);
        ulicaBrFF.setUpdateEnabled(false);

        simpleLayoutAddNewline();
        FormField AAIkorisnickaOznakaFF = new TextFormField("F.AAIkorisnickaOznaka", "AAI oznaka", "", 34, this);
        addFormField(AAIkorisnickaOznakaFF, osobaUst.AAIkorisnickaOznaka);
        AAIkorisnickaOznakaFF.setDefaultToolTip("AAI: korisnička oznaka (hrEduPersonUniqueID)");
        AAIkorisnickaOznakaFF.setInputEnabled(false);
        AAIkorisnickaOznakaFF.setUpdateEnabled(false);

        simpleLayoutAddNewline();
        FormField AAIuidFF = new TextFormField("F.AAIuid", "AAI uid", "", 10, this);
        addFormField(AAIuidFF, osobaUst.AAIuid);
        AAIuidFF.setDefaultToolTip("AAI: identifikator korisnika u ustanovi (uid)");
        AAIuidFF.setInputEnabled(false);
        AAIuidFF.setUpdateEnabled(false);

        // The stored codes map by index onto the display texts. "K" (created) is the only status
        // that disables the UID checks in the field handlers.
        String[] realValues3 = new String[] {"N", "Z", "B", "K", "G", "H"};
        String[] displayValues3 = new String[] {"Nije kreiran", "Postavljen zahtjev za kreiranjem", "Postavljen zahtjev za brisanjem", "Kreiran", "Greška kod kreiranja", "Greška kod brisanja"};
        FormField virtualIDstatusFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                                       "F.virtualIDstatus", "Status", "", 14, realValues3,
                                       displayValues3, "N", false, this);
        addFormField(virtualIDstatusFF, osobaUst.virtualIDstatus); // read-only
        virtualIDstatusFF.setUpdateEnabled(false);
        virtualIDstatusFF.setInputEnabled(false);
        virtualIDstatusFF.setDefaultToolTip("Status elektroničkog identiteta");
        virtualIDstatusFF.setUserDefinedReportLongName("Status elektroničkog identiteta");

        simpleLayoutAddNewline();
        FormField emailOsobaUstFF = new TextFormField("F.emailOsobaUst", "AAI e-mail", "", 34, this);
        addFormField(emailOsobaUstFF, osobaUst.emailOsobaUst);
        emailOsobaUstFF.setDefaultToolTip("AAI: elektronička adresa (mail)");
        emailOsobaUstFF.setUpdateEnabled(false);
        emailOsobaUstFF.setInputEnabled(false);

        simpleLayoutAddNewline();
    }

    /**
     * Metoda koja se obavlja nakon unosa zapisa.
     * 
     * @return <code>true</code> ako je prošao, <code>false</code> inače
     */
    @Override
    protected boolean afterInsertCheck()
    {
    	// postavimo defaultne vrijednosti
    	osobaUst.sviMentori.setValue("N");
    	osobaUst.sviPredmeti.setValue("N");
    	osobaUst.sviPredmetiPDS.setValue("N");
    	
    	return true;
    }
    
    /**
     * Metoda koju obavlja forma prije izdavanja upita.
     */
    @Override
    public void beforeQuery()
    {
    	// postavimo tekuću ustanovu kao uvjet upita
    	setValue(getFormField("F.sifUstanova"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazUstanova"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		
		moveFocus(getFormField("F.sifOrgJed"));
    }

    /**
     * Metoda koja se obavlja prije ažuriranja zapisa.
     */
    @Override
    public void beforeUpdate()
    {
        // postavimo AAI podatke ako ustanova kroz ISVU održava AAI imenik za ovu vrstu povezanosti, elektronički identitet
        // osobe na ustanovi nije kreiran, zatraženo je njegovo kreiranje odn. popunjavanje pripadnih podataka u prozoru
        // Osoba u ustanovi, a nedostaje korisnička oznaka ili AAI UID
        if(Globals.isAAIEnabled(getFormField("F.sifUstanova").getWrapperField().getFormatted()) && 
           Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifUstanova").getWrapperField().getFormatted(),
                                                      getFormField("F.statOsobaUst").getWrapperField().getString().equals("R") ?
                                                      1 : 4) &&
           getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("N") &&
           zatrazenVID &&
           (getFormField("F.AAIkorisnickaOznaka").getWrapperField().isNull() ||
            getFormField("F.AAIuid").getWrapperField().isNull()))
           {
               setAAIFields();
               
               // When an existing identity has been taken over, its AAI fields are locked, because
               // they must match the source institution.
               if (uspjesnoPreuzetiAAIPodaci)
               {
                   disableAAIFields();
                   refresh();
               }
               
               // setAAIFields writes into the form fields. This pushes the wrapper state back into
               // the form before focus moves.
               wrapperToForm();
               
               moveFocus(getFormField("F.AAIuid"));
           }
    }

    /**
     * Metoda koja se obavlja prije unosa zapisa.
     * 
     * @return <code>true</code> ako je prošao, <code>false</code> inače
     */    
    @Override
    protected boolean beforeInsertCheck()
    {
        // This adds nothing to the parent check.
        return super.beforeInsertCheck();
    }

    /**
     * Metoda koja sređuje žarište pri upisu zapisa.
     */
    public void srediFokuseInsert()
    {
    	// ako ustanova ili status zaposlenja nisu uneseni, uzimamo tekuću ustanovu i radni odnos
        String sifUstanova = Globals.temUstanova.sifOrgJed.getString();
        // With no institution entered yet, the current institution is assumed. With no status,
        // type 1 is assumed.
        if (!getFormField("F.sifUstanova").getWrapperField().isNull())
            sifUstanova = getFormField("F.sifUstanova").getWrapperField().getString();
        int sifVrPovezanost;
        if (!getFormField("F.statOsobaUst").getWrapperField().isNull())
            sifVrPovezanost = getFormField("F.statOsobaUst").getWrapperField().getString().equals("R") ? 1 : 4;
        else
            sifVrPovezanost = 1;

        // setiranje aktivnosti i neaktivnosti pojedinih polja za unos ovisno o tome evidentiraju li se AAI podaci
        // automatski i jesu li već preuzeti
        if (Globals.isAAIEnabled(sifUstanova) &&
            Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(sifUstanova, sifVrPovezanost) &&
            Globals.isAutomaticAAIForAffiliation(sifUstanova, sifVrPovezanost) &&
            !uspjesnoPreuzetiAAIPodaci)
        {
            // AAI podaci se evidentiraju automatski, a postojeći elektronički identitet nije preuzet
            for (int i = 0; i < getFormFields().size(); i++)
            {
                // Only the UID, address and AAI e-mail become editable. The user label is never
                // enabled here and follows the UID.
                FormField ff = getFormField(i);
                if (ff.getName().equals("F.AAIuid") ||
                    ff.getName().equals("F.oznDrzava") || ff.getName().equals("F.postOzn") || ff.getName().equals("F.ulicaBr") ||
                    ff.getName().equals("F.emailOsobaUst"))
                    {
                        // polja su editabilna
                        ff.setInputEnabled(true);
                        ff.setActiveForInput();
                    }
            }
        }
        else
        {
            // AAI podaci se ne evidentiraju automatski ili je postojeći elektronički identitet preuzet
            for (int i = 0; i < getFormFields().size(); i++)
            {
                FormField ff = getFormField(i);
                if (ff.getName().equals("F.AAIuid") ||
                    ff.getName().equals("F.oznDrzava") || ff.getName().equals("F.postOzn") || ff.getName().equals("F.ulicaBr") ||
                    ff.getName().equals("F.emailOsobaUst"))
                    {
                        // polja nisu editabilna
                        ff.setInputEnabled(false);
                        ff.setActiveForInput();
                    }
            }
        }
    }

    /**
     * Metoda koja se obavlja prije unosa zapisa.
     */
    @Override
    protected void beforeInsert()
    {
        // Checks on the ustanova node are turned off while sifUstanova is set programmatically,
        // and turned back on only after the old code has been saved.
        disableCheckAreaNode("/osobaUst/ustanova"); // da se privremeno isključe provjere ovog čvora
    	
    	// postavimo tekuću ustanovu
    	setValue(getFormField("F.sifUstanova"), Globals.temUstanova.sifOrgJed);
    	setValue(getFormField("F.nazUstanova"), Globals.temUstanova.nazOrgJed);
    	String statOsobaUst;
    	int sifVrPovezanost;
    	// ako je tekuća ustanova matična ustanova osobe, postavimo "Radni odnos", inače vanjskog suradnika
    	if (((FreeForm) frame.getForm("osoba")).getFormField("F.sifMatUstanova").getWrapperField().getInteger()
    	        .equals(Globals.temUstanova.sifOrgJed.getInteger()))
    	{
    	    setValue(getFormField("F.statOsobaUst"), "R");
    	    statOsobaUst = "R";
    	    sifVrPovezanost = 1;
    	}
    	else
    	{
    	    setValue(getFormField("F.statOsobaUst"), "Z");
    	    statOsobaUst = "Z";
    	    sifVrPovezanost = 4;
    	}
    	wrapperToForm(); // iz wrappera u formu
    		
    	// This saved code lets afterFieldInsert tell a real institution change from re-entering
    	// the same value.
    	wOldSifUstanova.setValue(osobaUst.sifUstanova.getValue()); // spremimo staru šifru ustanove
    	enableCheckAreaNode("/osobaUst/ustanova"); // da se aktiviraju provjere ovog čvora

    	// ako tekuća ustanova kroz ISVU održava AAI imenik za ovu vrstu povezanosti i AAI podaci se evidentiraju automatski
    	if (Globals.isAAIEnabled(Globals.temUstanova.sifOrgJed.getString()) &&
    		Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(Globals.temUstanova.sifOrgJed.getString(), sifVrPovezanost) &&
    		Globals.isAutomaticAAIForAffiliation(Globals.temUstanova.sifOrgJed.getString(), sifVrPovezanost) &&
    		getFormField("F.virtualIDstatus").getWrapperField().getString().equals("N")) // Virtual ID status je "N"
        {
    		setAAIFields();
    		// spremimo ovaj status
            String virtualIDstatus = getFormField("F.virtualIDstatus").getWrapperField().getString();
    		srediFokuseInsert();
            refresh();
            // vratimo status zaposlenja i status elektroničkog identiteta nakon refresh()
            setValue(getFormField("F.statOsobaUst"), statOsobaUst);
            setValue(getFormField("F.virtualIDstatus"), virtualIDstatus);
    	}
    	else
        {
            srediFokuseInsert();
            refresh();
            // vratimo status zaposlenja nakon refresh()
            setValue(getFormField("F.statOsobaUst"), statOsobaUst);
        }
    	
    	wrapperToForm();
    	
    	moveFocus(getFormField("F.sifOrgJed")); // žarište na šifru organizacijske jedinice
    }

    /**
     * Metoda koja se obavlja nakon unosa zapisa, prije potvrde transakcije.
     *
     * @return uvjet prolaska
     */
    @Override
    public boolean afterInsertPreCommit()
    {
    	// ako ustanova kroz ISVU održava AAI imenik za ovu vrstu povezanosti, AAI podaci se evidentiraju automatski
    	// i postojeći elektronički identitet je uspješno preuzet
        if (Globals.isAAIEnabled(getFormField("F.sifUstanova").getWrapperField().getFormatted()) &&
            Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifUstanova").getWrapperField().getFormatted(), getFormField("F.statOsobaUst").getWrapperField().getFormatted().equals("R") ? 1 : 4) &&
            Globals.isAutomaticAAIForAffiliation(getFormField("F.sifUstanova").getWrapperField().getFormatted(), getFormField("F.statOsobaUst").getWrapperField().getFormatted().equals("R") ? 1 : 4) &&
            uspjesnoPreuzetiAAIPodaci)
        {
            try
            {
                // evidentiramo preuzete AAI podatke za ovo zaposlenje
                String proc = "EXECUTE PROCEDURE srediAAIPovezanostiOu (" +
                              // AAIuid
                              getFormField("F.AAIuid").getWrapperField().getQuotedFormatted() + ", " +
                              // korisnickaOznaka
                              getFormField("F.AAIkorisnickaOznaka").getWrapperField().getQuotedFormatted() + ", " +
                              // AAIemail
                              getFormField("F.emailOsobaUst").getWrapperField().getQuotedFormatted() + ", " +
                              // oznDrzave
                              getFormField("F.oznDrzava").getWrapperField().getQuotedFormatted() + ", " +
                              // postOzn
                              getFormField("F.postOzn").getWrapperField().getQuotedFormatted() + ", " +
                              // ulicaBr
                              getFormField("F.ulicaBr").getWrapperField().getQuotedFormatted() + ", " +
                              // virtualIDstatus
                              getFormField("F.virtualIDstatus").getWrapperField().getQuotedFormatted() + ", NULL, " +
                              // oznOsoba
                              getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted() + ", " +
                              // statOsobaUst
                              (getFormField("F.statOsobaUst").getWrapperField().getFormatted().equals("R") ? "1" : "4") + ", " +
                              // sifUstanova
                              getFormField("F.sifUstanova").getWrapperField().getFormatted() +
                              ", 1" +
                              ");";
                
                DbStatement.executeUpdateAndRelease(proc);
            }
            catch(SQLException ex)
            {
                // obrađujemo grešku
                ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
                eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
                MessageDialog.error(eiei.interpret(ex, DbManager.getDefaultConnection(), null));
                
                // Returning false stops the insert before commit, and the error has already been
                // shown.
                return false; // prekidamo daljnju obradu
            }
        }
    	
    	return super.afterInsertPreCommit();
    }

    /**
     * Metoda koja se obavlja nakon ažuriranja zapisa.
     *
     * @return <code>true</code> ako je prošao, <code>false</code> inače
     */
    @Override
    public boolean afterUpdatePreCommit()
    {
        // ako ustanova kroz ISVU održava AAI imenik za ovu vrstu povezanosti, zatraženo je kreiranje elektroničkog
        // identiteta odn. popunjavanje pripadnih podataka u prozoru Osoba u ustanovi i postojeći elektronički
        // identitet je uspješno preuzet
        if (Globals.isAAIEnabled(getFormField("F.sifUstanova").getWrapperField().getFormatted()) &&
            Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifUstanova").getWrapperField().getFormatted(), getFormField("F.statOsobaUst").getWrapperField().getFormatted().equals("R") ? 1 : 4) &&
            zatrazenVID &&
            uspjesnoPreuzetiAAIPodaci)
        {
            try
            {
                // evidentiramo preuzete AAI podatke za ovo zaposlenje
                String proc = "EXECUTE PROCEDURE srediAAIPovezanostiOu (" +
                              // AAIuid
                              getFormField("F.AAIuid").getWrapperField().getQuotedFormatted() + ", " +
                              // korisnickaOznaka
                              getFormField("F.AAIkorisnickaOznaka").getWrapperField().getQuotedFormatted() + ", " +
                              // AAIemail
                              getFormField("F.emailOsobaUst").getWrapperField().getQuotedFormatted() + ", " +
                              // oznDrzave
                              getFormField("F.oznDrzava").getWrapperField().getQuotedFormatted() + ", " +
                              // postOzn
                              getFormField("F.postOzn").getWrapperField().getQuotedFormatted() + ", " +
                              // ulicaBr
                              getFormField("F.ulicaBr").getWrapperField().getQuotedFormatted() + ", " +
                              // virtualIDstatus
                              getFormField("F.virtualIDstatus").getWrapperField().getQuotedFormatted() + ", NULL, " +
                              // oznOsoba
                              getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted() + ", " +
                              // statOsobaUst
                              (getFormField("F.statOsobaUst").getWrapperField().getFormatted().equals("R") ? "1" : "4") + ", " +
                              // sifUstanova
                              getFormField("F.sifUstanova").getWrapperField().getFormatted() +
                              ", 1" +
                              ");";
                
                DbStatement.executeUpdateAndRelease(proc);
            }
            catch(SQLException ex)
            {
                // obrađujemo grešku
                ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
                eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
                MessageDialog.error(eiei.interpret(ex, DbManager.getDefaultConnection(), null));
                
                // Returning false stops the update before commit.
                return false; // prekidamo daljnju obradu
            }
        }
        
        return super.afterUpdatePreCommit();
    }

    /**
     * Metoda koja se obavlja nakon uspješnog ažuriranja zapisa.
     */
    @Override
    protected void afterUpdatePostCommit()
    {
        // vratimo prema potrebi ime tabele
        osobaUst.osoba.setTableSelectName("osoba");
        srediFokuse();
        // The request flag and the takeover flag are both reset, so the next update starts without
        // an AAI request.
        setZatraziVID(false);
        uspjesnoPreuzetiAAIPodaci = false;
        
        super.afterUpdatePostCommit();
    }

    /**
     * Metoda koja se obavlja nakon odustanka od ažuriranja zapisa.
     *
     * @param byUser je li od ažuriranja odustao korisnik
     */
    @Override
    public void cancelUpdate(boolean byUser)
    {
        srediFokuse();
        // The request flag and the takeover flag are both reset, so the next update starts without
        // an AAI request.
        setZatraziVID(false);
        uspjesnoPreuzetiAAIPodaci = false;

        super.cancelUpdate(byUser);
    }

    /**
     * Metoda koja se obavlja nakon odustanka od unosa zapisa.
     *
     * @param byUser je li od unosa odustao korisnik
     */
    @Override
    public void cancelInsert(boolean byUser)
    {
    	// Clearing the saved code makes the next institution entry count as a change.
    	wOldSifUstanova.setNull(); // poništimo pomoćnu varijablu za čuvanje stare šifre ustanove
    	// The AAI fields are nulled and the status goes back to "N", so no generated or taken-over
    	// data outlive the cancelled insert.
    	clearAAIFields(true); // obrišemo i AAI podatke
        uspjesnoPreuzetiAAIPodaci = false;

    	super.cancelInsert(byUser); // parent
    }

    /**
     * Metoda koja se obavlja prije ažuriranja zapisa i određuje koja su polja dostupna za ažuriranje.
     *
     * @return uvijek <code>true</code>
     */
    @Override
    public boolean beforeUpdateCheck()
    {
        // odredimo koja su AAI polja dostupna za ažuriranje na temelju statusa elektroničkog identiteta i je li zatraženo
        // kreiranje elektroničkog identiteta odn. popunjavanje pripadnih podataka u prozoru Osoba u ustanovi
        // ako ustanova kroz ISVU održava AAI imenik za ovu vrstu povezanosti
        if (Globals.isAAIEnabled(getFormField("F.sifUstanova").getWrapperField().getFormatted()) &&
            Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifUstanova").getWrapperField().getFormatted(), getFormField("F.statOsobaUst").getWrapperField().getFormatted().equals("R") ? 1 : 4))
        {
            // Without a created identity and without a request, none of the AAI fields can be
            // edited.
            if (getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("N") && !zatrazenVID)
            // elektronički identitet nije kreiran niti je zatraženo njegovo kreiranje
                {
                    getFormField("F.oznDrzava").setUpdateEnabled(false);
                    getFormField("F.postOzn").setUpdateEnabled(false);
                    getFormField("F.ulicaBr").setUpdateEnabled(false);
                    getFormField("F.emailOsobaUst").setUpdateEnabled(false);
                    getFormField("F.AAIkorisnickaOznaka").setUpdateEnabled(false);
                    getFormField("F.AAIuid").setUpdateEnabled(false);
                }
            else
                if (zatrazenVID) // zatraženo je kreiranje elektroničkog identiteta odn. popunjavanje pripadnih
                                 // podataka u prozoru Osoba u ustanovi
                    {
                        moveFocus(getFormField("F.oznDrzava"));
                        // While a request is pending, only the five AAI contact and identity
                        // fields stay editable and every other field is locked. The user label
                        // stays editable here only through the UID handling in afterFieldUpdate.
                        for (int i = 0; i < getFormFields().size(); i++)
                            if (!getFormField(i).getName().equals("F.AAIuid") &&
                                !getFormField(i).getName().equals("F.oznDrzava") &&
                                !getFormField(i).getName().equals("F.postOzn") &&
                                !getFormField(i).getName().equals("F.ulicaBr") &&
                                !getFormField(i).getName().equals("F.emailOsobaUst"))
                                getFormField(i).setUpdateEnabled(false); // osnovna polja nisu aktivna
                            else
                                getFormField(i).setUpdateEnabled(true); // polja vezana uz AAI su aktivna
                    }
                else
                    if (!getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("B") &&
                        !getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("G") &&
                        !getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("H"))
                        {
                            // Virtual ID status nije Postavljen zahtjev za brisanjem, Nije kreiran, Greška kod kreiranja
                            // ni Greška kod brisanja
                            getFormField("F.oznDrzava").setUpdateEnabled(true);
                            getFormField("F.postOzn").setUpdateEnabled(true);
                            getFormField("F.ulicaBr").setUpdateEnabled(true);
                            getFormField("F.emailOsobaUst").setUpdateEnabled(true);
                            getFormField("F.AAIkorisnickaOznaka").setUpdateEnabled(false);
                            getFormField("F.AAIuid").setUpdateEnabled(false);
                        }
                    else
                        {
                            // zahtjev za brisanjem ili greška kod kreiranja odn. brisanja
                            getFormField("F.oznDrzava").setUpdateEnabled(false);
                            getFormField("F.postOzn").setUpdateEnabled(false);
                            getFormField("F.ulicaBr").setUpdateEnabled(false);
                            getFormField("F.emailOsobaUst").setUpdateEnabled(false);
                            getFormField("F.AAIkorisnickaOznaka").setUpdateEnabled(false);
                            getFormField("F.AAIuid").setUpdateEnabled(false);
                        }
        }
        else // ustanova kroz ISVU ne održava AAI imenik za ovu vrstu povezanosti
            {
                getFormField("F.oznDrzava").setUpdateEnabled(false);
                getFormField("F.postOzn").setUpdateEnabled(false);
                getFormField("F.ulicaBr").setUpdateEnabled(false);
                // When ISVU does not maintain the directory, the e-mail and user label are
                // editable only if AAI authentication is enabled for the institution.
                getFormField("F.emailOsobaUst").setUpdateEnabled(Globals.isAAIAuthEnabled(
                                                                     getFormField("F.sifUstanova").getWrapperField().getFormatted()));
                getFormField("F.AAIkorisnickaOznaka").setUpdateEnabled(Globals.isAAIAuthEnabled(
                                                                           getFormField("F.sifUstanova").getWrapperField().getFormatted()));
                getFormField("F.AAIuid").setUpdateEnabled(false);
            }

        // This check always returns true and never blocks the update.
        return true;
    }

    /**
     * Metoda koja briše podatke vezane za AAI.
     * 
     * @param forceClear <code>true</code> ako se podaci brišu, <code>false</code> inače
     */
    private void clearAAIFields(boolean forceClear)
    {
        // When forceClear is false nothing happens. Every call shown passes true.
        if (forceClear)
        {
            setNullValue(getFormField("F.AAIkorisnickaOznaka"));
            setNullValue(getFormField("F.AAIuid"));
            setNullValue(getFormField("F.oznDrzava"));
            setNullValue(getFormField("F.postOzn"));
            setNullValue(getFormField("F.ulicaBr"));
            setNullValue(getFormField("F.emailOsobaUst"));
            // "N" (not created) is the neutral status after clearing.
            setValue(getFormField("F.virtualIDstatus"), "N"); // Nije kreiran
        }
    }

    /**
     * Metoda koja inicijalizira podatke vezane za AAI.
     */
    private void setAAIFields()
    {
        // izlazni parametri procedure preuzmiPostojeceAAIPodatke
        CharField korisnickaOznaka = new CharField();
        CharField aaiUID = new CharField();
        CharField emailnavu = new CharField();
        CharField oznDrzava = new CharField();
        CharField postOzn = new CharField();
        CharField ulicaBr = new CharField();
        CharField virtualIDstatus = new CharField();
        IntegerField preuzetoSaVU = new IntegerField();
        CharField nazivVUpreuzeto = new CharField();
        IntegerField sifTemeljnaPovezanost = new IntegerField();
        CharField nazivTemeljnaPovezanost = new CharField();
        SmallintField statusPreuzimanja = new SmallintField();

        // The flag is reset first, so only outcome 1 below can leave it true. afterInsertPreCommit
        // and afterUpdatePreCommit rely on it to decide whether to run srediAAIPovezanostiOu.
        uspjesnoPreuzetiAAIPodaci = false; // općenito
        
        // pripremimo proceduru za provjeru postojanja elektroničkog identiteta (u smislu preuzimanja)
        String proc = "EXECUTE PROCEDURE preuzmiPostojeceAAIPodatke (" +
                      // sifUstanova
                      getFormField("F.sifUstanova").getWrapperField().getString() + ", " +
                      "NULL, " +
                      // oznaka osobe
                      getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted() + ", " +
                      // vrsta povezanosti (po evidenciji)
                      (getFormField("F.statOsobaUst").getWrapperField().getFormatted().equals("R") ? "1" : "4") + ")";

        // pozovemo proceduru za pronalaženje postojećeg (u smislu preuzimanja)
        // elektroničkog identiteta
        try
        {
            // The order of this output array must match the procedure's result columns. aaiUID
            // comes before korisnickaOznaka here, although they are declared the other way round.
            DbStatement.executeSelectIntoAndRelease(proc,
                            new WrapperField[] {aaiUID, korisnickaOznaka, emailnavu, oznDrzava,
                                                postOzn, ulicaBr, virtualIDstatus, preuzetoSaVU,
                                                nazivVUpreuzeto, sifTemeljnaPovezanost,
                                                nazivTemeljnaPovezanost, statusPreuzimanja});
        }
        catch(SQLException ex)
        {
            // obrađujemo grešku
            ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
            eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
            MessageDialog.error(eiei.interpret(ex, DbManager.getDefaultConnection(), null));
            
            // After a database error the current insert or update is cancelled, and the flag stays
            // false.
            cancel();
            
            return; // prekidamo daljnju obradu
        }
        
        // statusPreuzimanja selects the outcome. 0 means no identity exists and a new one is
        // generated. 1 means an existing identity is taken over. 2 means one exists but its status
        // blocks takeover. 3 means one exists but at least one datum is missing. Outcomes 2 and 3
        // cancel the current edit.
        if (statusPreuzimanja.getIntValue() == 0)
        // ne postoji elektronički identitet (u smislu preuzimanja)
        {
            try
            {
                // generirajmo identifikator i mail za novu osobu (koji nije u upotrebi)
                Globals.getUIDForAffiliation(
                ((FreeForm) frame.getForm("osoba")).getFormField("F.imeOsoba").getWrapperField().getString(),
                ((FreeForm) frame.getForm("osoba")).getFormField("F.prezOsoba").getWrapperField().getString(),
                osobaUst.sifUstanova.getString(),
                "",
                osobaUst.oznOsoba.getString(),
                osobaUst.statOsobaUst.getString().equals("R") ? "1" : "4",
                aaiUID, korisnickaOznaka);
                Globals.getEMailForAffiliation(
                    ((FreeForm) frame.getForm("osoba")).getFormField("F.imeOsoba").getWrapperField().getString(),
                    ((FreeForm) frame.getForm("osoba")).getFormField("F.prezOsoba").getWrapperField().getString(),
                    osobaUst.sifUstanova.getString(),
                    "",
                    osobaUst.oznOsoba.getString(), 
                    osobaUst.statOsobaUst.getString().equals("R") ? "1" : "4",
                    aaiUID.getString(), emailnavu);

                // postavimo
                // status (Postavljen zahtjev za kreiranjem)
                setValue(getFormField("F.virtualIDstatus"), "Z");
                // korisničku oznaku
                setValue(getFormField("F.AAIkorisnickaOznaka"), korisnickaOznaka);
                // AAI UID
                setValue(getFormField("F.AAIuid"), aaiUID);
                // AAI email
                setValue(getFormField("F.emailOsobaUst"), emailnavu);
                // ako ustanova zaposlenja nema evidentiranu adresu, uzimamo adresu tekuće ustanove
                if (osobaUst.ustanova.oznDrzava.isNull())
                {
                    setValue(getFormField("F.oznDrzava"), Globals.temUstanova.oznDrzava.getString());
                    setValue(getFormField("F.postOzn"), Globals.temUstanova.postOzn.getString());
                    setValue(getFormField("F.ulicaBr"), Globals.temUstanova.ulicaBr.getString());
                }
                else
                    {
                        setValue(getFormField("F.oznDrzava"), osobaUst.ustanova.oznDrzava.getString());
                        setValue(getFormField("F.postOzn"), osobaUst.ustanova.postOzn.getString());
                        setValue(getFormField("F.ulicaBr"), osobaUst.ustanova.ulicaBr.getString());
                    }
            }
            catch(SQLException ex)
            {
                // obrađujemo grešku
                ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
                eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
                MessageDialog.error(eiei.interpret(ex, DbManager.getDefaultConnection(), null));
                
                cancel();
                
                return; // prekidamo daljnju obradu
            }
        }
        
        if (statusPreuzimanja.getIntValue() == 1)
        // pronađen je postojeći elektronički identitet i preuzima se
        {
            String message = "Osoba već ima elektronički identitet u AAI imeniku ustanove\n" +
                             Globals.aaiMatUstanova.sifOrgJed.getString() + " - " +
                             Globals.aaiMatUstanova.nazOrgJed.getString() + "!\n\n" +
                             "Na ustanovi " + preuzetoSaVU.getString() + " - " +
                             nazivVUpreuzeto.getString() + "\n" +
                             "pronađeni su i preuzet će se sljedeći AAI podaci:\n\n" +
                             " - UID: " + aaiUID.getString() + "\n" +
                             " - Korisnička oznaka: " + korisnickaOznaka.getString() + "\n" +
                             " - E-mail: " + emailnavu.getString() + "\n" +
                             " - Temeljna povezanost: " + sifTemeljnaPovezanost.getString() +
                             " - " + nazivTemeljnaPovezanost.getString() + "\n" +
                             " - Poštanska oznaka: " + oznDrzava.getString() + "-" + postOzn.getString() + "\n" +
                             " - Ulica i broj: " + ulicaBr.getString() + "\n";

            MessageDialog.information(this, message, "Obavijest o preuzimanju postojećih AAI podataka");

            // postavimo:
            // status (postojeći)
            setValue(getFormField("F.virtualIDstatus"), virtualIDstatus);
            // korisničku oznaku
            setValue(getFormField("F.AAIkorisnickaOznaka"), korisnickaOznaka);
            // AAI UID
            setValue(getFormField("F.AAIuid"), aaiUID);
            // AAI email
            setValue(getFormField("F.emailOsobaUst"), emailnavu);
            // mjesto i poštanski broj
            setValue(getFormField("F.oznDrzava"), oznDrzava);
            setValue(getFormField("F.postOzn"), postOzn);
            setValue(getFormField("F.ulicaBr"), ulicaBr);

            // Only this branch sets the flag. It later enables the srediAAIPovezanostiOu call
            // before commit and locks the AAI fields.
            uspjesnoPreuzetiAAIPodaci = true; // uspješno preuzeti
        }
        
        if (statusPreuzimanja.getIntValue() == 2)
        // pronađen je postojeći elektronički identitet, ali se zbog njegova statusa ne preuzima
        {
            String tekstStatus = "";
            String kakoDalje = "";
            // Status "K" has no case here, so with it both texts stay empty in the message.
            switch(virtualIDstatus.getString())
            {
                case "Z":
                    tekstStatus = "Postavljen zahtjev za kreiranjem";
                    kakoDalje = "Treba pričekati dok se elektronički identitet ne kreira.\n\n" +
                                "- Ako više ustanova kroz ISVU održava AAI imenik ustanove " + Globals.aaiMatUstanova.sifOrgJed.getString() + " - " +
                                Globals.aaiMatUstanova.nazOrgJed.getString() + ", \npo uspješnom kreiranju AAI podaci će automatski biti evidentirani u Osoba u ustanovi na svim ustanovama\n" +
                                "na kojima je osoba zaposlena, ako je temeljna povezanost kreiranog identiteta djelatnik ili vanjski suradnik,\n" +
                                "odnosno u Student na visokom učilištu na svim ustanovama na kojima osoba studira, ako je temeljna povezanost\n" +
                                "kreiranog identiteta student.\n" +
                                "U slučaju da je temeljna povezanost kreiranog identiteta student, podatke će u Osoba u ustanovi trebati ručno\n" +
                                "preuzeti pomoću opcije 'Zatraži elektronički identitet osobe' u prozoru Osoba.\n\n" +
                                "- Ako samo jedna ustanova kroz ISVU održava AAI imenik ustanove " + Globals.aaiMatUstanova.sifOrgJed.getString() + " - " +
                                Globals.aaiMatUstanova.nazOrgJed.getString() + ", \npodatke će u Osoba u ustanovi trebati ručno preuzeti pomoću opcije \n" +
                                "'Zatraži elektronički identitet osobe' nakon kreiranja.";
                    break;
                case "B":
                    tekstStatus = "Postavljen zahtjev za brisanjem";
                    kakoDalje = "Treba pričekati da se elektronički identitet obriše. \n" +
                                "Nakon toga, ako je potrebno, može se ponovno zatražiti kreiranje.";
                    break;
                case "G":
                    tekstStatus = "Greška kod kreiranja";
                    kakoDalje = "Ustanova " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString() + "\n" +
                                "treba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' \n" +
                                "u ISVU evidentirati AAI podatke sukladno tom stanju.";
                    break;
                case "H":
                    tekstStatus = "Greška kod brisanja";
                    kakoDalje = "Ustanova " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString() + "\n" +
                                "treba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' \n" +
                                "u ISVU evidentirati AAI podatke sukladno tom stanju.";
                    break;
                case "N":
                    tekstStatus = "Nije kreiran";
                    kakoDalje = "Ustanova " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString() + "\n" +
                                "treba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' \n" +
                                "u ISVU evidentirati AAI podatke sukladno tom stanju.";
                    break;
            }

            String message = "Na ustanovi " + preuzetoSaVU.getString() + " - " +
                             nazivVUpreuzeto.getString() + " pronađeni su sljedeći AAI podaci:\n\n" +
                             " - UID: " + aaiUID.getString() + "\n" +
                             " - Korisnička oznaka: " + korisnickaOznaka.getString() + "\n" +
                             " - E-mail: " + emailnavu.getString() + "\n" +
                             " - Temeljna povezanost: " + sifTemeljnaPovezanost.getString() +
                                 " - " + nazivTemeljnaPovezanost.getString() + "\n" +
                             " - Poštanska oznaka: " + oznDrzava.getString() + "-" + postOzn.getString() + "\n" +
                             " - Ulica i broj: " + ulicaBr.getString() + "\n" +
                             " - Status elektroničkog identiteta: " + tekstStatus + "\n\n" +
                             "Podaci neće biti preuzeti, jer je pripadni elektronički identitet u statusu " +
                             "'" + tekstStatus + "'.\n\n" +
                             kakoDalje;

            MessageDialog.information(this, message, "Obavijest o nepreuzimanju postojećih AAI podataka");

            // The existing identity is neither taken over nor replaced, so the edit is abandoned.
            cancel();
        }

        if (statusPreuzimanja.getIntValue() == 3)
        // postojeći elektronički identitet nije preuzet (u smislu preuzimanja) jer barem jedan od podataka nedostaje
        {
            String tekstStatus = "";
            // Any status outside these six leaves tekstStatus empty.
            switch(virtualIDstatus.getString())
            {
                case "K":
                    tekstStatus = "Kreiran";
                    break;
                case "Z":
                    tekstStatus = "Postavljen zahtjev za kreiranjem";
                    break;
                case "B":
                    tekstStatus = "Postavljen zahtjev za brisanjem";
                    break;
                case "G":
                    tekstStatus = "Greška kod kreiranja";
                    break;
                case "H":
                    tekstStatus = "Greška kod brisanja";
                    break;
                case "N":
                    tekstStatus = "Nije kreiran";
                    break;
            }

            String message = "Na ustanovi " + preuzetoSaVU.getString() + " - " +
                             nazivVUpreuzeto.getString() + " pronađeni su sljedeći AAI podaci:\n\n" +
                             " - UID: " + aaiUID.getString() + "\n" +
                             " - Korisnička oznaka: " + korisnickaOznaka.getString() + "\n" +
                             " - E-mail: " + emailnavu.getString() + "\n" +
                             " - Temeljna povezanost: " + sifTemeljnaPovezanost.getString() +
                                 " - " + nazivTemeljnaPovezanost.getString() + "\n" +
                             " - Poštanska oznaka: " + oznDrzava.getString() + "-" + postOzn.getString() + "\n" +
                             " - Ulica i broj: " + ulicaBr.getString() + "\n" +
                             " - Status elektroničkog identiteta: " + tekstStatus + "\n\n" +
                             "Podaci neće biti preuzeti, jer barem jedan od navedenih podataka nedostaje.\n\n" +
                             "Ustanova " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString() + "\n" +
                             "treba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' \n" +
                             "u ISVU evidentirati točne AAI podatke sukladno tom stanju.";

            MessageDialog.information(this, message, "Obavijest o nepreuzimanju postojećih AAI podataka");

            cancel();
        }
    }

    /**
     * Metoda koja se obavlja nakon promjene sadržaja polja u fazi ažuriranja zapisa.
     */
    @Override
    public void afterFieldUpdate()
    {
        if (isFocusedField("F.AAIuid") && !getFormField("F.AAIuid").getWrapperField().isNull() &&
            !getFormField("F.sifUstanova").getWrapperField().isNull() &&
            !getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("K"))
        {
            // elektronički identitet još nije kreiran
            String strAAIuid = getFormField("F.AAIuid").getWrapperField().getFormatted();
            
            // zagrade i dijakritički znakovi u UID-u i korisničkoj oznaci nisu dopušteni
            if(Globals.sadrziDijakritickeZnakove(strAAIuid))
            {
                setMessage("AAI UID/korisnička oznaka ne smije sadržavati zagrade i/ili dijakritičke znakove.", Message.WARNING, false);
                moveFocus("F.AAIuid");
            }

            // praznina nije dopuštena
            if(strAAIuid.matches(".*\\s.*"))
            {
                // The warnings here do not stop the method. The value is still lowercased and
                // stored below, and the warning only moves focus back to the field.
                setMessage("AAI UID/korisnička oznaka ne smije sadržavati praznine!", Message.WARNING, false);
                moveFocus("F.AAIuid");
            }

            // spremimo UID u malim slovima (mora biti uvijek tako)
            setValue(getFormField("F.AAIuid"), strAAIuid.toLowerCase());

            // od korisničke oznake uzmemo domenski dio (od znaka @) i nastavimo ga na novi AAI UID
            String staraOznaka = getFormField("F.AAIkorisnickaOznaka").getWrapperField().getFormatted();
            int pozicijaAt = staraOznaka == null ? -1 : staraOznaka.indexOf("@");
            String sufiks = pozicijaAt >= 0 ? staraOznaka.substring(pozicijaAt) : "";
            setValue(getFormField("F.AAIkorisnickaOznaka"), strAAIuid.toLowerCase() + sufiks);
            wrapperToForm();
        }
        else if (isFocusedField("F.emailOsobaUst") && !getFormField("F.emailOsobaUst").getWrapperField().isNull())
        // editabilno polje je i inicijalizirano
        {
            String strEmail = getFormField("F.emailOsobaUst").getWrapperField().getFormatted();
            if(Globals.sadrziDijakritickeZnakove(strEmail))
            {
                setMessage("AAI e-mail ne smije sadržavati zagrade i/ili dijakritičke znakove.", Message.WARNING, false);
                moveFocus("F.emailOsobaUst");
            }

            if (!strEmail.contains("@"))
            {
                // Only the presence of "@" is checked. Its position is not, so a value such as "@"
                // alone passes.
                setMessage("AAI e-mail mora sadržavati znak @!", Message.WARNING, false);
                moveFocus("F.emailOsobaUst");
            }

            setValue(getFormField("F.emailOsobaUst"), strEmail.toLowerCase());
            wrapperToForm();
        }
        else if (isFocusedField("F.AAIkorisnickaOznaka") && !getFormField("F.AAIkorisnickaOznaka").getWrapperField().isNull())
        // ručni unos korisničke oznake - AAIuid@domena
            {
                String strAAIkorisnickaOznaka = getFormField("F.AAIkorisnickaOznaka").getWrapperField().getFormatted();

                // zagrade i dijakritički znakovi nisu dopušteni
                if(Globals.sadrziDijakritickeZnakove(strAAIkorisnickaOznaka))
                {
                    setMessage("AAI korisnička oznaka ne smije sadržavati zagrade i/ili dijakritičke znakove!", Message.WARNING, false);
                    moveFocus("F.AAIkorisnickaOznaka");
                }

                // praznina nije dopuštena
                if(strAAIkorisnickaOznaka.matches(".*\\s.*"))
                {
                    setMessage("AAI korisnička oznaka ne smije sadržavati praznine!", Message.WARNING, false);
                    moveFocus("F.AAIkorisnickaOznaka");
                }

                // korisnička oznaka mora biti oblika uid@domena.hr
                if (!strAAIkorisnickaOznaka.matches(".+@.+\\.hr"))
                {
                    setMessage("AAI korisnička oznaka mora biti oblika <aai_uid>@<domena>.hr!", Message.WARNING, false);
                    moveFocus("F.AAIkorisnickaOznaka");
                }

                // spremimo korisničku oznaku u malim slovima (mora biti uvijek tako)
                setValue(getFormField("F.AAIkorisnickaOznaka"), strAAIkorisnickaOznaka.toLowerCase());
                wrapperToForm();
            }
        }

    /**
     * Metoda koja se obavlja nakon promjene sadržaja pojedinog polja u fazi unosa zapisa, pri čemu se ima na umu
     * preuzimanje AAI podataka i njihovo ručno evidentiranje.
     */
    @Override
    public void afterFieldInsert()
    {
        if (isFocusedField(getFormField("F.sifUstanova")))
        // unesen je podatak za šifru ustanove
        {
            String statOsobaUst = getFormField("F.statOsobaUst").getWrapperField().getString();
            int sifVrPovezanost = statOsobaUst.equals("R") ? 1 : 4;
            
            if (!getFormField("F.sifUstanova").getWrapperField().isNull())
            // neka ustanova
            {
                // A null institution code is handled by the else branch, so here both codes are
                // compared by their integer values.
                if (wOldSifUstanova.getIntValue() != osobaUst.sifUstanova.getIntValue())
                // šifra ustanove je promijenjena
                {
                    // ispitajmo održava li odabrana ustanova kroz ISVU AAI imenik za ovu vrstu povezanosti
                    if (Globals.isAAIEnabled(getFormField("F.sifUstanova").getWrapperField().getString()) &&
                        Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifUstanova").getWrapperField().getString(), sifVrPovezanost))
                    {
                        // pošto je promijenjena ustanova, AAI podaci se ponovno preuzimaju (ako se evidentiraju
                        // automatski) ili brišu
                        if (Globals.isAutomaticAAIForAffiliation(getFormField("F.sifUstanova").getWrapperField().getString(), sifVrPovezanost))
                            setAAIFields(); // preuzme novi (u smislu preuzimanja)
                        else
                            clearAAIFields(true); // obriše stare vrijednosti
                        
                        // spremimo ovaj status
                        String virtualIDstatus = getFormField("F.virtualIDstatus").getWrapperField().getString();
                        srediFokuseInsert();
                        refresh();
                        // vratimo nakon refresh():
                        // status zaposlenja
                        setValue(getFormField("F.statOsobaUst"), statOsobaUst);
                        // i status elektroničkog identiteta
                        setValue(getFormField("F.virtualIDstatus"), virtualIDstatus);
                    }
                    else
                    // zaposlenje bez AAI podataka
                    {
                        clearAAIFields(true); // obriše stare vrijednosti
                        srediFokuseInsert();
                        refresh();
                        // vratimo status zaposlenja nakon refresh()
                        setValue(getFormField("F.statOsobaUst"), statOsobaUst);
                    }
                }
            }
            else // ustanova nije unesena
            {
                // With no institution entered, no AAI context exists, so the old values are
                // dropped.
                clearAAIFields(true); // obriše stare vrijednosti
            }
            
            // The code is saved on every institution entry, including null, so the next comparison
            // uses the latest value.
            wOldSifUstanova.setValue(osobaUst.sifUstanova.getValue()); // pohranimo u pomoćnu varijablu (nije formna)

            wrapperToForm();
        }
        else if (isFocusedField("F.statOsobaUst"))
        // unesen je podatak za status zaposlenja
        {
            String statOsobaUst = getFormField("F.statOsobaUst").getWrapperField().getString();
            int sifVrPovezanost = statOsobaUst.equals("R") ? 1 : 4;
            
            // Changing the status changes the affiliation type (1 or 4), so the AAI data are
            // fetched again or cleared.
            if (getFormField("F.sifUstanova").getWrapperField().isNull())
            // ustanova nije unesena
            {
                clearAAIFields(true); // obriše stare vrijednosti
            }
            else
            // ustanova je unesena
            {
                // ispitajmo održava li odabrana ustanova kroz ISVU AAI imenik za ovu vrstu povezanosti
                if (Globals.isAAIEnabled(getFormField("F.sifUstanova").getWrapperField().getFormatted()) &&
                    Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifUstanova").getWrapperField().getString(), sifVrPovezanost))
                {
                    // pošto je promijenjena vrsta povezanosti, AAI podaci se ponovno preuzimaju (ako se evidentiraju
                    // automatski) ili brišu
                    if (Globals.isAutomaticAAIForAffiliation(getFormField("F.sifUstanova").getWrapperField().getFormatted(), sifVrPovezanost))
                        setAAIFields(); // preuzme novi (u smislu preuzimanja)
                    else
                        clearAAIFields(true); // obriše stare vrijednosti

                    // spremimo ovaj status
                    String virtualIDstatus = getFormField("F.virtualIDstatus").getWrapperField().getString();
                    srediFokuseInsert();
                    refresh();
                    // vratimo nakon refresh():
                    // status zaposlenja
                    setValue(getFormField("F.statOsobaUst"), statOsobaUst);
                    // i status elektroničkog identiteta
                    setValue(getFormField("F.virtualIDstatus"), virtualIDstatus);
                }
                else
                // zaposlenje bez AAI podataka
                {
                    clearAAIFields(true); // obriše stare vrijednosti
                }
            }
            
            wrapperToForm();
        }
        else if (isFocusedField("F.AAIuid") && !getFormField("F.AAIuid").getWrapperField().isNull() &&
                 !getFormField("F.sifUstanova").getWrapperField().isNull() &&
                 !getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("K"))
        {
            // elektronički identitet još nije kreiran
            String strAAIuid = getFormField("F.AAIuid").getWrapperField().getFormatted();
            
            // zagrade i dijakritički znakovi u UID-u i korisničkoj oznaci nisu dopušteni
            if(Globals.sadrziDijakritickeZnakove(strAAIuid))
            {
                setMessage("AAI UID/korisnička oznaka ne smije sadržavati zagrade i/ili dijakritičke znakove.", Message.WARNING, false);
                moveFocus("F.AAIuid");
            }

            // praznina nije dopuštena
            if(strAAIuid.matches(".*\\s.*"))
            {
                // The warnings here do not stop the method. The value is still lowercased and
                // stored below, and the warning only moves focus back to the field.
                setMessage("AAI UID/korisnička oznaka ne smije sadržavati praznine!", Message.WARNING, false);
                moveFocus("F.AAIuid");
            }

            // spremimo UID u malim slovima (mora biti uvijek tako)
            setValue(getFormField("F.AAIuid"), strAAIuid.toLowerCase());

            // od korisničke oznake uzmemo domenski dio (od znaka @) i nastavimo ga na novi AAI UID
            String staraOznaka = getFormField("F.AAIkorisnickaOznaka").getWrapperField().getFormatted();
            int pozicijaAt = staraOznaka == null ? -1 : staraOznaka.indexOf("@");
            String sufiks = pozicijaAt >= 0 ? staraOznaka.substring(pozicijaAt) : "";
            setValue(getFormField("F.AAIkorisnickaOznaka"), strAAIuid.toLowerCase() + sufiks);
            wrapperToForm();
        }
        else if (isFocusedField("F.emailOsobaUst") && !getFormField("F.emailOsobaUst").getWrapperField().isNull())
        // editabilno polje je i inicijalizirano
        {
            String strEmail = getFormField("F.emailOsobaUst").getWrapperField().getFormatted();
            if(Globals.sadrziDijakritickeZnakove(strEmail))
            {
                setMessage("AAI e-mail ne smije sadržavati zagrade i/ili dijakritičke znakove.", Message.WARNING, false);
                moveFocus("F.emailOsobaUst");
            }

            if (!strEmail.contains("@"))
            {
                // Only the presence of "@" is checked. Its position is not, so a value such as "@"
                // alone passes.
                setMessage("AAI e-mail mora sadržavati znak @!", Message.WARNING, false);
                moveFocus("F.emailOsobaUst");
            }

            setValue(getFormField("F.emailOsobaUst"), strEmail.toLowerCase());
            wrapperToForm();
        }
        else if (isFocusedField("F.AAIkorisnickaOznaka") && !getFormField("F.AAIkorisnickaOznaka").getWrapperField().isNull())
        // ručni unos korisničke oznake - AAIuid@domena
            {
                String strAAIkorisnickaOznaka = getFormField("F.AAIkorisnickaOznaka").getWrapperField().getFormatted();

                // zagrade i dijakritički znakovi nisu dopušteni
                if(Globals.sadrziDijakritickeZnakove(strAAIkorisnickaOznaka))
                {
                    setMessage("AAI korisnička oznaka ne smije sadržavati zagrade i/ili dijakritičke znakove!", Message.WARNING, false);
                    moveFocus("F.AAIkorisnickaOznaka");
                }

                // praznina nije dopuštena
                if(strAAIkorisnickaOznaka.matches(".*\\s.*"))
                {
                    setMessage("AAI korisnička oznaka ne smije sadržavati praznine!", Message.WARNING, false);
                    moveFocus("F.AAIkorisnickaOznaka");
                }

                // korisnička oznaka mora biti oblika uid@domena.hr
                if (!strAAIkorisnickaOznaka.matches(".+@.+\\.hr"))
                {
                    setMessage("AAI korisnička oznaka mora biti oblika <aai_uid>@<domena>.hr!", Message.WARNING, false);
                    moveFocus("F.AAIkorisnickaOznaka");
                }

                // spremimo korisničku oznaku u malim slovima (mora biti uvijek tako)
                setValue(getFormField("F.AAIkorisnickaOznaka"), strAAIkorisnickaOznaka.toLowerCase());
                wrapperToForm();
            }
        }

    /**
     * Metoda koja sređuje dostupnost polja za ažuriranje: ažurirati se mogu samo osnovna polja zaposlenja, dok
     * ustanova, nazivi, status zaposlenja, podaci o zvanju i AAI podaci nisu dostupni za ažuriranje.
     */
    public void srediFokuse()
    {
    	for (int i = 0; i < getFormFields().size(); i++)
        {
            FormField ff = getFormField(i);
            // On update, only fields outside this list become editable. The institution, names,
            // status, title and all AAI fields stay locked.
            if (!ff.getName().equals("F.sifUstanova") &&
                !ff.getName().equals("F.nazUstanova") &&
                !ff.getName().equals("F.nazOrgJed") &&
                !ff.getName().equals("F.nazMjesto") &&
            	!ff.getName().equals("F.oznDrzava") &&
            	!ff.getName().equals("F.postOzn") &&
                !ff.getName().equals("F.ulicaBr") &&
                !ff.getName().equals("F.emailOsobaUst") &&
                !ff.getName().equals("F.AAIkorisnickaOznaka") &&
                !ff.getName().equals("F.AAIuid") &&
                !ff.getName().equals("F.virtualIDstatus") &&
                !ff.getName().equals("F.oznNastavnik") &&
                !ff.getName().equals("F.zvanjeNazZvanje") &&
                !ff.getName().equals("F.sifZvanje") &&
                !ff.getName().equals("F.aktivna") &&
                !ff.getName().equals("F.datVrijediDo") &&
                !ff.getName().equals("F.statOsobaUst"))
                ff.setUpdateEnabled(true);
            else
                // ta polja nisu editabilna
				ff.setUpdateEnabled(false);
        }
    }
    
    /**
     * Metoda koja onemogućuje unos i ažuriranje AAI polja (nakon preuzimanja postojećeg elektroničkog identiteta).
     */
    private void disableAAIFields()
    {
        for (int i = 0; i < getFormFields().size(); i++)
        {
            FormField ff = getFormField(i);
            if (ff.getName().equals("F.AAIuid") ||
                ff.getName().equals("F.AAIkorisnickaOznaka") ||
                ff.getName().equals("F.oznDrzava") ||
                ff.getName().equals("F.postOzn") ||
                ff.getName().equals("F.ulicaBr") ||
                ff.getName().equals("F.emailOsobaUst"))
            {
                ff.setInputEnabled(false);
                ff.setUpdateEnabled(false);
                // The fields are locked for both input and update, because taken-over AAI data
                // must stay as found at the source institution.
                ff.setActiveForUpdate();
            }
        }
    }
}
