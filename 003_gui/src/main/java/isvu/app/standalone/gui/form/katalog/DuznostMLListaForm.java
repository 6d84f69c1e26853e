/*
 * Builds the list view of duties, with the duty wrapper as form wrapper and fetch field. Four
 * column widths are queued in lengthList before definirajMLListe creates the language fields under
 * four prefixes. The loop then takes the fields in groups of four per language, ordered as male
 * name, male abbreviation, female name and female abbreviation. Each field's label gets the
 * matching prefix, and the field is added next to its wrapper field of the same index.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.DuznostMLWrapper;

import java.util.List;

/**
 * Forma za popis zapisa
 */
public class DuznostMLListaForm extends MLListaForm {
    /**
     *  omotacka klasa za šifarnik dužnosti ML
     */
    protected DuznostMLWrapper duznostWrapper;

    /**
     * Konstruktor
     * @param frame
     */
    public DuznostMLListaForm(FormFrame frame) {
        super(frame);
        // setDefaultFormFields reads duznostWrapper and wrapper, so the wrapper is set first.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Metoda koja dodaje potrebnu omotacku klasu
     */
    public void setDefaultWrapper() {
        setWrapper(duznostWrapper = new DuznostMLWrapper());
        setFetchFields(new Object[] {duznostWrapper});
        duznostWrapper.setDefaultOrderBy();
    }

    /**
     * definiranje elemenata forme
     */
	public void setDefaultFormFields() {

		// The four widths follow the same order as the four prefixes below: name 60 and
		// abbreviation 25, for the male and then the female form.
		lengthList.add(new Integer(60));
		lengthList.add(new Integer(25));
		lengthList.add(new Integer(60));
		lengthList.add(new Integer(25));

		definirajMLListe(new String[] { "nazDuznostM", "kratNazDuznostM",
				"nazDuznostZ", "kratNazDuznostZ" });

		FormField sifDuznostFF = new TextFormField("F.sifDuznost",
				"Šifra dužnosti", "", 12, this);
		addFormField(sifDuznostFF, duznostWrapper.sifDuznost);

		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();

		// Dodaj polja za sve jezike
		for (int i = 0; i < ffieldsML.size(); i++) {

			FormField otherLangFF = (FormField) ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);

			// The index modulo 4 selects the column. For example, i=5 gives 5%4=1, the male
			// abbreviation of the second language, which is labeled "Kratica(M)-" plus its
			// original text.
			if (i % 4 == 0)
				otherLangFF.getPreLabel().setText(
						"Naziv(M)-" + otherLangFF.getPreLabel().getText());

			if (i % 4 == 1)
				otherLangFF.getPreLabel().setText(
						"Kratica(M)-" + otherLangFF.getPreLabel().getText());
			if (i % 4 == 2)
				otherLangFF.getPreLabel().setText(
						"Naziv(Ž)-" + otherLangFF.getPreLabel().getText());

			if (i % 4 == 3)
				otherLangFF.getPreLabel().setText(
						"Kratica(Ž)-" + otherLangFF.getPreLabel().getText());

			addFormField(otherLangFF, otherLangWf);
		}

	}

}
