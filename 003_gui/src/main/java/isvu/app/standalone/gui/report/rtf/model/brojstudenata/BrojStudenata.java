/*
 * Carries one set of student counts for a report, keyed by nastavnaGodina and mjestoIzvodjenja, as
 * twenty Integer fields and one String with getters and setters. Both constructors first call
 * initDefaults(), which sets every Integer field to 0 and mjestoIzvodjenja to a single space, so a
 * fresh object returns no null from any getter. Values change only through the setters, which
 * store what they are given.
 */
package isvu.app.standalone.gui.report.rtf.model.brojstudenata;

/**
 *
 * Klasa sluzi za prikupljanje i prosljedjivanje podataka o broju studenata
 */
public class BrojStudenata {

	/**
	 * Every count is a boxed Integer, so a setter given null stores null and the getter then
	 * returns null instead of the 0 set at construction.
	 */
	private Integer nastavnaGodina;
	private Integer redovitiStudenti;
	private Integer redovitiStudentiPU;
	private Integer posebanStatus11ili12;
	private Integer posebanStatus2;
	private Integer posebanStatus6;
	private Integer posebanStatus10;
	private Integer posebanStatus9;
	private Integer posebanStatus7;
	private Integer posebanStatus13do15;
	private Integer osobnePotrebe;
	private Integer placanjePU;
	private Integer neodredjeni;
	private Integer razlikovni;
	private Integer oslobodjeniPlacanja;
	private Integer izvanredniStudenti;
	private Integer straniStudenti;
	private Integer ukupnoStudenataNaGodini;
	private Integer prviPutUpisani;
	private Integer ponavljajuGodinu;
	/**
	 * Defaults to " " rather than an empty string, so a test for an empty value will not treat an
	 * unset place as empty.
	 */
	private String mjestoIzvodjenja;
	

	/**
	 * initDefaults() runs first, so the two given values then overwrite its zero and blank defaults.
	 */
	public BrojStudenata(Integer nastavnaGodina, String mjestoIzvodjenja) {
		this.initDefaults();
		this.nastavnaGodina = nastavnaGodina;
		this.mjestoIzvodjenja = mjestoIzvodjenja;
	}

	
	/**
	 * Leaves nastavnaGodina at 0 and mjestoIzvodjenja at " " until their setters are called.
	 */
	public BrojStudenata() {
		this.initDefaults();
	}
	

	/**
	 * Getters return the stored Integer object itself; compare two counts with equals or
	 * intValue(), since == compares references.
	 */
	public Integer getIzvanredniStudenti() {
		return izvanredniStudenti;
	}

	public void setIzvanredniStudenti(Integer izvanredniStudenti) {
		this.izvanredniStudenti = izvanredniStudenti;
	}

	public Integer getNastavnaGodina() {
		return nastavnaGodina;
	}

	/**
	 * Like every setter here it stores the value without range checks, so a negative or null year
	 * is accepted.
	 */
	public void setNastavnaGodina(Integer nastavnaGodina) {
		this.nastavnaGodina = nastavnaGodina;
	}

	public Integer getOsobnePotrebe() {
		return osobnePotrebe;
	}

	public void setOsobnePotrebe(Integer osobnePotrebe) {
		this.osobnePotrebe = osobnePotrebe;
	}

	public Integer getPlacanjePU() {
		return placanjePU;
	}

	public void setPlacanjePU(Integer placanjePU) {
		this.placanjePU = placanjePU;
	}

	public Integer getOslobodjeniPlacanja() {
		return oslobodjeniPlacanja;
	}

	public void setOslobodjeniPlacanja(Integer oslobodjeniPlacanja) {
		this.oslobodjeniPlacanja = oslobodjeniPlacanja;
	}

	public Integer getNeodredjeni() {
		return neodredjeni;
	}

	public void setNeodredjeni(Integer neodredjeni) {
		this.neodredjeni = neodredjeni;
	}

	public Integer getRazlikovni() {
		return razlikovni;
	}

	public void setRazlikovni(Integer razlikovni) {
		this.razlikovni = razlikovni;
	}

	public Integer getPonavljajuGodinu() {
		return ponavljajuGodinu;
	}

	public void setPonavljajuGodinu(Integer ponavljajuGodinu) {
		this.ponavljajuGodinu = ponavljajuGodinu;
	}

	public Integer getPosebanStatus10() {
		return posebanStatus10;
	}

	public void setPosebanStatus10(Integer posebanStatus10) {
		this.posebanStatus10 = posebanStatus10;
	}

	public Integer getPosebanStatus9() {
		return posebanStatus9;
	}

	public void setPosebanStatus9(Integer posebanStatus9) {
		this.posebanStatus9 = posebanStatus9;
	}

	public Integer getPosebanStatus11ili12() {
		return posebanStatus11ili12;
	}

	public void setPosebanStatus11ili12(Integer posebanStatus11ili12) {
		this.posebanStatus11ili12 = posebanStatus11ili12;
	}

	public Integer getPosebanStatus13do15() {
		return posebanStatus13do15;
	}

	public void setPosebanStatus13do15(Integer posebanStatus13do15) {
		this.posebanStatus13do15 = posebanStatus13do15;
	}

	public Integer getPosebanStatus2() {
		return posebanStatus2;
	}

	public void setPosebanStatus2(Integer posebanStatus2) {
		this.posebanStatus2 = posebanStatus2;
	}

	public Integer getPosebanStatus6() {
		return posebanStatus6;
	}

	public void setPosebanStatus6(Integer posebanStatus6) {
		this.posebanStatus6 = posebanStatus6;
	}

	public Integer getPosebanStatus7() {
		return posebanStatus7;
	}

	public void setPosebanStatus7(Integer posebanStatus7) {
		this.posebanStatus7 = posebanStatus7;
	}

	public Integer getPrviPutUpisani() {
		return prviPutUpisani;
	}

	public void setPrviPutUpisani(Integer prviPutUpisani) {
		this.prviPutUpisani = prviPutUpisani;
	}

	public Integer getStraniStudenti() {
		return straniStudenti;
	}

	public void setStraniStudenti(Integer straniStudenti) {
		this.straniStudenti = straniStudenti;
	}

	public Integer getRedovitiStudenti() {
		return redovitiStudenti;
	}

	public void setRedovitiStudenti(Integer redovitiStudenti) {
		this.redovitiStudenti = redovitiStudenti;
	}

	public Integer getRedovitiStudentiPU() {
		return redovitiStudentiPU;
	}

	public void setRedovitiStudentiPU(Integer redovitiStudentiPU) {
		this.redovitiStudentiPU = redovitiStudentiPU;
	}

	public Integer getUkupnoStudenataNaGodini() {
		return ukupnoStudenataNaGodini;
	}

	/**
	 * Nothing in the class sums the category counts into this total or checks it against them; it
	 * changes only through this setter.
	 */
	public void setUkupnoStudenataNaGodini(Integer ukupnoStudenataNaGodini) {
		this.ukupnoStudenataNaGodini = ukupnoStudenataNaGodini;
	}

	public String getMjestoIzvodjenja() {
		return mjestoIzvodjenja;
	}

	/**
	 * Passing null replaces the " " default, after which getMjestoIzvodjenja returns null.
	 */
	public void setMjestoIzvodjenja(String mjestoIzvodjenja) {
		this.mjestoIzvodjenja = mjestoIzvodjenja;
	}
	
	/**
	 * The literal 00 is octal zero in Java, so each count starts at 0; new Integer makes a
	 * separate object for each field.
	 */
	private void initDefaults() {
		this.nastavnaGodina = new Integer(00);
		this.redovitiStudenti = new Integer(00);
		this.redovitiStudentiPU = new Integer(00);
		this.izvanredniStudenti = new Integer(00);
		this.osobnePotrebe = new Integer(00);
		this.placanjePU = new Integer(00);
		this.oslobodjeniPlacanja = new Integer(00);
		this.neodredjeni = new Integer(00);
		this.razlikovni = new Integer(00);
		this.posebanStatus10 = new Integer(00);
		this.posebanStatus9 = new Integer(00);
		this.posebanStatus11ili12 = new Integer(00);
		this.posebanStatus13do15 = new Integer(00);
		this.posebanStatus2 = new Integer(00);
		this.posebanStatus6 = new Integer(00);
		this.posebanStatus7 = new Integer(00);
		this.straniStudenti = new Integer(00);
		this.ukupnoStudenataNaGodini = new Integer(00);
		this.prviPutUpisani = new Integer(00);
		this.ponavljajuGodinu = new Integer(00);
		this.mjestoIzvodjenja = new String (" ");
	}

}
