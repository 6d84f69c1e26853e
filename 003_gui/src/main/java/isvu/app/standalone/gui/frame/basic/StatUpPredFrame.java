/*
 * Edit frame for StatUpPredForm. The constructor sets the help ID "ID_status_slusanja_predmeta",
 * and init registers the form and binds the StatUpPredListaFrame list by its class-name string; no
 * lookups are bound.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatUpPredForm;

public class StatUpPredFrame extends ClassicFormFrame {

	public static final String STATUPPRED_LISTA_NAME = "statUpPred_lista";

	public static final String STATUPPRED_LISTA_TITLE = "Lista - Status upisanog predmeta";

	public static final String STATUPPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatUpPredListaFrame";

	
	protected StatUpPredForm statUpPredForm;
	
	public StatUpPredFrame(){
		this.setHelpIDString("ID_status_slusanja_predmeta");
	}
	
	protected void init() {
		statUpPredForm = new StatUpPredForm(this);
		addForm(statUpPredForm);
		addFrameComponent(statUpPredForm);
        this.bindList(STATUPPRED_LISTA_NAME, STATUPPRED_LISTA_TITLE, STATUPPRED_LISTA_CLASS);
	}
	
}
