/*
 * Presents a query-only single-record form over VOsobaUstPubWrapper. It joins a person's record
 * with an institution, an organisational unit, a title (zvanje) with its kind, and the person's
 * academic degree, sorted by the joined surname and first name. Before each query, beforeQuery
 * fills in the institution code and name from Globals.temUstanova and moves focus to the person
 * code, so a search starts with those two values already set. Combo fields are built in one of two
 * styles depending on GUIApplicationContext.getGuiVersion(). Delete, insert and modify are refused
 * in the MD, root and lookup permission checks, and all other actions go to the superclass.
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
import isvu.db.wrapper.basic.VOsobaUstPubWrapper;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Form from table vOsobaUstPub.
 * 
 */
public class VOsobaUstPubForm extends FreeForm {

	// Data wrapper
	protected VOsobaUstPubWrapper vOsobaUstPub;
	
	/**
	 * Default constructor.
	 * @param frame
	 */
	public VOsobaUstPubForm(FormFrame frame) {
		// setDefaultWrapper must run before setDefaultFormFields, which dereferences vOsobaUstPub
		// and its nested wrappers; swapping the two would throw NullPointerException.
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/**
	 * Sets data wrapper.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern lists the root path and four joined paths, separated by '|'. Each nested
		// wrapper read below (zvanje and zvanje/vrZvanje, vOsobaPub and its akStup, ustanova,
		// orgJed) lies on one of these paths.
		rwec.setAttachPattern("/vOsobaUstPub|/vOsobaUstPub/zvanje/vrZvanje|/vOsobaUstPub/vOsobaPub/akStup|/vOsobaUstPub/ustanova|/vOsobaUstPub/orgJed");
		setWrapper(vOsobaUstPub = new VOsobaUstPubWrapper(rwec));
		// The sort fields come from the nested vOsobaPub wrapper, not from vOsobaUstPub itself:
		// prezOsoba first, then imeOsoba.
		vOsobaUstPub.setOrderBy(new WrapperField[] { vOsobaUstPub.vOsobaPub.prezOsoba, vOsobaUstPub.vOsobaPub.imeOsoba });
	}
	
	/**
	 * Sets form fields.
	 */
	public void setDefaultFormFields() {
		
		FormField sifUstanovaFF = new TextFormField("F.sifUstanova", "Ustanova", "", 6, this);
		addFormField(sifUstanovaFF, vOsobaUstPub.sifUstanova);
		sifUstanovaFF.setDefaultToolTip("Šifra ustanove");
		
		// Name fields with an empty label sit right after their code field on the same row;
		// setUserDefinedReportLongName gives a long name where the on-screen label is blank.
		FormField nazUstanovaFF = new TextFormField("F.nazUstanova", "", "", 37, this);
		addFormField(nazUstanovaFF, vOsobaUstPub.ustanova.nazOrgJed);
		nazUstanovaFF.setDefaultToolTip("Naziv ustanove");
		nazUstanovaFF.setUserDefinedReportLongName("Naziv ustanove");
		simpleLayoutAddNewline();
		
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustr. jedinica", "", 6, this);
		addFormField(sifOrgJedFF, vOsobaUstPub.sifOrgJed);
		sifOrgJedFF.setDefaultToolTip("Šifra ustrojstvene jedinice");
		
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 37, this);
		addFormField(nazOrgJedFF, vOsobaUstPub.orgJed.nazOrgJed);
		nazOrgJedFF.setDefaultToolTip("Naziv ustrojstvene jedinice");
		nazOrgJedFF.setUserDefinedReportLongName("Naziv ustrojstvene jedinice");
		simpleLayoutAddNewline();
		
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 6, this);
		addFormField(oznOsobaFF, vOsobaUstPub.oznOsoba);
		oznOsobaFF.setDefaultToolTip("Oznaka osobe");
		oznOsobaFF.setUserDefinedReportLongName("Oznaka osobe");
		// The monospaced font reuses the component's current size, so only the typeface changes.
		Font neprop = new Font("Monospaced", Font.PLAIN, oznOsobaFF.getValueComponent().getFont().getSize());
		oznOsobaFF.getValueComponent().setFont(neprop);
		
		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "", "", 17, this);
		addFormField(imeOsobaFF, vOsobaUstPub.vOsobaPub.imeOsoba);
		imeOsobaFF.setDefaultToolTip("Ime osobe");
		imeOsobaFF.setUserDefinedReportLongName("Ime osobe");
				
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "", "", 19, this);
		addFormField(prezOsobaFF, vOsobaUstPub.vOsobaPub.prezOsoba);
		prezOsobaFF.setDefaultToolTip("Prezime osobe");
		prezOsobaFF.setUserDefinedReportLongName("Prezime osobe");
		simpleLayoutAddNewline();
		
		FormField zvanjeKratTitulaFF = new TextFormField("F.zvanjeKratTitula", "Titula", "", 9, this);
		addFormField(zvanjeKratTitulaFF, vOsobaUstPub.zvanje.kratTitula);

		// "D" and "N" pair by index with "Da" and "Ne", and in the icon style also with yesIcon
		// and noIcon, so all three arrays must keep the same length and order. The aktivna and
		// oznNastavnik combos both share these arrays.
		String[] values1 = { "D", "N" };
		String[] dispValues1 = { "Da", "Ne" };
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		FormField aktivnaFF;
		// Version 1 gets the plain combo; any other version value takes the icon variant, which
		// takes the icon array and one extra boolean argument.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna",
			"Aktivno zaposlenje", "", 2, values1, dispValues1, "D", false, this);
		}
		else {
			aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.aktivna",
			"Aktivno zaposlenje", "", 3, values1, dispValues1, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
		}
		addFormField(aktivnaFF, vOsobaUstPub.aktivna);
		aktivnaFF.setUserDefinedReportLongName("Aktivno zaposlenje");
		// Both flags are cleared, so the user cannot set this value when inserting or updating;
		// datVrijediDo below is restricted the same way.
		aktivnaFF.setInputEnabled(false);
		aktivnaFF.setUpdateEnabled(false);
		
		FormField datVrijediDoFF = new TextFormField("F.datVrijediDo", "Zaposlenje do", "", 7, this);
		addFormField(datVrijediDoFF, vOsobaUstPub.datVrijediDo);
		datVrijediDoFF.setUserDefinedReportLongName("Zaposlenje vrijedi do");
		datVrijediDoFF.setInputEnabled(false);
		datVrijediDoFF.setUpdateEnabled(false);
		simpleLayoutAddNewline();
		
		FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Akademski stupanj", "", 3, this);
		addFormField(sifAkStupFF, vOsobaUstPub.vOsobaPub.sifAkStup);
		sifAkStupFF.setDefaultToolTip("Šifra akademskog stupnja");
		
		FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "", "", 10, this);
		addFormField(akStupKratAkStupFF, vOsobaUstPub.vOsobaPub.akStup.kratAkStup);
		akStupKratAkStupFF.setDefaultToolTip("Kratica akademskog stupnja");
		
		FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "", "", 29, this);
		addFormField(akStupNazAkStupFF, vOsobaUstPub.vOsobaPub.akStup.nazAkStup);
		akStupNazAkStupFF.setDefaultToolTip("Naziv akademskog stupnja");
		simpleLayoutAddNewline();
		
		FormField sifZvanjeFF = new TextFormField("F.sifZvanje", "Zvanje", "", 3, this);
		addFormField(sifZvanjeFF, vOsobaUstPub.sifZvanje);
		sifZvanjeFF.setDefaultToolTip("Šifra zvanja");
		
		FormField zvanjeNazZvanjeFF = new TextFormField("F.zvanjeNazZvanje", "", "", 26, this);
		addFormField(zvanjeNazZvanjeFF, vOsobaUstPub.zvanje.nazZvanje);
		zvanjeNazZvanjeFF.setDefaultToolTip("Naziv zvanja");
		zvanjeNazZvanjeFF.setUserDefinedReportLongName("Naziv zvanja");
		
		// This is the same version split as for aktivnaFF; both branches bind to the nested
		// vrZvanje.oznNastavnik field and end the row, so only the combo's style differs.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznNastavnik", "Nastavnik",
			"", 2, values1, dispValues1, "D", false, this);
			addFormField(oznNastavnikFF, vOsobaUstPub.zvanje.vrZvanje.oznNastavnik);
			simpleLayoutAddNewline();
		}
		else {
			FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.oznNastavnik", "Nastavnik",
			"", 3, values1, dispValues1, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
			addFormField(oznNastavnikFF, vOsobaUstPub.zvanje.vrZvanje.oznNastavnik);
			simpleLayoutAddNewline();
		}
		
	}
	
	/** 
	 * Fills in the current institution and moves focus to the person field before a query.
	 */
	@Override
	public void beforeQuery() {
		// Postavi sifra ustanove po globalnoj varijabli
		setValue(getFormField("F.sifUstanova"), Globals.temUstanova.sifOrgJed);
		// The code and name are both written before wrapperToForm, so that call runs with the
		// institution values already set; Globals.temUstanova must be non-null whenever a query
		// starts.
		setValue(getFormField("F.nazUstanova"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		// Focus moves to the person code last, after the institution values are in place.
		moveFocus(getFormField("F.oznOsoba"));
	}

	/**
	 * Obriši, Unesi, Izmijeni actions are not permitted.
	 */
	@Override
	protected boolean isActionPermittedMD(String action) {
		// The label comparison is exact and includes the key hint. Any other action, including a
		// relabelled one, is decided by the superclass, and a null action throws
		// NullPointerException.
		if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")) {
			return false;
		}
		return super.isActionPermittedMD(action);
	}
	
	/**
	 * Obriši, Unesi, Izmijeni actions are not permitted.
	 */
	@Override
	protected boolean isActionPermittedRoot(String action) {
		if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")) {
			return false;
		}
		return super.isActionPermittedRoot(action);
	}
	
	/**
	 * Obriši, Unesi, Izmijeni actions are not permitted.
	 */
	@Override
	protected boolean isActionPermittedLookup(String action) {
		if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")) {
			return false;
		}
		return super.isActionPermittedLookup(action);
	}
	
}
