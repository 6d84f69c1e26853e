package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.PolUZanimanjuMLWrapper;

import java.util.List;

/**
 * Forma za prikaz svih zapisa tablice katalog.POL_U_ZANIMANJU.
 * 
 *  
 */
public class PolUZanimanjuMLListaForm extends MLListaForm
{
	/**
	 * Wrapper for the list form; set before setDefaultFormFields, which reads its fields.
	 */
	protected PolUZanimanjuMLWrapper polUZanimanju;

	/**
	 * Konstruktor. Postavlja wrapper i stvara komponente.
	 * 
	 * @see #setDefaultWrapper()
	 * @see #setDefaultFormFields()
	 */
	public PolUZanimanjuMLListaForm(FormFrame frame)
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
		setWrapper(polUZanimanju = new PolUZanimanjuMLWrapper());
		// Registers the wrapper as the fetch source for the list rows.
		setFetchFields(new Object[] { polUZanimanju });
		polUZanimanju.setDefaultOrderBy();
	}

	/**
	 * Stvara polja forme i dodaje ih na formu.
	 * 
	 */
	public void setDefaultFormFields()
	{
		// Builds the per-language list fields from the named column; they are paired by index with
		// getWfieldsML below.
		definirajMLListe(new String[] { "nazPolUZanimanju" });
			
		FormField sifPolUZanimanjuFF = new TextFormField("F.sifPolUZanimanju", "Šifra položaja u zanimanju", "", 4, this);
		addFormField(sifPolUZanimanjuFF, polUZanimanju.sifPolUZanimanju);
		
		List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
				
		// Adds every language, including index 0, and relabels only the first one.
		for (int i=0; i<ffieldsML.size(); i++) {
			FormField langFF = (FormField)ffieldsML.get(i);
			WrapperField langWf = (WrapperField)wfieldsML.get(i);
			if(i==0) {
				langFF.getPreLabel().setText("Naziv");
			}
			
			addFormField(langFF, langWf);
		}

	}

}
