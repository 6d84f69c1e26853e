/*
 * Grid of a student's mentors from a StudMentorWrapper, with each mentor's name and surname read
 * from the related vOsobaPub object. The constructor builds the wrapper, binds the fields and adds
 * them to the form. Only after that does it set up the check-area tree and disable the
 * studMentorGlava node.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.StudMentorWrapper;

/**
 * Grid Forma iz tablice studMentor.
 */

public class StudMentorListaForm extends GridForm {


   /** Master. */
   protected StudMentorWrapper studMentor;

   /* Konstruktor. */
   public StudMentorListaForm(FormFrame frm) {
      super(frm);
      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
      checkAreaTreeInit();
      // The disabled node is the studMentorGlava branch, which the detach pattern below also
      // lists.
      disableCheckAreaNode("/studMentor/studMentorGlava");
   }

   /** Postavlja wrapper. */
   public void setDefaultWrapper() {
     RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
     rwec.setDetachPattern(
       "/studMentor/studVU|"+
       "/studMentor/orgJed|"+
       "/studMentor/stud|"+
       "/studMentor/smjer|"+
       "/studMentor/studVUSmjerSada/*|"+
       "/studMentor/studMentorGlava/*");
      
     setWrapper(studMentor = new StudMentorWrapper(rwec));
      
     studMentor.setDefaultOrderBy();
     // Besides the wrapper itself, studVUSmjerSada and vOsobaPub are fetched. vOsobaPub is where
     // the name and surname columns bound below come from.
     setFetchFields(new Object[] {
       studMentor, studMentor.studVUSmjerSada, studMentor.vOsobaPub
     });
   }

   /** Postavlja form fieldove. */
   public void setDefaultFormFields() {

      FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
      addFormField(sifVUFF, studMentor.sifVU);

      FormField sifSmjerFF = new TextFormField("F.sifSmjer","Šifra smjera","",4,this);
      addFormField(sifSmjerFF, studMentor.sifSmjer);

      FormField JMBAGFF = new TextFormField("F.JMBAG","JMBAG","",10,this);
      addFormField(JMBAGFF, studMentor.JMBAG);

      // StudMentorGlavaForm looks this field up by the name F.oznOsoba to move focus after
      // inserting a header, so the name must stay as it is.
      FormField oznOsobaFF = new TextFormField("F.oznOsoba","Oznaka osobe","",5,this);
      addFormField(oznOsobaFF, studMentor.oznOsoba);

      FormField osobaImeOsobaFF = new TextFormField("F.vOsobaPubImeOsoba","Ime","",30,this);
      addFormField(osobaImeOsobaFF, studMentor.vOsobaPub.imeOsoba);

      FormField osobaPrezOsobaFF = new TextFormField("F.vOsobaPubPrezOsoba","Prezime","",30,this);
      addFormField(osobaPrezOsobaFF, studMentor.vOsobaPub.prezOsoba);

      FormField rbrIzborMentorFF = new TextFormField("F.rbrIzborMentor","Redni broj mentora u izboru","",2,this);
      addFormField(rbrIzborMentorFF, studMentor.rbrIzborMentor);

      //combo box
      String[] displayValues = {"Da","Ne"};
      String[] realValues = {"D","N"};
      // The labels are paired with the codes by index: Da with D and Ne with N. N is passed as the
      // default value.
      FormField mentorVaziFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.mentorVazi","Mentor odabran?","",2, realValues, displayValues, "N", false, this);
      addFormField(mentorVaziFF, studMentor.mentorVazi, true, true);

      FormField datDodjelaMentorFF = 
        new TextFormField("F.datDodjelaMentor","Datum dodjeljivanja mentora","",7,this);
      addFormField(datDodjelaMentorFF, studMentor.datDodjelaMentor);

      FormField napStudMentorFF = new TextFormField("F.napStudMentor","Napomena","",30,this);
      addFormField(napStudMentorFF, studMentor.napStudMentor);
   }

}
