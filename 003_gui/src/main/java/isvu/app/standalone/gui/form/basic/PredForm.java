/*
 * Lays out a single-record editor for a course. Codes and flags of the pred row are bound as
 * fields, and beside each code for an institution, unit or ISCED field a name from the joined row
 * is shown. setDefaultWrapper must run before setDefaultFormFields, because every field binds to a
 * member of pred, including the joined orgJed, orgJedIzv, najUzaOrgJed and ISCEDPolje
 * sub-wrappers. Fields are placed left to right and simpleLayoutAddNewline starts the next row, so
 * a code and its name share a line.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PredWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Free-form editor for one pred row; the names of the institution, the units and the ISCED field
 * are shown beside their codes.
 */
public class PredForm extends FreeForm {

	/**
	 * Assigned in setDefaultWrapper; the same object that setWrapper receives, and the source of
	 * every field bound below.
	 */
	protected PredWrapper pred;

	public PredForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// Only the first level of the three units and of the ISCED field is joined, for the names
		// shown beside the codes; a unit's own parent units would lead back to orgJed without end.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The four alternatives, separated by |, match the four joined children whose fields
		// setDefaultFormFields binds: orgJed, orgJedIzv, najUzaOrgJed and ISCEDPolje.
		rwec.setDetachPattern("/pred/orgJed/*|/pred/orgJedIzv/*|/pred/najUzaOrgJed/*|/pred/ISCEDPolje/*");
		// The constraint is handed to the constructor, so it must be fully set up before the
		// wrapper is created.
		setWrapper(pred = new PredWrapper(rwec));
		pred.setDefaultOrderBy();
	}

	/**
	 * F.sifVU and F.sifISCEDPolje are the keys the frame's lookups fill.
	 */
	public void setDefaultFormFields() {
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 9, this);
		addFormField(sifPredFF, pred.sifPred);

		FormField kratPredFF = new TextFormField("F.kratPred", "Kratica predmeta", "", 15, this);
		addFormField(kratPredFF, pred.kratPred);
		// Ends the row after the two short codes so the 50-wide name starts on its own line.
		simpleLayoutAddNewline();

		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 50, this);
		addFormField(nazPredFF, pred.nazPred);
		simpleLayoutAddNewline();

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 9, this);
		addFormField(sifVUFF, pred.sifVU);

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 40, this);
		// The name beside F.sifVU is read from the joined orgJed, so the code and its name are
		// joined through orgJed rather than through a child named after sifVU.
		addFormField(orgJedNazOrgJedFF, pred.orgJed.nazOrgJed, false);
		simpleLayoutAddNewline();

		FormField sifOrgJedIzvFF = new TextFormField("F.sifOrgJedIzv", "VU koje izvodi nastavu", "", 9, this);
		addFormField(sifOrgJedIzvFF, pred.sifOrgJedIzv);

		FormField nazOrgJedIzvFF = new TextFormField("F.nazOrgJedIzv", "", "", 40, this);
		addFormField(nazOrgJedIzvFF, pred.orgJedIzv.nazOrgJed, false);
		simpleLayoutAddNewline();

		FormField sifNajUzaOrgJedFF = new TextFormField("F.sifNajUzaOrgJed", "Najuža ustrojst. jed. predmeta", "", 9, this);
		addFormField(sifNajUzaOrgJedFF, pred.sifNajUzaOrgJed);

		FormField najUzaOrgJedNazOrgJedFF = new TextFormField("F.najUzaOrgJedNazOrgJed", "", "", 40, this);
		addFormField(najUzaOrgJedNazOrgJedFF, pred.najUzaOrgJed.nazOrgJed, false);
		simpleLayoutAddNewline();

		// Codes and labels pair by index, D as Da and N as Ne, in both branches below.
		String[] values = { "D", "N" };
		String[] displayValues = { "Da", "Ne" };
		// ulaziProsjek is a decimal column of pred (its weight in the average), so it is typed in;
		// polazeSe is a D/N flag, shown without icons in GUI version 1 as in PredAkGodForm.
		FormField ulaziProsjekFF = new TextFormField("F.ulaziProsjek", "Ulazi u prosjek", "", 5, this);
		FormField polazeSeFF;
		// Both branches default to D; the version 1 call passes no icon array, takes one boolean
		// fewer and is 2 wide instead of 3.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			polazeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.polazeSe", "Polaže se",
					"", 2, values, displayValues, "D", false, this);
		} else {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			polazeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.polazeSe", "Polaže se",
					"", 3, values, displayValues, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
		}
		// ulaziProsjekFF is created before the branch but added after it, so it still comes first
		// on its row, followed by Polaže se and then ECTS bodovi.
		addFormField(ulaziProsjekFF, pred.ulaziProsjek);
		addFormField(polazeSeFF, pred.polazeSe);

		FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS bodovi", "", 6, this);
		addFormField(ECTSBodFF, pred.ECTSBod);
		simpleLayoutAddNewline();

		FormField sifISCEDPoljeFF = new TextFormField("F.sifISCEDPolje", "ISCED polje", "", 5, this);
		addFormField(sifISCEDPoljeFF, pred.sifISCEDPolje);

		// The code, marker and name of the ISCED field share one row; the marker and the name are
		// read from the joined ISCEDPolje.
		FormField oznISCEDPoljeFF = new TextFormField("F.oznISCEDPolje", "", "", 5, this);
		addFormField(oznISCEDPoljeFF, pred.ISCEDPolje.oznISCEDPolje, false);

		FormField nazISCEDPoljeFF = new TextFormField("F.nazISCEDPolje", "", "", 30, this);
		addFormField(nazISCEDPoljeFF, pred.ISCEDPolje.nazISCEDPolje, false);
		simpleLayoutAddNewline();

		FormField komentarPredFF = new TextFormField("F.komentarPred", "Komentar", "", 50, this);
		addFormField(komentarPredFF, pred.komentarPred);
		simpleLayoutAddNewline();

		FormField urlPredFF = new TextFormField("F.urlPred", "Web adresa predmeta", "", 50, this);
		addFormField(urlPredFF, pred.urlPred);
		simpleLayoutAddNewline();
	}

}
