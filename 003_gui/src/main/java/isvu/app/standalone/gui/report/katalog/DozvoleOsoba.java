/*
 * Builds and previews a permissions report for everyone at the current institution who has an
 * active login. It selects those persons, and for each one queries their assigned functions and
 * their per-course permissions. It feeds the person header, then the function rows, then the
 * course rows to one DozvoleOsobaReport, and finally finishes and previews it. A person's "all
 * courses" setting replaces the course list with a single labelled row. Construction alone runs
 * the whole process.
 */
package isvu.app.standalone.gui.report.katalog;

import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;

import java.sql.SQLException;

import org.apache.log4j.Logger;

public class DozvoleOsoba {

	private static Logger logger = Logger.getLogger(DozvoleOsoba.class);

	/**
	 * Creating the object runs the query and shows the preview. An SQLException from opening the
	 * person cursor reaches the caller.
	 */
	public DozvoleOsoba() throws SQLException {
		dajOsobu();
	}

	public void dajOsobu() throws SQLException {
		
		// If the superuser check throws, the method returns with no report and no message.
		boolean isSuperUser = false;
		try{
			isSuperUser = IsvuFunctions.isIsvuSuperUser();
		} catch (SQLException e){
			return;
		}
		
		String upitOsoba;

		if (isSuperUser) {
			upitOsoba = "SELECT osoba.oznosoba, osoba.imeosoba, osoba.prezOsoba FROM osoba, osobaUst, rtOrgJed where osoba.login_name IN (SELECT _sysuser.login_name from _sysuser) AND osoba.oznosoba=osobaUst.oznosoba AND osoba.oznOsoba = rtOrgJed.oznOsoba AND osoba.login_name = rtOrgJed.deflogin_name AND osobaUst.sifUstanova = rtOrgJed.sifOrgJed AND osobaust.sifustanova= "
					+ Globals.temUstanova.sifOrgJed.getFormatted()
					+ "AND (rtOrgJed.datumLoginDo IS NULL OR rtOrgJed.datumLoginDo >= TODAY) ORDER BY 1 ";
		} else {
			upitOsoba = "SELECT osoba.oznosoba, osoba.imeosoba, osoba.prezOsoba FROM osoba, osobaUst, rtOrgJed where osoba.login_name IN (SELECT _sysuser.login_name from _sysuser) AND osoba.oznosoba=osobaUst.oznosoba AND osoba.oznOsoba = rtOrgJed.oznOsoba AND osoba.login_name = rtOrgJed.deflogin_name AND osobaUst.sifUstanova = rtOrgJed.sifOrgJed AND osobaust.sifustanova= "
					+ Globals.temUstanova.sifOrgJed.getFormatted()
					+ "AND (rtOrgJed.datumLoginDo IS NULL OR rtOrgJed.datumLoginDo >= TODAY) ORDER BY 1 ";
		}

		WrapperField oznOsoba = new CharField();
		WrapperField imeOsoba = new CharField();
		WrapperField prezOsoba = new CharField();
		WrapperField nazGrupa = new CharField();
		WrapperField nazPred = new CharField();
		WrapperField sifPred = new SmallintField();
		CharField sviPredmeti = new CharField();
		DozvoleOsobaReport dozvoleosobaReport = new DozvoleOsobaReport();

		// The wrappers receive the columns in SELECT order. The loops read these same objects
		// after each fetch to get the current row.
		Object[] osobe = { oznOsoba, imeOsoba, prezOsoba };
		Object[] funkcije = { nazGrupa };
		Object[] dozvole = { sifPred, nazPred };

		// The function and course cursors and the statement are reused for every person and
		// reopened on each pass.
		DbCursor dbcOsoba = new DbCursor();
		DbCursor dbcFunk = new DbCursor();
		DbCursor dbcPred = new DbCursor();
		DbStatement dbsCountPred = new DbStatement();
		
		// This is opened outside the try, so a failure here propagates instead of appearing in the
		// error dialog below.
		dbcOsoba.openAndRelease(upitOsoba, osobe);
		

		try {
			// Rows are fetched by 1-based absolute position, from 1 up to the row count.
			for (int i = 1; i <= dbcOsoba.getRowCount(); i++) {
				dbcOsoba.fetchAbsolute(i);

				// The course permission query is limited to the current language, the current
				// institution and this person.
				String upitPred = "SELECT djelatDozvPred.sifPred, nazpred.nazPred FROM djelatDozvPred, nazpred WHERE nazpred.sifpred=djelatDozvPred.sifpred AND nazpred.oznjezik= "
						+ Globals.jezik.oznJezik.getQuotedFormatted()
						+ " AND djelatdozvpred.sifvu= "
						+ Globals.temUstanova.sifOrgJed.getFormatted()
						+ " AND djelatdozvpred.oznOsoba="
						+ oznOsoba.getQuotedFormatted();

				String upitFunk;
				
				if (isSuperUser) {
					upitFunk = "SELECT CPFunkcijaUISVU.opisFunkcijaUISVU FROM CPOsobaUstFunkcija cPOsobaUstFunkcija, vOrgJed orgJed, CPFunkcijaUISVU WHERE cPOsobaUstFunkcija.sifFunkcijaUISVU=CPFunkcijaUISVU.sifFunkcijaUISVU AND cPOsobaUstFunkcija.sifOrgJed=orgJed.sifOrgJed AND UPPER(cPOsobaUstFunkcija.oznOsoba) = "
							+ oznOsoba.getQuotedFormatted()
							+ " AND cPOsobaUstFunkcija.sifOrgJed = "
							+ Globals.temUstanova.sifOrgJed.getFormatted()
							+ "ORDER BY cPOsobaUstFunkcija.oznOsoba ASC , cPOsobaUstFunkcija.sifOrgJed ASC , cPOsobaUstFunkcija.sifFunkcijaUISVU ASC ";
				} else {
					upitFunk = "SELECT CPFunkcijaUISVU.opisFunkcijaUISVU FROM CPOsobaUstFunkcija cPOsobaUstFunkcija, vOrgJed orgJed, CPFunkcijaUISVU WHERE cPOsobaUstFunkcija.sifFunkcijaUISVU=CPFunkcijaUISVU.sifFunkcijaUISVU AND cPOsobaUstFunkcija.sifOrgJed=orgJed.sifOrgJed AND UPPER(cPOsobaUstFunkcija.oznOsoba) = "
							+ oznOsoba.getQuotedFormatted()
							+ " AND cPOsobaUstFunkcija.sifOrgJed = "
							+ Globals.temUstanova.sifOrgJed.getFormatted()
							+ "ORDER BY cPOsobaUstFunkcija.oznOsoba ASC , cPOsobaUstFunkcija.sifOrgJed ASC , cPOsobaUstFunkcija.sifFunkcijaUISVU ASC ";
				}
				
				// Both per-person cursors are opened before the person header is output.
				dbcFunk.openAndRelease(upitFunk,
						funkcije);
				dbcPred.openAndRelease(upitPred, dozvole);
				// The report receives the person header first, then each function with the total
				// function count, then each course with the total course count. The overload used
				// depends on the argument types.
				dozvoleosobaReport.outputToReport(oznOsoba, imeOsoba,
						prezOsoba);
				
				// Reads the person's single "all courses" flag for the current institution into
				// sviPredmeti.
				String upitPredSvi = "SELECT sviPredmeti FROM vOsobaUstPub WHERE oznOsoba = " + oznOsoba.getQuotedFormatted() + " AND sifUstanova = "
				+ Globals.temUstanova.sifOrgJed.getFormatted();
				dbsCountPred.executeSelectInto(upitPredSvi, new WrapperField[]{sviPredmeti});
				
				for (int j = 1; j <= dbcFunk.getRowCount(); j++) {
					dbcFunk.fetchAbsolute(j);
					dozvoleosobaReport.outputToReport(nazGrupa,
							dbcFunk.getRowCount());
					dbcFunk.fetchNext();
				}
				
				// "D" = all courses (view), "I" = all courses (edit): replaces the per-course list with a single row
				if (sviPredmeti.getFormatted().equals("D")){
					// The constant query returns one row with code 0 and a label. For "D" the
					// course loop below therefore runs once and prints that label instead of the
					// individual courses.
					dbcPred.openAndRelease("SELECT FIRST 1 0,'Svi predmeti-pregled' FROM vOsobaUstPub ", dozvole);
				} else if (sviPredmeti.getFormatted().equals("I")){
					dbcPred.openAndRelease("SELECT FIRST 1 0,'Svi predmeti-izmjena' FROM vOsobaUstPub ", dozvole);
				}

				for (int k = 1; k <= dbcPred.getRowCount(); k++) {
					dbcPred.fetchAbsolute(k);
					dozvoleosobaReport.outputToReport(sifPred, nazPred,
							dbcPred.getRowCount());
					dbcPred.fetchNext();
				}
				dbcOsoba.fetchNext();
			}
		
			// The report is finished and previewed only after every person has been processed. An
			// SQLException inside the loop shows an error dialog, and no preview appears.
			dozvoleosobaReport.finishReport();
			dozvoleosobaReport.preview();
			
		} catch (SQLException e) {
			MessageDialog.error(DbManager.interpret(e));
		}
	}
}
