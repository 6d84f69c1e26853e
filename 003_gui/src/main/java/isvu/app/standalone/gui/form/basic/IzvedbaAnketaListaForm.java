/*
 * Lists IzvedbaAnketa rows in a grid with the same eight field keys and bindings as
 * IzvedbaAnketaForm, without the XML text area and the layout newlines. setDefaultWrapper creates
 * and orders the wrapper and declares what to fetch, and setDefaultFormFields then binds one
 * column per value. The constructor keeps that order because every binding reads the izvedbaAnketa
 * field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IzvedbaAnketaWrapper;

/**
 * Forma IzvedbaAnketaLista.
 *
 */
@SuppressWarnings("serial")
public class IzvedbaAnketaListaForm extends GridForm {
	
	protected IzvedbaAnketaWrapper izvedbaAnketa;
	
	/**
	 * Konstruktor.
	 * @param frame 
	 */
	public IzvedbaAnketaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
		setWrapper(izvedbaAnketa = new IzvedbaAnketaWrapper());
		izvedbaAnketa.setDefaultOrderBy();
		
	
		// The fetch list names the wrapper itself plus its nested anketa and rbrElUstNast
		// wrappers, which are the three objects the grid columns below are bound to.
		Object[] itemsToFetch = {
				izvedbaAnketa,  
				izvedbaAnketa.anketa,
				izvedbaAnketa.rbrElUstNast
		};
		
		setFetchFields(itemsToFetch);
	}

	@Override
	public void setDefaultFormFields() {
		// sifra ankete
		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "\u0160ifra ankete", "", 4, this);
		addFormField(sifAnketaFF, izvedbaAnketa.sifAnketa);
		// vrsta ispitanika
		FormField anketaVrIspitanikFF = new TextFormField("F.anketaVrIspitanik", "Vrsta ispitanika", "", 2, this);
		// This and the next two columns come from the nested anketa wrapper, the second entry in
		// the fetch list.
		addFormField(anketaVrIspitanikFF, izvedbaAnketa.anketa.vrIspitanik);
		// grupa ispitanika
		FormField anketaGrupaIspitanikFF = new TextFormField("F.anketaGrupaIspitanik", "Grupa ispitanika", "", 2, this);
		addFormField(anketaGrupaIspitanikFF, izvedbaAnketa.anketa.grupaIspitanik);
		// anonimna anketa
		FormField anketaAnonimnaFF = new TextFormField("F.anketaAnonimna", "Anketa anonimna", "", 2, this);
		addFormField(anketaAnonimnaFF, izvedbaAnketa.anketa.anonimna);
		// akademska godina
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 2, this);
		addFormField(akGodinaFF, izvedbaAnketa.akGodina);
		// oznaka elementa ustroja nastave
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave", "", 2, this);
		addFormField(oznElUstNastFF, izvedbaAnketa.oznElUstNast);
		// redni broj elementa ustroja nastave
		FormField rbrElustNastFF = new TextFormField("F.rbrElustNast", "Redni broj elementa ustroja nastave", "", 2, this);
		addFormField(rbrElustNastFF, izvedbaAnketa.rbrElustNast);
		// naziv elementa ustroja nastave
		FormField rbrElUstNastNazRbrElUstNastFF = new TextFormField("F.rbrElUstNastNazRbrElUstNast", "", "", 30, this);
		// This column reads from the nested rbrElUstNast wrapper, the third entry in the fetch
		// list.
		addFormField(rbrElUstNastNazRbrElUstNastFF, izvedbaAnketa.rbrElUstNast.nazRbrElUstNast);

	}
}
