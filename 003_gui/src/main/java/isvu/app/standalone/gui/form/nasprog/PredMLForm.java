/*
 * Builds a single-record editor for a course that also holds the course name in several languages.
 * setDefaultWrapper creates the PredMLWrapper with the same four-path expand constraint as the
 * single-language course editor. setDefaultFormFields first calls definirajMLListe, then reads
 * ffieldsML and the matching wrapper fields from getWfieldsML, pairing the two lists by index. The
 * default-language name is placed near the top, the fixed course columns follow, and the remaining
 * language names close the form.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasprog.PredMLWrapper;

import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Osnovni podaci o predmetu s nazivima na svim jezicima; polja su ona iz PredMLListaForm.
 */
public class PredMLForm extends MLForm {

	/**
	 * Assigned in setDefaultWrapper; all non-language fields bind to its members and its joined
	 * children.
	 */
	protected PredMLWrapper pred;

	public PredMLForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Only the first level of the units and of the ISCED field is joined, for the names shown
		// beside the codes; a unit's own parent units would lead back to orgJed without end.
		rwec.setDetachPattern("/pred/orgJed/*|/pred/orgJedIzv/*|/pred/najUzaOrgJed/*|/pred/ISCEDPolje/*");
		setWrapper(pred = new PredMLWrapper(rwec));
		pred.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {

		// Must run before ffieldsML is read below; entry i of ffieldsML is bound to entry i of
		// wfieldsML, so both lists must keep the same order.
		definirajMLListe();
		// The cast goes through the inherited wrapper field rather than pred, which is the same
		// object set in setDefaultWrapper.
		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();

		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 6, this);
		addFormField(sifPredFF, pred.sifPred);

		FormField kratPredFF = new TextFormField("F.kratPred", "Kratica predmeta", "", 15, this);
		addFormField(kratPredFF, pred.kratPred);
		simpleLayoutAddNewline();

		// Index 0 is the default language's name; the other languages follow at the end.
		FormField defaultLangFF = (FormField) ffieldsML.get(0);
		// The default-language label is replaced outright with Naziv, whereas the other languages
		// keep their own label behind a prefix.
		defaultLangFF.getPreLabel().setText("Naziv");
		addFormField(defaultLangFF, (WrapperField) wfieldsML.get(0));
		defaultLangFF.setInputEnabled(true);
		defaultLangFF.setUpdateEnabled(true);
		simpleLayoutAddNewline();

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
		addFormField(sifVUFF, pred.sifVU);
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 40, this);
		addFormField(orgJedNazOrgJedFF, pred.orgJed.nazOrgJed, false);
		simpleLayoutAddNewline();

		FormField sifOrgJedIzvFF = new TextFormField("F.sifOrgJedIzv", "Ustr. jed. koja izvodi nastavu", "", 6, this);
		addFormField(sifOrgJedIzvFF, pred.sifOrgJedIzv);
		FormField orgJedIzvNazOrgJedFF = new TextFormField("F.orgJedIzvNazOrgJed", "", "", 40, this);
		addFormField(orgJedIzvNazOrgJedFF, pred.orgJedIzv.nazOrgJed, false);
		simpleLayoutAddNewline();

		FormField sifNajUzaOrgJedFF = new TextFormField("F.sifNajUzaOrgJed", "Najuža ustr. jed. predmeta", "", 6, this);
		addFormField(sifNajUzaOrgJedFF, pred.sifNajUzaOrgJed);
		FormField najUzaOrgJedNazOrgJedFF = new TextFormField("F.najUzaOrgJedNazOrgJed", "", "", 40, this);
		addFormField(najUzaOrgJedNazOrgJedFF, pred.najUzaOrgJed.nazOrgJed, false);
		simpleLayoutAddNewline();

		String[] values = { "D", "N" };
		String[] displayValues = { "Da", "Ne" };
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// ulaziProsjek is a decimal column (its weight in the average), so it is typed in; the flags
		// have the values and defaults of PredMLListaForm, without icons in GUI version 1.
		FormField ulaziProsjekFF = new TextFormField("F.ulaziProsjek", "Ulazi u prosjek", "", 5, this);
		FormField polazeSeFF;
		FormField iskljKontPracNastFF;
		// Version 1 uses width 3 with no icons, and other versions use width 4 with the accept and
		// error icons; polazeSe defaults to D and iskljKontPracNast to N in both branches.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			polazeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.polazeSe",
					"Polaže se", "", 3, values, displayValues, "D", false, this);
			iskljKontPracNastFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.iskljKontPracNast",
					"Isključivo kontinuirano praćenje nastave", "", 3, values, displayValues, "N", false, this);
		} else {
			polazeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.polazeSe",
					"Polaže se", "", 4, values, displayValues, new Icon[] { yesIcon, noIcon },
					"D", false, false, this);
			iskljKontPracNastFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.iskljKontPracNast",
					"Isključivo kontinuirano praćenje nastave", "", 4, values, displayValues,
					new Icon[] { yesIcon, noIcon }, "N", false, false, this);
		}
		// Ulazi u prosjek, Polaže se and ECTS bodovi share one row; iskljKontPracNastFF, created
		// in the same branch, is added afterwards on a row of its own.
		addFormField(ulaziProsjekFF, pred.ulaziProsjek);
		addFormField(polazeSeFF, pred.polazeSe);
		FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS bodovi", "", 5, this);
		addFormField(ECTSBodFF, pred.ECTSBod);
		simpleLayoutAddNewline();
		addFormField(iskljKontPracNastFF, pred.iskljKontPracNast);
		simpleLayoutAddNewline();

		FormField akGodinaPrvaFF = new TextFormField("F.akGodinaPrva", "Od ak. god.", "", 5, this);
		// Unlike the other pred columns, both academic-year fields are added with false, the same
		// argument used for the joined names.
		addFormField(akGodinaPrvaFF, pred.akGodinaPrva, false);
		FormField akGodinaZadnjaFF = new TextFormField("F.akGodinaZadnja", "Do ak. god.", "", 5, this);
		addFormField(akGodinaZadnjaFF, pred.akGodinaZadnja, false);
		simpleLayoutAddNewline();

		FormField sifISCEDPoljeFF = new TextFormField("F.sifISCEDPolje", "ISCED polje", "", 5, this);
		addFormField(sifISCEDPoljeFF, pred.sifISCEDPolje);
		FormField oznISCEDPoljeFF = new TextFormField("F.oznISCEDPolje", "", "", 5, this);
		addFormField(oznISCEDPoljeFF, pred.ISCEDPolje.oznISCEDPolje, false);
		FormField nazISCEDPoljeFF = new TextFormField("F.nazISCEDPolje", "", "", 30, this);
		addFormField(nazISCEDPoljeFF, pred.ISCEDPolje.nazISCEDPolje, false);
		simpleLayoutAddNewline();

		FormField komentarPredFF = new TextFormField("F.komentarPred", "Komentar", "", 50, this);
		addFormField(komentarPredFF, pred.komentarPred);
		simpleLayoutAddNewline();
		FormField urlPredFF = new TextFormField("F.urlPred", "URL predmeta", "", 50, this);
		addFormField(urlPredFF, pred.urlPred);
		simpleLayoutAddNewline();

		// Names in the other languages, each on its own line with a "Naziv - " prefix.
		for (int i = 1; i < ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField) ffieldsML.get(i);
			// The prefix is prepended to the current label, so a label X becomes Naziv - X;
			// running this again on the same fields would prefix it twice.
			otherLangFF.getPreLabel().setText("Naziv - " + otherLangFF.getPreLabel().getText());
			addFormField(otherLangFF, (WrapperField) wfieldsML.get(i));
			otherLangFF.setInputEnabled(true);
			otherLangFF.setUpdateEnabled(true);
			simpleLayoutAddNewline();
		}
	}

}
