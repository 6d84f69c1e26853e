/*
 * Lists StrucniNazivWrapper records in a grid whose columns also take values from the linked
 * razStudij, razStudij.vrStudij and strSprema objects. The constructor creates and orders the
 * wrapper, declares which wrappers the fetch must fill, binds nine columns, and finally calls
 * addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StrucniNazivWrapper;

public class StrucniNazivListaForm extends GridForm
{
	/**
	 * Null until setDefaultWrapper runs. The fetch list and every column binding read through it,
	 * so that method must come first.
	 */
	protected StrucniNazivWrapper strucniNaziv;

	public StrucniNazivListaForm(FormFrame frame)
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

		// Names the main wrapper and every linked wrapper a column below is bound to: razStudij
		// for the level name, razStudij.vrStudij for the type name, and strSprema for its
		// abbreviation and name.
		setFetchFields(new Object[] { strucniNaziv, strucniNaziv.razStudij, strucniNaziv.razStudij.vrStudij, strucniNaziv.strSprema });
	}

	public void setDefaultFormFields()
	{
		FormField sifStrucniNazivFF = new TextFormField("F.sifStrucniNaziv", "Šifra", "", 4, this);
		addFormField(sifStrucniNazivFF, strucniNaziv.sifStrucniNaziv);

		FormField kratStrucniNazivFF = new TextFormField("F.kratStrucniNaziv", "Kratica", "", 15, this);
		addFormField(kratStrucniNazivFF, strucniNaziv.kratStrucniNaziv);

		FormField nazStrucniNazivMFF = new TextFormField("F.nazStrucniNazivM", "Naziv", "", 30, this);
		addFormField(nazStrucniNazivMFF, strucniNaziv.nazStrucniNazivM);

		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 14, this);
		addFormField(sifRazStudijFF, strucniNaziv.sifRazStudij);

		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 20, this);
		addFormField(nazRazStudijFF, strucniNaziv.razStudij.nazRazStudij);

		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "Vrsta studija", "", 13, this);
		addFormField(nazVrStudijFF, strucniNaziv.razStudij.vrStudij.nazVrStudij);

		// The stored stručna sprema code sits beside the linked record's abbreviation and name,
		// which come from the strSprema wrapper listed in the fetch fields.
		FormField sifStrSpremaFF = new TextFormField("F.sifStrSprema", "Stručna sprema", "", 14, this);
		addFormField(sifStrSpremaFF, strucniNaziv.sifStrSprema);

		FormField strSpremaKratStrSpremaFF = new TextFormField("F.strSpremaKratStrSprema", "Kratica stručne spreme", "", 20, this);
		addFormField(strSpremaKratStrSpremaFF, strucniNaziv.strSprema.kratStrSprema);

		FormField strSpremaNazStrSpremaFF = new TextFormField("F.strSpremaNazStrSprema", "Naziv stručne spreme", "", 22, this);
		addFormField(strSpremaNazStrSpremaFF, strucniNaziv.strSprema.nazStrSprema);
	}
}
