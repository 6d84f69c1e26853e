/*
 * Builds an edit-style form for science-area rows that have a multilingual name. The constructor
 * creates the row wrapper, binds text fields, a catalog combo box and the per-language name fields
 * to its columns, then calls addToForm. Fields are laid out row by row: code, mark and
 * default-language name; then parent-area code, mark and name; then validity range and kind; then
 * a heading; then one row per further language. Multilingual fields come from the inherited
 * ffieldsML list, paired by index with the wrapper's getWfieldsML list, and
 * isActionPermittedLookup refuses the insert, delete and update actions.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.basic.ZnanstvenoPodrucjeMLWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.util.List;

public class ZnanstvenoPodrucjeMLForm extends MLForm {
	
	/**
	 * Row wrapper that every field in setDefaultFormFields binds to, directly or through its
	 * nested parent-area and kind wrappers.
	 */
	protected ZnanstvenoPodrucjeMLWrapper znanstvenoPodrucje;
	
	public ZnanstvenoPodrucjeMLForm(FormFrame parent) {
		super(parent);
		// Order matters: the wrapper must exist before fields bind to its members, and addToForm
		// runs only after every field is registered.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(znanstvenoPodrucje=new ZnanstvenoPodrucjeMLWrapper());
		// Rows sort by vrijediDo first, then by oznZnanstvenoPodrucje among rows with equal end
		// dates.
		znanstvenoPodrucje.setOrderBy(new WrapperField[] {
			znanstvenoPodrucje.vrijediDo, znanstvenoPodrucje.oznZnanstvenoPodrucje
		});
	}

	public void setDefaultFormFields() {
		setDefaultFormFieldLengths(new int[]{45});
		// ffieldsML is read further down with no other setup, so this call has to come before any
		// use of it.
		definirajMLListe();
		//sifZnanstvenoPodrucje
		FormField sifZnanstvenoPodrucjeFF = 
			new TextFormField(
					"F.sifZnanstvenoPodrucje",
					"Znanstveno područje",
					"",
					5,
					this
			);
    	addFormField(sifZnanstvenoPodrucjeFF, znanstvenoPodrucje.sifZnanstvenoPodrucje);
    	sifZnanstvenoPodrucjeFF.setDefaultToolTip("Šifra");
    	//oznZnanstvenoPodrucje
		FormField oznZnanstvenoPodrucjeFF = 
			new TextFormField(
					"F.oznZnanstvenoPodrucje",
					"",
					"",
					9,
					this
			);
    	addFormField(oznZnanstvenoPodrucjeFF, znanstvenoPodrucje.oznZnanstvenoPodrucje);
    	oznZnanstvenoPodrucjeFF.setDefaultToolTip("Oznaka");
    	//nazZnanstvenoPodrucje - default jezik
    	List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
    	FormField defaultLangFF = (FormField)ffieldsML.get(0);
    	WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
    	// Label is blanked because this field sits on the first row after the code field, whose
    	// label already names the row.
    	defaultLangFF.getPreLabel().setText("");
    	addFormField(defaultLangFF, defaultLangWf);
    	// Input, update and query are switched on explicitly for the multilingual field, which the
    	// plain text fields above do not do.
    	defaultLangFF.setInputEnabled(true);
    	defaultLangFF.setUpdateEnabled(true);
    	defaultLangFF.setQueryEnabled(true);
    	defaultLangFF.setDefaultToolTip("Naziv");
    	
    	simpleLayoutAddNewline();
    	
		//sifNadZnanstvenoPodrucje
		FormField sifNadZnanstvenoPodrucjeFF = 
			new TextFormField(
					"F.sifNadZnanstvenoPodrucje",
					"Nadređeno znanstveno područje",
					"",
					5,
					this
			);
    	addFormField(sifNadZnanstvenoPodrucjeFF, znanstvenoPodrucje.sifNadZnanstvenoPodrucje);
    	sifNadZnanstvenoPodrucjeFF.setDefaultToolTip("Šifra");
    	//znanstvenoPodrucjeOznZnanstvenoPodrucje
		FormField znanstvenoPodrucjeOznZnanstvenoPodrucjeFF = 
			new TextFormField(
					"F.znanstvenoPodrucjeOznZnanstvenoPodrucje",
					"",
					"",
					9,
					this
			);
    	// Bound to the nested parent-area wrapper, so this field and the next show the parent's
    	// mark and name rather than the row's own.
    	addFormField(
    			znanstvenoPodrucjeOznZnanstvenoPodrucjeFF,
    			znanstvenoPodrucje.znanstvenoPodrucje.oznZnanstvenoPodrucje
    	);
    	znanstvenoPodrucjeOznZnanstvenoPodrucjeFF.setDefaultToolTip("Oznaka");
    	//znanstvenoPodrucjeNazZnanstvenoPodrucje
		FormField znanstvenoPodrucjeNazZnanstvenoPodrucjeFF = 
			new TextFormField(
					"F.znanstvenoPodrucjeNazZnanstvenoPodrucje",
					"",
					"",
					40,
					this
			);
    	addFormField(
    			znanstvenoPodrucjeNazZnanstvenoPodrucjeFF,
    			znanstvenoPodrucje.znanstvenoPodrucje.nazZnanstvenoPodrucje
    	);
    	znanstvenoPodrucjeNazZnanstvenoPodrucjeFF.setDefaultToolTip("Naziv");

    	simpleLayoutAddNewline();
    	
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
					"do",
					"",
					8,
					this
			);
    	addFormField(vrijediDoFF, znanstvenoPodrucje.vrijediDo);   	
    	simpleLayoutAddSpaces(10);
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
    	// The combo lists kinds by code and name, sorted by code ascending, but stores the chosen
    	// code in the row's own sifVrZnanstvenoPodrucje column.
    	addFormField(sifVrZnanstvenoPodrucjeFF, znanstvenoPodrucje.sifVrZnanstvenoPodrucje);

    	
    	simpleLayoutAddNewline();
    	// Heading row for the other languages: a line, the title, then another line, placed by the
    	// numeric arguments.
    	addGraphicLine(4,2,20);
    	dodajNaslovOstalihJezika(
    			4,23,42,
    			"Naziv na ostalim jezicima"
        );
    	addGraphicLine(4,48,26);
    	simpleLayoutAddNewline();
    	
    	//nazZnanstvenoPodrucje - ostali jezici
    	for (int i = 1; i < ffieldsML.size(); i++){
    		// The loop starts at 1 because entry 0 is already on the first row; each further
    		// language gets its own row, so three languages add two rows here.
    		FormField otherLangFF = (FormField)ffieldsML.get(i);
    		WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
    		addFormField(otherLangFF, otherLangWf);
        	otherLangFF.setInputEnabled(true);
        	otherLangFF.setUpdateEnabled(true);
        	otherLangFF.setQueryEnabled(true);
        	simpleLayoutAddNewline();
    	}
	}
	
	/**
	 * Refuses the three actions whose labels match exactly, key hint in parentheses included; any
	 * other label goes to the parent check.
	 */
	@Override
	protected boolean isActionPermittedLookup(String action){
		if (action.equals("Unesi (F8)")
				|| action.equals("Obriši (F3)") 
				|| action.equals("Izmijeni (F9)")
		){
			return false;
		}else{
			return super.isActionPermittedLookup(action);
		}
	}

}
