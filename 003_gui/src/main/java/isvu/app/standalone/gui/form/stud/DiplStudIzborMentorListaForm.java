/*
 * Defines a grid form that lists a student's mentor choices and is bound to a
 * DiplStudIzborMentorWrapper. The constructor builds the wrapper first and the form fields second,
 * because each field binds to a column of that wrapper. Before a new row is inserted, the form
 * computes the next choice number and the academic year. While editing, setting the mentor flag to
 * D fills in an empty assignment date. Before a grid update, it checks with the database that the
 * head record shown by the frame's diplStudIzborGlava form still exists.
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
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.DiplStudIzborMentorWrapper;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DiplStudIzborMentorListaForm extends GridForm {
	
	/**
	 * Wrapper for the listed rows. It is assigned once in setDefaultWrapper and read by every
	 * field binding and query in this class.
	 */
	protected DiplStudIzborMentorWrapper diplStudIzborMentor;
	
	protected List lastRows;
	
	public DiplStudIzborMentorListaForm(FormFrame frame)
	{
		super(frame);
		// This must run before setDefaultFormFields, which dereferences diplStudIzborMentor and
		// would throw a NullPointerException if the wrapper were not yet assigned.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();		
		checkAreaTreeInit();
		// Uses the same head-record path that setDefaultWrapper attaches.
		disableCheckAreaNode("/diplStudIzborMentor/diplStudIzborGlava");
	}
	
	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Pipe-separated paths of related rows to attach: the student reached through the study
		// records, the study element, the staff person view and the head record.
		rwec.setAttachPattern("/diplStudIzborMentor/studStudijVU/studVU/stud|" +
			"/diplStudIzborMentor/smjer|" +
			"/diplStudIzborMentor/vOsobaUstPub/vOsobaPub|" +
			"/diplStudIzborMentor/diplStudIzborGlava");
		
		setWrapper((diplStudIzborMentor = new DiplStudIzborMentorWrapper(rwec)));
		// Rows come back sorted by academic year, then by choice number within each year.
		diplStudIzborMentor.setOrderBy(new WrapperField[] {diplStudIzborMentor.akGodina,diplStudIzborMentor.rbrIzbor});
		
		// Besides the row itself, the first and last name from the attached person view are
		// fetched, so the Ime and Prezime fields can show them.
		setFetchFields(new Object[]  {
				diplStudIzborMentor
				,diplStudIzborMentor.vOsobaUstPub.vOsobaPub.imeOsoba
				,diplStudIzborMentor.vOsobaUstPub.vOsobaPub.prezOsoba
		});
		
	}
	
	public void setDefaultFormFields()
	{
		FormField sifVUFF = 
			new TextFormField("F.sifVU","Visoko u\u010Dili\u0161te","",4,this);
		addFormField(sifVUFF, diplStudIzborMentor.sifVU);

		FormField sifSmjerFF = 
			new TextFormField("F.sifSmjer","Element studija","",4,this);
		addFormField(sifSmjerFF, diplStudIzborMentor.sifSmjer);
		
		FormField akGodinaFF = 
			new TextFormField("F.akGodina","Akademska godina","",4,this);
		addFormField(akGodinaFF,  diplStudIzborMentor.akGodina,true,true);

		FormField paralelniStudijFF = 
			new TextFormField("F.paralelniStudij","Paralelan studij","",4,this);
		addFormField(paralelniStudijFF, diplStudIzborMentor.paralelniStudij);
		
		FormField JMBAGFF = 
			new TextFormField("F.JMBAG","Student","",7,this);
		addFormField(JMBAGFF, diplStudIzborMentor.JMBAG);
		
		FormField rbrIzborFF = 
			new TextFormField("F.rbrIzbor","Redni broj","",1,this);
		addFormField(rbrIzborFF, diplStudIzborMentor.rbrIzbor,true,true);
		

		FormField oznOsobaFF = 
			new TextFormField("F.oznOsoba","Oznaka djelatnika","",5,this);
		addFormField(oznOsobaFF, diplStudIzborMentor.oznOsoba,true,true);

		FormField imeOsobaFF = 
			new TextFormField("F.imeOsoba","Ime","",10,this);
		addFormField(imeOsobaFF, diplStudIzborMentor.vOsobaUstPub.vOsobaPub.imeOsoba);
		imeOsobaFF.setDefaultToolTip("Ime");

		FormField prezOsobaFF = 
			new TextFormField("F.prezOsoba","Prezime","",10,this);
		addFormField(prezOsobaFF, diplStudIzborMentor.vOsobaUstPub.vOsobaPub.prezOsoba);
		prezOsobaFF.setDefaultToolTip("Prezime");
		
		// Stored values D and N are shown as Da and Ne. Both combo variants below default to N.
		String []valDaNe = new String[]{"D","N"};
		String []displayDaNe = new String[]{"Da","Ne"};
		
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// GUI version 1 gets a plain combo box of width 2. Any other version gets one of width 3
		// with the accept and error icons.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField mentorVaziFF = 
				ComboBoxFormFieldFactory.createComboBoxFormField("F.mentorVazi", "Mentor va\u017Ei", "", 2, valDaNe, displayDaNe , "N", true,this);
			this.addFormField(mentorVaziFF, diplStudIzborMentor.mentorVazi,true,true);
		} else {
			FormField mentorVaziFF = 
				ComboBoxFormFieldFactory.createComboBoxFormField("F.mentorVazi", "Mentor va\u017Ei", "", 3, valDaNe, displayDaNe , new Icon[] {yesIcon,noIcon}, "N", true, false,this);
			this.addFormField(mentorVaziFF, diplStudIzborMentor.mentorVazi,true,true);
		}

		FormField datDodjelaMentorFF = 
			new TextFormField("F.datDodjelaMentor","Datum dodjele","",7,this);
		addFormField(datDodjelaMentorFF, diplStudIzborMentor.datDodjelaMentor);

		FormField napomenaFF = 
			new TextFormField("F.napomena","Napomena","",30,this);
		addFormField(napomenaFF, diplStudIzborMentor.napomena);
	}

	
	@Override
	protected void beforeInsertRow()
	{
		// Builds the query tail that matches existing choices with the same institution, study
		// element, student and parallel-study flag. sifVU and sifSmjer are inserted unquoted,
		// while JMBAG and paralelniStudij are quoted.
		String sSql = " FROM "+ this.diplStudIzborMentor.getTableSelectName() +" diplStudIzborMentor WHERE  sifVU=" 
		+this.diplStudIzborMentor.sifVU.getFormatted()+" AND sifSmjer="+this.diplStudIzborMentor.sifSmjer.getFormatted()
		+" AND jmbag="+this.diplStudIzborMentor.JMBAG.getQuotedFormatted()+" AND paralelniStudij = "+ this.diplStudIzborMentor.paralelniStudij.getQuotedFormatted();
		System.out.print(sSql);
		
		IntegerField topValue= new IntegerField();
		try {
			DbStatement.executeSelectIntoAndRelease("SELECT MAX(rbrIzbor) "+ sSql,new WrapperField[]{topValue});
		// MAX over no rows yields NULL, so numbering starts at 1. Blank formatted text is treated
		// the same way. Otherwise numbering continues: a maximum of 3 gives 4.
		if (!topValue.isNull()&&!topValue.getFormatted().trim().equals(""))
			setValue(this.getFormField("F.rbrIzbor"), topValue.getIntValue()+1);
		else 
			setValue(this.getFormField("F.rbrIzbor"), 1);
		
		// The academic year is whatever IsvuFunctions.getAktAkGodina returns for the row's
		// institution code.
		int godina = IsvuFunctions.getAktAkGodina(this.getFormField("F.sifVU").getWrapperField().getIntValue());
		setValue(this.getFormField("F.akGodina"), godina);
		
		// Refreshes the displayed fields from the wrapper. If the query throws, this whole block
		// is skipped, both values stay unset and the error is shown.
		wrapperToForm();
		} catch (SQLException e) {
			setMessage(e);
		}
	}
	
	protected void afterFieldInput() {
		// Acts only when the focused field is the mentor flag and its value is now D; an empty
		// assignment date is then filled with the current date and time. An existing date is kept,
		// and switching back to N leaves the date as it is.
		if(this.isFocusedField("F.mentorVazi") && getFormField("F.mentorVazi").getWrapperField().getValue().equals("D") )
			if (getFormField("F.datDodjelaMentor").getWrapperField().isNull())
				getFormField("F.datDodjelaMentor").getWrapperField().setValue(new Date());
	}
	
	@Override
	protected boolean beforeUpdateGrid()
	{
		// Looks up the head form of the same frame. The cast requires that form to be a FreeForm.
		FreeForm form = (FreeForm)frame.getForm("diplStudIzborGlava");
		
		// With no head row loaded there is nothing to check, and the update goes ahead.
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
				// Zero means the head record was deleted after it was shown. The update is
				// cancelled, an alert says so, and returning false stops the grid update.
				if (count.getIntValue() == 0)
				{
					cancelUpdate(false);
					setMessage("Prikazani zapis je u međuvremenu obrisan!",Message.ALERT);
					return false;
				}
			} 
			catch (SQLException e) {
				// A failed query also cancels the update and returns false instead of proceeding
				// without the check.
				cancelUpdate(false);
				setMessage(e);
				return false;
			}
		}
		return true;
	}
	

}
