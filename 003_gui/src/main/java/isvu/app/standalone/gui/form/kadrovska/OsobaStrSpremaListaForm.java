/*
 * Builds a grid form with a person's stručna sprema records as the detail part of an OsobaMDFrame.
 * Before a grid change, beforeUpdateGrid counts rows in the person update table that match the
 * master form's oznOsoba. It cancels the change if the query fails or the count is zero. After
 * each committed insert, update or delete, the master OsobaForm is refetched.
 */
package isvu.app.standalone.gui.form.kadrovska;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.kadrovska.OsobaMDFrame;
import isvu.db.wrapper.kadrovska.OsobaStrSpremaWrapper;

import java.sql.SQLException;

/**
 * This is standard bean compliant class for grid only form control.
 * 
 */
public class OsobaStrSpremaListaForm extends GridForm {
	
	protected OsobaStrSpremaWrapper osobaStrSprema;
	
	public OsobaStrSpremaListaForm(FormFrame frame) {
		super(frame);
		// setDefaultFormFields reads osobaStrSprema and its strSprema wrapper, so this call must
		// come first.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/** 
	 * Sets the form's wrapper and the wrappers to fetch with it. 
	 */
	public void setDefaultWrapper()	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// strSprema supplies the kratica and naziv columns, and osoba supplies the table name used
		// in beforeUpdateGrid.
		rwec.setAttachPattern("/osobaStrSprema/strSprema|/osobaStrSprema/osoba");
		setWrapper(osobaStrSprema = new OsobaStrSpremaWrapper(rwec));
		osobaStrSprema.setDefaultOrderBy();
		setFetchFields(new Object[] {osobaStrSprema, 
				osobaStrSprema.osoba, osobaStrSprema.strSprema
		});
	}
	
	public void setDefaultFormFields() {
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 14, this);
		addFormField(oznOsobaFF, osobaStrSprema.oznOsoba);
		FormField sifStrSpremaFF = new TextFormField("F.sifStrSprema", "Šifra", "", 6, this);
		addFormField(sifStrSpremaFF, osobaStrSprema.sifStrSprema);
		FormField strSpremaKratStrSpremaFF = new TextFormField("F.strSpremaKratStrSprema", "Kratica", "", 8, this);
		addFormField(strSpremaKratStrSpremaFF, osobaStrSprema.strSprema.kratStrSprema);
		FormField strSpremaNazStrSpremaFF = new TextFormField("F.strSpremaNazStrSprema", "Naziv", "", 25, this);
		addFormField(strSpremaNazStrSpremaFF, osobaStrSprema.strSprema.nazStrSprema);
		FormField datumOdFF = new TextFormField("F.datumOd", "Od datuma", "", 8, this);
		addFormField(datumOdFF, osobaStrSprema.datumOd);
		FormField datumDoFF = new TextFormField("F.datumDo", "Do datuma", "", 8, this);
		addFormField(datumDoFF, osobaStrSprema.datumDo);
	}

	@Override
	protected boolean beforeUpdateGrid() {
		// Both casts assume the parent frame is an OsobaMDFrame whose form named osoba is an
		// OsobaForm; anything else throws a ClassCastException.
		FreeForm osobaForm = (OsobaForm) 
				((OsobaMDFrame)getParentFrame()).getForm("osoba");
		IntegerField cnt = new IntegerField();
		try {
			// The filter value is the master's F.oznOsoba field, inlined with getQuotedFormatted,
			// and COUNT(*) is read into cnt.
			DbStatement.executeSelectIntoAndRelease(
					"SELECT COUNT(*)  FROM " + osobaStrSprema.osoba.getTable().getUpdateName() + 
					" WHERE oznOsoba = " + osobaForm.getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted(), 
					new WrapperField[] {cnt});
		} catch (SQLException e) {
			// On a failed query, the exception is shown and the pending update is cancelled.
			setMessage(e);	
			cancelUpdate();
			return false;
		}
		// A count of 0 means no matching person row in the update table, so the change is refused;
		// a count of 1 or more goes on to the inherited check.
		if (cnt.getIntValue() == 0) {
			MessageDialog.error(
					"Izmjena je dozvoljena samo na ustanovi s pravom izmjene podataka o osobi.");
			cancelUpdate();
			return false;
		}
		return super.beforeUpdateGrid();
	}
	
	@Override
	protected void afterInsertPostCommit() {
		super.afterInsertPostCommit();
		// The master form is refetched only after super has handled the commit.
		refetchOsoba();
	}

	@Override
	protected void afterUpdatePostCommit() {
		super.afterUpdatePostCommit();
		refetchOsoba();
	}

	@Override
	protected void afterDeletePostCommit() {
		super.afterDeletePostCommit();
		refetchOsoba();
	}
	
	private void refetchOsoba() {
		((OsobaForm)((OsobaMDFrame)getParentFrame()).getForm("osoba")).refetch();
	}
}
