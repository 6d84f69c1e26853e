/*
 * Builds the single-record multilingual form for ordinal numbers of teaching-structure elements.
 * The constructor must run setDefaultWrapper before setDefaultFormFields, because field setup
 * reads columns of the wrapper created there and casts the inherited wrapper to RowWrapperML.
 * addToForm runs last, once every field is bound. The main-language name goes on top under its own
 * label, and the other languages follow one per row below a separator and a heading.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.RbrElUstNastMLWrapper;

import java.util.List;

/**
 *
 * Forma za unos i manipulaciju rednim brojevima elemenata ustroja nastave.
 */
public class RbrElUstNastMLForm extends MLForm {
	/**
	 * This is the same object passed to setWrapper, kept typed so that columns such as
	 * oznElUstNast and the joined elustNast name can be reached without a cast.
	 */
	protected RbrElUstNastMLWrapper rbrElUstNast;

	/**
	 * Stvara formu za unos i manipulaciju rednim brojevima elemenata ustroja nastave.
	 */
	public RbrElUstNastMLForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper( rbrElUstNast = new RbrElUstNastMLWrapper() );
		rbrElUstNast.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField oznElUstNastFF =
			new TextFormField("F.oznElUstNast", "Oznaka", "", 2, this);
		addFormField(oznElUstNastFF, rbrElUstNast.oznElUstNast);

		FormField elustNastNazElUstNastFF =
			new TextFormField("F.elustNastNazElUstNast", "", "", 30, this);
		addFormField(elustNastNazElUstNastFF, rbrElUstNast.elustNast.nazElUstNast);
		simpleLayoutAddNewline();

		FormField rbrFF =
			new TextFormField("F.rbr", "Redni broj", "", 2, this);
		addFormField(rbrFF, rbrElUstNast.rbr);
		setDefaultFormFieldLengths(
			new int[] {
				20
			}
		);

		// ML grupacija polja
		definirajMLListe();

		// Multilingual wrapper columns are paired by index with ffieldsML, so entry i of one list
		// is bound to entry i of the other; wfieldsML must have at least as many entries, in the
		// same order.
		List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();

		// Glavni jezik na vrhu
		FormField defaultLangFF = (FormField)ffieldsML.get(0);
		WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);

		defaultLangFF.getPreLabel().setText("Naziv");
		addFormField(defaultLangFF, defaultLangWf);

		// Defaultno su aktivirani
		defaultLangFF.setInputEnabled(true);
		defaultLangFF.setUpdateEnabled(true);
		defaultLangFF.setQueryEnabled(true);

		simpleLayoutAddNewline();
		simpleLayoutAddNewline();

		addGraphicLine(3,2,40);
		simpleLayoutAddNewline();

		dodajNaslovOstalihJezika(4,12,30,"Naziv rbr. elementa ustroja nastave na ostalim jezicima");

		// Od onda na dolje imamo sve na iste redove
		for(int i=1; i<ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField)ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);

			addFormField(otherLangFF, otherLangWf);

			// Defaultno su aktivirani
			otherLangFF.setInputEnabled(true);
			otherLangFF.setUpdateEnabled(true);
			otherLangFF.setQueryEnabled(true);

			simpleLayoutAddNewline();
		}
	}
}
