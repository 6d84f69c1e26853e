/*
 * Builds a multilingual Swing form for the organisational-unit catalogue, bound to one
 * OrgJedMLWrapper whose fields are paired with text and combo-box form fields. The constructor
 * calls setDefaultWrapper, then setDefaultFormFields, then addToForm, so subclasses overriding the
 * first two hooks still get the wrapper before any field binds to it. Only the default-language
 * name is placed here. The lifecycle hooks fill in the current institution before insert and
 * query, limit which fields can be updated, check that names are unique per language within one
 * home institution, and complete typed URLs.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.OrgJedMLWrapper;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.SQLException;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma za pregled kataloga organizacijske jedinice, višejezična verzija.
 */
public class OrgJedDefaultMLForm extends MLForm {
	
	/**
	 * The same instance that setDefaultWrapper passes to setWrapper, kept with its concrete type
	 * so that fields such as sifOrgJed and the joined vrOrgJed, nadOrgJed, genOrgJed, matOrgJed
	 * and mjesto sub-wrappers can be reached without casting wrapper.
	 */
	protected OrgJedMLWrapper orgJed;

	public OrgJedDefaultMLForm(FormFrame frame) {
		super(frame);

		// Order matters: setDefaultFormFields reads orgJed and wrapper, so the wrapper must exist
		// first, and addToForm runs only after every field is registered.
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The four joined references are combined with | into a single detach pattern on the
		// constraint passed to the wrapper's constructor.
		rwec.setDetachPattern("/orgJed/nadOrgJed/*|/orgJed/genOrgJed/*|" +
							  "/orgJed/matOrgJed/*|/orgJed/mjesto/*");

		orgJed = new OrgJedMLWrapper(rwec) {
			// jezični wrapper ne proširuje se natrag na orgJed
			protected RowWrapperExpandConstraint getLanguageWrapperExpandConstraint() {
				RowWrapperExpandConstraint rwecLangWrapper = new RowWrapperExpandConstraint();
				rwecLangWrapper.setDetachPattern("/nazOrgJed/orgJed/*");
				return rwecLangWrapper;
			}
		};
		setWrapper(orgJed);
		// Sort order is home institution, then parent unit, then unit type, then name, with the
		// unit code as the final tie-breaker; wrapper here is the orgJed just set.
		wrapper.setOrderBy(new WrapperField[] {
							   orgJed.sifMatOrgJed,
							   orgJed.sifNadOrgJed,
							   orgJed.sifVrOrgJed,
							   orgJed.nazOrgJed,
							   orgJed.sifOrgJed});
	}
	
	public void setDefaultFormFields() {
		// definirajMLListe must run before ffieldsML is read below, because index 0 of that list
		// is taken right afterwards.
		setDefaultFormFieldLengths(new int[] {30});
		definirajMLListe();

		FormField sifOrgJedFF = new TextFormField
			("F.sifOrgJed", "Šifra ustrojstvene jedinice", "", 6, this);
		addFormField(sifOrgJedFF, orgJed.sifOrgJed);
				
		FormField kratOrgJedFF = new TextFormField
			("F.kratOrgJed", "Kratica ustrojstvene jedinice", "", 8, this);
		addFormField(kratOrgJedFF, orgJed.kratOrgJed);
		
		simpleLayoutAddNewline();
		
		// The cast through Object exposes the multilingual field list; wfieldsML and ffieldsML are
		// used as parallel lists, where index i of one pairs with index i of the other and index 0
		// is the default language.
		List wfieldsML = ((RowWrapperML) (Object) wrapper).getWfieldsML();
		
		// polje naziva na defaultnom jeziku
		FormField defaultLangFF = (FormField) ffieldsML.get(0);			
		WrapperField defaultLangWf = (WrapperField) wfieldsML.get(0);			
		// Relabelling matters later: afterInsertCheck cannot use this label as a language name, so
		// for index 0 it looks the name up in jezik instead.
		defaultLangFF.getPreLabel().setText("Naziv ustrojstvene jedinice");
		addFormField(defaultLangFF, defaultLangWf);
		defaultLangFF.setInputEnabled(true);
		defaultLangFF.setUpdateEnabled(true);
		defaultLangFF.setQueryEnabled(true);

		simpleLayoutAddNewline();

		FormField sifVrOrgJedFF = new TextFormField
			("F.sifVrOrgJed", "Vrsta ustrojstvene jedinice", "", 3, this);
		addFormField(sifVrOrgJedFF, orgJed.sifVrOrgJed);
		// Each unlabelled field placed right after a code field shows the name from the joined
		// wrapper next to that code; the parent, name-source and home-institution rows below
		// follow the same pattern.
		FormField vrOrgJedNazVrOrgJedFF = new TextFormField
			("F.vrOrgJedNazVrOrgJed", "", "", 26, this);
		addFormField(vrOrgJedNazVrOrgJedFF, orgJed.vrOrgJed.nazVrOrgJed);

		simpleLayoutAddNewline();
		
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		// vrijednosti koje se spremaju u bazu
		String[] realValues = {"D", "N"};
		// a ovo je ono što se vidi na ekranu
		String[] dispValues = {"Da", "Ne"};
		
		FormField vrOrgJedOznVUFF;
		// Both branches store D/N, show Da/Ne and default to D; GUI versions other than 1 use the
		// overload that also takes one icon per value and an extra flag.
		if(GUIApplicationContext.getGuiVersion() == 1) {
			vrOrgJedOznVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.vrOrgJedOznVU", "Djeluje kao VU u ISVU", 
				"", 3, realValues, dispValues,
				"D",
				false, this);
		} else {
			vrOrgJedOznVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.vrOrgJedOznVU", "Djeluje kao VU u ISVU", 
				"", 3, realValues, dispValues, new Icon[]{yesIcon, noIcon}, 
				"D",
				false, false, this);			
		}		
		addFormField(vrOrgJedOznVUFF, orgJed.vrOrgJed.oznVU);
		
		FormField aktivnaFF;
		if(GUIApplicationContext.getGuiVersion() == 1) {
			aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.aktivna", "Aktivna ustrojstvena jedinica", 
						"", 3, realValues, dispValues,
						"D",
						false, this);
			
		} else {
			aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.aktivna", "Aktivna ustrojstvena jedinica", 
						"", 3, realValues, dispValues, new Icon[]{yesIcon, noIcon}, 
						"D",
						false, false, this);
		}
		addFormField(aktivnaFF, orgJed.aktivna);
		
		simpleLayoutAddNewline();

		FormField sifNadOrgJedFF = new TextFormField
			("F.sifNadOrgJed", "Nadređena ustrojstvena jedinica", "", 6, this);
		addFormField(sifNadOrgJedFF, orgJed.sifNadOrgJed);
		FormField nadOrgJedNazOrgJedFF = new TextFormField
			("F.nadOrgJedNazOrgJed", "", "", 23, this);
		addFormField(nadOrgJedNazOrgJedFF, orgJed.nadOrgJed.nazOrgJed);

		simpleLayoutAddNewline();
		
		FormField sifGenOrgJedFF = new TextFormField
			("F.sifGenOrgJed", "Naziv nasljeđuje od", "", 6, this);
		addFormField(sifGenOrgJedFF, orgJed.sifGenOrgJed);
		FormField genOrgJedNazOrgJedFF = new TextFormField
			("F.genOrgJedNazOrgJed", "", "", 23, this);
		addFormField(genOrgJedNazOrgJedFF, orgJed.genOrgJed.nazOrgJed);

		simpleLayoutAddNewline();

		FormField sifMatOrgJedFF = new TextFormField
			("F.sifMatOrgJed", "Matično visoko učilište", "", 6, this);
		addFormField(sifMatOrgJedFF, orgJed.sifMatOrgJed);
		FormField matOrgJedNazOrgJedFF = new TextFormField
			("F.matOrgJedNazOrgJed", "", "", 23, this);
		addFormField(matOrgJedNazOrgJedFF, orgJed.matOrgJed.nazOrgJed);

		simpleLayoutAddNewline();
		
		FormField sifUpisnikVUFF = new TextFormField
			("F.sifUpisnikVU", "Šifra iz Upisnika visokih učilišta", "", 6, this);
		addFormField(sifUpisnikVUFF, orgJed.sifUpisnikVU);

		simpleLayoutAddNewline();

		FormField oibFF = new TextFormField("F.OIB", "OIB", "", 11, this);
		addFormField(oibFF, orgJed.OIB);

		simpleLayoutAddNewline();

		FormField telOrgJedFF = new TextFormField
			("F.telOrgJed", "Telefon", "", 13, this);
		addFormField(telOrgJedFF, orgJed.telOrgJed);

		FormField faksOrgJedFF = new TextFormField
			("F.faksOrgJed", "Faks", "", 12, this);
		addFormField(faksOrgJedFF, orgJed.faksOrgJed);

		simpleLayoutAddNewline();

		FormField emailOrgJedFF = new TextFormField
			("F.emailOrgJed", "E-mail", "", 11, this);
		// The tooltip describes the behaviour implemented in onDoubleClick for this field.
		emailOrgJedFF.addToolTip(FSA.DATA,
					 "Dvostruki klik šalje e-mail");
		addFormField(emailOrgJedFF, orgJed.emailOrgJed);

		FormField urlOrgJedFF = new TextFormField
			("F.urlOrgJed", "URL", "", 14, this);
		urlOrgJedFF.addToolTip(FSA.DATA,
					 "Dvostruki klik vodi na www stranicu");
		addFormField(urlOrgJedFF, orgJed.urlOrgJed);

		simpleLayoutAddNewline();

		FormField oznDrzavaFF = new TextFormField
			("F.oznDrzava", "Država i mjesto ustrojst. jed.", "", 3, this);
		addFormField(oznDrzavaFF, orgJed.oznDrzava);
		
		FormField postOznFF = new TextFormField
			("F.postOzn", "", "", 8, this);
		addFormField(postOznFF, orgJed.postOzn);

		FormField mjestoNazMjestoFF = new TextFormField
			("F.mjestoNazMjesto", "", "", 17, this);
		addFormField(mjestoNazMjestoFF, orgJed.mjesto.nazMjesto);

		simpleLayoutAddNewline();

		FormField ulicaBrFF = new TextFormField
			("F.ulicaBr", "Ulica i kućni broj", "", 30, this);
		addFormField(ulicaBrFF, orgJed.ulicaBr);

		simpleLayoutAddNewline();
	}

	public void onDoubleClick(FormField ff) {
		// Dispatches on the field name; only the URL and e-mail fields react, and only while the
		// state machine is in the data state. The e-mail address gets a mailto: prefix so it goes
		// through the same startBrowser call.
		if(ff.getName().equals("F.urlOrgJed")) {
			if(fsa.isDataState()) {
				OSCall.startBrowser(ff.getWrapperField().getString());
			}
		} else if (ff.getName().equals("F.emailOrgJed")) {
			if(fsa.isDataState()) {
				OSCall.startBrowser("mailto:" +
									ff.getWrapperField().getString());
			}
		}	
	}
	
	@Override
	public void beforeInsert() {
		// postavi matičnu ustanovu bez provjere polja matOrgJed
		disableCheckAreaNode("/orgJed/matOrgJed");
		// beforeQuery writes sifMatOrgJed and its name; with the check on the matOrgJed node
		// disabled around that call, those values are set unchecked, and re-enabling the check
		// restores it for later edits.
		beforeQuery();
		enableCheckAreaNode("/orgJed/matOrgJed");
	}
	
	@Override
	public boolean beforeUpdateCheck() {
		// u svakom slučaju updateable
		getFormField("F.nazML_0").setUpdateEnabled(true);
		getFormField("F.sifVrOrgJed").setUpdateEnabled(true);
		getFormField("F.sifVrOrgJed").setUpdateEnabled(true);
		getFormField("F.sifNadOrgJed").setUpdateEnabled(true);
		getFormField("F.sifGenOrgJed").setUpdateEnabled(true);
		getFormField("F.sifMatOrgJed").setUpdateEnabled(true);
		
		SmallintField cnt = new SmallintField();
		try {
			// Counts rows with this unit's code in the table returned by getInsertName. A count of
			// 1 leaves the fields editable and 0 disables them, while the method returns true in
			// both cases.
			DbStatement.executeSelectIntoAndRelease(
				"SELECT COUNT(*) FROM " + orgJed.getTable().getInsertName() +
				" orgJed WHERE sifOrgJed = " + orgJed.sifOrgJed.getIntValue(),
				new WrapperField[]{cnt});
			// zapis nije u tablici za unos, pa se ta polja ne mijenjaju
			if(cnt.getIntValue() == 0) {
				getFormField("F.nazML_0").setUpdateEnabled(false);								
				getFormField("F.sifVrOrgJed").setUpdateEnabled(false);
				getFormField("F.sifVrOrgJed").setUpdateEnabled(false);
				getFormField("F.sifNadOrgJed").setUpdateEnabled(false);
				getFormField("F.sifGenOrgJed").setUpdateEnabled(false);
				getFormField("F.sifMatOrgJed").setUpdateEnabled(false);
			}
			return true;
		} catch(SQLException e) {
			// On a database error the message is shown and false is returned, which refuses the
			// update.
			setMessage(e);
			return false;			
		}
	}

	@Override
	public void beforeQuery() {
		// tekuća ustanova kao matična
		setValue(getFormField("F.sifMatOrgJed"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.matOrgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();		
	}
	
	@Override
	protected boolean afterInsertCheck() {
		// Walks every language index and returns false on the first clash or database error, and
		// true only if every language passes; names that are empty, or records without a home
		// institution, are skipped.
		List wfieldsML = ((RowWrapperML) (Object) wrapper).getWfieldsML();
		for(int i = 0; i < ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField) ffieldsML.get(i);			
			WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);			
			if(otherLangWf.isNull() || orgJed.sifMatOrgJed.isNull()) {
				continue;
			}
			
			try {
				CharField nazJezikWf = new CharField();
				// For indexes other than 0 the field's label is used, quoted, as the language name
				// matched against jezik.nazJezik.
				String nazJezik = "'" + otherLangFF.getPreLabel().getText() + "'";
				if(i == 0) { // u defaultnom jeziku
					DbStatement.executeSelectIntoAndRelease(
						"SELECT nazJezik FROM jezik " +
						" WHERE defJezik = 'D'",
						new WrapperField[] {nazJezikWf});
					nazJezik = nazJezikWf.getQuotedFormatted();
				}
				SmallintField br = new SmallintField();
				String dodatniUvjet = "";
				// Excludes the record itself when its code is already filled, so the record is not
				// counted as its own duplicate.
				if(!orgJed.sifOrgJed.isNull()) { // isključi vlastiti zapis
					dodatniUvjet = " AND orgJed.sifOrgJed <> " + orgJed.sifOrgJed.getQuotedFormatted();
				}
				// Counts nominative ('no') names in that language equal to the entered one among
				// units of the same home institution. For example, if one other unit already has
				// this name, br is 1, focus moves to the field and the check fails.
				DbStatement.executeSelectIntoAndRelease(
					"SELECT COUNT(*) FROM nazOrgJed, jezik, " +
					"orgJed " +
					" WHERE nazOrgJed.oznJezik = jezik.oznJezik " +
					" AND jezik.nazJezik = " + nazJezik + " AND nazOrgJed.oznPadez = 'no'" +
					" AND nazOrgJed.nazOrgJed = " + otherLangWf.getQuotedFormatted() +
					" AND orgJed.sifMatOrgJed = " + orgJed.sifMatOrgJed.getQuotedFormatted() +
					" AND orgJed.sifOrgJed = nazOrgJed.sifOrgJed" +
					dodatniUvjet, new WrapperField[] {br});
				if(br.getShortValue() == 0) {
					continue;
				}
				System.out.println("Ovdje sam : " + i + ", br = " + br.getShortValue());
				moveFocus(otherLangFF);
				if(i == 0) {
					setMessage("Naziv ustrojstvene jedinice nije jedinstven na visokom učilištu!", Message.ALERT);
				} else {
					setMessage(otherLangFF.getPreLabel().getText() + " naziv ustrojstvene jedinice " +
							   						"nije jedinstven na visokom učilištu!", Message.ALERT);
				}
				return false;								
 			} catch(SQLException e) {
				return false;
			}
		}
		return true;
	}
	
	public void afterFieldInput() {
		// provjera unesenog URL-a, po potrebi se dodaje prefiks http://
		if(isFocusedField("F.urlOrgJed")) {
			if(!orgJed.urlOrgJed.isNull()) {				
				String usersURL = orgJed.urlOrgJed.getString();
				try {
					new URL(usersURL);
				} catch(MalformedURLException mue) {
					if(usersURL.startsWith("https://")) {
						try {
							new URL("http://" + usersURL.substring(8));
						} catch(MalformedURLException mue1) {
							MessageDialog.information(
							"URL koji ste unijeli nije ispravan." 
							);
						}
					} else if(usersURL.startsWith("http://")) {
						MessageDialog.information(
							"URL koji ste unijeli nije ispravan."
							);
					} else {
						usersURL = "http://" + usersURL;
						setValue(getFormField("F.urlOrgJed"), usersURL);
						try {
							new URL(usersURL);
						} catch(MalformedURLException mue2) {
							MessageDialog.information(
								"URL koji ste unijeli nije ispravan."
								);							
						}
					}
				}
			}
		}
	}
	
}
