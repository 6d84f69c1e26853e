/*
 * Defines the grid (list) form for NazStrucniNaziv. It binds the same columns under the same keys
 * and in the same order as NazStrucniNazivForm, with no layout calls. setDefaultWrapper creates
 * the wrapper and sets its default order. It also lists the main wrapper and the joined jezik and
 * strucniNaziv wrappers as fetch fields, which are the wrappers the columns below are read
 * through.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazStrucniNazivWrapper;

/**
 * Forma za prikaz u listi tabele NazStrucniNaziv.
 */
public class NazStrucniNazivListaForm extends GridForm {

	/**
	 * Assigned by setDefaultWrapper; the fields bound in setDefaultFormFields all come from this
	 * object or its jezik and strucniNaziv members.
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
	public NazStrucniNazivListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		// Depends on nazStrucniNaziv having been set by the previous call; reversing them would
		// throw a NullPointerException.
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
		// strucniNaziv supplies sifStrSprema and jezik supplies the four language columns bound
		// below; a field reading another linked wrapper would need that wrapper added to this
		// array.
		setFetchFields(new Object[] { nazStrucniNaziv, nazStrucniNaziv.jezik,
				nazStrucniNaziv.strucniNaziv });
	}

	@Override
	public void setDefaultFormFields() {
		FormField sifStrucniNazivFF = new TextFormField("F.sifStrucniNaziv",
				"Šifra stručnog naziva", "", 4, this);
		addFormField(sifStrucniNazivFF, nazStrucniNaziv.sifStrucniNaziv);

		FormField strucniNazivSifStrSpremaFF = new TextFormField(
				"F.strucniNazivSifStrSprema", "Stručna sprema", "", 3, this);
		addFormField(strucniNazivSifStrSpremaFF,
				nazStrucniNaziv.strucniNaziv.sifStrSprema);
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika",
				"", 2, this);
		addFormField(oznJezikFF, nazStrucniNaziv.oznJezik);
		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik",
				"Naziv jezika", "", 30, this);
		addFormField(jezikNazJezikFF, nazStrucniNaziv.jezik.nazJezik);
		// Same numeric arguments as the image field in NazStrucniNazivForm.
		FormField jezikZastavaFF = new ImageFormField("F.jezikZastava",
				"Zastava", "", 5, 20, 7, 2, 5, 1, 5, 30, this);
		addFormField(jezikZastavaFF, nazStrucniNaziv.jezik.zastava);
		FormField jezikRbrFF = new TextFormField("F.jezikRbr",
				"Redni broj za prikazivanje", "", 2, this);
		addFormField(jezikRbrFF, nazStrucniNaziv.jezik.rbr);
		FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik",
				"Pretpostavljeni jezik", "", 2, this);
		addFormField(jezikDefJezikFF, nazStrucniNaziv.jezik.defJezik);

		FormField kratStrucniNazivFF = new TextFormField("F.kratStrucniNaziv",
				"Kratica stručnog naziva", "", 11, this);
		addFormField(kratStrucniNazivFF, nazStrucniNaziv.kratStrucniNaziv);
		// The labels are shorter than in the free form ("Stručni naziv - muškarci" there), but the
		// keys and columns are the same.
		FormField nazStrucniNazivMFF = new TextFormField("F.nazStrucniNazivM",
				"Stručni naziv (M)", "", 30, this);
		addFormField(nazStrucniNazivMFF, nazStrucniNaziv.nazStrucniNazivM);
		FormField nazStrucniNazivZFF = new TextFormField("F.nazStrucniNazivZ",
				"Stručni naziv (Ž)", "", 30, this);
		addFormField(nazStrucniNazivZFF, nazStrucniNaziv.nazStrucniNazivZ);
	}

}
