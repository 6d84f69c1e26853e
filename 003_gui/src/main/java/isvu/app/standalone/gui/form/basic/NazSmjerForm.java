/*
 * Defines a free-layout form for one NazSmjer record, which is a name entry for a study element in
 * one language. It shows the record's own columns and, through nested wrapper members, columns of
 * the linked smjer, its razStudij and vrStudij, and the language reached via padezJezik.jezik. The
 * constructor first creates the wrapper and then adds fields in display order, calling
 * simpleLayoutAddNewline between most of them. addToForm runs last. Unlike NazSmjerListaForm,
 * setDefaultWrapper here sets no fetch fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazSmjerWrapper;

/**
 * Forma za prikaz tabele NazSmjer.
 */
public class NazSmjerForm extends FreeForm {

	/**
	 * Set by setDefaultWrapper before setDefaultFormFields reads its nested members such as
	 * smjer.razStudij.vrStudij.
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
	public NazSmjerForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		// Depends on the wrapper created just above; calling it first would dereference a null
		// nazSmjer.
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
		// Because the wrapper is assigned inline, the form and this field refer to one object, and
		// the columns bound below come from that same object.
		setWrapper(nazSmjer = new NazSmjerWrapper());
		nazSmjer.setDefaultOrderBy();
	}

	@Override
	public void setDefaultFormFields() {
		// Each field key is "F." followed by the column path written without dots, for example
		// F.smjerKratSmjer for smjer.kratSmjer; the same keys are used in NazSmjerListaForm.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
				4, this);
		addFormField(sifVUFF, nazSmjer.sifVU);
		simpleLayoutAddNewline();
		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer",
				"Kratica", "", 10, this);
		addFormField(smjerKratSmjerFF, nazSmjer.smjer.kratSmjer);
		simpleLayoutAddNewline();
		FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer",
				"Tip", "", 2, this);
		addFormField(smjerSifTipSmjerFF, nazSmjer.smjer.sifTipSmjer);
		simpleLayoutAddNewline();
		// There is no simpleLayoutAddNewline call between this field and the next two, unlike
		// everywhere else in this method. The two that follow have empty labels, so their
		// setDefaultToolTip texts are the only description shown for them.
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij",
				"Razina studija", "", 2, this);
		addFormField(sifRazStudijFF, nazSmjer.smjer.sifRazStudij);
		sifRazStudijFF.setDefaultToolTip("Šifra razine studija");
		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "", "",
				8, this);
		addFormField(nazRazStudijFF, nazSmjer.smjer.razStudij.nazRazStudij);
		nazRazStudijFF.setDefaultToolTip("Naziv razine studija");
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "", "", 7,
				this);
		addFormField(nazVrStudijFF, nazSmjer.smjer.razStudij.vrStudij.nazVrStudij);
		nazVrStudijFF.setDefaultToolTip("Naziv vrste studija");
		simpleLayoutAddNewline();
		FormField smjerNacinIzvedbeFF = new TextFormField(
				"F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
		addFormField(smjerNacinIzvedbeFF, nazSmjer.smjer.nacinIzvedbe);
		simpleLayoutAddNewline();
		FormField smjerSifNadSmjerFF = new TextFormField("F.smjerSifNadSmjer",
				"Nadređeni element", "", 4, this);
		addFormField(smjerSifNadSmjerFF, nazSmjer.smjer.sifNadSmjer);
		simpleLayoutAddNewline();
		FormField smjerOznElUstNastFF = new TextFormField("F.smjerOznElUstNast",
				"Izvodi se u", "", 2, this);
		addFormField(smjerOznElUstNastFF, nazSmjer.smjer.oznElUstNast);
		simpleLayoutAddNewline();
		// Here the third string is not empty, so the label and that text make one phrase around
		// the value: "Traje" value "elementa ustroja nastave". The next field is built the same
		// way with "Nakon".
		FormField smjerTrajeElUstNastFF = new TextFormField(
				"F.smjerTrajeElUstNast", "Traje", "elementa ustroja nastave", 2,
				this);
		addFormField(smjerTrajeElUstNastFF, nazSmjer.smjer.trajeElUstNast);
		simpleLayoutAddNewline();
		FormField smjerBrElUpisPodFF = new TextFormField("F.smjerBrElUpisPod",
				"Nakon", "semest(a)ra se upisuje podređeni element", 2, this);
		addFormField(smjerBrElUpisPodFF, nazSmjer.smjer.brElUpisPod);
		simpleLayoutAddNewline();
		FormField smjerSifStrucniNazivFF = new TextFormField(
				"F.smjerSifStrucniNaziv", "Stručni naziv", "", 4, this);
		addFormField(smjerSifStrucniNazivFF, nazSmjer.smjer.sifStrucniNaziv);
		simpleLayoutAddNewline();
		// The value and display arrays are given in the same order, pairing stored "2" with "Da"
		// and "1" with "Ne". The "1" passed after them is one of the stored codes.
		String[] upisValues = new String[] { "2", "1" };
		String[] dispValDaNe = new String[] { "Da", "Ne" };
		FormField smjerUpisParalelnogESSFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.smjerUpisParalelnogESS",
						"Upisuje se paralelno s drugim elementom", "", 2,
						upisValues, dispValDaNe, "1", false, this);
		addFormField(smjerUpisParalelnogESSFF, nazSmjer.smjer.upisParalelnogESS);
		simpleLayoutAddNewline();
		// This field has an empty label, and the nazSmjer column bound at the end of the method
		// has its own label. Do not confuse smjer.nazSmjer with the record's own nazSmjer.
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "",
				30, this);
		addFormField(smjerNazSmjerFF, nazSmjer.smjer.nazSmjer);
		simpleLayoutAddNewline();
		FormField sifSmjerFF = new TextFormField("F.sifSmjer",
				"Šifra elementa strukture studija", "", 4, this);
		addFormField(sifSmjerFF, nazSmjer.sifSmjer);
		simpleLayoutAddNewline();
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika",
				"", 2, this);
		addFormField(oznJezikFF, nazSmjer.oznJezik);
		simpleLayoutAddNewline();
		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik",
				"Naziv jezika", "", 30, this);
		addFormField(jezikNazJezikFF, nazSmjer.padezJezik.jezik.nazJezik);
		simpleLayoutAddNewline();
		// The numeric arguments match those used for the same field in NazSmjerListaForm; change
		// both if the image layout changes.
		FormField jezikZastavaFF = new ImageFormField("F.jezikZastava",
				"Zastava", "", 16, 20, 7, 2, 16, 1, 16, 30, this);
		addFormField(jezikZastavaFF, nazSmjer.padezJezik.jezik.zastava);
		// After the image field this call passes 2, where every other field is followed by the
		// no-argument form.
		simpleLayoutAddNewline(2);
		FormField jezikRbrFF = new TextFormField("F.jezikRbr",
				"Redni broj za prikazivanje", "", 2, this);
		addFormField(jezikRbrFF, nazSmjer.padezJezik.jezik.rbr);
		simpleLayoutAddNewline();
		FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik",
				"Pretpostavljeni jezik", "", 2, this);
		addFormField(jezikDefJezikFF, nazSmjer.padezJezik.jezik.defJezik);
		simpleLayoutAddNewline();
		// Binds the name column of this record, which is distinct from smjer.nazSmjer bound
		// earlier.
		FormField nazSmjerFF = new TextFormField("F.nazSmjer",
				"Naziv elementa strukture studija", "", 30, this);
		addFormField(nazSmjerFF, nazSmjer.nazSmjer);
		simpleLayoutAddNewline();
	}

}
