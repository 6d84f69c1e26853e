/*
 * Builds a multilingual edit form for one teaching-week row: five key columns as text fields, then
 * one note field for each language. The constructor runs setDefaultWrapper, setDefaultFormFields
 * and addToForm in that order, because field setup reads the tjedanNastavaML wrapper that the
 * first step creates. Language fields are paired by index from the inherited ffieldsML list and
 * the wrapper's getWfieldsML list. The first pair sits above a separator and heading, and the rest
 * sit below. The insert and update hooks print the key values to standard output, and the insert
 * check also writes fixed key values before it lets the insert proceed.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasplan.TjedanNastava2MLWrapper;

import java.util.List;

public class TjedanNastavaMLForm extends MLForm {
	
   /**
    * Kept as a typed field so setDefaultFormFields can bind form fields to its columns; setWrapper
    * also hands the same instance to the base class.
    */
   protected TjedanNastava2MLWrapper tjedanNastavaML;

   public TjedanNastavaMLForm(FormFrame frame) {
      super(frame);
      // The order matters: the wrapper must exist before fields bind to its columns, and addToForm
      // runs only once every field is registered.
      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
   }

   public void setDefaultWrapper() {
      // The assignment inside the call stores one instance both here and as the form's wrapper,
      // which setDefaultFormFields later reads back through the inherited wrapper cast to
      // RowWrapperML.
      setWrapper(tjedanNastavaML = new TjedanNastava2MLWrapper());
      tjedanNastavaML.setDefaultOrderBy();
   }

   @SuppressWarnings("unchecked")
   public void setDefaultFormFields() {
      setDefaultFormFieldLengths(new int[] { 30 });
      // ffieldsML is read only after this call, so it has to come before the language fields are
      // placed.
      definirajMLListe();
      FormField sifVUFF = new TextFormField("F.sifVU","", "", 4, this);
      // Key columns are added with a false third argument, while the language fields below use the
      // two-argument overload and are then enabled explicitly.
      addFormField(sifVUFF, tjedanNastavaML.sifVU, false);
      FormField akGodinaFF = new TextFormField("F.akGodina","", "", 4, this);
      addFormField(akGodinaFF, tjedanNastavaML.akGodina, false);
      FormField oznElUstNastFF = new TextFormField("F.oznElUstNast","", "", 2, this);
      addFormField(oznElUstNastFF, tjedanNastavaML.oznElUstNast, false);
      FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast","", "", 2, this);
      addFormField(rbrElUstNastFF, tjedanNastavaML.rbrElUstNast, false);
      FormField rbrTjedanFF = new TextFormField("F.rbrTjedan","", "", 4, this);
      addFormField(rbrTjedanFF, tjedanNastavaML.rbrTjedan, false);   
      // The wrapper fields are paired with ffieldsML purely by index, so both lists need the same
      // language order, and the wrapper list must be at least as long or get(i) throws
      // IndexOutOfBoundsException.
      List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
      // ugradnja komponente za default jezik korisnika
      FormField defaultLangFF = (FormField) ffieldsML.get(0);
      // Index 0 pairs the first form field with the first wrapper field; if either list is empty,
      // get(0) throws before anything is added.
      WrapperField defaultLangWf = (WrapperField) wfieldsML.get(0);
      defaultLangFF.getPreLabel().setText("Napomena");
      addFormField(defaultLangFF, defaultLangWf);
      // Input, update and query are each switched on after adding, so the default-language note
      // can be entered, changed and searched on.
      defaultLangFF.setInputEnabled(true);
      defaultLangFF.setUpdateEnabled(true);
      defaultLangFF.setQueryEnabled(true);
      simpleLayoutAddNewline();
      // dodavanje dijela s ostalima jezicima
      addGraphicLine(2, 8, 30);
      dodajNaslovOstalihJezika(3, 14, 33, "Napomena na ostalim jezicima");
      simpleLayoutAddNewline();
      simpleLayoutAddNewline();
      // Starts at 1 because index 0 was placed above. With a single language the loop does nothing
      // and the heading stands with no fields under it.
      for(int i = 1; i < ffieldsML.size(); i++){
         FormField otherLangFF = (FormField) ffieldsML.get(i);
         WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
         addFormField(otherLangFF, otherLangWf);
         otherLangFF.setInputEnabled(true);
         otherLangFF.setUpdateEnabled(true);
         otherLangFF.setQueryEnabled(true);
         simpleLayoutAddNewline();
      } 
   }   
   
   // provjera prava korisnika ovog obrasca
   protected boolean isActionPermittedRoot(String action) {
      // Passes straight through to MLForm, so this form permits exactly what the base form
      // permits.
      return super.isActionPermittedRoot(action);
   } 

   // implementacija metoda koji se ispituju i koriste u postupku dodavanja i 
   // osvježavanja novoga retka u bazi podataka

   protected boolean beforeInsertCheck() {
      // Prints the five key values as their wrapper fields currently format them, before they are
      // overwritten below.
      System.out.println("beforeInsertCheck");
      System.out.println("SifVU = " + 
          getFormField("F.sifVU").getWrapperField().getFormatted());
      System.out.println("AkGodina = " + 
          getFormField("F.akGodina").getWrapperField().getFormatted());
      System.out.println("OznElUstNast = " + 
          getFormField("F.oznElUstNast").getWrapperField().getFormatted());
      System.out.println("RbrElUstNast = " + 
          getFormField("F.rbrElUstNast").getWrapperField().getFormatted());
      System.out.println("RbrTjedan = " + 
          getFormField("F.rbrTjedan").getWrapperField().getFormatted());
      System.out.println("Idemo dalje");
      
      // dohvat obrasca liste i postavljanje fiksnih vrijednosti polja
      GridForm frm = (GridForm) frame.getForm("tjedanNastavaLista");
      // Writes fixed values into the five key fields, replacing whatever the user entered; the
      // second round of prints shows the values after this step, for example 2001 for AkGodina.
      setValue(getFormField("F.sifVU"), 37);
      setValue(getFormField("F.akGodina"), 2001);
      setValue(getFormField("F.oznElUstNast"), "S");
      setValue(getFormField("F.rbrElUstNast"), 1);
      setValue(getFormField("F.rbrTjedan"), 2);
      System.out.println("SifVU = " + 
          getFormField("F.sifVU").getWrapperField().getFormatted());
      System.out.println("AkGodina = " + 
          getFormField("F.akGodina").getWrapperField().getFormatted());
      System.out.println("OznElUstNast = " + 
          getFormField("F.oznElUstNast").getWrapperField().getFormatted());
      System.out.println("RbrElUstNast = " + 
          getFormField("F.rbrElUstNast").getWrapperField().getFormatted());
      System.out.println("RbrTjedan = " + 
          getFormField("F.rbrTjedan").getWrapperField().getFormatted());
      System.out.println("Idemo dalje");
      // Always returns true, so this check never stops an insert.
      return true;
   }
    
   /**
    * Prints the five key values again after a blank line, showing what the fields hold when this
    * hook runs.
    */
   protected void beforeInsert(){
      System.out.println();
      System.out.println("Before insert");
      System.out.println("SifVU = " + 
          getFormField("F.sifVU").getWrapperField().getFormatted());
      System.out.println("AkGodina = " + 
          getFormField("F.akGodina").getWrapperField().getFormatted());
      System.out.println("OznElUstNast = " + 
          getFormField("F.oznElUstNast").getWrapperField().getFormatted());
      System.out.println("RbrElUstNast = " + 
          getFormField("F.rbrElUstNast").getWrapperField().getFormatted());
      System.out.println("RbrTjedan = " + 
          getFormField("F.rbrTjedan").getWrapperField().getFormatted());
   }

   /**
    * Same printout as beforeInsert, but labelled for the update path.
    */
   protected void beforeUpdate(){
      System.out.println();
      System.out.println("Before update");
      System.out.println("SifVU = " + 
          getFormField("F.sifVU").getWrapperField().getFormatted());
      System.out.println("AkGodina = " + 
          getFormField("F.akGodina").getWrapperField().getFormatted());
      System.out.println("OznElUstNast = " + 
          getFormField("F.oznElUstNast").getWrapperField().getFormatted());
      System.out.println("RbrElUstNast = " + 
          getFormField("F.rbrElUstNast").getWrapperField().getFormatted());
      System.out.println("RbrTjedan = " + 
          getFormField("F.rbrTjedan").getWrapperField().getFormatted());
   }

}
