/*
 * Editor frame for one entry of a survey report's structure. init creates and registers the form,
 * binds the list frame, and then binds three "Lookup free" lookups on that same form, to the
 * survey, element-type and element frames. No grid lookups are bound. Each lookup gets its own
 * pair of single-field key arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StrukturaIzvjestajaAnketeForm;

public class StrukturaIzvjestajaAnketeFrame extends ClassicFormFrame {

// NAME
public static final String STRUKTURAIZVJESTAJAANKETE_LISTA_NAME = "strukturaIzvjestajaAnkete_lista";
public static final String STRUKTURAIZVJESTAJAANKETE_LISTA_TITLE = "Lista - Struktura izvještaja ankete";
public static final String STRUKTURAIZVJESTAJAANKETE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrukturaIzvjestajaAnketeListaFrame";

/**
 * Each linked frame has a NAME, TITLE, MENU and CLASS constant, which bindLookup receives as
 * title, name, menu text and class name after the lookup kind.
 */
public static final String ANKETA_NAME = "anketa";
public static final String ANKETA_TITLE = "Anketa";
public static final String ANKETA_MENU = "Anketa";
public static final String ANKETA_CLASS = "isvu.app.standalone.gui.frame.basic.AnketaFrame";


public static final String TIPELEMENTIZVJESTAJANKETE_NAME = "tipElementIzvjestajaAnkete";
public static final String TIPELEMENTIZVJESTAJANKETE_TITLE = "Tip elementa izvještaja ankete";
public static final String TIPELEMENTIZVJESTAJANKETE_MENU = "Tip elementa izvještaja ankete";
public static final String TIPELEMENTIZVJESTAJANKETE_CLASS = "isvu.app.standalone.gui.frame.basic.TipElementIzvjestajaAnketeFrame";

public static final String ELEMENT_NAME = "element";
public static final String ELEMENT_TITLE = "Element ankete";
public static final String ELEMENT_MENU = "Element ankete";
public static final String ELEMENT_CLASS = "isvu.app.standalone.gui.frame.basic.ElementFrame";

protected StrukturaIzvjestajaAnketeForm strukturaIzvjestajaAnketeForm;

public StrukturaIzvjestajaAnketeFrame() {
	setHelpIDString("ID_strukturaIzvjestajaAnkete");
}

protected void init() {
	strukturaIzvjestajaAnketeForm = new StrukturaIzvjestajaAnketeForm(this);
	addForm(strukturaIzvjestajaAnketeForm);
	addFrameComponent(strukturaIzvjestajaAnketeForm);

	bindList(STRUKTURAIZVJESTAJAANKETE_LISTA_NAME, STRUKTURAIZVJESTAJAANKETE_LISTA_TITLE,
			STRUKTURAIZVJESTAJAANKETE_LISTA_CLASS);

	// For each lookup, the foreign-key and primary-key arrays name the same field.
	Object[] bfFkAnketa = new Object[] { "F.sifAnketa" };
	Object[] bfPkAnketa = new Object[] { "F.sifAnketa" };
	
	// The field name F.sifTipElementIzvjestaja is written out here and does not follow the
	// constant prefix, so renaming the constants leaves it unchanged.
	Object[] bfFkTipElementIzvjestajaAnkete = new Object[] { "F.sifTipElementIzvjestaja" };
	Object[] bfPkTipElementIzvjestajaAnkete = new Object[] { "F.sifTipElementIzvjestaja" };
	
	Object[] bfFkElement = new Object[] { "F.sifElement" };
	Object[] bfPkElement = new Object[] { "F.sifElement" };
	
	// The lookups come after the form is built, because each call passes
	// strukturaIzvjestajaAnketeForm, which is null until init assigns it.
	bindLookup("Lookup free", ANKETA_TITLE, ANKETA_NAME, ANKETA_MENU, ANKETA_CLASS, strukturaIzvjestajaAnketeForm,
			bfFkAnketa, bfPkAnketa);
	
	bindLookup("Lookup free", TIPELEMENTIZVJESTAJANKETE_TITLE, TIPELEMENTIZVJESTAJANKETE_NAME, TIPELEMENTIZVJESTAJANKETE_MENU, TIPELEMENTIZVJESTAJANKETE_CLASS, strukturaIzvjestajaAnketeForm,
			bfFkTipElementIzvjestajaAnkete, bfPkTipElementIzvjestajaAnkete);
	
	
	bindLookup("Lookup free", ELEMENT_TITLE, ELEMENT_NAME, ELEMENT_MENU, ELEMENT_CLASS, strukturaIzvjestajaAnketeForm,
	bfFkElement, bfPkElement);
	

	
}

}
