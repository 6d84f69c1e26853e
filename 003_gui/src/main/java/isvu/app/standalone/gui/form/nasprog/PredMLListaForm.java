/*
 * Multilingual list form for courses. Each row shows the course code, its names in each language,
 * yes/no flags, ECTS points, the years it was taught, its ISCED field, a comment, a web address
 * and three organisational units. The wrapper and its fetch list are built first, then the fields
 * bound to them, and addToForm runs last. The first-language name sits right after the course
 * code, while the names in other languages are added after every other field. Yes/no columns use
 * combo boxes whose look depends on the GUI version.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasprog.PredMLWrapper;

import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PredMLListaForm extends MLListaForm {

	protected PredMLWrapper pred;

	public PredMLListaForm(FormFrame frame) {
	    super(frame);
    
	    setDefaultWrapper();
	    setDefaultFormFields();
    
	    addToForm();
	}

	public void setDefaultWrapper() {
      RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

      // The pattern joins two paths with "|": any orgJed node, and everything under the course's
      // ISCEDPolje.
      rwec.setDetachPattern("//orgJed/*"  + "|" +
    		                "/pred/ISCEDPolje/*");
      
      setWrapper(pred = new PredMLWrapper(rwec));

      // The fetch list names the columns taken from the related rows: the names of the three
      // organisational units and the code, name and mark of the ISCED field. The fields built
      // later read them through these same paths.
      setFetchFields(new Object[] { pred,
		      						pred.orgJed.nazOrgJed,
		      						pred.orgJedIzv.nazOrgJed,
		      						pred.najUzaOrgJed.nazOrgJed,
		      						pred.ISCEDPolje.sifISCEDPolje,
		      						pred.ISCEDPolje.nazISCEDPolje,
		      						pred.ISCEDPolje.oznISCEDPolje});
      
      pred.setDefaultOrderBy();
  }
	
	public void setDefaultFormFields() {

		// Set before definirajMLListe, so this default length is already in place when the
		// multilingual fields are defined.
		setDefaultFormFieldLength(40);

		definirajMLListe(new String[] { "nazPred" });

		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta",
				"", 14, this);
		addFormField(sifPredFF, pred.sifPred);

		// ffieldsML and wfieldsML are paired by index, so form field i is bound to wrapper field i
		// in both loops of this method.
		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();

		// Runs once, for index 0, giving the first name field the plain label "Naziv".
		for (int i = 0; i < 1; i++) {

			FormField otherLangFF = (FormField) ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
			otherLangFF.getPreLabel().setText("Naziv");
			addFormField(otherLangFF, otherLangWf);

		}

		FormField kratPredFF = new TextFormField("F.kratPred",
				"Kratica predmeta", "", 20, this);
		addFormField(kratPredFF, pred.kratPred);

		FormField ulaziProsjekFF;
		FormField polazeSeFF;

		String[] values = { "D", "N" };
		String[] displayValues = { "Da", "Ne" };

		ImageIcon yesIcon = GUIApplicationContext
				.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext
				.getSystemIcon("tango/status/dialog-error-round.png");

		// Version 1 gets a plain combo box. Other versions add an accept or error icon, matched by
		// position with D and N. In both branches the field starts at D.
		if (GUIApplicationContext.getGuiVersion() == 1) {

			ulaziProsjekFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.ulaziProsjek", "Ulazi u prosjek", "", 11, values,
					displayValues, "D", false, this);

		} else {

			ulaziProsjekFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.ulaziProsjek", "Ulazi u prosjek", "", 11, values,
					displayValues, new Icon[] { yesIcon, noIcon }, "D",
					false, false, this);

		}

		addFormField(ulaziProsjekFF, pred.ulaziProsjek);

		// Same version split for the second flag, seven wide instead of eleven.
		if (GUIApplicationContext.getGuiVersion() == 1) {

			polazeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.polazeSe", "Polaže se", "", 7, values, displayValues,
					"D", false, this);

		} else {

			polazeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.polazeSe", "Polaže se", "", 7, values, displayValues,
					new Icon[] { yesIcon, noIcon }, "D", false, false, this);

		}

		addFormField(polazeSeFF, pred.polazeSe);

		FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS bodovi", "",
				13, this);
		addFormField(ECTSBodFF, pred.ECTSBod);

		FormField akGodinaPrvaFF = new TextFormField("F.akGodinaPrva",
				"Od ak. god.", "", 11, this);
		addFormField(akGodinaPrvaFF, pred.akGodinaPrva, false);

		FormField akGodinaZadnjaFF = new TextFormField("F.akGodinaZadnja",
				"Do ak. god.", "", 11, this);
		addFormField(akGodinaZadnjaFF, pred.akGodinaZadnja, false);

		FormField sifISCEDPoljeFF = new TextFormField("F.sifISCEDPolje",
				"Šifra ISCED polja", "", 5, this);
		addFormField(sifISCEDPoljeFF, pred.sifISCEDPolje);
		
		FormField oznISCEDPoljeFF = new TextFormField("F.oznISCEDPolje",
				"Oznaka ISCED polja", "", 5, this);
		// The ISCED code above comes from the course row, while the mark and name come from the
		// joined ISCED row named in the fetch list.
		addFormField(oznISCEDPoljeFF, pred.ISCEDPolje.oznISCEDPolje);
		
		FormField nazISCEDPoljeFF = new TextFormField("F.nazISCEDPolje",
				"Naziv ISCED polja", "", 25, this);
		addFormField(nazISCEDPoljeFF, pred.ISCEDPolje.nazISCEDPolje);
		
		FormField komentarPredFF = new TextFormField("F.komentarPred",
				"Komentar", "", 30, this);
		addFormField(komentarPredFF, pred.komentarPred);
		
		FormField urlPredFF = new TextFormField("F.urlPred",
				"URL predmeta", "", 30, this);
		addFormField(urlPredFF, pred.urlPred);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište",
				"", 14, this);
		addFormField(sifVUFF, pred.sifVU);

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed",
				"Naziv visokog učilišta", "", 40, this);
		// The name is read through orgJed, one of the columns fetched explicitly in
		// setDefaultWrapper. The two unit names below are read the same way, through orgJedIzv and
		// najUzaOrgJed.
		addFormField(orgJedNazOrgJedFF, pred.orgJed.nazOrgJed, false);

		FormField sifOrgJedIzvFF = new TextFormField("F.sifOrgJedIzv",
				"Ustr. jed. koja izvodi nastavu", "", 24, this);
		addFormField(sifOrgJedIzvFF, pred.sifOrgJedIzv);

		FormField OrgJedIzvNazOrgJedFF = new TextFormField(
				"F.OrgJedIzvNazOrgJedFF",
				"Naziv ustr. jedinice koja izvodi nastavu", "", 40, this);
		addFormField(OrgJedIzvNazOrgJedFF, pred.orgJedIzv.nazOrgJed,
				false);

		FormField sifNajUzaOrgJedFF = new TextFormField("F.sifNajUzaOrgJed",
				"Najuža ustr. jed. predmeta", "", 24, this);
		addFormField(sifNajUzaOrgJedFF, pred.sifNajUzaOrgJed, false);

		FormField najUzaOrgJedNazOrgJedFF = new TextFormField(
				"F.najUzaOrgJedNazOrgJed",
				"Naziv najuže ustr. jedinice predmeta", "", 40, this);
		addFormField(najUzaOrgJedNazOrgJedFF, pred.najUzaOrgJed.nazOrgJed,
				false);

		FormField iskljKontPracNastFF;

		// The same GUI-version split as for the flags above, thirty characters wide.
		if (GUIApplicationContext.getGuiVersion() == 1) {

			iskljKontPracNastFF = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.iskljKontPracNast",
							"Isključivo kontinuirano praćenje nastave", "", 30,
							values, displayValues, "D", false, this);

		} else {

			iskljKontPracNastFF = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.iskljKontPracNast",
							"Isključivo kontinuirano praćenje nastave", "", 30,
							values, displayValues, new Icon[] { yesIcon, noIcon }, "N",
							false, false, this);

		}

		addFormField(iskljKontPracNastFF, pred.iskljKontPracNast, false, false);

		// Names in other languages are added only here, after every other field. A label reading X
		// becomes "Naziv - X". If there is only one language entry, the loop is skipped.
		for (int i = 1; i < ffieldsML.size(); i++) {

			FormField otherLangFF = (FormField) ffieldsML.get(i);
			otherLangFF.getPreLabel().setText(
					"Naziv - " + otherLangFF.getPreLabel().getText());
			WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
			addFormField(otherLangFF, otherLangWf);

		}

	}

}
