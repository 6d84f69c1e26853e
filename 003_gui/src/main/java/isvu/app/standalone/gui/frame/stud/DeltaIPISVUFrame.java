/*
 * Wraps one form for data exchanged with an external financial system. It binds a list frame and
 * free and grid lookups for the funding basis, centre, enrolment indicator and study-structure
 * element. init builds and registers the form before any binding, because every bindList and
 * bindLookup call receives that form.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.DeltaIPISVUForm;

public class DeltaIPISVUFrame extends ClassicFormFrame {

	/**
	 * The list binding uses only name, title and class, with no menu caption, unlike the lookup
	 * groups below.
	 */
	public static final String DELTAIPISVU_LISTA_NAME = "deltaIPISVU_lista";
	public static final String DELTAIPISVU_LISTA_TITLE = "Lista-Podaci koji se razmjenjuju sa vanjskim financijskim sustavom";

	public static final String DELTAIPISVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DeltaIPISVUListaFrame";

	public static final String TEMELJFINSTUDIJ_NAME = "temeljFinStudij";
	public static final String TEMELJFINSTUDIJ_TITLE = "Delta IPISVU - temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_MENU = "Delta IPISVU - temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijFrame";

	public static final String TEMELJFINSTUDIJ_LISTA_NAME = "temeljFinStudij_lista";
	public static final String TEMELJFINSTUDIJ_LISTA_TITLE = "Lista-Delta IPISVU - temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_LISTA_MENU = "Lista-Delta IPISVU - temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijListaFrame";

	public static final String CENTARVU_NAME = "centarVU";
	public static final String CENTARVU_TITLE = "Delta IPISVU - centar VU";
	public static final String CENTARVU_MENU = "Delta IPISVU - centar VU";
	public static final String CENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUFrame";

	public static final String CENTARVU_LISTA_NAME = "centarVU_lista";
	public static final String CENTARVU_LISTA_TITLE = "Lista-Delta IPISVU - centar VU";
	public static final String CENTARVU_LISTA_MENU = "Lista-Delta IPISVU - centar VU";
	public static final String CENTARVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame";

	/**
	 * These names match those in AnalizaUpisGodineFrame and point at the same frame classes, but
	 * the titles and menu captions differ.
	 */
	public static final String INDUPIS_NAME = "indUpis";
	public static final String INDUPIS_TITLE = "Delta IPISVU - indikator upisa";
	public static final String INDUPIS_MENU = "Delta IPISVU - indikator upisa";
	public static final String INDUPIS_CLASS = "isvu.app.standalone.gui.frame.basic.IndUpisFrame";

	public static final String INDUPIS_LISTA_NAME = "indUpis_lista";
	public static final String INDUPIS_LISTA_TITLE = "Lista-Delta IPISVU - indikator upisa";
	public static final String INDUPIS_LISTA_MENU = "Lista-Delta IPISVU - indikator upisa";
	public static final String INDUPIS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IndUpisListaFrame";

	public static final String SMJER_NAME = "smjer";
	public static final String SMJER_TITLE = "Delta IPISVU - element strukture studija";
	public static final String SMJER_MENU = "Delta IPISVU - element strukture studija";
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista-Delta IPISVU - element strukture studija";
	public static final String SMJER_LISTA_MENU = "Lista-Delta IPISVU - element strukture studija";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
	
	protected DeltaIPISVUForm deltaIPISVUForm;
	
	protected void init() {

		deltaIPISVUForm = new DeltaIPISVUForm(this);
		addForm(deltaIPISVUForm);
		addFrameComponent(deltaIPISVUForm);

		bindList(DELTAIPISVU_LISTA_NAME, DELTAIPISVU_LISTA_TITLE, DELTAIPISVU_LISTA_CLASS);

		// Keys come as foreign-key and primary-key pairs with identical field names. The centre
		// and study-structure keys are composite, two fields each, with F.sifVU as the shared
		// first field.
		Object[] bfFkTemeljFinStudij = {"F.sifTemeljFin"};
		Object[] bfPkTemeljFinStudij = {"F.sifTemeljFin"};
		Object[] bfFkCentarVU = {"F.sifVU", "F.oznCentarVU"};
		Object[] bfPkCentarVU = {"F.sifVU", "F.oznCentarVU"};
		Object[] bfFkIndUpis = {"F.sifIndUpis"};
		Object[] bfPkIndUpis = {"F.sifIndUpis"};
		Object[] bfFkSmjer = {"F.sifVU", "F.sifSmjer"};
		Object[] bfPkSmjer = {"F.sifVU", "F.sifSmjer"};

		// Each target gets a "Lookup free" binding to its single-record frame and a "Lookup grid"
		// binding to its list frame. Both use the same key arrays, so a value picked in either
		// view fills the same form fields.
		bindLookup("Lookup free", TEMELJFINSTUDIJ_TITLE, TEMELJFINSTUDIJ_NAME, TEMELJFINSTUDIJ_MENU, 
				TEMELJFINSTUDIJ_CLASS, deltaIPISVUForm, bfFkTemeljFinStudij, bfPkTemeljFinStudij);
		bindLookup("Lookup grid", TEMELJFINSTUDIJ_LISTA_TITLE, TEMELJFINSTUDIJ_LISTA_NAME, TEMELJFINSTUDIJ_LISTA_MENU,
				TEMELJFINSTUDIJ_LISTA_CLASS, deltaIPISVUForm, bfFkTemeljFinStudij, bfPkTemeljFinStudij);
		
		bindLookup("Lookup free", CENTARVU_TITLE, CENTARVU_NAME, CENTARVU_MENU, 
				CENTARVU_CLASS, deltaIPISVUForm, bfFkCentarVU, bfPkCentarVU);
		bindLookup("Lookup grid", CENTARVU_LISTA_TITLE, CENTARVU_LISTA_NAME, CENTARVU_LISTA_MENU,
				CENTARVU_LISTA_CLASS, deltaIPISVUForm, bfFkCentarVU, bfPkCentarVU);
		
		bindLookup("Lookup free", INDUPIS_TITLE, INDUPIS_NAME, INDUPIS_MENU, 
				INDUPIS_CLASS, deltaIPISVUForm, bfFkIndUpis, bfPkIndUpis);
		bindLookup("Lookup grid", INDUPIS_LISTA_TITLE, INDUPIS_LISTA_NAME, INDUPIS_LISTA_MENU,
				INDUPIS_LISTA_CLASS, deltaIPISVUForm, bfFkIndUpis, bfPkIndUpis);
		
		bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, 
				SMJER_CLASS, deltaIPISVUForm, bfFkSmjer, bfPkSmjer);
		bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU,
				SMJER_LISTA_CLASS, deltaIPISVUForm, bfFkSmjer, bfPkSmjer);
	}
}
