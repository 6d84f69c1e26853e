/*
 * A free-layout form for one supplementSmjerVerzijaMLZnanje row, a knowledge-group entry with a
 * title and a long wrapped description, attached under its supplementSmjerVerzijaML parent. The
 * constructor creates the wrapper and sort order, then binds fields, then lays them out. Before an
 * insert or update is accepted, afterInsertCheck reads the description column's length from the
 * database catalog and compares it with the entered text. When the text is longer, it warns the
 * user and sets needUpdateRefetch. afterUpdatePostCommit reads that shared flag to reload the row
 * once the update is committed.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.SupplementSmjerVerzijaMLZnanjeWrapper;

import java.sql.SQLException;

import javax.swing.JTextArea;

public class SupplementSmjerVerzijaMLZnanjeForm extends FreeForm {
	
	protected SupplementSmjerVerzijaMLZnanjeWrapper supplementSmjerVerzijaMLZnanje;

	/**
	 * Written by afterInsertCheck, which afterUpdateCheck also reaches, and read only by
	 * afterUpdatePostCommit. It carries the over-length result from the check to the post-commit
	 * step.
	 */
	private boolean needUpdateRefetch;
	
	/***************************************************************************
		Constructors
	***************************************************************************/
	public SupplementSmjerVerzijaMLZnanjeForm(FormFrame frame) {
		// Delegates with a null title; the two-argument constructor does all the setup.
		this(frame, null);		
	}
	
	public SupplementSmjerVerzijaMLZnanjeForm(FormFrame frame, String title) {
		// create form properties
		super(frame, title);	
		
		// set default behaviour
		setDefaultWrapper();
		setDefaultFormFields();
		
		// add fields of the form to content panel
		addToForm();
	}
	
	/***************************************************************************
		setDefaultWrapper
	***************************************************************************/
	public void setDefaultWrapper() {
	
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/supplementSmjerVerzijaMLZnanje/supplementSmjerVerzijaML");
		// Rows sort by sifVU, then sifSmjer, then oznJezik, then rbrGrupaZnanje. Entries of one
		// smjer and language therefore appear in ordinal order. Unlike the grid forms, no fetch
		// fields are set here.
		setWrapper(supplementSmjerVerzijaMLZnanje = new SupplementSmjerVerzijaMLZnanjeWrapper(rwec));

		// order form
		supplementSmjerVerzijaMLZnanje.setOrderBy(new WrapperField[] {
			supplementSmjerVerzijaMLZnanje.sifVU, 
			supplementSmjerVerzijaMLZnanje.sifSmjer,
			supplementSmjerVerzijaMLZnanje.oznJezik,
			supplementSmjerVerzijaMLZnanje.rbrGrupaZnanje
		});
	}
	
	/***************************************************************************
		setDefaultFormFields
	***************************************************************************/
	public void setDefaultFormFields() {
		
  	FormField sifGrupaZnanjeFF = new TextFormField("F.sifGrupaZnanje", "Šifra grupa znanja", "", 5, this);
		// Passes false as a third argument, unlike the plain two-argument bindings that follow.
		addFormField(sifGrupaZnanjeFF, supplementSmjerVerzijaMLZnanje.sifGrupaZnanje, false);

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, supplementSmjerVerzijaMLZnanje.sifVU);

  	FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Smjer", "", 4, this);
		addFormField(sifSmjerFF, supplementSmjerVerzijaMLZnanje.sifSmjer);

  	FormField rbrVerzijaFF = new TextFormField("F.rbrVerzija", "Rbr. verzije", "", 4, this);
		addFormField(rbrVerzijaFF, supplementSmjerVerzijaMLZnanje.rbrVerzija);

  	FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this);
		addFormField(oznJezikFF, supplementSmjerVerzijaMLZnanje.oznJezik);

		// Starts a new layout row, so the ordinal and title sit below the key fields.
		simpleLayoutAddNewline();

  	FormField rbrGrupaZnanjeFF = new TextFormField("F.rbrGrupaZnanje", "Redni broj", "", 3, this);
		addFormField(rbrGrupaZnanjeFF, supplementSmjerVerzijaMLZnanje.rbrGrupaZnanje);

 		FormField nazivGrupaZnanjeFF = new TextFormField("F.nazivGrupaZnanje", "Naslov", "", 30, this);
		addFormField(nazivGrupaZnanjeFF, supplementSmjerVerzijaMLZnanje.nazivGrupaZnanje);

		simpleLayoutAddNewline();

 		// The two casts below assume the value component of a TextAreaFormField is a JTextArea.
 		// They enable line wrapping at word boundaries, so long descriptions wrap inside the area
 		// instead of scrolling sideways.
 		FormField opisGrupaZnanjeFF = new TextAreaFormField("F.opisGrupaZnanje", "Opis grupe znanja", "", 0, 0, 72, 7, 0, 0, 0, 0, 30, 20, this);
		((JTextArea)opisGrupaZnanjeFF.getValueComponent()).setWrapStyleWord(true); 
		((JTextArea)opisGrupaZnanjeFF.getValueComponent()).setLineWrap(true);
		addFormField(opisGrupaZnanjeFF, supplementSmjerVerzijaMLZnanje.opisGrupaZnanje);

		simpleLayoutAddNewline(8);
	}

	/***************************************************************************
		afterInsertCheck
		
		Compares the length of the entered description with the column
		length of "opisgrupaznanje" read from the system catalog. If the text
		is longer, the user is told that the excess will be cut off and the
		row is marked to be refetched after commit.
		
	***************************************************************************/
	@Override
	public boolean afterInsertCheck() {

		// read user input for description length
		int userInputLength  = supplementSmjerVerzijaMLZnanje.opisGrupaZnanje.getString().length();

		// get info from database
		SmallintField wfcollength = new SmallintField();

		try {
			// Looks up the declared length of opisgrupaznanje in the system catalog. It finds the
			// table's tabid by name, then the column in syscolumns, and stores the result in
			// wfcollength. This query runs on every check, with no caching.
			DbStatement.executeSelectIntoAndRelease("SELECT collength FROM syscolumns WHERE tabid = (SELECT tabid FROM systables WHERE tabname = '_supplementsmjerverzijamlznanje') AND colname = 'opisgrupaznanje'", new WrapperField[] {wfcollength});
		} catch (SQLException e) {
			e.printStackTrace();
			// Returns before needUpdateRefetch is reset and without calling super. The check
			// fails, and the flag keeps whatever value the previous check left.
			return false;
		}
		int attributeLength = wfcollength.getIntValue();
		
		// flag refetch when input exceeds column length
		needUpdateRefetch = false;
		// The comparison is strict. With a column length of 2000, a 2000-character description
		// passes unchanged, while 2001 characters set the flag and show the warning.
		if (userInputLength > attributeLength) {
			needUpdateRefetch = true;
			// The message uses Message.NORMAL, and execution continues to super. An over-length
			// description does not by itself stop the save.
			setMessage("Prekoračena je duljina polja Opis grupe znanja (" 
			+ attributeLength + " znakova) , višak teksta će biti uklonjen.", 
			Message.NORMAL, true);	
		}
		
		// Once the length test is done, the parent's check decides whether the operation proceeds.
		return super.afterInsertCheck();
	}

	/***************************************************************************
		afterUpdateCheck
	***************************************************************************/
	@Override
	public boolean afterUpdateCheck() {
		// Updates reuse the insert check, so they get the same catalog lookup, flag reset and
		// warning.
		return afterInsertCheck();
	}

	/***************************************************************************
		afterUpdatePostCommit
		
	***************************************************************************/
	@Override
	public void afterUpdatePostCommit() {
		if (needUpdateRefetch) {
			// Reloads the row so the form shows what was actually stored. The flag is not cleared
			// here; the next check resets it.
			refetch();
		}
	}

} // class SupplementSmjerVerzijaMLZnanjeForm
