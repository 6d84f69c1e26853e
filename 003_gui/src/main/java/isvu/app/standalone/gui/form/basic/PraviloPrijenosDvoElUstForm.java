/*
 * Builds an editable single-record form over PraviloPrijenosDvoElUstWrapper. The constructor
 * creates the wrapper with its default ordering, then the fields, then calls addToForm. The fields
 * must come after the wrapper because each one reads a column through praviloPrijenosDvoElUst.
 * Most fields show the row's own columns. The year range comes from the related elUstNastVU
 * wrapper, and the description from vrPraviloPrijenos. A newline call follows each field, so the
 * layout holds one field per row.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosDvoElUstWrapper;

public class PraviloPrijenosDvoElUstForm extends FreeForm {
	/**
	 * Null until setDefaultWrapper runs; setDefaultFormFields dereferences it for every field.
	 */
	protected PraviloPrijenosDvoElUstWrapper praviloPrijenosDvoElUst;
	
	public PraviloPrijenosDvoElUstForm(FormFrame frame) {
		super(frame);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	public void setDefaultWrapper() {
		// Unlike the PraviloParcijalaGlava forms, the wrapper is built with no
		// RowWrapperExpandConstraint and so no detach pattern.
		this.setWrapper(praviloPrijenosDvoElUst=new PraviloPrijenosDvoElUstWrapper());
		praviloPrijenosDvoElUst.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifVUFF=new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		this.addFormField(sifVUFF, praviloPrijenosDvoElUst.sifVU);
		this.simpleLayoutAddNewline();
		FormField akGodinaFF=new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		this.addFormField(akGodinaFF, praviloPrijenosDvoElUst.akGodina);
		this.simpleLayoutAddNewline();
		FormField nastGodinaFF=new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		this.addFormField(nastGodinaFF, praviloPrijenosDvoElUst.nastGodina);
		this.simpleLayoutAddNewline();
		FormField oznElUstNastFF=new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
		this.addFormField(oznElUstNastFF, praviloPrijenosDvoElUst.oznElUstNast);
		this.simpleLayoutAddNewline();
		// Reads akGodinaOd from the related elUstNastVU wrapper rather than from the row itself;
		// the next field reads akGodinaDo from the same wrapper.
		FormField elUstNastVUAkGodinaOdFF=new TextFormField("F.elUstNastVUAkGodinaOd", "Akademska godina od", "", 4, this);
		this.addFormField(elUstNastVUAkGodinaOdFF, praviloPrijenosDvoElUst.elUstNastVU.akGodinaOd);
		this.simpleLayoutAddNewline();
		FormField elUstNastVUAkGodinaDoFF=new TextFormField("F.elUstNastVUAkGodinaDo", "Akademska godina do", "", 4, this);
		this.addFormField(elUstNastVUAkGodinaDoFF, praviloPrijenosDvoElUst.elUstNastVU.akGodinaDo);
		this.simpleLayoutAddNewline();
		// The key F.rbrElUstNastPrijenos matches the wrapper column rbrElUstNastPrijenos.
		FormField rbrElUstNastPrijenosaFF=new TextFormField("F.rbrElUstNastPrijenos", "Semestar prijenosa", "", 2, this);
		this.addFormField(rbrElUstNastPrijenosaFF, praviloPrijenosDvoElUst.rbrElUstNastPrijenos);
		this.simpleLayoutAddNewline();
		FormField sifVrPraviloFF=new TextFormField("F.sifVrPravilo", "Vrsta pravila prijenosa", "", 4, this);
		this.addFormField(sifVrPraviloFF, praviloPrijenosDvoElUst.sifVrPravilo);
		this.simpleLayoutAddNewline();
		// The description comes from the related vrPraviloPrijenos wrapper and gets numeric
		// argument 30, the largest in this form.
		FormField vrPraviloPrijenosOpisVrPraviloPrijenosFF=new TextFormField("F.vrPraviloPrijenosOpisVrPraviloPrijenos", "Opis", "", 30, this);
		this.addFormField(vrPraviloPrijenosOpisVrPraviloPrijenosFF, praviloPrijenosDvoElUst.vrPraviloPrijenos.opisVrPraviloPrijenos);
		this.simpleLayoutAddNewline();
		FormField kolPrijenosFF=new TextFormField("F.kolPrijenos", "Količina prijenosa", "", 4, this);
		this.addFormField(kolPrijenosFF, praviloPrijenosDvoElUst.kolPrijenos);
		// The last field is followed by a newline call too, the same as every other field.
		this.simpleLayoutAddNewline();
	}
	
}
