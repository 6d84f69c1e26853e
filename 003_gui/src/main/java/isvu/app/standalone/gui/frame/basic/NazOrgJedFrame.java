/*
 * Builds the editing frame for organisational-unit names and links it to the language and
 * organisational-unit screens. init creates the form and registers it as a form and as a frame
 * component, then binds its list frame by name, title and class. Each related entity then gets a
 * "Lookup free" and a "Lookup grid" binding that share the form and one pair of key arrays. The
 * constants carry the names, titles, menu labels and class strings the calls take.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazOrgJedForm;

public class NazOrgJedFrame extends ClassicFormFrame {
/**
 * The list binding uses only these three constants; the MENU constants belong to the lookups.
 */
public static final String NAZORGJED_LISTA_NAME = "nazOrgJed_lista";
public static final String NAZORGJED_LISTA_TITLE = "Lista-Naziv ustrojbene jedinice";
public static final String NAZORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazOrgJedListaFrame";
public static final String JEZIK_NAME = "jezik";
public static final String JEZIK_TITLE = "Jezik";
public static final String JEZIK_MENU = "Jezik";
public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
public static final String JEZIK_LISTA_NAME = "jezik_lista";
public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
public static final String JEZIK_LISTA_MENU = "Lista-Jezik";
public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";
public static final String ORGJED_NAME = "orgJed";
public static final String ORGJED_TITLE = "Ustrojbena jedinica";
public static final String ORGJED_MENU = "Ustrojbena jedinica";
public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
public static final String ORGJED_LISTA_NAME = "orgJed_lista";
public static final String ORGJED_LISTA_TITLE = "Lista-Ustrojbena jedinica";
public static final String ORGJED_LISTA_MENU = "Lista-Ustrojbena jedinica";
public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

protected NazOrgJedForm nazOrgJedForm;

	protected void init() {
			nazOrgJedForm = new NazOrgJedForm(this);
			addForm(nazOrgJedForm);
			addFrameComponent(nazOrgJedForm);

			bindList(NAZORGJED_LISTA_NAME,NAZORGJED_LISTA_TITLE,NAZORGJED_LISTA_CLASS);

			// Language key: one field, named identically in the foreign-key and primary-key
			// arrays.
			Object bfFkJezik[] = new Object[]{ "F.oznJezik" };
			Object bfPkJezik[] = new Object[]{ "F.oznJezik" };

			// Organisational-unit key: one field, in its own pair of arrays.
			Object bfFkOrgJed[] = new Object[]{ "F.sifOrgJed" };
			Object bfPkOrgJed[] = new Object[]{ "F.sifOrgJed" };


			// The two language lookups differ only in tag and in the plain or LISTA constants.
			bindLookup("Lookup free",JEZIK_TITLE,JEZIK_NAME,JEZIK_MENU,JEZIK_CLASS,nazOrgJedForm,bfFkJezik,bfPkJezik);

			bindLookup("Lookup grid",JEZIK_LISTA_TITLE,JEZIK_LISTA_NAME,JEZIK_LISTA_MENU,JEZIK_LISTA_CLASS,nazOrgJedForm,bfFkJezik,bfPkJezik);




			// The organisational-unit lookups follow the same pattern, passing their own key
			// arrays.
			bindLookup("Lookup free",ORGJED_TITLE,ORGJED_NAME,ORGJED_MENU,ORGJED_CLASS,nazOrgJedForm,bfFkOrgJed,bfPkOrgJed);

			bindLookup("Lookup grid",ORGJED_LISTA_TITLE,ORGJED_LISTA_NAME,ORGJED_LISTA_MENU,ORGJED_LISTA_CLASS,nazOrgJedForm,bfFkOrgJed,bfPkOrgJed);



	}
}
