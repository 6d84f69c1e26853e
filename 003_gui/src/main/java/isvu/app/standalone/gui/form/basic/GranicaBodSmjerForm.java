/*
 * Builds a free-form record view of GranicaBodSmjerWrapper: the code and name fields on the first
 * row, then the minimum and maximum ECTS bounds each on a row of its own. setDefaultWrapper only
 * creates the wrapper and sets its default ordering. Unlike the list form, it registers no fetch
 * fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.GranicaBodSmjerWrapper;

public class GranicaBodSmjerForm extends FreeForm {
	
	protected GranicaBodSmjerWrapper granicaBodSmjer;

	public GranicaBodSmjerForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
		
	}
	
	public void setDefaultWrapper() {
		
		// zapisujemo u our wrapper
		setWrapper(granicaBodSmjer = new GranicaBodSmjerWrapper());
	
		// prvo pozovemo default order by
		granicaBodSmjer.setDefaultOrderBy();
				
		// bez dodatnih fetch fielda

	}

	
	public void setDefaultFormFields() {
		
		FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "Šifra smjera", "", 3, this);
		addFormField(sifNasProgSmjerFF, granicaBodSmjer.sifNasProgSmjer);
		
		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv smjera", "", 19, this);
		// The name is read through nasProgSmjer.smjer, two levels away from the wrapper's own row.
		addFormField(nazSmjerFF, granicaBodSmjer.nasProgSmjer.smjer.nazSmjer);

		// drugi red s minimalnim brojem bodova za upis

		simpleLayoutAddNewline();

		FormField upisECTSBodMinFF = new TextFormField("F.upisECTSBodMin", "Minimalni broj ECTS bodova", "", 5, this);
		addFormField(upisECTSBodMinFF, granicaBodSmjer.upisECTSBodMin);
		
		// treci red s maksimalnim brojem bodova za upis

		simpleLayoutAddNewline();

		FormField upisECTSBodMaxFF = new TextFormField("F.upisECTSBodMax", "Maksimalni broj ECTS bodova", "", 5, this);
		addFormField(upisECTSBodMaxFF, granicaBodSmjer.upisECTSBodMax);
		
		// A newline follows the last field too, closing the third row.
		simpleLayoutAddNewline();
		
	}
	
}
