/*
 * Builds the XML "svjedodzba" element for one student's completed study and, while doing so,
 * writes each printed value as a row into the temporary table zavDokumSadrzajStavkaTemp, with
 * stamping persons going into zavDokumZahtjevPotpisnikTemp. A caller runs init first, to set the
 * language, GUID, issue date and both DOM documents, and then createSvjedodzbaElement with the
 * study-completion wrapper. That method finds the final study element, switches the session's
 * default language and calls the header, performers, student, completion and study-program
 * builders in a fixed order, because later builders read fields that earlier ones fill. Missing
 * descriptions are collected under xmlError's root, and if any exist after building, an exception
 * carrying that document is thrown instead of a result.
 */
package isvu.util.xml.stud;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.ZagOrgJedEZavDokumWrapper;
import isvu.db.wrapper.stud.ZavrsetakStudijStudWrapper;
import isvu.util.DataSourceServices;
import isvu.util.MultiLangXMLException;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * One instance can build several documents if init is called again before each build. init
 * recreates the wrapper fields and the four maps. nazivIspraveZavrsetkaStudija, svjedodzbaElement
 * and puniNazivElement are not recreated there; they are overwritten during the next build.
 */
public class EDiploma {
	
	/**
	 * GUID passed to init. createSvjedodzbaElement writes it last, both as the GUID child of the
	 * root element and as a content row.
	 */
	private CharField guid;
	/**
	 * Student identifier copied from the wrapper. Every stored procedure and query that selects
	 * student data is keyed on it.
	 */
	private CharField JMBAG;
	/**
	 * Institution code copied from the wrapper. It is compared with 251 to pick the header and
	 * seat source, compared with sifOrgJed to word the missing-OIB messages, and used as the
	 * exclusion when counting stamping institutions.
	 */
	private IntegerField sifVU;
	/**
	 * Bound as the output field of every zadnjiSmjeroviStudStudijVU cursor. Each fetch overwrites
	 * it, so at any moment it holds the row last fetched by whichever of the three cursors
	 * advanced most recently.
	 */
	private SmallintField sifSmjer;
	/**
	 * Language code. "hr" turns on the case forms (locative, genitive, dative) and the checks that
	 * require them. In replaceStrWithCommaAnd, "en" picks the conjunction "and", and every other
	 * language picks " i ".
	 */
	private CharField oznJezik;
	private CharField paralelniStudij;
	/**
	 * Filled by the student SELECT in getStudentElement, because it sits in that query's output
	 * array. It is then passed to getSuppKvalifikacijaSifra, so getStudentElement must run before
	 * getStudijskiProgramElement.
	 */
	private CharField oznSpol;
	private SmallintField sifVrDokum;
	/**
	 * Filled as an output of getSuppZavrsetakStudija inside getZavrsetakStudijaElement.
	 * createSvjedodzbaElement reads it for the nazivIsprave attribute only after that call. It is
	 * created once here and not again in init, so it keeps the previous document's value until the
	 * procedure overwrites it.
	 */
	private CharField nazivIspraveZavrsetkaStudija = new CharField();
	/**
	 * Issue date chosen by the user. When it is non-null, it replaces the document date from the
	 * database as the issue date, the signer date and the stamp date. When podaciNaDatumIzdavanja
	 * is set, it also becomes datumVerzijaPodataka.
	 */
	private DateField datumIzdavanjaByKorisnik;
	/**
	 * Date passed to the versioned lookups: study type and level, the level's print text and ECTS
	 * text, and the qualification. Its value is decided in createSvjedodzbaElement.
	 */
	private DateField datumVerzijaPodataka;
	/**
	 * Completion date from the wrapper. getAktAkGodina turns it into the academic year used to
	 * select register codes, fields and interdisciplinary areas.
	 */
	private DateField datumZavrsetakStudij;

	/**
	 * Document whose root element collects one entry per missing description. Any child of that
	 * root after building makes createSvjedodzbaElement throw, so the root must exist before a
	 * build starts.
	 */
	private Document xmlError = null;
	/**
	 * Owner document of every element this class creates.
	 */
	private Document xmlData = null;
	
	/**
	 * When false, the data version date is the completion date. When true, it is the user's issue
	 * date.
	 */
	private boolean podaciNaDatumIzdavanja = false;
	
	/*** ostali atributi */
	private boolean visePecata = false;
	/**
	 * These four maps are always handed together to
	 * DataSourceServices.appendNotDescribedValueElement along with xmlError. init replaces each of
	 * them with an empty map, so every build starts with none.
	 */
	private Map notDescribedValuesHashMap = new HashMap();
	private Map tablesHashMap = new HashMap(); 
	private Map columnsHashMap = new HashMap(); 
	private Map padezHashMap = new HashMap(); 

	
	/**
	 * Root element of the result. It is created before any helper runs, because
	 * getZaglavljeElement adds the sifVU and sifUni attributes to it.
	 */
	private Element svjedodzbaElement;
	/**
	 * Created at the end of getSmjerovi and appended by getStudijskiProgramElement right after
	 * that call returns. Appending it before getSmjerovi runs would use the element from a
	 * previous build, or null.
	 */
	private Element puniNazivElement;
	
	/** 
	 * inicijalizira objekt i atribute tako da se prije poziva metode
	 * <tt>createSvjedodzbaElement</tt> nije potrebno zasebno inicijalizirati atribute 
	 * (iako to svakako možemo uraditi i bez poziva spomenute metode).
	 */	
	public void init(String guid, String oznJezik, DateField datIzdByKorisnik, boolean podaciNaDatumIzdavanja, Document xmlData, Document xmlError) throws SQLException, CustomException, MultiLangXMLException {
		
		// Both documents are kept by reference. Elements are created in xmlData, and
		// missing-description entries go under xmlError's root, which createSvjedodzbaElement
		// later reads through getDocumentElement.
		this.xmlData = xmlData;
		this.xmlError = xmlError;
		
		this.oznJezik = new CharField();
		this.oznJezik.setValue(oznJezik);
		
		this.guid = new CharField();
		this.guid.setValue(guid);
		
		// The new DateField is discarded at once, and the field then refers to the caller's
		// object. getZavrsetakStudijaElement calls isNull on it, so a DateField holding no date is
		// expected here, not a null reference.
		this.datumIzdavanjaByKorisnik = new DateField();
		this.datumIzdavanjaByKorisnik = datIzdByKorisnik;
		
		this.podaciNaDatumIzdavanja = podaciNaDatumIzdavanja;
		
		// Fresh maps for each document, so missing-description bookkeeping from an earlier build
		// is not carried into this one.
		this.notDescribedValuesHashMap 	= new HashMap();
		this.tablesHashMap 				= new HashMap(); 
		this.columnsHashMap 			= new HashMap(); 
		this.padezHashMap 				= new HashMap(); 
		
		// Fresh wrapper fields, so values fetched for a previous student cannot appear when a
		// query for this one returns nothing.
		this.JMBAG 						= new CharField();
		this.sifVU 						= new IntegerField();
		this.sifSmjer 					= new SmallintField();
		this.paralelniStudij 			= new CharField();
		this.oznSpol 					= new CharField();
		this.sifVrDokum 				= new SmallintField();
		this.datumVerzijaPodataka		= new DateField();
		this.datumZavrsetakStudij		= new DateField();
		// Cleared here, and raised only by dohvatiUstanoveZaPecatUTemp when another institution
		// stamps the document.
		setVisePecata(false);
	}
	
	/**
	 * NAPOMENA:
	 * 
	 *  - prije poziva ove metode nije potrebno zasebno postaviti razinu i vrstu studija i titulu (to nastoji napraviti metoda sama)
	 *  
	 * @param wrapper podaci o završetku studija studenta
	 * @return element svjedodžbe
	 */
	
	public Element createSvjedodzbaElement(ZavrsetakStudijStudWrapper wrapper ) throws SQLException, CustomException, MultiLangXMLException{
		
		// popunjavamo varijable
		this.JMBAG.setValue(wrapper.JMBAG);

		// Stored through getIntValue, so sifVU gets the wrapper's number rather than sharing the
		// wrapper's field object.
		this.sifVU.setValue(wrapper.sifVU.getIntValue());
		this.paralelniStudij.setValue(wrapper.paralelniStudij);
		// Picks the date for the versioned lookups. For example, with a completion date in one
		// year and a user issue date two years later, the flag set to true makes study type, level
		// and qualification come from the later date's versions.
		if (!podaciNaDatumIzdavanja) {
			this.datumVerzijaPodataka.setValue(wrapper.datZavrsetakStudij.getDate());
		} else {
			this.datumVerzijaPodataka.setValue(datumIzdavanjaByKorisnik.getDate());
		}
		// The completion date always comes from the wrapper, whatever the flag says. It drives the
		// academic-year lookups in getSmjerovi.
		this.datumZavrsetakStudij.setValue(wrapper.datZavrsetakStudij.getDate());
		
		// odredi vrstu isprave
		CharField vrstaIsprave = new CharField();
		// A document code of 15 becomes "D" and 14 becomes "S". Any other code throws before any
		// content row has been inserted.
		if (wrapper.sifVrDokum.getIntValue() == 15) {
			vrstaIsprave.setValue("D");
		}else if ((wrapper.sifVrDokum.getIntValue() == 14)) {
			vrstaIsprave.setValue("S");
		}else {
			throw new CustomException("Vrsta dokumenta nije niti diploma niti svjedodžba (student " + this.JMBAG.getString() + ")");
		}
		// Each ubaciSadrzajStavke call splices the value straight into an INSERT. For that reason
		// every caller passes the field's quoted-for-insert form, which already carries the SQL
		// literal quoting.
		ubaciSadrzajStavke(32, "vrstaIsprave", 1, vrstaIsprave.getQuotedFormattedForInsert(), null);
		
		ubaciSadrzajStavke(32, "JMBAG", 1, this.JMBAG.getQuotedFormattedForInsert(), null);
		ubaciSadrzajStavke(32, "paralelniStudij", 1, this.paralelniStudij.getQuotedFormattedForInsert(), null);
		ubaciSadrzajStavke(32, "sifVUZavrsetak", 1, this.sifVU.getQuotedFormattedForInsert(), null);
		ubaciSadrzajStavke(32, "jezikDokum", 1, this.oznJezik.getQuotedFormattedForInsert(), null);
		
		// dohvati šifru smjera
		DbCursor dbc = new DbCursor();
		// The procedure's rows are bound into this.sifSmjer. This first fetch supplies the final
		// study element that getZaglavljeElement and getZavrsetakStudijaElement test against the
		// special case.
		dbc.openAndRelease("EXECUTE PROCEDURE zadnjiSmjeroviStudStudijVU (" + this.JMBAG.getQuotedFormatted() + ", " + this.sifVU.getQuotedFormatted() + ", " + this.paralelniStudij.getQuotedFormatted() + ")", new WrapperField[]{this.sifSmjer});
		
		// No final study element means the document cannot be built. The rows inserted just above
		// stay in the temporary table.
		if (!dbc.fetchNext()) {
			throw new CustomException("Nije moguće odrediti završni element studija za studenta " + this.JMBAG.getString());
		}
		
		// deklariraj elemente koji ulaze u diplomu
		Element zaglavljeElement = null;
		Element izvodjaciElement = null;
		Element studentElement = null;
		Element zavrsetakStudija = null;
		Element studijskiProgramElement = null;
		
		// i kreni u izradu elemenata
		try {
			
			// Sets the session default language to the requested one for the procedures called
			// below. The finally block resets it to the default on both success and exception.
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setDefaultJezik(" + this.oznJezik.getQuotedFormatted() + ")");
			
			// Must exist before getZaglavljeElement, which writes attributes onto it.
			svjedodzbaElement = xmlData.createElement("svjedodzba");
			DataSourceServices.appendAttributeFromWrapperField(svjedodzbaElement, oznJezik, "lang");
			
			// The order matters. getStudentElement fills oznSpol, and getZavrsetakStudijaElement
			// fills nazivIspraveZavrsetkaStudija and the signer temp rows. Both must finish before
			// the nazivIsprave attribute is set and before getStudijskiProgramElement runs.
			zaglavljeElement = this.getZaglavljeElement();
			izvodjaciElement = this.getIzvodjaciElement();
			studentElement = this.getStudentElement();
			zavrsetakStudija = this.getZavrsetakStudijaElement();
	
			// Reads the title that getZavrsetakStudijaElement fetched one step earlier.
			DataSourceServices.appendAttributeFromWrapperField(this.svjedodzbaElement, this.nazivIspraveZavrsetkaStudija, "nazivIsprave");
			
			studijskiProgramElement= this.getStudijskiProgramElement();
			
		} catch (SQLException sqe) {
			throw sqe;
		} catch (CustomException ce) {
			throw ce;
		}finally {
			// Runs whether or not a builder threw, so the session never stays on the document
			// language. The exception, if any, still propagates after it.
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setDefaultJezikDefault()");
		}
		
		// Missing descriptions do not stop the builders. They pile up in xmlError, and this single
		// check reports all of them at once. On failure nothing is appended to the root, and the
		// temp rows already written remain.
		if ((xmlError.getDocumentElement().hasChildNodes())) {
			throw new MultiLangXMLException(xmlError);
		}
		
		// i appendaj sve skupa u svjedodzbu
		svjedodzbaElement.appendChild(zaglavljeElement);
		svjedodzbaElement.appendChild(izvodjaciElement);
		svjedodzbaElement.appendChild(studentElement);
		svjedodzbaElement.appendChild(zavrsetakStudija);
		svjedodzbaElement.appendChild(studijskiProgramElement);
		// The GUID goes last, both in the XML and among the content rows.
		DataSourceServices.appendChildFromWrapperField(this.svjedodzbaElement, guid, "GUID", this.xmlData);
		ubaciSadrzajStavke(32, "GUID", 1, this.guid.getQuotedFormattedForInsert(), null);
		// The root is created in xmlData but is not attached to any parent here.
		return this.svjedodzbaElement;
		
	}

	
	// *************************************************************************
	// Ostale metode
	// *************************************************************************
	
	
	/**
	 * Sastavlja zaglavlje isprave. Za visoko učilište 251 sa smjerom 1, 2, 5 ili 6 
	 * koriste se podaci ustanove 9996, inače ustanove koje vraća postupak 
	 * <tt>getZaglOrgJedEZavDokum</tt>.
	 */	
	
	private Element getZaglavljeElement() throws SQLException, CustomException{
		//uzmi zaglavlje dokumenta
		ZagOrgJedEZavDokumWrapper rw = new ZagOrgJedEZavDokumWrapper();
		
		// atribut sa šifrom visokog učilišta
		DataSourceServices.appendAttributeFromWrapperField(this.svjedodzbaElement, sifVU, "sifVU");
		
		// Container that receives the name children (nazVU and/or nazSveuciliste) and the sjediste
		// child.
		Element zagOrgJed = xmlData.createElement("institucijaZaNaslov");
		
		// sifSmjer here is the value from the first fetch in createSvjedodzbaElement.
		// getZavrsetakStudijaElement repeats the same test to choose whose seat town to print, so
		// the two conditions have to change together.
		if (sifVU.getIntValue() == 251 && 
			(sifSmjer.getIntValue() == 1 || 
			 sifSmjer.getIntValue() == 2 ||
			 sifSmjer.getIntValue() == 5 ||
			 sifSmjer.getIntValue() == 6)) {
			
			// Set by hand because this branch reads yOrgJed directly instead of through the
			// procedure that would otherwise fill sifOrgJed.
			rw.sifOrgJed.setValue(9996);
			// dohvat podataka za visoko učilište
			DbStatement.executeSelectIntoAndRelease("SELECT nazOrgJed, sifUpisnikVU, oib " +
					  						  "  FROM yOrgJed " +
					  						  " WHERE sifOrgJed = " + rw.sifOrgJed.getQuotedFormatted(), 
					  						  new WrapperField[]{rw.nazOrgJed, rw.sifUpisnikVU, rw.oib});
			
			// The register code is mandatory for the institution. Its absence throws rather than
			// being collected in xmlError.
			if (rw.sifUpisnikVU.isNull()) {
				throw new CustomException("<html>Za visoko učilište sa šifrom <b>" + rw.sifOrgJed.getFormatted() + "</b><br>nije evidentirana šifra iz Upisnika visokih učilišta!</html>");
			}
			
			DataSourceServices.appendChildFromWrapperField(zagOrgJed, rw.nazOrgJed, "nazVU", this.xmlData);
			// The institution code row has no parent, and the name and register rows point to
			// parent number 1.
			ubaciSadrzajStavke(32, "sifVU", 1, rw.sifOrgJed.getQuotedFormattedForInsert(), null);
			ubaciSadrzajStavke(32, "nazVU", 1, rw.nazOrgJed.getQuotedFormattedForInsert(), 1);
			ubaciSadrzajStavke(32, "sifVUUpisnik", 1, rw.sifUpisnikVU.getQuotedFormattedForInsert(), 1);

			// dohvati podatke za mjesto sjedišta visokog učilišta
			CharField nazNaseljeSjedisteVU = new CharField();
			CharField jedIdNaseljeSjedisteVU = new CharField();
			
			WrapperField[] wfieldsSjediste = {nazNaseljeSjedisteVU, jedIdNaseljeSjedisteVU};
			// The OUTER joins let the org-unit row come back with null place fields instead of no
			// row at all. The two checks below then turn those nulls into specific messages:
			// settlement id first, then the name in the document language.
			DbStatement.executeSelectIntoAndRelease("SELECT nazMjesto.nazMjesto, mjesto.jedIdNaselje " +
													"  FROM orgJed, OUTER mjesto, OUTER nazMjesto " + 
													" WHERE orgJed.oznDrzava = mjesto.oznDrzava " +
													"   AND orgJed.postOzn = mjesto.postOzn " +
													"   AND orgJed.oznDrzava = nazMjesto.oznDrzava " +
													"   AND orgJed.postOzn = nazMjesto.postOzn " +
													"   AND nazMjesto.oznJezik = " + oznJezik.getQuotedFormatted() + 
													"   AND nazMjesto.oznPadez = 'no' " +
													"   AND orgJed.sifOrgJed = " + rw.sifOrgJed.getQuotedFormatted(), wfieldsSjediste
													);
			
			if (jedIdNaseljeSjedisteVU.isNull()) {
				throw new CustomException("<html>Za sjedište visokog učilišta nije evidentiran jedinstveni id naselja! </html>");
			} else if (nazNaseljeSjedisteVU.isNull()) {
				throw new CustomException("<html>Za visoko učilište nedostaje naziv sjedišta <br>na jeziku <b>" + this.oznJezik.getFormatted() + "</b>!</html>");
			}
			ubaciSadrzajStavke(32, "jedIdNaseljeSjedisteVU", 1, jedIdNaseljeSjedisteVU.getQuotedFormattedForInsert(), 1);
			ubaciSadrzajStavke(32, "nazNaseljeSjedisteVU", 1, nazNaseljeSjedisteVU.getQuotedFormattedForInsert(), 1);
			// The place of issue reuses the institution's seat, so the same id and name are
			// written under both the seat and the issue-place items.
			ubaciSadrzajStavke(32, "jedIdNaseljeIzdavanjaDokum", 1, jedIdNaseljeSjedisteVU.getQuotedFormattedForInsert(), null);
			ubaciSadrzajStavke(32, "nazivNaseljaIzdavanjaDokum", 1, nazNaseljeSjedisteVU.getQuotedFormattedForInsert(), 1);
			
			DataSourceServices.appendChildFromWrapperField(zagOrgJed, nazNaseljeSjedisteVU, "sjediste", xmlData);

			// A missing institution name does not throw. It is recorded in xmlError and reported
			// by createSvjedodzbaElement together with any other gaps.
			if (rw.nazOrgJed.isNull()) {
				String[] keyColumnValues = new String[1];
				keyColumnValues[0] = rw.sifOrgJed.getFormatted();
				
				DataSourceServices.NotDescribedValue notDescribedValue = new DataSourceServices.NotDescribedValue("orgJed", "nazOrgJed", "nazOrgJed", "no", 
						new String[]{"sifOrgJed"}, keyColumnValues
					);
				DataSourceServices.appendNotDescribedValueElement(this.tablesHashMap, this.columnsHashMap,
						this.padezHashMap, this.xmlError, notDescribedValue, this.notDescribedValuesHashMap
					);
			}

		} else {
			// The procedure can return several org units for the institution. Each row is handled
			// on its own inside the loop.
			DbCursor dbc = new DbCursor();
			dbc.openAndRelease("EXECUTE PROCEDURE getZaglOrgJedEZavDokum(" + this.sifVU.getQuotedFormatted() + ", " + this.oznJezik.getQuotedFormatted() + ")", new WrapperField[]{rw.sifOrgJed, rw.sifVrOrgJed, rw.nazOrgJed, rw.sifUpisnikVU, rw.oib});
			
			while(dbc.fetchNext()) {
				
				// ustanova sa šifrom 1 se preskače
				if (rw.sifOrgJed.getIntValue() == 1){
					continue;
				}
				
				if (rw.sifUpisnikVU.isNull()) {
					throw new CustomException("<html>Za visoko učilište sa šifrom <b>" + rw.sifOrgJed.getFormatted() + "</b><br>nije evidentirana šifra iz Upisnika visokih učilišta!</html>");
				}
				
				// Type codes 1, 37 and 27 add the name as nazSveuciliste and set the sifUni
				// attribute on the root. The non-short-circuit | evaluates every comparison but
				// gives the same result as ||.
				if (rw.sifVrOrgJed.getIntValue() == 1 | rw.sifVrOrgJed.getIntValue() == 37 | rw.sifVrOrgJed.getIntValue() == 27){
					DataSourceServices.appendChildFromWrapperField(zagOrgJed, rw.nazOrgJed, "nazSveuciliste", this.xmlData);
					DataSourceServices.appendAttributeFromWrapperField(this.svjedodzbaElement, rw.sifOrgJed, "sifUni");
					// Type 37, or type 27 when the org unit is the document's own institution, is
					// also written as the institution with its seat. For example, with sifVU 100,
					// a type 27 row for 100 takes this path, while a type 27 row for 50 writes the
					// sifSveuciliste rows instead.
					if (rw.sifVrOrgJed.getIntValue() == 37 | (rw.sifVrOrgJed.getIntValue() == 27 && rw.sifOrgJed.getIntValue() == this.sifVU.getIntValue())){
						ubaciSadrzajStavke(32, "sifVU", 1, rw.sifOrgJed.getQuotedFormattedForInsert(), null);
						ubaciSadrzajStavke(32, "nazVU", 1, rw.nazOrgJed.getQuotedFormattedForInsert(), 1);
						ubaciSadrzajStavke(32, "sifVUUpisnik", 1, rw.sifUpisnikVU.getQuotedFormattedForInsert(), 1);
						
						// dohvati podatke za mjesto sjedišta visokog učilišta
						CharField nazNaseljeSjedisteVU = new CharField();
						CharField jedIdNaseljeSjedisteVU = new CharField();
						
						WrapperField[] wfieldsSjediste = {nazNaseljeSjedisteVU, jedIdNaseljeSjedisteVU};
						DbStatement.executeSelectIntoAndRelease("SELECT nazMjesto.nazMjesto, mjesto.jedIdNaselje " +
																"  FROM orgJed, OUTER mjesto, OUTER nazMjesto " + 
																" WHERE orgJed.oznDrzava = mjesto.oznDrzava " +
																"   AND orgJed.postOzn = mjesto.postOzn " +
																"   AND orgJed.oznDrzava = nazMjesto.oznDrzava " +
																"   AND orgJed.postOzn = nazMjesto.postOzn " +
																"   AND nazMjesto.oznJezik = " + oznJezik.getQuotedFormatted() + 
																"   AND nazMjesto.oznPadez = 'no' " +
																"   AND orgJed.sifOrgJed = " + rw.sifOrgJed.getQuotedFormatted(), wfieldsSjediste
																);
						
						if (jedIdNaseljeSjedisteVU.isNull()) {
							throw new CustomException("<html>Za sjedište visokog učilišta nije evidentiran jedinstveni id naselja! </html>");
						} else if (nazNaseljeSjedisteVU.isNull()) {
							throw new CustomException("<html>Za visoko učilište nedostaje naziv sjedišta <br>na jeziku <b>" + this.oznJezik.getFormatted() + "</b>!</html>");
						}
						ubaciSadrzajStavke(32, "jedIdNaseljeSjedisteVU", 1, jedIdNaseljeSjedisteVU.getQuotedFormattedForInsert(), 1);
						ubaciSadrzajStavke(32, "nazNaseljeSjedisteVU", 1, nazNaseljeSjedisteVU.getQuotedFormattedForInsert(), 1);
						ubaciSadrzajStavke(32, "jedIdNaseljeIzdavanjaDokum", 1, jedIdNaseljeSjedisteVU.getQuotedFormattedForInsert(), null);
						ubaciSadrzajStavke(32, "nazivNaseljaIzdavanjaDokum", 1, nazNaseljeSjedisteVU.getQuotedFormattedForInsert(), 1);
						DataSourceServices.appendChildFromWrapperField(zagOrgJed, nazNaseljeSjedisteVU, "sjediste", xmlData);
					}else {
						// Here the org unit is written only as the parent university. No seat is
						// looked up.
						ubaciSadrzajStavke(32, "sifSveuciliste", 1, rw.sifOrgJed.getQuotedFormattedForInsert(), null);
						ubaciSadrzajStavke(32, "nazSveuciliste", 1, rw.nazOrgJed.getQuotedFormattedForInsert(), 1);
						ubaciSadrzajStavke(32, "sifSveucilisteUpisnik", 1, rw.sifUpisnikVU.getQuotedFormattedForInsert(), 1);
					}
				} else {
					// Any other type is treated as the institution itself: name, code, register
					// code and seat, as in the special-case branch.
					DataSourceServices.appendChildFromWrapperField(zagOrgJed, rw.nazOrgJed, "nazVU", this.xmlData);
					ubaciSadrzajStavke(32, "sifVU", 1, rw.sifOrgJed.getQuotedFormattedForInsert(), null);
					ubaciSadrzajStavke(32, "nazVU", 1, rw.nazOrgJed.getQuotedFormattedForInsert(), 1);
					ubaciSadrzajStavke(32, "sifVUUpisnik", 1, rw.sifUpisnikVU.getQuotedFormattedForInsert(), 1);
					
					// dohvati podatke za mjesto sjedišta visokog učilišta
					CharField nazNaseljeSjedisteVU = new CharField();
					CharField jedIdNaseljeSjedisteVU = new CharField();
					
					WrapperField[] wfieldsSjediste = {nazNaseljeSjedisteVU, jedIdNaseljeSjedisteVU};
					DbStatement.executeSelectIntoAndRelease("SELECT nazMjesto.nazMjesto, mjesto.jedIdNaselje " +
															"  FROM orgJed, OUTER mjesto, OUTER nazMjesto " + 
															" WHERE orgJed.oznDrzava = mjesto.oznDrzava " +
															"   AND orgJed.postOzn = mjesto.postOzn " +
															"   AND orgJed.oznDrzava = nazMjesto.oznDrzava " +
															"   AND orgJed.postOzn = nazMjesto.postOzn " +
															"   AND nazMjesto.oznJezik = " + oznJezik.getQuotedFormatted() + 
															"   AND nazMjesto.oznPadez = 'no' " +
															"   AND orgJed.sifOrgJed = " + rw.sifOrgJed.getQuotedFormatted(), wfieldsSjediste
															);
					
					if (jedIdNaseljeSjedisteVU.isNull()) {
						throw new CustomException("<html>Za sjedište visokog učilišta nije evidentiran jedinstveni id naselja! </html>");
					} else if (nazNaseljeSjedisteVU.isNull()) {
						throw new CustomException("<html>Za visoko učilište nedostaje naziv sjedišta <br>na jeziku <b>" + this.oznJezik.getFormatted() + "</b>!</html>");
					}
					ubaciSadrzajStavke(32, "jedIdNaseljeSjedisteVU", 1, jedIdNaseljeSjedisteVU.getQuotedFormattedForInsert(), 1);
					ubaciSadrzajStavke(32, "nazNaseljeSjedisteVU", 1, nazNaseljeSjedisteVU.getQuotedFormattedForInsert(), 1);
					ubaciSadrzajStavke(32, "jedIdNaseljeIzdavanjaDokum", 1, jedIdNaseljeSjedisteVU.getQuotedFormattedForInsert(), null);
					ubaciSadrzajStavke(32, "nazivNaseljaIzdavanjaDokum", 1, nazNaseljeSjedisteVU.getQuotedFormattedForInsert(), 1);
					DataSourceServices.appendChildFromWrapperField(zagOrgJed, nazNaseljeSjedisteVU, "sjediste", xmlData);
				}
				
				// Checked for every processed row, whichever path it took.
				if (rw.nazOrgJed.isNull()) {
					String[] keyColumnValues = new String[1];
					keyColumnValues[0] = rw.sifOrgJed.getFormatted();
					
					DataSourceServices.NotDescribedValue notDescribedValue = new DataSourceServices.NotDescribedValue("orgJed", "nazOrgJed", "nazOrgJed", "no", 
							new String[]{"sifOrgJed"}, keyColumnValues
						);
					DataSourceServices.appendNotDescribedValueElement(this.tablesHashMap, this.columnsHashMap,
							this.padezHashMap, this.xmlError, notDescribedValue, this.notDescribedValuesHashMap
						);
				}
			}
		}
		
		return zagOrgJed;
	}
	
	
	/**
	 * Builds one izvodjac element per row of getIzvodjaciEZavDokum and writes matching content
	 * rows, numbered by the row's position. Every field is bound to the cursor, so each fetch
	 * overwrites all ten values. The nested nazSveuciliste elements appear only for performers
	 * that have a parent org unit.
	 */
	private Element getIzvodjaciElement() throws SQLException, CustomException {
		Element izvodjaciElement = xmlData.createElement("izvodjaci");
		
		// varijable za CF	
		IntegerField sifOrgJed = new IntegerField();
		sifOrgJed.setNull();
		
		IntegerField sifOrgJedUpisnik = new IntegerField(); 
		sifOrgJedUpisnik.setNull();
	
		SmallintField sifVrOrgJed = new SmallintField();
		sifVrOrgJed.setNull();
	
		CharField nazMjestoOrgJed= new CharField();
		nazMjestoOrgJed.setNull();
	
		CharField nazOrgJedNominativ= new CharField();
		nazOrgJedNominativ.setNull();
	
		CharField nazOrgJedLokativ= new CharField();
		nazOrgJedLokativ.setNull();
	
		IntegerField sifNadOrgJed = new IntegerField();
		sifNadOrgJed.setNull();
		
		IntegerField sifNadOrgJedUpisnik = new IntegerField(); 
		sifNadOrgJedUpisnik.setNull();
	
		CharField nazNadOrgJedNominativ = new CharField();
		nazNadOrgJedNominativ.setNull();
	
		CharField nazNadOrgJedLokativ = new CharField();
		nazNadOrgJedLokativ.setNull();
		
		// pomoćne varijable za brojeve redaka
		int rbr=0;
		
		// dohvatimo izvođače studija
		DbCursor dbcIzv = new DbCursor();
		// The literal 'lo' asks the procedure for the locative form alongside the nominative name.
		dbcIzv.openAndRelease("EXECUTE PROCEDURE getIzvodjaciEZavDokum (" + this.JMBAG.getQuotedFormatted() + ", " + this.sifVU.getQuotedFormatted() + ", " + this.paralelniStudij.getQuotedFormatted() + ", " + this.oznJezik.getQuotedFormatted() + ", 'lo')", new WrapperField[] {
				   sifOrgJed,
				   sifOrgJedUpisnik,
				   sifVrOrgJed,
				   nazMjestoOrgJed,
				   nazOrgJedNominativ,
				   nazOrgJedLokativ,
				   sifNadOrgJed,
				   sifNadOrgJedUpisnik,
				   nazNadOrgJedNominativ,
				   nazNadOrgJedLokativ
				   }
				   );
		// An empty performer list throws before any element or row is produced.
		if (dbcIzv.getRowCount()==0){
			throw new CustomException("<html>Za završni/e element/e studentovog studija <br>(JMBAG <b>" + JMBAG.getFormatted() + "</b>, VU <b>" + sifVU.getFormatted() + "</b>, paralelni studij <b>" + paralelniStudij.getFormatted() + "</b>)" +
				"<br>nisu evidentirani izvođači studija!</html>");
		}
		while ( dbcIzv.fetchNext())
		{
			
			if (nazOrgJedNominativ.isNull()) {
				throw new CustomException("<html>Za izvođača studija (ustanovu sa šifrom <b>" + sifOrgJed.getFormatted() + "</b>) <br>nedostaje naziv ustanove na jeziku <b>" + this.oznJezik.getFormatted() + "</b>!</html>");
			}
			
			// The locative name is required only for Croatian, because the locative elements are
			// used only there.
			if (this.oznJezik.getString().equals("hr") && nazOrgJedLokativ.isNull()) {
				throw new CustomException("<html>Za izvođača studija (ustanovu sa šifrom <b>" + sifOrgJed.getFormatted() + "</b>) <br>nedostaje naziv ustanove u lokativu na jeziku <b>" + this.oznJezik.getFormatted() + "</b>!</html>");
			}
			
			if (nazMjestoOrgJed.isNull()) {
				throw new CustomException("<html>Za izvođača studija (ustanovu sa šifrom <b>" + sifOrgJed.getFormatted() + "</b>) <br>nedostaje naziv sjedišta na jeziku <b>" + this.oznJezik.getFormatted() + "</b>!</html>");
			}

			// Checks on the parent's names apply only when the procedure returned a parent org
			// unit.
			if (!sifNadOrgJed.isNull()) {
				if (nazNadOrgJedNominativ.isNull()) {
					throw new CustomException("<html>Za izvođača studija (ustanovu sa šifrom <b>" + sifOrgJed.getFormatted() + "</b>) <br>nedostaje naziv nadređene ustanove (šifra <b>" + sifNadOrgJed.getFormatted() + "</b>) na jeziku <b>" + this.oznJezik.getFormatted() + "</b>!</html>");
				}
				
				if (this.oznJezik.getString().equals("hr") && nazNadOrgJedLokativ.isNull()) {
					throw new CustomException("<html>Za izvođača studija (ustanovu sa šifrom <b>" + sifOrgJed.getFormatted() + "</b>) <br>nedostaje naziv nadređene ustanove (šifra <b>" + sifNadOrgJed.getFormatted() + "</b>) u lokativu na jeziku <b>" + this.oznJezik.getFormatted() + "</b>!</html>");
				}
			}
			
			Element izvodjacElement = xmlData.createElement("izvodjac");
			izvodjaciElement.appendChild(izvodjacElement);
			// appendaj sve podatke								
			rbr++;
			
			ubaciSadrzajStavke(32, "sifVUIzvodjacStudija", rbr, sifOrgJed.getQuotedFormattedForInsert(), null);
			// The register code is optional for performers. Its row is skipped when the code is
			// missing.
			if (!sifOrgJedUpisnik.isNull()) {
				ubaciSadrzajStavke(32, "sifVUUpisnikIzvodjacStudija", rbr, sifOrgJedUpisnik.getQuotedFormattedForInsert(), rbr);
			}
			ubaciSadrzajStavke(32, "nazVUIzvodjacStudija", rbr, nazOrgJedNominativ.getQuotedFormattedForInsert(),rbr);
			// Parent university rows use the same number as the performer they belong to.
			if(!sifNadOrgJed.isNull()){ 
				DataSourceServices.appendChildFromWrapperField(izvodjacElement, nazNadOrgJedNominativ, "nazSveuciliste", this.xmlData);
				DataSourceServices.appendChildFromWrapperField(izvodjacElement, nazNadOrgJedLokativ, "nazSveucilisteLokativ", this.xmlData);
				ubaciSadrzajStavke(32, "sifSveucilisteIzvodjacStudija", rbr, sifNadOrgJed.getQuotedFormattedForInsert(), rbr);
				if (!sifNadOrgJedUpisnik.isNull()) {
					ubaciSadrzajStavke(32, "sifSveucilisteUpisnikIzvodjacStudija", rbr, sifNadOrgJedUpisnik.getQuotedFormattedForInsert(), rbr);	
				}
				ubaciSadrzajStavke(32, "nazSveucilisteIzvodjacStudija", rbr, nazNadOrgJedNominativ.getQuotedFormattedForInsert(),rbr);
			}	
			DataSourceServices.appendChildFromWrapperField(izvodjacElement, nazOrgJedNominativ, "nazVU", this.xmlData);
			DataSourceServices.appendChildFromWrapperField(izvodjacElement, nazOrgJedLokativ, "nazVULokativ", this.xmlData);
			DataSourceServices.appendChildFromWrapperField(izvodjacElement, nazMjestoOrgJed, "sjediste", this.xmlData);
			ubaciSadrzajStavke(32, "nazSjedisteVUIzvodjacStudija", rbr, nazMjestoOrgJed.getQuotedFormattedForInsert(), rbr);
		}
		
		return izvodjaciElement;
	}
	
	/**
	 * Reads the student and birthplace in one SELECT, appends the XML children, and writes content
	 * rows. Missing place or country names go to xmlError instead of throwing. A missing birth
	 * postal code throws.
	 */
	private Element getStudentElement() throws SQLException, CustomException{
		// deklariraj potrebne wrapper fieldove za studenta
		CharField imeStud = new CharField();
		CharField prezStud = new CharField();
		CharField oib = new CharField();
		DateField datRodStud = new DateField();
		CharField postOznRodj = new CharField();
		CharField mjestoRodStud = new CharField();
		CharField mjestoRodStudNominativ = new CharField();
		CharField jedIdNaseljeRod = new CharField();
		CharField oznDrzavaRodj = new CharField();
		CharField drzavaRodStud = new CharField();
		
		// The order must match the SELECT's columns. Including this.oznSpol is what fills the
		// gender field that getStudijskiProgramElement later passes on.
		WrapperField[] wfields = {imeStud, prezStud, oib, this.oznSpol,datRodStud, postOznRodj, mjestoRodStud, mjestoRodStudNominativ, jedIdNaseljeRod, oznDrzavaRodj, drzavaRodStud};
		
		// Birthplace case for the XML: locative for Croatian, nominative otherwise.
		String oznPadez = null;
		
		if (this.oznJezik.getString().equals("hr")) {
			oznPadez = "lo";	
		} else {
			oznPadez = "no";
		}
		
		// nazMjesto is joined twice: once in the case chosen above for the XML, and once as
		// nominative for the content row. All joins are OUTER, so a missing name leaves its field
		// null instead of dropping the student row.
		DbStatement.executeSelectIntoAndRelease("SELECT stud.imeStud, stud.prezStud, stud.OIB, stud.spol, stud.datRodj, " +
												"		stud.postOznRodj, nazMjesto.nazMjesto, nazMjestoNominativ.nazMjesto, mjesto.jedIdNaselje, " +
												"		stud.oznDrzavaRodj, nazDrzava.nazDrzava " +
												"  FROM stud   , OUTER mjesto   , OUTER nazDrzava   , OUTER nazMjesto   , OUTER nazMjesto nazMjestoNominativ " +
												" WHERE stud.oznDrzavaRodj = nazDrzava.oznDrzava " + 
												"  AND stud.postOznRodj = mjesto.postOzn " + 
												"  AND stud.oznDrzavaRodj = mjesto.oznDrzava " +
												"  AND stud.postOznRodj = nazMjesto.postOzn " +
												"  AND stud.oznDrzavaRodj = nazMjesto.oznDrzava " +
												"  AND stud.postOznRodj = nazMjestoNominativ.postOzn " +
												"  AND stud.oznDrzavaRodj = nazMjestoNominativ.oznDrzava " +
												"  AND stud.JMBAG =" + this.JMBAG.getQuotedFormatted() +
												"  AND nazDrzava.oznJezik = " + this.oznJezik.getQuotedFormatted() + 
												"  AND nazMjesto.oznJezik = " + this.oznJezik.getQuotedFormatted() + 
												"  AND nazMjesto.oznPadez = '" + oznPadez + "'" +
												"  AND nazMjestoNominativ.oznJezik = " + this.oznJezik.getQuotedFormatted() + 
												"  AND nazMjestoNominativ.oznPadez = 'no'", wfields);
		
		Element stud = xmlData.createElement("student");

		
		// A student without a birth postal code throws before any element or row is written.
		if (postOznRodj.isNull()) {
			throw new CustomException("<html>Studentu s JMBAGom <b>" + this.JMBAG.getFormatted() + "</b> <br>nije evidentirano mjesto rođenja!</html>");
		}
		
		DataSourceServices.appendChildFromWrapperField(stud, this.JMBAG, "JMBAG", this.xmlData);
		DataSourceServices.appendChildFromWrapperField(stud, imeStud, "imeStud", this.xmlData);
		ubaciSadrzajStavke(32, "prezStud", 1, prezStud.getQuotedFormattedForInsert(), 1);
		DataSourceServices.appendChildFromWrapperField(stud, prezStud, "prezStud", this.xmlData);
		ubaciSadrzajStavke(32, "imeStud", 1, imeStud.getQuotedFormattedForInsert(), 1);
		DataSourceServices.appendChildFromWrapperField(stud, oib, "oib", this.xmlData);
		ubaciSadrzajStavke(32, "OIB", 1, oib.getQuotedFormattedForInsert(), 1);
		DataSourceServices.appendChildFromWrapperField(stud, this.oznSpol, "spol", this.xmlData);
		ubaciSadrzajStavke(32, "spol", 1, this.oznSpol.getQuotedFormattedForInsert(), 1);
		
		// dobi duli naziv datuma
		oznPadez = this.oznJezik.getString().equals("hr") ? "ge" : "no";
		String finalDatDugiOpis = ESupplement.getDugiOpisDatuma(datRodStud, this.oznJezik.getString(), oznPadez);
		CharField dugiOpisDatuma = new CharField();
		dugiOpisDatuma.setValue(finalDatDugiOpis);
		DataSourceServices.appendChildFromWrapperField(stud, dugiOpisDatuma, "datRodStud", this.xmlData);
		ubaciSadrzajStavke(32, "datRodStud", 1, datRodStud.getQuotedFormattedForInsert(), 1);
		
		DataSourceServices.appendChildFromWrapperField(stud, mjestoRodStud, "mjestoRodStud", this.xmlData);
		// The content row stores the nominative place name even when the XML shows the locative.
		ubaciSadrzajStavke(32, "nazMjestoRodStud", 1, mjestoRodStudNominativ.getQuotedFormattedForInsert(), 1);
		// The settlement id row is written only when the place is known in the mjesto table.
		if (!jedIdNaseljeRod.isNull()) {
			ubaciSadrzajStavke(32, "jedIdNaseljeMjestoRodStud", 1, jedIdNaseljeRod.getQuotedFormattedForInsert(), 1);	
		}	
		
		DataSourceServices.appendChildFromWrapperField(stud, drzavaRodStud, "drzavaRodStud", this.xmlData);
		ubaciSadrzajStavke(32, "oznDrzavaRodStud", 1, oznDrzavaRodj.getQuotedFormattedForInsert(), 1);
		ubaciSadrzajStavke(32, "nazDrzavaRodStud", 1, drzavaRodStud.getQuotedFormattedForInsert(), 1);
		
		// Records the missing place name with the same case the query asked for, keyed by the
		// birth postal code.
		if (mjestoRodStud.isNull()) {
			String[] keyColumnValues = new String[1];
			keyColumnValues[0] = postOznRodj.getFormatted();
			
			DataSourceServices.NotDescribedValue notDescribedValue = new DataSourceServices.NotDescribedValue("mjesto", "nazMjesto", "nazMjesto", 
					this.oznJezik.getString().equals("hr") ? "lo" : "no", 
					new String[]{"postOzn"}, keyColumnValues
				);
			DataSourceServices.appendNotDescribedValueElement(this.tablesHashMap, this.columnsHashMap,
					this.padezHashMap, this.xmlError, notDescribedValue, this.notDescribedValuesHashMap
				);
		}
		
		// Records the missing country name in the nominative, keyed by the country code.
		if (drzavaRodStud.isNull()) {
			String[] keyColumnValues = new String[1];
			keyColumnValues[0] = oznDrzavaRodj.getFormatted();
			
			DataSourceServices.NotDescribedValue notDescribedValue = new DataSourceServices.NotDescribedValue("drzava", "nazDrzava", "nazDrzava", "no", 
					new String[]{"oznDrzava"}, keyColumnValues
				);
			DataSourceServices.appendNotDescribedValueElement(this.tablesHashMap, this.columnsHashMap,
					this.padezHashMap, this.xmlError, notDescribedValue, this.notDescribedValuesHashMap
				);
		}
		
		return stud;
	}
	
	/**
	 * Builds the completion part: document number, dates, honours, issue place, the dean, signers
	 * and total ECTS. It also fills nazivIspraveZavrsetkaStudija and, through
	 * dohvatiUstanoveZaPecatUTemp, the stamp temp table and visePecata. Both helpers receive the
	 * same issue date di.
	 */
	private Element getZavrsetakStudijaElement() throws SQLException, CustomException {
		//uzmi zavrsetak studija 
		  DateField datumPocetkaStudija      =  new DateField();
		  DateField datumDovrsetkaStudija     =  new DateField();
		  CharField nazCumLaude           =  new CharField();
		  CharField latNazCumLaude        =  new CharField();
		  CharField brojIspraveZavrsetkaStudija  =  new CharField();
		  CharField mentor                =  new CharField();
		  CharField mentorDrugi           =  new CharField();
		  CharField naslov                =  new CharField();
		  DateField datumObrane         =  new DateField();
		  CharField kratOcjenaRada        =  new CharField();
		  CharField kratOcjenaObrane      =  new CharField();
		  DecimalField ukOcjenaStudij     = new DecimalField();
		  DateField datDokumZavStudij 	=  new DateField();
		  CharField brojZapisnikaObrane   = new CharField();
		  
		  // Grade format with 4 digits and 3 decimals, formatted as "#.0##".
		  ukOcjenaStudij.setDigits(4);
		  ukOcjenaStudij.setDecimals(3);
		  ukOcjenaStudij.setFormat("#.0##");
		  
		  // The output array must follow the procedure's column order exactly.
		  // this.nazivIspraveZavrsetkaStudija is one of its outputs, which is how the title
		  // reaches createSvjedodzbaElement.
		  DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSuppZavrsetakStudija (" + this.JMBAG.getQuotedFormatted() + ", " + this.sifVU.getQuotedFormatted() + ", " + this.sifSmjer.getQuotedFormatted()+ ", " +
				                                  this.paralelniStudij.getQuotedFormatted()      + ", " + this.oznJezik.getQuotedFormatted() + ")",
									              new WrapperField[]{datumPocetkaStudija,
									               				 datumDovrsetkaStudija,
									               				 nazCumLaude,
									               				 latNazCumLaude,
									               				 brojIspraveZavrsetkaStudija,
									               				 this.nazivIspraveZavrsetkaStudija,
									               				 mentor,
									               				 mentorDrugi,
									               				 naslov,
									               				 datumObrane,
									               				 kratOcjenaRada,
									               				 kratOcjenaObrane,
									               				 brojZapisnikaObrane,
									                             ukOcjenaStudij,
									                             datDokumZavStudij
									               				 });
		  
		  Element zavrsetakStudija = xmlData.createElement("zavrsetakStudija");
		  
		  DataSourceServices.appendChildFromWrapperField(zavrsetakStudija, brojIspraveZavrsetkaStudija, "brojIspraveZavrsetkaStudija", this.xmlData);
		  // The document number is written as the jedinstveniBrojIsprave item, without a parent.
		  ubaciSadrzajStavke(32, "jedinstveniBrojIsprave", 1, brojIspraveZavrsetkaStudija.getQuotedFormattedForInsert(), null);
		  
		  // Genitive for Croatian, nominative otherwise. The same value is reused for the issue
		  // date below until it is reassigned for the seat town.
		  String oznPadez = this.oznJezik.getString().equals("hr") ? "ge" : "no";
		  String finalDatDugiOpis = ESupplement.getDugiOpisDatuma(datumDovrsetkaStudija, this.oznJezik.getString(), oznPadez);
		  CharField dugiOpisDatuma = new CharField();
		  dugiOpisDatuma.setValue(finalDatDugiOpis);
		  
		  
		  ubaciSadrzajStavke(32, "datumZavStud", 1, datumDovrsetkaStudija.getQuotedFormattedForInsert(), null);

		  DataSourceServices.appendChildFromWrapperField(zavrsetakStudija, dugiOpisDatuma, "datumDovrsetkaStudija", this.xmlData);
		  DataSourceServices.appendChildFromWrapperField(zavrsetakStudija, nazCumLaude, "nazCumLaude", this.xmlData);
		  DataSourceServices.appendChildFromWrapperField(zavrsetakStudija, latNazCumLaude, "latNazCumLaude", this.xmlData);

		  // The issue date is the user's date when one was given, and otherwise the document date
		  // returned by the procedure. For example, with no user date and a database document
		  // date, di is the database date, and signers, stamps and the dean are all chosen as of
		  // that day.
		  DateField di = ((!this.datumIzdavanjaByKorisnik.isNull())) ? datumIzdavanjaByKorisnik : datDokumZavStudij ;
		  
		  String finalDatIzdavanjaDugiOpis = ESupplement.getDugiOpisDatuma(di, this.oznJezik.getString(), oznPadez);
		  CharField dugiOpisDatumaIzdavanja = new CharField();
		  dugiOpisDatumaIzdavanja.setValue(finalDatIzdavanjaDugiOpis);
		  
		  DataSourceServices.appendChildFromWrapperField(zavrsetakStudija, dugiOpisDatumaIzdavanja, "datumIzdavanjaDokumenta", this.xmlData);
		  ubaciSadrzajStavke(32, "datumIzdavanjaDokum", 1, di.getQuotedFormattedForInsert(), null);
		  
		  // Signers are built as an element now and appended after the dean. Stamping institutions
		  // only go into the temp table and set visePecata.
		  Element potpisnici = getPotpisniciElement(di);
		  dohvatiUstanoveZaPecatUTemp(di);
		  
		  
		  CharField nazMjestoOrgJed=new CharField();
		  
		  // The seat town is printed in the locative for Croatian and in the nominative otherwise.
		  if (this.oznJezik.getString().equals("hr")) {
				oznPadez = "lo";	
		  } else {
				oznPadez = "no";
		  }
		  
		  CharField postOzn = new CharField();
		  CharField oznDrzava = new CharField();
		  
		  // The same special case as in getZaglavljeElement: the town comes from org unit 9996
		  // instead of the institution.
		  if (sifVU.getIntValue() == 251 
			  	&& (sifSmjer.getIntValue()  == 1 
					|| sifSmjer.getIntValue()  == 2
					|| sifSmjer.getIntValue()  == 5
					|| sifSmjer.getIntValue()  == 6)) {

			  DbStatement.executeSelectIntoAndRelease("SELECT postOzn, oznDrzava" + 
					  								  "  FROM orgJed " +
					  								  " WHERE  sifOrgJed = 9996", new WrapperField[] {postOzn, oznDrzava});
		  } else {
			  DbStatement.executeSelectIntoAndRelease("SELECT postOzn, oznDrzava" + 
					  								  "  FROM orgJed " +
					  								  " WHERE  sifOrgJed = " + this.sifVU.getQuotedFormatted(), new WrapperField[] {postOzn, oznDrzava});
		  }
		  	
			// Looks up the town name in the chosen case and language. No row leaves
			// nazMjestoOrgJed empty, which is reported below.
			DbStatement.executeSelectIntoAndRelease("SELECT nazMjesto " +
					  								              "  FROM nazMjesto " +
													              " WHERE  oznPadez = '" + oznPadez  + "'" +
													              "   AND oznJezik = " +  this.oznJezik.getQuotedFormatted() +
													              "   AND postOzn = " +  postOzn.getQuotedFormatted() + 
													              "   AND oznDrzava = " +  oznDrzava.getQuotedFormatted(), new WrapperField[] {nazMjestoOrgJed});

			
			if (nazMjestoOrgJed.isNull()) {
				String[] keyColumnValues = new String[1];
				keyColumnValues[0] = postOzn.getFormatted();
				
				// The missing name is recorded with the case actually requested, keyed by the
				// postal code that was found.
				DataSourceServices.NotDescribedValue notDescribedValue = new DataSourceServices.NotDescribedValue("mjesto", "nazMjesto", "nazMjesto", oznPadez, 
						new String[]{"postOzn"}, keyColumnValues
					);
				DataSourceServices.appendNotDescribedValueElement(this.tablesHashMap, this.columnsHashMap,
						this.padezHashMap, this.xmlError, notDescribedValue, this.notDescribedValuesHashMap
					);
			}
			
			DataSourceServices.appendChildFromWrapperField(zavrsetakStudija, nazMjestoOrgJed, "nazMjestoVU", this.xmlData);
			
			CharField dekan = new CharField(); 
			//dekan
			DbStatement.executeSelectIntoAndRelease("SELECT getOsobaTitula(obavljaduznost.oznOsoba, obavljaDuznost.sifVU, 0 ,0)  " +
		                                             " FROM  obavljaduznost " +
		                                             " WHERE obavljaduznost.sifVU = " +  this.sifVU.getQuotedFormatted() +
		                                             " AND obavljaduznost.sifduznost = 1  " +
		                                             " AND " +  di.getQuotedFormatted() +
		                                             " BETWEEN obavljaduznost.datumod AND obavljaduznost.datumdo ",
		                                             new WrapperField[]{dekan});
			
		    DataSourceServices.appendChildFromWrapperField(zavrsetakStudija, dekan, "dekan", this.xmlData);

			// Signers follow the dean in the element order.
			zavrsetakStudija.appendChild(potpisnici);

			
			CharField nazProsjOcj = new CharField();
			DecimalField prosjOcj = new DecimalField();
			prosjOcj.setDigits(3);
			prosjOcj.setDecimals(2);
			prosjOcj.setFormat("#.##");
			CharField nazSredProsjOcj = new CharField();
			DecimalField sredProsjOcj = new DecimalField();
			sredProsjOcj.setDigits(3);
			sredProsjOcj.setDecimals(2);
			sredProsjOcj.setFormat("#.##");
			DecimalField ukupnoEcts = new DecimalField();
			ukupnoEcts.setDigits(4);
			ukupnoEcts.setDecimals(1);
			ukupnoEcts.setFormat("###.#");
			
			// getSuppProsjOcj runs with the default language, and the requested language is
			// restored right after it. Without the second call, any procedure run later in this
			// build would use the default language.
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setDefaultJezikDefault()");
			
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSuppProsjOcj (" +
					this.JMBAG.getQuotedFormatted()  + ", " +
					this.sifVU.getQuotedFormatted()  + ", " +
					this.paralelniStudij.getQuotedFormatted() + ", " +
					this.oznJezik.getQuotedFormatted() + ")", 
					new WrapperField[]{nazProsjOcj, prosjOcj, ukupnoEcts, nazSredProsjOcj, sredProsjOcj});
			
			
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setDefaultJezik(" + this.oznJezik.getQuotedFormatted() + ")");
			// Of the procedure's outputs, only ukupnoEcts goes into the XML and the content rows,
			// formatted as "###.#" with one decimal.
			DataSourceServices.appendChildFromWrapperField(zavrsetakStudija, ukupnoEcts, "ukupnoEcts", this.xmlData);
			ubaciSadrzajStavke(32, "ukupnoECTS", 1, ukupnoEcts.getQuotedFormattedForInsert(), null);
			
			return zavrsetakStudija;
	}
	
	/**
	 * Copies the stamping persons returned by getOsobaEVrDokum for the given date into
	 * zavDokumZahtjevPotpisnikTemp. It then sets visePecata if that table holds any row for an
	 * institution other than sifVU.
	 */
	private void dohvatiUstanoveZaPecatUTemp (DateField datum) throws SQLException, CustomException {
		
		DbCursor dbcPecatari = new DbCursor();
		
		IntegerField sifOrgJed = new IntegerField();
		sifOrgJed.setNull();
		
		SmallintField rbr = new SmallintField();
		rbr.setNull();
		
		SmallintField sifDuznost = new SmallintField();
		sifDuznost.setNull();
		
		CharField puniNazivOsoba = new CharField();
		puniNazivOsoba.setNull();
		
		CharField funkcijaOsoba = new CharField();
		funkcijaOsoba.setNull();
		
		CharField oibOsoba = new CharField();
		oibOsoba.setNull();
		
		CharField oznOsoba = new CharField();
		oznOsoba.setNull();
		
		IntegerField sifSmjerParam = new IntegerField();
		sifSmjerParam.setNull();
		
		SmallintField rbrSmjerParam = new SmallintField();
		rbrSmjerParam.setNull();
		
		// The arguments are the same as in getPotpisniciElement except the sixth, which is 2 here
		// and 1 there. That value is what separates the stamping list from the signer list.
		dbcPecatari.openAndRelease("EXECUTE PROCEDURE getOsobaEVrDokum (" + this.JMBAG.getQuotedFormatted() + ", " + 
				this.sifVU.getQuotedFormatted() + ", " + this.paralelniStudij.getQuotedFormatted() + ", 32, " 
				+ this.oznJezik.getQuotedFormatted() + ", 2, " + datum.getQuotedFormatted() + ", 1)", 
				new WrapperField[] { sifOrgJed, rbr, sifDuznost, puniNazivOsoba, funkcijaOsoba, oibOsoba,
									 oznOsoba, sifSmjerParam, rbrSmjerParam }
					);
		
		while (dbcPecatari.fetchNext()) {
			// Every stamping person needs an OIB. The message names the institution only when the
			// person belongs to a different one.
			if (oibOsoba.isNull()) {
				if ((this.sifVU.getIntValue()) == sifOrgJed.getIntValue()) {
					throw new CustomException("<html>Nije naveden OIB osobe (" + oznOsoba.getFormatted() + ") koja pečatira diplomu!</html>");
				} else {
					throw new CustomException("<html>Nije naveden OIB osobe (" + oznOsoba.getFormatted() + ") s visokog učilišta " + sifOrgJed.getString() + ", koja pečatira diplomu!</html>");
				}
			}
			// Stores institution, order number and OIB for each stamping person, in the table's
			// column order.
			String strIns = "INSERT INTO zavDokumZahtjevPotpisnikTemp VALUES (" 
				+ sifOrgJed.getQuotedFormattedForInsert() + ", " + rbr.getQuotedFormattedForInsert() + ", " + oibOsoba.getQuotedFormattedForInsert() + ")";
			
			DbStatement.executeUpdateAndRelease(strIns);
		}
		IntegerField brPecat = new IntegerField();
		brPecat.setNull();
		// Counts every row in the table, not only the rows this call inserted, whose institution
		// differs from sifVU.
		String strSel = "SELECT COUNT(*) FROM zavDokumZahtjevPotpisnikTemp WHERE sifOrgJed <> " + this.sifVU.getFormatted();
		
		DbStatement.executeSelectIntoAndRelease(strSel, new WrapperField[]{brPecat});
		// One foreign row is enough to switch visePecata on. With none, it keeps the false set by
		// init.
		if (brPecat.getIntValue()>=1){
			this.setVisePecata(true);
		}
	}
	
	
	/**
	 * Lists the signers for the given date, one potpisnik element each with role and full name.
	 * Each signer also gets three content rows numbered by the order number from the procedure. A
	 * missing role name or OIB throws.
	 */
	private Element getPotpisniciElement(DateField datum) throws SQLException, CustomException {
		
		Element potpisniciElement = xmlData.createElement("potpisnici");
		DbCursor dbcPotpisnici = new DbCursor();
		
		IntegerField sifOrgJed = new IntegerField();
		sifOrgJed.setNull();
		
		SmallintField rbr = new SmallintField();
		rbr.setNull();
		
		SmallintField sifDuznost = new SmallintField();
		sifDuznost.setNull();
		
		CharField puniNazivOsoba = new CharField();
		puniNazivOsoba.setNull();
		
		CharField funkcijaOsoba = new CharField();
		funkcijaOsoba.setNull();
		
		CharField oibOsoba = new CharField();
		oibOsoba.setNull();
		
		CharField oznOsoba = new CharField();
		oznOsoba.setNull();
		
		IntegerField sifSmjerParam = new IntegerField();
		sifSmjerParam.setNull();
		
		SmallintField rbrSmjerParam = new SmallintField();
		rbrSmjerParam.setNull();
		
		dbcPotpisnici.openAndRelease("EXECUTE PROCEDURE getOsobaEVrDokum (" + this.JMBAG.getQuotedFormatted() + ", " + 
				this.sifVU.getQuotedFormatted() + ", " + this.paralelniStudij.getQuotedFormatted() + ", 32, " 
				+ this.oznJezik.getQuotedFormatted() + ", 1, " + datum.getQuotedFormatted() + ", 1)", 
				new WrapperField[] { sifOrgJed, rbr, sifDuznost, puniNazivOsoba, funkcijaOsoba, oibOsoba,
									 oznOsoba, sifSmjerParam,rbrSmjerParam}
					);
		
		while (dbcPotpisnici.fetchNext()) {
			// ako ne postoji naziv funkcije dokumenta
			if (funkcijaOsoba.isNull()) {
				throw new CustomException("<html>Ne postoji naziv dužnosti <b>" + sifDuznost.getFormatted() + "</b> na jeziku <b>" + this.oznJezik.getFormatted() + "</b>!</html>");
			}
			
			if (oibOsoba.isNull()) {
				if ((this.sifVU.getIntValue()) == sifOrgJed.getIntValue()) {
					throw new CustomException("<html>Nije naveden OIB osobe (" + oznOsoba.getFormatted() + ") koja potpisuje diplomu!</html>");
				} else {
					throw new CustomException("<html>Nije naveden OIB osobe (" + oznOsoba.getFormatted() + ") s visokog učilišta " + sifOrgJed.getString() + ", koja potpisuje diplomu!</html>");
				}
			}
			
			Element potpisnikElement = xmlData.createElement("potpisnik");
			
			DataSourceServices.appendChildFromWrapperField(potpisnikElement, funkcijaOsoba, "funkcijaPotpisnika", this.xmlData);
			DataSourceServices.appendChildFromWrapperField(potpisnikElement, puniNazivOsoba, "imePotpisnika", this.xmlData);
			// The procedure's order number becomes both redniBroj and parent for the role and name
			// rows. For example, a signer with rbr 2 is written as oibPotpisnik 2 with no parent,
			// and puniNazivPotpisnik 2 with parent 2.
			int redniBroj = rbr.getInteger();
			ubaciSadrzajStavke(32, "oibPotpisnik", redniBroj, oibOsoba.getQuotedFormattedForInsert(), null);
			ubaciSadrzajStavke(32, "puniNazivPotpisnik", redniBroj, puniNazivOsoba.getQuotedFormattedForInsert(), redniBroj);
			ubaciSadrzajStavke(32, "duznostPotpisnik", redniBroj, funkcijaOsoba.getQuotedFormattedForInsert(), redniBroj);
			
			potpisniciElement.appendChild(potpisnikElement);
		}
		
		return potpisniciElement;
	}
	
	/**
	 * Builds the study program: type and level, their print texts, the smjerovi list from
	 * getSmjerovi, the full programme name, one qualification per final study element, and the
	 * acquired-title name. The versioned lookups all use datumVerzijaPodataka.
	 */
	private Element getStudijskiProgramElement() throws SQLException, CustomException {
		// deklaracija neophodnih wrapper field varijabli
		Element studijskiProgramElement = xmlData.createElement("studijskiProgram");
		
		SmallintField sifRazinaStudij = new SmallintField();
		CharField oznVrstaStudij = new CharField();
		CharField nazVrstaStudij = new CharField();
		CharField nazRazinaStudij = new CharField();
		CharField ispisECTS = new CharField();
		CharField ispisRazStudij = new CharField();
		
		//dohvacanje vrste i razine studija
		
		DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSvjPuniNazivVrsteStudijAll (" + this.sifVU.getQuotedFormatted() + 
												  ", " + this.sifSmjer.getQuotedFormatted() + ", " + 
												  this.oznJezik.getQuotedFormatted() + ", " + 
												  this.datumVerzijaPodataka.getQuotedFormatted() + ")", 
												  new WrapperField[] {oznVrstaStudij, 
												                      nazVrstaStudij, 
												                      sifRazinaStudij, 
												                      nazRazinaStudij});

		DataSourceServices.appendChildFromWrapperField(studijskiProgramElement, sifRazinaStudij, "sifRazinaStudij", this.xmlData);
		DataSourceServices.appendChildFromWrapperField(studijskiProgramElement, nazVrstaStudij, "nazVrsteStudij", this.xmlData);
		DataSourceServices.appendChildFromWrapperField(studijskiProgramElement, nazRazinaStudij, "nazRazineStudij", this.xmlData);

		//ispis razine i vrste studija
		DbStatement.executeSelectIntoAndRelease(" SELECT getIspisRazStudij (razStudijVerzija.nacGenDugiNaz), razStudijVerzija.ispisECTS " +
												"   FROM razStudijVerzija, smjer " + 
												"  WHERE smjer.sifRazStudij = razStudijVerzija.sifRazStudij " + 
												"    AND smjer.sifSmjer = " + this.sifSmjer.getQuotedFormatted() + 
												"    AND smjer.sifVU = " + this.sifVU.getQuotedFormatted() + 
												"    AND razStudijVerzija.rbrVerzija = getRazStudijVerzija (razStudijVerzija.sifRazStudij, " +
												   this.datumVerzijaPodataka.getQuotedFormatted() + ")", 
												new WrapperField[] {ispisRazStudij, ispisECTS});

		DataSourceServices.appendChildFromWrapperField(studijskiProgramElement, ispisRazStudij, "ispisRazStudij", this.xmlData);
		DataSourceServices.appendChildFromWrapperField(studijskiProgramElement, ispisECTS, "ispisECTS", this.xmlData);
		
		
		// variable declaration
		Element smjerovi = null;
		// uzmi smjerove
		smjerovi = this.getSmjerovi();
	
		studijskiProgramElement.appendChild(puniNazivElement);
		studijskiProgramElement.appendChild(smjerovi);
		
		//kvalifikacijaStudij
		IntegerField sifraKvalifikacije     =  new IntegerField();
		CharField nazivKvalifikacije        =  new CharField();
		CharField nazivTitule               =  new CharField();
		
		Element kvalifikacije = xmlData.createElement("kvalifikacijePoStudijima");
		studijskiProgramElement.appendChild(kvalifikacije);
		
		// dohvati šifru smjera
		DbCursor dbcSmjer = new DbCursor();
		// A fresh cursor over the final study elements, rebinding this.sifSmjer from the first
		// row. createSvjedodzbaElement has already required at least one row, so the do-while's
		// first pass has a value.
		dbcSmjer.openAndRelease("EXECUTE PROCEDURE zadnjiSmjeroviStudStudijVU (" + this.JMBAG.getQuotedFormatted() + ", " + this.sifVU.getQuotedFormatted() + ", " + this.paralelniStudij.getQuotedFormatted() + ")", new WrapperField[]{this.sifSmjer});
		dbcSmjer.fetchFirst();
		
		// Qualification numbering starts at 1 and rises by one per final study element. Each
		// number is used as both redniBroj and parent of its three rows.
		int rbrStrucniNaziv = 1;
		
		do {
			
			// Qualification and title depend on gender, so oznSpol must already hold the student's
			// value from getStudentElement.
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSuppKvalifikacijaSifra (" + this.sifVU.getQuotedFormatted() + ", " + 
													  this.sifSmjer.getQuotedFormatted() + ", " + this.oznJezik.getQuotedFormatted() + ", " + 
													  this.oznSpol.getQuotedFormatted() + ", 'N', "   + 
													  this.datumVerzijaPodataka.getQuotedFormatted() +")",
													  new WrapperField[]{sifraKvalifikacije,
														                 nazivKvalifikacije,
														                 nazivTitule});
			
			Element kvalifikacija = xmlData.createElement("kvalifikacijaStudij");
			kvalifikacije.appendChild(kvalifikacija);
			
			DataSourceServices.appendChildFromWrapperField(kvalifikacija, nazivKvalifikacije, "nazivKvalifikacije", this.xmlData);
			DataSourceServices.appendChildFromWrapperField(kvalifikacija, nazivTitule, "nazivTitule", this.xmlData);
			
			ubaciSadrzajStavke(32, "sifStrucniNaziv", rbrStrucniNaziv, sifraKvalifikacije.getQuotedFormattedForInsert(), rbrStrucniNaziv);
			ubaciSadrzajStavke(32, "nazStrucniNaziv", rbrStrucniNaziv, nazivKvalifikacije.getQuotedFormattedForInsert(), rbrStrucniNaziv);
			ubaciSadrzajStavke(32, "kratStrucniNaziv", rbrStrucniNaziv, nazivTitule.getQuotedFormattedForInsert(), rbrStrucniNaziv);
			
			rbrStrucniNaziv++;
		} while (dbcSmjer.fetchNext());
		
		// naziv stečenog naziva
		CharField nazivStecenogNaziva = new CharField();
		
		// Runs once, after the loop, with this.sifSmjer as the loop's cursor left it.
		DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getNazivStecenogNaziva  (" + this.sifVU.getQuotedFormatted() + ", " + 
											      this.sifSmjer.getQuotedFormatted() + ", " + 
											      this.oznJezik.getQuotedFormatted() + ")", 
											      new WrapperField[] {nazivStecenogNaziva});
		
		DataSourceServices.appendChildFromWrapperField(studijskiProgramElement, nazivStecenogNaziva, "nazivStecenogNaziva", this.xmlData);

		return studijskiProgramElement;
	}
	
	/**
	 * Walks every final study element and, for each one, writes register codes, scientific fields
	 * and areas, interdisciplinary areas and the printed elements as content rows. It builds one
	 * smjer element per printed element, each carrying a copy of that final element's PPG tree. It
	 * ends by composing the full programme name into puniNazivElement and one nazSmjer row per
	 * final element.
	 */
	private Element getSmjerovi() throws SQLException, CustomException {
		Element smjerovi = xmlData.createElement("smjerovi");
		
		SmallintField rbrIspis = new SmallintField();
		SmallintField sifSmjer2 = new SmallintField();
		CharField nazSmjer=new CharField();
		CharField nazStudijGenitiv=new CharField();
		CharField kratSmjer=new CharField();
		SmallintField sifTipSmjer=new SmallintField();
		CharField nazTipSmjer=new CharField();
		CharField puniNazivZavProg=new CharField();
		// Starts as a single NUL character. String.trim removes every leading character up to
		// U+0020, so both trims at the end drop it.
		String puniNaziv = "\0";
		
		
		// brojači za smjerove, šifre iz Upisnika, polja i područja
		int rbrSmjer  = 0;
		int cnt       = 0;
		int cntPolje  = 0;
		int cntPodrucje = 0;
		
		// dohvati šifru smjera
		DbCursor dbcSmjer = new DbCursor();
		// A third cursor over the same procedure. Each fetchNext rebinds this.sifSmjer, which
		// every query in the loop body reads.
		dbcSmjer.openAndRelease("EXECUTE PROCEDURE zadnjiSmjeroviStudStudijVU (" + this.JMBAG.getQuotedFormatted() + ", " + this.sifVU.getQuotedFormatted() + ", " + this.paralelniStudij.getQuotedFormatted() + ")", new WrapperField[]{this.sifSmjer});
		dbcSmjer.fetchFirst();
		
		do {
			
			rbrSmjer++;
			   
			// šifra studijskog programa iz Upisnika za smjer
			SmallintField akGodinaOdUpisnik = new SmallintField();
			akGodinaOdUpisnik.setNull();
			IntegerField sifStudProgUpisnik = new IntegerField();
			sifStudProgUpisnik.setNull();
			
			DbCursor dbcStudProgUpisnik = new DbCursor();
			// The academic year comes from the completion date, so the register codes are those
			// valid in the year the study ended.
			dbcStudProgUpisnik.openAndRelease("EXECUTE PROCEDURE getStudProgUpisnikZaSmjerUAkGod (" + this.sifVU.getQuotedFormatted() + ", " + this.sifSmjer.getQuotedFormattedForInsert() + ", getAktAkGodina (" +
												this.datumZavrsetakStudij.getQuotedFormattedForInsert() + "))", new WrapperField[] {
												sifStudProgUpisnik,
												akGodinaOdUpisnik
												});
			
			// For example, a first final element with two codes writes rows 1 and 2 with parent 1,
			// and a second element with one code writes row 3 with parent 2.
			while (dbcStudProgUpisnik.fetchNext()) {
				cnt++;
				ubaciSadrzajStavke(32, "sifStudProgUpisnik", cnt, sifStudProgUpisnik.getQuotedFormattedForInsert(), rbrSmjer);
			}
					
			// sifStudProgUpisnik was set null before the cursor opened. If it is still null after
			// the loop, the element has no register code and the build stops.
			if (sifStudProgUpisnik.isNull()) {
				throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getFormatted() + "</b><br>nije evidentirana / ne može se odrediti <br>šifra iz Upisnika studijskih programa!</html>");
			}
			
			// znanstvena polja smjera koja vrijede u akademskoj godini završetka studija
			DbCursor dbCursorZnanstvenoPolje = new DbCursor();
			SmallintField  vrstaPolja = new SmallintField();
			CharField oznZnanstvenoPolje = new CharField();
			CharField nazZnanstvenoPolje = new CharField();
			CharField nazZnanstvenoPoljeGenitiv = new CharField();
			IntegerField sifZnanstvenoPolje = new IntegerField();
			
			// Set to false when the element has no fields. The interdisciplinary check below
			// throws only when both lists are empty.
			boolean postojePoljaUzSmjer = true;
			
			dbCursorZnanstvenoPolje.openAndRelease("EXECUTE PROCEDURE getNazivPPGZaSmjer (" + this.sifVU.getQuotedFormatted() + ", " + 
																							  this.sifSmjer.getQuotedFormatted() + ", " + 
																							  this.oznJezik.getQuotedFormatted() + ", " + 
																							  "'no', " + 
																							  "getAktAkGodina(" + this.datumZavrsetakStudij.getQuotedFormatted() + ")" + ", " + 
															"2)", 
															new WrapperField[] {
														sifZnanstvenoPolje, 
														nazZnanstvenoPolje, 
														oznZnanstvenoPolje,
														vrstaPolja});
			
			if (dbCursorZnanstvenoPolje.getRowCount() == 0) {
				postojePoljaUzSmjer = false;
			}
			
			// Accumulate area names for this final element joined by "#", one accumulator per
			// case. They are reset at the start of every final element.
			CharField puniNazivPodrucje = new CharField();
			puniNazivPodrucje.setNull();
			CharField puniNazivPodrucjeGenitiv = new CharField();
			puniNazivPodrucjeGenitiv.setNull();
			CharField puniNazivPodrucjeDativ = new CharField();
			puniNazivPodrucjeDativ.setNull();
			SmallintField vrstaPodrucja = new SmallintField();
			vrstaPodrucja.setNull();
			
			// potelement u kojem se skupljaju područja i polja smjera
			Element ppgElement = xmlData.createElement("PPG");
			
			// Each field is reached through its area. The area's nominative name decides both the
			// content-row nesting and the XML grouping.
			while (dbCursorZnanstvenoPolje.fetchNext()) {
				cntPolje++;
				if (nazZnanstvenoPolje.isNull()) {
					throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() +	"</b><br>nedostaje naziv znanstvenog ili umjetničkog polja " +
					"(oznaka " + oznZnanstvenoPolje.getString() + ") na jeziku <b>" + this.oznJezik.getString() + "</b>.</html>");
				}
				
				IntegerField sifZnanstvenoPodrucje = new IntegerField();
				CharField oznZnanstvenoPodrucje = new CharField();
				CharField nazZnanstvenoPodrucje = new CharField();
				CharField nazZnanstvenoPodrucjeGenitiv = new CharField();
				CharField nazZnanstvenoPodrucjeDativ = new CharField();
				CharField nazZnanstvenoPodrucjeLokativ = new CharField();
				
				// dohvatimo šifru znanstvenog područja za određeno polje
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG (" + sifZnanstvenoPolje.getQuotedFormatted() + 
						", 1, " + this.oznJezik.getQuotedFormatted() + ", 'no')", 
						new WrapperField[] {
						sifZnanstvenoPodrucje,
						nazZnanstvenoPodrucje,
						oznZnanstvenoPodrucje,
						vrstaPodrucja});
				
				if (nazZnanstvenoPodrucje.isNull()) {
					throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() +	"</b><br>nedostaje naziv znanstvenog ili umjetničkog područja " +
					"(oznaka <b>" + oznZnanstvenoPodrucje.getString() + "</b>) na jeziku <b>" + this.oznJezik.getString() + "</b>.</html>");
				}
				
				SmallintField rbrStavka = new SmallintField();
				rbrStavka.setNull();
				
				// Checks whether this area code was already written for the current final element,
				// matching on value and on parent rbrSmjer.
				DbStatement.executeSelectIntoAndRelease("SELECT redniBroj FROM zavDokumSadrzajStavkaTemp WHERE sifVrDokum = 32" +
				" AND nazStavka = 'oznZnanstvenoPodrucje' AND vrijednost = " + oznZnanstvenoPodrucje.getQuotedFormatted() +
				" AND redniBrojRoditelj = " + rbrSmjer, new WrapperField[] {rbrStavka});

				// An area already present gives the field row that area's number as parent. A new
				// area gets the next cntPodrucje, with rbrSmjer as its parent, and the field
				// points to it. For example, fields A and B in area X and field C in area Y give
				// areas 1 (X) and 2 (Y), with field parents 1, 1 and 2.
				if (!rbrStavka.isNull()) {
					ubaciSadrzajStavke(32, "oznZnanstvenoPolje", cntPolje, oznZnanstvenoPolje.getQuotedFormattedForInsert(), rbrStavka.getIntValue());
					ubaciSadrzajStavke(32, "nazZnanstvenoPolje", cntPolje, nazZnanstvenoPolje.getQuotedFormattedForInsert(), cntPolje);
				} else {
					cntPodrucje++;
					
					ubaciSadrzajStavke(32, "oznZnanstvenoPodrucje", cntPodrucje, oznZnanstvenoPodrucje.getQuotedFormattedForInsert(), rbrSmjer);
					ubaciSadrzajStavke(32, "nazZnanstvenoPodrucje", cntPodrucje, nazZnanstvenoPodrucje.getQuotedFormattedForInsert(), cntPodrucje);
					ubaciSadrzajStavke(32, "oznZnanstvenoPolje", cntPolje, oznZnanstvenoPolje.getQuotedFormattedForInsert(), cntPodrucje);
					ubaciSadrzajStavke(32, "nazZnanstvenoPolje", cntPolje, nazZnanstvenoPolje.getQuotedFormattedForInsert(), cntPolje);
				}
							
				// The first name is stored as is, and later names are appended after "#". A name
				// already contained in the accumulated text is not added again.
				if (puniNazivPodrucje.isNull()) {
					puniNazivPodrucje.setValue(nazZnanstvenoPodrucje.getString());
				} else if (!puniNazivPodrucje.getString().contains(nazZnanstvenoPodrucje.getString())) {
					puniNazivPodrucje.setValue(puniNazivPodrucje.getString() + "#" + nazZnanstvenoPodrucje.getString());
				}
				
				// Croatian needs the area's genitive, dative and locative and the field's
				// genitive. Each one is fetched with its own call, and a missing form throws.
				if (this.oznJezik.getString().equals("hr")) {
					
					DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG (" + 
							sifZnanstvenoPolje.getQuotedFormatted() + ", 1, " + 
							this.oznJezik.getQuotedFormatted() + ", " + 
					"'ge')", new WrapperField[] {
							sifZnanstvenoPodrucje,
							nazZnanstvenoPodrucjeGenitiv,
							oznZnanstvenoPodrucje,
							vrstaPodrucja});
				
					if (nazZnanstvenoPodrucjeGenitiv.isNull()) {
						throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() +	"</b><br>nedostaje naziv znanstvenog ili umjetničkog područja u genitivu " +
						"na jeziku <b>" + this.oznJezik.getString() + "</b>.</html>");
					}
				
					if (puniNazivPodrucjeGenitiv.isNull()) {
						puniNazivPodrucjeGenitiv.setValue(nazZnanstvenoPodrucjeGenitiv.getString());
					} else if (!puniNazivPodrucjeGenitiv.getString().contains(nazZnanstvenoPodrucjeGenitiv.getString())) {
						puniNazivPodrucjeGenitiv.setValue(puniNazivPodrucjeGenitiv.getString() + "#" + nazZnanstvenoPodrucjeGenitiv.getString());
					}
				
					DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG (" + 
							sifZnanstvenoPolje.getQuotedFormatted() + ", 1, " + 
							this.oznJezik.getQuotedFormatted() + ", " + 
					"'da')", new WrapperField[] {
							sifZnanstvenoPodrucje,
							nazZnanstvenoPodrucjeDativ,
							oznZnanstvenoPodrucje,
							vrstaPodrucja});
				
					if (nazZnanstvenoPodrucjeDativ.isNull()) {
						throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() +	"</b><br>nedostaje naziv znanstvenog ili umjetničkog područja u dativu " +
						"na jeziku <b>" + this.oznJezik.getString() + "</b>.</html>");
					}
				
					if (puniNazivPodrucjeDativ.isNull()) {
						puniNazivPodrucjeDativ.setValue(nazZnanstvenoPodrucjeDativ.getString());
					} else if (!puniNazivPodrucjeDativ.getString().contains(nazZnanstvenoPodrucjeDativ.getString())) {
						puniNazivPodrucjeDativ.setValue(puniNazivPodrucjeDativ.getString() + "#" + nazZnanstvenoPodrucjeDativ.getString());
					}
				
						
					DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG (" + 
							sifZnanstvenoPolje.getQuotedFormatted() + ", 1, " + 
							this.oznJezik.getQuotedFormatted() + ", " + 
					"'lo')", new WrapperField[] {
							sifZnanstvenoPodrucje,
							nazZnanstvenoPodrucjeLokativ,
							oznZnanstvenoPodrucje,
							vrstaPodrucja});
				
					if (nazZnanstvenoPodrucjeLokativ.isNull()) {
						throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() +	"</b><br>nedostaje naziv znanstvenog ili umjetničkog područja u lokativu " +
						"na jeziku <b>" + this.oznJezik.getString() + "</b>.</html>");
					}
					
					// dohvatimo šifru znanstvenog polja 
					DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG (" + sifZnanstvenoPolje.getQuotedFormatted() + 
							", 2, " + this.oznJezik.getQuotedFormatted() + ", " + 
					"'ge')", new WrapperField[] {
							sifZnanstvenoPolje,
							nazZnanstvenoPoljeGenitiv,
							oznZnanstvenoPolje,
							vrstaPolja});
				
					if (nazZnanstvenoPoljeGenitiv.isNull()) {
						throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() +	"</b><br>nedostaje naziv znanstvenog ili umjetničkog polja u genitivu " +
						"na jeziku <b>" + this.oznJezik.getString() + "</b>.</html>");
					}
				}
				
				
				
				Element elPodrucje = null;
			
				// ako ne postoji područje u PPG elementu dodaj novo područje, inače samo dohvati potelement polja
				Element elPolja = findPoljaNazPodrucjeInPPG(ppgElement, nazZnanstvenoPodrucje.getString());
				if (elPolja == null) {
					// ako ne postoji takvo područje
					elPodrucje = xmlData.createElement("podrucje");
					DataSourceServices.appendChildFromWrapperField(elPodrucje, nazZnanstvenoPodrucje, "nazPodrucje", this.xmlData);
					DataSourceServices.appendChildFromWrapperField(elPodrucje, vrstaPodrucja, "vrstaPodrucje", this.xmlData);
					if (this.oznJezik.getString().equals("hr")) {
						DataSourceServices.appendChildFromWrapperField(elPodrucje, nazZnanstvenoPodrucjeGenitiv, "nazPodrucjeGenitiv", this.xmlData);
						DataSourceServices.appendChildFromWrapperField(elPodrucje, nazZnanstvenoPodrucjeLokativ, "nazPodrucjeLokativ", this.xmlData);
					}
					elPolja = xmlData.createElement("polja");
					elPodrucje.appendChild(elPolja);
					ppgElement.appendChild(elPodrucje);
				}
				
				// dodaj ime polja u potelementu polja
				Element poljeElement = xmlData.createElement("polje");
				
				// dohvatimo ostale atribute područja/polja
				DataSourceServices.appendChildFromWrapperField(poljeElement, nazZnanstvenoPolje, "nazPolje", this.xmlData);
				if (this.oznJezik.getString().equals("hr")) {
					DataSourceServices.appendChildFromWrapperField(poljeElement, nazZnanstvenoPoljeGenitiv, "nazPoljeGenitiv", this.xmlData);
				}
				// appendaj polje u polja
				elPolja.appendChild(poljeElement);

			}
				
			// interdisciplinarno područje
			DbCursor dbCursorIDPodrucje = new DbCursor();
			SmallintField vrstaIDPodrucja = new SmallintField();
			CharField oznIDPodrucje = new CharField();
			CharField nazIDPodrucje = new CharField();
			CharField nazIDPodrucjeGenitiv = new CharField();
			CharField nazIDPodrucjeDativ = new CharField();
			CharField nazIDPodrucjeLokativ = new CharField();
			IntegerField sifIDPodrucje = new IntegerField();
		
			// Interdisciplinary areas for the same academic year are fetched with the nominative
			// name.
			dbCursorIDPodrucje.openAndRelease("EXECUTE PROCEDURE getNazivInterPodrucjeZaSmjer (" + this.sifVU.getQuotedFormatted() + ", " + 
																							  	this.sifSmjer.getQuotedFormatted() + ", " + 
																							  	this.oznJezik.getQuotedFormatted() + ", " +
																							  	"'no', " + 
																							  	"getAktAkGodina(" + this.datumZavrsetakStudij.getQuotedFormatted() + "))", 
												new WrapperField[] {
													sifIDPodrucje, 
													nazIDPodrucje, 
													oznIDPodrucje,
													vrstaIDPodrucja});

			// A final element must have at least one field or one interdisciplinary area valid in
			// the completion year.
			if (dbCursorIDPodrucje.getRowCount() == 0 && postojePoljaUzSmjer == false) {
				throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() +	"</b><br>nije evidentirano znanstveno/umjetničko polje ili interdisciplinarno područje<br>" +  
							 			  "koje vrijedi u akademskoj godini završetka studija.</html>");
			}
			
			while (dbCursorIDPodrucje.fetchNext()) {
				if (nazIDPodrucje.isNull()) {
					throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() +	"</b><br>nedostaje naziv interdisciplinarnog područja " + 
					"(oznaka " + oznIDPodrucje.getString() + ") na jeziku <b>" + this.oznJezik.getString() + "</b>.</html>");
				}
			
				SmallintField rbrStavka = new SmallintField();
				rbrStavka.setNull();
				
				// Same duplicate check as for ordinary areas. A repeated interdisciplinary area
				// writes no new rows.
				DbStatement.executeSelectIntoAndRelease("SELECT redniBroj FROM zavDokumSadrzajStavkaTemp WHERE sifVrDokum = 32" +
				" AND nazStavka = 'oznZnanstvenoPodrucje' AND vrijednost = " + oznIDPodrucje.getQuotedFormatted() +
				" AND redniBrojRoditelj = " + rbrSmjer, new WrapperField[] {rbrStavka});
				
				if (rbrStavka.isNull()) {
					cntPodrucje++;
					
					ubaciSadrzajStavke(32, "oznZnanstvenoPodrucje", cntPodrucje, oznIDPodrucje.getQuotedFormattedForInsert(), rbrSmjer);
					ubaciSadrzajStavke(32, "nazZnanstvenoPodrucje", cntPodrucje, nazIDPodrucje.getQuotedFormattedForInsert(), cntPodrucje);
				}
			
				// Interdisciplinary names join the same accumulators as ordinary areas, so the
				// printed text lists both kinds together.
				if (puniNazivPodrucje.isNull()) {
					puniNazivPodrucje.setValue(nazIDPodrucje.getString());
				} else if (!puniNazivPodrucje.getString().contains(nazIDPodrucje.getString())) {
					puniNazivPodrucje.setValue(puniNazivPodrucje.getString() + "#" + nazIDPodrucje.getString());
				}
			
				if (this.oznJezik.getString().equals("hr")) {
					// genitiv
					DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG (" + 
							sifIDPodrucje.getQuotedFormatted() + ", 1, " + 
							this.oznJezik.getQuotedFormatted() + ", " + 
					"'ge')", new WrapperField[] {
							sifIDPodrucje,
							nazIDPodrucjeGenitiv,
							oznIDPodrucje,
							vrstaIDPodrucja});
		
					if (nazIDPodrucjeGenitiv.isNull()) {
						throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() +	"</b><br>nedostaje naziv interdisciplinarnog područja u genitivu " +
						"na jeziku <b>" + this.oznJezik.getString() + "</b>.</html>");
					}
			
					if (puniNazivPodrucjeGenitiv.isNull()) {
						puniNazivPodrucjeGenitiv.setValue(nazIDPodrucjeGenitiv.getString());
					} else if (!puniNazivPodrucjeGenitiv.getString().contains(nazIDPodrucjeGenitiv.getString())) {
						puniNazivPodrucjeGenitiv.setValue(puniNazivPodrucjeGenitiv.getString() + "#" + nazIDPodrucjeGenitiv.getString());
					}
					
					// dativ
					DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG (" + 
							sifIDPodrucje.getQuotedFormatted() + ", 1, " + 
							this.oznJezik.getQuotedFormatted() + ", " + 
					"'da')", new WrapperField[] {
							sifIDPodrucje,
							nazIDPodrucjeDativ,
							oznIDPodrucje,
							vrstaIDPodrucja});
		
					if (nazIDPodrucjeDativ.isNull()) {
						throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() +	"</b><br>nedostaje naziv interdisciplinarnog područja u dativu " +
						"na jeziku <b>" + this.oznJezik.getString() + "</b>.</html>");
					}
			
					if (puniNazivPodrucjeDativ.isNull()) {
						puniNazivPodrucjeDativ.setValue(nazIDPodrucjeDativ.getString());
					} else if (!puniNazivPodrucjeDativ.getString().contains(nazIDPodrucjeDativ.getString())) {
						puniNazivPodrucjeDativ.setValue(puniNazivPodrucjeDativ.getString() + "#" + nazIDPodrucjeDativ.getString());
					}
					
					// lokativ
					DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG (" + 
							sifIDPodrucje.getQuotedFormatted() + ", 1, " + 
							this.oznJezik.getQuotedFormatted() + ", " + 
					"'lo')", new WrapperField[] {
							sifIDPodrucje,
							nazIDPodrucjeLokativ,
							oznIDPodrucje,
							vrstaIDPodrucja});
		
					if (nazIDPodrucjeLokativ.isNull()) {
						throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() +	"</b><br>nedostaje naziv interdisciplinarnog područja u lokativu " +
						"na jeziku <b>" + this.oznJezik.getString() + "</b>.</html>");
					}
				}
				
				// Interdisciplinary areas get a podrucje element with an empty polja child and no
				// polje entries.
				Element elPodrucje = null;
				
				// ako ne postoji područje u PPG elementu dodaj novo područje, inače samo dohvati potelement polja
				Element elPolja = findPoljaNazPodrucjeInPPG(ppgElement, nazIDPodrucje.getString());
				if (elPolja == null) {
					// ako ne postoji takvo područje
					elPodrucje = xmlData.createElement("podrucje");
					DataSourceServices.appendChildFromWrapperField(elPodrucje, nazIDPodrucje, "nazPodrucje", this.xmlData);
					DataSourceServices.appendChildFromWrapperField(elPodrucje, vrstaIDPodrucja, "vrstaPodrucje", this.xmlData);
					if (this.oznJezik.getString().equals("hr")) {
						DataSourceServices.appendChildFromWrapperField(elPodrucje, nazIDPodrucjeGenitiv, "nazPodrucjeGenitiv", this.xmlData);
						DataSourceServices.appendChildFromWrapperField(elPodrucje, nazIDPodrucjeLokativ, "nazPodrucjeLokativ", this.xmlData);
					}
					elPolja = xmlData.createElement("polja");
					elPodrucje.appendChild(elPolja);
					ppgElement.appendChild(elPodrucje);
				}
			}	
		
			// ispis elemenata smjer
			DbCursor dbc = new DbCursor();
			// Lists the study elements printed on final documents for this final element, each
			// with type name and print order.
			dbc.openAndRelease("EXECUTE PROCEDURE getSviSmjeroviZaZavStudij(" + 
								                                                 this.sifVU.getQuotedFormatted() + ", " + 
							                                                     this.sifSmjer.getQuotedFormatted() + ")",
							                    new WrapperField[]{sifSmjer2,
							                    				   nazSmjer,
							                    				   kratSmjer,
							                    				   sifTipSmjer,
							                    				   nazTipSmjer,
							                    				   rbrIspis});

			// The list is opened with fetchFirst, and an empty sifSmjer2 afterwards is taken to
			// mean that nothing is printed for the element.
			dbc.fetchFirst();
			// Marks the first printed element of each final element. Only that element gets the
			// genitive name in Croatian.
			Boolean prvi= true;
			if (sifSmjer2.isNull()) {
				throw new CustomException("<html>Za studentov završni element strukture studija sa šifrom <b>" + this.sifSmjer.getString() + "</b><br>ne postoji niti jedan element strukture studija <br>koji se ispisuje na završnim dokumentima!</html>");
			}
			   
			do {
			
				if (nazSmjer.isNull()) {
					throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + sifSmjer2.getString() + "</b><br>nedostaje naziv na jeziku <b>" + this.oznJezik.getString() + "</b>!</html>");
				}
			
				// padež genitiv
				nazStudijGenitiv.setNull();
				if (this.oznJezik.getString().equals("hr") && prvi) {
					String oznPadez = "ge";
					DbCursor dbcPadez = new DbCursor();
					dbcPadez.openAndRelease("SELECT nazSmjer " +
										 " FROM nazSmjer " +
										 " WHERE sifVU = " + this.sifVU.getQuotedFormatted() + 
										 "   AND sifSmjer = " + sifSmjer2.getString() + 
										 "   AND oznJezik = " + this.oznJezik.getQuotedFormatted() + 
				                         "   AND oznPadez = '" + oznPadez + "'", new WrapperField[] {nazStudijGenitiv});
					
					// For Croatian, a missing genitive name for the first printed element throws.
					if (!dbcPadez.fetchFirst()) {
						throw new CustomException("<html>Za element strukture studija pod šifrom <b>" + sifSmjer2.getString() + "</b> nije opisan naziv u padežu (<b>" + oznPadez + "</b>)!</html>");
					}	
				}
			
				Element smjer = xmlData.createElement("smjer");
				smjerovi.appendChild(smjer);
			
				// ispis naziva smjera
				DataSourceServices.appendChildFromWrapperField(smjer, rbrIspis, "rbrIspis", this.xmlData);
				// For Croatian and the first element, nazSmjer gets the genitive and
				// nazSmjerNominativ the nominative. nazSmjer is then overwritten with the
				// genitive, so the full name built below uses the genitive form.
				if (this.oznJezik.getString().equals("hr") && prvi) {
					DataSourceServices.appendChildFromWrapperField(smjer, nazStudijGenitiv, "nazSmjer", this.xmlData);
					DataSourceServices.appendChildFromWrapperField(smjer, nazSmjer, "nazSmjerNominativ", this.xmlData);
					nazSmjer.setValue(nazStudijGenitiv.getString());
				} else {
					DataSourceServices.appendChildFromWrapperField(smjer, nazSmjer, "nazSmjer", this.xmlData);
				}
				DataSourceServices.appendChildFromWrapperField(smjer, nazTipSmjer, "nazTipSmjer", this.xmlData);
			
				// Turns the "#" list into readable text. For example, "A#B#C" in Croatian becomes
				// "A, B i C". Later passes find no "#" and leave the text unchanged.
				puniNazivPodrucje.setValue(this.replaceStrWithCommaAnd(puniNazivPodrucje.getString(), this.oznJezik.getString(), "#"));
				DataSourceServices.appendChildFromWrapperField(smjer, puniNazivPodrucje, "nazZnanstvenoPodrucje", this.xmlData);

				// When the field query set no area type, the interdisciplinary area type is used
				// instead.
				if (vrstaPodrucja.isNull()) {
					vrstaPodrucja.setValue(vrstaIDPodrucja.getIntValue());
				}
				DataSourceServices.appendChildFromWrapperField(smjer, vrstaPodrucja, "vrstaZnanstvenoPodrucje", this.xmlData);
			
				if (this.oznJezik.getString().equals("hr")) {
					puniNazivPodrucjeGenitiv.setValue(this.replaceStrWithCommaAnd(puniNazivPodrucjeGenitiv.getString(), this.oznJezik.getString(), "#"));	
					DataSourceServices.appendChildFromWrapperField(smjer, puniNazivPodrucjeGenitiv, "nazZnanstvenoPodrucjeGenitiv", this.xmlData);
				
					puniNazivPodrucjeDativ.setValue(this.replaceStrWithCommaAnd(puniNazivPodrucjeDativ.getString(), this.oznJezik.getString(), "#"));	
					DataSourceServices.appendChildFromWrapperField(smjer, puniNazivPodrucjeDativ, "nazZnanstvenoPodrucjeDativ", this.xmlData);
				}
				
				// kloniraj potelement PPG
				smjer.appendChild(ppgElement.cloneNode(true));
				// Printed elements are joined with ", ", and final elements with "/". For example,
				// two final elements, the first printing two elements, give "T1 N1, T2 N2/T3 N3"
				// after the leading NUL is trimmed.
				puniNaziv += nazTipSmjer.getString() + " " +nazSmjer.getString();
			
				if (!dbc.isLast()) {
					puniNaziv = puniNaziv + ", ";
				}
				
				prvi = false;
			} while (dbc.fetchNext());	
		
			if (!dbcSmjer.isLast()) {
				puniNaziv = puniNaziv + "/";
			}
			// One sifSmjer row per final element, numbered by rbrSmjer and without a parent.
			ubaciSadrzajStavke(32, "sifSmjer", rbrSmjer, this.sifSmjer.getQuotedFormattedForInsert(), null);
		} while (dbcSmjer.fetchNext());
			   
		puniNazivZavProg.setValue(puniNaziv);
		
		// The XML gets the trimmed text, so the leading NUL does not appear in it.
		puniNazivElement = xmlData.createElement("puniNazivZavProg");
		puniNazivElement.appendChild(xmlData.createTextNode(puniNazivZavProg.getFormatted().trim()));
		
		puniNazivZavProg.setValue(puniNaziv.trim());
		
		// Writes one nazSmjer row per final element, numbered 1 to rbrSmjer with parent equal to
		// the number. Every row holds the same combined name. rbrSmjer is at least 1, because the
		// outer loop always runs once.
		int i = 0;
		do{
			i++;
			ubaciSadrzajStavke(32, "nazSmjer", i, puniNazivZavProg.getQuotedFormatted(), i);
		} while (i<rbrSmjer);
		
		return smjerovi;
	}
	
	// *************************************************************************
	// Pomoćne metode
	// *************************************************************************

	private static void ubaciSadrzajStavke (Integer sifVrDokum, String nazStavka, Integer redniBroj, String vrijednost, Integer redniBrojRoditelj) throws SQLException {
		// Inserts (32, item name, number, value, parent) into the content temp table. The value
		// must already be an SQL literal, which is why callers pass quoted-for-insert forms; it is
		// trimmed first. A null parent becomes SQL NULL. For example, ("JMBAG", 1, "'X'", null)
		// produces VALUES (32, 'JMBAG',1, 'X', NULL).
		String str = "INSERT INTO zavDokumSadrzajStavkaTemp VALUES (32, '" + nazStavka + "'," + redniBroj + ", " + vrijednost.trim() + ", " + (redniBrojRoditelj == null ? "NULL" : redniBrojRoditelj) + ")";
		DbStatement.executeUpdateAndRelease(str);
	}
	
	/**
	 * Replaces the last occurrence of str with " and " for "en" or " i " for any other language,
	 * then every remaining occurrence with ", ". For example, "A#B#C" with "hr" first becomes "A#B
	 * i C" and then "A, B i C". A source without str is returned unchanged.
	 */
	private String replaceStrWithCommaAnd(String source, String lang, String str) {
		String target = source;
		
		int last = target.lastIndexOf(str);
		if (last != -1) {
			// supstituiramo string na zadnjem mjestu sa " i "
			if (lang.equals("en")) {
				target = target.substring(0, last) + " and " + target.substring(last + (str.length()));
			} else {
				target = target.substring(0, last) + " i " + target.substring(last + (str.length()));
			}
			// i supstituiramo sve ostale stringove sa ", "
			target = target.replace(str, ", ");
		}
		
		return target;
	}
	
	/**
	 * Returns the polja child of the first podrucje under ppgElement whose nazPodrucje text equals
	 * nazPodrucje exactly, or null when there is none. It relies on every podrucje having the
	 * nazPodrucje and polja children that getSmjerovi creates.
	 */
	private Element findPoljaNazPodrucjeInPPG(Element ppgElement, String nazPodrucje) {
		NodeList searchPPG = ppgElement.getElementsByTagName("podrucje");
		Element podrucjeElement = null;
		Element poljaElement = null;
		
		for (int i = 0; i < searchPPG.getLength() && poljaElement == null; i++) {
			podrucjeElement = (Element)searchPPG.item(i);
			Element elNazPodrucje = (Element)podrucjeElement.getElementsByTagName("nazPodrucje").item(0);
			String strNazPodrucjeInPPG = elNazPodrucje.getTextContent();
			if (strNazPodrucjeInPPG.equals(nazPodrucje)) {
				poljaElement = (Element)podrucjeElement.getElementsByTagName("polja").item(0);
			}
		}
		
		return poljaElement;
	}
	
	/**
	 * True after a build when dohvatiUstanoveZaPecatUTemp found a stamping row for an institution
	 * other than sifVU. It is false after init.
	 */
	public boolean isVisePecata() {
		return visePecata;
	}

	private void setVisePecata(boolean visePecata) {
		this.visePecata = visePecata;
	}
}
