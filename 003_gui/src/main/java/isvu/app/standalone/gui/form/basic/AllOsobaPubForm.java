/*
 * Builds a free-layout form over an AllOsobaPubWrapper whose rows are sorted by prezOsoba and then
 * imeOsoba. The constructor binds the wrapper first, then creates and binds text and combo-box
 * fields, then calls addToForm. The fields are placed row by row, with simpleLayoutAddNewline
 * closing each row. The three isActionPermitted overrides refuse the same three action labels in
 * the MD, root and lookup contexts and hand every other action to FreeForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.AllOsobaPubWrapper;

import java.awt.Font;

public class AllOsobaPubForm extends FreeForm
{
	/**
	 * <code>AllOsobaPubWrapper</code> for this <code>Form</code>
	 */
	protected AllOsobaPubWrapper allOsobaPub;




	/**
	 * Default <code>AllOsobaPubForm</code> constructor
	 * 
	 * @param frame
	 *            <code>Frame</code> for this <code>Form</code>
	 */
	public AllOsobaPubForm(FormFrame frame)
	{
		super(frame);

		// setDefaultWrapper must run before setDefaultFormFields, because each field is bound to a
		// member of allOsobaPub; with the order swapped, allOsobaPub would still be null and
		// binding would throw a NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();

		// addToForm is called only after every field has been registered.
		addToForm();
	}




	/**
	 * Creates and sets default <code>Wrapper</code> for this
	 * <code>Form</code>.
	 */
	public void setDefaultWrapper()
	{
		// The assignment inside the call keeps the typed wrapper reference, so later code can
		// reach fields such as prezOsoba without casting the result of a getter.
		setWrapper(allOsobaPub = new AllOsobaPubWrapper());

		// The array order is the sort priority: rows sort by prezOsoba, and imeOsoba only breaks
		// ties between equal surnames.
		allOsobaPub.setOrderBy(new WrapperField[] { allOsobaPub.prezOsoba, allOsobaPub.imeOsoba });
	}




	/**
	 * Creates and sets default <code>Form Field</code>s for this
	 * <code>Form</code>.
	 */
	public void setDefaultFormFields()
	{
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5, this);
		addFormField(oznOsobaFF, allOsobaPub.oznOsoba);
		// Only the face changes to monospaced, because the size is copied from the component's
		// current font; a 12-point default becomes Monospaced plain 12.
		Font neprop = new Font("Monospaced", Font.PLAIN, oznOsobaFF.getValueComponent().getFont().getSize());
		oznOsobaFF.getValueComponent().setFont(neprop);
		simpleLayoutAddNewline();

		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 20, this);
		addFormField(prezOsobaFF, allOsobaPub.prezOsoba);

		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 20, this);
		addFormField(imeOsobaFF, allOsobaPub.imeOsoba);
		simpleLayoutAddNewline();

		// The stored values and display texts pair by index, so "M" shows as "muški" and "Ž" as
		// "ženski"; both arrays must keep the same length and order, and the default "M" must be
		// one of the stored values.
		String[] valSpol = { "M", "Ž" };
		String[] dispValSpol = { "muški", "ženski" };
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol", "", 5, valSpol, dispValSpol, "M", true, this);
		addFormField(spolFF, allOsobaPub.spol);
		simpleLayoutAddNewline();

		FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 9, this);
		addFormField(datRodjFF, allOsobaPub.datRodj);
		simpleLayoutAddNewline();

		FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Akademski stupanj", "", 3, this);
		addFormField(sifAkStupFF, allOsobaPub.sifAkStup);
		sifAkStupFF.setDefaultToolTip("Šifra");

		// This field and the next have empty labels, so their tooltips are the only text naming
		// them, beside the labelled sifAkStup field.
		FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "", "", 9, this);
		// The binding goes through the nested akStup wrapper, so this column comes from that
		// related record, not from allOsobaPub itself.
		addFormField(akStupKratAkStupFF, allOsobaPub.akStup.kratAkStup);
		akStupKratAkStupFF.setDefaultToolTip("Kratica");

		FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "", "", 30, this);
		addFormField(akStupNazAkStupFF, allOsobaPub.akStup.nazAkStup);
		akStupNazAkStupFF.setDefaultToolTip("Naziv");
		simpleLayoutAddNewline();
	}




	protected boolean isActionPermittedMD(String action)
	{
		// Matching is exact String.equals on the full label, including the key hint, so any change
		// to the label text makes the check miss and falls through to the superclass.
		if(action.equals("Obri\u0161i (F3)"))
		{
			return false;
		}
		else if(action.equals("Unesi (F8)"))
		{
			return false;
		}
		else if(action.equals("Izmijeni (F9)"))
		{
			return false;
		}
		// Every action other than these three labels is decided by FreeForm.
		return super.isActionPermittedMD(action);
	}




	/**
	 * Same three refusals as in the MD context, applied at the root level.
	 */
	protected boolean isActionPermittedRoot(String action)
	{
		if(action.equals("Obri\u0161i (F3)"))
		{
			return false;
		}
		else if(action.equals("Unesi (F8)"))
		{
			return false;
		}
		else if(action.equals("Izmijeni (F9)"))
		{
			return false;
		}
		return super.isActionPermittedRoot(action);
	}




	/**
	 * Same three refusals again, so the form also refuses them when it is opened for lookup.
	 */
	protected boolean isActionPermittedLookup(String action)
	{
		if(action.equals("Obri\u0161i (F3)"))
		{
			return false;
		}
		else if(action.equals("Unesi (F8)"))
		{
			return false;
		}
		else if(action.equals("Izmijeni (F9)"))
		{
			return false;
		}
		return super.isActionPermittedLookup(action);
	}
}
