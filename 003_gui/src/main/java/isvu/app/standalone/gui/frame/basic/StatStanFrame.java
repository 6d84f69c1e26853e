/*
 * Edit frame for StatStanForm. The constructor sets the help ID; in init the form is registered
 * and only the list frame named by the three constants is bound, with no lookups.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatStanForm;

public class StatStanFrame extends ClassicFormFrame {

	public static final String STATSTAN_LISTA_NAME = "statStan_lista";

	public static final String STATSTAN_LISTA_TITLE = "Lista-Status stanovanja studenta";

	public static final String STATSTAN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatStanListaFrame";

	
	protected StatStanForm statStanForm;
	
	public StatStanFrame(){
		this.setHelpIDString("ID_status_stanovanja");
	}
	
	protected void init() {
		statStanForm = new StatStanForm(this);
		addForm(statStanForm);
		addFrameComponent(statStanForm);
        this.bindList(STATSTAN_LISTA_NAME, STATSTAN_LISTA_TITLE, STATSTAN_LISTA_CLASS);
	}
	
}
