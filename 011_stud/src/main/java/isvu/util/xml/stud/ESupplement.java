/*
 * Builds one student's study-supplement XML (document type 33) and records each printed value as a
 * row of the temp table zavDokumSadrzajStavkaTemp through ubaciSadrzajStavke. After init supplies
 * the documents, language and GUID, createSupplementElement fixes the student keys and takes a
 * per-study template, built once by createSupplementDopunskiPodaciDocument and then cached. It
 * then calls one getter per section, and each getter turns stored-procedure rows into elements.
 * The getters share fields: cursors over the final study elements rewrite sifSmjer, the student
 * query fills oznSpol, and getSmjerovi leaves two elements for getStudijskiProgramElement. If
 * missing translations were logged to the error document, MultiLangXMLException is thrown;
 * otherwise the template's children are imported and the sections are inserted before anchor
 * elements.
 */
package isvu.util.xml.stud;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XMLServices;
import isvu.db.wrapper.basic.SupplementSmjerVerzijaMLWrapper;
import isvu.db.wrapper.basic.SupplementSmjerVerzijaMLZnanjeWrapper;
import isvu.db.wrapper.stud.OptPredVrNastSupplementWrapper;
import isvu.db.wrapper.stud.PrijepisDodEctsBodovaWrapper;
import isvu.db.wrapper.stud.PrijepisOcjenaSupplementWrapper;
import isvu.db.wrapper.stud.ZagOrgJedEZavDokumWrapper;
import isvu.db.wrapper.stud.ZavrsetakStudijStudWrapper;
import isvu.util.DataSourceServices;
import isvu.util.MultiLangXMLException;
import isvu.util.XmlUtils;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An instance holds mutable state for the supplement being built: student keys, the current study
 * element, the template cache and the missing-translation maps. Its private getters depend on that
 * state and on database session side effects. So they only work in the order
 * createSupplementElement calls them, and only after init has created every field object they
 * dereference.
 */
public class ESupplement {
	//////////////////////////////////Member var///////////////////////////////////
	private Document xmlError = null;         // Sadrzi tekstove sa podacima koji cekaju unos
	                                      // u bazu podataka

	private Document xmlData = null;          // Sadrzi generirani XML izlaz

	/**
	 * The value given to init. It is appended as the last child of the supplement and stored as a
	 * content item only after every other section, so it comes last in both the XML and the temp
	 * table.
	 */
	private CharField guid;
	/**
	 * Copied from the wrapper at the start of each createSupplementElement call. Together with
	 * sifVU and paralelniStudij it forms the argument triple that the student-level procedures
	 * below receive as quoted SQL values.
	 */
	private CharField JMBAG;
	/**
	 * Institution code of the completed study. Besides being a procedure argument, it selects the
	 * special header case for code 251, the duration handling for code 130, and the
	 * home-institution test that decides whether a course row gets the extra izvanMatVUSupplement
	 * lookup.
	 */
	private IntegerField sifVU;
	/**
	 * Current final study element. It is the bound output of several cursors over
	 * zadnjiSmjeroviStudStudijVU, so each such call rewrites it. getZaglavljeElement,
	 * getStudijskiProgramElement and getNagradeElement read whatever value the most recent cursor
	 * left here.
	 */
	private SmallintField sifSmjer;

	/**
	 * The code compares this against "hr" and "en". "hr" selects genitive month names and makes
	 * locative institution names mandatory. "en" selects the dd/MM/yy date format. Any other code
	 * follows the branches for neither.
	 */
	private CharField oznJezik;               // Jezik izlaza
	/**
	 * Parallel-study marker taken from the wrapper. It is passed unchanged, quoted, to every
	 * student-level procedure and stored as the paralelniStudij content item.
	 */
	private CharField paralelniStudij;
	private CharField oznVer;
	/**
	 * Filled only as a side effect of the student query in getStudentElement. getKvalifikacije and
	 * getSpojeniNazivKvalifikacijeElement pass it to their procedures, so the student section must
	 * be built before them.
	 */
	private CharField oznSpol;
	/**
	 * Besides possibly choosing datumVerzijaPodataka, this value is passed to getSuppOvjeraAll in
	 * getOvjeraElement whatever podaciNaDatumIzdavanja says.
	 */
	private DateField datumIzdavanjaByKorisnik; //korisnikov unos datumaIzdavanja kad ne zeli auto
	/**
	 * Date as of which versioned data is read: template version, qualification names, study level
	 * and HKO data. getZaglavljeElement also compares it with a fixed cutoff to decide whether to
	 * add the verzijaKonTekstSupplement attribute.
	 */
	private DateField datumVerzijaPodataka;

	/**
	 * Read only in createSupplementElement, where it picks the source of datumVerzijaPodataka.
	 */
	private boolean podaciNaDatumIzdavanja = false; //da li da se uzmu podaci vrijedeci na dan vadenja ispisa

	/**
	 * init sets it to false, and dohvatiUstanoveZaPecatUTemp sets it to true when the signer temp
	 * table holds a seal row from an institution other than sifVU. Callers read it through
	 * isVisePecata after createSupplementElement returns.
	 */
	private boolean visePecata=false; 							// Ako se zavrsava sa vise pecata

	/**
	 * Keys come from getStudijKey. For example, institution 251, study 14, version 3, no second
	 * study and language "hr" give "251#14#3#hr". A cache hit reuses the whole template Document,
	 * and createSupplementElement only deep-imports copies of its children.
	 */
	private Map<String,Document> predefinedXmlMap;		// HashMap tekstova za dopunske podatke, po studiju i jeziku
    /**
     * Bookkeeping for names missing in the requested language. Each site that finds a null name
     * passes this map, the table, column and case maps, and xmlError to
     * DataSourceServices.appendNotDescribedValueElement. Anything that helper adds to xmlError
     * makes createSupplementElement throw.
     */
    private Map notDescribedValuesHashMap;		// Hashmap koji sadrži sifru i vrijednost atributa koja nije 
    											// opisana u bazi. Na osnovu ovoga se dohvaca latex token i 
    											// procesira
    private Map tablesHashMap;
    /**
     * Created empty in init together with tablesHashMap and padezHashMap, and otherwise kept for
     * the life of the instance. Entries therefore accumulate across several
     * createSupplementElement calls on the same instance.
     */
    private Map columnsHashMap;
    private Map padezHashMap;

	
//	XML za zaglavlje supplementa 
	private Element supplementElement;
	/**
	 * Set by getSmjerovi to the joined programme name and appended by getStudijskiProgramElement
	 * right after getSmjerovi returns. A new element is created on each call.
	 */
	private Element puniNazivElement;
	/**
	 * Set by getSmjerovi to the joined scientific-area names, with one " / " segment per final
	 * study element, and consumed right after by getStudijskiProgramElement.
	 */
	private Element podrucjeStudijElement;
	
	private String NEMA_XML_OPISA_STUDIJA = "XML sadržaj dopunske isprave o studiju za zadani studij\n(ili njemu nadređeni studij) i jezik\nnije opisan u bazi podataka. Šifra studija: ";
	private String NEMA_STUDIJA = "Nije moguće odrediti element strukture studija - studij";

//	Pattern za latexova slova slova
	final static String charLatexRefPattern = "\\\\([abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ]+)";
//	Pattern za UniCode heksadecimalna slova
	final static String charHexRefPattern = "&#x([0123456789abcdefABCDEF]+);";
//	Pattern za UniCode decimalna slova
	final static String charDecRefPattern = "&#(\\d+);";
	
	//////////////////////////////////Public Methods//////////////////////////////
	
	/**
	 * Incijalizira.
	 */
	public void init(String guid, String oznJezik, DateField datumIzdavanjaByKorisnik, boolean podaciNaDatumIzdavanja, Document xmlData, Document xmlError) 
		throws SQLException, CustomException, MultiLangXMLException {
		// Both documents belong to the caller. xmlData creates every output element. xmlError must
		// already have a document element, because createSupplementElement inspects its children.
		this.xmlData = xmlData;
		this.xmlError = xmlError;
    	
		this.oznJezik = new CharField();
		this.oznJezik.setValue(oznJezik);

		this.guid = new CharField();
		this.guid.setValue(guid);

		// The next line replaces this new DateField with the caller's object. The field therefore
		// refers to the caller's instance, not a copy.
		this.datumIzdavanjaByKorisnik = new DateField();
		this.datumIzdavanjaByKorisnik = datumIzdavanjaByKorisnik;
		this.podaciNaDatumIzdavanja = podaciNaDatumIzdavanja;
		
		// Fresh maps on each init, so the template cache and the missing-translation bookkeeping
		// start empty whenever init runs again.
		this.predefinedXmlMap = new HashMap<String, Document>();
		this.notDescribedValuesHashMap = new HashMap();
		this.tablesHashMap = new HashMap();
		this.columnsHashMap = new HashMap();
		this.padezHashMap = new HashMap();
    	
	    // Key fields start empty here and are filled per student in createSupplementElement.
	    // sifSmjer is filled by cursors, and oznSpol by the student query.
	    JMBAG= new CharField();
		sifVU = new IntegerField();
		sifSmjer = new SmallintField();
		paralelniStudij = new CharField();
		oznSpol = new CharField();
		
    	this.datumVerzijaPodataka= new DateField(); 	
		// Clears the multiple-seal flag so that only the seal lookup of a later supplement can
		// raise it.
		setVisePecata(false);
		oznVer= new CharField();
		oznVer.setValue("1.0.0");
	}
	
	/**
	 * Dodaje XML predložak ispisa u izlazni dokument i
	 * ga puni potrebnim podacima.
	 * 
	 * @return kreirani Element
	 */
	public Element createSupplementElement(ZavrsetakStudijStudWrapper wrapper) 
		throws SQLException, CustomException, MultiLangXMLException {
		
		// Copies the identity of the completed study from the wrapper. Every later procedure and
		// the template lookup read these instance fields, not the wrapper.
		JMBAG.setValue(wrapper.JMBAG);
		sifVU.setValue(wrapper.sifVU.getIntValue());
		paralelniStudij.setValue(wrapper.paralelniStudij);
		
		// Picks the version date. With the flag false, data is read as valid on the study
		// completion date. With it true, data is read as valid on the date the user supplied for
		// issuing.
		if (!podaciNaDatumIzdavanja)
			datumVerzijaPodataka.setValue(wrapper.datZavrsetakStudij.getDate());
		else
			datumVerzijaPodataka.setValue(datumIzdavanjaByKorisnik.getDate());
		
		// Document kind item. The value "I" is also the last argument of
		// getSuppZavrsetakStudijaAll later.
		CharField vrstaIsprave = new CharField();
		vrstaIsprave.setValue("I");

//		Ubacuje sadrzaj stavke
		ubaciSadrzajStavke(33, "vrstaIsprave", 1, vrstaIsprave.getQuotedFormattedForInsert(), null);
		// The value argument must already be an SQL literal, because ubaciSadrzajStavke pastes it
		// into the INSERT unchanged apart from trimming. That is why the ...ForInsert formatting
		// is used throughout.
		ubaciSadrzajStavke(33, "JMBAG", 1, JMBAG.getQuotedFormattedForInsert(), null);
		ubaciSadrzajStavke(33, "paralelniStudij", 1, paralelniStudij.getQuotedFormattedForInsert(), null);
		ubaciSadrzajStavke(33, "sifVUZavrsetak", 1, sifVU.getQuotedFormattedForInsert(), null);

        // The cursor binds the instance sifSmjer, so a successful fetch leaves the first final
        // study element there for getZaglavljeElement's special-case test.
        DbCursor dbc = new DbCursor();
        
        dbc.openAndRelease("EXECUTE PROCEDURE zadnjiSmjeroviStudStudijVU (" +
			JMBAG.getQuotedFormatted() + ", " +
			sifVU.getQuotedFormatted() + ", " +
			paralelniStudij.getQuotedFormatted() + ")", 
			new WrapperField[] {sifSmjer});
        // A student with no final study element cannot get a supplement, so the method stops
        // before any session language change or element creation.
        if (!dbc.fetchNext())
			throw new CustomException("Nije moguće odrediti završni element studija za studenta " + JMBAG.getString());
		
		// Ako je predložak za dotični studij već stvoren, vraća njega.
		// U suprotnom ga stvara.
		Document supplementPredlozak = getSupplementPredefinedXml(JMBAG, sifVU, paralelniStudij, oznJezik, datumIzdavanjaByKorisnik, datumVerzijaPodataka);
		
		
		// These locals are attached only after every getter has succeeded and xmlError is still
		// empty. Both catch blocks rethrow, so the elements declared without initialisers are
		// always assigned when the insertion code below runs.
		Element zaglavljeElement = null;
		Element izvodjaciElement = null;
		Element studentElement = null;
		Element prijepisOcjenaElement = null;
		Element prijepisOcjenaNeUlazeUStjecanjeNazivaElement = null;
		Element prijepisdodEctsBodova = null;
		Element boravci = null;
		Element ishodiUcenjaElement = null;
		Element zavrsetakStudija = null;
		Element kvalifikacijeElement;
		Element spojeniNazivKvalifikacijeElement = null;
		Element studijskiProgramElement;
		Element ovjeraElement;
		Element prosjOcjElement;
		Element sredProsjOcjElement;
		Element ukupnoEctsElement;
		Element nagradeElement;
		Element dodInfoElement;
		
		try {
			// Sets the session's default language before any section procedure runs. The finally
			// block restores it, so a failing getter does not leave the session in the output
			// language.
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setDefaultJezik(" + oznJezik.getQuotedFormatted() + ")");
			
			// A new root is created for every supplement and kept in a field, because
			// getZaglavljeElement adds attributes to it before it is returned.
			supplementElement = xmlData.createElement("supplement");
			DataSourceServices.appendAttributeFromWrapperField(supplementElement, oznJezik, "lang");
			
			// Prepares a session temp structure once before the section getters; none of the shown
			// getters call it again.
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE createOrgJedIzvTemp()");

			//Za svaki element supplementa 
			//stvori element i dohvati potrebne podatke iz odgovarajuce procedure
			//Elemente cuvam u varijablama zato jer ne zelim da ostanu unutar izlaznog
			//xml dokumenta ako iz kakvog razloga
			//dode do bacanja iznimke, pa da ostane nepotrebnih elemenata
			zaglavljeElement = getZaglavljeElement(supplementElement);
			// getZaglavljeElement adds sifVU, sifUni and possibly verzijaKonTekstSupplement
			// attributes directly to the root, while its returned header child waits in a local.
			izvodjaciElement = getIzvodjaciElement();
			// Must run before getKvalifikacije and getSpojeniNazivKvalifikacijeElement, because
			// the student query is what fills the oznSpol field they send to their procedures.
			studentElement = getStudentElement();
			prijepisOcjenaElement = getPrijepisOcjenaElement();
			prijepisOcjenaNeUlazeUStjecanjeNazivaElement = getPrijepisOcjenaNeUlazeUStjecanjeNazivaElement();
			prijepisdodEctsBodova = getPrijepisDodEctsBodovaElement();
			boravci = getBoravci();
			// Learning outcomes are read for the academic year of the completion date from the
			// wrapper, not for datumVerzijaPodataka.
			ishodiUcenjaElement = getIshodiUcenjaStudProg(wrapper.datZavrsetakStudij);
			zavrsetakStudija = getZavrsetakStudijaElement();
			kvalifikacijeElement = getKvalifikacije(datumVerzijaPodataka);
			spojeniNazivKvalifikacijeElement = getSpojeniNazivKvalifikacijeElement();
			// Runs after the qualification getters. Its inner getSmjerovi call rewrites sifSmjer
			// and the two shared name elements, and getNagradeElement later reads that sifSmjer.
			studijskiProgramElement = getStudijskiProgramElement(datumVerzijaPodataka, wrapper.datZavrsetakStudij);
			ovjeraElement = getOvjeraElement();

			// These three elements are filled together because one getSuppProsjOcj call returns
			// the weighted average, the mean average and the ECTS total in a single row.
			prosjOcjElement = xmlData.createElement("prosjOcj");//ova tri su vezana 
			sredProsjOcjElement = xmlData.createElement("sredProsjOcj");
			ukupnoEctsElement = xmlData.createElement("ukupnoEcts");
			puniProsjOcjUkupnoEctsElement(prosjOcjElement,ukupnoEctsElement,sredProsjOcjElement);

			nagradeElement = getNagradeElement();
			dodInfoElement = getDodInfoElement();

		} catch (SQLException sqe) {
			// Both handlers rethrow unchanged. The point of the try is the finally block, which
			// restores the session language on every exit path.
			throw sqe;
		} catch (CustomException ce) {
			throw ce;
//		Vrati default jezik na default
		} finally {
			// Runs after success and after failure alike. If this update throws, its exception
			// replaces any exception already in flight.
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setDefaultJezikDefault()");
		}

		//Ako je bilo gresaka oko unosa podataka vrati ih na korisnikovo popravljanje
		if (xmlError.getDocumentElement().hasChildNodes())
			throw new MultiLangXMLException(xmlError);

		// Reached only when no getter threw and the error document's root has no children. Header,
		// performers and student are the first children, ahead of everything imported from the
		// template.
		supplementElement.appendChild(zaglavljeElement);
		supplementElement.appendChild(izvodjaciElement);
		supplementElement.appendChild(studentElement);
		

		//Čvorovima iz predloška umeću se odgovarajući
		//čvorovi generiranog ispisa.
		
		//Dodaj nodove iz predloška
		NodeList list = supplementPredlozak.getElementsByTagName("supplement");
		// The template was built with a "supplement" root, so item(0) is that root. The earlier
		// attributes on supplementElement come from this call, not from the template.
		Element suppElement = (Element) list.item(0);
		NodeList childNodesList = suppElement.getChildNodes();
		// Nodes of another Document cannot be appended directly. importNode with deep=true copies
		// each child into xmlData, which leaves the cached template untouched for the next student
		// of the same study.
		for (int i=0; i<childNodesList.getLength();i++){
			Node node3 = childNodesList.item(i);
			Node duplicate = xmlData.importNode(node3,true);
			supplementElement.appendChild(duplicate);
		}
		//insertBefore(element,referentniChild)
		NodeList searchKvalifikacija = supplementElement.getElementsByTagName("kvalifikacija");
		// The template always creates kvalifikacija with izdajeInstitucija as its first child.
		// Inserting before it therefore puts the qualifications, the optional joint name and the
		// study programme at the start of kvalifikacija, in that order.
		Element kvalifikacijaElement = (Element) searchKvalifikacija.item(0);
		NodeList searchIzdajeInstitucija = kvalifikacijaElement.getElementsByTagName("izdajeInstitucija");
		Element izdajeInstitucijaElement = (Element) searchIzdajeInstitucija.item(0);
		
		kvalifikacijaElement.insertBefore(kvalifikacijeElement, izdajeInstitucijaElement);
		// The joint name exists only when the student has exactly two final study elements and the
		// procedure returned a name; otherwise the getter returned null and nothing is inserted.
		if (spojeniNazivKvalifikacijeElement!=null){
			kvalifikacijaElement.insertBefore(spojeniNazivKvalifikacijeElement, izdajeInstitucijaElement);
		}
		kvalifikacijaElement.insertBefore(studijskiProgramElement, izdajeInstitucijaElement);
		
		NodeList searchSustavOcjenjivanja = supplementElement.getElementsByTagName("sustavOcjenjivanja");
		// In the template, sustavOcjenjivanja follows zahtjeviRezultatiStudijaPoStudiju. Each
		// insertBefore on the same anchor lands just ahead of it, so the seven sections keep the
		// order of these calls.
		Element sustavOcjenjivanjaElement = (Element) searchSustavOcjenjivanja.item(0);
		supplementElement.insertBefore(prijepisOcjenaElement, sustavOcjenjivanjaElement);
		supplementElement.insertBefore(prijepisOcjenaNeUlazeUStjecanjeNazivaElement, sustavOcjenjivanjaElement);
		supplementElement.insertBefore(prijepisdodEctsBodova, sustavOcjenjivanjaElement);
		supplementElement.insertBefore(boravci, sustavOcjenjivanjaElement);
		supplementElement.insertBefore(ishodiUcenjaElement, sustavOcjenjivanjaElement);
		supplementElement.insertBefore(ukupnoEctsElement, sustavOcjenjivanjaElement);
		supplementElement.insertBefore(zavrsetakStudija, sustavOcjenjivanjaElement);
		
		NodeList searchPristupDaljnjemStudiju = supplementElement.getElementsByTagName("pristupDaljnjemStudijuPoStudiju");
		// The averages go between the grading system and the further-study section of the
		// template.
		Element pristupDaljnjemStudijuElement = (Element) searchPristupDaljnjemStudiju.item(0);
		supplementElement.insertBefore(prosjOcjElement, pristupDaljnjemStudijuElement);
		supplementElement.insertBefore(sredProsjOcjElement, pristupDaljnjemStudijuElement);
		
		NodeList searchOstaliIzvori = supplementElement.getElementsByTagName("ostaliIzvori");
		// Awards and additional information go just before the template's last child,
		// ostaliIzvori.
		Element ostaliIzvoriElement = (Element) searchOstaliIzvori.item(0);
		supplementElement.insertBefore(nagradeElement, ostaliIzvoriElement);
		supplementElement.insertBefore(dodInfoElement, ostaliIzvoriElement);

		// Appended rather than inserted, so the certification follows ostaliIzvori, and the GUID
		// follows it.
		supplementElement.appendChild(ovjeraElement);
		DataSourceServices.appendChildFromWrapperField(supplementElement, guid, "GUID", xmlData);	
		// Recorded last, after every section item, including those the template build may have
		// inserted.
		ubaciSadrzajStavke(33, "GUID", 1, guid.getQuotedFormattedForInsert(), null);

		return supplementElement;
	}

	/**
	 * Vraća predložak supplementa na danom jeziku, za studij koji zadovoljava uvjet (zadnji element u nizu nadređenosti)
	 * 
	 * @param JMBAG
	 * @param sifVU
	 * @param paralelniStudij
	 * @param oznJezik
	 * @param datumIzdavanja
	 * @param datumVerzijaPodataka
	 * @return predložak supplementa
	 * @throws SQLException
	 * @throws CustomException 
	 */
	private Document getSupplementPredefinedXml(CharField JMBAG, IntegerField sifVU, CharField paralelniStudij, CharField oznJezik, DateField datumIzdavanja, DateField datumVerzijaPodataka) throws SQLException, CustomException {
		// This local shadows the output document field. It holds the template Document, which is
		// cached and never attached to the output.
		Document xmlData = null;
		IntegerField sifSmjerZadnji = new IntegerField();
		IntegerField sifStudijSupp = new IntegerField();
		IntegerField rbrVerzija = new SmallintField();
		IntegerField sifSmjerZadnji2 = new IntegerField();
		IntegerField sifStudijSupp2 = new IntegerField();
		IntegerField rbrVerzija2 = new SmallintField();
//		Prvo odredi studij i verziju predloška; ako je predložak za njih
//		već stvoren, vraća onaj postojeći

        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSupplementSmjerZaXML (" +
    			JMBAG.getQuotedFormatted() + ", " +
    			sifVU.getQuotedFormatted() + ", " +
    			paralelniStudij.getQuotedFormatted() + ", " +
    			oznJezik.getQuotedFormatted() + ", " +
    			datumVerzijaPodataka.getQuotedFormatted() + ")", 
    			new WrapperField[] {sifSmjerZadnji, sifStudijSupp, rbrVerzija, sifSmjerZadnji2, sifStudijSupp2, rbrVerzija2});
		// The procedure returns the template's study and version, plus a second study and version
		// for two-subject cases. The key ignores the two final-element codes, so students whose
		// final elements map to the same template share one cached Document.
		String studijKey = getStudijKey(sifVU, sifStudijSupp, rbrVerzija, sifStudijSupp2, rbrVerzija2, oznJezik);
		xmlData = predefinedXmlMap.get(studijKey);
		// On a cache hit the method returns at once. The content items that
		// createSupplementDopunskiPodaciDocument writes are then not inserted again for this
		// student.
		if (xmlData != null) {
			return xmlData;
		}
		
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern tells the wrapper which related rows to load with fetchRest: the
		// version row, the organisational unit of the study, and the language.
		rwec.setAttachPattern("/supplementSmjerVerzijaML|/supplementSmjerVerzijaML/suplementSmjerVerzija/smjer/orgJed/genOrgJed|/supplementSmjerVerzijaML/jezik");
		SupplementSmjerVerzijaMLWrapper supplementSmjerVerzijaMLWrapper = new SupplementSmjerVerzijaMLWrapper(rwec);

		// Clears values left in the new wrapper, sets the four key columns, and lets fetchRest
		// load the remaining columns for that key.
		supplementSmjerVerzijaMLWrapper.clearWrapperFields();
		supplementSmjerVerzijaMLWrapper.sifVU.setValue(sifVU.getIntValue());
		supplementSmjerVerzijaMLWrapper.sifSmjer.setValue(sifStudijSupp.getIntValue());
		supplementSmjerVerzijaMLWrapper.rbrVerzija.setValue(rbrVerzija.getIntValue());
		supplementSmjerVerzijaMLWrapper.oznJezik.setValue(oznJezik.getString());
		
		supplementSmjerVerzijaMLWrapper.fetchRest();
		
		// A standalone document whose root gets the same tag name that createSupplementElement
		// later searches for.
		xmlData = XMLServices.getEmptyDocument();

		
		Element rootElement = null; 

		rootElement = xmlData.createElement("supplement");
		xmlData.appendChild(rootElement);
	
		// Fills the template and also writes the study-level content items into the temp table as
		// a side effect.
		createSupplementDopunskiPodaciDocument(supplementSmjerVerzijaMLWrapper, xmlData, rootElement, JMBAG, sifVU, paralelniStudij, oznJezik, 
			sifSmjerZadnji, sifStudijSupp, rbrVerzija, sifSmjerZadnji2, sifStudijSupp2, rbrVerzija2, datumVerzijaPodataka); 

		// The same key as the lookup above, because the arguments have not changed since then.
		predefinedXmlMap.put(getStudijKey(sifVU, sifStudijSupp, rbrVerzija, sifStudijSupp2, rbrVerzija2, oznJezik), xmlData);
		return xmlData;
	}
	
	/**
	 * 
	 * Vraća zapis za predefinedMap
	 * 
	 * @param sifVU
	 * @param sifStudij
	 * @param rbrVerzija
	 * @param sifStudij2
	 * @param rbrVerzija2
	 * @param oznJezik
	 * @return kljuc za predefinedXmlMap
	 */
	private String getStudijKey(WrapperField sifVU, WrapperField sifStudij, WrapperField rbrVerzija, WrapperField sifStudij2, WrapperField rbrVerzija2, WrapperField oznJezik) {
		// Joins the trimmed parts with "#" and leaves out null second-study parts together with
		// their separator. For example, 251, 14, 3 and "hr" give "251#14#3#hr", and adding second
		// study 20 version 1 gives "251#14#3#20#1#hr".
		return  sifVU.getString().trim() + "#" + 
		sifStudij.getString().trim() + "#" + 
		rbrVerzija.getString().trim() + "#" +
		(!sifStudij2.isNull()?sifStudij2.getString().trim() + "#":"") +
		(!rbrVerzija2.isNull()?rbrVerzija2.getString().trim() + "#":"") +
		oznJezik.getString().trim();
	}














	/**
	 * Fills root attributes and returns institucijaZaNaslov, which holds the institution and
	 * university names and the seat. Institution 251 with elements 1, 2, 5 or 6 takes a fixed
	 * organisational unit and returns early. Every other case walks the unit hierarchy from
	 * getZaglOrgJedEZavDokum.
	 */
	private Element getZaglavljeElement(Element supplementElement)
			throws SQLException, CustomException {

		// Used only as a holder of bound output fields. Each fetch overwrites it, so values are
		// read within the same loop pass.
		ZagOrgJedEZavDokumWrapper rw = new ZagOrgJedEZavDokumWrapper();

		Element zagOrgJed;
		DbCursor dbc;
		CharField nazNaseljeSjedisteVU, jedIdNaseljeSjedisteVU;
		WrapperField[] wfieldsSjediste;
		CharField cfVerzijaKonTekstSupp;
		Calendar datumDoStariZakonCal, datumVerzijaPodatakaCal;

		cfVerzijaKonTekstSupp = new CharField();

		// clear() zeroes every field, including time of day, so the comparison below depends only
		// on year, month and day.
		datumDoStariZakonCal = Calendar.getInstance();
		datumVerzijaPodatakaCal = Calendar.getInstance();

		// provjera zbog novog i starog zakona
		datumDoStariZakonCal.clear();
		// 21.11.2022. - granica starog i novog zakona
		datumDoStariZakonCal.set(2022, Calendar.NOVEMBER, 21);
		datumVerzijaPodatakaCal.clear();
		datumVerzijaPodatakaCal.set(datumVerzijaPodataka.getYear(),
				datumVerzijaPodataka.getMonth(), datumVerzijaPodataka.getDay());

		// after() is strict. A data date equal to the cutoff gets no attribute, and only later
		// dates mark the supplement with text version "2".
		if (datumVerzijaPodatakaCal.getTime().after(
				datumDoStariZakonCal.getTime())) {
			cfVerzijaKonTekstSupp.setValue("2");
			// verziju konačnog teksta dodaj kao atribut elementa supplement
			DataSourceServices.appendAttributeFromWrapperField(
					supplementElement, cfVerzijaKonTekstSupp,
					"verzijaKonTekstSupplement");
		}
		// dodaj atribut šifre VU
		DataSourceServices.appendAttributeFromWrapperField(supplementElement,
				sifVU, "sifVU");

		// Holds the names shown in the title. The name and seat children below are appended as
		// rows are handled, in row order.
		zagOrgJed = xmlData.createElement("institucijaZaNaslov");

		// posebna obrada za VU 251 i smjerove 1, 2, 5 i 6
		if (sifVU.getIntValue() == 251 && (
				sifSmjer.getIntValue() == 1
				|| sifSmjer.getIntValue() == 2
				|| sifSmjer.getIntValue() == 5
				|| sifSmjer.getIntValue() == 6)) {
			// Special case for this institution and these study elements: the header uses
			// organisational unit 9996, read directly, instead of the hierarchy procedure used
			// below.
			rw.sifOrgJed.setValue(9996);
			DbStatement.executeSelectIntoAndRelease("SELECT nazOrgJed, "
					+ "sifUpisnikVU, oib "
					+ "  FROM yOrgJed "
					+ "WHERE sifOrgJed = " + rw.sifOrgJed.getQuotedFormatted(),
					new WrapperField[] { rw.nazOrgJed, rw.sifUpisnikVU, rw.oib });
			// The registry code is mandatory for the printed institution, so a missing one aborts
			// the whole supplement.
			if (rw.sifUpisnikVU.isNull()) {
				throw new CustomException(
						"<html>Za visoko učilište sa šifrom <b>"
								+ rw.sifOrgJed.getFormatted()
								+ "</b><br>nije evidentirana šifra iz Upisnika visokih učilišta!</html>"
						);
			}
			DataSourceServices.appendChildFromWrapperField(zagOrgJed,
					rw.nazOrgJed, "nazVU", xmlData);

			// The code, name and registry code of the printing institution are recorded as items.
			// The name and registry code point to parent 1, while the code has no parent.
			ubaciSadrzajStavke(33, "sifVU", 1,
					rw.sifOrgJed.getQuotedFormattedForInsert(), null);
			ubaciSadrzajStavke(33, "nazVU", 1,
					rw.nazOrgJed.getQuotedFormattedForInsert(), 1);
			ubaciSadrzajStavke(33, "sifVUUpisnik",
					1, rw.sifUpisnikVU.getQuotedFormattedForInsert(),
					1);

			nazNaseljeSjedisteVU = new CharField();
			jedIdNaseljeSjedisteVU = new CharField();

			wfieldsSjediste = new WrapperField[] {
				nazNaseljeSjedisteVU, jedIdNaseljeSjedisteVU
			};
			
			// The OUTER joins keep the unit row even when place or place name rows are missing.
			// Missing parts come back null and are rejected by the checks that follow.
			DbStatement.executeSelectIntoAndRelease(
					"SELECT nazMjesto.nazMjesto, mjesto.jedIdNaselje "
					+ "FROM orgJed, OUTER mjesto, OUTER nazMjesto "
					+ "WHERE orgJed.oznDrzava = mjesto.oznDrzava "
					+ "AND orgJed.postOzn = mjesto.postOzn "
					+ "AND orgJed.oznDrzava = nazMjesto.oznDrzava "
					+ "AND orgJed.postOzn = nazMjesto.postOzn "
					+ "AND nazMjesto.oznJezik = "
					+ oznJezik.getQuotedFormatted()
					+ " AND nazMjesto.oznPadez = 'no' AND orgJed.sifOrgJed = "
					+ rw.sifOrgJed.getQuotedFormatted(), wfieldsSjediste);
			// provjera cjelovitosti podatka
			if (jedIdNaseljeSjedisteVU.isNull()) {
				throw new CustomException("<html>Za sjedište visokog učilišta "
						+ "nije evidentiran jedinstveni id naselja! </html>");
			}
			if (nazNaseljeSjedisteVU.isNull()) {
				throw new CustomException(
						"<html>Za visoko učilište nedostaje naziv sjedišta <br>"
								+ "na jeziku <b>" + oznJezik.getFormatted()
								+ "</b>!</html>"
						);
			}

			// Seat items are written only after both seat values passed the null checks above, so
			// no half-filled seat pair reaches the temp table.
			ubaciSadrzajStavke(33,
					"jedIdNaseljeSjedisteVU", 1,
					jedIdNaseljeSjedisteVU.getQuotedFormattedForInsert(), 1);
			ubaciSadrzajStavke(33,
					"nazNaseljeSjedisteVU", 1,
					nazNaseljeSjedisteVU.getQuotedFormattedForInsert(), 1);

			DataSourceServices.appendChildFromWrapperField(zagOrgJed,
					nazNaseljeSjedisteVU, "sjediste", xmlData);

			// A missing unit name does not stop processing. The nazVU child was already appended
			// from the null field, and the gap is logged to xmlError, which later makes
			// createSupplementElement throw.
			if (rw.nazOrgJed.isNull()) {
				String[] keyColumnValues = { rw.sifOrgJed.getFormatted() };
				DataSourceServices.NotDescribedValue notDescribedValue =
					new DataSourceServices.NotDescribedValue("orgJed",
							"nazOrgJed", "nazOrgJed", "no", new String[] {
								"sifOrgJed"
					}, keyColumnValues);

				DataSourceServices.appendNotDescribedValueElement(
						tablesHashMap, columnsHashMap, padezHashMap, xmlError,
						notDescribedValue, notDescribedValuesHashMap);
			}
			// Returns before the hierarchy cursor, so this case never adds the sifUni attribute.
			return zagOrgJed;
		}

		dbc = new DbCursor();
		// Returns the units above the institution with kind, name, registry code and OIB, in the
		// requested language.
		dbc.openAndRelease("EXECUTE PROCEDURE getZaglOrgJedEZavDokum("
				+ sifVU.getQuotedFormatted() + ", "
				+ oznJezik.getQuotedFormatted() + ")",
				new WrapperField[] { rw.sifOrgJed, rw.sifVrOrgJed,
				rw.nazOrgJed, rw.sifUpisnikVU, rw.oib });
		while (dbc.fetchNext()) {
			// organizacijska jedinica sa šifrom 1 se preskače
			if (rw.sifOrgJed.getIntValue() == 1) {
				// Rows for unit 1 are skipped entirely: no element, no item and no missing-name
				// check.
				continue;
			}
			if (rw.sifUpisnikVU.isNull()) {
				throw new CustomException(
						"<html>Za visoko učilište sa šifrom <b>"
								+ rw.sifOrgJed.getFormatted()
								+ "</b><br>nije evidentirana šifra iz Upisnika visokih učilišta!</html>"
						);
			}

			// Kinds 1, 37 and 27 are written as the university. Each such row adds a
			// nazSveuciliste child and sets the sifUni attribute, which is overwritten if several
			// rows qualify.
			if (rw.sifVrOrgJed.getIntValue() == 1
					|| rw.sifVrOrgJed.getIntValue() == 37
					|| rw.sifVrOrgJed.getIntValue() == 27
					) {
				DataSourceServices.appendChildFromWrapperField(
						zagOrgJed, rw.nazOrgJed, "nazSveuciliste", xmlData);

				DataSourceServices.appendAttributeFromWrapperField(
						supplementElement, rw.sifOrgJed, "sifUni");

				// vrsta 37, ili vrsta 27 sa šifrom jednakom šifri VU-a (sifVU),
				// upisuje se kao visoko učilište
				if (rw.sifVrOrgJed.getIntValue() == 37 ||
						(rw.sifVrOrgJed.getIntValue() == 27 && rw.sifOrgJed.getIntValue() == sifVU.getIntValue()) ) {
					// Example: for sifVU 100, a row of kind 27 with code 100 is recorded as the
					// printing institution with its seat, and a kind-27 row with code 50 falls to
					// the university items below. Kind 37 always takes this branch.
					ubaciSadrzajStavke(33,
							"sifVU", 1,
							rw.sifOrgJed.getQuotedFormattedForInsert(), null);
					ubaciSadrzajStavke(33,
							"nazVU", 1,
							rw.nazOrgJed.getQuotedFormattedForInsert(), 1);
					ubaciSadrzajStavke(33,
							"sifVUUpisnik", 1,
							rw.sifUpisnikVU.getQuotedFormattedForInsert(), 1);

					// dodavanje podatka o nazivu sjedišta visokog učilišta
					nazNaseljeSjedisteVU = new CharField();
					jedIdNaseljeSjedisteVU = new CharField();

					wfieldsSjediste = new WrapperField[] {
						nazNaseljeSjedisteVU, jedIdNaseljeSjedisteVU
					};
					DbStatement.executeSelectIntoAndRelease(
							"SELECT nazMjesto.nazMjesto, mjesto.jedIdNaselje "
							+ "FROM orgJed, OUTER mjesto, OUTER nazMjesto "
							+ "WHERE orgJed.oznDrzava = mjesto.oznDrzava "
							+ "AND orgJed.postOzn = mjesto.postOzn "
							+ "AND orgJed.oznDrzava = nazMjesto.oznDrzava "
							+ "AND orgJed.postOzn = nazMjesto.postOzn "
							+ "AND nazMjesto.oznJezik = "
							+ oznJezik.getQuotedFormatted()
							+ " AND nazMjesto.oznPadez = 'no' AND orgJed.sifOrgJed = "
							+ rw.sifOrgJed.getQuotedFormatted(), wfieldsSjediste);
					// provjera cjelovitosti podatka
					if (jedIdNaseljeSjedisteVU.isNull()) {
						throw new CustomException("<html>Za sjedište visokog učilišta "
								+ "nije evidentiran jedinstveni id naselja! </html>");
					}
					if (nazNaseljeSjedisteVU.isNull()) {
						throw new CustomException(
								"<html>Za visoko učilište nedostaje naziv sjedišta <br>"
										+ "na jeziku <b>" + oznJezik.getFormatted()
										+ "</b>!</html>"
								);
					}

					ubaciSadrzajStavke(33,
							"jedIdNaseljeSjedisteVU", 1,
							jedIdNaseljeSjedisteVU.getQuotedFormattedForInsert(), 1);
					ubaciSadrzajStavke(33,
							"nazNaseljeSjedisteVU", 1,
							nazNaseljeSjedisteVU.getQuotedFormattedForInsert(), 1);

					DataSourceServices.appendChildFromWrapperField(zagOrgJed,
							nazNaseljeSjedisteVU, "sjediste", xmlData);
				} else {
				// University-level items. The seat is read only for rows stored as the printing
				// institution, never for a plain university row.
				ubaciSadrzajStavke(33,
						"sifSveuciliste", 1,
						rw.sifOrgJed.getQuotedFormattedForInsert(), null);
				ubaciSadrzajStavke(33,
						"nazSveuciliste", 1,
						rw.nazOrgJed.getQuotedFormattedForInsert(), 1);
				ubaciSadrzajStavke(33,
						"sifSveucilisteUpisnik", 1,
						rw.sifUpisnikVU.getQuotedFormattedForInsert(), 1);
				}
			} else {
				// Any other kind is the institution itself: its name goes to nazVU, and its items
				// and seat are recorded as in the branches above.
				DataSourceServices.appendChildFromWrapperField(zagOrgJed,
						rw.nazOrgJed, "nazVU", xmlData);

				ubaciSadrzajStavke(33, "sifVU",
						1, rw.sifOrgJed.getQuotedFormattedForInsert(), null);
				ubaciSadrzajStavke(33, "nazVU",
						1, rw.nazOrgJed.getQuotedFormattedForInsert(), 1);
				ubaciSadrzajStavke(33,
						"sifVUUpisnik", 1,
						rw.sifUpisnikVU.getQuotedFormattedForInsert(), 1);

				// dodavanje podatka o nazivu sjedišta visokog učilišta
				nazNaseljeSjedisteVU = new CharField();
				jedIdNaseljeSjedisteVU = new CharField();

				wfieldsSjediste = new WrapperField[] {
					nazNaseljeSjedisteVU, jedIdNaseljeSjedisteVU
				};
				DbStatement.executeSelectIntoAndRelease(
						"SELECT nazMjesto.nazMjesto, mjesto.jedIdNaselje "
						+ "FROM orgJed, OUTER mjesto, OUTER nazMjesto "
						+ "WHERE orgJed.oznDrzava = mjesto.oznDrzava "
						+ "AND orgJed.postOzn = mjesto.postOzn "
						+ "AND orgJed.oznDrzava = nazMjesto.oznDrzava "
						+ "AND orgJed.postOzn = nazMjesto.postOzn "
						+ "AND nazMjesto.oznJezik = "
						+ oznJezik.getQuotedFormatted()
						+ " AND nazMjesto.oznPadez = 'no' AND orgJed.sifOrgJed = "
						+ rw.sifOrgJed.getQuotedFormatted(), wfieldsSjediste);
				// provjera cjelovitosti podatka
				if (jedIdNaseljeSjedisteVU.isNull()) {
					throw new CustomException("<html>Za sjedište visokog učilišta "
							+ "nije evidentiran jedinstveni id naselja! </html>");
				}
				if (nazNaseljeSjedisteVU.isNull()) {
					throw new CustomException(
							"<html>Za visoko učilište nedostaje naziv sjedišta <br>"
									+ "na jeziku <b>" + oznJezik.getFormatted()
									+ "</b>!</html>"
							);
				}

				ubaciSadrzajStavke(33,
						"jedIdNaseljeSjedisteVU", 1,
						jedIdNaseljeSjedisteVU.getQuotedFormattedForInsert(), 1);
				ubaciSadrzajStavke(33,
						"nazNaseljeSjedisteVU", 1,
						nazNaseljeSjedisteVU.getQuotedFormattedForInsert(), 1);

				DataSourceServices.appendChildFromWrapperField(zagOrgJed,
						nazNaseljeSjedisteVU, "sjediste", xmlData);
			}

			// Applies to every row that passed the skip test, whichever branch it took. A missing
			// name is logged for translation, keyed by the unit code.
			if (rw.nazOrgJed.isNull()) {
				String[] keyColumnValues = { rw.sifOrgJed.getFormatted() };
				DataSourceServices.NotDescribedValue notDescribedValue =
					new DataSourceServices.NotDescribedValue("orgJed",
							"nazOrgJed", "nazOrgJed", "no", new String[] {
								"sifOrgJed"
					}, keyColumnValues);

				DataSourceServices.appendNotDescribedValueElement(
						tablesHashMap, columnsHashMap, padezHashMap, xmlError,
						notDescribedValue, notDescribedValuesHashMap);
			}
		}
		return zagOrgJed;
	}

	/**
	 * Builds one izvodjac child per performing institution returned for the student, after
	 * checking that each required name exists. Item sequence numbers run 1, 2, … in row order.
	 */
	private Element getIzvodjaciElement() throws SQLException, CustomException {
		Element izvodjaciElement;
		Element izvodjacElement;
		DbCursor dbcIzv;
		IntegerField sifOrgJed, sifOrgJedUpisnik, sifNadOrgJed,
				sifNadOrgJedUpisnik;
		SmallintField sifVrOrgJed;
		CharField nazMjestoOrgJed, nazOrgJedNominativ, nazOrgJedLokativ;
		CharField nazNadOrgJedNominativ, nazNadOrgJedLokativ;

		izvodjaciElement = xmlData.createElement("izvodjaci");

		// Each bound field is set null first. A column the procedure leaves empty then reads as
		// null in the checks below, rather than as a value from an earlier fetch.
		sifOrgJed = new IntegerField();
		sifOrgJed.setNull();
		sifOrgJedUpisnik = new IntegerField();
		sifOrgJedUpisnik.setNull();
		sifVrOrgJed = new SmallintField();
		sifVrOrgJed.setNull();
		nazMjestoOrgJed = new CharField();
		nazMjestoOrgJed.setNull();
		nazOrgJedNominativ = new CharField();
		nazOrgJedNominativ.setNull();
		nazOrgJedLokativ = new CharField();
		nazOrgJedLokativ.setNull();
		sifNadOrgJed = new IntegerField();
		sifNadOrgJed.setNull();
		sifNadOrgJedUpisnik = new IntegerField();
		sifNadOrgJedUpisnik.setNull();
		nazNadOrgJedNominativ = new CharField();
		nazNadOrgJedNominativ.setNull();
		nazNadOrgJedLokativ = new CharField();
		nazNadOrgJedLokativ.setNull();

		int rbr = 0;
		dbcIzv = new DbCursor();
		// The literal 'lo' requests the locative case for the second name columns. Only the
		// Croatian output requires those to be present.
		dbcIzv.openAndRelease("EXECUTE PROCEDURE getIzvodjaciEZavDokum ("
				+ JMBAG.getQuotedFormatted() + ", " + sifVU.getQuotedFormatted()
				+ ", " + paralelniStudij.getQuotedFormatted() + ", "
				+ oznJezik.getQuotedFormatted() + ", " + "'lo'" + ")",
				new WrapperField[] { sifOrgJed, sifOrgJedUpisnik, sifVrOrgJed,
				nazMjestoOrgJed, nazOrgJedNominativ, nazOrgJedLokativ,
				sifNadOrgJed, sifNadOrgJedUpisnik, nazNadOrgJedNominativ,
				nazNadOrgJedLokativ });
		// dohvat i provjera polja
		if (dbcIzv.getRowCount() == 0) {
			// A study without performers cannot be certified, so this aborts before any row is
			// read.
			throw new CustomException(
					"<html>Za završni/e element/e studentovog "
							+ "studija <br>(JMBAG <b>" + JMBAG.getFormatted()
							+ "</b>, VU <b>" + sifVU.getFormatted()
							+ "</b>, paralelni studij <b>"
							+ paralelniStudij.getFormatted()
							+ "</b>)<br>nisu evidentirani izvođači studija!</html>"
					);
		}
		while (dbcIzv.fetchNext()) {
			if (nazOrgJedNominativ.isNull()) {
				throw new CustomException(
						"<html>Za izvođača studija (ustanovu sa šifrom <b>"
								+ sifOrgJed.getFormatted()
								+ "</b>) <br>"
								+ "nedostaje naziv ustanove na jeziku <b>"
								+ oznJezik.getFormatted()
								+ "</b>!</html>"
						);
			}
			// Locative names are mandatory only for "hr" output. Other languages may leave them
			// null, and null locatives are still appended as children below.
			if (oznJezik.getString().equals("hr")) {
				if (nazOrgJedLokativ.isNull()) {
					throw new CustomException(
							"<html>Za izvođača studija (ustanovu sa šifrom <b>"
									+ sifOrgJed.getFormatted()
									+ "</b>) <br>"
									+ "nedostaje naziv ustanove u lokativu "
									+ "na jeziku <b>" + oznJezik.getFormatted()
									+ "</b>!</html>"
							);
				}
			}
			if (nazMjestoOrgJed.isNull()) {
				throw new CustomException(
						"<html>Za izvođača studija (ustanovu sa šifrom <b>"
								+ sifOrgJed.getFormatted()
								+ "</b>) <br>"
								+ "nedostaje naziv sjedišta na jeziku <b>"
								+ oznJezik.getFormatted()
								+ "</b>!</html>"
						);
			}
			// Checks on the superior unit apply only when the performer has one, so a performer
			// without a parent needs no university names.
			if (!sifNadOrgJed.isNull()) {
				if (nazNadOrgJedNominativ.isNull()) {
					throw new CustomException(
							"<html>Za izvođača studija (ustanovu sa šifrom <b>"
									+ sifOrgJed.getFormatted()
									+ "</b>) <br>"
									+ "nedostaje naziv nadređene ustanove (šifra <b>"
									+ sifNadOrgJed.getFormatted()
									+ "</b>) na jeziku <b>"
									+ oznJezik.getFormatted() + "</b>!</html>"
							);
				}
				if (oznJezik.getString().equals("hr")) {
					if (nazNadOrgJedLokativ.isNull()) {
						throw new CustomException(
								"<html>Za izvođača studija (ustanovu sa šifrom <b>"
										+ sifOrgJed.getFormatted()
										+ "</b>) <br>"
										+ "nedostaje naziv nadređene ustanove (šifra <b>"
										+ sifNadOrgJed.getFormatted()
										+ "</b>) u lokativu na jeziku <b>"
										+ oznJezik.getFormatted() + "</b>!</html>"
								);
					}
				}
			}

			izvodjacElement = xmlData.createElement("izvodjac");
			izvodjaciElement.appendChild(izvodjacElement);
			// rbr serves as both sequence and parent of this performer's items. For the second
			// row, sifVUIzvodjacStudija is written with sequence 2 and no parent, and
			// nazVUIzvodjacStudija with sequence 2 and parent 2.
			rbr++;

			ubaciSadrzajStavke(33,
					"sifVUIzvodjacStudija", rbr,
					sifOrgJed.getQuotedFormattedForInsert(), null);

			// The registry code is optional for performers, unlike the header institution, so its
			// item is simply left out when it is missing.
			if (!sifOrgJedUpisnik.isNull()) {
				ubaciSadrzajStavke(33,
						"sifVUUpisnikIzvodjacStudija", rbr,
						sifOrgJedUpisnik.getQuotedFormattedForInsert(), rbr);
			}
			ubaciSadrzajStavke(33,
					"nazVUIzvodjacStudija", rbr,
					nazOrgJedNominativ.getQuotedFormattedForInsert(), rbr);

			// University children precede the institution's own nazVU, nazVULokativ and sjediste
			// children inside izvodjac.
			if (!sifNadOrgJed.isNull()) {
				DataSourceServices.appendChildFromWrapperField(
						izvodjacElement, nazNadOrgJedNominativ,
						"nazSveuciliste", xmlData);
				DataSourceServices.appendChildFromWrapperField(
						izvodjacElement, nazNadOrgJedLokativ,
						"nazSveucilisteLokativ", xmlData);

				ubaciSadrzajStavke(33,
						"sifSveucilisteIzvodjacStudija", rbr,
						sifNadOrgJed.getQuotedFormattedForInsert(), rbr);
				if (!sifNadOrgJedUpisnik.isNull()) {
					ubaciSadrzajStavke(33,
							"sifSveucilisteUpisnikIzvodjacStudija", rbr,
							sifNadOrgJedUpisnik.getQuotedFormattedForInsert(), rbr);
				}
				ubaciSadrzajStavke(33,
						"nazSveucilisteIzvodjacStudija", rbr,
						nazNadOrgJedNominativ.getQuotedFormattedForInsert(), rbr);
			}
			DataSourceServices.appendChildFromWrapperField(izvodjacElement,
					nazOrgJedNominativ, "nazVU", xmlData);
			DataSourceServices.appendChildFromWrapperField(izvodjacElement,
					nazOrgJedLokativ, "nazVULokativ", xmlData);
			DataSourceServices.appendChildFromWrapperField(izvodjacElement,
					nazMjestoOrgJed, "sjediste", xmlData);

			ubaciSadrzajStavke(33,
					"nazSjedisteVUIzvodjacStudija", rbr,
					nazMjestoOrgJed.getQuotedFormattedForInsert(), rbr);
		}
		return izvodjaciElement;
	}





  /**
   * Reads the student's identity and birthplace in one query, appends them as children and records
   * matching items. Missing place or country names are logged for translation instead of aborting.
   */
  private Element getStudentElement() throws SQLException, CustomException {
    CharField imeStud = new CharField();
    CharField prezStud = new CharField();
    CharField oib = new CharField();
    DateField datRodStud = new DateField();
    CharField postOznRodj = new CharField();
    CharField mjestoRodStud = new CharField();
    CharField jedIdNaseljeRod = new CharField();
    CharField mjestoRodStudLokativ = new CharField();
    CharField oznDrzavaRodj = new CharField();
    CharField drzavaRodStud = new CharField();
    // oznSpol here is the instance field, so this query also fixes the gender that the
    // qualification procedures receive later.
    WrapperField[] wfields = new WrapperField []  {imeStud, prezStud, oib, oznSpol, datRodStud, postOznRodj, mjestoRodStud, mjestoRodStudLokativ, jedIdNaseljeRod, oznDrzavaRodj, drzavaRodStud};
    // Two OUTER aliases of nazMjesto give the birthplace in the nominative ('no') and the locative
    // ('lo'). OUTER keeps the student row when a name row is missing, and that name is then null.
    DbStatement.executeSelectIntoAndRelease("SELECT stud.imeStud, stud.prezStud, stud.OIB, stud.spol, stud.datRodj, stud.postOznRodj, nazMjesto.nazMjesto, nazMjestoLokativ.nazMjesto, mjesto.jedIdNaselje, stud.oznDrzavaRodj, nazDrzava.nazDrzava FROM stud   , OUTER mjesto   , OUTER nazDrzava   , OUTER nazMjesto   , OUTER nazMjesto nazMjestoLokativ WHERE stud.oznDrzavaRodj = nazDrzava.oznDrzava  AND stud.postOznRodj = nazMjesto.postOzn  AND stud.oznDrzavaRodj = nazMjesto.oznDrzava  AND stud.postOznRodj = mjesto.postOzn  AND stud.oznDrzavaRodj = mjesto.oznDrzava  AND stud.postOznRodj = nazMjestoLokativ.postOzn  AND stud.oznDrzavaRodj = nazMjestoLokativ.oznDrzava  AND stud.JMBAG =" + JMBAG.getQuotedFormatted() + "  AND nazDrzava.oznJezik = " + oznJezik.getQuotedFormatted() + "  AND nazMjesto.oznJezik = " + oznJezik.getQuotedFormatted() + "  AND nazMjesto.oznPadez = 'no'  AND nazMjestoLokativ.oznJezik = " + oznJezik.getQuotedFormatted() + "  AND nazMjestoLokativ.oznPadez = 'lo'", wfields);
    Element stud = xmlData.createElement("student");
    // The postal code of the birthplace is the key for every place lookup. Without it the student
    // is rejected, while other gaps are only logged.
    if (postOznRodj.isNull()) throw new CustomException("<html>Studentu s JMBAGom <b>" + JMBAG.getFormatted() + "</b> <br>nije evidentirano mjesto rođenja!</html>");
    DataSourceServices.appendChildFromWrapperField(stud, prezStud, "prezStud", xmlData);
    ubaciSadrzajStavke(33, "prezStud", 1, prezStud.getQuotedFormattedForInsert(), 1);
    DataSourceServices.appendChildFromWrapperField(stud, imeStud, "imeStud", xmlData);
    ubaciSadrzajStavke(33, "imeStud", 1, imeStud.getQuotedFormattedForInsert(), 1);
    DataSourceServices.appendChildFromWrapperField(stud, oznSpol, "spol", xmlData);
    ubaciSadrzajStavke(33, "spol", 1, oznSpol.getQuotedFormattedForInsert(), 1);

    // Croatian date descriptions use the genitive case, other languages the nominative
    String oznPadez = oznJezik.getString().equals("hr") ? "ge" : "no";
    // Croatian output gets the genitive month name, and other languages the nominative. The birth
    // date is printed as text, while its item stores the raw date literal.
    String finalDatDugiOpis = getDugiOpisDatuma(datRodStud, oznJezik.getString(), oznPadez);
    // The output language is also recorded as an item of its own, once per supplement.
    ubaciSadrzajStavke(33, "jezikDokum", 1, oznJezik.getQuotedFormattedForInsert(), null);

    CharField dugiOpisDatuma = new CharField();
    dugiOpisDatuma.setValue(finalDatDugiOpis);
    DataSourceServices.appendChildFromWrapperField(stud, dugiOpisDatuma, "datRodStud", xmlData);
    ubaciSadrzajStavke(33, "datRodStud", 1, datRodStud.getQuotedFormattedForInsert(), 1);
    DataSourceServices.appendChildFromWrapperField(stud, mjestoRodStud, "mjestoRodStud", xmlData);
    ubaciSadrzajStavke(33, "nazMjestoRodStud", 1, mjestoRodStud.getQuotedFormattedForInsert(), 1);
    // The settlement identifier item is written only when the mjesto row exists. There is no XML
    // child for it.
    if (!jedIdNaseljeRod.isNull())
      ubaciSadrzajStavke(33, "jedIdNaseljeMjestoRodStud", 1, jedIdNaseljeRod.getQuotedFormattedForInsert(), 1);
    // The locative birthplace goes into the XML only and has no item counterpart.
    DataSourceServices.appendChildFromWrapperField(stud, mjestoRodStudLokativ, "mjestoRodStudLokativ", xmlData);
    DataSourceServices.appendChildFromWrapperField(stud, drzavaRodStud, "drzavaRodStud", xmlData);
    ubaciSadrzajStavke(33, "oznDrzavaRodStud", 1, oznDrzavaRodj.getQuotedFormattedForInsert(), 1);
    ubaciSadrzajStavke(33, "nazDrzavaRodStud", 1, drzavaRodStud.getQuotedFormattedForInsert(), 1);

    DataSourceServices.appendChildFromWrapperField(stud, JMBAG, "JMBAG", xmlData);
    DataSourceServices.appendChildFromWrapperField(stud, oib, "OIB", xmlData);
    ubaciSadrzajStavke(33, "OIB", 1, oib.getQuotedFormattedForInsert(), 1);

    // Logs the missing nominative place name keyed by postal code. The mjestoRodStud child above
    // was already appended from the null field.
    if (mjestoRodStud.isNull()) {
      String[] keyColumnValues = new String[1];
      keyColumnValues[0] = postOznRodj.getFormatted();
      DataSourceServices.NotDescribedValue notDescribedValue = new DataSourceServices.NotDescribedValue(
      "mjesto",
      "nazMjesto",
      "nazMjesto",
      "no",
      new String[]{"postOzn"},
      keyColumnValues
      );
      DataSourceServices.appendNotDescribedValueElement(tablesHashMap, columnsHashMap, padezHashMap, xmlError, notDescribedValue, notDescribedValuesHashMap); 
    }
    // Same handling for the country name, keyed by the country code of birth.
    if (drzavaRodStud.isNull()) {
      String[] keyColumnValues = new String[1];
      keyColumnValues[0] = oznDrzavaRodj.getFormatted();
      DataSourceServices.NotDescribedValue notDescribedValue = new DataSourceServices.NotDescribedValue(
      "drzava",
      "nazDrzava",
      "nazDrzava",
      "no",
      new String[]{"oznDrzava"},
      keyColumnValues
      );
      DataSourceServices.appendNotDescribedValueElement(tablesHashMap, columnsHashMap, padezHashMap, xmlError, notDescribedValue, notDescribedValuesHashMap); 
    }

    return stud;
  }

  /**
   * Builds the transcript of courses that count toward the qualification (flag 'D'). Each course
   * row becomes an ocjena child with a running number, hours, per-type load, ECTS, date, grade and
   * name, and matching items are recorded.
   */
  private Element getPrijepisOcjenaElement() throws SQLException, CustomException {
    PrijepisOcjenaSupplementWrapper rw = new PrijepisOcjenaSupplementWrapper();
    // English output prints dates as dd/MM/yy, and every other language as d.M.yyyy. with a
    // trailing dot.
    if (oznJezik.getString().equals("en")) rw.datumIspit.setFormat("dd/MM/yy");
    else rw.datumIspit.setFormat("d.M.yyyy.");
    IntegerField satiUkupno = new IntegerField();
    // The total-hours field gets a plain integer format with no grouping separator.
    satiUkupno.setFormat("###0");
    SmallintField rbrOrgJedIzv = new SmallintField();
    CharField komentarPred = new CharField();

    DbCursor dbc = new DbCursor();
    // The final 'D' selects the courses that count toward the qualification.
    // getPrijepisOcjenaNeUlazeUStjecanjeNazivaElement calls the same procedure with 'N'.
    dbc.openAndRelease(
      "EXECUTE PROCEDURE prijepisOcjenaSupp("
        + JMBAG.getQuotedFormatted() + "," 
        + sifVU.getQuotedFormatted() + ","
        + paralelniStudij.getQuotedFormatted() + ",'D' )",
      new WrapperField[] {rw.sifPred, rw.nazPred, rw.kratPred, rw.satiUkupno1, rw.satiUkupno2, rw.ectsBod, rw.datumIspit, rw.kratOcjena, rw.nazOcjena, rw.ulaziProsjek, rw.polazeSe, rw.sifOrgJedIzv, rw.rbrElUstNastSlusa});

    Element prijepisOcjena = xmlData.createElement("prijepisOcjena");
    int rbrOcjena = 0;
    while (dbc.fetchNext()) {
      Element ocjena = xmlData.createElement("ocjena");
      prijepisOcjena.appendChild(ocjena);
      // The number starts at 1 and follows cursor order; every item of this course uses it as
      // sequence and parent.
      rbrOcjena++;
      Integer rbrOcjenaInteger = new Integer(rbrOcjena);
      Element rbrOcjenaElement = xmlData.createElement("rbrOcjena");
      rbrOcjenaElement.appendChild(xmlData.createTextNode(rbrOcjenaInteger.toString()));
      ocjena.appendChild(rbrOcjenaElement);
      DataSourceServices.appendChildFromWrapperField(ocjena, rw.sifPred, xmlData);
      ubaciSadrzajStavke(33, "sifPred", rbrOcjena, rw.sifPred.getQuotedFormattedForInsert(), null);

      // The two hour columns are summed. Example: 30 and 15 give 45, written as satiUkupno and
      // item ukBrojSati. 0 and 0 give a satiUkupno of "-" plus a satiUkupnoNula child and item
      // holding 0.
      satiUkupno.setValue(rw.satiUkupno1.getIntValue() + rw.satiUkupno2.getIntValue());
      if (!satiUkupno.isNull() && satiUkupno.getIntValue() == 0) {
        Element satiUkupnoElement = xmlData.createElement("satiUkupno");
        satiUkupnoElement.appendChild(xmlData.createTextNode("-"));
        ocjena.appendChild(satiUkupnoElement); 
        DataSourceServices.appendChildFromWrapperField(ocjena, satiUkupno, "satiUkupnoNula", xmlData);
        ubaciSadrzajStavke(33, "satiUkupnoNula", rbrOcjena, satiUkupno.getQuotedFormattedForInsert(), rbrOcjena);
      }
      else {
        DataSourceServices.appendChildFromWrapperField(ocjena, satiUkupno, "satiUkupno", xmlData);
        ubaciSadrzajStavke(33, "ukBrojSati", rbrOcjena, satiUkupno.getQuotedFormattedForInsert(), rbrOcjena);
      }

      // The per-type load breakdown for the course is nested inside this ocjena.
      Element opterecenjaPredPoVrstamaNastaveElement = getOpterecenjaPredPoVrstamaNastaveElement(rw.sifPred);
      ocjena.appendChild(opterecenjaPredPoVrstamaNastaveElement);
      DataSourceServices.appendChildFromWrapperField(ocjena, rw.ectsBod, xmlData);
      ubaciSadrzajStavke(33, "ECTSPred", rbrOcjena, rw.ectsBod.getQuotedFormattedForInsert(), rbrOcjena);
      DataSourceServices.appendChildFromWrapperField(ocjena, rw.datumIspit, xmlData);
      // The exam date item is skipped when there is no date, while the XML child is appended
      // regardless.
      if (!rw.datumIspit.isNull())
        ubaciSadrzajStavke(33, "datumIspit", rbrOcjena, rw.datumIspit.getQuotedFormattedForInsert(), rbrOcjena);

      // Normalises the grade. A blank grade or "P" becomes "+", and so does any grade of a row
      // whose polazeSe is "N". Example: "5" with polazeSe "D" stays "5".
      if (rw.kratOcjena.getString().trim().length() == 0 || rw.kratOcjena.getString().trim().equals("P")) {
        rw.kratOcjena.setString("+");
      }
      else if (rw.polazeSe.getString().equals("N")) {
        rw.kratOcjena.setString("+");
      }
      DataSourceServices.appendChildFromWrapperField(ocjena, rw.kratOcjena, xmlData);
      ubaciSadrzajStavke(33, "ocjenaPred", rbrOcjena, rw.kratOcjena.getQuotedFormattedForInsert(), rbrOcjena);

      DataSourceServices.appendChildFromWrapperField(ocjena, rw.nazPred, xmlData);
      ubaciSadrzajStavke(33, "nazPred", rbrOcjena, rw.nazPred.getQuotedFormattedForInsert(), rbrOcjena);
      // A course without a name in the output language is logged for translation, keyed by course
      // code. The child and the item were already written from the null name.
      if (rw.nazPred.isNull()) {
        String[] keyColumnValues = new String[1];
        keyColumnValues[0] = rw.sifPred.getFormatted();
        DataSourceServices.NotDescribedValue notDescribedValue = new DataSourceServices.NotDescribedValue(
        "pred",
        "nazPred",
        "nazPred",
        "no",
        new String[]{"sifPred"},
        keyColumnValues
        );
        DataSourceServices.appendNotDescribedValueElement(tablesHashMap, columnsHashMap, padezHashMap, xmlError, notDescribedValue, notDescribedValuesHashMap);
      } 

      DataSourceServices.appendChildFromWrapperField(ocjena, rw.kratPred, "kratPred", xmlData);
      DataSourceServices.appendChildFromWrapperField(ocjena, rw.rbrElUstNastSlusa, "semestarSlusanjaPred", xmlData);

      DbCursor dbc2 = new DbCursor();
      // Courses taken at another institution get a rank and an optional comment from
      // izvanMatVUSupplement; courses from the home institution get rank 0.
      if (!rw.sifOrgJedIzv.getInteger().equals(sifVU.getInteger())) {
        dbc2.openAndRelease("EXECUTE PROCEDURE izvanMatVUSupplement(" + JMBAG.getQuotedFormatted() + "," + sifVU.getQuotedFormatted() + "," + paralelniStudij.getQuotedFormatted() + "," + rw.sifPred.getQuotedFormatted() + "," + oznJezik.getQuotedFormatted() + ")", new WrapperField[] {rbrOrgJedIzv, komentarPred});
        // Only the first returned row is read. The comment child is added only when its formatted
        // text is non-empty.
        dbc2.fetchFirst();
        if (!komentarPred.getFormatted().equals("")) {
          DataSourceServices.appendChildFromWrapperField(ocjena, komentarPred, "komentarPred", xmlData);
        }
        DataSourceServices.appendChildFromWrapperField(ocjena, rbrOrgJedIzv, "rbrOrgJedIzv", xmlData);
      }
      else {
        // The constant 0 marks a course taught by the home institution itself.
        Element rbrOrgJedIzvElement = xmlData.createElement("rbrOrgJedIzv");
        Integer rbrOrgJedIzvInteger = new Integer(0);
        rbrOrgJedIzvElement.appendChild(xmlData.createTextNode(rbrOrgJedIzvInteger.toString()));
        ocjena.appendChild(rbrOrgJedIzvElement);
      }
    }
    return  prijepisOcjena;
  }

  /**
   * Returns the load of one course per teaching type for this institution. Each row becomes a
   * child with the type code, its language abbreviation and name, and the hours.
   */
  private Element getOpterecenjaPredPoVrstamaNastaveElement(IntegerField sifPred) throws SQLException, CustomException {
    OptPredVrNastSupplementWrapper opvnsrw = new OptPredVrNastSupplementWrapper();

    Element opterecenjaPredPoVrstamaNastaveElement = xmlData.createElement("opterecenjaPredPoVrstamaNastave");
    DbCursor dbc = new DbCursor();
    dbc.openAndRelease("EXECUTE PROCEDURE getOptPredVrNastSupp(" + sifPred.getQuotedFormatted() + ", " + sifVU.getQuotedFormatted() + ")", new WrapperField[] {opvnsrw.sifPred, opvnsrw.oznVrNast, opvnsrw.oznVrNastJezik, opvnsrw.nazVrNastJezik, opvnsrw.satiVrNast});
    while (dbc.fetchNext()) {
      Element opterecenjePredPoVrstiNastaveElement = xmlData.createElement("opterecenjePredPoVrstiNastave");
      DataSourceServices.appendChildFromWrapperField(opterecenjePredPoVrstiNastaveElement, opvnsrw.oznVrNast, "oznakaVrsteNastave", xmlData);
      DataSourceServices.appendChildFromWrapperField(opterecenjePredPoVrstiNastaveElement, opvnsrw.oznVrNastJezik, "oznakaVrsteNastaveNaJeziku", xmlData);
      // A missing language abbreviation of a teaching type is logged for translation with column
      // oznVrNastML, keyed by the type code.
      if (opvnsrw.oznVrNastJezik.isNull()) {
        String[] keyColumnValues = new String[1];
        keyColumnValues[0] = opvnsrw.oznVrNast.getFormatted();
        DataSourceServices.NotDescribedValue notDescribedValue = new DataSourceServices.NotDescribedValue(
        "vrNast",
        "nazVrNast",
        "oznVrNastML",
        "no",
        new String[]{"oznVrNast"},
        keyColumnValues
        );
        DataSourceServices.appendNotDescribedValueElement(tablesHashMap, columnsHashMap, padezHashMap, xmlError, notDescribedValue, notDescribedValuesHashMap);
      }
      DataSourceServices.appendChildFromWrapperField(opterecenjePredPoVrstiNastaveElement, opvnsrw.nazVrNastJezik, "nazivVrsteNastaveNaJeziku", xmlData);
      // A missing type name is logged separately. One type can therefore produce two log entries.
      if (opvnsrw.nazVrNastJezik.isNull()) {
        String[] keyColumnValues = new String[1];
        keyColumnValues[0] = opvnsrw.oznVrNast.getFormatted();
        DataSourceServices.NotDescribedValue notDescribedValue = new DataSourceServices.NotDescribedValue(
        "vrNast",
        "nazVrNast",
        "nazVrNast",
        "no",
        new String[]{"oznVrNast"},
        keyColumnValues
        );
        DataSourceServices.appendNotDescribedValueElement(tablesHashMap, columnsHashMap, padezHashMap, xmlError, notDescribedValue, notDescribedValuesHashMap);
      }
      // Zero hours print as "-" and keep the number in satiVrsteNastaveNula. Null hours fall to
      // the else branch, so the hours child is appended from the null field.
      if (!opvnsrw.satiVrNast.isNull() && opvnsrw.satiVrNast.getIntValue() == 0) {
        Element satiVrNastElement = xmlData.createElement("satiVrsteNastave");
        satiVrNastElement.appendChild(xmlData.createTextNode("-"));
        opterecenjePredPoVrstiNastaveElement.appendChild(satiVrNastElement); 
        DataSourceServices.appendChildFromWrapperField(opterecenjePredPoVrstiNastaveElement, opvnsrw.satiVrNast, "satiVrsteNastaveNula",xmlData);
      }
      else DataSourceServices.appendChildFromWrapperField(opterecenjePredPoVrstiNastaveElement, opvnsrw.satiVrNast, "satiVrsteNastave", xmlData);
      opterecenjaPredPoVrstamaNastaveElement.appendChild(opterecenjePredPoVrstiNastaveElement);
    }
    return opterecenjaPredPoVrstamaNastaveElement;
  }


	/** JMBAG studenta (obavezan) */

	/** Šifra VU (obavezno) */

	/** Oznaka jezika ispisa */

	/** Paralelni studij */

	/** XML element korijenskog čvora hijerarhije XML elemenata s neprikazanim vrijednostima kodova u normaliziranoj verziji baze podataka */

	/** XML element korijenskog čvora hijerarhije XML elemenata podacima deklaracije */
	
	/** HashMap s podacima o neprikazanim vrijednostima kodova u normaliziranoj verziji baze podataka */
	
	/** HashMap s podacima o tablicama */

	/** HashMap s podacima o kolonama */

	/** HashMap s podacima o padežima */

	/**
	 * Prijepis ocjena iz Supplementa,
	 * nazivi predmeta, ispita i
	 * ocjena koji se ne ulaze u stjecanja naziva
	 * 
	 * @return	rezultantni XML objekt
	 */	
	private Element getPrijepisOcjenaNeUlazeUStjecanjeNazivaElement() throws SQLException, CustomException {
		// inicijalizacije
		PrijepisOcjenaSupplementWrapper rw = new PrijepisOcjenaSupplementWrapper();
		// Same row handling as getPrijepisOcjenaElement, but it writes XML only: no content items
		// are recorded, apart from the missing-name log entries.
		if (this.oznJezik.getString().equals("en")) {
			rw.datumIspit.setFormat("dd/MM/yy");
		} else {
			rw.datumIspit.setFormat("d.M.yyyy.");
		}
		IntegerField satiUkupno = new IntegerField();
		satiUkupno.setFormat("###0");

		SmallintField rbrOrgJedIzv 		= new SmallintField();		// rednib broj izvršne org. jedinice
		CharField komentarPred 		= new CharField();		// komentar predmeta
		
		// <prijepisOcjenaNeUlazeUStjecanjeNaziva>
		DbCursor dbc = new DbCursor();
		// The final 'N' asks the procedure for the courses that do not count toward the
		// qualification.
		dbc.openAndRelease(
			// izvođenje prijepisa ocjena iz Supplementa
			"EXECUTE PROCEDURE prijepisOcjenaSupp("
				// JMBAG studenta (obavezan)
				+ JMBAG.getQuotedFormatted()
				+ ","
				// šifra VU (obavezno)
				+ this.sifVU.getQuotedFormatted()
				+ ","
				// paralelni studij (obavezan)
				+ this.paralelniStudij.getQuotedFormatted()
				+ ","
				// da li ulazi u stjecanje naziva (obavezno)
				+ "'N'"
				+ " )",

			// WrapperFields
			new WrapperField[] {
				rw.sifPred,		// šifra predmeta
				rw.nazPred,		// naziv predmeta
				rw.kratPred,	// kratica naziva predmeta
				rw.satiUkupno1,	// ukupno sati - prvi
				rw.satiUkupno2,	// ukupno sati - drugi
				rw.ectsBod,		// broj ECTS bodova
				rw.datumIspit,	// datum polaganja ispita
				rw.kratOcjena,	// kratica naziva ocjene
				rw.nazOcjena,	// naziv ocjene
				rw.ulaziProsjek,	// ulazi li u prosjek
				rw.polazeSe,	// polazi se
				rw.sifOrgJedIzv,	// šifra org. jedinice izvođenja
				rw.rbrElUstNastSlusa	// rbr. el. ustroja nastave u kojem je slušao predmet
			}
		);
		Element prijepisOcjena = xmlData.createElement("prijepisOcjenaNeUlazeUStjecanjeNaziva");
		int rbrOcjena = 0;
		// The running number restarts at 1 for this list, independently of the main transcript.
		while(dbc.fetchNext()) {
			// <ocjena>
			Element ocjena = xmlData.createElement("ocjena");
			prijepisOcjena.appendChild(ocjena);

			// <rbrOcjena>
			rbrOcjena = rbrOcjena + 1;
			Integer rbrOcjenaInteger = new Integer(rbrOcjena);
			Element rbrOcjenaElement = xmlData.createElement("rbrOcjena");
			rbrOcjenaElement.appendChild( 
				xmlData.createTextNode( 
					rbrOcjenaInteger.toString()
				) 
			);
			ocjena.appendChild(rbrOcjenaElement);

			// <sifPred> - izvezi
			DataSourceServices.appendChildFromWrapperField(ocjena, rw.sifPred, xmlData);

			
			// <satiUkupno> - zbrajanje sati - prvi i drugi zbrajamo u jedno polje
			satiUkupno.setValue(rw.satiUkupno1.getIntValue() + rw.satiUkupno2.getIntValue());
			
			// - ako je 0 onda stavi da se zamijeni sa -
			if(!satiUkupno.isNull() && (satiUkupno.getIntValue() == 0)) {
				
				// <satiUkupno>
				Element satiUkupnoElement = xmlData.createElement("satiUkupno");
				// The same zero-hours rule as the main transcript: "-" is shown and the 0 is kept
				// in satiUkupnoNula.
				satiUkupnoElement.appendChild( 
					xmlData.createTextNode( 
						"-"
					) 
				);
				ocjena.appendChild(satiUkupnoElement);
				
				// <satiUkupnoNula> - izvoz
				DataSourceServices.appendChildFromWrapperField(ocjena,
					satiUkupno,
					"satiUkupnoNula", xmlData
				);				

			}
			else {
				
				// <satiUkupno> - izvoz
				DataSourceServices.appendChildFromWrapperField(ocjena,
					satiUkupno,
					"satiUkupno", xmlData
				);
				
			}
				
			// <opterecenjaPredPoVrstamaNastave> - izvezi
			Element opterecenjaPredPoVrstamaNastaveElement =
				getOpterecenjaPredPoVrstamaNastaveElement(rw.sifPred);
			ocjena.appendChild(opterecenjaPredPoVrstamaNastaveElement);

			// <ectsBod> - izvezi
			DataSourceServices.appendChildFromWrapperField(ocjena, rw.ectsBod, xmlData);

			// <datumIspit> - izvezi
			DataSourceServices.appendChildFromWrapperField(ocjena, rw.datumIspit, xmlData);

			// <kratOcjena>
			if (rw.kratOcjena.getString().trim().length() == 0|| rw.kratOcjena.getString().trim().equals("P")) {
				// The same grade normalisation as the main transcript, so a blank grade, "P", or a
				// row with polazeSe "N" prints as "+".
				rw.kratOcjena.setString("+");
			}
			else if(rw.polazeSe.getString().equals("N")) {
				rw.kratOcjena.setString("+");
			}
			DataSourceServices.appendChildFromWrapperField(ocjena, rw.kratOcjena, xmlData);

			// <nazPred> - izvezi
			DataSourceServices.appendChildFromWrapperField(ocjena, rw.nazPred, xmlData);

			// ako nažPred = null, odnosno, nije opisano, za tablicu pred
			if (rw.nazPred.isNull()) {
				// popunjavanje podataka za popis neopisanih vrijednosti
				String[] keyColumnValues = new String[1];
				keyColumnValues[0] = rw.sifPred.getFormatted();
				DataSourceServices.NotDescribedValue notDescribedValue =
					new DataSourceServices.NotDescribedValue(
						"pred",
						"nazPred",
						"nazPred",
						"no",
						new String[] { "sifPred" },
						keyColumnValues
					);

				// ubaciti element
				DataSourceServices.appendNotDescribedValueElement(
					this.tablesHashMap,
					this.columnsHashMap,
					this.padezHashMap,
					xmlError,
					notDescribedValue,
					this.notDescribedValuesHashMap
				);
			} // if (rw.nazPred.isNull())

			// <kratPred>
			DataSourceServices.appendChildFromWrapperField(ocjena, rw.kratPred, "kratPred", xmlData);
			
			// <semestarSlusanjaPred>
			DataSourceServices.appendChildFromWrapperField(ocjena,
				rw.rbrElUstNastSlusa, "semestarSlusanjaPred", xmlData
			);
			
			//dohvat komentara na predmetu + sifra org jedinice izvodenja
			DbCursor dbc2 = new DbCursor();
			
			// Same test as in the main transcript: only courses from another institution trigger
			// izvanMatVUSupplement.
			if (!(rw.sifOrgJedIzv.getInteger().equals(this.sifVU.getInteger()))) { 
				dbc2.openAndRelease(
					// pozivanje procedure izvanMatVUSupplement
					"EXECUTE PROCEDURE izvanMatVUSupplement("
					+ this.JMBAG.getQuotedFormatted()
					+ ","
					+ this.sifVU.getQuotedFormatted()
					+ ","
					+ this.paralelniStudij.getQuotedFormatted()
					+ ","
					+ rw.sifPred.getQuotedFormatted()
					+ ","
					+ this.oznJezik.getQuotedFormatted()
					+ ")",
					new WrapperField[] { rbrOrgJedIzv, komentarPred }
				);
				dbc2.fetchFirst();
				//izvoz komentara
				if (!(komentarPred.getFormatted().equals(""))) {
					DataSourceServices.appendChildFromWrapperField(ocjena, komentarPred, "komentarPred", xmlData);
				}
				//izvoz sifre org. jedinice izvodenja
				DataSourceServices.appendChildFromWrapperField(ocjena, rbrOrgJedIzv, "rbrOrgJedIzv", xmlData);
			}
			else {
				//ako je predmet izveden na samom VU, onda je sifra org jedinice izvodenja 0
				Element rbrOrgJedIzvElement = xmlData.createElement("rbrOrgJedIzv");
				Integer rbrOrgJedIzvInteger = new Integer(0);
				rbrOrgJedIzvElement.appendChild( 
					xmlData.createTextNode(
						rbrOrgJedIzvInteger.toString()
					) 
				);
				ocjena.appendChild(rbrOrgJedIzvElement);
			}

		} // while(dbc.fetchNext())

		return prijepisOcjena;
	}

	/**
	 * Učitavanje prijepisa dodatnih ECTS bodova
	 * 
	 * @return	rezultantni XML objekt
	 */	
	private Element getPrijepisDodEctsBodovaElement() throws SQLException, CustomException {
		
		// inicijalizacije
		PrijepisDodEctsBodovaWrapper rw = new PrijepisDodEctsBodovaWrapper();
		// rbrOrgJedIzv and komentarPred are filled only by the second procedure. sifPred is
		// fetched there but never exported.
		SmallintField rbrOrgJedIzv 		= new SmallintField();		// rednib broj izvršne org. jedinice
		CharField komentarPred 		= new CharField();		// komentar predmeta
		SmallintField sifPred 		= new SmallintField();		// šifra predmeta izvan matičnog VU-a
		Integer rbrBod 				= new Integer(0);		// redni broj boda
		
		// <prijepisDodEctsBodova>
		DbCursor dbc = new DbCursor();
		// The first list holds the additional ECTS entries, exported with their own numbers from
		// rbrEcts.
		dbc.openAndRelease(
			// izvođenje prijepisa dodatnih ECTS bodova
			"EXECUTE PROCEDURE prijepisDodECTSBodova("
				// JMBAG studenta (obavezan)
				+ JMBAG.getQuotedFormatted()
				+ ","
				// šifra VU (obavezno)
				+ this.sifVU.getQuotedFormatted()
				+ ","
				// paralelni studij (obavezan)
				+ this.paralelniStudij.getQuotedFormatted()
				+ ")",

			// WrapperFields
			new WrapperField[] {
				rw.rbrEcts,		// redni broj dodatnog ECTS kredita
				rw.naziv,	// naziv dodatnog ECTS kredita
				rw.ectsBod,		// broj ECTS bodova
				rw.kratOcjena,	// kratica naziva ocjene
				rw.nazOcjena,	// naziv ocjene
				rw.ulaziProsjek	// ulazi li u prosjek
			}
		);
		// Rows from both procedures are appended as dodBod children of this one element.
		Element prijepisDodEctsBodova = xmlData.createElement("prijepisDodEctsBodova");
		while(dbc.fetchNext()) {

			// <dodBod>
			Element dodBod = xmlData.createElement("dodBod");
			prijepisDodEctsBodova.appendChild(dodBod);

			// <rbrEcts> - izvezi
			DataSourceServices.appendChildFromWrapperField(dodBod, rw.rbrEcts, xmlData);
			
			// <ectsBod> - izvezi
			DataSourceServices.appendChildFromWrapperField(dodBod, rw.ectsBod, xmlData);

			// <naziv> - izvezi
			DataSourceServices.appendChildFromWrapperField(dodBod, rw.naziv, xmlData);

			// <kratOcjena>
			DataSourceServices.appendChildFromWrapperField(dodBod, rw.kratOcjena, xmlData);
		} 

		
		// prijepis izvannastavnih aktivnosti (prijepisIzvanNastAktivSupp)
		dbc.openAndRelease(
			// izvođenje prijepisa izvan nastave iz Suplementa
			"EXECUTE PROCEDURE prijepisIzvanNastAktivSupp("
				// JMBAG studenta (obavezan)
				+ JMBAG.getQuotedFormatted()
				+ ","
				// šifra VU (obavezno)
				+ this.sifVU.getQuotedFormatted()
				+ ","
				// paralelni studij (obavezan)
				+ this.paralelniStudij.getQuotedFormatted()
				+ ","
				// oznaka jezika ispisa šifre
				+ this.oznJezik.getQuotedFormatted()
				+ ")",

			// WrapperFields
			new WrapperField[] {
				rw.rbrEcts, //rbrEcts (zbog kompatibilnosti)
				sifPred, // dobavlja sifru predmeta, ali se ne izvozi
				rw.naziv, 
				rw.ectsBod,
				rw.kratOcjena, 
				rw.nazOcjena, 
				rw.ulaziProsjek,
				rbrOrgJedIzv, //redni broj org jedinice u kojoj je predmet izveden
				komentarPred //komentar predmeta
			}
		);
		
		// Reads rw.rbrEcts as the first loop left it, before the new cursor is fetched, so the
		// extracurricular rows continue the numbering. Example: if the last extra-ECTS row had 3,
		// they are numbered 4, 5, and so on.
		rbrBod = rw.rbrEcts.getInteger(); //uzmi zadnji
		// A negative start is clamped to 0, so the first extracurricular row is then numbered 1.
		if(rbrBod.intValue() < 0) {
			rbrBod = 0;
		}
		// Here rbrEcts comes from the local counter, not from the fetched column, which the
		// procedure returns only for compatibility.
		while(dbc.fetchNext()) {
			
			// <dodBod>
			Element dodBod = xmlData.createElement("dodBod");
			prijepisDodEctsBodova.appendChild(dodBod);

			// <rbrEcts> - izvezi
			rbrBod = rbrBod + 1;
			Element rbrEctsElement = xmlData.createElement("rbrEcts");
			rbrEctsElement.appendChild( 
				xmlData.createTextNode(
					rbrBod.toString()
				) 
			);
			dodBod.appendChild(rbrEctsElement);
			
			// <ectsBod> - izvezi
			DataSourceServices.appendChildFromWrapperField(dodBod, rw.ectsBod, xmlData);
			
			// <naziv> - izvezi
			DataSourceServices.appendChildFromWrapperField(dodBod, rw.naziv, xmlData);
			
			// <kratOcjena>
			DataSourceServices.appendChildFromWrapperField(dodBod, rw.kratOcjena, xmlData);
			
			//komentar
			if (!(komentarPred.getFormatted().equals(""))) {
				// The comment is written only when its formatted text is non-empty, but
				// rbrOrgJedIzv is always written.
				DataSourceServices.appendChildFromWrapperField(dodBod, komentarPred, "komentarPred", xmlData);
			}
			
			//izvoz sifre org. jedinice izvodenja
			DataSourceServices.appendChildFromWrapperField(dodBod, rbrOrgJedIzv, "rbrOrgJedIzv", xmlData);
		}

		return prijepisDodEctsBodova;
	}

	/**
	 * Informacije o boravcima u inozemstvu
	 * 
	 * @return	rezultantni XML objekt
	 */
	private Element getBoravci() throws SQLException, CustomException {
		// inicijalizacije
		IntegerField sifOrgJedIzv 			= new IntegerField();	// šifra org. jedinice izvođenja
		// Stays and their periods are read from the session temp tables boravakTemp and
		// periodTemp. This method creates no rows in them.
		SmallintField rbrOrgJedIzv 			= new SmallintField();	// rbr. org. jedinice izvođenja
		DateField datumOd		  			= new DateField();	// datum od
		DateField datumDo		  			= new DateField();	// datum do
		SmallintField akGodinaBoravak		= new SmallintField(); //akademska godina boravka
		CharField oznElUstNastBoravak		= new CharField(); //oznaka perioda ustroja nastave
		SmallintField rbrElUstNastBoravak	= new SmallintField(); //redni broj perioda ustroja nastave
		CharField izvanSemestra 			= new CharField(); //izvan semestra
		SmallintField sifProgramLL 			= new SmallintField();	// šifra programa cjeloživotnog obrazovanja
		CharField nazOrgJedIzv 				= new CharField();	// naziv org. jedinice izvođenja
		CharField nazMjesto			 		= new CharField();	// naziv mjesta
		CharField nazDrzava			 		= new CharField();	// naziv države
		CharField nazProgramLL 				= new CharField();	// naziv programa cjeloživotnog obrazovanja		

		//formatiranje datuma
		if (this.oznJezik.getString().equals("en")) {
			// Only English output sets an explicit format. Other languages keep the default format
			// of a new DateField.
			datumOd.setFormat("dd/MM/yy");
			datumDo.setFormat("dd/MM/yy");
		}	
		
		// <boravci>
		Element boravci = xmlData.createElement("boravci");
		
		// <boravak>
		// - dobavljanje podataka
		DbCursor dbc2 = new DbCursor(); 
		// WHERE 1=1 selects every row, so each stay in the temp table becomes one boravak element.
		dbc2.openAndRelease( 
			"SELECT rbrOrgJedIzv " + 
			"    , sifOrgJedIzv " + 
			"    , nazOrgJedIzv " + 
			"    , nazMjesto " + 
			"    , nazDrzava " + 
			"    , sifProgramLL " + 
			"    , nazProgramLL " + 
			" FROM boravakTemp WHERE 1=1", 
			new WrapperField[] { 
				rbrOrgJedIzv, 		// rbr. org. jedinice izvođenja
				sifOrgJedIzv, 		// šifra org. jedinice izvođenja
				nazOrgJedIzv, 		// naziv org. jedinice izvođenja
				nazMjesto,	  		// naziv mjesta
				nazDrzava,	  		// naziv države
				sifProgramLL, 		// šifra programa cjeloživotnog obrazovanja
				nazProgramLL  		// naziv programa cjeloživotnog obrazovanja
			} 
		); 	
		while (dbc2.fetchNext()) {
			Element boravak = xmlData.createElement("boravak");
			boravci.appendChild(boravak);

			// <rbrOrgJedIzv>
			DataSourceServices.appendChildFromWrapperField(boravak,																  				rbrOrgJedIzv,
				"rbrOrgJedIzv", xmlData
			);
						
			// <nazOrgJedIzv>
			DataSourceServices.appendChildFromWrapperField(boravak,																  				nazOrgJedIzv,
				"nazOrgJedIzv", xmlData
			);

			// <nazMjesto>
			DataSourceServices.appendChildFromWrapperField(boravak,																  				nazMjesto,
				"nazMjesto", xmlData
			);

			// <nazDrzava>
			DataSourceServices.appendChildFromWrapperField(boravak,															    				nazDrzava,
				"nazDrzava", xmlData
			);	
			
			// <nazProgramLL>
			DataSourceServices.appendChildFromWrapperField(boravak,			                                    				nazProgramLL,
					"nazProgramLL", xmlData
			);	
		
			// <periodi>
			// - dobavljanje podataka
			DbCursor dbc3 = new DbCursor(); 
			// Periods are matched by the stay's rank, written unquoted through getFormatted.
			dbc3.openAndRelease( 
				"SELECT akGodina " + 
				"    , oznElUstNast " + 
				"    , rbrElUstNast " + 
				"    , izvanSemestra " + 
				"    , datumOd " + 
				"    , datumDo " + 
				" FROM periodTemp WHERE rbrOrgJedIzv = " + rbrOrgJedIzv.getFormatted(), 
				new WrapperField[] { 
					akGodinaBoravak, 		// akademska godina boravka
					oznElUstNastBoravak, 		// oznaka perioda ustroja nastave
					rbrElUstNastBoravak, 		// redni broj perioda ustroja nastave
					izvanSemestra, 		// izvan semestra
					datumOd,	  		// datum od
					datumDo	  		// datum do
				} 
			); 	
			// periodi is added even when no periods match, so each boravak has the same structure.
			Element periodi = xmlData.createElement("periodi");
			boravak.appendChild(periodi);
			while (dbc3.fetchNext()) {
				// <period>
				Element period = xmlData.createElement("period");
				periodi.appendChild(period);

				// <akGodina> 
				DataSourceServices.appendChildFromWrapperField(period,									  				akGodinaBoravak,
					"akGodina", xmlData
				);

				// <oznElUstNast>
				DataSourceServices.appendChildFromWrapperField(period,									    				oznElUstNastBoravak,
					"oznElUstNast", xmlData
				);								
					
				// <rbrElUstNast>
				DataSourceServices.appendChildFromWrapperField(period,									  				rbrElUstNastBoravak,
					"rbrElUstNast", xmlData
				);

				// <izvanSemestra>
				DataSourceServices.appendChildFromWrapperField(period,									  				izvanSemestra,
					"izvanSemestra", xmlData
				);

				// <datumOd>
				DataSourceServices.appendChildFromWrapperField(period,									  				datumOd,
					"datumOd", xmlData
				);		
					
				// <datumDo>
				DataSourceServices.appendChildFromWrapperField(period,								    				datumDo,
					"datumDo", xmlData
				);						
					
			}
		}		
		return boravci;
	}

	
	/** 
	 * Ishodi učenja studijskih programa u postojećoj verziji
	 *
	 * @param datZavrsetakStudij datum završetka studija
	 * 
	 * @return rezultantni XML objekt
	 */
	private Element getIshodiUcenjaStudProg(DateField datZavrsetakStudij) throws SQLException, CustomException { 
		
		// Collects, for every final study element, the registry programme codes valid in the
		// academic year of completion, then all their learning outcomes. Both lists are
		// de-duplicated in first-seen order and written as numbered ishodUcenja children.
		Element ishodiUcenjaElement = xmlData.createElement("ishodiUcenja");
		IntegerField rbr = new IntegerField(); // redni broj ishoda učenja
		CharField opisIU = new CharField(); // opis ishoda učenja 
		
		ArrayList<Integer> sifUpisnikList = new ArrayList<Integer>();
		ArrayList<String> opisIshodUcenjaList = new ArrayList<String>();
		
		// učitavanje zadnjih smjerova studenta na studiju VU
		SmallintField sifSmjerZavrsetak = new SmallintField();	
		// A local field is used instead of the instance sifSmjer, so this cursor does not change
		// the element other getters read.
		sifSmjerZavrsetak.setNull();
		DbCursor dbcSmjerZavrsetak = new DbCursor();
		dbcSmjerZavrsetak.openAndRelease(
			"EXECUTE PROCEDURE zadnjiSmjeroviStudStudijVU ("
				+ this.JMBAG.getQuotedFormatted() 
				+ ", "
				+ this.sifVU.getQuotedFormatted()
				+ ", "
				+ this.paralelniStudij.getQuotedFormatted()
				+ ")",
			new WrapperField[] {
				sifSmjerZavrsetak
			}
		);
		// After fetchFirst, the do-while runs its body once, then once more for each further row
		// of final elements.
		dbcSmjerZavrsetak.fetchFirst();

		// za svaki smjer dohvati šifru studijskog programa u Upisniku
		do {
			SmallintField akGodinaOdUpisnik = new SmallintField();
			akGodinaOdUpisnik.setNull();
			IntegerField sifStudProgUpisnik = new IntegerField();
			sifStudProgUpisnik.setNull();
			// dohvati šifru studijskog programa u Upisniku u zadanoj ak. god. i smjeru
			DbCursor dbcStudProgUpisnik = new DbCursor();
			// getAktAkGodina turns the completion date into an academic year inside the SQL, and
			// the procedure looks up the registry code valid for that year.
			dbcStudProgUpisnik.openAndRelease("EXECUTE PROCEDURE getStudProgUpisnikZaSmjerUAkGod ("
					+ this.sifVU.getQuotedFormatted()
					+ ", "
					+ sifSmjerZavrsetak.getQuotedFormattedForInsert()
					+ ", "
					+ "getAktAkGodina ("
					+ datZavrsetakStudij.getQuotedFormattedForInsert()
					+ ")"
					+ ")",
				new WrapperField[] {
					sifStudProgUpisnik,
					akGodinaOdUpisnik
				}
			);
			dbcStudProgUpisnik.fetchFirst();
			// Može biti više smjerova u studentovoj strukturi studija pa ih ima i više iz Upisnika.
			if (sifStudProgUpisnik.isNull()) {
				// Checked after fetchFirst. An element with no registry code in that year stops
				// the whole supplement.
				throw new CustomException("<html>Za element strukture studija sa šifrom <b>"+ sifSmjerZavrsetak.getFormatted()
					+ "</b><br>nije evidentirana / ne može se odrediti <br>šifra iz Upisnika studijskih programa!</html>");
			}
			// Adds each returned code unless already listed. Example: element A gives 1001 and
			// element B gives 1001 and 1002, so the list is [1001, 1002].
			do {
				// dodaj samo one šifre koje nisu već u listi
				if (!sifUpisnikList.contains(sifStudProgUpisnik.getInteger())) {
					sifUpisnikList.add(sifStudProgUpisnik.getInteger());
				}
			} while (dbcStudProgUpisnik.fetchNext());
		} while (dbcSmjerZavrsetak.fetchNext());
		
		// Sada imamo sve šifre studijskih programa upisnika koji su povezani sa smjerovima
		// na studentovoj strukturi studija u zadanoj ak. god.
		for (int i=0; i<sifUpisnikList.size(); i++) {
			// učitaj propisane podatke o obrazovnim ishodima 
			CharField opisIshodUcenja = new CharField();
			opisIshodUcenja.setNull();
			CharField labela = new CharField();
			labela.setNull();
			DbCursor dbcIshodUcenja = new DbCursor();
			// The year argument is computed the same way as above, so outcomes belong to the same
			// academic year as the programme codes.
			dbcIshodUcenja.openAndRelease(
				"EXECUTE PROCEDURE getStudProgUpisnikIshodUcenjaAkGodVU ("
					+ this.sifVU.getQuotedFormatted()
					+ ", "
					+ sifUpisnikList.get(i).toString()
					+ ", "
					+ "getAktAkGodina ("
					+ datZavrsetakStudij.getQuotedFormattedForInsert()
					+ ")"
					+ ", "
					+ this.oznJezik.getQuotedFormattedForInsert()
					+ ")",
				new WrapperField[] {
					opisIshodUcenja,	/* opis ishoda na zadanom jeziku */
					labela   	/* labela ishoda */
				}
			);

			// Every programme code must have outcomes in that year, otherwise generation stops.
			if (dbcIshodUcenja.getRowCount()==0) {
				throw new CustomException("<html>Za studijski program sa šifrom iz Upisnika <b>" + sifUpisnikList.get(i).toString()
						+ "</b><br>i akademsku godinu datuma završetka studentovog studija (<b>" + datZavrsetakStudij.getFormatted()
						+ "</b>)<br>nisu evidentirani ishodi učenja studijskog programa u akademskoj godini!</html>");
			}

			while (dbcIshodUcenja.fetchNext()) {
				// An outcome without text in the output language is an error here, not a logged
				// translation gap. The label identifies it in the message.
				if (opisIshodUcenja.isNull()) {
					throw new CustomException("<html>Za ishod učenja s labelom <b>" + labela.getString()
						+ "</b> <br>nedostaje opis na jeziku <b>" + oznJezik.getFormatted()
						+ "</b>!</html>");
				}
				// dodaj samo one ishode koji nisu već u listi
				if (!opisIshodUcenjaList.contains(opisIshodUcenja.getString())) {
					// Identical outcome texts shared by several programmes are listed once.
					opisIshodUcenjaList.add(opisIshodUcenja.getString());
				}
			}
		}

		// Sada imamo uzdržane sve ishode učenja iz svih studijskih programa upisnika.
		// Punimo XML strukturu iz liste.
		for (int i=0; i<opisIshodUcenjaList.size(); i++) {
			
			// - pripremi sadržaj
			rbr.setValue(i+1);
			opisIU.setValue(opisIshodUcenjaList.get(i));
	
			// - kreiraj XML element
			Element ishodUcenjaElement = xmlData.createElement("ishodUcenja");
			// Numbers run from 1 over the merged list, and the item nazIshodUcenjaStudProg uses
			// that number as sequence with no parent.
			ishodiUcenjaElement.appendChild(ishodUcenjaElement);
	
			// - <rbrIshodUcenja>
			DataSourceServices.appendChildFromWrapperField(
				ishodUcenjaElement,
				rbr,
				"rbrIshodUcenja", xmlData
			);
			
			// - <opisIshodUcenja>
			DataSourceServices.appendChildFromWrapperField(
				ishodUcenjaElement,
				opisIU,
				"opisIshodUcenja", xmlData
			);
	
			// ubacivanje sadržaja stavke
			ubaciSadrzajStavke(
				33,
				"nazIshodUcenjaStudProg",
				rbr.getIntValue(),
				opisIU.getQuotedFormattedForInsert(),
				null
			);
		}
		return ishodiUcenjaElement;
	}

	
	// XML dokument s kojim se ova klasa koristi

	/**
	 * Vraca element "zavrsetakStudija" iz DOMa Supplementa.
	 * 
	 * @return element "zavrsetakStudija"
	 * 
	 * @throws SQLException
	 *             u slucaju greske
	 * @throws CustomException
	 *             u slucaju greske
	 */
	private Element getZavrsetakStudijaElement() throws SQLException, CustomException {
		DateField datumPocetkaStudija = new DateField();
		DateField datumDovrsetkaStudija = new DateField();
		CharField brojIspraveZavrsetkaStudija = new CharField();
		CharField nazivIspraveZavrsetkaStudija = new CharField();
		CharField OIBmentor = new CharField();
		CharField mentor = new CharField();
		CharField OIBmentorDrugi = new CharField();
		CharField mentorDrugi = new CharField();
		CharField ulogaMentorDrugi = new CharField();
		CharField naslov = new CharField();
		DateField datumObrane = new DateField();
		CharField kratOcjenaRada = new CharField();
		CharField kratOcjenaObrane = new CharField();
		DecimalField ukOcjenaStudij = new DecimalField();
		CharField nazCumLaude = new CharField();
		CharField latNazCumLaude = new CharField();
		SmallintField rbrStudij = new SmallintField();
		SmallintField rbrRad = new SmallintField();
		DateField datDokumZavStudij = new DateField();
		CharField brojZapisnikaObrane = new CharField();
		CharField ulogaMentor = new CharField();
		// Role label of the first mentor. The second mentor's role comes from the database in
		// ulogaMentorDrugi.
		ulogaMentor.setValue("mentor");

		// Four digits with three decimals, printed with the same pattern as the averages in
		// puniProsjOcjUkupnoEctsElement.
		ukOcjenaStudij.setDigits(4);
		ukOcjenaStudij.setDecimals(3);
		ukOcjenaStudij.setFormat("#.0##");

		Element zavrsetakStudija = xmlData.createElement("zavrsetakStudija");

		// tekuci redni broj zavrsnog rada za stavke, potreban za povezivanje
		// mentora i stavke
		int rbrRadZaStavke = 0;
		// tekuci redni broj mentora za stavke, potreban za povezivanje
		// mentora i stavke
		int rbrMentorZaStavke = 0;

		// dohvat zadnjih smjerova studija studenta na visokom ucilistu
		DbCursor dbcSmjer = new DbCursor();
		// Overwrites the instance sifSmjer with the first final study element, which the
		// completion procedure and the further-theses procedure then receive.
		dbcSmjer.openAndRelease("EXECUTE PROCEDURE zadnjiSmjeroviStudStudijVU ("
				+ JMBAG.getQuotedFormatted() + ", " + sifVU.getQuotedFormatted()
				+ ", " + paralelniStudij.getQuotedFormatted() + ")",
				new WrapperField[] { sifSmjer });
		dbcSmjer.fetchFirst();
		// One row with dates, distinction names, document number, the first thesis and mentors,
		// the overall grade and the document date. The final 'I' matches the vrstaIsprave value
		// recorded in createSupplementElement.
		DbStatement.executeSelectIntoAndRelease(
						"EXECUTE PROCEDURE getSuppZavrsetakStudijaAll ("
								+ JMBAG.getQuotedFormatted() + ", "
								+ sifVU.getQuotedFormatted() + ", "
								+ sifSmjer.getQuotedFormatted() + ", "
								+ paralelniStudij.getQuotedFormatted() + ", "
								+ oznJezik.getQuotedFormatted() + ", 'I')",
						new WrapperField[] { datumPocetkaStudija,
								datumDovrsetkaStudija, nazCumLaude,
								latNazCumLaude, brojIspraveZavrsetkaStudija,
								nazivIspraveZavrsetkaStudija, OIBmentor,
								mentor, OIBmentorDrugi, mentorDrugi,
								ulogaMentorDrugi, naslov, datumObrane,
								kratOcjenaRada, kratOcjenaObrane,
								brojZapisnikaObrane, ukOcjenaStudij,
								datDokumZavStudij });
		// Start and completion dates are printed as long text in the genitive for Croatian and the
		// nominative otherwise. Only the completion date also becomes an item.
		String oznPadez = (oznJezik.getString().equals("hr")) ? "ge" : "no";
		String finalDatOpis = getDugiOpisDatuma(datumPocetkaStudija,
				oznJezik.getString(), oznPadez);
		CharField dugiOpisDatuma = new CharField();
		dugiOpisDatuma.setValue(finalDatOpis);
		DataSourceServices.appendChildFromWrapperField(zavrsetakStudija,
				dugiOpisDatuma, "datumPocetkaStudija", xmlData);
		oznPadez = (oznJezik.getString().equals("hr")) ? "ge" : "no";
		finalDatOpis = getDugiOpisDatuma(datumDovrsetkaStudija, oznJezik
				.getString(), oznPadez);
		dugiOpisDatuma.setValue(finalDatOpis);
		DataSourceServices.appendChildFromWrapperField(zavrsetakStudija,
				dugiOpisDatuma, "datumDovrsetkaStudija", xmlData);

		// stavka "datumZavStud"
		ubaciSadrzajStavke(33, "datumZavStud", 1,
				datumDovrsetkaStudija.getQuotedFormattedForInsert(), null);
		DataSourceServices.appendChildFromWrapperField(zavrsetakStudija,
				nazCumLaude, "nazCumLaude", xmlData);
		DataSourceServices.appendChildFromWrapperField(zavrsetakStudija,
				latNazCumLaude, "latNazCumLaude", xmlData);
		DataSourceServices.appendChildFromWrapperField(zavrsetakStudija,
				brojIspraveZavrsetkaStudija, "brojIspraveZavrsetkaStudija",
				xmlData);
		// stavka "jedinstveniBrojIsprave"
		ubaciSadrzajStavke(33, "jedinstveniBrojIsprave", 1,
				brojIspraveZavrsetkaStudija.getQuotedFormattedForInsert(),
				null);

		// zavrsni radovi
		Element zavrsniRadovi = xmlData.createElement("zavrsniRadovi");
		zavrsetakStudija.appendChild(zavrsniRadovi);
		Element zavrsniRad;
		// ako postoji naslov zavrsnog rada za glavni smjer studija, ide se u
		// element zavrsniRadovi
		if (naslov.getString().trim().length() != 0) {
			// A thesis counts only when its title is not blank. The first thesis of the first
			// element is marked with rbrStudij 1 and rbrRad 1.
			zavrsniRad = xmlData.createElement("zavrsniRad");
			zavrsniRadovi.appendChild(zavrsniRad);
			rbrStudij.setValue(1);
			rbrRad.setValue(1);
			// Work and mentor counters run across all theses and both elements. Example: main
			// thesis with two mentors, one further thesis with one mentor, then a second-element
			// thesis with one mentor: works are 1, 2, 3 and mentors 1, 2, 3, 4.
			rbrRadZaStavke++;
			rbrMentorZaStavke++;
			DataSourceServices.appendAttributeFromWrapperField(zavrsniRad,
					rbrStudij, "rbrStudij");
			DataSourceServices.appendAttributeFromWrapperField(zavrsniRad,
					rbrRad, "rbrRad");
			DataSourceServices.appendChildFromWrapperField(zavrsniRad, naslov,
					"naslov", xmlData);
			// stavka "naslovZavrsniRad" za ovaj redni broj rada
			ubaciSadrzajStavke(33, "naslovZavrsniRad", rbrRadZaStavke,
					naslov.getQuotedFormattedForInsert(), null);

			DataSourceServices.appendChildFromWrapperField(zavrsniRad, mentor,
					"mentor", xmlData);
			// stavka "oibMentor" za ovaj redni broj rada i mentora
			if (!OIBmentor.isNull()) {
				// oibMentor uses the mentor number as sequence and the work number as parent,
				// which ties the mentor to its thesis. Without an OIB the literal '-' is stored,
				// already quoted.
				ubaciSadrzajStavke(33, "oibMentor", rbrMentorZaStavke,
						OIBmentor.getQuotedFormattedForInsert(), rbrRadZaStavke);
			} else {
				// bez OIB-a mentora upisuje se "-"
				ubaciSadrzajStavke(33, "oibMentor", rbrMentorZaStavke, "'-'",
						rbrRadZaStavke);
			}
			// stavka "puniNazivMentor" za ovaj redni broj rada i mentora
			ubaciSadrzajStavke(33, "puniNazivMentor", rbrMentorZaStavke,
					mentor.getQuotedFormattedForInsert(), rbrMentorZaStavke);
			// stavka "ulogaMentor" za ovaj redni broj rada i mentora
			ubaciSadrzajStavke(33, "ulogaMentor", rbrMentorZaStavke,
					ulogaMentor.getQuotedFormattedForInsert(), rbrMentorZaStavke);

			DataSourceServices.appendChildFromWrapperField(zavrsniRad,
					mentorDrugi, "mentor2", xmlData);
			// The mentor2 child is appended even when it is empty. Items and the mentor number are
			// added only when a second mentor exists.
			if (!mentorDrugi.isNull()) {
				rbrMentorZaStavke++;
				// stavka "oibMentor" za ovaj redni broj rada i mentora
				if (!OIBmentorDrugi.isNull()) {
					ubaciSadrzajStavke(33, "oibMentor", rbrMentorZaStavke,
							OIBmentorDrugi.getQuotedFormattedForInsert(),
							rbrRadZaStavke);
				} else {
					// bez OIB-a mentora upisuje se "-"
					ubaciSadrzajStavke(33, "oibMentor", rbrMentorZaStavke,
							"'-'", rbrRadZaStavke);
				}
				// stavka "puniNazivMentor" za ovaj redni broj rada i mentora
				ubaciSadrzajStavke(33, "puniNazivMentor", rbrMentorZaStavke,
						mentorDrugi.getQuotedFormattedForInsert(),
						rbrMentorZaStavke);
				// stavka "ulogaMentor" za ovaj redni broj rada i mentora
				ubaciSadrzajStavke(33, "ulogaMentor", rbrMentorZaStavke,
						ulogaMentorDrugi.getQuotedFormattedForInsert(),
						rbrMentorZaStavke);
			}
			oznPadez = (oznJezik.getString().equals("hr")) ? "ge" : "no";
			// With no defense date the element and item hold an empty string instead of calling
			// getDugiOpisDatuma.
			if (!datumObrane.isNull()) {
				finalDatOpis = getDugiOpisDatuma(datumObrane, oznJezik
						.getString(), oznPadez);
			} else {
				finalDatOpis = "";
			}
			dugiOpisDatuma.setValue(finalDatOpis);
			DataSourceServices.appendChildFromWrapperField(zavrsniRad,
					dugiOpisDatuma, "datumObrane", xmlData);
			// stavka "datumObrane" za ovaj redni broj rada i mentora
			ubaciSadrzajStavke(33, "datumObrane", rbrRadZaStavke,
					dugiOpisDatuma.getQuotedFormattedForInsert(),
					rbrRadZaStavke);

			DataSourceServices.appendChildFromWrapperField(zavrsniRad,
					kratOcjenaRada, "kratOcjenaRada", xmlData);
			DataSourceServices.appendChildFromWrapperField(zavrsniRad,
					kratOcjenaObrane, "kratOcjenaObrane", xmlData);
			DataSourceServices.appendChildFromWrapperField(zavrsniRad,
					brojZapisnikaObrane, "brojZapisnikaObrane", xmlData);

			// dohvat i "upis" svih OSTALIH zavrsnih radova glavnog smjera
			String upit = "EXECUTE PROCEDURE getOstaliZavRadoviAll ("
					+ JMBAG.getQuotedFormatted() + ", "
					+ sifVU.getQuotedFormatted() + ", "
					+ sifSmjer.getQuotedFormatted() + ", "
					+ paralelniStudij.getQuotedFormatted() + ", "
					+ oznJezik.getQuotedFormatted() + ")";
			DbCursor dbcOstali = new DbCursor();
			// Reuses the first thesis's field objects, so each row overwrites them. rbrStudij
			// stays 1, and every further thesis gets rbrRad 2.
			dbcOstali.openAndRelease(upit, new WrapperField[] { OIBmentor,
					mentor, OIBmentorDrugi, mentorDrugi, ulogaMentorDrugi,
					naslov, datumObrane, kratOcjenaRada, kratOcjenaObrane,
					brojZapisnikaObrane });
			while (dbcOstali.fetchNext()) {
				// Rows with a null title are skipped without advancing either counter.
				if (!naslov.isNull()) {
					rbrRad.setValue(2);
					rbrRadZaStavke++;
					rbrMentorZaStavke++;
					zavrsniRad = xmlData.createElement("zavrsniRad");
					zavrsniRadovi.appendChild(zavrsniRad);
					DataSourceServices.appendAttributeFromWrapperField(
							zavrsniRad, rbrStudij, "rbrStudij");
					DataSourceServices.appendAttributeFromWrapperField(
							zavrsniRad, rbrRad, "rbrRad");
					DataSourceServices.appendChildFromWrapperField(zavrsniRad,
							naslov, "naslov", xmlData);
					// stavka "naslovZavrsniRad" za ovaj redni broj rada
					ubaciSadrzajStavke(33, "naslovZavrsniRad", rbrRadZaStavke,
							naslov.getQuotedFormattedForInsert(), null);

					DataSourceServices.appendChildFromWrapperField(zavrsniRad,
							mentor, "mentor", xmlData);
					// stavka "oibMentor" za ovaj redni broj rada i mentora
					if (!OIBmentor.isNull()) {
						ubaciSadrzajStavke(33, "oibMentor",
								rbrMentorZaStavke, OIBmentor
										.getQuotedFormattedForInsert(),
								rbrRadZaStavke);
					} else {
						// bez OIB-a mentora upisuje se "-"
						ubaciSadrzajStavke(33, "oibMentor",
								rbrMentorZaStavke, "'-'", rbrRadZaStavke);
					}

					// stavka "puniNazivMentor" za ovaj redni broj rada i
					// mentora
					ubaciSadrzajStavke(33, "puniNazivMentor",
							rbrMentorZaStavke, mentor
									.getQuotedFormattedForInsert(),
							rbrMentorZaStavke);
					// stavka "ulogaMentor" za ovaj redni broj rada i mentora
					ubaciSadrzajStavke(33, "ulogaMentor", rbrMentorZaStavke,
							ulogaMentor.getQuotedFormattedForInsert(),
							rbrMentorZaStavke);

					DataSourceServices.appendChildFromWrapperField(zavrsniRad,
							mentorDrugi, "mentor2", xmlData);

					if (!mentorDrugi.isNull()) {
						rbrMentorZaStavke++;
						// stavka "oibMentor" za ovaj redni broj rada i mentora
						if (!OIBmentorDrugi.isNull()) {
							ubaciSadrzajStavke(33, "oibMentor",
									rbrMentorZaStavke, OIBmentorDrugi
											.getQuotedFormattedForInsert(),
									rbrRadZaStavke);
						} else {
							// bez OIB-a mentora upisuje se "-"
							ubaciSadrzajStavke(33, "oibMentor",
									rbrMentorZaStavke, "'-'", rbrRadZaStavke);
						}
						// stavka "puniNazivMentor" za ovaj redni broj rada i
						// mentora
						ubaciSadrzajStavke(33, "puniNazivMentor",
								rbrMentorZaStavke, mentorDrugi
										.getQuotedFormattedForInsert(),
								rbrMentorZaStavke);
						// stavka "ulogaMentor" za ovaj redni broj rada i
						// mentora
						ubaciSadrzajStavke(33, "ulogaMentor",
								rbrMentorZaStavke, ulogaMentorDrugi
										.getQuotedFormattedForInsert(),
								rbrMentorZaStavke);
					}

					oznPadez = (oznJezik.getString().equals("hr")) ? "ge"
							: "no";
					if (!datumObrane.isNull()) {
						finalDatOpis = getDugiOpisDatuma(datumObrane,
								oznJezik.getString(), oznPadez);
					} else {
						finalDatOpis = "";
					}
					dugiOpisDatuma.setValue(finalDatOpis);
					DataSourceServices.appendChildFromWrapperField(zavrsniRad,
							dugiOpisDatuma, "datumObrane", xmlData);

					// stavka "datumObrane" za ovaj redni broj rada i mentora
					ubaciSadrzajStavke(33, "datumObrane", rbrRadZaStavke,
							dugiOpisDatuma.getQuotedFormattedForInsert(),
							rbrRadZaStavke);

					DataSourceServices.appendChildFromWrapperField(zavrsniRad,
							kratOcjenaRada, "kratOcjenaRada", xmlData);
					DataSourceServices.appendChildFromWrapperField(zavrsniRad,
							kratOcjenaObrane, "kratOcjenaObrane", xmlData);
					DataSourceServices.appendChildFromWrapperField(zavrsniRad,
							brojZapisnikaObrane, "brojZapisnikaObrane", xmlData);
				}
			}
		}
		// obraduje se najvise jos jedan smjer
		if (dbcSmjer.fetchNext()) {		
		
			// svojstva "drugog" studija, u zasebnim poljima da se ne mijesaju
			// s poljima "glavnog" studija
			CharField OIBmentor2 = new CharField();
			// This block handles a second final element when the cursor has one; any further
			// element is ignored here. The fetch moves the instance sifSmjer to that element, and
			// separate fields keep its thesis data apart.
			CharField mentor2 = new CharField();
			CharField OIBmentorDrugi2 = new CharField();
			CharField mentorDrugi2 = new CharField();
			CharField ulogaMentorDrugi2 = new CharField();
			CharField naslov2 = new CharField();
			DateField datumObrane2 = new DateField();
			CharField kratOcjenaRada2 = new CharField();
			CharField kratOcjenaObrane2 = new CharField();
			CharField brojZapisnikaObrane2 = new CharField();
			// Besides the second element's thesis fields, this call overwrites the shared dates,
			// distinction names, document number, overall grade and document date. The
			// ukOcjenaStudij appended at the end therefore holds this element's value when a
			// second element exists.
			DbStatement.executeSelectIntoAndRelease(
							"EXECUTE PROCEDURE getSuppZavrsetakStudijaAll ("
									+ JMBAG.getQuotedFormatted() + ", "
									+ sifVU.getQuotedFormatted() + ", "
									+ sifSmjer.getQuotedFormatted() + ", "
									+ paralelniStudij.getQuotedFormatted()
									+ ", " + oznJezik.getQuotedFormatted()
									+ ", 'I')", new WrapperField[] {
									datumPocetkaStudija, datumDovrsetkaStudija,
									nazCumLaude, latNazCumLaude,
									brojIspraveZavrsetkaStudija,
									nazivIspraveZavrsetkaStudija, OIBmentor2,
									mentor2, OIBmentorDrugi2, mentorDrugi2,
									ulogaMentorDrugi2, naslov2, datumObrane2,
									kratOcjenaRada2, kratOcjenaObrane2,
									brojZapisnikaObrane2, ukOcjenaStudij,
									datDokumZavStudij });

			// ako ima naslova za zavrsni rad drugog studija, gradi se xml
			// struktura za taj rad u istom elementu zavrsniRadovi
			if (naslov2.getString().trim().length() != 0) {
				// A second-element thesis is marked rbrStudij 2 and rbrRad 1. The work and mentor
				// counters continue from the first element.
				zavrsniRad = xmlData.createElement("zavrsniRad");
				zavrsniRadovi.appendChild(zavrsniRad);
				rbrStudij.setValue(2);
				rbrRad.setValue(1);
				rbrRadZaStavke++;
				rbrMentorZaStavke++;
				DataSourceServices.appendAttributeFromWrapperField(zavrsniRad,
						rbrStudij, "rbrStudij");
				DataSourceServices.appendAttributeFromWrapperField(zavrsniRad,
						rbrRad, "rbrRad");
				DataSourceServices.appendChildFromWrapperField(zavrsniRad,
						naslov2, "naslov", xmlData);

				// stavka "naslovZavrsniRad" za ovaj redni broj rada
				ubaciSadrzajStavke(33, "naslovZavrsniRad", rbrRadZaStavke,
						naslov2.getQuotedFormattedForInsert(), null);

				DataSourceServices.appendChildFromWrapperField(zavrsniRad,
						mentor2, "mentor", xmlData);
				if (!OIBmentor2.isNull()) {
					ubaciSadrzajStavke(33, "oibMentor", rbrMentorZaStavke,
							OIBmentor2.getQuotedFormattedForInsert(),
							rbrRadZaStavke);
				} else {
					// bez OIB-a mentora upisuje se "-"
					ubaciSadrzajStavke(33, "oibMentor", rbrMentorZaStavke,
							"'-'", rbrRadZaStavke);
				}
				// stavka "puniNazivMentor" za ovaj redni broj rada i mentora
				ubaciSadrzajStavke(33, "puniNazivMentor", rbrMentorZaStavke,
						mentor2.getQuotedFormattedForInsert(),
						rbrMentorZaStavke);
				// stavka "ulogaMentor" za ovaj redni broj rada i mentora
				ubaciSadrzajStavke(33, "ulogaMentor", rbrMentorZaStavke,
						ulogaMentor.getQuotedFormattedForInsert(),
						rbrMentorZaStavke);

				DataSourceServices.appendChildFromWrapperField(zavrsniRad,
						mentorDrugi2, "mentor2", xmlData);
				if (!mentorDrugi2.isNull()) {
					rbrMentorZaStavke++;
					// stavka "oibMentor" za ovaj redni broj rada i mentora
					if (!OIBmentorDrugi2.isNull()) {
						ubaciSadrzajStavke(33, "oibMentor",
								rbrMentorZaStavke, OIBmentorDrugi2
										.getQuotedFormattedForInsert(),
								rbrRadZaStavke);
					} else {
						// bez OIB-a mentora upisuje se "-"
						ubaciSadrzajStavke(33, "oibMentor", rbrMentorZaStavke,
								"'-'", rbrRadZaStavke);
					}
					// stavka "puniNazivMentor" za ovaj redni broj rada i
					// mentora
					ubaciSadrzajStavke(33, "puniNazivMentor",
							rbrMentorZaStavke, mentorDrugi2
									.getQuotedFormattedForInsert(),
							rbrMentorZaStavke);
					// stavka "ulogaMentor" za ovaj redni broj rada i mentora
					ubaciSadrzajStavke(33, "ulogaMentor", rbrMentorZaStavke,
							ulogaMentorDrugi2.getQuotedFormattedForInsert(),
							rbrMentorZaStavke);
				}

				oznPadez = (oznJezik.getString().equals("hr")) ? "ge" : "no";
				if (!datumObrane2.isNull()) {
					finalDatOpis = getDugiOpisDatuma(datumObrane2, oznJezik
							.getString(), oznPadez);
				} else {
					finalDatOpis = "";
				}
				dugiOpisDatuma.setValue(finalDatOpis);
				DataSourceServices.appendChildFromWrapperField(zavrsniRad,
						dugiOpisDatuma, "datumObrane", xmlData);

				// stavka "datumObrane" za ovaj redni broj rada i mentora
				ubaciSadrzajStavke(33, "datumObrane", rbrRadZaStavke,
						dugiOpisDatuma.getQuotedFormattedForInsert(),
						rbrRadZaStavke);

				DataSourceServices.appendChildFromWrapperField(zavrsniRad,
						kratOcjenaRada2, "kratOcjenaRada", xmlData);
				DataSourceServices.appendChildFromWrapperField(zavrsniRad,
						kratOcjenaObrane2, "kratOcjenaObrane", xmlData);
				DataSourceServices.appendChildFromWrapperField(zavrsniRad,
						brojZapisnikaObrane2, "brojZapisnikaObrane", xmlData);

				// dohvat i "upis" -ostalih- zavrsnih radova "drugog" smjera
				String upit = "EXECUTE PROCEDURE getOstaliZavRadoviAll ("
						+ JMBAG.getQuotedFormatted() + ", "
						+ sifVU.getQuotedFormatted() + ", "
						+ sifSmjer.getQuotedFormatted() + ", "
						+ paralelniStudij.getQuotedFormatted() + ", "
						+ oznJezik.getQuotedFormatted() + ")";
				DbCursor dbcOstali = new DbCursor();
				// Further theses of the second element overwrite the *2 fields. rbrStudij stays 2
				// and rbrRad becomes 2.
				dbcOstali.openAndRelease(upit, new WrapperField[] { OIBmentor2,
						mentor2, OIBmentorDrugi2, mentorDrugi2,
						ulogaMentorDrugi2, naslov2, datumObrane2,
						kratOcjenaRada2, kratOcjenaObrane2, brojZapisnikaObrane2 });
				while (dbcOstali.fetchNext()) {
					if (!naslov2.isNull()) {
						rbrRad.setValue(2);
						rbrRadZaStavke++;
						rbrMentorZaStavke++;
						zavrsniRad = xmlData.createElement("zavrsniRad");
						zavrsniRadovi.appendChild(zavrsniRad);
						DataSourceServices.appendAttributeFromWrapperField(
								zavrsniRad, rbrStudij, "rbrStudij");
						DataSourceServices.appendAttributeFromWrapperField(
								zavrsniRad, rbrRad, "rbrRad");
						DataSourceServices.appendChildFromWrapperField(zavrsniRad,
								naslov2, "naslov", xmlData);
						// stavka "naslovZavrsniRad" za ovaj redni broj rada
						ubaciSadrzajStavke(33, "naslovZavrsniRad",
								rbrRadZaStavke, naslov2
										.getQuotedFormattedForInsert(), null);

						DataSourceServices.appendChildFromWrapperField(zavrsniRad,
								mentor2, "mentor", xmlData);
						if (!OIBmentor2.isNull()) {
							ubaciSadrzajStavke(33, "oibMentor",
									rbrMentorZaStavke, OIBmentor2
											.getQuotedFormattedForInsert(),
									rbrRadZaStavke);
						} else {
							// bez OIB-a mentora upisuje se "-"
							ubaciSadrzajStavke(33, "oibMentor",
									rbrMentorZaStavke, "'-'", rbrRadZaStavke);
						}

						// stavka "puniNazivMentor" za ovaj redni broj rada i
						// mentora
						ubaciSadrzajStavke(33, "puniNazivMentor",
								rbrMentorZaStavke, mentor2
										.getQuotedFormattedForInsert(),
								rbrMentorZaStavke);
						// stavka "ulogaMentor" za ovaj redni broj rada i
						// mentora
						ubaciSadrzajStavke(33, "ulogaMentor", rbrMentorZaStavke,
								ulogaMentor.getQuotedFormattedForInsert(),
								rbrMentorZaStavke);

						DataSourceServices.appendChildFromWrapperField(zavrsniRad,
								mentorDrugi2, "mentor2", xmlData);
						if (!mentorDrugi2.isNull()) {
							rbrMentorZaStavke++;
							// stavka "oibMentor" za ovaj redni broj rada i
							// mentora
							if (!OIBmentorDrugi2.isNull()) {
								ubaciSadrzajStavke(33, "oibMentor",
										rbrMentorZaStavke, OIBmentorDrugi2
												.getQuotedFormattedForInsert(),
										rbrRadZaStavke);
							} else {
								// bez OIB-a mentora upisuje se "-"
								ubaciSadrzajStavke(33, "oibMentor",
										rbrMentorZaStavke, "'-'",
										rbrRadZaStavke);
							}
							// stavka "puniNazivMentor" za ovaj redni broj rada
							// i mentora
							ubaciSadrzajStavke(33, "puniNazivMentor",
									rbrMentorZaStavke, mentorDrugi2
											.getQuotedFormattedForInsert(),
									rbrMentorZaStavke);
							// stavka "ulogaMentor" za ovaj redni broj rada i
							// mentora
							ubaciSadrzajStavke(33, "ulogaMentor",
									rbrMentorZaStavke, ulogaMentorDrugi2
											.getQuotedFormattedForInsert(),
									rbrMentorZaStavke);
						}

						oznPadez = (oznJezik.getString().equals("hr")) ? "ge"
								: "no";
						if (!datumObrane2.isNull()) {
							finalDatOpis = getDugiOpisDatuma(datumObrane2,
									oznJezik.getString(), oznPadez);
						} else {
							finalDatOpis = "";
						}
						dugiOpisDatuma.setValue(finalDatOpis);
						DataSourceServices.appendChildFromWrapperField(zavrsniRad,
								dugiOpisDatuma, "datumObrane", xmlData);

						// stavka "datumObrane" za ovaj redni broj rada i mentora
						ubaciSadrzajStavke(33, "datumObrane", rbrRadZaStavke,
								dugiOpisDatuma.getQuotedFormattedForInsert(),
								rbrRadZaStavke);

						DataSourceServices.appendChildFromWrapperField(zavrsniRad,
								kratOcjenaRada2, "kratOcjenaRada", xmlData);
						DataSourceServices.appendChildFromWrapperField(zavrsniRad,
								kratOcjenaObrane2, "kratOcjenaObrane", xmlData);
						DataSourceServices.appendChildFromWrapperField(zavrsniRad,
								brojZapisnikaObrane2, "brojZapisnikaObrane",
								xmlData);
					}
				}
			}
		}
	
		// ukupna ocjena studija
		DataSourceServices.appendChildFromWrapperField(zavrsetakStudija,
				ukOcjenaStudij, "ukOcjenaStudij", xmlData);

		// The returned element holds the two long dates, the distinction names, the document
		// number, zavrsniRadovi and the overall grade last.
		return zavrsetakStudija;
	}



    /**
     * Returns one kvalifikacijaStudij per final study element, with the qualification name and
     * title valid on the version date for the student's gender. The first element gets rbrStudij
     * 1, and every later element gets 2.
     */
    private Element getKvalifikacije(DateField datumVerzijaPodataka) throws SQLException, CustomException {
        IntegerField sifraKvalifikacije=new IntegerField();
        CharField nazivKvalifikacije = new CharField();
        CharField nazivTitule=new CharField();
        SmallintField rbrStudij=new SmallintField();
        //U slucaju da je za vu evidentiran i drugi studij, u ispis se stavlja i druga kvalifikacija
        rbrStudij.setValue(1);
        Element kvalifikacije= xmlData.createElement("kvalifikacijePoStudijima");
        DbCursor dbcSmjer = new DbCursor();
        // Rewrites the instance sifSmjer row by row. After the loop it holds whatever the cursor
        // left, which later getters read.
        dbcSmjer.openAndRelease("EXECUTE PROCEDURE zadnjiSmjeroviStudStudijVU (" +
                JMBAG.getQuotedFormatted() + ", " +
                sifVU.getQuotedFormatted() + ", " +
                paralelniStudij.getQuotedFormatted() + ")",
                 new WrapperField[]{sifSmjer});
        dbcSmjer.fetchFirst();
        // The do-while runs once after fetchFirst, then once more for each further row. Example:
        // three elements give rbrStudij 1, 2, 2.
        do{
            Element kvalifikacija= xmlData.createElement("kvalifikacijaStudij");
            kvalifikacije.appendChild(kvalifikacija);
             //dohvati sifru temeljem sifraVu, sifraSmjer,jezik
             DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSuppKvalifikacijaSifra (" +
                                sifVU.getQuotedFormatted() + ", " +
                                sifSmjer.getQuotedFormatted() + ", " +
                                oznJezik.getQuotedFormatted() + ", " +
                                oznSpol.getQuotedFormatted() + "," +
                                " 'E', " +
                                datumVerzijaPodataka.getQuotedFormatted() + ")",
                         new WrapperField[]{sifraKvalifikacije,nazivKvalifikacije,nazivTitule});
             DataSourceServices.appendAttributeFromWrapperField(kvalifikacija, rbrStudij,"rbrStudij" );
             DataSourceServices.appendChildFromWrapperField(kvalifikacija,nazivKvalifikacije,"nazivKvalifikacije",xmlData);
             DataSourceServices.appendChildFromWrapperField(kvalifikacija,nazivTitule,"nazivTitule",xmlData);
             //dodaj informacije u zavDokumSadrzajStavkaTemp
              ubaciSadrzajStavke(33, "sifStrucniNaziv", rbrStudij.getIntValue(),sifraKvalifikacije.getQuotedFormattedForInsert(),rbrStudij.getIntValue());
              // Qualification items use rbrStudij as both sequence and parent, so items of the
              // first element are distinguished from those of a second element.
              ubaciSadrzajStavke(33, "nazStrucniNaziv", rbrStudij.getIntValue(),nazivKvalifikacije.getQuotedFormattedForInsert(),rbrStudij.getIntValue());
              ubaciSadrzajStavke(33, "kratStrucniNaziv", rbrStudij.getIntValue(),nazivTitule.getQuotedFormattedForInsert(),rbrStudij.getIntValue());
              rbrStudij.setValue(2);
        //za dvostruki studij dohvati i drugu kvalifikaciju
        } while(dbcSmjer.fetchNext());
        return kvalifikacije;
    }

    /**
     * Returns a joint qualification name only for a student with exactly two final study elements
     * whose procedure result is not null; otherwise it returns null, which createSupplementElement
     * checks.
     */
    private Element getSpojeniNazivKvalifikacijeElement() throws SQLException, CustomException {
        Element spojeniNazivKvalifikacijeElement = null;
        CharField spojeniNazivKvalifikacije = new CharField();
        List<String> smjerovi = new ArrayList<>();
        DbCursor dbcSmjer = new DbCursor();
        dbcSmjer.openAndRelease("EXECUTE PROCEDURE zadnjiSmjeroviStudStudijVU (" +
                JMBAG.getQuotedFormatted() + ", " +
                sifVU.getQuotedFormatted() + ", " +
                paralelniStudij.getQuotedFormatted() + ")",
                new WrapperField[]{sifSmjer});
        // Collects every element code as a string; the count decides whether a joint name applies.
        while (dbcSmjer.fetchNext()) {
            smjerovi.add(sifSmjer.getString());
        }
        //Spojeni naziv kvalifikacije postoji samo za tocno dva smjera, inace se vraca NULL
        if (smjerovi.size() != 2) {
            return spojeniNazivKvalifikacijeElement;
        }

        // Element codes are inserted unquoted, and an empty code becomes the SQL NULL literal. The
        // literal 33 is the document type argument.
        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSpojeniNazivKvalifikacije (" +
                        sifVU.getQuotedFormattedForInsert() + ", " +
                        (!smjerovi.get(0).isEmpty() ? smjerovi.get(0) : "NULL") + ", " +
                        (!smjerovi.get(1).isEmpty() ? smjerovi.get(1) : "NULL") + ", " +
                        oznJezik.getQuotedFormattedForInsert() + ", " +
                        oznSpol.getQuotedFormattedForInsert() + ", " +
                        "33" + ", " +
                        datumVerzijaPodataka.getQuotedFormatted() + ")",
                new WrapperField[]{spojeniNazivKvalifikacije});
        // The text is trimmed before it becomes the element's only text node.
        if (!spojeniNazivKvalifikacije.isNull()) {
          spojeniNazivKvalifikacijeElement = xmlData.createElement("spojeniNazivKvalifikacije");
          spojeniNazivKvalifikacijeElement.appendChild(xmlData.createTextNode(spojeniNazivKvalifikacije.getFormatted().trim()));
        }
        return spojeniNazivKvalifikacijeElement;
    }

    /**
     * Combines the study type and level names, the ECTS and final exam flags of the level version
     * valid on the version date, the element list from getSmjerovi, and the two shared elements
     * that getSmjerovi sets.
     */
    private Element getStudijskiProgramElement(DateField datumVerzijaPodataka,DateField datZavrsetakStudij) throws SQLException, CustomException {
        Element studijskiProgramElement = xmlData.createElement("studijskiProgram");
        CharField nazVrsteStudij = new CharField();
        CharField nazRazineStudij = new CharField();
        CharField ispisECTS = new CharField();
        CharField postojiDiplZavIspit = new CharField();

        // Uses the instance sifSmjer as left by the latest cursor over final elements, before
        // getSmjerovi rewrites it.
        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSvjPuniNazivVrsteStudij (" +
                sifVU.getQuotedFormatted() + ", " +
                sifSmjer.getQuotedFormatted() + ", " +
                oznJezik.getQuotedFormatted() + ", " +
                datumVerzijaPodataka.getQuotedFormatted() + ")",
                new WrapperField[]{nazVrsteStudij, nazRazineStudij});

        DataSourceServices.appendChildFromWrapperField(studijskiProgramElement, nazVrsteStudij,"nazVrsteStudij",xmlData);
        DataSourceServices.appendChildFromWrapperField(studijskiProgramElement, nazRazineStudij,"nazRazineStudij",xmlData);

        // getRazStudijVerzija selects the level version valid on the version date, so the flags
        // follow the same date as the other versioned data.
        DbStatement.executeSelectIntoAndRelease(" SELECT razStudijVerzija.ispisECTS," +
                 " smjer.postojiDiplZavIspit" +
                 " FROM razStudijVerzija, smjer WHERE" +
                 " smjer.sifRazStudij = razStudijVerzija.sifRazStudij" +
                 " AND smjer.sifSmjer = " + sifSmjer.getQuotedFormatted() +
                 " AND smjer.sifVU = " + sifVU.getQuotedFormatted() +
                 " AND razStudijVerzija.rbrVerzija = getRazStudijVerzija (razStudijVerzija.sifRazStudij, " + datumVerzijaPodataka.getQuotedFormatted() + ")",
                 new WrapperField[]{ispisECTS, postojiDiplZavIspit});

        DataSourceServices.appendChildFromWrapperField(studijskiProgramElement, ispisECTS,"ispisECTS",xmlData);
        DataSourceServices.appendChildFromWrapperField(studijskiProgramElement, postojiDiplZavIspit,"postojiDiplZavIspit",xmlData);

        Element smjerovi=null;
        // Must run before the next two appends, because it is what sets puniNazivElement and
        // podrucjeStudijElement.
        smjerovi=getSmjerovi(datZavrsetakStudij);

        studijskiProgramElement.appendChild(puniNazivElement);
        studijskiProgramElement.appendChild(podrucjeStudijElement);


        studijskiProgramElement.appendChild(smjerovi);

        return studijskiProgramElement;
    }

    /**
     * For each final study element this method checks the registry codes, records its scientific
     * fields and areas (or interdisciplinary areas) with parent links, and lists every printable
     * study element. It then builds the joined programme name and area text that
     * getStudijskiProgramElement uses.
     */
    private Element getSmjerovi(DateField datZavrsetakStudij) throws SQLException, CustomException {
        Element smjerovi = xmlData.createElement("smjerovi");
        /**
         * Puni naziv sadrzi sve nazive smjerova koji se ispisuju na zavrsnim dokumentima.
         * U slučaju da student ima više završenih studija nazivi se spajaju u formatu "STUDIJ/STUDIJ"
         */

        SmallintField rbrIspis = new SmallintField();
        SmallintField sifSmjer2 = new SmallintField();
        CharField nazSmjer = new CharField();
        CharField kratSmjer = new CharField();
        SmallintField sifTipSmjer = new SmallintField();
        CharField nazTipSmjer = new CharField();
        CharField puniNazivZavProg = new CharField();
        // Starts with a NUL character. String.trim removes characters up to U+0020, so the later
        // trim calls drop it from the printed name and from the nazSmjer items.
        String puniNaziv="\0";
        String strPodrucjeStudij="";

        DbCursor dbcSmjer = new DbCursor();
        dbcSmjer.openAndRelease("EXECUTE PROCEDURE zadnjiSmjeroviStudStudijVU (" +
                                JMBAG.getQuotedFormatted() + ", " +
                                sifVU.getQuotedFormatted() + ", " +
                                paralelniStudij.getQuotedFormatted() + ")",
                new WrapperField[]{sifSmjer});
        // The cursor binds the instance sifSmjer, so each iteration's lookups below use the
        // element of that iteration.
        dbcSmjer.fetchFirst();
        // rbrSmjer counts final elements and is the parent of their area and code items. cnt,
        // cntPolje and cntPodrucje keep counting across all elements, so item sequence numbers are
        // unique per item name.
        int rbrSmjer = 0; //Redni broj stavke u elementu smjerovi za pojedinačnog studenta
        int cnt=0;
        int cntPolje=0;
        int cntPodrucje=0;
        String strPolje="";
        String strPodrucje="";
        do{
            rbrSmjer++;
            //Provjeri da li je za pojedini sifSmjer evidentirana makar jedna šifra iz Upisnika studijskih programa
            SmallintField akGodinaOdUpisnik = new SmallintField();
            akGodinaOdUpisnik.setNull();
            IntegerField sifStudProgUpisnik = new IntegerField();
            sifStudProgUpisnik.setNull();

             DbCursor dbcStudProgUpisnik = new DbCursor();
             // Returns the registry programme codes valid in the academic year of completion for
             // this element.
             dbcStudProgUpisnik.openAndRelease("EXECUTE PROCEDURE getStudProgUpisnikZaSmjerUAkGod (" +
                                            sifVU.getQuotedFormatted() + ", " +
                                            sifSmjer.getQuotedFormattedForInsert() + ", " +
                                            "getAktAkGodina (" + datZavrsetakStudij.getQuotedFormattedForInsert() + "))",
                                            new WrapperField[]{sifStudProgUpisnik, akGodinaOdUpisnik});

             //Dohvatiti sve šifre iz Upisnika
            while (dbcStudProgUpisnik.fetchNext()) {
            cnt++;
            // Each code is recorded with a global sequence and the element as parent. Example:
            // element 1 with codes 1001 and 1002, then element 2 with 2001, give sequences 1, 2
            // and 3 with parents 1, 1 and 2.
            ubaciSadrzajStavke(33, "sifStudProgUpisnik", cnt, sifStudProgUpisnik.getQuotedFormattedForInsert(), rbrSmjer);
            }

             // The field was set null before the cursor and keeps the last fetched value, so it is
             // null here only when the procedure returned no row.
             if (sifStudProgUpisnik.isNull()) {
                 throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + sifSmjer.getFormatted() + "</b><br>nije evidentirana / ne može se odrediti <br>šifra iz Upisnika studijskih programa!</html>");
             }
             CharField polje = new CharField();
             polje.setNull();
             CharField poljeOznaka = new CharField();
             poljeOznaka.setNull();
             IntegerField poljeSifra = new IntegerField();
             poljeSifra.setNull();
             SmallintField vrstaPolje = new SmallintField();
             vrstaPolje.setNull();
             CharField nazPolje = new CharField();
             CharField nazPodrucje = new CharField();
             DbCursor dbcNazPolje = new DbCursor();

             String strPoljeSmjer="";
             String strPodrucjeSmjer="";

             boolean postojePoljaUzSmjer=true;
            // Lists the scientific or artistic fields of the element for the completion year, in
            // the nominative.
            dbcNazPolje.openAndRelease("EXECUTE PROCEDURE getNazivPPGZaSmjer (" +
                                            sifVU.getQuotedFormatted() + ", " +
                                            sifSmjer.getQuotedFormatted() + ", " +
                                            oznJezik.getQuotedFormatted() + ", 'no', " +
                                            "getAktAkGodina(" + datZavrsetakStudij.getQuotedFormattedForInsert() + "), " +
                                            "2" + ")",
                                            new WrapperField[]{poljeSifra, polje, poljeOznaka,vrstaPolje});
             // Having no fields is allowed only if interdisciplinary areas exist; that combination
             // is checked after the area cursor opens.
             if (dbcNazPolje.getRowCount() == 0L) {
                 postojePoljaUzSmjer=false;
             }

             strPolje="";
             strPodrucje="";

             SmallintField vrstaPodrucja = new SmallintField();

             while (dbcNazPolje.fetchNext()) {
                 // Counts fields across all elements, so field items get unique sequence numbers.
                 cntPolje++;

                if (polje.isNull()) {
                     throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + sifSmjer.getString() + "</b><br>nedostaje naziv znanstvenog ili umjetničkog polja (oznaka <b>" + poljeOznaka.getString() + "</b>) na jeziku <b>" + oznJezik.getString() + "</b>.</html>");
                }
                 IntegerField sifZnanstvenoPodrucje = new IntegerField();
                 CharField oznZnanstvenoPodrucje = new CharField();
                 CharField nazZnanstvenoPodrucje = new CharField();

                 // Looks up the scientific area that contains this field, in the output language
                 // and the nominative.
                 DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG (" +
                         poljeSifra.getQuotedFormatted() + ", 1, " +
                         oznJezik.getQuotedFormatted() +
                         ", 'no'" + ")",
                         new WrapperField[]{sifZnanstvenoPodrucje, nazZnanstvenoPodrucje, oznZnanstvenoPodrucje, vrstaPodrucja});

                 if (nazZnanstvenoPodrucje.isNull()) {
                   throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + sifSmjer.getString() + "</b><br>nedostaje naziv znanstvenog ili umjetničkog područja (oznaka <b>" + oznZnanstvenoPodrucje.getString() + "</b>) na jeziku <b>" + oznJezik.getString() + "</b>.</html>");
                 }

                 SmallintField rbrStavka = new SmallintField();
                 rbrStavka.setNull();
                 // Checks whether this area was already recorded for the current element, by
                 // searching the temp table for an area item with that code and this element as
                 // parent.
                 DbStatement.executeSelectIntoAndRelease("SELECT redniBroj FROM zavDokumSadrzajStavkaTemp" + " WHERE sifVrDokum = 33 AND nazStavka = 'oznZnanstvenoPodrucje' AND vrijednost = " +
                         oznZnanstvenoPodrucje.getQuotedFormatted() + " AND redniBrojRoditelj = " + rbrSmjer,
                           new WrapperField[]{rbrStavka});
                 // Example: fields F1 and F2 in area A and F3 in area B give area A as sequence 1,
                 // F1 and F2 under parent 1, area B as sequence 2, and F3 under parent 2.
                 // nazZnanstvenoPolje always points to its own field row.
                 if (!rbrStavka.isNull()) { //ako postoji onda se radi o istom podrucju
                     //za ostale nema potrebe ponavljati podrucje
                             ubaciSadrzajStavke(33, "oznZnanstvenoPolje", cntPolje, poljeOznaka.getQuotedFormattedForInsert(), rbrStavka.getIntValue());
                             ubaciSadrzajStavke(33, "nazZnanstvenoPolje", cntPolje, polje.getQuotedFormattedForInsert(), cntPolje);

                 }
                 else {
                            //Unutar jedne strukture studija za pojedino podrucje moze postojati vise polja
                           cntPodrucje++;
                           ubaciSadrzajStavke(33, "oznZnanstvenoPodrucje", cntPodrucje, oznZnanstvenoPodrucje.getQuotedFormattedForInsert(), rbrSmjer);
                           ubaciSadrzajStavke(33, "nazZnanstvenoPodrucje", cntPodrucje, nazZnanstvenoPodrucje.getQuotedFormattedForInsert(),cntPodrucje );
                           ubaciSadrzajStavke(33, "oznZnanstvenoPolje", cntPolje, poljeOznaka.getQuotedFormattedForInsert(), cntPodrucje);
                           ubaciSadrzajStavke(33, "nazZnanstvenoPolje", cntPolje, polje.getQuotedFormattedForInsert(),cntPolje); //ovaj dodajem u sve slucajevima
                 }

                 // Builds comma-separated field and area texts for the element. Repeats are
                 // detected with String.contains, so a name already present inside the joined text
                 // is not added again.
                 strPolje=polje.getString();
                 strPodrucje=nazZnanstvenoPodrucje.getString();
                 if(strPoljeSmjer.isEmpty()) {
                     strPoljeSmjer=strPolje;
                 }
                 else
                 {
                     if(!strPoljeSmjer.contains(strPolje)) {
                         strPoljeSmjer=strPoljeSmjer + ", " + strPolje;
                     }
                 }
                 if(strPodrucjeSmjer.isEmpty()) {
                     strPodrucjeSmjer=strPodrucje;
                 }
                 else
                 {
                     if(!strPodrucjeSmjer.contains(strPodrucje)) {
                         strPodrucjeSmjer=strPodrucjeSmjer + ", " + strPodrucje;
                     }
                 }
             } //while (dbcNazPolje.fetchNext())

             DbCursor dbCursorIDPodrucje=new DbCursor();
             SmallintField vrstaIDPodrucja=new SmallintField();
             CharField oznIDPodrucje=new CharField();
             CharField nazIDPodrucje =new CharField();
             IntegerField sifIDPodrucje=new IntegerField();
             // Interdisciplinary areas of the element for the completion year, in the nominative.
             dbCursorIDPodrucje.openAndRelease("EXECUTE PROCEDURE getNazivInterPodrucjeZaSmjer (" +
                                               sifVU.getQuotedFormatted() + ", " +
                                               sifSmjer.getQuotedFormatted() + ", " +
                                               oznJezik.getQuotedFormatted() + ", " +
                                               "'no', " +
                                               "getAktAkGodina(" + datZavrsetakStudij.getQuotedFormatted() + "))",
                                               new WrapperField[]{sifIDPodrucje, nazIDPodrucje, oznIDPodrucje, vrstaIDPodrucja});
             //Smjer mora imati barem jedno polje ili interdisciplinarno podrucje
             if (dbCursorIDPodrucje.getRowCount()==0 &&(!postojePoljaUzSmjer))
             {throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + sifSmjer.getString() + "</b><br>nije evidentirano znanstveno/umjetničko polje ili interdisciplinarno područje<br>koje vrijedi u akademskoj godini završetka studija.</html>");}
             //dohvatiti sva interdisciplinarna područja
             while( dbCursorIDPodrucje.fetchNext()){

                 // An interdisciplinary area without a name in the output language stops
                 // generation, like a missing field name.
                 if (nazIDPodrucje.isNull()) {
                    throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + sifSmjer.getString() + "</b><br>nedostaje naziv interdisciplinarnog područja (oznaka " + oznIDPodrucje.getString() + ") na jeziku <b>" + oznJezik.getString() + "</b>.</html>");
                 }

                SmallintField rbrStavka = new SmallintField();
                rbrStavka.setNull();
                DbStatement.executeSelectIntoAndRelease("SELECT redniBroj FROM zavDokumSadrzajStavkaTemp" +
                        " WHERE sifVrDokum = 33 AND nazStavka = 'oznZnanstvenoPodrucje' AND vrijednost = " + oznIDPodrucje.getQuotedFormatted() + " AND redniBrojRoditelj = " + rbrSmjer,
                        /*parameters*/ new WrapperField[]{rbrStavka});
                // A new area item is written only when the same code is not yet recorded for this
                // element. No field items exist for interdisciplinary areas.
                if (rbrStavka.isNull()) {
                    cntPodrucje++;
                    ubaciSadrzajStavke(33, "oznZnanstvenoPodrucje", cntPodrucje, oznIDPodrucje.getQuotedFormattedForInsert(), rbrSmjer);
                    ubaciSadrzajStavke(33, "nazZnanstvenoPodrucje", cntPodrucje, nazIDPodrucje.getQuotedFormattedForInsert(),cntPodrucje);
                }

                // Interdisciplinary area names join the same area text as the scientific areas,
                // with the same contains-based repeat check.
                strPodrucje=nazIDPodrucje.getString();

                if(strPodrucjeSmjer.isEmpty()) {
                         strPodrucjeSmjer=strPodrucje;
                     }
                     else
                     {
                         if(!strPodrucjeSmjer.contains(strPodrucje)) {
                             strPodrucjeSmjer=strPodrucjeSmjer + ", " + strPodrucje;
                         }
                     }


            }

           nazPolje.setValue(strPoljeSmjer);
           nazPodrucje.setValue(strPodrucjeSmjer);

           DbCursor dbc = new DbCursor();
           // Lists every study element printed on final documents for this final element, each
           // with its print rank and type.
           dbc.openAndRelease(
               "EXECUTE PROCEDURE getSviSmjeroviZaZavStudij(" + sifVU.getQuotedFormatted() + ", " + sifSmjer.getQuotedFormatted() + ")",
               /*parameters*/ new WrapperField[]{sifSmjer2, nazSmjer, kratSmjer, sifTipSmjer, nazTipSmjer, rbrIspis});
           dbc.fetchFirst();
           // Checked after fetchFirst, so an element with nothing to print stops generation.
           if (sifSmjer2.isNull()) {
               throw new CustomException("<html>Za studentov završni element strukture studija sa šifrom <b>" + sifSmjer.getString() + "</b><br>ne postoji niti jedan element strukture studija <br>koji se ispisuje na završnim dokumentima!</html>");
               }
           // Each printable element gets a smjer child carrying the same field and area texts of
           // its final element.
           do {
                Element smjer = xmlData.createElement("smjer");
                smjerovi.appendChild(smjer);
               if (nazSmjer.isNull()) {
                   throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + sifSmjer2.getString() + "</b><br>nedostaje naziv na jeziku <b>" + oznJezik.getString() + "</b>!</html>");
               }

                DataSourceServices.appendChildFromWrapperField(smjer, rbrIspis,"rbrIspis",xmlData);
                DataSourceServices.appendChildFromWrapperField(smjer, nazSmjer,"nazSmjer",xmlData);
                DataSourceServices.appendChildFromWrapperField(smjer, kratSmjer,"kratSmjer",xmlData);
                DataSourceServices.appendChildFromWrapperField(smjer, sifSmjer2,"sifSmjer",xmlData);
                DataSourceServices.appendChildFromWrapperField(smjer, nazTipSmjer,"nazTipSmjer",xmlData);
                DataSourceServices.appendChildFromWrapperField(smjer, nazPodrucje,"nazZnanstvenoPodrucje",xmlData);
                DataSourceServices.appendChildFromWrapperField(smjer, nazPolje,"nazZnanstvenoPolje",xmlData);

                // Rank 1 contributes only its name, and other ranks prefix their type name.
                // Example: rank 1 "A" and rank 2 of type "T" named "B" give "A, T B".
                if (rbrIspis.getInteger().intValue()==1){
                  puniNaziv=puniNaziv+  nazSmjer.getString();
                } else
                {
                  puniNaziv=puniNaziv+  nazTipSmjer.getString() + " " + nazSmjer.getString();
                }
                //ako postoji jos stavki unutar cursora dodati zarez
                if (!dbc.isLast()){
                    puniNaziv=puniNaziv+", ";
                }
            } while (dbc.fetchNext());

            // Final elements are separated by "/", so two elements give "X/Y".
            if(!dbcSmjer.isLast()){
               puniNaziv=puniNaziv+"/";
            }

            // Area texts of the final elements are joined with " / " for podrucjeStudij.
            if(strPodrucjeStudij.isEmpty()) {
               strPodrucjeStudij=nazPodrucje.getString();
            }
            else
            {
                strPodrucjeStudij=strPodrucjeStudij+" / "+nazPodrucje.getString();
            }


         // The element code is recorded with rbrSmjer as its sequence and no parent, which is the
         // sequence that area and code items use as parent.
         ubaciSadrzajStavke(33, "sifSmjer", rbrSmjer, sifSmjer.getQuotedFormattedForInsert(), null);
         } while (dbcSmjer.fetchNext());


       puniNazivZavProg.setValue(puniNaziv);

       // New elements on every call, stored in the fields that getStudijskiProgramElement appends.
       puniNazivElement = xmlData.createElement("puniNazivZavProg");
        puniNazivElement.appendChild(xmlData.createTextNode(puniNazivZavProg.getFormatted().trim()));

       podrucjeStudijElement = xmlData.createElement("podrucjeStudij");
        podrucjeStudijElement.appendChild(xmlData.createTextNode(strPodrucjeStudij.trim()));

        // Records the same joined name once per final element. With two elements, items 1 and 2
        // hold the same text, each with its own sequence as parent.
        puniNazivZavProg.setValue(puniNaziv.trim());
        int i=0;
        do{
         i++;
         ubaciSadrzajStavke(33, "nazSmjer", i, puniNazivZavProg.getQuotedFormatted(), i);
        } while(i<rbrSmjer);
    return smjerovi;
    }




	/**
	 * Builds the certification element with place, long issue date and signer function and name,
	 * plus the potpisnici list. It also records issue items and fills the seal temp table, which
	 * sets visePecata.
	 */
	private Element getOvjeraElement() throws SQLException, CustomException {
		// dohvat grupe podataka za ovjeravanje isprave

		DateField datumIzdavanja = new DateField();
		CharField mjestoIzdavanja = new CharField();
		CharField jedIdNaseljeMjestoIzdavanja = new CharField();
		CharField funkcijaPotpisnika = new CharField();
		CharField imePotpisnika = new CharField();
		CharField oibPotpisnika = new CharField();

		// sifVrDokum = 33 - dopunska isprava o studiju
		String strSelGrupaParam = "EXECUTE PROCEDURE getSuppOvjeraAll ("
				+ JMBAG.getQuotedFormatted() + ", " +
				sifVU.getQuotedFormatted() +", " +
				paralelniStudij.getQuotedFormatted() +", " +
				oznJezik.getQuotedFormatted() +", " +
				datumIzdavanjaByKorisnik.getQuotedFormatted() +", 33)";

		// The procedure receives the user-entered issuing date and returns the date actually
		// printed. That returned date, not the user's, drives the long date text and both lookups
		// below.
		DbStatement.executeSelectIntoAndRelease(strSelGrupaParam, new WrapperField[] { datumIzdavanja, mjestoIzdavanja, jedIdNaseljeMjestoIzdavanja, funkcijaPotpisnika, imePotpisnika, oibPotpisnika });

		Element ovjeraIspraveElement = xmlData.createElement("ovjeraIsprave");

		// za ovjeru se ispisuje duži opis datuma (npr. "3. kolovoza 2014.", "19 augusti 2014")
		String oznPadez = oznJezik.getString().equals("hr") ? "ge" : "no";
		// The same case choice as elsewhere: genitive month for Croatian, nominative otherwise.
		String finalDatOpis = getDugiOpisDatuma(datumIzdavanja, oznJezik.getString(), oznPadez);

		CharField dugiOpisDatuma = new CharField();
		dugiOpisDatuma.setValue(finalDatOpis);

		DataSourceServices.appendChildFromWrapperField(ovjeraIspraveElement, mjestoIzdavanja, "mjestoIzdavanja", xmlData);
		ubaciSadrzajStavke(33, "nazivNaseljaIzdavanjaDokum", 1, mjestoIzdavanja.getQuotedFormattedForInsert(), 1);

		DataSourceServices.appendChildFromWrapperField(ovjeraIspraveElement, dugiOpisDatuma, "datumIzdavanja", xmlData);
		ubaciSadrzajStavke(33, "datumIzdavanjaDokum", 1, datumIzdavanja.getQuotedFormattedForInsert(), null);

		DataSourceServices.appendChildFromWrapperField(ovjeraIspraveElement, funkcijaPotpisnika, "funkcijaPotpisnika", xmlData);
		DataSourceServices.appendChildFromWrapperField(ovjeraIspraveElement,	imePotpisnika, "imePotpisnika", xmlData);
		ubaciSadrzajStavke(33, "jedIdNaseljeIzdavanjaDokum", 1, jedIdNaseljeMjestoIzdavanja.getQuotedFormattedForInsert(), null);

		// dohvat osoba koji ovjeravaju dopunsku ispravu
		Element potpisnici = getPotpisniciElement(datumIzdavanja);
		// dohvat ustanova koje pečatiraju ovjeru dopunske isprave
		dohvatiUstanoveZaPecatUTemp(datumIzdavanja);

		// Signers are read before seals, and both use the returned issue date; only signers appear
		// in the XML.
		ovjeraIspraveElement.appendChild(potpisnici);

		return ovjeraIspraveElement;
	}

	/**
	 * Copies every sealing person for the issue date into zavDokumZahtjevPotpisnikTemp, then
	 * counts rows of other institutions to decide whether the document carries more than one seal.
	 */
	private void dohvatiUstanoveZaPecatUTemp(DateField datum) throws SQLException, CustomException {
		// The role argument 2 selects sealing persons, while getPotpisniciElement passes 1 for
		// signers; the remaining arguments are the same.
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

		// osobe koje pečatiraju dopunsku ispravu
		dbcPecatari.openAndRelease("EXECUTE PROCEDURE getOsobaEVrDokum (" +
				JMBAG.getQuotedFormatted() + ", " +
				sifVU.getQuotedFormatted() +", " +
				paralelniStudij.getQuotedFormatted() +", 33, " +
				oznJezik.getQuotedFormatted() +", 2, " +  datum.getQuotedFormatted() + ", 1)",
				new WrapperField[] { sifOrgJed, rbr, sifDuznost, puniNazivOsoba, funkcijaOsoba, oibOsoba, oznOsoba, sifSmjerParam, rbrSmjerParam });
		// dohvati i ubaci u temp tablicu
		while (dbcPecatari.fetchNext()) {
			// ako nije definiran OIB osobe koja pečatira dopunsku ispravu, javi grešku
			if (oibOsoba. isNull()) {
				// The message names the other institution only when the person does not belong to
				// the student's institution.
				if (sifVU.getIntValue() == sifOrgJed.getIntValue())
					throw new CustomException("<html>Nije naveden OIB osobe (" + oznOsoba.getFormatted() + ") koja pečatira dopunsku ispravu o studiju!</html>");
				else
					throw new CustomException("<html>Nije naveden OIB osobe (" + oznOsoba.getFormatted() + ") s visokog učilišta " + sifOrgJed.getString() + ", koja pečatira dopunsku ispravu o studiju!</html>");
			}

			// Each row stores the unit, the rank and the OIB of the sealing person.
			String strIns = "INSERT INTO zavDokumZahtjevPotpisnikTemp VALUES ("+
					sifOrgJed.getQuotedFormattedForInsert() + ", " + rbr.getQuotedFormattedForInsert() + ", " +	oibOsoba.getQuotedFormattedForInsert() + ")";
			DbStatement.executeUpdateAndRelease(strIns);
		}
		// prebroji pečate drugih ustanova
		IntegerField brPecat = new IntegerField();
		brPecat.setNull();
		// Counts every row in the temp table whose unit differs from the student's institution.
		// One such row is enough: a seal from a partner institution makes the count 1 and sets the
		// flag.
		String strSel = "SELECT COUNT(*) FROM zavDokumZahtjevPotpisnikTemp WHERE sifOrgJed <> " + sifVU.getFormatted();
		DbStatement.executeSelectIntoAndRelease(strSel, new WrapperField[] {brPecat});
		// postavi indikator više pečata
		if (brPecat.getIntValue() >= 1)
			setVisePecata(true);
	}

	/**
	 * Returns a potpisnik child per signer for the issue date. A missing function translation or
	 * OIB stops generation, and each signer's OIB, name and function are recorded under the rank
	 * given by the procedure.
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
		// osobe koje potpisuju dopunsku ispravu
		dbcPotpisnici.openAndRelease("EXECUTE PROCEDURE getOsobaEVrDokum (" + JMBAG.getQuotedFormatted() +
																", " + sifVU.getQuotedFormatted() +", " +
																paralelniStudij.getQuotedFormatted() +", 33, " +
																oznJezik.getQuotedFormatted() + ", 1, " +
																datum.getQuotedFormatted() + ", 1)",
				new WrapperField[] { sifOrgJed, rbr, sifDuznost, puniNazivOsoba, funkcijaOsoba, oibOsoba, oznOsoba, sifSmjerParam, rbrSmjerParam });

		// dohvati i ubaci u xml
		while (dbcPotpisnici.fetchNext()) {
			if(funkcijaOsoba.isNull()) // nedostaje prijevod funkcije
				throw new CustomException("<html>Ne postoji naziv dužnosti <b>" + sifDuznost.getFormatted() +
						"</b> na jeziku <b>" + oznJezik.getFormatted() + "</b>!</html>");

			// ako nije definiran OIB osobe koja potpisuje dopunsku ispravu, javi grešku
			if (oibOsoba. isNull()) {
				if (sifVU.getIntValue() == sifOrgJed.getIntValue())
					throw new CustomException("<html>Nije naveden OIB osobe (" + oznOsoba.getFormatted() + ") koja potpisuje dopunsku ispravu o studiju!</html>");
				else
					throw new CustomException("<html>Nije naveden OIB osobe (" + oznOsoba.getFormatted() + ") s visokog učilišta " + sifOrgJed.getString() + ", koja potpisuje dopunsku ispravu o studiju!</html>");
			}

			Element potpisnikElement = xmlData.createElement("potpisnik");

			DataSourceServices.appendChildFromWrapperField(potpisnikElement, funkcijaOsoba, "funkcijaPotpisnika", xmlData);
			DataSourceServices.appendChildFromWrapperField(potpisnikElement,	puniNazivOsoba, "imePotpisnika", xmlData);

			// The rank from the procedure is unboxed and used as the item sequence; name and
			// function items also use it as parent.
			int redniBroj = rbr.getInteger();
			ubaciSadrzajStavke(33, "oibPotpisnik", redniBroj, oibOsoba.getQuotedFormattedForInsert(), null);
			ubaciSadrzajStavke(33, "puniNazivPotpisnik", redniBroj, puniNazivOsoba.getQuotedFormattedForInsert(), redniBroj);
			ubaciSadrzajStavke(33, "duznostPotpisnik", redniBroj, funkcijaOsoba.getQuotedFormattedForInsert(), redniBroj);

			potpisniciElement.appendChild(potpisnikElement);
		}

		return potpisniciElement;
	}

	/**
	 * Fills the three elements created by createSupplementElement from one procedure row: weighted
	 * average, mean average and total ECTS.
	 */
	private void puniProsjOcjUkupnoEctsElement(Element prosjOcjElement, Element ukupnoEctsElement, Element sredProsjOcjElement) throws SQLException, CustomException {

		// dohvat prosječne ocjene
		CharField nazProsjOcj = new CharField();
		DecimalField prosjOcj = new DecimalField();
			prosjOcj.setDigits(4);
			prosjOcj.setDecimals(3);
			prosjOcj.setFormat("#.0##");

		CharField nazSredProsjOcj= new CharField();
		DecimalField sredProsjOcj= new DecimalField();
			sredProsjOcj.setDigits(4);
			sredProsjOcj.setDecimals(3);
			sredProsjOcj.setFormat("#.0##");

		// dohvat ukupno ECTS
		DecimalField ukupnoEcts = new DecimalField();
			// Four digits with one decimal, printed with the pattern "###.#".
			ukupnoEcts.setDigits(4);
			ukupnoEcts.setDecimals(1);
			ukupnoEcts.setFormat("###.#");

		DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSuppProsjOcj (" + JMBAG.getQuotedFormatted() +
				", " + sifVU.getQuotedFormatted() +", " +
				paralelniStudij.getQuotedFormatted() + ", " +
				oznJezik.getQuotedFormatted() + ")",
				new WrapperField[] { nazProsjOcj, prosjOcj, ukupnoEcts, nazSredProsjOcj, sredProsjOcj });

		DataSourceServices.appendChildFromWrapperField(prosjOcjElement, nazProsjOcj, "nazProsjOcj", xmlData);
		DataSourceServices.appendChildFromWrapperField(prosjOcjElement,	prosjOcj, "prosjOcj", xmlData);
		ubaciSadrzajStavke(33, "tezinskiProsjekOcjena", 1, prosjOcj.getQuotedFormattedForInsert(), null);

		// srednja prosječna ocjena
		DataSourceServices.appendChildFromWrapperField(sredProsjOcjElement, nazSredProsjOcj, "nazSredProsjOcj", xmlData);
		DataSourceServices.appendChildFromWrapperField(sredProsjOcjElement, sredProsjOcj, "sredProsjOcj", xmlData);
		ubaciSadrzajStavke(33, "srednjiProsjekOcjena", 1, sredProsjOcj.getQuotedFormattedForInsert(), null);

		// The ECTS total goes straight in as text of ukupnoEcts, with no wrapping child, unlike
		// the two averages.
		DataSourceServices.appendTextFromWrapperField(ukupnoEctsElement, ukupnoEcts, xmlData);
		ubaciSadrzajStavke(33, "ukupnoECTS", 1, ukupnoEcts.getQuotedFormattedForInsert(), null);
	}

	private Element getNagradeElement() throws SQLException, CustomException {
		IntegerField rbr = new IntegerField();
		IntegerField godina = new IntegerField();
		CharField nazVrNagrada = new CharField();
		CharField naslovRada = new CharField();

		DbCursor dbc = new DbCursor();

		// Uses the instance sifSmjer as left by the cursors that ran earlier in
		// createSupplementElement.
		dbc.openAndRelease("EXECUTE PROCEDURE getSuppNagrade("
				+ JMBAG.getQuotedFormatted() + ", "
				+ sifVU.getQuotedFormatted() + ", "
				+ paralelniStudij.getQuotedFormatted() + ", "
				+ sifSmjer.getQuotedFormatted() + ", "
				+ oznJezik.getQuotedFormatted() + ")",
				new WrapperField[] { rbr, godina, nazVrNagrada, naslovRada });

		Element nagradeElement = xmlData.createElement("nagrade");

		Element nagradaElement;

		// Each award row becomes one nagrada with rank, year, award kind and work title; none of
		// these are recorded as items.
		while (dbc.fetchNext()) {
			nagradaElement = xmlData.createElement("nagrada");

			DataSourceServices.appendChildFromWrapperField(nagradaElement, rbr, "rbr", xmlData);
			DataSourceServices.appendChildFromWrapperField(nagradaElement, godina, "godina", xmlData);
			DataSourceServices.appendChildFromWrapperField(nagradaElement, nazVrNagrada, "nazVrNagrada", xmlData);
			DataSourceServices.appendChildFromWrapperField(nagradaElement, naslovRada, "naslovRada", xmlData);

			nagradeElement.appendChild(nagradaElement);
		}

		return nagradeElement;
	}

	private Element getDodInfoElement() throws SQLException, CustomException {
		SmallintField rbr = new SmallintField();
		CharField dodInf= new CharField();

		// dohvat podataka u temp
		DbCursor dbc = new DbCursor();

		dbc.openAndRelease("EXECUTE PROCEDURE getDodInfoSupp("
				+ JMBAG.getQuotedFormatted() + ", "
				+ sifVU.getQuotedFormatted() + ", "
				+ paralelniStudij.getQuotedFormatted() + ", "
				+ oznJezik.getQuotedFormatted() + ")",
				new WrapperField[] { rbr, dodInf });

		// Inserts the procedure rows as ostaleDodatneInformacije items. The following select
		// therefore also returns items of that name already in the temp table, such as those the
		// template build adds on a cache miss.
		while (dbc.fetchNext()) {
				 ubaciSadrzajStavke(33, "ostaleDodatneInformacije", rbr.getIntValue(), dodInf.getQuotedFormattedForInsert(), null);
		}

		// dohvati natrag i dodaj u xmlData
		Element dodatneInformacijeElement = xmlData.createElement("dodatneInformacije");
		Element dodInfElement;

		// redak u temp tablici
		DbCursor dbcTemp = new DbCursor();
		// Reads every item of that name, sorted by sequence, so the XML order follows the stored
		// sequence numbers.
		dbcTemp.openAndRelease("SELECT redniBroj, vrijednost FROM zavDokumSadrzajStavkaTemp " +
				"WHERE sifVrDokum = 33 AND nazStavka = 'ostaleDodatneInformacije' " +
				"ORDER BY redniBroj",
				new WrapperField[] { rbr, dodInf });

		while (dbcTemp.fetchNext()) {
			dodInfElement = xmlData.createElement("dodInfo");

			DataSourceServices.appendChildFromWrapperField(dodInfElement, rbr, "rbr", xmlData);
			DataSourceServices.appendChildFromWrapperField(dodInfElement, dodInf, "dodinf", xmlData);

			dodatneInformacijeElement.appendChild(dodInfElement);
		}

		return dodatneInformacijeElement;
	}

	/**
	 * Vraća datum kao npr. "3. srpanja 2012.". Koristi se za ovjeru dopunske isprave
	 */
	protected static String getDugiOpisDatuma (DateField dateField, String oznJezik, String oznPadez) throws SQLException, CustomException {
		// dohvati naziv mjeseca u padežu
		CharField nazMjesec = new CharField();
		// Looks up the month name by language, grammatical case and the DateField month number.
		DbStatement.executeSelectIntoAndRelease(
				"SELECT nazMjesec FROM nazMjesec WHERE oznJezik = '" + oznJezik + "' AND oznPadez = '" + oznPadez +  "' AND rbrMjesec = " + dateField.getMonth()
				, new WrapperField[] { nazMjesec });

		// Without a month name in that language and case, no long date can be printed.
		if (nazMjesec.isNull())
			throw new CustomException("Naziv mjeseca nije opisan za jezik " + oznJezik + " i padež " + oznPadez);

		String finalDatumString;
		// Croatian gives day, dot, month name, year and a final dot. Other languages capitalise
		// the first letter: day 3, name "august", year 2014 gives "3 August 2014".
		if (oznJezik.equals("hr")) {
			finalDatumString = dateField.getDay() + ". " + nazMjesec.getFormatted() + " " + dateField.getYear() + ".";
		}
		else {
			String temp = nazMjesec.getFormatted();
			temp = temp.substring(0,1).toUpperCase() + temp.substring(1,temp.length());
			finalDatumString = dateField.getDay() + " " + temp + " " + dateField.getYear();
		}

		return finalDatumString;
	}


    /**
     * Builds the study-level template children under tuple and records their items. Order:
     * kvalifikacija, zahtjeviRezultatiStudijaPoStudiju, sustavOcjenjivanja,
     * pristupDaljnjemStudijuPoStudiju, reguliranaProfesijaPoStudiju, profesionalniStatusPoStudiju,
     * ostaliIzvori. For two-subject studies, a second rbrStudij 2 entry is added beside the first
     * where the second study has text.
     */
    public static void createSupplementDopunskiPodaciDocument(SupplementSmjerVerzijaMLWrapper supplementSmjerWrapper, Document document, Element tuple,
        CharField JMBAG, IntegerField sifVU, CharField paralelniStudij, CharField oznJezik, IntegerField sifSmjerZadnji,
        IntegerField sifStudijSupp, IntegerField rbrVerzija, IntegerField sifSmjerZadnji2, IntegerField sifStudijSupp2, IntegerField rbrVerzija2, DateField datumVerzijaPodataka)
        throws SQLException, CustomException {
        CharField predvidjenoTrajanje2 = new CharField();
        CharField pristupDaljnjemStudiju2 = new CharField();
        CharField pristupReguliranojProfesiji2 = new CharField();
        CharField profesionalniStatus2 = new CharField();
        CharField zahtjeviStudija2 = new CharField();
        CharField jeziciStudija2 = new CharField();
        CharField izdajeInstPravniStatusStud2 = new CharField();
        CharField izvodiInstPravniStatusStud2 = new CharField();
        CharField ostaleInfo2 = new CharField();
        CharField izdajeInstNazivNad = new CharField();
        LongvarcharField izdajeInstPravniStatusInstNad = new LongvarcharField();
        LongvarcharField izvodiInstNazivNad = new LongvarcharField();
        LongvarcharField izvodiInstPravniStatusInstNad = new LongvarcharField();
        CharField razinaKvalifikacijeNad = new CharField();
        CharField predvidjenoTrajanjeStudijaNad = new CharField();
        CharField potrebnaObrazovnaRazinaNad = new CharField();
        CharField nacinIzvodjenjaStudijaNad = new CharField();
        LongvarcharField sustavOcjenjivanjaNad = new LongvarcharField();
        LongvarcharField ostaliIzvoriNad = new LongvarcharField();
        CharField ostaleInfoNad = new CharField();
        // The order of this array must match the output columns of
        // getSupplementDvopredmetniStudijZaXMLAll.
        WrapperField suppWfields[] = new WrapperField[] { predvidjenoTrajanje2, pristupDaljnjemStudiju2, pristupReguliranojProfesiji2,
                profesionalniStatus2, zahtjeviStudija2, jeziciStudija2, izdajeInstPravniStatusStud2,
                izvodiInstPravniStatusStud2, ostaleInfo2, izdajeInstNazivNad, izdajeInstPravniStatusInstNad,
                izvodiInstNazivNad, izvodiInstPravniStatusInstNad, razinaKvalifikacijeNad,
                predvidjenoTrajanjeStudijaNad, potrebnaObrazovnaRazinaNad, nacinIzvodjenjaStudijaNad,
                sustavOcjenjivanjaNad, ostaliIzvoriNad, ostaleInfoNad };
        SmallintField rbrStudij = new SmallintField();
        // for a two-subject study, the parent study's data replaces the institution and level data
        if (sifSmjerZadnji2.isNull() == false)  {
            // Runs only when a second final element exists. It fills the *2 fields for second
            // entries and the *Nad fields that replace the wrapper's institution, level, grading
            // and source texts.
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSupplementDvopredmetniStudijZaXMLAll (" +
                    sifVU.getQuotedFormatted()+ ", " +
                    sifSmjerZadnji2.getQuotedFormatted()+ ", " +
                    sifStudijSupp2.getQuotedFormatted()+ ", " +
                    rbrVerzija2.getQuotedFormatted() + ", " +
                    oznJezik.getQuotedFormatted() + ", " +
                    datumVerzijaPodataka.getQuotedFormatted() + ")", suppWfields);
            supplementSmjerWrapper.izdajeInstNaziv.setValue(izdajeInstNazivNad);
            supplementSmjerWrapper.izdajeInstPravniStatusInst.setValue(izdajeInstPravniStatusInstNad.getValue());
            supplementSmjerWrapper.izvodiInstNaziv.setValue(izvodiInstNazivNad.getValue());
            supplementSmjerWrapper.izvodiInstPravniStatusInst.setValue(izvodiInstPravniStatusInstNad.getValue());
            supplementSmjerWrapper.potrebnaObrazovnaRazina.setValue(potrebnaObrazovnaRazinaNad);
            supplementSmjerWrapper.razinaKvalifikacije.setValue(razinaKvalifikacijeNad);
            supplementSmjerWrapper.nacinIzvodjenjaStudija.setValue(nacinIzvodjenjaStudijaNad);
            supplementSmjerWrapper.sustavOcjenjivanja.setValue(sustavOcjenjivanjaNad.getValue());
            supplementSmjerWrapper.ostaliIzvori.setValue(ostaliIzvoriNad.getValue());
            // Institution 130 keeps its own duration here and instead gets a second duration entry
            // later from predvidjenoTrajanje2.
            if (sifVU.getString().trim().equals("130") == false) supplementSmjerWrapper.predvidjenoTrajanjeStudija.setValue(predvidjenoTrajanjeStudijaNad);

        }
        Element elem = document.createElement("kvalifikacija");
        tuple.appendChild(elem);
        Element elem1 = document.createElement("izdajeInstitucija");
        elem.appendChild(elem1);

        // Numeric character references stored in the text are decoded before use, so both the XML
        // and the item get the characters. For example, "&#65;" becomes "A".
        supplementSmjerWrapper.izdajeInstNaziv.setString(decodeCharReferences(supplementSmjerWrapper.izdajeInstNaziv.getString()));
        DataSourceServices.appendChildFromWrapperField(elem1, supplementSmjerWrapper.izdajeInstNaziv, "naziv", document);
        ubaciSadrzajStavke(33, "nazAdresaVUDodjeljuje", 1, supplementSmjerWrapper.izdajeInstNaziv.getQuotedFormattedForInsert(), null);

        supplementSmjerWrapper.izdajeInstPravniStatusInst.setString(decodeCharReferences(supplementSmjerWrapper.izdajeInstPravniStatusInst.getString()));
        DataSourceServices.appendChildFromWrapperField(elem1,
                supplementSmjerWrapper.izdajeInstPravniStatusInst, "pravniStatusInstitucija", document);
        ubaciSadrzajStavke(33, "akreditacijaVU", 1, supplementSmjerWrapper.izdajeInstPravniStatusInst.getQuotedFormattedForInsert(), null);

        Element elem2 = document.createElement("pravniStatusPoStudiju");
        elem1.appendChild(elem2);

        supplementSmjerWrapper.izdajeInstPravniStatusStud.setString(decodeCharReferences(supplementSmjerWrapper.izdajeInstPravniStatusStud.getString()));
        Element elem3 = document.createElement("pravniStatusStudij");
        elem2.appendChild(elem3);
        rbrStudij.setValue(1);
        DataSourceServices.appendAttributeFromWrapperField(elem3, rbrStudij, "rbrStudij");
        DataSourceServices.appendTextFromWrapperField(elem3, supplementSmjerWrapper.izdajeInstPravniStatusStud, document);
        ubaciSadrzajStavke(33, "akreditacijaStudija", 1, supplementSmjerWrapper.izdajeInstPravniStatusStud.getQuotedFormattedForInsert(), null);

        // A second accreditation entry is added only when the second study's text is not blank.
        // Without a second study that field is never fetched.
        if (izdajeInstPravniStatusStud2.getString().trim().length() != 0) {
            elem3 = document.createElement("pravniStatusStudij");
            elem2.appendChild(elem3);
            rbrStudij.setValue(2);
            DataSourceServices.appendAttributeFromWrapperField(elem3, rbrStudij, "rbrStudij");
            DataSourceServices.appendTextFromWrapperField(elem3,
                    izdajeInstPravniStatusStud2, document);
            ubaciSadrzajStavke(33, "akreditacijaStudija", 2, izdajeInstPravniStatusStud2.getQuotedFormattedForInsert(), null);
        }

        elem1 = document.createElement("izvodiInstitucija");
        elem.appendChild(elem1);
        // A blank performing institution prints as "-" and is not decoded. Otherwise it is decoded
        // like the issuing institution.
        if (supplementSmjerWrapper.izvodiInstNaziv.getString().trim().length() == 0) {
            supplementSmjerWrapper.izvodiInstNaziv.setString("-");
        } else {
            supplementSmjerWrapper.izvodiInstNaziv.setString(decodeCharReferences(supplementSmjerWrapper.izvodiInstNaziv.getString()));
        }
        DataSourceServices.appendChildFromWrapperField(elem1, supplementSmjerWrapper.izvodiInstNaziv, "naziv", document);
        ubaciSadrzajStavke(33, "nazAdresaVUIzvodjac", 1, supplementSmjerWrapper.izvodiInstNaziv.getQuotedFormattedForInsert(), null);

        if (supplementSmjerWrapper.izvodiInstPravniStatusInst.getString().trim().length() == 0) {
            supplementSmjerWrapper.izvodiInstPravniStatusInst.setString("-");
        } else {
            supplementSmjerWrapper.izvodiInstPravniStatusInst.setString(decodeCharReferences(supplementSmjerWrapper.izvodiInstPravniStatusInst.getString()));
        }
        DataSourceServices.appendChildFromWrapperField(elem1,
                supplementSmjerWrapper.izvodiInstPravniStatusInst, "pravniStatusInstitucija", document);

        elem2 = document.createElement("pravniStatusPoStudiju");
        elem1.appendChild(elem2);

        supplementSmjerWrapper.izvodiInstPravniStatusStud.setString(decodeCharReferences(supplementSmjerWrapper.izvodiInstPravniStatusStud.getString()));
        elem3 = document.createElement("pravniStatusStudij");
        elem2.appendChild(elem3);
        rbrStudij.setValue(1);
        DataSourceServices.appendAttributeFromWrapperField(elem3, rbrStudij, "rbrStudij");
        DataSourceServices.appendTextFromWrapperField(elem3,
                supplementSmjerWrapper.izvodiInstPravniStatusStud, document);

        // The performing institution's second status gets an XML entry but, unlike the issuing
        // one, no item.
        if (izvodiInstPravniStatusStud2.getString().trim().length() != 0) {
            elem3 = document.createElement("pravniStatusStudij");
            elem2.appendChild(elem3);
            rbrStudij.setValue(2);
            DataSourceServices.appendAttributeFromWrapperField(elem3, rbrStudij, "rbrStudij");
            DataSourceServices.appendTextFromWrapperField(elem3,
                    izvodiInstPravniStatusStud2, document);
        }

        elem1 = document.createElement("jeziciPoStudijima");
        elem.appendChild(elem1);
        supplementSmjerWrapper.jeziciStudija.setString(decodeCharReferences(supplementSmjerWrapper.jeziciStudija.getString()));
        elem3 = document.createElement("jeziciStudija");
        elem1.appendChild(elem3);
        rbrStudij.setValue(1);
        DataSourceServices.appendAttributeFromWrapperField(elem3, rbrStudij, "rbrStudij");
        DataSourceServices.appendChildFromWrapperField(elem3,
                supplementSmjerWrapper.jeziciStudija, "jezici", document);
        ubaciSadrzajStavke(33, "jezikIzvodjenja", 1, supplementSmjerWrapper.jeziciStudija.getQuotedFormattedForInsert(), null);


        // The second study's languages get rbrStudij 2 and are stored as item sequence 2. Unlike
        // the other texts, they are not decoded.
        if (jeziciStudija2.getString().trim().length() != 0) {
            elem3 = document.createElement("jeziciStudija");
            elem1.appendChild(elem3);
            rbrStudij.setValue(2);
            DataSourceServices.appendAttributeFromWrapperField(elem3, rbrStudij, "rbrStudij");
            DataSourceServices.appendChildFromWrapperField(elem3, jeziciStudija2, "jezici", document);
            ubaciSadrzajStavke(33, "jezikIzvodjenja", 2, jeziciStudija2.getQuotedFormattedForInsert(), null);
        }

        supplementSmjerWrapper.razinaKvalifikacije.setString(decodeCharReferences(supplementSmjerWrapper.razinaKvalifikacije.getString()));
        DataSourceServices.appendChildFromWrapperField(elem,
                supplementSmjerWrapper.razinaKvalifikacije, document);
        ubaciSadrzajStavke(33, "razinaKvalifikacije", 1, supplementSmjerWrapper.razinaKvalifikacije.getQuotedFormattedForInsert(), null);

        CharField cfNazRazinaHKO = new CharField();
        cfNazRazinaHKO.setNull();
        CharField cfOznRazinaHKO = new CharField();
        cfOznRazinaHKO.setNull();
        SmallintField ifSifRazinaEQF = new SmallintField();
        ifSifRazinaEQF.setNull();
        // Reads the HKO level name and code and the EQF level of the template's study element, in
        // the output language.
        DbStatement.executeSelectIntoAndRelease("SELECT nazRazinaHKO.nazRazinaHKO, oznRazinaHKO, sifRazinaEQF " +
            "  FROM smjer, razStudijKat, razinaHKO, nazRazinaHKO" +
            " WHERE smjer.sifRazStudij =  razStudijKat.sifRazStudij " +
            "  AND razStudijKat.sifRazinaHKO = razinaHKO.sifRazinaHKO " +
            "  AND razinaHKO.sifRazinaHKO = nazRazinaHKO.sifRazinaHKO " +
            "  AND nazRazinaHKO.oznJezik = " + oznJezik.getQuotedFormatted() +
            "   AND smjer.sifVU = " + sifVU.getQuotedFormatted() +
            "   AND smjer.sifSmjer = " + supplementSmjerWrapper.sifSmjer.getQuotedFormatted(),
            new WrapperField[] { cfNazRazinaHKO, cfOznRazinaHKO, ifSifRazinaEQF});

        // The level is required for the qualification block, so a missing name stops building the
        // template.
        if (cfNazRazinaHKO.isNull()) {
            throw new CustomException("<html>Nije mogu\u0107e odrediti HKO razinu studija i/ili naziv HKO razine na jeziku <b>" +
                    oznJezik.getFormatted() + "</b>!</html>");
        }
        DataSourceServices.appendChildFromWrapperField(elem, cfNazRazinaHKO, "nazRazinaHKO", document);
        DataSourceServices.appendChildFromWrapperField(elem, cfOznRazinaHKO, "oznRazinaHKO", document);
        DataSourceServices.appendChildFromWrapperField(elem, ifSifRazinaEQF, "razinaEQF", document);
        ubaciSadrzajStavke(33, "oznRazinaHKO", 1, cfOznRazinaHKO.getQuotedFormattedForInsert(), null);
        ubaciSadrzajStavke(33, "nazRazinaHKO", 1, cfNazRazinaHKO.getQuotedFormattedForInsert(), 1);
        ubaciSadrzajStavke(33, "razinaEQF", 1, ifSifRazinaEQF.getQuotedFormattedForInsert(), 1);

        supplementSmjerWrapper.predvidjenoTrajanjeStudija.setString(decodeCharReferences(supplementSmjerWrapper.predvidjenoTrajanjeStudija.getString()));
        elem1 = document.createElement("predvidjenoTrajanjePoStudiju");
        elem.appendChild(elem1);
        elem3 = document.createElement("predvidjenoTrajanjeStudija");
        elem1.appendChild(elem3);
        rbrStudij.setValue(1);
        DataSourceServices.appendAttributeFromWrapperField(elem3, rbrStudij, "rbrStudij");
        DataSourceServices.appendChildFromWrapperField(elem3,
                supplementSmjerWrapper.predvidjenoTrajanjeStudija, "predvidjenoTrajanje", document);
        ubaciSadrzajStavke(33, "trajanjeStudija", rbrStudij.getIntValue(), supplementSmjerWrapper.predvidjenoTrajanjeStudija.getQuotedFormattedForInsert(), null);

        SmallintField sljedeciRbr = new SmallintField();
        // Asks for the next free sequence of additional-information items, so the template's texts
        // follow those already numbered.
        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getRbrDodInfoSupp("+
                    JMBAG.getQuotedFormatted() + ", " +
                    sifVU.getQuotedFormatted() + ", " +
                    paralelniStudij.getQuotedFormatted() + ", " +
                    oznJezik.getQuotedFormatted() + ")",
                new WrapperField[] { sljedeciRbr });

        if (supplementSmjerWrapper.ostaleInfo.isNull() == false) {
            ubaciSadrzajStavke(33, "ostaleDodatneInformacije", sljedeciRbr.getInteger(), supplementSmjerWrapper.ostaleInfo.getQuotedFormattedForInsert(), null);
        }
        if (ostaleInfo2.isNull() == false) {
            // Example: next sequence 4. If both texts exist they take 4 and 5; if only the second
            // exists it takes 4.
            ubaciSadrzajStavke(33, "ostaleDodatneInformacije", (supplementSmjerWrapper.ostaleInfo.isNull()) ? sljedeciRbr.getInteger().intValue() : (sljedeciRbr.getInteger().intValue() + 1), ostaleInfo2.getQuotedFormattedForInsert(), null);
        }

        // Only institution 130 prints a second duration, taken from predvidjenoTrajanje2, whose
        // Nad value did not overwrite the first.
        if (sifVU.getString().trim().equals("130") && predvidjenoTrajanje2.getString().trim().length() != 0) {
            elem3 = document.createElement("predvidjenoTrajanjeStudija");
            elem1.appendChild(elem3);
            rbrStudij.setValue(2);
            DataSourceServices.appendAttributeFromWrapperField(elem3, rbrStudij, "rbrStudij");
            DataSourceServices.appendChildFromWrapperField(elem3,
                    predvidjenoTrajanje2, "predvidjenoTrajanje", document);
            ubaciSadrzajStavke(33, "trajanjeStudija", rbrStudij.getIntValue(), predvidjenoTrajanje2.getQuotedFormattedForInsert(), null);
        }

        supplementSmjerWrapper.potrebnaObrazovnaRazina.setString(decodeCharReferences(supplementSmjerWrapper.potrebnaObrazovnaRazina.getString()));
        DataSourceServices.appendChildFromWrapperField(elem,
                supplementSmjerWrapper.potrebnaObrazovnaRazina, document);
        ubaciSadrzajStavke(33, "uvjetiZaPristup", 1, supplementSmjerWrapper.potrebnaObrazovnaRazina.getQuotedFormattedForInsert(), null);

        supplementSmjerWrapper.nacinIzvodjenjaStudija.setString(decodeCharReferences(supplementSmjerWrapper.nacinIzvodjenjaStudija.getString()));
        DataSourceServices.appendChildFromWrapperField(elem,
                supplementSmjerWrapper.nacinIzvodjenjaStudija, document);
        ubaciSadrzajStavke(33, "nacinIzvodjenja", 1, supplementSmjerWrapper.nacinIzvodjenjaStudija.getQuotedFormattedForInsert(), null);

        elem = document.createElement("zahtjeviRezultatiStudijaPoStudiju");
        tuple.appendChild(elem);
        elem1 = document.createElement("zahtjeviRezultatiStudija");
        elem.appendChild(elem1);
        rbrStudij.setValue(1);
        DataSourceServices.appendAttributeFromWrapperField(elem1, rbrStudij, "rbrStudij");
        // addParaElements splits the decoded text into one para child per non-blank line, and the
        // item keeps the undecoded text.
        addParaElements(elem1, document, "para", decodeCharReferences(supplementSmjerWrapper.zahtjeviStudija.getString()));
        ubaciSadrzajStavke(33, "nacinZavrsetkaStudija", rbrStudij.getIntValue(), supplementSmjerWrapper.zahtjeviStudija.getQuotedFormattedForInsert(), null);
        Element elem4= document.createElement("stecenaZnanja");
        elem1.appendChild(elem4);

        DbCursor dbcZnanje;
        RowWrapperExpandConstraint rwec;
        SupplementSmjerVerzijaMLZnanjeWrapper supplementSmjerVerzijaMLZnanje;

        dbcZnanje = new DbCursor();
        rwec = new RowWrapperExpandConstraint();
        // A query by example over the knowledge table, with the template's key as criteria,
        // ordered by group number. The cursor returns only primary keys.
        rwec.setAttachPattern("/supplementSmjerVerzijaMLZnanje");
        supplementSmjerVerzijaMLZnanje = new SupplementSmjerVerzijaMLZnanjeWrapper(rwec);
        supplementSmjerVerzijaMLZnanje.setOrderBy(new WrapperField[] { supplementSmjerVerzijaMLZnanje.rbrGrupaZnanje });
        supplementSmjerVerzijaMLZnanje.clearQbeStrings();
        supplementSmjerVerzijaMLZnanje.sifVU.setQbeString(supplementSmjerWrapper.sifVU.getString());
        supplementSmjerVerzijaMLZnanje.sifSmjer.setQbeString(supplementSmjerWrapper.sifSmjer.getString());
        supplementSmjerVerzijaMLZnanje.rbrVerzija.setQbeString(supplementSmjerWrapper.rbrVerzija.getString());
        supplementSmjerVerzijaMLZnanje.oznJezik.setQbeString(supplementSmjerWrapper.oznJezik.getString());
        dbcZnanje.openAndRelease(supplementSmjerVerzijaMLZnanje.
                getQBEManager().makeQuery(supplementSmjerVerzijaMLZnanje.
                getPrimKeyFieldsArray(), true), supplementSmjerVerzijaMLZnanje.getPrimKeyFieldsArray());

        Element elem5;
        // Rows are visited by absolute position from 1. fetchRest then loads each group's name and
        // description through the primary key that was just fetched.
        for (int i = 1; i <= dbcZnanje.getRowCount(); i++) {
            dbcZnanje.fetchAbsolute(i);
            supplementSmjerVerzijaMLZnanje.fetchRest();
            elem5 = document.createElement("grupaZnanja");
            elem4.appendChild(elem5);

            supplementSmjerVerzijaMLZnanje.nazivGrupaZnanje.setString(decodeCharReferences(supplementSmjerVerzijaMLZnanje.nazivGrupaZnanje.getString()));
            DataSourceServices.appendChildFromWrapperField(elem5, supplementSmjerVerzijaMLZnanje.nazivGrupaZnanje,
                "nazivGrupeZnanja", document);
            addParaElements(elem5, document, "znanje",
                    decodeCharReferences(supplementSmjerVerzijaMLZnanje.opisGrupaZnanje.getString()));
        }

        // The second study's results block is added only when its requirements text is not blank.
        // Its knowledge groups are read by plain SQL on the same table.
        if (zahtjeviStudija2.getString().trim().length() != 0) {

            Element elem7 = document.createElement("zahtjeviRezultatiStudija");
            elem.appendChild(elem7);
            rbrStudij.setValue(2);
            DataSourceServices.appendAttributeFromWrapperField(elem7, rbrStudij, "rbrStudij");
            addParaElements(elem7, document, "para", decodeCharReferences(zahtjeviStudija2.getString()));
            ubaciSadrzajStavke(33, "nacinZavrsetkaStudija", rbrStudij.getIntValue(), zahtjeviStudija2.getQuotedFormattedForInsert(), null);

            IntegerField rbrGrupaZnanje = new IntegerField();
            CharField nazivGrupaZnanje = new CharField();
            CharField opisGrupaZnanje = new CharField();
            DbCursor dbcZnanje2 = new DbCursor();
            dbcZnanje2.openAndRelease("SELECT rbrGrupaZnanje " +
                "    , nazivGrupaZnanje " +
                "    , opisGrupaZnanje " +
                " FROM " + supplementSmjerVerzijaMLZnanje.getTableSelectName() + " supplementSmjerVerzijaMLZnanje " +
                "WHERE sifVU = " + sifVU.getQuotedFormatted() +
                "   AND sifSmjer = " + sifStudijSupp2.getQuotedFormatted() +
                "   AND rbrVerzija = " + rbrVerzija2.getQuotedFormatted() +
                "   AND oznJezik = " + oznJezik.getQuotedFormatted() +
                " ORDER BY rbrGrupaZnanje ASC",
                new WrapperField[] { rbrGrupaZnanje, nazivGrupaZnanje, opisGrupaZnanje });

            // If the first row has a blank group name, no stecenaZnanja is added for the second
            // study.
            dbcZnanje2.fetchFirst();
            if (nazivGrupaZnanje.getString().trim().length() != 0) {
                elem4= document.createElement("stecenaZnanja");
                elem7.appendChild(elem4);
                do {
                    elem5 = document.createElement("grupaZnanja");
                    elem4.appendChild(elem5);
                    DataSourceServices.appendChildFromWrapperField(elem5, nazivGrupaZnanje,
                            "nazivGrupeZnanja", document);
                    addParaElements(elem5, document, "znanje",
                            decodeCharReferences(opisGrupaZnanje.getString()));
                } while (dbcZnanje2.fetchNext() == true);
            }
        }

        // The grading text has one entry only, which comes from the parent study when the *Nad
        // values were applied.
        elem= document.createElement("sustavOcjenjivanja");
        tuple.appendChild(elem);
        addParaElements(elem, document, "para", decodeCharReferences(supplementSmjerWrapper.sustavOcjenjivanja.getString()));
        ubaciSadrzajStavke(33, "sustavOcjenjivanja", 1, supplementSmjerWrapper.sustavOcjenjivanja.getQuotedFormattedForInsert(), null);

        elem = document.createElement("pristupDaljnjemStudijuPoStudiju");
        tuple.appendChild(elem);
        elem1 = document.createElement("pristupDaljnjemStudiju");
        elem.appendChild(elem1);
        rbrStudij.setValue(1);
        DataSourceServices.appendAttributeFromWrapperField(elem1, rbrStudij, "rbrStudij");
        addParaElements(elem1, document, "para", decodeCharReferences(supplementSmjerWrapper.pristupDaljnjemStudiju.getString()));
        ubaciSadrzajStavke(33, "pristupDaljnjimRazinama", 1, supplementSmjerWrapper.pristupDaljnjemStudiju.getQuotedFormattedForInsert(), null);

        // Second entries for further study, regulated profession and professional status follow
        // the same rule: added with rbrStudij 2 and item sequence 2 only when non-blank.
        if (pristupDaljnjemStudiju2.getString().trim().length() != 0) {
            elem1 = document.createElement("pristupDaljnjemStudiju");
            elem.appendChild(elem1);
            rbrStudij.setValue(2);
            DataSourceServices.appendAttributeFromWrapperField(elem1, rbrStudij, "rbrStudij");
            addParaElements(elem1, document, "para", decodeCharReferences(pristupDaljnjemStudiju2.getString()));
            ubaciSadrzajStavke(33, "pristupDaljnjimRazinama", 2, pristupDaljnjemStudiju2.getQuotedFormattedForInsert(), null);
        }

        elem = document.createElement("reguliranaProfesijaPoStudiju");
        tuple.appendChild(elem);
        elem1 = document.createElement("reguliranaProfesija");
        elem.appendChild(elem1);
        rbrStudij.setValue(1);
        DataSourceServices.appendAttributeFromWrapperField(elem1, rbrStudij, "rbrStudij");
        addParaElements(elem1, document, "para", decodeCharReferences(supplementSmjerWrapper.pristupReguliranojProfesiji.getString()));
        ubaciSadrzajStavke(33, "pristupReguliranojProfesiji", 1, supplementSmjerWrapper.pristupReguliranojProfesiji.getQuotedFormattedForInsert(), null);

        if (pristupReguliranojProfesiji2.getString().trim().length() != 0) {
            elem1 = document.createElement("reguliranaProfesija");
            elem.appendChild(elem1);
            rbrStudij.setValue(2);
            DataSourceServices.appendAttributeFromWrapperField(elem1, rbrStudij, "rbrStudij");
            addParaElements(elem1, document, "para", decodeCharReferences(pristupReguliranojProfesiji2.getString()));
            ubaciSadrzajStavke(33, "pristupReguliranojProfesiji", 2, pristupReguliranojProfesiji2.getQuotedFormattedForInsert(), null);
        }

        elem = document.createElement("profesionalniStatusPoStudiju");
        tuple.appendChild(elem);
        elem1 = document.createElement("profesionalniStatus");
        elem.appendChild(elem1);
        rbrStudij.setValue(1);
        DataSourceServices.appendAttributeFromWrapperField(elem1, rbrStudij, "rbrStudij");
        addParaElements(elem1, document, "para", decodeCharReferences(supplementSmjerWrapper.profesionalniStatus.getString()));
        ubaciSadrzajStavke(33, "profesionalniStatusTrzisteRada", 1, supplementSmjerWrapper.profesionalniStatus.getQuotedFormattedForInsert(), null);

        if (profesionalniStatus2.getString().trim().length() != 0) {
            elem2 = document.createElement("profesionalniStatus");
            elem.appendChild(elem2);
            rbrStudij.setValue(2);
            DataSourceServices.appendAttributeFromWrapperField(elem2, rbrStudij, "rbrStudij");
            addParaElements(elem2, document, "para", decodeCharReferences(profesionalniStatus2.getString()));
            ubaciSadrzajStavke(33, "profesionalniStatusTrzisteRada", 2, profesionalniStatus2.getQuotedFormattedForInsert(), null);
        }

        elem = document.createElement("ostaliIzvori");
        tuple.appendChild(elem);
        // Each non-blank line of the sources text becomes an izvor child.
        addParaElements(elem, document, "izvor", decodeCharReferences(supplementSmjerWrapper.ostaliIzvori.getString()));
        ubaciSadrzajStavke(33, "izvoriDodatnihInformacija", 1, supplementSmjerWrapper.ostaliIzvori.getQuotedFormattedForInsert(), null);
    }

    
    /** Flag koji pokazuje ima li više pečata.
     */
    
    /** Pronalazi u tekstu odlomke i stvara za svaki odlomak po jedan
     * podelement.
     *
     * @param elRoditelj element koji sadrži podelemente s odlomcima
     *
     * @param dokumenat dokumenat u kojeg ubacuje
     *
     * @param imePodElementa ime podelementa koji se stvara za odlomak
     *
     * @param inputText pocetni tekst
     */
    private static void addParaElements
        (Element elRoditelj, Document dokumenat, String imePodElementa, String inputText) 
    {
        // Only spaces and '\n' count as blank. A text with tabs or '\r' therefore counts as
        // content.
        StringBuffer sbTekst = new StringBuffer(inputText);
        
        /* Ima li u tekstu pravih znakova (tj. onih koji nisu
         * razmaci i prijelazi u novi red). Ako nema, ne ispisujemo ga.
         */
        boolean imaPravihZnakova = false;
        for (int i=0; i<sbTekst.length(); i++) {
            if (sbTekst.charAt(i) != '\n' 
                && sbTekst.charAt(i) != ' ') {
                
                imaPravihZnakova = true;
                break;
            }
        } 
        
        if (!imaPravihZnakova) {
            /* Bez pravih znakova nema se što ubaciti.
             */
            return;
        }
        
        /* Sažmi uzastopne prijelaze u novi red u jedan.
         */
        int nlIndeks;
        // Deletes one newline of each "\n\n" pair until none is left, so "a\n\n\nb" becomes "a\nb"
        // and empty lines never produce paragraphs.
        while (true) {
            nlIndeks = sbTekst.indexOf("\n\n");
            if (nlIndeks==-1) {
                break;
            }
            sbTekst.deleteCharAt(nlIndeks);
        }
                
        // split na odlomke i ubaci
        
        int pocetakParagrafa = 0;
        int krajParagrafa = 0;
        
        String tekst = sbTekst.toString();
        int tekstDuljina = tekst.length();
        // Example: "a\nb" gives end 1, so the paragraph is "a" and the start moves to 2. The next
        // search finds nothing, so the paragraph is "b" and the loop ends. A trailing "\n" sets
        // the end to -1 so that the loop stops after that paragraph.
        while (krajParagrafa!=-1) {            
            
            // nadji kraj paragrafa
            krajParagrafa = tekst.indexOf("\n", krajParagrafa);
            int stvarniKrajParagrafa;
            if (krajParagrafa==-1) {
                stvarniKrajParagrafa = tekstDuljina;
            } else {
                stvarniKrajParagrafa = krajParagrafa;
                if (krajParagrafa+1 == tekstDuljina) {
                    krajParagrafa = -1; // break on next iteration
                } else {
                    krajParagrafa++;
                }
            }
            
            String paragraf = tekst.substring(pocetakParagrafa, stvarniKrajParagrafa);
            
            // Ima li u paragrafu pravih znakova (tj. onih koji nisu
            // razmaci i prijelazi u novi red). Ako ima,
            // napravi podelement.
            imaPravihZnakova = false;
            // A paragraph made only of spaces, or an empty one from a leading newline, produces no
            // child element.
            for (int i=0; i<paragraf.length(); i++) {
                if (paragraf.charAt(i) != '\n' 
                    && paragraf.charAt(i) != ' ') {
                    
                    imaPravihZnakova = true;
                    break;
                }
            }
            
            if (imaPravihZnakova) {
                // stavi element s tekstom paragrafa
                Element el = dokumenat.createElement(imePodElementa);               
                el.appendChild(dokumenat.createTextNode(paragraf));
                elRoditelj.appendChild(el);            
            }
            
            pocetakParagrafa = krajParagrafa;
        }
    }
    
    /**
     * Funkcija koja prevodi LaTex reference grčkih slova u stringu u njihove
     * zamjene. LaTex referenca mora biti u formatu: \alpha \Beta \gama. Baca se
     * izuzetak ako se reference ne mogu prevesti.
     */
    protected static String decodeLatexReferences(String inputString) 
        throws CustomException 
    {
        // Each backslash-letters sequence is replaced by whatever
        // XmlUtils.getDecGreekLetterFromLatex returns for the letters, and text between matches is
        // copied unchanged.
        StringBuffer sb = new StringBuffer();
        
        // uhvati LaTex reference "\ime"
        
        Pattern pat = Pattern.compile("\\\\([abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ]+)");
        Matcher mat = pat.matcher(inputString);
        
        while (mat.find()) {
            
            // uhvati podstring i pretvori
            String replacement = XmlUtils.getDecGreekLetterFromLatex(mat.group(1));
            
            // zamijeni
            mat.appendReplacement(sb, replacement);
        }
        mat.appendTail(sb);
        
        return new String(sb);
    }
    
    
    /**
     * Funkcija koja prevodi XML reference znakova u stringu u stvarne
     * znakove. Referenca može biti hex, ili dec. Baca se
     * izuzetak ako se reference ne mogu prevesti u stvarne vrijednosti.
     */
    protected static String decodeCharReferences(String inputString) 
        throws CustomException 
    {
        // Two passes: hexadecimal references first, then decimal ones on the result. For example,
        // "A&#x42;&#67;" becomes "ABC".
        StringBuffer sb = new StringBuffer();
        
        // XML hex referenca
        Pattern pat = Pattern.compile("&#x([0123456789abcdefABCDEF]+);");
        Matcher mat = pat.matcher(inputString);
        while (mat.find()) {            
            // uhvati podstring i pretvori u znak
            String replacement = getCharFromHexString(mat.group(1));
            // zamijeni u outputu
            mat.appendReplacement(sb, replacement);
        }
        mat.appendTail(sb);
        
        String newString = sb.toString();        
        sb = new StringBuffer();
        
        // XML decimalna referenca
        pat = Pattern.compile("&#(\\d+);");
        mat = pat.matcher(newString);
        while (mat.find()) {            
            // uhvati podstring i pretvori u znak
            String replacement = getCharFromDecimalString(mat.group(1));
            // zamijeni u outputu
            mat.appendReplacement(sb, replacement);
        }
        mat.appendTail(sb);
        
        return new String(sb);
    }
    
    /**
     * Funkcija prevodi hex string u char. Hex string u formatu:
     * XXXX
     */
    private static String getCharFromHexString(String digits) throws CustomException {
        char[] arr;
        try {
            // Parses the digits as a code point. Character.toChars returns two chars for code
            // points above U+FFFF, and bad or too-large values are rethrown as CustomException.
            int val = Integer.parseInt(digits, 16);
            arr = Character.toChars(val);
        } catch (Exception e) {
            throw new CustomException("decodeCharReferences: " + e);
        }
        return new String(arr);
    }
    
    /**
     * Funkcija prevodi dec string u char. dec string u formatu:
     * XXXX
     */
    private static String getCharFromDecimalString(String digits) throws CustomException {
        char[] arr;
        try {
            // The same conversion for decimal digits, so "65" gives "A".
            int val = Integer.parseInt(digits);
            arr = Character.toChars(val);
        } catch (Exception e) {
            throw new CustomException("decodeCharReferences: " + e);
        }
        return new String(arr);
    }

    /**
     * Ubacuje sadržaj stavke u privremenu tablicu zavDokumSadrzajStavkaTemp.
     */
    private static void ubaciSadrzajStavke
        (Integer sifVrDokum, 
        String nazStavka, 
        Integer redniBroj, 
        String vrijednost, 
        Integer redniBrojRoditelj) throws SQLException
    {
        // navodnici u nazivu se udvostručuju da ne prekinu SQL literal
        String nazStavkaSql = nazStavka == null ? null : nazStavka.replace("'", "''");
        // Builds one temp-table row: document type 33, the quoted item name, the sequence, the
        // value pasted as given after trimming, and the parent or NULL. The value must therefore
        // already be a quoted SQL literal.
        String upit =
            "INSERT INTO zavDokumSadrzajStavkaTemp "
            + "VALUES (33, '" + nazStavkaSql + "',"    // sifVrDokum, nazStavka 
            + redniBroj + ", "                      // redBrSta
            + vrijednost.trim() + ", "              // vriSta
				+ (redniBrojRoditelj == null ? "NULL" : redniBrojRoditelj) // redBroRodSta    				
            + ")";
           
        // Each item is a separate update, so items recorded before a later exception stay in the
        // temp table.
        DbStatement.executeUpdateAndRelease(upit);
    }

    /**
     * Vraća visePecata.
     * @return boolean
     */
    public boolean isVisePecata() {
        // Meaningful after createSupplementElement has run the seal lookup for the current
        // supplement.
        return visePecata;
    }

    /**
     * Postavlja visePecata.
     * @param visePecata
     */
    private void setVisePecata(boolean visePecata) {
        this.visePecata = visePecata;
    }
}
