/*
 * Builds the list variant of the professional-title form. The wrapper is also the fetch source,
 * and three multilingual columns are declared per language. After the code field, every language's
 * three fields are added in one pass, with their labels prefixed by column kind.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.StrucniNazivMLWrapper;

import java.util.List;

/**
 *
 * Forma za unos i manipulaciju stručnim nazivima.
 */
public class StrucniNazivMLListaForm extends MLListaForm {
	protected StrucniNazivMLWrapper strucniNazivWrapper;

	/**
	 * Stvara formu za unos i manipulaciju stručnim nazivima.
	 */
	public StrucniNazivMLListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper( strucniNazivWrapper = new StrucniNazivMLWrapper() );
		setFetchFields( new Object[] { strucniNazivWrapper } );
		strucniNazivWrapper.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// Three widths are added before definirajMLListe, one for each of the three column names
		// declared below.
		lengthList.add( new Integer(5) );
		lengthList.add( new Integer(20) );
		lengthList.add( new Integer(20) );
		// ML grupacija polja
		definirajMLListe(
			new String[] {
				"kratStrucniNaziv",
				"nazStrucniNazivM",
				"nazStrucniNazivZ"
			}
		);

		FormField sifStrucniNazivFF =
			new TextFormField("F.sifStrucniNaziv", "Šifra str.naziva", "", 2, this);
			addFormField(sifStrucniNazivFF, strucniNazivWrapper.sifStrucniNaziv);

		List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();

		for(int i=0; i<ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField)ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);

			// A field's position within its language's group of three picks the prefix: i%3 of 0
			// gives Kratica, 1 gives Naziv(M) and 2 gives Naziv(Ž). For example, i=4 has
			// (4-1)%3==0, so it gets "Naziv(M)-" in front of its existing label.
			if( i%3==0 ) {
				otherLangFF.getPreLabel().setText( "Kratica-" + otherLangFF.getPreLabel().getText() );
			} else if( (i-1)%3==0 ) {
				otherLangFF.getPreLabel().setText( "Naziv(M)-" + otherLangFF.getPreLabel().getText() );
			} else {
				otherLangFF.getPreLabel().setText( "Naziv(Ž)-" + otherLangFF.getPreLabel().getText() );
			}

			addFormField(otherLangFF, otherLangWf);
		}
	}
}
