/*
 * Grid form that lists a student's study records, one row each, and guards row deletion with a
 * database check. The constructor builds the studStudijVUPPU wrapper, then binds form fields to
 * its columns, then calls addToForm. The fields read columns of that wrapper, so the wrapper must
 * exist before the fields are set. Rows are ordered by rbrStudijPPU and fetched together with
 * their razStudij row. Before a delete, beforeDeleteRowCheck asks a stored procedure for a warning
 * text and, if one comes back, lets the user confirm or cancel.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.StudStudijVUPPUWrapper;

import java.sql.SQLException;

/**
 * Forma za pregled studentovih studija na programu P.U..
 */
public class StudStudijVUPPUListaForm extends GridForm
{
	/**
	 * Konstruktor.
	 * @param frame Frame.
	 * @param title Naslov forme.
	 */
	public StudStudijVUPPUListaForm(FormFrame frame, String title)
	{
		super(frame,title);
		// Must run before setDefaultFormFields, which reads columns of studStudijVUPPU; until this
		// call that field is null.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/** Referenca na wrapper zapis. */
	protected StudStudijVUPPUWrapper studStudijVUPPU;

	/**
	 * Inicijalizira wrapper.
	 */
	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		// The razStudij path is attached so the study-level row is loaded with each record, which
		// the combo box's name column below needs.
		rwec.setAttachPattern("/studStudijVUPPU/studVU|/studStudijVUPPU/razStudij");
		setWrapper(studStudijVUPPU=new StudStudijVUPPUWrapper(rwec));
		// Grid rows are sorted by the study's ordinal number only.
		studStudijVUPPU.setOrderBy(new WrapperField[]{studStudijVUPPU.rbrStudijPPU});
		// The main row and the attached razStudij row are both fetched, so the level name arrives
		// together with each record.
		setFetchFields(new Object[]{studStudijVUPPU,studStudijVUPPU.razStudij});
	}
	
	/**
	 * Inicijalizira listu prikaznih polja.
	 */
	public void setDefaultFormFields()
	{
		//sifVU
		FormField sifVUFF=new TextFormField("F.sifVU","Visoko učilište","",7,this);
		addFormField(sifVUFF,studStudijVUPPU.sifVU);
		sifVUFF.setDefaultToolTip("Šifra"); 

		//JMBAG
		FormField JMBAGFF=new TextFormField("F.JMBAG","Student","",7,this);
		addFormField(JMBAGFF,studStudijVUPPU.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG"); 
		
		//rbrStudijPPU
		FormField rbrStudijPPUFF=new TextFormField("F.rbrStudijPPU","Redni broj studija","",7,this);
		addFormField(rbrStudijPPUFF,studStudijVUPPU.rbrStudijPPU);
		rbrStudijPPUFF.setDefaultToolTip("Redni broj studija"); 
		
		//razStudij  - combobox
		ComboBoxFormField sifRazStudijFF=CatalogComboBoxFormFieldHelper.createComboBoxFormField(
				"F.sifRazStudij",
				"Razina studija",
				"",
				8,
				studStudijVUPPU.razStudij.sifRazStudij,
				studStudijVUPPU.razStudij.nazRazStudij,
				false,
				true,
				new WrapperField[]{studStudijVUPPU.razStudij.nazRazStudij},
				new String[]{"ASC"},
				"select sifRazStudij from razStudij where sifRazStudij != 12",
				this);
		// The combo box shows nazRazStudij sorted ascending and stores sifRazStudij in the row.
		// Its choices come from the given select, which leaves out code 12.
		addFormField(sifRazStudijFF,studStudijVUPPU.sifRazStudij);
		
		//datUpisStudijPPUFF
		FormField datUpisStudijPPUFF=new TextFormField("F.datUpisStudijPPU","Datum upisa studenta na studij","",7,this);
		addFormField(datUpisStudijPPUFF,studStudijVUPPU.datUpisStudijPPU);
				
		//akGodinaUpisStudijPPUFF
		FormField akGodinaUpisStudijPPUFF=new TextFormField("F.akGodinaUpisStudijPPU","Akademska godina upisa studenta na studij","",7,this);
		addFormField(akGodinaUpisStudijPPUFF,studStudijVUPPU.akGodinaUpisStudijPPU);

		//BrSubvSemPrije
		FormField brSubvSemPrijeFF=new TextFormField("F.brSubvSemPrije","Ranije subvencioniran semestara temeljem PU","",7,this);
		addFormField(brSubvSemPrijeFF,studStudijVUPPU.brSubvSemPrije);
	}
	
	/**
	 * Obavlja pred provjeru je li dopušteno obrisati studij.
	 * @return TRUE, ako je brisanje dopušteno, inače vraća FALSE.
	 */
	@Override
	public boolean beforeDeleteRowCheck()
	{
		CharField poruka=new CharField();
		// Null here means "no warning". If the procedure returns no text, poruka stays null and
		// the delete goes ahead without a question.
		poruka.setNull();
		// The key of the current row is read back from the form fields by their names. Each value
		// is quoted and formatted for SQL and passed in this order: JMBAG, sifVU, sifRazStudij,
		// rbrStudijPPU.
		String upit="EXECUTE PROCEDURE chkStudStudijVUPPUDelMsg ("+
				getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()+", "+ 
				getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+", "+
				getFormField("F.sifRazStudij").getWrapperField().getQuotedFormatted()+", "+
				getFormField("F.rbrStudijPPU").getWrapperField().getQuotedFormatted()+")";
	
		try
		{
			DbStatement.executeSelectIntoAndRelease(upit,new WrapperField[]{poruka});
		}
		catch (SQLException e)
		{
			// On a database error the message is shown and the delete is blocked.
			setMessage(e);
			return false;
		}
	
		if (!poruka.isNull())
		{
			// The regex "\\\\n" matches a literal backslash followed by n, so the text "A\nB" as
			// sent by the procedure becomes two lines A and B. The question is then appended after
			// a blank line.
			poruka.setValue(poruka.getString().replaceAll("\\\\n","\n")+"\n\nŽelite li nastaviti?");
			// The delete continues only if the user confirms the warning.
			return MessageDialog.askConfirm(this,poruka.getString(),"Upozorenje");
		}		
		return true;
	}
}
