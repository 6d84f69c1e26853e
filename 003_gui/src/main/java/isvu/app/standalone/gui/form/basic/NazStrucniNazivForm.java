/*
 * Defines a free-layout form for one NazStrucniNaziv record, holding the masculine and feminine
 * forms of a professional title in one language. It binds the record's columns together with
 * sifStrSprema from the linked strucniNaziv and the language columns from jezik. Fields are laid
 * out top to bottom with newline calls. The wrapper must exist before setDefaultFormFields runs,
 * which the constructor's order ensures.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazStrucniNazivWrapper;

/**
 * Forma za prikaz tabele NazStrucniNaziv.
 */
public class NazStrucniNazivForm extends FreeForm {

	/**
	 * Created and assigned in setDefaultWrapper; setDefaultFormFields reads its strucniNaziv and
	 * jezik members, which depends on that assignment.
	 */
	protected NazStrucniNazivWrapper nazStrucniNaziv;

	// ------------------------------------------------------------------------
	//
	// Constructor.
	//
	// ========================================================================
	/**
	 * Konstruktor.
	 * 
	 * @param frame
	 *            Okvir forme.
	 */
	public NazStrucniNazivForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		// Runs after setDefaultWrapper so nazStrucniNaziv is non-null when its columns are bound.
		setDefaultFormFields();

		addToForm();
	}

	// ------------------------------------------------------------------------
	//
	// Methods.
	//
	// ========================================================================
	@Override
	public void setDefaultWrapper() {
		setWrapper(nazStrucniNaziv = new NazStrucniNazivWrapper());
		nazStrucniNaziv.setDefaultOrderBy();
	}

	@Override
	public void setDefaultFormFields() {
		FormField sifStrucniNazivFF = new TextFormField("F.sifStrucniNaziv",
				"Šifra stručnog naziva", "", 4, this);
		addFormField(sifStrucniNazivFF, nazStrucniNaziv.sifStrucniNaziv);
		simpleLayoutAddNewline();

		// Reads through the linked strucniNaziv wrapper rather than a column of this record.
		FormField strucniNazivSifStrSpremaFF = new TextFormField(
				"F.strucniNazivSifStrSprema", "Stručna sprema", "", 3, this);
		addFormField(strucniNazivSifStrSpremaFF,
				nazStrucniNaziv.strucniNaziv.sifStrSprema);
		simpleLayoutAddNewline();

		FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika",
				"", 2, this);
		addFormField(oznJezikFF, nazStrucniNaziv.oznJezik);
		simpleLayoutAddNewline();
		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik",
				"Naziv jezika", "", 30, this);
		addFormField(jezikNazJezikFF, nazStrucniNaziv.jezik.nazJezik);
		simpleLayoutAddNewline();
		// The numeric arguments differ from the image field in NazSmjerForm but match
		// NazStrucniNazivListaForm; keep the two forms of this table in step.
		FormField jezikZastavaFF = new ImageFormField("F.jezikZastava",
				"Zastava", "", 5, 20, 7, 2, 5, 1, 5, 30, this);
		addFormField(jezikZastavaFF, nazStrucniNaziv.jezik.zastava);
		// The image field is followed by a call with argument 2, where the other fields use the
		// no-argument form.
		simpleLayoutAddNewline(2);
		FormField jezikRbrFF = new TextFormField("F.jezikRbr",
				"Redni broj za prikazivanje", "", 2, this);
		addFormField(jezikRbrFF, nazStrucniNaziv.jezik.rbr);
		simpleLayoutAddNewline();
		FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik",
				"Pretpostavljeni jezik", "", 2, this);
		addFormField(jezikDefJezikFF, nazStrucniNaziv.jezik.defJezik);
		simpleLayoutAddNewline();

		FormField kratStrucniNazivFF = new TextFormField("F.kratStrucniNaziv",
				"Kratica stručnog naziva", "", 11, this);
		addFormField(kratStrucniNazivFF, nazStrucniNaziv.kratStrucniNaziv);
		simpleLayoutAddNewline();
		// The M and Z columns hold the title for men and for women, as the labels state. The list
		// form shows the same two columns with the shorter labels "(M)" and "(Ž)".
		FormField nazStrucniNazivMFF = new TextFormField("F.nazStrucniNazivM",
				"Stručni naziv - muškarci", "", 30, this);
		addFormField(nazStrucniNazivMFF, nazStrucniNaziv.nazStrucniNazivM);
		simpleLayoutAddNewline();
		FormField nazStrucniNazivZFF = new TextFormField("F.nazStrucniNazivZ",
				"Stručni naziv - žene", "", 30, this);
		addFormField(nazStrucniNazivZFF, nazStrucniNaziv.nazStrucniNazivZ);
		simpleLayoutAddNewline();
	}

}
