/*
 * Builds a grid listing of thesis topic titles together with their language details. No expand
 * constraint is given. The fetch list names the title row, the whole language and topic records,
 * and the topic's academic year. Columns reach language and topic data through the nested jezik
 * and diplTema wrappers, and the language flag is shown with an ImageFormField instead of a text
 * column.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DiplTemaNaslovWrapper;

public class DiplTemaNaslovListaForm extends GridForm {

	protected DiplTemaNaslovWrapper diplTemaNaslov;
	
	public DiplTemaNaslovListaForm(FormFrame frame) {
      super(frame);
      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
	}

	public void setDefaultWrapper() {
      setWrapper(diplTemaNaslov=new DiplTemaNaslovWrapper());
      // This grid uses the wrapper's default ordering, whereas the single-record form orders by
      // jezik.rbr.
      diplTemaNaslov.setDefaultOrderBy();
	  // diplTema.akGodina is listed separately in addition to the whole diplTema record.
	  setFetchFields(
	     new Object[]{
				diplTemaNaslov,
				diplTemaNaslov.jezik,
				diplTemaNaslov.diplTema,
				diplTemaNaslov.diplTema.akGodina
	            }
		);
	}

	public void setDefaultFormFields() {
		FormField sifVUFF=new TextFormField("F.sifVU", "Visoko učilište", "", 4,this);
		addFormField(sifVUFF,diplTemaNaslov.sifVU);
		FormField akGodinaFF=new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		// Academic year, and the approval date below, come from the parent topic rather than the
		// title row.
		addFormField(akGodinaFF,diplTemaNaslov.diplTema.akGodina);
		FormField oznOsobaFF=new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5,this);
		addFormField(oznOsobaFF,diplTemaNaslov.oznOsoba);
		FormField rbrTemaFF=new TextFormField("F.rbrTema", "Rbr. teme", "", 2, this);
		addFormField(rbrTemaFF,diplTemaNaslov.rbrTema);
		FormField diplTemaDatumOdobrTemaFF=new TextFormField("F.diplTemaDatumOdobrTema", "Datum odobrenja teme", "", 7, this);
		addFormField(diplTemaDatumOdobrTemaFF,diplTemaNaslov.diplTema.datumOdobrTema);
		FormField oznJezikFF=new TextFormField("F.oznJezik", "Oznaka jezika", "", 2, this);
		addFormField(oznJezikFF, diplTemaNaslov.oznJezik);
		FormField jezikNazJezikFF=new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
		addFormField(jezikNazJezikFF,diplTemaNaslov.jezik.nazJezik);
		// The language flag is bound as an image column rather than text.
		FormField jezikZastavaFF=new ImageFormField("F.jezikZastava", "Zastava", "", 8, 20, 7, 2, 8, 1, 8, 30, this);
		addFormField(jezikZastavaFF,diplTemaNaslov.jezik.zastava);
		FormField jezikRbrFF=new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
		addFormField(jezikRbrFF,diplTemaNaslov.jezik.rbr);
		FormField jezikDefJezikFF=new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
		addFormField(jezikDefJezikFF,diplTemaNaslov.jezik.defJezik);
		FormField naslovTemaFF=new TextFormField("F.naslovTema", "Naslov teme", "", 30, this);
		addFormField(naslovTemaFF,diplTemaNaslov.naslovTema);
	}

}
