/*
 * Single-form frame that registers one form, binds its own list frame, and adds a free and a grid
 * lookup for the type field. Both lookups use F.sifTipKategorijaObveze as the FK, PK and sensitive
 * field, so either one maps that single field on the form.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.KategorijaObvezeForm;

public class KategorijaObvezeFrame extends ClassicFormFrame{
	
	/**
	 * Name, title and class of the list frame passed to bindList in init.
	 */
	public static final String KATEGORIJAOBVEZE_LISTA_NAME = "kategorijaObveze_lista";
	public static final String KATEGORIJAOBVEZE_LISTA_TITLE = "Lista - Kategorija obveze";
	public static final String KATEGORIJAOBVEZE_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezeListaFrame";

	/**
	 * Descriptors for the free and grid type lookups; the MENU string is passed as the fourth
	 * bindLookup argument.
	 */
	public static final String TIPKATEGORIJAOBVEZE_NAME = "tipKategorijaObveze";
	public static final String TIPKATEGORIJAOBVEZE_TITLE = "Tip kategorija obveze";
	public static final String TIPKATEGORIJAOBVEZE_MENU = "Tip kategorija obveze";
	public static final String TIPKATEGORIJAOBVEZE_CLASS = "isvu.app.standalone.gui.frame.katalog.TipKategorijaObvezeFrame";
	public static final String TIPKATEGORIJAOBVEZE_LISTA_NAME = "tipKategorijaObveze_lista";
	public static final String TIPKATEGORIJAOBVEZE_LISTA_TITLE = "Lista - Tip kategorija obveze";
	public static final String TIPKATEGORIJAOBVEZE_LISTA_MENU = "Lista - Tip kategorija obveze";
	public static final String TIPKATEGORIJAOBVEZE_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.TipKategorijaObvezeListaFrame";
	
	protected KategorijaObvezeForm kategorijaObvezeForm;
	
	@Override
	protected void init() {
		// The form is registered and then added as the frame's only component, before any list or
		// lookup is bound to it.
		kategorijaObvezeForm = new KategorijaObvezeForm(this);
		addForm(kategorijaObvezeForm);
		addFrameComponent(kategorijaObvezeForm);
		
		this.bindList(KATEGORIJAOBVEZE_LISTA_NAME, KATEGORIJAOBVEZE_LISTA_TITLE, KATEGORIJAOBVEZE_LISTA_CLASS);
		
		// The FK and PK arrays hold the same field, and the FK array is also reused as the third,
		// sensitive array in both lookups.
		Object []bfFkTipKategorijeObveze= new Object [] {"F.sifTipKategorijaObveze"};
		Object []bfPkTipKategorijeObveze= new Object [] {"F.sifTipKategorijaObveze"};
		
		this.bindLookup("Lookup free", TIPKATEGORIJAOBVEZE_TITLE, TIPKATEGORIJAOBVEZE_NAME, TIPKATEGORIJAOBVEZE_MENU,
				TIPKATEGORIJAOBVEZE_CLASS, kategorijaObvezeForm, bfFkTipKategorijeObveze, bfPkTipKategorijeObveze,
				bfFkTipKategorijeObveze);
		this.bindLookup("Lookup grid", TIPKATEGORIJAOBVEZE_LISTA_TITLE, TIPKATEGORIJAOBVEZE_LISTA_NAME,
				TIPKATEGORIJAOBVEZE_LISTA_MENU, TIPKATEGORIJAOBVEZE_LISTA_CLASS,
				kategorijaObvezeForm, bfFkTipKategorijeObveze, bfPkTipKategorijeObveze, bfFkTipKategorijeObveze);
	}		

}
