/*
 * Single-record form for one reservation that shows its codes next to descriptive values taken
 * from related records: the institution name, the reservation type name, the hall label and
 * street, and the owner's first and last name. The expand constraint on the wrapper names four
 * relation paths, one for each nested wrapper those descriptive fields read. Fields are laid out
 * in five rows, each closed by simpleLayoutAddNewline.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RezervacijaWrapper;

public class RezervacijaForm extends FreeForm {
    protected RezervacijaWrapper rezervacija;

    public RezervacijaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    @Override
    public void setDefaultWrapper() {

        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Paths are separated by '|'. The last path reaches two levels deep, through vOsobaUstPub
        // to vOsobaPub, because the owner's names are read from the inner wrapper.
        rwec.setAttachPattern("/rezervacija/vrRezervacija|/rezervacija/dvorana|/rezervacija/orgJed|/rezervacija/vOsobaUstPub/vOsobaPub");

        rezervacija = new RezervacijaWrapper(rwec);
        setWrapper(rezervacija);
        rezervacija.setDefaultOrderBy();
    }

    @Override
    public void setDefaultFormFields() {
        FormField sifRezervacijaFF = new TextFormField("F.sifRezervacija", "Rezervacija", "", 3, this);
        addFormField(sifRezervacijaFF, rezervacija.sifRezervacija);

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, rezervacija.sifVU);

        // Fields with an empty label sit on the same row right after the code field they describe,
        // so the institution code is followed here by its name from orgJed.
        FormField nazivVUFF = new TextFormField("F.nazVU", "", "", 13, this);
        addFormField(nazivVUFF, rezervacija.orgJed.nazOrgJed);
        simpleLayoutAddNewline();

        FormField oznVrRezervacijaFF = new TextFormField("F.oznVrRezervacija", "Vrsta rezervacije", "", 2, this);
        addFormField(oznVrRezervacijaFF, rezervacija.oznVrRezervacija);

        FormField vrRezervacijaFF = new TextFormField("F.vrRezervacija", "", "", 10, this);
        addFormField(vrRezervacijaFF, rezervacija.vrRezervacija.nazVrRezervacija);

        FormField samoZaVlasnikaFF = new TextFormField("F.samoZaVlasnika", "Samo za vlasnika", "", 2, this);
        addFormField(samoZaVlasnikaFF, rezervacija.samoZaVlasnika);
        simpleLayoutAddNewline();

        FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Dvorana", "", 2, this);
        addFormField(sifDvoranaFF, rezervacija.sifDvorana);

        FormField dvoranaOznDvoranaFF = new TextFormField("F.dvoranaOznDvorana", "", "", 5, this);
        addFormField(dvoranaOznDvoranaFF, rezervacija.dvorana.oznDvorana);

        FormField ulicaBrFF = new TextFormField("F.ulicaBr", "", "", 10, this);
        addFormField(ulicaBrFF, rezervacija.dvorana.ulicaBr);
        simpleLayoutAddNewline();

        // This row holds the start time and the duration. The wrapper field is named VrijemeOd
        // with a capital V.
        FormField VrijemeOdFF = new TextFormField("F.VrijemeOd", "Vrijeme rezervacije", "", 2, this);
        addFormField(VrijemeOdFF, rezervacija.VrijemeOd);

        FormField trajanjeFF = new TextFormField("F.trajanje", "Trajanje", "", 2, this);
        addFormField(trajanjeFF, rezervacija.trajanje);
        simpleLayoutAddNewline();

        // The last row pairs the owner code with the owner's names, which are read through the
        // nested vOsobaUstPub.vOsobaPub wrapper.
        FormField oznVlasnikFF = new TextFormField("F.oznVlasnik", "Vlasnik rezervacije", "", 4, this);
        addFormField(oznVlasnikFF, rezervacija.oznVlasnik);

        FormField imeVlasnikaFF = new TextFormField("F.imeOsoba", "", "", 10, this);
        addFormField(imeVlasnikaFF, rezervacija.vOsobaUstPub.vOsobaPub.imeOsoba);

        FormField prezVlasnikaFF = new TextFormField("F.prezOsoba", "", "", 10, this);
        addFormField(prezVlasnikaFF, rezervacija.vOsobaUstPub.vOsobaPub.prezOsoba);

        simpleLayoutAddNewline();
    }
}
