/*
 * Builds a single-record form for a subject-permission record held in a DjelatDozvPredWrapper. Its
 * fields bind the record's own columns and columns reached through its pred and osobaUst objects,
 * including osobaUst.osoba two levels down. The constructor creates the wrapper before the fields,
 * because every binding dereferences it, and calls addToForm last. Several rows group more than
 * one field, with a newline call only after the last field of each group.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DjelatDozvPredWrapper;

public class DjelatDozvPredForm extends FreeForm {

	protected DjelatDozvPredWrapper djelatDozvPred;
	
	public DjelatDozvPredForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	public void setDefaultWrapper() {
		setWrapper(djelatDozvPred = new DjelatDozvPredWrapper());
		djelatDozvPred.setDefaultOrderBy();
	}
	public void setDefaultFormFields() {
	
		// Subject code, abbreviation and name share one row; the latter two get empty labels, so
		// their tooltips carry the description the labels leave out.
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, djelatDozvPred.sifPred);
		sifPredFF.setDefaultToolTip("Šifra predmeta");
		FormField predKratPredFF = new TextFormField("F.predKratPred", "", "", 8, this);
		addFormField(predKratPredFF, djelatDozvPred.pred.kratPred);
		predKratPredFF.setDefaultToolTip("Kratica predmeta");
		FormField predNazPredFF = new TextFormField("F.predNazPred", "", "", 30, this);
		addFormField(predNazPredFF, djelatDozvPred.pred.nazPred);
		simpleLayoutAddNewline();
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
		addFormField(sifVUFF, djelatDozvPred.sifVU);
		simpleLayoutAddNewline();
		
		// These are the same four code and label pairs as in the mentor forms, declared locally
		// and matched by index, so "Z" goes with the label for an external associate employed
		// elsewhere.
		String[] realValues2 = new String[] { "R","Z","N","B", };
		String[] displayValues2 = new String[] { "Radni odnos","Vanjski suradnik - zaposlen u drugoj ustanovi","Vanjski suradnik - umirovljenik/nezaposlen","Vanjski suradnik - bez ugovora o radu", };
		FormField osobaUstStatOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.osobaUstStatOsobaUst", "Status djelatnika", "", 22, realValues2, displayValues2, "R", false, this);
		addFormField(osobaUstStatOsobaUstFF, djelatDozvPred.osobaUst.statOsobaUst);
		simpleLayoutAddNewline();
		
		// Person code, first name and surname share one row; the names come from osobaUst.osoba,
		// one level below the object whose status field is bound above.
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 4, this);
		addFormField(oznOsobaFF, djelatDozvPred.oznOsoba);
		oznOsobaFF.setDefaultToolTip("Oznaka osobe");
		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "", "", 10, this);
		addFormField(imeOsobaFF, djelatDozvPred.osobaUst.osoba.imeOsoba);
		imeOsobaFF.setDefaultToolTip("Ime osobe");
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "", "", 10, this);
		addFormField(prezOsobaFF, djelatDozvPred.osobaUst.osoba.prezOsoba);
		prezOsobaFF.setDefaultToolTip("Prezime osobe");
		simpleLayoutAddNewline();
		FormField mozeMijenjatiFF = new TextFormField("F.mozeMijenjati", "Dozvola za izmjenu", "", 2, this);
		addFormField(mozeMijenjatiFF, djelatDozvPred.mozeMijenjati);
		simpleLayoutAddNewline();
	
	
	}

}
