/*
 * Builds a free-layout form for an OcjenaUOcjenaWrapper that pairs a source grade (sifOcjenaIz,
 * read through ocjenaIz) with a target grade (sifOcjenaU, read through ocjenaU). Each side gets
 * two rows. The first holds the code, then the abbreviation and name from the nested object. The
 * second holds the grade-type mark and a combo box over D and N. Both sides are laid out by the
 * same sequence of calls, so the halves stay parallel.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OcjenaUOcjenaWrapper;

public class OcjenaUOcjenaForm extends FreeForm {

	protected OcjenaUOcjenaWrapper ocjenaUOcjena;

	public OcjenaUOcjenaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(ocjenaUOcjena = new OcjenaUOcjenaWrapper());
		ocjenaUOcjena.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		FormField sifOcjenaIzFF = new TextFormField("F.sifOcjenaIz", "Ocjena iz koje se pretvara", "", 2, this);
		addFormField(sifOcjenaIzFF, ocjenaUOcjena.sifOcjenaIz);
		sifOcjenaIzFF.setDefaultToolTip("Šifra ocjene");

		// This field has an empty label, so the tooltip set right after is its only descriptive
		// text. No simpleLayoutAddNewline separates it from the code field.
		FormField ocjenaIzKratOcjenaFF = new TextFormField("F.ocjenaIzKratOcjena", "", "", 3, this);
		addFormField(ocjenaIzKratOcjenaFF, ocjenaUOcjena.ocjenaIz.kratOcjena);
		ocjenaIzKratOcjenaFF.setDefaultToolTip("Kratica ocjene");

		FormField ocjenaIzNazOcjenaFF = new TextFormField("F.ocjenaIzNazOcjena", "", "", 15, this);
		addFormField(ocjenaIzNazOcjenaFF, ocjenaUOcjena.ocjenaIz.nazOcjena);
		ocjenaIzNazOcjenaFF.setDefaultToolTip("Naziv ocjene");
	
		simpleLayoutAddNewline();

		FormField ocjenaIzOznVrstaOcjenaFF = new TextFormField("F.ocjenaIzOznVrstaOcjena", "Oznaka vrste ocjene", "", 5, this);
		addFormField(ocjenaIzOznVrstaOcjenaFF, ocjenaUOcjena.ocjenaIz.oznVrstaOcjena);

		// Parallel arrays pair stored values with displayed ones by position. Both combo boxes
		// reuse these same two arrays.
		String[] realValues = new String[] {"D", "N"};
		String[] displayValues = new String[] {"Da", "Ne"};
		// The argument after the two arrays is D, one of the stored values, followed by false.
		FormField ocjenaIzOznProlazFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ocjenaIzOznProlaz", "    Prolazna ocjena", "", 2, realValues, displayValues, "D", false, this);
		addFormField(ocjenaIzOznProlazFF, ocjenaUOcjena.ocjenaIz.oznProlaz);
	
		simpleLayoutAddNewline();

		// The target side starts here and repeats the source side's calls against sifOcjenaU and
		// the nested ocjenaU object.
		FormField sifOcjenaUFF = new TextFormField("F.sifOcjenaU", "Ocjena u koju se pretvara", "", 2, this);
		addFormField(sifOcjenaUFF, ocjenaUOcjena.sifOcjenaU);
		sifOcjenaUFF.setDefaultToolTip("Šifra ocjene");

		FormField ocjenaUKratOcjenaFF = new TextFormField("F.ocjenaUKratOcjena", "", "", 3, this);
		addFormField(ocjenaUKratOcjenaFF, ocjenaUOcjena.ocjenaU.kratOcjena);
		ocjenaUKratOcjenaFF.setDefaultToolTip("Kratica ocjene");

		FormField ocjenaUNazOcjenaFF = new TextFormField("F.ocjenaUNazOcjena", "", "", 15, this);
		addFormField(ocjenaUNazOcjenaFF, ocjenaUOcjena.ocjenaU.nazOcjena);
		ocjenaUNazOcjenaFF.setDefaultToolTip("Naziv ocjene");
	
		simpleLayoutAddNewline();

		FormField ocjenaUOznVrstaOcjenaFF = new TextFormField("F.ocjenaUOznVrstaOcjena", "Oznaka vrste ocjene", "", 5, this);
		addFormField(ocjenaUOznVrstaOcjenaFF, ocjenaUOcjena.ocjenaU.oznVrstaOcjena);

		FormField ocjenaUOznProlazFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ocjenaUOznProlaz", "    Prolazna ocjena", "", 2, realValues, displayValues, "D", false, this);
		addFormField(ocjenaUOznProlazFF, ocjenaUOcjena.ocjenaU.oznProlaz);
	
		simpleLayoutAddNewline();

	}
	
}
