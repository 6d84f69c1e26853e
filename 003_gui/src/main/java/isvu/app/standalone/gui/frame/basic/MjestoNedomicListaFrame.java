/*
 * Adds MjestoNedomicListaForm as the frame's form and visible component, then binds one list
 * through the three constants of this class. The form field is null until init assigns it, and
 * addForm, addFrameComponent and bindList run in that order afterwards.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.MjestoNedomicListaForm;

/**
 * Frame code for mjestoNedomicLista entity.<br>
 */

public class MjestoNedomicListaFrame extends ClassicFormFrame {
	
	
	public final static String MJESTONEDOMICLISTA_LISTA_NAME = "mjestoNedomicLista_lista";
	public final static String MJESTONEDOMICLISTA_LISTA_TITLE = "Lista nedomicilnih mjesta za MD formu";
	public final static String MJESTONEDOMICLISTA_LISTA_CLASS = "nullListaFrame";

	protected MjestoNedomicListaForm mjestoNedomicListaForm;

	protected void init() {
		mjestoNedomicListaForm = new MjestoNedomicListaForm(this);
		addForm(mjestoNedomicListaForm);

		addFrameComponent(mjestoNedomicListaForm);
		bindList(MJESTONEDOMICLISTA_LISTA_NAME, MJESTONEDOMICLISTA_LISTA_TITLE, MJESTONEDOMICLISTA_LISTA_CLASS);
	}

}
