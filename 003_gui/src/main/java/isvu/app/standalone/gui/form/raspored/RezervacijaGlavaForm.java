/*
 * Builds a read-only detail view of one reservation header. The constructor sets up a
 * RezervacijaGlavaWrapper expanded into its related records, then binds each on-screen field to a
 * column of that wrapper or of a related wrapper, row by row. Before each query the institution
 * code and name are prefilled from Globals.temUstanova. The root action check turns away the
 * insert, edit and delete actions, so the form is left for searching and viewing.
 */
package isvu.app.standalone.gui.form.raspored;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.raspored.RezervacijaGlavaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextArea;

public class RezervacijaGlavaForm extends FreeForm {

    /**
     * Header wrapper, created in setDefaultWrapper and read by every addFormField call, so it must
     * exist before the fields are built.
     */
    protected RezervacijaGlavaWrapper rezervacijaGlava;

    /**
     * Defines the RezervacijaGlavaForm class.
     * Sets up an associated wrapper and defines wrapper's fields
     * that will appear in this form.
     *
     * @param	frame		base frame that holds this form
     */
    public RezervacijaGlavaForm(FormFrame frame) {
        super(frame);
        // The wrapper has to come first: setDefaultFormFields dereferences rezervacijaGlava and
        // its related wrappers and would throw NullPointerException if the calls were swapped;
        // addToForm runs last, once every field is registered.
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
        // Each path names the header or a related record reachable from it; every related wrapper
        // read in setDefaultFormFields (orgJed, vrRezervacija, dvorana, vOsobaUstPub.vOsobaPub,
        // pred) appears here, so keep this list in step with the fields bound to related records.
        rwec.setAttachPattern("/rezervacijaGlava|/rezervacijaGlava/vrRezervacija|/rezervacijaGlava/dvorana|/rezervacijaGlava/orgJed|/rezervacijaGlava/vOsobaUstPub/vOsobaPub|/rezervacijaGlava/pred");
        rezervacijaGlava = new RezervacijaGlavaWrapper(rwec);
        setWrapper(rezervacijaGlava);
        rezervacijaGlava.setDefaultOrderBy();
    }

    /**
     * Invoked every time a new instance of RezervacijaGlavaForm is created.
     * Defines all form fields that will appear on this form. Every form field is added
     * to its associated wrapper field.
     */
    public void setDefaultFormFields() {
        //Visoko ucilište
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 5, this);
        // Field ids such as F.sifVU are the keys getFormField uses in beforeQuery, so renaming an
        // id here breaks that lookup.
        addFormField(sifVUFF, rezervacijaGlava.sifVU);

        // Blank label: the institution name has no caption of its own and is read from the related
        // orgJed record, not from the header.
        FormField nazVUFF = new TextFormField("F.nazVU", "", "", 25, this);
        addFormField(nazVUFF, rezervacijaGlava.orgJed.nazOrgJed);

        //Vlasnik
        simpleLayoutAddNewline();

        FormField oznVlasnikFF = new TextFormField("F.oznVlasnik", "Vlasnik", "", 5, this);
        addFormField(oznVlasnikFF, rezervacijaGlava.oznVlasnik);

        FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "", "", 7, this);
        addFormField(osobaImeOsobaFF, rezervacijaGlava.vOsobaUstPub.vOsobaPub.imeOsoba);
        // With a blank label, this tooltip is the only text that names the field.
        osobaImeOsobaFF.setDefaultToolTip("Ime vlasnika");

        FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "", "", 10, this);
        addFormField(osobaPrezOsobaFF, rezervacijaGlava.vOsobaUstPub.vOsobaPub.prezOsoba);
        osobaPrezOsobaFF.setDefaultToolTip("Prezime vlasnika");

        // GUI version 1 keeps a plain two-character text field; any other version shows a combo
        // box with icons instead, and both are bound to the same samoZaVlasnika column.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField samoZaVlasnikaFF = new TextFormField("F.samoZaVlasnika", "Samo za vlasnika", "", 2, this);
            addFormField(samoZaVlasnikaFF, rezervacijaGlava.samoZaVlasnika);
        } else {
            // The values, displayValues and icon arrays are matched by index, so D pairs with Da
            // and the accept icon, N with Ne and the error icon; keep all three the same length
            // and order.
            String[] values = {"D", "N"};
            String[] displayValues = {"Da", "Ne"};
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
            FormField samoZaVlasnikaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.samoZaVlasnika", "Samo za vlasnika", "", 3, values, displayValues, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
            addFormField(samoZaVlasnikaFF, rezervacijaGlava.samoZaVlasnika);
        }

        simpleLayoutAddNewline();
        FormField telOsobaUstFF = new TextFormField("F.telOsobaUst", "Telefon vlasnika", "", 10, this);
        // Phone and room come from vOsobaUstPub, the same related record whose vOsobaPub child
        // supplies the owner's name above.
        addFormField(telOsobaUstFF, rezervacijaGlava.vOsobaUstPub.telOsobaUst);

        FormField brSobaFF = new TextFormField("F.brSoba", "Broj sobe vlasnika", "", 10, this);
        addFormField(brSobaFF, rezervacijaGlava.vOsobaUstPub.brSoba);

        //Rezervacija
        simpleLayoutAddNewline();
        FormField oznVrRezervacijaFF = new TextFormField("F.oznVrRezervacija", "Vrsta rezervacije", "", 2, this);
        addFormField(oznVrRezervacijaFF, rezervacijaGlava.oznVrRezervacija);

        FormField nazVrRezervacijaFF = new TextFormField("F.nazVrRezervacija", "", "", 15, this);
        addFormField(nazVrRezervacijaFF, rezervacijaGlava.vrRezervacija.nazVrRezervacija);
        nazVrRezervacijaFF.setDefaultToolTip("Naziv vrste rezervacije");

        FormField sifRezervacijaFF = new TextFormField("F.sifRezervacija", "Rezervacija", "", 5, this);
        addFormField(sifRezervacijaFF, rezervacijaGlava.sifRezervacija);

        //Dvorana
        simpleLayoutAddNewline();

        FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Dvorana", "", 3, this);
        addFormField(sifDvoranaFF, rezervacijaGlava.sifDvorana);

        FormField oznDvoranaFF = new TextFormField("F.oznDvorana", "", "", 16, this);
        // Like the other blank-labelled fields, the hall designation is read from the related
        // dvorana record, while sifDvorana above is the header's own column.
        addFormField(oznDvoranaFF, rezervacijaGlava.dvorana.oznDvorana);


        //Sat od-do
        FormField satOdFF = new TextFormField("F.satOd", "Sat od", "", 4, this);
        addFormField(satOdFF, rezervacijaGlava.satOd);

        // The dash caption joins this end hour to satOd so the two read as one range.
        FormField satDoFF = new TextFormField("F.satDo", "-", "sati", 4, this);
        addFormField(satDoFF, rezervacijaGlava.satDo);


        //Podaci o rezervaciji za nastavu
        simpleLayoutAddNewline(1);

        // Heading for the teaching data, added on the row opened by simpleLayoutAddNewline(1)
        // above, with graphic lines added on the same row.
        JLabel labela = new FormLabel("Podaci o rezervaciji za nastavu");
        addFormLabel(labela, 6, 9, 20, 1);

        //Graficka linija
        addGraphicLine(6, 2, 6);
        addGraphicLine(6, 24, 20);


        //Podaci o rezervaciji za ostale namjene
        JLabel labela1 = new FormLabel("Podaci o ostalim rezervacijama");
        // Second heading, for other reservations, placed on the same row as the first.
        addFormLabel(labela1, 6, 45, 30, 1);
        addGraphicLine(6, 61, 9);

        simpleLayoutAddNewline(1);
        //Akademska godina
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, rezervacijaGlava.akGodina);

        // The academic year is split over two columns, akGodina and akGodina2, joined by the slash
        // caption.
        FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
        addFormField(akGodina2FF, rezervacijaGlava.akGodina2);

        //Rbr elementa usutstrojne nastave
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. semestra", "", 2, this);
        addFormField(rbrElUstNastFF, rezervacijaGlava.rbrElUstNast);

        // Unlabelled companion to the semester number, bound to the header's own opisRbrSemestar
        // column.
        FormField opisRbrSemestarFF = new TextFormField("F.opisRbrSemestar", "", "", 6, this);
        addFormField(opisRbrSemestarFF, rezervacijaGlava.opisRbrSemestar);

        FormField napomenaFF = new TextFormField("F.napomena", "Napomena", "", 20, this);
        addFormField(napomenaFF, rezervacijaGlava.napomena);

        //Predmet
        simpleLayoutAddNewline();
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 5, this);
        addFormField(sifPredFF, rezervacijaGlava.sifPred);

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, rezervacijaGlava.rbrIzvedba);

        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
        addFormField(rbrKompIzvPredFF, rezervacijaGlava.rbrKompIzvPred);


        //Vrsta nastave
        simpleLayoutAddNewline();
        FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 2, this);
        addFormField(oznVrNastFF, rezervacijaGlava.oznVrNast);

        //Grupa
        FormField oznGrupaFF = new TextFormField("F.oznGrupa", "Grupa", "", 5, this);
        addFormField(oznGrupaFF, rezervacijaGlava.oznGrupa);

        //Nazin i kratica predmeta
        simpleLayoutAddNewline();

        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 20, this);
        // Subject name and abbreviation come from the related pred record, whose path is listed in
        // the attach pattern.
        addFormField(nazPredFF, rezervacijaGlava.pred.nazPred);

        FormField kratPredFF = new TextFormField("F.kratPred", "", "", 5, this);
        addFormField(kratPredFF, rezervacijaGlava.pred.kratPred);
        kratPredFF.setDefaultToolTip("Kratica predmeta");

        // The cast below assumes the value component is a JTextArea and would throw
        // ClassCastException otherwise; word wrapping is switched on so long descriptions break at
        // word boundaries instead of running past the visible width.
        FormField opisFF = new TextAreaFormField("F.opis", "Opis rezervacije", "", 9, 45, 25, 2, 8, 43, 8, 65, 31, 20, this);
        ((JTextArea) opisFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea) opisFF.getValueComponent()).setLineWrap(true);
        addFormField(opisFF, rezervacijaGlava.opis);
        simpleLayoutAddNewline(2);
    }

    /**
     * Called on query start
     */
    @Override
    public void beforeQuery() {
        // Defaultne sifre
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        // Fills the institution code and name from Globals.temUstanova at each query start, found
        // by the F.sifVU and F.nazVU ids; wrapperToForm runs only after both values are set.
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        wrapperToForm();
    }

    /**
     * Vetoes actions by their exact labels, shortcut text included: insert (F8), edit (F9) and
     * delete (F3) return false, and every other label goes to the superclass. A label differing in
     * any character falls through to super, and a null action throws NullPointerException.
     */
    @Override
    protected boolean isActionPermittedRoot(final String action) {
        //unos, izmjena i brisanje nisu dopusteni
        if (action.equals("Unesi (F8)") ||
            action.equals("Izmijeni (F9)") ||
            action.equals("Obri\u0161i (F3)")) return false;
        return super.isActionPermittedRoot(action);
    }
}
