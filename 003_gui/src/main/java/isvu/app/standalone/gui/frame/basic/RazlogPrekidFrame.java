package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RazlogPrekidForm;

/**
 * Razred koji predstavlja okvir za jedan redak tablice s podacima vezanim za razloge prekida studija.
 * 
 * 
 */
public class RazlogPrekidFrame extends ClassicFormFrame {

	public static final String RAZLOGPREKID_LISTA_NAME = "razlogPrekid_lista";
	public static final String RAZLOGPREKID_LISTA_TITLE = "Lista-Razlog prekida studija";
	public static final String RAZLOGPREKID_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazlogPrekidListaFrame";

	// Forma u kojoj sadržaj predstvalja razlog za prekid i šifru razloga za prekid.
	protected RazlogPrekidForm razlogPrekidForm;
	
	public RazlogPrekidFrame() {
		super();
		// The help ID maps this frame to its help topic and must match the key in the help map.
		setHelpIDString("ID_RazlogPrekid"); // za help mapper
	}
	
	@Override
	protected void init() {
		
		razlogPrekidForm = new RazlogPrekidForm(this);
		addForm(razlogPrekidForm);
		addFrameComponent(razlogPrekidForm);

		// Links this single-row frame to RazlogPrekidListaFrame for the grid view.
		bindList(RAZLOGPREKID_LISTA_NAME,RAZLOGPREKID_LISTA_TITLE,RAZLOGPREKID_LISTA_CLASS);
	}

}
