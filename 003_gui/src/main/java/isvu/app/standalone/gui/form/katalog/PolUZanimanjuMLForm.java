/*
 * Builds the edit form for PolUZanimanjuMLWrapper records. The constructor creates and orders the
 * wrapper first, then lays out the code field and the per-language description fields, and calls
 * addToForm last. Form field i of ffieldsML is bound to wrapper field i of getWfieldsML. Entry 0
 * gets its own label and sits above a separator line; entries from 1 on follow under the
 * other-languages heading.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.PolUZanimanjuMLWrapper;

import java.util.List;

/**
 * <code>FreeForm</code> klasa za MLwrapper <code>PolUZanimanjuMLWrapper</code>.
 *  
 */
public class PolUZanimanjuMLForm extends MLForm
{
	protected PolUZanimanjuMLWrapper polUZanimanju;

	/**
	 * Konstruktor.
	 * 
	 * @param frame
	 *            <code>FormFrame</code>
	 */
	public PolUZanimanjuMLForm(FormFrame frame)
	{
		super(frame);
		// This has to run before setDefaultFormFields, which reads polUZanimanju.sifPolUZanimanju
		// and casts wrapper; without a wrapper that access would throw a NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Konstruira MLwrapper <code>PolUZanimanjuMLWrapper</code> i dodjeljuje ga
	 * formi.
	 */
	public void setDefaultWrapper()
	{
		setWrapper(polUZanimanju = new PolUZanimanjuMLWrapper());
		polUZanimanju.setDefaultOrderBy();
	}

	/**
	 * Konstruira forme <code>FormField</code>, raspored komponenti na formi i
	 * dodaje ih u form.
	 */
	public void setDefaultFormFields()
	{
		setDefaultFormFieldLengths(new int[] { 40 });
		// ffieldsML is read right after this call, and get(0) on an empty list throws
		// IndexOutOfBoundsException.
		definirajMLListe();
		
		FormField sifPolUZanimanjuFF = new TextFormField("F.sifPolUZanimanju", "Šifra položaja u zanimanju", "", 4, this);
		addFormField(sifPolUZanimanjuFF, polUZanimanju.sifPolUZanimanju);
		simpleLayoutAddNewline();
		
		// wfieldsML must hold at least as many entries as ffieldsML, because the loop below limits
		// i by ffieldsML.size() alone.
		List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();		
		FormField defaultLangFF = (FormField)ffieldsML.get(0);
		WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
		
		defaultLangFF.getPreLabel().setText("Opis položaja u zanimanju");
		addFormField(defaultLangFF, defaultLangWf);
		defaultLangFF.setInputEnabled(true);
		defaultLangFF.setUpdateEnabled(true);
		defaultLangFF.setQueryEnabled(true);
		
		simpleLayoutAddNewline();
		simpleLayoutAddNewline();
		
		addGraphicLine(3, 2, 50);
		
		simpleLayoutAddNewline();
		
		dodajNaslovOstalihJezika(4, 10, 30, "Opis položaja u zanimanju na ostalim jezicima");
			
		// The loop starts at 1 because entry 0 was added above. With only one language the body
		// never runs and the form shows just the heading.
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
