/*
 * A grid list form over StudZaAnketaWrapper rows, joined to kalendarAnketa and, through studVU, to
 * the student. As in the other list forms, the wrapper is built before any fields are bound to it.
 * transferDataFromLookupChild handles a studVUOPLista lookup itself during an update, inserting
 * parent rows as needed, and passes every other lookup to the superclass.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.StudZaAnketaWrapper;

import java.sql.SQLException;

public class StudZaAnketaListaForm extends GridForm {
    protected StudZaAnketaWrapper studZaAnketa;

    public StudZaAnketaListaForm(FormFrame frame){
       // Delegates with a null title, so both constructors run the same wrapper, field and
       // addToForm sequence.
       this(frame, null);
    }

    public StudZaAnketaListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
	}

	public void setDefaultWrapper(){
        RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/studZaAnketa/kalendarAnketa|/studZaAnketa/studVU/stud");
        setWrapper(studZaAnketa=new StudZaAnketaWrapper(rwec));
        studZaAnketa.setDefaultOrderBy();
        // Fetches the wrapper's own columns plus the joined studVU.stud row, which the Ime and
        // Prezime fields read.
        setFetchFields(new Object[]{studZaAnketa,studZaAnketa.studVU.stud});
    }

    public void setDefaultFormFields(){
        FormField JMBAGFF=new TextFormField("F.JMBAG","JMBAG","",7,this);
        addFormField(JMBAGFF,studZaAnketa.JMBAG);

        FormField imeStudFF=new TextFormField("F.imeStud","Ime","",7,this);
        addFormField(imeStudFF,studZaAnketa.studVU.stud.imeStud);

        FormField prezStudFF=new TextFormField("F.prezStud","Prezime","",7,this);
        addFormField(prezStudFF,studZaAnketa.studVU.stud.prezStud);

        FormField sifVUFF=new TextFormField("F.sifVU","Visoko učilište","",4,this);
        addFormField(sifVUFF,studZaAnketa.sifVU);

        FormField sifAnketaFF=new TextFormField("F.sifAnketa","Šifra ankete","",4,this);
        addFormField(sifAnketaFF,studZaAnketa.sifAnketa);

        FormField akGodinaFF=new TextFormField("F.akGodina","Akademska godina","",4,this);
        addFormField(akGodinaFF,studZaAnketa.akGodina);

        FormField oznElustNastFF=new TextFormField("F.oznElUstNast","","",2,this);
        addFormField(oznElustNastFF,studZaAnketa.oznElustNast,false);

        FormField rbrElUstNastFF=new TextFormField("F.rbrElUstNast","Anketa za","",1,this);
        addFormField(rbrElUstNastFF,studZaAnketa.rbrElUstNast);
    }

    /**
     * When the studVUOPLista lookup returns and the form state is UPDATE_STARTED, every selected child row is
     * copied into the parent, with a new row for each one. Any other child goes to the default
     * handling.
     */
    @Override
	  public void transferDataFromLookupChild(ClassicForm childForm){
	    if (childForm.getName().equals("studVUOPLista") && fsa.getState()==FSA.UPDATE_STARTED){
	      GridForm form = (GridForm)childForm;
	      // The bound-field map, keyed by this form's name, holds two parallel arrays of field
	      // names. getFirst gives the parent names and getSecond the child names, matched by index
	      // j.
	      DoubleHashMap boundFields = childForm.getBoundFields();
	      Object[] parentBoundFields = (Object[])boundFields.getFirst(getName());
	      Object[] childBoundFields = (Object[])boundFields.getSecond(getName());
	      int[] selectedRows = form.getTablePanel().getSelectedRows();
          int numRows = selectedRows.length;
          // Captured once before the loop, so every selected child row is written relative to the
          // same parent position.
          int parentSelectedRow = getSelectedRow();
	      try {
	        for(int i = 0; i < numRows; i++){
	          // Table rows count from zero, while fetchAbsolute counts from one. Selecting table
	          // rows 0 and 3 therefore fetches cursor rows 1 and 4.
	          form.getDbCursor().fetchAbsolute(selectedRows[i]+1);
	          for(int j = 0; j < parentBoundFields.length; j++){

	            //p = Parent, c = Child
	            FormField pff = getFormField((String)parentBoundFields[j]);
	            WrapperField cwf = childForm.getFormField((String)childBoundFields[j]).getWrapperField();
	            setValue( pff,cwf);
	           
	            // Runs the wrapper's referential check on each parent field right after its value
	            // is copied.
	            wrapper.checkRefInt(pff.getWrapperField());
	            System.out.print(cwf.getName() + "=" + cwf.getString() + " ");
	          }
	          // Writes the copied values into cursor row parentSelectedRow+1, the one-based form
	          // of the parent row, then refreshes the displayed fields from the wrapper.
	          updateCursor(parentSelectedRow+1);
	          wrapperToForm();
	          // A row is inserted only between transfers, never after the last one. With three
	          // selected rows, insertRow runs after the first and the second, and each next pass
	          // writes to cursor row parentSelectedRow+1 again.
	          if((canParseRowAndColumn()) && i<numRows-1) {
                insertRow(parentSelectedRow);
              }

	        }
	      } catch (SQLException e) {
	        // The catch sits outside the loop, so an SQLException stops the transfer at that row,
	        // and rows already written stay in place.
	        e.printStackTrace();
	      }
	    }
	    else{
	      super.transferDataFromLookupChild(childForm);
	    }
	  }
	}
