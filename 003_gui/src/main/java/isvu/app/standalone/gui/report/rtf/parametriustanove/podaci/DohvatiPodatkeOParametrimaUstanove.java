/*
 * Reads settings for one institution and hands them to RTF table generators. dodajPodatkeOUstanovi
 * fills a ParametriUstanove from three queries: administrative dates and the AAI flag, tuition and
 * enrolment rules from the parameter table, and the names of the institution's centres. It then
 * passes the object to GenerirajRtfTablicuOParametrimaUstanove. dohvatiPodatkeOIndeksu builds a
 * separate ParametriUstanove that holds only the index type and workload display settings and
 * passes it to GenerirajRtfTablicuOIndeksu. The two methods share no state and can be called in
 * any order.
 */
package isvu.app.standalone.gui.report.rtf.parametriustanove.podaci;

import com.lowagie.text.DocumentException;

import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.rtf.model.parametriustanove.ParametriUstanove;
import isvu.app.standalone.gui.report.rtf.parametriustanove.GenerirajRtfTablicuOIndeksu;
import isvu.app.standalone.gui.report.rtf.parametriustanove.GenerirajRtfTablicuOParametrimaUstanove;
import isvu.db.wrapper.basic.ParamVUWrapper;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Razred koji služi za dohvaćanje parametara ustanove iz baze podataka.
 *
 */
public class DohvatiPodatkeOParametrimaUstanove {
	
	public void dodajPodatkeOUstanovi(final int sifVu) throws IOException, DocumentException, SQLException {
		ParametriUstanove parametriUst=new ParametriUstanove();
		
		TimestampField datStudenatauISVU=new TimestampField();
		TimestampField datPDSStudUISVU=new TimestampField();
		// Both dates are cut to day precision in SQL. They are then formatted as day, month and
		// year separated by dots, with a trailing dot and no time part.
		datStudenatauISVU.setFormat("dd.MM.yyyy.");
		datPDSStudUISVU.setFormat("dd.MM.yyyy.");
		CharField koristiAAI = new CharField();
		DbStatement.executeSelectIntoAndRelease(" SELECT datStudUISVU :: DATETIME YEAR TO DAY " +
				" , datPDSStudUISVU :: DATETIME YEAR TO DAY " +
				" , AAIenabled " +
				"  FROM admParamVU " +
				"  WHERE sifVU = "+ sifVu,
				new WrapperField[]{datStudenatauISVU, datPDSStudUISVU, koristiAAI});
		parametriUst.setDatumStudUISVU(datStudenatauISVU.getFormatted());
		parametriUst.setDatPDSStudUISVU(datPDSStudUISVU.getFormatted());
		parametriUst.setKoristiAAI(koristiAAI.getString());
		
		IntegerField akGodinaOpisivanjNP = new IntegerField();
		CharField skolarineKrozISVU= new CharField();
		IntegerField akGodinaSkolarine = new IntegerField();
		CharField zabranaStudentNijePlatio = new CharField();
		CharField preduvjetRazlikovniStudij = new CharField();
		ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
		// The five selected columns map by position to the five fields passed below, so the two
		// lists must change together.
		String query =" SELECT akGodinanPod" 
			+", skolarinaKrozISVU "
			+ ", skolarinaOd"
			+ ", zabranaStudentNijePlatio "
			+ ", preduvjetRazlikovniStudij "
			+" FROM "+paramVUWrapper.getTableSelectName()+ " paramVU "
			+"  WHERE sifVU = " + sifVu;
		
		DbStatement.executeSelectIntoAndRelease(query,new WrapperField[]{akGodinaOpisivanjNP, skolarineKrozISVU, akGodinaSkolarine, zabranaStudentNijePlatio, preduvjetRazlikovniStudij});
		
		parametriUst.setAkGodinaPocetkaOpisaNP(akGodinaOpisivanjNP.getIntValue());
		parametriUst.setSkolarineKrozISVU(skolarineKrozISVU.getString());
		parametriUst.setAkGodinaPocetkaSkolarina(akGodinaSkolarine.getIntValue());
		parametriUst.setZabranaStudentNijePlatio(zabranaStudentNijePlatio.getString());
		parametriUst.setPreduvjetRazlikovniStudij(preduvjetRazlikovniStudij.getString());
		
		DbCursor dbc = new DbCursor();
		CharField centarVU=new CharField();
		String selectTxt =
				  " SELECT nazCentarVU"
		    	+ "                 FROM centarVU"
		    	+ "                WHERE sifVU = " + sifVu;
		// Only this query is guarded. An SQLException here is shown in an error dialog,
		// setCentriVU is skipped, and the report is still generated. Failures in the two earlier
		// queries go to the caller instead.
		try{
			dbc.openAndRelease(selectTxt, new WrapperField[] {centarVU});
			// The list is presized to the row count and takes each centre name through
			// getFormatted in fetch order. With no centres it stays empty.
			ArrayList centriVU = new ArrayList(dbc.getRowCount());
			while(dbc.fetchNext()){
				centriVU.add(centarVU.getFormatted());
			}
			parametriUst.setCentriVU(centriVU);
		}catch (SQLException e1) {
			MessageDialog.error(DbManager.interpret(e1));
		}
		
		GenerirajRtfTablicuOParametrimaUstanove ppu=new GenerirajRtfTablicuOParametrimaUstanove();
		ppu.dodajPodatkeOParametrimaUstanove(parametriUst);
	}
	
	public void dohvatiPodatkeOIndeksu(final int sifVU) throws SQLException, IOException, DocumentException {
		
		ParametriUstanove parametriUst=new ParametriUstanove();
		CharField oznakaTipaIndeksa= new CharField();
		CharField opisTipaIndeksa= new CharField();
		CharField prikazOpterecenja= new CharField();
		ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
		// Joins the parameter table with tipIndeks on the index type code, so the description is
		// read alongside the code. The three fields receive the columns in SELECT order.
		DbStatement.executeSelectIntoAndRelease("  SELECT paramVU.oznTipIndeks"
				+"        , opisTipIndeks"
				+"        , nacPrikOpterec"
				+"     FROM " + paramVUWrapper.getTableSelectName() + " paramVU"
				+", tipIndeks"
				+"    WHERE paramVU.oznTipIndeks = tipIndeks.oznTipIndeks"
				+"      AND sifVU = " + sifVU,
				new WrapperField[] {oznakaTipaIndeksa,opisTipaIndeksa, prikazOpterecenja});
		
		parametriUst.setOznTipaIndexa(oznakaTipaIndeksa.getString());
		parametriUst.setTipIndexa(opisTipaIndeksa.getString());
		parametriUst.setTipOpterecenjaPredmeta(prikazOpterecenja.getString());
		
		GenerirajRtfTablicuOIndeksu ppi=new GenerirajRtfTablicuOIndeksu();
		ppi.dodajPodatkeOIndeksu(parametriUst);
	}
}
