/*
 * Grid listing of teaching-week rows joined with their language. It shows the key columns, the
 * week's date range, the language's name, flag image, display order and default marker, and the
 * note text. The constructor sets up the wrapper before the fields, because every field binds to a
 * column reached through the tjedanNastavaML wrapper, and addToForm runs last. The fetch list
 * names the row and its jezik and tjedanNastava objects, so the grid loads the joined columns
 * shown.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TjedanNastavaMLWrapper;

public class TjedanNastavaMLListaForm extends GridForm {
	
   /**
    * This is a TjedanNastavaMLWrapper, not the TjedanNastava2MLWrapper used by the edit form; the
    * joined columns come from its jezik and tjedanNastava members.
    */
   protected TjedanNastavaMLWrapper tjedanNastavaML;

   public TjedanNastavaMLListaForm(FormFrame frame) {
      super(frame);
      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
   }

   public void setDefaultWrapper() {
      setWrapper(tjedanNastavaML = new TjedanNastavaMLWrapper());
      tjedanNastavaML.setDefaultOrderBy();
      // podešavanje koji se podaci povlače iz baze podataka
      setFetchFields(new Object[]{tjedanNastavaML,
                                  tjedanNastavaML.jezik,
                                  tjedanNastavaML.tjedanNastava});
   }

   public void setDefaultFormFields() {
      FormField sifVUFF = new TextFormField("F.sifVU","", "", 4, this);
      addFormField(sifVUFF, tjedanNastavaML.sifVU);
      FormField akGodinaFF = new TextFormField("F.akGodina","", "", 4, this);
      addFormField(akGodinaFF, tjedanNastavaML.akGodina);
      FormField oznElUstNastFF = new TextFormField("F.oznElUstNast","", "", 2, this);
      addFormField(oznElUstNastFF, tjedanNastavaML.oznElUstNast);
      FormField tjedanNastavaDatumOdFF = new TextFormField("F.tjedanNastavaDatumOd", "", "", 7, this);
      // The date range comes from the joined tjedanNastava object, which is why that object is
      // listed in setFetchFields.
      addFormField(tjedanNastavaDatumOdFF, tjedanNastavaML.tjedanNastava.datumOd);
      FormField tjedanNastavaDatumDoFF = new TextFormField("F.tjedanNastavaDatumDo", "", "", 7, this);
      addFormField(tjedanNastavaDatumDoFF, tjedanNastavaML.tjedanNastava.datumDo);   
      FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast","", "", 2, this);
      addFormField(rbrElUstNastFF, tjedanNastavaML.rbrElUstNast);
      FormField rbrTjedanFF = new TextFormField("F.rbrTjedan","", "", 4, this);
      addFormField(rbrTjedanFF, tjedanNastavaML.rbrTjedan);   
      FormField oznJezikFF = new TextFormField("F.oznJezik","", "", 2, this);
      addFormField(oznJezikFF, tjedanNastavaML.oznJezik);
      FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik","Naziv jezika", "", 30, this);
      addFormField(jezikNazJezikFF, tjedanNastavaML.jezik.nazJezik);        
      // The flag is shown as an image field rather than as text, and it takes numeric layout
      // arguments in place of a single length.
      FormField jezikZastavaFF = new ImageFormField("F.jezikZastava", "Zastava", "",
                                                         10, 20, 7, 2, 10, 1, 10, 30, this);
      addFormField(jezikZastavaFF, tjedanNastavaML.jezik.zastava);         
      FormField jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
      addFormField(jezikRbrFF, tjedanNastavaML.jezik.rbr);
      FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
      addFormField(jezikDefJezikFF, tjedanNastavaML.jezik.defJezik); 
      // The grid has a single note column, and each grid row carries one language through
      // oznJezik, whereas the edit form shows one note field per language.
      FormField napomenaFF = new TextFormField("F.napomena","", "", 30, this);
      addFormField(napomenaFF, tjedanNastavaML.napomena);
   }
   
}
