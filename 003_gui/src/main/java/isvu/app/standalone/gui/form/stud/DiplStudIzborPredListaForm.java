/*
 * Defines a grid form that lists a student's course choices and is bound to a
 * DiplStudIzborPredWrapper, fetching each course's short name and title from the attached course
 * rows. The wrapper is built before the fields that bind to it. A new row gets the next choice
 * number and the academic year, and setting the course flag to D fills an empty assignment date. A
 * grid update first checks that the head record from the frame's diplStudIzborGlava form still
 * exists. After an insert, a stored procedure is asked about the student's standing in the chosen
 * course, and the outcome is shown in a dialog.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.DiplStudIzborPredWrapper;

import java.sql.SQLException;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DiplStudIzborPredListaForm extends GridForm {
	
	/**
	 * Wrapper for the listed rows. It is assigned once in setDefaultWrapper and used by every
	 * field binding, query and procedure call below.
	 */
	protected DiplStudIzborPredWrapper diplStudIzborPred;
	
	public DiplStudIzborPredListaForm(FormFrame frame)
	{
		super(frame);
		// This must precede setDefaultFormFields, which dereferences diplStudIzborPred and would
		// fail with a NullPointerException if it were still null.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();		
		checkAreaTreeInit();
		disableCheckAreaNode("/diplStudIzborPred/diplStudIzborGlava");
	}
	
	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attaches the course rows and the head record to each choice row.
		rwec.setAttachPattern("/diplStudIzborPred|/diplStudIzborPred/pred|/diplStudIzborPred/diplStudIzborGlava");		
		setWrapper((diplStudIzborPred = new DiplStudIzborPredWrapper(rwec)));
		// Sorted by academic year, then by choice number.
		diplStudIzborPred.setOrderBy(new WrapperField[] {diplStudIzborPred.akGodina,diplStudIzborPred.rbrIzbor});
		
		// The course short name and title are fetched with each row, so the two course fields are
		// filled without a separate lookup.
		setFetchFields(new Object[]  {
				diplStudIzborPred
				,diplStudIzborPred.pred.kratPred
				,diplStudIzborPred.pred.nazPred
		});

	}
	
	public void setDefaultFormFields()
	{
		FormField sifVUFF = 
			new TextFormField("F.sifVU","Visoko u\u010Dili\u0161te","",4,this);
		addFormField(sifVUFF, diplStudIzborPred.sifVU);

		FormField sifSmjerFF = 
			new TextFormField("F.sifSmjer","Element studija","",4,this);
		addFormField(sifSmjerFF, diplStudIzborPred.sifSmjer);
		

		FormField akGodinaFF = 
			new TextFormField("F.akGodina","Akademska godina","",4,this);
		addFormField(akGodinaFF,  diplStudIzborPred.akGodina,true,true);
		
		FormField JMBAGFF = 
			new TextFormField("F.JMBAG","Student","",7,this);
		addFormField(JMBAGFF, diplStudIzborPred.JMBAG);
		
		FormField paralelniStudijFF = 
			new TextFormField("F.paralelniStudij","Paralelan studij","",4,this);
		addFormField(paralelniStudijFF, diplStudIzborPred.paralelniStudij);
		
		FormField rbrIzborFF = 
			new TextFormField("F.rbrIzbor","Redni broj","",1,this);
		addFormField(rbrIzborFF, diplStudIzborPred.rbrIzbor,true,true);

		FormField sifPredFF = 
			new TextFormField("F.sifPred","\u0160ifra predmeta","",4,this);
		addFormField(sifPredFF, diplStudIzborPred.sifPred,true,true);
		
		FormField predKratPredFF = 
			new TextFormField("F.predKratPred","Kratica predmeta","",8,this);
		addFormField(predKratPredFF, diplStudIzborPred.pred.kratPred,false);

		FormField predNazPredFF = 
			new TextFormField("F.predNazPred","Naziv predmeta","",30,this);
		addFormField(predNazPredFF, diplStudIzborPred.pred.nazPred);
		

		// D and N are stored and shown as Da and Ne. Both variants default to N.
		String []valDaNe = new String[]{"D","N"};
		String []displayDaNe = new String[]{"Da","Ne"};
		
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		// GUI version 1 uses a plain combo box of width 2. Other versions use width 3 with the
		// accept and error icons.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField predVaziFF = 
				ComboBoxFormFieldFactory.createComboBoxFormField("F.predVazi", "Predmet potvr\u0111en", "", 2, valDaNe, displayDaNe ,"N", true,this);
			this.addFormField(predVaziFF, diplStudIzborPred.predVazi,true,true);
		} else {
			FormField predVaziFF = 
				ComboBoxFormFieldFactory.createComboBoxFormField("F.predVazi", "Predmet potvr\u0111en", "", 3, valDaNe, displayDaNe , new Icon[] {yesIcon,noIcon}, "N", true, false,this);
			this.addFormField(predVaziFF, diplStudIzborPred.predVazi,true,true);
		}

		FormField datDodjelaPredFF = 
			new TextFormField("F.datDodjelaPred","Datum dodjele","",7,this);
		addFormField(datDodjelaPredFF, diplStudIzborPred.datDodjelaPred);

		FormField napomenaFF = 
			new TextFormField("F.napomena","Napomena","",30,this);
		addFormField(napomenaFF, diplStudIzborPred.napomena);
	}

	@Override
	protected void beforeInsertRow()
	{
		// Builds the query tail that matches existing choices with the same institution, study
		// element and student.
		String sSql = " FROM "+ this.diplStudIzborPred.getTableSelectName() +" diplStudIzborPred WHERE  sifVU=" 
			+this.diplStudIzborPred.sifVU.getFormatted()+" AND sifSmjer="+this.diplStudIzborPred.sifSmjer.getFormatted()
			+" AND jmbag="+this.diplStudIzborPred.JMBAG.getQuotedFormatted();
		
		IntegerField topValue= new IntegerField();
		try {
		DbStatement.executeSelectIntoAndRelease("SELECT MAX(rbrIzbor) "+ sSql,new WrapperField[]{topValue});
		// A NULL maximum means no earlier choices, so numbering starts at 1. Otherwise a maximum
		// of 2, for example, gives 3.
		if(topValue.isNull())
			setValue(this.getFormField("F.rbrIzbor"), 1);
		else
			setValue(this.getFormField("F.rbrIzbor"), topValue.getIntValue()+1);

		// The academic year comes from IsvuFunctions.getAktAkGodina for the row's institution
		// code.
		int godina = IsvuFunctions.getAktAkGodina(this.getFormField("F.sifVU").getWrapperField().getIntValue());
		setValue(this.getFormField("F.akGodina"), godina);
		
		// Refreshes the form from the wrapper. On an SQLException this is skipped and only the
		// error message appears.
		wrapperToForm();
		} catch (SQLException e) {
			setMessage(e);
		}
	}
	
	@Override
	protected void afterInsertRow()
	{
		// The status check runs only after a row has been inserted, not after updates.
		provjeraStatusa();
	}
	
	/**
	 * Calls the stored procedure checkDiplStudIzborPredUpisniNaUpList with the row's quoted JMBAG
	 * and its course code, and reads a single integer status back.
	 */
	private void provjeraStatusa() {
		IntegerField status = new IntegerField();
		String poruka = "";
		
		String sSql = "EXECUTE PROCEDURE checkDiplStudIzborPredUpisniNaUpList("
				+diplStudIzborPred.JMBAG.getQuotedFormatted()
				+ ", " + diplStudIzborPred.sifPred.getInteger()
				+ ");";
		
		try {
			DbStatement.executeSelectIntoAndRelease(sSql,new WrapperField[]{status});
			
			// Status -1 reports that the student did not enroll in the course. Status 0 reports
			// that the student is exempt from its exam. Status 1 reports that the course is
			// enrolled but not passed.
			switch (status.getIntValue()) {
			case -1:
				poruka = "Predmet "+diplStudIzborPred.sifPred.getIntValue()
						+ " " + diplStudIzborPred.pred.nazPred.getString()+"\n student nije upisao.\n";
				break;
			case 0:
				poruka = "\nStudent je oslobo\u0111en polaganja ispita iz predmeta\n" 
					+ diplStudIzborPred.sifPred.getIntValue() 
					+ " " + diplStudIzborPred.pred.nazPred.getString();
				break;
			case 1:
				poruka = "\nStudent ima upisan predmet \n" + diplStudIzborPred.sifPred.getIntValue()
						+ " " + diplStudIzborPred.pred.nazPred.getString()+"\n ali ga nije polo\u017Eio.";	
				break;
			}
			// Any status other than -1, 0 or 1 leaves the message empty, so no dialog appears.
			if(!poruka.equals(""))
				MessageDialog.information(poruka);
			
		} catch (SQLException e) {
			// A failed call is reported in the form's message area instead of a dialog.
			setMessage(e);
		}
	}
	
	@Override
	public void afterFieldUpdate()
	{
		// Updates reuse the same field handling as inserts by calling afterFieldInsert.
		afterFieldInsert();
	}
	
	protected void afterFieldInput() {
		// Acts only when the focused field is the course flag and it is now D; an empty assignment
		// date then gets the current date and time. An existing date is never overwritten or
		// cleared.
		if( this.isFocusedField("F.predVazi") && getFormField("F.predVazi").getWrapperField().getValue().equals("D") )
			if (getFormField("F.datDodjelaPred").getWrapperField().isNull())
				getFormField("F.datDodjelaPred").getWrapperField().setValue(new Date());
	}
	
	@Override
	protected boolean beforeUpdateGrid()
	{
		// The head form comes from the same frame. The cast requires it to be a FreeForm.
		FreeForm form = (FreeForm)frame.getForm("diplStudIzborGlava");
		
		// If the head form has no rows, the check is skipped and the update proceeds.
		if (form.getDbCursor().getRowCount() > 0)
		{
			// Counts head records that match the head form's institution, study element, student
			// and parallel-study values.
			String upit = "SELECT COUNT(*) FROM " 
				+ form.getWrapper().getTableSelectName() 
				+ " diplStudIzborGlava  WHERE sifVU = "
				+ form.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
				+ " AND sifSmjer = "
				+ form.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted()
				+ " AND JMBAG = "
				+ form.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()
				+ " AND paralelniStudij = "
				+ form.getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted();
			
			IntegerField count = new IntegerField();
			
			try 
			{
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
				// A count of zero means the head record disappeared since it was shown. The update
				// is cancelled, the user is alerted, and false blocks the grid update.
				if (count.getIntValue() == 0)
				{
					cancelUpdate(false);
					setMessage("Prikazani zapis je u međuvremenu obrisan!",Message.ALERT);
					return false;
				}
			} 
			catch (SQLException e) {
				// A query error likewise cancels the update and returns false.
				cancelUpdate(false);
				setMessage(e);
				return false;
			}
		}
		return true;
	}
}
