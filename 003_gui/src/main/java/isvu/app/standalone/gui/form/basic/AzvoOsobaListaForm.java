/*
 * Shows person records as rows of a grid, in one of two variants chosen by the form's name. The
 * constructor sets the name first, then builds the wrapper with its joined related rows, then
 * binds the columns. The name later decides two things: whether an ISVU-identifier column is
 * added, and which fixed SQL condition beforeQuery installs. beforeQuery reads the institution
 * code from the form named azvoOsobaGlava in the same frame. afterFieldUpdate checks JMBG, OIB and
 * sex entries after an edit, raising an alert and returning focus to the field that failed.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.JMBGUtilities;
import hr.fer.zpm.common.OIBUtilities;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.AzvoOsobaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Slu\u017ei za prikaz podataka o osobi u listi tabli\u010dnom prikazu (u glavnom prozoru)
 */
public class AzvoOsobaListaForm extends GridForm {

	/**
	 * Wrapper created in setDefaultWrapper. Every column binding and validation in this class
	 * reads from it, so it must exist before setDefaultFormFields runs.
	 */
	protected AzvoOsobaWrapper azvoOsoba;
	/**
	 * Form names that select the variant, compared with getName() in setDefaultFormFields and
	 * beforeQuery. A form with any other name gets neither the ISVU column nor a predefined
	 * condition.
	 */
	public static String AZVO = "azvoOsobaLista";
	public static String AZVOUISVU = "azvoOsobaISVULista";
	/**
	 * Konstruira novu instancu
	 * 
	 * @param frame
	 *            frame u koji treba dodati formular
	 */
	public AzvoOsobaListaForm(FormFrame frame) {
		// Passes a null name, so setName is skipped and the form keeps the name getName() returns
		// by default.
		this(frame, null,null);
	}

	public AzvoOsobaListaForm(FormFrame frame, String title, String name) {
		super(frame,title);
		// The name has to be set before the fields are built, because setDefaultFormFields checks
		// it to decide on the ISVU column. The wrapper has to exist before the fields, because
		// each field binds to one of its columns.
		if(name != null) setName(name);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		// Lists the related paths joined to each person row. The fields below read columns of
		// akStup, strucniNaziv, osobaMatOrgJed and drzava through these joins.
		rwec.setAttachPattern("/azvoOsoba/akStup|/azvoOsoba/akStup|/azvoOsoba/osobaMatOrgJed|/azvoOsoba/osobaIzmjena|/azvoOsoba/strucniNaziv|/azvoOsoba/drzava|/azvoOsoba/osoba");
		setWrapper(azvoOsoba=new AzvoOsobaWrapper(rwec));
		azvoOsoba.setDefaultOrderBy();
		// Fetch fields combine the person wrapper with the related wrappers whose columns the grid
		// shows.
		setFetchFields(new Object[]{
			azvoOsoba,azvoOsoba.akStup,
			azvoOsoba.drzava,
			azvoOsoba.strucniNaziv,
			azvoOsoba.osobaMatOrgJed,
			azvoOsoba.osobaIzmjena
		});
	}

	/**
	 * Defaultno postavljanje forme.
	 */
	public void setDefaultFormFields() {
		// ============= nastavnik ============
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 4, this);
		addFormField(oznOsobaFF, azvoOsoba.oznOsoba);

		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime osobe", "", 20, this);
		addFormField(imeOsobaFF, azvoOsoba.imeOsoba);

		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime osobe", "", 20, this);
		addFormField(prezOsobaFF, azvoOsoba.prezOsoba);

		FormField jmbgFF = new TextFormField("F.jmbg", "JMBG", "", 10, this);
		addFormField(jmbgFF, azvoOsoba.jmbg);

		FormField oibFF = new TextFormField("F.oib", "OIB", "", 10, this);
		addFormField(oibFF, azvoOsoba.oib);

		// Stored values M and Ž map by position to the displayed words, with M preselected.
		String[] valSpol={"M","\u017d"};
		String[] displaySpol={"mu\u0161ki","\u017eenski"};
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol", "", 10, valSpol, displaySpol,"M",false,this);
		addFormField(spolFF, azvoOsoba.spol);

		// Only the AZVOUISVU variant shows the person's ISVU identifier, and only its query
		// restricts rows to those where that identifier is not null.
		if(getName().equals(AZVOUISVU)){
			FormField	oznOsobaISVUFF = new TextFormField("F.oznOsobaISVU", "Oznaka osobe u ISVU", "", 10, this);
			addFormField(oznOsobaISVUFF, azvoOsoba.oznOsobaISVU);
		}

		FormField sifAkStupFF = new TextFormField("F.sifAkStup", "\u0160if. akademskog st.", "", 2, this);
		addFormField(sifAkStupFF, azvoOsoba.sifAkStup);

		FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "Krat. akademskog st.", "", 7, this);
		addFormField(akStupKratAkStupFF, azvoOsoba.akStup.kratAkStup);

		FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "Naziv akademskog st.", "", 15, this);
		addFormField(akStupNazAkStupFF, azvoOsoba.akStup.nazAkStup);

		FormField sifStrucniNazivFF = new TextFormField("F.sifStrucniNaziv", "Stru\u010dni naziv", "", 4, this);
		addFormField(sifStrucniNazivFF, azvoOsoba.sifStrucniNaziv);

		FormField nazStrucniNazivFF = new TextFormField("F.nazStrucniNazivM", "Naziv str. naziv", "", 15, this);
		addFormField(nazStrucniNazivFF, azvoOsoba.strucniNaziv.nazStrucniNazivM);

		FormField sifMatUstanovaFF = new TextFormField("F.sifMatUstanova", "Mati\u010dna ustanova", "", 4, this);
		addFormField(sifMatUstanovaFF, azvoOsoba.sifMatUstanova);

		FormField nazMatUstanovaFF = new TextFormField("F.nazMatUstanova", "Naziv mati\u010dne ustanova", "", 15, this);
		addFormField(nazMatUstanovaFF, azvoOsoba.osobaMatOrgJed.nazOrgJed);

		String[] values={"D","N"};
		String[] displayValues={"Da","Ne"};

		ImageIcon yesIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// GUI version 1 gets a plain D/N combo of width 2. Any other version gets width 3 with the
		// accept icon for D and the error icon for N, matched by position. Both default to N.
		if(GUIApplicationContext.getGuiVersion()==1){
		    FormField uSustavZnanIObrFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.uSustavZnanIObr", "U sustavu znanosti i obrazovanja", "", 2, values, displayValues, "N",true,this);
		    addFormField(uSustavZnanIObrFF, azvoOsoba.uSustavZnanIObr);
		}else{
		    FormField uSustavZnanIObrFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.uSustavZnanIObr", "U sustavu znanosti i obrazovanja", "", 3, values, displayValues, new Icon[]{yesIcon,noIcon}, "N",true, false,this);
		    addFormField(uSustavZnanIObrFF, azvoOsoba.uSustavZnanIObr);
		}
		FormField mbrIstrazivacFF = new TextFormField("F.mbrIstrazivac", "M.br. istra\u017eiva\u010da", "", 15, this);
		addFormField(mbrIstrazivacFF, azvoOsoba.mbrIstrazivac);

		FormField emailOsobaFF = new TextFormField("F.emailOsoba", "E-mail", "", 15, this);
		addFormField(emailOsobaFF, azvoOsoba.eMailOsoba);

		FormField urlOsobaFF = new TextFormField("F.urlOsoba", "Url", "", 15, this);
		addFormField(urlOsobaFF, azvoOsoba.urlOsoba);

		FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Oznaka dr\u017eave", "", 10, this);
		addFormField(oznDrzavaFF, azvoOsoba.oznDrzava);

		FormField nazDrzavaFF = new TextFormField("F.nazDrzava", "Naziv dr\u017eave", "", 10, this);
		addFormField(nazDrzavaFF, azvoOsoba.drzava.nazDrzava);


    }

	/**
	 * Installs a fixed SQL condition before each query. The institution code is read from
	 * F.sifUstanova of the azvoOsobaGlava form in this frame, which must exist and be a FreeForm
	 * for the cast to work, and it is inserted as its quoted formatted value. The token --table--
	 * marks where the person row's own columns are referenced.
	 */
	protected void beforeQuery() {
		// AZVO keeps persons linked to the institution in azvoOsobaUst whose ISVU identifier has
		// no osobaUst link to that same institution. For example, with code 5, a person in
		// azvoOsobaUst for 5 is listed unless osobaUst also pairs 5 with that person's
		// oznOsobaISVU.
		if (getName().equals(AZVO)) {
			wrapper.getQBEManager().setPredefinedWherePart(
				" EXISTS (SELECT * FROM azvoOsobaUst "+
				" WHERE azvoOsobaUst.sifUstanova = "+
					((FreeForm) frame.getForm("azvoOsobaGlava")).getFormField("F.sifUstanova").
						getWrapperField().getQuotedFormatted()+
				" AND azvoOsobaUst.oznOsoba = --table--.oznOsoba ) AND NOT EXISTS (SELECT * FROM osobaUst WHERE "+
				"osobaUst.sifUstanova = "+((FreeForm) frame.getForm("azvoOsobaGlava")).getFormField("F.sifUstanova").
						getWrapperField().getQuotedFormatted()+
				" AND osobaUst.oznOsoba = --table--.oznOsobaISVU  )"
			);
		} else if (getName().equals(AZVOUISVU)) {
			// AZVOUISVU keeps the opposite set: persons with a non-null ISVU identifier that
			// osobaUst links to the institution.
			wrapper.getQBEManager().setPredefinedWherePart(
				" EXISTS (SELECT * FROM osobaUst "+
				" WHERE osobaUst.sifUstanova = "+
					((FreeForm) frame.getForm("azvoOsobaGlava")).getFormField("F.sifUstanova").
							getWrapperField().getQuotedFormatted()+
				" AND osobaUst.oznOsoba = --table--.oznOsobaISVU ) AND --table--.oznOsobaISVU IS NOT NULL"
			);
		}
	}

	/**
	 * Only the branch for the currently focused field runs. A JMBG edit is therefore checked
	 * against the current sex value, and a sex edit against the current JMBG.
	 */
	@Override
	protected void afterFieldUpdate() {

		// ako je fokus bio na jmbg
		if (isFocusedField("F.jmbg")) {
			// zna\u010di da je promijenjeno polje JMBG
			// provjeri valjanost koji je unesen
			if (!azvoOsoba.jmbg.isNull()) {
				// The checks are independent, so a JMBG that fails several of them triggers each
				// alert in turn, and each one returns focus to F.jmbg. An empty JMBG skips all
				// checks.
				if (!JMBGUtilities.isJMBGValid(azvoOsoba.jmbg.getString())) {
					setMessage("Neprihvatljiv JMBG (nije duljine 13 ili ne sadr\u017ei isklju\u010divo znamenke)!", Message.ALERT);
					moveFocus(getFormField("F.jmbg"));
				}
				// The control digit is tested separately from the length and digit test above.
				if (!JMBGUtilities.isKzJMBGValid(azvoOsoba.jmbg.getString())) {
					setMessage("Neispravna kontrolna znamenka JMBG-a!", Message.ALERT);
					moveFocus(getFormField("F.jmbg"));
				}
				// The sex consistency check is skipped while no sex is chosen.
				if (!azvoOsoba.spol.isNull() && !JMBGUtilities.isJMBGSpolValid(azvoOsoba.jmbg.getString(),
					azvoOsoba.spol.getString())) {
					setMessage("JMBG i spol nisu uskla\u0111eni!", Message.ALERT);
					moveFocus(getFormField("F.jmbg"));
				}
			}
		} 
		// ako je fokus bio na oib
		else if (isFocusedField("F.oib")) {
			// zna\u010di da je promijenjeno polje OIB
			// provjeri valjanost koji je unesen
			if (!azvoOsoba.oib.isNull()) {
				// Follows the same pattern as JMBG: the length and digit test and the control
				// digit test each alert and refocus on their own. An empty OIB is not checked.
				if (!OIBUtilities.isOIBValid(azvoOsoba.oib.getString())) {
					setMessage("Neprihvatljiv OIB (nije duljine 11 ili ne sadr\u017ei isklju\u010divo znamenke)!", Message.ALERT);
					moveFocus(getFormField("F.oib"));
				}
				if (!OIBUtilities.isKzOIBValid(azvoOsoba.oib.getString())) {
					setMessage("Neispravna kontrolna znamenka OIB-a !", Message.ALERT);
					moveFocus(getFormField("F.oib"));
				}
			}
		} else if (isFocusedField("F.spol")) {
			// Needs both values. Focus goes back to F.spol rather than F.jmbg because sex is the
			// value that was just changed.
			if (!azvoOsoba.spol.isNull() && !azvoOsoba.jmbg.isNull() &&
				!JMBGUtilities.isJMBGSpolValid(azvoOsoba.jmbg.getString(), azvoOsoba.spol.getString())) {
				setMessage("JMBG i spol nisu uskla\u0111eni!", Message.ALERT);
				moveFocus(getFormField("F.spol"));
			}

		}
	}

}
