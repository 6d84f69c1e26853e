/*
 * Builds a grid of KipAkGodVrNast rows together with columns from the nested predAkGod wrapper.
 * Both constructors end in the two-argument one, which builds the wrapper with an expand
 * constraint, fixes the row order and lists fetch fields. It then registers the form fields and
 * calls addToForm. The two isActionPermitted overrides refuse the delete, insert and modify
 * actions by their exact labels and pass every other action to GridForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.KipAkGodVrNastWrapper;

public class KipAkGodVrNastListaForm extends GridForm {

	protected KipAkGodVrNastWrapper kipAkGodVrNast;

	public KipAkGodVrNastListaForm(FormFrame frame) {
		// Delegates with an empty title, so both constructors share one setup path.
		this(frame, "");
	}

	public KipAkGodVrNastListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// The attach pattern names the root wrapper and its predAkGod child, the same nested
		// wrapper later listed among the fetch fields; it is set on the constraint before the
		// wrapper is built from it.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/kipAkGodVrNast/predAkGod/*");
		setWrapper(kipAkGodVrNast = new KipAkGodVrNastWrapper(rwec));
		// An explicit order list is used here instead of setDefaultOrderBy; the array hands the
		// wrapper akGodinaIzvKom, rbrKompIzvPred and oznVrNast in that order.
		kipAkGodVrNast.setOrderBy(new WrapperField[] {
				kipAkGodVrNast.akGodinaIzvKom,
				kipAkGodVrNast.rbrKompIzvPred,
				kipAkGodVrNast.oznVrNast });
		setFetchFields(new Object [] {
				this.kipAkGodVrNast,
				this.kipAkGodVrNast.predAkGod});
	}

	public void setDefaultFormFields() {

		// SifVU PredAkGod
		FormField sifVUFF = new TextFormField("F.sifVU",
				"Visoko učilište",
				"",
				4,
				this);
				
		// The boolean arguments go to GridForm unchanged; sifVU is the only field registered with
		// false then true, and sifPred is the only one using the three-argument overload with a
		// single false.
		addFormField(sifVUFF, kipAkGodVrNast.sifVU, false, true);

		// SifPred PredAkGod
		FormField sifPredFF = new TextFormField("F.sifPred",
				"Predmet",
				"",
				4,
				this);
				
		addFormField(sifPredFF, kipAkGodVrNast.sifPred, false);

		// FelIzvedbaIzv KipAkGodVrNast
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba",
				"Izvedba",
				"",
				8,
				this);
				
		// All later fields pass true first; rbrIzvedba, rbrKompIzvPred, rbrElUstNast and oznVrNast
		// also pass true second, while the rest pass false.
		addFormField(rbrIzvedbaFF, kipAkGodVrNast.rbrIzvedba, true, true);

		// rbrKompIzvPred (Rbr. komp.) KipAkGodVrNast
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred",
				"Rbr. komp.",
				"",
				10,
				this);
				
		addFormField(rbrKompIzvPredFF, kipAkGodVrNast.rbrKompIzvPred, true, true);

		// rbrElUstNastIzv (Rbr. semestra) KipAkGodVrNast
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast",
				"Rbr. semestra",
				"",
				13,
				this);
				
		addFormField(rbrElUstNastFF, kipAkGodVrNast.rbrElUstNast, true, true);

		// AkGodinaPoc (Akademska godina početka) KipAkGodVrNast
		FormField akGodinaPocFF = new TextFormField("F.akGodinaPoc",
				"Akademska godina početka",
				"",
				4,
				this);
				
		addFormField(akGodinaPocFF, kipAkGodVrNast.akGodinaPoc, true, false);

		// akGodinaIzvKom (Ak. god. izvođenja komp.) KipAkGodVrNast
		FormField akGodinaIzvKomFF = new TextFormField("F.akGodinaIzvKom",
				"Ak. god. izvođenja komp.",
				"",
				21,
				this);
				
		addFormField(akGodinaIzvKomFF, kipAkGodVrNast.akGodinaIzvKom, true, false);

		// OznVrNast (Vr. nast.) KipAkGodVrNast
		FormField oznVrNastFF = new TextFormField("F.oznVrNast",
				"Vr. nast.",
				"",
				10,
				this);
				
		addFormField(oznVrNastFF, kipAkGodVrNast.oznVrNast, true, true);

		// PredajeSe (Predmet se predaje) KipAkGodVrNast
		String[] values = {"D", "N"};
		// Values and display strings pair by index, so a stored D shows as Da and an N as Ne;
		// reordering one array without the other would swap the labels.
		String[] displayValues = {"Da", "Ne"};

		// The empty string after the arrays sits where the component form passes D as its default.
		FormField predajeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.predajeSe", "Predmet se predaje", "", 15,
									  			   values, displayValues, "", false, this);
				
		addFormField(predajeSeFF, kipAkGodVrNast.predajeSe, true, false);

		// BrojGrupa (Broj grupa) KipAkGodVrNast
		FormField brojGrupaFF = new TextFormField("F.brojGrupa",
				"Broj grupa",
				"",
				10,
				this);
				
		addFormField(brojGrupaFF, kipAkGodVrNast.brojGrupa, true, false);

		// BrojGrupaSIzvodjacem (Broj grupa s izvođačem) KipAkGodVrNast
		FormField brojGrupaSIzvodjacemFF = new TextFormField("F.brojGrupaSIzvodjacem",
				"Broj grupa s izvođačem",
				"",
				6,
				this);
				
		addFormField(brojGrupaSIzvodjacemFF, kipAkGodVrNast.brojGrupaSIzvodjacem, true, false);

		// BrojGrupaBezIzvodjaca (Broj grupa bez izvođača) KipAkGodVrNast
		FormField brojGrupaBezIzvodjacaFF = new TextFormField("F.brojGrupaBezIzvodjaca",
				"Broj grupa bez izvođača",
				"",
				6,
				this);
				
		addFormField(brojGrupaBezIzvodjacaFF, kipAkGodVrNast.brojGrupaBezIzvodjaca, true, false);

	}

	/**
	 * @param action akcija
	 * @return da li je dopuštena akcija
	 */
	@Override
	protected boolean isActionPermittedMD(String action)
	{
		// Matching uses String.equals on the full button labels, so the text, including the key
		// hint in parentheses, must match exactly; a null action would throw a
		// NullPointerException before reaching the base class.
		if (action.equals("Obriši (F3)")
				|| action.equals("Unesi (F8)")
				|| action.equals("Izmijeni (F9)"))
		{
			return false;
		}

		// Any other action is decided by GridForm's own rule.
		return super.isActionPermittedMD(action);
	}

	/**
	 * @param action akcija
	 * @return da li je dopuštena akcija
	 */
	@Override
	protected boolean isActionPermittedRoot(String action)
	{
		// Refuses the same three labels at root level as isActionPermittedMD does, so both checks
		// must be kept in step whenever a label changes.
		if (action.equals("Obriši (F3)")
				|| action.equals("Unesi (F8)")
				|| action.equals("Izmijeni (F9)"))
		{
			return false;
		}

		return super.isActionPermittedRoot(action);
	}

}
