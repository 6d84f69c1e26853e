/*
 * Shows one PraviloPrijenosElUstWrapper row in a free-layout form, with one field per line. The
 * constructor binds the wrapper, registers the fields, then calls addToForm, in that order. Most
 * fields are columns of the nested nasProgSmjer wrapper: institution, structure element, year,
 * element ordinal and its locked flag. These are followed by the row's own source element ordinal,
 * the rule type code with the description from vrPraviloPrijenos, and the transfer amount.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosElUstWrapper;

public class PraviloPrijenosElUstForm extends FreeForm {

	protected PraviloPrijenosElUstWrapper praviloPrijenosElUst;

	/**
	 * The field bindings need praviloPrijenosElUst, so setDefaultWrapper has to run before
	 * setDefaultFormFields.
	 */
	public PraviloPrijenosElUstForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(praviloPrijenosElUst = new PraviloPrijenosElUstWrapper());
		praviloPrijenosElUst.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {

		// Registered with an empty label, so the code shows without a caption.
		FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer",
				"", "", 4, this);
		addFormField(sifNasProgSmjerFF, praviloPrijenosElUst.sifNasProgSmjer);
		simpleLayoutAddNewline();

		// Only sifNasProgSmjer is a column of the row itself; the next five fields read the nested
		// nasProgSmjer wrapper.
		FormField nasProgSmjerSifVUFF = new TextFormField("F.nasProgSmjerSifVU",
				"Visoko učilište", "", 4, this);
		addFormField(nasProgSmjerSifVUFF, praviloPrijenosElUst.nasProgSmjer.sifVU);
		simpleLayoutAddNewline();

		FormField nasProgSmjerSifSmjerFF = new TextFormField("F.nasProgSmjerSifSmjer",
				"Element strukt. studija", "", 4, this);
		addFormField(nasProgSmjerSifSmjerFF,
				praviloPrijenosElUst.nasProgSmjer.sifSmjer);
		simpleLayoutAddNewline();

		FormField nasProgSmjerAkGodinaFF = new TextFormField("F.nasProgSmjerAkGodina",
				"Akademska godina", "", 4, this);
		addFormField(nasProgSmjerAkGodinaFF,
				praviloPrijenosElUst.nasProgSmjer.akGodina);
		simpleLayoutAddNewline();

		FormField nasProgSmjerRbrElUstNastUpisFF = new TextFormField("F.nasProgSmjerRbrElUstNastUpis",
				"Rbr elementa ustroja", "", 2, this);
		addFormField(nasProgSmjerRbrElUstNastUpisFF,
				praviloPrijenosElUst.nasProgSmjer.rbrElUstNastUpis);
		simpleLayoutAddNewline();

		// Here the locked flag is a plain text field; the header form shows its own lock flag as a
		// D/N combo.
		FormField nasProgSmjerZakljucanFF = new TextFormField("F.nasProgSmjerZakljucan",
				"Zaključan", "", 2, this);
		addFormField(nasProgSmjerZakljucanFF,
				praviloPrijenosElUst.nasProgSmjer.zakljucan);
		simpleLayoutAddNewline();

		// This is the row's own element ordinal, as opposed to nasProgSmjer.rbrElUstNastUpis bound
		// two fields above.
		FormField rbrElUstNastPrijenosFF = new TextFormField("F.rbrElUstNastPrijenos",
				"Element ustroja nastave iz kojeg se prijenosi", "", 2, this);
		addFormField(rbrElUstNastPrijenosFF,
				praviloPrijenosElUst.rbrElUstNastPrijenos);
		simpleLayoutAddNewline();

		FormField sifVrPraviloFF = new TextFormField("F.sifVrPravilo",
				"Vrsta pravila prijenosa", "", 4, this);
		addFormField(sifVrPraviloFF, praviloPrijenosElUst.sifVrPravilo);
		simpleLayoutAddNewline();

		// The description comes from vrPraviloPrijenos and is paired with the sifVrPravilo code
		// above it.
		FormField vrPraviloPrijenosOpisVrPraviloPrijenosFF = new TextFormField("F.vrPraviloPrijenosOpisVrPraviloPrijenos",
				"Opis", "", 30, this);
		addFormField(
				vrPraviloPrijenosOpisVrPraviloPrijenosFF,
				praviloPrijenosElUst.vrPraviloPrijenos.opisVrPraviloPrijenos);
		simpleLayoutAddNewline();

		FormField kolPrijenosFF = new TextFormField("F.kolPrijenos",
				"Količina prijenosa", "", 4, this);
		addFormField(kolPrijenosFF, praviloPrijenosElUst.kolPrijenos);
		simpleLayoutAddNewline();
		
		
	}

}
