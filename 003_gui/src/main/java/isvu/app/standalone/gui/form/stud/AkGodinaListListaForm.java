/*
 * A read-only grid of academic-year rows from AkGodinaListWrapper, sorted by year. The constructor
 * builds the wrapper, then the two columns, then adds them to the form. Insert, edit and delete
 * are refused, so the grid can only be queried and browsed.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.AkGodinaListWrapper;

public class AkGodinaListListaForm extends GridForm {

   /**
    * Created in setDefaultWrapper; the field setup reads its columns, so the wrapper must exist
    * first.
    */
   protected AkGodinaListWrapper akGodinaList;

   /**
    * Declared here but assigned only by subclasses.
    */
   protected ClassicFormFrame frame2;

   public AkGodinaListListaForm (FormFrame frame) {
      super (frame);
      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
   }

   public void setDefaultWrapper () {
      setWrapper (akGodinaList = new AkGodinaListWrapper());

      akGodinaList.setOrderBy (new WrapperField[] {akGodinaList.akGodina});
      
      setFetchFields (new Object[] {akGodinaList});
   }

   public void setDefaultFormFields () {
      FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
      addFormField(sifVUFF, akGodinaList.sifVU, false, true);

      FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
      addFormField(akGodinaFF, akGodinaList.akGodina);
   }
   
   /**
    * Refuses the three actions labelled "Unesi (F8)", "Izmijeni (F9)" and "Briši (F3)" by exact
    * label match. Every other action goes to the superclass.
    */
   protected boolean isActionPermittedRoot(String action) {
      if (action.equals("Unesi (F8)") ||
          action.equals("Izmijeni (F9)") ||
          action.equals("Briši (F3)")
      )
      return false;
      else
               return super.isActionPermittedRoot(action);
   }   
   
}
