/*
 * Builds a grid listing of reservations joined to their reservation type, hall, organisational
 * unit and owner. The constructor creates the wrapper first, then binds one form field per column
 * to that wrapper's members, and calls addToForm last. The related paths named in the attach
 * pattern, the entries in setFetchFields and the nested members the fields read all cover the same
 * four relations, so keep these three places in step when a related column is added.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.raspored.RezervacijaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class RezervacijaListaForm extends GridForm
{
    /**
     * Stays null until setDefaultWrapper assigns it. It is protected, so subclasses that override
     * the setup methods reach the same instance.
     */
    protected RezervacijaWrapper rezervacija;

    public RezervacijaListaForm(FormFrame parentFrame)
    {
        super(parentFrame);

        // This must run before setDefaultFormFields, which dereferences rezervacija and its nested
        // wrappers. In the other order the first addFormField argument would throw a
        // NullPointerException.
        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();
    }

    public void setDefaultWrapper()
    {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pattern holds four slash paths separated by "|": reservation type, hall,
        // organisational unit, and the owner reached through vOsobaUstPub down to vOsobaPub.
        rwec.setAttachPattern( "/rezervacija/vrRezervacija|/rezervacija/dvorana|/rezervacija/orgJed|/rezervacija/vOsobaUstPub/vOsobaPub" );
        rezervacija = new RezervacijaWrapper( rwec );

        setWrapper( rezervacija );
        rezervacija.setDefaultOrderBy();

        // The list names the main wrapper and three whole related wrappers. For the owner it names
        // only the four owner columns instead of the vOsobaUstPub and vOsobaPub wrappers, and
        // those are exactly the owner columns bound in setDefaultFormFields.
        setFetchFields( new Object[]{ rezervacija,
                rezervacija.vrRezervacija,
				rezervacija.dvorana,
				rezervacija.orgJed,
				rezervacija.vOsobaUstPub.telOsobaUst,
				rezervacija.vOsobaUstPub.brSoba,
				rezervacija.vOsobaUstPub.vOsobaPub.imeOsoba,
				rezervacija.vOsobaUstPub.vOsobaPub.prezOsoba
        });
    }

    public void setDefaultFormFields()
    {
        FormField sifRezervacijaFF = new TextFormField("F.sifRezervacija", "Rezervacija", "", 4, this);
        addFormField( sifRezervacijaFF, rezervacija.sifRezervacija );

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField( sifVUFF, rezervacija.sifVU );

		FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed", "Kratica VU", "", 4, this);
		addFormField( orgJedKratOrgJedFF, rezervacija.orgJed.kratOrgJed );

        FormField oznVrRezervacijaFF = new TextFormField("F.oznVrRezervacija", "Vrsta rezervacije", "", 2, this);
        addFormField( oznVrRezervacijaFF, rezervacija.oznVrRezervacija );

		FormField nazVrRezervacijaFF = new TextFormField("F.vrRezervacija", "Naziv vrste rezervacije", "", 22, this);
        addFormField( nazVrRezervacijaFF, rezervacija.vrRezervacija.nazVrRezervacija );

		// The samoZaVlasnika column gets a different control depending on the GUI version. Version
		// 1 uses a plain text field and any other version uses a combo box, and both bind the same
		// column.
		if ( GUIApplicationContext.getGuiVersion() == 1 )
		{
			FormField samoZaVlasnikaFF = new TextFormField("F.samoZaVlasnika", "Samo za vlasnika", "", 2, this);
			addFormField( samoZaVlasnikaFF, rezervacija.samoZaVlasnika );
		}
		else
		{
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon  = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

			// These arrays and the icon array are parallel by index: "D" shows as "Da" with the
			// accept icon and "N" as "Ne" with the error icon. Adding a choice means extending all
			// three together.
			String[] values = new String[] {"D", "N"};
			String[] displayValues = new String[] {"Da", "Ne"};

			FormField samoZaVlasnikaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.samoZaVlasnika",
					"Samo za vlasnika", "", 3, values, displayValues, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
			addFormField( samoZaVlasnikaFF, rezervacija.samoZaVlasnika );
		}

        FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Šifra dvorane", "", 4, this);
        addFormField( sifDvoranaFF, rezervacija.sifDvorana );

        FormField oznDvoranaFF = new TextFormField("F.oznDvorana", "Oznaka dvorane", "", 5, this);
        addFormField( oznDvoranaFF, rezervacija.dvorana.oznDvorana );

        FormField dvoranaUlicaBrFF = new TextFormField("F.ulicaBr", "Ulica i broj", "", 30, this);
        addFormField( dvoranaUlicaBrFF, rezervacija.dvorana.ulicaBr );

        FormField VrijemeOdFF = new TextFormField("F.VrijemeOd", "Vrijeme rez.", "", 2, this);
        // VrijemeOd and trajanje are the only fields in this form registered through the
        // four-argument addFormField with false and true.
        addFormField( VrijemeOdFF, rezervacija.VrijemeOd, false, true );

        FormField trajanjeFF = new TextFormField("F.trajanje", "Trajanje rez.", "", 2, this);
        addFormField( trajanjeFF, rezervacija.trajanje, false, true );

		FormField satOdFF = new TextFormField("F.satOd", "Sat od", "", 3, this);
		addFormField( satOdFF, rezervacija.satOd );

		FormField satDoFF = new TextFormField("F.satDo", "Sat do", "", 3, this);
		addFormField( satDoFF, rezervacija.satDo );

		FormField oznVlasnikFF = new TextFormField("F.oznVlasnik", "Vlasnik rezervacije", "", 5, this);
		addFormField( oznVlasnikFF, rezervacija.oznVlasnik );

		FormField imeVlasnikaFF = new TextFormField("F.imeOsoba", "Ime vlasnika", "", 10, this);
		addFormField( imeVlasnikaFF, rezervacija.vOsobaUstPub.vOsobaPub.imeOsoba );

		FormField prezVlasnikaFF = new TextFormField("F.prezOsoba", "Prezime vlasnika", "", 10, this);
		addFormField( prezVlasnikaFF, rezervacija.vOsobaUstPub.vOsobaPub.prezOsoba );

		FormField telOsobaUstFF = new TextFormField("F.telOsobaUst", "Telefon vlasnika", "", 10, this);
		addFormField( telOsobaUstFF, rezervacija.vOsobaUstPub.telOsobaUst );

		FormField brSobaFF = new TextFormField("F.brSoba", "Broj sobe vlasnika", "", 10, this);
		addFormField( brSobaFF, rezervacija.vOsobaUstPub.brSoba );
    }
}
