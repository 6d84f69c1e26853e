/*
 * Single-form frame for message templates used when delivering final documents, with a list node
 * and a document-type lookup. The lookup is bound twice, as a free form and as a grid list, and
 * both match the form's F.sifVrDokum against the same field in the document-type frames.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.PredlozakPorukaZavDokumForm;

public class PredlozakPorukaZavDokumFrame extends ClassicFormFrame {

	//  Nodovi
	public static final String PREDLOZAKPORUKAZAVDOKUM_LISTA_NAME = "predlozakPorukaZavDokum_lista";
	public static final String PREDLOZAKPORUKAZAVDOKUM_LISTA_TITLE = "Lista-Predložak poruke za isporuku završnih dokumenata";
	public static final String PREDLOZAKPORUKAZAVDOKUM_LISTA_CLASS = "isvu.app.standalone.gui.frame.koordinator.PredlozakPorukaZavDokumListaFrame";
	
  public static final String VRDOKUM_NAME="vrDokum";
  public static final String VRDOKUM_TITLE="Vrsta dokumenta";
  public static final String VRDOKUM_MENU="Vrsta dokumenta";
  public static final String VRDOKUM_CLASS="isvu.app.standalone.gui.frame.basic.VrDokumFrame";

  public static final String VRDOKUM_LISTA_NAME="vrDokum_lista";
  public static final String VRDOKUM_LISTA_TITLE="Lista-Vrsta dokumenta";
  public static final String VRDOKUM_LISTA_MENU="Lista-Vrsta dokumenta";
  public static final String VRDOKUM_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.VrDokumListaFrame";

	//  Forme
	protected PredlozakPorukaZavDokumForm predlozakPorukaZavDokum;

  //  Metode

	protected void init(){

		predlozakPorukaZavDokum = new PredlozakPorukaZavDokumForm(this);

		addForm(predlozakPorukaZavDokum);
		addFrameComponent(predlozakPorukaZavDokum);

    // The list node opens PredlozakPorukaZavDokumListaFrame under its Lista- title.
    bindList(PREDLOZAKPORUKAZAVDOKUM_LISTA_NAME,PREDLOZAKPORUKAZAVDOKUM_LISTA_TITLE,PREDLOZAKPORUKAZAVDOKUM_LISTA_CLASS);

    Object[] bfFkVrDokum={"F.sifVrDokum"};
    Object[] bfPkVrDokum={"F.sifVrDokum"};
    // Both bindings share one pair of key arrays, so renaming the key field means changing only
    // these two arrays.
    bindLookup("Lookup free", VRDOKUM_TITLE, VRDOKUM_NAME, VRDOKUM_MENU, VRDOKUM_CLASS,
                         predlozakPorukaZavDokum, bfFkVrDokum, bfPkVrDokum);
    bindLookup("Lookup grid", VRDOKUM_LISTA_TITLE, VRDOKUM_LISTA_NAME, VRDOKUM_LISTA_MENU, VRDOKUM_LISTA_CLASS,
                         predlozakPorukaZavDokum, bfFkVrDokum, bfPkVrDokum);
	}

}
