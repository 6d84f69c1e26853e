/*
 * Shows and updates room reservations in a free-layout form bound to a RezervacijaWrapper joined
 * to reservation type, room, institution and owner. Rows of type 'N' are filtered out by a fixed
 * WHERE part, and results sort by institution code ascending, then reservation code descending.
 * The 'Unesi (F8)' action is refused, so the form works on existing rows only. beforeQuery presets
 * the institution from Globals.temUstanova and moves focus to the reservation type, and field
 * construction picks a text field or an icon combo box for the owner-only flag according to the
 * GUI version.
 */
package isvu.app.standalone.gui.form.raspored;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.raspored.RezervacijaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class RezervacijaForm extends FreeForm {

    /**
     * Wrapper shared by all methods; the form fields are bound to its columns and to those of its
     * attached rows.
     */
    protected RezervacijaWrapper rezervacija;

    /**
     * 
     * @param frame formFrame
     */
    public RezervacijaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Attaches reservation type, room, organisational unit and owner person, the sources of
        // the name, room and owner fields added later.
        rwec.setAttachPattern("/rezervacija/vrRezervacija|/rezervacija/dvorana|/rezervacija/orgJed|/rezervacija/vOsobaUstPub/vOsobaPub");
        rezervacija = new RezervacijaWrapper(rwec);
        setWrapper(rezervacija);
        // Prints the wrapper's attached tree to standard output.
        System.out.println(getWrapper().getWrapperTree());

        //rezervacije vrste 'N' se ne prikazuju
        String predefinedWherePart = " rezervacija.oznVrRezervacija != 'N' ";
        // Set on the QBE manager so the exclusion of type 'N' accompanies the query built from the
        // user's criteria.
        rezervacija.getQBEManager().setPredefinedWherePart(predefinedWherePart); 

        // Columns and directions pair by index: sifVU ascending, then sifRezervacija descending.
        rezervacija.setOrderBy(new WrapperField[]{rezervacija.sifVU, rezervacija.sifRezervacija}, new String[]{"ASC", "DESC"});
    }

    public void setDefaultFormFields() {
        FormField sifRezervacijaFF = new TextFormField("F.sifRezervacija", "Rezervacija", "", 5, this);
        addFormField(sifRezervacijaFF, rezervacija.sifRezervacija);

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
        addFormField(sifVUFF, rezervacija.sifVU);
        sifVUFF.setUpdateEnabled(false);
        FormField nazivVUFF = new TextFormField("F.nazVU", "", "", 15, this);
        addFormField(nazivVUFF, rezervacija.orgJed.nazOrgJed);

        simpleLayoutAddNewline();

        FormField oznVrRezervacijaFF = new TextFormField("F.oznVrRezervacija", "Vrsta rezervacije", "", 2, this);
        addFormField(oznVrRezervacijaFF, rezervacija.oznVrRezervacija);
        oznVrRezervacijaFF.setUpdateEnabled(false);

        FormField vrRezervacijaFF = new TextFormField("F.vrRezervacija", "", "", 10, this);
        addFormField(vrRezervacijaFF, rezervacija.vrRezervacija.nazVrRezervacija);

        // GUI version 1 shows the owner-only flag as plain text; other versions use a combo box.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField samoZaVlasnikaFF = new TextFormField("F.samoZaVlasnika", "Samo za vlasnika", "", 2, this);
            addFormField(samoZaVlasnikaFF, rezervacija.samoZaVlasnika);
        } else {
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

            // Stored values, display texts and icons match by index: 'D' shows 'Da' with the
            // accept icon, 'N' shows 'Ne' with the error icon.
            String[] samoZaVlasnikaValues = new String[]{"D", "N"};
            String[] samoZaVlasnikaDisplayValues = new String[]{"Da", "Ne"};
            Icon[] samoZaVlasnikaIcons = new Icon[]{yesIcon, noIcon};

            FormField samoZaVlasnikaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.samoZaVlasnika", "Samo za vlasnika", "", 3, samoZaVlasnikaValues,
                    samoZaVlasnikaDisplayValues, samoZaVlasnikaIcons, "D", false, false, this);

            addFormField(samoZaVlasnikaFF, rezervacija.samoZaVlasnika);
        }
        
        simpleLayoutAddNewline();

        FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Dvorana", "", 4, this);
        addFormField(sifDvoranaFF, rezervacija.sifDvorana);
        sifDvoranaFF.setUpdateEnabled(false);
        FormField dvoranaOznDvoranaFF = new TextFormField("F.dvoranaOznDvorana", "", "", 15, this);
        addFormField(dvoranaOznDvoranaFF, rezervacija.dvorana.oznDvorana);
        FormField ulicaBrFF = new TextFormField("F.ulicaBr", "", "", 10, this);
        addFormField(ulicaBrFF, rezervacija.dvorana.ulicaBr);

        simpleLayoutAddNewline();

        FormField VrijemeOdFF = new TextFormField("F.VrijemeOd", "Vrijeme rezervacije", "", 2, this);
        addFormField(VrijemeOdFF, rezervacija.VrijemeOd, false);
        
        FormField trajanjeFF = new TextFormField("F.trajanje", "Trajanje", "", 2, this);
        addFormField(trajanjeFF, rezervacija.trajanje, false);

        FormField satOdFF = new TextFormField("F.satOd", "Trajanje rezervacije od", "", 4, this);
        addFormField(satOdFF, rezervacija.satOd);
        satOdFF.setUpdateEnabled(false);

        //mora se disablirati edit
        FormField satDoFF = new TextFormField("F.satDo", "-", "sati", 4, this);
        addFormField(satDoFF, rezervacija.satDo);
        // satOd can still be entered; the end hour is locked for both input and update.
        satDoFF.setInputEnabled(false);
        satDoFF.setUpdateEnabled(false);

        simpleLayoutAddNewline();

        FormField oznVlasnikFF = new TextFormField("F.oznVlasnik", "Vlasnik rezervacije", "", 5, this);
        addFormField(oznVlasnikFF, rezervacija.oznVlasnik);
        oznVlasnikFF.setUpdateEnabled(false);

        FormField imeVlasnikaFF = new TextFormField("F.imeOsoba", "", "", 10, this);
        addFormField(imeVlasnikaFF, rezervacija.vOsobaUstPub.vOsobaPub.imeOsoba);

        FormField prezVlasnikaFF = new TextFormField("F.prezOsoba", "", "", 10, this);
        addFormField(prezVlasnikaFF, rezervacija.vOsobaUstPub.vOsobaPub.prezOsoba);
        
        simpleLayoutAddNewline();

        FormField telOsobaUstFF = new TextFormField("F.telOsobaUst", "Telefon vlasnika", "", 12, this);
        addFormField(telOsobaUstFF, rezervacija.vOsobaUstPub.telOsobaUst);

        FormField brSobaFF = new TextFormField("F.brSoba", "Broj sobe vlasnika", "", 12, this);
        addFormField(brSobaFF, rezervacija.vOsobaUstPub.brSoba);
        
        simpleLayoutAddNewline();
        
    }
    
    @Override
    protected boolean isActionPermittedRoot(String action) {
        // Matched on the action's label text; any other label passes to the parent's rule.
        if (action.equals("Unesi (F8)")) {
            return false;
        }

        return super.isActionPermittedRoot(action);
    }


    @Override
    public void beforeQuery() {
        // Institution code and name come from the global current institution before the query, and
        // wrapperToForm redisplays them.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        wrapperToForm();
        // Focus goes to the reservation type as the first criterion to fill.
        moveFocus(getFormField("F.oznVrRezervacija"));
    }

}
