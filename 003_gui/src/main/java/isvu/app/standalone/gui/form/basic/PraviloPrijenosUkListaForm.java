/*
 * Grid version of the same rule table. It binds the same nine columns as the free form and adds a
 * tenth, oznPolozio, as a two-choice combo box. setDefaultWrapper also registers the row wrapper
 * and both nested wrappers, nasProgSmjer and vrPraviloPrijenos, as fetch fields, matching the
 * nested paths the columns read. Construction order is wrapper, then fields, then addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosUkWrapper;

public class PraviloPrijenosUkListaForm extends GridForm {
	
	protected PraviloPrijenosUkWrapper praviloPrijenosUk;
	
	public PraviloPrijenosUkListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(praviloPrijenosUk=new PraviloPrijenosUkWrapper());
		praviloPrijenosUk.setDefaultOrderBy();
		// These three objects are the ones the column bindings below reach into: the row itself
		// for its own columns such as sifNasProgSmjer, sifVrPravilo, kolPrijenos and oznPolozio,
		// and the two nested wrappers for the rest.
		setFetchFields(new Object[] {
				praviloPrijenosUk,
				praviloPrijenosUk.nasProgSmjer,
				praviloPrijenosUk.vrPraviloPrijenos
		});
	}

	public void setDefaultFormFields()
	{
		FormField sifNasProgSmjerFF=new TextFormField("F.sifNasProgSmjer","","", 4,this);
		addFormField(sifNasProgSmjerFF,praviloPrijenosUk.sifNasProgSmjer);
		
		FormField nasProgSmjerSifVUFF=new TextFormField("F.nasProgSmjerSifVU","Visoko učilište","", 4,this);
		addFormField(nasProgSmjerSifVUFF,praviloPrijenosUk.nasProgSmjer.sifVU);
		
		FormField nasProgSmjerSifSmjerFF=new TextFormField("F.nasProgSmjerSifSmjer","Element strukt. studija","", 4,this);
		addFormField(nasProgSmjerSifSmjerFF,praviloPrijenosUk.nasProgSmjer.sifSmjer);
		
		FormField nasProgSmjerAkGodinaFF=new TextFormField("F.nasProgSmjerAkGodina","Akademska godina","", 4,this);
		addFormField(nasProgSmjerAkGodinaFF,praviloPrijenosUk.nasProgSmjer.akGodina);
		
		FormField nasProgSmjerRbrElUstNastUpisFF=new TextFormField("F.nasProgSmjerRbrElUstNastUpis","Rbr elementa ustroja","", 2,this);
		addFormField(nasProgSmjerRbrElUstNastUpisFF,praviloPrijenosUk.nasProgSmjer.rbrElUstNastUpis);
		
		FormField nasProgSmjerZakljucanFF=new TextFormField("F.nasProgSmjerZakljucan","Zaključan","", 2,this);
		addFormField(nasProgSmjerZakljucanFF,praviloPrijenosUk.nasProgSmjer.zakljucan);
		
		FormField sifVrPraviloFF=new TextFormField("F.sifVrPravilo","Vrsta pravila prijenosa","", 4,this);
		addFormField(sifVrPraviloFF,praviloPrijenosUk.sifVrPravilo);
		
		FormField vrPraviloPrijenosOpisVrPraviloPrijenosFF=new TextFormField("F.vrPraviloPrijenosOpisVrPraviloPrijenos","Opis","", 30,this);
		addFormField(vrPraviloPrijenosOpisVrPraviloPrijenosFF,praviloPrijenosUk.vrPraviloPrijenos.opisVrPraviloPrijenos);
		
		FormField kolPrijenosFF=new TextFormField("F.kolPrijenos","Količina prijenosa","", 4,this);
		addFormField(kolPrijenosFF,praviloPrijenosUk.kolPrijenos);
		
		{
			// realValues and displayValues are matched by index: the stored value "P" is shown as
			// "Položio" and "N" as "Nije položio", so both arrays must keep the same length and
			// order.
			final String[] realValues=new String[] { "P", "N" };
			final String[] displayValues=new String[] { "Položio", "Nije položio" };
			// The default "N" is the second entry of realValues, so by the index match above it is
			// shown as "Nije položio".
			final String defaultValue="N";
			final boolean allowUnknown=false;
			final FormField oznPolozioFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPolozio","Položio?","",2,realValues,displayValues,defaultValue,allowUnknown,this);
			addFormField(oznPolozioFF,praviloPrijenosUk.oznPolozio);
		}
	}
}
