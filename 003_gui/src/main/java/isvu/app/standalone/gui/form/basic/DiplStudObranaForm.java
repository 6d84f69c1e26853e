/*
 * Defines an editor for thesis defence records (DiplStudObrana), listing a student's defences
 * newest first by defence number. The user types a short overall grade; after each field input,
 * afterFieldInput checks whether that grade changed. If it did, a database procedure turns the
 * grade into a grade code for the current institution and writes it into sifOcjenaDiplObranaUk.
 * wf_kratOcjenaDiplObranaUkZaVU holds the last grade handled: beforeUpdate sets it to the record's
 * current grade, beforeInsert clears it, and afterFieldInput refreshes it after each handled
 * change.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.DiplStudObranaWrapper;

import java.sql.SQLException;

/**
 * Free-layout form: field positions follow the order of addFormField and simpleLayout calls in
 * setDefaultFormFields.
 */
public class DiplStudObranaForm extends FreeForm 
{
    
    /* Last processed grade value, used to detect a change of the grade */
    private WrapperField wf_kratOcjenaDiplObranaUkZaVU=new CharField();
    /* Wrapper for access to DiplStudObrana table fields */
    protected DiplStudObranaWrapper diplStudObrana;
	
        /**
         * The wrapper is created before the fields that bind to its columns, and addToForm runs
         * only after all fields exist.
         */
        public DiplStudObranaForm(FormFrame frame, String title)  {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
                addToForm();
	}
	
	/**
	 * Delegates to the two-argument constructor with a null title.
	 */
	public DiplStudObranaForm(FormFrame frame)  {
		this(frame, null);	// Call previous constructor
	}
	
	/**
	 * The three attach paths join the parent DiplStud row and two grade rows. Ordering by
	 * rbrObrana descending lists the latest defence first, so defence 2 comes before defence 1.
	 */
	public void setDefaultWrapper() {
	    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
	    rwec.setAttachPattern("/diplStudObrana/diplStud|/diplStudObrana/ocjenaDiplObranaUk|/diplStudObrana/ocjenaStudij");
            diplStudObrana= new DiplStudObranaWrapper(rwec);
            setWrapper(diplStudObrana);
	    diplStudObrana.setOrderBy(new WrapperField[]{diplStudObrana.rbrObrana}, new String[]{"DESC"});
	}
	
	/**
	 * Layout calls are interleaved with field registration. For example, brZapisnik and
	 * datumObrana share a line, with spacing added around them, and simpleLayoutAddNewline ends
	 * each row. Moving a call therefore moves fields on screen.
	 */
	public void setDefaultFormFields() {
                FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, diplStudObrana.sifVU, false);
                
                FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukt. studija", "", 4, this);
		addFormField(sifSmjerFF, diplStudObrana.sifSmjer, false);
                
                FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 5, this);
		addFormField(JMBAGFF,diplStudObrana.JMBAG, false);
                
                FormField datumDiplRokFF = new TextFormField("F.datumDiplRok", "Datum roka", "", 6, this);
		addFormField(datumDiplRokFF, diplStudObrana.datumDiplRok, false);
                
                FormField rbrObranaFF=new TextFormField("F.rbrObrana", "Redni broj obrane", "", 3, this);
                addFormField(rbrObranaFF, diplStudObrana.rbrObrana);
                
                simpleLayoutAddSpaces(-1);
                FormField brZapisnikFF=new TextFormField("F.brZapisnik", "Broj zapisnika", "", 18, this);
                addFormField(brZapisnikFF, diplStudObrana.brZapisnik);
                simpleLayoutAddSpaces(3);
                FormField datumObranaFF=new TextFormField("F.datumObrana", "Datum obrane", "", 6, this);
                addFormField(datumObranaFF, diplStudObrana.datumObrana);
                simpleLayoutAddNewline();
                
                // This code is filled by the lookup in afterFieldInput rather than typed, and it
                // is registered with false like the key fields above.
                FormField sifOcjenaDiplObranaUkFF = new TextFormField("F.sifOcjenaDiplObranaUk", "Šifra ukupne ocjene", "", 2, this);
		addFormField(sifOcjenaDiplObranaUkFF, diplStudObrana.sifOcjenaDiplObranaUk, false);
                
                // The grade field has query, update and input enabled explicitly, because the code
                // lookup depends on the user typing it.
                FormField kratOcjenaDiplObranaUkZaVUFF=new TextFormField("F.kratOcjenaDiplObranaUkZaVU", "Ukupna ocjena obrane", "", 3, this);
                addFormField(kratOcjenaDiplObranaUkZaVUFF, diplStudObrana.kratOcjenaDiplObranaUkZaVU);
                kratOcjenaDiplObranaUkZaVUFF.setQueryEnabled(true);
                kratOcjenaDiplObranaUkZaVUFF.setUpdateEnabled(true);
                kratOcjenaDiplObranaUkZaVUFF.setInputEnabled(true);
                simpleLayoutAddSpaces(0);
                FormField napomenaDiplObranaFF=new TextFormField("F.napomenaDiplObrana", "Napomena", "", 38, this);
                addFormField(napomenaDiplObranaFF, diplStudObrana.napomenaDiplObrana);
                simpleLayoutAddNewline();
                FormField satObranaOdFF=new TextFormField("F.satObranaOd", "Početak obrane", "", 4, this);
                addFormField(satObranaOdFF, diplStudObrana.satObranaOd);
                simpleLayoutAddNewline();
                
                FormField sifDvoranaObranaFF = new TextFormField("F.sifDvoranaObrana", "Dvorana", "", 4, this);
		addFormField(sifDvoranaObranaFF, diplStudObrana.sifDvoranaObrana);
                simpleLayoutAddNewline();
		FormField dvoranaOznDvoranaFF = new TextFormField("F.dvoranaOznDvorana", "Oznaka dvorane", "", 25, this);
		addFormField(dvoranaOznDvoranaFF, diplStudObrana.dvorana.oznDvorana);
                simpleLayoutAddNewline();
                FormField opisMjestoObranaFF=new TextFormField("F.opisMjestoObrana", "Opis mjesta obrane", "", 30, this);
                addFormField(opisMjestoObranaFF, diplStudObrana.opisMjestoObrana);
                simpleLayoutAddNewline();
        
	}
        
        /**
         * Records the grade of the row about to be edited as the baseline, so afterFieldInput runs
         * the lookup only once the user actually changes the grade.
         */
        @Override
        public void beforeUpdate() {
            wf_kratOcjenaDiplObranaUkZaVU.setValue(diplStudObrana.kratOcjenaDiplObranaUkZaVU.getValue());
        }
        
        /**
         * A new row has no previous grade, so the baseline is cleared rather than left at the
         * value from the last edited record.
         */
        @Override
        public void beforeInsert() {
        	wf_kratOcjenaDiplObranaUkZaVU.setNull();
        }
        
        /**
         * Acts only while the grade field has focus and its value differs from the baseline. A
         * non-null grade is looked up; a null grade clears the code. Either way the baseline is
         * then updated, and wrapperToForm runs after every input to show current wrapper values,
         * including a newly set code.
         */
        protected final void afterFieldInput() {
            if (this.isFocusedField("F.kratOcjenaDiplObranaUkZaVU")){
                if (!diplStudObrana.kratOcjenaDiplObranaUkZaVU.getValue().equals(wf_kratOcjenaDiplObranaUkZaVU.getValue())){
                if (!diplStudObrana.kratOcjenaDiplObranaUkZaVU.isNull()) {
                        // The procedure call gets the entered grade and the current institution's
                        // sifOrgJed, both quoted by the wrapper fields' formatting.
                        String upit="EXECUTE PROCEDURE vratiECTSOcjenu("+diplStudObrana.kratOcjenaDiplObranaUkZaVU.getQuotedFormatted()+", "+Globals.temUstanova.sifOrgJed.getQuotedFormatted()+")";
                        // look up the grade code for the entered grade at the current institution
                        try {
                                // The procedure's result is written straight into
                                // sifOcjenaDiplObranaUk through the wrapper field array.
                                DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{diplStudObrana.sifOcjenaDiplObranaUk});
                                
                                // A null result means the grade does not exist at this
                                // institution. The alert names the grade and the institution, and
                                // focus returns to the grade field for correction.
                                if (diplStudObrana.sifOcjenaDiplObranaUk.isNull()) {
                                        setMessage("Ocjena "+getFormField("F.kratOcjenaDiplObranaUkZaVU").getWrapperField().getFormatted()+" ne postoji na visokom učilištu "+Globals.temUstanova.nazOrgJed.getFormatted(), Message.ALERT);
                                        this.moveFocus("F.kratOcjenaDiplObranaUkZaVU");
                                }
                        } catch (SQLException e){
                                // Database errors are shown as a form message, and the code field
                                // keeps whatever value it had.
                                setMessage(e);
                        }
                }		
                else {
                    // Clearing the grade also clears its code, so the two fields stay consistent.
                    diplStudObrana.sifOcjenaDiplObranaUk.setNull();
                }
                // Storing the handled value prevents another lookup when focus passes this field
                // again with the grade unchanged.
                wf_kratOcjenaDiplObranaUkZaVU.setValue(diplStudObrana.kratOcjenaDiplObranaUkZaVU.getValue());
                }
            }
			
            // Pushes wrapper values into the displayed fields so a code set by the lookup becomes
            // visible.
            wrapperToForm();
			
        }
        
        
}
