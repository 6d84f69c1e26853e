/*
 * Builds a form frame around PonudaIzbGrupaMLForm. init creates and registers the form, binds its
 * list frame, and then adds a free and a grid lookup for each of two targets: the PonudaIzbGrupa
 * frames and the Jezik frames. Each lookup is keyed by arrays that name fields of
 * ponudaIzbGrupaMLForm.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PonudaIzbGrupaMLForm;

public class PonudaIzbGrupaMLFrame extends ClassicFormFrame {

	public final static String PONUDAIZBGRUPAML_LISTA_NAME = "ponudaIzbGrupaML_lista";
	public final static String PONUDAIZBGRUPAML_LISTA_TITLE = "Lista-Višejezični opisi ponude za izborne grupe";
	public final static String PONUDAIZBGRUPAML_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PonudaIzbGrupaMLListaFrame";
	

public final static String PONUDAIZBGRUPA_NAME = "ponudaIzbGrupa";
/**
 * Titles and menu texts for both targets are empty or just the Lista- prefix, and init passes the
 * same values as literals to bindLookup.
 */
public final static String PONUDAIZBGRUPA_TITLE = "";
public final static String PONUDAIZBGRUPA_MENU = "";
public final static String PONUDAIZBGRUPA_CLASS = "isvu.app.standalone.gui.frame.basic.PonudaIzbGrupaFrame";

public final static String PONUDAIZBGRUPA_LISTA_NAME = "ponudaIzbGrupa_lista";
public final static String PONUDAIZBGRUPA_LISTA_TITLE = "Lista-";
public final static String PONUDAIZBGRUPA_LISTA_MENU = "Lista-";
public final static String PONUDAIZBGRUPA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PonudaIzbGrupaListaFrame";

public final static String JEZIK_NAME = "jezik";
public final static String JEZIK_TITLE = "";
public final static String JEZIK_MENU = "";
public final static String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";

public final static String JEZIK_LISTA_NAME = "jezik_lista";
public final static String JEZIK_LISTA_TITLE = "Lista-";
public final static String JEZIK_LISTA_MENU = "Lista-";
public final static String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";


	/**
	 * Created in init; every bindLookup call below names it as the form its key arrays refer to.
	 */
	protected PonudaIzbGrupaMLForm ponudaIzbGrupaMLForm;

	protected void init() {
		ponudaIzbGrupaMLForm = new PonudaIzbGrupaMLForm(this);
		addForm(ponudaIzbGrupaMLForm);
		this.addFrameComponent(ponudaIzbGrupaMLForm);

		this.bindList("ponudaIzbGrupaML_lista", "Lista-Višejezični opisi ponude za izborne grupe",
				"isvu.app.standalone.gui.frame.basic.PonudaIzbGrupaMLListaFrame");

		// Both sifIzbGrupa and sifNasProgSmjer go into each array under the same names. These are
		// the same two fields that PonudaIzbGrupaFrame uses as the key of a parent group.
		Object[] bfFkPonudaIzbGrupa = { "F.sifIzbGrupa", "F.sifNasProgSmjer" };
		Object[] bfPkPonudaIzbGrupa = { "F.sifIzbGrupa", "F.sifNasProgSmjer" };
		// A language is keyed on oznJezik alone, with the same name on both sides.
		Object[] bfFkJezik = { "F.oznJezik" };
		Object[] bfPkJezik = { "F.oznJezik" };

		// For each target, the free and grid bindings share one pair of key arrays.
		this
				.bindLookup("Lookup free", "",
						"ponudaIzbGrupa", "",
						"isvu.app.standalone.gui.frame.basic.PonudaIzbGrupaFrame",
						ponudaIzbGrupaMLForm, bfFkPonudaIzbGrupa, bfPkPonudaIzbGrupa);
		this
				.bindLookup("Lookup grid",
						"Lista-", "ponudaIzbGrupa_lista",
						"Lista-",
						"isvu.app.standalone.gui.frame.basic.PonudaIzbGrupaListaFrame",
						ponudaIzbGrupaMLForm, bfFkPonudaIzbGrupa, bfPkPonudaIzbGrupa);
		this
				.bindLookup("Lookup free", "",
						"jezik", "",
						"isvu.app.standalone.gui.frame.basic.JezikFrame",
						ponudaIzbGrupaMLForm, bfFkJezik, bfPkJezik);
		this
				.bindLookup("Lookup grid",
						"Lista-", "jezik_lista",
						"Lista-",
						"isvu.app.standalone.gui.frame.basic.JezikListaFrame",
						ponudaIzbGrupaMLForm, bfFkJezik, bfPkJezik);
	}

}
