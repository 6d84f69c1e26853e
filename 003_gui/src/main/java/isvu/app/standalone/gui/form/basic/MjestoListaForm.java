/*
 * Sets up a grid listing mjesto rows: the constructor first installs a MjestoWrapper with its sort
 * order and fetch list, then binds six text columns, then calls addToForm. Four columns read
 * fields of mjesto itself, while nazDrzava and nazZupanija are read through its drzava and
 * zupanija sub-wrappers, which is why both sub-wrappers are named in the fetch list beside mjesto.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.MjestoWrapper;

public class MjestoListaForm extends GridForm {

/* Wrapperi
 * --------------------------------------------------- */
	protected MjestoWrapper mjesto;

/* Konstruktor
 * --------------------------------------------------- */
	public MjestoListaForm (FormFrame frame) {
		super(frame);
		// Must run before setDefaultFormFields, which dereferences the mjesto field assigned here;
		// the reverse order would throw a NullPointerException.
		setDefaultWrapper(); 
		setDefaultFormFields();
		addToForm();
	}
	
/* setDefaultWrapper
 * --------------------------------------------------- */
	public void setDefaultWrapper() { 
		setWrapper(mjesto = new MjestoWrapper());
		// Grid rows sort by oznDrzava first, so all places of one drzava appear together, then by
		// nazMjesto, with postOzn deciding only between equal names.
		wrapper.setOrderBy(
			new WrapperField[] { 
				mjesto.oznDrzava, 
				mjesto.nazMjesto, 
				mjesto.postOzn
			}
		);
		setFetchFields(new Object [] {
			mjesto,
			mjesto.drzava,
			mjesto.zupanija
		});
	}

/* setDefaultFormFields
 * --------------------------------------------------- */
	public void setDefaultFormFields() {

/* Glavni dio
 * ....................................................... */
		FormField oznDrzavaFF = new TextFormField ("F.oznDrzava", "Oznaka države", "", 15, this);
		addFormField(oznDrzavaFF, mjesto.oznDrzava);
	
		FormField drzavaNazDrzavaFF = new TextFormField ("F.drzavaNazDrzava", "Naziv države", "", 25, this);
		addFormField(drzavaNazDrzavaFF, mjesto.drzava.nazDrzava);

		FormField postOznFF = new TextFormField ("F.postOzn", "Poštanski broj", "", 15, this);
		addFormField(postOznFF, mjesto.postOzn);
		
		FormField nazMjestoFF = new TextFormField ("F.nazMjesto", "Naziv mjesta", "", 30, this);
		addFormField(nazMjestoFF, mjesto.nazMjesto);
	
		FormField sifZupanijaFF = new TextFormField ("F.sifZupanija", "Šifra županije", "", 15, this);
		addFormField(sifZupanijaFF, mjesto.sifZupanija);
 
		FormField zupanijaNazZupanijaFF = new TextFormField ("F.zupanijaNazZupanija", "Naziv županije", "", 30, this);
		addFormField(zupanijaNazZupanijaFF, mjesto.zupanija.nazZupanija);
 	}
}
