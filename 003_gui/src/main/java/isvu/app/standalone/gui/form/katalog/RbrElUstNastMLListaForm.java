/*
 * Builds the list variant of the ordinal-number form. The wrapper is also registered as the fetch
 * source, and nazRbrElUstNast is declared as the multilingual column. The code, the ordinal and
 * every language's name field are then added in one pass.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.RbrElUstNastMLWrapper;

import java.util.List;

/**
 *
 * Forma za unos i manipulaciju rednim brojevima elemenata ustroja nastave.
 */
public class RbrElUstNastMLListaForm extends MLListaForm {
	protected RbrElUstNastMLWrapper rbrElUstNast;

	/**
	 * Stvara formu za unos i manipulaciju rednim brojevima elemenata ustroja nastave.
	 */
	public RbrElUstNastMLListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper( rbrElUstNast = new RbrElUstNastMLWrapper() );
		// Registers the same wrapper instance as the object whose rows are fetched into the list.
		setFetchFields( new Object[] { rbrElUstNast } );
		rbrElUstNast.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		setDefaultFormFieldLength(20);
		// ML grupacija polja
		definirajMLListe(
			new String[] { "nazRbrElUstNast" }
		);

		FormField oznElUstNastFF =
			new TextFormField("F.oznElUstNast", "Oznaka", "", 2, this);
		addFormField(oznElUstNastFF, rbrElUstNast.oznElUstNast);

		FormField rbrFF =
			new TextFormField("F.rbr", "Redni broj", "", 1, this);
		addFormField(rbrFF, rbrElUstNast.rbr);

		List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();

		// Unlike the single-record form, this loop starts at 0 and adds no newlines, and field i
		// is bound to wrapper column i. Only the first language gets the short label "Naziv"; the
		// others keep the labels they were created with.
		for(int i=0; i<ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField)ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);

			if( i==0 ) otherLangFF.getPreLabel().setText("Naziv");

			addFormField(otherLangFF, otherLangWf);
		}
	}
}
