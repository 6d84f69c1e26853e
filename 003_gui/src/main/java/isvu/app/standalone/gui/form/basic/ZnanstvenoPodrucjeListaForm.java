/*
 * Builds the grid listing for scientific-area records, with the same bindings as
 * ZnanstvenoPodrucjeForm but as columns with plain labels in place of tooltips. The constructor
 * fixes the wrapper and its sort by vrijediDo then mark, declares which nested wrappers to fetch,
 * and only then creates the columns that read them. Unlike the detail form, it leaves action
 * permissions to GridForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.ZnanstvenoPodrucjeWrapper;

public class ZnanstvenoPodrucjeListaForm extends GridForm {
    protected ZnanstvenoPodrucjeWrapper znanstvenoPodrucje;

	public ZnanstvenoPodrucjeListaForm(FormFrame frame) {
		super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
	}

    public void setDefaultWrapper() {
        setWrapper(znanstvenoPodrucje = new ZnanstvenoPodrucjeWrapper());
        znanstvenoPodrucje.setOrderBy(new WrapperField[]{znanstvenoPodrucje.vrijediDo, znanstvenoPodrucje.oznZnanstvenoPodrucje});
        // Besides the record, the kind catalog and the parent-area wrapper are fetched. The parent
        // entry backs the two parent mark and name columns, and a new nested column path would be
        // listed here the same way.
        setFetchFields(new Object[]{znanstvenoPodrucje, znanstvenoPodrucje.vrZnanstvenoPodrucje, znanstvenoPodrucje.znanstvenoPodrucje});
    }

    public void setDefaultFormFields() {
        FormField sifZnanstvenoPodrucjeFF = new TextFormField("F.sifZnanstvenoPodrucje", "Znanstveno područje", "", 18, this);
        addFormField(sifZnanstvenoPodrucjeFF, znanstvenoPodrucje.sifZnanstvenoPodrucje);

        FormField oznZnanstvenoPodrucjeFF = new TextFormField("F.oznZnanstvenoPodrucje", "Oznaka područja", "", 15, this);
        addFormField(oznZnanstvenoPodrucjeFF, znanstvenoPodrucje.oznZnanstvenoPodrucje);

        FormField nazZnanstvenoPodrucjeFF = new TextFormField("F.nazZnanstvenoPodrucje", "Naziv područja", "", 70, this);
        addFormField(nazZnanstvenoPodrucjeFF, znanstvenoPodrucje.nazZnanstvenoPodrucje);

        // The parent code column reads the record's own column, whereas the next two read through
        // the nested parent wrapper.
        FormField sifNadZnanstvenoPodrucjeFF = new TextFormField("F.sifNadZnanstvenoPodrucje", "Nadređeno područje", "", 18, this);
        addFormField(sifNadZnanstvenoPodrucjeFF, znanstvenoPodrucje.sifNadZnanstvenoPodrucje);

        FormField znanstvenoPodrucjeOznZnanstvenoPodrucjeFF = new TextFormField("F.znanstvenoPodrucjeOznZnanstvenoPodrucje", "Oznaka nadr. područja", "", 19, this);
        addFormField(znanstvenoPodrucjeOznZnanstvenoPodrucjeFF, znanstvenoPodrucje.znanstvenoPodrucje.oznZnanstvenoPodrucje);

        FormField znanstvenoPodrucjeNazZnanstvenoPodrucjeFF = new TextFormField("F.znanstvenoPodrucjeNazZnanstvenoPodrucje", "Naziv nadređenog područja", "", 70, this);
        addFormField(znanstvenoPodrucjeNazZnanstvenoPodrucjeFF, znanstvenoPodrucje.znanstvenoPodrucje.nazZnanstvenoPodrucje);

        FormField vrijediOdFF = new TextFormField("F.vrijediOd", "Područje vrijedi od", "", 16, this);
        addFormField(vrijediOdFF, znanstvenoPodrucje.vrijediOd);  

        FormField vrijediDoFF = new TextFormField("F.vrijediDo", "Područje vrijedi do", "", 16, this);
        addFormField(vrijediDoFF, znanstvenoPodrucje.vrijediDo);

        // The kind column is a catalog combo built the same way as in the detail form. It lists
        // code and name sorted ascending by code and stores the chosen code in
        // sifVrZnanstvenoPodrucje.
        ComboBoxFormField sifVrZnanstvenoPodrucjeFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifVrZnanstvenoPodrucje", "Vrsta područja", "", 10, znanstvenoPodrucje.vrZnanstvenoPodrucje.sifVrZnanstvenoPodrucje, znanstvenoPodrucje.vrZnanstvenoPodrucje.nazVrZnanstvenoPodrucje, false, true, new WrapperField[]{znanstvenoPodrucje.vrZnanstvenoPodrucje.sifVrZnanstvenoPodrucje}, new String[]{"ASC"}, null, this);
        addFormField(sifVrZnanstvenoPodrucjeFF, znanstvenoPodrucje.sifVrZnanstvenoPodrucje);
    }
}
