/*
 * Holds one row of student counts for a teaching year and a place of delivery, as boxed integer
 * counters plus the place as a string. Both constructors run initDefaults first, so every counter
 * starts at 0 and the place starts as a single space instead of null. Getters and setters read and
 * write the fields directly, with no checks and no derived values.
 */
package isvu.app.standalone.gui.report.MZOS.model;

public class BrojStudenata {
	private Integer nastavnaGodina;
	private Integer redovitiStudenti;
	private Integer posebanStatus11ili12;
	private Integer posebanStatus2;
	private Integer posebanStatus6;
	private Integer posebanStatus10;
	private Integer posebanStatus9;
	private Integer posebanStatus7;
	private Integer posebanStatus13do15;
	private Integer osobnePotrebe;
	private Integer izvanredniStudenti;
	private Integer straniStudenti;
	/**
	 * Stored on its own: no method here adds up the other counters, so it stays 0 until
	 * setUkupnoStudenataNaGodini is called, even when other counters are set.
	 */
	private Integer ukupnoStudenataNaGodini;
	private Integer prviPutUpisani;
	private Integer ponavljajuGodinu;
	private String mjestoIzvodjenja;

	/**
	 * initDefaults runs before the two assignments so that these arguments replace the defaults;
	 * the remaining counters stay at 0. Passing null for either argument stores null and replaces
	 * the default.
	 */
	public BrojStudenata(Integer nastavnaGodina, String mjestoIzvodjenja) {
		initDefaults();
		this.nastavnaGodina = nastavnaGodina;
		this.mjestoIzvodjenja = mjestoIzvodjenja;
	}
	/**
	 * Gives an all-zero row whose place is a single space, so a caller can fill in counters
	 * through the setters one by one.
	 */
	public BrojStudenata() {
		initDefaults();
	}
	
	public Integer getIzvanredniStudenti() {
		return izvanredniStudenti;
	}

	public void setIzvanredniStudenti(Integer izvanredniStudenti) {
		this.izvanredniStudenti = izvanredniStudenti;
	}

	public Integer getNastavnaGodina() {
		return nastavnaGodina;
	}

	public void setNastavnaGodina(Integer nastavnaGodina) {
		this.nastavnaGodina = nastavnaGodina;
	}

	public Integer getOsobnePotrebe() {
		return osobnePotrebe;
	}

	public void setOsobnePotrebe(Integer osobnePotrebe) {
		this.osobnePotrebe = osobnePotrebe;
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
	
	public Integer getUkupnoStudenataNaGodini() {
		return ukupnoStudenataNaGodini;
	}
	/**
	 * Like every setter here it accepts null, so a getter can return null after construction even
	 * though the defaults are never null.
	 */
	public void setUkupnoStudenataNaGodini(Integer ukupnoStudenataNaGodini) {
		this.ukupnoStudenataNaGodini = ukupnoStudenataNaGodini;
	}	
	
	public String getMjestoIzvodjenja() {
		return mjestoIzvodjenja;
	}
	public void setMjestoIzvodjenja(String mjestoIzvodjenja) {
		this.mjestoIzvodjenja = mjestoIzvodjenja;
	}
	
	/**
	 * Every Integer field is set to 0 and the place to a single space, so getters return non-null
	 * values until a setter passes null. Each counter gets its own object from new Integer, so two
	 * counters with the same value are equal by equals but not by ==.
	 */
	private void initDefaults(){
		nastavnaGodina = new Integer(0);
		redovitiStudenti = new Integer(0);
		izvanredniStudenti = new Integer(0);
	  osobnePotrebe = new Integer(0);
		posebanStatus10 = new Integer(0);
		posebanStatus9 = new Integer(0);
		posebanStatus11ili12 = new Integer(0);
		posebanStatus13do15 = new Integer(0);
		posebanStatus2 = new Integer(0);
		posebanStatus6 = new Integer(0);
		posebanStatus7 = new Integer(0);
		straniStudenti = new Integer(0);
		ukupnoStudenataNaGodini = new Integer(0);
		prviPutUpisani = new Integer(0);
		ponavljajuGodinu = new Integer(0);
		mjestoIzvodjenja = new String(" ");
	}
}
