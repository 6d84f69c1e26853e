/*
 * Per-person report record that holds scalar fields, four lists of row objects (predmeti,
 * smjerovi, mentori and izmjena mentori) and three summary strings given from outside. Its two
 * constructors fill separate sets of fields: the long one sets the person fields, the lists and
 * the summary strings, while the short one sets only osobaSTitulom, oznakaOsobe, sifFunkcija and
 * opisFunkcija. The add methods append new row objects to lists held by reference, so a caller
 * that keeps its own reference to a list sees every later add.
 */
package isvu.app.standalone.gui.report.dozvole.model;

import java.util.List;

public class OsobaDozvoleReport{
	
	private String oznakaOsobe;
	private String imeOsobe;
	private String prezimeOsobe;
	private String osobaSTitulom;
	/**
	 * Boxed Boolean, so null is possible alongside true and false.
	 */
	private Boolean aktivnoZaposlenje;
	/**
	 * The list passed in is stored by reference rather than copied, and addFunkcija appends to
	 * that same list.
	 */
	private List<String> funkcijeOsobe; 
	private Integer sifFunkcija;
	private String opisFunkcija;
	private List<PredmetiDozvoleReport> predmetiOsobe;
	private List<SmjeroviDozvoleReport> smjeroviOsobe;
	private List<MentoriDozvoleReport> mentoriOsobe;
	private List<MentoriDozvoleReport> izmjenaMentoriOsobe;
	private String sviPredmeti;
	private String sviPredmetiPDS;
	private String sviMentori;
	
	/**
	 * Leaves osobaSTitulom, sifFunkcija and opisFunkcija null; each list argument must be non-null
	 * and modifiable if its add method will be called, since those methods append to it directly.
	 */
	public OsobaDozvoleReport(String oznakaOsobe, String imeOsobe, String prezimeOsobe, Boolean aktivnoZaposlenje, 
			List<String> funkcijeOsobe, List<PredmetiDozvoleReport> predmetiOsobe, String sviPredmeti,
			String sviPredmetiPDS, String sviMentori, List<SmjeroviDozvoleReport> smjeroviOsobe, 
			List<MentoriDozvoleReport> mentoriOsobe, List<MentoriDozvoleReport> izmjenaMentoriOsobe){
		this.oznakaOsobe = oznakaOsobe;
		this.imeOsobe = imeOsobe;
		this.prezimeOsobe = prezimeOsobe;
		this.aktivnoZaposlenje = aktivnoZaposlenje;
		this.predmetiOsobe = predmetiOsobe;
		this.smjeroviOsobe = smjeroviOsobe;
		this.mentoriOsobe = mentoriOsobe;
		this.izmjenaMentoriOsobe = izmjenaMentoriOsobe;
		this.funkcijeOsobe = funkcijeOsobe;
		this.sviPredmeti = sviPredmeti;
		this.sviPredmetiPDS = sviPredmetiPDS;
		this.sviMentori = sviMentori;
	}
	
	/**
	 * Leaves every list field null, so addFunkcija, addPredmeti, addSmjerovi, addMentori and
	 * addIzmjenaMentori throw NullPointerException on an object built here unless a setter
	 * supplies a list first.
	 */
	public OsobaDozvoleReport(String osobaSTitulom, String oznakaOsobe, Integer sifFunkcija, String opisFunkcija){
		this.osobaSTitulom = osobaSTitulom;
		this.oznakaOsobe = oznakaOsobe;
		this.sifFunkcija = sifFunkcija;
		this.opisFunkcija = opisFunkcija;
	}
	
	public String getImeOsobe() {
		return imeOsobe;
	}

	public void setImeOsobe(String imeOsobe) {
		this.imeOsobe = imeOsobe;
	}
	
	public String getOznakaOsobe() {
		return oznakaOsobe;
	}

	public void setOznakaOsobe(String oznakaOsobe) {
		this.oznakaOsobe = oznakaOsobe;
	}

	public String getPrezimeOsobe() {
		return prezimeOsobe;
	}

	public void setPrezimeOsobe(String prezimeOsobe) {
		this.prezimeOsobe = prezimeOsobe;
	}
	
	public Boolean getAktivnoZaposlenje() {
		return aktivnoZaposlenje;
	}

	public void setAktivnoZaposlenje(Boolean aktivnoZaposlenje) {
		this.aktivnoZaposlenje = aktivnoZaposlenje;
	}

	public List<String> getFunkcijeOsobe() {
		return funkcijeOsobe;
	}

	public void setFunkcijeOsobe(List<String> funkcije) {
		this.funkcijeOsobe = funkcije;
	}

	public List<PredmetiDozvoleReport> getPredmetiOsobe() {
		return predmetiOsobe;
	}

	public void setPredmetiOsobe(List<PredmetiDozvoleReport> predmeti) {
		this.predmetiOsobe = predmeti;
	}
	
	/**
	 * Duplicates are kept, because nothing checks whether the string is already present.
	 */
	public void addFunkcija(String funkcija) {	
		this.funkcijeOsobe.add(funkcija);
	}
	
	/**
	 * Wraps the three values in a new PredmetiDozvoleReport in the given order and appends it, so
	 * the list keeps insertion order.
	 */
	public void addPredmeti(Integer sifraPredmeta, String nazivPredmeta, String dozvolaZaIzmjenu) {
		this.predmetiOsobe.add(new PredmetiDozvoleReport( sifraPredmeta, nazivPredmeta, dozvolaZaIzmjenu));
	}
	
	public void addSmjerovi(Integer sifraSmjera, String nazivSmjera, String dozvolaZaIzmjenu) {
		this.smjeroviOsobe.add(new SmjeroviDozvoleReport( sifraSmjera, nazivSmjera, dozvolaZaIzmjenu));
	}

	public List<MentoriDozvoleReport> getMentoriOsobe() {
		return mentoriOsobe;
	}

	public void setMentoriOsobe(List<MentoriDozvoleReport> mentori) {
		this.mentoriOsobe = mentori;
	}
	
	/**
	 * Appends to mentoriOsobe, not izmjenaMentoriOsobe, and passes the permission string through
	 * unchanged.
	 */
	public void addMentori(String oznakaMentora, String imeMentora, String prezimeMentora, String dozvolaZaIzmjenu) {
		this.mentoriOsobe.add(new MentoriDozvoleReport( oznakaMentora, imeMentora, prezimeMentora, dozvolaZaIzmjenu));
	}

	public List<MentoriDozvoleReport> getIzmjenaMentoriOsobe() {
		return izmjenaMentoriOsobe;
	}

	public void setIzmjenaMentoriOsobe(List<MentoriDozvoleReport> izmjenaMentori) {
		this.izmjenaMentoriOsobe = izmjenaMentori;
	}
	
	/**
	 * Unlike addMentori, this takes no permission argument; it always stores "D" as
	 * dozvolaZaIzmjenu on the new row, which goes into izmjenaMentoriOsobe.
	 */
	public void addIzmjenaMentori(String oznakaIzmjenaMentora, String imeMentora, String prezimeMentora) {
		this.izmjenaMentoriOsobe.add(new MentoriDozvoleReport( oznakaIzmjenaMentora, imeMentora, prezimeMentora, "D"));
	}

	public String getSviPredmeti() {
		return sviPredmeti;
	}

	public void setSviPredmeti(String sviPredmeti) {
		this.sviPredmeti = sviPredmeti;
	}

	public String getSviPredmetiPDS() {
		return sviPredmetiPDS;
	}

	public void setSviPredmetiPDS(String sviPredmetiPDS) {
		this.sviPredmetiPDS = sviPredmetiPDS;
	}

	public String getSviMentori() {
		return sviMentori;
	}

	public void setSviMentori(String sviMentori) {
		this.sviMentori = sviMentori;
	}

	public Integer getSifFunkcija() {
		return sifFunkcija;
	}

	public void setSifFunkcija(Integer sifFunkcija) {
		this.sifFunkcija = sifFunkcija;
	}

	public String getOpisFunkcija() {
		return opisFunkcija;
	}

	public void setOpisFunkcija(String opisFunkcija) {
		this.opisFunkcija = opisFunkcija;
	}

	public String getOsobaSTitulom() {
		return osobaSTitulom;
	}

	public void setOsobaSTitulom(String osobaSTitulom) {
		this.osobaSTitulom = osobaSTitulom;
	}

	public List<SmjeroviDozvoleReport> getSmjeroviOsobe() {
		return smjeroviOsobe;
	}

	public void setSmjeroviOsobe(List<SmjeroviDozvoleReport> smjeroviOsobe) {
		this.smjeroviOsobe = smjeroviOsobe;
	}
	
}
