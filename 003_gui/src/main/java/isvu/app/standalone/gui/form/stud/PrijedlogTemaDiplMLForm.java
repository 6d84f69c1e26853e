/*
 * Builds a multi-language form for editing rows of PrijedlogTemaDiplMLWrapper. The form lays out
 * key columns, a default-language title, course, topic type, dates, student, and grade, then one
 * title field per additional language. Each constructor installs the wrapper before creating the
 * fields, because every field binds to a member of that wrapper. Before an insert, the form fills
 * "F.rbrTema" with the next free number for the current sifVU, oznOsoba and akGodina. In
 * master-detail mode the "Dohvati (F7)" action is blocked.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.stud.PrijedlogTemaDiplMLWrapper;

import java.sql.SQLException;
import java.util.List;

public class PrijedlogTemaDiplMLForm extends MLForm {

	/**
	 * The same object is passed to setWrapper, so this field and the inherited wrapper refer to
	 * one instance; it is null until setDefaultWrapper runs.
	 */
	protected PrijedlogTemaDiplMLWrapper prijedlogTemaDiplWrapper;

	public PrijedlogTemaDiplMLForm(FormFrame frame) {
		super(frame);
		// The order matters: setDefaultFormFields dereferences prijedlogTemaDiplWrapper and the ML
		// wrapper lists, so it must follow setDefaultWrapper, and addToForm needs the fields in
		// place.
		setDefaultWrapper();
		setDefaultFormFields();
		checkAreaTreeInit();
		addToForm();
		// Runs after checkAreaTreeInit and addToForm, so the check-area tree has already been
		// built when this node is disabled.
		disableCheckAreaNode("/prijedlogTemaDiplML/prijedlogTemaDiplGlava");
	}
	
	public PrijedlogTemaDiplMLForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		checkAreaTreeInit();
		addToForm();
		disableCheckAreaNode("/prijedlogTemaDipl/prijedlogTemaDiplGlava");
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Several paths go into one pattern string separated by '|'; the pred, smjer and stud
		// members read below for names belong to the wrapper built with this constraint.
		rwec.setDetachPattern("/prijedlogTemaDipl/studVU/*|/prijedlogTemaDipl/orgJed|/prijedlogTemaDipl/stud/*|/prijedlogTemaDipl/pred/*|/prijedlogTemaDipl/ocjena/*|/prijedlogTemaDipl/studVUSmjerSada/*|/prijedlogTemaDipl/vOsobaPub|/prijedlogTemaDipl/smjer/*|/prijedlogTemaDipl/prijedlogTemaDiplGlava/*");
		setWrapper(prijedlogTemaDiplWrapper = new PrijedlogTemaDiplMLWrapper(rwec));
		prijedlogTemaDiplWrapper.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		setDefaultFormFieldLengths(new int[]{30});		
		definirajMLListe();
		FormField sifVUFF = new TextFormField("F.sifVU", "", "",4,this);
		// sifVU, oznOsoba and akGodina have no label and take the extra false argument;
		// beforeInsert builds its WHERE clause from exactly these three wrapper values.
		addFormField(sifVUFF,prijedlogTemaDiplWrapper.sifVU,false);
		
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "", "",5,this);
		addFormField(oznOsobaFF,prijedlogTemaDiplWrapper.oznOsoba,false);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "", "",4,this);
		addFormField(akGodinaFF,prijedlogTemaDiplWrapper.akGodina,false);

		FormField rbrTemaFF = new TextFormField("F.rbrTema", "Redni broj teme", "",2,this);
		addFormField(rbrTemaFF,prijedlogTemaDiplWrapper.rbrTema);

		// Entry i of wfieldsML is paired with entry i of ffieldsML, so both lists must have
		// matching order and at least one element, because index 0 is read unconditionally.
		List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
		
		FormField defaultLangFF = (FormField)ffieldsML.get(0);
		WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
		// Entry 0 sits in the main block under the "Naslov teme" label; entries from 1 onward go
		// in a separate section further down.
		defaultLangFF.getPreLabel().setText("Naslov teme");
		addFormField(defaultLangFF, defaultLangWf);
		// Input, update and query are switched on explicitly for this ML field, as they are for
		// each other-language field in the loop below.
		defaultLangFF.setInputEnabled(true);
		defaultLangFF.setUpdateEnabled(true);
		defaultLangFF.setQueryEnabled(true);
		
		simpleLayoutAddNewline();
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "",4,this);
		addFormField(sifPredFF,prijedlogTemaDiplWrapper.sifPred);
		
		FormField nazPredFF = new TextFormField("F.nazPred", "", "",20,this);
		addFormField(nazPredFF,prijedlogTemaDiplWrapper.pred.nazPred);		
		
		
		simpleLayoutAddNewline();
		
		// The two arrays are parallel: "Stručna" stores "S" and "Znanstveno-istraživačka" stores
		// "Z"; "S" is the default.
		String[] displayValues = new String[]{"Stručna", "Znanstveno-istraživačka"};
		String[] realValues =  new String[]{"S", "Z"};		
		FormField vrTemaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrTema", "Vrsta teme", "", 11, realValues, displayValues, "S", false, this);
		addFormField(vrTemaFF,prijedlogTemaDiplWrapper.vrTema);
		
		FormField datOdobrTemaFF = new TextFormField("F.datOdobrTema", "Datum odobravanja teme", "",7,this);
		addFormField(datOdobrTemaFF,prijedlogTemaDiplWrapper.datOdobrTema);
		
		simpleLayoutAddNewline();

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Smjer studenta", "",4,this);
		addFormField(sifSmjerFF,prijedlogTemaDiplWrapper.sifSmjer);
		
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "",20,this);
		addFormField(smjerNazSmjerFF,prijedlogTemaDiplWrapper.smjer.nazSmjer);	
		
		simpleLayoutAddNewline();
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "",10,this);
		addFormField(JMBAGFF,prijedlogTemaDiplWrapper.JMBAG);
		
		FormField studImeStudFF = new TextFormField("F.studImeStud", "", "",10,this);
		addFormField(studImeStudFF,prijedlogTemaDiplWrapper.stud.imeStud);	

		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "", "",10,this);
		addFormField(studPrezStudFF,prijedlogTemaDiplWrapper.stud.prezStud);		
		
		simpleLayoutAddNewline();
		
		FormField datDodjelaTemaFF = new TextFormField("F.datDodjelaTema", "Datum dodjele teme", "",7,this);
		addFormField(datDodjelaTemaFF,prijedlogTemaDiplWrapper.datDodjelaTema);
		
		FormField datPredRadFF = new TextFormField("F.datPredRad", "Datum predaje rada", "",7,this);
		addFormField(datPredRadFF,prijedlogTemaDiplWrapper.datPredRad);
		
		simpleLayoutAddNewline();
		
		FormField datOcjenaRadFF = new TextFormField("F.datOcjenaRad", "Datum ocjene rada", "",7,this);
		addFormField(datOcjenaRadFF,prijedlogTemaDiplWrapper.datOcjenaRad);

		FormField sifOcjenaRadFF = new TextFormField("F.sifOcjenaRad", "Ocjena rada", "",2,this);
		addFormField(sifOcjenaRadFF,prijedlogTemaDiplWrapper.sifOcjenaRad);
		
		simpleLayoutAddNewline();
		simpleLayoutAddNewline();
		// A rule and heading separate the main fields from the other-language title fields that
		// follow.
		addGraphicLine(8, 6, 40);
		simpleLayoutAddNewline();	
		dodajNaslovOstalihJezika(9, 19, 31, "Naslov teme na ostalim jezicima");
		// Starts at 1 because entry 0 was already placed above; with a single language the loop
		// adds nothing, and each field gets its own line.
		for(int i = 1; i<ffieldsML.size();i++) {
			FormField otherLangFF = (FormField)ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
			addFormField(otherLangFF, otherLangWf);
			otherLangFF.setInputEnabled(true);
			otherLangFF.setUpdateEnabled(true);
			otherLangFF.setQueryEnabled(true);
			simpleLayoutAddNewline();
		}
	} 
	
	/**
	 * The new number is MAX(rbrTema)+1 within the same sifVU, oznOsoba and akGodina. For example,
	 * existing numbers 1, 2 and 5 give a count of 3 and a MAX of 5, so the field becomes 6. With
	 * no matching rows it stays 1.
	 */
	protected void beforeInsert() {
		//automatsko popunjavanje rednog broja teme za novu:
		String sSql = "SELECT COUNT(*) FROM _prijedlogTemaDipl WHERE "
						+ " sifVU = " + prijedlogTemaDiplWrapper.sifVU.getQuotedFormatted()
						+ " AND oznOsoba = " + prijedlogTemaDiplWrapper.oznOsoba.getQuotedFormatted()
						+ " AND akGodina = " + prijedlogTemaDiplWrapper.akGodina.getQuotedFormatted();
		
		String sSql2 = "SELECT MAX(rbrTema) FROM _prijedlogTemaDipl WHERE "
			+ " sifVU = " + prijedlogTemaDiplWrapper.sifVU.getQuotedFormatted()
			+ " AND oznOsoba = " + prijedlogTemaDiplWrapper.oznOsoba.getQuotedFormatted()
			+ " AND akGodina = " + prijedlogTemaDiplWrapper.akGodina.getQuotedFormatted();		
		
		IntegerField count = new IntegerField();
		int newRbr = 1;
		try {
			DbStatement.executeSelectIntoAndRelease(
					sSql,	
					new WrapperField[] { count });
			// The MAX query runs only when the count is nonzero, since SQL MAX over zero rows
			// yields NULL; the same IntegerField is reused for both results.
			if(count.getIntValue()!=0) {
				
				DbStatement.executeSelectIntoAndRelease(
						sSql2,	
						new WrapperField[] { count });
				newRbr = count.getIntValue()+1;
			}	
			System.out.print(newRbr);
			// Focus then moves to "F.nazML_0". If either query throws SQLException, a message is
			// printed and neither the value nor the focus is set.
			setValue(getFormField("F.rbrTema"), newRbr);
			moveFocus(getFormField("F.nazML_0"));
		} catch (SQLException e) {
			System.out.print("!!!Pojavio se SQL Exception!!!");
		}

	}	
	
	/**
	 * Only "Dohvati (F7)" is refused here; every other action is decided by the superclass.
	 */
	protected boolean isActionPermittedMD(String action) {
		if (action.equals("Dohvati (F7)")) return false;
		return super.isActionPermittedMD(action);
	}
	
}
