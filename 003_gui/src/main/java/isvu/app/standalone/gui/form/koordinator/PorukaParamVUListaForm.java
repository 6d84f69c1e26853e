/*
 * Builds a grid form listing the per-institution message parameters, each joined with its message
 * template row. The wrapper is set up first, with the template path attached and fetched, and then
 * the form fields are bound to it. Two combo boxes map stored codes to readable labels: one for
 * the template's recipient category and one for whether sending is enabled.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.PorukaParamVUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PorukaParamVUListaForm extends GridForm {
	protected PorukaParamVUWrapper porukaParamVU;

	public PorukaParamVUListaForm(FormFrame frame) {
		// Passes a null title to the two-argument constructor, so both constructors build the form
		// the same way.
		this(frame, null);
	}

	public PorukaParamVUListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Setups the wrapper with fields to query and insert wrapper to form.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attaches the row itself and its `predlozakPoruka` row, so the template name and
		// recipient category can be shown alongside each parameter.
		rwec.setAttachPattern("/porukaParamVU|/porukaParamVU/predlozakPoruka");
		setWrapper(porukaParamVU = new PorukaParamVUWrapper(rwec));
		porukaParamVU.setDefaultOrderBy();
		setFetchFields(
			new Object[] {
				porukaParamVU,
				porukaParamVU.predlozakPoruka
			}
		);
	}

	/**
	 * Setups form fields and add them to form, than maps them to wrapper
	 * fields. Additional fields that do not map to wrapper fields can also be
	 * added to the form.
	 */
	public void setDefaultFormFields() {
		FormField sifPredlozakPorukaFF = new TextFormField(
				"F.sifPredlozakPoruka",
				"Šifra predloška", "", 7, this
		);
		addFormField(sifPredlozakPorukaFF, porukaParamVU.sifPredlozakPoruka);
		
		FormField sifVUFF = new TextFormField(
			"F.sifVU",
			"Šifra VU", "", 7, this
		);
		addFormField(sifVUFF, porukaParamVU.sifVU);
		
		FormField nazPredlozakPorukaFF = new TextFormField (
			"F.nazPredlozakPoruka", "Naziv predloška", "", 7, this
		);
		addFormField(nazPredlozakPorukaFF, porukaParamVU.predlozakPoruka.nazPredlozakPoruka);
		
		// Values and labels are paired by index. For example, a stored "1" is shown as "student"
		// and "3" as "koordinator"; "1" is also passed as the default.
		String[] valuesKategorijaPrimatelja = {"1", "2", "3"};
		String[] displayValuesKategorijaPrimatelja = {"student", "nastavnik", "koordinator"};
		FormField sifKategorijaPrimateljaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.sifKategorijaPrimatelja",
				"Obavijest prima", "", 4, valuesKategorijaPrimatelja, displayValuesKategorijaPrimatelja,
				"1", false, this
		);
		// Bound to a field of the joined template row rather than to the parameter row.
		addFormField(sifKategorijaPrimateljaFF, porukaParamVU.predlozakPoruka.sifKategorijaPrimatelja);

		// Both arrays are paired by index with the icons below: "D" shows as "Da" with the accept
		// icon, and "N" shows as "Ne" with the error icon. The default is "N", so sending starts
		// off unless the user changes it.
		String[] values = {"D", "N"};
		String[] displayValues = {"Da", "Ne"};

		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		FormField omoguciSlanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.omoguciSlanje",
				"Šalji obavijesti", "", 3,
				values, displayValues,
				new Icon[] {yesIcon, noIcon},
				"N", false, false, this
		);
		addFormField(omoguciSlanjeFF, porukaParamVU.omoguciSlanje);
	}
}
