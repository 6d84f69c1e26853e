/*
 * Builds a grid form with a person's stručni naziv records as the detail part of an OsobaMDFrame.
 * Each grid change is guarded by a COUNT(*) query on the person update table for the master form's
 * oznOsoba. A failed query or a count of zero cancels the update. Committed inserts, updates and
 * deletes each refetch the master OsobaForm.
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
import isvu.db.wrapper.kadrovska.OsobaStrucniNazivWrapper;

import java.sql.SQLException;

/**
 * This is standard bean compliant class for grid only form control.
 * 
 */
public class OsobaStrucniNazivListaForm extends GridForm {
	
	protected OsobaStrucniNazivWrapper osobaStrucniNaziv;
	
	public OsobaStrucniNazivListaForm(FormFrame frame) {
		super(frame);
		// The wrapper must exist before setDefaultFormFields binds its columns.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/** 
	 * Sets the form's wrapper and the wrappers to fetch with it. 
	 */
	public void setDefaultWrapper()	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attached strucniNaziv wrapper supplies nazStrucniNazivM, and osoba supplies the
		// table name queried in beforeUpdateGrid.
		rwec.setAttachPattern("/osobaStrucniNaziv/strucniNaziv|/osobaStrucniNaziv/osoba");
		setWrapper(osobaStrucniNaziv = new OsobaStrucniNazivWrapper(rwec));
		osobaStrucniNaziv.setDefaultOrderBy();
		setFetchFields(new Object[] {osobaStrucniNaziv, 
				osobaStrucniNaziv.osoba, osobaStrucniNaziv.strucniNaziv
		});
	}
	
	public void setDefaultFormFields() {
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 14, this);
		addFormField(oznOsobaFF, osobaStrucniNaziv.oznOsoba);
		FormField sifStrucniNazivFF = new TextFormField("F.sifStrucniNaziv", "Šifra", "", 12, this);
		addFormField(sifStrucniNazivFF, osobaStrucniNaziv.sifStrucniNaziv);
		FormField strucniNazivNazStrucniNazivFF = new TextFormField("F.strucniNazivNazStrucniNaziv", "Naziv", "", 30, this);
		addFormField(strucniNazivNazStrucniNazivFF, osobaStrucniNaziv.strucniNaziv.nazStrucniNazivM);
		FormField datumOdFF = new TextFormField("F.datumOd", "Od datuma", "", 8, this);
		addFormField(datumOdFF, osobaStrucniNaziv.datumOd);
		FormField datumDoFF = new TextFormField("F.datumDo", "Do datuma", "", 8, this);
		addFormField(datumDoFF, osobaStrucniNaziv.datumDo);
	}
	
	@Override
	protected boolean beforeUpdateGrid() {
		IntegerField cnt = new IntegerField();
		// The casts throw a ClassCastException unless the parent frame is an OsobaMDFrame holding
		// an OsobaForm under the name osoba.
		FreeForm osobaForm = (OsobaForm) 
				((OsobaMDFrame)getParentFrame()).getForm("osoba");
		try {
			// COUNT(*) goes into cnt, filtered on the master's F.oznOsoba value as quoted by
			// getQuotedFormatted.
			DbStatement.executeSelectIntoAndRelease(
					"SELECT COUNT(*)  FROM " + osobaStrucniNaziv.osoba.getTable().getUpdateName() + 
					" WHERE oznOsoba = " + osobaForm.getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted(), 
					new WrapperField[] {cnt});
		} catch (SQLException e) {
			setMessage(e);	
			cancelUpdate();
			return false;
		}
		// Zero matching rows rejects the change with an error dialog; one or more continues with
		// the inherited check.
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
		// super runs first, then the master is refetched.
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
