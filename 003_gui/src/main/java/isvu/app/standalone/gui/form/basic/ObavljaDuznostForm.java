/*
 * Builds a single-record form for ObavljaDuznostWrapper rows, placing codes next to descriptive
 * columns reached through nested nodes: the institution name, the person's first and last name,
 * and the duty name. The constructor creates the wrapper with a detach constraint, binds the
 * inputs, then calls addToForm. Before a query or an insert, the form fills the institution code
 * and name from Globals.temUstanova. The yes/no exam-recognition field is built in one of two
 * ways, depending on the GUI version.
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
import isvu.db.wrapper.basic.ObavljaDuznostWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ObavljaDuznostForm extends FreeForm {
	protected ObavljaDuznostWrapper obavljaDuznost;

	public ObavljaDuznostForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern joins three paths with |: the orgJed node, everything under ustanova and
		// everything under vOsobaPub. The institution-name and person-name inputs below are bound
		// inside the last two.
		rwec.setDetachPattern("/obavljaDuznost/osobaUst/orgJed|/obavljaDuznost/osobaUst/ustanova/*|/obavljaDuznost/osobaUst/vOsobaPub/*");

		setWrapper(obavljaDuznost = new ObavljaDuznostWrapper(rwec));
		// Each direction string pairs with the field at the same index. A later datumOd lists
		// before an earlier one, and duties with equal start dates list by ascending sifDuznost.
		obavljaDuznost.setOrderBy(new WrapperField[] { obavljaDuznost.datumOd, obavljaDuznost.sifDuznost }, new String[] { "DESC", "ASC" });
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, obavljaDuznost.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");

		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 31, this);
		addFormField(nazVUFF, obavljaDuznost.osobaUst.ustanova.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		simpleLayoutAddNewline();

		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 5, this);
		addFormField(oznOsobaFF, obavljaDuznost.oznOsoba);
		oznOsobaFF.setDefaultToolTip("Oznaka");

		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "", "", 15, this);
		addFormField(imeOsobaFF, obavljaDuznost.osobaUst.vOsobaPub.imeOsoba);
		imeOsobaFF.setDefaultToolTip("Ime");

		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "", "", 15, this);
		addFormField(prezOsobaFF, obavljaDuznost.osobaUst.vOsobaPub.prezOsoba);
		prezOsobaFF.setDefaultToolTip("Prezime");
		simpleLayoutAddNewline();

		FormField sifDuznostFF = new TextFormField("F.sifDuznost", "Dužnost", "", 4, this);
		addFormField(sifDuznostFF, obavljaDuznost.sifDuznost);
		sifDuznostFF.setDefaultToolTip("Šifra");

		FormField duznostNazDuznostMFF = new TextFormField("F.duznostNazDuznostM", "", "", 32, this);
		addFormField(duznostNazDuznostMFF, obavljaDuznost.duznost.nazDuznostM);
		duznostNazDuznostMFF.setDefaultToolTip("Puni naziv");
		simpleLayoutAddNewline();

		FormField datumOdFF = new TextFormField("F.datumOd", "Obavlja dužnost od", "", 7, this);
		addFormField(datumOdFF, obavljaDuznost.datumOd);
		simpleLayoutAddSpaces(-1);

		FormField datumDoFF = new TextFormField("F.datumDo", "do", "", 7, this);
		addFormField(datumDoFF, obavljaDuznost.datumDo);
		simpleLayoutAddSpaces(3);

		String[] realValues = { "D", "N" };
		String[] displayValues = { "Da", "Ne" };

		FormField priznavanjeIspitaFF;
		// Version 1 gets a plain combo. Any other version gets the variant with one icon per
		// value, in the same order as realValues, so D carries the accept icon and N the error
		// icon.
		if ( GUIApplicationContext.getGuiVersion() == 1 ) {
			priznavanjeIspitaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.priznavanjeIspita", "Priznaje ispite?", "", 2, realValues, displayValues, "N",
					false, this);
		} else {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			priznavanjeIspitaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.priznavanjeIspita", "Priznaje ispite?", "", 3, realValues, displayValues,
					new Icon[] { yesIcon, noIcon }, "N", false, false, this);
		}
		addFormField(priznavanjeIspitaFF, obavljaDuznost.priznavanjeIspita);
		simpleLayoutAddNewline();
	}

	/*
	 * Popunjava šifru i naziv visokog učilišta iz trenutne ustanove
	 * i prebacuje fokus na oznaku osobe
	 */
	@Override
	public void beforeQuery() {
		// getFormField looks inputs up by the names given in setDefaultFormFields, so F.sifVU,
		// F.nazVU and F.oznOsoba must stay in step with those names.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.oznOsoba"));
	}

	/*
	 * isključuje provjeru čvora ustanove dok
	 * metoda beforeQuery popunjava šifru i naziv
	 */
	@Override
	public void beforeInsert() {
		// The node path is the ustanova branch that the detach pattern in setDefaultWrapper names.
		// Checking is turned back on only after beforeQuery returns.
		disableCheckAreaNode("/obavljaDuznost/osobaUst/ustanova");
		beforeQuery();
		enableCheckAreaNode("/obavljaDuznost/osobaUst/ustanova");
	}

}
