/*
 * Builds a free-layout detail form for a scientific-area record, arranged in rows. The first row
 * holds the area's code, mark and name, and the second holds the same three values for its parent
 * area. The third row holds the validity range and a catalog combo for the area kind. Records are
 * sorted by vrijediDo and then by mark rather than by the wrapper's default order. The constructor
 * sets the wrapper before the fields because every binding reads the wrapper field, and
 * isActionPermittedRoot turns off three editing actions by their button captions.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.ZnanstvenoPodrucjeWrapper;

public class ZnanstvenoPodrucjeForm extends FreeForm {
    protected ZnanstvenoPodrucjeWrapper znanstvenoPodrucje;

	public ZnanstvenoPodrucjeForm(FormFrame frame) {
		super(frame);
    	setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
	}

    public void setDefaultWrapper() {
        setWrapper(znanstvenoPodrucje = new ZnanstvenoPodrucjeWrapper());
        // vrijediDo is the first sort key and the mark the second; the list form uses the same
        // pair, so both views order records alike.
        znanstvenoPodrucje.setOrderBy(new WrapperField[]{znanstvenoPodrucje.vrijediDo, znanstvenoPodrucje.oznZnanstvenoPodrucje});
    }

    public void setDefaultFormFields() {
        FormField sifZnanstvenoPodrucjeFF = new TextFormField("F.sifZnanstvenoPodrucje", "Znanstveno područje", "", 5, this);
        addFormField(sifZnanstvenoPodrucjeFF, znanstvenoPodrucje.sifZnanstvenoPodrucje);
        sifZnanstvenoPodrucjeFF.setDefaultToolTip("Šifra");

        // Mark and name carry an empty label and sit beside the code, so the row's only label is
        // the one on the code field, and the tooltips tell the three parts apart.
        FormField oznZnanstvenoPodrucjeFF = new TextFormField("F.oznZnanstvenoPodrucje", "", "", 9, this);
        addFormField(oznZnanstvenoPodrucjeFF, znanstvenoPodrucje.oznZnanstvenoPodrucje);
        oznZnanstvenoPodrucjeFF.setDefaultToolTip("Oznaka");

        FormField nazZnanstvenoPodrucjeFF = new TextFormField("F.nazZnanstvenoPodrucje", "", "", 40, this);
        addFormField(nazZnanstvenoPodrucjeFF, znanstvenoPodrucje.nazZnanstvenoPodrucje);
        nazZnanstvenoPodrucjeFF.setDefaultToolTip("Naziv");
                
        simpleLayoutAddNewline();

        // The parent code is the record's own sifNadZnanstvenoPodrucje column, while the parent's
        // mark and name below are read through the nested wrapper of the same type.
        FormField sifNadZnanstvenoPodrucjeFF = new TextFormField("F.sifNadZnanstvenoPodrucje", "Nadređeno znanstveno područje", "", 5, this);
        addFormField(sifNadZnanstvenoPodrucjeFF, znanstvenoPodrucje.sifNadZnanstvenoPodrucje);
        sifNadZnanstvenoPodrucjeFF.setDefaultToolTip("Šifra");

        FormField znanstvenoPodrucjeOznZnanstvenoPodrucjeFF = new TextFormField("F.znanstvenoPodrucjeOznZnanstvenoPodrucje", "", "", 9, this);
        addFormField(znanstvenoPodrucjeOznZnanstvenoPodrucjeFF, znanstvenoPodrucje.znanstvenoPodrucje.oznZnanstvenoPodrucje);
        znanstvenoPodrucjeOznZnanstvenoPodrucjeFF.setDefaultToolTip("Oznaka");

        FormField znanstvenoPodrucjeNazZnanstvenoPodrucjeFF = new TextFormField("F.znanstvenoPodrucjeNazZnanstvenoPodrucje", "", "", 40, this);
        addFormField(znanstvenoPodrucjeNazZnanstvenoPodrucjeFF, znanstvenoPodrucje.znanstvenoPodrucje.nazZnanstvenoPodrucje);
        znanstvenoPodrucjeNazZnanstvenoPodrucjeFF.setDefaultToolTip("Naziv");
        
        simpleLayoutAddNewline();

        FormField vrijediOdFF = new TextFormField("F.vrijediOd", "Znanstveno područje vrijedi od", "", 8, this);
        addFormField(vrijediOdFF, znanstvenoPodrucje.vrijediOd);  

        FormField vrijediDoFF = new TextFormField("F.vrijediDo", "do", "", 8, this);
        addFormField(vrijediDoFF, znanstvenoPodrucje.vrijediDo);
        
        simpleLayoutAddSpaces(10);
        
        // The combo lists the kind catalog by code and name, ordered by one key, its code,
        // ascending; the key and direction arrays pair by index, and the chosen code is stored in
        // the record's own sifVrZnanstvenoPodrucje.
        ComboBoxFormField sifVrZnanstvenoPodrucjeFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifVrZnanstvenoPodrucje", "Vrsta znanstvenog područja", "", 6, znanstvenoPodrucje.vrZnanstvenoPodrucje.sifVrZnanstvenoPodrucje, znanstvenoPodrucje.vrZnanstvenoPodrucje.nazVrZnanstvenoPodrucje, false, true, new WrapperField[]{znanstvenoPodrucje.vrZnanstvenoPodrucje.sifVrZnanstvenoPodrucje}, new String[]{"ASC"}, null, this);
        addFormField(sifVrZnanstvenoPodrucjeFF, znanstvenoPodrucje.sifVrZnanstvenoPodrucje);
        
        simpleLayoutAddNewline();        
    }
    
	// The catalog is read-only: delete, insert and update actions are disabled.
	@Override
	protected boolean isActionPermittedRoot(String action) {
		// Captions are compared exactly, hotkey hint included, so a button whose caption differs
		// in any character falls through to the parent check.
		if(action.equals("Obriši (F3)") 	|| action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")) 
			return false;
		else
			return super.isActionPermittedRoot(action);
	}
    
}
