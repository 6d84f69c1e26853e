/*
 * Shows AllOsobaPubWrapper rows in a grid sorted by prezOsoba and then imeOsoba, with one column
 * per bound field. The constructor sets the wrapper, binds the columns, calls addToForm, and then
 * builds a monospaced renderer that getCellRenderer hands out for the F.oznOsoba column only. The
 * grid refuses the same three action labels as the free-form variant in the MD, root and lookup
 * contexts.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.AllOsobaPubWrapper;

import java.awt.Font;

import javax.swing.table.TableCellRenderer;

public class AllOsobaPubListaForm extends GridForm
{
	protected AllOsobaPubWrapper allOsobaPub;
	/**
	 * Built in the constructor and returned by getCellRenderer for the F.oznOsoba column; every
	 * other column uses the GridForm renderer.
	 */
	private GridCellRenderer gclOznOsoba;




	public AllOsobaPubListaForm(FormFrame frame)
	{
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

		// person code column is rendered in a monospaced font
		gclOznOsoba = new GridCellRenderer(getFormField("F.oznOsoba"));
		// The size comes from the form's own font, not from a field component, so the code column
		// matches the size of the other grid text.
		Font neprop = new Font("Monospaced", Font.PLAIN, getFont().getSize());
		gclOznOsoba.setNewFont(neprop);
	}




	public void setDefaultWrapper()
	{
		setWrapper(allOsobaPub = new AllOsobaPubWrapper());

		// Rows sort by prezOsoba first, and imeOsoba only orders rows that share a surname.
		allOsobaPub.setOrderBy(new WrapperField[] { allOsobaPub.prezOsoba, allOsobaPub.imeOsoba });
		// The fetch list names the wrapper together with its akStup and strucniNaziv members; the
		// two akStup columns below read from allOsobaPub.akStup.
		setFetchFields(new Object[] { allOsobaPub, allOsobaPub.akStup, allOsobaPub.strucniNaziv });
	}




	public void setDefaultFormFields()
	{
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 14, this);
		addFormField(oznOsobaFF, allOsobaPub.oznOsoba);
		
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 25, this);
		addFormField(prezOsobaFF, allOsobaPub.prezOsoba);

		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 25, this);
		addFormField(imeOsobaFF, allOsobaPub.imeOsoba);

		String[] valSpol = { "M", "Ž" };
		String[] dispValSpol = { "muški", "ženski" };
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol", "", 5, valSpol, dispValSpol, "M", true, this);
		addFormField(spolFF, allOsobaPub.spol);

		FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 8, this);
		addFormField(datRodjFF, allOsobaPub.datRodj);


		FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Ak. stupanj", "", 10, this);
		addFormField(sifAkStupFF, allOsobaPub.sifAkStup);

		// This column and the next bind through the nested akStup wrapper, so they show the
		// related record's values.
		FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "Kratica ak. stupnja", "", 18, this);
		addFormField(akStupKratAkStupFF, allOsobaPub.akStup.kratAkStup);

		FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "Naziv ak. stupnja", "", 40, this);
		addFormField(akStupNazAkStupFF, allOsobaPub.akStup.nazAkStup);

	}




	protected boolean isActionPermittedMD(String action)
	{
		// Exact label comparison: the F3, F8 and F9 entries are refused, and every other action
		// goes to GridForm.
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
		return super.isActionPermittedMD(action);
	}




	protected boolean isActionPermittedRoot(String action)
	{
		// Root-level check, with the same three refusals as the MD check.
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




	protected boolean isActionPermittedLookup(String action)
	{
		// Lookup check, with the same refusals, so the three actions stay off in every context.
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




	protected TableCellRenderer getCellRenderer(FormField ff)
	{
		// The match is on the field name, so renaming "F.oznOsoba" in setDefaultFormFields would
		// silently drop the monospaced renderer.
		if(ff.getName().equals("F.oznOsoba"))
		{
			return gclOznOsoba;
		}
		else
		{
			return super.getCellRenderer(ff);
		}
		
	}
}
