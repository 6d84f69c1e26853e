/*
 * A free-layout form for one supplementSmjerZnanje row, a knowledge-group entry with ordinal,
 * title and wrapped description, attached under its supplementSmjer parent. Construction sets up
 * the wrapper and sort order first, then binds fields, then lays them out. afterInsertCheck, which
 * afterUpdateCheck also calls, compares the entered description's length with the column length
 * read from the database catalog. It warns when the text is longer and records the result in
 * needUpdateRefetch. afterUpdatePostCommit uses that flag to reload the committed row.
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

import isvu.db.wrapper.basic.SupplementSmjerZnanjeWrapper;

import java.sql.SQLException;

import javax.swing.JTextArea;

public class SupplementSmjerZnanjeForm extends FreeForm {
	
	protected SupplementSmjerZnanjeWrapper supplementSmjerZnanje;

	/**
	 * Shared between the check and the post-commit hook. It is reset on each successful catalog
	 * lookup and read only in afterUpdatePostCommit.
	 */
	private boolean needUpdateRefetch;
	
	/***************************************************************************
		Constructors
	***************************************************************************/
	public SupplementSmjerZnanjeForm(FormFrame frame) {
		// A null title is passed on; all setup happens in the two-argument constructor.
		this(frame, null);		
	}
	
	public SupplementSmjerZnanjeForm(FormFrame frame, String title) {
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
		rwec.setAttachPattern("/supplementSmjerZnanje/supplementSmjer");
		// A single attach path joins the parent supplementSmjer. The sort keys below put entries
		// of one sifVU, sifSmjer and oznJezik together in rbrGrupaZnanje order.
		setWrapper(supplementSmjerZnanje = new SupplementSmjerZnanjeWrapper(rwec));

		// order form
		supplementSmjerZnanje.setOrderBy(new WrapperField[] {
			supplementSmjerZnanje.sifVU, 
			supplementSmjerZnanje.sifSmjer,
			supplementSmjerZnanje.oznJezik,
			supplementSmjerZnanje.rbrGrupaZnanje
		});
	}
	
	/***************************************************************************
		setDefaultFormFields
	***************************************************************************/
	public void setDefaultFormFields() {
		
  	// The ordinal comes first in this layout, ahead of the key fields.
  	FormField rbrGrupaZnanjeFF = new TextFormField("F.rbrGrupaZnanje", "Redni broj", "", 3, this);
		addFormField(rbrGrupaZnanjeFF, supplementSmjerZnanje.rbrGrupaZnanje);

  	FormField sifGrupaZnanjeFF = new TextFormField("F.sifGrupaZnanje", "Šifra grupa znanja", "", 5, this);
		// Bound with an extra false argument, unlike the neighbouring two-argument bindings.
		addFormField(sifGrupaZnanjeFF, supplementSmjerZnanje.sifGrupaZnanje, false);

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, supplementSmjerZnanje.sifVU);

  	FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Smjer", "", 4, this);
		addFormField(sifSmjerFF, supplementSmjerZnanje.sifSmjer);

  	FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this);
		addFormField(oznJezikFF, supplementSmjerZnanje.oznJezik);

		// Ends the first layout row, so the title gets a row of its own.
		simpleLayoutAddNewline();

 		FormField nazivGrupaZnanjeFF = new TextFormField("F.nazivGrupaZnanje", "Naslov", "", 30, this);
		addFormField(nazivGrupaZnanjeFF, supplementSmjerZnanje.nazivGrupaZnanje);

		simpleLayoutAddNewline();

 		// The casts below rely on the value component being a JTextArea. Word-boundary line
 		// wrapping keeps long descriptions inside the visible width.
 		FormField opisGrupaZnanjeFF = new TextAreaFormField("F.opisGrupaZnanje", "Opis grupe znanja", "", 0, 0, 72, 7, 0, 0, 0, 0, 30, 20, this);
		((JTextArea)opisGrupaZnanjeFF.getValueComponent()).setWrapStyleWord(true); 
		((JTextArea)opisGrupaZnanjeFF.getValueComponent()).setLineWrap(true);
		addFormField(opisGrupaZnanjeFF, supplementSmjerZnanje.opisGrupaZnanje);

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
		int userInputLength  = supplementSmjerZnanje.opisGrupaZnanje.getString().length();

		// get info from database
		SmallintField wfcollength = new SmallintField();

		try {
			// Reads the declared length of opisgrupaznanje for the table '_supplementsmjerznanje'
			// from the catalog tables into wfcollength. The lookup runs on every check.
			DbStatement.executeSelectIntoAndRelease("SELECT collength FROM syscolumns WHERE tabid = (SELECT tabid FROM systables WHERE tabname = '_supplementsmjerznanje') AND colname = 'opisgrupaznanje'", new WrapperField[] {wfcollength});
		} catch (SQLException e) {
			e.printStackTrace();
			// On a failed lookup the method returns false straight away, skipping both the flag
			// reset and the parent's check.
			return false;
		}
		int attributeLength = wfcollength.getIntValue();
		
		// flag refetch when input exceeds column length
		needUpdateRefetch = false;
		// Only a strictly longer text triggers the warning. For example, 501 characters against a
		// column length of 500 sets the flag, while 500 against 500 does not.
		if (userInputLength > attributeLength) {
			needUpdateRefetch = true;
			// This is a NORMAL-level message, and the method still falls through to super. The
			// overflow is reported, not rejected here.
			setMessage("Prekoračena je duljina polja Opis grupe znanja (" 
			+ attributeLength + " znakova) , višak teksta će biti uklonjen.", 
			Message.NORMAL, true);	
		}
		
		return super.afterInsertCheck();
	}

	/***************************************************************************
		afterUpdateCheck
	***************************************************************************/
	@Override
	public boolean afterUpdateCheck() {
		// Sends updates through the same length test and flag handling as inserts.
		return afterInsertCheck();
	}

	/***************************************************************************
		afterUpdatePostCommit
		
	***************************************************************************/
	@Override
	public void afterUpdatePostCommit() {
		if (needUpdateRefetch) {
			// Refetching shows the stored value after commit. The flag stays set until the next
			// check resets it.
			refetch();
		}
	}

} // class SupplementSmjerZnanjeForm
