package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.PostignutoObrazovanjeMLWrapper;

import java.util.List;

/**
 * Forma za prikaz svih zapisa tablice katalog.POSTIGNUTO_OBRAZOVANJE.
 * 
 *  
 */
public class PostignutoObrazovanjeMLListaForm extends MLListaForm
{
	/**
	 * List wrapper; it must be set before setDefaultFormFields reads its fields.
	 */
	protected PostignutoObrazovanjeMLWrapper postObr;

	/**
	 * Konstruktor. Postavlja wrapper i stvara komponente.
	 * 
	 * @see #setDefaultWrapper()
	 * @see #setDefaultFormFields()
	 */
	public PostignutoObrazovanjeMLListaForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavlja osnovni <code>RowWrapper</code> forme. To se u ovoj formi mora
	 * napraviti prije poziva metode <code>setDefaultFormFields</code>.
	 * 
	 * @see #setDefaultFormFields()
	 */
	public void setDefaultWrapper()
	{
		setWrapper(postObr = new PostignutoObrazovanjeMLWrapper());
		// Makes this wrapper the source the list fetches rows from.
		setFetchFields(new Object[] { postObr });
		postObr.setDefaultOrderBy();
	}

	/**
	 * Stvara polja forme i dodaje ih na formu.
	 * 
	 */
	public void setDefaultFormFields()
	{
		// Creates one list field per language for the named column; index i pairs with wfieldsML
		// entry i.
		definirajMLListe(new String[] { "nazPostignutoObrazovanje" });
			
		FormField sifPostObrFF = new TextFormField("F.sifPostignutoObrazovanje", "Šifra postignutog obrazovanja", "", 4, this);
		addFormField(sifPostObrFF, postObr.sifPostignutoObrazovanje);
		
		List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
				
		// Covers all languages from 0; only the first one gets a new label.
		for (int i=0; i<ffieldsML.size(); i++) {
			FormField langFF = (FormField)ffieldsML.get(i);
			WrapperField langWf = (WrapperField)wfieldsML.get(i);
			if(i==0) {
				langFF.getPreLabel().setText("Postignuto obrazovanje");
			}
			addFormField(langFF, langWf);
		}

	}

}
