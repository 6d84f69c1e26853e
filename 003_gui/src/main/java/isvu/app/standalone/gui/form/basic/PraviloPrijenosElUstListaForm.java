/*
 * Grid of transfer rules shown as the detail of a header form that the same frame registers as
 * "praviloPrijenosGlava". The wrapper is built with an expand constraint, and the fetch fields
 * cover the row and its nasProgSmjer and vrPraviloPrijenos wrappers. After an insert, the entered
 * semester must lie at or above 1 and below the header's F.rbrElUstNastUpis value. Fetching is
 * always refused. Insert, update and delete are refused while the header's F.oznZakljucan reads
 * "D". Both checks depend on the header form being present in the frame with those field ids.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PraviloPrijenosElUstWrapper;

public class PraviloPrijenosElUstListaForm extends GridForm {

	protected PraviloPrijenosElUstWrapper praviloPrijenosElUst;

	public PraviloPrijenosElUstListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Same setup as the other constructor, with the title passed on to GridForm.
	 */
	public PraviloPrijenosElUstListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// The constraint goes into the wrapper constructor; its attach pattern joins three paths
		// with "|", the row and the same two nested wrappers named in setFetchFields.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec
				.setAttachPattern("/praviloPrijenosElUst|/praviloPrijenosElUst/vrPraviloPrijenos|/praviloPrijenosElUst/nasProgSmjer");
		setWrapper(praviloPrijenosElUst = new PraviloPrijenosElUstWrapper(rwec));
		praviloPrijenosElUst.setDefaultOrderBy();
		setFetchFields(new Object[] { praviloPrijenosElUst,
				praviloPrijenosElUst.nasProgSmjer,
				praviloPrijenosElUst.vrPraviloPrijenos });
	}

	public void setDefaultFormFields() {

		FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer",
				"", "", 4, this);
		addFormField(sifNasProgSmjerFF, praviloPrijenosElUst.sifNasProgSmjer);

		FormField rbrElUstNastPrijenosFF = new TextFormField(
				"F.rbrElUstNastPrijenos", "Semestar", "", 2, this);
		addFormField(rbrElUstNastPrijenosFF,
				praviloPrijenosElUst.rbrElUstNastPrijenos);

		FormField sifVrPraviloFF = new TextFormField("F.sifVrPravilo",
				"Šifra vrste pravila", "", 4, this);
		addFormField(sifVrPraviloFF, praviloPrijenosElUst.sifVrPravilo);

		FormField vrPraviloPrijenosOpisVrPraviloPrijenosFF = new TextFormField(
				"F.vrPraviloPrijenosOpisVrPraviloPrijenos", "Vrsta pravila",
				"", 30, this);
		addFormField(vrPraviloPrijenosOpisVrPraviloPrijenosFF,
				praviloPrijenosElUst.vrPraviloPrijenos.opisVrPraviloPrijenos);

		FormField kolPrijenosFF = new TextFormField("F.kolPrijenos",
				"Količina", "", 4, this);
		addFormField(kolPrijenosFF, praviloPrijenosElUst.kolPrijenos);

		// The two arrays pair by index: stored "P" displays as "Položio", stored "N" as "Nije
		// položio".
		String[] realValues = { "P", "N" };
		String[] displayValues = { "Položio", "Nije položio" };
		FormField oznPolozioFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.oznPolozio", "Položio?", "", 2,
						realValues, displayValues, "N", false, this);
		addFormField(oznPolozioFF, praviloPrijenosElUst.oznPolozio);

	}

	/**
	 * Accepts the row only when 1 <= rbrElUstNastPrijenos < header semester. With a header
	 * F.rbrElUstNastUpis of 3, the values 1 and 2 pass, while 0 or 3 raise the alert, move focus
	 * back to the field and return false.
	 */
	public boolean afterInsertRowCheck() {
		// Reads the header's semester from the sibling form's field, which must wrap an
		// IntegerField for the cast to hold.
		FreeForm f = (FreeForm) frame.getForm("praviloPrijenosGlava");
		IntegerField v = (IntegerField) f
				.getFormField("F.rbrElUstNastUpis")
				.getWrapperField();

		int maxn = v.getIntValue();

		// The upper bound is strict, so the header's own semester is never an accepted source.
		if (praviloPrijenosElUst.rbrElUstNastPrijenos.getIntValue() < maxn
				&& praviloPrijenosElUst.rbrElUstNastPrijenos.getIntValue() >= 1)
			return true;

		setMessage("Krivo unesen broj semestra!", Message.ALERT);
		moveFocus("F.rbrElUstNastPrijenos");
		return false;
	}

	/**
	 * Actions are matched by their full label text, hotkey suffix included, so a renamed label
	 * would slip past these checks.
	 */
	protected boolean isActionPermittedMD(String action) {
		// Fetch is refused regardless of the header's state.
		if (action.equals("Dohvati (F7)")) {
			return false;
		}
		if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)")
				|| action.equals("Izmijeni (F9)")) {
			// The lock value "D" is the one the header's combo displays as "Da"; any other value
			// falls through to the superclass decision.
			FreeForm glava = (FreeForm) frame.getForm("praviloPrijenosGlava");
			String oznZakljuc = glava.getFormField("F.oznZakljucan")
					.getWrapperField().getString();
			if (oznZakljuc.equals("D"))
				return false;
		}

		return super.isActionPermittedMD(action);
	}

}
