/*
 * Lists header dormitory records, one row per school, dormitory and academic year, with the school
 * and dormitory names beside their codes. It has no handlers of its own; the constructor only
 * builds the wrapper, binds five columns and adds the form.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.StudStuDomGlavaWrapper;

public class StudStuDomGlavaListaForm extends GridForm {

   /**
    * Assigned in setDefaultWrapper, which the constructor calls before setDefaultFormFields reads
    * its members.
    */
   protected StudStuDomGlavaWrapper studStuDomGlava;

   public StudStuDomGlavaListaForm(FormFrame frm) {
      super(frm);
      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
   }

   public void setDefaultWrapper() {
      RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
      rwec.setDetachPattern("/studStuDomGlava/VU/*|/studStuDomGlava/orgJed/*");
      setWrapper(studStuDomGlava = new StudStuDomGlavaWrapper(rwec));
      studStuDomGlava.setDefaultOrderBy();

      // Fetches the header row with its vu and orgJed relations, which supply the name columns
      // F.orgJedNazOrgJed and F.ustanovaNazOrgJed.
      setFetchFields(new Object[] {
         studStuDomGlava, 
     studStuDomGlava.vu, 
         studStuDomGlava.orgJed 
      }); 
   }

   public void setDefaultFormFields() {
      FormField F;
      
      F = new TextFormField("F.sifVU", "VU", "", 4, this);
   addFormField(F, studStuDomGlava.sifVU);
      
      F = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 25, this); 
      addFormField(F, studStuDomGlava.vu.nazOrgJed);

      F = new TextFormField("F.sifUstanova", "Stud. dom", "", 4, this);
   addFormField(F, studStuDomGlava.sifUstanova);
      
      F = new TextFormField("F.ustanovaNazOrgJed", "Naziv studentskog doma", "", 25, this); 
      addFormField(F, studStuDomGlava.orgJed.nazOrgJed);

      F = new TextFormField("F.akGodina", "Ak. godina", "", 4, this);
   addFormField(F, studStuDomGlava.akGodina);
   }

}
