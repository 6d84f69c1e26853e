package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.SkolaWrapper;

/** Klasa koja predstavlja tabularni formular s popisom škola.
*/
public class SkolaListaForm extends GridForm {

    // definicija wrappera
    protected SkolaWrapper skola;


	/**
	 * The order matters: fields bind to skola and its sub-wrappers, which setDefaultWrapper
	 * creates.
	 */
	public SkolaListaForm(FormFrame frame) {
		super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
	}


    /** Metoda koja samo stvori i postavi wrapper.
     * Ova metoda može se prekrivati u izvedenim klasama.
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setDetachPattern("/skola/skolaPreth/*|/skola/mjesto/*");
        setWrapper(skola = new SkolaWrapper(rwec));
        wrapper.setOrderBy(new WrapperField[] {skola.nazSkola});

        // mjesto and skolaPreth are fetched with the school so the place name and predecessor name
        // columns are filled in each row.
        setFetchFields(new Object[] { skola, skola.mjesto, skola.skolaPreth });
    }


    /** Metoda koja samo stvori i postavi form fieldove.
     * Ova metoda može se prekrivati u izvedenim klasama.
     * Metoda ne dira stvaranje wrappera već pretpostavlja da je wrapper
     * stvoren i da mu se može pristupiti preko member varijable skola.
     */
    public void setDefaultFormFields() {
        FormField sifSkolaFF =
            new TextFormField("F.sifSkola", "Šifra škole", "", 4, this);
        addFormField(sifSkolaFF, skola.sifSkola);
        FormField nazSkolaFF =
            new TextFormField("F.nazSkola", "Naziv škole", "", 30, this);
        addFormField(nazSkolaFF, skola.nazSkola);
        FormField sifSkolaPrethFF =
            new TextFormField("F.sifSkolaPreth", "Šifra škole prethodnice", "", 4, this);
        // From here on columns are added with false, unlike code and name above.
        addFormField(sifSkolaPrethFF, skola.sifSkolaPreth, false);
        FormField skolaPrethNazSkolaFF =
            new TextFormField("F.skolaPrethNazSkola", "Naziv škole prethodnice", "", 30, this);
        addFormField(skolaPrethNazSkolaFF, skola.skolaPreth.nazSkola, false);
        FormField oznDrzavaFF =
            new TextFormField("F.oznDrzava", "Država škole", "", 3, this);
        addFormField(oznDrzavaFF, skola.oznDrzava, false);
        FormField postOznFF =
            new TextFormField("F.postOzn", "Pošt. oznaka mjesta", "", 9, this);
        addFormField(postOznFF, skola.postOzn, false);
        FormField mjestoNazMjestoFF =
            new TextFormField("F.mjestoNazMjesto", "Naziv mjesta", "", 25, this);
        addFormField(mjestoNazMjestoFF, skola.mjesto.nazMjesto, false);
        FormField ulicaBrFF =
            new TextFormField("F.ulicaBr", "Ulica i kućni broj", "", 30, this);
        addFormField(ulicaBrFF, skola.ulicaBr, false);
    }

}
