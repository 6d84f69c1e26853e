/*
 * Builds a single-record edit form for a TipIndeksStupacWrapper, binding text inputs and one image
 * input to members of that wrapper and of its nested tipIndeks wrapper. The constructor runs three
 * steps in a fixed order: create the wrapper, create and bind the fields, then call addToForm. The
 * protected tipIndeksStupac field is the state these steps share, and the same instance is handed
 * to the base form through setWrapper. The first field and the last two read members of
 * tipIndeksStupac directly, and all the others read members of its nested tipIndeks.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TipIndeksStupacWrapper;

/**
 * Formular za TipIndeksStupac u osnovnim sifrarnicima.
 */
@SuppressWarnings("serial")
public class TipIndeksStupacForm extends FreeForm {
	
	/**
	 * Only setDefaultWrapper assigns this field, and it is null until then, so
	 * setDefaultFormFields would throw a NullPointerException on its first dereference if it ran
	 * earlier.
	 */
	protected TipIndeksStupacWrapper tipIndeksStupac;
	
	public TipIndeksStupacForm(final FormFrame formFrame) {
		super(formFrame);
		
		// The order matters: the field definitions read members of tipIndeksStupac, which exists
		// only after setDefaultWrapper, and addToForm runs after every field has been registered.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		// The assignment inside the argument runs before setWrapper, so the field and the base
		// form hold the same instance. Calling this method again replaces that instance, but
		// fields already added stay bound to members of the previous one.
		setWrapper(tipIndeksStupac = new TipIndeksStupacWrapper());
		tipIndeksStupac.setDefaultOrderBy();
	}
	
	/**
	 * Each field gets a name key, a label, a unit suffix and a number, is registered with
	 * addFormField against one wrapper member, and is followed by a newline call in the simple
	 * layout. Name keys are "F." plus the member name, with "tipIndeks" put in front for members
	 * of the nested wrapper, as in F.tipIndeksCellHeight.
	 */
	public void setDefaultFormFields() {
		
		final FormField oznTipIndeksFF = 
			new TextFormField("F.oznTipIndeks",	"Oznaka tipa indeksa",
					"", 3, this);
		addFormField(oznTipIndeksFF, tipIndeksStupac.oznTipIndeks);
		simpleLayoutAddNewline();
		
		final FormField tipIndeksOpisTipIndeksFF = 
			new TextFormField("F.tipIndeksOpisTipIndeks",	"Opis tipa indeksa",
					"", 30, this);
		addFormField(tipIndeksOpisTipIndeksFF, tipIndeksStupac.tipIndeks.opisTipIndeks);
		simpleLayoutAddNewline();
		
		// This is the only image field. Its numeric arguments are passed through unchanged, and it
		// is followed by simpleLayoutAddNewline(2), the only newline call here that takes an
		// argument.
		final FormField tipIndeksIzgledTipIndeksFF = 
			new ImageFormField
			("F.tipIndeksIzgledTipIndeks",
			"Izgled naljepnice",
			"",
			3,
			20,
			7,
			2,
			3,
			1,
			3,
			30,
			this);
		addFormField(tipIndeksIzgledTipIndeksFF, tipIndeksStupac.tipIndeks.izgledTipIndeks);
		simpleLayoutAddNewline(2);
		
		// The unit suffixes are mixed: row height and column width carry "mm", while margins, gaps
		// and font sizes carry "pixela", so the values entered here are not all in one unit.
		final FormField tipIndeksCellHeightFF = 
			new TextFormField("F.tipIndeksCellHeight",	"Visina retka",
					"mm", 4, this);
		addFormField(tipIndeksCellHeightFF, tipIndeksStupac.tipIndeks.cellHeight);
		simpleLayoutAddNewline();
		
		final FormField tipIndeksNumRowsFF = 
			new TextFormField("F.tipIndeksNumRows",	"Broj redaka",
					"", 2, this);
		addFormField(tipIndeksNumRowsFF, tipIndeksStupac.tipIndeks.numRows);
		simpleLayoutAddNewline();
		
		final FormField tipIndeksPageTopMargFF = 
			new TextFormField("F.tipIndeksPageTopMarg",	"Gornja margina stranice",
					"pixela", 3, this);
		addFormField(tipIndeksPageTopMargFF, tipIndeksStupac.tipIndeks.pageTopMarg);
		simpleLayoutAddNewline();
		
		final FormField tipIndeksPageLeftMargFF = 
			new TextFormField("F.tipIndeksPageLeftMarg",	"Lijeva margina stranice",
					"pixela", 3, this);
		addFormField(tipIndeksPageLeftMargFF, tipIndeksStupac.tipIndeks.pageLeftMarg);
		simpleLayoutAddNewline();
		
		final FormField tipIndeksPageHgapFF = 
			new TextFormField("F.tipIndeksPageHgap",	"Horizontalni razmak naljepnica",
					"pixela", 3, this);
		addFormField(tipIndeksPageHgapFF, tipIndeksStupac.tipIndeks.pageHgap);
		simpleLayoutAddNewline();
		
		final FormField tipIndeksPageVgapFF = 
			new TextFormField("F.tipIndeksPageVgap",	"Vertikalni razmak naljepnica",
					"pixela", 3, this);
		addFormField(tipIndeksPageVgapFF, tipIndeksStupac.tipIndeks.pageVgap);
		simpleLayoutAddNewline();
		
		final FormField tipIndeksPageOuterMargFF = 
			new TextFormField("F.tipIndeksPageOuterMarg",	"Vanjske margine stranice",
					"pixela", 3, this);
		addFormField(tipIndeksPageOuterMargFF, tipIndeksStupac.tipIndeks.pageOuterMarg);
		simpleLayoutAddNewline();
		
		final FormField tipIndeksCellXmargFF = 
			new TextFormField("F.tipIndeksCellXmarg",	"Lijeva margina ćelije",
					"pixela", 2, this);
		addFormField(tipIndeksCellXmargFF, tipIndeksStupac.tipIndeks.cellXmarg);
		simpleLayoutAddNewline();
		
		final FormField tipIndeksCellYmargFF = 
			new TextFormField("F.tipIndeksCellYmarg",	"Desna margina ćelije",
					"pixela", 2, this);
		addFormField(tipIndeksCellYmargFF, tipIndeksStupac.tipIndeks.cellYmarg);
		simpleLayoutAddNewline();
		
		final FormField tipIndeksNositeljXmargFF = 
			new TextFormField("F.tipIndeksNositeljXmarg",	"Margina ćelije za nositelja",
					"pixela", 2, this);
		addFormField(tipIndeksNositeljXmargFF, tipIndeksStupac.tipIndeks.nositeljXmarg);
		simpleLayoutAddNewline();
		
		// Font settings come in name and size pairs for four parts: nositelj, optEcts, stud and
		// naslov. The name fields take 24 as their number and the size fields take 2.
		final FormField tipIndeksNositeljFontNameFF = 
			new TextFormField("F.tipIndeksNositeljFontName",	"Naziv fonta za nositelje",
					"", 24, this);
		addFormField(tipIndeksNositeljFontNameFF, tipIndeksStupac.tipIndeks.nositeljFontName);
		simpleLayoutAddNewline();
		
		final FormField tipIndeksNositeljFontSizeFF = 
			new TextFormField("F.tipIndeksNositeljFontSize",	"Veličina fonta za nositelje",
					"pixela", 2, this);
		addFormField(tipIndeksNositeljFontSizeFF, tipIndeksStupac.tipIndeks.nositeljFontSize);
		simpleLayoutAddNewline();
		
		final FormField tipIndeksOptEctsFontNameFF = 
			new TextFormField("F.tipIndeksOptEctsFontName",	"Naziv fonta za opterećenje/ECTS",
					"", 24, this);
		addFormField(tipIndeksOptEctsFontNameFF, tipIndeksStupac.tipIndeks.optEctsFontName);
		simpleLayoutAddNewline();
		
		final FormField tipIndeksOptEctsFontSizeFF = 
			new TextFormField("F.tipIndeksOptEctsFontSize",	"Veličina fonta za opterećenje/ECTS",
					"pixela", 2, this);
		addFormField(tipIndeksOptEctsFontSizeFF, tipIndeksStupac.tipIndeks.optEctsFontSize);
		simpleLayoutAddNewline();
		
		final FormField tipIndeksStudFontNameFF = 
			new TextFormField("F.tipIndeksStudFontName",	"Naziv fonta za studenta",
					"", 24, this);
		addFormField(tipIndeksStudFontNameFF, tipIndeksStupac.tipIndeks.studFontName);
		simpleLayoutAddNewline();
		
		final FormField tipIndeksStudFontSizeFF = 
			new TextFormField("F.tipIndeksStudFontSize", "Veličina fonta za studenta",
					"pixela", 2, this);
		addFormField(tipIndeksStudFontSizeFF, tipIndeksStupac.tipIndeks.studFontSize);
		simpleLayoutAddNewline();
		
		final FormField tipIndeksNaslovFontNameFF = 
			new TextFormField("F.tipIndeksNaslovFontName", "Naziv fonta za naslov",
					"", 24, this);
		addFormField(tipIndeksNaslovFontNameFF, tipIndeksStupac.tipIndeks.naslovFontName);
		simpleLayoutAddNewline();
		
		final FormField tipIndeksNaslovFontSizeFF = 
			new TextFormField("F.tipIndeksNaslovFontSize", "Veličina fonta za naslov",
					"pixela", 2, this);
		addFormField(tipIndeksNaslovFontSizeFF, tipIndeksStupac.tipIndeks.naslovFontSize);
		simpleLayoutAddNewline();
		
		
		
		// From here on the fields read members of tipIndeksStupac itself rather than members of
		// tipIndeks.
		final FormField rbrStupacFF = 
			new TextFormField("F.rbrStupac", "Redni broj stupca", "", 2, this);
		addFormField(rbrStupacFF, tipIndeksStupac.rbrStupac);
		simpleLayoutAddNewline();
		
		final FormField colWidthFF = 
			new TextFormField("F.colWidth", "Širina stupca", "mm", 4, this);
		addFormField(colWidthFF, tipIndeksStupac.colWidth);
		simpleLayoutAddNewline();
		
		
	}

}
