/*
 * Builds an editable single-record form over PraviloPrijenosDvoNGWrapper, with the same
 * constructor order as the other forms: wrapper, then fields, then addToForm. The wrapper must
 * exist before the fields, which read its columns through praviloPrijenosDvoNG. The field set
 * matches PraviloPrijenosDvoElUstForm, except that nastGodinaPrijenos replaces
 * rbrElUstNastPrijenos. A newline call follows each field, so there is one field per row.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosDvoNGWrapper;

public class PraviloPrijenosDvoNGForm extends FreeForm {
	/**
	 * Null until setDefaultWrapper runs; every field in setDefaultFormFields reads a column
	 * through it.
	 */
	protected PraviloPrijenosDvoNGWrapper praviloPrijenosDvoNG;
	
	public PraviloPrijenosDvoNGForm(FormFrame frame) {
		super(frame);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	public void setDefaultWrapper() {
		// Created with no expand constraint, so no detach pattern applies, as in the DvoElUst
		// forms.
		this.setWrapper(praviloPrijenosDvoNG=new PraviloPrijenosDvoNGWrapper());
		praviloPrijenosDvoNG.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifVUFF=new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		this.addFormField(sifVUFF, praviloPrijenosDvoNG.sifVU);
		this.simpleLayoutAddNewline();
		FormField akGodinaFF=new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		this.addFormField(akGodinaFF, praviloPrijenosDvoNG.akGodina);
		this.simpleLayoutAddNewline();
		FormField nastGodinaFF=new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		this.addFormField(nastGodinaFF, praviloPrijenosDvoNG.nastGodina);
		this.simpleLayoutAddNewline();
		FormField oznElUstNastFF=new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
		this.addFormField(oznElUstNastFF, praviloPrijenosDvoNG.oznElUstNast);
		this.simpleLayoutAddNewline();
		// The year range is read from the related elUstNastVU wrapper, not from the row itself.
		FormField elUstNastVUAkGodinaOdFF=new TextFormField("F.elUstNastVUAkGodinaOd", "Akademska godina od", "", 4, this);
		this.addFormField(elUstNastVUAkGodinaOdFF, praviloPrijenosDvoNG.elUstNastVU.akGodinaOd);
		this.simpleLayoutAddNewline();
		FormField elUstNastVUAkGodinaDoFF=new TextFormField("F.elUstNastVUAkGodinaDo", "Akademska godina do", "", 4, this);
		this.addFormField(elUstNastVUAkGodinaDoFF, praviloPrijenosDvoNG.elUstNastVU.akGodinaDo);
		this.simpleLayoutAddNewline();
		// This column takes the place held by the semester column in the DvoElUst forms; its
		// numeric argument is 2.
		FormField nastGodinaPrijenosFF=new TextFormField("F.nastGodinaPrijenos", "Nastavna godina iz koje se prenosi", "", 2, this);
		this.addFormField(nastGodinaPrijenosFF, praviloPrijenosDvoNG.nastGodinaPrijenos);
		this.simpleLayoutAddNewline();
		FormField sifVrPraviloFF=new TextFormField("F.sifVrPravilo", "Vrsta pravila prijenosa", "", 4, this);
		this.addFormField(sifVrPraviloFF, praviloPrijenosDvoNG.sifVrPravilo);
		this.simpleLayoutAddNewline();
		// The description is read from the related vrPraviloPrijenos wrapper, with numeric
		// argument 30.
		FormField vrPraviloPrijenosOpisVrPraviloPrijenosFF=new TextFormField("F.vrPraviloPrijenosOpisVrPraviloPrijenos", "Opis", "", 30, this);
		this.addFormField(vrPraviloPrijenosOpisVrPraviloPrijenosFF, praviloPrijenosDvoNG.vrPraviloPrijenos.opisVrPraviloPrijenos);
		this.simpleLayoutAddNewline();
		FormField kolPrijenosFF=new TextFormField("F.kolPrijenos", "Količina prijenosa", "", 4, this);
		this.addFormField(kolPrijenosFF, praviloPrijenosDvoNG.kolPrijenos);
		// The trailing newline follows the last field as well, matching every other field in this
		// method.
		this.simpleLayoutAddNewline();
	}
	
}
