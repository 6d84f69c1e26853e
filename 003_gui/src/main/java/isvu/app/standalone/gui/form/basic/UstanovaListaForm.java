/*
 * Grid form listing UstanovaWrapper rows together with columns from the related mjesto, genOrgJed,
 * nadOrgJed, matOrgJed and vrOrgJed records. setDefaultWrapper builds the wrapper with an attach
 * pattern for those five relations, sets the default order and lists the same five as fetch
 * fields. setDefaultFormFields then binds grid columns both to direct columns and to columns
 * reached through the related wrappers. The constructor runs these in that order because field
 * setup reads ustanova, and then adds the fields to the form. Only the aktivna column depends on
 * the GUI version.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.UstanovaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class UstanovaListaForm extends GridForm {
	/**
	 * Null until setDefaultWrapper assigns it; every field binding in this class reads it.
	 */
	protected UstanovaWrapper ustanova;
	public UstanovaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/ustanova/mjesto|/ustanova/genOrgJed|/ustanova/nadOrgJed|/ustanova/matOrgJed|/ustanova/vrOrgJed");
		setWrapper(ustanova = new UstanovaWrapper(rwec));
		ustanova.setDefaultOrderBy();
		// Each related wrapper here is one that a field below reads through, for example
		// ustanova.mjesto.nazMjesto or ustanova.vrOrgJed.nazVrOrgJed, so keep this list, the
		// attach pattern and those fields in step.
		setFetchFields(new Object[] {
			ustanova,
			ustanova.mjesto,
			ustanova.genOrgJed,
			ustanova.nadOrgJed,
			ustanova.matOrgJed,
			ustanova.vrOrgJed
		});
	}
	public void setDefaultFormFields() {
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Šifra ustanove", "", 14, this);
		addFormField(sifOrgJedFF, ustanova.sifOrgJed);
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv ustanove", "", 40, this);
		addFormField(nazOrgJedFF, ustanova.nazOrgJed);
		FormField kratOrgJedFF = new TextFormField("F.kratOrgJed", "Kratica ustr. jed.", "", 15, this);
		addFormField(kratOrgJedFF, ustanova.kratOrgJed);
		FormField sifVrOrgJedFF = new TextFormField("F.sifVrOrgJed", "Vrsta ustr. jedinice", "", 17, this);
		addFormField(sifVrOrgJedFF, ustanova.sifVrOrgJed);
		FormField vrOrgJedNazVrOrgJedFF = new TextFormField("F.vrOrgJedNazVrOrgJed", "Naziv vrste ustr. jed.", "", 30, this);
		addFormField(vrOrgJedNazVrOrgJedFF, ustanova.vrOrgJed.nazVrOrgJed);
		FormField sifNadOrgJedFF = new TextFormField("F.sifNadOrgJed", "Nadređena ustr. jedinica", "", 22, this);
		// The first five fields, including the vrOrgJed name column, use the two-argument
		// addFormField; from here on, bindings pass two false flags, except sifUpisnikVU and
		// aktivna.
		addFormField(sifNadOrgJedFF, ustanova.sifNadOrgJed, false, false);
		FormField nadOrgJedNazOrgJedFF = new TextFormField("F.nadOrgJedNazOrgJed", "Naziv nadređene ustr. jed.", "", 30, this);
		addFormField(nadOrgJedNazOrgJedFF, ustanova.nadOrgJed.nazOrgJed, false, false);
		FormField sifGenOrgJedFF = new TextFormField("F.sifGenOrgJed", "Naziv naslijeđuje od", "", 18, this);
		addFormField(sifGenOrgJedFF, ustanova.sifGenOrgJed, false, false);
		FormField genOrgJedNazOrgJedFF = new TextFormField("F.genOrgJedNazOrgJed", "Naziv generičkog VU", "", 30, this);
		addFormField(genOrgJedNazOrgJedFF, ustanova.genOrgJed.nazOrgJed, false, false);
		FormField sifMatOrgJedFF = new TextFormField("F.sifMatOrgJed", "Šifra matičnog VU", "", 17, this);
		addFormField(sifMatOrgJedFF, ustanova.sifMatOrgJed, false, false);
		FormField matOrgJedNazOrgJedFF = new TextFormField("F.matOrgJedNazOrgJed", "Naziv matičnog VU", "", 30, this);
		addFormField(matOrgJedNazOrgJedFF, ustanova.matOrgJed.nazOrgJed, false, false);
		FormField sifUpisnikVUFF = new TextFormField("F.sifUpisnikVU", "Šifra iz Upisnika VU", "", 5, this);
		addFormField(sifUpisnikVUFF, ustanova.sifUpisnikVU);
		FormField oibFF = new TextFormField("F.OIB", "OIB", "", 11, this);
		addFormField(oibFF, ustanova.OIB, false, false);
		FormField telOrgJedFF = new TextFormField("F.telOrgJed", "Telefon", "", 17, this);
		addFormField(telOrgJedFF, ustanova.telOrgJed, false, false);
		FormField faksOrgJedFF = new TextFormField("F.faksOrgJed", "Faks", "", 17, this);
		addFormField(faksOrgJedFF, ustanova.faksOrgJed, false, false);
		FormField emailOrgJedFF = new TextFormField("F.emailOrgJed", "E-mail", "", 22, this);
		addFormField(emailOrgJedFF, ustanova.emailOrgJed, false, false);
		FormField urlOrgJedFF = new TextFormField("F.urlOrgJed", "URL", "", 30, this);
		addFormField(urlOrgJedFF, ustanova.urlOrgJed, false, false);
		FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Oznaka države", "", 13, this);
		addFormField(oznDrzavaFF, ustanova.oznDrzava, false, false);
		FormField postOznFF = new TextFormField("F.postOzn", "Poštanska oznaka", "", 17, this);
		addFormField(postOznFF, ustanova.postOzn, false, false);
		FormField mjestoNazMjestoFF = new TextFormField("F.mjestoNazMjesto", "Naziv mjesta", "", 20, this);
		addFormField(mjestoNazMjestoFF, ustanova.mjesto.nazMjesto, false, false);
		FormField ulicaBrFF = new TextFormField("F.ulicaBr", "Ulica i kućni broj", "", 20, this);
		addFormField(ulicaBrFF, ustanova.ulicaBr, false, false);
		
		// Parallel arrays: index 0 pairs "D" with "Da" and index 1 pairs "N" with "Ne"; the icon
		// array below uses the same positions.
		String[] values = new String[] { "D", "N" };
		String[] dispValues = new String[] { "Da", "Ne" };
		FormField aktivnaFF;
		// Version 1 uses a combo box without icons, while other versions add an accept icon for
		// "D" and an error icon for "N"; both branches pass "D", one of the values entries, after
		// the display values.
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
		// Bound with the two-argument addFormField, like the first five fields and sifUpisnikVU.
		addFormField(aktivnaFF, ustanova.aktivna);
	}
}
