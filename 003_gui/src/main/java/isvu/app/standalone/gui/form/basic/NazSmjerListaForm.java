/*
 * Defines the grid (list) version of the NazSmjer form. It binds the same columns under the same
 * keys, in the same order as NazSmjerForm, but without layout calls between fields.
 * setDefaultWrapper creates the wrapper, sets the default order and lists as fetch fields the
 * nested wrappers the columns are read through. The constructor runs that method before
 * setDefaultFormFields and then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazSmjerWrapper;

/**
 * Forma za prikaz u listi tabele NazSmjer.
 */
public class NazSmjerListaForm extends GridForm {

	/**
	 * Assigned in setDefaultWrapper; every column bound in setDefaultFormFields is reached through
	 * it, so it must be non-null before that method runs.
	 */
	protected NazSmjerWrapper nazSmjer;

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
	public NazSmjerListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		// Must follow setDefaultWrapper, since the fields are bound to members of the wrapper it
		// creates.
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
		setWrapper(nazSmjer = new NazSmjerWrapper());
		nazSmjer.setDefaultOrderBy();
		// Lists each wrapper that the fields below read through: padezJezik.jezik for the language
		// columns, smjer for the element columns, and smjer.razStudij and its vrStudij for the two
		// name columns. A new field reading through another nested wrapper would need that wrapper
		// added here as well.
		setFetchFields(new Object[] { nazSmjer, nazSmjer.padezJezik.jezik,
				nazSmjer.smjer, nazSmjer.smjer.razStudij,
				nazSmjer.smjer.razStudij.vrStudij });
	}

	@Override
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
				4, this);
		addFormField(sifVUFF, nazSmjer.sifVU);
		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer",
				"Kratica", "", 10, this);
		addFormField(smjerKratSmjerFF, nazSmjer.smjer.kratSmjer);
		FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer",
				"Tip", "", 2, this);
		addFormField(smjerSifTipSmjerFF, nazSmjer.smjer.sifTipSmjer);
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij",
				"Razina studija", "", 2, this);
		addFormField(sifRazStudijFF, nazSmjer.smjer.sifRazStudij);
		// In the free form this field and nazVrStudij have empty labels and carry tooltips. Here
		// they have their own labels, "Naziv razine studija" and "Vrsta studija", and no tooltips.
		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij",
				"Naziv razine studija", "", 10, this);
		addFormField(nazRazStudijFF, nazSmjer.smjer.razStudij.nazRazStudij);
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij",
				"Vrsta studija", "", 10, this);
		addFormField(nazVrStudijFF, nazSmjer.smjer.razStudij.vrStudij.nazVrStudij);
		FormField smjerNacinIzvedbeFF = new TextFormField(
				"F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
		addFormField(smjerNacinIzvedbeFF, nazSmjer.smjer.nacinIzvedbe);
		FormField smjerSifNadSmjerFF = new TextFormField("F.smjerSifNadSmjer",
				"Nadređeni element", "", 4, this);
		addFormField(smjerSifNadSmjerFF, nazSmjer.smjer.sifNadSmjer);
		FormField smjerOznElUstNastFF = new TextFormField("F.smjerOznElUstNast",
				"Izvodi se u", "", 2, this);
		addFormField(smjerOznElUstNastFF, nazSmjer.smjer.oznElUstNast);
		FormField smjerTrajeElUstNastFF = new TextFormField(
				"F.smjerTrajeElUstNast", "Traje", "elementa ustroja nastave", 2,
				this);
		addFormField(smjerTrajeElUstNastFF, nazSmjer.smjer.trajeElUstNast);
		FormField smjerBrElUpisPodFF = new TextFormField("F.smjerBrElUpisPod",
				"Nakon", "semest(a)ra se upisuje podređeni element", 2, this);
		addFormField(smjerBrElUpisPodFF, nazSmjer.smjer.brElUpisPod);
		FormField smjerSifStrucniNazivFF = new TextFormField(
				"F.smjerSifStrucniNaziv", "Stručni naziv", "", 4, this);
		addFormField(smjerSifStrucniNazivFF, nazSmjer.smjer.sifStrucniNaziv);
		String[] upisValues = new String[] { "2", "1" };
		String[] dispValDaNe = new String[] { "Da", "Ne" };
		// Same value and display arrays as NazSmjerForm: stored "2" is paired with "Da" and "1"
		// with "Ne", in array order.
		FormField smjerUpisParalelnogESSFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.smjerUpisParalelnogESS",
						"Upisuje se paralelno s drugim elementom", "", 2,
						upisValues, dispValDaNe, "1", false, this);
		addFormField(smjerUpisParalelnogESSFF, nazSmjer.smjer.upisParalelnogESS);
		// The empty label is kept as in NazSmjerForm; this column is smjer.nazSmjer, and the
		// record's own nazSmjer is bound last.
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "",
				30, this);
		addFormField(smjerNazSmjerFF, nazSmjer.smjer.nazSmjer);
		FormField sifSmjerFF = new TextFormField("F.sifSmjer",
				"Šifra elementa strukture studija", "", 4, this);
		addFormField(sifSmjerFF, nazSmjer.sifSmjer);
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika",
				"", 2, this);
		addFormField(oznJezikFF, nazSmjer.oznJezik);
		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik",
				"Naziv jezika", "", 30, this);
		addFormField(jezikNazJezikFF, nazSmjer.padezJezik.jezik.nazJezik);
		// Same numeric arguments as the image field in NazSmjerForm, keeping the flag column
		// consistent between the two forms.
		FormField jezikZastavaFF = new ImageFormField("F.jezikZastava",
				"Zastava", "", 16, 20, 7, 2, 16, 1, 16, 30, this);
		addFormField(jezikZastavaFF, nazSmjer.padezJezik.jezik.zastava);
		FormField jezikRbrFF = new TextFormField("F.jezikRbr",
				"Redni broj za prikazivanje", "", 2, this);
		addFormField(jezikRbrFF, nazSmjer.padezJezik.jezik.rbr);
		FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik",
				"Pretpostavljeni jezik", "", 2, this);
		addFormField(jezikDefJezikFF, nazSmjer.padezJezik.jezik.defJezik);
		FormField nazSmjerFF = new TextFormField("F.nazSmjer",
				"Naziv elementa strukture studija", "", 30, this);
		addFormField(nazSmjerFF, nazSmjer.nazSmjer);
	}

}
