/*
 * Builds the grid variant over PraviloPrijenosDvoNGWrapper, with the same constructor order:
 * wrapper, then fields, then addToForm. Its fields match PraviloPrijenosDvoNGForm in order, keys,
 * labels and numeric arguments. It has no newline calls. It also names the wrappers to fetch, so
 * the related wrappers' columns can be read.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosDvoNGWrapper;

public class PraviloPrijenosDvoNGListaForm extends GridForm {
	/**
	 * Assigned in setDefaultWrapper and read by setDefaultFormFields, so that order in the
	 * constructor must hold.
	 */
	protected PraviloPrijenosDvoNGWrapper praviloPrijenosDvoNG;
	
	public PraviloPrijenosDvoNGListaForm(FormFrame frame) {
		super(frame);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	public void setDefaultWrapper() {
		// No RowWrapperExpandConstraint is passed here, the same as in the DvoElUst grid.
		this.setWrapper(praviloPrijenosDvoNG=new PraviloPrijenosDvoNGWrapper());
		praviloPrijenosDvoNG.setDefaultOrderBy();
		// Lists the main wrapper plus vrPraviloPrijenos and elUstNastVU, the related wrappers
		// behind the description and year-range columns below.
		this.setFetchFields(
				new Object[] { praviloPrijenosDvoNG, praviloPrijenosDvoNG.vrPraviloPrijenos,
						praviloPrijenosDvoNG.elUstNastVU });
	}

	/**
	 * All columns use the two-argument addFormField overload.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF=new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		this.addFormField(sifVUFF, praviloPrijenosDvoNG.sifVU);
		FormField akGodinaFF=new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		this.addFormField(akGodinaFF, praviloPrijenosDvoNG.akGodina);
		FormField nastGodinaFF=new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		this.addFormField(nastGodinaFF, praviloPrijenosDvoNG.nastGodina);
		FormField oznElUstNastFF=new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
		this.addFormField(oznElUstNastFF, praviloPrijenosDvoNG.oznElUstNast);
		// Both year-range columns come through elUstNastVU.
		FormField elUstNastVUAkGodinaOdFF=new TextFormField("F.elUstNastVUAkGodinaOd", "Akademska godina od", "", 4, this);
		this.addFormField(elUstNastVUAkGodinaOdFF, praviloPrijenosDvoNG.elUstNastVU.akGodinaOd);
		FormField elUstNastVUAkGodinaDoFF=new TextFormField("F.elUstNastVUAkGodinaDo", "Akademska godina do", "", 4, this);
		this.addFormField(elUstNastVUAkGodinaDoFF, praviloPrijenosDvoNG.elUstNastVU.akGodinaDo);
		// Stands where the DvoElUst grid has its semester column.
		FormField nastGodinaPrijenosFF=new TextFormField("F.nastGodinaPrijenos", "Nastavna godina iz koje se prenosi", "", 2, this);
		this.addFormField(nastGodinaPrijenosFF, praviloPrijenosDvoNG.nastGodinaPrijenos);
		FormField sifVrPraviloFF=new TextFormField("F.sifVrPravilo", "Vrsta pravila prijenosa", "", 4, this);
		this.addFormField(sifVrPraviloFF, praviloPrijenosDvoNG.sifVrPravilo);
		// Read through vrPraviloPrijenos, which setFetchFields names for this reason.
		FormField vrPraviloPrijenosOpisVrPraviloPrijenosFF=new TextFormField("F.vrPraviloPrijenosOpisVrPraviloPrijenos", "Opis", "", 30, this);
		this.addFormField(vrPraviloPrijenosOpisVrPraviloPrijenosFF, praviloPrijenosDvoNG.vrPraviloPrijenos.opisVrPraviloPrijenos);
		FormField kolPrijenosFF=new TextFormField("F.kolPrijenos", "Količina prijenosa", "", 4, this);
		this.addFormField(kolPrijenosFF, praviloPrijenosDvoNG.kolPrijenos);
	}
	
}
