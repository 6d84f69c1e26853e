/*
 * Builds the grid variant over PraviloPrijenosDvoElUstWrapper, with the same constructor order:
 * wrapper, fields, addToForm. It adds the same fields, in the same order, with the same keys,
 * labels and numeric arguments as PraviloPrijenosDvoElUstForm. It has no newline calls. It also
 * names the wrappers to fetch, so the grid can read the related wrappers' columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosDvoElUstWrapper;

public class PraviloPrijenosDvoElUstListaForm extends GridForm {
	/**
	 * Must be assigned in setDefaultWrapper before setDefaultFormFields reads its columns.
	 */
	protected PraviloPrijenosDvoElUstWrapper praviloPrijenosDvoElUst;
	
	public PraviloPrijenosDvoElUstListaForm(FormFrame frame) {
		super(frame);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	public void setDefaultWrapper() {
		// Built without an expand constraint, unlike PraviloParcijalaGlavaListaForm, so no detach
		// pattern is set.
		this.setWrapper(praviloPrijenosDvoElUst=new PraviloPrijenosDvoElUstWrapper());
		praviloPrijenosDvoElUst.setDefaultOrderBy();
		// Lists the main wrapper plus vrPraviloPrijenos and elUstNastVU, the two related wrappers
		// whose columns (the description and the year range) are added below.
		this.setFetchFields(
				new Object[] { praviloPrijenosDvoElUst, praviloPrijenosDvoElUst.vrPraviloPrijenos,
						praviloPrijenosDvoElUst.elUstNastVU });
	}

	/**
	 * Every field here uses the two-argument addFormField; none uses the overload with extra flags
	 * that PraviloParcijalaGlavaListaForm uses.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF=new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		this.addFormField(sifVUFF, praviloPrijenosDvoElUst.sifVU);
		FormField akGodinaFF=new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		this.addFormField(akGodinaFF, praviloPrijenosDvoElUst.akGodina);
		FormField nastGodinaFF=new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		this.addFormField(nastGodinaFF, praviloPrijenosDvoElUst.nastGodina);
		FormField oznElUstNastFF=new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
		this.addFormField(oznElUstNastFF, praviloPrijenosDvoElUst.oznElUstNast);
		// Both year-range columns are read through elUstNastVU, which is why that wrapper is among
		// the fetch fields.
		FormField elUstNastVUAkGodinaOdFF=new TextFormField("F.elUstNastVUAkGodinaOd", "Akademska godina od", "", 4, this);
		this.addFormField(elUstNastVUAkGodinaOdFF, praviloPrijenosDvoElUst.elUstNastVU.akGodinaOd);
		FormField elUstNastVUAkGodinaDoFF=new TextFormField("F.elUstNastVUAkGodinaDo", "Akademska godina do", "", 4, this);
		this.addFormField(elUstNastVUAkGodinaDoFF, praviloPrijenosDvoElUst.elUstNastVU.akGodinaDo);
		FormField rbrElUstNastPrijenosaFF=new TextFormField("F.rbrElUstNastPrijenos", "Semestar prijenosa", "", 2, this);
		this.addFormField(rbrElUstNastPrijenosaFF, praviloPrijenosDvoElUst.rbrElUstNastPrijenos);
		FormField sifVrPraviloFF=new TextFormField("F.sifVrPravilo", "Vrsta pravila prijenosa", "", 4, this);
		this.addFormField(sifVrPraviloFF, praviloPrijenosDvoElUst.sifVrPravilo);
		// Read through vrPraviloPrijenos, the other related wrapper named in setFetchFields.
		FormField vrPraviloPrijenosOpisVrPraviloPrijenosFF=new TextFormField("F.vrPraviloPrijenosOpisVrPraviloPrijenos", "Opis", "", 30, this);
		this.addFormField(vrPraviloPrijenosOpisVrPraviloPrijenosFF, praviloPrijenosDvoElUst.vrPraviloPrijenos.opisVrPraviloPrijenos);
		FormField kolPrijenosFF=new TextFormField("F.kolPrijenos", "Količina prijenosa", "", 4, this);
		this.addFormField(kolPrijenosFF, praviloPrijenosDvoElUst.kolPrijenos);
	}
	
}
