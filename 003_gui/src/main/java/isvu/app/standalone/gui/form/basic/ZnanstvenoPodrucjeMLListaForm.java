/*
 * Builds a list-style form over the same science-area rows, with one labelled column per field.
 * The columns are code, mark, default-language name, parent code, mark and name, validity range
 * and kind, then one name column per further language. setDefaultWrapper registers the row wrapper
 * and its nested parent-area and kind wrappers as fetch fields, and the parent and kind columns
 * read from those. Multilingual fields are taken from the inherited ffieldsML list by index and
 * matched to the wrapper's getWfieldsML list.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.basic.ZnanstvenoPodrucjeMLWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.util.List;

public class ZnanstvenoPodrucjeMLListaForm extends MLListaForm {
	
	/**
	 * Row wrapper created in setDefaultWrapper; it must exist before setDefaultFormFields binds
	 * columns to its members.
	 */
	protected ZnanstvenoPodrucjeMLWrapper znanstvenoPodrucje;
	
	public ZnanstvenoPodrucjeMLListaForm(FormFrame parent) {
		super(parent);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(znanstvenoPodrucje=new ZnanstvenoPodrucjeMLWrapper());
		// The nested wrappers are listed because later columns bind to members of
		// znanstvenoPodrucje.znanstvenoPodrucje and znanstvenoPodrucje.vrZnanstvenoPodrucje.
		setFetchFields(new Object[] {
				znanstvenoPodrucje,
				znanstvenoPodrucje.znanstvenoPodrucje,
				znanstvenoPodrucje.vrZnanstvenoPodrucje
		});
		znanstvenoPodrucje.setOrderBy(new WrapperField[] {
			znanstvenoPodrucje.vrijediDo, znanstvenoPodrucje.oznZnanstvenoPodrucje
		});
	}

	public void setDefaultFormFields() {
		setDefaultFormFieldLength(45);
		// Names nazZnanstvenoPodrucje as the only multilingual column; ffieldsML is read
		// afterwards, so this call comes first.
		definirajMLListe(new String[] {
				"nazZnanstvenoPodrucje",
		});
		
		//sifZnanstvenoPodrucje
		FormField sifZnanstvenoPodrucjeFF = 
			new TextFormField(
					"F.sifZnanstvenoPodrucje",
					"Šifra znanstvenog područja",
					"",
					5,
					this
			);
    	addFormField(sifZnanstvenoPodrucjeFF, znanstvenoPodrucje.sifZnanstvenoPodrucje);
		//oznZnanstvenoPodrucje
		FormField oznZnanstvenoPodrucjeFF = 
			new TextFormField(
					"F.oznZnanstvenoPodrucje",
					"Oznaka znanstvenog područja",
					"",
					9,
					this
			);
    	addFormField(oznZnanstvenoPodrucjeFF, znanstvenoPodrucje.oznZnanstvenoPodrucje);
    	//nazZnanstvenoPodrucje - default jezik
    	List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
    	// Entry 0 is the default-language name and gets its own label, since each column is
    	// labelled separately instead of sharing a row.
    	FormField defaultLangFF = (FormField)ffieldsML.get(0);
    	WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
    	defaultLangFF.getPreLabel().setText("Naziv");
    	addFormField(defaultLangFF, defaultLangWf);
    	//sifNadZnanstvenoPodrucje
		FormField sifNadZnanstvenoPodrucjeFF = 
			new TextFormField(
					"F.sifNadZnanstvenoPodrucje",
					"Šifra nadređenog znanstvenog područja",
					"",
					5,
					this
			);
    	// These three columns describe the parent area; the mark and name come through the nested
    	// parent-area wrapper, not the row's own columns.
    	addFormField(sifNadZnanstvenoPodrucjeFF, znanstvenoPodrucje.sifNadZnanstvenoPodrucje);
    	//znanstvenoPodrucjeOznZnanstvenoPodrucje
		FormField znanstvenoPodrucjeOznZnanstvenoPodrucjeFF = 
			new TextFormField(
					"F.znanstvenoPodrucjeOznZnanstvenoPodrucje",
					"Oznaka nadređenog znanstvenog područja",
					"",
					9,
					this
			);
    	addFormField(
    			znanstvenoPodrucjeOznZnanstvenoPodrucjeFF,
    			znanstvenoPodrucje.znanstvenoPodrucje.oznZnanstvenoPodrucje
    	);
    	//znanstvenoPodrucjeNazZnanstvenoPodrucje
		FormField znanstvenoPodrucjeNazZnanstvenoPodrucjeFF = 
			new TextFormField(
					"F.znanstvenoPodrucjeNazZnanstvenoPodrucje",
					"Naziv nadređenog znanstvenog područja",
					"",
					40,
					this
			);
    	addFormField(
    			znanstvenoPodrucjeNazZnanstvenoPodrucjeFF,
    			znanstvenoPodrucje.znanstvenoPodrucje.nazZnanstvenoPodrucje
    	);
		//vrijediOd
		FormField vrijediOdFF = 
			new TextFormField(
					"F.vrijediOd",
					"Znanstveno područje vrijedi od",
					"",
					8,
					this
			);
    	addFormField(vrijediOdFF, znanstvenoPodrucje.vrijediOd);
		//vrijediDo
		FormField vrijediDoFF = 
			new TextFormField(
					"F.vrijediDo",
					"Znanstveno područje vrijedi do",
					"",
					8,
					this
			);
    	addFormField(vrijediDoFF, znanstvenoPodrucje.vrijediDo);
    	//sifVrZnanstvenoPodrucje
		ComboBoxFormField sifVrZnanstvenoPodrucjeFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
				"F.sifVrZnanstvenoPodrucje",
				"Vrsta znanstvenog područja",
				"",
				6,
				znanstvenoPodrucje.vrZnanstvenoPodrucje.sifVrZnanstvenoPodrucje,
				znanstvenoPodrucje.vrZnanstvenoPodrucje.nazVrZnanstvenoPodrucje,
				false,
				true,
				new WrapperField[] {znanstvenoPodrucje.vrZnanstvenoPodrucje.sifVrZnanstvenoPodrucje},
				new String[] {"ASC"},
				null,
				this
		);
    	// The combo shows kinds by code and name, sorted by code ascending, and writes the chosen
    	// code to the row's sifVrZnanstvenoPodrucje.
    	addFormField(sifVrZnanstvenoPodrucjeFF, znanstvenoPodrucje.sifVrZnanstvenoPodrucje);
    	//nazZnanstvenoPodrucje - ostali jezici
    	for (int i = 1; i < ffieldsML.size(); i++){
    		// Starting at 1 skips the default-language column already placed; ffieldsML and
    		// wfieldsML are indexed together.
    		FormField otherLangFF = (FormField)ffieldsML.get(i);
    		// Rewrites the existing label in place: a label reading X becomes Naziv-X, so the
    		// language columns read as variants of Naziv.
    		otherLangFF.getPreLabel().setText("Naziv-"+otherLangFF.getPreLabel().getText());
    		WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
    		addFormField(otherLangFF, otherLangWf);
    	}
	}

}
