/*
 * Hosts the student card-status form and wires it to its list frame and to three lookup targets:
 * student, work place and card status. Each target is offered both as a single-record frame and as
 * a list frame. init first creates and registers the form, then binds the list, then binds the
 * lookups. Every lookup call passes the same form together with the key-field arrays for its
 * target. The *_CLASS constants name frame classes as plain strings, so renaming one of those
 * classes leaves the value stale without any compile error.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatusKarticeStudForm;

public class StatusKarticeStudFrame extends ClassicFormFrame {

	/**
	 * Name, title and class of the list frame that bindList receives in init; the class string
	 * names StatusKarticeStudListaFrame.
	 */
	public static final String STATUSKARTICESTUD_LISTA_NAME = "statusKarticeStud_lista";
	public static final String STATUSKARTICESTUD_LISTA_TITLE = "Lista-Status kartice studenta - prehrana";
	public static final String STATUSKARTICESTUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatusKarticeStudListaFrame";
	/**
	 * The remaining constants come in groups of name, title, menu text and class, with one group
	 * for each lookup target and one for its list variant.
	 */
	public static final String STUD_NAME = "stud";
	public static final String STUD_TITLE = "Matični podaci o studentu";
	public static final String STUD_MENU = "Matični podaci o studentu";
	public static final String STUD_CLASS = "isvu.app.standalone.gui.frame.basic.StudFrame";
	public static final String STUD_LISTA_NAME = "stud_lista";
	public static final String STUD_LISTA_TITLE = "Lista-Matični podaci o studentu";
	public static final String STUD_LISTA_MENU = "Lista-Matični podaci o studentu";
	public static final String STUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudListaFrame";
	public static final String MJESTORADA_NAME = "mjestoRada";
	public static final String MJESTORADA_TITLE = "Mjesto rada (za studentsku prehranu)";
	public static final String MJESTORADA_MENU = "Mjesto rada (za studentsku prehranu)";
	public static final String MJESTORADA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoRadaFrame";
	public static final String MJESTORADA_LISTA_NAME = "mjestoRada_lista";
	public static final String MJESTORADA_LISTA_TITLE = "Lista-Mjesto rada (za studentsku prehranu)";
	public static final String MJESTORADA_LISTA_MENU = "Lista-Mjesto rada (za studentsku prehranu)";
	public static final String MJESTORADA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoRadaListaFrame";
	public static final String STATUSKARTICE_NAME = "statusKartice";
	public static final String STATUSKARTICE_TITLE = "Status kartice - prehrana";
	public static final String STATUSKARTICE_MENU = "Status kartice - prehrana";
	public static final String STATUSKARTICE_CLASS = "isvu.app.standalone.gui.frame.basic.StatusKarticeFrame";
	public static final String STATUSKARTICE_LISTA_NAME = "statusKartice_lista";
	public static final String STATUSKARTICE_LISTA_TITLE = "Lista-Status kartice - prehrana";
	public static final String STATUSKARTICE_LISTA_MENU = "Lista-Status kartice - prehrana";
	public static final String STATUSKARTICE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatusKarticeListaFrame";
	
	/**
	 * Assigned in init before any bindLookup call, because every lookup is bound against this
	 * form.
	 */
	protected StatusKarticeStudForm statusKarticeStudForm;
	
	protected void init() {

		statusKarticeStudForm = new StatusKarticeStudForm(this);
		addForm(statusKarticeStudForm);

		addFrameComponent(statusKarticeStudForm);

		bindList(STATUSKARTICESTUD_LISTA_NAME, STATUSKARTICESTUD_LISTA_TITLE,STATUSKARTICESTUD_LISTA_CLASS);
		
		// Each lookup gets a foreign-key array and a primary-key array. Here both sides list the
		// same single field, for example F.JMBAG on this form and on the student frame.
		Object[] bfFkStud = new Object[]{"F.JMBAG"};
		Object[] bfPkStud = new Object[]{"F.JMBAG"};
		Object[] bfFkMjestoRada = new Object[]{"F.sifMjestoRada"};
		Object[] bfPkMjestoRada = new Object[]{"F.sifMjestoRada"};
		Object[] bfFkStatusKartice = new Object[]{"F.sifStatusaKartice"};
		Object[] bfPkStatusKartice = new Object[]{"F.sifStatusaKartice"};
		
		// Each target is bound twice with the same key arrays: once as "Lookup free" with the
		// single-record frame constants, and once as "Lookup grid" with the list frame constants.
		bindLookup("Lookup free",  STUD_TITLE, STUD_NAME, STUD_MENU, STUD_CLASS, statusKarticeStudForm, bfFkStud, bfPkStud);
		bindLookup("Lookup grid",  STUD_LISTA_TITLE, STUD_LISTA_NAME, STUD_LISTA_MENU, STUD_LISTA_CLASS, statusKarticeStudForm, bfFkStud, bfPkStud);
		bindLookup("Lookup free",  MJESTORADA_TITLE, MJESTORADA_NAME, MJESTORADA_MENU, MJESTORADA_CLASS, statusKarticeStudForm, bfFkMjestoRada, bfPkMjestoRada);
		bindLookup("Lookup grid",  MJESTORADA_LISTA_TITLE, MJESTORADA_LISTA_NAME, MJESTORADA_LISTA_MENU, MJESTORADA_LISTA_CLASS, statusKarticeStudForm, bfFkMjestoRada, bfPkMjestoRada);
		bindLookup("Lookup free",  STATUSKARTICE_TITLE, STATUSKARTICE_NAME, STATUSKARTICE_MENU, STATUSKARTICE_CLASS, statusKarticeStudForm, bfFkStatusKartice, bfPkStatusKartice);

		// This last pair covers the card-status target; it reuses the F.sifStatusaKartice arrays
		// built above.
		bindLookup("Lookup grid",  STATUSKARTICE_LISTA_TITLE, STATUSKARTICE_LISTA_NAME, STATUSKARTICE_LISTA_MENU, STATUSKARTICE_LISTA_CLASS, statusKarticeStudForm, bfFkStatusKartice, bfPkStatusKartice);
}
}
