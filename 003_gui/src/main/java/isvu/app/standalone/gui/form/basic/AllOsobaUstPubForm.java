/*
 * Builds a free-layout form over an AllOsobaUstPubWrapper, sorted by the linked allOsobaPub
 * surname and then first name. The wrapper is created with an expand constraint that attaches the
 * related records the fields read from. The fields are laid out in six rows, and the two D/N
 * fields are built with or without icons depending on GUIApplicationContext.getGuiVersion.
 * beforeQuery presets the institution fields from Globals.temUstanova and moves focus to the
 * person code. The three isActionPermitted overrides refuse the same three labels and pass all
 * other actions to FreeForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.AllOsobaUstPubWrapper;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class AllOsobaUstPubForm extends FreeForm
{
	/**
	 * <code>AllOsobaUstPubWrapper</code> for this <code>Form</code>
	 */
	protected AllOsobaUstPubWrapper allOsobaUstPub;




	/**
	 * Default <code>AllOsobaUstPubForm</code> constructor
	 * 
	 * @param frame
	 *            <code>Frame</code> for this <code>Form</code>
	 */
	public AllOsobaUstPubForm(FormFrame frame)
	{
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}




	/**
	 * Creates and sets default <code>Wrapper</code> for this
	 * <code>Form</code>.
	 */
	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		// The pattern lists, separated by "|", the root and the nested paths zvanje/vrZvanje,
		// allOsobaPub/akStup, ustanova and orgJed; these are the relations the fields below reach
		// through, for example zvanje.vrZvanje.oznNastavnik and allOsobaPub.akStup.nazAkStup.
		rwec.setAttachPattern("/allOsobaUstPub|/allOsobaUstPub/zvanje/vrZvanje|/allOsobaUstPub/allOsobaPub/akStup|/allOsobaUstPub/ustanova|/allOsobaUstPub/orgJed");
		setWrapper(allOsobaUstPub = new AllOsobaUstPubWrapper(rwec));

		// The sort uses fields of the nested allOsobaPub wrapper, so rows sort by that record's
		// prezOsoba and then imeOsoba.
		allOsobaUstPub.setOrderBy(new WrapperField[] { allOsobaUstPub.allOsobaPub.prezOsoba, allOsobaUstPub.allOsobaPub.imeOsoba });
	}




	/**
	 * Creates and sets default <code>Form Field</code>s for this
	 * <code>Form</code>.
	 */
	public void setDefaultFormFields()
	{
		// First row
		FormField sifUstanovaFF = new TextFormField("F.sifUstanova", "Ustanova", "", 6, this);
		addFormField(sifUstanovaFF, allOsobaUstPub.sifUstanova);
		sifUstanovaFF.setDefaultToolTip("Šifra ustanove");

		FormField nazUstanovaFF = new TextFormField("F.nazUstanova", "", "", 37, this);
		// The name comes from the attached ustanova record, while sifUstanova beside it is the
		// code on the row itself.
		addFormField(nazUstanovaFF, allOsobaUstPub.ustanova.nazOrgJed);
		nazUstanovaFF.setDefaultToolTip("Naziv ustanove");
		simpleLayoutAddNewline();

		// Second row
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustr. jedinica", "",
			6, this);
		addFormField(sifOrgJedFF, allOsobaUstPub.sifOrgJed);
		sifOrgJedFF.setDefaultToolTip("Šifra ustrojstvene jedinice");

		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 37, this);
		addFormField(nazOrgJedFF, allOsobaUstPub.orgJed.nazOrgJed);
		nazOrgJedFF.setDefaultToolTip("Naziv ustrojstvene jedinice");
		simpleLayoutAddNewline();

		// Third row
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 6, this);
		addFormField(oznOsobaFF, allOsobaUstPub.oznOsoba);
		oznOsobaFF.setDefaultToolTip("Oznaka osobe");
		// The size is copied from the component's current font, so only the face changes to
		// monospaced.
		Font neprop = new Font("Monospaced", Font.PLAIN, oznOsobaFF.getValueComponent().getFont().getSize());
		oznOsobaFF.getValueComponent().setFont(neprop);

		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "", "", 16, this);
		addFormField(imeOsobaFF, allOsobaUstPub.allOsobaPub.imeOsoba);
		imeOsobaFF.setDefaultToolTip("Ime osobe");

		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "", "", 20, this);
		addFormField(prezOsobaFF, allOsobaUstPub.allOsobaPub.prezOsoba);
		prezOsobaFF.setDefaultToolTip("Prezime osobe");

		simpleLayoutAddNewline();

		// Fourth row
		FormField zvanjeKratTitulaFF = new TextFormField("F.zvanjeKratTitula", "Titula", "", 9,
			this);
		addFormField(zvanjeKratTitulaFF, allOsobaUstPub.zvanje.kratTitula);

		// Both D/N combo boxes reuse these arrays, which pair by index: "D" shows "Da" and "N"
		// shows "Ne".
		String[] values1 = { "D", "N" };
		String[] dispValues1 = { "Da", "Ne" };

		ImageIcon yesIcon;
		// Both icons are loaded whichever GUI version is active, but only the non-1 branches pass
		// them; in the icon array, yesIcon pairs with "D" and noIcon with "N" by position.
		yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon;
		noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		FormField aktivnaFF;
		// Version 1 builds a plain combo labelled "Zaposlenje aktivno". Any other version builds
		// the icon variant labelled "Zaposlenje - aktivno", which takes an extra false argument.
		if (GUIApplicationContext.getGuiVersion() == 1)
			aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna",
				"Zaposlenje aktivno", "", 3, values1, dispValues1, "D", false, this);
		else
		{
			aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna",
				"Zaposlenje - aktivno", "", 3, values1, dispValues1, new Icon[] { yesIcon,
					noIcon }, "D", false, false, this);

		}

		addFormField(aktivnaFF, allOsobaUstPub.aktivna);
		// The report name is fixed here, so reports show "Zaposlenje aktivno" whichever on-screen
		// label the version branch chose.
		aktivnaFF.setUserDefinedReportLongName("Zaposlenje aktivno");


		// The label "- do datuma" only reads as a continuation of the field before it, so the
		// report name set below spells out the full meaning on its own.
		FormField datVrijediDoFF = new TextFormField("F.datVrijediDo", "- do datuma", "", 8,
			this);

		addFormField(datVrijediDoFF, allOsobaUstPub.datVrijediDo);
		datVrijediDoFF.setUserDefinedReportLongName("Zaposlenje do datuma");
		simpleLayoutAddNewline();

		// Fifth row
		FormField sifZvanjeFF = new TextFormField("F.sifZvanje", "Zvanje", "", 3, this);
		addFormField(sifZvanjeFF, allOsobaUstPub.sifZvanje);
		sifZvanjeFF.setDefaultToolTip("Šifra zvanja");

		FormField zvanjeNazZvanjeFF = new TextFormField("F.zvanjeNazZvanje", "", "", 26, this);
		addFormField(zvanjeNazZvanjeFF, allOsobaUstPub.zvanje.nazZvanje);
		zvanjeNazZvanjeFF.setDefaultToolTip("Naziv zvanja");

		// Same version split as for aktivnaFF; the plain version-1 combo gets width 2, the icon
		// variant width 3.
		if (GUIApplicationContext.getGuiVersion() == 1)
		{
			FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.oznNastavnik", "Nastavnik", "", 2, values1, dispValues1, "D", false, this);
			// The binding goes two levels deep, through zvanje and then vrZvanje, which the attach
			// pattern includes.
			addFormField(oznNastavnikFF, allOsobaUstPub.zvanje.vrZvanje.oznNastavnik);
		} 
		else
		{
			FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.oznNastavnik", "Nastavnik", "", 3, values1, dispValues1, new Icon[] { yesIcon,
					noIcon }, "D", false, false, this);
			addFormField(oznNastavnikFF, allOsobaUstPub.zvanje.vrZvanje.oznNastavnik);
		}
		simpleLayoutAddNewline();

		// Sixth row
		FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Akademski stupanj", "", 3, this);
		// The akStup fields read from allOsobaPub, not from the root row, matching the
		// allOsobaPub/akStup attach path.
		addFormField(sifAkStupFF, allOsobaUstPub.allOsobaPub.sifAkStup);
		sifAkStupFF.setDefaultToolTip("Šifra akademskog stupnja");

		FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "", "", 9, this);
		addFormField(akStupKratAkStupFF, allOsobaUstPub.allOsobaPub.akStup.kratAkStup);
		akStupKratAkStupFF.setDefaultToolTip("Kratica akademskog stupnja");

		FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "", "", 30, this);
		addFormField(akStupNazAkStupFF, allOsobaUstPub.allOsobaPub.akStup.nazAkStup);
		akStupNazAkStupFF.setDefaultToolTip("Naziv akademskog stupnja");

		simpleLayoutAddNewline();
	}




	/**
	 * Do before-query operations specific for this <code>Form</code>.
	 */
	public void beforeQuery()
	{
		// First row
		setValue(getFormField("F.sifUstanova"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazUstanova"), Globals.temUstanova.nazOrgJed);
		// wrapperToForm runs after both institution values have been set, so the form shows the
		// values preset from Globals.temUstanova.
		wrapperToForm();
		// Focus goes last to the person code, so entry starts past the two preset institution
		// fields.
		moveFocus(getFormField("F.oznOsoba"));
	}




	protected boolean isActionPermittedMD(String action)
	{
		// The F3, F8 and F9 labels are refused by exact string match in the MD context; any other
		// action is decided by FreeForm.
		if(action.equals("Obri\u0161i (F3)"))
		{
			return false;
		}
		else if(action.equals("Unesi (F8)"))
		{
			return false;
		}
		else if(action.equals("Izmijeni (F9)"))
		{
			return false;
		}
		return super.isActionPermittedMD(action);
	}




	protected boolean isActionPermittedRoot(String action)
	{
		// Root context: the same three labels are refused.
		if(action.equals("Obri\u0161i (F3)"))
		{
			return false;
		}
		else if(action.equals("Unesi (F8)"))
		{
			return false;
		}
		else if(action.equals("Izmijeni (F9)"))
		{
			return false;
		}
		return super.isActionPermittedRoot(action);
	}




	protected boolean isActionPermittedLookup(String action)
	{
		// Lookup context: the same refusals, so none of the three actions is available in any of
		// the three contexts.
		if(action.equals("Obri\u0161i (F3)"))
		{
			return false;
		}
		else if(action.equals("Unesi (F8)"))
		{
			return false;
		}
		else if(action.equals("Izmijeni (F9)"))
		{
			return false;
		}
		return super.isActionPermittedLookup(action);
	}
}
