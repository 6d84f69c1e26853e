/*
 * Edits a single RezervacijaOst record in a free layout, through a wrapper built with an expand
 * constraint attached at "/rezervacijaOst/rezervacija". Both constructors run the same sequence of
 * wrapper, then fields, then placement. isActionPermittedMD refuses fetching and deleting, and it
 * refuses entry while the form is in its data state.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RezervacijaOstWrapper;

import javax.swing.JTextArea;

public class RezervacijaOstForm extends FreeForm {

	protected RezervacijaOstWrapper rezervacijaOst;

	public RezervacijaOstForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm(); 
	}

	public RezervacijaOstForm(FormFrame frame, String title) {
		super(frame, title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm(); 
	}

	public void setDefaultWrapper() {		
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern is set before the wrapper is built, since the constraint is handed to its
		// constructor.
		rwec.setAttachPattern("/rezervacijaOst/rezervacija");

		rezervacijaOst = new RezervacijaOstWrapper(rwec);
		setWrapper(rezervacijaOst);
		rezervacijaOst.setDefaultOrderBy();		
	}

	public void setDefaultFormFields() {
		FormField sifRezervacijaFF = new TextFormField("F.sifRezervacija", "Rezervacija", "", 4, this);
		addFormField(sifRezervacijaFF, rezervacijaOst.sifRezervacija, false);

		FormField opisFF = new TextAreaFormField("F.opis", "Opis rezervacije", "", 1, 11, 25, 2, 1, 1, 2, 30, 31, 20, this);
		((JTextArea) opisFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea) opisFF.getValueComponent()).setLineWrap(true);
		addFormField(opisFF, rezervacijaOst.opis);

		simpleLayoutAddNewline(3);

		FormField napomenaFF = new TextFormField("F.napomena", "Napomena", "", 28, this);
		addFormField(napomenaFF, rezervacijaOst.napomena);

		simpleLayoutAddNewline();
	}
	
	/**
	 * Actions are matched by their exact button labels, so a renamed label would skip these checks
	 * and go straight to the superclass. For example, "Unesi (F8)" is refused only while
	 * getFsa().isDataState() is true, and otherwise the superclass decides.
	 */
	@Override
	protected boolean isActionPermittedMD(String action) {
		if (action.equals("Dohvati (F7)")) return false;
		else if (action.equals("Unesi (F8)") && getFsa().isDataState()) return false;
		else if (action.equals("Obri\u0161i (F3)")) return false;
		return super.isActionPermittedMD(action);
	}
}
