package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RazlogNeRacunaPonForm;

/**
 * Razred koji predstavlja okvir za jedan redak tablice s podacima razlozima
 * neračunava ponavljanja godine.
 * 
 * 
 */
public class RazlogNeRacunaPonFrame extends ClassicFormFrame {

	public static final String RAZLOGNERACUNAPON_LISTA_NAME = "razlogNeRacunaPon_lista";
	public static final String RAZLOGNERACUNAPON_LISTA_TITLE = "Lista-Razlog zašto se ponavljanje godine ne računa";
	public static final String RAZLOGNERACUNAPON_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazlogNeRacunaPonListaFrame";

	// Forma u kojoj sadržaj predstvalja razlog neračunavnja ponavljanja godine i šifru tog razloga.
	protected RazlogNeRacunaPonForm razlogNeRacunaPonForm;
	
	public RazlogNeRacunaPonFrame() {
		super();
		// The help ID maps this frame to its help topic and must match the key in the help map.
		setHelpIDString("ID_razlog_neracunanja_ponavljanja"); // za help mapper
	}
	
	@Override
	protected void init() {
		
		razlogNeRacunaPonForm = new RazlogNeRacunaPonForm(this);
		addForm(razlogNeRacunaPonForm);
		addFrameComponent(razlogNeRacunaPonForm);

		// Links this single-row frame to RazlogNeRacunaPonListaFrame for the grid view.
		bindList(RAZLOGNERACUNAPON_LISTA_NAME,RAZLOGNERACUNAPON_LISTA_TITLE,RAZLOGNERACUNAPON_LISTA_CLASS);
	}

}
