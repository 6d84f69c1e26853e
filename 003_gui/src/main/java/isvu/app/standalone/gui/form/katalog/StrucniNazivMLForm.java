/*
 * Builds the single-record multilingual form for professional titles, where each language carries
 * three columns: an abbreviation, a masculine name and a feminine name. The layout runs from the
 * code, to the three main-language fields on one row, to the qualification and study-level
 * lookups, and then the other languages three to a row. The insert and update checks both call
 * provjeriRetke, which walks the same flat column list and rejects any language whose three values
 * are only partly filled, showing an error dialog. setDefaultWrapper must run before
 * setDefaultFormFields, which reads its columns.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.StrucniNazivMLWrapper;

import java.util.List;

/**
 *
 * Forma za unos i manipulaciju stručnim nazivima.
 */
public class StrucniNazivMLForm extends MLForm {
	protected StrucniNazivMLWrapper strucniNazivWrapper;

	/**
	 * Stvara formu za unos i manipulaciju stručnim nazivima.
	 */
	public StrucniNazivMLForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper( strucniNazivWrapper = new StrucniNazivMLWrapper() );
		strucniNazivWrapper.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {

		// Three lengths are given, as many as the per-language columns this form lays out in
		// groups of three.
		setDefaultFormFieldLengths(new int[] { 15, 30, 30 });

		// ML grupacija polja
		definirajMLListe();

		FormField sifStrucniNazivFF =
			new TextFormField("F.sifStrucniNaziv", "Šifra stručnog naziva", "", 4, this);
		addFormField(sifStrucniNazivFF, strucniNazivWrapper.sifStrucniNaziv);
		simpleLayoutAddNewline();

		List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();

		// Glavni jezik na vrhu
		FormField defaultLangFF1 = (FormField)ffieldsML.get(0);
		WrapperField defaultLangWf1 = (WrapperField)wfieldsML.get(0);

		defaultLangFF1.getPreLabel().setText("Kratica i nazivi (M/Ž)");
		addFormField(defaultLangFF1, defaultLangWf1);

		// Defaultno su aktivirani
		defaultLangFF1.setInputEnabled(true);
		defaultLangFF1.setUpdateEnabled(true);
		defaultLangFF1.setQueryEnabled(true);

		FormField defaultLangFF2 = (FormField)ffieldsML.get(1);
		WrapperField defaultLangWf2 = (WrapperField)wfieldsML.get(1);

		addFormField(defaultLangFF2, defaultLangWf2);

		// Defaultno su aktivirani
		defaultLangFF2.setInputEnabled(true);
		defaultLangFF2.setUpdateEnabled(true);
		defaultLangFF2.setQueryEnabled(true);

		FormField defaultLangFF3 = (FormField)ffieldsML.get(2);
		WrapperField defaultLangWf3 = (WrapperField)wfieldsML.get(2);

		addFormField(defaultLangFF3, defaultLangWf3);

		// Defaultno su aktivirani
		defaultLangFF3.setInputEnabled(true);
		defaultLangFF3.setUpdateEnabled(true);
		defaultLangFF3.setQueryEnabled(true);

		simpleLayoutAddNewline();

		// Stručna sprema itd.

		FormField sifStrSpremaFF =
			new TextFormField("F.sifStrSprema", "Stručna sprema", "", 4, this);
		addFormField(sifStrSpremaFF, strucniNazivWrapper.sifStrSprema);
		FormField kratStrSpremaFF =
			new TextFormField("F.kratStrSprema", "", "", 4, this);
		addFormField(kratStrSpremaFF, strucniNazivWrapper.strSprema.kratStrSprema);
		kratStrSpremaFF.setDefaultToolTip("Kratica stručne spreme");

		FormField nazStrSpremaFF =
			new TextFormField("F.nazStrSprema", "", "", 15, this);
		addFormField(nazStrSpremaFF, strucniNazivWrapper.strSprema.nazStrSprema);
		nazStrSpremaFF.setDefaultToolTip("Naziv stručne spreme");

		simpleLayoutAddSpaces(12);

		FormField sifRazStudijFF =
			new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
		addFormField(sifRazStudijFF, strucniNazivWrapper.sifRazStudij);
		sifRazStudijFF.setDefaultToolTip("Šifra razine studija");

		FormField nazRazStudijFF =
			new TextFormField("F.nazRazStudij", "", "", 19, this);
		addFormField(nazRazStudijFF, strucniNazivWrapper.razStudij.nazRazStudij);
		nazRazStudijFF.setDefaultToolTip("Naziv razine studija");

		FormField nazVrStudijFF =
			new TextFormField("F.nazVrStudij", "", "", 7, this);
		addFormField(nazVrStudijFF, strucniNazivWrapper.razStudij.vrStudij.nazVrStudij);
		nazVrStudijFF.setDefaultToolTip("Naziv vrste studija");

		simpleLayoutAddNewline();
		simpleLayoutAddNewline();

		addGraphicLine(4,10,50);
		simpleLayoutAddNewline();

		dodajNaslovOstalihJezika(5,14,23,"Kratica i stručni naziv na ostalim jezicima");

		// Od onda na dolje imamo sve na iste redove
		for(int i=3; i<ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField)ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);

			addFormField(otherLangFF, otherLangWf);

			// Defaultno su aktivirani
			otherLangFF.setInputEnabled(true);
			otherLangFF.setUpdateEnabled(true);
			otherLangFF.setQueryEnabled(true);

			if( (i-2)%3==0 ) {
				simpleLayoutAddNewline();
			}
		}
	}
	
	/**
	 * Runs provjeriRetke after an insert and returns its boolean unchanged; afterUpdateCheck below
	 * does the same after an update.
	 */
	@Override
	public boolean afterInsertCheck() {
		return provjeriRetke();
	}
	
	@Override
	public boolean afterUpdateCheck() {
		return provjeriRetke();
	}
	
	/**
	 * Returns false at the first language whose columns differ in nullness from that language's
	 * first column, after showing an error. It returns true when all columns match, or when there
	 * are fewer than three columns.
	 */
	private boolean provjeriRetke() {
		// Provjeraj: Za svaki jezik (od 1 do n znaci od 0 do n-1) ili niti jedan od kratStrucniNaziv, nazStrucniNazivM i
		// nazStrucniNazivZ ili sva ona moraju biti upisana.
		
		int brojAtributa = ((RowWrapperML)wrapper).getNumberOfColumns();
		List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
		
		// Ako je broj atributa manji od 3 onda nema šta provjeravati
		if( brojAtributa < 3 ) return true;
		
		// Column c of language j sits at flat index j*brojAtributa+c; with three columns, language
		// 1's third column is at 1*3+2 = 5.
		int brojJezika = ((RowWrapperML)wrapper).getNumberOfLanguages();
		
		boolean prviAtributJeNull = false;
		
		for(int indexJezika=0; indexJezika<brojJezika; indexJezika++) {
			for(int indexStupca=0; indexStupca<brojAtributa; indexStupca++) {
				WrapperField wf = (WrapperField)wfieldsML.get(
                                    indexJezika*brojAtributa + indexStupca
								);
				// The first column's null state is taken again for each language, and every later
				// column must match it. For example, a filled abbreviation with an empty masculine
				// name fails at column 1.
				if( indexStupca == 0 ) {
					prviAtributJeNull = wf.isNull();
				} else {
					if( (wf.isNull() && !prviAtributJeNull) || (!wf.isNull() && prviAtributJeNull) ) {
						MessageDialog.error(
								"Za pojedini strani jezik moraju biti upisani i kratica i naziv\n" +
								"stručnog naziva ili niti jedno od toga"
						);
						return false;
					}
				}
			}
		}
		
		return true;
	}
}
