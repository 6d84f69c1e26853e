/*
 * Editing frame for VrPraviloIzbPredForm. The constructor sets only the help ID. init creates the
 * form, registers it as a form and as a frame component, and then binds its list frame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrPraviloIzbPredForm;

public class VrPraviloIzbPredFrame extends ClassicFormFrame
{
	/**
	 * Arguments for bindList; the class string names VrPraviloIzbPredListaFrame, defined in this
	 * document, and the title carries the Lista- prefix.
	 */
	public static final String VRPRAVILOIZBPRED_LISTA_NAME = "vrPraviloIzbPred_lista";
	public static final String VRPRAVILOIZBPRED_LISTA_TITLE = "Lista-Vrsta pravila za upis izbornih predmeta";
	public static final String VRPRAVILOIZBPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrPraviloIzbPredListaFrame";
	
	protected VrPraviloIzbPredForm vrPraviloIzbPredForm;
	
	public VrPraviloIzbPredFrame()
	{
		this.setHelpIDString("ID_vrsta_pravila_za_upis_izbornih_predmeta" );
	}		
	protected void init() 
	{
		this.vrPraviloIzbPredForm = new VrPraviloIzbPredForm(this);
		this.addForm(vrPraviloIzbPredForm);
		this.addFrameComponent(vrPraviloIzbPredForm);
		bindList(VRPRAVILOIZBPRED_LISTA_NAME, VRPRAVILOIZBPRED_LISTA_TITLE, VRPRAVILOIZBPRED_LISTA_CLASS);
	}

}
