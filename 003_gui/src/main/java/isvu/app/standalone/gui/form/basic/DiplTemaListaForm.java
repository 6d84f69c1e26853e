/*
 * Builds a grid listing of thesis topics, with one row per DiplTemaWrapper record.
 * setDefaultWrapper attaches the institution, the person and the topic kind, then sets an explicit
 * sort and a fetch list of single fields. setDefaultFormFields binds one column to each fetched
 * field, in the same order. The topic-kind column is a catalog combo box that stores oznVrTema and
 * shows nazVrTema.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.DiplTemaWrapper;

public class DiplTemaListaForm extends GridForm {

	protected DiplTemaWrapper diplTema;
	
	public DiplTemaListaForm(FormFrame frame) {
      super(frame);
      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
	}

	public void setDefaultWrapper() {
	  RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
      rwec.setAttachPattern("/diplTema/osobaUst/ustanova|/diplTema/osobaUst/osoba|/diplTema/vrTema");
	  setWrapper(diplTema=new DiplTemaWrapper(rwec));
	  // Fields and directions pair by position, so both arrays must have the same length. Rows
	  // group by institution ascending, a later academic year sorts above an earlier one within
	  // the same institution, and ties go by person and then topic number ascending.
	  diplTema.setOrderBy(
			  new WrapperField[]{diplTema.sifVU, 
				                 diplTema.akGodina, 
				                 diplTema.oznOsoba, 
				                 diplTema.rbrTema},
			  new String[]{"ASC","DESC","ASC","ASC"}
	  );
	  // The ten fields listed here match the ten columns bound in setDefaultFormFields, one to one
	  // and in the same order.
	  setFetchFields(
	     new Object[]{
				diplTema.sifVU,
				diplTema.osobaUst.ustanova.nazOrgJed,
				diplTema.akGodina,
				diplTema.oznOsoba,
				diplTema.osobaUst.osoba.imeOsoba,
				diplTema.osobaUst.osoba.prezOsoba,
				diplTema.rbrTema,
				diplTema.datumOdobrTema,
				diplTema.oznVrTema,
				diplTema.naslovTema
	            }
		);
	}

	public void setDefaultFormFields() {
		FormField sifVUFF=new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF,diplTema.sifVU);
		FormField nazVUFF=new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 30, this);
		// The institution name comes through osobaUst.ustanova, which the first path of the expand
		// constraint attaches.
		addFormField(nazVUFF,diplTema.osobaUst.ustanova.nazOrgJed);
		FormField akGodinaFF=new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF,diplTema.akGodina);
		FormField oznOsobaFF=new TextFormField("F.oznOsoba", "Oznaka osobe", "", 4, this);
		addFormField(oznOsobaFF,diplTema.oznOsoba);
		FormField imeOsobaFF=new TextFormField("F.imeOsoba", "Ime osobe", "", 10, this);
		addFormField(imeOsobaFF,diplTema.osobaUst.osoba.imeOsoba);
		FormField prezOsobaFF=new TextFormField("F.prezOsoba", "Prezime osobe", "", 15, this);
		addFormField(prezOsobaFF,diplTema.osobaUst.osoba.prezOsoba);
		FormField rbrTemaFF=new TextFormField("F.rbrTema", "Rbr. teme", "", 4, this);
		addFormField(rbrTemaFF,diplTema.rbrTema);
		FormField datumOdobrTemaFF=new TextFormField("F.datumOdobrTema", "Datum odobrenja teme", "", 7, this);
		addFormField(datumOdobrTemaFF,diplTema.datumOdobrTema);
		// Catalog entries are listed by vrTema.rbrPrikaz ascending. The value written to
		// diplTema.oznVrTema is the catalog's oznVrTema, and the label shown is nazVrTema.
		ComboBoxFormField oznVrTemaFF=
			CatalogComboBoxFormFieldHelper.createComboBoxFormField(
					"F.oznVrTema", "Vrsta teme", "", 7,
					diplTema.vrTema.oznVrTema, diplTema.vrTema.nazVrTema,
					true,
					false,
					new WrapperField[]{diplTema.vrTema.rbrPrikaz},new String[]{"ASC"},
					null,
					this
			);
		addFormField(oznVrTemaFF,diplTema.oznVrTema);
		FormField naslovTemaFF=new TextFormField("F.naslovTema", "Naslov teme", "", 40, this);
		addFormField(naslovTemaFF,diplTema.naslovTema);
	}

}
