/*
 * Lists GranicaBodSmjerWrapper rows in a grid with code, name, and minimum and maximum ECTS
 * columns. Both constructors run the same three steps in the same order; the second also passes a
 * title to GridForm. setDefaultWrapper registers the wrapper, nasProgSmjer and nasProgSmjer.smjer
 * as fetch fields, matching the paths the columns read through.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.GranicaBodSmjerWrapper;

public class GranicaBodSmjerListaForm extends GridForm {
	
	protected GranicaBodSmjerWrapper granicaBodSmjer;

	public GranicaBodSmjerListaForm(FormFrame frame) {
		super(frame);
		
		
		setDefaultWrapper();		
		setDefaultFormFields();

		addToForm();
		
	}

	/**
	 * Runs the same steps as the one-argument constructor, so any change to that sequence has to
	 * be made in both.
	 */
	public GranicaBodSmjerListaForm(FormFrame frame, String title) {
		super(frame, title);
		
		
		setDefaultWrapper();		
		setDefaultFormFields();

		addToForm();
		
	}
	
	public void setDefaultWrapper() {
		
		// zapisujemo u our wrapper
		setWrapper(granicaBodSmjer = new GranicaBodSmjerWrapper());
	
		// prvo pozovemo default order by
		granicaBodSmjer.setDefaultOrderBy();
		
		// i sada jos dodamo join za smjer
		setFetchFields(
				new Object[]{
						granicaBodSmjer,
						granicaBodSmjer.nasProgSmjer,
						granicaBodSmjer.nasProgSmjer.smjer
					}
		);
		
		
	}

	
	public void setDefaultFormFields() {

		// ovo polje ne prikazujemo
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra učilišta", "", 3, this);
		// Bound to nasProgSmjer.sifVU with a third argument of false, unlike the visible columns,
		// which use the two-argument addFormField.
		addFormField(sifVUFF, granicaBodSmjer.nasProgSmjer.sifVU, false);
		
		
		FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "Šifra smjera", "", 3, this);
		addFormField(sifNasProgSmjerFF, granicaBodSmjer.nasProgSmjer.sifSmjer);
		
		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv smjera", "", 19, this);
		addFormField(nazSmjerFF, granicaBodSmjer.nasProgSmjer.smjer.nazSmjer);

		FormField upisECTSBodMinFF = new TextFormField("F.upisECTSBodMin", "Minimalni broj ECTS bodova", "", 5, this);
		addFormField(upisECTSBodMinFF, granicaBodSmjer.upisECTSBodMin);
		
		FormField upisECTSBodMaxFF = new TextFormField("F.upisECTSBodMax", "Maksimalni broj ECTS bodova", "", 5, this);
		addFormField(upisECTSBodMaxFF, granicaBodSmjer.upisECTSBodMax);
		
	}
	
}
