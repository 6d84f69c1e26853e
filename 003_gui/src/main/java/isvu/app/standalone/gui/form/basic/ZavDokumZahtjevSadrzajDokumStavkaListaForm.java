/*
 * Builds a grid form listing the content items of document requests from a
 * ZavDokumZahtjevSadrzajDokumStavkaWrapper. Each row shows the request id, item code, ordinal and
 * value, plus the item name taken from the related content-version item row. It also shows the
 * parent request id, item code and ordinal. Unlike the request forms, this one takes a title and
 * configures a detach pattern instead of an attach pattern.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ZavDokumZahtjevSadrzajDokumStavkaWrapper;

/**
 * Default form implementation for {@link ZavDokumZahtjevSadrzajDokumStavkaWrapper}.
 *
 */
public class ZavDokumZahtjevSadrzajDokumStavkaListaForm extends GridForm {
	/**
	 * Wrapper bound to every column; assigned in setDefaultWrapper and, unlike the request forms,
	 * declared public.
	 */
	public ZavDokumZahtjevSadrzajDokumStavkaWrapper zavDokumZahtjevSadrzajDokumStavka;
	

	/**
	 * The title goes straight to GridForm. setDefaultWrapper must precede setDefaultFormFields,
	 * which reads the wrapper field and would hit null otherwise.
	 */
	public ZavDokumZahtjevSadrzajDokumStavkaListaForm(FormFrame frame,
			String title) {
		super(frame, title);
		setDefaultWrapper();
    	setDefaultFormFields();
    	addToForm();
	}

	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    	// Built with setDetachPattern, listing the root item row, its owning request and the
    	// content-version item row.
    	rwec.setDetachPattern("/zavDokumZahtjevSadrzajDokumStavka|" +
    			"/zavDokumZahtjevSadrzajDokumStavka/zavDokumZahtjev|" +
    			"/zavDokumZahtjevSadrzajDokumStavka/verzijaSadrzajVrDokumStavka/");
    			
    	setWrapper(zavDokumZahtjevSadrzajDokumStavka = new ZavDokumZahtjevSadrzajDokumStavkaWrapper(rwec));
    	zavDokumZahtjevSadrzajDokumStavka.setDefaultOrderBy();
    	
    	// Fetch fields are the root wrapper and its two related row objects; nazStavka below is
    	// read from verzijaSadrzajVrDokumStavka.
    	setFetchFields(new Object[] {zavDokumZahtjevSadrzajDokumStavka, zavDokumZahtjevSadrzajDokumStavka.verzijaSadrzajVrDokumStavka, zavDokumZahtjevSadrzajDokumStavka.zavDokumZahtjev});
	}
	
	public void setDefaultFormFields() {
    	FormField idZahtjevFF = new TextFormField("F.idZahtjev", "ID zahtjeva", "", 2, this);
		addFormField(idZahtjevFF, zavDokumZahtjevSadrzajDokumStavka.idZahtjev);
		
    	FormField sifStavkaFF = new TextFormField("F.sifStavka", "Šifra stavke", "", 10, this);
		addFormField(sifStavkaFF, zavDokumZahtjevSadrzajDokumStavka.sifStavka);
		
    	FormField nazStavkaFF = new TextFormField("F.nazStavka", "Naziv stavke", "", 10, this);
		addFormField(nazStavkaFF, zavDokumZahtjevSadrzajDokumStavka.verzijaSadrzajVrDokumStavka.nazStavka);
		
    	FormField redniBrojFF = new TextFormField("F.redniBroj", "Redni broj", "", 10, this);
		addFormField(redniBrojFF, zavDokumZahtjevSadrzajDokumStavka.redniBroj);
	
    	FormField vrijednostFF = new TextFormField("F.vrijednost", "Vrijednost", "", 10, this);
		addFormField(vrijednostFF, zavDokumZahtjevSadrzajDokumStavka.vrijednost);

    	// The three parent columns (request id, item code, ordinal) are bound like the item's own
    	// key columns, so each row shows both its own and its parent's identity.
    	FormField idZahtjevRoditeljFF = new TextFormField("F.idZahtjevRoditelj", "ID zahtjeva roditelja", "", 2, this);
		addFormField(idZahtjevRoditeljFF, zavDokumZahtjevSadrzajDokumStavka.idZahtjevRoditelj);
		
    	FormField sifStavkaRoditeljFF = new TextFormField("F.sifStavkaRoditelj", "Šifra stavke roditelja", "", 10, this);
		addFormField(sifStavkaRoditeljFF, zavDokumZahtjevSadrzajDokumStavka.sifStavkaRoditelj);
		
    	FormField redniBrojRoditeljFF = new TextFormField("F.redniBrojRoditelj", "Redni broj roditelja", "", 10, this);
		addFormField(redniBrojRoditeljFF, zavDokumZahtjevSadrzajDokumStavka.redniBrojRoditelj);
	}
}
