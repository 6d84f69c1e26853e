/*
 * A list form that shows rows of NazVrPraviloIzbPWrapper in a grid, together with columns reached
 * through its vrPraviloIzbPred and jezik members. The constructor creates and registers the
 * wrapper first, then builds one form field per displayed column, binding each to a wrapper
 * member, and finally lays the fields out with addToForm. The order matters because every field
 * binding dereferences the wrapper, and the fetch list decides which joined rows are loaded for
 * those bindings.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazVrPraviloIzbPWrapper;

import javax.swing.JTextArea;

public class NazVrPraviloIzbPListaForm extends GridForm {
	protected NazVrPraviloIzbPWrapper nazVrPraviloIzbP;

	public NazVrPraviloIzbPListaForm(FormFrame frame) {
		super(frame);
		// Must come before setDefaultFormFields: the field bindings read members of
		// nazVrPraviloIzbP, which is null until this call assigns it.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// The assignment inside the call both keeps a typed reference for the bindings below and
		// hands the same instance to the form.
		setWrapper(nazVrPraviloIzbP = new NazVrPraviloIzbPWrapper());
		nazVrPraviloIzbP.setDefaultOrderBy();

		// Besides the main wrapper, the fetch list names the vrPraviloIzbPred and jezik wrappers,
		// so the description and language columns bound below are loaded along with each row.
		setFetchFields(new Object[] { nazVrPraviloIzbP,
				nazVrPraviloIzbP.vrPraviloIzbPred,
				nazVrPraviloIzbP.jezik });
	}

	public void setDefaultFormFields() {
		FormField sifVrPraviloFF = new TextFormField("F.sifVrPravilo",
				"Vrsta pravila", "", 2, this);
		addFormField(sifVrPraviloFF, nazVrPraviloIzbP.sifVrPravilo);
		
		FormField vrPraviloIzbPredOpisVrPraviloFF = new TextAreaFormField("F.vrPraviloIzbPredOpisVrPravilo",
			"Opis", "", 2, 20, 7, 2, 2, 1, 2, 30, 31, 20, this);
		((JTextArea)vrPraviloIzbPredOpisVrPraviloFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)vrPraviloIzbPredOpisVrPraviloFF.getValueComponent()).setLineWrap(true);
		addFormField(vrPraviloIzbPredOpisVrPraviloFF,nazVrPraviloIzbP.vrPraviloIzbPred.opisVrPravilo);
		
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika",
				"", 2, this);
		addFormField(oznJezikFF, nazVrPraviloIzbP.oznJezik);
		
		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik",
				"Naziv jezika", "", 30, this);
		addFormField(jezikNazJezikFF, nazVrPraviloIzbP.jezik.nazJezik);
		
		FormField jezikZastavaFF = new ImageFormField("F.jezikZastava", "Zastava",
				"", 5, 20, 7, 2, 5, 1, 5, 30, this);
		addFormField(jezikZastavaFF, nazVrPraviloIzbP.jezik.zastava);
		
		FormField jezikRbrFF = new TextFormField("F.jezikRbr",
				"Redni broj za prikazivanje", "", 2, this);
		addFormField(jezikRbrFF, nazVrPraviloIzbP.jezik.rbr);
		
		FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik",
				"Pretpostavljeni jezik", "", 2, this);
		addFormField(jezikDefJezikFF, nazVrPraviloIzbP.jezik.defJezik);
		
		FormField opisVrPraviloFF = new TextFormField("F.opisVrPravilo",
				"Opis vrste pravila", "", 30, this);
		addFormField(opisVrPraviloFF, nazVrPraviloIzbP.opisVrPravilo);
	}
}
