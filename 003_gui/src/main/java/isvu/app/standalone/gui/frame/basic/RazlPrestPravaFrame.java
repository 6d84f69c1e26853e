package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RazlPrestPravaForm;

/**
 * Razred koji predstavlja okvir za jedan redak tablice s podacima razlozima koji
 * su potrebni za prestanak prava.
 * 
 * 
 */
public class RazlPrestPravaFrame extends ClassicFormFrame {

	public static final String RAZLPRESTPRAVA_LISTA_NAME = "razlPrestPrava_lista";
	public static final String RAZLPRESTPRAVA_LISTA_TITLE = "Lista-Razlog ispisa sa VU";
	public static final String RAZLPRESTPRAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazlPrestPravaListaFrame";

	// Forma u kojoj sadržaj predstvalja razlog prestanka prava i šifru tog razloga.
	protected RazlPrestPravaForm razlPrestPravaForm;
	
	public RazlPrestPravaFrame() {
		super();
		// The help ID maps this frame to its help topic and must match the key in the help map.
		setHelpIDString("ID_razlog_prestanka_studentskih_prava"); // za help mapper
	}
	
	@Override
	protected void init() {
		
		razlPrestPravaForm = new RazlPrestPravaForm(this);
		addForm(razlPrestPravaForm);
		addFrameComponent(razlPrestPravaForm);

		// Links this single-row frame to RazlPrestPravaListaFrame for the grid view.
		bindList(RAZLPRESTPRAVA_LISTA_NAME,RAZLPRESTPRAVA_LISTA_TITLE,RAZLPRESTPRAVA_LISTA_CLASS);
	}

}
