/*
 * Sets up the editing frame for names of lesson-type labels by language. init creates one
 * NazLabVrNastVUForm, registers it and binds its list view. It then binds a free and a grid lookup
 * for each of two referenced entities: a label keyed by two fields and a language keyed by one.
 * Both lookups of an entity share the same Fk and Pk arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazLabVrNastVUForm;

public class NazLabVrNastVUFrame extends ClassicFormFrame{
	/**
	 * Name, title and class of this entity's own list frame, consumed by bindList in init.
	 */
	public static final String NAZLABVRNASTVU_LISTA_NAME = "nazLabVrNastVU_lista";
	public static final String NAZLABVRNASTVU_LISTA_TITLE = "Lista-Nazivi labela vrste nastave na jezicima";
	public static final String NAZLABVRNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazLabVrNastVUListaFrame";

	public static final String LABVRNASTVU_NAME = "labVrNastVU";
	public static final String LABVRNASTVU_TITLE = "";
	public static final String LABVRNASTVU_MENU = "";
	public static final String LABVRNASTVU_CLASS = "isvu.app.standalone.gui.frame.basic.LabVrNastVUFrame";
	public static final String LABVRNASTVU_LISTA_NAME = "labVrNastVU_lista";
	public static final String LABVRNASTVU_LISTA_TITLE = "Lista-";
	public static final String LABVRNASTVU_LISTA_MENU = "Lista-";
	public static final String LABVRNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.LabVrNastVUListaFrame";

	public static final String JEZIK_NAME = "jezik";
	public static final String JEZIK_TITLE = "";
	public static final String JEZIK_MENU = "";
	public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
	public static final String JEZIK_LISTA_NAME = "jezik_lista";
	public static final String JEZIK_LISTA_TITLE = "Lista-";
	public static final String JEZIK_LISTA_MENU = "Lista-";
	public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";


	/**
	 * Sole form of the frame; all four bindLookup calls receive it.
	 */
	protected NazLabVrNastVUForm nazLabVrNastVUForm;

	/**
	 * The form must exist and be registered before the bindings, since each bindLookup call is
	 * given the form instance.
	 */
	protected void init(){
		nazLabVrNastVUForm = new NazLabVrNastVUForm(this);
		addForm(nazLabVrNastVUForm);
		addFrameComponent(nazLabVrNastVUForm);

		this.bindList(NAZLABVRNASTVU_LISTA_NAME, NAZLABVRNASTVU_LISTA_TITLE, NAZLABVRNASTVU_LISTA_CLASS);

		// The label lookup uses a two-field key (sifVU plus the label mark), so its Fk and Pk
		// arrays each hold two entries in the same order; the language arrays hold one.
		Object[] bfFkLabVrNastVU = new Object[] {"F.sifVU", "F.oznLabVrNastVU"};
		Object[] bfPkLabVrNastVU = new Object[] {"F.sifVU", "F.oznLabVrnastVU"};
		Object[] bfFkJezik = new Object[] {"F.oznJezik"};
		Object[] bfPkJezik = new Object[] {"F.oznJezik"};

		this.bindLookup("Lookup free", LABVRNASTVU_MENU, LABVRNASTVU_NAME,
				LABVRNASTVU_TITLE, LABVRNASTVU_CLASS, nazLabVrNastVUForm,
				bfFkLabVrNastVU, bfPkLabVrNastVU);

		this.bindLookup("Lookup grid", LABVRNASTVU_LISTA_MENU, LABVRNASTVU_LISTA_NAME, 
				LABVRNASTVU_LISTA_TITLE, LABVRNASTVU_LISTA_CLASS, nazLabVrNastVUForm,
				bfFkLabVrNastVU, bfPkLabVrNastVU);

		// Language lookup pair, same free-plus-grid pattern with single-field arrays.
		this.bindLookup("Lookup free", JEZIK_MENU, JEZIK_NAME,
				JEZIK_TITLE, JEZIK_CLASS, nazLabVrNastVUForm,
				bfFkJezik, bfPkJezik);

		this.bindLookup("Lookup grid", JEZIK_LISTA_MENU, JEZIK_LISTA_NAME, 
				JEZIK_LISTA_TITLE, JEZIK_LISTA_CLASS, nazLabVrNastVUForm,
				bfFkJezik, bfPkJezik);
	}

}
