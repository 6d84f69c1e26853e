/*
 * Shows a student's three ECTS totals from activities, from subjects and overall, in a single-row
 * summary form that cannot be edited. sumaSvihPodataka sums the matching columns of the session
 * temp table _studObvezaTemp, writes the totals into the three fields and then makes them the
 * form's only cursor row. StudOpciPodaciForm clears this form before each query when Globals.isPDS
 * is set. Insert, update and delete are all refused.
 */
package isvu.app.standalone.gui.form.studopcipodaci;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.studopcipodaci.UkupniPodaciAktivnostTempWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UkupniPodaciAktivnostTempForm extends FreeForm
{

	protected UkupniPodaciAktivnostTempWrapper ukupniPodaciAktivnostTemp;
	protected StudOpciPodaciForm studOpciPodaci;
	
	public UkupniPodaciAktivnostTempForm(FormFrame frame, String title)
	{
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		setUserDefinedReportLongName("Sumarni podaci o obvezama i aktivnostima studenta");
	}

	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern covers only this wrapper's own path, so no related rows are joined.
		rwec.setAttachPattern("/ukupniPodaciAktivnostTemp");
		setWrapper(ukupniPodaciAktivnostTemp = new UkupniPodaciAktivnostTempWrapper(rwec));
		ukupniPodaciAktivnostTemp.setDefaultOrderBy();
	}

	public void setDefaultFormFields()
	{
		// Bodovi//
		FormField ukupanBrojECTSBodAktivnostFF = new TextFormField("F.ukupanBrojECTSBodAktivnost", "ECTS bodovi osvojeni kroz aktivnosti", "", 4, this);
		addFormField(ukupanBrojECTSBodAktivnostFF, ukupniPodaciAktivnostTemp.ukupanBrojECTSBodAktivnost);
		ukupanBrojECTSBodAktivnostFF.setUserDefinedReportLongName("Ukupan broj ECTS bodova osvojenih kroz aktivnosti");

		FormField ukupanBrojECTSBodPredmetFF = new TextFormField("F.ukupanBrojECTSBodPredmet", "ECTS bodovi osvojeni kroz predmete", "", 4, this);
		addFormField(ukupanBrojECTSBodPredmetFF, ukupniPodaciAktivnostTemp.ukupanBrojECTSBodPredmet);
		ukupanBrojECTSBodPredmetFF.setUserDefinedReportLongName("Ukupan broj ECTS bodova osvojenih kroz predmete");

		FormField ukupanBrojECTSBodFF = new TextFormField("F.ukupanBrojECTSBod", "Ukupan broj ECTS bodova za obveze", "", 4, this);
		addFormField(ukupanBrojECTSBodFF, ukupniPodaciAktivnostTemp.ukupanBrojECTSBod);
		ukupanBrojECTSBodFF.setUserDefinedReportLongName("Ukupan broj ECTS bodova za obveze studenta");		
	}
	

	
	public void sumaSvihPodataka() {
		try
		{
			DecimalField brojAkt = new DecimalField();
			DecimalField brojPred = new DecimalField();
			DecimalField brojUk = new DecimalField();
			WrapperField[] wfs =
				{
					brojAkt
					, brojPred
					, brojUk
				};
			// NVL turns the sum over an empty table into 0, not null. Results fill wfs by
			// position, so the array order must follow the three SELECT columns.
			DbStatement.executeSelectIntoAndRelease("SELECT NVL(SUM(osvojenoECTSAktivnost),0), NVL(SUM(osvojenoECTSPredmet),0), NVL(SUM(osvojenoECTSUkupno),0) " + "FROM _studObvezaTemp ", wfs);

			setValue(getFormField("F.ukupanBrojECTSBodAktivnost"), brojAkt.getDoubleValue());
			setValue(getFormField("F.ukupanBrojECTSBodPredmet"), brojPred.getDoubleValue());
			setValue(getFormField("F.ukupanBrojECTSBod"), brojUk.getDoubleValue());
			
		}
		catch(SQLException e)
		{
			setMessage(e);
		}
		// zbrojeni podaci kao jedini redak kursora
		getDbCursor().clear();
		List row = new ArrayList(); 
		row.add(getFormField("F.ukupanBrojECTSBodAktivnost").getWrapperField().getDoubleValue());
		row.add(getFormField("F.ukupanBrojECTSBodPredmet").getWrapperField().getDoubleValue());
		row.add(getFormField("F.ukupanBrojECTSBod").getWrapperField().getDoubleValue());
		try
		{
			getDbCursor().addRow(row);
		}
		catch(SQLException e)
		{
			setMessage(e);
		}
	}
	
	@Override
	public void moveToFirstTupleForReport() throws CustomException
	{
	}

	private void setValue(IntegerField ukupanBrojPolozPred,int intValue) {
	
	}

	@Override
	protected boolean isActionPermittedMD(String action)
	{
		// Refuses all three data-changing actions by exact label; anything else goes to the
		// superclass.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
		{
			return false;
		}
		return super.isActionPermittedMD(action);
	}

} // UkupniPodaciAktivnostTempForm
