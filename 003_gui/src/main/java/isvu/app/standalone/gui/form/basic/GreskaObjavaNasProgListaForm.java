/*
 * Shows GreskaObjavaNasProgWrapper rows in a grid with an error code column, a request code added
 * with a false flag, and the error text. The one-argument constructor delegates with an empty
 * name, so both constructors share one body. setDefaultWrapper builds the wrapper with an expand
 * constraint before applying ordering and fetch fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.GreskaObjavaNasProgWrapper;

public class GreskaObjavaNasProgListaForm extends GridForm {
	
	protected GreskaObjavaNasProgWrapper greskaObjavaNasProg;

	public GreskaObjavaNasProgListaForm(FormFrame frame) {
		this(frame, "");
	}

	public GreskaObjavaNasProgListaForm(FormFrame frame, String name) {
		super(frame, name);
				
		setDefaultWrapper();		
		setDefaultFormFields();

		addToForm();
		
	}
	
	public void setDefaultWrapper() {
		
		// podesavamo fetch fields
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The detach pattern covers every path under /greskaObjavaNasProg/. It is set before the
		// constraint is passed to the wrapper constructor, so the wrapper receives it already
		// configured.
		rwec.setDetachPattern("/greskaObjavaNasProg/*");
		
		// zapisujemo u our wrapper
		setWrapper(greskaObjavaNasProg = new GreskaObjavaNasProgWrapper(rwec));
	
		// prvo pozovemo default order by
		greskaObjavaNasProg.setDefaultOrderBy();
				
		// nemamo dodatnih fetch fielda
		setFetchFields(new Object[]{ greskaObjavaNasProg });
	}

	
	public void setDefaultFormFields() {

		FormField sifGreskaONPFF = new TextFormField("F.sifGreskaONP", "Šifra greške", "", 6, this);
		addFormField(sifGreskaONPFF, greskaObjavaNasProg.sifGreskaONP);
		
		// ovo polje ne prikazujemo
		FormField sifZahtjevONPFF = new TextFormField("F.sifZahtjevONP", "Šifra zahtjeva", "", 6, this);
		// Passed false as a third argument, unlike the two visible columns.
		addFormField(sifZahtjevONPFF, greskaObjavaNasProg.sifZahtjevONP, false);
		
		FormField tekstPogreskeFF = new TextFormField("F.tekstPogreske", "Tekst pogreške", "", 40, this);
		addFormField(tekstPogreskeFF, greskaObjavaNasProg.tekstPogreske);
	
		
	}
	
}
