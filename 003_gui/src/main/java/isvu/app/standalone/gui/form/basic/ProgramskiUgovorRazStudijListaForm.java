/*
 * Builds a grid form that lists, for each program contract and study level pair, the study level's
 * code and name plus its limits on extending studies. The wrapper is created with an expand
 * constraint that attaches the related study level and program contract records. Because of that,
 * a column can be bound to the study level's name, which lives on the related record. The same
 * three wrappers are registered as fetch fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ProgramskiUgovorRazStudijWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Class that represents program contract and study level master form
 */
public class ProgramskiUgovorRazStudijListaForm extends GridForm {

	/**
	 * Wrapper for the link between contract and study level; its razStudij and programskiUgovor
	 * members are the attached related records.
	 */
	protected ProgramskiUgovorRazStudijWrapper programskiUgovorRazStudij;

	/**
	 * Instantiate new program contract and study level master form
	 */
	public ProgramskiUgovorRazStudijListaForm(final FormFrame frame, final String title) {
		// Unlike the contract forms, this one takes a title and passes it on to the base grid
		// form.
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		// The constraint is built before the wrapper and passed to its constructor, since it
		// decides which related records the wrapper includes.
		final RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Two paths joined with "|": one attaches the study level, the other the program contract,
		// both under the link record.
		rwec.setAttachPattern("/programskiUgovorRazStudij/razStudij|/programskiUgovorRazStudij/programskiUgovor");
		setWrapper(programskiUgovorRazStudij = new ProgramskiUgovorRazStudijWrapper(rwec));
		programskiUgovorRazStudij.setDefaultOrderBy();

		// The link wrapper and both attached wrappers are fetched together, so columns from any of
		// them, such as the study level name, can be filled.
		setFetchFields(new Object[]{
				programskiUgovorRazStudij,
				programskiUgovorRazStudij.programskiUgovor,
				programskiUgovorRazStudij.razStudij});
	}
	
	public void setDefaultFormFields() {
		final FormField sifProgramskiUgovorFF = new TextFormField("F.sifProgramskiUgovor",
				"Programski ugovor", "", 4, this);
		// The only column added with an extra false argument; the other two columns in this form
		// use the two-argument overload.
		addFormField(sifProgramskiUgovorFF, programskiUgovorRazStudij.sifProgramskiUgovor, false);

		final FormField sifRazStudijFF = new TextFormField("F.sifRazStudij",
				"Šifra razine studija", "", 4, this);
		addFormField(sifRazStudijFF, programskiUgovorRazStudij.sifRazStudij);

		final FormField nazRazStudijFF = new TextFormField("F.nazRazStudij",
				"Naziv razine studija", "", 10, this);
		// Bound to the attached study level record rather than to the link wrapper; this only
		// works because of the attach pattern set above.
		addFormField(nazRazStudijFF, programskiUgovorRazStudij.razStudij.nazRazStudij);
		
		final ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		final ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		// Stored codes and display texts are index-aligned, with the icons in the same order and
		// "N" passed as the default.
		final String values[] = {"D", "N"};
		final String displayValues[] = { "Da", "Ne" };
		final FormField produljenjeUTrajanjuStudijaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.produljenjeUTrajanjuStudija",
				"Najveće produljenje studiranja u trajanju studija", "", 2, values, displayValues, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
		addFormField(produljenjeUTrajanjuStudijaFF, programskiUgovorRazStudij.produljenjeUTrajanjuStudija);

		// A plain text column for the largest extension of studies, labelled as a number of years.
		final FormField maxProduljenjeStudiranjaFF = new TextFormField("F.maxProduljenjeStudiranja",
				"Najveće produljenje studiranja (godina)", "", 10, this);
		addFormField(maxProduljenjeStudiranjaFF, programskiUgovorRazStudij.maxProduljenjeStudiranja);
		
	}

}
