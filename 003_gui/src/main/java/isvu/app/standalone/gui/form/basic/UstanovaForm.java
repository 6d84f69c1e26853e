/*
 * Single-record free form for UstanovaWrapper that lays out its columns mostly one per row, ending
 * with a yes/no aktivna selector. The wrapper is created with no expand constraint or fetch list,
 * and every field binds to a column of the ustanova row itself rather than to a related record.
 * The constructor must build the wrapper before the fields, since each addFormField call reads
 * ustanova.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.UstanovaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class UstanovaForm extends FreeForm {
	protected UstanovaWrapper ustanova;
	public UstanovaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	public void setDefaultWrapper() {
		// This uses the no-argument constructor, with no related-record pattern given, which
		// matches the fields below reading only direct columns.
		setWrapper(ustanova = new UstanovaWrapper());
		ustanova.setDefaultOrderBy();
	}
	public void setDefaultFormFields() {
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Šifra i naziv org.jedinice", "", 4, this);
		addFormField(sifOrgJedFF, ustanova.sifOrgJed);
		// Each simpleLayoutAddNewline call after a field starts a new row in the simple layout, so
		// the order of the addFormField calls here sets the order on screen.
		simpleLayoutAddNewline();
		FormField kratOrgJedFF = new TextFormField("F.kratOrgJed", "Kratica org.jed.", "", 6, this);
		addFormField(kratOrgJedFF, ustanova.kratOrgJed);
		simpleLayoutAddNewline();
		FormField sifVrOrgJedFF = new TextFormField("F.sifVrOrgJed", "Vrsta org.jedinice", "", 2, this);
		addFormField(sifVrOrgJedFF, ustanova.sifVrOrgJed);
		simpleLayoutAddNewline();
		FormField sifNadOrgJedFF = new TextFormField("F.sifNadOrgJed", "Nadređena org.jedinica", "", 4, this);
		addFormField(sifNadOrgJedFF, ustanova.sifNadOrgJed);
		simpleLayoutAddNewline();
		FormField sifGenOrgJedFF = new TextFormField("F.sifGenOrgJed", "Naziv naslijeđuje od", "", 4, this);
		addFormField(sifGenOrgJedFF, ustanova.sifGenOrgJed);
		simpleLayoutAddNewline();
		// This field, postOzn and nazOrgJed are the three added with an empty label.
		FormField sifMatOrgJedFF = new TextFormField("F.sifMatOrgJed", "", "", 4, this);
		addFormField(sifMatOrgJedFF, ustanova.sifMatOrgJed);
		simpleLayoutAddNewline();
		FormField sifUpisnikVUFF = new TextFormField("F.sifUpisnikVU", "Šifra iz Upisnika visokih učilišta", "", 4, this);
		addFormField(sifUpisnikVUFF, ustanova.sifUpisnikVU);
		simpleLayoutAddNewline();
		FormField oibFF = new TextFormField("F.OIB", "OIB", "", 11, this);
		addFormField(oibFF, ustanova.OIB);
		simpleLayoutAddNewline();
		FormField telOrgJedFF = new TextFormField("F.telOrgJed", "Telefon", "", 13, this);
		addFormField(telOrgJedFF, ustanova.telOrgJed);
		// There is no newline between Telefon and Faks, the only pair in this method added without
		// a break, so they share one row.
		FormField faksOrgJedFF = new TextFormField("F.faksOrgJed", "Faks", "", 12, this);
		addFormField(faksOrgJedFF, ustanova.faksOrgJed);
		simpleLayoutAddNewline();
		FormField emailOrgJedFF = new TextFormField("F.emailOrgJed", "E-mail", "", 22, this);
		addFormField(emailOrgJedFF, ustanova.emailOrgJed);
		simpleLayoutAddNewline();
		FormField urlOrgJedFF = new TextFormField("F.urlOrgJed", "URL", "", 30, this);
		addFormField(urlOrgJedFF, ustanova.urlOrgJed);
		simpleLayoutAddNewline();
		FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Država i mjesto ustanove", "", 3, this);
		addFormField(oznDrzavaFF, ustanova.oznDrzava);
		simpleLayoutAddNewline();
		FormField postOznFF = new TextFormField("F.postOzn", "", "", 9, this);
		addFormField(postOznFF, ustanova.postOzn);
		simpleLayoutAddNewline();
		FormField ulicaBrFF = new TextFormField("F.ulicaBr", "Ulica i kućni broj", "", 30, this);
		addFormField(ulicaBrFF, ustanova.ulicaBr);
		simpleLayoutAddNewline();
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 30, this);
		addFormField(nazOrgJedFF, ustanova.nazOrgJed);
		simpleLayoutAddNewline();
		// values and dispValues pair by index: "D" is displayed as "Da" and "N" as "Ne".
		String[] values = new String[]  { "D", "N" };
		String[] dispValues = new String[] { "Da", "Ne" };
		FormField aktivnaFF;
		// Version 1 gets a combo box without icons; any other version gets one with an accept icon
		// and an error icon, in the same order as values.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			aktivnaFF = 
				ComboBoxFormFieldFactory.
					createComboBoxFormField("F.aktivna", 
						"Aktivna ustrojstvena jedinica", "", 3, values, 
						dispValues, "D", false, this);
		}
		else {
			ImageIcon yesIcon = 
				GUIApplicationContext.
					getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = 
				GUIApplicationContext.
					getSystemIcon("tango/status/dialog-error-round.png");
			aktivnaFF = 
				ComboBoxFormFieldFactory.
					createComboBoxFormField("F.aktivna", 
						"Aktivna ustrojstvena jedinica", "", 3, values, 
						dispValues, new Icon[] { yesIcon, noIcon }, "D", 
						false, false, this);
		}
		addFormField(aktivnaFF, ustanova.aktivna);
		simpleLayoutAddNewline();
	}
}
