/*
 * Sets up a list form for titles that is bound to a ZvanjeMLWrapper and lists rows in the
 * wrapper's default order. It adds a code text field and a type combo, then binds each
 * multilingual field in ffieldsML to the wrapper field at the same index of getWfieldsML. Labels
 * are prefixed by position, cycling through the three columns passed to definirajMLListe. The
 * constructor must run setDefaultWrapper before setDefaultFormFields, because the fields read
 * zvanje and wrapper.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.ZvanjeMLWrapper;

import java.util.List;

public class ZvanjeMLListaForm extends MLListaForm {

	protected ZvanjeMLWrapper zvanje;

	public ZvanjeMLListaForm(FormFrame frame) {

		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		// Stores the new wrapper both as the form's wrapper and in zvanje, so later steps can
		// reach its typed fields.
		setWrapper(zvanje = new ZvanjeMLWrapper());
		setFetchFields(new Object[] { zvanje });
		zvanje.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {

		// Three widths, one for each of the three column names passed to definirajMLListe below.
		lengthList.add(new Integer(5));
		lengthList.add(new Integer(20));
		lengthList.add(new Integer(20));

		definirajMLListe(new String[] { "kratTitula", "nazZvanje",
				"nazZvanjeZ" });

		FormField sifZvanjeFF = new TextFormField("F.sifZvanje", "Šifra zvanja",
				"", 2, this);
		addFormField(sifZvanjeFF, zvanje.sifZvanje);

		// The combo stores vrZvanje.sifVrZvanje, shows vrZvanje.nazVrZvanje and is sorted
		// ascending by the code.
		ComboBoxFormField sifVrZvanjeFF = CatalogComboBoxFormFieldHelper
				.createComboBoxFormField("F.sifVrZvanje", "Vrsta zvanja", "",
						25, zvanje.vrZvanje.sifVrZvanje,
						zvanje.vrZvanje.nazVrZvanje, false, true,
						new WrapperField[] { zvanje.vrZvanje.sifVrZvanje },
						new String[] { "ASC" }, null, this);

		// The value is bound to the title's own sifVrZvanje column, not to the joined type
		// wrapper.
		addFormField(sifVrZvanjeFF, zvanje.sifVrZvanje);



		// The cast relies on setDefaultWrapper having installed a ZvanjeMLWrapper, which the code
		// treats as a RowWrapperML.
		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();

        
        // Pairs form field i with wrapper field i, so wfieldsML must be in the same order as
        // ffieldsML and at least as long.
        for (int i = 0; i < ffieldsML.size(); i++)
        {
            FormField otherLangFF = (FormField)ffieldsML.get(i);
            WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
            
            // Index modulo 3 picks the column: i = 0, 3, 6 get the short-title prefix, i = 1, 4
            // the male name, i = 2, 5 the female name.
            if (i % 3 == 0)
            {            
            	otherLangFF.getPreLabel().setText("Kratica titule-" + otherLangFF.getPreLabel().getText());
            } else
            {
            	if (((i-1) % 3) == 0) {
            		otherLangFF.getPreLabel().setText("Naziv(M)-" + otherLangFF.getPreLabel().getText());
            	} else
            	{
            		otherLangFF.getPreLabel().setText("Naziv(Ž)-" + otherLangFF.getPreLabel().getText());
            	}
            }
                
            addFormField(otherLangFF, otherLangWf);
        }
		
	}
}
