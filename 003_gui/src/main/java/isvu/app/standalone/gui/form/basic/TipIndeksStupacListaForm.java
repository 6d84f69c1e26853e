/*
 * Shows TipIndeksStupacWrapper records as a grid, with the same bound members, labels and name
 * keys as the single-record form but with no layout newline calls. The constructor follows the
 * same order: wrapper, then fields, then addToForm. Unlike the single-record form,
 * setDefaultWrapper here also sets fetch fields, listing the main wrapper and the nested tipIndeks
 * wrapper that most columns read from.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TipIndeksStupacWrapper;

@SuppressWarnings("serial")
public class TipIndeksStupacListaForm extends GridForm {
	
	/**
	 * This stays null until setDefaultWrapper runs, and setDefaultFormFields dereferences it, so
	 * the wrapper step must come first.
	 */
	protected TipIndeksStupacWrapper tipIndeksStupac;
	
	public TipIndeksStupacListaForm(final FormFrame formFrame) {
		super(formFrame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		// The assignment inside the argument runs first, so setWrapper and the fetch-field array
		// below both receive the same instance that this field holds.
		setWrapper(tipIndeksStupac = new TipIndeksStupacWrapper());
		tipIndeksStupac.setDefaultOrderBy();
		// Lists the wrapper and its nested tipIndeks, the two objects whose members the columns
		// below are bound to. Only oznTipIndeks, rbrStupac and colWidth come from the main
		// wrapper.
		setFetchFields(new Object[] {
				tipIndeksStupac,
				tipIndeksStupac.tipIndeks
		});
		
	}
	
	/**
	 * Each column is a TextFormField registered with addFormField against one member. No
	 * ImageFormField is added here, so izgledTipIndeks, which the single-record form binds, has no
	 * column in the grid.
	 */
	public void setDefaultFormFields() {
		
		final FormField oznTipIndeksFF = 
			new TextFormField("F.oznTipIndeks",	"Oznaka tipa indeksa",
					"", 3, this);
		addFormField(oznTipIndeksFF, tipIndeksStupac.oznTipIndeks);
		
		final FormField tipIndeksOpisTipIndeksFF = 
			new TextFormField("F.tipIndeksOpisTipIndeks",	"Opis tipa indeksa",
					"", 30, this);
		addFormField(tipIndeksOpisTipIndeksFF, tipIndeksStupac.tipIndeks.opisTipIndeks);
		
		// The numeric arguments and unit suffixes match the single-record form field for field,
		// for example 4 with "mm" for row height and 3 with "pixela" for the page margins.
		final FormField tipIndeksCellHeightFF = 
			new TextFormField("F.tipIndeksCellHeight",	"Visina retka",
					"mm", 4, this);
		addFormField(tipIndeksCellHeightFF, tipIndeksStupac.tipIndeks.cellHeight);
		
		final FormField tipIndeksNumRowsFF = 
			new TextFormField("F.tipIndeksNumRows",	"Broj redaka",
					"", 2, this);
		addFormField(tipIndeksNumRowsFF, tipIndeksStupac.tipIndeks.numRows);
		
		final FormField tipIndeksPageTopMargFF = 
			new TextFormField("F.tipIndeksPageTopMarg",	"Gornja margina stranice",
					"pixela", 3, this);
		addFormField(tipIndeksPageTopMargFF, tipIndeksStupac.tipIndeks.pageTopMarg);
		
		final FormField tipIndeksPageLeftMargFF = 
			new TextFormField("F.tipIndeksPageLeftMarg",	"Lijeva margina stranice",
					"pixela", 3, this);
		addFormField(tipIndeksPageLeftMargFF, tipIndeksStupac.tipIndeks.pageLeftMarg);
		
		final FormField tipIndeksPageHgapFF = 
			new TextFormField("F.tipIndeksPageHgap",	"Horizontalni razmak naljepnica",
					"pixela", 3, this);
		addFormField(tipIndeksPageHgapFF, tipIndeksStupac.tipIndeks.pageHgap);
		
		final FormField tipIndeksPageVgapFF = 
			new TextFormField("F.tipIndeksPageVgap",	"Vertikalni razmak naljepnica",
					"pixela", 3, this);
		addFormField(tipIndeksPageVgapFF, tipIndeksStupac.tipIndeks.pageVgap);
		
		final FormField tipIndeksPageOuterMargFF = 
			new TextFormField("F.tipIndeksPageOuterMarg",	"Vanjske margine stranice",
					"pixela", 3, this);
		addFormField(tipIndeksPageOuterMargFF, tipIndeksStupac.tipIndeks.pageOuterMarg);
		
		final FormField tipIndeksCellXmargFF = 
			new TextFormField("F.tipIndeksCellXmarg",	"Lijeva margina ćelije",
					"pixela", 2, this);
		addFormField(tipIndeksCellXmargFF, tipIndeksStupac.tipIndeks.cellXmarg);
		
		final FormField tipIndeksCellYmargFF = 
			new TextFormField("F.tipIndeksCellYmarg",	"Desna margina ćelije",
					"pixela", 2, this);
		addFormField(tipIndeksCellYmargFF, tipIndeksStupac.tipIndeks.cellYmarg);
		
		final FormField tipIndeksNositeljXmargFF = 
			new TextFormField("F.tipIndeksNositeljXmarg",	"Margina ćelije za nositelja",
					"pixela", 2, this);
		addFormField(tipIndeksNositeljXmargFF, tipIndeksStupac.tipIndeks.nositeljXmarg);
		
		final FormField tipIndeksNositeljFontNameFF = 
			new TextFormField("F.tipIndeksNositeljFontName",	"Naziv fonta za nositelje",
					"", 24, this);
		addFormField(tipIndeksNositeljFontNameFF, tipIndeksStupac.tipIndeks.nositeljFontName);
		
		final FormField tipIndeksNositeljFontSizeFF = 
			new TextFormField("F.tipIndeksNositeljFontSize",	"Veličina fonta za nositelje",
					"pixela", 2, this);
		addFormField(tipIndeksNositeljFontSizeFF, tipIndeksStupac.tipIndeks.nositeljFontSize);
		
		final FormField tipIndeksOptEctsFontNameFF = 
			new TextFormField("F.tipIndeksOptEctsFontName",	"Naziv fonta za opterećenje/ECTS",
					"", 24, this);
		addFormField(tipIndeksOptEctsFontNameFF, tipIndeksStupac.tipIndeks.optEctsFontName);
		
		final FormField tipIndeksOptEctsFontSizeFF = 
			new TextFormField("F.tipIndeksOptEctsFontSize",	"Veličina fonta za opterećenje/ECTS",
					"pixela", 2, this);
		addFormField(tipIndeksOptEctsFontSizeFF, tipIndeksStupac.tipIndeks.optEctsFontSize);
		
		final FormField tipIndeksStudFontNameFF = 
			new TextFormField("F.tipIndeksStudFontName",	"Naziv fonta za studenta",
					"", 24, this);
		addFormField(tipIndeksStudFontNameFF, tipIndeksStupac.tipIndeks.studFontName);
		
		final FormField tipIndeksStudFontSizeFF = 
			new TextFormField("F.tipIndeksStudFontSize", "Veličina fonta za studenta",
					"pixela", 2, this);
		addFormField(tipIndeksStudFontSizeFF, tipIndeksStupac.tipIndeks.studFontSize);

		final FormField tipIndeksNaslovFontNameFF = 
			new TextFormField("F.tipIndeksNaslovFontName", "Naziv fonta za naslov",
					"", 24, this);
		addFormField(tipIndeksNaslovFontNameFF, tipIndeksStupac.tipIndeks.naslovFontName);
		
		final FormField tipIndeksNaslovFontSizeFF = 
			new TextFormField("F.tipIndeksNaslovFontSize", "Veličina fonta za naslov",
					"pixela", 2, this);
		addFormField(tipIndeksNaslovFontSizeFF, tipIndeksStupac.tipIndeks.naslovFontSize);
		
		
		// The last two columns read members of tipIndeksStupac itself rather than of tipIndeks,
		// and colWidth is labelled in mm.
		final FormField rbrStupacFF = 
			new TextFormField("F.rbrStupac", "Redni broj stupca", "", 2, this);
		addFormField(rbrStupacFF, tipIndeksStupac.rbrStupac);
		
		final FormField colWidthFF = 
			new TextFormField("F.colWidth", "Širina stupca", "mm", 4, this);
		addFormField(colWidthFF, tipIndeksStupac.colWidth);
		
		
	}
	

}
