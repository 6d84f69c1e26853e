/*
 * Lays out one printed letter per person, announcing access to ISVU and listing the person's
 * current ISVU functions. The caller first sets the options (the window-envelope flag, the AAI
 * flag and the public GENERIRA mode), then calls outputToReport once per person. outputToReport
 * stores every value in protected fields and hands off to the inherited procesRow. onEveryRow
 * reads those fields and, depending on GENERIRA, runs either the admin layout or the coordinator
 * layout. Both layouts print fixed text, pick wording from the noviKorisnik and aaiKorisnik flags,
 * and query the database for the person's functions at sifMatOrgJed.
 */
package isvu.app.standalone.gui.report.katalog;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;

import java.awt.Font;
import java.sql.SQLException;
import java.util.Calendar;

/**
 * Each letter's content comes only from the fields set in outputToReport and the two boolean
 * options; the paper and margins are fixed in the constructor.
 */
public class IsvuUserOmotnicaJednokratnaReport extends IsvuFreeReport {
    /**
     * Fonts shared by both layouts: bold 12 and bold 16 for headings, plain 11 and bold 11 for
     * body text and labels, and bold 9 for the window-envelope address.
     */
    private Font helveticaBold_12 = new Font("Sanserif", Font.BOLD, 12);
    private Font helveticaBold_16 = new Font("Sanserif", Font.BOLD, 16);
    private Font helveticaPlain_11 = new Font("Sanserif", Font.PLAIN, 11);
    private Font helveticaBold_11 = new Font("Sanserif", Font.BOLD, 11);
    private Font helveticaBold_9 = new Font("Sanserif", Font.BOLD, 9);
    
    
    /**
     * The two accepted values of GENERIRA; onEveryRow compares them with equals, so any other text
     * prints nothing for the row.
     */
    public static String GENERIRA_ADMIN = "Generira admin";
    public static String GENERIRA_KOORDINATOR = "Generira koordinator";
    
    /**
     * Selects the layout that onEveryRow runs. It defaults to the admin layout and is public and
     * mutable, so callers switch it before output; if it is null, onEveryRow throws a
     * NullPointerException.
     */
    public String GENERIRA = GENERIRA_ADMIN ; 
    
    /**
     * Read only by the admin layout: when true, the recipient's address is placed lower and
     * further right in a smaller font.
     */
    private boolean kovertaSProzorcicem = false;;
    /**
     * Selects the AAI wording in both layouts. In the admin layout it also skips building the
     * decision sentence, and in both it skips the password advice.
     */
    private boolean aaiKorisnik = false;

    /**
     * Portrait paper with fixed dimensions; isLandscape is final and always answers false.
     */
    public class MyPortraitPaper extends CommonStyleSheet.CommonStyleSheetPaper {

        public MyPortraitPaper() {
            super(IsvuUserOmotnicaJednokratnaReport.this);
            // Fixed sheet size in the units of the inherited paper class, taller than it is wide.
            setSize(576, 884);
            // Imageable area starts 25 in from the left and top edges; with the size above it is
            // 551 by 859.
            setImageableArea(25.0, 25.0,
                    getWidth() - 25.0,
                    getHeight() - 25.0);
        }

        public final boolean isLandscape() {
            return false;
        }
    }

    /**
     * An empty title is passed to the superclass; the portrait paper and margins set here apply to
     * every page of the report.
     */
    public IsvuUserOmotnicaJednokratnaReport() {
        super("");
        setPaper(new MyPortraitPaper());
        setMargin(new Margin(0.7, 0.7, 0.7, 0.3));
    }

    /**
     * Per-person values filled by outputToReport and read by the layout methods. Each call
     * overwrites the previous person's values.
     */
    protected WrapperField nazGenOrgJed;
    protected WrapperField sifMatOrgJed;
    protected WrapperField nazMatOrgJed;
    protected WrapperField ulicaBr;
    protected WrapperField postOzn;
    protected WrapperField nazMjesto;
    protected WrapperField oznOsoba;
    protected WrapperField imePrezimeTitula;
    /**
     * Unlike the neighbouring values, the login is a plain String and is printed as it is.
     */
    protected String login_name;
    protected WrapperField password;
    protected WrapperField urBroj;
    protected WrapperField dekan;
    protected WrapperField datum;
    protected WrapperField spol;
    protected WrapperField titula;
    
    /**
     * Chooses between the wording for a new login with an activation code and the wording for an
     * existing user.
     */
    protected boolean noviKorisnik; 
    
    
    /**
     * Stores one person's values and prints them. The parameter order is not the field order:
     * nazMjesto comes before postOzn, and dekan before urBroj. Take care when adding arguments at
     * call sites.
     */
    public void outputToReport(WrapperField nazGenOrgJed,
            WrapperField sifMatOrgJed, WrapperField nazMatOrgJed, 
            WrapperField ulicaBr, WrapperField nazMjesto,
                               WrapperField postOzn, WrapperField oznOsoba,
                               WrapperField imePrezimeTitula, String login_name,
                               WrapperField password, WrapperField dekan, WrapperField urBroj, WrapperField datum,
                               WrapperField spol, WrapperField titula, boolean noviKorisnik) throws SQLException {
        this.nazGenOrgJed = nazGenOrgJed;
        this.sifMatOrgJed = sifMatOrgJed;
        this.nazMatOrgJed = nazMatOrgJed;
        this.ulicaBr = ulicaBr;
        this.postOzn = postOzn;
        this.nazMjesto = nazMjesto;
        this.oznOsoba = oznOsoba;
        this.imePrezimeTitula = imePrezimeTitula;
        this.login_name = login_name;
        this.password = password;
        this.dekan = dekan;
        this.urBroj = urBroj;
        this.datum = datum;
        this.spol = spol;
        this.titula = titula;
        this.noviKorisnik = noviKorisnik;
        
        // Must come after all the assignments above, because the layout methods read only the
        // fields.
        procesRow();        
    }

    /**
     * Counts letters already printed by the admin layout, so that every letter after the first
     * starts on a new page. The coordinator layout neither reads nor updates it.
     */
    private int i = 0;

    
    /**
     * The two checks do not exclude each other in code, but the constants differ, so at most one
     * layout runs per call.
     */
    public void onEveryRow() throws SQLException {     
        if (GENERIRA.equals(GENERIRA_ADMIN)) {
            generiraAdminOnEveryRow();                    
        }     
        if (GENERIRA.equals(GENERIRA_KOORDINATOR)){
            generiraKoordinatorOnEveryRow();            
        }
    }

    
    /**
     * Prints one admin letter in this order: address block, title, a body chosen by the AAI and
     * new-user flags, the person's active functions, and for new non-AAI users the password
     * advice.
     */
    private void generiraAdminOnEveryRow() throws SQLException{
        
        String  dekanNaziv = "";
        
        // The gendered verb and title are built only for non-AAI letters; AAI letters never use
        // dekanNaziv, so it stays empty there. Only the exact value "M" of spol selects the first
        // form; anything else, empty included, selects the second.
        if (!aaiKorisnik) {
            if (spol.getFormatted().equals("M"))
                dekanNaziv = "donio " + titula.getFormatted();
            else
                dekanNaziv = "donijela " + titula.getFormatted();
        }
        
        println();                
        // The page break comes before the address, so the first letter (i == 0) starts on the
        // current page and the report never ends with an empty page.
        if (i > 0) addPageBreak();                
        // Window-envelope layout: indent 4.1 and the small font push the address into the envelope
        // window. There are 9 blank lines before it and 5 after, and names wrap within a width of
        // 2.9 so long organisation names stay inside the window.
        if (isKovertaSProzorcicem()) {
            setCurrentIndent(4.1);
            setFont(helveticaBold_9);
            int numRows = 0;
            for (numRows = 0; numRows < 9; numRows++) {
                println();
            }
            printWrapped("Prima : " + imePrezimeTitula.getFormatted(), 0, 2.9);        
            if (!nazGenOrgJed.isNull())
                println(nazGenOrgJed);
            if (!nazMatOrgJed.isNull())
                printWrapped(nazMatOrgJed.getFormatted(), 0, 2.9);
            println(ulicaBr.getFormatted() + ", " + postOzn.getFormatted() + " " + nazMjesto.getFormatted());
            for (numRows = 0; numRows < 5; numRows++) {
                println();
            }           
        }
        else {
            // Plain layout: the address sits near the left edge in the larger bold font and is
            // printed unwrapped.
            setCurrentIndent(0.1);
            setFont(helveticaBold_12);
            println("Prima : " + imePrezimeTitula.getFormatted());        
            if (!nazGenOrgJed.isNull())
                println(nazGenOrgJed);
            if (!nazMatOrgJed.isNull())
                println(nazMatOrgJed);
            println(ulicaBr.getFormatted() + ", " + postOzn.getFormatted() + " " + nazMjesto.getFormatted());
            println();
        }
        
        // Incremented only after the address block has been printed, so the page-break check above
        // still sees the old count for this letter.
        i++;

        setCurrentIndent(0);
        println();
        
        setFont(helveticaBold_16);
        // The title is split over two lines; the second part, printed next, is shared by both
        // wordings.
        if (noviKorisnik)
            printpos(0, "Korisničko ime i aktivacijski kod za Informacijski sustav ", getMaxCurrentLineWidthInches(), 2);
        else
            printpos(0, "Dozvola rada s podacima u Informacijskom sustavu", getMaxCurrentLineWidthInches(), 2);
        
        println();
        printpos(0, "visokih učilišta (ISVU)", getMaxCurrentLineWidthInches(),  2);                
        println();

        println();

        setCurrentIndent(0.1);
        setFont(helveticaPlain_11);
        
        // The AAI branch is checked first, so an AAI user flagged as new still gets the AAI text
        // and no activation code.
        if (aaiKorisnik) {
            println();
            println(); println();
            printWrapped(
                    "      Dana " +  datum.getFormatted() + "  omogućen  Vam je pristup "+
                            "ISVU uz korištenje AAI@EduHr elektroničkog identiteta.", 0, 6.3);
            println(); println(); println(); println(); println(); println();
            
            setFont(helveticaBold_11);
            print("Vaše AAI korisničko ime:    ");
            setFont(helveticaPlain_11);
            println(login_name);
            println();
        
        }
        else if (noviKorisnik) {
	        // The new-user body names the decision (dekanNaziv, dekan, urBroj, datum), then prints
	        // the login and activation code in bold-label and plain-value pairs, followed by a
	        // note at indent 0.3.
	        printWrapped("      Temeljem odluke koju je " + dekanNaziv + " " + dekan.getFormatted() +
	                " za određivanje ovlaštenih osoba za rad s ISVU, ur. broj " + urBroj.getFormatted() +
	                " od " +  datum.getFormatted() +
	                " i Vaše potpisane izjave o čuvanju tajnosti podataka pridodjeljuje Vam se " +
	                "korisničko ime i aktivacijski kod za ISVU.", 0, 6.3);
	        
	        printWrapped("      Aktivacijskim kodom omogućuje Vam se postavljanje lozinke za pristup " +
	                  "ISVU. " +
	                  "Lozinka se može postaviti na Internet stranici: ",  0, 6.3);
	        
	         println();
	         setFont(helveticaBold_11);
	         println("            http://www.pelveza.hr/lozinke ");
	         setFont(helveticaPlain_11);

	         println();   
            
	        setFont(helveticaBold_11);
	        print("Korisničko ime:    ");
	        setFont(helveticaPlain_11);
	        println(login_name);
	        println();	                                    
	        setFont(helveticaBold_11);
	        print("Aktivacijski kod:   ");
	        setFont(helveticaPlain_11);
	        println(password);
	        println();
	        println();
	
	        setCurrentIndent(0.3);
	        setFont(helveticaBold_11);
	        print("Napomena :");
	        setFont(helveticaPlain_11);
	        printWrapped("korisničko ime i aktivacijski kod unijeti doslovno onako kako su napisani, paziti na velika i mala slova.", 1.0, 5.8);
	        println();
        }
        else {
	        // Existing non-AAI users get only this paragraph, with no login or code printed.
	        printWrapped("      Temeljem odluke koju je " + dekanNaziv + " " + dekan.getFormatted() +
	                " za određivanje ovlaštenih osoba za rad s ISVU, ur. broj " + urBroj.getFormatted() +
	                " od " +  datum.getFormatted() +
	                " i Vaše potpisane izjave o čuvanju tajnosti podataka omogućen Vam je rad s podacima Visokog učilišta, uz korištenje prije dodijeljene " +
	                "lozinke za  pristup ISVU. ", 0, 6.3);
        }	                                    

        setCurrentIndent(0.1);;

        println();

        
        // Lists the person's functions at sifMatOrgJed. An SQLException here is only printed to
        // standard output, so the letter is still finished, just without the list.
        try {
            CharField opisFunkcijaUISVU = new CharField();

            WrapperField[] wfs = new WrapperField[]{
                opisFunkcijaUISVU
            };

            // Admin letters test validity against TODAY + 1, so a function that starts tomorrow is
            // already listed, and one that ends today is not. The coordinator query uses TODAY,
            // which gives the opposite result for both of those cases.
            String sel = "SELECT opisFunkcijaUISVU FROM CPOsobaUstFunkcija, CPFunkcijaUISVU "+
                " WHERE CPOsobaUstFunkcija.sifFunkcijaUISVU = CPFunkcijaUISVU.sifFunkcijaUISVU "+
                " AND CPOsobaUstFunkcija.oznOsoba = " + oznOsoba.getQuotedFormatted() + 
                " AND CPOsobaUstFunkcija.sifOrgJed = " + sifMatOrgJed.getQuotedFormatted() +
                " AND TODAY + 1 >= datumOd AND ((datumDo IS NOT NULL AND TODAY + 1 <= datumDo) OR datumDo IS NULL)";
                            
            String text = " ";
            
            DbCursor dbc = new DbCursor();
            dbc.openAndRelease(sel, wfs);
            
            // The heading is printed only when at least one row matches, so a person without
            // functions gets no empty heading.
            if (dbc.getRowCount() > 0) {
                setFont(helveticaBold_11);
                print("Ovlasti koje imate u ISVU: ");
                setFont(helveticaPlain_11);
            }
            
            // Each description is wrapped separately from offset 2.2 with width 6.3, in the order
            // the cursor returns the rows.
            while (dbc.fetchNext()) {
                text = opisFunkcijaUISVU.getString();
                printWrapped(text, 2.2, 6.3);
            }            
        } catch (SQLException e) {
            System.out.println(e);
        }
        
        println();

        setFont(helveticaBold_11);
        // The password advice applies only where the person will set a password, so it is left out
        // for AAI users and for existing users.
        if (!aaiKorisnik && noviKorisnik) {  
            setCurrentIndent(0.1);
            println( "Uputa za odabir lozinke : ");
            setFont(helveticaPlain_11);
            
            println();
            printWrapped(
              "      Lozinka ima smisla ako je tajna. "+
              "Stoga Vam u smislu sigurnosti preporučamo da za lozinku ne odaberete Vaše ime, ime vaših "+
              "bližnjih, prijatelja, gradova i sl. u bilo kojem poretku slova. Također ne preporučamo da za lozinku odaberete "+
              "datum rođenja i neke druge značajnije datume u Vašem životu. "+
              "Preporučamo da lozinku sastavite od niza suglasnika, samoglasnika i brojeva koji se mogu izgovoriti, a nemaju nikakvo "+
              "značenje. Lozinka se treba sastojati od minimalno 6 znakova. Preporučamo da barem 2 znaka budu znamenke. "+
              "Primjeri takve lozinke bili bi: vike369, belof412, 873netim i sl. "+
              "Lozinku možete izmjeniti i kroz aplikaciju koju ćete koristiti, pa Vam preporučamo da ju povremeno promijenite.", 0, 6.3);
        }
     }

    

    /**
     * Prints one coordinator letter in this order: sender organisation with place and current
     * date, recipient block at indent 3.5, subject, salutation, body, active functions and
     * password advice. It never adds a page break and ignores the window-envelope flag, dekan,
     * urBroj, titula and datum.
     */
    private void generiraKoordinatorOnEveryRow() throws SQLException{

        println();
        println();

        setCurrentIndent(0.1);;
        
        setFont(helveticaBold_12);
        if (!nazGenOrgJed.isNull()) {
            printpos(0, nazGenOrgJed);
            println();
        }
        if (!nazMatOrgJed.isNull()){
            printpos(0, nazMatOrgJed);
            println();
        }

        // The letter's date is taken from the system clock when the row is printed, formatted as
        // day.month.year with a trailing dot, not from the datum field.
        Calendar cal = Calendar.getInstance();                
        printpos(0, nazMjesto.getFormatted() + ", " + DateField.formatDateTime(cal.getTime(), "dd.MM.yyyy."));
        println();

        println();
        
        // A wide indent moves the recipient block to the right side of the page, below the sender
        // block.
        setCurrentIndent(3.5);        
        println();
        println();
        printpos(0, imePrezimeTitula.getFormatted());
        println();
        if (!nazGenOrgJed.isNull()) {
            printpos(0, nazGenOrgJed);
            println();
        }
        if (!nazMatOrgJed.isNull()) {
            printpos(0, nazMatOrgJed);
            println();
        }
        printpos(0, ulicaBr.getFormatted() + ", " + postOzn.getFormatted() + " " + nazMjesto.getFormatted());
       
        println();
        
        setCurrentIndent(0.1);
        
        println();
        println();
        println();
        printpos(0, "Predmet: ");
        
        String predmet; 
        
        // Three subjects: new non-AAI, existing non-AAI, and AAI, where the AAI subject is used
        // whatever noviKorisnik is.
        if (! aaiKorisnik) {
            if (noviKorisnik)
                predmet = "Korisničko ime i aktivacijski kod za Informacijski sustav visokih učilišta (ISVU)";
            else 
                predmet = "Obavijest o dodijeljenim ovlastima u Informacijskom sustavu visokih učilišta (ISVU)";
        }
        else 
            predmet = "Dozvola rada s podacima u Informacijskom sustavu visokih učilišta (ISVU)";

        printWrapped(predmet, 0.8, 6.3);

        println();
        setFont(helveticaPlain_11);

        println();

        
        // As in the admin layout, only "M" gives the masculine salutation; every other value of
        // spol gives the feminine one.
        if (spol.getFormatted().equals("M"))
            printpos(0, "Poštovani,");
        else
            printpos(0, "Poštovana,");
        println();
        println();


        setCurrentIndent(0.1);
        
        setFont(helveticaPlain_11);
        // AAI users get the login and a paragraph about AAI, with no activation code or note.
        if (aaiKorisnik) {
            printWrapped(
                    "      Temeljem odluke koju je donio čelnik Vaše ustanove za određivanje ovlaštenih osoba za rad s ISVU i Vaše " +
                            "potpisane izjave o čuvanju tajnosti podataka omogućen Vam je pristup ISVU korištenjem " +
                            "AAI@EduHr elektroničkog identiteta.", 0, 6.3);

            println (); println();
            setFont(helveticaBold_11);
            print("Vaše AAI@EduHr korisničko ime:    ");
            setFont(helveticaPlain_11);
            println(login_name);
        
            println();
            println();
            
            printWrapped(
                  "      Više o Autentikacijskoj i autorizacijskoj infrastrukturi (AAI) možete saznati na stranici "+
                  "http://www.aaiedu.hr/index.html. Na stranici http://www.aaiedu.hr/aai_status.php nalazi se popis "+
                  "ustanova koji koristi AAI s poveznicom na sučelje za administraciju korisničkih podataka u "+
                  "imenicima visokoškolskih ustanova. Ukoliko želite, kroz to sučelje možete promijeniti Vašu "+
                  "lozinku za pristup sustavu.", 0, 6.3);
            println();
        }
        else {
            // Non-AAI users always get the login, but the activation code only when noviKorisnik
            // is true. The note about exact spelling is printed in both cases.
            if (noviKorisnik) {   
                printWrapped(
                      "      Temeljem odluke koju je donio čelnik Vaše ustanove za određivanje ovlaštenih osoba za rad s "+
                              "ISVU i Vaše potpisane izjave o čuvanju tajnosti podataka pridodjeljuje Vam se "+
                              "korisničko ime i aktivacijski kod za ISVU.", 0, 6.3);
            }
            else {
                printWrapped("      Na Vaš zahjtev izdaje Vam se novi aktivacijski kod za pristup ISVU.", 0, 6.3);
            }

            printWrapped("      Aktivacijskim kodom omogućuje se postavljanje " +
                    "lozinke za pristup ISVU. Lozinka se može postaviti na Internet stranici: ",  0, 6.3);
            println();
            setFont(helveticaBold_11);
            println("            http://www.pelveza.hr/lozinke ");
            setFont(helveticaPlain_11);
            println();
            
            println();
            
            setFont(helveticaBold_11);
            print("Korisničko ime:    ");
            setFont(helveticaPlain_11);
            println(login_name);
            println();
            // For existing users this block is skipped, so the password field is not read at all.
            if (noviKorisnik) {
                setFont(helveticaBold_11);
                print("Aktivacijski kod:   ");
                setFont(helveticaPlain_11);
                println(password);
                println();        
            }
            
            println();
                   
            setCurrentIndent(0.3);

            setFont(helveticaBold_11);
            print("Napomena :");
            setFont(helveticaPlain_11);
            printWrapped("korisničko ime i aktivacijski kod unijeti doslovno onako kako su napisani, paziti na velika i mala slova.", 1.0, 5.5);
            setCurrentIndent(0.1);
            
            println();
        }
        // ovlasti
        try {
            CharField opisFunkcijaUISVU = new CharField();

            WrapperField[] wfs = new WrapperField[]{
                opisFunkcijaUISVU
            };

            // Same query as in the admin layout, except that validity is checked against TODAY
            // instead of TODAY + 1.
            String sel = "SELECT opisFunkcijaUISVU FROM CPOsobaUstFunkcija, CPFunkcijaUISVU "+
                " WHERE CPOsobaUstFunkcija.sifFunkcijaUISVU = CPFunkcijaUISVU.sifFunkcijaUISVU "+
                " AND CPOsobaUstFunkcija.oznOsoba = " + oznOsoba.getQuotedFormatted() + 
                " AND CPOsobaUstFunkcija.sifOrgJed = " + sifMatOrgJed.getQuotedFormatted() +
                " AND TODAY >= datumOd AND ((datumDo IS NOT NULL AND TODAY <= datumDo) OR datumDo IS NULL)";
                            
            String text = " ";
            
            DbCursor dbc = new DbCursor();
            dbc.openAndRelease(sel, wfs);
            
            if (dbc.getRowCount() > 0) {
                println(); println();
                setFont(helveticaBold_11);
                print("Ovlasti koje imate u ISVU: ");
                setFont(helveticaPlain_11);
            }
            
            while (dbc.fetchNext()) {
                text = opisFunkcijaUISVU.getString();
                printWrapped(text, 2.2, 6.3);
            }            
        } catch (SQLException e) {
            System.out.println(e);
        }
        
        println();
        // Unlike the admin layout, the advice is shown to every non-AAI user, whether new or
        // existing.
        if (!aaiKorisnik) {
            setFont(helveticaBold_11);
            setCurrentIndent(0.1);
            println( "Uputa za odabir lozinke : ");
            setFont(helveticaPlain_11);
            
            println();
            printWrapped(
              "      Lozinka ima smisla ako je tajna. "+
              "Stoga Vam zbog sigurnosti preporučamo da za lozinku ne odaberete Vaše ime, ime vaših "+
              "bližnjih, prijatelja, gradova i sl. u bilo kojem poretku slova. Također ne preporučamo da za lozinku odaberete "+
              "datum rođenja i neke druge značajnije datume u Vašem životu. "+
              "Preporučamo da lozinku sastavite od niza suglasnika, samoglasnika i brojeva koji se mogu izgovoriti, a nemaju nikakvo "+
              "značenje. Lozinka se treba sastojati od minimalno 6 znakova. Preporučamo da barem 2 znaka budu znamenke. "+
              "Primjeri takve lozinke bili bi: vike369, belof412, 873netim i sl. "+
              "Lozinku možete izmjeniti i kroz aplikaciju koju ćete koristiti, pa Vam preporučamo da ju povremeno promijenite.", 0, 6.3);
        }
        
    }

    /**
     * Read on every onEveryRow call, so changing it between outputToReport calls affects only
     * later letters.
     */
    public boolean isKovertaSProzorcicem() {
        return kovertaSProzorcicem;
    }

    public void setKovertaSProzorcicem(boolean kovertaSProzorcicem) {
        this.kovertaSProzorcicem = kovertaSProzorcicem;
    }


	public boolean isAaiKorisnik() {
		return aaiKorisnik;
	}

	/**
	 * Takes effect for letters printed after the call, in both layouts.
	 */
	public void setAaiKorisnik(boolean aaiKorisnik) {
		this.aaiKorisnik = aaiKorisnik;
	}
}
