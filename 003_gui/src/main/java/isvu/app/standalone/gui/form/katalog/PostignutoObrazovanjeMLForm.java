/*
 * Builds the edit form for PostignutoObrazovanjeMLWrapper records. The wrapper is set and ordered
 * first, then the code field and the per-language name fields are bound. Index 0 of ffieldsML and
 * getWfieldsML is laid out on its own above a separator line. The remaining indices are added one
 * per row under the other-languages heading, and every language field is enabled for input, update
 * and query.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.PostignutoObrazovanjeMLWrapper;

import java.util.List;

/**
 * Forma koja ima osnovne funkcionalnosti za manipulaciju podacima u ML inačici tablice
 * “katalog.POSTIGNUTO_OBRAZOVANJE”.
 *  
 */
public class PostignutoObrazovanjeMLForm extends MLForm
{
	protected PostignutoObrazovanjeMLWrapper postObr;

	/**
	 * Konstruktor.
	 * 
	 * @param frame
	 *            <code>FormFrame</code>
	 */
	public PostignutoObrazovanjeMLForm(FormFrame frame)
	{
		super(frame);
		// The wrapper has to exist before the fields are built, since
		// postObr.sifPostignutoObrazovanje and the cast of wrapper are read there.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();		
	}

	public void setDefaultWrapper()
	{
		setWrapper(postObr = new PostignutoObrazovanjeMLWrapper());
		postObr.setDefaultOrderBy();
	}

	public void setDefaultFormFields()
	{
		setDefaultFormFieldLengths(new int[] { 40 });
		// This prepares the ML lists; ffieldsML.get(0) is read below, so the list must not be
		// empty at that point.
		definirajMLListe();
		
		FormField sifPostObrFF = new TextFormField("F.sifPostignutoObrazovanje", "Šifra postignutog obrazovanja", "", 4, this);
		addFormField(sifPostObrFF, postObr.sifPostignutoObrazovanje);
		simpleLayoutAddNewline();
		
		// The two lists are paired by index, and wfieldsML needs at least ffieldsML.size() entries
		// or get(i) throws.
		List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();		
		FormField defaultLangFF = (FormField)ffieldsML.get(0);
		WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
		
		defaultLangFF.getPreLabel().setText("Postignuto obrazovanje");
		addFormField(defaultLangFF, defaultLangWf);
		defaultLangFF.setInputEnabled(true);
		defaultLangFF.setUpdateEnabled(true);
		defaultLangFF.setQueryEnabled(true);		
		
		simpleLayoutAddNewline();
		addGraphicLine(3, 2, 50);
		simpleLayoutAddNewline();
						
		dodajNaslovOstalihJezika(4, 10, 20, "Naziv postignutog obrazovanja na ostalim jezicima");
		simpleLayoutAddNewline();
			
				
		// Index 0 is skipped because it was already placed with its own label. Each further
		// language is bound, enabled and given its own row.
		for(int i=1; i<ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField)ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
			
			addFormField(otherLangFF, otherLangWf);
			otherLangFF.setInputEnabled(true);
			otherLangFF.setUpdateEnabled(true);
			otherLangFF.setQueryEnabled(true);
			simpleLayoutAddNewline();
					
		}
	}

}
