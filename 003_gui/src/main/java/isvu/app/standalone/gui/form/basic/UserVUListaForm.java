/*
 * Grid form over UserVUWrapper rows that shows each row's own columns next to columns of the
 * related mjesto, genOrgJed, nadOrgJed, matOrgJed and vrOrgJed records. setDefaultWrapper creates
 * the wrapper with a detach pattern, sets the default order and lists the related wrappers to
 * fetch. setDefaultFormFields then binds each grid column either to a column on the row itself or
 * to one reached through one of those related wrappers. The constructor calls the two in that
 * order because field setup reads userVU, and only then adds everything to the form. Two fields
 * change shape with the GUI version.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.UserVUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class UserVUListaForm extends GridForm {
	/**
	 * Stays null until setDefaultWrapper assigns it, and every addFormField call in this class
	 * reads it.
	 */
	protected UserVUWrapper userVU;
	public UserVUListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/userVU/nadOrgJed/*|/userVU/matOrgJed/*|/userVU/genOrgJed/*|/userVU/mjesto/*");
		setWrapper(userVU = new UserVUWrapper(rwec));
		userVU.setDefaultOrderBy();
		// Each related wrapper named here is one that setDefaultFormFields reads a column from
		// (for example userVU.mjesto.nazMjesto), so keep this list and those fields in step when a
		// related column is added or removed.
		setFetchFields(new Object[] {
			userVU,
			userVU.mjesto,
			userVU.genOrgJed,
			userVU.nadOrgJed,
			userVU.matOrgJed,
			userVU.vrOrgJed
		});
	}
	public void setDefaultFormFields() {
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Šifra", "", 8, this);
		addFormField(sifOrgJedFF, userVU.sifOrgJed);
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv", "", 30, this);
		addFormField(nazOrgJedFF, userVU.nazOrgJed);
		FormField kratOrgJedFF = new TextFormField("F.kratOrgJed", "Kratica", "", 10, this);
		addFormField(kratOrgJedFF, userVU.kratOrgJed);
		
		FormField sifVrOrgJedFF = new TextFormField("F.sifVrOrgJed", "Šifra vrste ustr. jed.", "", 20, this);
		// From here on, most bindings use the four-argument addFormField with two false flags;
		// only sifOrgJed, nazOrgJed, kratOrgJed, sifUpisnikVU and aktivna use the two-argument
		// form.
		addFormField(sifVrOrgJedFF, userVU.sifVrOrgJed, false, false);
		FormField vrOrgJedNazVrOrgJedFF = new TextFormField("F.vrOrgJedNazVrOrgJed", "Naziv vrste ustr. jed.", "", 30, this);
		addFormField(vrOrgJedNazVrOrgJedFF, userVU.vrOrgJed.nazVrOrgJed, false, false);

		// Parallel arrays in which the code at each index pairs with the text at the same index,
		// so "D" appears as "Da" and "N" as "Ne"; the icon arrays below follow the same order.
		String[] values = new String[] {"D", "N"};
		String[] displayValues = new String[] {"Da", "Ne"};
		// With GUI version 1 the oznVU column is a plain text field; any other version gets a
		// two-choice combo box with an accept icon paired with "D" and an error icon paired with
		// "N".
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField vrOrgJedOznVUFF = new TextFormField("F.vrOrgJedOznVU", "Djeluje kao VU u ISVU", "", 15, this);
			addFormField(vrOrgJedOznVUFF, userVU.vrOrgJed.oznVU, false, false);
		}
		else {
			ImageIcon yesIcon = 
				GUIApplicationContext.
					getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = 
				GUIApplicationContext.
					getSystemIcon("tango/status/dialog-error-round.png");
			FormField vrOrgJedOznVUFF = 
				ComboBoxFormFieldFactory.
				  createComboBoxFormField("F.vrOrgJedOznVU", 
					"Djeluje kao VU u ISVU", "", 15, values, displayValues, 
					new Icon[] { yesIcon, noIcon }, "D", false, false, this);
			addFormField(vrOrgJedOznVUFF, userVU.vrOrgJed.oznVU, false, false);
		}
		FormField sifNadOrgJedFF = new TextFormField("F.sifNadOrgJed", "Nadređena ustr. jed.", "", 20, this);
		addFormField(sifNadOrgJedFF, userVU.sifNadOrgJed, false, false);
		FormField nadOrgJedNazOrgJedFF = new TextFormField("F.nadOrgJedNazOrgJed", "Naziv nadređene ustr. jed.", "", 25, this);
		addFormField(nadOrgJedNazOrgJedFF, userVU.nadOrgJed.nazOrgJed, false, false);
		FormField sifGenOrgJedFF = new TextFormField("F.sifGenOrgJed", "Naziv nasljeđuje od", "", 20, this);
		addFormField(sifGenOrgJedFF, userVU.sifGenOrgJed, false, false);
		FormField genOrgJedNazOrgJedFF = new TextFormField("F.genOrgJedNazOrgJed", "Naziv generičkog VU", "", 20, this);
		addFormField(genOrgJedNazOrgJedFF, userVU.genOrgJed.nazOrgJed, false, false);
		FormField sifMatOrgJedFF = new TextFormField("F.sifMatOrgJed", "Matično VU", "", 15, this);
		addFormField(sifMatOrgJedFF, userVU.sifMatOrgJed, false, false);
		FormField matOrgJedNazOrgJedFF = new TextFormField("F.matOrgJedNazOrgJed", "Naziv matičnog VU", "", 20, this);
		addFormField(matOrgJedNazOrgJedFF, userVU.matOrgJed.nazOrgJed, false, false);

		FormField sifUpisnikVUFF = new TextFormField("F.sifUpisnikVU", "Šifra iz Upisnika VU", "", 5, this);
		addFormField(sifUpisnikVUFF, userVU.sifUpisnikVU);
		FormField oibFF = new TextFormField("F.OIB", "OIB", "", 11, this);
		addFormField(oibFF, userVU.OIB, false, false);
		FormField telOrgJedFF = new TextFormField("F.telOrgJed", "Telefon", "", 13, this);
		addFormField(telOrgJedFF, userVU.telOrgJed, false, false);
		FormField faksOrgJedFF = new TextFormField("F.faksOrgJed", "Faks", "", 13, this);
		addFormField(faksOrgJedFF, userVU.faksOrgJed, false, false);
		FormField emailOrgJedFF = new TextFormField("F.emailOrgJed", "E-mail", "", 15, this);
		addFormField(emailOrgJedFF, userVU.emailOrgJed, false, false);
		FormField urlOrgJedFF = new TextFormField("F.urlOrgJed", "URL", "", 15, this);
		addFormField(urlOrgJedFF, userVU.urlOrgJed, false, false);
		FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Država ustr. jed.", "", 15, this);
		addFormField(oznDrzavaFF, userVU.oznDrzava, false, false);
		FormField postOznFF = new TextFormField("F.postOzn", "Mjesto ustr. jed.", "", 15, this);
		addFormField(postOznFF, userVU.postOzn, false, false);
		FormField mjestoNazMjestoFF = new TextFormField("F.mjestoNazMjesto", "Naziv mjesta", "", 20, this);
		addFormField(mjestoNazMjestoFF, userVU.mjesto.nazMjesto, false, false);
		FormField ulicaBrFF = new TextFormField("F.ulicaBr", "Ulica i kućni broj", "", 20, this);
		addFormField(ulicaBrFF, userVU.ulicaBr, false, false);
		// The split here differs from oznVU above: version 1 still gets a combo box, only without
		// icons, while other versions add the same two icons.
		FormField aktivnaFF;
		if (GUIApplicationContext.getGuiVersion() == 1) {
			aktivnaFF = 
				ComboBoxFormFieldFactory.
					createComboBoxFormField("F.aktivna", 
						"Aktivna ustrojstvena jedinica", "", 3, values, 
						displayValues, "D", false, this);
		}
		else {
			ImageIcon yesIcon = 
				GUIApplicationContext.
					getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = 
				GUIApplicationContext.
					getSystemIcon("tango/status/dialog-error-round.png");
			aktivnaFF = 
				ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", 
					"Aktivna ustrojstvena jedinica", "", 3, values, 
					displayValues, new Icon[] { yesIcon, noIcon }, "D", 
					false, false, this);
		}
		addFormField(aktivnaFF, userVU.aktivna);
	}
}
