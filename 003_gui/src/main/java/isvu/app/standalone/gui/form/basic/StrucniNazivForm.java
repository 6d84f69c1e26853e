/*
 * Edits one StrucniNazivWrapper record in a free layout, alongside values read from its linked
 * strSprema, razStudij and razStudij.vrStudij objects. The constructor builds the wrapper first,
 * then binds fields that read through it, then calls addToForm. Each group starts with one
 * labelled field. The fields after it have empty labels and are told apart only by the tooltip set
 * right after binding.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StrucniNazivWrapper;

public class StrucniNazivForm extends FreeForm
{
	/**
	 * Assigned inside the setWrapper call, so the form and this field refer to the same wrapper.
	 * setDefaultFormFields reads through it and its nested objects, so it must be set first.
	 */
	protected StrucniNazivWrapper strucniNaziv;

	public StrucniNazivForm(FormFrame frame)
	{
		super(frame);

		setDefaultWrapper();

		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper()
	{
		setWrapper(strucniNaziv = new StrucniNazivWrapper());
		strucniNaziv.setDefaultOrderBy();
	}

	public void setDefaultFormFields()
	{
		// Only the first field of this group carries a label. The next two pass an empty label and
		// depend on their tooltips.
		FormField sifStrucniNazivFF = new TextFormField("F.sifStrucniNaziv", "Stručni naziv", "", 5, this);
		addFormField(sifStrucniNazivFF, strucniNaziv.sifStrucniNaziv);
		sifStrucniNazivFF.setDefaultToolTip("Šifra");

		FormField kratStrucniNazivFF = new TextFormField("F.kratStrucniNaziv", "", "", 9, this);
		addFormField(kratStrucniNazivFF, strucniNaziv.kratStrucniNaziv);
		kratStrucniNazivFF.setDefaultToolTip("Kratica");

		FormField nazStrucniNazivMFF = new TextFormField("F.nazStrucniNazivM", "", "", 41, this);
		addFormField(nazStrucniNazivMFF, strucniNaziv.nazStrucniNazivM);
		nazStrucniNazivMFF.setDefaultToolTip("Naziv");

		simpleLayoutAddNewline();

		FormField sifStrSpremaFF = new TextFormField("F.sifStrSprema", "Stručna sprema", "", 3, this);
		addFormField(sifStrSpremaFF, strucniNaziv.sifStrSprema);
		sifStrSpremaFF.setDefaultToolTip("Šifra");

		FormField strSpremaKratStrSpremaFF = new TextFormField("F.strSpremaKratStrSprema", "", "", 8, this);
		// Bound through the nested strSprema object rather than the record's own fields, so it
		// shows a value of the linked record next to the stored code above.
		addFormField(strSpremaKratStrSpremaFF, strucniNaziv.strSprema.kratStrSprema);
		strSpremaKratStrSpremaFF.setDefaultToolTip("Kratica");

		FormField strSpremaNazStrSpremaFF = new TextFormField("F.strSpremaNazStrSprema", "", "", 15, this);
		addFormField(strSpremaNazStrSpremaFF, strucniNaziv.strSprema.nazStrSprema);
		strSpremaNazStrSpremaFF.setDefaultToolTip("Naziv");

		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
		addFormField(sifRazStudijFF, strucniNaziv.sifRazStudij);
		sifRazStudijFF.setDefaultToolTip("Šifra razine studija");

		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "", "", 8, this);
		addFormField(nazRazStudijFF, strucniNaziv.razStudij.nazRazStudij);
		nazRazStudijFF.setDefaultToolTip("Naziv razine studija");

		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "", "", 7, this);
		addFormField(nazVrStudijFF, strucniNaziv.razStudij.vrStudij.nazVrStudij);
		nazVrStudijFF.setDefaultToolTip("Naziv vrste studija");

		simpleLayoutAddNewline();
	}
}
