/*
 * Grid view of the same restInfSustav rows, with one column per bound field. It builds the same
 * wrapper joined to orgJed and adds fetch fields so the owner's name loads with each row. The
 * single-record form adds the long description, the objavljen flag, login generation and IP-range
 * handling; this class defines none of those hooks, so it only lays out columns.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.RestInfSustavWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma koja opisuje potporu preko restInfSustava.
 */
public class RestInfSustavListaForm extends GridForm {

    /**
     * Assigned in setDefaultWrapper and used by every binding in setDefaultFormFields, so the
     * constructor must create it first.
     */
    protected RestInfSustavWrapper restInfSustav;

    /**
     * Constructor
     *      
     * @param frame
     */
    public RestInfSustavListaForm(FormFrame frame) {
        super(frame);
        // The wrapper must exist before fields are bound to its columns, and addToForm comes after
        // every field is registered.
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

        rwec.setAttachPattern("/restInfSustav/orgJed");

        setWrapper(restInfSustav = new RestInfSustavWrapper(rwec));

        restInfSustav.setDefaultOrderBy();
        // The fetch list is the whole wrapper plus the joined nazOrgJed column that the owner-name
        // column shows.
        setFetchFields(new Object[] { restInfSustav, restInfSustav.orgJed.nazOrgJed});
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
        // Code and login columns are read-only in both modes, as in the single-record form.
        sifRISFF.setUpdateEnabled(false); // FF nema Update mode - readonly
        sifRISFF.setInputEnabled(false);
        
        FormField kraticaRISFF =
            new TextFormField("F.kraticaRIS", "Kratica",
                            "", 40, this);
        addFormField(kraticaRISFF, restInfSustav.kraticaRIS);
        
        FormField nazivRISFF =
            new TextFormField("F.nazivRIS", "Naziv",
                            "", 40, this);
        addFormField(nazivRISFF, restInfSustav.nazivRIS);

        String[] values = new String[] { "L", "V" };
        String[] displayValues = new String[] { "Lokalni (samo ovo učilište)", "Višeinstitucijski" };
        FormField tipRISFF = 
            ComboBoxFormFieldFactory.createComboBoxFormField("F.tipRIS", "Tip",
            "", 10, values, displayValues, "L", false, this);
        addFormField(tipRISFF, restInfSustav.tipRIS);
        
        FormField sifVlasnikFF =
            new TextFormField("F.sifVlasnik", "Vlasnik",
            "", 6, this);
        addFormField(sifVlasnikFF, restInfSustav.sifVlasnikRIS);
        
        FormField nazVlasnikFF =
            new TextFormField("F.nazVlasnik", "Naziv vlasnika",
            "", 20, this);
        // Bound to the joined orgJed column rather than to a restInfSustav column.
        addFormField(nazVlasnikFF, restInfSustav.orgJed.nazOrgJed);
        
        FormField kratkiOpisRISFF =
            new TextFormField("F.kratkiOpisRIS", "Kratki opis",
                            "", 50, this);
        addFormField(kratkiOpisRISFF, restInfSustav.kratkiOpisRIS);

        FormField infoURLFF =
            new TextFormField("F.infoURL", "URL s informacijama o sustavu",
                            "", 20, this);
        addFormField(infoURLFF, restInfSustav.infoURLRIS);

        FormField loginFF =
            new TextFormField("F.login", "Login za prijavu u sustav",
                            "", 15, this);
        addFormField(loginFF, restInfSustav.loginRIS);
        loginFF.setUpdateEnabled(false); // FF nema Update mode - readonly
        loginFF.setInputEnabled(false);

        // There are no insert or update overrides here, so this column is neither reformatted nor
        // CIDR-checked by this class.
        FormField rasponiIPFF =
            new TextFormField("F.rasponiIP", "Dozvoljeni IP raspon za klijenta",
                            "", 10, this);
        addFormField(rasponiIPFF, restInfSustav.rasponiIP);
        
        FormField emailKontaktFF =
            new TextFormField("F.emailKontakt", "Kontakt email",
                            "", 12, this);
        addFormField(emailKontaktFF, restInfSustav.emailKontakt);
        
        FormField telKontaktFF =
            new TextFormField("F.telKontakt", "Kontakt tel.",
                            "", 12, this);
        addFormField(telKontaktFF, restInfSustav.telKontakt);
        
        String[] values1 = new String[] { "D", "N" };
        String[] displayValues1 = new String[] { "Da", "Ne" };

        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        FormField omogucenOdVlasnikaFF =
        ComboBoxFormFieldFactory.createComboBoxFormField("F.omogucenOdVlasnika",
                           "Omogućen od vlasnika", "", 3, values1, displayValues1, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
        addFormField(omogucenOdVlasnikaFF, restInfSustav.omogucenOdVlasnika);
        
        // Here the default is "N" and input stays enabled, while the single-record form defaults
        // to "D" and disables insert input.
        FormField omogucenOdCPFF =
        ComboBoxFormFieldFactory.createComboBoxFormField("F.omogucenOdCP",
                           "Omogućen od Centra potpore ISVU", "", 3, values1, displayValues1, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
        addFormField(omogucenOdCPFF, restInfSustav.omogucenOdCP);
    } // public void setDefaultFormFields()
    
} // public class RestInfSustavListaForm
