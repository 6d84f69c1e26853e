package isvu.util.xml.stud;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XMLServices;

import isvu.db.wrapper.basic.SupplementSmjerVerzijaMLWrapper;
import isvu.db.wrapper.stud.ZavrsetakStudijStudWrapper;
import isvu.util.DataSourceServices;
import isvu.util.MultiLangXMLException;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ESupplement {
	//////////////////////////////////Member var///////////////////////////////////
	private Document xmlError = null;         // Sadrzi tekstove sa podacima koji cekaju unos
	                                      // u bazu podataka

	private Document xmlData = null;          // Sadrzi generirani XML izlaz

	private CharField guid;
	private CharField JMBAG;
	private IntegerField sifVU;
	private SmallintField sifSmjer;

	private CharField oznJezik;               // Jezik izlaza
	private CharField paralelniStudij;
	private CharField oznVer;
	private CharField oznSpol;
	private DateField datumIzdavanjaByKorisnik; //korisnikov unos datumaIzdavanja kad ne zeli auto
	private DateField datumVerzijaPodataka;

	private boolean podaciNaDatumIzdavanja = false; //da li da se uzmu podaci vrijedeci na dan vadenja ispisa

	private boolean visePecata=false; 							// Ako se zavrsava sa vise pecata

	private Map<String,Document> predefinedXmlMap;		// HashMap tekstova za dopunske podatke, po studiju i jeziku
    private Map notDescribedValuesHashMap;		// Hashmap koji sadrži sifru i vrijednost atributa koja nije 
    											// opisana u bazi. Na osnovu ovoga se dohvaca latex token i 
    											// procesira
    private Map tablesHashMap;
    private Map columnsHashMap;
    private Map padezHashMap;

	
//	XML za zaglavlje supplementa 
	private Element supplementElement;
	private Element puniNazivElement;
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
		// Generated nodes are created in xmlData. Input errors are collected into xmlError, and a
		// non-empty xmlError stops creation.
		this.xmlData = xmlData;
		this.xmlError = xmlError;
    	
		this.oznJezik = new CharField();
		this.oznJezik.setValue(oznJezik);

		this.guid = new CharField();
		this.guid.setValue(guid);

		this.datumIzdavanjaByKorisnik = new DateField();
		this.datumIzdavanjaByKorisnik = datumIzdavanjaByKorisnik;
		this.podaciNaDatumIzdavanja = podaciNaDatumIzdavanja;
		
		this.predefinedXmlMap = new HashMap<String, Document>();
		this.notDescribedValuesHashMap = new HashMap();
		this.tablesHashMap = new HashMap();
		this.columnsHashMap = new HashMap();
		this.padezHashMap = new HashMap();
    	
	    JMBAG= new CharField();
		sifVU = new IntegerField();
		sifSmjer = new SmallintField();
		paralelniStudij = new CharField();
		oznSpol = new CharField();
		
    	this.datumVerzijaPodataka= new DateField(); 	
		// init resets the per-document state, so one instance can be reused for another document.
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
		
		JMBAG.setValue(wrapper.JMBAG);
		sifVU.setValue(wrapper.sifVU.getIntValue());
		paralelniStudij.setValue(wrapper.paralelniStudij);
		
		// Data valid at study completion is used unless the caller asked for data as of the issue
		// date. In that case datumIzdavanjaByKorisnik must be non-null.
		if (!podaciNaDatumIzdavanja)
			datumVerzijaPodataka.setValue(wrapper.datZavrsetakStudij.getDate());
		else
			datumVerzijaPodataka.setValue(datumIzdavanjaByKorisnik.getDate());
		
		CharField vrstaIsprave = new CharField();
		vrstaIsprave.setValue("I");

//		Ubacuje sadrzaj stavke
		ubaciSadrzajStavke(33, "vrstaIsprave", 1, vrstaIsprave.getQuotedFormattedForInsert(), null);
		ubaciSadrzajStavke(33, "JMBAG", 1, JMBAG.getQuotedFormattedForInsert(), null);
		ubaciSadrzajStavke(33, "paralelniStudij", 1, paralelniStudij.getQuotedFormattedForInsert(), null);
		ubaciSadrzajStavke(33, "sifVUZavrsetak", 1, sifVU.getQuotedFormattedForInsert(), null);

        DbCursor dbc = new DbCursor();
        
        dbc.openAndRelease("EXECUTE PROCEDURE zadnjiSmjeroviStudStudijVU (" +
			JMBAG.getQuotedFormatted() + ", " +
			sifVU.getQuotedFormatted() + ", " +
			paralelniStudij.getQuotedFormatted() + ")", 
			new WrapperField[] {sifSmjer});
        // The procedure must return at least one row so that sifSmjer is set. Without a row the
        // supplement cannot be built, and this throws before any other database work.
        if (!dbc.fetchNext())
			throw new CustomException("Nije moguće odrediti završni element studija za studenta " + JMBAG.getString());
		
		// Ako je predložak za dotični studij već stvoren, vraća njega.
		// U suprotnom ga stvara.
		Document supplementPredlozak = getSupplementPredefinedXml(JMBAG, sifVU, paralelniStudij, oznJezik, datumIzdavanjaByKorisnik, datumVerzijaPodataka);
		
		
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
			// This must run before any element is built, because the element procedures read text
			// in the language set here.
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setDefaultJezik(" + oznJezik.getQuotedFormatted() + ")");
			
			supplementElement = xmlData.createElement("supplement");
			DataSourceServices.appendAttributeFromWrapperField(supplementElement, oznJezik, "lang");
			
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE createOrgJedIzvTemp()");

			//Za svaki element supplementa 
			//stvori element i dohvati potrebne podatke iz odgovarajuce procedure
			//Elemente cuvam u varijablama zato jer ne zelim da ostanu unutar izlaznog
			//xml dokumenta ako iz kakvog razloga
			//dode do bacanja iznimke, pa da ostane nepotrebnih elemenata
			zaglavljeElement = getZaglavljeElement(supplementElement);
			izvodjaciElement = getIzvodjaciElement();
			studentElement = getStudentElement();
			prijepisOcjenaElement = getPrijepisOcjenaElement();
			prijepisOcjenaNeUlazeUStjecanjeNazivaElement = getPrijepisOcjenaNeUlazeUStjecanjeNazivaElement();
			prijepisdodEctsBodova = getPrijepisDodEctsBodovaElement();
			boravci = getBoravci();
			ishodiUcenjaElement = getIshodiUcenjaStudProg(wrapper.datZavrsetakStudij);
			zavrsetakStudija = getZavrsetakStudijaElement();
			kvalifikacijeElement = getKvalifikacije(datumVerzijaPodataka);
			spojeniNazivKvalifikacijeElement = getSpojeniNazivKvalifikacijeElement();
			studijskiProgramElement = getStudijskiProgramElement(datumVerzijaPodataka, wrapper.datZavrsetakStudij);
			ovjeraElement = getOvjeraElement();

			// These three elements are filled together by one call. They are later placed apart in
			// the output, ukupnoEcts before sustavOcjenjivanja and the other two before
			// pristupDaljnjemStudijuPoStudiju.
			prosjOcjElement = xmlData.createElement("prosjOcj");//ova tri su vezana 
			sredProsjOcjElement = xmlData.createElement("sredProsjOcj");
			ukupnoEctsElement = xmlData.createElement("ukupnoEcts");
			puniProsjOcjUkupnoEctsElement(prosjOcjElement,ukupnoEctsElement,sredProsjOcjElement);

			nagradeElement = getNagradeElement();
			dodInfoElement = getDodInfoElement();

		} catch (SQLException sqe) {
			throw sqe;
		} catch (CustomException ce) {
			throw ce;
//		Vrati default jezik na default
		} finally {
			// This runs on success and on every exception, so the default language set before
			// element building is always restored.
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setDefaultJezikDefault()");
		}

		//Ako je bilo gresaka oko unosa podataka vrati ih na korisnikovo popravljanje
		if (xmlError.getDocumentElement().hasChildNodes())
			throw new MultiLangXMLException(xmlError);

		// The header, performers and student elements are appended before the template nodes, so
		// they come first in supplement.
		supplementElement.appendChild(zaglavljeElement);
		supplementElement.appendChild(izvodjaciElement);
		supplementElement.appendChild(studentElement);
		

		//Čvorovima iz predloška umeću se odgovarajući
		//čvorovi generiranog ispisa.
		
		//Dodaj nodove iz predloška
		NodeList list = supplementPredlozak.getElementsByTagName("supplement");
		Element suppElement = (Element) list.item(0);
		NodeList childNodesList = suppElement.getChildNodes();
		for (int i=0; i<childNodesList.getLength();i++){
			Node node3 = childNodesList.item(i);
			// Template nodes belong to another Document and must be imported before appending. The
			// deep import copies them, so the cached template in predefinedXmlMap stays unchanged
			// and can be reused on the next call.
			Node duplicate = xmlData.importNode(node3,true);
			supplementElement.appendChild(duplicate);
		}
		//insertBefore(element,referentniChild)
		NodeList searchKvalifikacija = supplementElement.getElementsByTagName("kvalifikacija");
		Element kvalifikacijaElement = (Element) searchKvalifikacija.item(0);
		NodeList searchIzdajeInstitucija = kvalifikacijaElement.getElementsByTagName("izdajeInstitucija");
		Element izdajeInstitucijaElement = (Element) searchIzdajeInstitucija.item(0);
		
		// Each insertBefore uses the same reference node, so the new children end up in call order
		// just ahead of izdajeInstitucija. The template must contain a kvalifikacija element, or
		// kvalifikacijaElement is null and this call fails.
		kvalifikacijaElement.insertBefore(kvalifikacijeElement, izdajeInstitucijaElement);
		// The joined qualification name element is optional. It is inserted only when its getter
		// returned one.
		if (spojeniNazivKvalifikacijeElement!=null){
			kvalifikacijaElement.insertBefore(spojeniNazivKvalifikacijeElement, izdajeInstitucijaElement);
		}
		kvalifikacijaElement.insertBefore(studijskiProgramElement, izdajeInstitucijaElement);
		
		NodeList searchSustavOcjenjivanja = supplementElement.getElementsByTagName("sustavOcjenjivanja");
		Element sustavOcjenjivanjaElement = (Element) searchSustavOcjenjivanja.item(0);
		// These elements go in before sustavOcjenjivanja in the order of these calls. If the
		// template has no sustavOcjenjivanja, the reference is null and DOM insertBefore appends
		// them at the end of supplement instead.
		supplementElement.insertBefore(prijepisOcjenaElement, sustavOcjenjivanjaElement);
		supplementElement.insertBefore(prijepisOcjenaNeUlazeUStjecanjeNazivaElement, sustavOcjenjivanjaElement);
		supplementElement.insertBefore(prijepisdodEctsBodova, sustavOcjenjivanjaElement);
		supplementElement.insertBefore(boravci, sustavOcjenjivanjaElement);
		supplementElement.insertBefore(ishodiUcenjaElement, sustavOcjenjivanjaElement);
		supplementElement.insertBefore(ukupnoEctsElement, sustavOcjenjivanjaElement);
		supplementElement.insertBefore(zavrsetakStudija, sustavOcjenjivanjaElement);
		
		NodeList searchPristupDaljnjemStudiju = supplementElement.getElementsByTagName("pristupDaljnjemStudijuPoStudiju");
		Element pristupDaljnjemStudijuElement = (Element) searchPristupDaljnjemStudiju.item(0);
		supplementElement.insertBefore(prosjOcjElement, pristupDaljnjemStudijuElement);
		supplementElement.insertBefore(sredProsjOcjElement, pristupDaljnjemStudijuElement);
		
		NodeList searchOstaliIzvori = supplementElement.getElementsByTagName("ostaliIzvori");
		Element ostaliIzvoriElement = (Element) searchOstaliIzvori.item(0);
		supplementElement.insertBefore(nagradeElement, ostaliIzvoriElement);
		supplementElement.insertBefore(dodInfoElement, ostaliIzvoriElement);

		// The certification element and GUID are appended after all template nodes, so they close
		// the supplement.
		supplementElement.appendChild(ovjeraElement);
		DataSourceServices.appendChildFromWrapperField(supplementElement, guid, "GUID", xmlData);	
		// The GUID is recorded only after the whole supplement has been assembled.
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
		// This local shadows the field of the same name. Only the template document is built here,
		// and the output document is left alone.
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
		// Templates are cached per key for the life of this object. init replaces the map, so the
		// cache lasts only until the next init call.
		String studijKey = getStudijKey(sifVU, sifStudijSupp, rbrVerzija, sifStudijSupp2, rbrVerzija2, oznJezik);
		xmlData = (Document) predefinedXmlMap.get(studijKey);
		if (xmlData != null) {
			return xmlData;
		}
		
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Only the listed paths are attached when fetchRest loads the template data.
		rwec.setAttachPattern("/supplementSmjerVerzijaML|/supplementSmjerVerzijaML/suplementSmjerVerzija/smjer/orgJed/genOrgJed|/supplementSmjerVerzijaML/jezik");
		SupplementSmjerVerzijaMLWrapper supplementSmjerVerzijaMLWrapper = new SupplementSmjerVerzijaMLWrapper(rwec);

		supplementSmjerVerzijaMLWrapper.clearWrapperFields();
		supplementSmjerVerzijaMLWrapper.sifVU.setValue(sifVU.getIntValue());
		supplementSmjerVerzijaMLWrapper.sifSmjer.setValue(sifStudijSupp.getIntValue());
		supplementSmjerVerzijaMLWrapper.rbrVerzija.setValue(rbrVerzija.getIntValue());
		supplementSmjerVerzijaMLWrapper.oznJezik.setValue(oznJezik.getString());
		
		supplementSmjerVerzijaMLWrapper.fetchRest();
		
		xmlData = XMLServices.getEmptyDocument();

		
		Element rootElement = null; 

		// createSupplementElement reads this root through
		// getElementsByTagName("supplement").item(0), so it must keep this tag name.
		rootElement = xmlData.createElement("supplement");
		xmlData.appendChild(rootElement);
	
		createSupplementDopunskiPodaciDocument(supplementSmjerVerzijaMLWrapper, xmlData, rootElement, JMBAG, sifVU, paralelniStudij, oznJezik, 
			sifSmjerZadnji, sifStudijSupp, rbrVerzija, sifSmjerZadnji2, sifStudijSupp2, rbrVerzija2, datumVerzijaPodataka); 

		// The key is rebuilt from the same fields as the lookup, so a later call with equal values
		// finds this document.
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
		// The key joins the fields with '#'. The second study and version appear only when
		// non-null. For example, sifVU 36, study 120, version 2, no second study, language "hr"
		// gives "36#120#2#hr". With a second study 130 and version 1 it gives "36#120#2#130#1#hr".
		return  sifVU.getString().trim() + "#" + 
		sifStudij.getString().trim() + "#" + 
		rbrVerzija.getString().trim() + "#" +
		(!sifStudij2.isNull()?sifStudij2.getString().trim() + "#":"") +
		(!rbrVerzija2.isNull()?rbrVerzija2.getString().trim() + "#":"") +
		oznJezik.getString().trim();
	}					
	
}
