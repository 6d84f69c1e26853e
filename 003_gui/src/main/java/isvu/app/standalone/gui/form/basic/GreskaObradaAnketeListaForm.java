/*
 * Shows GreskaObradaAnketeWrapper rows in a grid where only the error text column is bound with
 * the two-argument addFormField; both code fields pass false. The one-argument constructor
 * delegates with an empty name. setDefaultWrapper creates the wrapper with an expand constraint
 * before ordering and fetch fields are set.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.GreskaObradaAnketeWrapper;

public class GreskaObradaAnketeListaForm extends GridForm {
	
	protected GreskaObradaAnketeWrapper greskaObradaAnkete;

	public GreskaObradaAnketeListaForm(FormFrame frame) {
		this(frame, "");
	}

	public GreskaObradaAnketeListaForm(FormFrame frame, String name) {
		super(frame, name);
				
		setDefaultWrapper();		
		setDefaultFormFields();

		addToForm();
		
	}
	
	public void setDefaultWrapper() {
		
		// podesavamo fetch fields
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Uses setAttachPattern, not the setDetachPattern call that GreskaObjavaNasProgListaForm
		// makes, with the same path shape built from this wrapper's name.
		rwec.setAttachPattern("/greskaObradaAnkete/*");
		
		// zapisujemo u our wrapper
		setWrapper(greskaObradaAnkete = new GreskaObradaAnketeWrapper(rwec));
	
		// prvo pozovemo default order by
		greskaObradaAnkete.setDefaultOrderBy();
				
		// nemamo dodatnih fetch fielda
		setFetchFields(new Object[]{ greskaObradaAnkete });
	}

	
	public void setDefaultFormFields() {

		FormField sifGreskaOAFF = new TextFormField("F.sifGreskaOA", "Šifra greške", "", 6, this);
		// Passes false, as does the request code below; only tekstPogreske is added without it.
		addFormField(sifGreskaOAFF, greskaObradaAnkete.sifGreskaOA, false);
		
		FormField sifZahtjevOA = new TextFormField("F.sifZahtjevOA", "Šifra zahtjeva", "", 6, this);
		addFormField(sifZahtjevOA, greskaObradaAnkete.sifZahtjevOA, false);
		
		FormField tekstPogreskeFF = new TextFormField("F.tekstPogreske", "Tekst pogreške", "", 40, this);
		addFormField(tekstPogreskeFF, greskaObradaAnkete.tekstPogreske);
	
		
	}
	
}
