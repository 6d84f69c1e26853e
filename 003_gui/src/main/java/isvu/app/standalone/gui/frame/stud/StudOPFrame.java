/*
 * Frame for a student's basic data. init builds a single StudOPForm, registers it, and binds a
 * list view plus lookups for the place of birth and for the institution. Each lookup target is
 * bound twice, once as a single-record frame ("Lookup free") and once as a list ("Lookup grid").
 * Both bindings share one key mapping, so either way of choosing fills the same form fields.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.StudOPForm;

public class StudOPFrame extends ClassicFormFrame{
	
	/**
	 * Same list name and class as the list StudNadleznoVUFrame binds.
	 */
	public static final String STUDOP_LISTA_NAME = "studOP_lista";
	public static final String STUDOP_LISTA_TITLE = "Lista-Student";
	public static final String STUDOP_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudOPListaFrame";
	
	public static final String MJESTO_NAME = "mjesto";
	public static final String MJESTO_TITLE = "Mjesto";
	public static final String MJESTO_MENU = "Mjesto";
	public static final String MJESTO_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoFrame";

	public static final String MJESTO_LISTA_NAME = "mjesto_lista";
	public static final String MJESTO_LISTA_TITLE = "Lista-Mjesto";
	public static final String MJESTO_LISTA_MENU = "Lista-Mjesto";
	public static final String MJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";

	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Visoko učilište";
	public static final String ORGJED_MENU = "Visoko učilište";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	protected StudOPForm studOPForm;
	
	protected void init(){
		studOPForm = new StudOPForm(this);
		addForm(studOPForm);
		
		addFrameComponent(studOPForm);
		
		// The list frame opened for browsing students from this form.
		bindList(STUDOP_LISTA_NAME, STUDOP_LISTA_TITLE, STUDOP_LISTA_CLASS);

		// Foreign and primary key fields pair up by index: postOznRodj with postOzn and
		// oznDrzavaRodj with oznDrzava. Both arrays must keep the same order and length.
		Object[] bfFkMjesto = {"F.postOznRodj","F.oznDrzavaRodj"};
		Object[] bfPkMjesto = {"F.postOzn","F.oznDrzava"};

		// The student's sifVU field is filled from the chosen institution's sifOrgJed.
		Object[] bfFkOrgJed = {"F.sifVU"};
		Object[] bfPkOrgJed = {"F.sifOrgJed"};
	
		bindLookup("Lookup free", MJESTO_TITLE, MJESTO_NAME, MJESTO_MENU, MJESTO_CLASS, studOPForm, bfFkMjesto, bfPkMjesto);
		bindLookup("Lookup grid", MJESTO_LISTA_TITLE, MJESTO_LISTA_NAME, MJESTO_LISTA_MENU, MJESTO_LISTA_CLASS, studOPForm, bfFkMjesto, bfPkMjesto);
		
		bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, studOPForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, studOPForm, bfFkOrgJed, bfPkOrgJed);
	}

}
