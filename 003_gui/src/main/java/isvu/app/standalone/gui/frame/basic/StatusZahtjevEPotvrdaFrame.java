/*
 * Editor frame for a single status record, following the same pattern as the other editor frames
 * here. The constructor sets a help ID. init builds a StatusZahtjevEPotvrdaForm, registers it as
 * both a form and a frame component, and then binds the list frame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatusZahtjevEPotvrdaForm;

public class StatusZahtjevEPotvrdaFrame extends ClassicFormFrame {


// NAME
public static final String STATUSZAHTJEVEPOTVRDA_LISTA_NAME = "statusZahtjevEPotvrda_lista";
public static final String STATUSZAHTJEVEPOTVRDA_LISTA_TITLE = "Lista - Status zahtjeva za izdavanje potvrde s elektroničkim pečatom";
public static final String STATUSZAHTJEVEPOTVRDA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatusZahtjevEPotvrdaListaFrame";


protected StatusZahtjevEPotvrdaForm statusZahtjevEPotvrdaForm;

public StatusZahtjevEPotvrdaFrame() {
		setHelpIDString("ID_status_slusanja_predmeta");
	}

protected void init() {
  statusZahtjevEPotvrdaForm = new StatusZahtjevEPotvrdaForm(this);
  addForm(statusZahtjevEPotvrdaForm);
  addFrameComponent(statusZahtjevEPotvrdaForm);
  
  
  
  // The three constants give the list's key, its window title and the class name of
  // StatusZahtjevEPotvrdaListaFrame.
  bindList(STATUSZAHTJEVEPOTVRDA_LISTA_NAME, STATUSZAHTJEVEPOTVRDA_LISTA_TITLE, STATUSZAHTJEVEPOTVRDA_LISTA_CLASS);
}

}
