/*
 * Builds the multilingual edit form for the title catalog, in which each language carries three
 * translated fields, laid out with lengths 9, 20 and 20. The constructor installs a
 * ZvanjeMLWrapper and adds the code plus a combo box of title types. It then adds the three
 * default-language fields and, after a separator and heading, the other languages three to a row,
 * before calling addToForm. Insert and update checks both delegate to provjeriRetke.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.ZvanjeMLWrapper;

import java.util.List;

/** Swingorijentirana klasa koja predstavlja multijezicni katalog zvanja. */
public class ZvanjeMLForm extends MLForm {

	protected ZvanjeMLWrapper zvanje;
	
	public ZvanjeMLForm(FormFrame frame) {
		super(frame);
		// The wrapper comes first because the field setup reads zvanje, its nested vrZvanje
		// wrapper and the cast wrapper.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(zvanje = new ZvanjeMLWrapper());
		zvanje.setDefaultOrderBy();		
	}
	
	public void setDefaultFormFields() {
		// There are three lengths, one per translated field of a language, so ffieldsML is
		// expected to be laid out in groups of three.
		setDefaultFormFieldLengths(new int[] {9, 20, 20});
		definirajMLListe();

		FormField sifZvanjeFF = new TextFormField("F.sifZvanje", "Šifra zvanja", "", 3, this);
		addFormField(sifZvanjeFF, zvanje.sifZvanje);

		simpleLayoutAddSpaces(20);
		
		// The combo box is built from the nested vrZvanje code and name fields, with sifVrZvanje
		// paired with ASC as its ordering. The selected code is bound to zvanje.sifVrZvanje.
		ComboBoxFormField sifVrZvanjeFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifVrZvanje", "Vrsta zvanja", 
				"", 16, 
				zvanje.vrZvanje.sifVrZvanje,
				zvanje.vrZvanje.nazVrZvanje,
				false, true,
				new WrapperField[] {zvanje.vrZvanje.sifVrZvanje}, 
				new String[] {"ASC"}, 
				null,
				this);
		addFormField(sifVrZvanjeFF, zvanje.sifVrZvanje);

		simpleLayoutAddNewline();
		simpleLayoutAddNewline();

		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
		// Indices 0, 1 and 2 are the default language's three fields, all enabled for input,
		// update and query. The list must hold at least three entries, or get(1) or get(2) will
		// throw.
		FormField defaultLangFF1 = (FormField) ffieldsML.get(0);
		WrapperField defaultLangWf1 = (WrapperField) wfieldsML.get(0);
		defaultLangFF1.getPreLabel().setText("Kratica titule i nazivi zvanja (M/Ž)");
		addFormField(defaultLangFF1, defaultLangWf1);
		defaultLangFF1.setInputEnabled(true);
		defaultLangFF1.setUpdateEnabled(true);
		defaultLangFF1.setQueryEnabled(true);
		
		// Only the first field gets a tooltip, and only the first gets the combined label that
		// covers all three fields on this row.
		defaultLangFF1.setDefaultToolTip("Titula");		
		
		FormField defaultLangFF2 = (FormField) ffieldsML.get(1);
		WrapperField defaultLangWf2 = (WrapperField) wfieldsML.get(1);
		addFormField(defaultLangFF2, defaultLangWf2);
		defaultLangFF2.setInputEnabled(true);
		defaultLangFF2.setUpdateEnabled(true);
		defaultLangFF2.setQueryEnabled(true);
		
		FormField defaultLangFF3 = (FormField) ffieldsML.get(2);
		WrapperField defaultLangWf3 = (WrapperField) wfieldsML.get(2);
		addFormField(defaultLangFF3, defaultLangWf3);
		defaultLangFF3.setInputEnabled(true);
		defaultLangFF3.setUpdateEnabled(true);
		defaultLangFF3.setQueryEnabled(true);
		

		simpleLayoutAddNewline();
		simpleLayoutAddNewline();
		addGraphicLine(4, 10, 50);		
		simpleLayoutAddNewline();

		dodajNaslovOstalihJezika(5, 14, 23, "Kratica titule i nazivi zvanja na ostalim jezicima");
		// po tri polja (kratica, naziv M, naziv Ž) u retku za svaki ostali jezik
		for (int i=3; i<ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField) ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
			addFormField(otherLangFF, otherLangWf);
			otherLangFF.setInputEnabled(true);
			otherLangFF.setUpdateEnabled(true);
			otherLangFF.setQueryEnabled(true);
			// Since i starts at 3, (i-2)%3 is 0 at i=5, 8, 11 and so on. For example, fields 3, 4
			// and 5 share a row, and the newline comes after 5.
			if (((i-2)%3) == 0) simpleLayoutAddNewline();
		}
		
	}
	
	@Override
	public boolean afterInsertCheck()
	{
		// After an insert the result of provjeriRetke is returned. As shown, it is always true, so
		// no insert is rejected at this point.
		return provjeriRetke();
	}
	
	@Override
	public boolean afterUpdateCheck()
	{
		// Updates go through the same provjeriRetke check as inserts, so both paths accept or
		// reject alike.
		return provjeriRetke();
	}
	
	private boolean provjeriRetke()
	{
		return true;
		
	}

}
