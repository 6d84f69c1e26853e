/*
 * Single-record editing form for restInfSustav rows, bound to a RestInfSustavWrapper that is
 * joined to orgJed so the owner's name appears next to its code. The constructor creates the
 * wrapper, binds text, text-area and combo fields to its columns, and then places the form. When
 * the user finishes the kratica or owner field, generateLogin rebuilds the login from the kratica
 * and a suffix taken from the owner's orgjed row. It leaves the login alone if the current login
 * already exists in serviceUser. When the IP ranges field changes, urediRasponeIP tidies it, and
 * afterInsertCheck (also used for updates) rejects any range list that is not CIDR.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.koordinator.RestInfSustavWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

/**
 * Forma koja opisuje potporu preko restInfSustava.
 */
public class RestInfSustavForm extends FreeForm {

    /**
     * Assigned in setDefaultWrapper and read by every field binding and hook below, so it is null
     * until the constructor's first step has run.
     */
    protected RestInfSustavWrapper restInfSustav;

    /**
     * Whitelist used by generateLogin: dot, underscore, hyphen, digits and lowercase ASCII
     * letters. Every other character in a generated login becomes '_'.
     */
    private String acceptedLoginChars[] = new String[] {
        ".", "_", "-", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "a", "b",
        "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q",
        "r", "s", "t", "u", "v", "w", "x", "y", "z"
    };
    
    /**
     * Constructor
     *      
     * @param frame
     */
    public RestInfSustavForm(FormFrame frame) {
        this(frame, null);
    }
    
    /**
     * Constructor
     *      
     * @param frame
     * @param title
     */
    public RestInfSustavForm(FormFrame frame, String title) {
        super(frame, title);
        // The order matters: setDefaultFormFields reads restInfSustav's columns, so the wrapper
        // must exist first, and addToForm runs only after every field is registered.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Inicjalizacija wrappera:
     *   - kreiranje
     *   - defaultni orderBy
     *
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

        // This joins the owner's orgJed row, which supplies nazOrgJed for the owner-name field.
        rwec.setAttachPattern("/restInfSustav/orgJed");

        setWrapper(restInfSustav = new RestInfSustavWrapper(rwec));

        restInfSustav.setDefaultOrderBy();
    }

    /**
     * Inicijalizacija form elemenata (komponenti)
     *
     */
    public void setDefaultFormFields() {
        FormField sifRISFF =
            new TextFormField("F.sifRIS", "Šifra",
                              "", 4, this);
        addFormField(sifRISFF, restInfSustav.sifRIS);
        // The code is never typed in: both insert and update input are disabled.
        sifRISFF.setUpdateEnabled(false); // FF nema Update mode - readonly
        sifRISFF.setInputEnabled(false);
        
        FormField kraticaRISFF =
            new TextFormField("F.kraticaRIS", "Kratica",
                            "", 20, this);
        addFormField(kraticaRISFF, restInfSustav.kraticaRIS);
        simpleLayoutAddNewline();
        
        FormField nazivRISFF =
            new TextFormField("F.nazivRIS", "Naziv",
                            "", 40, this);
        addFormField(nazivRISFF, restInfSustav.nazivRIS);
        simpleLayoutAddNewline();

        String[] values = new String[] { "L", "V" };
        String[] displayValues = new String[] { "Lokalni (samo ovo učilište)", "Višeinstitucijski" };
        FormField tipRISFF = 
            ComboBoxFormFieldFactory.createComboBoxFormField("F.tipRIS", "Tip",
            "", 12, values, displayValues, "L", false, this);
        addFormField(tipRISFF, restInfSustav.tipRIS);
        simpleLayoutAddNewline();
        
        FormField sifVlasnikFF =
            new TextFormField("F.sifVlasnikRIS", "Vlasnik",
            "", 6, this);
        sifVlasnikFF.setDefaultToolTip("Šifra");
        addFormField(sifVlasnikFF, restInfSustav.sifVlasnikRIS);
        
        FormField nazVlasnikFF =
            new TextFormField("F.nazVlasnik", "",
            "", 33, this);
        nazVlasnikFF.setDefaultToolTip("Naziv");
        // This is bound to the joined orgJed column, not to a restInfSustav column.
        addFormField(nazVlasnikFF, restInfSustav.orgJed.nazOrgJed);
        simpleLayoutAddNewline();
        
        FormField kratkiOpisRISFF =
            new TextFormField("F.kratkiOpisRIS", "Kratki opis",
                            "", 40, this);
        addFormField(kratkiOpisRISFF, restInfSustav.kratkiOpisRIS);
        simpleLayoutAddNewline();

        TextAreaFormField dugiOpisRISFF =
            new TextAreaFormField("F.dugiOpisRIS", "Dugi opis",
                            "", 0, 0, 40, 5, 0, 0, 0, 0,
                            31,
                            21,
                            this);
        ((JTextArea)dugiOpisRISFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)dugiOpisRISFF.getValueComponent()).setLineWrap(true);
        addFormField(dugiOpisRISFF, restInfSustav.dugiOpisRIS);
        simpleLayoutAddNewline(5);

        FormField infoURLFF =
            new TextFormField("F.infoURL", "URL s informacijama o sustavu",
                            "", 20, this);
        addFormField(infoURLFF, restInfSustav.infoURLRIS);
        simpleLayoutAddNewline();

        FormField loginFF =
            new TextFormField("F.login", "Login za prijavu u sustav",
                            "", 15, this);
        addFormField(loginFF, restInfSustav.loginRIS);
        // The login is read-only in both modes, so generateLogin is the only thing in this form
        // that sets it.
        loginFF.setUpdateEnabled(false); // FF nema Update mode - readonly
        loginFF.setInputEnabled(false);
        simpleLayoutAddNewline();

        FormField rasponiIPFF =
            new TextFormField("F.rasponiIP", "Dozvoljeni IP rasponi (,) za klijenta",
                            "", 20, this);
        addFormField(rasponiIPFF, restInfSustav.rasponiIP);
        simpleLayoutAddNewline();
                
        FormField emailKontaktFF =
            new TextFormField("F.emailKontakt", "Kontakt email",
                            "", 27, this);
        addFormField(emailKontaktFF, restInfSustav.emailKontakt);
        
        FormField telKontaktFF =
            new TextFormField("F.telKontakt", "Kontakt tel.",
                            "", 13, this);
        addFormField(telKontaktFF, restInfSustav.telKontakt);
        simpleLayoutAddNewline();
        
        String[] values1 = new String[] { "D", "N" };
        String[] displayValues1 = new String[] { "Da", "Ne" };

        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        FormField omogucenOdVlasnikaFF =
        ComboBoxFormFieldFactory.createComboBoxFormField("F.omogucenOdVlasnika",
                           "Omogućen od vlasnika", "", 3, values1, displayValues1, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
        addFormField(omogucenOdVlasnikaFF, restInfSustav.omogucenOdVlasnika);
        
        FormField objavljenFF =
        ComboBoxFormFieldFactory.createComboBoxFormField("F.objavljen",
                           "Objavljen", "", 3, values1, displayValues1, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
        addFormField(objavljenFF, restInfSustav.objavljen, false);
        
        FormField omogucenOdCPFF =
        ComboBoxFormFieldFactory.createComboBoxFormField("F.omogucenOdCP",
                           "Omogućen od Centra potpore ISVU", "", 3, values1, displayValues1, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
        addFormField(omogucenOdCPFF, restInfSustav.omogucenOdCP);
        // Only insert input is disabled here; update stays enabled, unlike the code and login
        // fields, which disable both. New rows therefore keep the default "D".
        omogucenOdCPFF.setInputEnabled(false);
    } // public void setDefaultFormFields()
    
    @Override
    protected void afterFieldInsert() {
        // Kratica and owner code are the two inputs of the login, so a change to either one
        // regenerates it. A change to the ranges field only reformats that field.
        if (isFocusedField("F.kraticaRIS") || isFocusedField("F.sifVlasnikRIS")) {
            generateLogin();
        } else if (isFocusedField("F.rasponiIP")) {
            urediRasponeIP();
        }    
        super.afterFieldInsert();
    }

    @Override
    protected void afterFieldUpdate() {
        if (isFocusedField("F.kraticaRIS") || isFocusedField("F.sifVlasnikRIS")) {
            generateLogin();
        } else if (isFocusedField("F.rasponiIP")) {
            urediRasponeIP();
        }
        super.afterFieldUpdate();
    }
    
    @Override
    public boolean afterInsertCheck() {
        // A non-null range list must be valid CIDR before super.afterInsertCheck runs.
        if(!restInfSustav.rasponiIP.isNull()) {
            // The check runs on the stored string, which urediRasponeIP has already rejoined with
            // ", ", the same separator provjeriRasponIPCIDR splits on.
            if(provjeriRasponIPCIDR(restInfSustav.rasponiIP.getString())) {
                return super.afterInsertCheck();
            }
            // This returns false without calling super, so the save stops with the alert shown.
            setMessage("Krivi format IP raspona. Molimo koristite CIDR notaciju.", Message.ALERT);
            return false;
        }
        
        return super.afterInsertCheck();
    }

    @Override
    public boolean afterUpdateCheck() {
        // Updates go through exactly the same CIDR check as inserts.
        return afterInsertCheck();
    }

    
    /**
     * Returns true when it keeps the existing login, when there is no owner code, or when it
     * writes a new login. Returns false, with a warning and the login unchanged, on a database
     * error or an owner code that is not a number.
     */
    private boolean generateLogin() {
        if (!restInfSustav.loginRIS.isNull()) {
            // login koji već postoji u bazi se ne generira ponovno
            IntegerField broj = new IntegerField();
            try {
                // Counts serviceUser rows that have the current login; any match keeps the login
                // as it is.
                DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM serviceUser WHERE login = " + restInfSustav.loginRIS.getQuotedFormatted(),
                        new WrapperField[]{broj});
                if (broj.getIntValue() > 0) {
                    return true;
                }
            } catch (SQLException ex) {
               setMessage("Nije bilo moguće izgenerirati login: " + ex.getMessage(), Message.WARNING);
               return false;
            }
        }

        // Without an owner code there is nothing to derive the suffix from, so the current login
        // stays.
        if (getFormField("F.sifVlasnikRIS").isClear()) 
        {
            return true;
        }
        
        int sifVlasnik;
        try {
            // A non-numeric code such as "12a" makes Integer.valueOf throw. Catching Exception
            // also covers a null raw value.
            sifVlasnik = Integer.valueOf(getFormField("F.sifVlasnikRIS").getRawValue().toString().trim());
        }
        catch (Exception ex) {
            setMessage("Nije bilo moguće izgenerirati login: " + ex.getMessage(), Message.WARNING);
            return false;
        }
        
        CharField urlOrgjed = new CharField();
        CharField kratOrgjed = new CharField();
        try {
            // sifVlasnik is an int, so only digits are concatenated into the query.
            DbStatement.executeSelectIntoAndRelease("SELECT kratOrgjed, urlOrgjed FROM orgjed WHERE sifOrgjed = " + sifVlasnik,
                    new WrapperField[]{kratOrgjed, urlOrgjed});
        } catch (SQLException ex) {
           // The login is left unchanged and the user sees the database error text.
           setMessage("Nije bilo moguće izgenerirati login: " + ex.getMessage(), Message.WARNING);
           return false;
        }
        
        String suffix;
        if (!urlOrgjed.isNull()) {
            String url = urlOrgjed.getFormatted().trim();
            int schemeEnd = url.indexOf("://");
            if (schemeEnd >= 0) url = url.substring(schemeEnd + 3);
            int wwwStart = url.indexOf("www.");
            if (wwwStart >= 0) url = url.substring(wwwStart + 4);
            int dot = url.indexOf(".");
            if (dot >= 0) url = url.substring(0, dot);
            suffix = url;
        }
        else if (!kratOrgjed.isNull()) suffix = kratOrgjed.getFormatted().trim().toLowerCase();
        else suffix = String.valueOf(sifVlasnik);
        
        // Example: kratica "Ab Sys" with suffix "example" gives "Ab Sys.example", which is
        // lowercased to "ab sys.example" and ends as "ab_sys.example" once the space is replaced.
        String login = getFormField("F.kraticaRIS").getRawValue().toString() + "." + suffix;
        login = login.toLowerCase();
        // hrvatska slova se zamjenjuju slovima bez dijakritika
        login = login.replace( 'š', 's' );
        login = login.replace( 'đ', 'd' );
        login = login.replace( 'ž', 'z' );
        login = login.replace( 'č', 'c' );
        login = login.replace( 'ć', 'c' );

        // nedozvoljeni znakovi se zamjenjuju s '_'
        List<String> acceptedCharsList = new ArrayList<String>();
        acceptedCharsList.addAll(Arrays.asList(acceptedLoginChars)); 
        // Each disallowed character is replaced everywhere at once by a single '_', so the length
        // never changes and index i stays valid.
        for (int i=0; i<login.length(); i++) {
            String current = login.substring(i, i+1);
            if (!acceptedCharsList.contains(current)) {
                login = login.replace(current, "_");
            }
        }
        // The value goes through the field's wrapper field, that is restInfSustav.loginRIS, rather
        // than straight into the text component.
        getFormField("F.login").getWrapperField().setValue(login);
        return true;
    }      

    /**
     * Funkcija koja provjerava da li su rasponi IP adresa zadani u CIDR notaciji.
     * @param rasponiIP - string koji sadrži rasponove IP adresa
     * @return true ako su rasponi IP adresa dobrog CIDRa, inače false
     */
    private boolean provjeriRasponIPCIDR(String rasponiIP) {
        // Rasponi se odvajaju zarezom i razmakom
        String[] rasponiIPArray = rasponiIP.split(", ");
        // CIDR notacija
        Pattern cidr = Pattern.compile("^(([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])\\.){3}([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])(\\/([1-9]|[1-2]\\d|3[0-2]))$");
        
        for(String rasponIP : rasponiIPArray) {
            if(!cidr.matcher(rasponIP).matches()) {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Funkcija koja sređuje rasponove IP adresa tako da ukloni razmake oko
     * svakog raspona i izbaci prazne raspone, a raspone spoji zarezom i razmakom.
     */
    private void urediRasponeIP() {
        String rasponiIP = restInfSustav.rasponiIP.getString();
        // Rasponi se odvajaju zarezom
        List<String> rasponiIPList = Arrays.asList(rasponiIP.split(","));
        // Uklanjanje razmaka i praznih raspona
        rasponiIPList = rasponiIPList.stream().map(r -> r.trim()).filter(r -> !r.isEmpty()).collect(Collectors.toList());
        // Spajanje rasponova natrag u string
        restInfSustav.rasponiIP.setString(String.join(", ", rasponiIPList));
    }
    
} // public class RestInfSustavForm
