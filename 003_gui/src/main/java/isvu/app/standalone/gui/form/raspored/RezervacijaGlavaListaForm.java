/*
 * Builds a grid listing of reservation headers, one row per RezervacijaGlavaWrapper record. The
 * constructor sets up the wrapper expanded into its related records and names the columns to
 * fetch, then binds each grid column to a header column or to a field of a related record. Field
 * ids and the owner-only combo box follow RezervacijaGlavaForm, but here every column carries a
 * full caption where the detail form leaves name fields blank.
 */
package isvu.app.standalone.gui.form.raspored;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.raspored.RezervacijaGlavaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class RezervacijaGlavaListaForm extends GridForm {

    /**
     * Created in setDefaultWrapper; every addFormField call reads it, so it must exist before the
     * fields are built.
     */
    protected RezervacijaGlavaWrapper rezervacijaGlava;

    /**
     * Defines the RezervacijaGlavaListaForm class.
     * Sets up an associated wrapper and defines wrapper's fields
     * that will appear in this form.
     *
     * @param	frame		base frame that holds this form
     */
    public RezervacijaGlavaListaForm(FormFrame frame) {
        super(frame);
        // Wrapper before fields, since setDefaultFormFields dereferences rezervacijaGlava and its
        // related wrappers; addToForm runs last, after every field is registered.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Sets up the wrapper that manages data from the associated table in our
     * database.
     */
    public void setDefaultWrapper() {
        //setup the wrapper
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Here vOsobaUstPub is listed on its own as well as with its vOsobaPub child; the owner's
        // phone and room are read straight from vOsobaUstPub below.
        rwec.setAttachPattern("/rezervacijaGlava|/rezervacijaGlava/vrRezervacija|/rezervacijaGlava/dvorana|/rezervacijaGlava/orgJed|/rezervacijaGlava/vOsobaUstPub|/rezervacijaGlava/vOsobaUstPub/vOsobaPub|/rezervacijaGlava/pred");
        rezervacijaGlava = new RezervacijaGlavaWrapper(rwec);
        setWrapper(rezervacijaGlava);
        rezervacijaGlava.setDefaultOrderBy();
        // The fetch list holds the header wrapper itself plus each related-record field the grid
        // binds: all nine fields below that come from orgJed, vrRezervacija, dvorana, pred or
        // vOsobaUstPub appear here. Keep the two lists in step when adding a column from a related
        // record.
        setFetchFields(new Object[] { rezervacijaGlava, rezervacijaGlava.orgJed.nazOrgJed,
                                        rezervacijaGlava.vrRezervacija.nazVrRezervacija, rezervacijaGlava.dvorana.oznDvorana,
                                        rezervacijaGlava.pred.nazPred, rezervacijaGlava.pred.kratPred,
                                        rezervacijaGlava.vOsobaUstPub.vOsobaPub.imeOsoba, rezervacijaGlava.vOsobaUstPub.vOsobaPub.prezOsoba,
                                        rezervacijaGlava.vOsobaUstPub.telOsobaUst, rezervacijaGlava.vOsobaUstPub.brSoba});
    }

    /**
     * Invoked every time a new instance of RezervacijaGlavaListaForm is created.
     * Defines all form fields that will appear on this form. Every form field is added
     * to its associated wrapper field.
     */
    public void setDefaultFormFields() {
        FormField sifRezervacijaFF = new TextFormField("F.sifRezervacija", "Rezervacija", "", 4, this);
        // Ids match those of RezervacijaGlavaForm, for example F.sifRezervacija and F.sifVU, so
        // both forms name each column the same way.
        addFormField(sifRezervacijaFF, rezervacijaGlava.sifRezervacija);

        //Visoko ucilište
        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra VU", "", 4, this);
        addFormField(sifVUFF, rezervacijaGlava.sifVU);

        FormField nazVUFF = new TextFormField("F.nazVU", "Naziv VU", "", 25, this);
        // The name is read from the related orgJed record, while F.sifVU above is the header's own
        // column.
        addFormField(nazVUFF, rezervacijaGlava.orgJed.nazOrgJed);

        //Rezervacija
        FormField oznVrRezervacijaFF = new TextFormField("F.oznVrRezervacija", "Oznaka vrste rezervacije", "", 2, this);
        addFormField(oznVrRezervacijaFF, rezervacijaGlava.oznVrRezervacija);

        FormField nazVrRezervacijaFF = new TextFormField("F.nazVrRezervacija", "Naziv vrste rezervacije", "", 15, this);
        addFormField(nazVrRezervacijaFF, rezervacijaGlava.vrRezervacija.nazVrRezervacija);

        FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Šifra dvorane", "", 4, this);
        addFormField(sifDvoranaFF, rezervacijaGlava.sifDvorana);

        FormField oznDvoranaFF = new TextFormField("F.oznDvorana", "Oznaka dvorane", "", 5, this);
        // Hall designation from the related dvorana record, paired with the header's own
        // sifDvorana code.
        addFormField(oznDvoranaFF, rezervacijaGlava.dvorana.oznDvorana);

        //Sat od-do
        FormField satOdFF = new TextFormField("F.satOd", "Sat od", "", 4, this);
        addFormField(satOdFF, rezervacijaGlava.satOd);

        FormField satDoFF = new TextFormField("F.satDo", "Sat do", "", 4, this);
        addFormField(satDoFF, rezervacijaGlava.satDo);

        //Vlasnik
        FormField oznVlasnikFF = new TextFormField("F.oznVlasnik", "Vlasnik", "", 5, this);
        addFormField(oznVlasnikFF, rezervacijaGlava.oznVlasnik);

        FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "Ime vlasnika", "", 7, this);
        addFormField(osobaImeOsobaFF, rezervacijaGlava.vOsobaUstPub.vOsobaPub.imeOsoba);

        FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "Prezime vlasnika", "", 10, this);
        addFormField(osobaPrezOsobaFF, rezervacijaGlava.vOsobaUstPub.vOsobaPub.prezOsoba);

        // GUI version 1 shows a plain two-character text field; other versions get a combo box of
        // D and N shown as Da and Ne with accept and error icons, matched by index, so the three
        // arrays must keep the same length and order.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField samoZaVlasnikaFF = new TextFormField("F.samoZaVlasnika", "Samo za vlasnika", "", 2, this);
            addFormField(samoZaVlasnikaFF, rezervacijaGlava.samoZaVlasnika);
        } else {
            String[] values = {"D", "N"};
            String[] displayValues = {"Da", "Ne"};
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
            FormField samoZaVlasnikaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.samoZaVlasnika", "Samo za vlasnika", "", 3, values, displayValues, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
            addFormField(samoZaVlasnikaFF, rezervacijaGlava.samoZaVlasnika);
        }

        FormField telOsobaUstFF = new TextFormField("F.telOsobaUst", "Telefon vlasnika", "", 10, this);
        // Phone and room come from vOsobaUstPub directly, the record whose vOsobaPub child gives
        // the owner's name above.
        addFormField(telOsobaUstFF, rezervacijaGlava.vOsobaUstPub.telOsobaUst);

        FormField brSobaFF = new TextFormField("F.brSoba", "Broj sobe vlasnika", "", 10, this);
        addFormField(brSobaFF, rezervacijaGlava.vOsobaUstPub.brSoba);

        //Predmet
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, rezervacijaGlava.sifPred);

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, rezervacijaGlava.rbrIzvedba);

        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
        addFormField(rbrKompIzvPredFF, rezervacijaGlava.rbrKompIzvPred);

        //Nazin i kratica predmeta
        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 20, this);
        // Subject name and abbreviation come from the related pred record, which is both in the
        // attach pattern and in the fetch list.
        addFormField(nazPredFF, rezervacijaGlava.pred.nazPred);

        FormField kratPredFF = new TextFormField("F.kratPred", "Kratica predmeta", "", 5, this);
        addFormField(kratPredFF, rezervacijaGlava.pred.kratPred);

        //Vrsta nastave
        FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4, this);
        addFormField(oznVrNastFF, rezervacijaGlava.oznVrNast);

        //Grupa
        FormField oznGrupaFF = new TextFormField("F.oznGrupa", "Grupa", "", 10, this);
        addFormField(oznGrupaFF, rezervacijaGlava.oznGrupa);


        //Akademska godina
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, rezervacijaGlava.akGodina);

        //Rbr elementa usutstrojne nastave
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Redni broj semestra", "", 1, this);
        addFormField(rbrElUstNastFF, rezervacijaGlava.rbrElUstNast);

        FormField napomenaFF = new TextFormField("F.napomena", "Napomena", "", 30, this);
        // Free-text remark with the largest width argument in this grid, 30 against 25 for the
        // institution name.
        addFormField(napomenaFF, rezervacijaGlava.napomena);
    }
}
